package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs refreshConsumerDataCoroutine on the main dispatcher, whatever context the caller uses.
 */
suspend fun OfflineBillingFragmentNew.refreshAfterAlert() =
    withContext(Dispatchers.Main) {
        refreshConsumerDataCoroutine()
    }
