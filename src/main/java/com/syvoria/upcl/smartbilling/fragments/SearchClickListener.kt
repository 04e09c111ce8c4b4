/*
 * Handles clicks on the abnormal-activities search screen and picks its behaviour from an integer
 * action code fixed when the listener is built. Code 0 shows or hides the extra search options
 * with an animated transition, codes 1 to 5 pick the search mode, and every other code runs a
 * search. The mode is shared through fragment.searchBy: the mode branches write a label and the
 * search branches read it back, so a search uses whichever mode was clicked last. Before
 * searching, a search code checks connectivity, hides the keyboard, clears the fragment's fields
 * and validates the number where the mode needs it, then calls searchConsumer.
 */
package com.syvoria.upcl.smartbilling.fragments

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.utility.HideKeyboard
import com.syvoria.upcl.smartbilling.utility.MyDialog
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert
import com.syvoria.upcl.smartbilling.utility.Validator
import com.syvoria.upcl.smartbilling.utility.IsOnlineKt.isOnline

/**
 * The clicked view passed to onClick is never read, so the result depends only on action and the
 * fragment's current state.
 */
class SearchClickListener(
    private val fragment: AbnormalActivitiesFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {


        // The labels written by codes 1 to 5 are matched by exact string in both search branches
        // below, so a label changed here must change there too.
        when (action) {
            0 -> {
                val searchOthers = fragment.binding!!.llSearchOther
                val searchToggle = fragment.binding!!.showIcon as AppCompatImageView

                // Visibility flips on each click: VISIBLE becomes GONE with the plus icon, while
                // GONE or INVISIBLE becomes VISIBLE with the minus icon.
                if (searchOthers.visibility == View.VISIBLE) {
                    // beginDelayedTransition must run before the visibility change so
                    // AutoTransition can capture the layout before and after and animate between
                    // them.
                    TransitionManager.beginDelayedTransition(searchOthers, AutoTransition()) // transition
                    searchOthers.visibility = View.GONE
                    searchToggle.setImageResource(R.drawable.plus_icon)
                } else {
                    TransitionManager.beginDelayedTransition(searchOthers, AutoTransition()) // transition
                    searchOthers.visibility = View.VISIBLE
                    searchToggle.setImageResource(R.drawable.minus_icon)
                }

            }
            1 -> {
                // Each mode branch checks exactly one of the five radio buttons and unchecks the
                // other four, so exactly one stays selected after any mode click.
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
                // Code 6 skips the empty-field check used by the default branch, and it also
                // resets messageLiveData to null so an earlier message is cleared before the new
                // search.
                if (isOnline(fragment.requireContext())) {
                    // The keyboard is hidden and the fields are cleared before validation, so both
                    // happen even when validation then shows an alert instead of searching.
                    HideKeyboard.hideKeyboard(fragment.binding!!.etAccNumL, fragment.requireContext())
                    fragment.clearFields()
                    fragment.viewModel.messageLiveData.value = null
                    // Only Account No and Sc No go through accNumberValidation, which is given the
                    // mode label; the other three modes search straight away, and a searchBy value
                    // that matches none of the five labels does nothing.
                    when (fragment.searchBy) {
                        "Account No" -> {
                            if (Validator.accNumberValidation(
                                    fragment.binding!!.etAccNum.text.toString(),
                                    "Account No"
                                )
                            )
                                fragment.searchConsumer()
                            else
                                MyDialog.showAlertDailog(fragment.requireContext(),"Please Enter 11 Digit Valid Account Number")
                        }
                        "Sc No" -> {
                            if (Validator.accNumberValidation(
                                    fragment.binding!!.etAccNum.text.toString(),
                                    "Sc No"
                                )
                            )
                                fragment.searchConsumer()
                            else
                                MyDialog.showAlertDailog(fragment.requireContext(),"Please Enter 10 Digit Valid Service Connection Number")

                        }
                        "Meter No" ->{
                        fragment.searchConsumer()
                    }

                        "Name" ->{
                        fragment.searchConsumer()
                    }


                        "Mobile No" ->{
                        fragment.searchConsumer()
                    }


                    }

                }else{
                    // When offline, nothing is cleared or searched and only the failure alert is
                    // shown.
                    NoInternetAlert.showFailedAlert(fragment.requireContext())
                }

            }
            else ->{
                // Any action code outside 0 to 6, for example 7, lands here and searches only when
                // nullCheck returns false for etAccNum; this branch leaves messageLiveData
                // untouched.
                if (!Validator.nullCheck(fragment.binding!!.etAccNum, "Can't be empty")) {
                    if (isOnline(fragment.requireContext())) {
                        HideKeyboard.hideKeyboard(fragment.binding!!.etAccNumL, fragment.requireContext())
                        fragment.clearFields()
                        // This uses the same dispatch as code 6, so an unmatched searchBy value
                        // again falls through every case with no search.
                        when (fragment.searchBy) {
                            "Account No" -> {
                                if (Validator.accNumberValidation(
                                        fragment.binding!!.etAccNum.text.toString(),
                                        "Account No"
                                    )
                                )
                                    fragment.searchConsumer()
                                else
                                    MyDialog.showAlertDailog(
                                        fragment.requireContext(),
                                        "Please Enter 11 Digit Valid Account Number"
                                    )
                            }

                            "Sc No" -> {
                                if (Validator.accNumberValidation(
                                        fragment.binding!!.etAccNum.text.toString(),
                                        "Sc No"
                                    )
                                )
                                    fragment.searchConsumer()
                                else
                                    MyDialog.showAlertDailog(
                                        fragment.requireContext(),
                                        "Please Enter 10 Digit Valid Service Connection Number"
                                    )

                            }

                            "Meter No" -> {
                                fragment.searchConsumer()
                            }

                            "Name" -> {
                                fragment.searchConsumer()
                            }


                            "Mobile No" -> {
                                fragment.searchConsumer()
                            }
                        }

                    } else {
                        // As with code 6, being offline only shows the alert.
                        NoInternetAlert.showFailedAlert(fragment.requireContext())
                    }
                }
            }
            }
    }
}
