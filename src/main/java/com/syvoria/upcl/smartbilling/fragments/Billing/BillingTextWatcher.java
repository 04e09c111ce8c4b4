/*
 * Clears the search field's error and puts back the search icon as soon as the field holds any
 * text; the other two callbacks do nothing.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing;

import android.text.Editable;
import android.text.TextWatcher;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.Welcome;

public final class BillingTextWatcher implements TextWatcher {
    public final BillingFragment fragment;
    public final Welcome context;

    public BillingTextWatcher(BillingFragment fragment, Welcome context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty field, such as after deleting everything, leaves the error and icon as they
        // are. A null context removes the end icon instead.
        if (editable.length() > 0) {
            fragment.binding.nameLayout.setError(null);
            fragment.binding.nameLayout.setEndIconDrawable(context != null ? context.getDrawable(R.drawable.ic_search) : null);
        }
    }
}
