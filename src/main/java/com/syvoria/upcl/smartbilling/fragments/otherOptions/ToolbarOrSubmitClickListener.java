/*
 * Serves two clicks of NetworkInformationFragment from one class and picks the behavior by the
 * action value fixed at construction. The submit path follows the same steps as
 * ScNoEditorActionListener: it validates the service number, checks connectivity, and locks the
 * field and shows the spinner before calling getConsumerDetail.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvoria.upcl.smartbilling.utility.HideKeyboard;
import com.syvoria.upcl.smartbilling.utility.IsOnlineKt;
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert;
import com.syvoria.upcl.smartbilling.utility.ValidationUtil;

import app.ui.billprint.FragmentNetworkInformationBinding;
import kotlin.jvm.internal.Intrinsics;

/* Action 0 navigates back; any other action validates the service number and starts the lookup. */
public final class ToolbarOrSubmitClickListener implements View.OnClickListener {
    /**
     * 0 means back navigation; every other value, not only 1, means submit.
     */
    public final int action;
    /**
     * Fragment whose binding is read on submit, so the click must come after its view exists.
     */
    public final NetworkInformationFragment fragment;

    public ToolbarOrSubmitClickListener(NetworkInformationFragment networkInformationFragment, int i) {
        this.action = i;
        this.fragment = networkInformationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        NetworkInformationFragment networkInformationFragment = this.fragment;
        switch (action) {
            case 0: {
                int unused = NetworkInformationFragment.LIFECYCLE_DESTROYED;
                Intrinsics.checkNotNullParameter(networkInformationFragment, "this$0");
                // Back is forwarded to the activity's back handling.
                networkInformationFragment.requireActivity().onBackPressed();
                return;
            }
            default: {
                int unused = NetworkInformationFragment.LIFECYCLE_DESTROYED;
                Intrinsics.checkNotNullParameter(networkInformationFragment, "this$0");
                ValidationUtil validationUtil = ValidationUtil.INSTANCE;
                FragmentNetworkInformationBinding formBinding = networkInformationFragment.binding;
                Intrinsics.checkNotNull(formBinding);
                TextInputEditText etScNo = formBinding.etScNo;
                Intrinsics.checkNotNullExpressionValue(etScNo, "binding.etScNo");
                // Submit does nothing unless ValidationUtil.nullCheck returns false for the
                // service number field.
                if (!validationUtil.nullCheck(etScNo, "Can't be empty")) {
                    if (IsOnlineKt.isOnline(networkInformationFragment.requireContext())) {
                        HideKeyboard hideKeyboard = HideKeyboard.INSTANCE;
                        FragmentNetworkInformationBinding formBinding2 = networkInformationFragment.binding;
                        Intrinsics.checkNotNull(formBinding2);
                        TextInputLayout etScNoL = formBinding2.etScNoL;
                        Intrinsics.checkNotNullExpressionValue(etScNoL, "binding.etScNoL");
                        // The keyboard is hidden using the layout etScNoL, whereas the editor
                        // action path passes the edit text.
                        hideKeyboard.hideKeyboard(etScNoL, networkInformationFragment.requireContext());
                        FragmentNetworkInformationBinding formBinding3 = networkInformationFragment.binding;
                        Intrinsics.checkNotNull(formBinding3);
                        // Disabling the field and hiding its end icon leaves the input locked;
                        // this listener does not unlock it.
                        formBinding3.etScNo.setEnabled(false);
                        FragmentNetworkInformationBinding formBinding4 = networkInformationFragment.binding;
                        Intrinsics.checkNotNull(formBinding4);
                        formBinding4.etScNoL.setEndIconVisible(false);
                        FragmentNetworkInformationBinding formBinding5 = networkInformationFragment.binding;
                        Intrinsics.checkNotNull(formBinding5);
                        // 0 is View.VISIBLE, so the spinner shows before the lookup begins.
                        formBinding5.spinKit.setVisibility(0);
                        networkInformationFragment.getConsumerDetail();
                    } else {
                        // When offline, the user gets NoInternetAlert's failure alert instead of
                        // the Snackbar that the editor action path shows.
                        NoInternetAlert.INSTANCE.showFailedAlert(networkInformationFragment.requireContext());
                    }
                }
                return;
            }
        }
    }
}
