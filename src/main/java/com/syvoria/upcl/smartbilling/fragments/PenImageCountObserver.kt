/*
 * Binds the pending-image count from Room to SyncFragment's label, following the view's lifecycle.
 */
package com.syvoria.upcl.smartbilling.fragments

import com.syvoria.upcl.smartbilling.utility.RoomDB

fun SyncFragment.observePenImageCount() {

    RoomDB.myroomDb(requireContext()).userDao()
        .getAllPenImageCount().observe(viewLifecycleOwner) { count -> showPenImageCount(count) }

}

// Update UI to show pending counts
fun SyncFragment.showPenImageCount(value: Long?) {
    // A null count shows as the text null.
    binding!!.penImageCount.text = value.toString()
}
