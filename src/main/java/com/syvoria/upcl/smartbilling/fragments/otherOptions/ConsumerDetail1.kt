/*
 * Handles the response of a consumer network-information lookup and loads it into
 * NetworkInformationFragment. Whatever the outcome, it first restores the search icon and hides
 * the progress spinner. On a SUCCESS status it copies four lists and four selected ids from the
 * body into the fragment. It then turns each id into a display name by scanning its list, writes
 * the names into the four text fields, and only then asks the fragment to populate its spinners. A
 * FAIL status or an unsuccessful call re-enables the service number field and shows a Snackbar,
 * while any exception shows its own text.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.model.others.Dtr
import com.syvoria.upcl.smartbilling.model.others.Feeder
import com.syvoria.upcl.smartbilling.model.others.NetworkInfoModel
import com.syvoria.upcl.smartbilling.model.others.Pole
import com.syvoria.upcl.smartbilling.model.others.Substation
import retrofit2.Response

internal class ConsumerDetail1(
    private val fragment: NetworkInformationFragment,
) : (Response<NetworkInfoModel>?) -> Unit {
    override fun invoke(response: Response<NetworkInfoModel>?) {

        // Runs before the outcome is known, so the search icon comes back and the spinner hides
        // for success, failure and exceptions alike.
        with(fragment.binding) {
            etScNoL.isEndIconVisible = true
            spinKit.visibility = View.GONE
            val drawable = fragment.context?.getDrawable(R.drawable.ic_search)

            etScNoL.endIconDrawable = drawable
        }

        try {
            // A null response or a missing body makes the !! operators throw, which ends in the
            // catch block below.
            if (response?.isSuccessful!! && response?.body()!!.data.sTATUS.equals("SUCCESS")) {
                fragment.substationList = response?.body()?.data?.substationList as ArrayList<Substation>
                fragment.feederList = response?.body()?.data?.feederList as ArrayList<Feeder>
                fragment.dtrList = response?.body()?.data?.dtrList as ArrayList<Dtr>
                fragment.poleList = response?.body()?.data?.poleList as ArrayList<Pole>

                fragment.selectedSubstationId =
                    response?.body()?.data?.substationId.toString()
                fragment.selectedFeederId = response?.body()?.data?.feederId.toString()
                fragment.selectedDtrId = response?.body()?.data?.dtrId.toString()
                fragment.selectedPoleId = response?.body()?.data?.poleId.toString()

                // The working ids start out equal to the selected ids taken from the response.
                fragment.substationId = fragment.selectedSubstationId
                fragment.feederId = fragment.selectedFeederId
                fragment.dtrId = fragment.selectedDtrId
                fragment.poleId = fragment.selectedPoleId

                // Each loop keeps the name of the last element whose id equals the selected id,
                // and with no match the name keeps whatever value the fragment already held.
                // Example: selectedFeederId "12" and a feeder with feederId "12" and feederName
                // "F1" set feederName to "F1". A null id from the response arrives as the text
                // "null" because of toString().
                for (i in fragment.substationList.indices) {
                    if (fragment.selectedSubstationId == fragment.substationList[i].substationId
                    ) {
                        fragment.substationName =
                            fragment.substationList[i].substationName.toString()
                    }
                }
                for (i in fragment.feederList.indices) {
                    if (fragment.selectedFeederId == fragment.feederList[i].feederId) {
                        fragment.feederName = fragment.feederList[i].feederName.toString()
                    }
                }
                for (i in fragment.dtrList.indices) {
                    if (fragment.selectedDtrId == fragment.dtrList[i].dtrId) {
                        fragment.dtrName = fragment.dtrList[i].dtrName.toString()
                    }
                }
                for (i in fragment.poleList.indices) {
                    if (fragment.selectedPoleId == fragment.poleList[i].poleId) {
                        fragment.poleName = fragment.poleList[i].poleNum.toString()
                    }
                }
                fragment.binding.autvSubstation.setText(fragment.substationName)
                fragment.binding.autvFeeder.setText(fragment.feederName)
                fragment.binding.autvDtr.setText(fragment.dtrName)
                fragment.binding.autvPole.setText(fragment.poleName)

                // Spinners are populated only after the lists, ids and names are stored on the
                // fragment.
                fragment.populateSubstationSpinner(fragment)
                fragment.populateFeederSpinner(fragment)
                fragment.populateDtrSpinner(fragment)
                fragment.populatePoleSpinner(fragment)

            } else if (response!!.isSuccessful && response.body()?.data?.sTATUS?.equals("FAIL")!!) {
                // FAIL status: the server's status message is shown and the service number field
                // becomes editable again.
                val results = response.body()?.data
                with(fragment.binding) {

                    etScNo.isEnabled = true
                    Snackbar.make(etScNoL, results!!.sTATUSMSG.toString(), Snackbar.LENGTH_SHORT).show()
                }
            } else {
                // For an unsuccessful response, body() is null, so the HTTP status message is
                // shown instead.
                val results = response.body()?.data
                with(fragment.binding) {

                    etScNo.isEnabled = true
                    Snackbar.make(etScNoL, results?.sTATUSMSG?.toString() ?: response.message(), Snackbar.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            // Shows the exception's toString() text, for example from a failed cast or a !! on
            // null.
            e.printStackTrace()
            with(fragment.binding) {
                Snackbar.make(etScNoL, e.toString(), Snackbar.LENGTH_SHORT).show()
            }

        }
    }
}
