/*
 * Signs a meter reader in, either online through the login view model or offline against values
 * cached by the last successful online login. onCreate sets today's date in loginDate, clears Room
 * tables when the month has changed, builds the view model, schedules the activity to finish after
 * the session timeout and requests runtime permissions, whose results are kept in
 * permissionResults. onLoginClicked blocks login while any recorded permission is denied; online,
 * the response goes to handleLoginResponse, which caches user details, tokens and subdivisions and
 * then opens Welcome or first takes a camera photo. That photo is compressed in onActivityResult,
 * shown in a dialog, and sent by uploadMrImage with the user code, date and last known location.
 */
package com.syvoria.upcl.smartbilling.login

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.syvoria.upcl.smartbilling.BuildConfig
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.model.login.LoginNewModel
import com.syvoria.upcl.smartbilling.model.login.LoginRequestModel
import com.syvoria.upcl.smartbilling.model.login.Subdivision
import com.syvoria.upcl.smartbilling.roomdb.Bill_DAO
import com.syvoria.upcl.smartbilling.roomdb.Bill_DB
import com.syvoria.upcl.smartbilling.roomdb.offlineBilling.Bill_DAO_Billing
import com.syvoria.upcl.smartbilling.roomdb.offlineBilling.RoomDBBilling
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.HideKeyboard
import com.syvoria.upcl.smartbilling.utility.IMEI
import com.syvoria.upcl.smartbilling.utility.isOnline
import com.syvoria.upcl.smartbilling.utility.LocationLiveData
import com.syvoria.upcl.smartbilling.utility.MyDialog
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.RoomDB
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import com.syvoria.upcl.smartbilling.utility.Validator
import com.syvoria.upcl.smartbilling.R
import com.billing.billingapp.Network.ViewModelFactory
import app.ui.billprint.FormBinding
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import app.network.ApiClientFactory
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import soup.neumorphism.NeumorphButton

class LoginActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set by openCamera to the path the camera app writes to. onActivityResult compresses it in
     * place and uploadMrImage force-unwraps it, so it must be assigned before imageSelected
     * becomes true.
     */
    private var imageFile: File? = null
    private var telephonyManager: TelephonyManager? = null
    private lateinit var binding: FormBinding

    /**
     * True for two seconds after a first back press. A second press inside that window leaves the
     * activity.
     */
    @JvmField
    var backPressedOnce = false

    /**
     * Filled by IMEI.getImei in onRequestPermissionsResult and onLoginClicked. If those calls
     * throw, it keeps its previous value, and that value is what gets sent in the login request
     * and cached as imeiNumber.
     */
    private var deviceImei: String = ""
    /**
     * Set in onActivityResult as soon as compression is launched, not when it finishes.
     * uploadMrImage refuses to upload while it is false.
     */
    private var imageSelected: Boolean = false

    /**
     * Updated by the LocationLiveData observer registered in onCreate. Until the first fix arrives
     * both stay 0.0, and uploadMrImage sends whatever they hold at the moment of the upload.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    private lateinit var loginViewModel: LoginViewModelOLD

    /**
     * lateinit. Every hide() call on these two dialogs is wrapped in try, because touching one
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var alertDialog: AlertDialog
    private lateinit var alertDialog2: AlertDialog

    /**
     * onCreate posts finish() after this delay, so the screen closes after 30 minutes whether or
     * not anyone logs in.
     */
    private val sessionTimeout: Long = 1800000 // 1800000==30 minutes== 30*60*1000
    /**
     * Appended to by handleLoginResponse, then serialized whole with Gson into the subDivisionList
     * preference. The first element becomes the default subdivision.
     */
    private val subDivisionList: ArrayList<Subdivision> = ArrayList()
    /**
     * Passed to requestPermissions in onCreate. onRequestPermissionsResult does not check request
     * codes, so results from any request are merged into the same map.
     */
    @JvmField
    val permissionRequestCode = 34
    /**
     * Maps each permission name to its grant result, where -1 equals
     * PackageManager.PERMISSION_DENIED. LinkedHashMap keeps insertion order, so the settings
     * dialog lists the permissions in the order they were requested.
     */
    private val permissionResults = LinkedHashMap<String, Int>()

    /**
     * Read in onCreate from AppPreferences. An absent key becomes the text "null" through toString
     * on a nullable value. The value "O" lets offline login skip the same-day check.
     */
    private var exportBillFlag: String = ""
    /**
     * Today's date as dd-MM-yyyy, set in onCreate before anything compares against it.
     */
    private var loginDate = ""
    /**
     * When this differs from loginDate, a successful online login asks for a meter reader photo
     * before continuing.
     */
    private var loginImageDate = ""
    /**
     * Lazy, so the database is only opened when clearRoomTablesIfNewMonth actually has tables to
     * clear.
     */
    private val roomDbLazy: Lazy<Bill_DB> = lazy { RoomDB.myroomDb(this) }
    private val daoLazy: Lazy<Bill_DAO> = lazy { roomDbLazy.value.userDao() }
    private val cameraRequestCode = 1
    /**
     * Set on a successful login and used as the prefix of the uploaded image name.
     */
    private var userCode: String = ""


    /**
     * Handles the login result delivered by the view model. Success requires the HTTP reason
     * phrase "OK" and userDetails.status "SUCCESS". A null response or body makes the !! throw,
     * which lands in the catch: the loading dialog is hidden and the exception text is toasted. On
     * success it caches the session, resets tariff and billing data, and routes to the camera or
     * to Welcome.
     */
    fun handleLoginResponse(loginResponse: Response<LoginNewModel>?) {
        try {
            val loginJsonObj = loginResponse!!.body()!!
            val userDetails = loginJsonObj.userDetails
            val isSuccess = loginResponse.message() == "OK"

            if (isSuccess && userDetails.status == "SUCCESS") {
                // Assigns the field used later for upload names. The local userCode declared two
                // lines below shadows it for the rest of this block.
                userCode = userDetails.userCode.toString()
                val staticKeyValue = userDetails.keyValue.toString()
                val userCode = userDetails.userCode.toString()
                var userName = userDetails.name.toString()
                var userPassword = binding.password.text.toString()
                var loginId = binding.username.text.toString()
                var loginTime = userDetails.loginTime.toString()
                var logoutTime = userDetails.logoutTime.toString()
                var token = loginJsonObj.token
                var accesstoken = userDetails.accessto.toString()
                var billBasisValidation = loginJsonObj.billBasisValidation.toString()
                var appVersion = Constants.releaseId

                // Store the user details
                SecurePreferences.putStringShared("keyValue", staticKeyValue)
                // Several of these cached values are what the offline branch of onLoginClicked
                // checks: loginId, userPassword, imeiNumber, appVersion, loginTime, logoutTime and
                // loginDate.
                SecurePreferences.putStringShared("userCode", userCode)
                SecurePreferences.putStringShared("userKey", staticKeyValue)
                SecurePreferences.putStringShared("userPassword", userPassword)
                SecurePreferences.putStringShared("userName", userName)
                SecurePreferences.putStringShared("loginId", loginId)
                // The device identity at login time. Offline login later requires the current
                // identity to match it.
                SecurePreferences.putStringShared("imeiNumber", getDeviceImei())
                // Records today as the last online login day. Outside export mode, offline login
                // only works while this still equals the current date.
                SecurePreferences.putStringShared("loginDate", loginDate)
                SecurePreferences.putStringShared("appVersion", appVersion)
                SecurePreferences.putStringShared(
                    "loginTime", loginTime
                )
                SecurePreferences.putStringShared(
                    "logoutTime",
                    logoutTime
                )
                SecurePreferences.putStringShared("meterReaderUsername", loginId)
                // Stored with the Bearer prefix for use as an authorization value. AppPreferences
                // receives the raw token further down.
                SecurePreferences.putStringShared("token", "Bearer $token")
                SecurePreferences.putStringShared("accessto", accesstoken)
                SecurePreferences.putStringShared("billBasisValidation", billBasisValidation)
                // commit() writes synchronously, so the value is on disk before the next screen
                // reads it.
                AppPreferences.preferences.edit()
                    .putString("billUploadFlag", loginJsonObj.uploadFlag.toString())
                    .commit()
                AppPreferences.preferences.edit()
                    .putString("maxBilledUnit", loginJsonObj.maxBilledUnit.toString())
                    .commit()

                SecurePreferences.getStringShared("loginId", "")

                // If subdivisions is null, the !! throws and the rest of login is abandoned in the
                // catch. Preferences written above this line stay written.
                subDivisionList.addAll(loginJsonObj.subdivisions!!)
                val gson = Gson()
                val json = gson.toJson(subDivisionList)
                SecurePreferences.putStringSubDiv("subDivisionList", json)

                val selectedSubDiv =
                    SecurePreferences.getStringSubDiv("selectedSubDivisionName", "")
                // The first subdivision becomes the default only when the user has never chosen
                // one. An empty list throws IndexOutOfBoundsException, which is handled by the
                // catch below.
                if (selectedSubDiv.isNullOrEmpty()) {
                    SecurePreferences.putStringSubDiv(
                        "selectedSubDivisionName",
                        subDivisionList[0].subdivName
                    )

                    SecurePreferences.putStringSubDiv(
                        "selectedSubDivision",
                        subDivisionList[0].subdivisionId
                    )
                    AppPreferences.preferences.edit()
                        .putString("selectedSubDivision", subDivisionList[0].subdivisionId)
                        .commit()
                }
                // The contains checks preserve printer settings the user changed earlier; only
                // keys that are missing receive these defaults.
                if (!SecurePreferences.sharedPreferences.contains("printExtraNewLine")) {
                    SecurePreferences.putBooleanShared("printExtraNewLine", false)
                }

                if (!SecurePreferences.sharedPreferences.contains("selectFirmware")) {
                    SecurePreferences.putStringShared("selectFirmware", "V2")
                }

                if (!SecurePreferences.sharedPreferences.contains("selectedBillPrintType")) {
                    SecurePreferences.putStringShared("selectedBillPrintType", "Hindi")
                }

                if (!SecurePreferences.sharedPreferences.contains("selectedPrinterType")) {
                    SecurePreferences.putStringShared("selectedPrinterType", "Printer")
                }
                SecurePreferences.putStringShared("commonMessageInBillPrint", "Printer")

                // Refreshed from the server on every online login.
                SecurePreferences.putStringShared(
                    "commonMessageInBillPrint",
                    userDetails.commonMessageInBillPrint.toString()
                )

                SecurePreferences.putStringShared(
                    "dviolenceMsg",
                    userDetails.dviolenceMsg.toString()
                )

                //Here Also Deleting TariffDetails


                val tariffCalMas = SecurePreferences.getStringShared("tariffCalMas")
                // Tariff keys are removed on every online login, so no tariff values from an
                // earlier session remain. clearTariffData removes the same list.
                val mutableList = mutableListOf(
                    "tariffCalMas",
                    "tariffMas",
                    "tariffSwitch",
                    "tariffType"
                )
                mutableList.iterator().forEach {
                    SecurePreferences.removeKeyShared(it)
                }


                // Runs asynchronously on lifecycleScope, so the activity may already be starting
                // Welcome or the camera while the billing tables are still being emptied.
                lifecycleScope.launch {
                    val userDao: Bill_DAO_Billing =
                        RoomDBBilling.myroomDb(this@LoginActivity).userDao()
                    userDao.deleteAllTables()
                }

                AppPreferences.preferences.edit().putString("token", token.toString()).commit()

                AppPreferences.preferences.edit()
                    .putString("exportBillData", userDetails.exportBillData.toString()).commit()
                // A photo is required when the stored image date is not today. openCamera throwing
                // IOException is caught by the surrounding try.
                if (loginDate != loginImageDate) {
                    ProgressDialog.hideLoading()
                    openCamera()
                } else {
                    ProgressDialog.hideLoading()
                    startActivity(
                        Intent(
                            this,
                            Welcome::class.java
                        )
                    )
                    finish()
                }

            } else {
                // Failure path: the server's status message is shown. A null userDetails gives a
                // null toast text.
                ProgressDialog.hideLoading()
                Toast.makeText(this, userDetails?.statusmsg, LENGTH_SHORT).show()
            }

        } catch (e: Exception) {
            ProgressDialog.hideLoading()
            Toast.makeText(this, "$e", LENGTH_SHORT).show()
            e.toString()
        }

    }


    /**
     * Online, it validates the fields, requires that no recorded permission is denied, reads the
     * device identity and sends the request only if READ_PHONE_STATE is granted. Offline, it
     * compares the typed credentials with the cached ones, subject to the time window, device, app
     * version and date rules.
     */
    private fun onLoginClicked() {

        HideKeyboard.hideKeyboard(binding.btnLogin, this)

        if (isOnline(this)) {

            // Returns early when Validator.nullCheck reports the field as empty.
            if (Validator.nullCheck(
                    binding.username,
                    "User Name Required"
                )
            ) return

            if (Validator.nullCheck(
                    binding.password,
                    "Password  Required"
                )
            ) return

            // Any recorded denial blocks login. The dialog's only button finishes the activity.
            if (permissionResults.values.contains(-1)) {
                showPermissionAlert()
            } else {
                telephonyManager =
                    getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                try {
                    deviceImei = IMEI.getImei(this@LoginActivity)
                } catch (_: Exception) {
                }

                val readPhoneStatePermission =
                    Manifest.permission.READ_PHONE_STATE
                // Without READ_PHONE_STATE no request is sent; the else branch asks for that
                // single permission instead.
                if (ContextCompat.checkSelfPermission(this, readPhoneStatePermission) == PackageManager.PERMISSION_GRANTED) {
                    ProgressDialog.displayLoading(this, false, "Loading.....")
                    val imeiNo = getDeviceImei()
                    val appVersion = Constants.releaseId
                    val loginId = binding.username.text.toString()
                    val password = binding.password.text.toString()
                    val model = LoginRequestModel(appVersion, imeiNo, loginId, password)
                    try {
                        // The response and errors arrive on separate LiveData. A response goes to
                        // handleLoginResponse and a non-empty message goes to loginFailed.
                        // Observers are registered again on each click.
                        loginViewModel.loginRequest(model, this@LoginActivity).observe(
                            this
                        ) {
                            handleLoginResponse(it)
                        }
                        loginViewModel.message.observe(
                            this
                        ) {
                            loginFailed(it)
                        }
                    } catch (e: Exception) {
                        Toast.makeText(
                            this,
                            getString(R.string.connection_time_out),
                            LENGTH_SHORT
                        ).show()
                        ProgressDialog.hideLoading()
                    }
                } else {
                    try {
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.READ_PHONE_STATE
                            ) ==
                            PackageManager.PERMISSION_GRANTED
                        ) {
                            if (telephonyManager != null) {
                                deviceImei = telephonyManager!!.deviceId
                            }
                        } else {
                            ActivityCompat.requestPermissions(
                                this,
                                arrayOf(Manifest.permission.READ_PHONE_STATE),
                                1010
                            )
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        } else {
            // Offline login needs a previous online login, which is detected through the cached
            // loginTime.
            val loginTime = SecurePreferences.getStringShared("loginTime", "").toString()
            if (loginTime.isEmpty()) {
                MyDialog.showAlertDailog(this, "Please Login Online Once...!!")
            } else {

                // All three must hold: the current time lies in the cached login/logout window,
                // the device identity matches the cached one, and the release id equals the cached
                // appVersion. If any fails, this branch shows nothing.
                val isValid = Validator.isInBetween(
                    this,
                    SecurePreferences.getStringShared("loginTime", "").toString(),
                    SecurePreferences.getStringShared("logoutTime", "").toString()
                ) && Validator.checkImeiNumOffline(
                    this, getDeviceImei(),
                    SecurePreferences.getStringShared("imeiNumber", "").toString()
                ) && SecurePreferences.getStringShared("appVersion", "").toString() == Constants.releaseId
                if (isValid) {

                    val loginIdPrefFlag =
                        SecurePreferences.getStringShared(
                            "loginId",
                            ""
                        ) == binding.username.text.toString()


                    val passwordFlag =
                        SecurePreferences.getStringShared(
                            "userPassword",
                            ""
                        ) == binding.password.text.toString()


                    // In export mode ("O") cached credentials work on any day. Otherwise
                    // validateFlag demands that the cached loginDate is today. For example, a
                    // login cached yesterday gives "Please Login Online Once" even with the right
                    // password.
                    val isFlagO = exportBillFlag == "O"

                    val validateFlag = SecurePreferences.getStringShared(
                        "loginDate", ""
                    ) != loginDate

                    val isValidationCorrect = loginIdPrefFlag && passwordFlag

                    if (isFlagO) {
                        if (isValidationCorrect) {
                            // Tariff keys and billing tables are cleared before entering Welcome,
                            // as in the online path.
                            clearTariffData()
                            startActivity(
                                Intent(
                                    this,
                                    Welcome::class.java
                                )
                            )
                            finish()
                        } else {
                            MyDialog.showAlertDailog(
                                this,
                                "INCORRECT USERNAME/PASSWORD...!!"
                            )

                        }

                    } else {
                        if (validateFlag) {
                            MyDialog.showAlertDailog(this, "Please Login Online Once...!!")


                        } else {
                            if (isValidationCorrect) {
                                clearTariffData()
                                startActivity(
                                    Intent(
                                        this,
                                        Welcome::class.java
                                    )
                                )
                                finish()
                            } else {
                                MyDialog.showAlertDailog(
                                    this,
                                    "INCORRECT USERNAME/PASSWORD...!!"
                                )
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Turns an error message into a dialog by case-insensitive substring matching against string
     * resources; the first match wins, so the order of the checks matters. Resetting message to
     * null fires the observer again with null, which the isNullOrEmpty guard ignores, and stops
     * the same message reappearing when observed later.
     */
    private fun loginFailed(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            ProgressDialog.hideLoading()
            if (msg.contains(getString(R.string.appservices), true)) {
                MyDialog.showAlertDailog(
                    this,
                    getString(R.string.pls_check_connection)
                )
            } else if (msg.contains(getString(R.string.app_version_not), true)) {
                MyDialog.showAlertDailogAppVersion(this, msg)
            } else if (msg.contains(getString(R.string.error_null), true))
                MyDialog.showAlertDailog(
                    this,
                    getString(R.string.something_went_wrong)
                )
            else {
                MyDialog.showAlertDailog(
                    this,
                    msg
                )

            }

            loginViewModel.message.value = null
        }
    }

    /**
     * Needs network access and a captured image. It builds a multipart request with the name, the
     * tag "MRIMAGE", latitude, longitude and the file. The call is enqueued with
     * UploadImageCallback, which receives the file and the dialog, so the outcome of the upload is
     * handled there and not here.
     */
    @SuppressLint("CheckResult")
    fun uploadMrImage(messageBoxInstance: AlertDialog) {
        if (isOnline(this)) {
            if (!imageSelected) {
                Toast.makeText(this, "Please Select Image first", LENGTH_SHORT).show()
            } else {
                val file = imageFile!!
                ProgressDialog.displayLoading(this, false, "Uploading")


                val c = Calendar.getInstance()
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH) + 1 // January is 0
                val day = c.get(Calendar.DAY_OF_MONTH)

                val endPoint = Constants.uploadMrImage
                // Day and month are not zero-padded. For user code U12 on the 7th day of the
                // eleventh month this gives U12_7_11_ followed by the year.
                val fileNamewithImei = userCode + "_" + day + "_" + month + "_" + year
                val lat = latitude.toString()
                val lang = longitude.toString()
                val imgTag = "MRIMAGE"
                // The content type is guessed from the extension, so a .jpg name gives image/jpeg.
                // An unknown extension gives a null media type.
                val requestFile = file.asRequestBody(
                    URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull()
                )
                val mpBodyFile = MultipartBody.Part.createFormData("file", file.name, requestFile)

                try {
                    // The coroutine only builds and enqueues the call. An exception while building
                    // it hides the loading dialog and is printed.
                    lifecycleScope.launch {
                        try {
                            val withContext = ApiClientFactory.uploadApi.uploadMrImage(
                                endPoint,
                                fileNamewithImei.toRequestBody("text/plain".toMediaTypeOrNull()),
                                imgTag.toRequestBody("text/plain".toMediaTypeOrNull()),
                                lat.toRequestBody("text/plain".toMediaTypeOrNull()),
                                lang.toRequestBody("text/plain".toMediaTypeOrNull()),
                                mpBodyFile
                            )
                            withContext.enqueue(
                                UploadImageCallback(
                                    this@LoginActivity, file, messageBoxInstance
                                )
                            )
                        } catch (e: Exception) {
                            ProgressDialog.hideLoading()
                            e.printStackTrace()
                        }
                    }


                } catch (e: Exception) {
                    ProgressDialog.hideLoading()
                    e.printStackTrace()
                }
            }
        } else {
            NoInternetAlert.showFailedAlert(this)
        }
    }

    /**
     * Clears downloaded, additional and uploaded-image data when the cached login date falls in a
     * different month or year from today. It reads loginDate, so onCreate must set that field
     * first.
     */
    private fun clearRoomTablesIfNewMonth() {
        val oldDate = SecurePreferences.getStringShared("loginDate", "")
        // With no cached date (first use) there is nothing to compare and nothing is cleared.
        if (oldDate.isNullOrEmpty()) return
        val one = loginDate

        fun shouldClearTables(getStringShared: String?, loginDate: String): Boolean {
            // Empty or unparsable dates, or a parse that returns null, yield false, so bad input
            // never clears data.
            if (getStringShared.isNullOrEmpty() || loginDate.isEmpty()) return false

            return try {
                val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                val savedDate = outputFormat.parse(getStringShared)
                val currentDate = outputFormat.parse(loginDate)

                val savedCalendar = Calendar.getInstance().apply { time = savedDate ?: return false }
                val currentCalendar = Calendar.getInstance().apply { time = currentDate ?: return false }

                // A saved date in one month and today in the next month gives true. Two dates in
                // the same month and year give false. The same month in different years gives
                // true.
                savedCalendar.get(Calendar.MONTH) != currentCalendar.get(Calendar.MONTH) ||
                        savedCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)
            } catch (_: Exception) {
                false
            }
        }

        val flag = shouldClearTables(oldDate, one)

        if (flag) {
            // This scope is not tied to the activity, so the deletions keep running after
            // finish(). Any exception is swallowed.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    daoLazy.value.clearDownloadData()
                    daoLazy.value.clearAdditionalData()
                    daoLazy.value.clearUploadedImgData()
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }



    /**
     * Removes the same tariff keys as the online path and empties the billing tables on the IO
     * dispatcher. It is called before entering Welcome after an offline login.
     */
    private fun clearTariffData(){
        val mutableList = mutableListOf(
            "tariffCalMas",
            "tariffMas",
            "tariffSwitch",
            "tariffType"
        )
        mutableList.iterator().forEach {
            SecurePreferences.removeKeyShared(it)
        }


        lifecycleScope.launch(Dispatchers.IO) {
            val userDao: Bill_DAO_Billing =
                RoomDBBilling.myroomDb(this@LoginActivity).userDao()
            userDao.deleteAllTables()
        }
    }

    /**
     * Points the camera app at a file in the app's external pictures directory, named from the
     * username and the time in h:mm a format (for example meter1_4:05 PM.jpg). The result returns
     * to onActivityResult under cameraRequestCode. If no app handles the capture intent, nothing
     * happens.
     */
    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {

            val currentDateTime: Date = Calendar.getInstance().time
            val currentTime: String =
                SimpleDateFormat("h:mm a", Locale.US).format(currentDateTime)
            val fileName: String =
                binding.username.text.toString() + "_" + currentTime
            val slashName = File.separator


            val path = getExternalFilesDir(
                Environment.DIRECTORY_PICTURES +
                        slashName + "SMARTBILLING/MeterReaderImg"
            )
            val dir: File? = File(path, "")
            if (dir != null) {
                if (!dir.exists() && !dir.mkdirs()) {
                    // This IOException leaves openCamera; when called from handleLoginResponse it
                    // is caught there.
                    throw IOException("Failed to create directory")
                }
            }
            imageFile = File(dir?.absolutePath, slashName + fileName + ".jpg")

            if (imageFile != null) {
                // getUriForFile throws IllegalArgumentException unless a FileProvider with the
                // authority application id plus .provider covers this path. The camera writes the
                // full-size photo through this URI.
                val photoURI: Uri = FileProvider.getUriForFile(
                    this, BuildConfig.APPLICATION_ID + ".provider", imageFile!!
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, cameraRequestCode)
            }
        }
    }

    fun getDeviceImei(): String {
        return deviceImei
    }

    /**
     * Shows a dialog whose OK button finishes the activity. Any existing settings dialog is hidden
     * first; the try absorbs the case where alertDialog2 was never created.
     */
    fun showPermissionAlert() {


        val builder: MaterialAlertDialogBuilder =
            MaterialAlertDialogBuilder(this)
        // Setting Alert Dialog Title
        builder.setTitle("Alert!!")

        builder.setMessage("Permissions are Mandatory, please allow all of the permissions")
        builder.setPositiveButton(
            "Ok"
        ) { _, _ -> finish() }
        alertDialog = builder.create()
        try {
            alertDialog2.hide()
        } catch (_: Exception) {

        }
        alertDialog.show()
    }

    /**
     * On a successful capture, it compresses the photo to a 320 by 320 JPEG at quality 80, written
     * back over the same file, then shows it for upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {

            if (imageFile != null) {
                lifecycleScope.launch {
                    try {
                        // Perform the compression on a background thread
                        val compressedFile = imageFile?.let { file ->
                            Compressor.compress(this@LoginActivity, file) {
                                resolution(320, 320)
                                format(Bitmap.CompressFormat.JPEG)
                                destination(file)
                                quality(80)
                            }
                        }

                        // Switch back to the main thread for UI operations
                        withContext(Dispatchers.Main) {
                            showImageDialog(compressedFile)
                        }
                    } catch (e: Exception) {
                        // If compression fails, the uncompressed file is shown instead.
                        // Cancellation is excluded so that a destroyed activity does not try to
                        // open a dialog.
                        if (e !is CancellationException) showImageDialog(imageFile)
                    }
                }
                // Set right after launching the coroutine, before compression has finished.
                imageSelected = true
            } else {
                Toast.makeText(this, "Image file is null!", LENGTH_SHORT).show()
            }


        }

    }

    /**
     * A null file shows nothing. The dialog cannot be dismissed by back or by touching outside it;
     * the upload button passes the dialog to uploadMrImage.
     */
    private fun showImageDialog(file: File?) {
        file?.let { image ->
            val filePath = image.toString()
            val dialogView: View =
                this.layoutInflater.inflate(R.layout.alert_image_layout, null, false)
            val btn_upload: NeumorphButton = dialogView.findViewById(R.id.btn_upload)
            val imageView: ImageView = dialogView.findViewById(R.id.mr_imageview)
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setView(dialogView)
            builder.setCancelable(false)
            val alertDialog: AlertDialog = builder.show()
            btn_upload.setOnClickListener { uploadMrImage(alertDialog) } // upload image
            imageView.setImageURI(Uri.parse(filePath))
        }
    }


    /**
     * The first press only arms backPressedOnce and shows a toast. A second press within 2000 ms
     * exits; after that the posted runnable disarms it.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()
            finish()
            return
        }
        backPressedOnce = true

        Toast.makeText(this, "Press back again to exit", LENGTH_SHORT).show()

        //create Handler object
        val handler = Handler()
        //Create Runnable object
        val runnable = Runnable {
            //Change the value of boolean flag variable
            backPressedOnce = false
        }

        //Call postDelayed() method on handler
        handler.postDelayed(runnable, 2000)
    }


    /**
     * Order matters here: loginDate is set before clearRoomTablesIfNewMonth reads it, and the
     * login button is wired last, after the view model exists.
     */
    @SuppressLint("HardwareIds", "SimpleDateFormat", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            LocationLiveData(this).observe(
                this
            ) {
                latitude = it.latitude
                longitude = it.longitude

            }
        } catch (e: Exception) {
            e.toString()
        }
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        val currentDate = sdf.format(Date())
        loginDate = currentDate
        try {
            clearRoomTablesIfNewMonth()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        val api = ApiClientFactory.api
        val repository = LoginEndpoint(api)
        loginViewModel = ViewModelProvider(
            this, ViewModelFactory(repository)
        )[LoginViewModelOLD::class.java]

        // The posted finish() is never removed, so the activity closes after sessionTimeout even
        // while a login is in progress.
        val handler = Handler()
        handler.postDelayed({
            finish()
        }, sessionTimeout)

        val versionNo: TextView = findViewById(R.id.version_no)
        versionNo.text = "Version No:1.0.60"


        // A missing preference yields the text "null", which is treated as not "O".
        exportBillFlag =
            (AppPreferences.preferences.getString("exportBillData", null) as String?).toString()

        // A SecurityException from the secure store falls back to an empty image date.
        try {
            loginImageDate = SecurePreferences.getStringShared("loginImageDate", "").toString()
        } catch (e: SecurityException) {
            loginImageDate = ""
        }


        val permissionsApi31And = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        )

        val permissionsApiMin =
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

        // From API 31 (S) the app asks for the Bluetooth scan/connect permissions and no storage
        // permissions. Older versions ask for the storage permissions instead.
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionsApi31And
            } else {
                permissionsApiMin
            }

        try {
            // Permissions are requested on every creation. Results arrive in
            // onRequestPermissionsResult, which is also where the device identity first reaches
            // the footer.
            requestPermissions(
                permissions,
                permissionRequestCode
            )
        } catch (_: Exception) {
        }



        binding.btnLogin.setOnClickListener {
            onLoginClicked()
        }

    }

    /**
     * Records each result into permissionResults, overwriting earlier results for the same name.
     * With a denial, it shows either a settings dialog or the closing alert; with none, it reads
     * the device identity into the footer.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Toast.makeText(this, "$grantResults", LENGTH_LONG)
        for (i in permissions.indices) {
            permissionResults[permissions[i]] = grantResults[i]
        }
        if (permissionResults.values.contains(-1)) {

            // shouldShowRequestPermissionRationale returns false for permissions denied with
            // "don't ask again" and for permissions that do not apply on this API level. When
            // every listed permission returns false, only the system settings can grant them, so a
            // settings dialog is shown.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) &&
                !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                !shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE) &&
                !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) &&
                !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                !shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_SCAN) &&
                !shouldShowRequestPermissionRationale(Manifest.permission.BLUETOOTH_CONNECT)
            ) {

                val builder = MaterialAlertDialogBuilder(
                    this@LoginActivity,
                    R.style.ThemeOverlay_App_MaterialAlertDialog
                )


                // Setting Alert Dialog Title
                builder.setTitle("Alert!!")
                builder.setMessage(
                    "Permission Denied FORCEFULLY,\nYou must approve this permission in \"Permissions\" of app's settings  \n${
                        permissionResults.toString().replace("android.permission.", "")
                    }"
                )
                builder.setCancelable(false)

                builder.setPositiveButton(
                    "Setting"
                ) { _, _ ->
                    openAppSettings()
                }

                alertDialog2 = builder.create()
                try {
                    alertDialog.hide()
                } catch (_: Exception) {
                }

                try {
                    alertDialog2.show()
                } catch (_: Exception) {
                }

                // The device identity is still read and shown even though some permission was
                // denied.
                try {

                    deviceImei = IMEI.getImei(this@LoginActivity)
                    binding.footerText.text = getDeviceImei()
                } catch (e: Exception) {
                    e.toString()
                }
            } else {
                showPermissionAlert()
            }
        } else {
            try {

                deviceImei = IMEI.getImei(this)
                binding.footerText.text = getDeviceImei()

            } catch (e: Exception) {
                e.toString()
            }
        }


        // With no denial recorded, both permission dialogs are hidden. The try blocks absorb
        // dialogs that were never created.
        if (!permissionResults.values.contains(-1)) {
            try {
                alertDialog2.hide()
            } catch (_: Exception) {
            }
            try {
                alertDialog.hide()
            } catch (_: Exception) {
            }

        }

    }

    /**
     * Opens this app's details screen in system settings, where denied permissions can be granted
     * by hand.
     */
    private fun openAppSettings() {
        val newIntent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        startActivity(newIntent)
    }


    /**
     * Runs again when the user comes back from settings. permissionResults only changes in
     * onRequestPermissionsResult, so the dialogs stay visible here unless a later request has
     * recorded no denial.
     */
    override fun onStart() {
        super.onStart()
        if (!permissionResults.values.contains(-1)) {
            try {
                alertDialog2.hide()
            } catch (_: Exception) {
            }
            try {
                alertDialog.hide()
            } catch (_: Exception) {
            }
        }
    }


}
