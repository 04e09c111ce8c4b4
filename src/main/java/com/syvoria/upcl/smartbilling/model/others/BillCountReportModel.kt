/*
 * Maps a bill-count report reply into status, message and a nullable detail list that defaults to
 * empty.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName as b

data class BillCountReportModel(
    @b("onOfBillDtlList")
    val onOfBillDtlList: List<OnOfBillDtl>? = emptyList(),
    @b("status")
    val status: String,
    @b("statusmsg")
    val statusmsg: String
)
