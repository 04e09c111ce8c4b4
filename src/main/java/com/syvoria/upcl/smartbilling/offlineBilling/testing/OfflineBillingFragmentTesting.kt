package com.syvoria.upcl.smartbilling.offlineBilling.testing

import com.syvoria.upcl.smartbilling.offlineBilling.model.offlinebillingResponse.OfflineBillingResponse
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.utility.CommonUtils
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.RoomDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OfflineBillingFragmentTesting {

    /**
     * Reads consumerDataList[0] throughout, so the list must be non-empty or an
     * IndexOutOfBoundsException is thrown. binding!! throws if the view binding has already been
     * cleared. Three writes happen in a fixed order: consumer update, upload row insert, billed
     * status. After that the print step runs.
     */
    private suspend fun saveBill(
        billedDate: String,
        offlineBillingResponse: OfflineBillingResponse,
        billYearForBillNumber: String,
        currentLPS: String,
        netPayable_amount: Long,
        roundAmountCF: String,
        firstAmount: Double,
        powerfactor: String,
        final_second_amt: String,
        final_third_amt: String,
        ec_rate_: String,
        probeBilling: String,
        netPayableAmountPrint: String,
        gouSubsidy: Double,
        currentMonth: String,
        billMonthYear: String,
        offlineCurrentPF: String,
        mrOfficeId: String,
    ) {
        // This runs first and is not wrapped in a transaction with the writes below, so if a later
        // step throws, this consumer update stays in place with no matching upload row. The load
        // text is passed twice and the previous reading date is passed twice, filling two
        // parameters each.
        RoomDB.myroomDb(context = requireContext()).userDao()
            .updateConData(
                consumerDataList[0].accountNo,
                billedDate,
                getSupplyTypeView().text.toString(),
                "",
                getLoadView().text.toString(),
                getLoadView().text.toString(),
                "",
                binding!!.previousReadingKwh.text.toString(),
                binding!!.previousReadingKvah.text.toString(),
                binding!!.previousReadingDate.text.toString(),
                binding!!.previousReadingDate.text.toString(),
            )

        val insertNo = RoomDB.myroomDb(context = requireContext()).userDao()
            .insertConDataUpload(
                UploadConDetailEntity(
                    consumerDataList[0].ADLECCHG,
                    consumerDataList[0].ADLEDCHG,
                    consumerDataList[0].ARREARADL,
                    consumerDataList[0].ARREARCC,
                    consumerDataList[0].ARREARED,
                    consumerDataList[0].accountNo,
                    offlineBillingResponse.ACTUALCONSUMPTIONKVAH,
                    offlineBillingResponse.ACTUALCONSUMPTIONKWH,
                    consumerDataList[0].previousBalance,
                    consumerDataList[0].arrearSurcharge,
                    offlineBillingResponse.BILLBASIS,
                    billedDate,
                    "U${consumerDataList[0].accountNo}$billYearForBillNumber",
                    currentMonth,
                    offlineBillingResponse.BILLPERIOD,
                    billMonthYear,
                    String.format("%.2f", offlineBillingResponse.BILLEDCONSUMPTIONKVAH.toDouble()),
                    String.format("%.2f", offlineBillingResponse.BILLEDCONSUMPTIONKWH.toDouble()),
                    consumerDataList[0].bookNo,
                    String.format("%.2f", offlineBillingResponse.BILLEDCONSUMPTIONKWH.toDouble()),
                    String.format("%.2f", offlineBillingResponse.BILLEDCONSUMPTIONKWH.toDouble()),
                    String.format("%.2f", offlineBillingResponse.ADDITIONALEC.toDouble()),
                    String.format("%.2f", offlineBillingResponse.CURRENTBILL.toDouble()),
                    String.format("%.2f", offlineBillingResponse.CURRENTELS.toDouble()),
                    currentLPS,
                    String.format("%.2f", offlineBillingResponse.CURRENTEC.toDouble()),
                    String.format("%.2f", offlineBillingResponse.CURRENTED.toDouble()),
                    String.format("%.2f", offlineBillingResponse.CURRENTFC.toDouble()),
                    String.format("%.2f", offlineBillingResponse.CURRENTFSA.toDouble()),
                    String.format("%.2f", offlineBillingResponse.CURRENTGC.toDouble()),
                    "0.0",
                    binding!!.currentMaxDemand.text.toString(),
                    offlineBillingResponse.CURRENTMETERSTATUS,
                    powerfactor,
                    offlineCurrentPF,
                    CommonUtils.billPrintDateFormat(offlineBillingResponse.CURRENTREADINGDATE),
                    offlineBillingResponse.CURRENTREADINGKVAH,
                    offlineBillingResponse.CURRENTREADINGKWH,
                    String.format("%.2f", offlineBillingResponse.CURRENTSR.toDouble()),
                    "0.0",
                    CommonUtils.billPrintDateFormat(offlineBillingResponse.DISCONNECTIONDATE),
                    CommonUtils.billPrintDateFormat(offlineBillingResponse.DUEDATE.split(" ")[0]),
                    String.format("%.2f", offlineBillingResponse.CURRENTELS.toDouble()),
                    String.format("%.2f", netPayable_amount.toDouble()),
                    String.format("%.2f", netPayable_amount.toDouble()),
                    consumerDataList[0].interestonACD,
                    consumerDataList[0].loadUnit,
                    consumerDataList[0].MCGAdjustmentAmount,
                    "0",
                    "0",
                    consumerDataList[0].MISCELLANIOUSSURCHARGE,
                    "",
                    String.format("%.2f", netPayable_amount.toDouble()),
                    consumerDataList[0].OTHERCHG,
                    consumerDataList[0].provisionalAEC,
                    consumerDataList[0].provisionalEC,
                    consumerDataList[0].provisionalED,
                    consumerDataList[0].provisionalFC,
                    consumerDataList[0].provisionalFSA,
                    consumerDataList[0].provisionalGC,
                    "BillGenerated",
                    roundAmountCF.toString(),
                    consumerDataList[0].officeCode + consumerDataList[0].groupCode + consumerDataList[0].SCNo,
                    consumerDataList[0].saubhagyaArrear,
                    consumerDataList[0].saubhagyaCharge,
                    consumerDataList[0].saubhagyaCount,
                    "1",
                    Constants.billingStatus_billed,
                    consumerDataList[0].officeCode,
                    consumerDataList[0].groupCode,
                    billingType,
                    String.format("%.2f", offlineBillingResponse.BILLEDCONSUMPTIONKWH.toDouble()),
                    String.format("%.2f", offlineBillingResponse.BILLEDCONSUMPTIONKVAH.toDouble()),
                    consumerDataList[0].tariffCode,
                    consumerDataList[0].compensationAmount,
                    consumerDataList[0].name,
                    consumerDataList[0].divisionName,
                    String.format("%.2f", firstAmount),
                    CommonUtils.billPrintDateFormat(offlineBillingResponse.FIRSTDATE),
                    String.format("%.2f", offlineBillingResponse.CURRENTFSA.toDouble()),
                    consumerDataList[0].groupCode,
                    consumerDataList[0].interestonACD,
                    consumerDataList[0].previousReceiptAmount,
                    CommonUtils.lastPaymentDate(consumerDataList[0].previousReceiptDate),
                    String.format("%.2f", offlineBillingResponse.CURRENTPF.toDouble()),
                    consumerDataList[0].meterNo,
                    consumerDataList[0].meterMultiplier,
                    String.format("%.2f", powerfactor.toDouble()),
                    CommonUtils.preDateFormatToPrint(binding!!.previousReadingDate.text.toString()),
                    binding!!.previousReadingKvah.text.toString(),
                    binding!!.previousReadingKwh.text.toString(),
                    "0.0",
                    final_second_amt,
                    CommonUtils.billPrintDateFormat(offlineBillingResponse.SECONDDATE),
                    String.format("%.2f", offlineBillingResponse.CURRENTSR.toDouble()),
                    getSupplyTypeView().text.toString(),
                    final_third_amt,
                    CommonUtils.billPrintDateFormat(offlineBillingResponse.THIRDDATE),
                    consumerDataList[0].subDivisionName,
                    getLoadView().text.toString() + "KW",
                    ec_rate_.trim().toString(),
                    getLoadView().text.toString() + "KW",
                    latitude.toString(),
                    longitude.toString(),
                    probeBilling.toString(),
                    consumerDataList[0].ACDDepositable,
                    String.format("%.2f", offlineBillingResponse.FPPR.toDouble()),
                    String.format("%.2f", offlineBillingResponse.FPPS.toDouble()),
                    String.format("%.2f", offlineBillingResponse.VOLTAGESUPPLYREBATE.toDouble()),
                    String.format("%.2f", netPayableAmountPrint.toDouble()),
                    consumerDataList[0].asdInstallment.toString(),
                    String.format("%.2f", gouSubsidy),
                    String.format("%.2f", offlineBillingResponse.SUBEC.toDouble()),
                    String.format("%.2f", offlineBillingResponse.SUBED.toDouble()),
                    String.format("%.2f", offlineBillingResponse.SUBFC.toDouble()),
                    String.format("%.2f", offlineBillingResponse.SUBFPPR.toDouble()),
                    String.format("%.2f", offlineBillingResponse.SUBFPPS.toDouble()),
                    "0.0",0,mrOfficeId
                )
            ).toString()


        // This comes after the insert, so a consumer is only marked with
        // Constants.billingStatus_billed once the upload row has been written. It uses the same
        // billedDate as the two earlier writes, keeping all three records in agreement.
        RoomDB.myroomDb(context = requireContext()).userDao()
            .updateBilledData(
                billedDate.toString(),
                Constants.billingStatus_billed,
                consumerDataList[0].accountNo
            )

        // back on the main thread once the bill is stored
        withContext(Dispatchers.Main) {
            // updateBillPrint is switched onto the main dispatcher, and it is only reached after
            // all three database writes have returned without throwing.
            updateBillPrint()
        }

    }


}
