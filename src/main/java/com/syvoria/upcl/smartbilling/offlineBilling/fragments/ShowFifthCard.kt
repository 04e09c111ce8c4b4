/*
 * Makes the fifth card visible; checkNotNull throws IllegalStateException when binding is null.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.view.View

internal fun OfflineDashboardFragment.showFifthCard() {
    val bindingResult = checkNotNull(binding)
    bindingResult.fifthCard.visibility = View.VISIBLE
}
