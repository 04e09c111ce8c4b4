/*
 * Handles clicks on the billing screen, with the mode given at construction choosing the action.
 * Mode 0 needs a network connection: it resets the reading fields, labels and the view model's
 * meter reader response, then either opens location settings or runs the fragment's consumer
 * search, validating Sc No and Account No input first, and subscribes BillingObserver to the meter
 * status data. Mode 1 shows a wait dialog and spinner and swaps the camera overlay for the footer.
 * Mode 2 starts the CameraX barcode reader if camera permission is granted and otherwise requests
 * it. Any other mode validates the readings and submits.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.utility.BarCodeReader
import com.syvoria.upcl.smartbilling.utility.HideKeyboard
import com.syvoria.upcl.smartbilling.utility.LocationCheckUtils
import com.syvoria.upcl.smartbilling.utility.MyDialog
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert
import com.syvoria.upcl.smartbilling.utility.Validator
import com.syvoria.upcl.smartbilling.utility.IsOnlineKt.isOnline

/**
 * The Welcome activity serves as the keyboard context, the lifecycle owner for observing and the
 * activity that receives permission requests.
 */
class BillingClickListener2(private val billingFragment: BillingFragment,
                            val context:Welcome,
                            val mode:Int) : View.OnClickListener  {

    override fun onClick(view: View?) {
        when (mode) {

            0-> {
                // When offline nothing is reset; only the no-internet alert appears.
                if (isOnline(billingFragment.requireContext())) {
                    HideKeyboard.hideKeyboard(billingFragment.binding!!.etAccNumL, context)
                    billingFragment.binding!!.run {
                        sectionTwo.visibility = View.GONE
                        btnSubmit.visibility = View.GONE
                        cancelButton.visibility = View.GONE
                        rightIcon.setImageResource(0)
                        etKwh.error = null
                        etKw.error = null
                        etKvah.error = null
                        var layer =
                            ContextCompat.getDrawable(billingFragment.appContext, R.drawable.meterlayer)
                                    as LayerDrawable
                        rightIcon.requestFocus()
                        rightIcon.requestLayout()
                        etKwh.setText("")
                        etKw.setText("")
                        etKvah.setText("")

                        errorText.text = ""
                        subtitleText.text = ""
                        statusText.text = ""
                        hintText.text = ""
                        labelText.text = ""
                        valueText.text = ""
                        titleText.text = ""
                        languageSelector?.setText("")
                        // Setting the LiveData to null drops a reading held from the previous
                        // consumer before the next search.
                        billingFragment.viewModel.meterReaderResponse.value = null
                        // When location services are off, the search is skipped entirely and the
                        // user must enable location and click again.
                        if (!LocationCheckUtils.isLocationEnabled(billingFragment.requireContext())) {
                            LocationCheckUtils.redirectToLocationSettings(billingFragment.requireActivity())
                        } else {
                            // Mobile No, Meter No and Name search without local checks. Sc No and
                            // Account No are first checked by Validator against the typed text,
                            // and the alerts ask for 10 and 11 digits respectively. Any other
                            // searchBy value does nothing.
                            when (billingFragment.searchBy) {

                                "Mobile No" -> {
                                    billingFragment.searchConsumer()
                                }

                                "Meter No" -> {
                                    billingFragment.searchConsumer()
                                }
                                "Name" -> {
                                    billingFragment.searchConsumer()
                                }
                                "Sc No" -> {
                                    if (Validator.accNumberValidation(
                                            nameInput.text.toString(),
                                            "Sc No"
                                        )
                                    ) {
                                        billingFragment.searchConsumer()
                                    } else {
                                        MyDialog.showAlertDailog(
                                            billingFragment.requireContext(),
                                            "Please Enter 10 Digit Valid Service Connection Number"
                                        )
                                    }
                                }
                                "Account No" -> {
                                    if (Validator.accNumberValidation(
                                            nameInput.text.toString(),
                                            "Account No"
                                        )
                                    ) {
                                        billingFragment.searchConsumer()
                                    } else {
                                        MyDialog.showAlertDailog(
                                            billingFragment.requireContext(),
                                            "Please Enter 11 Digit Valid Account Number"
                                        )
                                    }
                                }

                            }
                        }
                        // Registered on every online click, whether or not a search ran. The
                        // activity is the lifecycle owner, so the observer stays active until the
                        // activity is destroyed.
                        billingFragment.meterStatusLiveData.observe(
                            context,
                            BillingObserver(billingFragment, 1)
                        )
                    }
                } else {
                    NoInternetAlert.showFailedAlert(billingFragment.requireContext())
                }
            }
            1-> {
                HideKeyboard.hideKeyboard(billingFragment.binding!!.camClickBtn, context)
                // Shows the loading dialog with the uploading_image layout. Then the spinner
                // appears, and the view switches from the overlay and controls back to the icon
                // and footer.
                MyDialog.appWaitDialog(context, R.layout.uploading_image, "Loading Image...")
                val saveSpinner: ProgressBar = billingFragment.binding!!.savespinningwheel
                saveSpinner.visibility = View.VISIBLE
                billingFragment.binding!!.overlayLayout.visibility = View.GONE
                billingFragment.binding!!.controlsLayout.visibility = View.GONE
                billingFragment.binding!!.rightIcon.visibility = View.VISIBLE
                billingFragment.binding!!.footerLayout.visibility = View.VISIBLE
            }

           2-> {
               HideKeyboard.hideKeyboard(
                   billingFragment.binding!!.previewView,
                   billingFragment.appContext
               )
               HideKeyboard.hideKeyboard(
                   billingFragment.binding!!.closeBarcodeScannerBtn,
                   billingFragment.appContext
               )

                // Only the first entry of CAMERA_PERMISSIONS is checked here, while the request
                // below asks for the whole array; the result returns to the activity under request
                // code 10.
                if (ContextCompat.checkSelfPermission(
                        billingFragment.appContext,
                        BillingFragment.CAMERA_PERMISSIONS[0]
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    billingFragment.binding!!.run {
                        headerLayout.visibility = View.VISIBLE
                        footerLayout.visibility = View.GONE
                        rightIcon.visibility = View.VISIBLE
                        counterText.text = languageSelector!!.text.toString()
                        val inputMethodManager =
                            context.getSystemService(Context.INPUT_METHOD_SERVICE)

                        as InputMethodManager?
                        inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                        HideKeyboard.hideKeyboard(
                            previewView,
                            billingFragment.appContext
                        )

                        HideKeyboard.hideKeyboard(
                            barcodeButton,
                            billingFragment.appContext
                        )
                        (billingFragment.activity as Welcome).window.apply {
                            // The window soft input mode keeps the keyboard hidden while the
                            // camera preview is shown, in addition to the explicit hide calls
                            // around it.
                            setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                            )
                        }
                        // The reader gets the preview view to draw into and the fragment's view
                        // model.
                        BarCodeReader.startCamerax(
                            billingFragment.appContext,
                            previewView, billingFragment.viewModel
                        )
                    }
                } else {
                    ActivityCompat.requestPermissions(context, BillingFragment.CAMERA_PERMISSIONS, 10)
                }

            }

             else -> {
                 HideKeyboard.hideKeyboard(billingFragment.binding!!.btnSubmit, context)

                 // toInt throws NumberFormatException for empty or non-numeric text. The empty
                 // catch swallows it, so the comparison is skipped and the submit logic below
                 // still runs.
                 try {
                     billingFragment.binding!!.run {
                         var b =
                             etKvah.text.toString().toInt() > etKwh.text.toString().toInt()
                         if (b) {
                             etKvah.error = null
                         } else if (!b) {
                             etKvah.error = "KVAH value should not be greater than KWH"
                         }
                     }
                 }catch (e: java.lang.Exception){

                 }
                 run {
                     // MU and MC submit only when Validator.nullCheck returns false for kWh, kW
                     // and kVAh. The && chain stops at the first field that fails, checking kWh,
                     // then kW, then kVAh.
                     if ((billingFragment.binding!!.languageSelector?.text.toString().equals("MU") ||
                                 billingFragment.binding!!.languageSelector?.text.toString()
                                     .equals("MC"))) {

                         billingFragment.run {
                             if (!Validator.nullCheck(
                                     binding!!.etKwh,
                                     "Please enter KWH"
                                 )
                                 && (!Validator.nullCheck(
                                     binding!!.etKw,
                                     "Please enter KW"
                                 )
                                         && !Validator.nullCheck(
                                     binding!!.etKvah,
                                     "Please enter KVAH"
                                 ))

                             ) {
                                 viewModel.meterReaderResponse.value = null

                                 // Submission also needs mergedBitmap to be set; without it, a
                                 // toast asks the user to capture an image.
                                 if (mergedBitmap != null) {
                                     onSubmitClicked()
                                 } else {
                                     Toast.makeText(
                                         requireContext(),
                                         "Please Click Image",
                                         Toast.LENGTH_SHORT
                                     ).show()
                                 }
                             }
                         }

                     } else if ((billingFragment.binding!!.languageSelector?.text.toString()
                             .equals("IDF") || billingFragment.binding!!.languageSelector?.text.toString()
                             .equals("RDF")
                                 || billingFragment.binding!!.languageSelector?.text.toString()
                             .equals("NA")||billingFragment.binding!!.languageSelector?.text.toString().equals("NR"))
                     ) {
                         // IDF, RDF, NA and NR need only the image, not the readings. Any other
                         // selector text, including the string "null" produced when
                         // languageSelector is absent, does nothing on submit.
                         billingFragment.run {
                             viewModel.meterReaderResponse.value = null
                             if (mergedBitmap != null) {
                                 onSubmitClicked()
                             } else {
                                 Toast.makeText(
                                     requireContext(),
                                     "Please Click Image",
                                     Toast.LENGTH_SHORT
                                 ).show()
                             }
                         }
                     }


                 }
             }
         }
     }
}
