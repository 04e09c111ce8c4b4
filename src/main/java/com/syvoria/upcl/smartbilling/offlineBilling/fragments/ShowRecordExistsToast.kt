/*
 * Extension on OfflineBillingFragmentNew for the duplicate-record toast.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.widget.Toast

/** Show "Record already exists!" */
fun OfflineBillingFragmentNew.showRecordExistsToast() {
    // requireContext throws when the fragment is detached.
    Toast.makeText(requireContext(), "Record already exists!", Toast.LENGTH_SHORT).show()
}
