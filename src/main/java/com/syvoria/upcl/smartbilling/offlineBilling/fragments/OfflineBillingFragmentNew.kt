/*
 * Runs an offline meter-billing screen: the user finds a consumer among rows downloaded into the
 * local database, enters or receives readings, photographs the meter and generates the bill on the
 * device through the UPCL_Bill engine. A search fills downloadedEntities, whose first row the
 * billing and saving code read; a chosen meter status loads that row's previous readings; a saved
 * photo sets capturedBitmap, which MU billing requires. Generate runs onClick's checks, then
 * validateReadings, then the public setBillingParameters, whose JSON request the private overload
 * passes to the engine. onSuccess derives the printed amounts, stores the bill and opens
 * OfflineBillPrintFragment.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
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
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.network.ApiClientFactory
import com.billing.billingapp.Network.BillingVMOffline
import com.billing.billingapp.Network.NetworkInfos
import com.billing.billingapp.Network.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.print.OfflineBillPrintFragment
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.FilteredModel
import com.syvoria.upcl.smartbilling.offlineBilling.model.offlinebillingResponse.OfflineBillingResponse
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.MtrAdditionalInfoEntity
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.BarCodeReaderOffline
import com.syvoria.upcl.smartbilling.utility.CommonUtils
import com.syvoria.upcl.smartbilling.utility.HideKeyboard
import com.syvoria.upcl.smartbilling.utility.LocationCheckUtils
import com.syvoria.upcl.smartbilling.utility.LocationUtils
import com.syvoria.upcl.smartbilling.utility.MyDialog
import com.syvoria.upcl.smartbilling.utility.ReadingValidation
import com.syvoria.upcl.smartbilling.utility.RoomDB
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.Validator
import app.ui.billprint.CaptureBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listener.MeterReadingListener
import org.json.JSONObject
import com.example.billinglogics.UPCL_Bill
import kotlin.jvm.internal.Ref
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.DownloadConDataModel
import com.syvoria.upcl.smartbilling.roomdb.Bill_DAO
import retrofit2.Response
import soup.neumorphism.NeumorphTextView
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Acts as its own click listener: meterIv, the bill-date field, Save Additional Info, both barcode
 * buttons and Generate Bill all route to onClick by view id, while MeterReadingListener pushes
 * readings in through onMeterReadingReceived.
 */
