/*
 * Holds one meter reader's extra survey data for a consumer account as a Gson-serializable data
 * class. Each property maps to the JSON key named in its SerializedName annotation, so renaming a
 * property leaves the wire format unchanged. The yes/no meter observations are carried as String
 * values rather than Boolean, while month and year are Int.
 */
package com.syvoria.upcl.smartbilling.model

import com.google.gson.annotations.SerializedName

/**
 * All twenty properties are mutable and non-nullable with no defaults, so a caller must supply
 * every one when constructing it.
 */
data class SubmitAdditionalDataModel(
    @SerializedName("mtrReaderId")
    var mtrReaderId: String,
    @SerializedName("accountNo")
    var accountNo: String,
    @SerializedName("consumerNo")
    var consumerNo: String,
    @SerializedName("consumerName")
    var consumerName: String,
    @SerializedName("month")
    var month: Int,
    @SerializedName("year")
    var year: Int,
    @SerializedName("submitDate")
    var submitDate: String,
    @SerializedName("remarks")
    var remarks: String,
    @SerializedName("meterPhase")
    var meterPhase: String,
    @SerializedName("meterType")
    var meterType: String,
    @SerializedName("meterStandard")
    var meterStandard: String,
    @SerializedName("isMtrDownloadable")
    var isMtrDownloadable: String,
    @SerializedName("isOpticalPortAvailable")
    var isOpticalPortAvailable: String,
    @SerializedName("isMtrGlassDirty")
    var isMtrGlassDirty: String,
    @SerializedName("isSealBroken")
    var isSealBroken: String,
    @SerializedName("isMtrOutside")
    var isMtrOutside: String,
    @SerializedName("isMtrAboveSevenFeet")
    var isMtrAboveSevenFeet: String,
    @SerializedName("isSuspeciousActivity")
    var isSuspeciousActivity: String,
    @SerializedName("isServiceCableCut")
    var isServiceCableCut: String,
    @SerializedName("officeId")
    var officeId: String
)
