/*
 * Holds eight string fields; the previous reading date and the codes stay plain strings, unparsed
 * and unchecked.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel

data class PendingConData(
    val accountNo: String,
    val meterNo: String,
    val name: String,
    val sCNo: String,
    val previousReadingDate:String,
    val subTariffCode: String,
    val officeCode: String,
    val groupCode: String
    )
