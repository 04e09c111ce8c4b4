/*
 * Shows a consumer search error as an alert, then clears messageLiveData. Null or empty messages
 * do nothing, leaving the loading dialog up.
 */
package com.syvoria.upcl.smartbilling.fragments

import com.syvoria.upcl.smartbilling.utility.Alerts
import com.syvoria.upcl.smartbilling.utility.ProgressDialog

internal class UserSearchError(private val fragment: AbnormalActivitiesFragment) : (String?) -> Unit {

    override operator fun invoke(message: String?) {
        if (message != null){
            if (message.length != 0) {
                ProgressDialog.hideLoading()
                // That parse error means an object arrived where a list was expected; it gets a
                // fixed no-data text.
                if (message.contains("Expected BEGIN_ARRAY but was BEGIN_OBJECT")){
                    Alerts.showAlertMessage(
                        "NO DATA AVAILABLE FOR GIVEN INPUT DATA." as String,
                        fragment.requireContext()
                    )
                }else{
                    Alerts.showAlertMessage(message, fragment.requireContext())
                }
                fragment.viewModel.messageLiveData.value = null
            }
        }
    }

}
