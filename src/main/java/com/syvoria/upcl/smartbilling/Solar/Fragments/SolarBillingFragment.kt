/*
 * Runs the solar-meter billing screen: a reader looks up a consumer, enters import, export and
 * inverter readings, takes two meter photos and submits a bill. Lookup sends a header map through
 * BillingViewModel.getSolarConsumerData and SolarObserver. getBillingResp builds a
 * SolarBillingReqModel, checks it against the previous readings held in fields, and routes the
 * response to onBillingResponse or onMeterChangeBillingResponse. Those publish a flat map on
 * vm.billingResult and swap in BillPrintFragment2. Photos pass from startCamera and takePhoto
 * through PhotoSaveCallback to saveCombinedImage. State lives in fields shared with the listener
 * classes, so previous readings, billAccNum and both photo files must be set before a submit.
 */
package com.syvoria.upcl.smartbilling.Solar.Fragments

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
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.CancelDialogListener
import com.syvoria.upcl.smartbilling.Solar.Model.SolarBillResponseModel
import com.syvoria.upcl.smartbilling.Solar.Model.SolarBillingReqModel
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.ApiUrls
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.HideKeyboard
import com.syvoria.upcl.smartbilling.utility.LocationLiveData
import com.syvoria.upcl.smartbilling.utility.MyPermission
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.billing.billingapp.Network.ViewModelFactory
import com.syvoria.upcl.smartbilling.fragments.otherOptions.NetworkInfoItemClickListener
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.MtrAdditionalInfoEntity
import com.syvoria.upcl.smartbilling.roomdb.Bill_Entitiy
import com.syvoria.upcl.smartbilling.utility.RoomDB
import id.zelory.compressor.Compressor
import databinding.FragmentSolarBillingBinding
import app.network.ApiClientFactory
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import retrofit2.Response

import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Keeps the screen's state in public fields so that the separate listener and observer classes,
 * which are handed this fragment, can read and write it. Views exist only after onCreateView
 * assigns _binding. context2, the preference values and optionsAdapter come from onCreate, which
 * runs before onCreateView. Each lateinit String throws UninitializedPropertyAccessException if it
 * is read before something assigns it.
 */
class SolarBillingFragment : Fragment() {

    /**
     * Progress content for dialog, inflated once in onCreateView with the text "Processing, Please
     * wait".
     */
    lateinit var customAlertDialogView: RelativeLayout
    /**
     * Request code for the storage and camera request made in onCreateView;
     * onRequestPermissionsResult acts only on code 10, so results for this code change nothing
     * here.
     */
    val permissionRequestCode = 101 // Permission request code
    /**
     * Meter reader code read from preferences in onCreate and sent as meterReaderCode in both the
     * search and the billing headers.
     */
    lateinit var userCode: String
    lateinit var username: String
    /**
     * Account number of the consumer being billed. The request model, the local bill rows, the
     * meter-info entity and the saved image's file name all use it, so it must be assigned before
     * any of them run.
     */
    lateinit var billAccNum: String
    /**
     * Counts failed submissions. Each non-success status, each error response and each caught
     * exception in the two response handlers adds one, and the meter-change path adds one more for
     * every send.
     */
    var failureCount = 0
    /**
     * Service key from preferences, sent as appServiceKey with every search and bill request.
     */
    lateinit var keyValue: String
    /**
     * getBillingResp submits a meter status of "MC" only when this equals "Y"; with the default
     * empty value such a reading is not sent.
     */
    @JvmField
    var meterChangeFlag = ""


    lateinit var importPreviousRdgkwh: String
    lateinit var importPreviousRdgkvah: String
    lateinit var exportPrevRdgKwh: String
    lateinit var exportPrevRdgKvah: String
    /**
     * Device identifier from preferences; sent as userimei in the search headers and as the imei
     * field of the billing request model.
     */
    @JvmField
    var imeiNumber = ""

    // Adapter for the autocomplete text view
    lateinit var optionsAdapter: ArrayAdapter<String>
    /**
     * The list optionsAdapter was built over in onCreate; the adapter keeps a reference to this
     * same list, so it is a val that is changed in place.
     */
    @JvmField
    val optionsList = ArrayList<String>()

    var pendingString = ""
    var pendingString2 = ""
    @JvmField
    var pendingValue: String? = null
    /**
     * Copied into the meter-info entity by saveAdditionalInfo; empty by default.
     */
    @JvmField
    var serviceNumber = ""
    /**
     * Copied into the meter-info entity by saveAdditionalInfo; empty by default.
     */
    @JvmField
    var consumerName = ""
    @JvmField
    var readingStep = 0
    /** 0 submits at once; any other value first checks for a recent bill (FragmentClickListener). */
    var billCheckFlag = 0
    /**
     * File path that compressImage reads as the image to compress.
     */
    var cameraImagePath = ""
    /**
     * Directory whose path is stored in each local bill row. insertBillFirst and insertBillSecond
     * dereference it with !!, so it must be non-null before they run.
     */
    var imageDirectoryPath: File? = null

    /**
     * Last known latitude, 0.0 until set; written as text into the search and billing headers.
     */
    @JvmField
    var latitude: Double = 0.0
    /**
     * Last known longitude, 0.0 until set; sent alongside latitude in the same headers.
     */
    @JvmField
    var longitude: Double = 0.0
    /** The meter status choices (SolarObserver posts them; types 1 and 3 put them in the dropdown). */
    @JvmField
    val locationLiveData = MutableLiveData<ArrayList<String>>()
    /**
     * Read in onCreateView from the selectedSubDivision preference. It is sent as readerOfficeId
     * in the search, and saveAdditionalInfo prefixes it with "100-" for the meter-info entity.
     */
    @JvmField
    var readerOfficeId = ""
    var pendingString3 = ""
    /**
     * Bitmap of the meter photos. saveCombinedImage sets it to the stacked image, and
     * getBillingResp replaces it with a fresh ARGB_8888 copy of whatever meterIv draws at submit
     * time.
     */
    var meterBitmap: Bitmap? = null
    /**
     * Image file written by saveCombinedImage; null when its picture subfolder cannot be created.
     */
    var outputFile: File? = null


    // Camera-related variables
    @JvmField
    var imageCapture: ImageCapture? = null // Variable to capture images from the camera
    /**
     * Set by getOutputDirectory in onCreateView; takePhoto saves into it and deleteFile removes
     * files from the same folder.
     */
    var photoDirectory: File? = null // Directory to store photos
    /**
     * Created in onCreateView and shut down by both saveCombinedImage and onDestroy; calling
     * shutdown on an executor that is already shut down has no effect.
     */
    lateinit var cameraExecutor: ExecutorService // Executor for camera-related tasks
    lateinit var viewFinder: PreviewView // View for displaying the camera preview
    /**
     * Container of the camera preview; startCamera makes it visible and hides the billing content.
     */
    lateinit var cameraCL: ConstraintLayout
    /**
     * The two captured photos. getBillingResp deletes both by name from the output directory
     * before sending and uses !!, so both must be set before a submit.
     */
    var firstPhotoFile: File? = null
    var secondPhotoFile: File? = null

    /**
     * The hosting Welcome activity, captured in onCreate; used as the lifecycle owner for the
     * location and search observers and as the context for dialogs and permission checks.
     */
    lateinit var context2: Context
    /**
     * Non-cancelable progress dialog built in onCreateView. getBillingResp shows it, and every
     * branch of the two response handlers dismisses it.
     */
    lateinit var dialog: AlertDialog
    /**
     * Assigned in onCreateView; binding and every _binding!! read throw NullPointerException
     * before that.
     */
    var _binding: FragmentSolarBillingBinding? = null // Binding object for view elements
    lateinit var vm: BillingViewModel // Billing view model to handle business logic and data

    lateinit var submit: Button
    lateinit var saveAdditionalInfo: Button
    lateinit var autoTv_meterStatus: AutoCompleteTextView

    val binding: FragmentSolarBillingBinding
        get() = _binding!!

    /**
     * Parses the text as day-month-year with an English-locale SimpleDateFormat. It compares only
     * the calendar month and year with the current time in the default zone, so the day is
     * ignored. A bill issued on any day of this month returns true, and one from the same month
     * last year returns false. Unparseable text throws a ParseException, which is caught and gives
     * false.
     */
    fun isSameMonthAndYear(billIssueDate: String): Boolean {

        val dateFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        return try {

            val billingDate = dateFormat.parse(billIssueDate)

            val currentDate = Calendar.getInstance()
            val billingCalendar = Calendar.getInstance()
            billingCalendar.time = billingDate!!


            val isSameMonthAndYear = currentDate.get(Calendar.MONTH) == billingCalendar.get(Calendar.MONTH) &&
                    currentDate.get(Calendar.YEAR) == billingCalendar.get(Calendar.YEAR)

            return isSameMonthAndYear
        } catch (e: Exception) {

            e.printStackTrace()
            false
        }
    }

