/*
 * Wraps the inflated fragment_solar_bill_print view tree and looks up each of its widgets once, so
 * callers reach them through final fields instead of repeated findViewById calls. The static
 * inflate method is the only way to create one. It inflates the layout, attaches it if asked, and
 * passes the root to the private constructor, which resolves every ID against that root. getRoot
 * hands the tree back so a container can display it. All fields are set at construction, so a
 * binding stays tied to the one view tree it was built from.
 */
package app.ui.billprint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvoria.upcl.smartbilling.R;

import soup.neumorphism.NeumorphButton;

/**
 * View binding of fragment_solar_bill_print, the solar bill preview of Solar BillPrintFragment2
 * (filled by the result observer b0_2 case 2).
 */
public final class BillDataHelper {
  /**
   * Root of the inflated layout. Every lookup in the constructor searches only beneath it, so the
   * fields below refer only to views in this tree.
   */
  private final View rootView;
  /**
   * The text views for bill figures, dates, readings and consumer details are listed
   * alphabetically and filled by the constructor in the same order. Adding a view takes both a
   * field here and a matching lookup line.
   */
  public final TextView accountNumberView;
  public final TextView additionalEcView;
  public final TextView additionalSurchargeView;
  public final TextView addressView;
  public final TextView billAmountView;
  public final TextView billBasisView;
  public final TextView billNumberView;
  public final TextView billedMonthsView;
  public final TextView blIssueDateView;
  public final TextView capacitorChargeView;
  public final TextView categoryView;
  public final TextView connectionNoView;
  /**
   * connectionNoView and connectionNoView2 are bound to two distinct IDs. Setting text on one
   * leaves the other unchanged, so showing a value in both places means setting each.
   */
  public final TextView connectionNoView2;
  public final TextView consumerNameView;
  public final TextView contractedLoadView;
  public final TextView currentDueAmountView;
  public final TextView currentLPSView;
  public final TextView disconnectionDateView;
  public final TextView divisionView;
  public final TextView dueDateView;
  public final TextView electricityDutyView;
  public final TextView energyChargeView;
  public final TextView excessDemandView;
  /**
   * Export and import each have a previous-reading and a present-reading view, four views in all,
   * each with its own ID.
   */
  public final TextView exportPrevRdgView;
  public final TextView exportPrstRdgView;
  public final TextView fixedChargeView;
  public final TextView fromDateView;
  public final TextView fuelChargeView;
  public final TextView greenCessView;
  public final TextView importPrevRdgView;
  public final TextView importPrstRdgView;
  public final TextView lastPaidAmountView;
  public final TextView lastPaymentDateView;
  public final TextView maxDemandView;
  public final TextView mcgChargeView;
  public final TextView meterNumberView;
  public final TextView monthYearView;
  public final TextView otherDuesView;
  public final TextView pfView;
  public final TextView presentReadingDateView;
  public final TextView prevBillArrearsView;
  public final TextView previousReadingDateView;
  public final TextView provisionalAmountView;
  public final TextView solarEngChgView;
  public final TextView solarWaterRebateView;
  public final TextView subDivisionView;
  public final TextView totalArrearView;
  /**
   * The two check boxes expose their state through isChecked. This class neither sets them nor
   * listens to them.
   */
  public final CheckBox checkboxBillImg;
  public final CheckBox printCheckBox;
  public final ImageView imgMtr;
  /**
   * These buttons are typed as NeumorphButton from the soup.neumorphism library. The generic
   * findViewById casts at assignment, so if the layout declares these IDs with another view class,
   * construction fails with a ClassCastException.
   */
  public final NeumorphButton btnClickImage;
  public final NeumorphButton btnPrint;

