/*
 * Gives the offline billing screen's code typed, ready references to its views. The static inflate
 * method inflates the layout and hands the resulting view to the private constructor. That
 * constructor looks up each view by its id once and keeps it in a final field, and the nested
 * Header repeats that lookup inside the included header view. Callers then use the fields directly
 * and show the view returned by getRoot.
 */
package app.ui.billprint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.camera.view.PreviewView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.widget.TextView;

import com.syvoria.upcl.smartbilling.R;

/**
 * Views of the offline billing test screen (layout fragment_offline_billing_testing).
 */
public final class OfflineBillingBinding {
    /**
     * Holds whatever inflate returned; every lookup in the constructor searches below this view.
     */
    private final View root;
    /**
     * This is a Header wrapper rather than a view, so the title text is reached as
     * layout1.headerText.
     */
    public final Header layout1;
    public final AutoCompleteTextView autoMeterStatus;
    public final AutoCompleteTextView autoTextView;
    public final AutoCompleteTextView autvLoad;
    public final AutoCompleteTextView autvSupplyType;
    public final Button barcodeButton;
    public final ConstraintLayout barcodePrevLayout;
    public final EditText billInput;
    public final LinearLayout billingContentLayoutOffline;
    public final TextView billingTvAccNo;
    public final TextView billingTvAddress;
    public final TextView billingTvMeterSNum;
    public final TextView billingTvScNo;
    public final TextView billingTvSubDiv;
    /**
     * Declared as AppCompatButton, unlike the other buttons here, which are typed Button.
     */
    public final AppCompatButton btnGenrateBill;
    public final Button btnKwhClick;
    public final Button btnMdClick;
    public final ConstraintLayout cameraCL;
    public final Button cameraCancelButton;
    public final Button cameraCaptureButton;
    public final CheckBox chkSearch;
    public final Button closeBarcodeScannerBtn;
    public final TextInputLayout etAccNumL;
    public final TextInputEditText etBillDate;
    public final TextInputEditText etKvah;
    public final TextInputEditText etKw;
    public final TextInputEditText etKwh;
    public final TextInputEditText etPrevKvah;
    public final TextInputEditText etPrevKwh;
    /**
     * kvahlabel and kwhlabel are TextInputLayout containers, not the text fields; read input from
     * the TextInputEditText fields.
     */
    public final TextInputLayout kvahlabel;
    public final TextInputLayout kwhlabel;
    public final ConstraintLayout mainLl;
    public final ImageView meterIv;
    public final TextView offBillTvLoad;
    public final TextView offBillTvSupplytype;
    public final TextInputEditText prevBillDate;
    /**
     * previewView and viewFinder are two separate PreviewView fields found under different ids,
     * not two names for one view.
     */
    public final PreviewView previewView;
    /**
     * Typed as ProgressBar; it is shown or hidden through its visibility.
     */
    public final ProgressBar progressDialog;
    public final RadioButton rbManualReading;
    public final RadioButton rbProbeReading;
    public final RadioGroup rgProbeBilling;
    public final RadioGroup rgSelectAcOptionOffline;
    public final TextView tvConsumerName;
    public final PreviewView viewFinder;
    public final Button printButton;
    public final CheckBox meterCheckBox;

    /** The screen header; only its title is set. */
    public static final class Header {
        public final TextView headerText;

        /**
         * Takes the view found under R.id.layout1; if the layout lacks that id, the argument is
         * null and this lookup throws NullPointerException while the outer binding is being built.
         */
        Header(View view) {
            this.headerText = view.findViewById(R.id.headerText);
        }
    }

