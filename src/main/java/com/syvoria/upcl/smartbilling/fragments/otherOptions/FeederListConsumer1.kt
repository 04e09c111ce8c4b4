/*
 * Applies a feeder list response. On SUCCESS it stores the list as feederListMain, blanks the
 * feeder, DTR and pole text fields and populates the feeder spinner. FAIL or any other outcome
 * resets the spinners, clears the DTR and pole fields and shows a Toast.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import android.widget.Toast
import com.syvoria.upcl.smartbilling.model.others.FeederDetailModel
import com.syvoria.upcl.smartbilling.model.others.FeederX
import retrofit2.Response

internal class FeederListConsumer1(
    private val fragment: NetworkInformationFragment,
) : (Response<FeederDetailModel>?) -> Unit {
    override fun invoke(response: Response<FeederDetailModel>?) {
        try {
            if (response!!.isSuccessful && response.body()?.status?.equals("SUCCESS")!!) {
                fragment.feederListMain =
                    response.body()?.feederList as ArrayList<FeederX>
                fragment.binding.autvFeeder.setText("")
                fragment.binding.autvDtr.setText("")
                fragment.binding.autvPole.setText("")

                fragment.populateFeederMainSpinner(fragment)
            } else if (response.body()?.status?.equals("FAIL") == true) {
                // Unlike the DTR and pole handlers, FAIL is matched on the body status alone,
                // without checking isSuccessful.
                fragment.resetSpinners(fragment)
                fragment.clearDtrAndPoleFields()
                fragment.clearPoleField()
                Toast.makeText(
                    fragment.context,
                    response.body()!!.statusMessage.toString(),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Reached for HTTP errors, where body() is null, and for other statuses, and shows
                // the HTTP status message.
                fragment.resetSpinners(fragment)
                fragment.clearDtrAndPoleFields()
                fragment.clearPoleField()
                Toast.makeText(
                    fragment.context,
                    response.message(),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            // Exceptions only show a Toast and leave the spinners and fields as they were.
            e.printStackTrace()
            Toast.makeText(
                fragment.context,
                e.toString(),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
