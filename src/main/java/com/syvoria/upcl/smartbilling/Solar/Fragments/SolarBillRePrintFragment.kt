package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.annotation.SuppressLint
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.network.ApiClientFactory
import com.syvoria.upcl.smartbilling.model.BillRePrint.BillPrintDetailResponse
import com.syvoria.upcl.smartbilling.model.BillRePrint.SaveReprintDetailsModel
import com.syvoria.upcl.smartbilling.utility.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import android.graphics.Bitmap
import android.widget.CheckBox
import app.printer.BluetoothPrinter
import app.printer.ReceiptPrinter
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import posprinter.ImagePrinter
import posprinter.PrinterService
import soup.neumorphism.NeumorphButton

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
                        accountNo = accountNumber(),
                        billAmount = totalAmount().toDouble(),
                        billMonth = arguments?.getString("billMonth").toString(),
                        billYear = arguments?.getString("billYear").toString(),
                        consumerName = consumerName(),
                        consumerNo = scno(),
                        imei = arguments?.getString("userimei").toString(),
                        latitude = latitude,
                        longitude = longitude,
                        mtrReaderId = arguments?.getString("appUserName").toString(),
                        smartMtrFlag = arguments?.getString("isSmartMeterFlag").toString(),
                        versionId = Constants.INSTANCE.releaseId,
                        officeId = "100-" + arguments?.getString("selectedSubDivision")
                    )

                    Log.d("DownloadPDF", "REQUEST DATA -> $reprintData")

                    val apiService = ApiClientFactory.createApiWithInterceptor()
                    val url = Constants.INSTANCE.saveBillReprintURL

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

    lateinit var printButton: NeumorphButton
    lateinit var checkbox_billImg: CheckBox
    var address: String? = null
    // Bluetooth address of the receipt printer
    var fppcaRefund: String? = null
    var billMonth: String? = null
    var consumerId: String? = null
    var billAmountText: String? = null
    var connectionType: String? = null
    var solarRebate: String? = null
    var circle: String? = null
    var customerName: String? = null
    var consumerNumber: String? = null
    var accountNumber: String? = null
    var contractDemand: String? = null
    var subDivision: String? = null
    var dueDate: String? = null
    var billPeriod: String? = null
    var logoBitmap: Bitmap? = null
    var hindiBitmap: Bitmap? = null
    var billBitmap: Bitmap? = null
    var dataSource: PrinterService? = null
    var printCallback: PrintCallback? = null

    // Method to handle print button clicks


    suspend fun handlePrintClick() {

        // A missing preference becomes the text "null" through toString(), so it matches no type
        // below. An unset printer type therefore takes the Bluetooth branch.
        val selectedPrinterType = SecurePreferences.getStringShared("selectedPrinterType", null).toString()
        val selectedBillPrintType = SecurePreferences.getStringShared("selectedBillPrintType", null).toString()

        // Only "Amigos_POS", in any letter case, uses the POS printer path. Every other value
        // prints over Bluetooth.
        if (!selectedPrinterType.equals("Amigos_POS", ignoreCase = true)) {
            // handlePrintClick3 runs on the main thread and finishes before printing starts. The
            // print calls then run on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                handlePrintClick3()
            }
            if (selectedBillPrintType.equals("New", ignoreCase = true)) {
                if (checkbox_billImg.isChecked) {
                    // With the image checkbox ticked, every print type requires logoBitmap, even
                    // Hindi, which prints hindiBitmap instead.
                    if (logoBitmap != null) {
                        printBill()
                    } else {
                        showImageRequiredToast()
                        // Do nothing, just display an error
                    }
                } else {
                    printBill()
                }
            } else if (selectedBillPrintType.equals("Hindi", ignoreCase = true)) {
                if (checkbox_billImg.isChecked) {
                    if (logoBitmap != null) {
                        printBill(hindiBitmap)
                    } else {
                        showImageRequiredToast()
                        // Do nothing, just display an error
                    }
                } else {
                    printBill(hindiBitmap)
                }
            } else if (selectedBillPrintType.equals("Preprinted", ignoreCase = true)) {
                if (checkbox_billImg.isChecked) {
                    if (logoBitmap != null) {
                        printBill3()

                    } else {
                        showImageRequiredToast()
                        // Do nothing, just display an error
                    }
                } else {
                    printBill3()
                }
            } else if (selectedBillPrintType.equals("Old", ignoreCase = true)) {
                if (checkbox_billImg.isChecked) {
                    if (logoBitmap != null) {
                        printBill3()
                    } else {
                        showImageRequiredToast()
                        // Do nothing, just display an error
                    }
                } else {
                    printBill3()
                }
            } else {
                // Default action if none of the above match
                if (checkbox_billImg.isChecked) {
                    if (logoBitmap != null) {
                        printBill()
                    } else {
                        showImageRequiredToast()
                        // Do nothing, just display an error
                    }
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                handlePrintClick2()
            }
            // The cast fails unless dataSource is a non-null ImagePrinter. A null dataSource
            // throws at the !! operator.
            if (selectedBillPrintType.equals("Hindi", ignoreCase = true)) {
                (dataSource as ImagePrinter?)!!.printImage(
                    billBitmap,
                    printCallback
                )
            } else if (selectedBillPrintType.equals("New", ignoreCase = true)) {
                printBill2()
            } else {
                printBill2()
            }
        }
    }

    lateinit var currReadingKwh: String

    // Method to select a printer
    fun showPrinterList() {
        val helper = BluetoothPrinterHelper(requireContext())
        helper.showPrinterListDialog()
    }

    lateinit var currentDueAmount: String



    /**
     * fppcaRefund is used as the Bluetooth address here. If it is null or empty, nothing is
     * printed and the printer list is shown instead. A null bitmap still opens and closes the
     * connection.
     */
    fun printBill(hindiBitmap2: Bitmap?) {
        if (!fppcaRefund.isNullOrEmpty()) {
            val printer = BluetoothPrinter()
            printer.connect(fppcaRefund)
            val receiptPrinter = ReceiptPrinter()
            receiptPrinter.printer = printer
            hindiBitmap2?.let {
                receiptPrinter.printBitmapThreshold(it)
            }
            printer.close()
        } else {
            getWelcomeActivity()
            showPrinterList()
        }
    }
}
