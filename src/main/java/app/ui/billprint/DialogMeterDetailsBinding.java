/*
 * Holds the widgets of a meter details form: a scroll view root, close and submit buttons, a
 * remarks field, a progress bar and twelve radio groups. Unlike the inflating bindings, it looks
 * nothing up itself. The public constructor stores whatever views the caller passes, so matching
 * each argument to its widget, and guarding against nulls, is the caller's job. All fields are
 * final and cannot be repointed afterwards.
 */
package app.ui.billprint;

import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for meter_details_dialog (additional meter information), built by the billing screen
 * from views it has already looked up.
 */
public final class DialogMeterDetailsBinding {
    public final ScrollView root;
    public final MaterialButton btnClose;
    public final MaterialButton btnSubmit;
    public final TextInputEditText etRemarks;
    public final RadioGroup mcabRg;
    public final RadioGroup meterDownload;
    public final RadioGroup meterStandardRg;
    public final RadioGroup mgdRg;
    public final RadioGroup mlenRg;
    public final RadioGroup mlocRg;
    public final RadioGroup msbRg;
    public final RadioGroup opticalPartRg;
    public final ProgressBar progressBar;
    public final RadioGroup rgMeterPhase;
    public final RadioGroup rgMeterType;
    public final RadioGroup suspeciousactivityRg;

    /**
     * Arguments are taken by position, and many consecutive ones share the RadioGroup type.
     * Swapping two groups still compiles but binds the wrong widget to a field, with no check here
     * to catch it.
     */
    public DialogMeterDetailsBinding(ScrollView root, MaterialButton btnClose, MaterialButton btnSubmit,
            TextInputEditText etRemarks, RadioGroup mcabRg, RadioGroup meterDownload, RadioGroup meterStandardRg,
            RadioGroup mgdRg, RadioGroup mlenRg, RadioGroup mlocRg, RadioGroup msbRg, RadioGroup opticalPartRg,
            ProgressBar progressBar, RadioGroup rgMeterPhase, RadioGroup rgMeterType, RadioGroup suspeciousactivityRg) {
        this.root = root;
        this.btnClose = btnClose;
        this.btnSubmit = btnSubmit;
        this.etRemarks = etRemarks;
        this.mcabRg = mcabRg;
        this.meterDownload = meterDownload;
        this.meterStandardRg = meterStandardRg;
        this.mgdRg = mgdRg;
        this.mlenRg = mlenRg;
        this.mlocRg = mlocRg;
        this.msbRg = msbRg;
        this.opticalPartRg = opticalPartRg;
        this.progressBar = progressBar;
        this.rgMeterPhase = rgMeterPhase;
        this.rgMeterType = rgMeterType;
        this.suspeciousactivityRg = suspeciousactivityRg;
    }
}
