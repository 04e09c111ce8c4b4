/*
 * Stores a downloaded list of consumer records in the local Room database. The extension runs on
 * the download fragment and reads each record from the Retrofit response. It copies that record's
 * fields into one DownloadConDataEntity and inserts it through the DAO, one record at a time.
 * After the loop it hides the loading dialog and tells the user the download succeeded. It is a
 * suspend function, so it must be called from a coroutine.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.DownloadConDataModel
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.RoomDB
import retrofit2.Response

/**
 * The response and its body must both be non-null, since the !! operators throw otherwise.
 * currentDate is stored as given, with no parsing or format check. The fragment must be attached,
 * because requireContext() is used both for the database and for the alert.
 */
suspend fun DownloadConsumerDataFragment.saveConsumerData(response: Response<DownloadConDataModel>?,currentDate: String){

    // The loop indexes from 0 to size-1. With an empty body it is skipped, yet the loading dialog
    // is still hidden and the success alert still appears. body() is read again for every field
    // below, but Retrofit returns the same parsed object each time.
    for(i in 0 until response!!.body()!!.size){
        // The DAO is fetched again for every record, from RoomDB.myroomDb with the fragment's
        // context.
        val dao= RoomDB.myroomDb(requireContext()).userDao()
        // The arguments are mostly positional, so their order must match the entity's constructor
        // exactly; a swapped pair of same-typed fields would still compile and store values in the
        // wrong columns. The SC number slot gets BookNo + SCNo, and if both are strings this joins
        // them, so book "0123" and SC "45" store "012345". billFlag starts every row as unbilled
        // and currentDate stamps the download. oldSolarCapacity and the last field are blank, and
        // officeId is passed through unchanged.
        dao.insertConDataDownload(
            DownloadConDataEntity(
                response.body()!![i].ACDDepositable,
                response.body()!![i].ADLECCHG,
                response.body()!![i].ADLEDCHG,
                response.body()!![i].ARREARADL,
                response.body()!![i].ARREARCC,
                response.body()!![i].ARREARED,
                response.body()!![i].AadharNo,
                response.body()!![i].AccountNo,
                response.body()!![i].Address1,
                response.body()!![i].Address2,
                response.body()!![i].Address3,
                response.body()!![i].Address4,
                response.body()!![i].ArrearAmount,
                response.body()!![i].ArrearSurcharge,
                response.body()!![i].AssessedAmount,
                response.body()!![i].Avg12MonthsKVAH,
                response.body()!![i].Avg12MonthsKWH,
                response.body()!![i].Avg3MonthsKVAH,
                response.body()!![i].Avg3MonthsKWH,
                response.body()!![i].BillMonth,
                response.body()!![i].BillYear,
                response.body()!![i].BookNo,
                response.body()!![i].CeilingUnitKVAH,
                response.body()!![i].CeilingUnitKWH,
                response.body()!![i].City,
                response.body()!![i].CompensationAmount,
                response.body()!![i].ConsumptionDeposit,
                response.body()!![i].ContractDemand,
                response.body()!![i].CumActualUnits,
                response.body()!![i].CumBilledUnits,
                response.body()!![i].CurrentSolarCapacity,
                response.body()!![i].CurrentSurcharge,
                response.body()!![i].DTRNo,
                response.body()!![i].DisconectionReadingKWH,
                response.body()!![i].DisconnectionDate,
                response.body()!![i].DisconnectionReadingKVA,
                response.body()!![i].DisconnectionReadingKVAH,
                response.body()!![i].DisputedArrear,
                response.body()!![i].DisputedSurcharge,
                response.body()!![i].DivisionName,
                response.body()!![i].DownloadableType,
                response.body()!![i].FatherName,
                response.body()!![i].FeederNo,
                response.body()!![i].GroupCode,
                response.body()!![i].InterestonACD,
                response.body()!![i].isDownloadable,
                response.body()!![i].isEDExempted,
                response.body()!![i].isMeterInsidePremises,
                response.body()!![i].isPrepaid,
                response.body()!![i].isProbeInstalled,
                response.body()!![i].LoadChangeDate,
                response.body()!![i].LoadUnit,
                response.body()!![i].MCGAdjustmentAmount,
                response.body()!![i].MISCELLANIOUSSURCHARGE,
                response.body()!![i].Make,
                response.body()!![i].MeterChangeDate,
                response.body()!![i].MeterDigits,
                response.body()!![i].MeterMultiplier,
                response.body()!![i].MeterNo,
                response.body()!![i].MeterType,
                response.body()!![i].MobileNo,
                response.body()!![i].Name,
                response.body()!![i].OTHERCHG,
                response.body()!![i].OfficeCode,
                response.body()!![i].OldMeterConsumption,
                response.body()!![i].OverallMultiplyingFactor,
                response.body()!![i].PhaseCode,
                response.body()!![i].PhoneNo,
                response.body()!![i].PoleNo,
                response.body()!![i].PreviousBalance,
                response.body()!![i].PreviousBillBasis,
                response.body()!![i].PreviousBillDate,
                response.body()!![i].PreviousConsumerStatus,
                response.body()!![i].PreviousDisconnectionDate,
                response.body()!![i].PreviousDueDate,
                response.body()!![i].PreviousLoad,
                response.body()!![i].PreviousMeterStatus,
                response.body()!![i].PreviousReadingDate,
                response.body()!![i].PreviousReadingKVAH,
                response.body()!![i].PreviousReadingKWH,
                response.body()!![i].PreviousReceiptAmount,
                response.body()!![i].PreviousReceiptDate,
                response.body()!![i].PreviousSolarCapacity,
                response.body()!![i].PreviousSubTariffCode,
                response.body()!![i].PreviousTariffCode,
                response.body()!![i].ProvisionalAEC,
                response.body()!![i].ProvisionalCount,
                response.body()!![i].ProvisionalEC,
                response.body()!![i].ProvisionalED,
                response.body()!![i].ProvisionalFC,
                response.body()!![i].ProvisionalFSA,
                response.body()!![i].ProvisionalGC,
                response.body()!![i].RetrospectiveAdjustmentAmount,
                response.body()!![i].SCDate,
                response.body()!![i].BookNo+response.body()!![i].SCNo,
                response.body()!![i].SanctionedLoad,
                response.body()!![i].SaubhagyaArrear,
                response.body()!![i].SaubhagyaCharge,
                response.body()!![i].SaubhagyaCount,
                response.body()!![i].SolarCapacityChangeDate,
                response.body()!![i].SubDivisionName,
                response.body()!![i].SubTariffCode,
                response.body()!![i].TariffChangeDate,
                response.body()!![i].TariffChangeReadingKVAH,
                response.body()!![i].TariffChangeReadingKWH,
                response.body()!![i].TariffCode,
                response.body()!![i].TownCode,
                response.body()!![i].VoltageLevel,
                billFlag=Constants.billingStatus_unBilled,
                currentDate.toString(),
                oldSolarCapacity = "",
                response.body()!![i].DmdVoilationFlag,
                response.body()!![i].asdInstallment,
                response.body()!![i].Subsid_Flag,
                response.body()!![i].Subsid_Arrear,
                officeId,
                ""
            )
        )
    }
    // This is reached only after every insert has returned. An exception from any insert leaves
    // the function before this line, so the dialog stays up, and this code does not remove rows
    // that earlier calls already inserted.
    ProgressDialog.hideLoading()
    // Both calls touch the UI, so the coroutine must be running on the main thread when it gets
    // here.
    Alerts.showAlertMessage("Downloaded Successfully.!",requireContext())
}
