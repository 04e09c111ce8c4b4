/*
 * Request body that Gson writes to JSON when saving an observation. Every value, including the
 * coordinates, goes out as a string under the key named in its @b annotation.
 */
package com.syvoria.upcl.smartbilling.model.observations

import com.google.gson.annotations.SerializedName as b

data class SaveObserDataRequest(
    @b("consumerNo")
    val consumerNo: String,
    @b("imei")
    val imei: String,
    @b("latitude")
    val latitude: String,
    @b("lonitude")
    val lonitude: String,
    @b("meterUserId")
    val meterUserId: String,
    @b("observationType")
    val observationType: String,
    @b("remarks")
    val remarks: String
)
