/*
 * Builds and sends the upload for one locally billed row. It fills a map of session and office
 * fields, converts the row's stored values into typed properties of a single JSON record wrapped
 * as {"Data":[record]}, and passes both to fetchUploadBilledData. The returned result is observed
 * with UploadResponseObserver on the fragment's view lifecycle. Any conversion failure throws out
 * of run before the network call is made, into the catch block of UploadRowClickHandler. The map
 * and the JSON body are independent, so fields can be added to either one without touching the
 * other.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants

/**
 * Holds the fragment, which supplies session values, view models and the lifecycle owner, together
 * with the single row being uploaded.
 */
internal class UploadRowUploadTask(
    private val fragment: UploadStatusFragment,
    private val entity: UploadConDetailEntity
) {

    /**
     * This must run on the main thread, because it sets messageLiveData.value and calls observe,
     * and LiveData allows both only there. UploadRowClickHandler launches it in lifecycleScope,
     * which dispatches on the main thread.
     */
    suspend fun run() {

        // If the row has no office ID, it is built from the "selectedSubDivision" preference. A
        // stored subdivision X gives "100-X", and a missing preference gives just "100-".
        val officeID = if (entity.officeID.isNullOrEmpty()) {

            // get selected subdivision
            val selectedSubDivision =
                AppPreferences.getPreferences()
                    .getString("selectedSubDivision", null)

            "100-${selectedSubDivision ?: ""}"

        } else {

            entity.officeID
        }

        // reset message
        fragment.networkViewModel.messageLiveData.value = null

        // The map is the first argument of fetchUploadBilledData. Its values mix strings with
        // whatever types the entity fields have, which is why it uses Any.
        val uploadBillData = hashMapOf<String, Any>()

        uploadBillData.clear()

        uploadBillData["appReleaseId"] = Constants.releaseId
        uploadBillData["appServiceKey"] = fragment.keyValue
        uploadBillData["appUserName"] = fragment.loginId
        uploadBillData["userimei"] = fragment.imeiNumber
        uploadBillData["appUserValue"] = ""

        uploadBillData["userCode"] = fragment.userCode

        uploadBillData["officeCode"] = entity.officeCode
        uploadBillData["group"] = entity.groupCode
        uploadBillData["bookNO"] = entity.bookNo

        // loginId is sent three times, as appUserName, userId and meterReaderCode, while userCode
        // goes only under its own key.
        uploadBillData["userId"] = fragment.loginId
        uploadBillData["officeId"] = officeID
        uploadBillData["meterReaderCode"] = fragment.loginId

        // The coordinates here come from the row itself, as stored, and not from the fragment's
        // current position.
        uploadBillData["latitude"] = entity.latitude
        uploadBillData["longitude"] = entity.longitude

        uploadBillData["probeBilling"] = entity.probeBilling

        uploadBillData.toString()

        // convert to json object
        val uploadArrayList =
            arrayListOf<UploadConDetailEntity>()

        // The list holds only this entity, so the loop below runs exactly once, and every property
        // reads from entity directly.
        uploadArrayList.clear()
        uploadArrayList.add(entity)

        val singleObj = JsonObject()

        for (i in uploadArrayList.indices) {

            // Status is sent as an integer. Response is always the fixed text "Success", whatever
            // the row holds.
            singleObj.addProperty(
                "Status",
                entity.status.toInt()
            )

            singleObj.addProperty(
                "Response",
                "Success"
            )

            // Only the second hyphen-separated part is kept, so "12-34" gives 34. A value with no
            // hyphen has no second part and throws IndexOutOfBoundsException.
            singleObj.addProperty(
                "BillYear",
                entity.billYear.split("-")[1].toInt()
            )

            singleObj.addProperty(
                "BillMonth",
                entity.billMonth.toInt()
            )

            singleObj.addProperty(
                "BillID",
                entity.billID
            )

            // Every hyphen becomes a slash and every space becomes %20, so "11-22 33" is sent as
            // "11/22%2033". Other characters are left as stored.
            singleObj.addProperty(
                "BillDateTime",
                entity.billDateTime
                    .replace("-", "/")
                    .replace(" ", "%20")
            )

            singleObj.addProperty(
                "AccountNo",
                entity.accountNo
            )

            // The first seven characters are dropped, so "ABCDEFG123" is sent as "123". A value
            // shorter than seven characters throws StringIndexOutOfBoundsException.
            singleObj.addProperty(
                "SCNo",
                entity.SCNo.substring(7)
            )

            singleObj.addProperty(
                "BookNo",
                entity.bookNo
            )

            // Both readings are sent as integers, while MDI and PF below are sent as doubles and
            // keep any fraction.
            singleObj.addProperty(
                "CurrentReadingKWH",
                entity.currentReadingKWH.toInt()
            )

            singleObj.addProperty(
                "CurrentReadingKVAH",
                entity.currentReadingKVAH.toInt()
            )

            singleObj.addProperty(
                "CurrentMDI",
                entity.currentMDI.toDouble()
            )

            singleObj.addProperty(
                "CurrentPF",
                entity.currentPF.toDouble()
            )

            singleObj.addProperty(
                "CurrentMeterStatus",
                entity.currentMeterStatus
            )

            singleObj.addProperty(
                "BillBasis",
                entity.billBasis
            )

            // Only hyphens are replaced here. Unlike BillDateTime, any spaces in the reading date
            // are kept as they are.
            singleObj.addProperty(
                "CurrentReadingDate",
                entity.currentReadingDate
                    .replace("-", "/")
            )

            singleObj.addProperty(
                "BillPeriod",
                entity.billPeriod.toInt()
            )

            singleObj.addProperty(
                "LoadUnit",
                entity.loadUnit
            )

            singleObj.addProperty(
                "BilledConsumptionKWH",
                entity.billedConsumptionKWH.toDouble()
            )

            singleObj.addProperty(
                "BilledConsumptionKVAH",
                entity.billedConsumptionKVAH.toDouble()
            )

            singleObj.addProperty(
                "ActualConsumptionKWH",
                entity.actualConsumptionKWH.toDouble()
            )

            singleObj.addProperty(
                "ActualConsumptionKVAH",
                entity.actualConsumptionKVAH.toDouble()
            )

            // Only the text before the first dot is kept, so "152.75" gives 152 and "152" stays
            // 152. Splitting on "." is a literal match, not a regex. An empty value, or one that
            // starts with a dot, leaves an empty string and throws NumberFormatException.
            singleObj.addProperty(
                "CumActualConsumption",
                entity.cumActualConsumption
                    .split(".")[0]
                    .toInt()
            )

            // Truncated the same way as CumActualConsumption, with the same failure on empty text
            // or a leading dot.
            singleObj.addProperty(
                "CumBilledConsumption",
                entity.cumBilledConsumption
                    .split(".")[0]
                    .toInt()
            )

            singleObj.addProperty(
                "MCGAdjustmentUnits",
                entity.MCGAdjustmentUnits.toInt()
            )

            singleObj.addProperty(
                "CurrentFC",
                entity.currentFC.toDouble()
            )

            singleObj.addProperty(
                "CurrentEC",
                entity.currentEC.toDouble()
            )

            singleObj.addProperty(
                "CurrentAEC",
                entity.currentAEC.toDouble()
            )

            singleObj.addProperty(
                "CurrentFSA",
                entity.currentFSA.toDouble()
            )

            singleObj.addProperty(
                "CurrentDP",
                entity.currentDP.toDouble()
            )

            singleObj.addProperty(
                "CurrentVS",
                entity.currentVS.toDouble()
            )

            singleObj.addProperty(
                "CurrentPFS",
                entity.currentPFS.toDouble()
            )

            singleObj.addProperty(
                "CurrentED",
                entity.currentED.toDouble()
            )

            singleObj.addProperty(
                "CurrentGC",
                entity.currentGC.toDouble()
            )

            singleObj.addProperty(
                "CurrentSR",
                entity.currentSR.toDouble()
            )

            singleObj.addProperty(
                "CurrentMCG",
                entity.currentMCG.toDouble()
            )

            singleObj.addProperty(
                "ProvisionalFC",
                entity.provisionalFC.toDouble()
            )

            singleObj.addProperty(
                "ProvisionalEC",
                entity.provisionalEC.toDouble()
            )

            singleObj.addProperty(
                "ProvisionalAEC",
                entity.provisionalAEC.toDouble()
            )

            singleObj.addProperty(
                "ProvisionalFSA",
                entity.provisionalFSA.toDouble()
            )

            singleObj.addProperty(
                "ProvisionalED",
                entity.provisionalED.toDouble()
            )

            singleObj.addProperty(
                "ProvisionalGC",
                entity.provisionalGC.toDouble()
            )

            singleObj.addProperty(
                "CurrentBill",
                entity.currentBill.toDouble()
            )

            singleObj.addProperty(
                "ArrearAmount",
                entity.arrearAmount.toDouble()
            )

            singleObj.addProperty(
                "ArrearSurcharge",
                entity.arrearSurcharge.toDouble()
            )

            singleObj.addProperty(
                "CurrentDPS",
                entity.currentDPS.toDouble()
            )

            singleObj.addProperty(
                "InterestonACD",
                entity.ingerestonACD.toDouble()
            )

            // The two MCG amounts are sent as integers, while the other charge and amount fields
            // around them are sent as doubles.
            singleObj.addProperty(
                "MCGECAdjustmentAmount",
                entity.MCGECAdjustmentAmount.toInt()
            )

            singleObj.addProperty(
                "MCGECCFAmount",
                entity.MCGECCFAmount.toInt()
            )

            singleObj.addProperty(
                "NetAmount",
                entity.netAmount.toDouble()
            )

            singleObj.addProperty(
                "RoundAmountCF",
                entity.roundAmountCF.toDouble()
            )

            // Both due dates get the same hyphen-to-slash change as CurrentReadingDate.
            singleObj.addProperty(
                "DueDate",
                entity.dueDate.replace("-", "/")
            )

            singleObj.addProperty(
                "DisconnectionDueDate",
                entity.disconnectionDueDate.replace("-", "/")
            )

            // The gross amounts and the meter reader UID are added without conversion, so each
            // keeps the JSON type of the entity field it comes from.
            singleObj.addProperty(
                "GrossAmountbeforeDC",
                entity.grossAmountbeforeDC
            )

            singleObj.addProperty(
                "GrossAmountAfterDC",
                entity.grossAmountAfterDC
            )

            singleObj.addProperty(
                "MeterReaderUID",
                entity.meterReaderUID
            )

            // The JSON keys from ARREAR_CC to ARREAR_ADL contain underscores that the entity
            // property names lack. Each of these values is sent as a double.
            singleObj.addProperty(
                "ARREAR_CC",
                entity.ARREARCC.toDouble()
            )

            singleObj.addProperty(
                "ARREAR_ED",
                entity.ARREARED.toDouble()
            )

            singleObj.addProperty(
                "MISCELLANIOUS_SURCHARGE",
                entity.MISCELLANIOUSSURCHARGE.toDouble()
            )

            singleObj.addProperty(
                "ADLEC_CHG",
                entity.ADLECCHG.toDouble()
            )

            singleObj.addProperty(
                "ADLED_CHG",
                entity.ADLEDCHG.toDouble()
            )

            singleObj.addProperty(
                "OTHER_CHG",
                entity.OTHERCHG.toDouble()
            )

            singleObj.addProperty(
                "ARREAR_ADL",
                entity.ARREARADL.toDouble()
            )

            singleObj.addProperty(
                "SaubhagyaCharge",
                entity.saubhagyaCharge.toDouble()
            )

            singleObj.addProperty(
                "SaubhagyaArrear",
                entity.saubhagyaArrear.toDouble()
            )

            // The count is sent as an integer, while the Saubhagya charge and arrear above it are
            // sent as doubles.
            singleObj.addProperty(
                "SaubhagyaCount",
                entity.saubhagyaCount.toInt()
            )

            // The FPP and SUB fields from here to the end of the record are added unconverted,
            // keeping the entity's types.
            singleObj.addProperty(
                "FPPR",
                entity.FPPR
            )

            singleObj.addProperty(
                "FPPS",
                entity.FPPS
            )

            singleObj.addProperty(
                "SUBED",
                entity.SUBED
            )

            singleObj.addProperty(
                "SUBEC",
                entity.SUBEC
            )

            singleObj.addProperty(
                "SUBFC",
                entity.SUBFC
            )

            singleObj.addProperty(
                "SUBFPPR",
                entity.SUBFPPR
            )

            singleObj.addProperty(
                "SUBFPPS",
                entity.SUBFPPS
            )

            singleObj.addProperty(
                "SUBUNITS",
                entity.SUBUNITS
            )
        }

        // final json object
        val jsObject = JsonObject()

        // The body is wrapped as {"Data":[record]}: an array holding the single record built
        // above, with "Data" as the only top-level key.
        val jsonArray = JsonArray()

        jsonArray.add(singleObj)

        jsObject.add(
            "Data",
            jsonArray
        )

        // api call
        val uploadResponse =
            fragment.networkViewModel.fetchUploadBilledData(
                uploadBillData,
                jsObject
            )

        // observe response
        uploadResponse.observe(
            fragment.viewLifecycleOwner,
            UploadResponseObserver(
                uploadResponse,
                fragment,
                entity,
                1
            )
        )
    }
}
