/*
 * Ties a consumer number to a chosen substation, feeder, DTR and pole, and uploads that choice
 * with the device's last known coordinates. Four dropdown fields hold the choices. Each populate
 * method turns one loaded list into parallel name and id lists, sets the names as the field's
 * adapter and hands the ids to an item-click listener. dtrListConsumer and poleListConsumer fetch
 * the next level down through one shared BillingVMOffline view model, and getConsumerDetail looks
 * up the typed consumer number. onCreateView wires the listeners and starts location updates, and
 * onClick validates all four fields before posting the upload.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.download_data.MultiCallbackObserver
import com.syvoria.upcl.smartbilling.model.others.Dtr
import com.syvoria.upcl.smartbilling.model.others.DtrX
import com.syvoria.upcl.smartbilling.model.others.DtrXX
import com.syvoria.upcl.smartbilling.model.others.Feeder
import com.syvoria.upcl.smartbilling.model.others.FeederX
import com.syvoria.upcl.smartbilling.model.others.Pole
import com.syvoria.upcl.smartbilling.model.others.Substation
import com.syvoria.upcl.smartbilling.utility.LocationLiveData
import com.syvoria.upcl.smartbilling.utility.MyPermission
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.ValidationUtil
import com.syvoria.upcl.smartbilling.utility.IsOnlineKt.isOnline
import app.network.ApiClientFactory
import app.ui.billprint.FragmentNetworkInformationBinding
import com.billing.billingapp.Network.BillingVMOffline
import com.billing.billingapp.Network.NetworkInfos
import com.billing.billingapp.Network.ViewModelFactory
import java.util.HashMap

class NetworkInformationFragment : Fragment(), View.OnClickListener {

    /**
     * The plain and Main lists feed the same dropdowns with different element types: dtrList and
     * dtrListMain fill autvDtr, the feeder pair fills autvFeeder, and the pole pair fills
     * autvPole. Reading one before it is assigned throws; only the DTR populate methods catch
     * that.
     */
    lateinit var dtrList: ArrayList<Dtr>
    lateinit var dtrListMain: ArrayList<DtrX>
    lateinit var feederList: ArrayList<Feeder>
    lateinit var feederListMain: ArrayList<FeederX>
    lateinit var poleList: ArrayList<Pole>
    lateinit var poleListMain: ArrayList<DtrXX>
    lateinit var substationList: ArrayList<Substation>
    @JvmField
    var longitude=0.0
    @JvmField
    var latitude=0.0

    lateinit var binding: FragmentNetworkInformationBinding
    /**
     * These four ids are what the upload sends. Each starts as an empty string.
     */
    var substationId=""
    var feederId=""
    var dtrId=""
    var poleId=""
    var selectedSubstationId = ""
    var selectedFeederId = ""
    var selectedDtrId = ""
    var selectedPoleId = ""
    var substationName = ""
    var feederName = ""
    var dtrName = ""
    var poleName = ""
    @JvmField
    var projectAreaFlag = ""

    companion object {
        const val LIFECYCLE_DESTROYED = 0
        const val defaultCode = 0
    }
    /**
     * Lint cannot see the permission check inside MyPermission, so the location call below is
     * marked as already checked.
     */
    @SuppressLint("MissingPermission")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNetworkInformationBinding.inflate(inflater, container, false)

        binding.header.toolBar.setNavigationIcon(R.drawable.ic_back)
        binding.header.toolbarTitle.text="NETWORK INFORMATION"
        binding.header.toolbarTitle.textSize=20.0f
        binding.header.toolBar.setNavigationOnClickListener(ToolbarOrSubmitClickListener(this, 0))
        binding.buttonUploadNetworkInfo.setOnClickListener(this)
        binding.rgProjectArea.setOnCheckedChangeListener(RadioSelectionListener(this))
        binding.etScNoL.setEndIconOnClickListener(ToolbarOrSubmitClickListener(
            this,
            1
        ))
        binding.etScNo.setOnEditorActionListener(ScNoEditorActionListener(this))

        // Location is observed only when permission is already granted. If the request is shown
        // instead, nothing observes location for this view, so latitude and longitude stay 0.0
        // until the view is created again.
        if (MyPermission.permissionCheck(requireContext())) {
            // The observer is tied to the view lifecycle and overwrites both coordinates on every
            // emission, so only the latest fix is kept. A null result or a null coordinate leaves
            // the earlier value in place.
            LocationLiveData(requireContext()).observe(viewLifecycleOwner, Observer {result ->
                result?.latitude?.let {
                    latitude=it+0.0
                }
                result?.longitude?.let {
                    longitude=it+0.0
                }
            })
        } else {
            //Permission not granted
            MyPermission.permissionRequest(requireContext())
        }

        return binding.root
    }



    /**
     * Builds parallel lists in a single loop, so position i in the names matches position i in the
     * ids. For example, entries A (id 11) and B (id 12) give names [A, B] and ids [11, 12]. A null
     * name or id becomes the string "null" through Kotlin's toString on a nullable value.
     */
    fun populateDtrSpinner(networkInformationFragment: NetworkInformationFragment) {
        var dtrNames = ArrayList<String>()
        var dtrId = ArrayList<String>()
        // Any exception here is swallowed and the dropdown gets whatever names were collected,
        // often none. A dtrList that was never assigned ends the same way.
        try {
            dtrNames.clear()
            dtrId.clear()
            if (networkInformationFragment?.dtrList!!.size > 0) {
                for (i in 0..networkInformationFragment.dtrList!!.size - 1) {
                    dtrNames.add(networkInformationFragment.dtrList!![i].dtrName.toString())
                    dtrId.add(networkInformationFragment.dtrList!![i].dtrId.toString())
                }
            }

        } catch (e: Exception) {
        }


        val adapter = ArrayAdapter(
            networkInformationFragment?.requireContext()!!,
            R.layout.support_simple_spinner_dropdown_item,
            dtrNames
        )
        networkInformationFragment.binding.autvDtr.setAdapter(adapter)

        networkInformationFragment.binding.autvDtr.setOnItemClickListener(
            NetworkInfoItemClickListener(
                networkInformationFragment,
                dtrId,
                4
            )
        )
    }

    /**
     * Mirrors populateDtrSpinner but reads dtrListMain. It fills the same autvDtr field, so
     * whichever of the two runs last decides its entries and click handler.
     */
    fun populateDtrMainSpinner(networkInformationFragment: NetworkInformationFragment) {
        var dtrNames = ArrayList<String>()
        var dtrId = ArrayList<String>()
        try {
            dtrNames.clear()
            dtrId.clear()
            // an unloaded dtrList also leaves the list empty
            networkInformationFragment.dtrList
            if (networkInformationFragment?.dtrListMain!!.size > 0) {
                for (i in 0..networkInformationFragment.dtrListMain!!.size - 1) {
                    dtrNames.add(networkInformationFragment.dtrListMain!![i].dtrName.toString())
                    dtrId.add(networkInformationFragment.dtrListMain!![i].dtrId.toString())
                }
            }

        } catch (e: Exception) {
        }


        val adapter = ArrayAdapter(
            networkInformationFragment?.requireContext()!!,
            R.layout.support_simple_spinner_dropdown_item,
            dtrNames
        )
        networkInformationFragment.binding.autvDtr.setAdapter(adapter)

        networkInformationFragment.binding.autvDtr.setOnItemClickListener(
            NetworkInfoItemClickListener(
                networkInformationFragment,
                dtrId,
                6
            )
        )
    }

    /**
     * Has no try block, so a feederList that was never assigned throws out of this method. An
     * empty list gives the range 0..-1, which runs no iterations and yields an empty dropdown.
     */
    fun populateFeederSpinner(networkInformationFragment: NetworkInformationFragment) {
        var feeders = ArrayList<String>()
        var feederId = ArrayList<String>()
        feeders.clear()
        feederId.clear()
        for (i in 0..networkInformationFragment.feederList!!.size - 1) {
            feeders.add(networkInformationFragment.feederList!![i].feederName.toString())
            feederId.add(networkInformationFragment.feederList!![i].feederId.toString())
        }

        val adapter = ArrayAdapter(
            networkInformationFragment?.requireContext()!!,
            R.layout.support_simple_spinner_dropdown_item,
            feeders
        )
        networkInformationFragment.binding.autvFeeder.setAdapter(adapter)

        networkInformationFragment.binding.autvFeeder.setOnItemClickListener(
            NetworkInfoItemClickListener(
                networkInformationFragment,
                feederId,
                5
            )
        )
    }

    /**
     * Same as populateFeederSpinner but reads feederListMain. It also replaces the adapter and
     * click listener of autvFeeder.
     */
    fun populateFeederMainSpinner(networkInformationFragment: NetworkInformationFragment) {
        var feeders = ArrayList<String>()
        var feederId = ArrayList<String>()
        feeders.clear()
        feederId.clear()
        for (i in 0..networkInformationFragment.feederListMain!!.size - 1) {
            feeders.add(networkInformationFragment.feederListMain!![i].feederName.toString())
            feederId.add(networkInformationFragment.feederListMain!![i].feederId.toString())
        }

        val adapter = ArrayAdapter(
            networkInformationFragment?.requireContext()!!,
            R.layout.support_simple_spinner_dropdown_item,
            feeders
        )
        networkInformationFragment.binding.autvFeeder.setAdapter(adapter)

        networkInformationFragment.binding.autvFeeder.setOnItemClickListener(
            NetworkInfoItemClickListener(
                networkInformationFragment,
                feederId,
                2
            )
        )
    }

    /**
     * Clears the typed text of feeder, DTR and pole, but swaps in an empty adapter only for the
     * feeder field. The DTR and pole fields keep their current entry lists.
     */
    fun resetSpinners(networkInformationFragment: NetworkInformationFragment) {
        networkInformationFragment.binding.autvFeeder.setText("")
        networkInformationFragment.binding.autvDtr.setText("")
        networkInformationFragment.binding.autvPole.setText("")
        var empty = ArrayList<String>()
        empty.clear()
        val adapterEmpty = ArrayAdapter(
            networkInformationFragment?.requireContext()!!,
            R.layout.support_simple_spinner_dropdown_item,
            empty
        )
        networkInformationFragment.binding.autvFeeder.setAdapter(adapterEmpty)
    }

    /**
     * The label shown is poleNum, not a name. As with feeders, an empty poleList leaves the pole
     * dropdown empty, and one that was never assigned throws.
     */
    fun populatePoleSpinner(networkInformationFragment: NetworkInformationFragment) {
        var poleNames = ArrayList<String>()
        var poleId = ArrayList<String>()
        poleNames.clear()
        poleId.clear()
        for (i in 0..networkInformationFragment.poleList!!.size - 1) {
            poleNames.add(networkInformationFragment.poleList!![i].poleNum.toString())
            poleId.add(networkInformationFragment.poleList!![i].poleId.toString())
        }

        val adapter = ArrayAdapter(
            networkInformationFragment?.requireContext()!!,
            R.layout.support_simple_spinner_dropdown_item,
            poleNames
        )
        networkInformationFragment.binding.autvPole.setAdapter(adapter)

        networkInformationFragment.binding.autvPole.setOnItemClickListener(
            NetworkInfoItemClickListener(
                networkInformationFragment,
                poleId,
                3
            )
        )
    }

    /**
     * Shows poleNumber from DtrXX entries in the same pole field that populatePoleSpinner fills.
     */
    fun populatePoleMainSpinner(networkInformationFragment: NetworkInformationFragment) {
        var poleNames = ArrayList<String>()
        var poleId = ArrayList<String>()
        poleNames.clear()
        poleId.clear()
        for (i in 0..networkInformationFragment.poleListMain!!.size - 1) {
            poleNames.add(networkInformationFragment.poleListMain!![i].poleNumber.toString())
            poleId.add(networkInformationFragment.poleListMain!![i].poleId.toString())
        }

        val adapter = ArrayAdapter(
            networkInformationFragment?.requireContext()!!,
            R.layout.support_simple_spinner_dropdown_item,
            poleNames
        )
        networkInformationFragment.binding.autvPole.setAdapter(adapter)

        networkInformationFragment.binding.autvPole.setOnItemClickListener(
            NetworkInfoItemClickListener(
                networkInformationFragment,
                poleId,
                1
            )
        )
    }

    /**
     * Fills the top-level field. Here the locals substationName and substationId shadow the
     * fragment fields of the same names, so those fields are not changed.
     */
    fun populateSubstationSpinner(networkInformationFragment: NetworkInformationFragment) {
        var substationName = ArrayList<String>()
        var substationId = ArrayList<String>()
        substationName.clear()
        substationId.clear()
        for (i in 0..networkInformationFragment.substationList!!.size - 1) {
            substationName.add(networkInformationFragment.substationList!![i].substationName.toString())
            substationId.add(networkInformationFragment.substationList!![i].substationId.toString())
        }

        val adapter = ArrayAdapter(
            networkInformationFragment?.requireContext()!!,
            R.layout.support_simple_spinner_dropdown_item,
            substationName
        )
        networkInformationFragment.binding.autvSubstation.setAdapter(adapter)

        networkInformationFragment.binding.autvSubstation.setOnItemClickListener(
            NetworkInfoItemClickListener(
                networkInformationFragment,
                substationId,
                0
            )
        )
    }

    /**
     * Empties the text of both fields but replaces only the DTR adapter; clearPoleField empties
     * the pole adapter.
     */
    fun clearDtrAndPoleFields() {
        binding.autvDtr.setText("")
        binding.autvPole.setText("")
        var empty = ArrayList<String>()
        empty.clear()
        val adapterEmpty = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            empty
        )
        binding.autvDtr.setAdapter(adapterEmpty)
    }

    /**
     * Clears the DTR and pole text before the request, so an earlier choice cannot stay paired
     * with the new feeder.
     */
    fun dtrListConsumer(feederId: String) {
        binding.autvDtr.setText("")
        binding.autvPole.setText("")
        var params = HashMap<String, Any>()
        // Rewrites the field itself, not a copy. For example, "Yes" becomes "Y" and a later call
        // sends "Y" unchanged. Any other value, including "yes" in lower case, is sent as it is.
        if (projectAreaFlag.equals("Yes")) {
            projectAreaFlag = "Y"
        } else if (projectAreaFlag.equals("No")) {
            projectAreaFlag = "N"
        }
        params["requestFlag"] = "GetDtrByFeederId"
        params["projectAreaFlag"] = projectAreaFlag
        params["feederId"] = feederId

        val api = ApiClientFactory.createApiWithInterceptor()
        val netWork = NetworkInfos(api)

        // ViewModelProvider keyed on this fragment returns the existing BillingVMOffline if one is
        // already stored. In that case the factory, and the NetworkInfos built just above, are
        // used only the first time.
        val viewModel = ViewModelProvider(
            this,
            ViewModelFactory(netWork)
        )[BillingVMOffline::class.java]


        viewModel.dtrInfo(params)
            .observe(viewLifecycleOwner, MultiCallbackObserver(6, DtrListConsumer1(this)))
        // The view model is shared, so observers added on messageLiveData by earlier calls are
        // still attached. removeObservers drops every observer this view lifecycle owner
        // registered, so only the DTR handler reacts to the next message.
        viewModel.messageLiveData.removeObservers(viewLifecycleOwner)
        viewModel.messageLiveData
            .observe(viewLifecycleOwner, MultiCallbackObserver(7, DtrListConsumer2(this)))
    }

     fun getConsumerDetail() {

        val api = ApiClientFactory.createApiWithInterceptor()
        val netWork = NetworkInfos(api)

        val viewModel = ViewModelProvider(
            this,
            ViewModelFactory(netWork)
        )[BillingVMOffline::class.java]

        var params = HashMap<String, Any>()
        // Sends the text exactly as typed, with no trimming, so an empty field sends an empty
        // consumer number.
        params.put("consumerNo", binding.etScNo.text.toString())

        viewModel.networkInfo(params)

            .observe(viewLifecycleOwner, MultiCallbackObserver(4, ConsumerDetail1(this)))
        viewModel.messageLiveData
            .observe(viewLifecycleOwner, MultiCallbackObserver(5, ConsumerDetail2(this, viewModel)))
    }

    /**
     * Empties the pole text and its entry list, leaving substation, feeder and DTR as they are.
     */
    fun clearPoleField(){
        binding.autvPole.setText("")
        var empty = ArrayList<String>()
        empty.clear()
        val adapterEmpty = ArrayAdapter(
            requireContext(),
            R.layout.support_simple_spinner_dropdown_item,
            empty
        )
        binding.autvPole.setAdapter(adapterEmpty)
    }
    /**
     * Clears only the pole text; the old pole entries stay offered until the new result replaces
     * them.
     */
    fun poleListConsumer(dtrId: String) {
        binding.autvPole.setText("")
        var params = HashMap<String, Any>()
        params["requestFlag"] = "GetPoleByDtrId"
        params["dtrId"] = dtrId

        val api = ApiClientFactory.createApiWithInterceptor()
        val netWork = NetworkInfos(api)

        val viewModel = ViewModelProvider(
            this,
            ViewModelFactory(netWork)
        )[BillingVMOffline::class.java]


        viewModel.poleInfo(params)
            .observe(viewLifecycleOwner, MultiCallbackObserver(10, PoleListConsumer1(this)))
        viewModel.messageLiveData
            .observe(viewLifecycleOwner, MultiCallbackObserver(11, PoleListConsumer2(this)))
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.button_uploadNetworkInfo -> {
                // The offline check comes first, so with no connection only the alert is shown and
                // no field is validated.
                if (isOnline(requireContext())) {
                    // Checks run in the order substation, feeder, DTR, pole and stop at the first
                    // one for which nullCheck returns true, so only one field is flagged per tap.
                    if (ValidationUtil.nullCheck(binding.autvSubstation, "Can't be empty")) {
                        return

                    }

                    if (ValidationUtil.nullCheck(binding.autvFeeder, "Can't be empty")) {
                        return

                    }

                    if (ValidationUtil.nullCheck(binding.autvDtr, "Can't be empty")) {
                        return

                    }

                    if (ValidationUtil.nullCheck(binding.autvPole, "Can't be empty")) {
                        return

                    }

                    // The loading dialog is opened only after every field passes, so a failed
                    // check never leaves it on screen.
                    ProgressDialog.displayLoading(
                        requireContext(),
                        false,
                        "Processing..."
                    )

                    val api = ApiClientFactory.createApiWithInterceptor()
                    val netWork = NetworkInfos(api)

                    val viewModel = ViewModelProvider(
                        this,
                        ViewModelFactory(netWork)
                    )[BillingVMOffline::class.java]

                    // postValue is delivered later on the main thread, so this empty value lands
                    // after the observers below are registered.
                    viewModel.dataLiveData.postValue("")


                    // If no subdivision is stored, the default "" makes the user id just "100-".
                    var userName = SecurePreferences.getStringSubDiv(
                        "selectedSubDivision",
                        ""
                    ).toString()
                    var jsonObj = HashMap<String, Any>()
                    jsonObj.put("consumerNo", binding.etScNo.text.toString())
                    // These are the plain id fields, not the selected ones and not the dropdown
                    // text validated above.
                    jsonObj.put("substationId", substationId)
                    jsonObj.put("feederId", feederId)
                    jsonObj.put("dtrId", dtrId)
                    jsonObj.put("poleId", poleId)
                    jsonObj.put("userId", "100-" + userName)
                    // Doubles are sent as text. For example, with no location fix both values go
                    // out as "0.0".
                    jsonObj.put("longitude", longitude.toString())
                    jsonObj.put("latitude", latitude.toString())

                    viewModel.uploadConsumerData(jsonObj)
                        .observe(
                            viewLifecycleOwner,
                            MultiCallbackObserver(2, UploadNetworkInfo1(this))
                        )
                    // Same reason as in dtrListConsumer: earlier message observers on the shared
                    // view model are removed, so only the upload handler receives the reply.
                    viewModel.messageLiveData.removeObservers(viewLifecycleOwner)
                    viewModel.messageLiveData
                        .observe(
                            viewLifecycleOwner,
                            MultiCallbackObserver(3, UploadNetworkInfo2(this, viewModel))
                        )
                } else {
                    NoInternetAlert.showFailedAlert(requireContext())
                }

            }


        }
    }
}
