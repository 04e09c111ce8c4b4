/*
 * Groups the abnormal activities screen's views into one object whose fields never change after
 * construction; nothing is looked up or inflated here, and the class holds no behaviour beyond the
 * references.
 */
package app.ui.billprint;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import soup.neumorphism.NeumorphButton;
import viewbinding.HeaderBinding;

/**
 * Binding for fragment_abnormal_activities, built by the fragment from views it has already looked up.
 */
public final class AbnormalActivitiesBinding {
    /**
     * The screen's top-level layout; mainCLObservation below has the same type, so the two can be
     * swapped by mistake without a compile error.
     */
    public final ConstraintLayout rootView;
    public final ImageView abnormalActivitiesIV;
    public final AutoCompleteTextView autvPremise;
    public final TextView billingTvAccNo;
    public final TextView billingTvAddress;
    public final TextView billingTvMeterSNum;
    public final TextView billingTvScNo;
    public final TextView billingTvSubDiv;
    public final TextView billingTvSupplytype;
    public final NeumorphButton btnSubmitDetails;
    public final TextInputEditText etAccNum;
    public final TextInputLayout etAccNumL;
    public final TextInputEditText etRemarks;
    /**
     * Typed as HeaderBinding, unlike the other fields, which are all views.
     */
    public final HeaderBinding layout1;
    public final LinearLayout llSearchOther;
    public final ConstraintLayout mainCLObservation;
    public final ProgressBar progressBarObservation;
    /**
     * The five radio buttons are stored as separate fields; this class neither groups them nor
     * keeps only one checked.
     */
    public final MaterialRadioButton rbAccNo;
    public final MaterialRadioButton rbMobileNo;
    public final MaterialRadioButton rbMtrNo;
    public final MaterialRadioButton rbName;
    public final MaterialRadioButton rbScNo;
    public final ImageView showIcon;
    public final TextView tvConsumerName;

    /**
     * Arguments are taken in field order and stored without null checks, so a null view stays null
     * in its field. Several runs share a type, such as six TextViews in a row and five
     * MaterialRadioButtons in a row, so a misplaced argument still compiles and binds the wrong
     * view without any error.
     */
    public AbnormalActivitiesBinding(ConstraintLayout rootView, ImageView abnormalActivitiesIV, AutoCompleteTextView autvPremise, TextView billingTvAccNo, TextView billingTvAddress, TextView billingTvMeterSNum, TextView billingTvScNo, TextView billingTvSubDiv, TextView billingTvSupplytype, NeumorphButton btnSubmitDetails, TextInputEditText etAccNum, TextInputLayout etAccNumL, TextInputEditText etRemarks, HeaderBinding layout1, LinearLayout llSearchOther, ConstraintLayout mainCLObservation, ProgressBar progressBarObservation, MaterialRadioButton rbAccNo, MaterialRadioButton rbMobileNo, MaterialRadioButton rbMtrNo, MaterialRadioButton rbName, MaterialRadioButton rbScNo, ImageView showIcon, TextView tvConsumerName) {
        this.rootView = rootView;
        this.abnormalActivitiesIV = abnormalActivitiesIV;
        this.autvPremise = autvPremise;
        this.billingTvAccNo = billingTvAccNo;
        this.billingTvAddress = billingTvAddress;
        this.billingTvMeterSNum = billingTvMeterSNum;
        this.billingTvScNo = billingTvScNo;
        this.billingTvSubDiv = billingTvSubDiv;
        this.billingTvSupplytype = billingTvSupplytype;
        this.btnSubmitDetails = btnSubmitDetails;
        this.etAccNum = etAccNum;
        this.etAccNumL = etAccNumL;
        this.etRemarks = etRemarks;
        this.layout1 = layout1;
        this.llSearchOther = llSearchOther;
        this.mainCLObservation = mainCLObservation;
        this.progressBarObservation = progressBarObservation;
        this.rbAccNo = rbAccNo;
        this.rbMobileNo = rbMobileNo;
        this.rbMtrNo = rbMtrNo;
        this.rbName = rbName;
        this.rbScNo = rbScNo;
        this.showIcon = showIcon;
        this.tvConsumerName = tvConsumerName;
    }
}
