/*
 * Sets resultLiveData at once with setValue, so it must run on the main thread; a null value
 * becomes an empty string.
 */
package com.billing.billingapp.Network

fun BillingVMOffline.qrCodeValue(qrCodeValue: String?) {
    resultLiveData.setValue(qrCodeValue ?: "")
}
