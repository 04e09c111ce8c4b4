/*
 * Collects the widgets of the meter detail screen: consumer summary text views, a search section
 * with five radio buttons and an account number entry, the reading inputs meterDetailsEtKwh,
 * meterDetailsEtKw and meterDetailsEtKvah, four image views, a camera card, a status picker, a
 * remarks field and a submit button. The constructor only assigns its thirty-one arguments to
 * fields of the same name. It inflates and searches nothing, so all lookups and any null handling
 * belong to the caller. The fields are final, so a binding cannot be repointed after creation.
 */
package app.ui.billprint;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;
import viewbinding.HeaderBinding;

/**
 * Binding for meter_detail_fragment, built by the fragment from views it has already looked up.
 */
public final class MeterDetailBinding {
    public final ScrollView root;
    public final TextView billingTvAccNo;
    public final TextView billingTvAddress;
    public final TextView billingTvMeterSNum;
    public final TextView billingTvScNo;
    public final TextView billingTvSubDiv;
    public final TextView billingTvSupplytype;
    public final NeumorphButton btnSubmit;
    public final TextInputEditText etAccNum;
    public final TextInputLayout etAccNumL;
    public final TextInputEditText etRemarks;
    public final HeaderBinding layout1;
    public final LinearLayout llSearchOther;
    public final ImageView meterDetailsAvg;
    public final NeumorphCardView meterDetailsCameraCvAvg;
    /**
     * The reading inputs are TextInputEditText, so getText returns an Editable. This class does no
     * parsing or validation of the entered values.
     */
    public final TextInputEditText meterDetailsEtKvah;
    public final TextInputEditText meterDetailsEtKw;
    public final TextInputEditText meterDetailsEtKwh;
    public final ImageView meterDetailsIv;
    public final ImageView meterDetailsKvahIv;
    public final ImageView meterDetailsKwIv;
    /**
     * The status picker is an AutoCompleteTextView. Its suggestions come from whatever adapter the
     * caller sets, and none is set here.
     */
    public final AutoCompleteTextView meterDetailsStatus;
    public final MaterialRadioButton rbAccNo;
    public final MaterialRadioButton rbMobileNo;
    public final MaterialRadioButton rbMtrNo;
    public final MaterialRadioButton rbName;
    public final MaterialRadioButton rbScNo;
    /**
     * readingCl and readingLayout are two separate ConstraintLayout references passed as separate
     * arguments. Nothing checks whether they are the same view, so code that shows or hides a
     * reading section must choose by field name.
     */
    public final ConstraintLayout readingCl;
    public final ConstraintLayout readingLayout;
    public final ImageView showIcon;
    public final TextView tvConsumerName;

    /**
     * Arguments are matched purely by position. The six TextViews at the start, the three reading
     * inputs and the five radio buttons are the runs easiest to misorder without a compile error.
     */
    public MeterDetailBinding(ScrollView root, TextView billingTvAccNo, TextView billingTvAddress, TextView billingTvMeterSNum, TextView billingTvScNo, TextView billingTvSubDiv, TextView billingTvSupplytype, NeumorphButton btnSubmit, TextInputEditText etAccNum, TextInputLayout etAccNumL, TextInputEditText etRemarks, HeaderBinding layout1, LinearLayout llSearchOther, ImageView meterDetailsAvg, NeumorphCardView meterDetailsCameraCvAvg, TextInputEditText meterDetailsEtKvah, TextInputEditText meterDetailsEtKw, TextInputEditText meterDetailsEtKwh, ImageView meterDetailsIv, ImageView meterDetailsKvahIv, ImageView meterDetailsKwIv, AutoCompleteTextView meterDetailsStatus, MaterialRadioButton rbAccNo, MaterialRadioButton rbMobileNo, MaterialRadioButton rbMtrNo, MaterialRadioButton rbName, MaterialRadioButton rbScNo, ConstraintLayout readingCl, ConstraintLayout readingLayout, ImageView showIcon, TextView tvConsumerName) {
        this.root = root;
        this.billingTvAccNo = billingTvAccNo;
        this.billingTvAddress = billingTvAddress;
        this.billingTvMeterSNum = billingTvMeterSNum;
        this.billingTvScNo = billingTvScNo;
        this.billingTvSubDiv = billingTvSubDiv;
        this.billingTvSupplytype = billingTvSupplytype;
        this.btnSubmit = btnSubmit;
        this.etAccNum = etAccNum;
        this.etAccNumL = etAccNumL;
        this.etRemarks = etRemarks;
        this.layout1 = layout1;
        this.llSearchOther = llSearchOther;
        this.meterDetailsAvg = meterDetailsAvg;
        this.meterDetailsCameraCvAvg = meterDetailsCameraCvAvg;
        this.meterDetailsEtKvah = meterDetailsEtKvah;
        this.meterDetailsEtKw = meterDetailsEtKw;
        this.meterDetailsEtKwh = meterDetailsEtKwh;
        this.meterDetailsIv = meterDetailsIv;
        this.meterDetailsKvahIv = meterDetailsKvahIv;
        this.meterDetailsKwIv = meterDetailsKwIv;
        this.meterDetailsStatus = meterDetailsStatus;
        this.rbAccNo = rbAccNo;
        this.rbMobileNo = rbMobileNo;
        this.rbMtrNo = rbMtrNo;
        this.rbName = rbName;
        this.rbScNo = rbScNo;
        this.readingCl = readingCl;
        this.readingLayout = readingLayout;
        this.showIcon = showIcon;
        this.tvConsumerName = tvConsumerName;
    }
}
