package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.b
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.offlineBilling.model.offlinebillingResponse.OfflineBillingResponse
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity
import com.syvoria.upcl.smartbilling.utility.Alerts
import app.ui.billprint.OfflineBillingBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OfflineBillingFragmentTesting : Fragment() {

    private var offline_binding: OfflineBillingBinding? = null
    private var prevReadingDate: String = ""
    private var offlineBilledDate: String = ""
    private lateinit var et_billDate: EditText
    private lateinit var btnGenrateBill: Button
    private lateinit var progressBar: ProgressBar
    private lateinit var main_ll: ScrollView // The main layout

    private var consumerDataList = listOf<DownloadConDataEntity>()

    var sectionCode: String? = null
    var subDivisionCode: String? = null
    private var accountNumber = ""
    private var kwhReading = ""
    private var kvahReading = ""
    private var statusCode: String = ""
    private var meterStatus = ""
    private var consumerAddress = ""

    private fun searchConsumerDetail(ctx: Context, sType: String, accMtrScNo: String) {
        lifecycleScope.launch {
            // Checked again after the IO fetch because the fragment can detach while it runs, and
            // requireContext() and view access would then fail.
            if (!isAdded) return@launch

            val list = withContext(Dispatchers.IO) {
                fetchConsumerDetails(
                    sType = sType, ctx = ctx, accMtrScNo = accMtrScNo
                )
            }

            if (!isAdded) {
                Alerts.hideLoading()
                return@launch
            }

            // A null binding means the view is gone, so only the loading indicator is cleared.
            offline_binding?.let { binding ->
                consumerDataList = list

                Log.d("BILLING_PROCESS", "searchConsumerDetail: ${consumerDataList.toString()}")
                if (consumerDataList.isNotEmpty()) {
                    if (consumerDataList.size != 0) {
                        val month = Calendar.getInstance()[Calendar.MONTH] + 1;
                        var dateFormat4 = SimpleDateFormat("dd-MM-yyyy")
                        var currMnth = dateFormat4.format(Date())
                        Log.d("BILLING_PROCESS", "searchConsumerDetail: $month")
                        Log.d("BILLING_PROCESS", "currMnth: $currMnth")

                        // Only the first matching record is shown when several are returned.
                        val consumerData = consumerDataList[0]
                        val billedDateOffline = offlineBilledDate
                        try {
                            prevReadingDate = consumerData.previousReadingDate
                            val sdf = SimpleDateFormat("MM-dd-yyyy")
                            val currentDateformat = sdf.format(Date())
                            // Both dates are parsed with the same MM-dd-yyyy pattern, so the
                            // difference counts whole days; e.g. 16 days after the previous
                            // reading gives dateDiff 16. A previousReadingDate in another format
                            // throws and hides the form in the catch below.
                            val diff = sdf.parse(currentDateformat).time - sdf.parse(prevReadingDate).time
                            val dateDiff = (diff / (1000 * 60 * 60 * 24)).toInt()
                            // This day count is only logged and does not affect the decision
                            // below.
                            val billDate =  if (billedDateOffline!="") {
                                val sdf_billed = SimpleDateFormat("dd-MM-yyy")
                                val currDate2 = sdf_billed.parse(sdf_billed.format(Date()))
                                val billDate2 = sdf_billed.parse(billedDateOffline)
                                val diff2 = currDate2.time - billDate2.time
                                val dateDiff2 = (diff2 / (1000 * 60 * 60 * 24)).toInt()
                                dateDiff2.toString()
                            } else {
                                ""
                            }
                            Log.d("BILLING_PROCESS", "DATE " + billDate)
                            Alerts.hideLoading()
                            // The form opens only when more than 15 days have passed since the
                            // previous reading, or when an offline billed date is already
                            // recorded; otherwise an alert names the previous reading date.
                            if (dateDiff > 15 || billedDateOffline != "") {

                                main_ll.visibility = View.VISIBLE
                                btnGenrateBill.visibility = View.VISIBLE

                                consumerAddress = consumerData.fatherName + "," + consumerData.address1 + "," +
                                        consumerData.address2 + "," + consumerData.address3
                                meterStatus = consumerData.previousMeterStatus
                                kwhReading = consumerData.previousReadingKWH
                                kvahReading = consumerData.previousReadingKVAH
                                accountNumber = consumerData.accountNo

                                binding.consumerName.setText(consumerData.name)
                                setupDropdowns()

                                getLoadView().setText(consumerData.contractDemand, false)
                                getSupplyTypeView().setText(consumerData.subTariffCode, false)
                                binding.previousReadingKwh.setText(consumerData.previousReadingKWH)
                                binding.previousReadingKvah.setText(consumerData.previousReadingKVAH)
                                val currentDateTime =
                                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                                        timeZone = TimeZone.getDefault()
                                    }.format(Date())
                                binding.previousBillDate.setText(consumerData.previousBillDate)
                                // The shown bill date and statusCode share one timestamp, so the
                                // year and month split below always match the displayed date.
                                et_billDate.setText(currentDateTime)
                                statusCode = currentDateTime.toString()

                                // year and month of the current bill date
                                val datePart = statusCode.split(" ")[0]
                                val datePartSplit = datePart.split("-")
                                // Index 0 is the year and index 1 the month because the timestamp
                                // uses yyyy-MM-dd.
                                sectionCode = datePartSplit[0]
                                subDivisionCode = datePartSplit[1]

                                binding.accountNo.setText(consumerData.accountNo)
                                binding.meterNo.setText(consumerData.meterNo)
                                binding.serviceConnectionNo.setText(
                                    consumerData.officeCode + consumerData.groupCode + consumerData.SCNo
                                )

                                setupMeterStatusDropdown(consumerData, meterStatus)

                            } else {
                                Alerts.showAlertMessage(
                                    getString(R.string.bill_already_generated) + " $prevReadingDate", requireContext()
                                )
                            }
                        } catch (ex: Exception) {
                            Alerts.hideLoading()
                            main_ll.visibility = View.GONE
                            ex.toString()
                        }
                    } else {
                        Alerts.hideLoading()
                        Alerts.showAlertMessage(getString(R.string.detail_not_found),ctx)
                    }
                } else {
                    Alerts.hideLoading()
                    Alerts.showAlertMessage(getString(R.string.detail_not_found),ctx)
                }
            } ?: run {

                Alerts.hideLoading()
            }
        }
    }

    /**
     * Only the current value of probeBilling is passed on, so later changes to the Ref are not
     * seen by this bill.
     */
    private fun generateBill(billData: String, billMonthYear: String, probeBilling: Ref.ObjectRef<String>) {
        val parser = b()
        try {
            val res = parser.b(OfflineBillingResponse::class.java, billData)
            res.toString()
            // Stays 0.0 unless the meter status is MU or MC.
            var per = "0.0";
            if (getMeterStatusView().text.toString()
                    .equals("MU", ignoreCase = true) || getMeterStatusView().text.toString()
                    .equals("MC", ignoreCase = true)
            ) {
                try {
                    // Non-numeric consumption values are treated as 0.0 rather than failing the
                    // bill.
                    var actualconsumptionkwh = res.ACTUALCONSUMPTIONKWH.toDoubleOrNull() ?: 0.0
                    val actualconsumptionkvah = res.ACTUALCONSUMPTIONKVAH.toDoubleOrNull() ?: 0.0
                    var kvahIsZero = actualconsumptionkvah == 0.0
                    // A zero or unparsable KVAH falls back to 0.85, which also avoids dividing by
                    // zero.
                    per = if (kvahIsZero) {
                        "0.85"
                    } else {
                        // Truncated to two decimals, then kept within 0.0 to 0.85; e.g. 84.7 kWh
                        // over 100 kVAh gives 0.84, and 90 over 100 gives 0.90, capped to 0.85.
                        val value = (floor((actualconsumptionkwh / actualconsumptionkvah * 100)) / 100)
                        if (value > 0.85) {
                            "0.85"
                        } else {
                            if (value < 0.0) {
                                "0.0"
                            } else {
                                value.toString()
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Any failure in the factor calculation falls back to 0.0.
                    per = "0.0"
                }
                per.toString()
            }
            res.toString()
            generateBillFromResponse(
                res, billMonthYear, sectionCode.toString(), subDivisionCode.toString(), per.toString(), probeBilling.element
            )
        } catch (e: Exception) {
            // Restores the button and hides progress so the user can retry after a parse or
            // generation failure.
            btnGenrateBill.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            Alerts.showAlertMessage("Bill generation failed.",requireContext())
            e.toString()
        }
    }
}
