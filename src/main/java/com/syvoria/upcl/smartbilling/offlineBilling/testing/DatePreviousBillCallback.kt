/*
 * Handles a picked previous-bill date. The picker's millisecond value is formatted with dateFormat
 * and stored in the shared dateSelected reference. It is then shown in prevBillDate, and that
 * field's validation error is cleared.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing

import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class DatePreviousBillCallback(
    private val dateFormat: SimpleDateFormat,
    private val dateSelected: Ref.ObjectRef<String>,
    private val fragment: OfflineBillingFragmentTesting
) : Lambda<Unit>(1),
    Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        val selectedDate = dateFormat.format(Date(p1))
        dateSelected.element = selectedDate
        dateSelected.element.toString()
        fragment.binding.prevBillDate.setText("${dateSelected.element}")
        fragment.binding.prevBillDate.error = null // Clear the error
    }
}
