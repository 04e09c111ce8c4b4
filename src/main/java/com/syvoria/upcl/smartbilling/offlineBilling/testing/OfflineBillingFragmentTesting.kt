/*
 * Drives a meter-billing form that works from consumer records held on the device. A consumer is
 * found by account, meter or Sc No, the previous readings are shown, and present readings are
 * typed in, received through onMeterReadingReceived, or photographed. Searching fills
 * consumerDataList, and nearly every later step reads its first entry, so a consumer must be
 * loaded before billing. The Generate Bill button must pass the permission, time and field checks
 * in onClick before validateAndGenerateBill checks the readings and setBillingParameters gathers
 * the dates. generateBill parses a JSON bill into OfflineBillingResponse, derives a power factor
 * and passes it to onSuccess for amounts, while saveBill writes the Room tables and then calls
 * showBillPrintPage.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.LayerDrawable
import android.media.ExifInterface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.network.ApiService
import com.billing.billingapp.Network.NetworkInfos as BillingRepository
import com.billing.billingapp.Network.BillingVMOffline
import com.billing.billingapp.Network.ViewModelFactory as BillingViewModelFactory
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.offlineBilling.model.offlinebillingResponse.OfflineBillingResponse
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.BarCodeReaderOffline
import com.syvoria.upcl.smartbilling.utility.CommonUtils.INSTANCE as CommonUtils
import com.syvoria.upcl.smartbilling.utility.HideKeyboard
import com.syvoria.upcl.smartbilling.utility.LocationLiveData
import com.syvoria.upcl.smartbilling.utility.MyDialog
import com.syvoria.upcl.smartbilling.utility.MyPermission
import com.syvoria.upcl.smartbilling.utility.ReadingValidation
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.Validator
import databinding.CustomAlertDialogBinding
import app.ui.billprint.OfflineBillingBinding
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import android.util.Log
import com.google.gson.Gson
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import app.listener.MeterReadingListener
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.FilteredModel
import com.syvoria.upcl.smartbilling.utility.RoomDB
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlinx.coroutines.withContext

class OfflineBillingFragmentTesting : Fragment(), View.OnClickListener, MeterReadingListener {
    /**
     * onCreateView assigns this, and binding unwraps it with !!, so reading binding before
     * onCreateView has run throws a NullPointerException.
     */
    private var _binding: OfflineBillingBinding? = null
    val binding get() = _binding!!

    /**
     * Created in onCreateView through ViewModelProvider with the repository-backed factory, so it
     * is scoped to this fragment. The barcode scanner receives it to deliver results, and
     * closeBarcodeScannerBtn removes this fragment's observers on its barcodeData.
     */
    lateinit var viewModel: BillingVMOffline
    lateinit var auTV_seachNo: AutoCompleteTextView
    private lateinit var autvMtrStatus: AutoCompleteTextView

    private lateinit var btnGenrateBill: AppCompatButton

    lateinit var progressBar: ProgressBar

    private lateinit var mainLayout: ConstraintLayout

    private lateinit var autv_load: AutoCompleteTextView
    private lateinit var autv_supplyType: AutoCompleteTextView
    lateinit var dialog: AlertDialog
    private lateinit var customAlertDialogView: RelativeLayout
    /**
     * Only the change listener on rgSelectAcOptionOffline assigns radioButton. Until the user
     * changes that group once, reading it through getSearchByRadioButton throws
     * UninitializedPropertyAccessException, so searchByInput needs that change first.
     */
    lateinit var rgSelectAcOption: RadioGroup
    lateinit var radioButton: RadioButton
    lateinit var et_billDate: TextInputEditText
    private lateinit var meterIv: ImageView

    /**
     * Single-thread executor made in onViewCreated. saveCombinedImage shuts it down after the
     * first combined image and onDestroy shuts it down again; nothing recreates it before
     * onViewCreated runs again.
     */
    lateinit var cameraExecutor: ExecutorService
    private lateinit var viewFinder: PreviewView

    lateinit var cameraLayout: ConstraintLayout

    /**
     * startCamera sets this once the camera provider is ready. takePhoto returns without capturing
     * while it is still null, so a capture needs startCamera to have completed first.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Folder for raw captures under the app's external pictures directory, named after the app
     * name string and created in onViewCreated if absent.
     */
    private var photoDirectory: File? = null
    /**
     * Points at the saved combined image written by saveCombinedImage. It stays null until two
     * photos have been taken, or when the output folder could not be made.
     */
    var imageFile: File? = null
    @JvmField
    var firstImageFile: File? = null
    @JvmField
    var secondImageFile: File? = null

    @JvmField
    var combinedBitmap: Bitmap? = null

    /**
     * Holds the yyyy-MM-dd HH:mm:ss time stamp taken when a consumer is loaded. The first two
     * fields of its date part feed sectionCode and subDivisionCode.
     */
    var statusCode = ""
    private var prevReadingDate: String = ""
    /**
     * The three-argument searchConsumerDetail reads this as a dd-MM-yyy date. Any non-empty value
     * lets the form open even within 15 days of the previous reading.
     */
    private var offlineBilledDate: String = ""
    private var meterStatus = ""
    private var consumerAddress = ""

    @JvmField
    var latitude = 0.0
    @JvmField
    var longitude = 0.0

    /**
     * Each search replaces this list. Billing code reads index 0, so an empty list makes those
     * reads throw IndexOutOfBoundsException.
     */
    var consumerDataList: MutableList<DownloadConDataEntity> = ArrayList() // consumerData from DB
    var resultList: MutableList<FilteredModel> = ArrayList()

    val pendingList = ArrayList<String>()

    private var accountNumber = ""
    private var meterNumber = ""
    private val billMonth: String = ""

    @JvmField
    val meterStatusList = ArrayList<String>()
    /**
     * Previous kWh reading copied from the consumer record. validateAndGenerateBill rewrites it as
     * a whole number, and onClick passes it to billUnitValidation.
     */
    private var kwhReading = ""
    private var kvahReading = ""

    @JvmField
    var meterType = ""
    /**
     * Set to C2 when the selected rgProbeBilling button reads RECOVERY BILL, ignoring case, and to
     * an empty string for any other button. saveBill stores it in the upload record.
     */
    private var billingType = ""
    /**
     * Prefix of the combined image's file name, joined to the ddMMyyyy day with an underscore.
     */
    private var imageFilePrefix = ""
    @JvmField
    var remarks = ""

    // set by DateSelectionCallback: the picked bill date with the time of the pick, and its first two fields
    var currentDate = ""
    var firstDatePart = ""
    var secondDatePart = ""

    /**
     * Despite the names, searchConsumerDetail fills sectionCode with the year and subDivisionCode
     * with the month of the current date. generateBill passes them on as year and month, and
     * setBillingParameters joins them as month, dash, year.
     */
    var subDivisionCode = ""
    var sectionCode = ""
    /**
     * setupDropdowns fills these with fixed suggestion values, and they serve as the adapter data
     * for the load and supply-type fields.
     */
    private var loadOptions: List<String> = emptyList()
    private var supplyTypeOptions: List<String> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // All view fields below come from this binding, so onViewCreated and every later call
        // depend on this having run.
        _binding = OfflineBillingBinding.inflate(inflater, container, false)
        val apiService = ApiService.getInstance()
        val repository = BillingRepository(apiService)
        // The factory supplies a repository built on ApiService. ViewModelProvider keeps one
        // instance per fragment, so the same view model survives configuration changes.
        viewModel = ViewModelProvider(this, BillingViewModelFactory(repository))[BillingVMOffline::class.java]
        SecurePreferences.getStringSubDiv("selectedSubDivision", "")
        SecurePreferences.getStringShared("imeiNumber", "")
        meterIv = binding.meterIv
        et_billDate = binding.etBillDate
        rgSelectAcOption = binding.rgSelectAcOptionOffline
        autvMtrStatus = binding.autoMeterStatus
        auTV_seachNo = binding.autoTextView
        btnGenrateBill = binding.btnGenrateBill
        progressBar = binding.progressDialog
        val layerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.meterlayer) as LayerDrawable
        mainLayout = binding.mainLl
        autv_load = binding.autvLoad
        autv_supplyType = binding.autvSupplyType

        // Non-cancelable progress dialog with a custom layout
        val dialogBinding = CustomAlertDialogBinding.inflate(LayoutInflater.from(requireContext()))
        customAlertDialogView = dialogBinding.root
        dialogBinding.messageText.text = "Processing, Please wait"
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        dialogBuilder.setView(customAlertDialogView)
        dialog = dialogBuilder.create()
        dialog.setCancelable(false)
        // A transparent window background leaves only the custom layout's own background visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding.root
    }

    @SuppressLint("ResourceType")
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val scale: Float = getResources().getDisplayMetrics().density

        binding.layout1.headerText.text = "Offline Billing Testing"

        // Every click target registered here is routed to onClick, which tells them apart by view
        // id.
        getMeterImageView().setOnClickListener(this)
        binding.btnGenrateBill.setOnClickListener(this)
        binding.etBillDate.setOnClickListener(this)
        binding.barcodeButton.setOnClickListener(this)
        binding.closeBarcodeScannerBtn.setOnClickListener(this)
        binding.prevBillDate.setOnClickListener(this)

        // Resets images, readings and consumer fields before any listener or search can fill them.
        clearFields()
        // Check if permission is given or not to fetch location
        if (MyPermission.permissionCheck(requireContext())) {
            // Coordinates update on each location emission while the view lifecycle is active.
            // Without permission a request is made instead, and the coordinates stay 0.0 for now.
            val locationLiveData = LocationLiveData(requireContext())
            locationLiveData.observe(viewLifecycleOwner) { location ->
                latitude = location.latitude
                longitude = location.longitude
            }
        } else {
            MyPermission.permissionRequest(requireContext())
        }

        viewFinder = binding.viewFinder
        cameraLayout = binding.cameraCL
        // Raw photos go to a subfolder named after the app. mkdirs runs only when the folder is
        // missing, and its result is not checked.
        photoDirectory = File(
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            getString(R.string.app_name)
        ).apply {
            if (!exists()) mkdirs()
        }
        cameraExecutor = Executors.newSingleThreadExecutor()

        // The kWh and MD buttons both start the same camera. Which photo counts as READING and
        // which as MD depends only on capture order in takePhoto. Request code 10 is the value
        // onRequestPermissionsResult checks.
        binding.btnKwhClick.setOnClickListener {
            if (hasCameraPermission()) {
                startCamera()
            } else {
                ActivityCompat.requestPermissions(requireActivity(), CAMERA_PERMISSIONS, 10)
            }
        }
        binding.btnMdClick.setOnClickListener {
            if (hasCameraPermission()) {
                startCamera()
            } else {
                ActivityCompat.requestPermissions(requireActivity(), CAMERA_PERMISSIONS, 10)
            }
        }
        // The capture does nothing until startCamera has set imageCapture.
        binding.cameraCaptureButton.setOnClickListener {
            takePhoto(imageFilePrefix)
        }
        // Cancel only swaps the layouts. The camera stays bound, and any first capture already
        // held is kept for the next pair.
        binding.cameraCancelButton.setOnClickListener {
            cameraLayout.visibility = View.GONE
            binding.billingContentLayoutOffline.visibility = View.VISIBLE
        }
        val accNo = arguments?.getString("accountNo", "")

        // Both lists are emptied each time the view is created.
        resultList.clear()
        pendingList.clear()

        lifecycleScope.launch {

        }

        // This listener is the only place radioButton is set.
        binding.rgSelectAcOptionOffline.setOnCheckedChangeListener { group, checkedId ->
            radioButton = view.findViewById(checkedId)
        }
        // With no arguments, the safe call yields null and toString gives "null", which skips the
        // block. A Bundle without accountNo returns the default empty string, which passes the
        // test and searches an empty number. A passed number locks the search field and runs the
        // account search at once.
        if (arguments?.getString("accountNo", "").toString() != "null") {
            binding.autoTextView.isEnabled = false
            HideKeyboard.hideKeyboard(getMeterStatusView(), requireContext())
            binding.autoTextView.setText(arguments?.getString("accountNo").toString())
            searchConsumerDetail(arguments?.getString("accountNo", "").toString(), "accNo")
        }

        binding.etAccNumL.setEndIconOnClickListener {
            // The search uses whatever search type is currently selected in
            // rgSelectAcOptionOffline.
            searchByInput(getSearchNoView().text.toString())
        }

        // Manual reading starts checked. setBillingParameters sends Y only when rbProbeReading is
        // checked.
        binding.rbManualReading.isChecked = true

        binding.rgProbeBilling.setOnCheckedChangeListener { group, checkedId ->
            val checkedRadioButton = view.findViewById<RadioButton>(checkedId)
            billingType =
                if (checkedRadioButton.text.toString().equals("RECOVERY BILL", false)) {
                    "C2"
                } else {
                    ""
                }
        }

        binding.btnGenrateBill.setOnClickListener(this)

    }

    /**
     * Request code 10 is shared by the photo and barcode buttons. Any grant opens the photo
     * camera, and a refusal shows a toast and finishes the host activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {

        if (requestCode == 10) {

            if (hasCameraPermission()) {
                startCamera()
            } else {
                Toast.makeText(
                    requireContext(), "Permissions not granted by the user.", Toast.LENGTH_SHORT
                ).show()
                requireActivity().finish()
            }
        }


    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun saveCombinedImage(firstImageFile: File, secondImageFile: File) {
        val firstImageBitmap = BitmapFactory.decodeFile(firstImageFile.absolutePath)
        val secondImageBitmap = BitmapFactory.decodeFile(secondImageFile.absolutePath)
        val firstImageWithBorder = addBorder(firstImageBitmap)
        val secondImageWithBorder = addBorder(secondImageBitmap)
        // Orientation is read from the files, because decoded bitmaps carry no EXIF data. The
        // border is added before rotation, so it turns with the image.
        val exifInterfaceReading =
            ExifInterface(firstImageFile.absolutePath).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )
        val exifInterfaceMd =
            ExifInterface(secondImageFile.absolutePath).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )
        val rotatedFirstImageBitmap = rotateBitmap(firstImageWithBorder, exifInterfaceReading)
        val rotatedSecondImageBitmap = rotateBitmap(secondImageWithBorder, exifInterfaceMd)
        val combinedWidth = maxOf(rotatedFirstImageBitmap.width, rotatedSecondImageBitmap.width)
        val combinedHeight =
            rotatedFirstImageBitmap.height + rotatedSecondImageBitmap.height
        // Create a new bitmap with the combined dimensions
        combinedBitmap = Bitmap.createBitmap(
            combinedWidth, combinedHeight, Bitmap.Config.ARGB_8888
        )
        // Create a canvas and draw the first image on the canvas
        val canvas = Canvas(combinedBitmap!!)
        canvas.drawBitmap(rotatedFirstImageBitmap, 0f, 0f, null)
        // Add text on the first bitmap
        val firstTextPaint = Paint()
        firstTextPaint.color = Color.RED // Set the desired text color
        firstTextPaint.textSize = 24f // Set the desired text size
        val firstText = "READING"
        firstTextPaint.measureText(firstText)
        // Text is drawn from its baseline, so y = 50 puts the 24-pixel READING label just inside
        // the top-left area of the first image.
        canvas.drawText(firstText, 10f, 50f, firstTextPaint) // Adjust coordinates as needed
        // Draw the second image below the first one
        canvas.drawBitmap(
            rotatedSecondImageBitmap, 0f, rotatedFirstImageBitmap.height.toFloat(), null
        )
        // Add text on the second image
        val secondTextPaint = Paint()
        secondTextPaint.color = Color.RED // Set the desired text color
        secondTextPaint.textSize = 24f // Set the desired text size
        val secondText = "MD"
        secondTextPaint.measureText(secondText)
        // Offset by the first image's height: with an 800-pixel first image, the MD label's
        // baseline sits at y = 850.
        canvas.drawText(
            secondText,
            10f,
            rotatedFirstImageBitmap.height.toFloat() + 50f,
            secondTextPaint
        ) // Adjust coordinates as needed

        // Add dateTime to the bitmap
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val currentDateTime = dateTimeFormat.format(Date())

        val dateTimePaint = Paint()
        dateTimePaint.color = Color.RED // Set the desired text color
        dateTimePaint.textSize = 18f // Set the desired text size
        // Centres the time stamp. On a 1000-pixel canvas, 180-pixel text starts at x = 410, with
        // its baseline 20 pixels above the bottom edge.
        val centerX = (combinedWidth - dateTimePaint.measureText(currentDateTime)) / 2
        canvas.drawText(currentDateTime, centerX, (combinedHeight - 20).toFloat(), dateTimePaint)

        // After shutdown the executor accepts no further tasks.
        cameraExecutor.shutdown()
        binding.billingContentLayoutOffline.visibility = View.VISIBLE

        // Show the combined image
        getMeterImageView().setImageBitmap(combinedBitmap)
        // Save the combined image

        val localdate = SimpleDateFormat("ddMMyyyy").format(Date())
        val imagePath = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val directory = File(imagePath, "UPCL")
        var savedFile: File? = null
        // If the folder neither exists nor can be created, savedFile stays null and the !! on the
        // stream below throws.
        if (directory.exists() || directory.mkdirs()) {
            val fileName = imageFilePrefix + "_" + localdate + ".jpg"
            savedFile = File(directory, fileName)
        }
        imageFile = savedFile
        // use closes the stream after writing. The bitmap is encoded as WEBP at quality 40 into
        // the file whose name ends in .jpg.
        val fileOutputStream = FileOutputStream(imageFile!!)
        fileOutputStream.use {
        combinedBitmap!!.compress(Bitmap.CompressFormat.WEBP, 40, fileOutputStream)
        }
    }

    /**
     * Returns a copy 20 pixels larger in each dimension, with the image drawn at (10, 10). The
     * stroke is centred on the canvas edge, so 5 of its 10 pixels fall outside. A 100 x 80 input
     * becomes 120 x 100, with a 5-pixel green band, then a 5-pixel transparent gap, around the
     * picture.
     */
    private fun addBorder(bitmap: Bitmap): Bitmap {
        val borderPenSize = 10
        val borderedBitmap = Bitmap.createBitmap(
            bitmap.width + 20, bitmap.height + 20, bitmap.config
        )
        val canvas = Canvas(borderedBitmap)
        val paint = Paint().apply {
            color = Color.GREEN
            style = Paint.Style.STROKE
            strokeWidth = borderPenSize.toFloat()
        }

        canvas.drawRect(
            0f, 0f, borderedBitmap.width.toFloat(), borderedBitmap.height.toFloat(), paint
        )

        canvas.drawBitmap(bitmap, borderPenSize.toFloat(), borderPenSize.toFloat(), null)
        return borderedBitmap
    }

    /**
     * Only the three pure rotations are handled. Normal, undefined and mirrored orientations
     * return the input bitmap itself. A 90-degree turn swaps the sides, so a 120 x 100 bitmap
     * becomes 100 x 120.
     */
    private fun rotateBitmap(bitmap: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            else -> return bitmap
        }
        // The filter flag smooths pixels during rotation, and the result is a new bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Checks only the first entry of CAMERA_PERMISSIONS, which holds the camera permission.
     */
    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(), CAMERA_PERMISSIONS[0]
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // cameraExecutor is lateinit, so if onViewCreated never ran, reading it throws and the
        // catch prints the trace. Shutting down an executor already stopped in saveCombinedImage
        // has no further effect.
        try {
            cameraExecutor.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills kWh, KW and KVAH from the keys meterReading, meterReading2 and meterReading3. Each
     * value is rounded to a whole number with round, which sends halves to the even neighbour:
     * 1234.5 gives 1234 and 1235.5 gives 1236. A null map, a missing key or a non-numeric value
     * fails a !! and throws NullPointerException. The toast shows the entry count, or null for a
     * null map.
     */
    override fun onMeterReadingReceived(meterData: HashMap<String, String>?) {
        Toast.makeText(requireContext(), meterData?.size.toString(), Toast.LENGTH_SHORT).show()
        meterData?.size
        binding.etKwh.setText(round(meterData?.get("meterReading")!!.toDoubleOrNull()!!).toInt().toString())
        binding.etKw.setText(round(meterData?.get("meterReading2")!!.toDoubleOrNull()!!).toInt().toString())
        binding.etKvah.setText(round(meterData?.get("meterReading3")!!.toDoubleOrNull()!!).toInt().toString())
    }

    /**
     * Empties every consumer and reading field and drops both captures and the combined bitmap, so
     * the next photo starts a new READING and MD pair.
     */
    fun clearFields() {
        binding.kwhlabel.helperText = ""
        binding.kvahlabel.helperText = ""
        binding.meterIv.setImageResource(R.drawable.image_camera)
        combinedBitmap = null
        firstImageFile = null
        secondImageFile = null
        binding.tvConsumerName.setText("")
        binding.billingTvAddress.setText("")
        binding.offBillTvSupplytype.setText("")
        binding.offBillTvLoad.setText("")
        binding.billingTvAccNo.setText("")
        binding.billingTvMeterSNum.setText("")
        binding.billingTvScNo.setText("")
        binding.billingTvSubDiv.setText("")
        binding.etKwh?.setText("")
        binding.etKw?.setText("")
        binding.etKvah?.setText("")
        getMeterStatusView().setText("")
        getLoadView().setText("")
        getSupplyTypeView().setText("")
        binding.prevBillDate.setText("")
        binding.etPrevKwh.setText("")
        binding.etPrevKvah.setText("")
        et_billDate.setText("")
    }

    /**
     * Blank present kWh or KVAH becomes "0". The previous readings are rounded half-even to whole
     * numbers, and unparseable text gives 0, so "1234.5" becomes 1234 and "abc" becomes 0. Only
     * meter types MU and MC continue; for any other type the method ends without a message.
     */
    private fun validateAndGenerateBill() {
        var presentKWH = binding.etKwh?.text.toString()
        var presentKVAH = binding.etKvah?.text.toString()
        var presentKW = binding.etKw?.text.toString()
        if (presentKWH == "") {
            presentKWH = "0"
        }
        if (presentKVAH == "") {
            presentKVAH = "0"
        }
        kwhReading = binding.etPrevKwh.text.toString()
        kvahReading = binding.etPrevKvah.text.toString()
        if (kwhReading == "") {
            kwhReading = "0"
        }
        if (kvahReading == "") {
            kvahReading = "0"
        }

        var kwhUnit = 0
        var kvahUnit = 0
        kwhUnit = try {
            BigDecimal(kwhReading.trim()).setScale(0, BigDecimal.ROUND_HALF_EVEN).toInt()
        } catch (e: Exception) {
            0
        }
        kwhReading = kwhUnit.toString()
        kvahUnit = try {
            BigDecimal(kvahReading.trim()).setScale(0, BigDecimal.ROUND_HALF_EVEN).toInt()
        } catch (e: Exception) {
            0
        }
        kvahReading = kvahUnit.toString()


        try {
            if (meterType.equals("MU", ignoreCase = true) || meterType.equals(
                    "MC",
                    ignoreCase = true
                )
            ) {
                // Checks run in this order: kWh against previous, KVAH against previous, kWh
                // against KVAH, then KW against the contracted load. The first failure shows its
                // message and stops the chain. The previous-reading checks use the fields' raw
                // text, not the rounded kwhReading and kvahReading.
                if(ReadingValidation.kwhValidation(binding.etPrevKwh.text.toString(), presentKWH)) {
                    if(ReadingValidation.kvahValidation(binding.etPrevKvah.text.toString(), presentKVAH)) {
                        if(ReadingValidation.kwhKvahValidation(presentKWH,presentKVAH)) {
                            if(Validator.contratedLoadValidation(getLoadView().text.toString(),binding.etKw.text.toString())) {
                                // The button is hidden and progress shown before
                                // setBillingParameters. Later failure paths must restore them, as
                                // the catch in generateBill does.
                                btnGenrateBill.visibility = View.INVISIBLE
                                progressBar.visibility = View.VISIBLE
                                setBillingParameters(presentKWH, presentKVAH)
                            }else {
                                Toast.makeText(requireContext(),getString(R.string.check_max_demand),Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(requireContext(),getString(R.string.kvah_greater_then_kwh),Toast.LENGTH_SHORT).show()

                        }
                    } else {
                        binding.etKvah.error =getString(R.string.kvah_greater_then_prev_kvah)
                        Toast.makeText(requireContext(), getString(R.string.kvah_greater_then_prev_kvah), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    binding.etKwh.error =getString(R.string.kwh_greater_then_prev_kwh)
                    Toast.makeText(requireContext(), getString(R.string.kwh_greater_then_prev_kwh), Toast.LENGTH_SHORT).show()

                }
            }
        } catch (e: Exception) {

            // Any exception from the checks hides the button and closes the shared loading alert;
            // the exception is otherwise dropped.
            btnGenrateBill.visibility = View.GONE
            Alerts.hideLoading()

            e.toString()
        }

    }

    fun getSearchNoView(): AutoCompleteTextView = auTV_seachNo
    fun getMeterStatusView(): AutoCompleteTextView = autvMtrStatus
    fun getLoadView(): AutoCompleteTextView = autv_load
    fun getSupplyTypeView(): AutoCompleteTextView = autv_supplyType
    fun getMeterImageView(): ImageView = meterIv
    /**
     * radioButton is lateinit, so this throws until the search-type group has changed once.
     */
    private fun getSearchByRadioButton(): RadioButton = radioButton

    @RequiresApi(Build.VERSION_CODES.O)
    fun onSuccess(
        response: OfflineBillingResponse,
        billMonthYear: String,
        currentYear: String,
        currentMonth: String,
        powerfactor: String,
        probeBilling: String
    ) {
        var billIssueDate = CommonUtils.billIssueDateFormat(response.CURRENTREADINGDATE)
        // % binds before +, so the month text is joined to the year's last two digits. A year
        // ending in 31 gives "0531" for month "05", and a year ending in 07 gives "057", because 7
        // has no leading zero. A non-numeric year throws.
        var billMonthShort = currentMonth + currentYear.toInt() % 100
        val issueDate = billIssueDate
        val interestOnAcd = consumerDataList[0].interestonACD
        val acdInterest = if (interestOnAcd.isNullOrEmpty()) "0" else interestOnAcd
        val netAmount = String.format("%.2f", response.NETAMOUNT.toDouble())
        var paisa = netAmount.split(".")[1]
        // Net amount less interest on ACD, rounded half up by Math.round: 1234.57 - 10 = 1224.57
        // becomes 1225.
        var roundedNetAmount = Math.round(netAmount.toDouble() - acdInterest.toDouble())
        val netAmountValue = netAmount.toDouble()
        var payableAmount = Math.round(
            consumerDataList[0].asd_Installment.toDouble() + netAmountValue - acdInterest.toDouble()
        ).toString()
        roundedNetAmount.toString()
        val previousBalance = String.format("%.2f", consumerDataList[0].previousBalance.toDouble())
        val previousBalanceValue = previousBalance.toDouble()
        val currentBill = String.format("%.2f", response.CURRENTBILL.toDouble())
        val currentBillValue = currentBill.toDouble()
        val payableValue = payableAmount.toDouble()
        var netPayable = 0.0
        var amountWithSurcharge1 = ""
        var amountWithSurcharge2 = ""
        // A negative payable total zeroes the net payable and both surcharge amounts.
        if (payableValue < 0.0) {
            netPayable = 0.0
            amountWithSurcharge1 = "0.0"
            amountWithSurcharge2 = "0.0"
        } else {
            netPayable = payableValue
            // 1.25% and 2.5% of previous balance plus current bill, added to the payable amount
            val billTotal = previousBalanceValue + currentBillValue
            amountWithSurcharge1 = String.format("%.2f", Math.round(0.0125 * billTotal + payableValue).toDouble())
            amountWithSurcharge2 = String.format("%.2f", Math.round(billTotal * 0.025 + payableValue).toDouble())
        }
        var dpsAmount = ""
        val currentDps = String.format("%.2f", response.CURRENTDPS.toDouble())
        // A negative DPS prints as 0.0, and any other value is formatted again to two decimals.
        if (currentDps.toDouble() < 0.0) {
            dpsAmount = "0.0"
        } else {
            dpsAmount = String.format("%.2f", response.CURRENTDPS.toDouble())
        }
        // Each energy charge entry carries its rate between '$' separators
        val energyChargeSplit = response.ENERGYCHARGESSPLIT.split("#").toTypedArray()
        val rate_list_ec = ArrayList<String>()
        for (energyCharge in energyChargeSplit) {
            // substringAfter and substringBefore return the whole string when '$' is absent, so an
            // entry without separators is kept as it is.
            rate_list_ec.add(energyCharge.substringAfter("$").substringBefore("$"))
        }
        // The list's text form becomes a slash-separated string: [3.50, 4.20] turns into "3.50/
        // 4.20", keeping the space after each former comma.
        var energyRates = rate_list_ec.toString()
            .replace(",", "/", false)
            .replace("[", "", false)
            .replace("]", "", false)
        energyChargeSplit.toList().toString()
        var subsidy = 0.0
        // Sum of SUBED, SUBFC, SUBEC and SUBFPPS, less SUBFPPR. For example, 10 + 5 + 20 + 3 - 2 =
        // 36. Any non-numeric field throws NumberFormatException.
        subsidy = response.SUBED.toDouble() + response.SUBFC.toDouble() + response.SUBEC.toDouble() +
                response.SUBFPPS.toDouble() - response.SUBFPPR.toDouble()
        subsidy.toString()
        // A non-numeric CURRENTPF falls back to "0.0" instead of throwing.
        val powerFactorValue = response.CURRENTPF.toDoubleOrNull()
        val currentPf = if (powerFactorValue != null) {
            String.format("%.2f", powerFactorValue)
        } else {
            "0.0"
        }
        val officeID = consumerDataList[0].office_ID
        // A null or empty office_ID is replaced with "100-" plus the selected subdivision from
        // AppPreferences, or with "100-" alone if none is stored.
        val officeCode = if (officeID.isNullOrEmpty()) {
            val selectedSubDivision = AppPreferences.getPreferences().getString("selectedSubDivision", null)
            "100-" + (selectedSubDivision ?: "")
        } else {
            officeID
        }
        CoroutineScope(Dispatchers.IO).launch {

        }
    }

    /**
     * Validates and dispatches by the selected search-type label. Account No and Sc No must pass
     * accNumberValidation before searching, and each failure shows its own digit-count message.
     * Meter No is searched without checks. Any other label does nothing.
     */
    fun searchByInput(InputData: String) {

        if (getSearchByRadioButton().text.toString() == "Account No") {
            if (Validator.accNumberValidation(InputData, "Account No")) {
                searchConsumerDetail(InputData, "accNo")
            } else {
                MyDialog.showAlertDailog(requireContext(), getString(R.string.eleven_digit_number))
            }
        } else if (getSearchByRadioButton().text.toString() == "Meter No") {
            searchConsumerDetail(InputData, "mtrNo")
        } else if (getSearchByRadioButton().text.toString() == "Sc No") {
            if (Validator.accNumberValidation(InputData, "Sc No")) {
                searchConsumerDetail(InputData, "scNo")
            } else {
                MyDialog.showAlertDailog(requireContext(), getString(R.string.ten_digit_acc))
            }
        }

    }

    // Looks up the consumer in the local database by the chosen search type
    private fun searchConsumerDetail(InputData: String, search: String) {
        // Returns early, before the progress dialog is shown, when the fragment has no context or
        // no view.
        val context = context ?: return
        val bindingl = _binding ?: return
        Alerts.setProgressDialog(
            context,
            false,
            "Searching......."
        )
        // The list is cleared and the form and button are hidden until results arrive, so a
        // previous consumer's record is not reused.
        consumerDataList.clear()
        if (_binding == null) return
        bindingl.mainLl.visibility = View.GONE
        bindingl.btnGenrateBill.visibility = View.GONE
        // Dropdown setup runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            setupDropdowns()
        }
    }

    /**
     * Collects the inputs for the bill. officeSectionCode joins the month and year filled in by
     * searchConsumerDetail, and probBilling is Y only when rbProbeReading is checked.
     */
    private fun setBillingParameters(presentKWH: String, presentKVAH: String) {
        val officeSectionCode = subDivisionCode + "-" + sectionCode
        var probBilling = ""
        probBilling = if (binding.rbProbeReading.isChecked) "Y" else "N"
        var billDate = ""
        var solarCapacityChangeDate = ""
        var previousDueDate = ""
        var previousDisconnectionDate = ""
        var previousReceiptDate = ""
        var loadChangeDate = ""
        var tariffChangeDate = ""
        var meterChangeDate = ""
        var disconnectionDate = ""
        var scDate = ""
        // The conversions run in sequence inside one try. If one throws, the dates converted
        // earlier keep their values and the rest stay empty strings.
        try {
            billDate = CommonUtils.offlineBillDateFormat(binding.prevBillDate.text.toString())
            CommonUtils.offlineBillDateFormat(binding.prevBillDate.text.toString())
            solarCapacityChangeDate = CommonUtils.offlineBillDateFormat(consumerDataList[0].solarCapacityChangeDate)
            previousDueDate = CommonUtils.offlineBillDateFormat(consumerDataList[0].previousDueDate)
            previousDisconnectionDate = CommonUtils.offlineBillDateFormat(consumerDataList[0].previousDisconnectionDate)
            previousReceiptDate = CommonUtils.offlineBillDateFormat(consumerDataList[0].previousReceiptDate)
            loadChangeDate = CommonUtils.offlineBillDateFormat(consumerDataList[0].loadChangeDate)
            tariffChangeDate = CommonUtils.offlineBillDateFormat(consumerDataList[0].tariffChangeDate)
            meterChangeDate = CommonUtils.offlineBillDateFormat(consumerDataList[0].meterChangeDate)
            scDate = CommonUtils.offlineBillDateFormat(consumerDataList[0].scDate)
            disconnectionDate = CommonUtils.offlineBillDateFormat(consumerDataList[0].disconnectionDate)
            val lastMeterChangeDate = meterChangeDate
            val lastBillDate = billDate
        } catch (e: Exception) {
            e.toString()
        }
        binding.etKwh?.text.toString()
        binding.etKw?.text.toString()
        binding.etKvah?.text.toString()
        val jsonObject = JSONObject()
        // Launch coroutine for background operation
        CoroutineScope(Dispatchers.IO).launch {

        }
    }

    /**
     * Installs fixed suggestion lists for load and supply type. Picking any suggestion sets the
     * field to item 0 of the adapter's current list. After filtering, that is the first remaining
     * match rather than the clicked position.
     */
    private fun setupDropdowns() {
        // Autocomplete TextView for loadOptions
        loadOptions = listOf("1","2", "3","4","5","6", "10")
        val loadAdapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, loadOptions)
        getLoadView().setAdapter(loadAdapter)
        getLoadView().setOnItemClickListener { _, _, _, _ ->
            onSuggestionClicked(2)
        }

        // Autocomplete TextView for supplyTypeOptions
        supplyTypeOptions = listOf("10.1","10.2","11.1", "12","21", "23", "26", "14","20","20.1", "22", "24","25","99.5","99.6","99.7","99.8","99.16")
        val supplyTypeAdapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, supplyTypeOptions)
        getSupplyTypeView().setAdapter(supplyTypeAdapter)
        getSupplyTypeView().setOnItemClickListener { _, _, _, _ ->
            onSuggestionClicked(3)
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun setupMeterStatusDropdown(consumerData: DownloadConDataEntity, loadType: String) {
        if(loadType.equals("MU", true)) {
            meterStatusList.clear()
            meterStatusList.add("MU")
        }
        meterStatusList.toString()

        // The adapter wraps meterStatusList itself, so it shows whatever entries the list holds at
        // this point, possibly none.
        val statusAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            meterStatusList
        )
        getMeterStatusView().setAdapter(statusAdapter)
        getMeterStatusView().setOnItemClickListener { _, _, _, _ ->
            onSuggestionClicked(1)
        }
    }


    @RequiresApi(Build.VERSION_CODES.O)
    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.meterIv -> {

            }

            R.id.et_billDate -> {
                getDate()
            }

            R.id.prevBillDate -> {
                getDatePreviousBill()
            }

            // Barcode mode hides the form, forces the soft keyboard hidden and starts the scanner
            // in binding.previewView, with the view model to receive results. The host activity
            // must be Welcome, or the casts throw ClassCastException.
            R.id.barcodeButton -> {
                HideKeyboard.hideKeyboard(getMeterStatusView(), requireContext())
                // on Clicking BarcodeButton
                if (hasCameraPermission()) {
                    binding.barcodePrevLayout.visibility = View.VISIBLE
                    binding.billingContentLayoutOffline.visibility = View.GONE
                    val inputMethodManager =
                        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    inputMethodManager?.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
                    HideKeyboard.hideKeyboard(getMeterStatusView(), requireContext())
                    (activity as Welcome).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                    val welcome = context as Welcome
                    BarCodeReaderOffline.startCamerax(welcome, binding.previewView, viewModel)
                } else {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        CAMERA_PERMISSIONS,
                        10
                    )
                }
            }

            // Stops the scanner and drops this fragment's observers on barcodeData before
            // returning to the form.
            R.id.closeBarcodeScannerBtn -> {
                BarCodeReaderOffline.stopBarcodeScanner()
                viewModel.barcodeData.removeObservers(this)
                binding.barcodePrevLayout.visibility = View.GONE
                binding.billingContentLayoutOffline.visibility = View.VISIBLE

            }

            // Billing goes ahead only when the stored accessto value is not ON; otherwise the
            // no-permission alert is shown. It also needs the current time to fall between the
            // stored loginTime and logoutTime, and a meter status that passes nullCheck.
            R.id.btn_genrateBill -> {
                HideKeyboard.hideKeyboard(btnGenrateBill, requireContext())
                if (!SecurePreferences.getStringShared("accessto", "").toString()
                        .equals("ON", true)
                ) {
                    val isInBetweenTime = Validator.isInBetween(
                        requireContext(),
                        SecurePreferences.getStringShared(
                            "loginTime",
                            ""
                        )
                            .toString(),
                        SecurePreferences.getStringShared(
                            "logoutTime",
                            ""
                        )
                            .toString()
                    )
                    if (isInBetweenTime && !Validator.nullCheck(getMeterStatusView(),
                            getString(R.string.pls_select_meter_status)
                        )
                    ) {
                        // Type MU also needs all four fields filled, automatic device time, and a
                        // passing billUnitValidation on the first consumer's contract demand, the
                        // previous and present kWh, and the meter status. Other types go straight
                        // to validateAndGenerateBill.
                        if (meterType.equals("MU", true)) {
                            val allEntriesFilled = !Validator.nullCheck(
                                getMeterStatusView(),
                                "Please select meter status"
                            ) && !Validator.nullCheck(
                                binding.etKwh,
                                "Please enter KWH"
                            ) && !Validator.nullCheck(
                                binding.etKw,
                                "Please enter KW"
                            ) && !Validator.nullCheck(binding.etKvah, "Please enter KVAH")
                            if (!allEntriesFilled) {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.enter_all_entries),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else if (Validator.isTimeAutomatic(requireContext())) {
                                if (Validator.billUnitValidation(
                                        requireContext(),
                                        consumerDataList[0].contractDemand,
                                        kwhReading,
                                        binding.etKwh.text.toString(),
                                        getMeterStatusView().text.toString()
                                    )
                                ) {
                                    validateAndGenerateBill()
                                }
                            } else {
                                Alerts.showAlertMessage(
                                    resources.getString(R.string.current_date_validation),
                                    requireContext()
                                )
                            }

                        } else {
                            validateAndGenerateBill()
                        }
                    }
                } else {
                    Alerts.showAlertMessage(
                        "Currently you don't have offline billing permission.",
                        requireContext()
                    )
                }
            }
        }
    }

    /**
     * Shows an unconstrained date picker. The chosen day, formatted as yyyy-MM-dd, is joined with
     * the current clock time as HH:mm:ss and written to et_billDate.
     */
    private fun getDate() {
        val builder = MaterialDatePicker.Builder.datePicker()
        val constraintsBuilder = CalendarConstraints.Builder()
        var selectedDate: String? = null
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getDefault()
        val simpleTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        simpleTimeFormat.timeZone = TimeZone.getDefault()
        builder.setCalendarConstraints(constraintsBuilder.build())
        val datePicker = builder.build()
        datePicker.addOnPositiveButtonClickListener { selection ->
            selectedDate = simpleDateFormat.format(Date(selection)) + " " + simpleTimeFormat.format(Date())
            et_billDate.setText(selectedDate)
        }
        datePicker.show(parentFragmentManager, datePicker.toString())
    }

    /**
     * Writes the chosen day as MM-dd-yyyy into prevBillDate. This is the same pattern
     * searchConsumerDetail uses for previous reading dates, and setBillingParameters and saveBill
     * later read the field.
     */
    private fun getDatePreviousBill() {
        val builder = MaterialDatePicker.Builder.datePicker()
        val constraintsBuilder = CalendarConstraints.Builder()
        var selectedDate: String? = null
        val simpleDateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getDefault()
        builder.setCalendarConstraints(constraintsBuilder.build())
        val datePicker = builder.build()
        datePicker.addOnPositiveButtonClickListener { selection ->
            selectedDate = simpleDateFormat.format(Date(selection))
            binding.prevBillDate.setText(selectedDate)
        }
        datePicker.show(parentFragmentManager, datePicker.toString())
    }

    /**
     * Once the provider future completes on the main executor, binds a back-camera preview and an
     * ImageCapture to the view lifecycle. unbindAll runs first, so repeated taps do not add a
     * second binding.
     */
    fun startCamera() {
        binding.billingContentLayoutOffline.visibility = View.GONE
        cameraLayout.visibility = View.GONE
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener({
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            // Preview
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(viewFinder.surfaceProvider)
            }
            imageCapture = ImageCapture.Builder().build()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // Unbind use cases before rebinding
            cameraProvider.unbindAll()
            // Bind use cases to the camera
            cameraProvider.bindToLifecycle(
                viewLifecycleOwner, cameraSelector, preview, imageCapture
            )
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Saves a photo named after its capture time, as yyyy-MM-dd-HH-mm-ss-SSS.jpg, in
     * photoDirectory. The callback runs on the main executor. The first save is kept as
     * firstImageFile, and every later save becomes secondImageFile and is combined with that same
     * first file until clearFields resets it.
     */
    fun takePhoto(buttonValue: String) {
        val imageCapture = imageCapture ?: return
        photoDirectory.toString()
        val photoFile = File(
            photoDirectory, SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(
                System.currentTimeMillis()
            ) + ".jpg"
        )
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        // Setup image capture listener which is triggered after photo has been taken
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                // A failure prints the trace and shows a toast only while the fragment still has a
                // context.
                override fun onError(exception: ImageCaptureException) {
                    exception.printStackTrace()
                    context?.let { Toast.makeText(it, "Photo capture failed: " + exception.message, Toast.LENGTH_LONG).show() }
                }

                @RequiresApi(Build.VERSION_CODES.TIRAMISU)
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    val readingImage = firstImageFile
                    if (readingImage == null) {
                        firstImageFile = photoFile
                    } else {
                        secondImageFile = photoFile
                        saveCombinedImage(readingImage, photoFile)
                    }
                }
            }
        )
    }

    /**
     * The argument picks the field: 1 for meter status, 2 for load, 3 for supply type. Each field
     * gets item 0 of its adapter without filtering again, and other values do nothing.
     */
    private fun onSuggestionClicked(view: Int) {
        when (view) {

            1 -> {
                getMeterStatusView().setText(
                    getMeterStatusView().adapter.getItem(0).toString(),
                    false
                )

            }

            2 -> {
                getLoadView().setText(
                    getLoadView().adapter.getItem(0).toString(),
                    false
                )
            }

            3 -> {
                getSupplyTypeView().setText(
                    getSupplyTypeView().adapter.getItem(0).toString(),
                    false
                )
            }

        }
    }

    /**
     * Loads consumer records off the main thread and fills the form. isAdded is checked before and
     * after the IO work, because the fragment may be detached while fetchConsumerDetails runs. A
     * missing view only closes the loading alert.
     */
    private fun searchConsumerDetail(ctx: Context, sType: String, accMtrScNo: String) {
        lifecycleScope.launch {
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

            _binding?.let { binding ->
                consumerDataList = list.toMutableList()

                Log.d("BILLING_PROCESS", "searchConsumerDetail: ${consumerDataList.toString()}")
                if (consumerDataList.isNotEmpty()) {
                    if (consumerDataList.size != 0) {
                        val month = Calendar.getInstance()[Calendar.MONTH] + 1;
                        var dateFormat4 = SimpleDateFormat("dd-MM-yyyy")
                        var currMnth = dateFormat4.format(Date())
                        Log.d("BILLING_PROCESS", "searchConsumerDetail: $month")
                        Log.d("BILLING_PROCESS", "currMnth: $currMnth")

                        val consumerData = consumerDataList[0]
                        // Copied once, so both date checks below use the same value.
                        val billedDateOffline = offlineBilledDate
                        try {
                            prevReadingDate = consumerData.previousReadingDate
                            val sdf = SimpleDateFormat("MM-dd-yyyy")
                            val currentDateformat = sdf.format(Date())
                            // Whole days since the previous reading date, in MM-dd-yyyy, by
                            // integer division of milliseconds by 86,400,000. For example, 20 days
                            // gives 20. A date that does not parse jumps to the catch, which hides
                            // the form.
                            val diff = sdf.parse(currentDateformat).time - sdf.parse(prevReadingDate).time
                            val dateDiff = (diff / (1000 * 60 * 60 * 24)).toInt()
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
                            // The form opens only when more than 15 days have passed or
                            // offlineBilledDate is set. At exactly 15 days, the already-generated
                            // alert shows with the previous reading date.
                            if (dateDiff > 15 || billedDateOffline != "") {

                                mainLayout.visibility = View.VISIBLE
                                btnGenrateBill.visibility = View.VISIBLE

                                // Joins fatherName and the three address lines with commas, empty
                                // parts included.
                                consumerAddress = consumerData.fatherName + "," + consumerData.address1 + "," +
                                        consumerData.address2 + "," + consumerData.address3
                                meterStatus = consumerData.previousMeterStatus
                                kwhReading = consumerData.previousReadingKWH
                                kvahReading = consumerData.previousReadingKVAH
                                accountNumber = consumerData.accountNo

                                binding.tvConsumerName.setText(consumerData.name)
                                setupDropdowns()

                                getLoadView().setText(consumerData.contractDemand, false)
                                getSupplyTypeView().setText(consumerData.subTariffCode, false)
                                binding.etPrevKwh.setText(consumerData.previousReadingKWH)
                                binding.etPrevKvah.setText(consumerData.previousReadingKVAH)
                                // Current time in the default zone, as yyyy-MM-dd HH:mm:ss. It
                                // fills et_billDate and becomes statusCode.
                                val currentDateTime =
                                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
                                        timeZone = TimeZone.getDefault()
                                    }.format(Date())
                                binding.prevBillDate.setText(consumerData.previousBillDate)
                                et_billDate.setText(currentDateTime)
                                statusCode = currentDateTime.toString()

                                // year and month of the current bill date
                                val datePart = statusCode.split(" ")[0]
                                // Takes the first two fields of the date part: from yyyy-MM-dd,
                                // sectionCode gets the year and subDivisionCode the month.
                                val datePartSplit = datePart.split("-")
                                sectionCode = datePartSplit[0]
                                subDivisionCode = datePartSplit[1]

                                binding.billingTvAccNo.setText(consumerData.accountNo)
                                binding.billingTvMeterSNum.setText(consumerData.meterNo)
                                // officeCode, groupCode and scNo are joined with no separator;
                                // saveBill stores the same joined value.
                                binding.billingTvScNo.setText(
                                    consumerData.officeCode + consumerData.groupCode + consumerData.scNo
                                )

                                // The previous meter status is passed as the type argument.
                                setupMeterStatusDropdown(consumerData, meterStatus)

                            } else {
                                Alerts.showAlertMessage(
                                    getString(R.string.bill_already_generated) + " $prevReadingDate", requireContext()
                                )
                            }
                        } catch (ex: Exception) {
                            Alerts.hideLoading()
                            mainLayout.visibility = View.GONE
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
     * Parses billData with Gson into OfflineBillingResponse and derives a power factor for meter
     * status MU or MC. It passes this to onSuccess along with the year held in sectionCode and the
     * month held in subDivisionCode. Any exception, from parsing or from onSuccess, restores the
     * button, hides progress and shows a failure alert.
     */
    fun generateBill(billData: String, billMonthYear: String, probeBilling: Ref.ObjectRef<String?>) {
        val parser = Gson()
        try {
            val res = parser.fromJson(billData, OfflineBillingResponse::class.java)
            res.toString()
            var per = "0.0";
            if (getMeterStatusView().text.toString()
                    .equals("MU", ignoreCase = true) || getMeterStatusView().text.toString()
                    .equals("MC", ignoreCase = true)
            ) {
                try {
                    var actualconsumptionkwh = res.ACTUALCONSUMPTIONKWH.toDoubleOrNull() ?: 0.0
                    val actualconsumptionkvah = res.ACTUALCONSUMPTIONKVAH.toDoubleOrNull() ?: 0.0
                    var kvahIsZero = actualconsumptionkvah == 0.0
                    // Ratio of actual kWh to kVAh, truncated to two decimals, capped at 0.85 and
                    // floored at 0.0. Zero or non-numeric kVAh gives 0.85. Examples: 1234/1500 =
                    // 0.8226 gives 0.82, 900/1000 gives 0.85, and 700/1000 gives 0.7.
                    per = if (kvahIsZero) {
                        "0.85"
                    } else {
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
                    per = "0.0"
                }
                per.toString()
            }
            res.toString()
            // For other meter statuses, per stays "0.0". A null element in probeBilling becomes
            // the text null.
            onSuccess(
                res, billMonthYear, sectionCode.toString(), subDivisionCode.toString(), per.toString(), probeBilling.element.toString()
            )
        } catch (e: Exception) {
            btnGenrateBill.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            Alerts.showAlertMessage("Bill generation failed.",requireContext())
            e.toString()
        }
    }

    /**
     * Writes the bill in three steps. First it updates the consumer's stored record with the
     * billed date, supply type, load and previous readings. Next it inserts an
     * UploadConDetailEntity built from the consumer's first record, the response and the form.
     * Then it records the net payable against the account, and finally switches to the main thread
     * to call showBillPrintPage. It reads consumerDataList[0], so a consumer must be loaded.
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
        // The load text and the previous bill date are each passed twice, in the positions this
        // DAO method takes.
        RoomDB.myroomDb(context = requireContext()).userDao()
            .updateConData(
                consumerDataList[0].accountNo,
                billedDate,
                getSupplyTypeView().text.toString(),
                "",
                getLoadView().text.toString(),
                getLoadView().text.toString(),
                "",
                binding.etPrevKwh.text.toString(),
                binding.etPrevKvah.text.toString(),
                binding.prevBillDate.text.toString(),
                binding.prevBillDate.text.toString(),
            )

        // The entity is built positionally, so the order of these values must match its
        // constructor. Response amounts go through %.2f, and a non-numeric one throws
        // NumberFormatException. The bill number is the letter U, the account number and
        // billYearForBillNumber joined with no separator. Load values get a KW suffix, so "5"
        // becomes "5KW". The due date keeps only the part before its first space.
        val insertNo = RoomDB.myroomDb(context = requireContext()).userDao()
            .insertConDataUpload(
                UploadConDetailEntity(
                    consumerDataList[0].adlecchg,
                    consumerDataList[0].adledchg,
                    consumerDataList[0].arrearadl,
                    consumerDataList[0].arrearcc,
                    consumerDataList[0].arreared,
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
                    binding.etKw.text.toString(),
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
                    consumerDataList[0].mcgAdjustmentAmount,
                    "0",
                    "0",
                    consumerDataList[0].miscellanioussurcharge,
                    "",
                    String.format("%.2f", netPayable_amount.toDouble()),
                    consumerDataList[0].otherchg,
                    consumerDataList[0].provisionalAEC,
                    consumerDataList[0].provisionalEC,
                    consumerDataList[0].provisionalED,
                    consumerDataList[0].provisionalFC,
                    consumerDataList[0].provisionalFSA,
                    consumerDataList[0].provisionalGC,
                    "BillGenerated",
                    roundAmountCF.toString(),
                    consumerDataList[0].officeCode + consumerDataList[0].groupCode + consumerDataList[0].scNo,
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
                    CommonUtils.preDateFormatToPrint(binding.prevBillDate.text.toString()),
                    binding.etPrevKvah.text.toString(),
                    binding.etPrevKwh.text.toString(),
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
                    consumerDataList[0].acdDepositable,
                    String.format("%.2f", offlineBillingResponse.FPPR.toDouble()),
                    String.format("%.2f", offlineBillingResponse.FPPS.toDouble()),
                    String.format("%.2f", offlineBillingResponse.VOLTAGESUPPLYREBATE.toDouble()),
                    String.format("%.2f", netPayableAmountPrint.toDouble()),
                    consumerDataList[0].asd_Installment.toString(),
                    String.format("%.2f", gouSubsidy),
                    String.format("%.2f", offlineBillingResponse.SUBEC.toDouble()),
                    String.format("%.2f", offlineBillingResponse.SUBED.toDouble()),
                    String.format("%.2f", offlineBillingResponse.SUBFC.toDouble()),
                    String.format("%.2f", offlineBillingResponse.SUBFPPR.toDouble()),
                    String.format("%.2f", offlineBillingResponse.SUBFPPS.toDouble()),
                    "0.0",0,mrOfficeId
                )
            ).toString()


        // Records the same two-decimal net payable and billed date against the account after the
        // insert.
        RoomDB.myroomDb(context = requireContext()).userDao()
            .updateBilledData(
                consumerDataList[0].accountNo,
                String.format("%.2f", netPayable_amount.toDouble()),
                billedDate
            )

        // back on the main thread once the bill is stored
        withContext(Dispatchers.Main) {
            showBillPrintPage()
        }

    }

    companion object {
        @JvmField
        val CAMERA_PERMISSIONS = arrayOf("android.permission.CAMERA")
    }
}