    /**
     * Switches the screen to camera mode and binds the back camera once the ProcessCameraProvider
     * future completes. The listener runs on the main executor because CameraX binding and the
     * surface provider must be set on the main thread.
     */
    fun startCamera() {
        _binding!!.billingContentLayout.visibility = View.GONE
        cameraCL.visibility = View.VISIBLE
        val mCameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        mCameraProviderFuture.addListener({
            val cameraProvider = mCameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(viewFinder.surfaceProvider)
            // The 300x150 target resolution is only a request; CameraX picks the closest size the
            // device supports, so saved photos can differ from it.
            imageCapture = ImageCapture.Builder().setTargetResolution(Size(300, 150)).build()
            try {
                // Unbinding first lets a repeated call replace the earlier preview and capture use
                // cases instead of adding a second set to the same lifecycle.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
            } catch (ignored: Exception) {
            }
        }, ContextCompat.getMainExecutor(requireContext()))// Run on the main thread
    }

    /**
     * Checks only the first entry of cameraPermissions, the CAMERA permission, against the host
     * activity in context2.
     */
    fun hasCameraPermission(): Boolean {
        val permission = cameraPermissions[0]
        return ContextCompat.checkSelfPermission(context2, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Saves one photo into photoDirectory under a timestamp name that goes down to milliseconds,
     * so two quick shots get different files. It does nothing until startCamera has built
     * imageCapture. The save result is delivered on the main thread to PhotoSaveCallback together
     * with the target file.
     */
    fun takePhoto(imageNum: String) {
        val imageCapture = imageCapture ?: return

        val fDir = photoDirectory.toString()
        val photoFile = File(
            photoDirectory,
            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()) + ".jpg"
        )

        // Output options bound to a file make CameraX write the JPEG straight to disk instead of
        // handing back an in-memory image.
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(requireContext()), PhotoSaveCallback(this, photoFile, 0))
    }

    /**
     * Each call creates a new LocationLiveData and observes it through SolarObserver type 0, with
     * the activity as owner. onCreate and onCreateView both call this when location permission is
     * held, so one fragment instance attaches two such observers.
     */
    fun startLocationUpdates() {
        val locationLiveData = LocationLiveData(context2)

        locationLiveData.observe(context2 as Welcome, SolarObserver(this, 0))
    }

