/*
 * Handles a pick in one of several dropdowns and writes the chosen ID back into the owning screen.
 * In the network-information cases, the tapped position indexes a matching ID list, and each pick
 * narrows the level below it. A substation sends a feeder request through the fragment-scoped
 * BillingVMOffline, a feeder calls dtrListConsumer, a DTR calls poleListConsumer, and a pole only
 * stores its ID. Each change clears the fields below it so that old IDs don't carry over. The
 * remaining case changes the solar billing controls based on meter status.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Toast
import com.billing.billingapp.Network.BillingVMOffline
import com.billing.billingapp.Network.NetworkInfos
import com.billing.billingapp.Network.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.syvoria.upcl.smartbilling.Solar.Fragments.SolarBillingFragment
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.download_data.MultiCallbackObserver
import com.syvoria.upcl.smartbilling.utility.HideKeyboard
import app.network.ApiClientFactory
import app.network.ApiService

/**
 * One listener serves several dropdowns, and caseIndex picks the branch. For 0 to 6, owner must be
 * a NetworkInformationFragment and payload the ID list. For any other
 * index, owner must be a Welcome and payload a SolarBillingFragment. A mismatch throws
 * ClassCastException.
 */
class NetworkInfoItemClickListener(
    val owner: Any,
    val payload: Any?,
    val caseIndex: Int
) : AdapterView.OnItemClickListener {

    /**
     * Created on first use, which only case 0 reaches, so the cast to NetworkInformationFragment
     * in its callback holds. Because there is one instance per listener, case 0 can remove and
     * re-add the same observer on every pick.
     */
    private val messageObserver by lazy {
        MultiCallbackObserver(
            9,{ msg: String? ->
                Toast.makeText((owner as NetworkInformationFragment).requireContext(), msg, Toast.LENGTH_SHORT).show()
            }
        )
    }

    /**
     * Runs on the main thread for each pick; position is the row tapped in parent's current list,
     * and id is not used.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (caseIndex) {
            // Substation picked: stores its ID, requests its feeders and resets the fields that
            // depend on it.
            0 -> {
                val fb = owner as NetworkInformationFragment
                @Suppress("UNCHECKED_CAST")
                val ref = payload as ArrayList<String>
                (fb.binding!!.autvSubstation as AutoCompleteTextView).setError(null)
                HideKeyboard.hideKeyboard(
                    fb.binding!!.autvSubstation as AutoCompleteTextView, fb.requireContext()
                )
                // position indexes the ID list, so that list must stay in the same order as the
                // adapter's items.
                fb.substationId = ref[position]
                val selectedSubstation = fb.substationId
                // A new ApiService and factory are built on every pick. ViewModelProvider uses the
                // factory only when fb has no BillingVMOffline yet; otherwise it returns the
                // existing model with its first NetworkInfos.
                val apiService: ApiService = ApiClientFactory.createApiWithInterceptor()


                val networkInfos = NetworkInfos(apiService)


                val factory = ViewModelFactory(networkInfos)

                val mviewModel = ViewModelProvider(fb, factory).get(BillingVMOffline::class.java)
                // postValue hands the value to the main thread later, so the empty value lands
                // after this click returns rather than at once.
                mviewModel.dataLiveData.postValue("")


                val params = HashMap<String, Any>()

                // The flag is written back in short form, so "Yes" becomes "Y" and "No" becomes
                // "N"; "Y", "N" or any other text passes through unchanged. The next pick then
                // sees the short form.
                if(fb.projectAreaFlag.toString()=="Yes") fb.projectAreaFlag = "Y"
                else if(fb.projectAreaFlag.toString()=="No") fb.projectAreaFlag = "N"
                params["projectAreaFlag"] = fb.projectAreaFlag
                params["requestFlag"] = "GetFeedersByProjectAreaAndSubstationId"
                params["substationId"] = selectedSubstation
                // The feeder response goes to a FeederListConsumer1 built with fb. It is wrapped
                // in a fresh MultiCallbackObserver that lasts as long as the fragment's view.
                mviewModel.feederInfo(params)
                    .observe(fb.viewLifecycleOwner, MultiCallbackObserver(
                        8, FeederListConsumer1(fb)
                    ))
                // LiveData refuses to attach one observer to two different lifecycle owners, and
                // viewLifecycleOwner changes when the view is rebuilt. Removing it first lets the
                // same messageObserver be re-attached on every pick.
                mviewModel.messageLiveData.removeObserver(messageObserver)
                mviewModel.messageLiveData.observe(
                    fb.viewLifecycleOwner, messageObserver)
                // Feeder, DTR and pole all depend on the substation, so their old choices are
                // cleared.
                fb.clearDtrAndPoleFields()
                fb.clearPoleField()
            }

            // Pole picked: this is the last level, so only its ID is stored and nothing is
            // requested.
            1 -> {
                val fb = owner as NetworkInformationFragment
                @Suppress("UNCHECKED_CAST")
                val ref = payload as ArrayList<String>
                (fb.binding!!.autvPole as AutoCompleteTextView).setError(null)
                HideKeyboard.hideKeyboard(
                    fb.binding!!.autvPole as AutoCompleteTextView, fb.requireContext()
                )
                fb.poleId = ref[position]
            }

            // Feeder picked: loads the DTRs for that feeder and clears DTR and pole, which
            // depended on the old feeder.
            2 -> {
                val fb = owner as NetworkInformationFragment
                @Suppress("UNCHECKED_CAST")
                val ref = payload as ArrayList<String>
                (fb.binding!!.autvFeeder as AutoCompleteTextView).setError(null)
                HideKeyboard.hideKeyboard(
                    fb.binding!!.autvFeeder as AutoCompleteTextView, fb.requireContext()
                )
                fb.feederId = ref[position]
                fb.dtrListConsumer(fb.feederId)
                fb.clearDtrAndPoleFields()
                fb.clearPoleField()
            }

            // Handles a pole pick the same way as case 1.
            3 -> {
                val fb = owner as NetworkInformationFragment
                @Suppress("UNCHECKED_CAST")
                val ref = payload as ArrayList<String>
                (fb.binding!!.autvPole as AutoCompleteTextView).setError(null)
                HideKeyboard.hideKeyboard(
                    fb.binding!!.autvPole as AutoCompleteTextView, fb.requireContext()
                )
                fb.poleId = ref[position]
            }

            // DTR picked: loads the poles for that DTR and clears only the pole field, leaving the
            // feeder in place.
            4 -> {
                val fb = owner as NetworkInformationFragment
                @Suppress("UNCHECKED_CAST")
                val ref = payload as ArrayList<String>
                (fb.binding!!.autvDtr as AutoCompleteTextView).setError(null)
                HideKeyboard.hideKeyboard(
                    fb.binding!!.autvDtr as AutoCompleteTextView, fb.requireContext()
                )
                fb.dtrId = ref[position]
                fb.poleListConsumer(fb.dtrId)
                fb.clearPoleField()
            }

            // Handles a feeder pick the same way as case 2.
            5 -> {
                val fb = owner as NetworkInformationFragment
                @Suppress("UNCHECKED_CAST")
                val ref = payload as ArrayList<String>
                (fb.binding!!.autvFeeder as AutoCompleteTextView).setError(null)
                HideKeyboard.hideKeyboard(
                    fb.binding!!.autvFeeder as AutoCompleteTextView, fb.requireContext()
                )
                fb.feederId = ref[position]
                fb.dtrListConsumer(fb.feederId)
                fb.clearDtrAndPoleFields()
                fb.clearPoleField()
            }

            // Handles a DTR pick the same way as case 4.
            6 -> {
                val fb = owner as NetworkInformationFragment
                @Suppress("UNCHECKED_CAST")
                val ref = payload as ArrayList<String>
                (fb.binding!!.autvDtr as AutoCompleteTextView).setError(null)
                HideKeyboard.hideKeyboard(
                    fb.binding!!.autvDtr as AutoCompleteTextView, fb.requireContext()
                )
                fb.dtrId = ref[position]
                fb.poleListConsumer(fb.dtrId)
                fb.clearPoleField()
            }

            else -> {
                // Meter-status pick on the solar billing screen. The activity serves only as the
                // Toast context, and the toast is shown for every status.
                val activity = owner as Welcome
                val fragment = payload as SolarBillingFragment
                Toast.makeText(activity, "Please click photo", Toast.LENGTH_SHORT).show()
                // Reads the status text from the meter-status adapter at the tapped position. For
                // "MU", the print, photo, capacitor-charge and solar-water-rebate views appear and
                // the previous reading date becomes clickable. Statuses other than MU and MC leave
                // these views as they are.
                if (fragment.autoTv_meterStatus.adapter.getItem(position).toString() == "MU") {
                    fragment.binding!!.printButton.visibility = View.VISIBLE
                    fragment.binding!!.clickImageButton.visibility = View.VISIBLE
                    fragment.binding!!.capacitorChargeText.visibility = View.VISIBLE
                    fragment.binding!!.solarWaterRebateText.visibility = View.VISIBLE
                    fragment.binding!!.prevRdgDateText.isClickable = true
                }
                // MC gets the same view changes as MU; one item can't match both, so at most one
                // block runs.
                if (fragment.autoTv_meterStatus.adapter.getItem(position).toString() == "MC") {
                    fragment.binding!!.printButton.visibility = View.VISIBLE
                    fragment.binding!!.clickImageButton.visibility = View.VISIBLE
                    fragment.binding!!.capacitorChargeText.visibility = View.VISIBLE
                    fragment.binding!!.solarWaterRebateText.visibility = View.VISIBLE
                    fragment.binding!!.prevRdgDateText.isClickable = true
                }
            }
        }
    }
}
