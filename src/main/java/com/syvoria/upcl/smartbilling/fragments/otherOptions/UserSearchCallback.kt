/*
 * Handles the consumer search response for UpdateMobileNumberFragment. A successful lookup fills
 * the consumer detail views and stores the service and account numbers on the fragment. It then
 * decides whether the mobile and email fields may be edited. Any other outcome shows a toast, and
 * the loading dialog is hidden on every path, including exceptions.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import android.widget.Toast
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import retrofit2.Response

internal class UserSearchCallback(
    private val fragment: UpdateMobileNumberFragment
) : (Response<ConsumerDetailModel>?) -> Unit {
    override fun invoke(response: Response<ConsumerDetailModel>?) {
        var consumerDetailModel: ConsumerDetailModel? = null

        if (response?.isSuccessful == true) {
            consumerDetailModel = response.body()
        }

        try {
            // A null status becomes the text "null" through toString, so a missing status counts
            // as success here. Only FAIL or FAILED, in any case, rejects the result.
            if (response?.isSuccessful == true && !consumerDetailModel?.status.toString().equals("FAIL", ignoreCase = true) && !consumerDetailModel?.status.toString().equals("FAILED", ignoreCase = true)) {
                fragment.scNo=consumerDetailModel?.serviceNumber.toString()
                fragment.accountNo=consumerDetailModel?.accounno.toString()

                fragment.binding.tvConsumerName.setText(consumerDetailModel?.consumerName)
                fragment.binding.billingTvAddress.setText(consumerDetailModel?.address)
                fragment.binding.billingTvMeterSNum.setText(consumerDetailModel?.meterNo)
                fragment.binding.billingTvSupplytype.setText(consumerDetailModel?.supplyType)
                fragment.binding.billingTvScNo.setText(consumerDetailModel?.serviceNumber)
                fragment.binding.billingTvSubDiv.setText(consumerDetailModel?.subDivision)
                fragment.binding.billingTvAccNo.setText(consumerDetailModel?.accounno)

                val mobileNo = consumerDetailModel?.mobileNumber.toString()
                // A null mobileNumber also becomes "null" through toString, so it is checked
                // together with empty. In either case there is no number on record, so the fields
                // are cleared and enabled for entry.
                if (mobileNo.equals("null", ignoreCase = true) || mobileNo.isEmpty()) {
                    fragment.binding.etMobileNo.setText("")
                    fragment.binding.etEmail.setText(consumerDetailModel?.email ?: "")
                    fragment.binding.tvInfo.text = ""
                    fragment.binding.etMobileNo.isEnabled=true
                    fragment.binding.etEmail.isEnabled=true
                    fragment.binding.btnSubmitDetailsMtrDetails.isEnabled=true
                } else {
                    // When a number is already on record, both fields and the submit button are
                    // locked and the already-exists notice is shown.
                    fragment.binding.btnSubmitDetailsMtrDetails.isEnabled=false
                    fragment.binding.etMobileNo.setText(mobileNo)
                    fragment.binding.etEmail.setText(consumerDetailModel?.email ?: "")
                    fragment.binding.tvInfo.text =
                        fragment.getString(R.string.mob_already_exist)
                    fragment.binding.etMobileNo.isEnabled = false
                    fragment.binding.etEmail.isEnabled = false
                }
                ProgressDialog.hideLoading()
            } else {
                ProgressDialog.hideLoading()
                // When the body or its message is null, the HTTP reason phrase is shown instead,
                // or empty text if the response itself is null.
                Toast.makeText(fragment.requireContext(), response?.body()?.statusmsg?.toString() ?: response?.message().orEmpty(),Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            ProgressDialog.hideLoading()
            e.toString()
        }
    }
}
