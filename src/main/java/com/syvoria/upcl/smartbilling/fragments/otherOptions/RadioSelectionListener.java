/*
 * Copies the label of whichever radio button is checked in NetworkInformationFragment's form into
 * that fragment's projectAreaFlag.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ui.billprint.FragmentNetworkInformationBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final NetworkInformationFragment fragment;

    public RadioSelectionListener(NetworkInformationFragment networkInformationFragment) {
        this.fragment = networkInformationFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int unused = NetworkInformationFragment.LIFECYCLE_DESTROYED;
        NetworkInformationFragment networkInformationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(networkInformationFragment, "this$0");
        FragmentNetworkInformationBinding formBinding = networkInformationFragment.binding;
        Intrinsics.checkNotNull(formBinding);
        // The checked id is looked up from the binding root. A cleared group reports id -1, for
        // which findViewById returns null, and the check below throws.
        View checkedView = formBinding.root.findViewById(i);
        Intrinsics.checkNotNullExpressionValue(checkedView, "binding.root.findViewById(checkedId)");
        // The flag holds the button's displayed text, so changing a label changes the stored
        // value.
        networkInformationFragment.projectAreaFlag = ((RadioButton) checkedView).getText().toString();
    }
}
