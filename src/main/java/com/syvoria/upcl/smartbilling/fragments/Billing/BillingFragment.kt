/*
 * Drives an online meter-billing screen: a consumer lookup fills the fragment's fields, the meter
 * status and readings are collected, meter photos are captured and merged, and a bill request goes
 * to the view model. onCreate loads the stored credentials, and onCreateView inflates the binding,
 * builds the view model and attaches listener objects that get this fragment and call back into
 * its public methods and fields. Server replies come through LiveData observers that pass the
 * Response to the static handlers in the companion, which update the binding and the fragment
 * state. Every request map starts from commonParams, so it carries whatever latitude and longitude
 * hold at that moment. Photos follow the path startCamera, then takePicture, then
 * mergeMeterPhotos, and onBillingSubmitResponse only starts insertBillRecord once photoFile is
 * set.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.util.Size
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.ImageCapture
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.listener.MeterReadingListener
import app.network.ApiClientFactory
import app.ui.billprint.MainScreenBinding
import com.billing.billingapp.Network.ViewModelFactory
import com.google.gson.Gson
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.Solar.Fragments.BillingPhotoSaveCallback
import com.syvoria.upcl.smartbilling.Solar.Fragments.FragmentResponseObserver
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.model.BillingResp.BillingReqModel
import com.syvoria.upcl.smartbilling.model.BillingResp.BillingResponseModel
import com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.LocationUtils
import com.syvoria.upcl.smartbilling.utility.MyDialog
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Online billing: search a consumer, pick the meter status, enter (or read) KWH/KW/KVAH, photograph
 * the meter, generate the bill on the server and open the bill preview. The click, item, check and
 * text listeners of this package drive the screen; their state lives in the fields below.
 */
class BillingFragment : Fragment(), MeterReadingListener {
    /**
     * Set in onCreateView, so searchConsumer, submitBilling and the companion handlers throw
     * UninitializedPropertyAccessException if they run before the view exists.
     */
    lateinit var binding: MainScreenBinding
    lateinit var viewModel: BillingViewModel
    /**
     * The JVM name is changed because the getter for appContext would otherwise have the same JVM
     * signature as getAppContext() below.
     */
    @get:JvmName("appContextValue")
    val appContext: Context get() = requireActivity()
    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so this is
     * only safe to read between attach and detach.
     */
    val hostContext: Context get() = requireContext()

    /**
     * searchConsumer compares this with exact strings. Only "Account No", "Sc No", "Meter No",
     * "Name" and "Mobile No" fill a field, and any other value sends all five search fields empty.
     */
    @JvmField var searchBy = "Account No"
    /**
     * Used as the file-name prefix in takePicture. While it is null the photo is named
     * "null_<millis>.jpg".
     */
    @JvmField var pendingStatus: String? = null
    /**
     * mergeMeterPhotos sets this and photoFile together.
     */
    @JvmField var mergedBitmap: Bitmap? = null
    @JvmField var firstPhotoFile: File? = null
    @JvmField var secondPhotoFile: File? = null
    /**
     * Once this is non-null, onBillingSubmitResponse launches insertBillRecord on the IO
     * dispatcher.
     */
    @JvmField var photoFile: File? = null
    @JvmField var meterStatusAdapter: ArrayAdapter<Any>? = null
    /**
     * onConsumerDetailResponse sets this to the status list for the consumer that was found. MC is
     * included only for consumers flagged for a meter change.
     */
    @JvmField val meterStatusLiveData = MutableLiveData<ArrayList<String>>()
    /**
     * Stays null until the camera-provider future in startCamera completes. Before that,
     * takePicture returns without doing anything.
     */
    @JvmField var imageCapture: ImageCapture? = null
    /**
     * Created lazily in startCamera and shut down in onDestroyView. The check in startCamera
     * creates a fresh executor after a shutdown.
     */
    lateinit var cameraExecutor: ExecutorService
    @JvmField var inflater: LayoutInflater? = null
    /**
     * Starts at 0.0, and commonParams sends this as text, so requests sent before a location is
     * known carry "0.0".
     */
    @JvmField var longitude = 0.0
    @JvmField var latitude = 0.0
    /**
     * These hold the coordinates from the consumer record, which are kept apart from the device's
     * latitude and longitude.
     */
    @JvmField var latitudeText: String? = null
    @JvmField var longitudeText: String? = null
    /**
     * This field and the string fields below it stay "" until onConsumerDetailResponse copies them
     * from a successful lookup.
     */
    @JvmField var monthYear = ""
    @JvmField var billDate = ""
    @JvmField var imeiNumber = ""
    @JvmField var readerOfficeId = ""
    @JvmField var smartMeterFlag = ""
    @JvmField var serviceNumber = ""
    @JvmField var consumerName = ""
    /**
     * Built in onCreateView, shown by onSubmitClicked and dismissed at the start of submitBilling.
     */
    lateinit var progressDialog: AlertDialog
    /**
     * Empty until a lookup succeeds. The companion handlers can write it because a companion
     * object can reach the private members of its class.
     */
    private var billAccNum = ""
    private var keyValue = ""
    private var userCode = ""
    private var username = ""