class OfflineBillingFragmentNew : Fragment(),
    View.OnClickListener, MeterReadingListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Handlers that use binding!! assume the
     * view still exists, while takePhoto's callbacks and onSuccess's UI step use binding? because
     * they can finish after the view is gone.
     */
    @JvmField
    var binding: CaptureBinding? = null
    lateinit var dialog: AlertDialog
    lateinit var customAlertDialogView: RelativeLayout
    @JvmField
    var cameraProvider: ProcessCameraProvider? = null
    lateinit var radioButton: RadioButton
    /**
     * Built in onViewCreated through ViewModelFactory; the barcode scanner is handed this
     * instance, and the barcode button observes its barcodeData.
     */
    lateinit var viewModel: BillingVMOffline
    /**
     * Set only in onImageSaved after the saved JPEG decodes, so it names the raw file behind the
     * current capturedBitmap.
     */
    var photoFile: File? = null
    @JvmField
    var capturedBitmap: Bitmap? = null
    /**
     * Both stay 0.0 until a location callback arrives; a location error leaves them untouched.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    @JvmField
    var imageCapture: ImageCapture? = null
    /**
     * Set in onViewCreated from getOutputDirectory; takePhoto saves each raw photo into it.
     */
    private var outputDirectory: File? = null
    /**
     * A new single-thread executor is made in each onViewCreated and shut down in onDestroyView;
     * the isInitialized check there covers a view destroyed before onViewCreated reached it.
     */
    private lateinit var cameraExecutor: ExecutorService

    @JvmField
    var cropFile: File? = null
    @JvmField
    var thumbnailFile: File? = null

    /** The account the photos are taken for (takePhoto's text): it names and stamps the combined image. */
    @JvmField var imageLabel: String = ""
    /** The stacked READING and MD image, written by the combining task (camera2 TaskRunnable kind 5). */
    @JvmField var combinedImageFile: File? = null
    @JvmField var combinedBitmap: Bitmap? = null

    /**
     * Registered as a property initialiser because activity-result launchers must be registered
     * before the fragment reaches STARTED; onViewCreated launches it when fine location is not yet
     * granted.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val fineLocationGranted =
            permissions[android.Manifest.permission.ACCESS_FINE_LOCATION] == true
        val coarseLocationGranted =
            permissions[android.Manifest.permission.ACCESS_COARSE_LOCATION] == true

        // Either grant is enough: the location request runs whether the user allowed precise or
        // only approximate location.
        if (fineLocationGranted || coarseLocationGranted) {
            LocationUtils.getLocation(requireContext(), object : LocationUtils.LocationCallback {
                override fun onLocationReceived(latitude: Double, longitude: Double) {
                    this@OfflineBillingFragmentNew.latitude = latitude
                    this@OfflineBillingFragmentNew.longitude = longitude
                }

                // Errors are ignored, so latitude and longitude keep their previous values, 0.0 on
                // a fresh screen.
                override fun onLocationError(error: String) {}
            })
        }
    }
    /**
     * Rows returned by the last consumer search. searchConsumerDetail clears it before each query,
     * and billing, meter-detail saving and data refresh read index 0, so those steps need a search
     * that found at least one row.
     */
    @JvmField
    var downloadedEntities: MutableList<DownloadConDataEntity> = ArrayList()
    @JvmField
    var searchResults: MutableList<FilteredModel> = ArrayList()
    /**
     * Account numbers of every downloaded row, shown by the account dropdown; the adapter is built
     * over this same list instance.
     */
    @JvmField
    val offlineBillList: ArrayList<String> = ArrayList()

    /**
     * Checks only the first entry of cameraPermissions, which holds just the camera permission.
     */
    fun hasCameraPermission() = ContextCompat.checkSelfPermission(
        requireContext(),
        cameraPermissions[0]
    ) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 10 is the request code the barcode button passes to ActivityCompat.requestPermissions.
        if (requestCode == 10) {
            if (hasCameraPermission()) {
                startCamera()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Permissions not granted by the user.",
                    Toast.LENGTH_SHORT
                ).show()

                // Without camera permission the whole host activity is closed, not just this
                // screen.
                requireActivity().finish()
            }

        }
    }

    /**
     * Meter status of the consumer found by the last search.
     */
    var meterStatusType: String = ""
    var billingPeriod = ""
    var billReadingType = ""
    @JvmField
    val meterStatusList = arrayListOf<String>()

    /**
     * Previous KWH reading of the selected consumer, loaded when a meter status is picked;
     * validateReadings compares the typed reading against it and rounds it to a whole number.
     */
    var kwhReading: String = ""
    /**
     * Previous KVAH reading, loaded and rounded the same way as kwhReading.
     */
    var kvahReading: String = ""
    /**
     * The found consumer's unit type; "MU", compared ignoring case, selects the fully checked
     * billing path, and the value is sent to the engine as both CURRENTMETERSTATUS and BILLBASIS.
     */
    @JvmField
    var unitType = ""
    var lastBillDate: String = ""
    /**
     * Holds the found consumer's account number, which submitMtrData stores in the meter-detail
     * row.
     */
    var sectionCode = ""

    /**
     * Group code of the found consumer, stored by submitMtrData.
     */
    var groupCode1 = ""
    /**
     * imeiNumber, keyValue, userPassword and loginId are copied from SecurePreferences in
     * onViewCreated.
     */
    var imeiNumber = ""
    var keyValue = ""
    var userPassword = ""
    var loginId = ""

    @JvmField
    var reportDate = ""
    /**
     * Read from AppPreferences in onViewCreated; an absent key becomes the text "null" because
     * null.toString() is "null" in Kotlin.
     */
    var billUploadFlag = ""

    /**
     * Fills the three reading fields from the pushed map: meterReading goes to KWH, meterReading2
     * to KW and meterReading3 to KVAH, each rounded with Math.rint, which rounds halves to even,
     * so 12.5 shows as 12 and 13.5 as 14.
     */
    override fun onMeterReadingReceived(map: HashMap<String, String>?) {

        // The toast shows how many entries the map holds.
        Toast.makeText(requireContext(), map?.size.toString(), Toast.LENGTH_SHORT).show()

        map?.size

        // Each of the three keys must be present and hold a number; the !! operators throw
        // otherwise, before any later field is set.
        var kwvalue = map?.get("meterReading")!!.toDoubleOrNull()!!
        binding!!.etKwh.setText(Math.rint(kwvalue).toInt().toString())
        kwvalue = map?.get("meterReading2")!!.toDoubleOrNull()!!
        binding!!.etKw.setText(Math.rint(kwvalue).toInt().toString())
        kwvalue = map?.get("meterReading3")!!.toDoubleOrNull()!!
        binding!!.etKvah.setText(Math.rint(kwvalue).toInt().toString())
    }

    /**
     * Unbinding here releases the camera whenever the screen leaves the foreground; it is bound
     * again only when startCamera runs.
     */
    override fun onPause() {
        cameraProvider?.unbindAll()
        super.onPause()
    }

    /**
     * Resets the search state, wires every control and starts the background lookups; binding must
     * already be set by onCreateView.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A recreated view starts empty: no rows, no dropdown entries, no consumer panel, no
        // Generate button and no photo.
        downloadedEntities.clear()
        searchResults.clear()
        offlineBillList.clear()

        binding!!.autoTextViewConNo.setText("")
        binding!!.mainLl.visibility = View.GONE
        binding!!.btnGenrateBill.visibility = View.GONE
        capturedBitmap = null
        (binding!!.layout1.heading as NeumorphTextView).text =
            getString(R.string.offline_billing)

        // The ViewModel is scoped to this fragment and built from the cached authenticated API
        // client.
        val apiClient = ApiClientFactory.getCachedAuthApi()
        val networkInfo = NetworkInfos(apiClient)
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(networkInfo)
        )[BillingVMOffline::class.java]
        SecurePreferences.getStringSubDiv("selectedSubDivision", "")

        // Credentials are copied into fields here; the userCode and sub-division reads keep
        // nothing.
        keyValue = SecurePreferences.getStringShared("keyValue", "").toString()
        SecurePreferences.getStringShared("userCode", "")
        userPassword = SecurePreferences.getStringShared("userPassword", "").toString()
        loginId = SecurePreferences.getStringShared("loginId", "").toString()
        imeiNumber = SecurePreferences.getStringShared("imeiNumber", "").toString()

        // The loader layout's e view becomes the dialog content and its u view carries the wait
        // text; the dialog cannot be cancelled and has a transparent window background, so only
        // the layout shows.
        val bindingLoader =
            com.google.android.gms.internal.mlkit_common.r_2.u(LayoutInflater.from(requireContext()))
        customAlertDialogView = bindingLoader.e as RelativeLayout
        (bindingLoader.u as TextView).text = "Processing, Please wait"
        val builder = MaterialAlertDialogBuilder(requireContext(), 0)
        builder.setView(customAlertDialogView)
        dialog = builder.create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // With fine location already granted the position is fetched at once; otherwise both
        // location permissions are requested and the launcher's callback fetches it.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationUtils.getLocation(requireContext(), object : LocationUtils.LocationCallback {
                override fun onLocationReceived(latitude: Double, longitude: Double) {
                    this@OfflineBillingFragmentNew.latitude = latitude
                    this@OfflineBillingFragmentNew.longitude = longitude
                }

                override fun onLocationError(error: String) {}
            })
        } else {
            permissionLauncher.launch(
                arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }

        binding!!.meterIv.setOnClickListener(this)
        binding!!.btnGenrateBill.setOnClickListener(this)
        binding!!.etBillDate.setOnClickListener(this)

        binding!!.btnSaveAddInfo.setOnClickListener(this)
        binding!!.barcodeButton.setOnClickListener(this)
        binding!!.closeBarcodeScannerBtn.setOnClickListener(this)
        // The output folder and the camera executor must exist before any photo is taken.
        outputDirectory = getOutputDirectory()
        cameraExecutor = Executors.newSingleThreadExecutor()

        billUploadFlag =
            AppPreferences.getPreferences().getString("billUploadFlag", null).toString()

        // Both the KWH and MD buttons open the same camera preview through startCamera.
        binding!!.btnKwhClick.setOnClickListener { _ ->
            startCamera()
        }
        binding!!.btnMdClick.setOnClickListener { _ ->
            startCamera()
        }

        // The account field's text labels the photo through takePhoto's imageLabel.
        binding!!.cameraCaptureButton.setOnClickListener { _ ->
            takePhoto(binding!!.autoTextViewConNo.text.toString())
        }

        // Cancelling only swaps the layouts back; the camera stays bound until onPause,
        // onDestroyView or the next startCamera.
        binding!!.cameraCancelButton.setOnClickListener { _ ->
            binding!!.cameraCL.visibility = View.GONE
            binding!!.billingContentLayoutLl.visibility = View.VISIBLE
        }
        arguments?.getString("accountNo", "")
        searchResults.clear()
        offlineBillList.clear()
        // Loads every downloaded row on the IO dispatcher, then fills the account dropdown on the
        // main thread; launched in the view's lifecycle scope, so it is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            val call = withContext(Dispatchers.IO) {
                RoomDB.myroomDb(requireContext()).userDao().getAllDownloadedData()
            }
            offlineBillList.clear()
            offlineBillList.addAll(call.map { item -> item.accountNo.toString() })
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                offlineBillList
            )
            binding!!.autoTextViewConNo.setAdapter(adapter)
            // Picking a dropdown entry always searches by account number, whichever search option
            // is checked.
            binding!!.autoTextViewConNo.setOnItemClickListener { parent, _, position, _ ->
                val selectedAccountNo = parent.getItemAtPosition(position) as String
                searchConsumerDetail(selectedAccountNo, "accNo")
            }
        }
        val selectOptionGroup = binding!!.rgSelectAcOptionOffline
        // The layout must check one option: with none checked the id is -1 and no view is found
        // for the non-null field.
        radioButton = binding!!.root.findViewById(selectOptionGroup.checkedRadioButtonId)

        selectOptionGroup.setOnCheckedChangeListener { _, checkedId ->

            val selectedRadioButton = binding!!.root.findViewById<MaterialRadioButton>(checkedId)

            radioButton = selectedRadioButton

        }
        val currentBinding = binding
        if (currentBinding != null) {
            // An account passed by the caller fills and locks the account field and searches at
            // once; a missing arguments bundle gives the text "null" and skips this.
            if (arguments?.getString("accountNo", "").toString() != "null") {
                currentBinding.autoTextViewConNo.isEnabled = false
                HideKeyboard.hideKeyboard(currentBinding.autoMeterStatus, requireContext())
                currentBinding.autoTextViewConNo.setText(arguments?.getString("accountNo").toString())
                searchConsumerDetail(
                    arguments?.getString("accountNo", "").toString(), "accNo"
                )
            }
        }
        // The field's end icon searches the typed text by the checked option.
        binding!!.etAccNumL.setEndIconOnClickListener {
            searchByType(binding!!.autoTextViewConNo.text.toString())
        }
        // Manual reading is checked before the listener is attached, so the reading section keeps
        // its layout visibility at start; switching to the other option hides readingCL and
        // switching back shows it.
        binding!!.rbManualReading.isChecked = true
        binding!!.rgProbeBilling.setOnCheckedChangeListener { _, checkedId ->

            val selectedRadioButton = view.findViewById<MaterialRadioButton>(checkedId)
            if (selectedRadioButton.id == R.id.rb_manualReading) {
                binding!!.readingCL.visibility = View.VISIBLE
            } else {
                binding!!.readingCL.visibility = View.GONE
            }
        }
        super.onViewCreated(view, savedInstanceState)

        binding!!.btnGenrateBill.setOnClickListener(this)
    }

    /**
     * Returns a new bitmap 10 pixels wider and taller than the photo, so 4000 by 3000 becomes 4010
     * by 3010, with a green stroked rectangle around the edge and the photo drawn 5 pixels in from
     * the top left; the source bitmap is left as it is.
     */
    fun addGreenBorder(originalBitmap: Bitmap): Bitmap {
        val borderThickness = 5
        val newWidth = originalBitmap.width + 2 * borderThickness
        val newHeight = originalBitmap.height + 2 * borderThickness

        val bitmapWithBorder = Bitmap.createBitmap(newWidth, newHeight, originalBitmap.config)
        val canvas = Canvas(bitmapWithBorder)
        val borderPaint = Paint().apply {
            color = Color.GREEN
            style = Paint.Style.STROKE
            strokeWidth = borderThickness.toFloat()
        }
        canvas.drawRect(
            0f,
            0f,
            bitmapWithBorder.width.toFloat(),
            bitmapWithBorder.height.toFloat(),
            borderPaint
        )

        // Draw the original bitmap inside the border
        canvas.drawBitmap(
            originalBitmap,
            borderThickness.toFloat(),
            borderThickness.toFloat(),
            null
        )

        return bitmapWithBorder
    }

    /**
     * Empties the consumer panel, readings, helper texts and photo state so no value from the
     * previous consumer carries into the next bill.
     */
    fun clearForm() {
        binding!!.kwhlabel.helperText = ""
        binding!!.kvahlabel.helperText = ""
        binding!!.meterIv.setImageResource(R.drawable.image_camera)
        capturedBitmap = null
        cropFile = null
        thumbnailFile = null
        binding!!.tvConsumerName.setText("")
        binding!!.billingTvAddress.setText("")
        binding!!.billingTvAccNo.setText("")
        binding!!.billingTvMeterSNum.setText("")
        binding!!.billingTvScNo.setText("")
        binding!!.billingTvSubDiv.setText("")
        binding!!.etKwh?.setText("")
        binding!!.etKw?.setText("")
        binding!!.etKvah?.setText("")
        binding!!.autoMeterStatus.setText("")
    }

    /**
     * Builds, without creating it, a file named by the account number, an underscore, the day as
     * ddMMyyyy and .jpg in a MeterImages folder under the app's external pictures directory; a
     * second call for the same account on the same day gives the same path. Returns null when the
     * folder neither exists nor can be made.
     */
    fun createImageFile(accountNo: String): File? {
        val timeStamp = SimpleDateFormat("ddMMyyyy").format(Date())

        val imageStorageDir =
            File(
                requireContext().getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
                ), "MeterImages"
            )
        return if (imageStorageDir.exists() || imageStorageDir.mkdirs()) {
            // Create the file with the specified name
            val imageFileName = "${accountNo}_$timeStamp.jpg"
            File(imageStorageDir, imageFileName)
        } else {
            null
        }
    }

    /**
     * Checks the typed readings against the previous ones and, when all pass, hands the typed KWH
     * and KVAH to setBillingParameters. The locals hold the typed values, the same-named fields
     * hold the previous readings, and an empty field on either side counts as 0.
     */
    fun validateReadings() {
        var kwhReading = binding!!.etKwh.text.toString()
        var kvahReading = binding!!.etKvah.text.toString()
        binding!!.etKw.text.toString()
        if (kwhReading == "") {
            kwhReading = "0"
        }
        if (kvahReading == "") {
            kvahReading = "0"
        }
        if (this.kwhReading == "" || this.kwhReading == null) {
            this.kwhReading = "0"
        }
        if (this.kvahReading == "" || this.kvahReading == null) {
            this.kvahReading = "0"
        }
        // The previous reading is rounded half-even to a whole number, so "1234.5" becomes 1234
        // and "1235.5" becomes 1236; text that is not a number becomes "0".
        this.kwhReading = try {
            BigDecimal(this.kwhReading.trim()).setScale(0, BigDecimal.ROUND_HALF_EVEN)
                .toInt().toString()
        } catch (e: Exception) {
            "0"
        }
        this.kvahReading = try {
            BigDecimal(this.kvahReading.trim()).setScale(0, BigDecimal.ROUND_HALF_EVEN)
                .toInt().toString()
        } catch (e: Exception) {
            "0"
        }
        // The checks run only for unit type MU; for other types the method only rounds the
        // previous readings.
        try {
            if (unitType.equals("MU", ignoreCase = true)) {
                // Checks run in a fixed order and the first failure stops: KWH against the
                // previous KWH, KVAH against the previous KVAH, KWH against KVAH, then the KW
                // field against the contract demand; the first two also mark the failing field
                // with an error.
                if (ReadingValidation.kwhValidation(
                        this.kwhReading, kwhReading
                    )
                ) {
                    if (ReadingValidation.kvahValidation(
                            this.kvahReading, kvahReading
                        )
                    ) {
                        if (ReadingValidation.kwhKvahValidation(kwhReading, kvahReading)) {
                            if (Validator.Companion.contratedLoadValidation(
                                    downloadedEntities[0].contractDemand,
                                    binding!!.etKw.text.toString()
                                )
                            ) {
                                // Hiding the button and showing progress keeps the bill from being
                                // started twice while the engine runs.
                                binding!!.btnGenrateBill.visibility = View.INVISIBLE
                                binding!!.progressDialog.visibility = View.VISIBLE
                                setBillingParameters(kwhReading, kvahReading)
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.check_max_demand),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.kvah_greater_then_kwh),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        binding!!.etKvah.error =
                            getString(R.string.kvah_greater_then_prev_kvah)
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.kvah_greater_then_prev_kvah),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    binding!!.etKwh.error = getString(R.string.kwh_greater_then_prev_kwh)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.kwh_greater_then_prev_kwh),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {
            // Any exception hides both the button and the progress view and closes the loading
            // dialog; the button returns only when a search or a meter status choice shows it
            // again.
            binding!!.btnGenrateBill.visibility = View.GONE
            binding!!.progressDialog.visibility = View.GONE
            Alerts.hideLoading()
            e.toString()
        }
    }

    @SuppressLint("SuspiciousIndentation", "SetTextI18n")
    fun searchByType(accountNo: String) {
        // The search type is chosen by the radio button's visible text: the option the layout
        // checks, until the group's listener reports another.
        if (radioButton.text.toString() == "Account No") {

            // Account and SC numbers pass through accNumberValidation with the option's name, and
            // a failure shows eleven_digit_number or ten_digit_acc; meter numbers go to the search
            // unchecked, and text matching none of the three options does nothing.
            if (Validator.Companion.accNumberValidation(accountNo, "Account No")) {
                searchConsumerDetail(accountNo, "accNo")
            } else {
                MyDialog.Companion.showAlertDailog(
                    requireContext(), getString(R.string.eleven_digit_number)
                )
            }
        } else if (radioButton.text.toString() == "Meter No") {
            searchConsumerDetail(accountNo, "mtrNo")
        } else if (radioButton.text.toString() == "Sc No") {

            if (Validator.Companion.accNumberValidation(accountNo, "Sc No")) {
                searchConsumerDetail(accountNo, "scNo")
            } else {
                MyDialog.Companion.showAlertDailog(
                    requireContext(), getString(R.string.ten_digit_acc)
                )
            }
        }
    }

    /**
     * Returns a folder named after the app under the activity's external pictures directory,
     * creating it when missing.
     */
    fun getOutputDirectory(): File {
        val mediaDir = File(
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            requireContext().getString(R.string.app_name)
        )
        if (!mediaDir.exists()) {
            mediaDir.mkdirs()
        }
        return mediaDir
    }

    /**
     * Looks up the consumer by the chosen key on the IO dispatcher and, on a hit, keeps all rows,
     * takes status, unit type and codes from the first row, and shows the consumer panel with the
     * Generate and Save buttons. optionType "accNo" and "mtrNo" pick their queries; any other
     * value queries by SC number.
     */
    @SuppressLint("InflateParams", "MissingInflatedId")
    fun searchConsumerDetail(accountNo: String, optionType: String) {

        // Context and binding are captured once, and the method does nothing if the view is
        // already gone; the coroutine uses these copies rather than requireContext.
        val context = context ?: return
        val currentBinding = binding ?: return

        Alerts.setProgressDialog(context, false, "Searching.......")
        // Clearing before the query means the billing code sees no row while a search is in flight
        // or after a miss.
        downloadedEntities.clear()
        if (binding == null) return
        currentBinding.mainLl.visibility = View.GONE
        currentBinding.btnGenrateBill.visibility = View.GONE
        currentBinding.btnSaveAddInfo.visibility = View.GONE

        viewLifecycleOwner.lifecycleScope.launch {
            val call = withContext(Dispatchers.IO) {
                RoomDB.myroomDb(context).userDao().let { userDao ->
                    when (optionType) {
                        "accNo" -> userDao.getConDetailByAccNo(accountNo)
                        "mtrNo" -> userDao.getConDetailByMtrNo(accountNo)
                        else -> userDao.getConDetailByScNo(accountNo)
                    }
                }
            }
            Alerts.hideLoading()
            // A miss keeps the panel hidden and reports "Account details not found";
            // downloadedEntities stays empty.
            if (call.isNotEmpty()) {
                downloadedEntities.addAll(call)
                meterStatusType = call[0].getMeterStatusNew().toString()
                unitType = call[0].getUnitType().toString()
                groupCode1 = call[0].groupCode.toString()
                sectionCode = call[0].accountNo.toString()
                setupMeterStatusDropdown(call[0], unitType)
                currentBinding.tvConsumerName.text = call[0].name
                currentBinding.billingTvAccNo.text = call[0].accountNo.toString()
                currentBinding.billingTvScNo.text = call[0].SCNo.toString()
                currentBinding.billingTvMeterSNum.text = call[0].getMtrSrNo().toString()
                currentBinding.mainLl.visibility = View.VISIBLE
                currentBinding.btnGenrateBill.visibility = View.VISIBLE
                currentBinding.btnSaveAddInfo.visibility = View.VISIBLE
            } else {
                currentBinding.mainLl.visibility = View.GONE
                Alerts.showAlertMessage("Account details not found", context)
            }
        }
    }

    /**
     * Collects the bill dates and flags on the calling thread, then on the IO dispatcher writes
     * them into a JSON object and calls the private overload, which adds the consumer's data and
     * runs the engine. Calendar.MONTH counts from 0, so July gives month 7 and billingPeriod "7-"
     * followed by the year.
     */
    fun setBillingParameters(
        kwhReading: String, kvahReading: String
    ) {
        val currentDateFormatted = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val billingPeriod = "$month-$year"

        // "Y" when the probe-reading option is checked, else "N"; the engine receives it as
        // ISPROBEINSTALLED.
        val probeBilling: String = if (binding!!.rbProbeReading.isChecked) {
            "Y"
        } else {
            "N"
        }
        var previousBillDate: String? = ""
        var previousReadingDate: String? = ""
        var solarCapacityChangeDate: String? = ""
        var previousDueDate: String? = ""
        var previousDisconnectionDate: String? = ""
        var previousReceiptDate: String? = ""
        var loadChangeDate: String? = ""
        var tariffChangeDate: String? = ""
        var meterChangeDate: String? = ""
        var disconnectionDate: String? = ""
        var scDate: String? = ""
        // The dates are converted in this order inside one try; if one conversion throws, the
        // dates before it keep their converted values and the rest stay "".
        try {
            previousBillDate =
                CommonUtils.INSTANCE.offlineBillDateFormat(downloadedEntities[0].previousBillDate)
            previousReadingDate =
                CommonUtils.INSTANCE.offlineBillDateFormat(downloadedEntities[0].previousReadingDate)
            solarCapacityChangeDate =
                CommonUtils.INSTANCE.offlineBillDateFormat(downloadedEntities[0].solarCapacityChangeDate)
            previousDueDate =
                CommonUtils.INSTANCE.offlineBillDateFormat(downloadedEntities[0].previousDueDate)
            previousDisconnectionDate =
                CommonUtils.INSTANCE.offlineBillDateFormat(downloadedEntities[0].previousDisconnectionDate)
            previousReceiptDate =
                CommonUtils.INSTANCE.offlineBillDateFormat(downloadedEntities[0].previousReceiptDate)
            loadChangeDate =
                CommonUtils.INSTANCE.offlineBillDateFormat(downloadedEntities[0].loadChangeDate)
            tariffChangeDate =
                CommonUtils.INSTANCE.offlineBillDateFormat(downloadedEntities[0].tariffChangeDate)
            meterChangeDate =
                CommonUtils.INSTANCE.offlineBillDateFormat(downloadedEntities[0].meterChangeDate)
            scDate = CommonUtils.INSTANCE.offlineBillDateFormat(downloadedEntities[0].scDate)
            disconnectionDate =
                CommonUtils.INSTANCE.offlineBillDateFormat(downloadedEntities[0].disconnectionDate)
        } catch (e: Exception) {
            e.toString()
        }
        val jsonObject = JSONObject()

        // The JSON is filled off the main thread; the keys written here sit alongside the
        // upper-case keys the private overload adds.
        lifecycleScope.launch(Dispatchers.IO) {
            jsonObject.put("BillMonth", month)
            jsonObject.put("BillYear", year)
            jsonObject.put("SCDate", scDate)
            jsonObject.put("ProbeBilling", probeBilling)
            jsonObject.put("PreviousDueDate", previousDueDate)
            jsonObject.put("SolarCapacityChangeDate", solarCapacityChangeDate)
            jsonObject.put("DisconnectionDate", disconnectionDate)
            jsonObject.put("PreviousBillDate", previousBillDate)
            jsonObject.put("PreviousReadingDate", previousReadingDate)
            jsonObject.put("PreviousDisconnectionDate", previousDisconnectionDate)
            jsonObject.put("LoadChangeDate", loadChangeDate)
            jsonObject.put("TariffChangeDate", tariffChangeDate)
            jsonObject.put("MeterChangeDate", meterChangeDate)
            jsonObject.put("PreviousReceiptDate", previousReceiptDate)
            jsonObject.put("CurrentDate", currentDateFormatted)
            jsonObject.put("CurrentKwhReading", kwhReading)
            jsonObject.put("CurrentKvahReading", kvahReading)
            jsonObject.put("BillingPeriod", billingPeriod)
            // The tariff engine (UPCL_Bill) fills in the consumer's parameters and computes the
            // bill; its result reaches onSuccess through setBillingParameters(bill, ...).
            fun ref(value: String?) = Ref.ObjectRef<String>().also { it.element = value ?: "" }
            setBillingParameters(
                jsonObject, month, year, ref(scDate), ref(probeBilling), ref(previousDueDate),
                ref(solarCapacityChangeDate), ref(disconnectionDate), ref(previousBillDate),
                ref(previousReadingDate), ref(previousDisconnectionDate), ref(loadChangeDate),
                ref(tariffChangeDate), ref(meterChangeDate), ref(previousReceiptDate),
                currentDateFormatted, kwhReading, kvahReading, billingPeriod
            )
        }
    }

    /**
     * Turns the engine's response into the amounts the print screen shows, has
     * OnSuccessBillingCoroutine store them, then opens OfflineBillPrintFragment with the same
     * values. NETAMOUNT, CURRENTBILL, CURRENTDPS and the subsidy fields must parse as numbers;
     * CURRENTPF may not, and then becomes "0.0".
     */
    fun onSuccess(
        response: OfflineBillingResponse,
        billMonthYear: String,
        currentYear: String,
        currentMonth: String,
        powerfactor: String,
        probeBilling: String
    ) {
        val billIssueDate =
            Validator.Companion.billIssueDateFormat(response.CURRENTREADINGDATE)
        // String plus Int concatenates: month "7" with a year ending in 24 gives "724", and a year
        // ending in 05 gives "75" because the remainder 5 has no leading zero.
        val billMonth = currentMonth + (currentYear.toInt() % 100)
        response.CURRENTREADINGDATE
        // A missing interest on ACD counts as 0 in the amounts below.
        val interestOnAcd = if (downloadedEntities[0].interestonACD.isNullOrEmpty()) {
            "0"
        } else {
            downloadedEntities[0].interestonACD.toString()
        }
        // Worked example: NETAMOUNT 1000.456 formats to "1000.46", so netAmountDecimal is "46";
        // with interest on ACD 10 the rounded net is round(990.46) = 990, and with an ASD
        // installment of 50 totalWithAsd is round(1040.46) = "1040".
        val netAmount = String.format("%.2f", response.NETAMOUNT.toDouble())
        val netAmountDecimal = netAmount.split(".")[1]
        val roundedNetAmount = Math.round(netAmount.toDouble() - interestOnAcd.toDouble())
        val totalWithAsd = Math.round(
            downloadedEntities[0].asdInstallment.toDouble() + netAmount.toDouble() - interestOnAcd.toDouble()
        ).toString()
        val previousBalance =
            String.format("%.2f", downloadedEntities[0].previousBalance.toDouble()).toDouble()
        val currentBill = String.format("%.2f", response.CURRENTBILL.toDouble()).toDouble()
        val totalPayable = totalWithAsd.toDouble()
        val payableAmount: Double
        val amountPlus1_25Percent: String
        val amountPlus2_5Percent: String
        // A negative total zeroes the payable and both surcharge amounts. Otherwise, with previous
        // balance 200 and current bill 800 the base is 1000: 1.25% adds 12.5 to 1040,
        // Math.round(1052.5) = 1053 gives "1053.00", and 2.5% gives "1065.00".
        if (totalPayable < 0.0) {
            payableAmount = 0.0
            amountPlus1_25Percent = "0.0"
            amountPlus2_5Percent = "0.0"
        } else {
            payableAmount = totalPayable
            val billAndBalance = previousBalance + currentBill
            amountPlus1_25Percent = String.format(
                "%.2f", Math.round(0.0125 * billAndBalance + totalPayable).toDouble()
            )
            amountPlus2_5Percent = String.format(
                "%.2f", Math.round(billAndBalance * 0.025 + totalPayable).toDouble()
            )
        }
        // A negative DPS is printed as "0.0"; other values keep two decimals.
        val currentDpsFormatted = String.format("%.2f", response.CURRENTDPS.toDouble())
        val currentDps = if (currentDpsFormatted.toDouble() < 0.0) {
            "0.0"
        } else {
            String.format("%.2f", response.CURRENTDPS.toDouble())
        }
        // Each "#"-separated piece contributes the text between its first two "$" signs:
        // "a$5.10$x#b$6.20$y" gives the list [5.10, 6.20], printed as "5.10/ 6.20" once commas
        // become slashes and the brackets go. A piece with no "$" is kept whole.
        val energyChargeSplit = response.ENERGYCHARGESSPLIT.split("#").toTypedArray()
        val rate_list_ec = ArrayList<String>()
        for (item in energyChargeSplit) {
            rate_list_ec.add(item.substringAfter("\$").substringBefore("\$"))
        }
        val rateList = rate_list_ec.toString().replace(",", "/").replace("[", "").replace("]", "")
        // The subsidy is the ED, FC, EC and FPPS subsidies added, less SUBFPPR.
        val totalSubsidy = response.SUBED.toDouble() + response.SUBFC.toDouble() +
                response.SUBEC.toDouble() + response.SUBFPPS.toDouble() -
                response.SUBFPPR.toDouble()
        val currentPf = response.CURRENTPF.toDoubleOrNull()?.let {
            String.format("%.2f", it)
        } ?: "0.0"
        // A consumer row without an office ID falls back to "100-" plus the selected sub-division
        // from AppPreferences, or just "100-" when that preference is missing.
        val officeId = if (downloadedEntities[0].officeID.isNullOrEmpty()) {
            "100-" + (AppPreferences.getPreferences().getString("selectedSubDivision", null) ?: "")
        } else {
            downloadedEntities[0].officeID.toString()
        }

        // The Ref wrappers carry each value into OnSuccessBillingCoroutine; its lambda argument is
        // empty, and invoke is called before the refresh date is updated.
        lifecycleScope.launch(Dispatchers.IO) {
            // The bill is stored for upload and the consumer marked billed before the print
            // screen, which reads it back from Room, opens.
            fun ref(value: String) = Ref.ObjectRef<String>().also { it.element = value }
            OnSuccessBillingCoroutine(
                this@OfflineBillingFragmentNew, response, ref(billIssueDate.toString()), ref(currentYear),
                ref(currentDps), Ref.LongRef().also { it.element = roundedNetAmount }, ref(netAmountDecimal),
                Ref.DoubleRef().also { it.element = payableAmount }, powerfactor, ref(amountPlus1_25Percent),
                ref(amountPlus2_5Percent), ref(rateList), probeBilling, ref(totalWithAsd),
                Ref.DoubleRef().also { it.element = totalSubsidy }, officeId, currentMonth, billMonthYear, currentPf
            ) { }.invoke()
            // Marks the consumer's book and group as refreshed today; the update runs in its own
            // coroutine, so it may finish after the print screen opens.
            updateBookRefreshStatus()
            // UI work returns to the main thread: the loader and progress view close, and the
            // print screen replaces the fragments in this view's parent container, with a
            // back-stack entry so Back returns here.
            withContext(Dispatchers.Main) {
                Alerts.hideLoading()
                binding?.progressDialog?.visibility = View.GONE
                val printFragment = OfflineBillPrintFragment()
                printFragment.arguments = Bundle().apply {
                    putString("accountNo", downloadedEntities[0].accountNo.toString())
                    putString("billIssueDate", billIssueDate.toString())
                    putString("billMonth", billMonth)
                    putString("currentDps", currentDps)
                    putLong("roundedNetAmount", roundedNetAmount)
                    putString("netAmountDecimal", netAmountDecimal)
                    putDouble("payableAmount", payableAmount)
                    putString("powerFactor", powerfactor)
                    putString("amountPlus1_25Percent", amountPlus1_25Percent)
                    putString("amountPlus2_5Percent", amountPlus2_5Percent)
                    putString("rateList", rateList)
                    putString("probeBilling", probeBilling)
                    putString("totalWithAsd", totalWithAsd)
                    putDouble("totalSubsidy", totalSubsidy)
                    putString("officeId", officeId)
                    putString("currentMonth", currentMonth)
                    putString("billMonthYear", billMonthYear)
                    putString("currentPf", currentPf)
                }
                parentFragmentManager.beginTransaction()
                    .replace((requireView().parent as ViewGroup).id, printFragment)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    /**
     * Offers the meter statuses in the status dropdown; unit type "MU" makes the list exactly
     * ["MU"], while any other type leaves the list as it was, which is empty unless an earlier MU
     * search filled it.
     */
    @SuppressLint("SetTextI18n")
    fun setupMeterStatusDropdown(entity: DownloadConDataEntity, s: String) {
        if (s.equals("MU", ignoreCase = true)) {
            meterStatusList.clear()
            meterStatusList.add("MU")
        }
        val adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_dropdown_item_1line, meterStatusList
        )
        binding!!.autoMeterStatus.setAdapter(adapter)
        // Choosing a status clears the three reading fields, loads the row's previous KWH and KVAH
        // readings into the fields validateReadings compares against, and shows the reading-type
        // section and the Generate button.
        binding!!.autoMeterStatus.setOnItemClickListener { _, _, _, _ ->
            HideKeyboard.hideKeyboard(binding!!.autoMeterStatus, requireContext())
            binding!!.etKwh.setText("")
            binding!!.etKw.setText("")
            binding!!.etKvah.setText("")
            kwhReading = entity.getPrevKwhReading().toString()
            kvahReading = entity.getPrevKvahReading().toString()
            binding!!.meterReadingType.visibility = View.VISIBLE
            binding!!.btnGenrateBill.visibility = View.VISIBLE
        }
    }

    /**
     * Dispatches clicks by view id; meterIv and the bill-date field are registered but do nothing.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.meterIv, R.id.et_billDate -> {
            }

            // Opens a cancelable dialog of meter observations; close dismisses it, and submit
            // reads each group's choice and saves them all through submitMtrData.
            R.id.btn_saveAddInfo -> {

                val addMoreInfoDialog = this.layoutInflater.inflate(
                    R.layout.meter_details_dialog, null
                )
                val builder = AlertDialog.Builder(requireContext())
                builder.setView(addMoreInfoDialog)
                builder.setCancelable(true)
                val alertDialogm = builder.create()
                val closedialogbuuon =
                    addMoreInfoDialog.findViewById<MaterialButton>(R.id.btn_close)
                val submitButton =
                    addMoreInfoDialog.findViewById<MaterialButton>(R.id.btn_submit)
                val remarks = addMoreInfoDialog.findViewById<EditText>(R.id.et_remarks)
                val rg_meter_phase =
                    addMoreInfoDialog.findViewById<RadioGroup>(R.id.rg_meter_phase)
                val rg_meter_type =
                    addMoreInfoDialog.findViewById<RadioGroup>(R.id.rg_meter_type)
                val rg_meter_standard =
                    addMoreInfoDialog.findViewById<RadioGroup>(R.id.meter_standard_rg)
                val rg_meter_download =
                    addMoreInfoDialog.findViewById<RadioGroup>(R.id.meter_download)
                val rg_opticalpart = addMoreInfoDialog.findViewById<RadioGroup>(R.id.optical_part_rg)
                val rg_mgd = addMoreInfoDialog.findViewById<RadioGroup>(R.id.mgd_rg)
                val rg_msb = addMoreInfoDialog.findViewById<RadioGroup>(R.id.msb_rg)
                val rg_mloc = addMoreInfoDialog.findViewById<RadioGroup>(R.id.mloc_rg)
                val rg_mlen = addMoreInfoDialog.findViewById<RadioGroup>(R.id.mlen_rg)
                val rg_suspectactivity =
                    addMoreInfoDialog.findViewById<RadioGroup>(R.id.suspeciousactivity_rg)
                val rg_mcab = addMoreInfoDialog.findViewById<RadioGroup>(R.id.mcab_rg)

                closedialogbuuon.setOnClickListener {
                    alertDialogm.dismiss()
                }

                submitButton.setOnClickListener {
                    // Checked ids are read on the main thread; a group with nothing checked gives
                    // -1, no view is found for it, and that choice reaches submitMtrData as null.
                    val meterPhaseRb = rg_meter_phase.checkedRadioButtonId
                    val meterTypeRb = rg_meter_type.checkedRadioButtonId
                    val meterStandardRb = rg_meter_standard.checkedRadioButtonId
                    val meterDownloadRb = rg_meter_download.checkedRadioButtonId
                    val opticalPartRb = rg_opticalpart.checkedRadioButtonId
                    val mgdRb = rg_mgd.checkedRadioButtonId
                    val msbRb = rg_msb.checkedRadioButtonId
                    val mlocRb = rg_mloc.checkedRadioButtonId
                    val mlenRb = rg_mlen.checkedRadioButtonId
                    val susActivityRb = rg_suspectactivity.checkedRadioButtonId
                    val mcabRb = rg_mcab.checkedRadioButtonId

                    // The insert runs on the IO dispatcher in the fragment's lifecycle scope; the
                    // dialog closes straight away without waiting for it.
                    lifecycleScope.launch(Dispatchers.IO) {
                        submitMtrData(
                            remarks.text.toString(),
                            addMoreInfoDialog.findViewById<RadioButton>(meterPhaseRb)?.text?.toString(),
                            addMoreInfoDialog.findViewById<RadioButton>(meterTypeRb)?.text?.toString(),
                            addMoreInfoDialog.findViewById<RadioButton>(meterStandardRb)?.text?.toString(),
                            addMoreInfoDialog.findViewById<RadioButton>(meterDownloadRb)?.text?.toString(),
                            addMoreInfoDialog.findViewById<RadioButton>(opticalPartRb)?.text?.toString(),
                            addMoreInfoDialog.findViewById<RadioButton>(mgdRb)?.text?.toString(),
                            addMoreInfoDialog.findViewById<RadioButton>(msbRb)?.text?.toString(),
                            addMoreInfoDialog.findViewById<RadioButton>(mlocRb)?.text?.toString(),
                            addMoreInfoDialog.findViewById<RadioButton>(mlenRb)?.text?.toString(),
                            addMoreInfoDialog.findViewById<RadioButton>(susActivityRb)?.text?.toString(),
                            addMoreInfoDialog.findViewById<RadioButton>(mcabRb)?.text?.toString()
                        )
                    }

                    alertDialogm.dismiss()
                }
                alertDialogm.show()
            }

            // Opens the barcode preview in place of the form and starts the scanner on
            // previewView, or asks for camera permission with request code 10. The host activity
            // must be Welcome, since both the window call and the scanner cast to it.
            R.id.barcodeButton -> {
                HideKeyboard.hideKeyboard(binding!!.autoMeterStatus, requireContext())
                if (hasCameraPermission()) {
                    binding!!.barcodePrevLayout.visibility = View.VISIBLE
                    binding!!.billingContentLayoutLl.visibility = View.GONE

                    val inputMethodManager =
                        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                    HideKeyboard.hideKeyboard(binding!!.autoMeterStatus, requireContext())
                    (activity as Welcome).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                    BarCodeReaderOffline.startCamerax(context as Welcome, binding!!.previewView, viewModel)
                    // The first code read closes the scanner, as its close button does, and fills the search.
                    viewModel.barcodeData.value = ""
                    viewModel.barcodeData.observe(this) { code ->
                        if (code.isNullOrEmpty()) return@observe
                        BarCodeReaderOffline.stopBarcodeScanner()
                        viewModel.barcodeData.removeObservers(this)
                        binding!!.barcodePrevLayout.visibility = View.GONE
                        binding!!.billingContentLayoutLl.visibility = View.VISIBLE
                        binding!!.autoTextViewConNo.setText(code)
                    }
                } else {
                    ActivityCompat.requestPermissions(
                        requireActivity(), cameraPermissions, 10
                    )
                }
            }

            // Stops the scanner and its observer and swaps back to the form without filling the
            // search field.
            R.id.closeBarcodeScannerBtn -> {
                BarCodeReaderOffline.stopBarcodeScanner()
                viewModel.barcodeData.removeObservers(this)
                binding!!.barcodePrevLayout.visibility = View.GONE
                binding!!.billingContentLayoutLl.visibility = View.VISIBLE

            }

            // Billing is gated in order: the accessto preference must not be "ON", the current
            // time must satisfy isInBetween with the stored login and logout times, and nullCheck
            // on the meter status must return false. An "ON" value shows the no-permission alert
            // instead, and each other gate that fails stops here.
            R.id.btn_genrateBill -> {
                HideKeyboard.hideKeyboard(binding!!.btnGenrateBill, requireContext())

                if (!SecurePreferences.getStringShared("accessto", "")
                        .toString().equals("ON", true)
                ) {

                    if (Validator.Companion.isInBetween(
                            requireContext(),
                            SecurePreferences.getStringShared("loginTime", "")
                                .toString(),
                            SecurePreferences.getStringShared("logoutTime", "")
                                .toString()
                        )
                    ) {
                        if (!Validator.Companion.nullCheck(
                                binding!!.autoMeterStatus,
                                getString(R.string.pls_select_meter_status)
                            )
                        ) {
                            // For MU, meter status, KWH, KW and KVAH are checked in that order,
                            // each failing check showing enter_all_entries; then automatic time, a
                            // captured photo, billUnitValidation and enabled location must all
                            // hold before validateReadings runs.
                            if (unitType.equals("MU", true)) {
                                var valid = true
                                if (Validator.Companion.nullCheck(
                                        binding!!.autoMeterStatus, "Please select meter status"
                                    )
                                ) {
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.enter_all_entries),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    valid = false
                                } else if (Validator.Companion.nullCheck(
                                        binding!!.etKwh, "Please enter KWH"
                                    )
                                ) {
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.enter_all_entries),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    valid = false
                                } else if (Validator.Companion.nullCheck(
                                        binding!!.etKw, "Please enter KW"
                                    )
                                ) {
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.enter_all_entries),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    valid = false
                                } else if (Validator.Companion.nullCheck(
                                        binding!!.etKvah, "Please enter KVAH"
                                    )
                                ) {
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.enter_all_entries),
                                        Toast.LENGTH_LONG
                                    ).show()
                                    valid = false
                                }

                                if (valid) {
                                    if (!Validator.Companion.isTimeAutomatic(requireContext())) {
                                        Alerts.showAlertMessage(
                                            this.resources.getString(R.string.current_date_validation),
                                            requireContext()
                                        )
                                    } else {
                                        if (capturedBitmap != null) {
                                            // billUnitValidation gets the contract demand, the
                                            // previous KWH reading held in the kwhReading field,
                                            // the typed KWH and the chosen status; when it fails
                                            // nothing else happens here.
                                            if (Validator.Companion.billUnitValidation(
                                                    requireContext(),
                                                    downloadedEntities[0].contractDemand,
                                                    kwhReading,
                                                    binding!!.etKwh.text.toString(),
                                                    binding!!.autoMeterStatus.text.toString()
                                                )
                                            ) {
                                                // With location services off the user is sent to
                                                // settings instead and must press Generate again.
                                                if (!LocationCheckUtils.isLocationEnabled(
                                                        requireContext()
                                                    )
                                                ) {
                                                    LocationCheckUtils.redirectToLocationSettings(
                                                        requireActivity()
                                                    )
                                                } else {
                                                    validateReadings()
                                                }
                                            }
                                        } else {
                                            Toast.makeText(
                                                requireContext(),
                                                getString(R.string.pls_click_image),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }

                                    }
                                }
                            } else {
                                // Other unit types skip the field, time, photo and unit checks and
                                // need only enabled location.
                                if (!LocationCheckUtils.isLocationEnabled(requireContext())) {
                                    LocationCheckUtils.redirectToLocationSettings(requireActivity())
                                } else {
                                    validateReadings()
                                }
                            }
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
     * Swaps the form for the camera layout, then, once the provider is ready on the main thread,
     * binds a fresh preview and capture use case to the back camera and the view's lifecycle.
     * unbindAll first clears the bindings from any earlier call; a binding failure is swallowed.
     */
    @SuppressLint("SimpleDateFormat")
    fun startCamera() {
        binding!!.billingContentLayoutLl.visibility = View.GONE
        binding!!.cameraCL.visibility = View.VISIBLE
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val provider = cameraProviderFuture.get()
            cameraProvider = provider
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding!!.viewFinder.surfaceProvider)
            }
            imageCapture = ImageCapture.Builder().build()
            try {
                provider.unbindAll()
                provider.bindToLifecycle(
                    viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture
                )
            } catch (exc: Exception) {
                exc.message
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Saves a photo to outputDirectory and, once saved, shows an upright, bordered copy in meterIv
     * and returns to the form; does nothing while imageCapture is null. extractedText becomes
     * imageLabel before the capture starts.
     */
    @SuppressLint("SimpleDateFormat")
    fun takePhoto(
        extractedText: String
    ) {
        val imageCapture = imageCapture ?: return
        imageLabel = extractedText
        // The name is the capture time to the millisecond with Locale.US digits, so file names
        // sort in capture order.
        val photoFile = File(
            outputDirectory, SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss-SSS", Locale.US
            ).format(System.currentTimeMillis()) + ".jpg"
        )
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        // Callbacks run on the main executor so they can touch views, though they still use
        // binding? since the view may be gone by then.
        imageCapture.takePicture(outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                // A failed save returns to the form and shows the error; capturedBitmap keeps its
                // earlier value.
                override fun onError(exc: ImageCaptureException) {
                    binding?.cameraCL?.visibility = View.GONE
                    binding?.billingContentLayoutLl?.visibility = View.VISIBLE
                    context?.let { Toast.makeText(it, "Photo could not be saved: " + exc.message, Toast.LENGTH_LONG).show() }
                }

                // A file that does not decode leaves all state unchanged; otherwise the bitmap is
                // turned upright by its EXIF tag and bordered before it becomes capturedBitmap.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val bitmap = BitmapFactory.decodeFile(photoFile.absolutePath) ?: return
                    val rotatedBitmap = rotateBitmapByExif(bitmap, photoFile.absolutePath)
                    val borderedBitmap = addGreenBorder(rotatedBitmap)
                    capturedBitmap = borderedBitmap
                    this@OfflineBillingFragmentNew.photoFile = photoFile
                    binding?.meterIv?.setImageBitmap(borderedBitmap)
                    binding?.cameraCL?.visibility = View.GONE
                    binding?.billingContentLayoutLl?.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Inflates fragment_offline_billing and keeps its CaptureBinding; onViewCreated relies on this
     * having run.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_offline_billing, container, false)
        binding = CaptureBinding.bind(v)
        return v
    }

    /**
     * Releases the camera and its executor, then drops the binding in finally so it is cleared
     * even if releasing throws.
     */
    override fun onDestroyView() {
        try {
            if (::cameraExecutor.isInitialized) {
                cameraExecutor.shutdown()
            }
            cameraProvider?.unbindAll()
        } catch (e: Exception) {
            e.message
        } finally {
            binding = null
        }
        super.onDestroyView()
    }

    /**
     * Writes today's date as dd-MM-yyyy as the refresh date for the current consumer's book number
     * and group code, on the IO dispatcher.
     */
    fun updateBookRefreshStatus() {
        val currentDate: String =
            SimpleDateFormat("dd-MM-yyyy").format(Date())
        downloadedEntities[0].bookNo
        downloadedEntities[0].groupCode
        downloadedEntities[0].officeID
        lifecycleScope.launch(Dispatchers.IO) {
            RoomDB.myroomDb(requireContext()).userDao().updateBookRefreshDate(currentDate, downloadedEntities[0].bookNo, downloadedEntities[0].groupCode)
        }
    }

    /** The folder the raw photos are saved in; the combining task deletes them from it once stacked. */
    fun getImageDir(): File? = outputDirectory

    /**
     * A mutable ARGB copy of a decoded photo: the combining task recycles the decoded one at once, and the copy after
     * rotateBitmapByExif, which returns a new bitmap for a mutable source even when nothing is rotated.
     */
    fun prepareBitmap(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

    companion object {

        // Shared by hasCameraPermission and the barcode button's permission request.
        @JvmField
        val cameraPermissions = arrayOf(android.Manifest.permission.CAMERA)

        // Returns a copy of the bitmap rotated by the angle its file's EXIF orientation tag names:
        // 90, 180 or 270 degrees, and 0 for normal, missing or mirrored orientations. A 4000 by
        // 3000 photo tagged ROTATE_90 comes back 3000 by 4000, with filtering on.
        @JvmStatic
        fun rotateBitmapByExif(bitmap: Bitmap, photoPath: String): Bitmap {
            val exif = ExifInterface(photoPath)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )

            val angle: Float = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }

            val matrix = Matrix()
            matrix.postRotate(angle)
            return Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
            )
        }

        // True only when the string parses as "dd-MM-yyyy HH:mm" in the default locale and falls
        // in the current calendar month and year; a string without the time part fails to parse
        // and gives false, as does any other error.
        @JvmStatic
        fun isDateInCurrentMonth(dateStr: String): Boolean {
            return try {
                val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
                val date = dateFormat.parse(dateStr)

                // Get current date
                val calendar = Calendar.getInstance()
                val currentYear = calendar.get(Calendar.YEAR)
                val currentMonth = calendar.get(Calendar.MONTH) // Calendar.MONTH is 0-based

                // Get the year and month from the parsed date
                calendar.time = date
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)

                // Check if it's the current month and year
                month == currentMonth && year == currentYear
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    }

    /**
     * Saves the selected consumer's meter observations as a "Pending" row and reports the outcome
     * in a dialog on the main thread; it is called from an IO coroutine and needs a found consumer
     * in downloadedEntities.
     */
    suspend fun submitMtrData(
        remarks: String,
        meterPhase: String?,
        meterType: String?,
        meterStandard: String?,
        meterDownloded: String?,
        opticalPart: String?,
        mgd: String?,
        msb: String?,
        mloc: String?,
        mlen: String?,
        suspectActivity: String?,
        mcab: String?,
    ) {

        val currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
            Date()
        )
        // Same office-ID fallback as onSuccess: "100-" plus the selected sub-division.
        val officeid = if (downloadedEntities[0].officeID.isNullOrEmpty()) {
            "100-" + (AppPreferences.getPreferences().getString("selectedSubDivision", null) ?: "")
        } else {
            downloadedEntities[0].officeID.toString()
        }

        val userID = SecurePreferences.getStringShared("loginId", "").toString()

        val userDao = RoomDB.myroomDb(requireContext()).userDao()

        // Choices missing from the dialog become the text "null", since null.toString() is "null";
        // billMonth and billYear of the row must parse as integers.
        val enitity = MtrAdditionalInfoEntity(
            userID,
            officeid,
            sectionCode,
            groupCode1,
            downloadedEntities[0].name,
            downloadedEntities[0].billMonth.toInt(),
            downloadedEntities[0].billYear.toInt(),
            currentDate,
            remarks,
            meterPhase.toString(),
            meterType.toString(),
            meterStandard.toString(),
            meterDownloded.toString(),
            opticalPart.toString(),
            mgd.toString(),
            msb.toString(),
            mloc.toString(),
            mlen.toString(),
            suspectActivity.toString(),
            mcab.toString(),
            "Pending"
        )
        // An insert result of -1 is taken as failure and shows "Submission Failed"; any other
        // value counts as saved.
        val insertSuccess = userDao.insertMtrAdditionalInfo(enitity)
        if (insertSuccess == -1L) {
            withContext(Dispatchers.Main) {
                MyDialog.Companion.showAlertDailog(
                    requireContext(), "Submission Failed"
                )
            }
        } else {
            withContext(Dispatchers.Main) {
                // Hiding the Save button after success keeps the same details from being entered
                // again for this search; the next search shows it again.
                binding?.btnSaveAddInfo?.visibility = View.GONE

                val builder = MaterialAlertDialogBuilder(requireContext(), 0)
                builder.setTitle("Success")
                builder.setMessage("Meter details submitted Successfully")
                builder.setNegativeButton("OK", null)
                builder.show()
            }
        }
    }

    /**
     * Asks whether to reprint a bill made on billedDate; Yes hands the account, the
     * demand-violation flag and a new OfflineBillPrintFragment to BillRePrintClickListener, and No
     * just closes the dialog.
     */
    fun showReprintDialog(
        accountNo: String,
        billedDate: String,
        dmdVoilationFlag: String,
    ) {
        val printFragment = OfflineBillPrintFragment()
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.Base_ThemeOverlay_MaterialComponents_Dialog_Alert)
        builder.setTitle("Alert")
        builder.setMessage("Bill has been generated recently for this account on $billedDate, do you want to reprint the bill?")
        builder.setNegativeButton("No") { dialogInterface, _ -> dialogInterface.dismiss() }
        builder.setPositiveButton("Yes", BillRePrintClickListener(this, accountNo, dmdVoilationFlag, printFragment))
        builder.show()
    }

    /**
     * Builds the bill request from downloadedEntities[0], the Ref date holders and the current
     * readings. It generates the bill on Dispatchers.Default, then hands the result to
     * setBillingParameters(bill, ...) on the main thread. Only .element of each Ref is read here.
     */
    private suspend fun setBillingParameters(
        billParameters: JSONObject, currentMonth: Int, currentYear: Int, sCDate: Ref.ObjectRef<String>,
        probeBilling: Ref.ObjectRef<String>, previousDueDate: Ref.ObjectRef<String>,
        solarCapacityChangeDate: Ref.ObjectRef<String>, disconnectionDate: Ref.ObjectRef<String>, previousBillDate: Ref.ObjectRef<String>,
        previousReadingDate: Ref.ObjectRef<String>, previousDisconnectionDate: Ref.ObjectRef<String>, loadChangeDate: Ref.ObjectRef<String>,
        tariffChangeDate: Ref.ObjectRef<String>, meterChangeDate: Ref.ObjectRef<String>, previousReceiptDate: Ref.ObjectRef<String>,
        currentDate: String, currentKwh: String, currentKvah: String, billMonthYear: String
    ) {
        // The whole request is built and the engine run on the Default dispatcher; every consumer
        // value comes from downloadedEntities[0], so a search must have found the consumer first.
        withContext(Dispatchers.Default) {
            billParameters.put("CONSUMER_ID", downloadedEntities[0].accountNo)
            billParameters.put("BILLMONTH", currentMonth.toString())
            billParameters.put("BILYEAR", currentYear.toString())
            billParameters.put("ACCOUNTNO", downloadedEntities[0].accountNo)
            billParameters.put("OFFICE_ID", downloadedEntities[0].officeCode)
            billParameters.put("CATEGORY_ID", "")
            billParameters.put("AREA_CODE", "")
            billParameters.put("BILLING_STATUS", downloadedEntities[0].previousConsumerStatus)
            billParameters.put("BILLING_CYCLE", downloadedEntities[0].groupCode)
            billParameters.put("SCDATE", sCDate.element)
            billParameters.put("SCNO", downloadedEntities[0].scNo)
            billParameters.put("BOOKNO", downloadedEntities[0].bookNo)
            billParameters.put("GROUPCODE", downloadedEntities[0].groupCode)
            billParameters.put("DIVISIONNAME", downloadedEntities[0].divisionName)
            billParameters.put("SUBDIVISIOCODE", downloadedEntities[0].subDivisionName)
            billParameters.put("OFFICE_CODE", downloadedEntities[0].officeCode)
            billParameters.put("TOWN_CODE", downloadedEntities[0].townCode)
            billParameters.put("ROUTECODE", "")
            billParameters.put("ROUTESEQUENCE", downloadedEntities[0].tariffCode)
            billParameters.put("NAME", downloadedEntities[0].name)
            billParameters.put("FATHER_NAME", downloadedEntities[0].fatherName)
            billParameters.put("ADDRESS_1", downloadedEntities[0].address1)
            billParameters.put("ADDRESS_2", downloadedEntities[0].address2)
            billParameters.put("ADDRESS_3", downloadedEntities[0].address3)
            billParameters.put("ADDRESS_4", downloadedEntities[0].address4)
            billParameters.put("CITY", downloadedEntities[0].city)
            billParameters.put("MOBILENO", downloadedEntities[0].mobileNo)
            billParameters.put("AADHAARNO", downloadedEntities[0].aadharNo)
            billParameters.put("FEEDERNO", downloadedEntities[0].feederNo)
            billParameters.put("DTRNO", downloadedEntities[0].dtrNo)
            billParameters.put("POLENO", downloadedEntities[0].poleNo)
            billParameters.put("TARIFFCODE", downloadedEntities[0].tariffCode)
            billParameters.put("STCODE", downloadedEntities[0].subTariffCode)
            billParameters.put("ISPREPAID", downloadedEntities[0].isPrepaid)
            billParameters.put("LOADUNIT", downloadedEntities[0].loadUnit)
            billParameters.put("SANCTIONEDLOAD", downloadedEntities[0].sanctionedLoad)
            billParameters.put("CONTRACTDEMAND", downloadedEntities[0].contractDemand)
            billParameters.put("PHASECODE", downloadedEntities[0].phaseCode)
            billParameters.put("VOLTAGELEVEL", downloadedEntities[0].voltageLevel)
            billParameters.put("METERTYPE", downloadedEntities[0].meterType)
            billParameters.put("METERNUMBER", downloadedEntities[0].meterNo)
            billParameters.put("METERDIGIT", downloadedEntities[0].meterDigits)
            billParameters.put("MAKE", downloadedEntities[0].make)
            billParameters.put("ISDOWNLOADABLE", downloadedEntities[0].isDownloadable)
            billParameters.put("DOWNLOADABLETYPE", downloadedEntities[0].downloadableType)
            billParameters.put("ISPROBEINSTALLED", probeBilling.element)
            billParameters.put("METERMULTIPLIER", downloadedEntities[0].meterMultiplier)
            billParameters.put("OVERALL_MF", downloadedEntities[0].overallMultiplyingFactor)
            billParameters.put("ISMETERINSIDEPREMISES", downloadedEntities[0].isMeterInsidePremises)
            billParameters.put("CEILING_FLAG", "")
            billParameters.put("CEILINGUNITKWH", downloadedEntities[0].ceilingUnitKWH)
            billParameters.put("CEILINGUNITKVAH", downloadedEntities[0].ceilingUnitKVAH)
            billParameters.put("CONSUMPTIONDEPOSIT", downloadedEntities[0].consumptionDeposit)
            billParameters.put("INTERESTONACD", downloadedEntities[0].interestonACD)
            billParameters.put("ACDDEPOSITABLE", downloadedEntities[0].acdDepositable)
            billParameters.put("AVG3MONTHSKWH", downloadedEntities[0].avg3MonthsKWH)
            billParameters.put("AVG12MONTHSKWH", downloadedEntities[0].avg12MonthsKWH)
            billParameters.put("AVG3MONTHSKVAH", downloadedEntities[0].avg3MonthsKVAH)
            billParameters.put("AVG12MONTHSKVAH", downloadedEntities[0].avg12MonthsKVAH)
            billParameters.put("PREVIOUSDUEDATE", previousDueDate.element)
            billParameters.put("ARREARAMOUNT", downloadedEntities[0].previousBalance)
            billParameters.put("ARREARSURCHARGE", downloadedEntities[0].arrearSurcharge)
            billParameters.put("ISEDEXEMPTED", downloadedEntities[0].isEDExempted)
            billParameters.put("CURRENTSOLARCAPACITY", downloadedEntities[0].currentSolarCapacity)
            billParameters.put("PREVIOUSSOLARCAPACITY", downloadedEntities[0].previousSolarCapacity)
            billParameters.put("SOLARCAPACITYCHANGEDATE", solarCapacityChangeDate.element)
            billParameters.put("COMPENSATIONAMOUNT", downloadedEntities[0].compensationAmount)
            billParameters.put("RETROSPECTIVEADJUSTMENTAMOUNT", downloadedEntities[0].retrospectiveAdjustmentAmount)
            billParameters.put("ASSESSEDAMOUNT", downloadedEntities[0].assessedAmount)
            billParameters.put("DISCONNECTION_DATE", disconnectionDate.element)
            billParameters.put("DISCONECTION_READING_KWH", downloadedEntities[0].disconectionReadingKWH)
            billParameters.put("DISCONECTION_READING_KVAH", downloadedEntities[0].disconnectionReadingKVAH)
            billParameters.put("DISCONECTION_READING_KVA", downloadedEntities[0].disconnectionReadingKVA)
            billParameters.put("PREVIOUSBILLDATE", previousBillDate.element)
            billParameters.put("PREVIOUS_READING_DATE", previousReadingDate.element)
            billParameters.put("PREVIOUSCONSUMERSTATUS", downloadedEntities[0].previousConsumerStatus)
            billParameters.put("PREVIOUSBILLBASIS", downloadedEntities[0].previousBillBasis)
            billParameters.put("PREVIOUSMETERSTATUS", downloadedEntities[0].previousMeterStatus)
            billParameters.put("PREVIOUSREADINGKWH", downloadedEntities[0].previousReadingKWH)
            billParameters.put("PREVIOUSREADINGKVAH", downloadedEntities[0].previousReadingKVAH)
            billParameters.put("CUMBILLED_UNITS", downloadedEntities[0].cumBilledUnits)
            billParameters.put("CUMACTUAL_UNITS", downloadedEntities[0].cumActualUnits)
            billParameters.put("MCG_ADJUSTMENT_AMOUNT", downloadedEntities[0].mcgAdjustmentAmount)
            billParameters.put("PREVIOUS_BALANCE", downloadedEntities[0].previousBalance)
            billParameters.put("PREVIOUS_DISCONNECTION_DATE", previousDisconnectionDate.element)
            billParameters.put("LOAD_CHANGE_DATE", loadChangeDate.element)
            billParameters.put("PREVIOUS_LOAD", downloadedEntities[0].previousLoad)
            billParameters.put("TARIFF_CHANGE_DATE", tariffChangeDate.element)
            billParameters.put("PREVIOUSTARIFFCODE", downloadedEntities[0].previousTariffCode)
            billParameters.put("PREVIOUSSUBTARIFFCODE", downloadedEntities[0].previousSubTariffCode)
            billParameters.put("TARIFFCHANGEREADINGKWH", downloadedEntities[0].tariffChangeReadingKWH)
            billParameters.put("TARIFFCHANGEREADINGKVAH", downloadedEntities[0].tariffChangeReadingKVAH)
            billParameters.put("PROVISIONALCOUNT", downloadedEntities[0].provisionalCount)
            billParameters.put("PROVISIONALFC", downloadedEntities[0].provisionalFC)
            billParameters.put("PROVISIONALEC", downloadedEntities[0].provisionalEC)
            billParameters.put("PROVISIONALAEC", downloadedEntities[0].provisionalAEC)
            billParameters.put("PROVISIONALFSA", downloadedEntities[0].provisionalFSA)
            billParameters.put("PROVISIONALED", downloadedEntities[0].provisionalED)
            billParameters.put("PROVISIONALGC", downloadedEntities[0].provisionalGC)
            billParameters.put("METERCHANGEDATE", meterChangeDate.element)
            billParameters.put("OLD_METER_CONSUMPTION", downloadedEntities[0].oldMeterConsumption)
            billParameters.put("PREVIOUSRECEIPTDATE", previousReceiptDate.element)
            billParameters.put("PREVIOUSRECEIPTAMOUNT", downloadedEntities[0].previousReceiptAmount)
            billParameters.put("DISPUTEDARREAR", downloadedEntities[0].disputedArrear)
            billParameters.put("DISPUTEDSURCHARGE", downloadedEntities[0].disputedSurcharge)
            billParameters.put("VOLTAGEUNIT", downloadedEntities[0].voltageLevel)
            // STATUS is sent as "1", and the route, category and area codes are sent blank.
            billParameters.put("STATUS", "1")
            billParameters.put("CREATE_DATE", currentDate.toString())
            billParameters.put("UPDATE_DATE", "")
            billParameters.put("RECORD_STATUS", "")
            billParameters.put("SAUBHAGYA_CHARGE", downloadedEntities[0].saubhagyaCharge)
            billParameters.put("SAUBHAGYA_COUNT", downloadedEntities[0].saubhagyaCount)
            billParameters.put("SAUBHAGYA_ARREAR", downloadedEntities[0].saubhagyaArrear)
            billParameters.put("REMAIN_CAPPING_UNITS", "")
            billParameters.put("EMP_CAPPING_UNITS", "NULL")
            billParameters.put("EMP_PURPOSE", "")
            billParameters.put("CURRENTREADINGKWH", currentKwh)
            billParameters.put("CURRENTREADINGKVAH", currentKvah)
            // The KW field's text is sent as typed, as are the KWH and KVAH values passed in.
            billParameters.put("CURRENTMDI", binding!!.etKw.text.toString())
            billParameters.put("CURRENTPF", "")
            // The unit type fills both the current meter status and the bill basis.
            billParameters.put("CURRENTMETERSTATUS", unitType)
            billParameters.put("BILLBASIS", unitType)
            billParameters.put("CURRENTREADINGDATE", currentDate.toString())
            billParameters.put("OTHER_CHG", downloadedEntities[0].otherchg)
            billParameters.put("ADLEC_CHG", downloadedEntities[0].adlecchg)
            billParameters.put("ADLED_CHG", downloadedEntities[0].adledchg)
            billParameters.put("DMD_VOILATION_FLAG", downloadedEntities[0].dmdVoilationFlag)
            billParameters.put("SUBSID_FLAG", downloadedEntities[0].subsid_Flag)

            billParameters.toString()
            // The host context must be the Welcome activity; the engine gets the request as a JSON
            // string together with the offline database path and name from Constants.
            val bill = UPCL_Bill(
                context as Welcome,
                billParameters.toString(),
                Constants.offlineDBPath,
                Constants.offlineDbName,
                8
            ).GenerateBill()
            bill.toString()
            // The result is handed back on the main thread, where the extension
            // setBillingParameters(bill, ...) parses it and opens the print screen.
            withContext(Dispatchers.Main) {
                setBillingParameters(
                    bill, currentDate, billMonthYear, currentYear,
                    currentMonth, probeBilling
                )
            }
        }

    }
}