  /**
   * Each ID is resolved with View.findViewById, which searches the root and its descendants and
   * returns null when no view carries the ID. An absent ID therefore leaves its field null instead
   * of failing here, while a view of the wrong class fails at once.
   */
  private BillDataHelper(View rootView) {
    this.rootView = rootView;
    this.accountNumberView = rootView.findViewById(R.id.accountNumberView);
    this.additionalEcView = rootView.findViewById(R.id.additionalEcView);
    this.additionalSurchargeView = rootView.findViewById(R.id.additionalSurchargeView);
    this.addressView = rootView.findViewById(R.id.addressView);
    this.billAmountView = rootView.findViewById(R.id.billAmountView);
    this.billBasisView = rootView.findViewById(R.id.billBasisView);
    this.billNumberView = rootView.findViewById(R.id.billNumberView);
    this.billedMonthsView = rootView.findViewById(R.id.billedMonthsView);
    this.blIssueDateView = rootView.findViewById(R.id.blIssueDateView);
    this.capacitorChargeView = rootView.findViewById(R.id.capacitorChargeView);
    this.categoryView = rootView.findViewById(R.id.categoryView);
    this.connectionNoView = rootView.findViewById(R.id.connectionNoView);
    this.connectionNoView2 = rootView.findViewById(R.id.connectionNoView2);
    this.consumerNameView = rootView.findViewById(R.id.consumerNameView);
    this.contractedLoadView = rootView.findViewById(R.id.contractedLoadView);
    this.currentDueAmountView = rootView.findViewById(R.id.currentDueAmountView);
    this.currentLPSView = rootView.findViewById(R.id.currentLPSView);
    this.disconnectionDateView = rootView.findViewById(R.id.disconnectionDateView);
    this.divisionView = rootView.findViewById(R.id.divisionView);
    this.dueDateView = rootView.findViewById(R.id.dueDateView);
    this.electricityDutyView = rootView.findViewById(R.id.electricityDutyView);
    this.energyChargeView = rootView.findViewById(R.id.energyChargeView);
    this.excessDemandView = rootView.findViewById(R.id.excessDemandView);
    this.exportPrevRdgView = rootView.findViewById(R.id.exportPrevRdgView);
    this.exportPrstRdgView = rootView.findViewById(R.id.exportPrstRdgView);
    this.fixedChargeView = rootView.findViewById(R.id.fixedChargeView);
    this.fromDateView = rootView.findViewById(R.id.fromDateView);
    this.fuelChargeView = rootView.findViewById(R.id.fuelChargeView);
    this.greenCessView = rootView.findViewById(R.id.greenCessView);
    this.importPrevRdgView = rootView.findViewById(R.id.importPrevRdgView);
    this.importPrstRdgView = rootView.findViewById(R.id.importPrstRdgView);
    this.lastPaidAmountView = rootView.findViewById(R.id.lastPaidAmountView);
    this.lastPaymentDateView = rootView.findViewById(R.id.lastPaymentDateView);
    this.maxDemandView = rootView.findViewById(R.id.maxDemandView);
    this.mcgChargeView = rootView.findViewById(R.id.mcgChargeView);
    this.meterNumberView = rootView.findViewById(R.id.meterNumberView);
    this.monthYearView = rootView.findViewById(R.id.monthYearView);
    this.otherDuesView = rootView.findViewById(R.id.otherDuesView);
    this.pfView = rootView.findViewById(R.id.pfView);
    this.presentReadingDateView = rootView.findViewById(R.id.presentReadingDateView);
    this.prevBillArrearsView = rootView.findViewById(R.id.prevBillArrearsView);
    this.previousReadingDateView = rootView.findViewById(R.id.previousReadingDateView);
    this.provisionalAmountView = rootView.findViewById(R.id.provisionalAmountView);
    this.solarEngChgView = rootView.findViewById(R.id.solarEngChgView);
    this.solarWaterRebateView = rootView.findViewById(R.id.solarWaterRebateView);
    this.subDivisionView = rootView.findViewById(R.id.subDivisionView);
    this.totalArrearView = rootView.findViewById(R.id.totalArrearView);
    this.checkboxBillImg = rootView.findViewById(R.id.checkboxBillImg);
    this.printCheckBox = rootView.findViewById(R.id.printCheckBox);
    this.imgMtr = rootView.findViewById(R.id.imgMtr);
    this.btnClickImage = rootView.findViewById(R.id.btnClickImage);
    this.btnPrint = rootView.findViewById(R.id.btnPrint);
  }

  /**
   * Returns the same root the constructor searched. This is the view to place in a container or
   * return as a screen's content.
   */
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attaching, so inflate returns the inflated view
   * rather than the parent. A non-null parent still supplies layout parameters for the root. For
   * example, inflate(inflater, container, false) returns a detached binding whose root carries
   * layout params from container, and passing true also adds that root as the container's last
   * child.
   */
  public static BillDataHelper inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_solar_bill_print, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException,
      // so attaching needs a real parent.
      parent.addView(root);
    }
    return new BillDataHelper(root);
  }
}
