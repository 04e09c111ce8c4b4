/*
 * Rebuilds the consumer suggestion list when the search-mode radio selection changes. It reads the
 * checked button of groupTwo, then, depending on whether that is the SC number, account number or
 * meter number option, turns each FilteredModel in the fragment's searchResults into an
 * identifier-hyphen-name string in offlineBillList. That list backs a new ArrayAdapter on the
 * consumer-number field, which routes picked suggestions to AccountSuggestionClickListener.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.FilteredModel;

import java.util.List;

public final class MeterGroupCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final OfflineBillingFragmentNew fragment;

    public MeterGroupCheckedListener(OfflineBillingFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        this.fragment.offlineBillList.clear();
        View findViewById = this.fragment.binding.getRoot().findViewById(i);
        this.fragment.radioButton = (RadioButton) findViewById;
        RadioGroup radioGroup2 = this.fragment.binding.groupTwo;
        java.util.Objects.requireNonNull(radioGroup2);
        // The selection is taken from groupTwo's checked button, not from the id passed in. It is
        // that button's id that drives the switch below.
        int selectedId = radioGroup2.getCheckedRadioButtonId();
        String.valueOf(selectedId);
        View findViewById2 = this.fragment.binding.getRoot().findViewById(selectedId);
        this.fragment.radioButton = (RadioButton) findViewById2;
        View selectedRadioButton = this.fragment.getRadioButton();
        if (this.fragment.binding != null) {
            Context context = this.fragment.getContext();
            if (context != null) {
                this.fragment.offlineBillList.clear();
                // Any other id adds nothing, leaving offlineBillList empty, so the adapter offers
                // no suggestions.
                switch (selectedRadioButton.getId()) {
                    case R.id.rb_ScNo:
                        // The list is rebuilt from the same searchResults each time, so switching
                        // modes only changes which identifier precedes the name.
                        for (FilteredModel consumer : (List<FilteredModel>) this.fragment.searchResults) {
                            this.fragment.offlineBillList.add(consumer.getSCNo() + '-' + consumer.getName());
                        }
                        break;
                    case R.id.rb_accNo:
                        for (FilteredModel consumer2 : (List<FilteredModel>) this.fragment.searchResults) {
                            this.fragment.offlineBillList.add(consumer2.getAccountNo() + '-' + consumer2.getName());
                        }
                        break;
                    case R.id.rb_mtrNo:
                        for (FilteredModel consumer3 : (List<FilteredModel>) this.fragment.searchResults) {
                            this.fragment.offlineBillList.add(consumer3.getMeterNo() + '-' + consumer3.getName());
                        }
                        break;
                }
                // A fresh adapter is built on every change, replacing the field's previous
                // suggestions.
                ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_expandable_list_item_1, this.fragment.offlineBillList);
                AutoCompleteTextView autoText = this.fragment.binding.getAutoTextViewConNo();
                // A threshold of 4 means suggestions appear only once at least four characters
                // have been typed.
                autoText.setThreshold(4);
                autoText.setAdapter(adapter);
                autoText.setOnItemClickListener(new AccountSuggestionClickListener(autoText, context, this.fragment));
            }
        }
    }
}
