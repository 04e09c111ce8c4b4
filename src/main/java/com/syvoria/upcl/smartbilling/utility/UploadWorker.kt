/*
 * Sends each locally stored bill that is waiting for upload to the server as its own request, then
 * records the outcome in the local database. doWork reads the pending rows from the DAO. For each
 * row it builds query parameters from stored preferences and the row (buildRequestMap) and a JSON
 * body holding a one-element "Data" array (buildJsonPayload), then passes both to the network
 * repository. The DAO, the API service and the repository that wraps it are created once per
 * worker instance and shared by all rows. Rows are handled one after another, and a failure on one
 * row only resets that row's flag before the loop moves on.
 */
package com.syvoria.upcl.smartbilling.utility

import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.billing.billingapp.Network.NetworkInfos
import com.billing.billingapp.Network.uploadConBillData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel.UploadDataResponseModel
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.roomdb.Bill_DAO
import app.network.ApiClientFactory
import app.network.ApiService

/**
 * Uploads pending bills one record per request. Each row is first flagged with
 * markUploadInProgress(..., "Uploaded"), then either marked "DataUploaded" or reset to
 * "NotUploaded" if the call or parsing fails.
 */
class UploadWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val TAG = "UploadWorker"
    /**
     * These are built when the worker is constructed. repo wraps retrofitService, and
     * uploadConBillData is called on it as an extension function imported from the network
     * package.
     */
    private val dao: Bill_DAO = RoomDB.myroomDb(applicationContext).userDao()
    private val retrofitService: ApiService = ApiClientFactory.createApiWithInterceptor()
    private val repo = NetworkInfos(retrofitService)

    private fun buildJsonPayload(entity: UploadConDetailEntity): JsonObject {
        val jsonObj = JsonObject()
        val vDatas = JsonArray()
        val vData = JsonObject().apply {
            addProperty("Status", entity.status.toInt())
            // This is the constant "Success" for every row, whatever the row holds.
            addProperty("Response", "Success")
            // Keeps only the part after the first hyphen, so "x-25" sends 25. A value with no
            // hyphen throws IndexOutOfBoundsException because element 1 does not exist.
            addProperty("BillYear", entity.billYear.split("-")[1].toInt())
            addProperty("BillMonth", entity.billMonth.toInt())
            addProperty("BillID", entity.billID)
            // Hyphens become slashes and spaces are sent already encoded, so "a-b c" is sent as
            // "a/b%20c".
            addProperty("BillDateTime", entity.billDateTime.replace("-", "/").replace(" ", "%20"))
            addProperty("AccountNo", entity.accountNo)
            // Drops the first seven characters, so a ten-character value sends its last three. A
            // value shorter than seven characters throws StringIndexOutOfBoundsException.
            addProperty("SCNo", entity.SCNo.substring(7))
            addProperty("BookNo", entity.bookNo)
            addProperty("CurrentReadingKWH", entity.currentReadingKWH.toInt())
            addProperty("CurrentReadingKVAH", entity.currentReadingKVAH.toInt())
            addProperty("CurrentMDI", entity.currentMDI.toDouble())
            addProperty("CurrentPF", entity.currentPF.toDouble())
            addProperty("CurrentMeterStatus", entity.currentMeterStatus)
            addProperty("BillBasis", entity.billBasis)
            addProperty("CurrentReadingDate", entity.currentReadingDate.replace("-", "/"))
            addProperty("BillPeriod", entity.billPeriod.toInt())
            addProperty("LoadUnit", entity.loadUnit)
            addProperty("BilledConsumptionKWH", entity.billedConsumptionKWH.toDouble())
            addProperty("BilledConsumptionKVAH", entity.billedConsumptionKVAH.toDouble())
            addProperty("ActualConsumptionKWH", entity.actualConsumptionKWH.toDouble())
            addProperty("ActualConsumptionKVAH", entity.actualConsumptionKVAH.toDouble())
            // Truncates at the decimal point rather than rounding, so "123.9" sends 123.
            addProperty("CumActualConsumption", entity.cumActualConsumption.split(".")[0].toInt())
            addProperty("CumBilledConsumption", entity.cumBilledConsumption.split(".")[0].toInt())
            addProperty("MCGAdjustmentUnits", entity.MCGAdjustmentUnits.toInt())
            addProperty("CurrentFC", entity.currentFC.toDouble())
            addProperty("CurrentEC", entity.currentEC.toDouble())
            addProperty("CurrentAEC", entity.currentAEC.toDouble())
            addProperty("CurrentFSA", entity.currentFSA.toDouble())
            addProperty("CurrentDP", entity.currentDP.toDouble())
            addProperty("CurrentVS", entity.currentVS.toDouble())
            addProperty("CurrentPFS", entity.currentPFS.toDouble())
            addProperty("CurrentED", entity.currentED.toDouble())
            addProperty("CurrentGC", entity.currentGC.toDouble())
            addProperty("CurrentSR", entity.currentSR.toDouble())
            addProperty("CurrentMCG", entity.currentMCG.toDouble())
            addProperty("ProvisionalFC", entity.provisionalFC.toDouble())
            addProperty("ProvisionalEC", entity.provisionalEC.toDouble())
            addProperty("ProvisionalAEC", entity.provisionalAEC.toDouble())
            addProperty("ProvisionalFSA", entity.provisionalFSA.toDouble())
            addProperty("ProvisionalED", entity.provisionalED.toDouble())
            addProperty("ProvisionalGC", entity.provisionalGC.toDouble())
            addProperty("CurrentBill", entity.currentBill.toDouble())
            addProperty("ArrearAmount", entity.arrearAmount.toDouble())
            addProperty("ArrearSurcharge", entity.arrearSurcharge.toDouble())
            addProperty("CurrentDPS", entity.currentDPS.toDouble())
            addProperty("InterestonACD", entity.IngerestonACD.toDouble())
            // These two amounts are parsed with toInt, so a stored value with a decimal part such
            // as "10.5" throws and fails the whole row.
            addProperty("MCGECAdjustmentAmount", entity.MCGECAdjustmentAmount.toInt())
            addProperty("MCGECCFAmount", entity.MCGECCFAmount.toInt())
            addProperty("NetAmount", entity.netAmount.toDouble())
            addProperty("RoundAmountCF", entity.roundAmountCF.toDouble())
            addProperty("DueDate", entity.dueDate.replace("-", "/"))
            addProperty("DisconnectionDueDate", entity.disconnectionDueDate.replace("-", "/"))
            // The gross amounts, like the other keys without a conversion call, are passed through
            // exactly as stored in the entity.
            addProperty("GrossAmountbeforeDC", entity.grossAmountbeforeDC)
            addProperty("GrossAmountAfterDC", entity.grossAmountAfterDC)
            addProperty("MeterReaderUID", entity.meterReaderUID)
            addProperty("ARREAR_CC", entity.ARREARCC.toDouble())
            addProperty("ARREAR_ED", entity.ARREARED.toDouble())
            addProperty("MISCELLANIOUS_SURCHARGE", entity.MISCELLANIOUSSURCHARGE.toDouble())
            addProperty("ADLEC_CHG", entity.ADLECCHG.toDouble())
            addProperty("ADLED_CHG", entity.ADLEDCHG.toDouble())
            addProperty("OTHER_CHG", entity.OTHERCHG.toDouble())
            addProperty("ARREAR_ADL", entity.ARREARADL.toDouble())
            addProperty("SaubhagyaCharge", entity.saubhagyaCharge.toDouble())
            addProperty("SaubhagyaArrear", entity.saubhagyaArrear.toDouble())
            addProperty("SaubhagyaCount", entity.saubhagyaCount.toInt())
            addProperty("FPPR", entity.FPPR)
            addProperty("FPPS", entity.FPPS)
            addProperty("SUBED", entity.SUBED.toDouble())
            addProperty("SUBEC", entity.SUBEC.toDouble())
            addProperty("SUBFC", entity.SUBFC.toDouble())
            addProperty("SUBFPPR", entity.SUBFPPR.toDouble())
            addProperty("SUBFPPS", entity.SUBFPPS.toDouble())
            addProperty("SUBUNITS", entity.SUBUNITS.toDouble())
        }
        // The request body is an object whose "Data" array holds exactly this one record.
        vDatas.add(vData)
        jsonObj.add("Data", vDatas)
        return jsonObj
    }

    /**
     * Identity values come from SecurePreferences with empty-string defaults, and the rest come
     * from the row. The loginId value fills appUserName, userId and meterReaderCode. The
     * appUserValue key is filled from the "userPassword" preference, and userCode from the
     * "userCode" preference.
     */
    private fun buildRequestMap(entity: UploadConDetailEntity): Map<String, String> {
        // Falls back to "100-" plus the stored selectedSubDivision, or just "100-" when none is
        // stored. A row with officeID "X" sends "X" unchanged.
        val officeId = if (entity.officeID.isNullOrEmpty()) {
            val selectedSubDivision = AppPreferences.preferences.getString("selectedSubDivision", null)
            "100-${selectedSubDivision ?: ""}"
        } else entity.officeID
        val appServiceKey = SecurePreferences.getStringShared("keyValue", "").toString()
        val appUserValue = SecurePreferences.getStringShared("userCode", "").toString()
        val appUserName = SecurePreferences.getStringShared("userPassword", "").toString()
        val userId = SecurePreferences.getStringShared("loginId", "").toString()
        val userimei = SecurePreferences.getStringShared("imeiNumber", "").toString()
        val appReleaseId = Constants.releaseId
        return mapOf(
            "appReleaseId" to appReleaseId,
            "appServiceKey" to appServiceKey,
            "appUserName" to userId,
            "userimei" to userimei,
            "appUserValue" to appUserName,
            "userCode" to appUserValue,
            "officeCode" to entity.officeCode,
            "group" to entity.groupCode,
            "bookNO" to entity.bookNo,
            "userId" to userId,
            "officeId" to officeId,
            "meterReaderCode" to userId,
            "latitude" to entity.latitude,
            "longitude" to entity.longitude,
            "probeBilling" to entity.probeBilling
        )
    }

    override suspend fun doWork(): Result {
        // The same "NotUploaded" value that the failure paths below write back is passed here as
        // the pending filter.
        val pendingList = dao.getAllUploadPendingList("NotUploaded")
        if (pendingList.isEmpty()) return Result.success()
        for (i in pendingList) {
            try {
                // Flags the row before any network call. If this write throws, the catch resets
                // the row and skips it without sending a request.
                dao.markUploadInProgress(i.accountNo, "Uploaded")
            } catch (e: Exception) {
                dao.markUploadInProgress(i.accountNo, "NotUploaded")
                continue
            }
            try {
                val requestMap = buildRequestMap(i)
                val jsonObj = buildJsonPayload(i)
                // Suspends until the response arrives, so rows are uploaded strictly one at a
                // time. A null result or null body leaves status null, and the check below then
                // fails.
                val responseResource = repo.uploadConBillData(requestMap, jsonObj)
                val response: UploadDataResponseModel? = responseResource?.body()
                val status = response?.status
                val statusMsg = response?.statusmsg
                // A duplicate submission also counts as uploaded
                if (status.equals("SUCCESS", ignoreCase = true) &&
                    (statusMsg?.contains("Download data process completed", ignoreCase = true) == true ||
                            statusMsg?.contains("Duplicate Submission", ignoreCase = true) == true)) {
                    // Success goes through updateUploadedStatus, while every failure path uses
                    // markUploadInProgress. Both are keyed by the row's account number.
                    dao.updateUploadedStatus("DataUploaded", i.accountNo)
                } else {
                    dao.markUploadInProgress(i.accountNo, "NotUploaded")
                }
            } catch (e: Exception) {
                // Catches parse errors from buildJsonPayload and buildRequestMap as well as
                // network exceptions. The row goes back to "NotUploaded" and the loop continues
                // with the next row.
                dao.markUploadInProgress(i.accountNo, "NotUploaded")
            }
        }
        // Always reports success even when rows failed. Failed rows were reset to "NotUploaded" instead of
        // triggering a WorkManager retry.
        return Result.success()
    }
}
