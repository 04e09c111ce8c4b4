/*
 * Handles the response to a mobile-number update: it hides the loading dialog, then either
 * confirms the change in a dialog built from the entered number and the fragment's account number,
 * or shows the server's message or a general message in a Snackbar on the submit button.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import com.google.android.material.snackbar.Snackbar
import com.syvoria.upcl.smartbilling.model.updatemNo.MobileUpdateModel
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import retrofit2.Response

internal class MobileNumberUpdateCallback(
    private val fragment: UpdateMobileNumberFragment
) : (Response<MobileUpdateModel>?) -> Unit {
    override fun invoke(response: Response<MobileUpdateModel>?) {
        // Hiding comes first so that the dialog closes on every outcome, including the exception
        // path.
        ProgressDialog.hideLoading()

        try {
            // Success needs both a 2xx HTTP status and a body status of SUCCESS in any letter
            // case. A 2xx response with FAILED shows the server's message, and anything else falls
            // to the last branch.
            if (response?.isSuccessful == true &&
                response.body()?.sTATUS.equals("SUCCESS", ignoreCase = true)
            ) {
                UpdateMobileNumberFragment.showMessageDialog(
                    fragment,
                    "Mobile No. (${fragment.binding.etMobileNo.text}) for this Account No. ${fragment.accountNo} Updated Successfully"
                )
            } else if (response?.isSuccessful == true &&
                response.body()?.sTATUS.equals("FAILED", ignoreCase = true)
            ) {
                Snackbar.make(
                    fragment.binding.btnSubmitDetailsMtrDetails, response.body()?.sTATUSMSG.toString(), Snackbar.LENGTH_SHORT
                ).show()
            } else {
                // With a null response or body, a general message is shown in place of the missing
                // one.
                Snackbar.make(
                    fragment.binding.btnSubmitDetailsMtrDetails,
                    response?.body()?.sTATUSMSG?.toString() ?: "Unable to update mobile number. Please try again.",
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Snackbar.make(fragment.binding.btnSubmitDetailsMtrDetails, e.toString(), Snackbar.LENGTH_SHORT).show()
        }
    }
}