    /**
     * Sets context2 first, because the permission helpers and onCreateView depend on it. It then
     * starts location tracking or asks for location permission, loads the service key, reader
     * code, login id and device id from SecurePreferences, and builds optionsAdapter over
     * optionsList. toString turns a null preference result into the text "null".
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        context2 = activity as Welcome

        //location permissions
        if (MyPermission.permissionCheck(context2)) {
            startLocationUpdates()
        } else {
            MyPermission.permissionRequest(context2)
        }


        keyValue = SecurePreferences.getStringShared("keyValue", "").toString()
        userCode = SecurePreferences.getStringShared("userCode", "").toString()
        username = SecurePreferences.getStringShared("loginId", "").toString()
        imeiNumber = SecurePreferences.getStringShared("imeiNumber", "").toString()

        optionsAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, optionsList)
    }

    /**
     * Inflates the binding first, because every later step reaches views through it. It then
     * builds a BillingViewModel scoped to this fragment through the factory and prepares the photo
     * directory and camera executor. After that it asks for storage and camera permissions, builds
     * the progress dialog and wires the buttons. Each listener object takes this fragment plus an
     * index that picks its action.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSolarBillingBinding.inflate(inflater, group, false)


        binding.layout1.titleText.text = "Solar Billing"
        vm =
            ViewModelProvider(this, ViewModelFactory(ApiUrls(
                ApiClientFactory.createApiWithInterceptor()
            ))).get(BillingViewModel::class.java)
        // Get the current merged drawable
        val originalMergedDrawable =
            ContextCompat.getDrawable(context2, R.drawable.meterlayer)


        val mergedDrawable = originalMergedDrawable as LayerDrawable
        _binding!!


        viewFinder = binding.viewFinder
        cameraCL = binding.cameraCL


        // Create a directory to store photos
        photoDirectory = getOutputDirectory()

        // Initialize the thread pool for camera tasks
        cameraExecutor = Executors.newSingleThreadExecutor()

        // Request camera permissions
        activity?.let {
            // Requests storage and camera together under code 101 every time the view is created;
            // permissions already granted produce no prompt.
            ActivityCompat.requestPermissions(
                it, arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ), permissionRequestCode
            )
        }

        readerOfficeId = SecurePreferences.getStringSubDiv("selectedSubDivision", "").toString()


        // Initialize the progress dialog with a custom view
        customAlertDialogView = LayoutInflater.from(requireContext()).inflate(R.layout.solar_progress_dialog, null) as RelativeLayout
        // Set the message for the progress dialog
        customAlertDialogView.findViewById<TextView>(R.id.progressMessage).text = "Processing, Please wait"

        // Create the progress dialog
        val dialogBuilder = MaterialAlertDialogBuilder(context2)
        dialogBuilder.setView(customAlertDialogView)
        dialog = dialogBuilder.create()

        // Set the progress dialog properties
        dialog.setCancelable(false)
        // A transparent window background leaves only the custom progress layout visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)


        val welcomeActivity = activity as Welcome


        submit = binding.btnSubmit

        saveAdditionalInfo = binding.btnSaveAdditionalInfo

        autoTv_meterStatus = binding.autoMeterStatus


        // Initialize the UI elements
        binding.layout3.visibility = View.GONE
        // Starts with an empty lookup field; together with onPause, this means no earlier search
        // text survives a return to the screen.
        binding.etAccNum.setText("")

        binding.meterIv.isClickable = false


        if (MyPermission.permissionCheck(context2)) {
            startLocationUpdates()
        } else {
            MyPermission.permissionRequest(context2)
        }


        // Without a key listener the meter status field cannot be typed into, so its text comes
        // only from picking a dropdown entry. getBillingResp compares that text against "MU" and
        // "MC".
        binding.autoMeterStatus.keyListener = null


        binding.etImportKwh.error = null
        binding.etImportKw.error = null
        binding.etImportKvah.error = null
        val dialogBuilder1 = MaterialAlertDialogBuilder(context2)
        dialogBuilder1.setView(customAlertDialogView)

        // The same listener class serves several buttons; the second argument chooses the action,
        // 0 here and 1 to 4 for the two photo buttons and the capture and cancel buttons.
        saveAdditionalInfo.setOnClickListener(SolarClickListener(this, 0))

        // Set up a click listener for the search button in the account number text field
        binding.etAccNumTL.setEndIconOnClickListener(FragmentClickListener(this, welcomeActivity, 0))

        val takePhotoOnClickListener = SolarClickListener(this, 1)

        // Set the click listeners for the meter photo buttons
        binding.btnKwhClick.setOnClickListener(takePhotoOnClickListener)

        binding.btnMdClick.setOnClickListener(SolarClickListener(this, 2))

        binding.cameraCaptureButton.setOnClickListener(SolarClickListener(this, 3))

        binding.cameraCancelButton.setOnClickListener(SolarClickListener(this, 4))

        // Set up a click listener for the submit button
        submit.setOnClickListener(FragmentClickListener(this, welcomeActivity, 1))


        val items = listOf("Premise1", "Premise1", "Premise1", "Premise1")
        ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            items
        )
        // Choosing a meter status from the dropdown is handled by NetworkInfoItemClickListener
        // with index 7.
        autoTv_meterStatus.onItemClickListener = NetworkInfoItemClickListener(welcomeActivity, this, 7)


        // Return the root view of the fragment
        return binding.root

    }


    /**
     * Reads the six reading fields and sends a billing request only for meter status "MU" with
     * passing checks, or for "MC" when meterChangeFlag is "Y". Every entered import or export
     * reading must be whole-number text, because each is turned into an Int for the request model.
     * A decimal such as "12.5" throws NumberFormatException out of this method.
     */
    @SuppressLint("RestrictedApi")
    fun getBillingResp(context: Context) {
        importPreviousRdgkwh
        // Get the values from the text fields
        var importKwhString = _binding!!.etImportKwh.text.toString()
        var importKvahString = _binding!!.etImportKvah.text.toString()
        var importKwString = _binding!!.etImportKw.text.toString()
        var exportKwhString = _binding!!.etExportKwh.text.toString()
        var exportKvahString = _binding!!.etExportKvah.text.toString()
        var exportKwString = _binding!!.etExportKw.text.toString()
        val inverterKwhString = _binding!!.etInverterKwh.text.toString()

        if (importKwhString == "") {
            importKwhString = "0"
        }

        if (importKvahString == "") {
            importKvahString = "0"
        }

        if (exportKwhString == "") {
            exportKwhString = "0"
        }

        if (exportKvahString == "") {
            exportKvahString = "0"
        }

        if (importKwString == "") {
            importKwString = "0"
        }

        if (exportKwString == "") {
            exportKwString = "0"
        }

        // Rounded difference for Import KWH
        val importKwhNumber = importKwhString.toDouble()
        val importKwhMax = importPreviousRdgkwh.toDouble()
        val result1 = (importKwhNumber - importKwhMax).roundToInt()

        // Rounded difference for Import KVAH
        val importKvahNumber = importKvahString.toDouble()
        val importKvahMax = importPreviousRdgkvah.toDouble()
        val result2 = (importKvahNumber - importKvahMax).roundToInt()

        // Rounded difference for Export KWH
        val exportKwhNumber = exportKwhString.toDouble()
        val exportKwhMax = exportPrevRdgKwh.toDouble()
        val result3 = (exportKwhNumber - exportKwhMax).roundToInt()

        // Rounded difference for Export KVAH
        val exportKvahNumber = exportKvahString.toDouble()
        val exportKvahMax = exportPrevRdgKvah.toDouble()
        val result4 = (exportKvahNumber - exportKvahMax).roundToInt()

        result1.toString()
        result2.toString()
        result3.toString()
        result4.toString()

        // The password and device id are read fresh from preferences at submit time; both travel
        // inside the request model or the headers.
        val password = SecurePreferences.getStringShared("userPassword", "").toString()
        val userImei = SecurePreferences.getStringShared("imeiNumber", "").toString()

        // Billing month and year come from the device clock in the default zone; the month is made
        // 1-based because Calendar.MONTH counts from 0.
        val instance: Calendar = Calendar.getInstance(TimeZone.getDefault())
        val year = instance[Calendar.YEAR]
        val month1 = instance[Calendar.MONTH] + 1
        instance[Calendar.DAY_OF_MONTH]
        month1.toString()
        year.toString()

        val accountNumber = billAccNum
        val meterStatus = _binding!!.autoMeterStatus.text.toString()
        val imei = imeiNumber

        // Positional constructor, so the argument order must match SolarBillingReqModel exactly.
        // The kWh and kVAh readings go in as Int. Each kW reading goes in as raw text twice,
        // followed by the inverter text.
        val requestModel = SolarBillingReqModel(
            "",
            accountNumber,
            0,
            0,
            "",
            0,
            0,
            0,
            imei,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            1,
            "",
            "",
            "",
            "",
            meterStatus,
            "",
            0,
            0,
            month1,
            "",
            "",
            "",
            0,
            0,
            password,
            0,
            year,
            importKwhString.toInt(),
            importKvahString.toInt(),
            importKwString,
            exportKwhString.toInt(),
            exportKvahString.toInt(),
            exportKwString,
            importKwString,
            exportKwString,
            inverterKwhString
        )

        // The fragment manager is taken now, while the fragment is attached; the response handler
        // later uses it to swap in the print screen.
        val fragmentManager = parentFragmentManager
        // The progress dialog goes up before the status checks, and failed checks dismiss it
        // again.
        dialog.show()


        // An "MU" submission must pass every check: each entered reading must be at least its
        // previous value, and kWh units must not exceed kVAh units for import or for export.
        // Example: a previous import kWh of 1000 and kVAh of 1100, with entries of 1050 and 1140,
        // give 50 kWh units against 40 kVAh units. The request is then not sent, and the import
        // units alert appears.
        if (_binding!!.autoMeterStatus.text.toString() == "MU") {
            if (importKwhString.toInt() >= importPreviousRdgkwh.toInt() && exportKwhString.toInt() >=
                exportPrevRdgKwh.toDouble().toInt() && importKvahString.toInt() >= importPreviousRdgkvah.toInt() &&
                exportKvahString.toInt() >= exportPrevRdgKvah.toDouble().toInt()
                && result1 <= result2 && result3 <= result4
            ) {
                // Hiding submit blocks a second tap while the request is in flight; both response
                // handlers make it visible again in every outcome.
                _binding!!.btnSubmit.visibility = View.GONE
                // Copies whatever the image view currently draws into a mutable ARGB_8888 bitmap.
                meterBitmap = _binding!!.meterIv.drawToBitmap().copy(Bitmap.Config.ARGB_8888, true)
                var dateValue = 0L
                val instance1: Calendar = Calendar.getInstance()
                val year1 = instance1[Calendar.YEAR]
                val month2 = instance1[Calendar.MONTH] + 1
                val day = instance1[Calendar.DAY_OF_MONTH]
                instance1[Calendar.HOUR_OF_DAY]
                instance1[Calendar.MINUTE]
                instance1[Calendar.SECOND]
                billAccNum

                var dateTime = "$day-$month2-$year1"

                // Removes both photo files from the output directory; the !! means a submit
                // without both photos throws NullPointerException here.
                deleteFile(firstPhotoFile!!.name)
                deleteFile(secondPhotoFile!!.name)

                lifecycleScope.launch {
                    dateValue = System.currentTimeMillis()
                    dateTime = "$dateTime $dateValue"
                }

                // Identity and location go in this header-style map, while the readings travel
                // separately in the request model.
                val body = HashMap<String, String>()
                body.clear()
                body["longitude"] = longitude.toString()
                body["latitude"] = latitude.toString()
                body["appReleaseId"] = Constants.INSTANCE.releaseId
                body["appServiceKey"] = keyValue
                body["appUserName"] = username
                body["meterReaderCode"] = userCode
                body["userimei"] = userImei

                val billingViewModel = vm

                val welcomeActivity1 = context as Welcome

                // The returned LiveData is observed with the activity as lifecycle owner. The raw
                // response is cast to Response<SolarBillResponseModel>? and passed on with the
                // context and fragment manager captured above.
                billingViewModel.getSolarBillingData(
                    welcomeActivity1,
                    body,
                    requestModel
                )
                    .observe(welcomeActivity1) { response ->
                        @Suppress("UNCHECKED_CAST")
                        onBillingResponse(context, fragmentManager, response as Response<SolarBillResponseModel>?)
                    }
                requestModel.toString()

            } else {
                dialog.dismiss()

                // Only the first failing check is reported, in this order: import kWh, export kWh,
                // import kVAh, export kVAh, then the two unit comparisons. Reading failures set a
                // field error and a toast, and unit failures show an alert.
                if (importKwhString.toInt() < importPreviousRdgkwh.toInt()) {
                    _binding!!.etImportKwh.error = "Entered Import KWH should be greater than previous Import KWH"
                    Toast.makeText(
                        context,
                        "Entered Import KWH should be greater than previous Import KWH",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (exportKwhString.toInt() < exportPrevRdgKwh.toDouble().toInt()) {
                    _binding!!.etExportKwh.error = "Entered Export KWH should be greater than previous Export KWH"
                    Toast.makeText(
                        context,
                        "Entered Export KWH should be greater than previous Export KWH",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (importKvahString.toInt() < importPreviousRdgkvah.toInt()) {
                    _binding!!.etImportKvah.error = "Entered Import KVAH should be greater than previous Import KVAH"
                    Toast.makeText(
                        context,
                        "Entered Import KVAH should be greater than previous Import KVAH",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (exportKvahString.toInt() < exportPrevRdgKvah.toDouble().toInt()) {
                    _binding!!.etExportKvah.error = "Entered Export KVAH should be greater than previous Export KVAH"
                    Toast.makeText(
                        context,
                        "Entered Export KVAH should be greater than previous Export KVAH",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (result1 > result2) {
                    // When none of the four readings is below its previous value, the failure must
                    // be a unit comparison, so the final else covers export kWh units above export
                    // kVAh units.
                    showAlert("Import KWH Units should not be greater than Import KVAH Units")
                } else {
                    showAlert("Export KWH Units should not be greater than Export KVAH Units")
                }


            }
        } else if (_binding!!.autoMeterStatus.text.toString() == "MC" && meterChangeFlag == "Y") {

            // A meter-change submission runs none of the reading checks; otherwise it repeats the
            // "MU" send path.
            _binding!!.btnSubmit.visibility = View.GONE
            meterBitmap = _binding!!.meterIv.drawToBitmap().copy(Bitmap.Config.ARGB_8888, true)
            var dateValue = 0L
            val instance1: Calendar = Calendar.getInstance()
            val year1 = instance1[Calendar.YEAR]
            val month2 = instance1[Calendar.MONTH] + 1
            val day = instance1[Calendar.DAY_OF_MONTH]
            instance1[Calendar.HOUR_OF_DAY]
            instance1[Calendar.MINUTE]
            instance1[Calendar.SECOND]
            billAccNum

            var dateTime = "$day-$month2-$year1"

            deleteFile(firstPhotoFile!!.name)
            deleteFile(secondPhotoFile!!.name)

            lifecycleScope.launch {
                dateValue = System.currentTimeMillis()
                dateTime = "$dateTime $dateValue"
            }

            val body = HashMap<String, String>()
            body.clear()
            body["longitude"] = longitude.toString()
            body["latitude"] = latitude.toString()
            body["appReleaseId"] = Constants.INSTANCE.releaseId
            body["appServiceKey"] = keyValue
            body["appUserName"] = username
            body["meterReaderCode"] = userCode
            body["userimei"] = userImei

            failureCount.toString()
            // Counted before the request goes out, so a meter-change submission raises
            // failureCount even when the response succeeds.
            failureCount++
            failureCount.toString()

            val billingViewModel = vm
            val welcomeActivity1 = context as Welcome
            billingViewModel.getSolarBillingData(
                welcomeActivity1,
                body,
                requestModel
            )
                .observe(welcomeActivity1) { response ->
                    @Suppress("UNCHECKED_CAST")
                    onMeterChangeBillingResponse(context, fragmentManager, response as Response<SolarBillResponseModel>?)
                }

            requestModel.toString()

        }
    }


    /**
     * Runs a consumer lookup from the text in etAccNum. An empty field only sets an error.
     * Otherwise the previous consumer's details and all readings are cleared, a spinner replaces
     * the search icon, and SolarObserver type 2 observes the result on the activity. Each call
     * also adds another AccountTextWatcher to the field.
     */
    fun setupAccountSearch() {

        // Hide the keyboard and watch the account number text field
        HideKeyboard.hideKeyboard(_binding!!.etAccNumTL, context2)


        _binding!!.etAccNum.addTextChangedListener(AccountTextWatcher(this))

        val text = _binding!!.etAccNum.text
        if (text != null && text.length == 0) {
            _binding!!.etAccNumTL.error = "This field Cannot be empty"
        } else if (_binding!!.etAccNum.text?.length!! > 0) {


            // Show the progress bar
            _binding!!.etAccNumTL.endIconDrawable = null
            _binding!!.spinKit.visibility = View.VISIBLE
            // Clear the text fields

            _binding!!.etImportKwh.setText("")
            _binding!!.etImportKw.setText("")
            _binding!!.etImportKvah.setText("")
            _binding!!.etExportKwh.setText("")
            _binding!!.etExportKw.setText("")
            _binding!!.etExportKvah.setText("")
            _binding!!.tvConsumerName.setText("")
            _binding!!.billingTvAddress.setText("")
            _binding!!.billingTvSupplytype.setText("")
            _binding!!.billingTvMeterSNum.setText("")
            _binding!!.tvAccountNumber.setText("")


            autoTv_meterStatus.setText("")

            // All three lookup keys are sent on every search, each empty except the one chosen by
            // the radio group below, together with the reader, device and location headers.
            val body = HashMap<String, String>()

            body.clear()
            body["accountNumber"] = ""
            body["appServiceKey"] = keyValue
            body["meterReaderCode"] = userCode
            body["userimei"] = imeiNumber
            body["scNo"] = ""
            body["mtrNo"] = ""
            body["appUserName"] = username
            body["appReleaseId"] = Constants.INSTANCE.releaseId
            body["latitude"] = latitude.toString()
            body["longitude"] = longitude.toString()
            body["readerOfficeId"] = readerOfficeId

            // checkedRadioButtonId is -1 when nothing is checked. The button is then null, its
            // text becomes "null", and none of the three keys gets filled.
            val radioGroup = _binding!!.rgSelectAcOption
            val currentSelectedButton = radioGroup.checkedRadioButtonId
            currentSelectedButton.toString()
            val searchByRadioButton = if (currentSelectedButton != -1) {
                _binding!!.rgSelectAcOption.findViewById<RadioButton>(currentSelectedButton)
            } else {
                // No radio button is selected
                null
            }


            // Matching is on the buttons' visible labels, so changing a label in the layout stops
            // that key from being filled.
            if (searchByRadioButton?.text.toString() == "Account No") {
                body["accountNumber"] = _binding!!.etAccNum.text.toString()
            }

            if (searchByRadioButton?.text.toString() == "Meter No") {
                body["mtrNo"] = _binding!!.etAccNum.text.toString()
            }

            if (searchByRadioButton?.text.toString() == "Sc No") {
                body["scNo"] = _binding!!.etAccNum.text.toString()
            }


            try {
                body.toString()
                // A new LiveData for each search, so the new observer does not receive the result
                // of an earlier lookup.
                val solarDataList = MutableLiveData<Any>()
                vm.getSolarConsumerData(
                    body, solarDataList
                )
                solarDataList
                    .observe(
                        /* lifecycleOwner = */ context2 as Welcome,
                        /* observer = */ SolarObserver(this, 2)
                    )
            } catch (e: Exception) {

                // A failure while starting the request restores the search icon and shows the
                // exception message in a toast.
                e.printStackTrace()
                _binding!!.etAccNumTL.endIconDrawable =
                    context?.getDrawable(R.drawable.ic_search)
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT)
                    .show()
                e.message
            }
        }
    }

    /**
     * Each time the screen leaves the foreground, the lookup field, its error and its search icon
     * are reset, so coming back shows a blank search.
     */
    @SuppressLint("SetTextI18n")
    override fun onPause() {
        _binding!!.etAccNum.setText(null)
        _binding!!.etAccNumTL.error = null
        _binding!!.etAccNumTL.endIconDrawable =
            context?.getDrawable(R.drawable.ic_search)
        super.onPause()
    }

    /**
     * The executor may already be shut down by saveCombinedImage; any exception here is only
     * logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            cameraExecutor.shutdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Handles only code 10, the one cameraPermissions uses. A grant opens the camera, and a denial
     * shows a toast and finishes the whole host activity.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == 10) {
            // Check if the camera permission was granted
            if (hasCameraPermission()) {
                startCamera()
            } else {
                // Display an error message to the user
                Toast.makeText(
                    requireContext(), "Permissions not granted by the user.", Toast.LENGTH_SHORT
                ).show()
                // Finish the activity
                this.requireActivity().finish()
            }
        }
    }

    /**
     * Handles the billing response in three cases. A successful HTTP result whose status equals
     * "success", ignoring case, becomes the print screen. A successful HTTP result with any other
     * status shows that status and its message. Anything else, including a null response, is
     * handled as an error. Any exception, such as a null body reached through !! or unreadable
     * error JSON, ends in the time-out toast and counts as a failure.
     */
    fun onBillingResponse(
        context: Context,
        fragmentManager: FragmentManager?,
        response: Response<SolarBillResponseModel>?
    ) {
        try {
            if (response != null && response.isSuccessful && response.body()!!.status.toString()
                    .equals("success", true)
            ) {

                // Show a toast message indicating that billing is completed
                Toast.makeText(
                    context,
                    response.body()?.statusmsg.toString(),
                    Toast.LENGTH_LONG
                ).show()

                // Dismiss the progress dialog
                dialog.dismiss()

                val result = response.body()
                response.body().toString()

                val billPrintFragmentOffline = BillPrintFragment2(vm)


                // Collect the billing result for the print screen
                val paramsMap = HashMap<String, String>()

                // Each field is turned into text with toString, so a missing value reaches the
                // print screen as the string "null".
                paramsMap["lastPaidAmount"] = response.body()?.lastPaidAmount.toString()
                // Keeps the text before the first dot, so "125.0" becomes "125".
                paramsMap["totalCappingUnits"] = response.body()?.totalCappingUnits.toString().split(".")[0]
                paramsMap["remainingCappingUnits"] = response.body()?.remainingCappingUnits.toString().split(".")[0]
                paramsMap["exportPrstRdgKvah"] = response.body()?.exportPrstRdgKvah.toString()
                paramsMap["importPrevRdgKvah"] = response.body()?.importPrevRdgKvah.toString()
                paramsMap["prevBillArrears"] = response.body()?.prevBillArrears.toString()
                paramsMap["lpfSurcharge"] = response.body()?.lpfSurcharge.toString()
                paramsMap["billNumber"] = response.body()?.billNumber.toString()
                paramsMap["exportRecordedKwh"] = response.body()?.exportRecordedKwh.toString()
                paramsMap["billAmount"] = response.body()?.billAmount.toString()
                paramsMap["previousReadingDate"] = response.body()?.previousReadingDate.toString()
                paramsMap["saubhagyaAmount"] = response.body()?.saubhagyaAmount.toString()
                paramsMap["city"] = response.body()?.city.toString()
                paramsMap["categoryName"] = response.body()?.categoryName.toString()
                paramsMap["billBasis"] = response.body()?.billBasis.toString()
                paramsMap["accountNumber"] = response.body()?.accountNumber.toString()
                paramsMap["solarEngChgRate"] = response.body()?.solarEngChgRate.toString()
                paramsMap["exportPrevRdgKvah"] = response.body()?.exportPrevRdgKvah.toString()
                paramsMap["billedMonths"] = response.body()?.billedMonths.toString()
                paramsMap["longitude"] = response.body()?.longitude.toString()
                paramsMap["energyCharge"] = response.body()?.energyCharge.toString()
                paramsMap["exportRecordedKvah"] = response.body()?.exportRecordedKvah.toString()
                paramsMap["secondAmount"] = response.body()?.secondAmount.toString()
                paramsMap["importPrevRdgKwh"] = response.body()?.importPrevRdgKwh.toString()
                paramsMap["firstAmount"] = response.body()?.firstAmount.toString()
                paramsMap["continuousSupplySurcharge"] = response.body()?.continuousSupplySurcharge.toString()
                paramsMap["firstDate"] = response.body()?.firstDate.toString()
                paramsMap["status"] = response.body()?.status.toString()
                paramsMap["solarFlag"] = response.body()?.solarFlag.toString()
                paramsMap["excessDemand"] = response.body()?.excessDemand.toString()
                paramsMap["categoryCode"] = response.body()?.categoryCode.toString()
                paramsMap["totalArrear"] = response.body()?.totalArrear.toString()
                paramsMap["meterNumber"] = response.body()?.meterNumber.toString()
                paramsMap["importRecordedKwh"] = response.body()?.importRecordedKwh.toString()
                paramsMap["exportPrstRdgKwh"] = response.body()?.exportPrstRdgKwh.toString()
                paramsMap["importPrstRdgKwh"] = response.body()?.importPrstRdgKwh.toString()
                paramsMap["totalPayableAmount"] = response.body()?.totalPayableAmount.toString()
                paramsMap["pf"] = response.body()?.pf.toString()
                paramsMap["disconnectionDate"] = response.body()?.disconnectionDate.toString()
                paramsMap["previousMeterStatus"] = response.body()?.previousMeterStatus.toString()
                paramsMap["thirdDate"] = response.body()?.thirdDate.toString()
                paramsMap["currentDueAmount"] = response.body()?.currentDueAmount.toString()
                paramsMap["capacitorCharge"] = response.body()?.capacitorCharge.toString()
                paramsMap["supplyType"] = response.body()?.supplyType.toString()
                paramsMap["fixedCharge"] = response.body()?.fixedCharge.toString()
                paramsMap["otherRemarks1"] = response.body()?.otherRemarks1.toString()
                paramsMap["currentLPS"] = response.body()?.currentLPS.toString()
                paramsMap["billUnits"] = response.body()?.billUnits.toString()
                paramsMap["greenCess"] = response.body()?.greenCess.toString()
                paramsMap["loadUnit"] = response.body()?.loadUnit.toString()
                paramsMap["presentMeterStatus"] = response.body()?.presentMeterStatus.toString()
                paramsMap["otherDues"] = response.body()?.otherDues.toString()
                paramsMap["groupNo"] = response.body()?.groupNo.toString()
                paramsMap["consumerName"] = response.body()?.consumerName.toString()
                paramsMap["division"] = response.body()?.division.toString()
                paramsMap["monthYear"] = response.body()?.monthYear.toString()
                paramsMap["subDivision"] = response.body()?.subDivision.toString()
                paramsMap["solarWaterRebate"] = response.body()?.solarWaterRebate.toString()
                paramsMap["solarEngChg"] = response.body()?.solarEngChg.toString()
                paramsMap["mf"] = response.body()?.mf.toString()
                paramsMap["dueDate"] = response.body()?.dueDate.toString()
                paramsMap["electricityDuty"] = response.body()?.electricityDuty.toString()
                paramsMap["contractedLoad"] = response.body()?.contractedLoad.toString()
                paramsMap["exportPrevRdgKwh"] = response.body()?.exportPrevRdgKwh.toString()
                paramsMap["provisionalAmount"] = response.body()?.provisionalAmount.toString()
                paramsMap["fuelCharge"] = response.body()?.fuelCharge.toString()
                paramsMap["additionalSurcharge"] = response.body()?.additionalSurcharge.toString()
                paramsMap["blIssueDate"] = response.body()?.blIssueDate.toString()
                paramsMap["voltageSupplyRebate"] = response.body()?.voltageSupplyRebate.toString()
                paramsMap["secondDate"] = response.body()?.secondDate.toString()
                paramsMap["maxDemand"] = response.body()?.maxDemand.toString()
                paramsMap["scno"] = response.body()?.scno.toString()
                paramsMap["compensation"] = response.body()?.compensation.toString()
                paramsMap["additionalEC"] = response.body()?.additionalEC.toString()
                paramsMap["importRecordedKvah"] = response.body()?.importRecordedKvah.toString()
                paramsMap["address"] = response.body()?.address.toString()
                paramsMap["lastPaymentDate"] = response.body()?.lastPaymentDate.toString()
                paramsMap["lattitude"] = response.body()?.lattitude.toString()
                paramsMap["mcgCharge"] = response.body()?.mcgCharge.toString()
                paramsMap["thirdAmount"] = response.body()?.thirdAmount.toString()
                paramsMap["presentReadingDate"] = response.body()?.presentReadingDate.toString()
                paramsMap["importPrstRdgKvah"] = response.body()?.importPrstRdgKvah.toString()
                paramsMap["statusmsg"] = response.body()?.statusmsg.toString()
                paramsMap["billedUnitsKvah"] = response.body()?.billedUnitsKvah.toString()
                paramsMap["billedUnitsKwh"] = response.body()?.billedUnitsKwh.toString()
                paramsMap["asdAmount"] = response.body()?.asdAmount.toString()
                paramsMap["fpps"] = response.body()?.fpps.toString()
                paramsMap["fppr"] = response.body()?.fppr.toString()
                paramsMap["dmdVoilationFlag"] = response.body()?.dmdVoilationFlag.toString()
                paramsMap["asdInstallment"] = response.body()?.asdInstallment.toString()


                // postValue queues the same map for the main thread, while the direct assignment
                // publishes it at once. Observers get it immediately and may get it again when the
                // queued post runs.
                vm.billingResult.postValue(paramsMap)


                vm.billingResult.value = paramsMap

                response.body()?.billNumber

                // Show the bill print screen
                val transaction = fragmentManager!!.beginTransaction()
                transaction.replace(R.id.frag_container, billPrintFragmentOffline)
                transaction.commit()

                binding.spinKit2.visibility = View.GONE
                binding.btnSubmit.visibility = View.VISIBLE

                Toast.makeText(
                    context,
                    response.body()?.accountNumber.toString(),
                    Toast.LENGTH_LONG
                ).show()

                (context as Welcome).cacheDir.freeSpace
                return

            } else if (response != null && response.isSuccessful && !response.body()!!.status.toString()
                    .equals("success", true)
            ) {

                // The server answered but did not report success; the status and message are
                // shown, and the user can submit again.
                dialog.dismiss()
                failureCount++

                Toast.makeText(
                    context,
                    "${response.body()?.status} ${response.body()?.statusmsg}",
                    Toast.LENGTH_SHORT
                ).show()
                binding.spinKit2.visibility = View.GONE
                binding.btnSubmit.visibility = View.VISIBLE
            } else {
                dialog.dismiss()
                failureCount++

                if (response?.message().equals("Expectation Failed", true)) {
                    val errorBody = response?.errorBody()?.string()
                    val jsonObject = JSONObject(errorBody)
                    val status = jsonObject.getString("statusmsg")
                    showAlert(status)
                } else {
                    Toast.makeText(context, response?.message(), Toast.LENGTH_LONG)
                        .show()
                }
                binding.btnSubmit.visibility = View.VISIBLE
            }
        } catch (e: Exception) {

            dialog.dismiss()
            e.printStackTrace()
            Toast.makeText(
                context,
                "ER02: Time Out,Please try again",
                Toast.LENGTH_LONG
            ).show()
            binding.spinKit2.visibility = View.GONE
            binding.btnSubmit.visibility = View.VISIBLE
            failureCount++
        }
    }

    /**
     * Handles meter-change responses with the same three-way logic as onBillingResponse. The two
     * bodies are copies, so a change to how one reads the response usually needs the same change
     * in the other.
     */
    fun onMeterChangeBillingResponse(
        context: Context,
        fragmentManager: FragmentManager?,
        response: Response<SolarBillResponseModel>?
    ) {
        try {
            if (response != null && response.isSuccessful && response.body()!!.status.toString()
                    .equals("success", true)
            ) {

                // Show a toast message indicating that billing is completed
                Toast.makeText(
                    context,
                    response.body()?.statusmsg.toString(),
                    Toast.LENGTH_LONG
                ).show()

                // Dismiss the progress dialog
                dialog.dismiss()

                val result = response.body()
                response.body().toString()

                val billPrintFragmentOffline = BillPrintFragment2(vm)


                // Collect the billing result for the print screen
                val paramsMap = HashMap<String, String>()

                paramsMap["lastPaidAmount"] = response.body()?.lastPaidAmount.toString()
                // As in onBillingResponse, only the whole-number part of the capping units is
                // kept.
                paramsMap["totalCappingUnits"] = response.body()?.totalCappingUnits.toString().split(".")[0]
                paramsMap["remainingCappingUnits"] = response.body()?.remainingCappingUnits.toString().split(".")[0]
                paramsMap["exportPrstRdgKvah"] = response.body()?.exportPrstRdgKvah.toString()
                paramsMap["importPrevRdgKvah"] = response.body()?.importPrevRdgKvah.toString()
                paramsMap["prevBillArrears"] = response.body()?.prevBillArrears.toString()
                paramsMap["lpfSurcharge"] = response.body()?.lpfSurcharge.toString()
                paramsMap["billNumber"] = response.body()?.billNumber.toString()
                paramsMap["exportRecordedKwh"] = response.body()?.exportRecordedKwh.toString()
                paramsMap["billAmount"] = response.body()?.billAmount.toString()
                paramsMap["previousReadingDate"] = response.body()?.previousReadingDate.toString()
                paramsMap["saubhagyaAmount"] = response.body()?.saubhagyaAmount.toString()
                paramsMap["city"] = response.body()?.city.toString()
                paramsMap["categoryName"] = response.body()?.categoryName.toString()
                paramsMap["billBasis"] = response.body()?.billBasis.toString()
                paramsMap["accountNumber"] = response.body()?.accountNumber.toString()
                paramsMap["solarEngChgRate"] = response.body()?.solarEngChgRate.toString()
                paramsMap["exportPrevRdgKvah"] = response.body()?.exportPrevRdgKvah.toString()
                paramsMap["billedMonths"] = response.body()?.billedMonths.toString()
                paramsMap["longitude"] = response.body()?.longitude.toString()
                paramsMap["energyCharge"] = response.body()?.energyCharge.toString()
                paramsMap["exportRecordedKvah"] = response.body()?.exportRecordedKvah.toString()
                paramsMap["secondAmount"] = response.body()?.secondAmount.toString()
                paramsMap["importPrevRdgKwh"] = response.body()?.importPrevRdgKwh.toString()
                paramsMap["firstAmount"] = response.body()?.firstAmount.toString()
                paramsMap["continuousSupplySurcharge"] = response.body()?.continuousSupplySurcharge.toString()
                paramsMap["firstDate"] = response.body()?.firstDate.toString()
                paramsMap["status"] = response.body()?.status.toString()
                paramsMap["solarFlag"] = response.body()?.solarFlag.toString()
                paramsMap["excessDemand"] = response.body()?.excessDemand.toString()
                paramsMap["categoryCode"] = response.body()?.categoryCode.toString()
                paramsMap["totalArrear"] = response.body()?.totalArrear.toString()
                paramsMap["meterNumber"] = response.body()?.meterNumber.toString()
                paramsMap["importRecordedKwh"] = response.body()?.importRecordedKwh.toString()
                paramsMap["exportPrstRdgKwh"] = response.body()?.exportPrstRdgKwh.toString()
                paramsMap["importPrstRdgKwh"] = response.body()?.importPrstRdgKwh.toString()
                paramsMap["totalPayableAmount"] = response.body()?.totalPayableAmount.toString()
                paramsMap["pf"] = response.body()?.pf.toString()
                paramsMap["disconnectionDate"] = response.body()?.disconnectionDate.toString()
                paramsMap["previousMeterStatus"] = response.body()?.previousMeterStatus.toString()
                paramsMap["thirdDate"] = response.body()?.thirdDate.toString()
                paramsMap["currentDueAmount"] = response.body()?.currentDueAmount.toString()
                paramsMap["capacitorCharge"] = response.body()?.capacitorCharge.toString()
                paramsMap["supplyType"] = response.body()?.supplyType.toString()
                paramsMap["fixedCharge"] = response.body()?.fixedCharge.toString()
                paramsMap["otherRemarks1"] = response.body()?.otherRemarks1.toString()
                paramsMap["currentLPS"] = response.body()?.currentLPS.toString()
                paramsMap["billUnits"] = response.body()?.billUnits.toString()
                paramsMap["greenCess"] = response.body()?.greenCess.toString()
                paramsMap["loadUnit"] = response.body()?.loadUnit.toString()
                paramsMap["presentMeterStatus"] = response.body()?.presentMeterStatus.toString()
                paramsMap["otherDues"] = response.body()?.otherDues.toString()
                paramsMap["groupNo"] = response.body()?.groupNo.toString()
                paramsMap["consumerName"] = response.body()?.consumerName.toString()
                paramsMap["division"] = response.body()?.division.toString()
                paramsMap["monthYear"] = response.body()?.monthYear.toString()
                paramsMap["subDivision"] = response.body()?.subDivision.toString()
                paramsMap["solarWaterRebate"] = response.body()?.solarWaterRebate.toString()
                paramsMap["solarEngChg"] = response.body()?.solarEngChg.toString()
                paramsMap["mf"] = response.body()?.mf.toString()
                paramsMap["dueDate"] = response.body()?.dueDate.toString()
                paramsMap["electricityDuty"] = response.body()?.electricityDuty.toString()
                paramsMap["contractedLoad"] = response.body()?.contractedLoad.toString()
                paramsMap["exportPrevRdgKwh"] = response.body()?.exportPrevRdgKwh.toString()
                paramsMap["provisionalAmount"] = response.body()?.provisionalAmount.toString()
                paramsMap["fuelCharge"] = response.body()?.fuelCharge.toString()
                paramsMap["additionalSurcharge"] = response.body()?.additionalSurcharge.toString()
                paramsMap["blIssueDate"] = response.body()?.blIssueDate.toString()
                paramsMap["voltageSupplyRebate"] = response.body()?.voltageSupplyRebate.toString()
                paramsMap["secondDate"] = response.body()?.secondDate.toString()
                paramsMap["maxDemand"] = response.body()?.maxDemand.toString()
                paramsMap["scno"] = response.body()?.scno.toString()
                paramsMap["compensation"] = response.body()?.compensation.toString()
                paramsMap["additionalEC"] = response.body()?.additionalEC.toString()
                paramsMap["importRecordedKvah"] = response.body()?.importRecordedKvah.toString()
                paramsMap["address"] = response.body()?.address.toString()
                paramsMap["lastPaymentDate"] = response.body()?.lastPaymentDate.toString()
                paramsMap["lattitude"] = response.body()?.lattitude.toString()
                paramsMap["mcgCharge"] = response.body()?.mcgCharge.toString()
                paramsMap["thirdAmount"] = response.body()?.thirdAmount.toString()
                paramsMap["presentReadingDate"] = response.body()?.presentReadingDate.toString()
                paramsMap["importPrstRdgKvah"] = response.body()?.importPrstRdgKvah.toString()
                paramsMap["statusmsg"] = response.body()?.statusmsg.toString()
                paramsMap["billedUnitsKvah"] = response.body()?.billedUnitsKvah.toString()
                paramsMap["billedUnitsKwh"] = response.body()?.billedUnitsKwh.toString()
                paramsMap["asdAmount"] = response.body()?.asdAmount.toString()
                paramsMap["fpps"] = response.body()?.fpps.toString()
                paramsMap["fppr"] = response.body()?.fppr.toString()
                paramsMap["dmdVoilationFlag"] = response.body()?.dmdVoilationFlag.toString()
                paramsMap["asdInstallment"] = response.body()?.asdInstallment.toString()


                // Same publish order as in onBillingResponse: a queued post and then an immediate
                // set of the same map.
                vm.billingResult.postValue(paramsMap)


                vm.billingResult.value = paramsMap

                response.body()?.billNumber

                // Show the bill print screen
                val transaction = fragmentManager!!.beginTransaction()
                transaction.replace(R.id.frag_container, billPrintFragmentOffline)
                transaction.commit()

                binding.spinKit2.visibility = View.GONE
                binding.btnSubmit.visibility = View.VISIBLE

                Toast.makeText(
                    context,
                    response.body()?.accountNumber.toString(),
                    Toast.LENGTH_LONG
                ).show()

                (context as Welcome).cacheDir.freeSpace
                return

            } else if (response != null && response.isSuccessful && !response.body()!!.status.toString()
                    .equals("success", true)
            ) {

                dialog.dismiss()
                failureCount++

                Toast.makeText(
                    context,
                    "${response.body()?.status} ${response.body()?.statusmsg}",
                    Toast.LENGTH_SHORT
                ).show()
                binding.spinKit2.visibility = View.GONE
                binding.btnSubmit.visibility = View.VISIBLE
            } else {
                dialog.dismiss()
                failureCount++

                if (response?.message().equals("Expectation Failed", true)) {
                    failureCount.toString()
                    val errorBody = response?.errorBody()?.string()
                    val jsonObject = JSONObject(errorBody)
                    val status = jsonObject.getString("statusmsg")
                    showAlert(status)
                } else {
                    Toast.makeText(context, response?.message(), Toast.LENGTH_LONG)
                        .show()
                }
                binding.btnSubmit.visibility = View.VISIBLE
            }
        } catch (e: Exception) {

            dialog.dismiss()
            e.printStackTrace()
            Toast.makeText(
                context,
                "ER02: Time Out,Please try again",
                Toast.LENGTH_LONG
            ).show()
            binding.spinKit2.visibility = View.GONE
            binding.btnSubmit.visibility = View.VISIBLE
            failureCount++
        }
    }


    /**
     * Deletes a file by name only inside getOutputDirectory; a missing file is ignored, and the
     * result of delete is not checked.
     */
    fun deleteFile(fileName: String) {
        val directory = getOutputDirectory()
        val file = File(directory, fileName)

        // Check if the file exists and delete it
        if (file.exists()) {
            file.delete()

        }
    }

    /**
     * Returns the app's own Pictures/<app_name> folder on external storage and creates it on first
     * use; writing to this app-specific folder needs no storage permission.
     */
    fun getOutputDirectory(): File {
        val file = File(
            this.requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            requireContext().getString(R.string.app_name)
        )
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }


    /**
     * Builds one image from the two photos. Each photo gets a border and is turned upright from
     * its EXIF orientation, then the two are stacked with the first on top. "READING" and "MD"
     * label the two halves, and a timestamp is centred near the bottom. The result goes to meterIv
     * and to a file named after the account and day, so this must run on the main thread.
     */
    fun saveCombinedImage(file1: File, file2: File) {


        // decodeFile returns null for a missing or undecodable file, and addBorder would then
        // fail, so both files must hold readable images.
        val bitmap1 = BitmapFactory.decodeFile(file1.absolutePath)
        val bitmap2 = BitmapFactory.decodeFile(file2.absolutePath)

        val borderedBitmap1 = addBorder(bitmap1)
        val borderedBitmap2 = addBorder(bitmap2)


        // Orientation is read from the original files, because the bordered bitmaps carry no EXIF
        // data.
        val exif1 = ExifInterface(file1.absolutePath)
        val orientation1 = exif1.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        val exif2 = ExifInterface(file2.absolutePath)
        val orientation2 = exif2.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)


        val rotatedBitmap1 = rotateBitmapByExif(borderedBitmap1, orientation1)
        val rotatedBitmap2 = rotateBitmapByExif(borderedBitmap2, orientation2)


        // The width is the wider of the two images and the height is their sum: two 310x160 images
        // give a 310x320 canvas. A narrower image leaves a transparent strip on its right.
        val combinedWidth = maxOf(rotatedBitmap1.width, rotatedBitmap2.width)
        val combinedHeight = rotatedBitmap1.height + rotatedBitmap2.height

        val combinedImage = Bitmap.createBitmap(combinedWidth, combinedHeight, Bitmap.Config.ARGB_8888)


        meterBitmap = combinedImage
        val canvas = Canvas(meterBitmap!!)


        canvas.drawBitmap(rotatedBitmap1, 0f, 0f, null)


        val textPaint = Paint().apply {
            color = Color.RED
            textSize = 24f
        }
        textPaint.measureText("READING")
        // The y coordinate is the text baseline, so "READING" sits 50 pixels below the top of the
        // first photo; "MD" uses the same offset from the top of the second.
        canvas.drawText("READING", 10f, 50f, textPaint)


        canvas.drawBitmap(rotatedBitmap2, 0f, rotatedBitmap1.height.toFloat(), null)
        val textPaint2 = Paint().apply {
            color = Color.RED
            textSize = 24f
        }
        textPaint2.measureText("MD")
        canvas.drawText("MD", 10f, 50f + rotatedBitmap1.height.toFloat(), textPaint2)


        val currentDateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
            Date()
        )


        val secondTextPaint = Paint().apply {
            color = Color.RED
            textSize = 18f
        }


        val dateTextWidth = secondTextPaint.measureText(currentDateTime)
        // Centres the timestamp: in a 310-pixel-wide image, a 150-pixel-wide string starts at x =
        // 80.
        val centerX = (combinedWidth - dateTextWidth) / 2


        // The baseline sits 20 pixels above the bottom edge, inside the lower photo.
        canvas.drawText(currentDateTime, centerX, combinedHeight - 20f, secondTextPaint)


        // Once this runs, later camera work cannot use cameraExecutor; startCamera and takePhoto
        // use the main executor instead.
        cameraExecutor.shutdown()

        _binding!!.billingContentLayout.visibility = View.VISIBLE

        _binding!!.meterIv.setImageBitmap(meterBitmap)
        billAccNum


        // The file name carries only day, month and year, so a second save for the same account on
        // the same day overwrites the first.
        val datetimeFormat2 = SimpleDateFormat("ddMMyyyy").format(Date())
        val photoDirectory = File(
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "UPCL"
        )
        // Falls back to null when the subfolder neither exists nor can be created; the !! on the
        // next line then throws.
        outputFile = if (photoDirectory.exists() || photoDirectory.mkdirs()) File(
            photoDirectory, billAccNum + "_" + datetimeFormat2 + ".jpg"
        ) else null
        val mFileOutputStream = FileOutputStream(outputFile!!)
        // use closes the stream after writing, even if compression throws; the bitmap is encoded
        // as WebP at quality 40.
        mFileOutputStream.use {

        meterBitmap!!.compress(Bitmap.CompressFormat.WEBP, 40, mFileOutputStream)


        }
    }

    /**
     * Applies only the three pure rotation tags; normal, undefined and mirrored orientations
     * return the same bitmap untouched. A 90 or 270 degree turn swaps the sides, so 310x160
     * becomes 160x310, and filtering smooths the resampled pixels.
     */
    fun rotateBitmapByExif(bitmap: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            else -> return bitmap
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }


    /**
     * Returns a new bitmap 10 pixels larger each way, with the image drawn at (5, 5) and the pixel
     * config copied from the source. The 5-pixel green stroke is centred on the canvas edge, so
     * only about half of it falls inside, leaving a thin frame around the photo.
     */
    fun addBorder(bitmap: Bitmap): Bitmap {
        val borderBitmap = Bitmap.createBitmap(bitmap.width + 10, bitmap.height + 10, bitmap.config)
        val canvas = Canvas(borderBitmap)
        val borderPaint = Paint().apply {
            color = Color.GREEN
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }
        canvas.drawRect(0f, 0f, borderBitmap.width.toFloat(), borderBitmap.height.toFloat(), borderPaint)
        canvas.drawBitmap(bitmap, 5f, 5f, null)
        return borderBitmap
    }

    /**
     * Shows a one-button "Alert" dialog whose OK goes to CancelDialogListener(2). If the fragment
     * is not attached, context is null, the builder is null and the trailing !! throws
     * NullPointerException, so callers must be attached.
     */
    fun showAlert(message: String) {
        val context = context
        val alertDialog = if (context != null) AlertDialog.Builder(context) else null
        alertDialog?.setTitle("Alert")
        alertDialog?.setMessage(message)
        alertDialog?.setPositiveButton("OK", CancelDialogListener(2))

        alertDialog?.show()!!
    }

    /**
     * Two-button version of showAlert: "Yes" goes to DialogClickListener with this fragment and
     * index 0, and "No" goes to CancelDialogListener(1). The same attachment rule applies.
     */
    fun showMessageDialog(message: String) {
        val context = context
        val alertDialog = if (context != null) AlertDialog.Builder(context) else null
        alertDialog?.setTitle("Alert")
        alertDialog?.setMessage(message)
        alertDialog?.setPositiveButton("Yes", DialogClickListener(this, 0))
        alertDialog?.setNegativeButton("No", CancelDialogListener(1))

        alertDialog?.show()!!
    }

    /** Camera permission check before a photo: starts the camera or asks for the permission (request code 10). */
    fun cameraPermissions() {
        if (hasCameraPermission()) {
            startCamera()
        } else {
            requestPermissions(cameraPermissions, 10)
        }
    }

    /** Opens the additional meter-info dialog (meter_details_dialog); its submit runs saveAdditionalInfo. */
    fun saveAdditionalInfoAlert() {
        // Inflated without a parent because the dialog supplies the container. The submit listener
        // receives the submit button, progress bar, remarks field, eleven further answer views,
        // this fragment and the dialog itself.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.meter_details_dialog, null, false)
        val infoDialog = AlertDialog.Builder(requireContext()).setView(view).setCancelable(true).create()
        view.findViewById<View>(R.id.btn_close).setOnClickListener(DismissClickListener(infoDialog, 0))
        view.findViewById<View>(R.id.btn_submit).setOnClickListener(
            SaveInfoClickListener(
                view.findViewById(R.id.btn_submit), view.findViewById(R.id.progressBar),
                view.findViewById(R.id.et_remarks), view.findViewById(R.id.rg_meter_phase),
                view.findViewById(R.id.rg_meter_type), view.findViewById(R.id.meter_standard_rg),
                view.findViewById(R.id.meter_download), view.findViewById(R.id.optical_part_rg),
                view.findViewById(R.id.mgd_rg), view.findViewById(R.id.msb_rg),
                view.findViewById(R.id.mloc_rg), view.findViewById(R.id.mlen_rg),
                view.findViewById(R.id.suspeciousactivity_rg), view.findViewById(R.id.mcab_rg),
                this, infoDialog
            )
        )
        infoDialog.show()
    }

    /*
     * Compress the captured image; returns null if compression fails
     * */
    private suspend fun compressImage(): File? {
        // Compression uses CompressSettings through Compressor's suspend API. Any exception,
        // including a missing file at cameraImagePath, gives null instead of propagating.
        return try {
            val imageFile = File(cameraImagePath)
            Compressor.compress(requireContext(), imageFile, compressionPatch = CompressSettings)
        } catch (e: Exception) {
            e.toString()
            null
        }
    }

    /*
    * Insert Bill in local data base with status "Not Uploaded"
    * */
    private suspend fun insertBillFirst(currentDateTime: String): Long {
        // Writes one local bill row: id 0, the given time, an empty text, status "Not Uploaded",
        // the account, the chosen meter status and imageDirectoryPath's path. It returns whatever
        // insertBill gives back. The fragment must be attached, for requireActivity, and
        // imageDirectoryPath must be non-null.
        val roomdb = RoomDB.myroomDb(requireActivity() as Welcome)
        val user = roomdb.userDao().insertBill(
            Bill_Entitiy(
                0L,
                currentDateTime,
                "",
                "Not Uploaded",
                billAccNum,
                binding.autoMeterStatus.text.toString(),
                imageDirectoryPath!!.path
            )
        )
        return user
    }

    /*
    * Insert Bill in local data base with status "Not Uploaded"
    * */
    private suspend fun insertBillSecond(currentDateTime: String): Long {
        // Builds exactly the same row as insertBillFirst, so any change to the row's fields has to
        // be made in both.
        val roomdb = RoomDB.myroomDb(requireActivity() as Welcome)
        val user = roomdb.userDao().insertBill(
            Bill_Entitiy(
                0L,
                currentDateTime,
                "",
                "Not Uploaded",
                billAccNum,
                binding.autoMeterStatus.text.toString(),
                imageDirectoryPath!!.path
            )
        )
        return user
    }



    /**
     * Save Additional MTR Info
     */
    fun saveAdditionalInfo(
        remarks: String, mtrPhase: String?,
        mtrType: String?, mtrStandard: String?,
        mtrDownload: String?, mtrOpticalPart: String?,
        mtrMgd: String?, mtrMsb: String?,
        mLocation: String?, mtrLength: String?,
        mSuspActivity: String?, mtrCableCut: String?,
        dialog: AlertDialog,
        progressBar: ProgressBar,
        btnSubmit: MaterialButton
    ) {
        // Formats the current time as "yyyy-MM-dd HH:mm:ss" and parses it back, so the Calendar
        // used for month and year matches the stored text to the second; the month is made
        // 1-based.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val formattedDate = dateFormat.format((Calendar.getInstance().time))

        val calendar = Calendar.getInstance()
        calendar.time = dateFormat.parse(formattedDate)!!

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1  // Months start from 0

        // Positional entity: a null answer becomes the text "null" through toString, and the
        // office field is "100-" followed by readerOfficeId, so an office id of "1234" gives
        // "100-1234".
        val additionalEntity = MtrAdditionalInfoEntity(
            username,
            "100-$readerOfficeId",
            billAccNum,
            serviceNumber,
            consumerName,
            month,
            year,
            formattedDate,
            remarks,
            mtrPhase.toString(),
            mtrType.toString(),
            mtrStandard.toString(),
            mtrDownload.toString(),
            mtrOpticalPart.toString(),
            mtrMgd.toString(),
            mtrMsb.toString(),
            mLocation.toString(),
            mtrLength.toString(),
            mSuspActivity.toString(),
            mtrCableCut.toString(),
            ""
        )

        // The network call runs on Dispatchers.IO inside lifecycleScope, so it is cancelled if the
        // fragment is destroyed before it finishes.
        lifecycleScope.launch(Dispatchers.IO) {
            submitMtrData(additionalEntity, progressBar, btnSubmit, dialog)
        }
    }


    /**
     * Submit MTR Additional Data to API and show the result
     */
    private suspend fun submitMtrData(
        mtrAdditionalInfoEntity: MtrAdditionalInfoEntity,
        progressBar: ProgressBar,
        btnSubmit: MaterialButton,
        dialog: AlertDialog
    ) {
        // Posts the entity with a new API client and switches to the main thread for every UI
        // change. In every outcome the progress bar is hidden and the submit button is enabled
        // again. The dialog closes only on success, so a failed save can be retried from the same
        // dialog.
        try {
            val retrofit = ApiClientFactory.createApiWithInterceptor()
            val response = retrofit.saveMtrAdditionalInfo(
                Constants.INSTANCE.saveAdditionalMtrURL,
                mtrAdditionalInfoEntity
            )

            withContext(Dispatchers.Main) {
                progressBar.visibility = View.GONE
                btnSubmit.isEnabled = true

                if (response.isSuccessful()) {
                    val bodyTT = response.body()
                    // A success without a statusmsg still shows a confirmation through the
                    // fallback text.
                    val message = bodyTT?.statusmsg ?: "Saved successfully"
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                } else {
                    val errorBody = response.errorBody()?.string()
                    // The error body is parsed twice, once for the numeric status and once for the
                    // message. A null or non-JSON body makes JSONObject throw, and each try turns
                    // that into null. optInt gives 0 when "status" is absent.
                    val statusCode: Int? = try {
                        val json = JSONObject(errorBody ?: "")
                        json.optInt("status")
                    } catch (e: Exception) {
                        null
                    }

                    val errorMessage = try {
                        val json = JSONObject(errorBody ?: "")
                        json.optString("statusmsg")
                    } catch (e: Exception) {
                        null
                    }

                    // A status of 400 inside the error JSON shows the already-submitted message
                    // whatever statusmsg says; other codes show statusmsg or a generic message.
                    if (statusCode != null && statusCode == 400) {
                        Toast.makeText(requireContext(), "Data Already Submitted.", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            errorMessage ?: "Something went wrong..",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from the call or from reading the response land here, still on the IO
            // dispatcher, so the UI reset switches to Main again.
            withContext(Dispatchers.Main) {
                progressBar.visibility = View.GONE
                btnSubmit.isEnabled = true
                Toast.makeText(
                    requireContext(),
                    "Network Error: ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /** Clears the account field's error while the user types (the watcher setupAccountSearch adds). */
    class AccountTextWatcher(private val fragment: SolarBillingFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The safe calls make this do nothing when no binding is present.
            fragment._binding?.etAccNumTL?.error = null
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * hasCameraPermission checks the first entry of this array, and cameraPermissions() requests
     * the whole array with code 10.
     */
    companion object {

        // Constant for the camera permissions
        @JvmField
        val cameraPermissions = arrayOf("android.permission.CAMERA")
    }
}