/**
 * Saves each consumer of a download response as an unbilled row stamped with date, then records
 * the download as successful and sets the date and status for the current consumer's book, group
 * and office. Any failure, including a null body or an empty downloadedEntities, closes the loader
 * and shows "Data refresh failed." on the main thread.
 */
@SuppressLint("SuspiciousIndentation")
suspend fun OfflineBillingFragmentNew.storeConsumerData(
    it: Response<DownloadConDataModel>,
    date: String
) {
    val responseData = it.body()
    try {
                // Every stored row takes officeID from downloadedEntities[0], so the rows carry
                // the office of the consumer currently selected, not one from the response.
                for (i in 0 until responseData!!.size) {
                    val userDao: Bill_DAO = RoomDB.myroomDb(requireActivity()).userDao()
                    val user = DownloadConDataEntity(
                        responseData.get(i).getACDDepositable(),
                        responseData.get(i).getADLECCHG(),
                        responseData.get(i).getADLEDCHG(),
                        responseData.get(i).getARREARADL(),
                        responseData.get(i).getARREARCC(),
                        responseData.get(i).getARREARED(),
                        responseData.get(i).getAadharNo(),
                        responseData.get(i).getAccountNo(),
                        responseData.get(i).getAddress1(),
                        responseData.get(i).getAddress2(),
                        responseData.get(i).getAddress3(),
                        responseData.get(i).getAddress4(),
                        responseData.get(i).getArrearAmount(),
                        responseData.get(i).getArrearSurcharge(),
                        responseData.get(i).getAssessedAmount(),
                        responseData.get(i).getAvg12MonthsKVAH(),
                        responseData.get(i).getAvg12MonthsKWH(),
                        responseData.get(i).getAvg3MonthsKVAH(),
                        responseData.get(i).getAvg3MonthsKWH(),
                        responseData.get(i).getBillMonth(),
                        responseData.get(i).getBillYear(),
                        responseData.get(i).getBookNo(),
                        responseData.get(i).getCeilingUnitKVAH(),
                        responseData.get(i).getCeilingUnitKWH(),
                        responseData.get(i).getCity(),
                        responseData.get(i).getCompensationAmount(),
                        responseData.get(i).getConsumptionDeposit(),
                        responseData.get(i).getContractDemand(),
                        responseData.get(i).getCumActualUnits(),
                        responseData.get(i).getCumBilledUnits(),
                        responseData.get(i).getCurrentSolarCapacity(),
                        responseData.get(i).getCurrentSurcharge(),
                        responseData.get(i).getDTRNo(),
                        responseData.get(i).getDisconectionReadingKWH(),
                        responseData.get(i).getDisconnectionDate(),
                        responseData.get(i).getDisconnectionReadingKVA(),
                        responseData.get(i).getDisconnectionReadingKVAH(),
                        responseData.get(i).getDisputedArrear(),
                        responseData.get(i).getDisputedSurcharge(),
                        responseData.get(i).getDivisionName(),
                        responseData.get(i).getDownloadableType(),
                        responseData.get(i).getFatherName(),
                        responseData.get(i).getFeederNo(),
                        responseData.get(i).getGroupCode(),
                        responseData.get(i).getInterestonACD(),
                        responseData.get(i).isDownloadable(),
                        responseData.get(i).isEDExempted(),
                        responseData.get(i).isMeterInsidePremises(),
                        responseData.get(i).isPrepaid(),
                        responseData.get(i).isProbeInstalled(),
                        responseData.get(i).getLoadChangeDate(),
                        responseData.get(i).getLoadUnit(),
                        responseData.get(i).getMCGAdjustmentAmount(),
                        responseData.get(i).getMISCELLANIOUSSURCHARGE(),
                        responseData.get(i).getMake(),
                        responseData.get(i).getMeterChangeDate(),
                        responseData.get(i).getMeterDigits(),
                        responseData.get(i).getMeterMultiplier(),
                        responseData.get(i).getMeterNo(),
                        responseData.get(i).getMeterType(),
                        responseData.get(i).getMobileNo(),
                        responseData.get(i).getName(),
                        responseData.get(i).getOTHERCHG(),
                        responseData.get(i).getOfficeCode(),
                        responseData.get(i).getOldMeterConsumption(),
                        responseData.get(i).getOverallMultiplyingFactor(),
                        responseData.get(i).getPhaseCode(),
                        responseData.get(i).getPhoneNo(),
                        responseData.get(i).getPoleNo(),
                        responseData.get(i).getPreviousBalance(),
                        responseData.get(i).getPreviousBillBasis(),
                        responseData.get(i).getPreviousBillDate(),
                        responseData.get(i).getPreviousConsumerStatus(),
                        responseData.get(i).getPreviousDisconnectionDate(),
                        responseData.get(i).getPreviousDueDate(),
                        responseData.get(i).getPreviousLoad(),
                        responseData.get(i).getPreviousMeterStatus(),
                        responseData.get(i).getPreviousReadingDate(),
                        responseData.get(i).getPreviousReadingKVAH(),
                        responseData.get(i).getPreviousReadingKWH(),
                        responseData.get(i).getPreviousReceiptAmount(),
                        responseData.get(i).getPreviousReceiptDate(),
                        responseData.get(i).getPreviousSolarCapacity(),
                        responseData.get(i).getPreviousSubTariffCode(),
                        responseData.get(i).getPreviousTariffCode(),
                        responseData.get(i).getProvisionalAEC(),
                        responseData.get(i).getProvisionalCount(),
                        responseData.get(i).getProvisionalEC(),
                        responseData.get(i).getProvisionalED(),
                        responseData.get(i).getProvisionalFC(),
                        responseData.get(i).getProvisionalFSA(),
                        responseData.get(i).getProvisionalGC(),
                        responseData.get(i).getRetrospectiveAdjustmentAmount(),
                        responseData.get(i).getSCDate(),
                        // stored service connection number is the book number followed by the SC number
                        responseData.get(i).getBookNo() + responseData.get(i).getSCNo(),
                        responseData.get(i).getSanctionedLoad(),
                        responseData.get(i).getSaubhagyaArrear(),
                        responseData.get(i).getSaubhagyaCharge(),
                        responseData.get(i).getSaubhagyaCount(),
                        responseData.get(i).getSolarCapacityChangeDate(),
                        responseData.get(i).getSubDivisionName(),
                        responseData.get(i).getSubTariffCode(),
                        responseData.get(i).getTariffChangeDate(),
                        responseData.get(i).getTariffChangeReadingKVAH(),
                        responseData.get(i).getTariffChangeReadingKWH(),
                        responseData.get(i).getTariffCode(),
                        responseData.get(i).getTownCode(),
                        responseData.get(i).getVoltageLevel(),
                        Constants.billingStatus_unBilled,
                        date.toString(),
                        "",
                        responseData.get(i).getDmdVoilationFlag(),
                        responseData.get(i).getAsdInstallment(),
                        responseData.get(i).getSubsid_Flag(),
                        responseData.get(i).getSubsid_Arrear(),
                        downloadedEntities[0].officeID,
                        "Y"
                    );
                    userDao.insertIfNotBilled(user)
                }

                // The success flag and the book status are written only after every row is stored;
                // a failure part way leaves the rows inserted so far saved and this flag
                // untouched.
                SecurePreferences.putStringShared("DownloadStatus", "Success")
                val userDao: Bill_DAO = RoomDB.myroomDb(requireActivity()).userDao()
                userDao.updateDateAndStatus(
                    date.toString(),
                    downloadedEntities[0].bookNo,
                    downloadedEntities[0].groupCode,
                    downloadedEntities[0].officeID
                )
           // UI work switches to the main thread for the success message.
           withContext(Dispatchers.Main) {
                showRefreshSuccess()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main){
                ProgressDialog.hideLoading()
                Alerts.showAlertMessage("Data refresh failed.", requireContext())
            }

        }

}
