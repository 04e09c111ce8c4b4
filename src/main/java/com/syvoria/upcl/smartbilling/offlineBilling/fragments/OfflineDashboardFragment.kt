package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.network.ApiClientFactory
import com.billing.billingapp.Network.BillingVMOffline
import com.billing.billingapp.Network.NetworkInfos
import com.billing.billingapp.Network.ViewModelFactory
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OfflineDashboardFragment : Fragment() {

    /**
     * Uploads each pending bill in its own request, wrapped as a one-element "Data" array. A bill
     * that is not accepted stays pending for the next call. A parse error in any bill throws and
     * stops the loop, so later bills stay pending too.
     */
    suspend fun uploadAllBilledData() {
        val billedDataList = userDao.value.getAllPendingBillList()
        // When nothing is pending, no API client or ViewModel is created, and only the no-pending
        // callback runs, on Main.
        if (billedDataList.isEmpty()) {
            withContext(Dispatchers.Main){
                uploadAllBilledDataNoPending()
            }
            return
        }
        val apiService = ApiClientFactory.createApiWithInterceptor()
        val networkInfos = NetworkInfos(apiService)
        // Scoped to this fragment, this returns the existing BillingVMOffline if there is one; the
        // factory is used only when none exists yet.
        val billingVM =
            ViewModelProvider(this, ViewModelFactory(networkInfos))[BillingVMOffline::class.java]
        for (billedData in billedDataList) {
            var office_id = billedData.officeID
            // With no office ID, the office ID becomes "100-" plus the saved subdivision: "25"
            // gives "100-25". With no saved subdivision it is just "100-".
            if (office_id.isEmpty()) {
                val subDivision = AppPreferences.preferences.getString("selectedSubDivision", null)?:""
                office_id = "100-$subDivision"
            }
            // A linked map keeps keys in insertion order. loginId is sent as appUserName, userId
            // and meterReaderCode.
            val userCredentials = linkedMapOf<String, String>()
            userCredentials["appReleaseId"] = Constants.releaseId
            userCredentials["appServiceKey"] = keyValue
            userCredentials["appUserName"] = loginId
            userCredentials["userimei"] = imeiNumber
            userCredentials["appUserValue"] = userPassword
            userCredentials["userCode"] = userCode
            userCredentials["officeCode"] = billedData.officeCode
            userCredentials["group"] = billedData.groupCode
            userCredentials["bookNO"] = billedData.bookNo
            userCredentials["userId"] = loginId
            userCredentials["officeId"] = office_id
            userCredentials["meterReaderCode"] = loginId
            userCredentials["latitude"] = billedData.latitude
            userCredentials["longitude"] = billedData.longitude
            userCredentials["probeBilling"] = billedData.probeBilling
            val jsonObject = JsonObject()
            // Numeric fields are parsed from stored strings. A value that does not parse throws
            // NumberFormatException here or below.
            jsonObject.addProperty("Status", billedData.status.toInt())
            jsonObject.addProperty("Response", "Success")
            // Sends the part after the first dash as a number, e.g. "11-24" sends 24. With no dash
            // the index is out of range and this throws.
            jsonObject.addProperty(
                "BillYear",
                billedData.billYear.split("-")[1].toInt()
            )
            jsonObject.addProperty(
                "BillMonth",
                billedData.billMonth.toInt()
            )
            jsonObject.addProperty("BillID", billedData.billID)
            // Every dash becomes "/" and every space is pre-encoded as "%20".
            jsonObject.addProperty("BillDateTime",
                billedData.billDateTime.replace("-", "/").replace(" ", "%20")
            )
            jsonObject.addProperty("AccountNo", billedData.accountNo)
            // Sends only the characters from index 7 on, e.g. a 10-character SCNo sends its last
            // 3. Fewer than 7 characters throws.
            jsonObject.addProperty("SCNo",
                billedData.SCNo.substring(7)
            )
            jsonObject.addProperty("BookNo", billedData.bookNo)
            jsonObject.addProperty("CurrentReadingKWH", billedData.currentReadingKWH.toInt())
            jsonObject.addProperty("CurrentReadingKVAH", billedData.currentReadingKVAH.toInt())
            jsonObject.addProperty("CurrentMDI", billedData.currentMDI.toDouble())

            jsonObject.addProperty("CurrentPF", billedData.currentPF.toDouble())
            jsonObject.addProperty("CurrentMeterStatus", billedData.currentMeterStatus)
            jsonObject.addProperty("BillBasis", billedData.billBasis)
            jsonObject.addProperty("CurrentReadingDate",
                billedData.currentReadingDate.replace("-", "/")
            )
            jsonObject.addProperty("BillPeriod", billedData.billPeriod.toInt())
            jsonObject.addProperty("LoadUnit", billedData.loadUnit)

            jsonObject.addProperty(
                "BilledConsumptionKWH",
                billedData.billedConsumptionKWH.toDouble()
            )
            jsonObject.addProperty(
                "BilledConsumptionKVAH",
                billedData.billedConsumptionKVAH.toDouble()
            )
            jsonObject.addProperty(
                "ActualConsumptionKWH",
                billedData.actualConsumptionKWH.toDouble()
            )
            jsonObject.addProperty(
                "ActualConsumptionKVAH",
                billedData.actualConsumptionKVAH.toDouble()
            )
            // Truncated at the decimal point, not rounded: "123.9" sends 123.
            jsonObject.addProperty("CumActualConsumption",
                billedData.cumActualConsumption.split(".")[0].toInt()
            )
            jsonObject.addProperty(
                "CumBilledConsumption",
                billedData.cumBilledConsumption.split(".")[0].toInt()
            )
            jsonObject.addProperty("MCGAdjustmentUnits", billedData.MCGAdjustmentUnits.toInt())
            jsonObject.addProperty("CurrentFC", billedData.currentFC.toDouble())
            jsonObject.addProperty("CurrentEC", billedData.currentEC.toDouble())
            jsonObject.addProperty("CurrentAEC", billedData.currentAEC.toDouble())
            jsonObject.addProperty("CurrentFSA", billedData.currentFSA.toDouble())
            jsonObject.addProperty("CurrentDP", billedData.currentDP.toDouble())
            jsonObject.addProperty("CurrentVS", billedData.currentVS.toDouble())
            jsonObject.addProperty("CurrentPFS", billedData.currentPFS.toDouble())
            jsonObject.addProperty("CurrentED", billedData.currentED.toDouble())
            jsonObject.addProperty("CurrentGC", billedData.currentGC.toDouble())
            jsonObject.addProperty("CurrentSR", billedData.currentSR.toDouble())
            jsonObject.addProperty("CurrentMCG", billedData.currentMCG.toDouble())
            jsonObject.addProperty("ProvisionalFC", billedData.provisionalFC.toDouble())
            jsonObject.addProperty("ProvisionalEC", billedData.provisionalEC.toDouble())
            jsonObject.addProperty("ProvisionalAEC", billedData.provisionalAEC.toDouble())
            jsonObject.addProperty("ProvisionalFSA", billedData.provisionalFSA.toDouble())
            jsonObject.addProperty("ProvisionalED", billedData.provisionalED.toDouble())
            jsonObject.addProperty("ProvisionalGC", billedData.provisionalGC.toDouble())
            jsonObject.addProperty("CurrentBill", billedData.currentBill.toDouble())

            jsonObject.addProperty("ArrearAmount", billedData.arrearAmount.toDouble())
            jsonObject.addProperty("ArrearSurcharge", billedData.arrearSurcharge.toDouble())
            jsonObject.addProperty("CurrentDPS", billedData.currentDPS.toDouble())
            jsonObject.addProperty("InterestonACD", billedData.ingerestonACD.toDouble())
            // toInt needs a whole-number string, so "12.5" throws.
            jsonObject.addProperty(
                "MCGECAdjustmentAmount",
                billedData.MCGECAdjustmentAmount.toInt()
            )
            jsonObject.addProperty("MCGECCFAmount", billedData.MCGECCFAmount.toInt())
            jsonObject.addProperty("NetAmount", billedData.netAmount.toDouble())
            jsonObject.addProperty(
                "RoundAmountCF",
                billedData.roundAmountCF.toDouble()
            )
            jsonObject.addProperty("DueDate", billedData.dueDate.replace("-", "/"))
            jsonObject.addProperty("DisconnectionDueDate",
                billedData.disconnectionDueDate.replace("-", "/")
            )
            jsonObject.addProperty("GrossAmountbeforeDC", billedData.grossAmountbeforeDC)
            jsonObject.addProperty("GrossAmountAfterDC", billedData.grossAmountAfterDC)
            jsonObject.addProperty("MeterReaderUID", billedData.meterReaderUID)
            jsonObject.addProperty("ARREAR_CC", billedData.ARREARCC.toDouble())
            jsonObject.addProperty("ARREAR_ED", billedData.ARREARED.toDouble())
            jsonObject.addProperty(
                "MISCELLANIOUS_SURCHARGE",
                billedData.MISCELLANIOUSSURCHARGE.toDouble()
            )
            jsonObject.addProperty("ADLEC_CHG", billedData.ADLECCHG.toDouble())
            jsonObject.addProperty("ADLED_CHG", billedData.ADLEDCHG.toDouble())
            jsonObject.addProperty("OTHER_CHG", billedData.OTHERCHG.toDouble())
            jsonObject.addProperty("ARREAR_ADL", billedData.ARREARADL.toDouble())
            jsonObject.addProperty(
                "SaubhagyaCharge",
                billedData.saubhagyaCharge.toDouble()
            )
            jsonObject.addProperty(
                "SaubhagyaArrear",
                billedData.saubhagyaArrear.toDouble()
            )
            jsonObject.addProperty("SaubhagyaCount", billedData.saubhagyaCount.toInt())
            jsonObject.addProperty("FPPR", billedData.FPPR)
            jsonObject.addProperty("FPPS", billedData.FPPS)
            jsonObject.addProperty("SUBED", billedData.SUBED.toDouble())
            jsonObject.addProperty("SUBEC", billedData.SUBEC.toDouble())
            jsonObject.addProperty("SUBFC", billedData.SUBFC.toDouble())
            jsonObject.addProperty("SUBFPPR", billedData.SUBFPPR.toDouble())
            jsonObject.addProperty("SUBFPPS", billedData.SUBFPPS.toDouble())
            jsonObject.addProperty("SUBUNITS", billedData.SUBUNITS.toDouble())

            val parentObject = JsonObject()
            val jsonArray = JsonArray()
            jsonArray.add(jsonObject)
            parentObject.add("Data", jsonArray)
            val billedUploadData =  billingVM.uploadBilledDataSuspend(
                userCredentials,
                parentObject
            )
            // A null response or body counts as not accepted, and the bill stays pending.
            val jsonResponse= billedUploadData?.body()
            val uploadStatusMsg=jsonResponse?.statusmsg

            // Accepted only when status equals SUCCESS in any case and the message reports either
            // completion or a duplicate submission. A duplicate counts as uploaded, so a bill the
            // server already holds is not sent again.
            val uploadStatus: Boolean = (jsonResponse?.status.equals("SUCCESS",true) && (uploadStatusMsg?.contains(
                "Download data process completed",true) == true || uploadStatusMsg?.contains("Duplicate Submission",true) == true))
            // The status changes only after acceptance. Rows are matched by account number.
            if (uploadStatus) {
                userDao.value.updateUploadedStatus(
                    "DataUploaded",
                    billedData.accountNo
                )
            }

        }
        // Runs after every bill has been tried, whether or not each one was accepted.
        withContext(Dispatchers.Main){
            uploadAllBilledDataDone()
        }
    }

}