    /**
     * These accessors expose the private credential fields and billAccNum to code outside this
     * class.
     */
    fun getAppContext(): Context = appContext
    fun getBillAccNum(): String = billAccNum
    fun getKeyValue(): String = keyValue
    fun getUserCode(): String = userCode
    fun getUsername(): String = username

    /**
     * Calls onGetLayoutInflater on this fragment so that other classes can obtain an inflater for
     * it.
     */
    fun createInflater(savedInstanceState: Bundle?): LayoutInflater = onGetLayoutInflater(savedInstanceState)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The values are read once per fragment creation, so a later change in preferences is only
        // seen after the fragment is recreated.
        keyValue = SecurePreferences.getStringShared("keyValue", "").toString()
        userCode = SecurePreferences.getStringShared("userCode", "").toString()
        username = SecurePreferences.getStringShared("loginId", "").toString()
        imeiNumber = SecurePreferences.getStringShared("imeiNumber", "").toString()
        // The selected sub-division is sent as readerOfficeId in every lookup.
        readerOfficeId = SecurePreferences.getStringSubDiv("selectedSubDivision", "").toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = MainScreenBinding.inflate(inflater, container, false)
        binding = b
        // The provider is scoped to this fragment, so the factory only runs the first time. The
        // ApiUrls built on later calls of onCreateView are not used while the existing view model
        // lives.
        viewModel = ViewModelProvider(this, ViewModelFactory(ApiUrls(
            ApiClientFactory.createApiWithInterceptor()
        ))).get(BillingViewModel::class.java)
        val welcome = requireActivity() as Welcome
        // The dialog is not cancelable, so the user cannot dismiss it while the check before
        // billing is running.
        progressDialog = AlertDialog.Builder(requireContext()).setView(ProgressBar(requireContext()))
            .setCancelable(false).create()

