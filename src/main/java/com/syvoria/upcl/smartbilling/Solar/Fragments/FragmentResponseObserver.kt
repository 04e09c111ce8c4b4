/*
 * Observes several LiveData results, reading its owner and data in the way the integer type chosen
 * at construction dictates. Types 0 and 2 check consumer details before a bill is produced, for
 * solar and ordinary billing: a successful, non-FAILED response yields noOfDifferenceDays, which
 * decides between billing at once and asking whether to reprint a recent bill, and each failure
 * dismisses the progress dialog and shows a retry toast. Type 1 and the remaining types handle
 * logout results by hiding the loading indicator and, for a non-empty message, removing the stored
 * token and calling finishAffinity. Owner and data are untyped, so a constructor pairing that does
 * not match the type fails with ClassCastException inside onChanged.
 */
package com.syvoria.upcl.smartbilling.Solar.Fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

import androidx.lifecycle.Observer

import com.syvoria.upcl.smartbilling.Solar.Model.SolarConDetailModel
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingFragment
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.fragments.SettingsFragment
import com.syvoria.upcl.smartbilling.login.LoginActivity
import com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.SecurePreferences

import java.io.Serializable

import kotlin.jvm.internal.Ref

import retrofit2.Response

// type 0: solar consumer details, 1: result handled by Welcome,
// 2: billing consumer details, otherwise: logout result
class FragmentResponseObserver(
    private val owner: Any,
    private val data: Serializable,
    private val type: Int,
) : Observer<Any?> {

    /**
     * Billing check: the day of month travels as data and the type is fixed at 2.
     */
    constructor(fragment: BillingFragment, currentDay: Ref.IntRef) : this(fragment, currentDay, 2)

    /** The logout messages (SettingsFragment's LogoutConfirmListener): the view model travels in an ObjectRef. */
    constructor(fragment: SettingsFragment, viewModel: BillingViewModel, type: Int) :
            this(fragment, Ref.ObjectRef<BillingViewModel>().apply { element = viewModel }, type)

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val fragment = owner as SolarBillingFragment
                val currentDay = data as Ref.IntRef
                val response = value as Response<*>?
                try {
                    // A null response makes the !! throw; like any exception in this branch it
                    // ends in the catch, which dismisses the dialog and shows the retry toast.
                    val body = response!!.body()
                    if (response.isSuccessful) {
                        // A null body passes the FAILED test, because the nullable equals returns
                        // false when the receiver is null, and then the !! on noOfDifferenceDays
                        // throws into the catch.
                        val model = body as SolarConDetailModel?
                        if (!model?.status.equals("FAILED", ignoreCase = true)) {
                            val lastBillGeneratedDate: Int = model?.noOfDifferenceDays?.toInt()!!
                            // More than two days since the last bill goes straight to billing and
                            // returns here; 3 days bills, while 0 to 2 days leads on to the
                            // reprint prompt.
                            if (lastBillGeneratedDate > 2) {
                                fragment.getBillingResp(fragment.requireContext())
                                return
                            }
                            // pendingValue is set, and the dialog dismissed, only on the reprint
                            // path.
                            fragment.pendingValue = model?.previousMeterReadingDate.toString()
                            fragment.dialog.dismiss()
                            if (lastBillGeneratedDate > 15) {
                                if (currentDay.element - model?.noOfDifferenceDays?.toInt()!! <= 0) {
                                    return
                                }
                            }
                            val msg = "Bill has been generated recently for this account on " +
                                    model?.previousMeterReadingDate +
                                    ", do you want to reprint the bill?"
                            fragment.showMessageDialog(msg)
                        } else {
                            fragment.dialog.dismiss()
                            Toast.makeText(fragment.requireContext(), "Error! Please try again!", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        fragment.dialog.dismiss()
                        Toast.makeText(fragment.requireContext(), "Error! Please try again!", Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: Exception) {
                    fragment.dialog.dismiss()
                    e.message
                    e.printStackTrace()
                    Toast.makeText(fragment.requireContext(), "Error! Please try again!", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // The logout result for Welcome is handled by the onMessageResult extension below.
            1 -> {
                Welcome.onMessageResult(owner as Welcome, data as Ref.ObjectRef<*>, value as String?)
            }

            2 -> {
                val currentDay = data as Ref.IntRef
                val fragment = owner as BillingFragment
                val response = value as Response<*>?
                try {
                    val body = response!!.body()
                    if (response.isSuccessful) {
                        val model = body as ConsumerDetailModel?
                        if (!model?.status.toString().equals("FAILED", ignoreCase = true)) {
                            val lastBillGeneratedDate: Int = model?.noOfDifferenceDays?.toInt()!!
                            // Worked example: 20 days since the last bill on day 12 gives 12 - 20
                            // = -8, so billing proceeds at once; on day 25 the result is 5 and the
                            // reprint prompt follows. A difference of 15 or less always leads to
                            // the prompt.
                            if (lastBillGeneratedDate > 15 && currentDay.element - lastBillGeneratedDate <= 0) {
                                fragment.submitBilling(fragment.requireContext())
                                return
                            }
                            fragment.monthYear = model?.monthYear.toString()
                            // Non-smart meters (flag "N") show the formatted previous reading
                            // date, others the bill issue date; a null field becomes the text
                            // "null" through toString.
                            if (model?.isSmartMeterFlag.toString() == "N") {
                                fragment.billDate =
                                    BillingFragment.formatDate(model?.previousMeterReadingDate.toString())
                            } else {
                                fragment.billDate = model?.blIssueDate.toString()
                            }
                            fragment.progressDialog.dismiss()
                            if (lastBillGeneratedDate > 15) {
                                if (currentDay.element - model?.noOfDifferenceDays?.toInt()!! <= 0) {
                                    return
                                }
                            }
                            fragment.showMessageDialog(
                                "Bill has been generated recently for this account on " + fragment.billDate +
                                        ", do you want to reprint the bill?"
                            )
                        } else {
                            fragment.progressDialog.dismiss()
                            Toast.makeText(fragment.requireContext(), "Error! Please try again!", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        fragment.progressDialog.dismiss()
                        Toast.makeText(fragment.requireContext(), "Error! Please try again!", Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: Exception) {
                    fragment.progressDialog.dismiss()
                    e.toString()
                    e.printStackTrace()
                    Toast.makeText(fragment.requireContext(), "Error! Please try again!", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            else -> {
                val fragment = owner as SettingsFragment
                val viewModel = data as Ref.ObjectRef<*>
                val message = value as String?
                ProgressDialog.hideLoading()
                // A null or empty message only hides the loading indicator and leaves the session
                // as it is.
                if (!message.isNullOrEmpty()) {
                    // The token is removed before navigation; if the fragment is detached,
                    // activity is null, so no login screen opens and nothing is finished, yet the
                    // token is still gone.
                    SecurePreferences.removeKeyShared("token")
                    val intent = Intent(fragment.activity, LoginActivity::class.java)
                    val context: Context? = fragment.activity
                    context?.startActivity(intent)
                    val activity: Activity? = fragment.activity
                    // Resetting logoutResponse to null afterwards means an observer attached later
                    // receives null, which the empty check above ignores.
                    activity?.finishAffinity()
                    (viewModel.element as BillingViewModel).logoutResponse.value = null
                }
            }
        }
    }
}

/** Welcome's logout message (type 1): a message ends the session as the logout answer does; data holds the view model. */
private fun Welcome.Companion.onMessageResult(welcome: Welcome, viewModel: Ref.ObjectRef<*>, message: String?) {
    // Unlike the SettingsFragment path, this opens no login screen: it only removes the token and
    // calls finishAffinity on Welcome, then nulls messageLiveData so a later observer sees null
    // and does nothing.
    ProgressDialog.hideLoading()
    if (!message.isNullOrEmpty()) {
        SecurePreferences.removeKeyShared("token")
        welcome.finishAffinity()
        (viewModel.element as BillingViewModel).messageLiveData.value = null
    }
}
