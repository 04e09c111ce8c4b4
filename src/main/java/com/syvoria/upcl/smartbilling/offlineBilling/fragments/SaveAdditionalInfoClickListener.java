/*
 * Saves the extra meter-inspection answers entered in a dialog. The constructor keeps the remarks
 * field, the eleven radio groups, the fragment and the dialog. On click, it reads the remarks text
 * and each group's selected text through RadioGroupUtils. It then launches saveAdditionalInfoAlert
 * with all twelve values on the IO dispatcher in the fragment's lifecycle scope, and dismisses the
 * dialog.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import com.syvoria.upcl.smartbilling.utility.RadioGroupUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SaveAdditionalInfoClickListener implements View.OnClickListener {
    public final OfflineBillingFragmentNew fragment;
    /**
     * Dismissed at the end of every click, whatever the save later does.
     */
    public final androidx.appcompat.app.AlertDialog dialog;
    /**
     * Read as plain text, with no check for emptiness before saving.
     */
    public final EditText remarksInput;
    public final RadioGroup meterPhaseGroup;
    public final RadioGroup meterTypeGroup;
    public final RadioGroup meterStandardGroup;
    public final RadioGroup meterDownloadGroup;
    public final RadioGroup opticalPartGroup;
    public final RadioGroup mgdGroup;
    public final RadioGroup msbGroup;
    public final RadioGroup mtrLocationGroup;
    public final RadioGroup mLengthGroup;
    public final RadioGroup suspiciousActivityGroup;
    public final RadioGroup cableCutGroup;

    /**
     * Callers must pass arguments in exactly this order. Eleven parameters share the RadioGroup
     * type, so swapping two would still compile and would store answers under the wrong fields.
     */
    public SaveAdditionalInfoClickListener(
            EditText remarksInput,
            RadioGroup meterPhaseGroup,
            RadioGroup meterTypeGroup,
            RadioGroup meterStandardGroup,
            RadioGroup meterDownloadGroup,
            RadioGroup opticalPartGroup,
            RadioGroup mgdGroup,
            RadioGroup msbGroup,
            RadioGroup mtrLocationGroup,
            RadioGroup mLengthGroup,
            RadioGroup suspiciousActivityGroup,
            RadioGroup cableCutGroup,
            OfflineBillingFragmentNew fragment,
            androidx.appcompat.app.AlertDialog dialog
    ) {
        this.remarksInput = remarksInput;
        this.meterPhaseGroup = meterPhaseGroup;
        this.meterTypeGroup = meterTypeGroup;
        this.meterStandardGroup = meterStandardGroup;
        this.meterDownloadGroup = meterDownloadGroup;
        this.opticalPartGroup = opticalPartGroup;
        this.mgdGroup = mgdGroup;
        this.msbGroup = msbGroup;
        this.mtrLocationGroup = mtrLocationGroup;
        this.mLengthGroup = mLengthGroup;
        this.suspiciousActivityGroup = suspiciousActivityGroup;
        this.cableCutGroup = cableCutGroup;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Extract all input values
        String remarks = remarksInput.getText().toString();
        // Every answer is read here on the click thread, before the dialog closes, so the IO
        // coroutine works on these strings rather than touching the views.
        String meterPhase = RadioGroupUtils.INSTANCE.getSelectedText(meterPhaseGroup);
        String meterType = RadioGroupUtils.INSTANCE.getSelectedText(meterTypeGroup);
        String meterStandard = RadioGroupUtils.INSTANCE.getSelectedText(meterStandardGroup);
        String meterDownload = RadioGroupUtils.INSTANCE.getSelectedText(meterDownloadGroup);
        String opticalPart = RadioGroupUtils.INSTANCE.getSelectedText(opticalPartGroup);
        String mgd = RadioGroupUtils.INSTANCE.getSelectedText(mgdGroup);
        String msb = RadioGroupUtils.INSTANCE.getSelectedText(msbGroup);
        String mtrLocation = RadioGroupUtils.INSTANCE.getSelectedText(mtrLocationGroup);
        String mLength = RadioGroupUtils.INSTANCE.getSelectedText(mLengthGroup);
        String suspiciousActivity = RadioGroupUtils.INSTANCE.getSelectedText(suspiciousActivityGroup);
        String cableCut = RadioGroupUtils.INSTANCE.getSelectedText(cableCutGroup);

        // Launch coroutine to handle the data saving
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(fragment),
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                (scope, continuation) -> OfflineBillingFragmentNewSaveAdditionalInfoAlertKt.saveAdditionalInfoAlert(
                        fragment,
                        remarks,
                        meterPhase,
                        meterType,
                        meterStandard,
                        meterDownload,
                        opticalPart,
                        mgd,
                        msb,
                        mtrLocation,
                        mLength,
                        suspiciousActivity,
                        cableCut,
                        continuation
                )
        );
        
        // The dialog closes right after the launch, without waiting for the save to finish.
        dialog.dismiss();
    }
}