    /**
     * Reached only through inflate. Apart from the header, a missing id is not treated as an
     * error: findViewById returns null and the field stays null until first use.
     */
    private OfflineBillingBinding(View root) {
        this.root = root;
        this.layout1 = new Header(root.findViewById(R.id.layout1));
        this.autoMeterStatus = root.findViewById(R.id.autoMeterStatus);
        this.autoTextView = root.findViewById(R.id.autoTextView);
        // Ids spelled with underscores map to camelCase fields, so R.id.autv_load becomes autvLoad
        // and R.id.billingTv_accNo becomes billingTvAccNo; search the layout by the id spelling.
        this.autvLoad = root.findViewById(R.id.autv_load);
        this.autvSupplyType = root.findViewById(R.id.autv_supplyType);
        this.barcodeButton = root.findViewById(R.id.barcodeButton);
        this.barcodePrevLayout = root.findViewById(R.id.barcodePrevLayout);
        this.billInput = root.findViewById(R.id.billInput);
        this.billingContentLayoutOffline = root.findViewById(R.id.billingContentLayoutOffline);
        this.billingTvAccNo = root.findViewById(R.id.billingTv_accNo);
        this.billingTvAddress = root.findViewById(R.id.billingTv_address);
        this.billingTvMeterSNum = root.findViewById(R.id.billingTv_meterSNum);
        this.billingTvScNo = root.findViewById(R.id.billingTv_scNo);
        this.billingTvSubDiv = root.findViewById(R.id.billingTv_subDiv);
        this.btnGenrateBill = root.findViewById(R.id.btn_genrateBill);
        this.btnKwhClick = root.findViewById(R.id.btn_kwhClick);
        this.btnMdClick = root.findViewById(R.id.btn_mdClick);
        this.cameraCL = root.findViewById(R.id.cameraCL);
        this.cameraCancelButton = root.findViewById(R.id.camera_cancel_button);
        this.cameraCaptureButton = root.findViewById(R.id.camera_capture_button);
        this.chkSearch = root.findViewById(R.id.chk_search);
        this.closeBarcodeScannerBtn = root.findViewById(R.id.closeBarcodeScannerBtn);
        this.etAccNumL = root.findViewById(R.id.et_accNumL);
        this.etBillDate = root.findViewById(R.id.et_billDate);
        this.etKvah = root.findViewById(R.id.et_kvah);
        this.etKw = root.findViewById(R.id.et_kw);
        this.etKwh = root.findViewById(R.id.et_kwh);
        this.etPrevKvah = root.findViewById(R.id.et_prevKvah);
        this.etPrevKwh = root.findViewById(R.id.et_prevKwh);
        this.kvahlabel = root.findViewById(R.id.kvahlabel);
        this.kwhlabel = root.findViewById(R.id.kwhlabel);
        this.mainLl = root.findViewById(R.id.main_ll);
        this.meterIv = root.findViewById(R.id.meterIv);
        this.offBillTvLoad = root.findViewById(R.id.offBill_tv_load);
        this.offBillTvSupplytype = root.findViewById(R.id.offBill_tv_supplytype);
        this.prevBillDate = root.findViewById(R.id.prevBillDate);
        this.previewView = root.findViewById(R.id.previewView);
        this.progressDialog = root.findViewById(R.id.progressDialog);
        this.rbManualReading = root.findViewById(R.id.rb_manualReading);
        this.rbProbeReading = root.findViewById(R.id.rb_probeReading);
        this.rgProbeBilling = root.findViewById(R.id.rg_probeBilling);
        this.rgSelectAcOptionOffline = root.findViewById(R.id.rg_selectAcOptionOffline);
        this.tvConsumerName = root.findViewById(R.id.tv_consumerName);
        this.viewFinder = root.findViewById(R.id.viewFinder);
        this.printButton = root.findViewById(R.id.printButton);
        this.meterCheckBox = root.findViewById(R.id.meterCheckBox);
    }

    /**
     * With attachToParent true, LayoutInflater.inflate returns parent itself, so root, getRoot and
     * all lookups then refer to the parent's whole tree; with false, or a null parent, root is the
     * layout's own top view.
     */
    public static OfflineBillingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new OfflineBillingBinding(inflater.inflate(R.layout.fragment_offline_billing_testing, parent, attachToParent));
    }

    /**
     * Return this from onCreateView or pass it to setContentView to display the screen.
     */
    public View getRoot() {
        return root;
    }
}
