/*
 * Handles a picked bill date by pairing the picked day with the current clock time. The resulting
 * "date time" string goes into dateSelected and into the fragment's currentDate, is shown in
 * et_billDate, and that field's error is cleared.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing

import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class DateSelectionCallback(
    private val dateFormat: SimpleDateFormat,
    private val timeFormat: SimpleDateFormat,
    private val dateSelected: Ref.ObjectRef<String>,
    private val fragment: OfflineBillingFragmentTesting
) : Lambda<Unit>(1),
    Function1<Long, Unit> {
    override fun invoke(p1: Long) {
        val selectedDate = dateFormat.format(Date(p1))
        val selectedTime = timeFormat.format(Date())
        dateSelected.element = "$selectedDate $selectedTime"
        dateSelected.element.toString()
        fragment.et_billDate.setText("${dateSelected.element}")
        fragment.currentDate = "$selectedDate $selectedTime"

        // Split the date part of "date time" into its "-" separated fields
        val dateParts = fragment.currentDate.split(" ")[0].split("-")
        // A date part such as "x-y-z" sets firstDatePart to x and secondDatePart to y; if it has
        // fewer than three fields, both keep their previous values.
        if (dateParts.size >= 3) {
            fragment.firstDatePart = dateParts[0]
            fragment.secondDatePart = dateParts[1]
        }

        fragment.et_billDate.error = null // Clear the error
    }
}
