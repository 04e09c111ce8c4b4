/*
 * Reacts to the keyboard action on NetworkInformationFragment's service number field. After a
 * non-empty check and an online check, it locks the field, hides its end icon, shows the spinner
 * and asks the fragment for the consumer details; when offline it shows a Snackbar instead.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.syvoria.upcl.smartbilling.utility.HideKeyboard;
import com.syvoria.upcl.smartbilling.utility.IsOnlineKt;
import com.syvoria.upcl.smartbilling.utility.ValidationUtil;

import app.ui.billprint.FragmentNetworkInformationBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.snackbar.Snackbar;

/* Starts the service number lookup when the search action (3) is pressed on the keyboard. */
public final class ScNoEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Fragment whose binding must be set when the action fires; each read goes through
     * checkNotNull.
     */
    public final NetworkInformationFragment fragment;

    public ScNoEditorActionListener(NetworkInformationFragment networkInformationFragment) {
        this.fragment = networkInformationFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int unused = NetworkInformationFragment.LIFECYCLE_DESTROYED;
        NetworkInformationFragment networkInformationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(networkInformationFragment, "this$0");
        // Other actions, such as done or next, return false so the editor applies its default
        // handling.
        if (i != 3) {
            return false;
        }
        ValidationUtil validationUtil = ValidationUtil.INSTANCE;
        FragmentNetworkInformationBinding formBinding = networkInformationFragment.binding;
        Intrinsics.checkNotNull(formBinding);
        TextInputEditText etScNo = formBinding.etScNo;
        Intrinsics.checkNotNullExpressionValue(etScNo, "binding.etScNo");
        // The lookup runs only when ValidationUtil.nullCheck returns false for the field.
        if (!validationUtil.nullCheck(etScNo, "Can't be empty")) {
            if (IsOnlineKt.isOnline(networkInformationFragment.requireContext())) {
                HideKeyboard hideKeyboard = HideKeyboard.INSTANCE;
                FragmentNetworkInformationBinding formBinding2 = networkInformationFragment.binding;
                Intrinsics.checkNotNull(formBinding2);
                TextInputEditText etScNo2 = formBinding2.etScNo;
                Intrinsics.checkNotNullExpressionValue(etScNo2, "binding.etScNo");
                // The keyboard is hidden against the edit text itself, while the submit button
                // path passes its layout instead.
                hideKeyboard.hideKeyboard(etScNo2, networkInformationFragment.requireContext());
                FragmentNetworkInformationBinding formBinding3 = networkInformationFragment.binding;
                Intrinsics.checkNotNull(formBinding3);
                // The field and its end icon stay disabled after this; nothing in this listener
                // turns them back on.
                formBinding3.etScNo.setEnabled(false);
                FragmentNetworkInformationBinding formBinding4 = networkInformationFragment.binding;
                Intrinsics.checkNotNull(formBinding4);
                formBinding4.etScNoL.setEndIconVisible(false);
                FragmentNetworkInformationBinding formBinding5 = networkInformationFragment.binding;
                Intrinsics.checkNotNull(formBinding5);
                // 0 is View.VISIBLE, so the spinner shows before getConsumerDetail is called.
                formBinding5.spinKit.setVisibility(0);
                networkInformationFragment.getConsumerDetail();
            } else {
                FragmentNetworkInformationBinding formBinding2 = networkInformationFragment.binding;
                Intrinsics.checkNotNull(formBinding2);
                // Duration 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(formBinding2.etScNo, "No Internet Connection", 0).show();
            }
        }
        // False is returned even when the lookup started, so the event is reported as not
        // consumed.
        return false;
    }
}
