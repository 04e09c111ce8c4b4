/*
 * Reprints a bill on either a built-in POS printer or a Bluetooth printer. When the view is
 * created it gets the device location (asking for location permission first if needed) and keeps
 * it as latitude and longitude strings. onStart binds the printer service and onStop unbinds it. A
 * print click goes through handlePrintButtonClick, which reads the stored print format, shows a
 * toast on the main thread and then prints on the IO dispatcher. The bill text comes from the
 * lateinit fields, which must all be set before printing.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.printer.BluetoothPrinter
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingViewModel
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import com.syvoria.upcl.smartbilling.utility.BluetoothUtils
import com.syvoria.upcl.smartbilling.utility.LocationUtils
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import databinding.BillRePrintBinding
import devices.ImagePrinter
import devices.PrinterService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BillRePrintFragment : Fragment() {

    /**
     * Backing field for binding; reading binding while this is null throws a NullPointerException.
     */
    private var _binding: BillRePrintBinding? = null
    private lateinit var printServiceConnection: ServiceConnection
    /**
     * Holds what bindService returned, so onStop only unbinds a connection that was actually
     * bound; unbinding one that is not bound throws IllegalArgumentException.
     */
    private var printerServiceBound = false
    val binding get() = _binding!!

    private var latitude: String? = null
    private var longitude: String? = null
    private var billDetailFragment: BillDetailFragment? = null
    private lateinit var welcomeActivity: Welcome
    private var headerBitmap: Bitmap? = null
    private var printerService: PrinterService? = null
    private var printHelper: BillingViewModel? = null
    /**
     * Registered in the property initializer, so it exists before the fragment starts, which
     * registerForActivityResult requires; the permission results go to ActivityResultHandler with
     * code 1.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), ActivityResultHandler(this, 1) as ActivityResultCallback<Map<String, Boolean>>)
    private var deviceModel: String? = null
    private var versionInfo: String? = null
    private var billPrintType: String? = null
    private var billPrintLocation: String? = null
    private var readingType: String? = null
    private var billType: String? = null
    private var sdAmount: String? = null
    private var securityDeposit: String? = null
    private var tariff: String? = null
    private var tariffCode: String? = null
    private var blankLine: String = ""
    private var adjKwhUnits: String? = ""

    /**
     * billLines reads eight of these fields; reading any of them before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountNumber: String
    lateinit var additionalEC: String
    lateinit var additionalSurcharge: String
    lateinit var address: String
    lateinit var appVersionNumber: String
    lateinit var asdAmount: String
    lateinit var billBasis: String
    lateinit var billNumber: String
    lateinit var billedMonths: String
    lateinit var billedUnitsKvah: String
    lateinit var billedUnitsKwh: String
    lateinit var billingCycle: String
    lateinit var capacitorCharge: String
    lateinit var compensation: String
    lateinit var consumerCategory: String
    lateinit var contractedLoadDemand: String
    lateinit var currReadingKvah: String
    lateinit var currReadingKwh: String
    lateinit var currentDate: String
    lateinit var currentLps: String
    lateinit var disconnectionDate: String
    lateinit var division: String
    lateinit var dueDate: String
    lateinit var electricityDuty: String
    lateinit var energyCharge: String
    lateinit var excessDemandCharge: String
    lateinit var fixedCharge: String
    lateinit var firstDate: String
    lateinit var billMonth: String
    lateinit var billIssueDate: String
    lateinit var fppcaRAmt: String
    lateinit var fppcaSAmt: String
    lateinit var fuelCharge: String
    lateinit var greenCess: String
    lateinit var remarks: String
    lateinit var icdAmount: String
    lateinit var lastPaidAmount: String
    lateinit var lastPaymentDate: String
    lateinit var loadUnit: String
    lateinit var lpfSurcharge: String
    lateinit var maxDemand: String
    lateinit var mcgCharge: String
    lateinit var meterNumber: String
    lateinit var mf: String
    lateinit var monthYear: String
    lateinit var otherDues: String
    lateinit var pf: String
    lateinit var presentReadingDate: String
    lateinit var prevBillArrears: String
    lateinit var previousReadingDate: String
    lateinit var previousReadingKvah: String
    lateinit var previousReadingKwh: String
    lateinit var provisionalAmount: String
    lateinit var remainingCappingUnits: String
    lateinit var scno: String
    lateinit var solarWaterRebate: String
    lateinit var subDivision: String
    lateinit var supplyType: String
    lateinit var totalArrear: String
    lateinit var totalCappingUnits: String
    lateinit var totalPayableAmount: String
    lateinit var totalSDAmount: String
    lateinit var voltageSupplyRebate: String

    /**
     * Does nothing when printerService is null. A failed cast to ImagePrinter or a failed print is
     * caught and only its stack trace is logged, so the user gets no error message.
     */
    fun printText(text: String) {
        val printer = printerService
        if (printer != null) {
            try {
                (printer as ImagePrinter).printText(text, "ST", 24, printHelper)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Bind to the built-in POS printer service
        val intent = Intent()
        // Picks the service by explicit package and action. BIND_AUTO_CREATE starts the service if
        // it is not running. printServiceConnection must be assigned before this runs, because
        // bindService reads it.
        intent.setPackage("com.iposprinter.iposprinterservice")
        intent.action = "com.iposprinter.iposprinterservice.IPosPrintService"
        printerServiceBound = requireActivity().bindService(intent, printServiceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        if (printerServiceBound) {
            requireActivity().unbindService(printServiceConnection)
            printerServiceBound = false
        }
        super.onStop()
    }

    /**
     * Draws the text black on white into a bitmap 400 px wide, one row per wrapped line, for
     * printing as an image.
     */
    private fun createReceiptBitmap(text: String): Bitmap {
        val paint = Paint().apply {
            color = Color.BLACK
            textSize = 26f
            isAntiAlias = true

            style = Paint.Style.FILL
            textAlign = Paint.Align.LEFT
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)


        }

        val maxWidth = 400
        val lines = text.split("\n")
        // Uses the full font extent (bottom minus top), so lines stacked at this step never
        // overlap.
        val lineHeight = paint.fontMetrics.run { bottom - top }

        // Wrap lines wider than the paper width
        val wrappedLines = mutableListOf<String>()
        // A line wider than 400 px is cut into pieces of as many characters as fit. An empty line
        // is kept, so blank lines still take up a row.
        for (line in lines) {
            if (paint.measureText(line) > maxWidth) {
                var start = 0
                while (start < line.length) {
                    // breakText returns how many characters from start fit in maxWidth. For
                    // example, if 28 of 45 characters fit, the first piece is 0 to 28 and the next
                    // measure starts at 28.
                    val end = start + paint.breakText(line, start, line.length, true, maxWidth.toFloat(), null)
                    wrappedLines.add(line.substring(start, end))
                    start = end
                }
            } else {
                wrappedLines.add(line)
            }
        }

        // Truncated to whole pixels. For example, a line height of 30.5 with 3 lines gives a
        // height of 91.
        val height = (lineHeight * wrappedLines.size).toInt()
        val bitmap = Bitmap.createBitmap(maxWidth, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)

        // fontMetrics.top is negative, so the first baseline sits at -top and the tallest glyph
        // starts at the bitmap's top edge. For example, if top is -28, baselines fall at 28, then
        // 28 plus the line height, and so on.
        var y = -paint.fontMetrics.top
        for (line in wrappedLines) {
            canvas.drawText(line, 0f, y, paint)
            y += lineHeight
        }

        return bitmap
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val permission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            // With fine location already granted, the lookup runs at once and its result arrives
            // in onLocationResult.
            LocationUtils.getLocation(requireContext(), BillingLocationCallback(this, 0))
        } else {
            // Asks for both fine and coarse location; the answer is delivered to
            // ActivityResultHandler through requestPermissionLauncher.
            requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    // The location lookup's answer (BillingLocationCallback); null when no location was retrieved.
    fun onLocationResult(location: Location?) {
        // When the location is null, any earlier latitude and longitude are kept.
        if (location != null) {
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
        } else {

            // Checks that the fragment is still attached and has a view, so no toast is shown
            // after it has been detached.
            if (isAdded && view != null) {
                context?.let {
                    Toast.makeText(it, "Location not retrieved", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    suspend fun handlePrintButtonClick() {
        // The default is null, and toString on a null String? gives "null", which printBill
        // handles as a text print.
        val printType = SecurePreferences.getStringShared("selectedBillPrintType", null).toString()
        binding.checkBox.isChecked.toString()
        // Only an exact "Amigos_POS" model uses the built-in printer; any other value, null
        // included, prints over Bluetooth.
        if (deviceModel == "Amigos_POS") {
            // The toast must be shown on the main thread. The print itself runs on IO because the
            // service call and the Bluetooth write can block.
            withContext(Dispatchers.Main) {
                Toast.makeText(requireContext(), "Printing...", Toast.LENGTH_SHORT).show()
            }
            withContext(Dispatchers.IO) {
                printBill(printType)
            }
        } else {
            withContext(Dispatchers.Main) {
                Toast.makeText(requireContext(), "Printing...", Toast.LENGTH_SHORT).show()
            }
            withContext(Dispatchers.IO) {
                printBillOverBluetooth(printType)
            }
        }
    }

    fun showBluetoothPrinterList() {
        // Stops with a toast when Bluetooth is off, before any printer dialog is built.
        if (!BluetoothUtils.INSTANCE.isBluetoothEnabled()) {
            Toast.makeText(requireContext(), "Please Enable Bluetooth.", Toast.LENGTH_SHORT).show()
            return
        }
        BluetoothPrinterHelper(requireContext()).showPrinterListDialog()
    }

    // Read and set by the print click (BillingClickListener) and the camera's result (ActivityResultHandler).
    @JvmField var btAddress: String? = null
    @JvmField var selectedPrinterType: String? = null
    @JvmField var capturedBitmap: Bitmap? = null

    // The camera, opened by BillingClickListener; ActivityResultHandler shows its photo.
    @JvmField val fragmentManagerRef: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0) as ActivityResultCallback<ActivityResult>)

    // The bill's main lines, from the fields the bill fills.
    private fun billLines(): String = listOf(
        "BILL NO       : $billNumber", "ACCOUNT NO    : $accountNumber", "CONNECTION NO : $scno",
        "METER NO      : $meterNumber", "BILL MONTH    : $monthYear", "UNITS (KWH)   : $billedUnitsKwh",
        "DUE DATE      : $dueDate", "TOTAL PAYABLE : $totalPayableAmount"
    ).joinToString("\n")

    // The built-in printer: the "Hindi" format as one image of the lines, any other as text.
    fun printBill(printType: String) {
        // The match ignores case, so "hindi" or "HINDI" also gives the image print.
        if (printType.equals("Hindi", true)) {
            (printerService as ImagePrinter?)?.printBitmap(createReceiptBitmap(billLines()), printHelper)
        } else {
            printText(billLines())
        }
    }

    // The Bluetooth printer at the stored address: the lines as text, whatever the format.
    fun printBillOverBluetooth(printType: String) {
        // connect gets btAddress.toString(), so a null address is passed on as "null". The finally
        // block closes the printer even when connect or write throws, and the exception then
        // reaches handlePrintButtonClick.
        val printer = BluetoothPrinter()
        try {
            printer.connect(btAddress.toString())
            // The trailing newlines add blank lines after the last bill line. toByteArray uses
            // UTF-8.
            val bytes = (billLines() + "\n\n\n").toByteArray()
            printer.write(bytes, bytes.size)
        } finally {
            printer.close()
        }
    }

    companion object {
        @JvmField
        val BILL_DETAIL_REQUEST_CODE: Int = 0
    }

}

// The bill detail screen is BillPrintFragment (its BILL_DETAIL_REQUEST_CODE and populateBillDetails).
typealias BillDetailFragment = BillPrintFragment
