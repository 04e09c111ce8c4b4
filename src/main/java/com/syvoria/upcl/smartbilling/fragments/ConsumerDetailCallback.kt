package com.syvoria.upcl.smartbilling.fragments

import android.view.View
import android.widget.Toast
import com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import retrofit2.Response

//Use to instantiate callback with the response
class ConsumerDetailCallback(private val fragment: MeterDetailFragment) : (Response<ConsumerDetailModel>?) -> Unit {
    override operator fun invoke(response: Response<ConsumerDetailModel>?) {
        // A successful response whose status is neither FAIL nor FAILED fills the views and
        // returns. Every other case falls through to the toast path below.
        if (response != null && response.isSuccessful) {
            // Make the fields visible on valid response.
            try {
                val responseBodyConsumerDetailsModel = response.body()
                // This comparison ignores case, like the fallback check. A null
                // body also passes it. A null serviceNumber or accounno becomes the text "null"
                // through toString().
                if (!responseBodyConsumerDetailsModel?.status.toString().equals("FAIL", ignoreCase = true) &&
                    !responseBodyConsumerDetailsModel?.status.toString().equals("FAILED", ignoreCase = true)) {
                    //make the required field VISIBLE
                    fragment.binding!!.readingLayout.visibility =
                        View.VISIBLE
                    // Make consumer number available to all functions.
                    fragment.placeholderText = responseBodyConsumerDetailsModel?.serviceNumber
                        .toString()
                    //save the account number used for the image watermark
                    fragment.consumerAccountNo = responseBodyConsumerDetailsModel?.accounno
                        .toString()
                    //saving details to view
                    fragment.binding!!.tvConsumerName.text =
                        responseBodyConsumerDetailsModel?.consumerName
                    fragment.binding!!.billingTvAddress.text = responseBodyConsumerDetailsModel?.address
                    fragment.binding!!.billingTvMeterSNum.text = responseBodyConsumerDetailsModel?.meterNo
                    fragment.binding!!.billingTvSupplytype.text =
                        responseBodyConsumerDetailsModel?.supplyType
                    fragment.binding!!.billingTvScNo.text =
                        responseBodyConsumerDetailsModel?.serviceNumber
                    fragment.binding!!.billingTvSubDiv.text =
                        responseBodyConsumerDetailsModel?.subDivision
                    fragment.binding!!.billingTvAccNo.text =
                        responseBodyConsumerDetailsModel?.accounno
                    //dismiss the loader
                    ProgressDialog.hideLoading()
                    return
                }
            } catch (e: Exception) {
                // dismiss the loader
                ProgressDialog.hideLoading()
                // Any exception while filling the views hides the loader and returns without
                // showing a toast.
                e.toString()
                //early return
                return
            }
        }
        //unsuccessful request
        try {
            // This is reached for a failed HTTP response, a null response, or a FAIL/FAILED
            // status. Both branches hide the loader and toast statusmsg; when the body is missing
            // the second falls back to the HTTP status message.
            if ((response?.body()?.status.toString()
                    .equals("FAIL", ignoreCase = true)) ||
                (response?.body()?.status.toString().equals("FAILED", ignoreCase = true))) {
                //dismiss the loader
                ProgressDialog.hideLoading()
                //show toast accordingly
                Toast.makeText(
                    fragment.requireContext(),
                    response?.body()?.statusmsg.toString(),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                //unsuccessful request
                //dismiss loader
                ProgressDialog.hideLoading()

                //show toast
                Toast.makeText(
                    fragment.requireContext(),
                    response?.body()?.statusmsg?.toString()
                        ?: response?.message().orEmpty().ifEmpty { "Request failed (${response?.code()})" },
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            // dismiss loader
            ProgressDialog.hideLoading()
            e.toString()
        }
    }
}
