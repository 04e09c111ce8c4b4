package com.syvoria.upcl.smartbilling.offlineBilling.fragments

suspend fun OfflineBillingFragmentNew.refreshBookStatus() {
    // Adds no steps beyond updateBookRefreshStatus.
    updateBookRefreshStatus()
}
