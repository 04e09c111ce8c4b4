/*
 * Reads the unbilled count and then the billed count for the month passed in from the Room user
 * DAO, and writes each into its text view in the report fragment's binding. The binding is checked
 * after each query, so load stops early without writing the remaining count if the check fails.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.utility.RoomDB

class BillingCountLoader(
    private val fragment: BillingReportFragment,
    private val currentMonth: String
) {

    suspend fun load() {

        val unBilledCount = RoomDB.myroomDb(fragment.requireContext())
            .userDao()
            .getUnBilledCount()

        if (fragment.binding == null) return
        fragment.binding.unBilledCount.text = unBilledCount.toString()
        unBilledCount.toString()

        // The billed-count query runs only after the unbilled count has been written.
        val billedCount = RoomDB.myroomDb(fragment.requireContext())
            .userDao()
            .getConBilledCount(currentMonth)

        if (fragment.binding == null) return
        fragment.binding.conBilledCount.text = billedCount.toString()
        billedCount.toString()
    }
}
