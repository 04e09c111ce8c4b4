/*
 * Extension on OfflineBillingFragmentNew for the submission-success toast.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.widget.Toast

/** Show submission success toast */
fun OfflineBillingFragmentNew.showSubmittedToast() {
    // requireContext throws if the fragment is detached.
    Toast.makeText(requireContext(), "Information Submitted Successfully.", Toast.LENGTH_SHORT).show()
}
