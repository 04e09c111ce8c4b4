/*
 * Bypasses the repository wrapper and calls provider.uploadConsumerData with uploadConBillData and
 * two null arguments. It returns the response whether or not it succeeded, or null when an
 * Exception is thrown.
 */
package com.billing.billingapp.Network

import retrofit2.Response

suspend fun BillingVMOffline.uploadBilledDataWorker(): Response<*>? {
    return try {
        val response = repository.provider.uploadConsumerData(repository.uploadConBillData, null, null)
        if (!response.isSuccessful) {
            val code = response.code()
        }
        response
    } catch (e: Exception) {
        e.message
        null
    }
}
