/*
 * Handles a tap on an account suggestion in the offline billing search. It trims the field's text
 * to the part before the first "-", hides the soft keyboard and asks the fragment to search for
 * that value.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.syvoria.upcl.smartbilling.utility.HideKeyboard;

public final class AccountSuggestionClickListener implements AdapterView.OnItemClickListener {
    public final AutoCompleteTextView accountField;
    public final Context context;
    public final OfflineBillingFragmentNew fragment;

    public AccountSuggestionClickListener(AutoCompleteTextView accountField, Context context, OfflineBillingFragmentNew fragment) {
        this.accountField = accountField;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The value comes from the field's current text, not from position or id. For example,
        // "1234567-ABC" becomes "1234567". Text with no "-" is kept whole, because the third
        // argument makes the full text the fallback.
        AutoCompleteTextView accountField = this.accountField;
        Context context = this.context;
        OfflineBillingFragmentNew fragment = this.fragment;
        // The text is cut before its first "-", and that one result is both written back to the
        // field and searched, so the two always match.
        String selected = kotlin.text.StringsKt.substringBefore(accountField.getText().toString(), "-", accountField.getText().toString());
        accountField.setText(selected);
        HideKeyboard.INSTANCE.hideKeyboard(accountField, context);
        fragment.searchByType(selected);
    }
}
