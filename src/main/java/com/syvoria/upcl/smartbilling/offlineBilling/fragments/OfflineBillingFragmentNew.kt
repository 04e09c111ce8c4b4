package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.annotation.SuppressLint
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.DownloadConDataModel
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity
import com.syvoria.upcl.smartbilling.roomdb.Bill_DAO
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.RoomDB
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Suppresses the lint warning about the irregular indentation of this function's body.
 */
@SuppressLint("SuspiciousIndentation")
suspend fun OfflineBillingFragmentNew.storeConsumerData(
    it: Response<DownloadConDataModel>,
    date: String
) {
    // body() is null for an error response or an empty body; the !! on the next line then throws
    // inside the try, so a missing body is reported as a refresh failure, not a crash.
    val responseData = it.body()
    try {
                for (i in 0 until responseData!!.size) {
                    val userDao: Bill_DAO = RoomDB.myroomDb(requireActivity()).userDao()
                    // The arguments are positional and must follow the entity constructor's order.
                    // Swapping two of the same type would store values in the wrong columns
                    // without any error. Each row is stored with the unbilled status, this
                    // download's date and officeID from downloadedEntities[0], whatever the
                    // record's own office.
                    val user = DownloadConDataEntity(
                        responseData.get(i).getACDDepositable(),
                        responseData.get(i).getADLECCHG(),
                        responseData.get(i).getADLEDCHG(),
                        responseData.get(i).getARREARADL(),
                        responseData.get(i).getARREARCC(),
                        responseData.get(i).getARREARED(),
                        responseData.get(i).getAadharNo(),
                        responseData.get(i).getAccountNo(),
                        responseData.get(i).getAddress1(),
                        responseData.get(i).getAddress2(),
                        responseData.get(i).getAddress3(),
                        responseData.get(i).getAddress4(),
                        responseData.get(i).getArrearAmount(),
                        responseData.get(i).getArrearSurcharge(),
                        responseData.get(i).getAssessedAmount(),
                        responseData.get(i).getAvg12MonthsKVAH(),
                        responseData.get(i).getAvg12MonthsKWH(),
                        responseData.get(i).getAvg3MonthsKVAH(),
                        responseData.get(i).getAvg3MonthsKWH(),
                        responseData.get(i).getBillMonth(),
                        responseData.get(i).getBillYear(),
                        responseData.get(i).getBookNo(),
                        responseData.get(i).getCeilingUnitKVAH(),
                        responseData.get(i).getCeilingUnitKWH(),
                        responseData.get(i).getCity(),
                        responseData.get(i).getCompensationAmount(),
                        responseData.get(i).getConsumptionDeposit(),
                        responseData.get(i).getContractDemand(),
                        responseData.get(i).getCumActualUnits(),
                        responseData.get(i).getCumBilledUnits(),
                        responseData.get(i).getCurrentSolarCapacity(),
                        responseData.get(i).getCurrentSurcharge(),
                        responseData.get(i).getDTRNo(),
                        responseData.get(i).getDisconectionReadingKWH(),
                        responseData.get(i).getDisconnectionDate(),
                        responseData.get(i).getDisconnectionReadingKVA(),
                        responseData.get(i).getDisconnectionReadingKVAH(),
                        responseData.get(i).getDisputedArrear(),
                        responseData.get(i).getDisputedSurcharge(),
                        responseData.get(i).getDivisionName(),
                        responseData.get(i).getDownloadableType(),
                        responseData.get(i).getFatherName(),
                        responseData.get(i).getFeederNo(),
                        responseData.get(i).getGroupCode(),
                        responseData.get(i).getInterestonACD(),
                        responseData.get(i).isDownloadable(),
                        responseData.get(i).isEDExempted(),
                        responseData.get(i).isMeterInsidePremises(),
                        responseData.get(i).isPrepaid(),
                        responseData.get(i).isProbeInstalled(),
                        responseData.get(i).getLoadChangeDate(),
                        responseData.get(i).getLoadUnit(),
                        responseData.get(i).getMCGAdjustmentAmount(),
                        responseData.get(i).getMISCELLANIOUSSURCHARGE(),
                        responseData.get(i).getMake(),
                        responseData.get(i).getMeterChangeDate(),
                        responseData.get(i).getMeterDigits(),
                        responseData.get(i).getMeterMultiplier(),
                        responseData.get(i).getMeterNo(),
                        responseData.get(i).getMeterType(),
                        responseData.get(i).getMobileNo(),
                        responseData.get(i).getName(),
                        responseData.get(i).getOTHERCHG(),
                        responseData.get(i).getOfficeCode(),
                        responseData.get(i).getOldMeterConsumption(),
                        responseData.get(i).getOverallMultiplyingFactor(),
                        responseData.get(i).getPhaseCode(),
                        responseData.get(i).getPhoneNo(),
                        responseData.get(i).getPoleNo(),
                        responseData.get(i).getPreviousBalance(),
                        responseData.get(i).getPreviousBillBasis(),
                        responseData.get(i).getPreviousBillDate(),
                        responseData.get(i).getPreviousConsumerStatus(),
                        responseData.get(i).getPreviousDisconnectionDate(),
                        responseData.get(i).getPreviousDueDate(),
                        responseData.get(i).getPreviousLoad(),
                        responseData.get(i).getPreviousMeterStatus(),
                        responseData.get(i).getPreviousReadingDate(),
                        responseData.get(i).getPreviousReadingKVAH(),
                        responseData.get(i).getPreviousReadingKWH(),
                        responseData.get(i).getPreviousReceiptAmount(),
                        responseData.get(i).getPreviousReceiptDate(),
                        responseData.get(i).getPreviousSolarCapacity(),
                        responseData.get(i).getPreviousSubTariffCode(),
                        responseData.get(i).getPreviousTariffCode(),
                        responseData.get(i).getProvisionalAEC(),
                        responseData.get(i).getProvisionalCount(),
                        responseData.get(i).getProvisionalEC(),
                        responseData.get(i).getProvisionalED(),
                        responseData.get(i).getProvisionalFC(),
                        responseData.get(i).getProvisionalFSA(),
                        responseData.get(i).getProvisionalGC(),
                        responseData.get(i).getRetrospectiveAdjustmentAmount(),
                        responseData.get(i).getSCDate(),
                        // stored service connection number is the book number followed by the SC number
                        responseData.get(i).getBookNo() + responseData.get(i).getSCNo(),
                        responseData.get(i).getSanctionedLoad(),
                        responseData.get(i).getSaubhagyaArrear(),
                        responseData.get(i).getSaubhagyaCharge(),
                        responseData.get(i).getSaubhagyaCount(),
                        responseData.get(i).getSolarCapacityChangeDate(),
                        responseData.get(i).getSubDivisionName(),
                        responseData.get(i).getSubTariffCode(),
                        responseData.get(i).getTariffChangeDate(),
                        responseData.get(i).getTariffChangeReadingKVAH(),
                        responseData.get(i).getTariffChangeReadingKWH(),
                        responseData.get(i).getTariffCode(),
                        responseData.get(i).getTownCode(),
                        responseData.get(i).getVoltageLevel(),
                        Constants.billingStatus_unBilled,
                        date.toString(),
                        "",
                        responseData.get(i).getDmdVoilationFlag(),
                        responseData.get(i).getAsdInstallment(),
                        responseData.get(i).getSubsid_Flag(),
                        responseData.get(i).getSubsid_Arrear(),
                        downloadedEntities[0].officeID,
                        "Y"
                    );
                    // Rows are inserted one at a time with no batching, so a failure part-way
                    // through leaves the earlier rows in the database.
                    userDao.insertIfNotBilled(user)
                }

                // This status is written only after every row has been inserted. An empty list
                // still counts as a success and still updates the date and status.
                SecurePreferences.putStringShared("DownloadStatus", "Success")
                val userDao: Bill_DAO = RoomDB.myroomDb(requireActivity()).userDao()
                // The date and status update is keyed by the first downloaded entity's bookNo,
                // groupCode and officeID only. It throws if downloadedEntities is empty, which
                // ends in the failure path.
                userDao.updateDateAndStatus(
                    date.toString(),
                    downloadedEntities[0].bookNo,
                    downloadedEntities[0].groupCode,
                    downloadedEntities[0].officeID
                )
           // This function suspends and may run off the main thread, so the UI callbacks are moved
           // to the main dispatcher.
           withContext(Dispatchers.Main) {
                retryConsumerRefresh(this@storeConsumerData)
            }
        } catch (e: Exception) {
            // Any exception lands here: missing body, an empty downloadedEntities, or a DAO error.
            // Rows inserted before the failure stay stored. If the throw comes after the status
            // write, "Success" is already set.
            withContext(Dispatchers.Main){
                reportConsumerRefreshFailure()
            }

        }

}
