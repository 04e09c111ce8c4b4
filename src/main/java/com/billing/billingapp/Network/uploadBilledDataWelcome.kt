/*
 * Calls uploadConData with both arguments null and hands the raw response back to the caller, or
 * returns null when an Exception is thrown.
 */
package com.billing.billingapp.Network

import retrofit2.Response

suspend fun BillingVMOffline.uploadBilledDataWelcome(): Response<*>? {
    return try {
        val response = repository.uploadConData(null, null)
        response
    } catch (e: Exception) {
        e.message
        null
    }
}
