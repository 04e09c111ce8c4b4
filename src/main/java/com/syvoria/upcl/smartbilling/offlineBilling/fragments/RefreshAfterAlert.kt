package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs refreshConsumerData on the main dispatcher, whatever context the caller uses.
 */
suspend fun OfflineBillingFragmentNew.refreshAfterAlert() =
    withContext(Dispatchers.Main) {
        refreshConsumerData()
    }
