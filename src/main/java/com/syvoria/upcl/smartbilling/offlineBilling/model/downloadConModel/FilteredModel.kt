/*
 * Plain value holder for the account number, meter number, name and sCNo strings of one record.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel

data class FilteredModel(
    val accountNo: String,
    val meterNo: String,
    val name: String,
    val sCNo: String
)
