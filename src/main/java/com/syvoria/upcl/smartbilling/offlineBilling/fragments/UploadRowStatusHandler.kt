/*
 * Handles a row's status button. When online, it shows a loading dialog, sends a consumer-detail
 * request for the row's account, and observes the returned result on the fragment's view lifecycle
 * with ConsumerDetailObserver. When offline, it only shows the no-internet alert.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.utility.isOnline

internal class UploadRowStatusHandler(
    private val fragment: UploadStatusFragment
) : (UploadConDetailEntity) -> Unit {

    override fun invoke(entity: UploadConDetailEntity) {

        if (isOnline(fragment.requireContext())) {

            ProgressDialog.displayLoading(
                fragment.requireContext(),
                false,
                "Loading....."
            )

            // create request body
            val pendingHashMap = HashMap<String, String>()

            // Only the account number and the office ID come from the row. The service key, reader
            // code, IMEI, login and coordinates are taken from the fragment.
            pendingHashMap["accountNumber"] = entity.accountNo
            pendingHashMap["appServiceKey"] = fragment.keyValue
            pendingHashMap["meterReaderCode"] = fragment.userCode
            pendingHashMap["userimei"] = fragment.imeiNumber
            // These four keys are always present in the request, sent as empty strings rather than
            // left out.
            pendingHashMap["scNo"] = ""
            pendingHashMap["mtrNo"] = ""
            pendingHashMap["userName"] = ""
            pendingHashMap["mobileNo"] = ""
            pendingHashMap["appUserName"] = fragment.loginId
            pendingHashMap["appReleaseId"] = Constants.releaseId
            // Latitude and longitude are sent as their toString() text. They are the fragment's
            // values, not the coordinates stored on the row.
            pendingHashMap["latitude"] = fragment.latitude.toString()
            pendingHashMap["longitude"] = fragment.longitude.toString()
            // The office ID is sent exactly as stored, without the "100-" fallback that
            // UploadRowUploadTask applies when it is empty.
            pendingHashMap["readerOfficeId"] = entity.officeID

            // api call
            val consumerDetail =
                fragment.billingViewModel.getConsumerDetail(pendingHashMap)

            // observe response
            consumerDetail.observe(
                fragment.viewLifecycleOwner,
                ConsumerDetailObserver(
                    consumerDetail,
                    fragment,
                    1
                )
            )

        } else {

            NoInternetAlert.showFailedAlert(
                fragment.requireContext()
            )
        }
    }
}
