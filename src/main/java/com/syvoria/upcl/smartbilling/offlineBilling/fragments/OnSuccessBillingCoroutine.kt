/*
 * Turns one successful offline bill calculation into two local database writes, then hands control
 * back to the billing screen. The calculated figures come from an OfflineBillingResponse and from
 * several Ref holders, whose element values are read only when the block runs, so whatever the
 * caller last assigned to them is what gets stored. Consumer master data comes from the first
 * record in the fragment's downloadedEntities list. Callers invoke the object as a suspend
 * function. The row is built and written on the caller's dispatcher, and only the onSaved callback
 * moves to the main thread.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.offlineBilling.model.offlinebillingResponse.OfflineBillingResponse
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.utility.CommonUtils
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.RoomDB
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the generated offline bill for upload, marks the consumer as billed
 * and then runs [onSaved] on the main thread.
 */
class OnSuccessBillingCoroutine(
    private val fragment: OfflineBillingFragmentNew,
    private val offlineBillingResponse: OfflineBillingResponse,
    private val billedDate: Ref.ObjectRef<String>,
    private val billYearForBillNumber: Ref.ObjectRef<String>,
    private val currentLPS: Ref.ObjectRef<String>,
    private val netPayableAmount: Ref.LongRef,
    private val roundAmountCF: Ref.ObjectRef<String>,
    private val firstAmount: Ref.DoubleRef,
    private val powerfactor: String,
    private val finalSecondAmt: Ref.ObjectRef<String>,
    private val finalThirdAmt: Ref.ObjectRef<String>,
    private val ecRate: Ref.ObjectRef<String>,
    private val probeBilling: String,
    private val netPayableAmountPrint: Ref.ObjectRef<String>,
    private val gouSubsidy: Ref.DoubleRef,
    private val mrOfficeId: String,
    private val currentMonth: String,
    private val billMonthYear: String,
    private val offlineCurrentPF: String,
    private val onSaved: suspend (OfflineBillingFragmentNew) -> Unit
) {
    /**
     * Receives the same fragment object that invoke passes in. Master data is read through entity,
     * while the context, lastBillDate, latitude and longitude are read through the fragment field.
     * Any null field behind a !! throws NullPointerException. Any numeric string that
     * Double.parseDouble cannot parse throws NumberFormatException. An empty downloadedEntities
     * list throws on index 0. Each of these happens while the row is being built, before anything
     * is inserted.
     */
    private suspend fun onSuccessBlock(entity: OfflineBillingFragmentNew) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while the billing screen is still attached.
        val roomDbUser = RoomDB.myroomDb(fragment.requireContext()).userDao()
        // Arguments bind by position, so inserting, removing or reordering one value shifts every
        // later value into a different entity field. Numeric response strings are normalised with
        // String.format("%.2f", ...), for example "123.456" becomes "123.46" and a
        // netPayableAmount of 1250 becomes "1250.00". The bill number is "U" + accountNo +
        // billYearForBillNumber, so accountNo "1001" with element "24" gives "U100124". The
        // office, group and SC numbers are concatenated with no separator. contractDemand and
        // sanctionedLoad get "KW" appended. DUEDATE keeps only the text before its first space
        // before it is date-formatted. Several positions receive fixed literals such as "0.0",
        // "0", "" and "BillGenerated" rather than computed values.
        val conDetailsUploadData = UploadConDetailEntity(
            entity.downloadedEntities[0].adlecchg!!,
            entity.downloadedEntities[0].adledchg!!,
            entity.downloadedEntities[0].arrearadl!!,
            entity.downloadedEntities[0].arrearcc!!,
            entity.downloadedEntities[0].arreared!!,
            entity.downloadedEntities[0].accountNo!!,
            offlineBillingResponse.ACTUALCONSUMPTIONKVAH!!,
            offlineBillingResponse.ACTUALCONSUMPTIONKWH!!,
            entity.downloadedEntities[0].previousBalance!!,
            entity.downloadedEntities[0].arrearSurcharge!!,
            offlineBillingResponse.BILLBASIS!!,
            billedDate.element.toString(),
            ("U"+ entity.downloadedEntities[0].accountNo + billYearForBillNumber.element),
            currentMonth,
            offlineBillingResponse.BILLPERIOD!!,
            billMonthYear,
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.BILLEDCONSUMPTIONKVAH!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.BILLEDCONSUMPTIONKWH!!)),
            entity.downloadedEntities[0].bookNo!!,
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.BILLEDCONSUMPTIONKWH!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.BILLEDCONSUMPTIONKWH!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.ADDITIONALEC!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.CURRENTBILL!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.CURRENTELS!!)),
            currentLPS.element,
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.CURRENTEC!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.CURRENTED!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.CURRENTFC!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.CURRENTFSA!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.CURRENTGC!!)),
            "0.0",
            offlineBillingResponse.CURRENTMDI!!,
            offlineBillingResponse.CURRENTMETERSTATUS!!,
            powerfactor,
            offlineCurrentPF,
            CommonUtils.INSTANCE.billPrintDateFormat(offlineBillingResponse.CURRENTREADINGDATE!!),
            offlineBillingResponse.CURRENTREADINGKVAH!!,
            offlineBillingResponse.CURRENTREADINGKWH!!,
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.CURRENTSR!!)),
            "0.0",
            CommonUtils.INSTANCE.billPrintDateFormat(offlineBillingResponse.DISCONNECTIONDATE!!),
            CommonUtils.INSTANCE.billPrintDateFormat(offlineBillingResponse.DUEDATE!!.split(" ")[0]),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.CURRENTELS!!)),
            String.format("%.2f", netPayableAmount.element.toDouble()),
            String.format("%.2f", netPayableAmount.element.toDouble()),
            entity.downloadedEntities[0].interestonACD!!,
            entity.downloadedEntities[0].loadUnit!!,
            entity.downloadedEntities[0].mcgAdjustmentAmount!!,
            "0",
            "0",
            entity.downloadedEntities[0].miscellanioussurcharge!!,
            "",
            String.format("%.2f", netPayableAmount.element.toDouble()),
            entity.downloadedEntities[0].otherchg!!,
            entity.downloadedEntities[0].provisionalAEC!!,
            entity.downloadedEntities[0].provisionalEC!!,
            entity.downloadedEntities[0].provisionalED!!,
            entity.downloadedEntities[0].provisionalFC!!,
            entity.downloadedEntities[0].provisionalFSA!!,
            entity.downloadedEntities[0].provisionalGC!!,
            "BillGenerated",
            roundAmountCF.element.toString(),
            entity.downloadedEntities[0].officeCode!! + entity.downloadedEntities[0].groupCode!! + entity.downloadedEntities[0].SCNo!!,
            entity.downloadedEntities[0].saubhagyaArrear!!,
            entity.downloadedEntities[0].saubhagyaCharge!!,
            entity.downloadedEntities[0].saubhagyaCount!!,
            "1",
            Constants.billingStatus_billed,
            entity.downloadedEntities[0].officeCode!!,
            entity.downloadedEntities[0].groupCode!!,
            fragment.lastBillDate,
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.BILLEDCONSUMPTIONKWH!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.BILLEDCONSUMPTIONKVAH!!)),
            entity.downloadedEntities[0].tariffCode!!,
            entity.downloadedEntities[0].compensationAmount!!,
            entity.downloadedEntities[0].name!!,
            entity.downloadedEntities[0].divisionName!!,
            String.format("%.2f", firstAmount.element),
            CommonUtils.INSTANCE.billPrintDateFormat(offlineBillingResponse.FIRSTDATE!!),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.CURRENTFSA!!)),
            entity.downloadedEntities[0].groupCode!!,
            entity.downloadedEntities[0].interestonACD!!,
            entity.downloadedEntities[0].previousReceiptAmount!!,
            CommonUtils.INSTANCE.lastPaymentDate(entity.downloadedEntities[0].previousReceiptDate!!),
            offlineCurrentPF,
            entity.downloadedEntities[0].meterNo!!,
            entity.downloadedEntities[0].meterMultiplier!!,
            String.format("%.2f", java.lang.Double.parseDouble(powerfactor)),
            CommonUtils.INSTANCE.preDateFormatToPrint(entity.downloadedEntities[0].previousReadingDate!!),
            entity.downloadedEntities[0].previousReadingKVAH!!,
            entity.downloadedEntities[0].previousReadingKWH!!,
            "0.0",
            finalSecondAmt.element,
            CommonUtils.INSTANCE.billPrintDateFormat(offlineBillingResponse.SECONDDATE!!),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.CURRENTSR!!)),
            entity.downloadedEntities[0].subTariffCode!!,
            finalThirdAmt.element,
            CommonUtils.INSTANCE.billPrintDateFormat(offlineBillingResponse.THIRDDATE!!),
            entity.downloadedEntities[0].subDivisionName!!,
            entity.downloadedEntities[0].contractDemand!!+"KW",
            ecRate.element.trim(),
            entity.downloadedEntities[0].sanctionedLoad!!+"KW",
            "${fragment.latitude}",
            "${fragment.longitude}",
            probeBilling.toString(),
            entity.downloadedEntities[0].acdDepositable!!,
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.FPPR!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.FPPS!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.VOLTAGESUPPLYREBATE!!)),
            String.format("%.2f", java.lang.Double.parseDouble(netPayableAmountPrint.element)),
            entity.downloadedEntities[0].asdInstallment.toString(),
            String.format("%.2f", gouSubsidy.element),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.SUBEC!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.SUBED!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.SUBFC!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.SUBFPPR!!)),
            String.format("%.2f", java.lang.Double.parseDouble(offlineBillingResponse.SUBFPPS!!)),
            "0.0",
            0,
            mrOfficeId.toString()
        )
        // The insert runs before the billed-status update. An exception here therefore leaves the
        // consumer unmarked. The insert's return value is turned into a string and then discarded.
        roomDbUser.insertConDataUpload(conDetailsUploadData).toString()
        // Marks the consumer with the same billedDate stored in the upload row, matched by
        // AccountNo from the first downloaded record, with the net payable as its total.
        roomDbUser.updateBilledData(entity.downloadedEntities[0].accountNo!!, String.format("%.2f", netPayableAmount.element.toDouble()), billedDate.element.toString())

    }
    /**
     * Being an operator invoke, the object is called like a function, as coroutine(). Because it
     * is suspend, it can only be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke() {
        // Does all the database work on the caller's current dispatcher. If this throws, the
        // exception propagates out of invoke and onSaved is never reached.
        onSuccessBlock(fragment)
        // withContext switches to the main dispatcher and suspends until the block finishes.
        // invoke therefore returns only after onSaved has completed.
        withContext(Dispatchers.Main) {
            // The callback gets the fragment so it can update the screen after both writes have
            // succeeded.
            onSaved(fragment)
        }
    }
}
