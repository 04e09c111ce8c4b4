/*
 * Observes error messages, and for a non-empty one re-enables the service number field, restores
 * the search icon, hides the spinner and clears the message.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import android.view.View
import com.billing.billingapp.Network.BillingVMOffline
import com.syvoria.upcl.smartbilling.R

internal class ConsumerDetail2(
    private val fragment: NetworkInformationFragment,
    private val vm: BillingVMOffline,
) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) {
        if (!errorMessage.isNullOrEmpty()) {
            // Handle error scenario
            with(fragment.binding) {
                etScNo.isEnabled = true
                etScNoL.isEndIconVisible = true
                spinKit.visibility = View.GONE

                val drawable = fragment.context?.getDrawable(R.drawable.ic_search)
                etScNoL.endIconDrawable = drawable
            }
            // Setting the value to null notifies observers again with null, which the empty check
            // above ignores.
            vm.messageLiveData.value = null
        }
    }
}
