package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.syvoria.upcl.smartbilling.offlineBilling.model.offlinebillingResponse.OfflineBillingResponse
import com.syvoria.upcl.smartbilling.utility.Alerts
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Extension function that parses the generated bill, computes the
 * KWH to KVAH ratio, saves the image in the background and passes
 * the bill details on to the fragment.
 *
 * @param billData JSON string containing bill details
 * @param currentDate Current date string
 * @param billMonthYear Bill month and year string
 * @param currentYear Current year
 * @param currentMonth Current month
 * @param probeBilling Object reference for the probe billing flag
 */
fun OfflineBillingFragmentNew.setBillingParameters(
    billData: String,
    currentDate: String,
    billMonthYear: String,
    currentYear: Int,
    currentMonth: Int,
    probeBilling: Ref.ObjectRef<String>
){
    try {
        // Parse the JSON string to bill response object
        val billResponse = Gson().fromJson(billData, OfflineBillingResponse::class.java)
        billResponse.toString()

        val modeSelector = binding!!.autoMeterStatus.text.toString()
        var kwhToKvahRatio: Double = 0.0

        // Calculate KWH to KVAH ratio if required
        if (modeSelector.equals("MU", true) ||
            binding!!.autoMeterStatus.text.toString().equals("MC", true)
        ) {
            try {
                val actualKwhStr = billResponse.ACTUALCONSUMPTIONKWH
                val actualKvahStr = billResponse.ACTUALCONSUMPTIONKVAH

                // Non-numeric consumption text counts as 0.0.
                val actualKwh = actualKwhStr.toDoubleOrNull() ?: 0.0
                val actualKvah = actualKvahStr.toDoubleOrNull() ?: 0.0

                // Avoid division by zero
                if (actualKvah != 0.0) {
                    val ratio = actualKwh / actualKvah
                    // The ratio is floored to two decimals and capped at 0.85. For example, 80/97
                    // = 0.8247 gives 0.82, and 90/100 = 0.90 gives 0.85.
                    val truncatedRatio = floor(ratio * 100) / 100

                    // Clamp value between 0.0 and 0.85
                    kwhToKvahRatio = when {
                        truncatedRatio > 0.85 -> 0.85
                        truncatedRatio < 0.0 -> 0.0
                        else -> truncatedRatio
                    }
                } else {
                    // Zero KVAH consumption takes the 0.85 cap instead of dividing.
                    kwhToKvahRatio = 0.85
                }
            } catch (e: Exception) {
            }
            kwhToKvahRatio.toString()
        }

        billResponse.toString()
        val idRef = Ref.LongRef()
        // The image save runs on IO and is not awaited, so bill details are populated without
        // waiting for it.
        lifecycleScope.launch(Dispatchers.IO) {
            saveImageToDB(idRef, currentDate)
        }
        // Populate the UI with bill details
        onSuccess(
            billResponse,
            billMonthYear,
            currentYear.toString(),
            currentMonth.toString(),
            kwhToKvahRatio.toString(),
            probeBilling.element
        )
    } catch (e: Exception) {
        // On failure the reset button reappears and the loading bar is hidden, so the user can
        // start again.
        binding!!.btnGenrateBill.visibility=View.VISIBLE
        binding!!.progressDialog.visibility = View.GONE
        Alerts.hideLoading()
        Alerts.showAlertMessage("Bill generation failed.",requireContext())
        e.toString()
    }
}
