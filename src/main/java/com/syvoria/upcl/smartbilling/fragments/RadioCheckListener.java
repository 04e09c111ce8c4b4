/*
 * Saves radio group choices from the settings screen to shared secure preferences, one group per
 * kind. Kind 0 sets the extra-new-line flag, kind 1 the firmware version, kind 2 the bill print
 * layout, and any other kind the printer type. Each branch tests one or a few button IDs and falls
 * back to a default value for every other ID.
 */
package com.syvoria.upcl.smartbilling.fragments;

import android.widget.RadioGroup;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;


    public RadioCheckListener(int i) {
        this.kind = i;
    }

    @Override  // android.widget.RadioGroup$OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch(this.kind) {
            case 0: {
                int i = SettingsFragment.REQUEST_CODE;
                // Any other ID, including -1 when the group's check is cleared, stores false.
                if(checkedId == R.id.rb_extraLineYes) {
                    SecurePreferences.INSTANCE.putBooleanShared("printExtraNewLine", true);
                } else {
                    SecurePreferences.INSTANCE.putBooleanShared("printExtraNewLine", false);
                }
                return;
            }
            case 1: {
                int i1 = SettingsFragment.REQUEST_CODE;
                // Only rb_version1 gives "V1". Any other checked ID stores "V2".
                if(checkedId == R.id.rb_version1) {
                    SecurePreferences.INSTANCE.putStringShared("selectFirmware", "V1");
                } else {
                    SecurePreferences.INSTANCE.putStringShared("selectFirmware", "V2");
                }
                return;
            }
            case 2: {
                int i2 = SettingsFragment.REQUEST_CODE;
                // The IDs are tested in order. An ID matching none of the three stores "Old".
                if(checkedId == R.id.rb_hindi) {
                    SecurePreferences.INSTANCE.putStringShared("selectedBillPrintType", "Hindi");
                } else if(checkedId == R.id.rb_new) {
                    SecurePreferences.INSTANCE.putStringShared("selectedBillPrintType", "New");
                } else if(checkedId == R.id.rb_printed_new) {
                    SecurePreferences.INSTANCE.putStringShared("selectedBillPrintType", "Preprinted");
                } else {
                    SecurePreferences.INSTANCE.putStringShared("selectedBillPrintType", "Old");
                }
                return;
            }
            default: {
                int i3 = SettingsFragment.REQUEST_CODE;
                // "Amigos_POS" is the same string the reprint print button compares against to
                // skip its Bluetooth checks.
                if(checkedId == R.id.rb_printer) {
                    SecurePreferences.INSTANCE.putStringShared("selectedPrinterType", "Printer");
                } else {
                    SecurePreferences.INSTANCE.putStringShared("selectedPrinterType", "Amigos_POS");
                }
                return;
            }
        }
    }
}
