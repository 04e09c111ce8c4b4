/*
 * Bill details parsed by Gson: a bill count, basis and mode, the month and year as integers, and a
 * meter reader id.
 */
package com.syvoria.upcl.smartbilling.model.others

import com.google.gson.annotations.SerializedName

data class OnOfBillDtl(
    @SerializedName("billCount")
    val billCount: Int,
    @SerializedName("billBasis")
    val billBasis: String,
    @SerializedName("billMod")
    val billMod: String,
    @SerializedName("billmonth")
    val billmonth: Int,
    @SerializedName("billyear")
    val billyear: Int,
    @SerializedName("meterReaderId")
    val meterReaderId: String
)
