package com.syvoria.upcl.smartbilling.utility;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Utility to extract the selected option text from a RadioGroup.
 */
public final class RadioGroupUtils {

    public static final RadioGroupUtils INSTANCE = new RadioGroupUtils();

    private RadioGroupUtils() {}

    /**
     * Returns the text of the currently checked RadioButton in the given RadioGroup.
     * @param radioGroup RadioGroup to inspect.
     * @return The selected radio option's text, or null if none is selected.
     */
    public final String getSelectedText(RadioGroup radioGroup) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // RadioGroup returns -1 when no button is checked.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        if (selectedId != -1) {
            // findViewById can return null if no view with this id is found in the group, and that
            // case also returns null.
            RadioButton selectedRadioButton = (RadioButton) radioGroup.findViewById(selectedId);
            CharSequence text = selectedRadioButton != null ? selectedRadioButton.getText() : null;
            return text != null ? text.toString() : null;
        }
        return null;
    }
}
