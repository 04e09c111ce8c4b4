/*
 * On a failed submit, hides the progress bar, re-enables the submit button so the user can retry,
 * and shows the exception message in a short toast.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import android.widget.ProgressBar
import android.widget.Toast
import com.google.android.material.button.MaterialButton

internal fun showSubmitError(
  progressBar: ProgressBar,
  btnSubmit: MaterialButton,
  billingFragment: BillingFragment,
  e: Exception
): Unit {
  progressBar.setVisibility(8)
  btnSubmit.setEnabled(true)
  Toast.makeText(billingFragment.requireContext(),
      "Network Error: " + e.message, 0).show()
}
