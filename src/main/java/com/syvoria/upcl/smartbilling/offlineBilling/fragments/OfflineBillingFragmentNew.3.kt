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
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.print.OfflineBillPrintFragment
import com.syvoria.upcl.smartbilling.offlineBilling.model.offlinebillingResponse.OfflineBillingResponse
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.MtrAdditionalInfoEntity
import com.syvoria.upcl.smartbilling.utility.Alerts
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
import listeners.Meter_Reading
import org.json.JSONObject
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

class OfflineBillingFragmentNew : Fragment(),
    View.OnClickListener, Meter_Reading {
    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks that may arrive later use safe
     * calls.
     */
    var binding: CaptureBinding? = null
    lateinit var dialog: p.k_2
    lateinit var customAlertDialogView: RelativeLayout
    private var cameraProvider: ProcessCameraProvider? = null
    lateinit var radioButton: RadioButton
    lateinit var viewModel: BillingVMOffline
    private var photoFile: File? = null
    private var capturedBitmap: Bitmap? = null
    /**
     * Latitude and longitude stay 0.0 until a location callback arrives.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    private var imageCapture: ImageCapture? = null
    private var outputDirectory: File? = null
    private lateinit var cameraExecutor: ExecutorService

    private var cropFile: File? = null
    private var thumbnailFile: File? = null

    /**
     * Registered as a property initialiser because result launchers must be registered before the
     * fragment is started.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val fineLocationGranted =
            permissions[android.Manifest.permission.ACCESS_FINE_LOCATION] == true
        val coarseLocationGranted =
            permissions[android.Manifest.permission.ACCESS_COARSE_LOCATION] == true

        // Either fine or coarse permission is enough to request a location.
        if (fineLocationGranted || coarseLocationGranted) {
            LocationUtils.getLocation(requireContext()) { lat, lng ->
                latitude = lat
                longitude = lng
            }
        }
    }
    private var downloadedEntities: MutableList<DownloadConDataEntity> = ArrayList()
    private var searchResults: MutableList<DownloadConDataEntity> = ArrayList()
    private val offlineBillList: ArrayList<String> = ArrayList()

    fun hasCameraPermission() = w0.h_2.a(
        requireContext(),
        cameraPermissions[0]
    ) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 10 is the request code passed when asking for camera permission from the barcode button.
        // A denial closes the host activity.
        if (requestCode == 10) {
            if (hasCameraPermission()) {
                startCamera()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Permissions not granted by the user.",
                    Toast.LENGTH_SHORT
                ).show()

                requireActivity().finish()
            }

        }
    }

    var meterStatusType: String = ""
    var billingPeriod = ""
    var billReadingType = ""
    val meterStatusList = arrayListOf<String>()

    /**
     * These hold the previous readings of the selected record, not the values being entered.
     */
    private var kwhReading: String = ""
    private var kvahReading: String = ""
    private var unitType = ""
    private var lastBillDate: String = ""
    private var sectionCode = ""

    private var groupCode1 = ""
    private var imeiNumber = ""
    private var keyValue = ""
    private var userPassword = ""
    private var loginId = ""

    private var reportDate = ""
    private var billUploadFlag = ""

    override fun onMeterReading(map: HashMap<String, String>?) {

        Toast.makeText(requireContext(), map?.size.toString(), Toast.LENGTH_SHORT).show()

        map?.size

        // Keys map to fields as meterReading → kWh, meterReading2 → kW and meterReading3 → kVAh. A
        // null map, a missing key or a non-numeric value throws NullPointerException.
        var kwvalue = map?.get("meterReading")!!.toDoubleOrNull()!!
        // Math.rint rounds half to even, so 12.5 becomes 12 and 13.5 becomes 14.
        binding!!.etKwh.setText(Math.rint(kwvalue).toInt().toString())
        kwvalue = map?.get("meterReading2")!!.toDoubleOrNull()!!
        binding!!.etKw.setText(Math.rint(kwvalue).toInt().toString())
        kwvalue = map?.get("meterReading3")!!.toDoubleOrNull()!!
        binding!!.etKvah.setText(Math.rint(kwvalue).toInt().toString())
    }

    /**
     * Unbinding releases the camera. After returning, the camera is only restarted by tapping a
     * capture button.
     */
    override fun onPause() {
        cameraProvider?.unbindAll()
        super.onPause()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment instance survives on the back stack, so state from the last visit is
        // cleared each time the view is recreated.
        downloadedEntities.clear()
        searchResults.clear()
        offlineBillList.clear()

        binding!!.autoTextViewConNo.setText("")
        binding!!.mainLl.visibility = View.GONE
        binding!!.btnGenrateBill.visibility = View.GONE
        capturedBitmap = null
        (binding!!.layout1.toolbarTitle as NeumorphTextView).text =
            getString(R.string.offline_billing)

        val apiClient = ApiClientFactory.getCachedAuthApi()
        val networkInfo = NetworkInfos(apiClient)
        viewModel = h3_2(
            this,
            ViewModelFactory(networkInfo)
        ).k(BillingVMOffline::class.java) as BillingVMOffline
        val preference = SecurePreferences
        preference.getStringSubDiv("selectedSubDivision", "")

        keyValue = preference.getStringShared("keyValue", "").toString()
        preference.getStringShared("userCode", "")
        userPassword = preference.getStringShared("userPassword", "").toString()
        loginId = preference.getStringShared("loginId", "").toString()
        imeiNumber = preference.getStringShared("imeiNumber", "").toString()

        val bindingLoader =
            com.google.android.gms.internal.mlkit_common.r_2.u(LayoutInflater.from(requireContext()))
        customAlertDialogView = bindingLoader.e as RelativeLayout
        (bindingLoader.u as TextView).text = "Processing, Please wait"
        val builder = b5.b(requireContext(), 0)
        builder.o(customAlertDialogView)
        dialog = builder.a()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (w0.h_2.a(
                requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationUtils.getLocation(requireContext()) { lat, lng ->
                latitude = lat
                longitude = lng
            }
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
        outputDirectory = getOutputDirectory()
        cameraExecutor = Executors.newSingleThreadExecutor()

        // A missing preference becomes the text "null" here, not an empty string.
        billUploadFlag =
            AppPreferences.getPreferences().getString("billUploadFlag", null).toString()

        binding!!.btnKwhClick.setOnClickListener { _ ->
            startCamera()
        }
        binding!!.btnMdClick.setOnClickListener { _ ->
            startCamera()
        }

        binding!!.cameraCaptureButton.setOnClickListener { _ ->
            takePhoto(binding!!.autoTextViewConNo.text.toString())
        }

        binding!!.cameraCancelButton.setOnClickListener { _ ->
            binding!!.cameraCL.visibility = View.GONE
            binding!!.billingContentLayoutLl.visibility = View.VISIBLE
        }
        arguments?.getString("accountNo", "")
        searchResults.clear()
        offlineBillList.clear()
        // Fills the account suggestions from all downloaded rows, reading the database off the
        // main thread.
        viewLifecycleOwner.lifecycleScope.launch {
            val call = withContext(Dispatchers.IO) {
                RoomDB.myroomDb(requireContext()).userDao().getDownloadData()
            }
            offlineBillList.clear()
            offlineBillList.addAll(call.map { item -> item.getAccountNo().toString() })
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                offlineBillList
            )
            binding!!.autoTextViewConNo.setAdapter(adapter)
            // Picking a suggestion always searches by account number, whatever search option is
            // selected.
            binding!!.autoTextViewConNo.setOnItemClickListener { parent, _, position, _ ->
                val selectedAccountNo = parent.getItemAtPosition(position) as String
                searchConsumerDetail(selectedAccountNo, "accNo")
            }
        }
        val selectOptionGroup = binding!!.rgSelectAcOptionOffline

        selectOptionGroup.setOnCheckedChangeListener { _, checkedId ->

            val selectedRadioButton = binding!!.root.findViewById<MaterialRadioButton>(checkedId)

            radioButton = selectedRadioButton

        }
        val currentBinding = binding
        if (currentBinding != null) {
            // Null arguments turn into the text "null" and skip this block. A bundle without the
            // key yields "", which still disables the field and searches for an empty account.
            if (arguments?.getString("accountNo", "").toString() != "null") {
                currentBinding.autoTextViewConNo.isEnabled = false
                HideKeyboard.hideKeyboard(currentBinding.autoMeterStatus, requireContext())
                currentBinding.autoTextViewConNo.setText(arguments?.getString("accountNo").toString())
                searchConsumerDetail(
                    arguments?.getString("accountNo", "").toString(), "accNo"
                )
            }
        }
        binding!!.etAccNumL.setEndIconOnClickListener {
            searchByType(binding!!.autoTextViewConNo.text.toString())
        }
        // This is set before the listener is attached, so the initial state does not trigger it.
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
     * Grows the image by 5 px on each side, e.g. 100x80 becomes 110x90. The stroke is centred on
     * the outer edge, so only its inner 2.5 px falls inside the bitmap.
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
     * Also drops the photo, so the next bill needs a new capture.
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
     * Names are the account plus the day, so a second photo of the same account on the same day
     * gets the same path. Null is returned when the directory cannot be created.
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
     * Checks the entered readings against the previous ones and, if all checks pass, starts the
     * bill calculation. The locals are the entered values; this.kwhReading and this.kvahReading
     * are the previous readings loaded when a meter status is picked.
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
        // Before any meter status is picked, the previous readings are still empty and count as 0.
        if (this.kwhReading == "" || this.kwhReading == null) {
            this.kwhReading = "0"
        }
        if (this.kvahReading == "" || this.kvahReading == null) {
            this.kvahReading = "0"
        }
        // Rounds the previous reading half-even to a whole number, so "12.5" gives 12 and "13.5"
        // gives 14; text that cannot be parsed becomes "0". The entered readings are passed on
        // unrounded.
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
        try {
            // Only unit type MU reaches the calculation. For any other type this method returns
            // without showing anything.
            if (unitType.equals("MU", ignoreCase = true)) {
                if (ReadingValidation.kwhValidation(
                        this.kwhReading, kwhReading
                    )
                ) {
                    if (ReadingValidation.kvahValidation(
                            this.kvahReading, kvahReading
                        )
                    ) {
                        // The checks run in this order: kWh against previous kWh, kVAh against
                        // previous kVAh, kWh against kVAh, then demand against contract demand.
                        // Only the first failing check is reported.
                        if (ReadingValidation.kwhKvahValidation(kwhReading, kvahReading)) {
                            // downloadedEntities[0] requires a search to have found a record; an
                            // empty list throws and is caught below.
                            if (Validator.Companion.contratedLoadValidation(
                                    downloadedEntities[0].getContractDemand(),
                                    binding!!.etKw.text.toString()
                                )
                            ) {
                                // The button is hidden while the calculation runs. It only comes
                                // back if the calculation returns null.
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
            // After an exception the generate button stays hidden until a new search shows it
            // again.
            binding!!.btnGenrateBill.visibility = View.GONE
            binding!!.progressDialog.visibility = View.GONE
            Alerts.hideLoading()
            e.toString()
        }
    }

    @SuppressLint("SuspiciousIndentation", "SetTextI18n")
    fun searchByType(accountNo: String) {
        // The search type is chosen by the radio button's visible text. radioButton is only set by
        // the listener at the group, so searching before any option is picked throws
        // UninitializedPropertyAccessException.
        if (radioButton.text.toString() == "Account No") {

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
     * Returns the path whether or not mkdirs succeeded.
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

    @SuppressLint("InflateParams", "MissingInflatedId")
    fun searchConsumerDetail(accountNo: String, optionType: String) {

        val context = context ?: return
        val currentBinding = binding ?: return

        Alerts.setProgressDialog(context, false, "Searching.......")
        downloadedEntities.clear()
        if (binding == null) return
        currentBinding.mainLl.visibility = View.GONE
        currentBinding.btnGenrateBill.visibility = View.GONE
        currentBinding.btnSaveAddInfo.visibility = View.GONE

        viewLifecycleOwner.lifecycleScope.launch {
            val call = withContext(Dispatchers.IO) {
                // Any option other than "accNo" or "mtrNo" searches by SC number.
                RoomDB.myroomDb(context).userDao().let { userDao ->
                    when (optionType) {
                        "accNo" -> userDao.getMetersByAccountNumber(accountNo)
                        "mtrNo" -> userDao.getMetersByMeterNumber(accountNo)
                        else -> userDao.getMetersBysCNumber(accountNo)
                    }
                }
            }
            Alerts.hideLoading()
            // All matches are kept, but only the first row drives the form, validation and
            // billing.
            if (call.isNotEmpty()) {
                downloadedEntities.addAll(call)
                meterStatusType = call[0].getMeterStatusNew().toString()
                unitType = call[0].getUnitType().toString()
                groupCode1 = call[0].getGroupCode().toString()
                setupMeterStatusDropdown(call[0], unitType)
                currentBinding.tvConsumerName.text = call[0].getName()
                currentBinding.billingTvAccNo.text = call[0].getAccountNo().toString()
                currentBinding.billingTvScNo.text = call[0].getSCNo().toString()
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

    fun setBillingParameters(
        kwhReading: String, kvahReading: String
    ) {
        // billingPeriod is "month-year" with no padding, e.g. "3-2025". One is added to
        // Calendar.MONTH because it counts from 0.
        val currentDateFormatted = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val billingPeriod = "$month-$year"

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
        // All dates are converted in one try block. If one conversion throws, the fields after it
        // are sent as "" while the earlier ones keep their converted values.
        try {
            previousBillDate =
                CommonUtils.offlineBillDateFormat(downloadedEntities[0].getPreviousBillDate())
            previousReadingDate =
                CommonUtils.offlineBillDateFormat(downloadedEntities[0].getPreviousReadingDate())
            solarCapacityChangeDate =
                CommonUtils.offlineBillDateFormat(downloadedEntities[0].getSolarCapacityChangeDate())
            previousDueDate =
                CommonUtils.offlineBillDateFormat(downloadedEntities[0].getPreviousDueDate())
            previousDisconnectionDate =
                CommonUtils.offlineBillDateFormat(downloadedEntities[0].getPreviousDisconnectionDate())
            previousReceiptDate =
                CommonUtils.offlineBillDateFormat(downloadedEntities[0].getPreviousReceiptDate())
            loadChangeDate =
                CommonUtils.offlineBillDateFormat(downloadedEntities[0].getLoadChangeDate())
            tariffChangeDate =
                CommonUtils.offlineBillDateFormat(downloadedEntities[0].getTariffChangeDate())
            meterChangeDate =
                CommonUtils.offlineBillDateFormat(downloadedEntities[0].getMeterChangeDate())
            scDate = CommonUtils.offlineBillDateFormat(downloadedEntities[0].getSCDate())
            disconnectionDate =
                CommonUtils.offlineBillDateFormat(downloadedEntities[0].getDisconnectionDate())
        } catch (e: Exception) {
            e.toString()
        }
        val jsonObject = JSONObject()

        // The JSON is filled and the bill calculated off the main thread. Views are only touched
        // after switching back to Main below.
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
            val response = CommonUtils.calculateOfflineBill(requireContext(), jsonObject)
            withContext(Dispatchers.Main) {
                if (response != null) {
                    onSuccess(
                        response,
                        billingPeriod,
                        year.toString(),
                        month.toString(),
                        response.getCURRENTPF(),
                        probeBilling
                    )
                } else {
                    binding?.btnGenrateBill?.visibility = View.VISIBLE
                    binding?.progressDialog?.visibility = View.GONE
                    Alerts.hideLoading()
                }
            }
        }
    }

    fun onSuccess(
        response: OfflineBillingResponse,
        billMonthYear: String,
        currentYear: String,
        currentMonth: String,
        powerfactor: String,
        probeBilling: String
    ) {
        val billIssueDate =
            Validator.Companion.billIssueDateFormat(response.getCURRENTREADINGDATE())
        // currentMonth is a String, so this concatenates instead of adding. Month "3" of 2025
        // gives "3" + 25 = "325", and October 2025 gives "1025". The month is not zero-padded.
        val billMonth = currentMonth + (currentYear.toInt() % 100)
        response.getCURRENTREADINGDATE()
        val interestOnAcd = if (downloadedEntities[0].getInterestonACD().isNullOrEmpty()) {
            "0"
        } else {
            downloadedEntities[0].getInterestonACD().toString()
        }
        val netAmount = String.format("%.2f", response.getNETAMOUNT().toDouble())
        // Takes the two digits after the decimal point, e.g. 1234.567 formats to "1234.57" and
        // yields "57". String.format uses the default locale, so this relies on that locale
        // writing "." as the separator; without a "." index 1 throws.
        val netAmountDecimal = netAmount.split(".")[1]
        // Interest on ACD is taken off before rounding to a whole amount, e.g. 1234.57 - 10.0 =
        // 1224.57 rounds to 1225.
        val roundedNetAmount = Math.round(netAmount.toDouble() - interestOnAcd.toDouble())
        // ASD instalment plus net amount minus ACD interest, rounded to a whole number and kept as
        // text, e.g. 200 + 1234.57 - 10 = 1424.57 gives "1425".
        val totalWithAsd = Math.round(
            downloadedEntities[0].getAsdInstallment().toDouble() + netAmount.toDouble() - interestOnAcd.toDouble()
        ).toString()
        val previousBalance =
            String.format("%.2f", downloadedEntities[0].getPreviousBalance().toDouble()).toDouble()
        val currentBill = String.format("%.2f", response.getCURRENTBILL().toDouble()).toDouble()
        val totalPayable = totalWithAsd.toDouble()
        val payableAmount: Double
        val amountPlus1_25Percent: String
        val amountPlus2_5Percent: String
        // A negative total is shown as nothing payable, and both surcharged amounts become "0.0".
        if (totalPayable < 0.0) {
            payableAmount = 0.0
            amountPlus1_25Percent = "0.0"
            amountPlus2_5Percent = "0.0"
        } else {
            payableAmount = totalPayable
            val billAndBalance = previousBalance + currentBill
            // Adds 1.25% of (previous balance + current bill) to the payable total, rounds to a
            // whole number, then prints two decimals. With balance 500, bill 1500 and total 1425:
            // 2000 * 0.0125 = 25, so the result is "1450.00". The 2.5% line gives 50 + 1425 =
            // "1475.00".
            amountPlus1_25Percent = String.format(
                "%.2f", Math.round(0.0125 * billAndBalance + totalPayable).toDouble()
            )
            amountPlus2_5Percent = String.format(
                "%.2f", Math.round(billAndBalance * 0.025 + totalPayable).toDouble()
            )
        }
        val currentDpsFormatted = String.format("%.2f", response.getCURRENTDPS().toDouble())
        // A negative DPS is clamped to "0.0".
        val currentDps = if (currentDpsFormatted.toDouble() < 0.0) {
            "0.0"
        } else {
            String.format("%.2f", response.getCURRENTDPS().toDouble())
        }
        // Each "#"-separated segment contributes the text between its first and second "$". A
        // segment without "$" is kept whole, because substringAfter then returns the full string.
        val energyChargeSplit = response.getENERGYCHARGESSPLIT().split("#").toTypedArray()
        val rate_list_ec = ArrayList<String>()
        for (item in energyChargeSplit) {
            rate_list_ec.add(item.substringAfter("\$").substringBefore("\$"))
        }
        // List.toString joins with ", ", so replacing "," leaves a space after each slash. For
        // example, "A$3.5$x#B$5$y" becomes "3.5/ 5".
        val rateList = rate_list_ec.toString().replace(",", "/").replace("[", "").replace("]", "")
        // The four subsidy components are added and SUBFPPR is subtracted. Any non-numeric value
        // throws here.
        val totalSubsidy = response.getSUBED().toDouble() + response.getSUBFC().toDouble() +
                response.getSUBEC().toDouble() + response.getSUBFPPS().toDouble() -
                response.getSUBFPPR().toDouble()
        // A power factor that is not numeric prints as "0.0" rather than failing.
        val currentPf = response.getCURRENTPF().toDoubleOrNull()?.let {
            String.format("%.2f", it)
        } ?: "0.0"
        // With no office ID on the record, the ID is "100-" plus the selected subdivision. It is
        // just "100-" when that preference is missing.
        val officeId = if (downloadedEntities[0].getOfficeID().isNullOrEmpty()) {
            "100-" + (AppPreferences.getPreferences().getString("selectedSubDivision", null) ?: "")
        } else {
            downloadedEntities[0].getOfficeID().toString()
        }

        // updateBookRefreshStatus starts its own coroutine, so the print screen can open before
        // the refresh date is written.
        lifecycleScope.launch(Dispatchers.IO) {
            updateBookRefreshStatus()
            withContext(Dispatchers.Main) {
                Alerts.hideLoading()
                binding?.progressDialog?.visibility = View.GONE
                val printFragment = OfflineBillPrintFragment()
                printFragment.arguments = Bundle().apply {
                    putString("accountNo", downloadedEntities[0].getAccountNo().toString())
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
                // Replaces whatever container holds this fragment's view. Adding to the back stack
                // lets Back return to this screen, which then runs onViewCreated again.
                parentFragmentManager.beginTransaction()
                    .replace((requireView().parent as ViewGroup).id, printFragment)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setupMeterStatusDropdown(entity: DownloadConDataEntity, s: String) {
        // The list is only reset for MU. For other unit types it keeps whatever it held before,
        // which may be empty.
        if (s.equals("MU", ignoreCase = true)) {
            meterStatusList.clear()
            meterStatusList.add("MU")
        }
        val adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_dropdown_item_1line, meterStatusList
        )
        binding!!.autoMeterStatus.setAdapter(adapter)
        // Picking a status clears the entered readings and loads this record's previous readings
        // as the baseline for validateReadings.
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

    @SuppressLint("UnsafeOptInUsageError")
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.meterIv, R.id.et_billDate -> {
            }

            R.id.btn_saveAddInfo -> {

                val addMoreInfoDialog = this.layoutInflater.inflate(
                    R.layout.meter_details_dialog, null
                )
                val builder = p.j_2(requireContext())
                builder.h(addMoreInfoDialog)
                builder.a.m = true
                val alertDialogm = builder.a()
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
                    // Checked IDs are read before leaving the main thread. With nothing checked
                    // the ID is -1, findViewById returns null, and the saved value becomes the
                    // text "null".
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

                    // The dialog closes right away. The insert result is reported in a separate
                    // dialog when it finishes.
                    alertDialogm.dismiss()
                }
                alertDialogm.show()
            }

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
                } else {
                    v0.c_2.c(
                        requireActivity(), cameraPermissions, 10
                    )
                }
            }

            R.id.closeBarcodeScannerBtn -> {
                BarCodeReaderOffline.stopBarcodeScanner()
                viewModel.barcodeData.removeObservers(this)
                binding!!.barcodePrevLayout.visibility = View.GONE
                binding!!.billingContentLayoutLl.visibility = View.VISIBLE

            }

            R.id.btn_genrateBill -> {
                HideKeyboard.hideKeyboard(binding!!.btnGenrateBill, requireContext())

                val preferences = SecurePreferences

                // Billing is gated in this order: the access flag must be "ON", then the login
                // time window, then a meter status. MU accounts also need all readings, automatic
                // device time, a photo and a unit check. Location services must be enabled before
                // validation.
                if (!preferences.getStringShared("accessto", "")
                        .toString().equals("ON", true)
                ) {

                    if (Validator.Companion.isInBetween(
                            requireContext(),
                            preferences.getStringShared("loginTime", "")
                                .toString(),
                            preferences.getStringShared("logoutTime", "")
                                .toString()
                        )
                    ) {
                        // nullCheck returning true means the field is empty, which is why an empty
                        // status stops here.
                        if (!Validator.Companion.nullCheck(
                                binding!!.autoMeterStatus,
                                getString(R.string.pls_select_meter_status)
                            )
                        ) {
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
                                        // A photo is required for MU. capturedBitmap is set only
                                        // after a capture succeeds and is cleared by clearForm.
                                        if (capturedBitmap != null) {
                                            if (Validator.Companion.billUnitValidation(
                                                    requireContext(),
                                                    downloadedEntities[0].getContractDemand(),
                                                    kwhReading,
                                                    binding!!.etKwh.text.toString(),
                                                    binding!!.autoMeterStatus.text.toString()
                                                )
                                            ) {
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
                                // Non-MU accounts skip the reading, time and photo checks.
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

    @SuppressLint("SimpleDateFormat")
    fun startCamera() {
        binding!!.billingContentLayoutLl.visibility = View.GONE
        binding!!.cameraCL.visibility = View.VISIBLE
        // Any previous use cases are unbound first. The preview and capture are then bound to the
        // view lifecycle, so the camera is released when the view is destroyed. A binding failure
        // is ignored and the camera layout stays visible.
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
        }, w0.h_2.b(requireContext()))
    }

    @SuppressLint("SimpleDateFormat")
    fun takePhoto(
        extractedText: String
    ) {
        // Nothing happens until startCamera has built the capture use case.
        val imageCapture = imageCapture ?: return
        val photoFile = File(
            outputDirectory, SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss-SSS", Locale.US
            ).format(System.currentTimeMillis()) + ".jpg"
        )
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        imageCapture.takePicture(outputOptions,
            w0.h_2.b(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    binding?.cameraCL?.visibility = View.GONE
                    binding?.billingContentLayoutLl?.visibility = View.VISIBLE
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // If the file cannot be decoded, the camera layout stays visible and no photo
                    // is recorded.
                    val bitmap = BitmapFactory.decodeFile(photoFile.absolutePath) ?: return
                    // Rotation is applied before the border so that the border frames the upright
                    // image.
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_offline_billing, container, false)
        binding = CaptureBinding.bind(v)
        return v
    }

    override fun onDestroyView() {
        try {
            // onDestroyView can run without the executor having been created. The binding is
            // cleared in finally even if shutdown throws.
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

    private fun updateBookRefreshStatus() {
        val currentDate: String =
            SimpleDateFormat("dd-MM-yyyy").format(Date())
        downloadedEntities[0].getBookNo()
        downloadedEntities[0].getGroupCode()
        downloadedEntities[0].getOfficeID()
        lifecycleScope.launch(Dispatchers.IO) {
            RoomDB.myroomDb(requireContext()).userDao().updateBookRefreshDate(currentDate)
        }
    }

    companion object {

        @JvmField
        val cameraPermissions = arrayOf(android.Manifest.permission.CAMERA)

        @JvmStatic
        fun rotateBitmapByExif(bitmap: Bitmap, photoPath: String): Bitmap {
            val exif = ExifInterface(photoPath)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )

            // Other orientation values, including mirrored ones, are treated as no rotation.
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

        /**
         * Expects "dd-MM-yyyy HH:mm", e.g. "15-03-2025 10:30" is true only during March 2025.
         * Parsing is lenient, so "32-03-2025 10:30" counts as April. Text that cannot be parsed
         * gives false.
         */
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
     * Saves the extra meter details for the first search result, using the same office ID fallback
     * as the bill. Bill month and year must be numeric text or toInt throws.
     */
    private suspend fun submitMtrData(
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
        val officeid = if (downloadedEntities[0].getOfficeID().isNullOrEmpty()) {
            "100-" + (AppPreferences.getPreferences().getString("selectedSubDivision", null) ?: "")
        } else {
            downloadedEntities[0].getOfficeID().toString()
        }

        val userID = SecurePreferences.getStringShared("loginId", "").toString()

        val userDao = RoomDB.myroomDb(requireContext()).userDao()

        val enitity = MtrAdditionalInfoEntity(
            userID,
            officeid,
            sectionCode,
            groupCode1,
            downloadedEntities[0].getName(),
            downloadedEntities[0].getBillMonth().toInt(),
            downloadedEntities[0].getBillYear().toInt(),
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
        val insertSuccess = userDao.insertMtrAdditionalInfo(enitity)
        // A row ID of -1 is treated as a failed insert.
        if (insertSuccess == -1L) {
            withContext(Dispatchers.Main) {
                MyDialog.Companion.showAlertDailog(
                    requireContext(), "Submission Failed"
                )
            }
        } else {
            withContext(Dispatchers.Main) {
                // The save button is hidden after a successful submit; the next successful search
                // shows it again.
                binding?.btnSaveAddInfo?.visibility = View.GONE

                val builder = b5.b(requireContext(), 0)
                builder.a.d = "Success"
                builder.a.f = "Meter details submitted Successfully"
                builder.l("OK", null)
                builder.i()
            }
        }
    }

    fun showReprintDialog(
        accountNo: String,
        billedDate: String,
        dmdVoilationFlag: String,
    ) {
        val printFragment = OfflineBillPrintFragment()
        val builder = b5.b(requireContext(), R.style.Base_ThemeOverlay_MaterialComponents_Dialog_Alert)
        val alertParams = builder.a
        alertParams.d = "Alert"
        alertParams.f = "Bill has been generated recently for this account on $billedDate, do you want to reprint the bill?"
        builder.l("No") { dialogInterface, _ -> dialogInterface.dismiss() }
        // Choosing Yes hands the account, the demand violation flag and a new print fragment to
        // BillRePrintClickListener.
        builder.m("Yes", BillRePrintClickListener(this, accountNo, dmdVoilationFlag, printFragment))
        builder.i()
    }
}
