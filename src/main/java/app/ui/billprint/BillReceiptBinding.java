/*
 * Gives the fragment_bill_print screen typed access to its widgets: a layout holding the bill
 * lines, a progress bar, two check boxes, a print button and many text views for bill fields.
 * inflate builds the tree and passes its root to the private constructor, which finds each widget
 * once by ID. getRoot returns that tree for display. Every field is final and filled in one pass,
 * so a binding obtained through inflate already has all its views resolved.
 */
package app.ui.billprint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvoria.upcl.smartbilling.R;

/** View binding of fragment_bill_print, the online bill reprint of fragments.Billing.BillPrintFragment. */
public final class BillReceiptBinding {
  private final View rootView;
  /**
   * The container for the bill area, held as its own field so the bill can be handled as one view
   * apart from the progress bar, check boxes and button.
   */
  public final LinearLayout billLayout;
  public final ProgressBar progressBar;
  /**
   * lang and preprintedCheck are plain CheckBox widgets. This class only looks them up and leaves
   * reading their checked state to the caller.
   */
  public final CheckBox lang;
  public final CheckBox preprintedCheck;
  public final Button btnPrint;
  /**
   * The text views are ordered alphabetically by field name, and the constructor looks them up in
   * that same order. A new view needs a field here and a matching lookup below.
   */
  public final TextView tvAccountNumber;
  public final TextView tvAdditionalEc;
  public final TextView tvAdditionalSurcharge;
  public final TextView tvAddress;
  public final TextView tvAsdInstallment;
  public final TextView tvBillBasis;
  public final TextView tvBillIssueDate;
  public final TextView tvBillNumber;
  public final TextView tvBillUnits;
  public final TextView tvBilledMonths;
  public final TextView tvBillingLabel;
  public final TextView tvBillingPeriod;
  public final TextView tvConnectionSupplyType;
  public final TextView tvCurrentDueAmount;
  public final TextView tvCurrentLps;
  public final TextView tvCurrentReading;
  public final TextView tvDisconnectionDate;
  public final TextView tvDivision;
  public final TextView tvDueDate;
  public final TextView tvElectricityDuty;
  public final TextView tvEnergyCharge;
  public final TextView tvExcessDemand;
  public final TextView tvFixedCharge;
  /**
   * tvFppr and tvFpps are bound to separate IDs of the same names and share no state.
   */
  public final TextView tvFppr;
  public final TextView tvFpps;
  public final TextView tvFuelCharge;
  public final TextView tvGreenCess;
  public final TextView tvLastPaidAmount;
  public final TextView tvLastPaymentDate;
  public final TextView tvMaxDemand;
  public final TextView tvMcgCharge;
  public final TextView tvMeterNumber;
  public final TextView tvMonthYear;
  public final TextView tvOtherDues;
  public final TextView tvPowerFactor;
  public final TextView tvPresentReadingDate;
  public final TextView tvPrevBillArrears;
  public final TextView tvPrevKvah;
  public final TextView tvPreviousDate;
  public final TextView tvPreviousReading;
  public final TextView tvPreviousReadingDate;
  public final TextView tvProvisionalAmount;
  public final TextView tvScno;
  public final TextView tvSolarWaterRebate;
  public final TextView tvSubDivision;
  public final TextView tvTotalArrear;
  public final TextView tvTotalPayableAmount;
  public final TextView tvUnitsBilled;

