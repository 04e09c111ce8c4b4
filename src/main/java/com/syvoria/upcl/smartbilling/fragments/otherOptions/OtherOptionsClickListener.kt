/*
 * Handles clicks on the update-mobile-number screen, with the constructor's option number choosing
 * the action: 0 expands or collapses the search panel, 1 to 5 pick a search type, 6 runs a search,
 * and any other value validates the mobile and email fields before asking for confirmation. The
 * listener keeps no state of its own. It writes the chosen search type into the fragment's
 * searchBy, which the search branch later reads; if searchBy holds none of the five labels, a
 * search does nothing. Every branch reaches views through the fragment's binding with !!, so
 * clicks must only arrive while that binding is set.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.HideKeyboard
import com.syvoria.upcl.smartbilling.utility.MyDialog
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert
import com.syvoria.upcl.smartbilling.utility.ValidationUtil
import com.syvoria.upcl.smartbilling.utility.Validator
import com.syvoria.upcl.smartbilling.utility.IsOnlineKt.isOnline

/**
 * The clicked view v is never read, so behaviour depends only on the option given at construction.
 */
class OtherOptionsClickListener(val fragment: UpdateMobileNumberFragment, val option: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(option){
            0->{
                val llSearchOther = fragment.binding!!.llSearchOther
                val search = fragment.binding!!.showIcon as AppCompatImageView
                if(llSearchOther?.visibility == View.VISIBLE) {
                    // beginDelayedTransition must run before the visibility change so
                    // AutoTransition animates it instead of jumping, and the icon then swaps to
                    // plus to offer expanding again.
                    TransitionManager.beginDelayedTransition(llSearchOther, AutoTransition())
                    llSearchOther.visibility = View.GONE
                    search.setImageResource(R.drawable.plus_icon)
                }else {
                    TransitionManager.beginDelayedTransition(llSearchOther, AutoTransition())
                    llSearchOther.visibility = View.VISIBLE
                    search.setImageResource(R.drawable.minus_icon)
                }
            }
            1 -> {
                // Each selection branch checks one button and unchecks the other four itself, so
                // exactly one stays checked; the searchBy label must match the search branch's
                // strings character for character.
                fragment.searchBy = "Account No"
                fragment.binding!!.rbAccNo.isChecked = true
                fragment.binding!!.rbMtrNo.isChecked = false
                fragment.binding!!.rbScNo.isChecked = false
                fragment.binding!!.rbName.isChecked = false
                fragment.binding!!.rbMobileNo.isChecked = false
            }
            2 -> {
                fragment.searchBy = "Meter No"
                fragment.binding!!.rbMtrNo.isChecked = true
                fragment.binding!!.rbAccNo.isChecked = false
                fragment.binding!!.rbScNo.isChecked = false
                fragment.binding!!.rbName.isChecked = false
                fragment.binding!!.rbMobileNo.isChecked = false
            }
            3 -> {
                fragment.searchBy = "Sc No"
                fragment.binding!!.rbMtrNo.isChecked = false
                fragment.binding!!.rbAccNo.isChecked = false
                fragment.binding!!.rbScNo.isChecked = true
                fragment.binding!!.rbName.isChecked = false
                fragment.binding!!.rbMobileNo.isChecked = false
            }
            4 -> {
                fragment.searchBy = "Mobile No"
                fragment.binding!!.rbMtrNo.isChecked = false
                fragment.binding!!.rbAccNo.isChecked = false
                fragment.binding!!.rbScNo.isChecked = false
                fragment.binding!!.rbName.isChecked = false
                fragment.binding!!.rbMobileNo.isChecked = true
            }
            5 -> {
                fragment.searchBy = "Name"
                fragment.binding!!.rbMtrNo.isChecked = false
                fragment.binding!!.rbAccNo.isChecked = false
                fragment.binding!!.rbScNo.isChecked = false
                fragment.binding!!.rbName.isChecked = true
                fragment.binding!!.rbMobileNo.isChecked = false
            }
            6 -> {
                if (isOnline(fragment.requireContext())) {
                    HideKeyboard.hideKeyboard(fragment.binding!!.etAccNumL, fragment.requireContext())

                    // Clearing the previous consumer's details first means a rejected or failed
                    // search leaves no stale data on screen.
                    fragment.binding!!.tvConsumerName.setText("")
                    fragment.binding!!.billingTvAddress.setText("")
                    fragment.binding!!.billingTvMeterSNum.setText("")
                    fragment.binding!!.billingTvSupplytype.setText("")
                    fragment.binding!!.billingTvSubDiv.setText("")
                    fragment.binding!!.billingTvScNo.setText("")
                    fragment.binding!!.billingTvAccNo.setText("")
                    fragment.binding!!.etMobileNo.setText("")
                    fragment.binding!!.etEmail.setText("")
                    fragment.binding!!.tvInfo.setText("")

                    // Setting the value to null notifies observers with no message, so an earlier
                    // result is not shown as this search's.
                    fragment.viewModel.messageLiveData.value = null
                    // Mobile No, Meter No and Name search with no local check, while Account No
                    // and Sc No first validate etAccNum against the type label and, on failure,
                    // show an alert with the expected digit count instead of searching.
                    when (fragment.searchBy) {
                        "Mobile No" -> {
                            fragment.searchUser()
                        }

                        "Meter No" -> {
                            fragment.searchUser()
                        }

                        "Account No" -> {
                            if (Validator.accNumberValidation(
                                    fragment.binding!!.etAccNum.text.toString(),
                                    "Account No"
                                )
                            ) {
                                fragment.searchUser()
                            } else {
                                MyDialog.showAlertDailog(
                                    fragment.requireContext(),
                                    "Please Enter 11 Digit Valid Account Number"
                                )
                            }
                        }


                        "Sc No" -> {
                            if (Validator.accNumberValidation(
                                    fragment.binding!!.etAccNum.text.toString(),
                                    "Sc No"
                                )
                            ) {
                                fragment.searchUser()
                            } else {
                                MyDialog.showAlertDailog(
                                    fragment.requireContext(),
                                    "Please Enter 10 Digit Valid Service Connection Number"
                                )
                            }
                        }
                        "Name" -> {
                            fragment.searchUser()
                        }

                        else -> {}
                    }
                } else {
                    // When offline, nothing is cleared and no search starts; only the alert
                    // appears.
                    NoInternetAlert.showFailedAlert(fragment.requireContext())
                }

            }
            else -> {
                // Continues only when nullCheck returns false for both fields; because &&
                // short-circuits, the mobile field is not checked when the account field already
                // returns true.
                if (!ValidationUtil.nullCheck(
                        fragment.binding!!.etAccNum,
                        "Can't be empty"
                    ) && !ValidationUtil.nullCheck(
                        fragment.binding!!.etMobileNo,
                        "Can't be empty"
                    )
                ) {
                    // This counts characters only, so 9 characters are rejected and 10 or more
                    // pass.
                    if (fragment.binding!!.etMobileNo.text.toString().length < 10) {
                        Alerts.showAlertMessage(
                            "Mobile Number length should not be less than 10 digit",
                            fragment.requireContext()
                        )
                    } else if (!fragment.binding!!.etEmail.text.isNullOrEmpty()) {
                        // Email is optional; it is validated only when entered
                        val email = fragment.binding!!.etEmail.text.toString()
                        val emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}"
                        val isEmailValid = email.matches(emailPattern.toRegex())
                        if (isEmailValid) {
                            fragment.showConfirmDialog(fragment.requireContext())
                        } else {
                            Alerts.showAlertMessage("Invalid Email Id", fragment.requireContext())
                        }
                    } else {
                        // With no email entered, a mobile number of sufficient length goes
                        // straight to confirmation.
                        fragment.showConfirmDialog(fragment.requireContext())
                    }
                }
            }

        }
    }
}
