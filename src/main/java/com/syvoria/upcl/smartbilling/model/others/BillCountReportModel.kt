package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

/**
 * onOfBillDtlList may still be null; the emptyList default covers only an omitted argument.
 */
data class BillCountReportModel(
    @SerializedName("onOfBillDtlList")
    val onOfBillDtlList: List<OnOfBillDtl>? = emptyList(),
    @SerializedName("status")
    val status: String,
    @SerializedName("statusmsg")
    val statusmsg: String
)
