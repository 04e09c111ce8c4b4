/*
 * Inflates fragment_solar_bill_reprint and looks up each of its views by ID once, so callers reach
 * them as fields instead of calling findViewById. inflate is the only way in, because the
 * constructor is private: it builds the root view, attaches it if asked, then hands it to the
 * constructor, which fills every field. getRoot returns that same root for the fragment to show.
 */
package app.ui.billprint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syvoria.upcl.smartbilling.R;

import soup.neumorphism.NeumorphButton;

/** View binding of fragment_solar_bill_reprint, the solar bill reprint of Solar BillPrintFragment. */
public final class BillAmountHolder {
  /**
   * Kept private; getRoot is the way to read it.
   */
  private final View rootView;
  /**
   * Each public field is final and set once in the constructor; a field whose ID is missing from
   * the layout holds null, since findViewById returns null when nothing matches.
   */
  public final LinearLayout billLayout;
  public final LinearLayout progressLayout;
  public final NeumorphButton btnClickImage;
  public final NeumorphButton btnPrintText;
  /**
   * These compound buttons are only held here; this class sets no listeners or checked state on
   * them.
   */
  public final CheckBox checkboxBillImgSolar;
  public final ImageView imgMtr;
  public final RadioButton preprintedOption;
  /**
   * The TextViews are sorted by name, capital letters before lower-case ones, in the same order as
   * their lookups in the constructor.
   */
  public final TextView tvAccountNumber;
  public final TextView tvAdditionalEC;
  public final TextView tvAdditionalSurcharge;
  public final TextView tvAddress;
  public final TextView tvArrearlps;
  public final TextView tvAsdInstallment;
  public final TextView tvBillAmount;
  public final TextView tvBillBasis;
  public final TextView tvBillNumber;
  public final TextView tvBillUnits;
  public final TextView tvBilledMonths;
  public final TextView tvBlIssueDate;
  public final TextView tvCapacitorChargelpfSurcharge;
  public final TextView tvCategorysupplytype;
  public final TextView tvConsumedunits;
  public final TextView tvCurrentDueAmount;
  public final TextView tvCurrentLPS;
  public final TextView tvDisconnectionDate;
  public final TextView tvDivisionName;
  public final TextView tvDueDate;
  public final TextView tvElectricityDuty;
  public final TextView tvEnergyCharge;
  public final TextView tvExcessDemand;
  public final TextView tvFixedCharge;
  public final TextView tvFuelCharge;
  public final TextView tvGreenCess;
  public final TextView tvLastPaidAmount;
  public final TextView tvLastPaymentDate;
  public final TextView tvLoad;
  public final TextView tvMaxDemand;
  public final TextView tvMcgCharge;
  public final TextView tvMeternumber;
  public final TextView tvMonthYear;
  public final TextView tvName;
  public final TextView tvOtherDues;
  public final TextView tvPeriodfromDate;
  public final TextView tvPf;
  public final TextView tvPresentExportkwhkvah;
  public final TextView tvPresentkwhkvah;
  public final TextView tvPrevRdgDate;
  public final TextView tvPreviousExportkwhkvah;
  public final TextView tvPreviouskwhkvah;
  public final TextView tvProvisionalAmount;
  public final TextView tvSolarEngChg;
  public final TextView tvSolarWaterRebate;
  public final TextView tvSubdivisonName;
  public final TextView tvToDate;
  public final TextView tvTotalArrear;

