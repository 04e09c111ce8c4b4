/*
 * Watches the view model's message LiveData and shows each non-empty message once, then sets the
 * LiveData back to null. That null comes back through onChanged and is dropped by the empty check,
 * so a message is not shown again. Any message that contains "appservices", in any case, is
 * replaced by a network connection warning.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.utility.MyDialog;

import kotlin.text.StringsKt;

/**
 * switch_condition 0 shows messages as toasts. Any other value also stops the loading spinners, shows
 * the submit button again and shows an alert dialog.
 */
public final class BillingMessageObserver implements Observer<Object> {
    public final int switch_condition;
    public final BillingFragment fragment;
    public BillingMessageObserver(BillingFragment fragment, int switch_condition) {
        this.switch_condition = switch_condition;
        this.fragment = fragment;
    }
    @Override
    public void onChanged(Object ms) {
        switch (switch_condition) {
            case 0:
                String messageStr = (String) ms;
                if (messageStr != null && messageStr.length() > 0) {
                    if (StringsKt.contains(messageStr, "appservices", true)) {
                        Toast.makeText(fragment.requireContext(), "Please check network connection...!!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(fragment.requireContext(), messageStr, Toast.LENGTH_SHORT).show();
                    }
                    // setValue must run on the main thread, which is where LiveData delivers
                    // onChanged.
                    fragment.getViewModel().messageLiveData.setValue(null);
                }
                break;
            default:
                String msg = (String) ms;
                if (msg != null && msg.length() > 0) {
                    Context context = fragment.getContext();
                    // If the fragment has no context, the end icon is removed instead of being
                    // reset to the search icon.
                    fragment.binding.nameLayout.setEndIconDrawable(context != null ? context.getDrawable(R.drawable.ic_search) : null);
                    fragment.binding.loadingSpinner.setVisibility(View.GONE);
                    // a refused bill comes here too: the form is given back to submit again
                    fragment.binding.savespinningwheel.setVisibility(View.GONE);
                    fragment.binding.btnSubmit.setVisibility(View.VISIBLE);
                    // The match ignores case, so "AppServices" and "APPSERVICES" both bring up the
                    // network warning in place of the raw text.
                    if (StringsKt.contains(msg, "appservices", true)) {
                        MyDialog.Companion companion = MyDialog.Companion;
                        Context S = fragment.requireContext();
                        String str = fragment.getString(R.string.please_check_network_connection);
                        companion.showAlertDailog(S, str);
                    } else {
                        MyDialog.Companion.showAlertDailog(fragment.requireContext(), msg);
                    }
                    // Clearing happens only after a dialog has been shown, so an empty message
                    // leaves the spinners and submit button as they were.
                    fragment.getViewModel().messageLiveData.setValue(null);
                }
                break;
        }

    }
}
