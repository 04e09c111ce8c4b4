/*
 * Pairs a position index with an ItemClickCallback behind an interface from the Material
 * date-picker package; the class declares no methods and only stores both values.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing;

import com.google.android.material.datepicker.q_2;

import callbacks.ItemClickCallback;

public final class DatePickerSelection implements q_2 {
    public final int index;
    public final ItemClickCallback callback;

    public DatePickerSelection(int i, ItemClickCallback itemClickCallback) {
        this.index = i;
        this.callback = itemClickCallback;
    }
}
