/*
 * Inflates fragment_solar_billing and looks up each view the form uses once, keeping the views in
 * public final fields so callers need no repeated findViewById calls. inflate builds the tree
 * unattached, optionally adds it to the parent, then runs the private constructor, which resolves
 * every id against the root. The nested header binding resolves its title only inside the included
 * layout1 view. A field is null when its id is absent from the inflated layout, since findViewById
 * returns null rather than failing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvoria.upcl.smartbilling.R;

import soup.neumorphism.NeumorphButton;

/** View binding of fragment_solar_billing (the solar billing form of SolarBillingFragment). */
public final class FragmentSolarBillingBinding {
  /** The included header (layout1): only its title is set. */
  public static final class HeaderBinding {
    /**
     * This is looked up inside the header view only, so a titleText id used elsewhere in the form
     * is never matched.
     */
    public final TextView titleText;

    HeaderBinding(View root) {
      this.titleText = root.findViewById(R.id.titleText);
    }
  }

  /**
   * The inflated root, exposed only through getRoot.
   */
  private final View rootView;
  public final HeaderBinding layout1;
  public final AutoCompleteTextView autoMeterStatus;
  public final LinearLayout billingContentLayout;
  public final TextView billingTvAddress;
  public final TextView billingTvMeterSNum;
  public final TextView billingTvSupplytype;
  /**
   * These two are NeumorphButton from the soup.neumorphism library, not android Buttons like
   * btnSubmit and btnSaveAdditionalInfo.
   */
  public final NeumorphButton btnKwhClick;
  public final NeumorphButton btnMdClick;
  public final Button btnSaveAdditionalInfo;
  public final Button btnSubmit;
  public final ConstraintLayout cameraCL;
  public final ImageButton cameraCancelButton;
  public final ImageButton cameraCaptureButton;
  public final TextInputEditText etAccNum;
  /**
   * Each ...TL field is the TextInputLayout beside its et field; etExportKw, etImportKw and
   * etInverterKwh have no matching layout field here.
   */
  public final TextInputLayout etAccNumTL;
  public final TextInputEditText etExportKvah;
  public final TextInputLayout etExportKvahTL;
  public final TextInputEditText etExportKw;
  public final TextInputEditText etExportKwh;
  public final TextInputLayout etExportKwhTL;
  public final TextInputEditText etImportKvah;
  public final TextInputLayout etImportKvahTL;
  public final TextInputEditText etImportKw;
  public final TextInputEditText etImportKwh;
  public final TextInputLayout etImportKwhTL;
  public final TextInputEditText etInverterKwh;
  public final ConstraintLayout layout3;
  public final ImageView meterIv;
  public final RadioGroup rgSelectAcOption;
  public final SpinKitView spinKit;
  public final SpinKitView spinKit2;
  public final TextView tvAccountNumber;
  public final TextView tvConsumerName;
  public final PreviewView viewFinder;
  /** Shown once the meter status is MU or MC (NetworkInfoItemClickListener kind 7). */
  public final View printButton;
  /**
   * These four, like printButton, are typed as plain View, so callers can use only View methods on
   * them unless they cast.
   */
  public final View clickImageButton;
  public final View capacitorChargeText;
  public final View solarWaterRebateText;
  public final View prevRdgDateText;

  private FragmentSolarBillingBinding(View rootView) {
    this.rootView = rootView;
    // layout1 is looked up first and handed to HeaderBinding; if that id is missing, the header
    // constructor throws a NullPointerException on the null root.
    this.layout1 = new HeaderBinding(rootView.findViewById(R.id.layout1));
    // Each lookup below searches the whole tree from rootView, so an id used twice in the layout
    // resolves to the first match found.
    this.autoMeterStatus = rootView.findViewById(R.id.autoMeterStatus);
    this.billingContentLayout = rootView.findViewById(R.id.billingContentLayout);
    this.billingTvAddress = rootView.findViewById(R.id.billingTvAddress);
    this.billingTvMeterSNum = rootView.findViewById(R.id.billingTvMeterSNum);
    this.billingTvSupplytype = rootView.findViewById(R.id.billingTvSupplytype);
    this.btnKwhClick = rootView.findViewById(R.id.btnKwhClick);
    this.btnMdClick = rootView.findViewById(R.id.btnMdClick);
    this.btnSaveAdditionalInfo = rootView.findViewById(R.id.btnSaveAdditionalInfo);
    this.btnSubmit = rootView.findViewById(R.id.btnSubmit);
    this.cameraCL = rootView.findViewById(R.id.cameraCL);
    this.cameraCancelButton = rootView.findViewById(R.id.cameraCancelButton);
    this.cameraCaptureButton = rootView.findViewById(R.id.cameraCaptureButton);
    this.etAccNum = rootView.findViewById(R.id.etAccNum);
    this.etAccNumTL = rootView.findViewById(R.id.etAccNumTL);
    this.etExportKvah = rootView.findViewById(R.id.etExportKvah);
    this.etExportKvahTL = rootView.findViewById(R.id.etExportKvahTL);
    this.etExportKw = rootView.findViewById(R.id.etExportKw);
    this.etExportKwh = rootView.findViewById(R.id.etExportKwh);
    this.etExportKwhTL = rootView.findViewById(R.id.etExportKwhTL);
    this.etImportKvah = rootView.findViewById(R.id.etImportKvah);
    this.etImportKvahTL = rootView.findViewById(R.id.etImportKvahTL);
    this.etImportKw = rootView.findViewById(R.id.etImportKw);
    this.etImportKwh = rootView.findViewById(R.id.etImportKwh);
    this.etImportKwhTL = rootView.findViewById(R.id.etImportKwhTL);
    this.etInverterKwh = rootView.findViewById(R.id.etInverterKwh);
    this.layout3 = rootView.findViewById(R.id.layout3);
    this.meterIv = rootView.findViewById(R.id.meterIv);
    this.rgSelectAcOption = rootView.findViewById(R.id.rgSelectAcOption);
    this.spinKit = rootView.findViewById(R.id.spinKit);
    this.spinKit2 = rootView.findViewById(R.id.spinKit2);
    this.tvAccountNumber = rootView.findViewById(R.id.tvAccountNumber);
    this.tvConsumerName = rootView.findViewById(R.id.tvConsumerName);
    this.viewFinder = rootView.findViewById(R.id.viewFinder);
    this.printButton = rootView.findViewById(R.id.printButton);
    this.clickImageButton = rootView.findViewById(R.id.clickImageButton);
    this.capacitorChargeText = rootView.findViewById(R.id.capacitorChargeText);
    this.solarWaterRebateText = rootView.findViewById(R.id.solarWaterRebateText);
    this.prevRdgDateText = rootView.findViewById(R.id.prevRdgDateText);
  }

  public View getRoot() {
    return rootView;
  }

  public static FragmentSolarBillingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // This always inflates with attachToRoot false, so the returned view is the layout's own root
    // whatever attachToParent says; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_solar_billing, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return new FragmentSolarBillingBinding(root);
  }
}
