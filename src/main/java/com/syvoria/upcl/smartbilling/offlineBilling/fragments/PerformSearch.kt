/*
 * Filters the cached billed records by account, meter or service number and binds the matches to
 * an adapter whose two row callbacks call the server. The upload callback converts one stored
 * record into a typed JSON object and posts it with request parameters. On a "success" status it
 * marks the record uploaded in Room and reports the outcome. The status callback fetches the
 * consumer's detail, branches on its disablegenerate flag, and may mark the record uploaded and
 * open billing. searchResults holds the full cache and allItems the shown subset; loadAllData also
 * replaces searchResults.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel
import com.syvoria.upcl.smartbilling.offlineBilling.adapter.UploadBilledDataAdapter
import com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel.UploadDataResponseModel
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.RoomDB
import com.syvoria.upcl.smartbilling.utility.isOnline
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun BilledData.performSearch(query: String) {
    try {
        // Load all data first if not already loaded
        if (searchResults.isEmpty()) {
            val database = RoomDB.myroomDb(requireContext())
            searchResults = ArrayList(database.userDao().getAllUploadData())
        }

        // Surrounding spaces and case are dropped: " AB12 " becomes "ab12", which matches an
        // account number such as "XAB123".
        val lowercaseQuery = query.trim().lowercase()
        // A record matches when any of the three fields contains the query; null fields never
        // match. An empty or blank query becomes "", which every non-null field contains, so it
        // keeps each record that has at least one non-null field.
        val filteredList = searchResults.filter {
            listOf(it.accountNo, it.meterNumber, it.SCNo).any { field ->
                field?.lowercase()?.contains(lowercaseQuery) == true
            }
        }

        // The old list object is emptied before the field points to a fresh copy of the matches,
        // so anything still holding the previous list sees it empty.
        allItems.clear()
        allItems = ArrayList(filteredList)

        // Everything below touches views or the adapter, so it must run on the main thread even
        // though the database read above ran on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            binding!!.progressBar.visibility = View.GONE

            // Setup adapter if we have results
            if (allItems.isNotEmpty()) {
                // A new adapter is built on every search, and the two click callbacks are attached
                // to this instance right after it is set on the RecyclerView.
                adapter = UploadBilledDataAdapter(requireContext(), allItems)
                binding!!.recyclerView.adapter = adapter

                adapter?.setOnItemUploadClick(object :
                    Function1<UploadConDetailEntity, Unit> {
                    override fun invoke(item: UploadConDetailEntity) {
                        // Offline taps go straight to NoInternetAlert; nothing is built or sent.
                        if (isOnline(requireContext())) {
                            // The upload dialog opens before the coroutine starts; the conversion
                            // catch and each branch of the result observer end in a helper that
                            // calls ProgressDialog.hideLoading.
                            ProgressDialog.displayUploading(requireContext(), false, "Uploading.....")
                            // lifecycleScope runs on the main dispatcher, which the LiveData value
                            // assignment and the observe call below both require.
                            lifecycleScope.launch {
                                // With no office ID on the record, the ID is built from the
                                // selected subdivision preference, e.g. "100-" plus that value, or
                                // just "100-" when the preference is missing.
                                val uidCode = if (item.officeID.isNullOrEmpty()) {
                                    "100-${AppPreferences.getPreferences().getString("selectedSubDivision", null) ?: ""}"
                                } else item.officeID

                                // Clear any previous messages
                                networkViewModel.messageLiveData.value = null

                                // Prepare parameters
                                val param = HashMap<String, Any>().apply {
                                    clear()
                                    put("appReleaseId", Constants.releaseId)
                                    put("appServiceKey", keyValue)
                                    put("appUserName", loginId)
                                    put("userimei", imeiNumber)
                                    put("appUserValue", "")
                                    put("userCode", userCode)
                                    put("officeCode", item.officeCode)
                                    put("group", item.groupCode)
                                    put("bookNO", item.bookNo)
                                    put("userId", loginId)
                                    put("officeId", uidCode)
                                    put("meterReaderCode", loginId)
                                    put("latitude", item.latitude)
                                    put("longitude", item.longitude)
                                    put("probeBilling", item.probeBilling)
                                }

                                param.toString()
                                // The list always holds exactly this one item, so the loop below
                                // runs once and every pass reads item directly, never
                                // entityList[i].
                                val entityList: MutableList<UploadConDetailEntity> = ArrayList<UploadConDetailEntity>()
                                entityList.clear()
                                entityList.add(item)

                                val data = JsonObject()
                                val size = entityList.size
                                // Every string-to-number conversion below can throw; the catch
                                // turns the first failure into an alert and returns before any
                                // request is sent.
                                try {
                                for (i in 0..<size) {
                                    // Status must be whole-number text: "1" gives 1, while "1.0"
                                    // or "" throws.
                                    val status = item.status.toInt()
                                    data.addProperty("Status", status)
                                    data.addProperty("Response", "Success")
                                    // Only the part after the first dash is sent, e.g. "x-24"
                                    // gives 24; a value without a dash throws an index error,
                                    // caught below.
                                    val billYear = item.billYear.split("-")[1].toInt()
                                    data.addProperty("BillYear", billYear)
                                    val billMonth = item.billMonth.toInt()
                                    data.addProperty("BillMonth", billMonth)
                                    data.addProperty("BillID", item.billID)
                                    // Dashes become slashes and each space becomes "%20", e.g.
                                    // "a-b c" becomes "a/b%20c".
                                    val billDateTime = item.billDateTime.replace("-", "/").replace(" ", "%20")
                                    data.addProperty("BillDateTime", billDateTime)
                                    data.addProperty("AccountNo", item.accountNo)
                                    // The first seven characters are dropped, so a 12-character
                                    // service number sends its last 5; anything shorter than 7
                                    // throws, caught below.
                                    val scNo = item.SCNo.substring(7)
                                    data.addProperty("SCNo", scNo)
                                    data.addProperty("BookNo", item.bookNo)
                                    // Meter readings are sent as integers, so stored text with a
                                    // decimal part, such as "150.0", throws here.
                                    val currentReadingKWH = item.currentReadingKWH.toInt()
                                    data.addProperty("CurrentReadingKWH", currentReadingKWH)
                                    val currentReadingKVAH = item.currentReadingKVAH.toInt()
                                    data.addProperty("CurrentReadingKVAH", currentReadingKVAH)
                                    // MDI, power factor and the consumption and charge fields
                                    // below go as doubles, which accept decimal text such as
                                    // "0.95".
                                    val currentMDI = item.currentMDI.toDouble()
                                    data.addProperty("CurrentMDI", currentMDI)
                                    val currentPF = item.currentPF.toDouble()
                                    data.addProperty("CurrentPF", currentPF)
                                    data.addProperty(
                                        "CurrentMeterStatus",
                                        item.currentMeterStatus
                                    )
                                    data.addProperty("BillBasis", item.billBasis)
                                    // Only dashes are swapped for slashes here; unlike
                                    // BillDateTime, spaces are left as they are.
                                    val currentReadingDate = item.currentReadingDate.replace("-", "/")
                                    data.addProperty(
                                        "CurrentReadingDate",
                                        currentReadingDate
                                    )
                                    val billPeriod = item.billPeriod.toInt()
                                    data.addProperty("BillPeriod", billPeriod)
                                    data.addProperty("LoadUnit", item.loadUnit)
                                    val billedConsumptionKWH = item.billedConsumptionKWH.toDouble()
                                    data.addProperty(
                                        "BilledConsumptionKWH",
                                        billedConsumptionKWH
                                    )
                                    val billedConsumptionKVAH = item.billedConsumptionKVAH.toDouble()
                                    data.addProperty(
                                        "BilledConsumptionKVAH",
                                        billedConsumptionKVAH
                                    )
                                    val actualConsumptionKWH = item.actualConsumptionKWH.toDouble()
                                    data.addProperty(
                                        "ActualConsumptionKWH",
                                        actualConsumptionKWH
                                    )
                                    val actualConsumptionKVAH = item.actualConsumptionKVAH.toDouble()
                                    data.addProperty(
                                        "ActualConsumptionKVAH",
                                        actualConsumptionKVAH
                                    )

                                    // The text before the first literal dot is kept, since
                                    // Kotlin's split with a String delimiter is not a regex:
                                    // "152.75" gives 152, and "152" stays 152.
                                    val cumActualConsumption = item.cumActualConsumption.split(".")[0].toInt()
                                    data.addProperty(
                                        "CumActualConsumption",
                                        cumActualConsumption
                                    )
                                    val cumBilledConsumption = item.cumBilledConsumption.split(".")[0].toInt()
                                    data.addProperty(
                                        "CumBilledConsumption",
                                        cumBilledConsumption
                                    )
                                    // Unlike the cumulative fields above, nothing is cut off here,
                                    // so "12.5" throws.
                                    val mCGAdjustmentUnits = item.MCGAdjustmentUnits.toInt()
                                    data.addProperty(
                                        "MCGAdjustmentUnits",
                                        mCGAdjustmentUnits
                                    )
                                    // Each charge string must parse as a double; an empty string
                                    // throws and stops the whole upload.
                                    val currentFC = item.currentFC.toDouble()
                                    data.addProperty("CurrentFC", currentFC)
                                    val currentEC = item.currentEC.toDouble()
                                    data.addProperty("CurrentEC", currentEC)
                                    val currentAEC = item.currentAEC.toDouble()
                                    data.addProperty("CurrentAEC", currentAEC)
                                    val currentFSA = item.currentFSA.toDouble()
                                    data.addProperty("CurrentFSA", currentFSA)
                                    val currentDP = item.currentDP.toDouble()
                                    data.addProperty("CurrentDP", currentDP)
                                    val currentVS = item.currentVS.toDouble()
                                    data.addProperty("CurrentVS", currentVS)
                                    val currentPFS = item.currentPFS.toDouble()
                                    data.addProperty("CurrentPFS", currentPFS)
                                    val currentED = item.currentED.toDouble()
                                    data.addProperty("CurrentED", currentED)
                                    val currentGC = item.currentGC.toDouble()
                                    data.addProperty("CurrentGC", currentGC)
                                    val currentSR = item.currentSR.toDouble()
                                    data.addProperty("CurrentSR", currentSR)
                                    val currentMCG = item.currentMCG.toDouble()
                                    data.addProperty("CurrentMCG", currentMCG)
                                    val provisionalFC = item.provisionalFC.toDouble()
                                    data.addProperty("ProvisionalFC", provisionalFC)
                                    val provisionalEC = item.provisionalEC.toDouble()
                                    data.addProperty("ProvisionalEC", provisionalEC)
                                    val provisionalAEC = item.provisionalAEC.toDouble()
                                    data.addProperty("ProvisionalAEC", provisionalAEC)
                                    val provisionalFSA = item.provisionalFSA.toDouble()
                                    data.addProperty("ProvisionalFSA", provisionalFSA)
                                    val provisionalED = item.provisionalED.toDouble()
                                    data.addProperty("ProvisionalED", provisionalED)
                                    val provisionalGC = item.provisionalGC.toDouble()
                                    data.addProperty("ProvisionalGC", provisionalGC)
                                    val currentBill = item.currentBill.toDouble()
                                    data.addProperty("CurrentBill", currentBill)
                                    val arrearAmount = item.arrearAmount.toDouble()
                                    data.addProperty("ArrearAmount", arrearAmount)
                                    val arrearSurcharge = item.arrearSurcharge.toDouble()
                                    data.addProperty("ArrearSurcharge", arrearSurcharge)
                                    val currentDPS = item.currentDPS.toDouble()
                                    data.addProperty("CurrentDPS", currentDPS)
                                    val ingerestonACD = item.ingerestonACD.toDouble()
                                    // The JSON key is "InterestonACD" while the entity field is
                                    // ingerestonACD; the server receives the key.
                                    data.addProperty("InterestonACD", ingerestonACD)
                                    // These two MCG amounts are parsed as integers, so decimal
                                    // text throws, while the neighbouring amounts are parsed as
                                    // doubles.
                                    val mCGECAdjustmentAmount = item.MCGECAdjustmentAmount.toInt()
                                    data.addProperty(
                                        "MCGECAdjustmentAmount",
                                        mCGECAdjustmentAmount
                                    )
                                    val mCGECCFAmount = item.MCGECCFAmount.toInt()
                                    data.addProperty("MCGECCFAmount", mCGECCFAmount)
                                    val netAmount = item.netAmount.toDouble()
                                    data.addProperty("NetAmount", netAmount)
                                    val roundAmountCF = item.roundAmountCF.toDouble()
                                    data.addProperty("RoundAmountCF", roundAmountCF)
                                    val dueDate = item.dueDate.replace("-", "/")
                                    data.addProperty("DueDate", dueDate)
                                    val disconnectionDueDate = item.disconnectionDueDate.replace(
                                        "-",
                                        "/"
                                    )
                                    data.addProperty(
                                        "DisconnectionDueDate",
                                        disconnectionDueDate
                                    )
                                    // Both gross amounts go in unconverted, in whatever type the
                                    // entity holds them.
                                    data.addProperty(
                                        "GrossAmountbeforeDC",
                                        item.grossAmountbeforeDC
                                    )
                                    data.addProperty(
                                        "GrossAmountAfterDC",
                                        item.grossAmountAfterDC
                                    )
                                    data.addProperty("MeterReaderUID", item.meterReaderUID)
                                    // Several JSON keys add underscores the field names lack, e.g.
                                    // ARREARCC is sent as "ARREAR_CC".
                                    val aRREARCC = item.ARREARCC.toDouble()
                                    data.addProperty("ARREAR_CC", aRREARCC)
                                    val aRREARED = item.ARREARED.toDouble()
                                    data.addProperty("ARREAR_ED", aRREARED)
                                    val mISCELLANIOUSSURCHARGE = item.MISCELLANIOUSSURCHARGE.toDouble()
                                    data.addProperty(
                                        "MISCELLANIOUS_SURCHARGE",
                                        mISCELLANIOUSSURCHARGE
                                    )
                                    val aDLECCHG = item.ADLECCHG.toDouble()
                                    data.addProperty("ADLEC_CHG", aDLECCHG)
                                    val aDLEDCHG = item.ADLEDCHG.toDouble()
                                    data.addProperty("ADLED_CHG", aDLEDCHG)
                                    val oTHERCHG = item.OTHERCHG.toDouble()
                                    data.addProperty("OTHER_CHG", oTHERCHG)
                                    val aRREARADL = item.ARREARADL.toDouble()
                                    data.addProperty("ARREAR_ADL", aRREARADL)
                                    val saubhagyaCharge = item.saubhagyaCharge.toDouble()
                                    data.addProperty("SaubhagyaCharge", saubhagyaCharge)
                                    val saubhagyaArrear = item.saubhagyaArrear.toDouble()
                                    data.addProperty("SaubhagyaArrear", saubhagyaArrear)
                                    val saubhagyaCount = item.saubhagyaCount.toInt()
                                    data.addProperty("SaubhagyaCount", saubhagyaCount)
                                    // The FPP and SUB values are also passed through without
                                    // conversion, so a bad value here cannot stop the upload.
                                    data.addProperty("FPPR", item.FPPR)
                                    data.addProperty("FPPS", item.FPPS)
                                    data.addProperty("SUBED", item.SUBED)
                                    data.addProperty("SUBEC", item.SUBEC)
                                    data.addProperty("SUBFC", item.SUBFC)
                                    data.addProperty("SUBFPPR", item.SUBFPPR)
                                    data.addProperty("SUBFPPS", item.SUBFPPS)
                                    data.addProperty("SUBUNITS", item.SUBUNITS)
                                }
                                } catch (e: Exception) {
                                    // return@launch ends only this upload coroutine; the list and
                                    // other rows stay usable.
                                    showUploadException(e)
                                    return@launch
                                }

                                // The body has the shape {"Data":[data]}, an array with this
                                // single record.
                                val parameter = JsonObject()
                                val dataArray = JsonArray()
                                dataArray.add(data)
                                parameter.add("Data", dataArray)

                                // The result is cast to LiveData of a Retrofit Response; another
                                // return type would throw ClassCastException here, outside the
                                // conversion try.
                                val uploadBilledData =
                                    networkViewModel.fetchUploadBilledData(
                                        param,
                                        parameter
                                    ) as androidx.lifecycle.LiveData<Response<UploadDataResponseModel>>

                                // The observer is bound to viewLifecycleOwner, so no result is
                                // delivered after the fragment's view is destroyed.
                                uploadBilledData.observe(viewLifecycleOwner, object :
                                    Observer<Response<UploadDataResponseModel>> {
                                    override fun onChanged(response: Response<UploadDataResponseModel>) {
                                        // The observer removes itself first, so each tap handles
                                        // exactly one emission even if the same LiveData emits
                                        // again.
                                        uploadBilledData.removeObserver(this)
                                        try {
                                            // The status text is compared case-insensitively, so
                                            // "Success" and "SUCCESS" both count.
                                            if (response.isSuccessful && response.body() != null) {
                                                if (response.body()!!.status.equals("success", ignoreCase = true)) {
                                                    // Update the database status, then report the result
                                                    lifecycleScope.launch(Dispatchers.IO) {
                                                        updateUploadStatus(response, item)
                                                    }
                                                } else {
                                                    // Status is not "success": the body's status and
                                                    // message decide what the alert says.
                                                    lifecycleScope.launch(Dispatchers.Main) {
                                                        showUploadResult(response)
                                                    }
                                                }
                                            } else {
                                                // HTTP error or empty body: Retrofit puts error
                                                // content elsewhere, so this path gets the generic
                                                // text.
                                                lifecycleScope.launch(Dispatchers.Main) {
                                                    showUploadResultNullSafe(response)
                                                }
                                            }
                                        } catch (e: Exception) {
                                            // Errors from the branching above are shown on Main
                                            // through the same helper the conversion catch uses.
                                            lifecycleScope.launch(Dispatchers.Main) {
                                                showUploadException(e)
                                            }
                                        }
                                    }
                                })
                            }
                        } else {
                            NoInternetAlert.showFailedAlert(requireContext())
                        }
                    }
                })

                // Queries the server for this consumer's detail and decides from its flag whether
                // billing may start.
                adapter?.setOnItemStatusClick(object :
                    Function1<UploadConDetailEntity, Unit> {
                    override fun invoke(item: UploadConDetailEntity) {
                        //get consumer detail
                        if (isOnline(requireContext())) {
                            ProgressDialog.displayLoading(requireContext(), false, "Loading.....")
                            // The lookup goes by account number only; service number, meter
                            // number, user name and mobile are sent empty, and a null latitude or
                            // longitude becomes the text "null".
                            val hashMap = java.util.HashMap<String, String?>()
                            hashMap["accountNumber"] = item.accountNo
                            hashMap["appServiceKey"] = keyValue
                            hashMap["meterReaderCode"] = userCode
                            hashMap["userimei"] = imeiNumber
                            hashMap["scNo"] = ""
                            hashMap["mtrNo"] = ""
                            hashMap["userName"] = ""
                            hashMap["mobileNo"] = ""
                            hashMap["appUserName"] = loginId
                            hashMap["appReleaseId"] = Constants.releaseId
                            hashMap["latitude"] = latitude.toString()
                            hashMap["longitude"] = longitude.toString()
                            hashMap["readerOfficeId"] = item.officeID

                            // This cast is unchecked in the same way as the upload's: another
                            // return type fails here at runtime.
                            val consumerDetail = billingViewModel.getConsumerDetail(hashMap) as androidx.lifecycle.LiveData<Response<ConsumerDetailModel>>
                            consumerDetail.observe(viewLifecycleOwner, object :
                                Observer<Response<ConsumerDetailModel>> {
                                override fun onChanged(response: Response<ConsumerDetailModel>) {
                                    // Removed on the first emission, so one tap produces at most
                                    // one dialog.
                                    consumerDetail.removeObserver(this)
                                    if (response.isSuccessful && response.body() != null) {
                                        // A flag of "419" leads to the session-invalid dialog; no
                                        // record is changed and billing cannot start.
                                        if (response.body()!!.disablegenerate.equals("419", ignoreCase = true)) {
                                            ProgressDialog.hideLoading()

                                            // Use custom alert dialog for SessionInvalid
                                            Alerts.showSessionInvalidMessage(response.body()!!.statusmsg.toString(), requireContext(), requireActivity().supportFragmentManager)
                                        } else if (response.body()!!.disablegenerate.equals("false", ignoreCase = true)) {
                                            // A flag of "false" shows the server message only,
                                            // with no database write and no way into billing.
                                            ProgressDialog.hideLoading()
                                            AlertDialog.Builder(requireContext())
                                                .setMessage(response.body()!!.statusmsg.toString())
                                                .setCancelable(false)
                                                .setTitle("Alert..!!")
                                                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                                                .show()
                                        } else {

                                            // Mark consumer as uploaded asynchronously
                                            lifecycleScope.launch {
                                                // Any other flag marks the record uploaded on IO
                                                // without waiting, so the dialog below appears
                                                // before the write may have finished.
                                                withContext(Dispatchers.IO) {
                                                    markConsumerUploaded(response)
                                                }
                                            }

                                            // OK only closes the dialog. "Start Billing" first
                                            // stores the response body through
                                            // AppPreferences.setConsumerDetail, then calls
                                            // setValueFragment, so the billing screen has the
                                            // detail to read.
                                            ProgressDialog.hideLoading()
                                            AlertDialog.Builder(requireContext())
                                                .setMessage(response.body()!!.statusmsg.toString()).setCancelable(
                                                    false
                                                )
                                                .setTitle("Alert..!!")
                                                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                                                .setNegativeButton("Start Billing") { dialog: DialogInterface?, which: Int ->
                                                    AppPreferences.setConsumerDetail(
                                                        response.body()
                                                    )
                                                    setValueFragment(
                                                        "meter_reading",
                                                        response.body()
                                                    )
                                                }
                                                .show()
                                        }
                                    } else {
                                        // An HTTP error or empty body hides the loading dialog
                                        // without any message, and the "billed_data" call does not
                                        // navigate.
                                        ProgressDialog.hideLoading()
                                        setValueFragment("billed_data", null)
                                    }
                                }
                            })
                        } else {
                            NoInternetAlert.showFailedAlert(requireContext())
                        }
                    }
                })

                // With matches, the list is shown and the status text hidden.
                binding!!.recyclerView.visibility = View.VISIBLE
                binding!!.statusText.visibility = View.GONE
            } else {
                binding!!.recyclerView.visibility = View.GONE
                binding!!.statusText.visibility = View.VISIBLE

            }

            // Handle no results
            if (allItems.isEmpty()) {
                // The alert and the status text repeat the query exactly as typed, before
                // trimming.
                binding!!.statusText.text = "No consumers found for '$query'"
                binding!!.statusText.visibility = View.VISIBLE
                binding!!.recyclerView.visibility = View.GONE
                Alerts.showAlertMessage(
                    "No consumers found for '$query'",
                    requireContext()
                )
            }
        }
    } catch (e: Exception) {
        // Only failures in the search itself land here (the database read, filtering, adapter
        // setup); errors inside the click callbacks happen later and are not caught by this block.
        withContext(Dispatchers.Main) {
            binding!!.progressBar.visibility = View.GONE
            binding!!.statusText.text = "Error loading data"
            binding!!.statusText.visibility = View.VISIBLE
            Alerts.showAlertMessage("Error loading data: ${e.message}", requireContext())
            Log.e("SearchData", "Error performing search", e)
        }
    }
}

// "meter_reading" opens the billing screen for the consumer just stored by setConsumerDetail;
// any other value stays on the billed-data list.
fun BilledData.setValueFragment(value: String, model: ConsumerDetailModel?) {
    // A null model blocks navigation even when the value is "meter_reading".
    if (value == "meter_reading" && model != null) {
        com.syvoria.upcl.smartbilling.utility.ReplaceFragment.replace(parentFragmentManager, com.syvoria.upcl.smartbilling.fragments.Billing.BillingFragment())
    }
}
