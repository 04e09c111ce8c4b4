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

/**
 * Handles the consumer lookup. It loads the substation, feeder, DTR and pole lists and preselects
 * the entries the server returned.
 */
internal class ConsumerDetail1(
    private val fragment: NetworkInformationFragment,
) : (Response<NetworkInfoModel>?) -> Unit {
    override fun invoke(response: Response<NetworkInfoModel>?) {

        // The search icon is restored and progress hidden before parsing, so every outcome,
        // including an exception, leaves the search usable.
        with(fragment.binding) {
            emailLayout.isEndIconVisible = true
            progressView.visibility = View.GONE
            val drawable = fragment.context?.getDrawable(R.drawable.ic_search)

            emailLayout.endIconDrawable = drawable
        }

        try {
            // Unlike the list callbacks, the status is read from getData(), not from the top of
            // the body.
            if (response?.isSuccessful!! && response?.body()!!.getData().getSTATUS().equals("SUCCESS")) {
                fragment.substationList = response?.body()?.getData()?.getSubstationList() as ArrayList<Substation>
                fragment.feederList = response?.body()?.getData()?.getFeederList() as ArrayList<Feeder>
                fragment.dtrList = response?.body()?.getData()?.getDtrList() as ArrayList<Dtr>
                fragment.poleList = response?.body()?.getData()?.getPoleList() as ArrayList<Pole>

                // A missing id becomes the text "null". The name loops below then leave the name
                // unchanged unless an entry carries that id.
                fragment.selectedSubstationId =
                    response?.body()?.getData()?.getSubstationId().toString()
                fragment.selectedFeederId = response?.body()?.getData()?.getFeederId().toString()
                fragment.selectedDtrId = response?.body()?.getData()?.getDtrId().toString()
                fragment.selectedPoleId = response?.body()?.getData()?.getPoleId().toString()

                // The working ids start equal to the selected ids from the server.
                fragment.substationId = fragment.selectedSubstationId
                fragment.feederId = fragment.selectedFeederId
                fragment.dtrId = fragment.selectedDtrId
                fragment.poleId = fragment.selectedPoleId

                // Each loop keeps the last matching entry. With no match, the name keeps whatever
                // value it held before.
                for (i in fragment.substationList.indices) {
                    if (fragment.selectedSubstationId == fragment.substationList[i].getSubstationId()
                    ) {
                        fragment.substationName =
                            fragment.substationList[i].getSubstationName().toString()
                    }
                }
                for (i in fragment.feederList.indices) {
                    if (fragment.selectedFeederId == fragment.feederList[i].getFeederId()) {
                        fragment.feederName = fragment.feederList[i].getFeederName().toString()
                    }
                }
                for (i in fragment.dtrList.indices) {
                    if (fragment.selectedDtrId == fragment.dtrList[i].getDtrId()) {
                        fragment.dtrName = fragment.dtrList[i].getDtrName().toString()
                    }
                }
                for (i in fragment.poleList.indices) {
                    if (fragment.selectedPoleId == fragment.poleList[i].getPoleId()) {
                        fragment.poleName = fragment.poleList[i].getPoleNum().toString()
                    }
                }
                // The views hold substation, feeder, DTR and pole names in this order. The list
                // callbacks blank the same views.
                fragment.binding.autvSubstation.setText(fragment.substationName)
                fragment.binding.autvFeeder.setText(fragment.feederName)
                fragment.binding.autvDtr.setText(fragment.dtrName)
                fragment.binding.autvPole.setText(fragment.poleName)

                // Spinners are populated only after the lists, ids and names are set.
                NetworkInformationFragment.populateSubstationSpinner(fragment)
                NetworkInformationFragment.populateFeederSpinner(fragment)
                NetworkInformationFragment.populateDtrSpinner(fragment)
                NetworkInformationFragment.populatePoleSpinner(fragment)

            } else if (response!!.isSuccessful && response.body()?.getData()?.getSTATUS()?.equals("FAIL")!!) {
                val results = response.body()?.getData()
                with(fragment.binding) {

                    // Input is re-enabled on the failure paths so another id can be searched.
                    emailInput.isEnabled = true
                    Snackbar.make(emailLayout, results!!.getSTATUSMSG().toString(), Snackbar.LENGTH_SHORT).show()
                }
            } else {
                // For an unsuccessful response, body() is null, so results!! throws and the
                // exception text is shown instead.
                val results = response.body()?.getData()
                with(fragment.binding) {

                    emailInput.isEnabled = true
                    Snackbar.make(emailLayout, results!!.getSTATUSMSG().toString(), Snackbar.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            with(fragment.binding) {
                Snackbar.make(emailLayout, e.toString(), Snackbar.LENGTH_SHORT).show()
            }

        }
    }
}
