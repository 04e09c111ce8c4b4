/*
 * Submit handler for the additional information dialog of the solar billing screen. On a click it
 * disables the submit button and shows the progress bar. It then reads the typed meter reading and
 * the selected text of eleven radio groups. All of these, with the dialog, progress bar and
 * button, go in one call to the fragment's saveAdditionalInfo.
 */
package com.syvoria.upcl.smartbilling.Solar.Fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.google.android.material.button.MaterialButton;
import com.syvoria.upcl.smartbilling.utility.RadioGroupUtils;

public final class SaveInfoClickListener implements View.OnClickListener {
    public final SolarBillingFragment fragment;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final MaterialButton submitButton;
    public final ProgressBar progressBar;
    public final EditText readingInput;
    public final RadioGroup phaseGroup;
    public final RadioGroup meterTypeGroup;
    public final RadioGroup standardGroup;
    public final RadioGroup downloadGroup;
    public final RadioGroup opticalGroup;
    public final RadioGroup mgdGroup;
    public final RadioGroup msbGroup;
    public final RadioGroup locationGroup;
    public final RadioGroup lengthGroup;
    public final RadioGroup suspiciousGroup;
    public final RadioGroup cableCutGroup;

    /**
     * The constructor takes the fragment and dialog last, unlike saveAdditionalInfo, which takes
     * the values first and the dialog, bar and button last; all references are held for the
     * listener's lifetime.
     */
    public SaveInfoClickListener(MaterialButton submitButton, ProgressBar progressBar, EditText readingInput, RadioGroup phaseGroup, RadioGroup meterTypeGroup, RadioGroup standardGroup, RadioGroup downloadGroup, RadioGroup opticalGroup, RadioGroup mgdGroup, RadioGroup msbGroup, RadioGroup locationGroup, RadioGroup lengthGroup, RadioGroup suspiciousGroup, RadioGroup cableCutGroup, SolarBillingFragment fragment, androidx.appcompat.app.AlertDialog dialog) {
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.readingInput = readingInput;
        this.phaseGroup = phaseGroup;
        this.meterTypeGroup = meterTypeGroup;
        this.standardGroup = standardGroup;
        this.downloadGroup = downloadGroup;
        this.opticalGroup = opticalGroup;
        this.mgdGroup = mgdGroup;
        this.msbGroup = msbGroup;
        this.locationGroup = locationGroup;
        this.lengthGroup = lengthGroup;
        this.suspiciousGroup = suspiciousGroup;
        this.cableCutGroup = cableCutGroup;
        this.fragment = fragment;
        this.dialog = dialog;
    }


    @Override
    public final void onClick(View view) {
        SolarBillingFragment fragment = this.fragment;
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        // Disabling first stops a second tap from starting another save; nothing in this method
        // enables the button again or hides the bar, and both are handed to saveAdditionalInfo.
        this.submitButton.setEnabled(false);
        this.progressBar.setVisibility(View.VISIBLE);
        // The reading is passed as typed, with no trimming or checks, so an empty field arrives as
        // an empty string.
        String reading = this.readingInput.getText().toString();
        RadioGroupUtils utils = RadioGroupUtils.INSTANCE;
        // Each group's value comes from RadioGroupUtils.getSelectedText, and the order of these
        // values must match saveAdditionalInfo's parameter order, or answers land in the wrong
        // fields.
        String meterPhase = utils.getSelectedText(this.phaseGroup);
        String meterType = utils.getSelectedText(this.meterTypeGroup);
        String meterStandard = utils.getSelectedText(this.standardGroup);
        String meterDownload = utils.getSelectedText(this.downloadGroup);
        String opticalPart = utils.getSelectedText(this.opticalGroup);
        String mgd = utils.getSelectedText(this.mgdGroup);
        String msb = utils.getSelectedText(this.msbGroup);
        String meterLocation = utils.getSelectedText(this.locationGroup);
        String meterLength = utils.getSelectedText(this.lengthGroup);
        String suspiciousActivity = utils.getSelectedText(this.suspiciousGroup);
        String cableCut = utils.getSelectedText(this.cableCutGroup);
        // saveAdditionalInfo launches the save coroutine in the fragment's lifecycle scope
        fragment.saveAdditionalInfo(reading, meterPhase, meterType, meterStandard, meterDownload, opticalPart, mgd, msb, meterLocation, meterLength, suspiciousActivity, cableCut, dialog, this.progressBar, this.submitButton);
    }
}