        // Each listener gets this fragment and a number, and the listener class itself decides
        // what that number does.
        b.nameInput.addTextChangedListener(BillingTextWatcher(this, welcome))
        b.nameLayout.setEndIconOnClickListener(BillingClickListener2(this, welcome, 0))
        b.camClickBtn.setOnClickListener(BillingClickListener2(this, welcome, 1))
        // The scanner preview is the camera layout; closing it (or a scanned code) hides it again.
        val scan = BillingClickListener2(this, welcome, 2)
        // Shows the scanner layout and hides the controls before the shared scan listener runs.
        b.barcodeButton.setOnClickListener {
            b.scannerLayout.visibility = View.VISIBLE
            b.controlsLayout.visibility = View.GONE
            scan.onClick(it)
        }
        b.btnSubmit.setOnClickListener(BillingClickListener2(this, welcome, 3))
        b.optionA.setOnCheckedChangeListener(BillingCheckedListener(this, 1))
        b.optionB.setOnCheckedChangeListener(BillingCheckedListener(this, 0))
        b.languageSelector.setOnItemClickListener(BillingItemClickListener(0, this))
        b.leftIcon.setOnClickListener(OfflineBillPrintFragmentTesting(this, 0))
        b.rbName.setOnClickListener(OfflineBillPrintFragmentTesting(this, 1))
        b.cancelButton.setOnClickListener(OfflineBillPrintFragmentTesting(this, 3))
        b.retryButton.setOnClickListener(OfflineBillPrintFragmentTesting(this, 4))
        b.logoImage.setOnClickListener(OfflineBillPrintFragmentTesting(this, 5))
        b.closeBarcodeScannerBtn.setOnClickListener(OfflineBillPrintFragmentTesting(this, 6))
        b.shutterFab.setOnClickListener(OfflineBillPrintFragmentTesting(this, 7))
        b.cameraImage.setOnClickListener(OfflineBillPrintFragmentTesting(this, 8))
        b.galleryFab.setOnClickListener(OfflineBillPrintFragmentTesting(this, 9))
        b.showIcon.setOnClickListener(OfflineBillPrintFragmentTesting(this, 10))
        b.rbAccountNo.setOnClickListener(OfflineBillPrintFragmentTesting(this, 11))
        b.rbMeterNo.setOnClickListener(OfflineBillPrintFragmentTesting(this, 12))
        b.rbScNo.setOnClickListener(OfflineBillPrintFragmentTesting(this, 13))
        b.rbMobileNo.setOnClickListener(OfflineBillPrintFragmentTesting(this, 14))
        b.statusText.setOnClickListener(OfflineBillPrintFragmentTesting(this, 15))

