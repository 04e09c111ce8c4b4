/*
 * Submit handler for the meter details dialog. It disables the submit button and shows progress so
 * repeated taps are blocked. It then reads the remarks text and the selected label of each radio
 * group and passes them, with the dialog and its binding, to saveAdditionalInfo. Nothing in this
 * class enables the button again or hides the progress bar.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing;

import android.view.View;

import app.ui.billprint.DialogMeterDetailsBinding;

import com.syvoria.upcl.smartbilling.utility.RadioGroupUtils;

import androidx.appcompat.app.AlertDialog;

public final class SaveInfoClickListener implements View.OnClickListener {
    public final DialogMeterDetailsBinding dialogBinding;
    public final BillingFragment fragment;
    public final AlertDialog dialog;
    public SaveInfoClickListener(DialogMeterDetailsBinding dialogBinding, BillingFragment fragment, AlertDialog dialog) {
        this.dialogBinding = dialogBinding;
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialogBinding.btnSubmit.setEnabled(false);
        dialogBinding.progressBar.setVisibility(View.VISIBLE);
        // The text typed into etRemarks is sent as the meterNumber argument.
        String meterNumber = String.valueOf(dialogBinding.etRemarks.getText());

        // Each value is the selected text of one radio group. They are passed by position to
        // saveAdditionalInfo, so swapping two arguments would send one group's answer under
        // another group's name without any error.
        String phase = RadioGroupUtils.INSTANCE.getSelectedText(dialogBinding.rgMeterPhase);
        String type = RadioGroupUtils.INSTANCE.getSelectedText(dialogBinding.rgMeterType);
        String standard = RadioGroupUtils.INSTANCE.getSelectedText(dialogBinding.meterStandardRg);
        String download = RadioGroupUtils.INSTANCE.getSelectedText(dialogBinding.meterDownload);
        String opticalPort = RadioGroupUtils.INSTANCE.getSelectedText(dialogBinding.opticalPartRg);
        String mgd = RadioGroupUtils.INSTANCE.getSelectedText(dialogBinding.mgdRg);
        String msb = RadioGroupUtils.INSTANCE.getSelectedText(dialogBinding.msbRg);
        String mloc = RadioGroupUtils.INSTANCE.getSelectedText(dialogBinding.mlocRg);
        String mlen = RadioGroupUtils.INSTANCE.getSelectedText(dialogBinding.mlenRg);
        String sapRemarks = RadioGroupUtils.INSTANCE.getSelectedText(dialogBinding.suspeciousactivityRg);
        String cabp = RadioGroupUtils.INSTANCE.getSelectedText(dialogBinding.mcabRg);

        // Save the additional meter details in a coroutine bound to the fragment's lifecycle
        SaveAdditionalInfoKt.saveAdditionalInfo(meterNumber, phase, type, standard, download,
                opticalPort, mgd, msb, mloc, mlen, sapRemarks, cabp, dialog, dialogBinding, fragment);
    }
}
