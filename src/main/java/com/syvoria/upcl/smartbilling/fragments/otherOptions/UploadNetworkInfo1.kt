/*
 * Handles the result of uploading network information. It first hides the loading dialog. On a
 * SUCCESS status it shows a cancelable dialog with the server message, whose OK button is handled
 * by a DialogClickListener built with the fragment. Any other outcome shows the body's status
 * message through Alerts.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import android.app.AlertDialog
import com.example.billinglogics.common.DialogClickListener
import com.syvoria.upcl.smartbilling.model.others.NetworkInfoUpdateModel
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import retrofit2.Response

internal class UploadNetworkInfo1(
    private val fragment: NetworkInformationFragment,
) : (Response<NetworkInfoUpdateModel>?) -> Unit {
    override fun invoke(response: Response<NetworkInfoUpdateModel>?) {
        response?.body().toString()
        ProgressDialog.hideLoading()

        val results: String?
        if (response!!.isSuccessful && response.body()?.data?.sTATUS?.equals("SUCCESS") == true) {

            results = response.body()!!.data!!.sTATUSMSG

            AlertDialog.Builder(fragment.requireContext()).setMessage(results)
                .setCancelable(true)
                .setTitle("Alert..!!")
                .setPositiveButton("OK", DialogClickListener(3, fragment))
                .show()
        } else {
            // For an unsuccessful call body() is null, so results is null here.
            results = response.body()?.data?.sTATUSMSG
            Alerts.showAlertMessage(results, fragment.requireContext())

        }
    }
}