        // Messages are tied to the view lifecycle, while the scanned code is observed with the
        // fragment's own lifecycle.
        viewModel.messageLiveData.observe(viewLifecycleOwner, BillingMessageObserver(this, 1))
        viewModel.scannedCodeLiveData.observe(this, BillingObserver(this, 0))
        // Requests the device location each time the view is created, and BillingCallback type 1
        // handles the result.
        LocationUtils.getLocation(requireContext(), BillingCallback(this, 1))
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard is needed because cameraExecutor only exists once startCamera has run. Reading
        // an unset lateinit property would throw.
        if (::cameraExecutor.isInitialized) cameraExecutor.shutdown()
    }

    /** Looks the consumer up by the field chosen with the search radio buttons. */
    fun searchConsumer() {
        val b = binding
        val text = b.nameInput.text.toString()
        b.nameLayout.endIconDrawable = null
        b.loadingSpinner.visibility = View.VISIBLE
        val body = commonParams()
        // Example: with searchBy "Meter No" and the text 123, mtrNo is "123" and accountNumber,
        // scNo, userName and mobileNo are all sent as "".
        body["accountNumber"] = if (searchBy == "Account No") text else ""
        body["scNo"] = if (searchBy == "Sc No") text else ""
        body["mtrNo"] = if (searchBy == "Meter No") text else ""
        body["userName"] = if (searchBy == "Name") text else ""
        body["mobileNo"] = if (searchBy == "Mobile No") text else ""
        body["readerOfficeId"] = readerOfficeId
        // Each search gets a fresh LiveData. The observer is attached after the call, and because
        // LiveData hands the latest value to a new observer, a reply that arrives first is still
        // delivered.
        val consumerDetail = MutableLiveData<Any>()
        viewModel.getConsumerDetail(body, consumerDetail)
        consumerDetail.observe(viewLifecycleOwner, BillingObserver(this, 2))
    }

    /**
     * Checks the consumer again before billing: a bill generated recently offers a reprint,
     * otherwise submitBilling runs (FragmentResponseObserver type 2).
     */
    fun onSubmitClicked() {
        progressDialog.show()
        // An IntRef lets FragmentResponseObserver read the day captured here. Example: on the 15th
        // of the month, currentDay.element is 15.
        val currentDay = Ref.IntRef()
        currentDay.element = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val body = commonParams()
        body["accountNumber"] = billAccNum
        body["readerOfficeId"] = readerOfficeId
        viewModel.getConsumerDetail(body).observe(viewLifecycleOwner, FragmentResponseObserver(this, currentDay))
    }

    /** Sends the readings to generateBill; BillingObserver type 3 receives the answer. */
    fun submitBilling(context: Context) {
        val b = binding
        if (progressDialog.isShowing) progressDialog.dismiss()
        b.btnSubmit.visibility = View.GONE
        b.savespinningwheel.visibility = View.VISIBLE
        val now = Calendar.getInstance()
        // Readings are parsed only for the statuses MU and MC. Any other status, for example NR,
        // sends kwh 0, kvah 0 and kw 0.0.
        val reading = b.languageSelector.text.toString() == "MU" || b.languageSelector.text.toString() == "MC"
        // The value is parsed as a Double and then truncated, so "1234.7" becomes 1234.
        val kwh = if (reading) b.etKwh.text.toString().toDouble().toInt() else 0
        val kvah = if (reading) b.etKvah.text.toString().toDouble().toInt() else 0
        val kw = if (reading) b.etKw.text.toString().toDouble() else 0.0
        // The arguments are positional, and kw fills two parameters. The month is Calendar.MONTH +
        // 1 because Calendar counts months from 0, so March gives 2 + 1 = 3.
        val request = BillingReqModel("", billAccNum, kw, kw, userCode, "", kvah, kwh, imeiNumber, "", "", "",
            "", "", "", "", "", "", "", "", "", b.languageSelector.text.toString(), "", "", "",
            now.get(Calendar.MONTH) + 1, "", "", readerOfficeId, "", "", keyValue, username, now.get(Calendar.YEAR))
        val body = commonParams()
        body["accountNumber"] = billAccNum
        // The context must be a Welcome activity, otherwise the cast throws ClassCastException.
        viewModel.getBillingDataNew(context as Welcome, body, request)
            .observe(viewLifecycleOwner, BillingObserver(this, 3))
    }

    fun showMessageDialog(message: String) {
        // The answers are handled by BillingDialogClickListener, with type 1 for Yes and type 2
        // for No. The dialog cannot be dismissed any other way.
        AlertDialog.Builder(requireContext()).setMessage(message).setCancelable(false)
            .setPositiveButton("Yes", BillingDialogClickListener(this, 1))
            .setNegativeButton("No", BillingDialogClickListener(this, 2)).show()
    }

    /** Opens the camera preview (TaskRunnable kind 13 binds it) for the photo named by pendingStatus. */
    fun startCamera() {
        val b = binding
        // Recreates the executor after onDestroyView has shut it down, so the camera can be opened
        // again after the view is rebuilt.
        if (!::cameraExecutor.isInitialized || cameraExecutor.isShutdown) {
            cameraExecutor = Executors.newSingleThreadExecutor()
        }
        b.cameraLayout.visibility = View.VISIBLE
        b.overlayLayout.visibility = View.VISIBLE
        b.controlsLayout.visibility = View.VISIBLE
        val future = ProcessCameraProvider.getInstance(requireContext())
        // binds the back camera's preview and a 300x150 capture to this screen (as tasks/TaskRunnable case 13 does)
        future.addListener({
            // This runs on the main executor once the provider is ready, so imageCapture is
            // assigned on the main thread.
            val cameraProvider = future.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(b.previewView.surfaceProvider)
            // The 300x150 size is only a target, and CameraX picks the nearest resolution the
            // device supports.
            imageCapture = ImageCapture.Builder().setTargetResolution(Size(300, 150)).build()
            try {
                // Unbinding first releases any use cases bound by an earlier call. Any exception
                // from binding is caught and nothing is reported.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
            } catch (_: Exception) {
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /** Saves the photo; BillingPhotoSaveCallback files it under pendingStatus and shows it. */
    fun takePicture() {
        val capture = imageCapture ?: return
        // An ObjectRef lets BillingPhotoSaveCallback read the same File that is passed to the
        // output options.
        val file = Ref.ObjectRef<File>()
        // The timestamp keeps each name unique. Example: with pendingStatus "MD" the file is
        // MD_<millis>.jpg in filesDir.
        file.element = File(requireContext().filesDir, "${pendingStatus}_${System.currentTimeMillis()}.jpg")
        capture.takePicture(ImageCapture.OutputFileOptions.Builder(file.element).build(),
            ContextCompat.getMainExecutor(requireContext()), BillingPhotoSaveCallback(this, file))
    }

    /**
     * Builds a fresh map on every call, so the keys each caller adds never leak into another
     * request.
     */
    private fun commonParams(): HashMap<String, String> {
        val body = HashMap<String, String>()
        body["appServiceKey"] = keyValue
        body["meterReaderCode"] = userCode
        body["userimei"] = imeiNumber
        body["appUserName"] = username
        body["appReleaseId"] = Constants.INSTANCE.releaseId
        body["latitude"] = latitude.toString()
        body["longitude"] = longitude.toString()
        return body
    }

    companion object {
        /** Sizes the meter photo to [dp] high (100 for one photo, 200 for two stacked). */
        @JvmStatic
        fun setMeterImageHeight(fragment: BillingFragment, dp: Int) {
            val params = fragment.binding.photoImage.layoutParams
            // Converts dp to pixels and rounds. Example: 100 dp at density 2.0 gives 200.5, which
            // becomes 200 px.
            params.height = (dp * fragment.resources.displayMetrics.density + 0.5f).toInt()
            fragment.binding.photoImage.layoutParams = params
        }

        /** Stacks the reading and MD photos into mergedBitmap, saved as photoFile and shown below the form. */
        @JvmStatic
        fun mergeMeterPhotos(fragment: BillingFragment, first: File, second: File) {
            // decodeFile returns null for a file it cannot read, and the !! then throws
            // NullPointerException.
            val bitmaps = listOf(first, second).map { BitmapFactory.decodeFile(it.path)!! }
            // The merged width is the wider of the two photos and the height is their sum.
            // Example: 300x150 and 280x150 give a 300x300 bitmap with the second photo starting at
            // y = 150.
            val merged = Bitmap.createBitmap(bitmaps.maxOf { it.width }, bitmaps.sumOf { it.height }, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(merged)
            canvas.drawBitmap(bitmaps[0], 0f, 0f, null)
            canvas.drawBitmap(bitmaps[1], 0f, bitmaps[0].height.toFloat(), null)
            fragment.mergedBitmap = merged
            // The name depends only on the account number, so merging again for the same account
            // overwrites the earlier file.
            fragment.photoFile = File(fragment.requireContext().filesDir, "meter_${fragment.billAccNum}.jpg")
            // The image is written as JPEG at quality 90, and use closes the stream even when
            // compress fails.
            FileOutputStream(fragment.photoFile!!).use { merged.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            fragment.binding.footerLayout.visibility = View.VISIBLE
            fragment.binding.photoImage.setImageBitmap(merged)
        }

        @JvmField val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

        /** "dd-MMM-yyyy" from the server as "dd-MM-yyyy"; other text is returned unchanged. */
        @JvmStatic
        fun formatDate(date: String): String = try {
            // Locale.US makes English month abbreviations parse whatever the device language is.
            // Example: "dd-Mar-yyyy" becomes "dd-03-yyyy".
            SimpleDateFormat("dd-MM-yyyy", Locale.US).format(SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(date)!!)
        } catch (e: Exception) {
            date
        }

        /** Shows the consumer found by searchConsumer and opens the billing section. */
        @JvmStatic
        fun onConsumerDetailResponse(fragment: BillingFragment, response: Response<*>) {
            val b = fragment.binding
            b.loadingSpinner.visibility = View.GONE
            b.nameLayout.endIconDrawable = fragment.context?.getDrawable(R.drawable.ic_search)
            // A null body or a status equal to FAILED, ignoring case, shows the message and
            // returns. The fields from any earlier consumer are left unchanged.
            val model = response.body() as ConsumerDetailModel?
            if (model == null || model.status.toString().equals("FAILED", true)) {
                MyDialog.showAlertDailog(fragment.requireContext(), model?.statusmsg?.toString() ?: "Consumer not found")
                return
            }
            // billAccNum is only replaced after a successful lookup, so onSubmitClicked and
            // submitBilling always send the last consumer that was found.
            fragment.billAccNum = model.accountNumber.toString()
            fragment.serviceNumber = model.serviceNumber
            fragment.consumerName = model.consumerName
            fragment.monthYear = model.monthYear
            fragment.billDate = model.blIssueDate
            fragment.smartMeterFlag = model.isSmartMeterFlag
            fragment.latitudeText = model.latitude
            fragment.longitudeText = model.longitude
            b.titleText.text = model.consumerName
            b.subtitleText.text = fragment.billAccNum
            b.hintText.text = model.address
            b.labelText.text = model.meterNo
            b.valueText.text = "KWH ${model.previousReadingKwh} / KVAH ${model.previousReadingKvah}"
            b.statusText.text = model.previousMeterStatus
            b.sectionTwo.visibility = View.VISIBLE
            b.btnSubmit.visibility = View.VISIBLE
            // With meterChangeFlag "Y", MC goes in at index 1, giving MU, MC, IDF, RDF, NA, NR.
            val statuses = arrayListOf("MU", "IDF", "RDF", "NA", "NR")
            if (model.meterChangeFlag == "Y") statuses.add(1, "MC")
            // setValue must run on the main thread, which holds here because this handler is
            // reached from a LiveData observer.
            fragment.meterStatusLiveData.value = statuses
        }

        /** A generated bill is queued for photo upload and shown in BillPreviewFragment. */
        @JvmStatic
        fun onBillingSubmitResponse(fragment: BillingFragment, response: Response<*>) {
            val b = fragment.binding
            b.savespinningwheel.visibility = View.GONE
            b.btnSubmit.visibility = View.VISIBLE
            // With a null body only the spinner and button are restored, and no preview opens.
            val bill = response.body() as BillingResponseModel? ?: return
            // The LongRef and ObjectRef are handed to insertBillRecord so that it can read the
            // bill date and use the row number.
            val rowNumber = Ref.LongRef()
            val billDate = Ref.ObjectRef<String>()
            billDate.element = bill.blIssueDate
            if (fragment.photoFile != null) {
                fragment.lifecycleScope.launch(Dispatchers.IO) { insertBillRecord(rowNumber, fragment, billDate) }
            }
            val args = Bundle()
            // Only primitive JSON values become string arguments. Nested objects, arrays and JSON
            // nulls are skipped.
            for ((key, value) in Gson().toJsonTree(bill).asJsonObject.entrySet()) {
                if (value.isJsonPrimitive) args.putString(key, value.asString)
            }
            val manager = fragment.parentFragmentManager
            val preview = BillPreviewFragment()
            preview.arguments = args
            // The preview replaces whatever is in the container holding this fragment's view, and
            // addToBackStack lets Back return to billing.
            manager.beginTransaction().replace((fragment.requireView().parent as ViewGroup).id, preview)
                .addToBackStack(null).commit()
        }
    }

    /** A finished USB probe reading (MeterReadingTask) fills kWh, kW and kVAh. */
    override fun onMeterReadingReceived(meterData: HashMap<String, String>?) {
        val b = binding
        // Math.rint rounds halves to the even neighbour, so "12.5" gives 12 and "13.5" gives 14. A
        // null map or a missing key throws NullPointerException.
        b.etKwh.setText(Math.rint(meterData!!["meterReading"]!!.toDouble()).toInt().toString())
        b.etKw.setText(Math.rint(meterData["meterReading2"]!!.toDouble()).toInt().toString())
        b.etKvah.setText(Math.rint(meterData["meterReading3"]!!.toDouble()).toInt().toString())
    }
}
