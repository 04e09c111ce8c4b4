package com.syvoria.upcl.smartbilling.model.observations

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, including coordinates, so callers format numbers themselves.
 */
data class SaveObserDataRequest(
    @SerializedName("consumerNo")
    val consumerNo: String,
    @SerializedName("imei")
    val imei: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("lonitude")
    val lonitude: String,
    @SerializedName("meterUserId")
    val meterUserId: String,
    @SerializedName("observationType")
    val observationType: String,
    @SerializedName("remarks")
    val remarks: String
)
