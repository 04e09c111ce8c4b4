/*
 * Pairs an account number with a name; data-class equality compares both fields.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel

data class FilteredModelAccountNo(
    val accountNo: String,
    val name: String
)
