/*
 * Handles the reset and submit buttons of SolarBillingFragment. Reset, only when online, hides the
 * result layouts and spinners, clears field errors and the captured photo, reopens account search
 * and registers a fresh SolarObserver of type 1 on the fragment's locationLiveData. Submit checks
 * the four readings for meter status MU or MC and a taken photo, then either bills at once or
 * fetches solar consumer data, whose result FragmentResponseObserver type 0 turns into billing or
 * a reprint prompt. Both paths start location updates when permission is held and request it
 * otherwise.
 */
package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.HideKeyboard
import com.syvoria.upcl.smartbilling.utility.MyPermission
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert
import com.syvoria.upcl.smartbilling.utility.Validator
import com.syvoria.upcl.smartbilling.utility.isOnline

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

import kotlin.jvm.internal.Ref

// buttonType 0 resets the form and reloads the location, any other value submits the readings
class FragmentClickListener(
    private val fragment: SolarBillingFragment,
    private val activity: Welcome,
    private val buttonType: Int,
) : View.OnClickListener {

    private var solarObserver: SolarObserver? = null

    override fun onClick(view: View) {
        when (buttonType) {
            0 -> {
                // Without a connection nothing is reset and only the failure alert appears.
                if (isOnline(fragment.requireContext())) {

                    if (MyPermission.permissionCheck(fragment.context2)) {
                        fragment.startLocationUpdates()
                    } else {
                        MyPermission.permissionRequest(fragment.context2)
                    }

                    // Each binding access uses !!, so a click arriving after the fragment's
                    // binding has been cleared throws NullPointerException.
                    HideKeyboard.hideKeyboard(fragment.binding?.etAccNumTL!!, activity)
                    fragment.binding?.layout3!!.visibility = View.GONE
                    fragment.binding?.layout3!!.visibility = View.GONE
                    fragment.binding?.spinKit2!!.visibility = View.GONE
                    fragment.binding?.spinKit!!.visibility = View.GONE
                    fragment.binding?.etImportKwh!!.error = null
                    fragment.binding?.etExportKvah!!.error = null
                    fragment.binding?.etImportKvah!!.error = null
                    val backgroundDrawable = ContextCompat.getDrawable(fragment.context2,
                        R.drawable.meterlayer
                    ) as LayerDrawable

                    fragment.binding?.meterIv!!.setClickable(false)
                    // Clearing the captured photo means the next submit stops at the "Please Click
                    // Image" toast until a new photo is taken.
                    fragment.meterBitmap = null
                    fragment.setupAccountSearch()

                    // Each reset click replaces the previous SolarObserver, which stays tied to the
                    // activity's lifecycle.
                    solarObserver?.let { fragment.locationLiveData.removeObserver(it) }
                    solarObserver = SolarObserver(fragment, 1)
                    fragment.locationLiveData.observe(activity, solarObserver!!)

                } else {
                    NoInternetAlert.showFailedAlert(fragment.requireContext())
                }
            }

            else -> {
                HideKeyboard.hideKeyboard(fragment.submit, activity)

                if (MyPermission.permissionCheck(fragment.context2)) {
                    fragment.startLocationUpdates()
                } else {
                    MyPermission.permissionRequest(fragment.context2)
                }

                // The KVAH check only sets or clears the field's error text and never stops the
                // submission; empty or non-numeric text makes toInt throw, and the empty catch
                // leaves any earlier error in place.
                try {
                    val importKvah = fragment.binding?.etImportKvah!!.text.toString().toInt()
                    if (importKvah > fragment.binding?.etImportKwh!!.text.toString().toInt()) {
                        fragment.binding?.etImportKvah!!.error = null
                    } else {
                        fragment.binding?.etImportKvah!!.error = "KVAH value should not be greater than kwh"
                    }
                } catch (e: Exception) {
                }

                // Submission continues only for meter status MU or MC; any other status makes the
                // click do nothing after the KVAH check.
                if (fragment.autoTv_meterStatus.text.toString() == "MU" ||
                    fragment.autoTv_meterStatus.text.toString() == "MC"
                ) {
                    // A true result from Validator.nullCheck is treated as a failed field, so all
                    // four must return false; && stops at the first field that fails.
                    if (!Validator.nullCheck(fragment.binding?.etImportKwh!!, "Please enter KWH") &&
                        !Validator.nullCheck(fragment.binding?.etImportKvah!!, "Please enter KVAH") &&
                        !Validator.nullCheck(fragment.binding?.etExportKwh!!, "Please enter KWH") &&
                        !Validator.nullCheck(fragment.binding?.etExportKvah!!, "Please enter KVAH")
                    ) {
                        if (fragment.meterBitmap != null) {
                            val map = HashMap<String, String>()
                            fragment.billCheckFlag.toString()
                            // billCheckFlag 0 bills at once; any other value first asks the server
                            // for solar consumer data to learn whether a bill was generated
                            // recently.
                            if (fragment.billCheckFlag == 0) {
                                fragment.getBillingResp(fragment.context2)
                            } else {
                                fragment.dialog.show()
                                map.clear()
                                // accountNumber is written twice; the later assignment,
                                // billAccNum, is the value sent, while scNo and mtrNo stay empty.
                                map["accountNumber"] = ""
                                map["appServiceKey"] = fragment.keyValue
                                map["meterReaderCode"] = fragment.userCode
                                map["userimei"] = fragment.imeiNumber
                                map["scNo"] = ""
                                map["mtrNo"] = ""
                                map["appUserName"] = fragment.username
                                map["appReleaseId"] = Constants.INSTANCE.releaseId
                                map["latitude"] = fragment.latitude.toString()
                                map["longitude"] = fragment.longitude.toString()
                                map["accountNumber"] = fragment.billAccNum
                                val currentDate = SimpleDateFormat("dd-MMM-yyyy").format(Date())
                                val currentDayOfMonth = Ref.IntRef()
                                // The day of month is the text before the first hyphen of the
                                // dd-MMM-yyyy string, so a day formatted as "07" yields 7; it goes
                                // in a mutable holder to travel as FragmentResponseObserver's
                                // Serializable data.
                                currentDayOfMonth.element = currentDate.uppercase().split('-')[0].toInt()
                                // The result is observed on the activity's lifecycle, so
                                // fragment.context2 must be the Welcome activity or the cast
                                // throws.
                                fragment.vm.getSolarConsumerData(map).observe(
                                    fragment.context2 as Welcome,
                                    FragmentResponseObserver(fragment, currentDayOfMonth, 0)
                                )
                            }
                        } else {
                            Toast.makeText(fragment.requireContext(), "Please Click Image", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
    }

}
