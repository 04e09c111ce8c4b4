package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.annotation.SuppressLint
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.network.ApiService
import com.syvoria.upcl.smartbilling.model.BillRePrint.BillPrintDetailResponse
import com.syvoria.upcl.smartbilling.model.BillRePrint.SaveReprintDetailsModel
import com.syvoria.upcl.smartbilling.utility.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class SolarBillRePrintFragment : Fragment(){

   private lateinit var latitude: String
   private lateinit var longitude: String

    private fun accountNumber(): String {
        return ""
    }

    private fun totalAmount(): String {
        return ""
    }

    private fun consumerName(): String {
        return ""
    }

    private fun scno(): String {
        return ""
    }


    /**
     * Sends the reprint details to the server and, on a 200 backend status or an HTTP 409, goes on
     * to the print step; any other outcome shows a toast.
     */
    @SuppressLint("CheckResult")
        private fun rePrintCountSubmit() {

            // This scope isn't bound to the fragment's lifecycle, so every UI call below first
            // checks isAdded, because requireContext() throws once the fragment is detached.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // Collecting the data
                    val reprintData = SaveReprintDetailsModel(
                        kno = accountNumber(),
                        totalamount = totalAmount().toDouble(),
                        billmonth = arguments?.getString("billMonth").toString(),
                        billYear = arguments?.getString("billYear").toString(),
                        consumerName = consumerName(),
                        scno = scno(),
                        imei = arguments?.getString("userimei").toString(),
                        currentdue = latitude,
                        lpsamount = longitude,
                        userid = arguments?.getString("appUserName").toString(),
                        ismeterfaulty = arguments?.getString("isSmartMeterFlag").toString(),
                        appreleaseversionid = Constants.getReleaseId(),
                        subdivcode = "100-" + arguments?.getString("selectedSubDivision")
                    )

                    Log.d("DownloadPDF", "REQUEST DATA -> $reprintData")

                    val apiService = ApiService.Companion.getInstance()
                    val url = Constants.getSaveBillReprintURL()

                    val response: Response<BillPrintDetailResponse?> =
                        apiService.saveReprintDetails(
                            url,
                            reprintData
                        )


                    // For a non-2xx reply body() is null, so this logs null there and the details
                    // come from errorBody() instead.
                    Log.d("DownloadPDF", "RAW RESPONSE BODY -> ${response.body()}")

                    // isSuccessful only means an HTTP 2xx; the backend's own outcome is carried
                    // separately in body.status.
                    if (response.isSuccessful) {
                        val body = response.body()
                        Log.d("DownloadPDF", "SUCCESSFUL BODY -> $body")

                        if (isAdded) {
                            if (body != null) {
                                when (body.status) {
                                    200 -> {
                                        // 200 OK – Go to Print
                                        handlePrintClick()

                                    }

                                    else -> {
                                        // Other backend error codes
                                        val msg = body.statusmsg
                                        Log.d("DownloadPDF", "API ERROR MSG -> $msg")
                                        withContext(Dispatchers.Main) {

                                            Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT)
                                                .show()

                                        }
                                    }
                                }
                            } else {
                                // Successful response without a body
                                withContext(Dispatchers.Main) {
                                    Toast.makeText(requireContext(),
                                        "Unexpected response from server",
                                        Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }
                    }

                    else {
                        if (isAdded) {
                            val errorCode = response.code()
                            // The error body can be read only once, so it is kept here for the
                            // logs below.
                            val errorBody = response.errorBody()?.string()

                            Log.d("DownloadPDF", "RAW ERROR CODE -> $errorCode")
                            Log.d("DownloadPDF", "RAW ERROR BODY -> $errorBody")

                            // Launched on IO; the toast and handlePrintClick() each switch back to
                            // Main themselves.
                            lifecycleScope.launch(Dispatchers.IO) {
                                // A 409 takes the same path as a 200 backend status, so the print
                                // step still runs.
                                if (response.code() == 409) {
                                    // Treat 409 as success
                                    Log.d("DownloadPDF", "409 CONFLICT RECEIVED → TREATING AS SUCCESS")

                                    handlePrintClick()

                                } else {
                                    // Show real errors
                                    val msg = "Error: ${response.message()}"
                                    Log.d("DownloadPDF", "ERROR MESSAGE -> $msg")

                                    withContext(Dispatchers.Main) {
                                        Toast.makeText(requireContext(),
                                            msg,
                                            Toast.LENGTH_SHORT)
                                            .show()

                                    }
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    // Exceptions thrown while building the request model land here too, not only
                    // network failures.
                    Log.d("DownloadPDF", "CATCH ERROR -> ${e.message}")

                    if (isAdded) {
                        // Posted to the lifecycle scope so the toast is dropped if the fragment is
                        // destroyed first.
                        lifecycleScope.launch(Dispatchers.Main) {
                            Toast.makeText(requireContext(),
                                "Network Error: ${e.message}",
                                Toast.LENGTH_SHORT)
                                .show()

                        }
                    }
                }
            }
        }

        /**
         * Switches to Main itself so it can be called from the IO coroutine in the 409 branch.
         */
        private suspend fun handlePrintClick() {

      withContext(Dispatchers.Main) {
          Toast.makeText(requireContext(), "Print Request Processing.....", Toast.LENGTH_SHORT).show()
      }
        }

}
