/*
 * Looks up a downloaded consumer in the local Room database by account, meter or service number,
 * then runs a chain of checks on the first match before opening the billing panel. Each failed
 * check hides the loader, shows an alert and returns, so the order of the checks decides which
 * message the user sees. When every check passes, the user either gets a bill-already-generated
 * notice or a reprint dialog, or the panel views and the fragment's billing fields are filled from
 * the entity. The search result replaces downloadedEntities, which refreshConsumerDataCoroutine
 * and saveImageToDB also read at index 0.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.content.Context
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity
import com.syvoria.upcl.smartbilling.utility.RoomDB
import android.app.AlertDialog
import android.view.View
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.CommonUtils
import com.syvoria.upcl.smartbilling.utility.Validator
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 /**
  * sType is matched without regard to case. "accNo" and "mtrNo" pick their own queries, and any
  * other value, including an empty string, searches by service number.
  */
 suspend fun loadConsumerDetails(sType: String, ctx : Context, accMtrScNo : String): List<DownloadConDataEntity> =
     if (sType.equals("accNo", ignoreCase = true)) {
        val myDao = RoomDB.myroomDb(ctx).userDao()
        myDao.getConDetailByAccNo(accMtrScNo)
    } else if (sType.equals("mtrNo", ignoreCase = true)) {
        val myDao = RoomDB.myroomDb(ctx).userDao()
        myDao.getConDetailByMtrNo(accMtrScNo)
    } else {
        val myDao = RoomDB.myroomDb(ctx).userDao()
        myDao.getConDetailByScNo(accMtrScNo)
    }

/**
 * Searches for consumer details and prepares the offline billing screen for the found consumer.
 *
 * @param sType Search type used to look up the consumer.
 * @param ctx Context for handling alerts and contextual operations.
 * @param accMtrScNo Account number, meter number, or service number.
 */
