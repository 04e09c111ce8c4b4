/*
 * Gson-mapped record of one bill reprint, pairing the bill and consumer identity with device,
 * meter reader, office, location and app version details; each JSON key matches its property name.
 */
package com.syvoria.upcl.smartbilling.model.BillRePrint

import com.google.gson.annotations.SerializedName

/**
 * Every property has a non-nullable type, and only billAmount is numeric, so latitude, longitude,
 * billYear and smartMtrFlag are serialized as JSON strings exactly as given.
 */
data class SaveReprintDetailsModel(

    @SerializedName("accountNo")
    val accountNo: String,

    @SerializedName("billAmount")
    val billAmount: Double,

    @SerializedName("billMonth")
    val billMonth: String,

    @SerializedName("billYear")
    val billYear: String,

    @SerializedName("consumerName")
    val consumerName: String,

    @SerializedName("consumerNo")
    val consumerNo: String,

    @SerializedName("imei")
    val imei: String,

    @SerializedName("latitude")
    val latitude: String,

    @SerializedName("longitude")
    val longitude: String,

    @SerializedName("mtrReaderId")
    val mtrReaderId: String,

    @SerializedName("smartMtrFlag")
    val smartMtrFlag: String,

    @SerializedName("versionId")
    val versionId: String,

    @SerializedName("officeId")
    val officeId: String
)