  /**
   * Each lookup is relative to rootView, so an ID that also exists in other layouts resolves only
   * to this tree's view. An ID absent from fragment_bill_print yields a null field, and a class
   * mismatch throws ClassCastException at assignment.
   */
  private BillReceiptBinding(View rootView) {
    this.rootView = rootView;
    this.billLayout = rootView.findViewById(R.id.billLayout);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.lang = rootView.findViewById(R.id.lang);
    this.preprintedCheck = rootView.findViewById(R.id.preprintedCheck);
    this.btnPrint = rootView.findViewById(R.id.btnPrint);
    this.tvAccountNumber = rootView.findViewById(R.id.tvAccountNumber);
    this.tvAdditionalEc = rootView.findViewById(R.id.tvAdditionalEc);
    this.tvAdditionalSurcharge = rootView.findViewById(R.id.tvAdditionalSurcharge);
    this.tvAddress = rootView.findViewById(R.id.tvAddress);
    this.tvAsdInstallment = rootView.findViewById(R.id.tvAsdInstallment);
    this.tvBillBasis = rootView.findViewById(R.id.tvBillBasis);
    this.tvBillIssueDate = rootView.findViewById(R.id.tvBillIssueDate);
    this.tvBillNumber = rootView.findViewById(R.id.tvBillNumber);
    this.tvBillUnits = rootView.findViewById(R.id.tvBillUnits);
    this.tvBilledMonths = rootView.findViewById(R.id.tvBilledMonths);
    this.tvBillingLabel = rootView.findViewById(R.id.tvBillingLabel);
    this.tvBillingPeriod = rootView.findViewById(R.id.tvBillingPeriod);
    this.tvConnectionSupplyType = rootView.findViewById(R.id.tvConnectionSupplyType);
    this.tvCurrentDueAmount = rootView.findViewById(R.id.tvCurrentDueAmount);
    this.tvCurrentLps = rootView.findViewById(R.id.tvCurrentLps);
    this.tvCurrentReading = rootView.findViewById(R.id.tvCurrentReading);
    this.tvDisconnectionDate = rootView.findViewById(R.id.tvDisconnectionDate);
    this.tvDivision = rootView.findViewById(R.id.tvDivision);
    this.tvDueDate = rootView.findViewById(R.id.tvDueDate);
    this.tvElectricityDuty = rootView.findViewById(R.id.tvElectricityDuty);
    this.tvEnergyCharge = rootView.findViewById(R.id.tvEnergyCharge);
    this.tvExcessDemand = rootView.findViewById(R.id.tvExcessDemand);
    this.tvFixedCharge = rootView.findViewById(R.id.tvFixedCharge);
    this.tvFppr = rootView.findViewById(R.id.tvFppr);
    this.tvFpps = rootView.findViewById(R.id.tvFpps);
    this.tvFuelCharge = rootView.findViewById(R.id.tvFuelCharge);
    this.tvGreenCess = rootView.findViewById(R.id.tvGreenCess);
    this.tvLastPaidAmount = rootView.findViewById(R.id.tvLastPaidAmount);
    this.tvLastPaymentDate = rootView.findViewById(R.id.tvLastPaymentDate);
    this.tvMaxDemand = rootView.findViewById(R.id.tvMaxDemand);
    this.tvMcgCharge = rootView.findViewById(R.id.tvMcgCharge);
    this.tvMeterNumber = rootView.findViewById(R.id.tvMeterNumber);
    this.tvMonthYear = rootView.findViewById(R.id.tvMonthYear);
    this.tvOtherDues = rootView.findViewById(R.id.tvOtherDues);
    this.tvPowerFactor = rootView.findViewById(R.id.tvPowerFactor);
    this.tvPresentReadingDate = rootView.findViewById(R.id.tvPresentReadingDate);
    this.tvPrevBillArrears = rootView.findViewById(R.id.tvPrevBillArrears);
    this.tvPrevKvah = rootView.findViewById(R.id.tvPrevKvah);
    this.tvPreviousDate = rootView.findViewById(R.id.tvPreviousDate);
    this.tvPreviousReading = rootView.findViewById(R.id.tvPreviousReading);
    this.tvPreviousReadingDate = rootView.findViewById(R.id.tvPreviousReadingDate);
    this.tvProvisionalAmount = rootView.findViewById(R.id.tvProvisionalAmount);
    this.tvScno = rootView.findViewById(R.id.tvScno);
    this.tvSolarWaterRebate = rootView.findViewById(R.id.tvSolarWaterRebate);
    this.tvSubDivision = rootView.findViewById(R.id.tvSubDivision);
    this.tvTotalArrear = rootView.findViewById(R.id.tvTotalArrear);
    this.tvTotalPayableAmount = rootView.findViewById(R.id.tvTotalPayableAmount);
    this.tvUnitsBilled = rootView.findViewById(R.id.tvUnitsBilled);
  }

  /**
   * Returns the root the constructor searched, not a copy or a new inflation.
   */
  public View getRoot() {
    return rootView;
  }

  /**
   * Follows the inflate-detached, attach-on-request, then bind order used by the other inflating
   * bindings in this package.
   */
  public static BillReceiptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate layout params for the root
    // without adding it. With a null parent, the root gets no layout params from a container.
    View root = inflater.inflate(R.layout.fragment_bill_print, parent, false);
    // The manual addView keeps the inflated root as the value handed to the constructor. With
    // attachToRoot true, LayoutInflater would return the parent instead, and the lookups would
    // then search the parent's whole subtree.
    if (attachToParent) {
      parent.addView(root);
    }
    return new BillReceiptBinding(root);
  }
}
