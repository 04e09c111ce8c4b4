/*
 * Displays the result of a consumer search. For a successful response whose status is neither FAIL
 * nor FAILED, it stores the service and account numbers on the fragment, where sendObservation and
 * stampImage read them. It also fills the consumer detail views and hides the loading dialog.
 * Otherwise it hides the dialog and toasts a status or HTTP message. Exceptions in either branch
 * are caught, so the dialog is hidden there too.
 */
package com.syvoria.upcl.smartbilling.fragments

import android.util.Log
import android.widget.Toast
import com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import retrofit2.Response

internal class UserSearchResult(private val fragment: AbnormalActivitiesFragment) :
    (Response<ConsumerDetailModel?>?) -> Unit {
    override operator fun invoke(response: Response<ConsumerDetailModel?>?) {
        if (response != null && response.isSuccessful) {
            try {
                val searchedAccountDetails: ConsumerDetailModel? = response.body()
                // This test ignores case. A null body also passes it, leaving the fields
                // empty.
                if (!searchedAccountDetails?.status.toString().equals("FAIL", ignoreCase = true) &&
                    !searchedAccountDetails?.status.toString().equals("FAILED", ignoreCase = true)) {
                    // If binding is null, the !! throws inside the try, and the catch below still
                    // hides the dialog.
                    fragment.binding!!.apply {
                        // toString() on a null value gives the text "null", which then reaches the
                        // upload as the remarks part.
                        fragment.pendingRemarks = searchedAccountDetails?.serviceNumber.toString()
                        // This is the text stampImage draws near the bottom of the photo.
                        fragment.consumerAccountNo = searchedAccountDetails?.accounno.toString()

                        tvConsumerName.text = searchedAccountDetails?.consumerName
                        billingTvAddress.text = searchedAccountDetails?.address
                        billingTvMeterSNum.text = searchedAccountDetails?.meterNo
                        billingTvSupplytype.text = searchedAccountDetails?.supplyType
                        billingTvScNo.text = searchedAccountDetails?.serviceNumber
                        billingTvSubDiv.text = searchedAccountDetails?.subDivision
                        billingTvAccNo.text = searchedAccountDetails?.accounno

                        ProgressDialog.hideLoading()
                    }
                } else {
                    ProgressDialog.hideLoading()
                    // A missing statusmsg shows as the text "null".
                    Toast.makeText(
                        fragment.requireContext(),
                        response.body()?.statusmsg.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                ProgressDialog.hideLoading()
                Log.e("UserSearchResult", "Failed to show consumer details", e)
            }
        } else {
            // Retrofit's body() is null for an unsuccessful response, so the status test is false
            // and the toast falls back to the HTTP status message.
            try {
                if (response?.body()?.status.toString().equals("FAIL", ignoreCase = true)
                    || response?.body()?.status.toString().equals("FAILED", ignoreCase = true)
                ) {
                    ProgressDialog.hideLoading()
                    Toast.makeText(
                        fragment.requireContext(),
                        response?.body()?.statusmsg.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {

                    ProgressDialog.hideLoading()
                    // For an unsuccessful response statusmsg is null, so the HTTP reason phrase is
                    // shown. For example, a 404 with an empty phrase shows "Request failed (404)",
                    // and a null response gives "Request failed (null)".
                    Toast.makeText(
                        fragment.requireContext(),
                        response?.body()?.statusmsg?.toString()
                            ?: response?.message().orEmpty().ifEmpty { "Request failed (${response?.code()})" },
                        Toast.LENGTH_SHORT
                    ).show()
                }

            } catch (e: Exception) {
                // In this branch an exception only hides the dialog; no message is shown or
                // logged.
                ProgressDialog.hideLoading()
                e.toString()
            }

        }

    }
}