suspend fun OfflineBillingFragmentNew.searchConsumerDetail(
    sType: String,
    ctx: Context,
    accMtrScNo: String
) {
    // The check runs before any database work, so a detached fragment starts no query.
    if (!isActiveFragment()) return
    // 1. Load consumer details from local storage
    val result = withContext(Dispatchers.IO) {
        // The query runs on the IO dispatcher. The fragment may detach, or its view may be
        // destroyed, while this is suspended, so both are checked again after it resumes.
        loadConsumerDetails(sType, ctx, accMtrScNo)
    }
    if (!isActiveFragment() || binding == null) {
        Alerts.hideLoading()
        return
    }
    // The search result replaces the whole list, so a failed search leaves downloadedEntities
    // empty rather than holding the previous consumer.
    downloadedEntities = result.toMutableList()
    result.toString()

    // 2. Handle no results from local DB
    if (downloadedEntities.isEmpty()) {
        // With no match, the user sees detail_not_found and the panel stays as it was.
        Alerts.hideLoading()
        Alerts.showAlertMessage(
            getString(R.string.detail_not_found),
            ctx
        )
        return
    }
    if (downloadedEntities.size == 0) {
        Alerts.hideLoading()
        Alerts.showAlertMessage(getString(R.string.detail_not_found), ctx)
        return
    }
    // 3. Handle outdated billing month
    val currentMonth = Calendar.getInstance()
        .get(Calendar.MONTH) + 1
    // Calendar.MONTH counts from zero, hence the +1. The result is compared as an unpadded string,
    // so in March 3 matches a billMonth of "3" but not "03".
    val isBillingPeriodCorrect = currentMonth.toString() ==
            downloadedEntities[0].billMonth

    if (!isBillingPeriodCorrect) {
        Alerts.hideLoading()
        Alerts.showAlertMessage(getString(R.string.data_old), ctx)
        return
    }

    // 4. Validate timestamp against refresh requirement
    val today = SimpleDateFormat("dd-MM-yyyy")
        .format(Date())
    // A refresh is required only when all three hold: syncInDate is not today's dd-MM-yyyy string,
    // the consumer is not "Billed", and billUploadFlag is not "S". A billed consumer, or flag "S",
    // goes on even with an old sync date.
    val needsRefresh = today != downloadedEntities[0].syncInDate &&
            downloadedEntities[0].billingStatus != "Billed" &&
            billUploadFlag != "S"

    if (needsRefresh) {
        Alerts.hideLoading()
        getString(R.string.refresh_data)
        // The search stops here, and the OK button passes control to OfflineDialogClickListener.
        AlertDialog.Builder(activity)
            .setMessage("Please Refresh Book No: ${downloadedEntities[0].bookNo} ")
            .setCancelable(true)
            .setTitle("Alert..!!")
            .setPositiveButton("OK", OfflineDialogClickListener(this, 0))
            .show()
        return
    }

    // 5. Set billing-related metadata from DB entity
    billingPeriod = downloadedEntities[0].previousReadingDate
    billReadingType = downloadedEntities[0].billedDate
    // Offline billing needs previous meter status and bill basis both "MU", previous consumer
    // status "L", and an empty meterChangeDate, all compared without regard to case. Any other
    // combination sends the user to online billing.
    val isValidPreviousStatus = (downloadedEntities[0].previousMeterStatus.equals("MU", true) &&
            downloadedEntities[0].previousBillBasis.equals("MU", true)) &&
            downloadedEntities[0].previousConsumerStatus.equals("L", true) &&
            downloadedEntities[0].meterChangeDate.equals("", true)

    if (!isValidPreviousStatus) {
        Alerts.hideLoading()
        Alerts.showAlertMessage(getString(R.string.generate_online_bill), ctx)
        return
    }
    // Reading date, supply type and DmdVoilationFlag validation
    val isOfflineBillAllowed = Validator.isWithinTwelveMonths(downloadedEntities[0].previousReadingDate) &&
            Validator.supplyTypeValidation(downloadedEntities[0].subTariffCode, downloadedEntities[0].previousReadingDate) &&
            Validator.dmdVoilationFlagValidate(downloadedEntities[0].dmdVoilationFlag, downloadedEntities[0].subTariffCode)
    if (!isOfflineBillAllowed) {
        Alerts.hideLoading()
        Alerts.showAlertMessage(getString(R.string.generate_online_bill), ctx)
        return
    }
    // Sanctioned load and contract demand must be equal as stored. Any difference blocks billing,
    // and the alert shows both values.
    if (downloadedEntities[0].sanctionedLoad != downloadedEntities[0].contractDemand) {
        Alerts.hideLoading()
        Alerts.showAlertMessage(
            "For this consumer you can not generate bill. Contracted Load: ${downloadedEntities[0].contractDemand} " +
                    "and Sanctioned Load: ${downloadedEntities[0].sanctionedLoad} not matched.",
            ctx
        )
        return
    }
    if (!CommonUtils.INSTANCE.prevReadingDateForNewCon(downloadedEntities[0].previousReadingDate)) {
        Alerts.hideLoading()
        Alerts.showAlertMessage(
            getString(R.string.generate_online_bill),
            ctx
        )
        return
    }

    val entity: DownloadConDataEntity = downloadedEntities[0]
    try {
        // billingPeriod is parsed with the same MM-dd-yyyy pattern as today's date. If it fails to
        // parse, the catch block below runs.
        val sdf: DateFormat = SimpleDateFormat("MM-dd-yyyy")
        val currentDate = sdf.format(Date())
        val date1: Date = sdf.parse(billingPeriod)
        val date2: Date = sdf.parse(currentDate)
        val differenceInMillis: Long = date2.time - date1.time
        // A day is 86,400,000 ms, and integer division truncates, so a gap of 15 days and 20 hours
        // counts as 15.
        val differenceInDays = (differenceInMillis / (1000 * 60 * 60 * 24)).toInt()
        Alerts.hideLoading()
        differenceInDays.toString()
        OfflineBillingFragmentNew.isDateInCurrentMonth(billReadingType).toString()
        // When the previous reading is at most 15 days old and there is no billed date, the user
        // only sees the bill-already-generated notice with billingPeriod, and the panel stays
        // hidden.
        if (differenceInDays <= 15 && billReadingType == "") {
            Alerts.showAlertMessage(
                "${getString(R.string.bill_already_generated)} $billingPeriod",
                requireContext()
            )
        } else {
            // A billed date that falls in the current month leads to the reprint dialog instead of
            // a new bill.
            if (billReadingType != "" && OfflineBillingFragmentNew.isDateInCurrentMonth(billReadingType)) {
                showReprintDialog(downloadedEntities[0].accountNo, billReadingType, downloadedEntities[0].dmdVoilationFlag)
            } else {
                // Only this branch shows the panel and its reset and confirm buttons.
                binding!!.panelLayout.visibility = View.VISIBLE
                binding!!.resetButton.visibility = View.VISIBLE
                binding!!.confirmButton.visibility = View.VISIBLE

                entity.previousMeterStatus.let {
                    // Father name and the three address lines are joined with commas, for example
                    // "F,A1,A2,A3", and shown in subtitleText.
                    lastBillDate = downloadedEntities[0].fatherName + "," +
                            downloadedEntities[0].address1 + "," +
                            downloadedEntities[0].address2 + "," +
                            downloadedEntities[0].address3
                    meterStatusType =
                        downloadedEntities[0].previousMeterStatus
                    kwhReading = downloadedEntities[0].previousReadingKWH
                    kvahReading = downloadedEntities[0].previousReadingKVAH
                    sectionCode = downloadedEntities[0].accountNo
                    // Office code, group code and SCNo are joined with no separator, for example
                    // "12"+"G"+"345" gives "12G345". The same string is shown in valueText.
                    groupCode1 = downloadedEntities[0].officeCode + downloadedEntities[0].groupCode + downloadedEntities[0].SCNo
                    binding!!.footerText.setText(
                        downloadedEntities[0].name
                    )
                    binding!!.subtitleText.setText(lastBillDate)
                    binding!!.panelSubtitle.setText(
                        downloadedEntities[0].subTariffCode
                    )
                    binding!!.panelTitle.setText(
                        downloadedEntities[0].contractDemand
                    )
                    binding!!.titleText.text =
                        downloadedEntities[0].accountNo
                    binding!!.hintText.text =
                        downloadedEntities[0].meterNo
                    binding!!.valueText.text =
                        downloadedEntities[0].officeCode + downloadedEntities[0].groupCode + downloadedEntities[0].SCNo
                    binding!!.summaryText.setText(
                        downloadedEntities[0].subDivisionName
                    )
                    // The dropdown is set up last, once meterStatusType holds the previous meter
                    // status.
                    setupMeterStatusDropdown(downloadedEntities[0], meterStatusType)
                }
            }
        }
    } catch (e: Exception) {
        // Any exception in the date or view steps hides both the loader and the panel, so the
        // screen never stays half-filled.
        Alerts.hideLoading()
        binding!!.panelLayout.visibility = View.GONE
        e.toString()
    }
}

// Active while attached to its activity; the search touches the views only then.
private fun OfflineBillingFragmentNew.isActiveFragment(): Boolean = isAdded && activity != null
