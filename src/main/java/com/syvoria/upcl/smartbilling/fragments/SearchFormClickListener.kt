/*
 * Routes clicks on the meter search form by actionId, working on MeterDetailFragment through its
 * binding and its searchBy field. Action 0 expands or collapses the extra search options with an
 * animation, and actions 1 to 5 store a search mode in searchBy and check only the matching radio
 * button. Any other id runs the search, which reads searchBy, so searchBy must hold one of the
 * five strings that actions 1 to 5 write for a search to start. Before searching, it clears the
 * previous consumer's readings, details and capture flags.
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

class SearchFormClickListener(val fragment: MeterDetailFragment, val actionId : Int) :
    View.OnClickListener  {
    override fun onClick(view: View?) {
        when(actionId){
            0 ->{
                // Every branch dereferences binding with !!, which throws if the fragment has no
                // binding at that moment.
                val binding = fragment.binding!!
                val visibleLayout = binding.llSearchOther

                // Throws ClassCastException if showIcon is not an AppCompatImageView.
                val arrow = binding.showIcon as AppCompatImageView

                if (visibleLayout.visibility == View.VISIBLE) {
                    // beginDelayedTransition must run before the visibility change so
                    // AutoTransition can record the before and after states and animate them; the
                    // plus icon marks collapsed and the minus icon marks expanded.
                    TransitionManager.beginDelayedTransition(visibleLayout, AutoTransition())
                    visibleLayout.visibility = View.GONE
                    arrow.setImageResource(R.drawable.plus_icon)
                } else {
                    TransitionManager.beginDelayedTransition(visibleLayout, AutoTransition())
                    visibleLayout.visibility = View.VISIBLE
                    arrow.setImageResource(R.drawable.minus_icon)
                }
            }
            1 ->{
                // This string must match the "Account No" case in the search branch exactly, or
                // that search is skipped.
                fragment.searchBy = "Account No"
                val binding = fragment.binding!!
                // Each branch sets all five buttons by hand so exactly one is checked, matching
                // searchBy.
                binding.rbAccNo.isChecked = true
                binding.rbMtrNo.isChecked = false
                binding.rbScNo.isChecked = false
                binding.rbName.isChecked = false
                binding.rbMobileNo.isChecked = false
            }
            2 ->{
                fragment.searchBy = "Meter No"
                val binding = fragment.binding!!
                binding.rbMtrNo.isChecked = true
                binding.rbAccNo.isChecked = false
                binding.rbScNo.isChecked = false
                binding.rbName.isChecked = false
                binding.rbMobileNo.isChecked = false
            }
            3 ->{
                fragment.searchBy = "Sc No"
                val binding = fragment.binding!!
                binding.rbMtrNo.isChecked = false
                binding.rbAccNo.isChecked = false
                binding.rbScNo.isChecked = true
                binding.rbName.isChecked = false
                binding.rbMobileNo.isChecked = false
            }
            4 ->{
                fragment.searchBy = "Mobile No"
                val binding = fragment.binding!!
                binding.rbMtrNo.isChecked = false
                binding.rbAccNo.isChecked = false
                binding.rbScNo.isChecked = false
                binding.rbName.isChecked = false
                binding.rbMobileNo.isChecked = true
            }
            5 ->{
                // Name, like mobile and meter number, goes to searchConsumer without input
                // validation.
                fragment.searchBy = "Name"
                val binding = fragment.binding!!
                binding.rbMtrNo.isChecked = false
                binding.rbAccNo.isChecked = false
                binding.rbScNo.isChecked = false
                binding.rbName.isChecked = true
                binding.rbMobileNo.isChecked = false
            }
            else ->{
                // When offline, nothing is cleared and only the no-internet alert is shown.
                if (isOnline(fragment.requireContext())) {
            val binding = fragment.binding!!

            HideKeyboard.hideKeyboard(binding.etAccNumL, fragment.requireContext())
                // The previous result's readings, field errors and consumer details are wiped so
                // they are not left on screen beside the new search.
                binding.readingLayout.visibility = View.GONE
                binding.meterDetailsEtKwh.error = null
                binding.meterDetailsEtKw.error = null
                binding.meterDetailsEtKvah.error = null
                binding.meterDetailsEtKwh.setText("")
                binding.meterDetailsEtKw.setText("")
                binding.meterDetailsEtKvah.setText("")

                binding.tvConsumerName.text = ""
                binding.billingTvAccNo.text = ""
                binding.billingTvMeterSNum.text = ""
                binding.billingTvAddress.text = ""
                binding.billingTvScNo.text = ""
                binding.billingTvSupplytype.text = ""
                binding.billingTvSubDiv.text = ""
            // Capture flags and camera placeholder icons are reset together so the flags match
            // what the icons show.
            fragment.KWHImageCaptured = false
            fragment.KWImageCaptured = false
            fragment.KVAHImageCaptured = false
            fragment.AVGImageCaptured = false
            binding.meterDetailsIv.setImageResource(R.drawable.camera)
            binding.meterDetailsKwIv.setImageResource(R.drawable.camera)
            binding.meterDetailsKvahIv.setImageResource(R.drawable.camera)
            binding.meterDetailsAvg.setImageResource(R.drawable.camera)
            binding.readingLayout.visibility = View.GONE

            // Setting the value to null delivers null to active observers, which clears any
            // earlier message before the search.
            fragment.viewModel.messageLiveData.value = null
                // This when has no else case: a searchBy outside these five strings still runs the
                // reset above but starts no search.
                when (fragment.searchBy) {
            "Account No" ->{
                // The validator gets the search mode as its second argument; on failure the alert
                // asks for an 11 digit account number and no search runs.
                if(Validator.accNumberValidation(binding.etAccNum.text.toString(),"Account No")){
                    fragment.searchConsumer()
                }
                else{
                    MyDialog.showAlertDailog(fragment.requireContext(),"Please Enter 11 Digit Valid Account Number")
                }
            }
            "Meter No" ->
                fragment.searchConsumer()
            "Sc No" ->{
                // Service connection numbers use the same validator with "Sc No", and the failure
                // alert asks for 10 digits.
                if(Validator.accNumberValidation(binding.etAccNum.text.toString(),"Sc No")){
                    fragment.searchConsumer()
                }
                else{
                    MyDialog.showAlertDailog(fragment.requireContext(),"Please Enter 10 Digit Valid Service Connection Number")
                }
            }
            "Mobile No" ->{
                fragment.searchConsumer()
            }
            "Name" ->{
                fragment.searchConsumer()
            }
        }
                } else {
                    NoInternetAlert.showFailedAlert(fragment.requireContext())
                }
            }

        }
    }




}
