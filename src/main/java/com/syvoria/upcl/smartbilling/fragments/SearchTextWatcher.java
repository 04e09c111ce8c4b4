package com.syvoria.upcl.smartbilling.fragments;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.syvoria.upcl.smartbilling.R;

/**
 * Watches a consumer search field. Once text is typed, the layout's error is cleared and its search
 * end icon restored; clearing the field leaves both as they were.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final Context context;

    public SearchTextWatcher(TextInputLayout layout, Context context) {
        this.layout = layout;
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
        if (editable.length() > 0) {
            layout.setError(null);
            layout.setEndIconDrawable(context.getDrawable(R.drawable.ic_search));
        }
    }
}
