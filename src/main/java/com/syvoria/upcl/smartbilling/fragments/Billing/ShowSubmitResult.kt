/*
 * Turns the save response into feedback on the main thread. It always stops the spinner and
 * re-enables the button, and it dismisses the dialog only on success. Otherwise it reads status
 * and statusmsg from a JSON error body.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.syvoria.upcl.smartbilling.model.BillRePrint.BillPrintDetailResponse
import org.json.JSONObject
import retrofit2.Response

internal fun showSubmitResult(
  progressBar: ProgressBar,
  btnSubmit: MaterialButton,
  response: Response<BillPrintDetailResponse>,
  billingFragment: BillingFragment,
  dialog: AlertDialog
): Unit {
  progressBar.setVisibility(8)
  btnSubmit.setEnabled(true)
  if (response.isSuccessful()) {
    Toast.makeText(billingFragment.requireContext(),
        response.body()?.statusmsg ?: "Saved successfully", 0).show()
    dialog.dismiss()
  }
  else {
    val errorText: String? = response.errorBody()?.string()
    // An error body that is not JSON is treated as having no status
    var errorJson: JSONObject? = null
    try {
      errorJson = JSONObject(errorText ?: "")
    }
    catch (e: Exception) {
    }

    // optInt gives 0 for a missing status, so status is null only when the body was not parsed. A
    // status of 400 shows the already-submitted message.
    val status: Int? = errorJson?.optInt("status")
    // optString gives an empty string when statusmsg is missing, so the fallback text appears only
    // when the body was not JSON.
    val statusmsg: String? = errorJson?.optString("statusmsg")
    if (status == null || status != 400) {
      Toast.makeText(billingFragment.requireContext(), statusmsg ?: "Something went wrong..", 0).show()
    } else {
      Toast.makeText(billingFragment.requireContext(), "Data Already Submitted.", 0).show()
    }
  }
}
