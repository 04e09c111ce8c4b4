/*
 * Bundles the widgets of the mobile number update screen: consumer detail text views, a search
 * section with an account number entry and five radio buttons, email and mobile entries, a submit
 * button, an info line and a nested HeaderBinding. The constructor does no lookups, casts or null
 * checks. It copies each argument into a final field, so every view reference is fixed by whoever
 * calls it.
 */
package app.ui.billprint;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import viewbinding.HeaderBinding;

/**
 * Binding for fragment_update_mobile_number, built by UpdateMobileNumberFragment from views it has
 * already looked up. Each field holds the view of the same name.
 */
public final class FragmentUpdateMobileNumberBinding {
    /**
     * Named rootView, while most sibling bindings in this package call their root field root. Code
     * shared between them must use the right name.
     */
    public final ScrollView rootView;
    public final TextView billingTvAccNo;
    public final TextView billingTvAddress;
    public final TextView billingTvMeterSNum;
    public final TextView billingTvScNo;
    public final TextView billingTvSubDiv;
    public final TextView billingTvSupplytype;
    public final Button btnSubmitDetailsMtrDetails;
    /**
     * etAccNum is the text input and etAccNumL its TextInputLayout wrapper. With Material text
     * fields, hints and error messages are usually set on the wrapper and the text is read from
     * the input.
     */
    public final TextInputEditText etAccNum;
    public final TextInputLayout etAccNumL;
    public final TextInputEditText etEmail;
    public final TextInputEditText etMobileNo;
    public final HeaderBinding layout1;
    public final LinearLayout llSearchOther;
    /**
     * The five search-mode radio buttons are separate fields and are not grouped here. Any mutual
     * exclusion between them comes only from a RadioGroup parent in the layout.
     */
    public final MaterialRadioButton rbAccNo;
    public final MaterialRadioButton rbMobileNo;
    public final MaterialRadioButton rbMtrNo;
    public final MaterialRadioButton rbName;
    public final MaterialRadioButton rbScNo;
    public final ImageView showIcon;
    public final TextView tvConsumerName;
    public final TextView tvInfo;

    /**
     * Takes twenty-two parameters in field order. Runs of the same type, six TextViews after
     * rootView and five radio buttons in the middle, mean a misordered call still compiles.
     */
    public FragmentUpdateMobileNumberBinding(ScrollView rootView, TextView billingTvAccNo, TextView billingTvAddress,
            TextView billingTvMeterSNum, TextView billingTvScNo, TextView billingTvSubDiv, TextView billingTvSupplytype,
            Button btnSubmitDetailsMtrDetails, TextInputEditText etAccNum, TextInputLayout etAccNumL,
            TextInputEditText etEmail, TextInputEditText etMobileNo, HeaderBinding layout1, LinearLayout llSearchOther,
            MaterialRadioButton rbAccNo, MaterialRadioButton rbMobileNo, MaterialRadioButton rbMtrNo,
            MaterialRadioButton rbName, MaterialRadioButton rbScNo, ImageView showIcon, TextView tvConsumerName,
            TextView tvInfo) {
        this.rootView = rootView;
        this.billingTvAccNo = billingTvAccNo;
        this.billingTvAddress = billingTvAddress;
        this.billingTvMeterSNum = billingTvMeterSNum;
        this.billingTvScNo = billingTvScNo;
        this.billingTvSubDiv = billingTvSubDiv;
        this.billingTvSupplytype = billingTvSupplytype;
        this.btnSubmitDetailsMtrDetails = btnSubmitDetailsMtrDetails;
        this.etAccNum = etAccNum;
        this.etAccNumL = etAccNumL;
        this.etEmail = etEmail;
        this.etMobileNo = etMobileNo;
        this.layout1 = layout1;
        this.llSearchOther = llSearchOther;
        this.rbAccNo = rbAccNo;
        this.rbMobileNo = rbMobileNo;
        this.rbMtrNo = rbMtrNo;
        this.rbName = rbName;
        this.rbScNo = rbScNo;
        this.showIcon = showIcon;
        this.tvConsumerName = tvConsumerName;
        this.tvInfo = tvInfo;
    }
}
