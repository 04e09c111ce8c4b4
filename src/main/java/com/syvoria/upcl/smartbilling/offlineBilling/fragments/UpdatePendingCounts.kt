/*
 * Writes the downloaded count into sectionView and the refresh count into footerView as decimal
 * text; loadPendingCounts calls it on Main after reading both counts.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.widget.TextView

internal fun OfflineDashboardFragment.updatePendingCounts(
    count: Long,
    refreshcount: Long
) {
    val bindingResult = checkNotNull(binding)
    val textView = bindingResult.sectionView as TextView
    textView.text = count.toString()
    val bindingResult1 = checkNotNull(binding)
    val textView1 = bindingResult1.footerView as TextView
    textView1.text = refreshcount.toString()
}