  /**
   * Each lookup's result is cast to its field's type by the generic findViewById, so an ID bound
   * to a different view class in the layout throws ClassCastException here.
   */
  private BillAmountHolder(View rootView) {
    this.rootView = rootView;
    // Every lookup searches the tree under rootView, including rootView itself, so a repeated ID
    // in this layout would give each field the first match found.
    this.billLayout = rootView.findViewById(R.id.billLayout);
    this.progressLayout = rootView.findViewById(R.id.progressLayout);
    this.btnClickImage = rootView.findViewById(R.id.btnClickImage);
    this.btnPrintText = rootView.findViewById(R.id.btnPrintText);
    this.checkboxBillImgSolar = rootView.findViewById(R.id.checkboxBillImgSolar);
    this.imgMtr = rootView.findViewById(R.id.imgMtr);
    this.preprintedOption = rootView.findViewById(R.id.preprintedOption);
    this.tvAccountNumber = rootView.findViewById(R.id.tvAccountNumber);
    this.tvAdditionalEC = rootView.findViewById(R.id.tvAdditionalEC);
    this.tvAdditionalSurcharge = rootView.findViewById(R.id.tvAdditionalSurcharge);
    this.tvAddress = rootView.findViewById(R.id.tvAddress);
    this.tvArrearlps = rootView.findViewById(R.id.tvArrearlps);
    this.tvAsdInstallment = rootView.findViewById(R.id.tvAsdInstallment);
    this.tvBillAmount = rootView.findViewById(R.id.tvBillAmount);
    this.tvBillBasis = rootView.findViewById(R.id.tvBillBasis);
    this.tvBillNumber = rootView.findViewById(R.id.tvBillNumber);
    this.tvBillUnits = rootView.findViewById(R.id.tvBillUnits);
    this.tvBilledMonths = rootView.findViewById(R.id.tvBilledMonths);
    this.tvBlIssueDate = rootView.findViewById(R.id.tvBlIssueDate);
    this.tvCapacitorChargelpfSurcharge = rootView.findViewById(R.id.tvCapacitorChargelpfSurcharge);
    this.tvCategorysupplytype = rootView.findViewById(R.id.tvCategorysupplytype);
    this.tvConsumedunits = rootView.findViewById(R.id.tvConsumedunits);
    this.tvCurrentDueAmount = rootView.findViewById(R.id.tvCurrentDueAmount);
    this.tvCurrentLPS = rootView.findViewById(R.id.tvCurrentLPS);
    this.tvDisconnectionDate = rootView.findViewById(R.id.tvDisconnectionDate);
    this.tvDivisionName = rootView.findViewById(R.id.tvDivisionName);
    this.tvDueDate = rootView.findViewById(R.id.tvDueDate);
    this.tvElectricityDuty = rootView.findViewById(R.id.tvElectricityDuty);
    this.tvEnergyCharge = rootView.findViewById(R.id.tvEnergyCharge);
    this.tvExcessDemand = rootView.findViewById(R.id.tvExcessDemand);
    this.tvFixedCharge = rootView.findViewById(R.id.tvFixedCharge);
    this.tvFuelCharge = rootView.findViewById(R.id.tvFuelCharge);
    this.tvGreenCess = rootView.findViewById(R.id.tvGreenCess);
    this.tvLastPaidAmount = rootView.findViewById(R.id.tvLastPaidAmount);
    this.tvLastPaymentDate = rootView.findViewById(R.id.tvLastPaymentDate);
    this.tvLoad = rootView.findViewById(R.id.tvLoad);
    this.tvMaxDemand = rootView.findViewById(R.id.tvMaxDemand);
    this.tvMcgCharge = rootView.findViewById(R.id.tvMcgCharge);
    this.tvMeternumber = rootView.findViewById(R.id.tvMeternumber);
    this.tvMonthYear = rootView.findViewById(R.id.tvMonthYear);
    this.tvName = rootView.findViewById(R.id.tvName);
    this.tvOtherDues = rootView.findViewById(R.id.tvOtherDues);
    this.tvPeriodfromDate = rootView.findViewById(R.id.tvPeriodfromDate);
    this.tvPf = rootView.findViewById(R.id.tvPf);
    this.tvPresentExportkwhkvah = rootView.findViewById(R.id.tvPresentExportkwhkvah);
    this.tvPresentkwhkvah = rootView.findViewById(R.id.tvPresentkwhkvah);
    this.tvPrevRdgDate = rootView.findViewById(R.id.tvPrevRdgDate);
    this.tvPreviousExportkwhkvah = rootView.findViewById(R.id.tvPreviousExportkwhkvah);
    this.tvPreviouskwhkvah = rootView.findViewById(R.id.tvPreviouskwhkvah);
    this.tvProvisionalAmount = rootView.findViewById(R.id.tvProvisionalAmount);
    this.tvSolarEngChg = rootView.findViewById(R.id.tvSolarEngChg);
    this.tvSolarWaterRebate = rootView.findViewById(R.id.tvSolarWaterRebate);
    this.tvSubdivisonName = rootView.findViewById(R.id.tvSubdivisonName);
    this.tvToDate = rootView.findViewById(R.id.tvToDate);
    this.tvTotalArrear = rootView.findViewById(R.id.tvTotalArrear);
  }

  /**
   * Returns the view inflate created, whether or not it was attached to a parent.
   */
  public View getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true, addView on a null parent
   * throws NullPointerException.
   */
  public static BillAmountHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent still supplies layout params for the
    // root, attaching is left to the explicit addView below, and the inflated root itself is
    // returned rather than the parent.
    View root = inflater.inflate(R.layout.fragment_solar_bill_reprint, parent, false);
    if (attachToParent) {
      // Appended as the parent's last child.
      parent.addView(root);
    }
    // Lookups run on the inflated root, so attaching first doesn't change what they find.
    return new BillAmountHolder(root);
  }
}
