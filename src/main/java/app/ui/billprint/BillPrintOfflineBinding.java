/*
 * Holds direct references to the views of the offline bill print screen, so calling code can reach
 * each one without searching the view tree again. inflate builds the tree from
 * fragment_bill_print_offline, looks up each required child by id in a fixed order, and passes
 * them all to the first constructor. The first id that is not found ends the lookups and is
 * reported in a NullPointerException that names that resource. A second constructor fills the same
 * fields from views of other classes, which is why many fields are declared only as View. Both
 * constructors end by searching rootView for six more text views that are allowed to be absent.
 */
package app.ui.billprint;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import app.ui.views.BillRowBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvoria.upcl.smartbilling.R;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

/**
 * Every field is final and is set exactly once by whichever constructor ran, and nothing here
 * reassigns them, so binding a different tree takes a new instance.
 */
public final class BillPrintOfflineBinding {
  /**
   * Set to a ScrollView when the object comes from inflate and the first constructor, and to a
   * NeumorphCardView when it comes from the second. Both are stored under the FrameLayout type, so
   * a call specific to ScrollView needs a cast, and that cast holds only in the first case.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * A plain TextView under both constructors, looked up by blIssueDate; it is a different view
   * from billIssueDateText, which comes from tvBillIssueDate.
   */
  @NonNull
  public final TextView blIssueDateText;

  /**
   * A NeumorphButton under both constructors, so its type does not depend on how the object was
   * built.
   */
  @NonNull
  public final NeumorphButton clickImageButton;

  /**
   * Like clickImageButton, this is a NeumorphButton whichever constructor ran.
   */
  @NonNull
  public final NeumorphButton printButton;

  /**
   * Declared as View because the first constructor stores a NeumorphButton here and the second a
   * SpinKitView; a cast to NeumorphButton throws ClassCastException on objects from the second
   * constructor.
   */
  @NonNull
  public final View printTextButton;

  /**
   * Holds a CheckBox (checkbox_billImage_off) from the first constructor but a SurfaceView from
   * the second, so CheckBox calls such as isChecked need an instanceof check first.
   */
  @NonNull
  public final View billImageCheckBox;

  /**
   * An ImageView under both constructors, looked up by img_mtr in inflate.
   */
  @NonNull
  public final ImageView meterImage;

  /**
   * In inflate this comes from BillRowBinding.bind applied to the layout1 subtree; the second
   * constructor receives it already built.
   */
  @NonNull
  public final BillRowBinding rowBinding;

  /**
   * The ConstraintLayout with id layout3; both constructors supply one.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * ll_row1 is stored here and ll_row6 in row6Layout; inflate also requires ll_row2 through
   * ll_row5, but they get no field.
   */
  @NonNull
  public final LinearLayout row1Layout;

  @NonNull
  public final LinearLayout row6Layout;

  /**
   * Comes from the id meternumber. The similarly named meterNumberValueText comes from
   * tv_meternumber and, unlike this field, is a NeumorphCardView under the second constructor.
   */
  @NonNull
  public final TextView meterNumberText;

  /**
   * The ConstraintLayout with id parent_layout, set by both constructors.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Looked up by preprinted; under the second constructor, provisionalAmountText also holds a
   * MaterialRadioButton.
   */
  @NonNull
  public final MaterialRadioButton preprintedRadioButton;

  @NonNull
  public final TextView previewText;

  /**
   * Holds a ProgressBar from inflate but a CameraX PreviewView from the second constructor, so
   * calls such as setVisibility are safe on either, while ProgressBar calls need a checked cast.
   */
  @NonNull
  public final View reprintProgressBar;

  /**
   * A RadioGroup under both constructors, looked up by rg_paper_type.
   */
  @NonNull
  public final RadioGroup paperTypeGroup;

  /**
   * This field and the seven after it, through billBasisText, are plain TextViews under both
   * constructors, so setText needs no cast for any of them.
   */
  @NonNull
  public final TextView accountNumberText;

  @NonNull
  public final TextView additionalEcText;

  @NonNull
  public final TextView additionalSurchargeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView arrearLpsText;

  @NonNull
  public final TextView asdInstallmentText;

  @NonNull
  public final TextView billAmountText;

  @NonNull
  public final TextView billBasisText;

  /**
   * From the second constructor this is an AutoCompleteTextView; that class extends TextView, so
   * setText works either way, but dropdown features need a cast.
   */
  @NonNull
  public final TextView billIssueDateText;

  /**
   * A TextView from inflate but an ImageView from the second constructor, so casting to TextView
   * is valid only for objects built by the first.
   */
  @NonNull
  public final View billNumberText;

  /**
   * This field and billedMonthsText hold TextViews from inflate but ImageButtons from the second
   * constructor.
   */
  @NonNull
  public final View billUnitsText;

  @NonNull
  public final View billedMonthsText;

  /**
   * Filled from the id tv_capacitorChargelpfSurcharge in inflate; the second constructor puts a
   * ConstraintLayout here.
   */
  @NonNull
  public final View capacitorChargeText;

  /**
   * A NeumorphCardView under the second constructor, so text calls need the first constructor's
   * TextView.
   */
  @NonNull
  public final View categorySupplyTypeText;

  /**
   * This field and currentDueAmountText through energyChargeText get TextInputEditText from the
   * second constructor; that class extends TextView, so the declared type still fits, and there
   * getText returns an Editable.
   */
  @NonNull
  public final TextView consumedUnitsText;

  /**
   * Holds a TextInputLayout, which is a container rather than a TextView, under the second
   * constructor.
   */
  @NonNull
  public final View consumerNumberText;

  @NonNull
  public final TextView currentDueAmountText;

  @NonNull
  public final TextView currentLpsText;

  @NonNull
  public final TextView disconnectionDateText;

  @NonNull
  public final TextView divisionNameText;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView electricityDutyText;

  @NonNull
  public final TextView energyChargeText;

  /**
   * excessDemandText, fppcaText, fppcaRefundText, mcgChargeText, meterNumberValueText,
   * monthYearText, periodFromDateText and prevKwhKvahText all receive NeumorphCardViews from the
   * second constructor.
   */
  @NonNull
  public final View excessDemandText;

  /**
   * fixedChargeText, fuelChargeText, greenCessText, meterChangedText, nameText, otherDuesText and
   * pfText receive TextInputLayouts from the second constructor.
   */
  @NonNull
  public final View fixedChargeText;

  @NonNull
  public final View fppcaText;

  @NonNull
  public final View fppcaRefundText;

  @NonNull
  public final View fuelChargeText;

  @NonNull
  public final View greenCessText;

  /**
   * This field and the next three, through maxDemandText, are Guidelines under the second
   * constructor; a Guideline only positions other views in a ConstraintLayout and draws nothing,
   * so text calls need the first constructor's TextView.
   */
  @NonNull
  public final View lastPaidAmountText;

  @NonNull
  public final View lastPaymentDateText;

  @NonNull
  public final View loadText;

  @NonNull
  public final View maxDemandText;

  @NonNull
  public final View mcgChargeText;

  @NonNull
  public final View meterChangedText;

  @NonNull
  public final View meterNumberValueText;

  @NonNull
  public final View monthYearText;

  @NonNull
  public final View nameText;

  @NonNull
  public final View otherDuesText;

  @NonNull
  public final View periodFromDateText;

  @NonNull
  public final View pfText;

  /**
   * Holds a ConstraintLayout from the second constructor, and a TextView from tv_presentkwhkvah
   * when inflated.
   */
  @NonNull
  public final View presentKwhKvahText;

  /**
   * Holds an ImageView from the second constructor, and a TextView from tv_prevRdgDate when
   * inflated.
   */
  @NonNull
  public final View prevRdgDateText;

  @NonNull
  public final View prevKwhKvahText;

  /**
   * Under the second constructor this is a MaterialRadioButton, which is still a TextView, so the
   * declared type holds under both constructors.
   */
  @NonNull
  public final TextView provisionalAmountText;

  /**
   * This field and subdivisionNameText receive LinearLayouts from the second constructor.
   */
  @NonNull
  public final View solarWaterRebateText;

  @NonNull
  public final View subdivisionNameText;

  /**
   * This field and totalArrearText, like printTextButton, receive SpinKitViews from the second
   * constructor.
   */
  @NonNull
  public final View toDateText;

  @NonNull
  public final View totalArrearText;

  // The views only the offline testing print screen (OfflineBillPrintFragmentTesting) fills.
  public final TextView acdDepositableText;
  public final TextView meterDetailsText;
  /**
   * Set from tv_totalAmount; it is null when the bound tree has no such id.
   */
  public final TextView totalAmountText;
  /**
   * Set from tv_notes, with the same null rule as the other optional fields.
   */
  public final TextView notesText;
  public final TextView ivrsText;
  public final TextView spareText;

  public BillPrintOfflineBinding(@NonNull ScrollView rootView,
      @NonNull TextView blIssueDateText, @NonNull NeumorphButton clickImageButton,
      @NonNull NeumorphButton printButton, @NonNull NeumorphButton printTextButton,
      @NonNull CheckBox billImageCheckBox, @NonNull ImageView meterImage,
      @NonNull BillRowBinding rowBinding, @NonNull ConstraintLayout innerLayout,
      @NonNull LinearLayout row1Layout, @NonNull LinearLayout row6Layout,
      @NonNull TextView meterNumberText, @NonNull ConstraintLayout parentLayout,
      @NonNull MaterialRadioButton preprintedRadioButton, @NonNull TextView previewText,
      @NonNull ProgressBar reprintProgressBar, @NonNull RadioGroup paperTypeGroup,
      @NonNull TextView accountNumberText, @NonNull TextView additionalEcText,
      @NonNull TextView additionalSurchargeText, @NonNull TextView addressText,
      @NonNull TextView arrearLpsText, @NonNull TextView asdInstallmentText,
      @NonNull TextView billAmountText, @NonNull TextView billBasisText,
      @NonNull TextView billIssueDateText, @NonNull TextView billNumberText,
      @NonNull TextView billUnitsText, @NonNull TextView billedMonthsText,
      @NonNull TextView capacitorChargeText, @NonNull TextView categorySupplyTypeText,
      @NonNull TextView consumedUnitsText, @NonNull TextView consumerNumberText,
      @NonNull TextView currentDueAmountText, @NonNull TextView currentLpsText,
      @NonNull TextView disconnectionDateText, @NonNull TextView divisionNameText,
      @NonNull TextView dueDateText, @NonNull TextView electricityDutyText,
      @NonNull TextView energyChargeText, @NonNull TextView excessDemandText,
      @NonNull TextView fixedChargeText, @NonNull TextView fppcaText,
      @NonNull TextView fppcaRefundText, @NonNull TextView fuelChargeText,
      @NonNull TextView greenCessText, @NonNull TextView lastPaidAmountText,
      @NonNull TextView lastPaymentDateText, @NonNull TextView loadText,
      @NonNull TextView maxDemandText, @NonNull TextView mcgChargeText,
      @NonNull TextView meterChangedText, @NonNull TextView meterNumberValueText,
      @NonNull TextView monthYearText, @NonNull TextView nameText,
      @NonNull TextView otherDuesText, @NonNull TextView periodFromDateText,
      @NonNull TextView pfText, @NonNull TextView presentKwhKvahText,
      @NonNull TextView prevRdgDateText, @NonNull TextView prevKwhKvahText,
      @NonNull TextView provisionalAmountText, @NonNull TextView solarWaterRebateText,
      @NonNull TextView subdivisionNameText, @NonNull TextView toDateText,
      @NonNull TextView totalArrearText) {
    // ScrollView extends FrameLayout, so the argument fits the wider field type without a cast.
    this.rootView = rootView;
    this.blIssueDateText = blIssueDateText;
    this.clickImageButton = clickImageButton;
    this.printButton = printButton;
    // A NeumorphButton here, though the field is declared as View so that the second constructor
    // can store a SpinKitView.
    this.printTextButton = printTextButton;
    this.billImageCheckBox = billImageCheckBox;
    this.meterImage = meterImage;
    this.rowBinding = rowBinding;
    this.innerLayout = innerLayout;
    this.row1Layout = row1Layout;
    this.row6Layout = row6Layout;
    this.meterNumberText = meterNumberText;
    this.parentLayout = parentLayout;
    this.preprintedRadioButton = preprintedRadioButton;
    this.previewText = previewText;
    this.reprintProgressBar = reprintProgressBar;
    this.paperTypeGroup = paperTypeGroup;
    this.accountNumberText = accountNumberText;
    this.additionalEcText = additionalEcText;
    this.additionalSurchargeText = additionalSurchargeText;
    this.addressText = addressText;
    this.arrearLpsText = arrearLpsText;
    this.asdInstallmentText = asdInstallmentText;
    this.billAmountText = billAmountText;
    this.billBasisText = billBasisText;
    this.billIssueDateText = billIssueDateText;
    this.billNumberText = billNumberText;
    this.billUnitsText = billUnitsText;
    this.billedMonthsText = billedMonthsText;
    this.capacitorChargeText = capacitorChargeText;
    this.categorySupplyTypeText = categorySupplyTypeText;
    this.consumedUnitsText = consumedUnitsText;
    this.consumerNumberText = consumerNumberText;
    this.currentDueAmountText = currentDueAmountText;
    this.currentLpsText = currentLpsText;
    this.disconnectionDateText = disconnectionDateText;
    this.divisionNameText = divisionNameText;
    this.dueDateText = dueDateText;
    this.electricityDutyText = electricityDutyText;
    this.energyChargeText = energyChargeText;
    this.excessDemandText = excessDemandText;
    this.fixedChargeText = fixedChargeText;
    this.fppcaText = fppcaText;
    this.fppcaRefundText = fppcaRefundText;
    this.fuelChargeText = fuelChargeText;
    this.greenCessText = greenCessText;
    this.lastPaidAmountText = lastPaidAmountText;
    this.lastPaymentDateText = lastPaymentDateText;
    this.loadText = loadText;
    this.maxDemandText = maxDemandText;
    this.mcgChargeText = mcgChargeText;
    this.meterChangedText = meterChangedText;
    this.meterNumberValueText = meterNumberValueText;
    this.monthYearText = monthYearText;
    this.nameText = nameText;
    this.otherDuesText = otherDuesText;
    this.periodFromDateText = periodFromDateText;
    this.pfText = pfText;
    this.presentKwhKvahText = presentKwhKvahText;
    this.prevRdgDateText = prevRdgDateText;
    this.prevKwhKvahText = prevKwhKvahText;
    this.provisionalAmountText = provisionalAmountText;
    this.solarWaterRebateText = solarWaterRebateText;
    this.subdivisionNameText = subdivisionNameText;
    this.toDateText = toDateText;
    this.totalArrearText = totalArrearText;
    // View.findViewById checks rootView itself, then its descendants, and returns the first match
    // or null. Unlike the lookups in inflate, a missing id here does not stop construction.
    this.acdDepositableText = rootView.findViewById(R.id.tv_acdDepositable);
    this.meterDetailsText = rootView.findViewById(R.id.tv_meterDetails);
    this.totalAmountText = rootView.findViewById(R.id.tv_totalAmount);
    this.notesText = rootView.findViewById(R.id.tv_notes);
    this.ivrsText = rootView.findViewById(R.id.tv_ivrs);
    // The last optional lookup; at this point every @NonNull field has already been assigned from
    // the arguments.
    this.spareText = rootView.findViewById(R.id.tv_spare);
  }

  // Binds another layout whose views share these fields.
  public BillPrintOfflineBinding(@NonNull ConstraintLayout innerLayout,
      @NonNull NeumorphCardView rootView, @NonNull AutoCompleteTextView billIssueDateText,
      @NonNull LinearLayout row1Layout, @NonNull TextView blIssueDateText,
      @NonNull TextView meterNumberText, @NonNull TextView previewText,
      @NonNull ImageView meterImage, @NonNull ImageView billNumberText,
      @NonNull NeumorphButton clickImageButton, @NonNull NeumorphButton printButton,
      @NonNull ConstraintLayout parentLayout, @NonNull ImageButton billUnitsText,
      @NonNull ImageButton billedMonthsText, @NonNull ConstraintLayout capacitorChargeText,
      @NonNull NeumorphCardView categorySupplyTypeText,
      @NonNull TextInputEditText consumedUnitsText,
      @NonNull TextInputLayout consumerNumberText,
      @NonNull TextInputEditText currentDueAmountText,
      @NonNull TextInputEditText currentLpsText,
      @NonNull TextInputEditText disconnectionDateText,
      @NonNull TextInputEditText divisionNameText, @NonNull TextInputEditText dueDateText,
      @NonNull TextInputEditText electricityDutyText,
      @NonNull TextInputEditText energyChargeText,
      @NonNull NeumorphCardView excessDemandText, @NonNull TextInputLayout fixedChargeText,
      @NonNull NeumorphCardView fppcaText, @NonNull NeumorphCardView fppcaRefundText,
      @NonNull TextInputLayout fuelChargeText, @NonNull TextInputLayout greenCessText,
      @NonNull Guideline lastPaidAmountText, @NonNull Guideline lastPaymentDateText,
      @NonNull Guideline loadText, @NonNull Guideline maxDemandText,
      @NonNull NeumorphCardView mcgChargeText, @NonNull TextInputLayout meterChangedText,
      @NonNull NeumorphCardView meterNumberValueText, @NonNull NeumorphCardView monthYearText,
      @NonNull TextInputLayout nameText, @NonNull TextInputLayout otherDuesText,
      @NonNull NeumorphCardView periodFromDateText, @NonNull TextInputLayout pfText,
      @NonNull BillRowBinding rowBinding, @NonNull ConstraintLayout presentKwhKvahText,
      @NonNull LinearLayout row6Layout, @NonNull ImageView prevRdgDateText,
      @NonNull NeumorphCardView prevKwhKvahText,
      @NonNull MaterialRadioButton preprintedRadioButton,
      @NonNull MaterialRadioButton provisionalAmountText,
      @NonNull LinearLayout solarWaterRebateText, @NonNull RadioGroup paperTypeGroup,
      @NonNull LinearLayout subdivisionNameText, @NonNull SpinKitView toDateText,
      @NonNull SpinKitView totalArrearText, @NonNull SpinKitView printTextButton,
      @NonNull SurfaceView billImageCheckBox, @NonNull TextView accountNumberText,
      @NonNull TextView additionalEcText, @NonNull TextView additionalSurchargeText,
      @NonNull TextView addressText, @NonNull TextView arrearLpsText,
      @NonNull TextView asdInstallmentText, @NonNull TextView billAmountText,
      @NonNull TextView billBasisText, @NonNull PreviewView reprintProgressBar) {
    // The parameters come in a different order from the first constructor's, so calls must follow
    // this signature position by position. Neighbouring parameters of the same type, such as the
    // four Guidelines or the NeumorphCardViews, accept swapped arguments without any compile
    // error.
    this.innerLayout = innerLayout;
    this.rootView = rootView;
    // AutoCompleteTextView extends TextView, so it fits the TextView field directly.
    this.billIssueDateText = billIssueDateText;
    this.row1Layout = row1Layout;
    this.blIssueDateText = blIssueDateText;
    this.meterNumberText = meterNumberText;
    this.previewText = previewText;
    this.meterImage = meterImage;
    this.billNumberText = billNumberText;
    this.clickImageButton = clickImageButton;
    this.printButton = printButton;
    this.parentLayout = parentLayout;
    this.billUnitsText = billUnitsText;
    this.billedMonthsText = billedMonthsText;
    this.capacitorChargeText = capacitorChargeText;
    this.categorySupplyTypeText = categorySupplyTypeText;
    this.consumedUnitsText = consumedUnitsText;
    this.consumerNumberText = consumerNumberText;
    this.currentDueAmountText = currentDueAmountText;
    this.currentLpsText = currentLpsText;
    this.disconnectionDateText = disconnectionDateText;
    this.divisionNameText = divisionNameText;
    this.dueDateText = dueDateText;
    this.electricityDutyText = electricityDutyText;
    this.energyChargeText = energyChargeText;
    this.excessDemandText = excessDemandText;
    this.fixedChargeText = fixedChargeText;
    this.fppcaText = fppcaText;
    this.fppcaRefundText = fppcaRefundText;
    this.fuelChargeText = fuelChargeText;
    this.greenCessText = greenCessText;
    // A Guideline goes into a field whose name suggests text; code that casts it to TextView fails
    // with ClassCastException for objects built here.
    this.lastPaidAmountText = lastPaidAmountText;
    this.lastPaymentDateText = lastPaymentDateText;
    this.loadText = loadText;
    this.maxDemandText = maxDemandText;
    this.mcgChargeText = mcgChargeText;
    this.meterChangedText = meterChangedText;
    this.meterNumberValueText = meterNumberValueText;
    this.monthYearText = monthYearText;
    this.nameText = nameText;
    this.otherDuesText = otherDuesText;
    this.periodFromDateText = periodFromDateText;
    this.pfText = pfText;
    this.rowBinding = rowBinding;
    this.presentKwhKvahText = presentKwhKvahText;
    this.row6Layout = row6Layout;
    this.prevRdgDateText = prevRdgDateText;
    this.prevKwhKvahText = prevKwhKvahText;
    this.preprintedRadioButton = preprintedRadioButton;
    this.provisionalAmountText = provisionalAmountText;
    this.solarWaterRebateText = solarWaterRebateText;
    this.paperTypeGroup = paperTypeGroup;
    this.subdivisionNameText = subdivisionNameText;
    this.toDateText = toDateText;
    this.totalArrearText = totalArrearText;
    // A SpinKitView lands in the field that holds a NeumorphButton under the first constructor.
    this.printTextButton = printTextButton;
    this.billImageCheckBox = billImageCheckBox;
    this.accountNumberText = accountNumberText;
    this.additionalEcText = additionalEcText;
    this.additionalSurchargeText = additionalSurchargeText;
    this.addressText = addressText;
    this.arrearLpsText = arrearLpsText;
    this.asdInstallmentText = asdInstallmentText;
    this.billAmountText = billAmountText;
    this.billBasisText = billBasisText;
    // A CameraX PreviewView is stored where the first constructor puts a ProgressBar.
    this.reprintProgressBar = reprintProgressBar;
    // These are the same six optional lookups as in the first constructor, but the search starts
    // at the NeumorphCardView root. The fields stay null unless that card's tree contains these
    // ids.
    this.acdDepositableText = rootView.findViewById(R.id.tv_acdDepositable);
    this.meterDetailsText = rootView.findViewById(R.id.tv_meterDetails);
    this.totalAmountText = rootView.findViewById(R.id.tv_totalAmount);
    this.notesText = rootView.findViewById(R.id.tv_notes);
    this.ivrsText = rootView.findViewById(R.id.tv_ivrs);
    this.spareText = rootView.findViewById(R.id.tv_spare);
  }

  /**
   * Inflates the layout, checks every required child and either returns a complete binding or
   * throws; it never returns null. parent only supplies layout parameters, so the caller must add
   * rootView to a container itself, and a null parent is accepted.
   */
  @NonNull
  public static BillPrintOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot set to false, inflate returns the layout's own root instead of parent. The
    // later ScrollView cast depends on this, because with attaching the inflater would return
    // parent.
    View root = inflater.inflate(R.layout.fragment_bill_print_offline, parent, false);
    // Declared outside the labeled block so that the code after the block can still read which id
    // failed.
    int id;
    // A labeled block, not a loop: any break jumps past the return to the error path. Lookups run
    // in the order written, so when several views are absent only the earliest is reported. For
    // example, if both tv_fppca and tv_load are missing, the message names tv_fppca, because it is
    // checked first.
    missingId: {
      id = R.id.blIssueDate;
      // findChildViewById searches only the root's descendants and returns null if none has the
      // id. The cast is not checked against the layout, so a view of another class under this id
      // throws ClassCastException here instead of taking the missing-view path.
      TextView blIssueDateText = (TextView) ViewBindings.findChildViewById(root, id);
      if (blIssueDateText == null) {
        break missingId;
      }

      id = R.id.btn_clickImage;
      // Must be a NeumorphButton in the layout, both for this cast and because the first
      // constructor's parameter has that type.
      NeumorphButton clickImageButton = (NeumorphButton) ViewBindings.findChildViewById(root, id);
      if (clickImageButton == null) {
        break missingId;
      }

      id = R.id.btn_print;
      NeumorphButton printButton = (NeumorphButton) ViewBindings.findChildViewById(root, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.btn_printText;
      // Cast to NeumorphButton even though the field it fills is declared as View.
      NeumorphButton printTextButton = (NeumorphButton) ViewBindings.findChildViewById(root, id);
      if (printTextButton == null) {
        break missingId;
      }

      id = R.id.checkbox_billImage_off;
      // Must be a CheckBox in this layout, although the second constructor puts a SurfaceView in
      // the same field.
      CheckBox billImageCheckBox = (CheckBox) ViewBindings.findChildViewById(root, id);
      if (billImageCheckBox == null) {
        break missingId;
      }

      id = R.id.img_mtr;
      ImageView meterImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (meterImage == null) {
        break missingId;
      }

      id = R.id.layout1;
      // Kept as a plain View, because it is only passed on to BillRowBinding.bind and its class is
      // never checked here.
      View layout1 = ViewBindings.findChildViewById(root, id);
      if (layout1 == null) {
        break missingId;
      }
      // bind runs as soon as layout1 is found and before the later ids are checked, so whatever it
      // does with that subtree happens even if a later lookup fails.
      BillRowBinding rowBinding = BillRowBinding.bind(layout1);

      id = R.id.layout3;
      // The view with id layout3 is stored as innerLayout; the cast requires it to be a
      // ConstraintLayout.
      ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.ll_row1;
      LinearLayout row1Layout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row1Layout == null) {
        break missingId;
      }

      // ll_row2 through ll_row5 are required like every other id here, so removing any of them
      // from the layout makes inflate throw, even though none of the four reaches the constructor.
      id = R.id.ll_row2;
      LinearLayout row2Layout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row2Layout == null) {
        break missingId;
      }

      id = R.id.ll_row3;
      LinearLayout row3Layout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row3Layout == null) {
        break missingId;
      }

      id = R.id.ll_row4;
      LinearLayout row4Layout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row4Layout == null) {
        break missingId;
      }

      id = R.id.ll_row5;
      LinearLayout row5Layout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row5Layout == null) {
        break missingId;
      }

      id = R.id.ll_row6;
      LinearLayout row6Layout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (row6Layout == null) {
        break missingId;
      }

      id = R.id.meternumber;
      TextView meterNumberText = (TextView) ViewBindings.findChildViewById(root, id);
      if (meterNumberText == null) {
        break missingId;
      }

      // This id comes from the neumorphism library's R class rather than the app's. A view with it
      // must still exist under root, and the view found is not passed to the constructor.
      id = soup.neumorphism.R.id.normal;
      MaterialRadioButton materialRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(root, id);
      if (materialRadioButton == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.preprinted;
      // Only this radio button from the paper type section is passed on to the binding.
      MaterialRadioButton preprintedRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(root, id);
      if (preprintedRadioButton == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView previewText = (TextView) ViewBindings.findChildViewById(root, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.progressBar_reprint;
      // Must be a ProgressBar in this layout, although the field accepts any View.
      ProgressBar reprintProgressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (reprintProgressBar == null) {
        break missingId;
      }

      id = R.id.rg_paper_type;
      // The RadioGroup is required here; the radio buttons it groups are checked by their own
      // lookups above.
      RadioGroup paperTypeGroup = (RadioGroup) ViewBindings.findChildViewById(root, id);
      if (paperTypeGroup == null) {
        break missingId;
      }

      id = R.id.tv_accountNumber;
      // From here to the end, every lookup casts to TextView. Each one is required, so a layout
      // variant that lacks any single one of these labels fails to inflate.
      TextView accountNumberText = (TextView) ViewBindings.findChildViewById(root, id);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.tv_additionalEC;
      TextView additionalEcText = (TextView) ViewBindings.findChildViewById(root, id);
      if (additionalEcText == null) {
        break missingId;
      }

      id = R.id.tv_additionalSurcharge;
      TextView additionalSurchargeText = (TextView) ViewBindings.findChildViewById(root, id);
      if (additionalSurchargeText == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = (TextView) ViewBindings.findChildViewById(root, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_arrearlps;
      TextView arrearLpsText = (TextView) ViewBindings.findChildViewById(root, id);
      if (arrearLpsText == null) {
        break missingId;
      }

      id = R.id.tv_asdInstallment;
      TextView asdInstallmentText = (TextView) ViewBindings.findChildViewById(root, id);
      if (asdInstallmentText == null) {
        break missingId;
      }

      id = R.id.tv_billAmount;
      TextView billAmountText = (TextView) ViewBindings.findChildViewById(root, id);
      if (billAmountText == null) {
        break missingId;
      }

      id = R.id.tv_billBasis;
      TextView billBasisText = (TextView) ViewBindings.findChildViewById(root, id);
      if (billBasisText == null) {
        break missingId;
      }

      id = R.id.tvBillIssueDate;
      // Unlike the tv_ ids around it, this id is written tvBillIssueDate with no underscore;
      // renaming the id in the layout requires changing this line as well.
      TextView billIssueDateText = (TextView) ViewBindings.findChildViewById(root, id);
      if (billIssueDateText == null) {
        break missingId;
      }

      id = R.id.tv_billNumber;
      // Cast to TextView here, so inflated objects always hold a TextView in this View-typed
      // field.
      TextView billNumberText = (TextView) ViewBindings.findChildViewById(root, id);
      if (billNumberText == null) {
        break missingId;
      }

      id = R.id.tv_billUnits;
      TextView billUnitsText = (TextView) ViewBindings.findChildViewById(root, id);
      if (billUnitsText == null) {
        break missingId;
      }

      id = R.id.tv_billedMonths;
      TextView billedMonthsText = (TextView) ViewBindings.findChildViewById(root, id);
      if (billedMonthsText == null) {
        break missingId;
      }

      id = R.id.tv_capacitorChargelpfSurcharge;
      // The id tv_capacitorChargelpfSurcharge feeds the field capacitorChargeText.
      TextView capacitorChargeText = (TextView) ViewBindings.findChildViewById(root, id);
      if (capacitorChargeText == null) {
        break missingId;
      }

      id = R.id.tv_categorysupplytype;
      TextView categorySupplyTypeText = (TextView) ViewBindings.findChildViewById(root, id);
      if (categorySupplyTypeText == null) {
        break missingId;
      }

      id = R.id.tv_consumedunits;
      TextView consumedUnitsText = (TextView) ViewBindings.findChildViewById(root, id);
      if (consumedUnitsText == null) {
        break missingId;
      }

      id = R.id.tv_consumerNumber;
      TextView consumerNumberText = (TextView) ViewBindings.findChildViewById(root, id);
      if (consumerNumberText == null) {
        break missingId;
      }

      id = R.id.tv_currentDueAmount;
      TextView currentDueAmountText = (TextView) ViewBindings.findChildViewById(root, id);
      if (currentDueAmountText == null) {
        break missingId;
      }

      id = R.id.tv_currentLPS;
      TextView currentLpsText = (TextView) ViewBindings.findChildViewById(root, id);
      if (currentLpsText == null) {
        break missingId;
      }

      id = R.id.tv_disconnectionDate;
      TextView disconnectionDateText = (TextView) ViewBindings.findChildViewById(root, id);
      if (disconnectionDateText == null) {
        break missingId;
      }

      id = R.id.tv_divisionName;
      TextView divisionNameText = (TextView) ViewBindings.findChildViewById(root, id);
      if (divisionNameText == null) {
        break missingId;
      }

      id = R.id.tv_dueDate;
      TextView dueDateText = (TextView) ViewBindings.findChildViewById(root, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.tv_electricityDuty;
      TextView electricityDutyText = (TextView) ViewBindings.findChildViewById(root, id);
      if (electricityDutyText == null) {
        break missingId;
      }

      id = R.id.tv_energyCharge;
      TextView energyChargeText = (TextView) ViewBindings.findChildViewById(root, id);
      if (energyChargeText == null) {
        break missingId;
      }

      id = R.id.tv_excessDemand;
      TextView excessDemandText = (TextView) ViewBindings.findChildViewById(root, id);
      if (excessDemandText == null) {
        break missingId;
      }

      id = R.id.tv_fixedCharge;
      TextView fixedChargeText = (TextView) ViewBindings.findChildViewById(root, id);
      if (fixedChargeText == null) {
        break missingId;
      }

      id = R.id.tv_fppca;
      TextView fppcaText = (TextView) ViewBindings.findChildViewById(root, id);
      if (fppcaText == null) {
        break missingId;
      }

      id = R.id.tv_fppca_refund;
      TextView fppcaRefundText = (TextView) ViewBindings.findChildViewById(root, id);
      if (fppcaRefundText == null) {
        break missingId;
      }

      id = R.id.tv_fuelCharge;
      TextView fuelChargeText = (TextView) ViewBindings.findChildViewById(root, id);
      if (fuelChargeText == null) {
        break missingId;
      }

      id = R.id.tv_greenCess;
      TextView greenCessText = (TextView) ViewBindings.findChildViewById(root, id);
      if (greenCessText == null) {
        break missingId;
      }

      id = R.id.tv_lastPaidAmount;
      TextView lastPaidAmountText = (TextView) ViewBindings.findChildViewById(root, id);
      if (lastPaidAmountText == null) {
        break missingId;
      }

      id = R.id.tv_lastPaymentDate;
      TextView lastPaymentDateText = (TextView) ViewBindings.findChildViewById(root, id);
      if (lastPaymentDateText == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView loadText = (TextView) ViewBindings.findChildViewById(root, id);
      if (loadText == null) {
        break missingId;
      }

      id = R.id.tv_maxDemand;
      TextView maxDemandText = (TextView) ViewBindings.findChildViewById(root, id);
      if (maxDemandText == null) {
        break missingId;
      }

      id = R.id.tv_mcgCharge;
      TextView mcgChargeText = (TextView) ViewBindings.findChildViewById(root, id);
      if (mcgChargeText == null) {
        break missingId;
      }

      id = R.id.tv_meterchanged;
      TextView meterChangedText = (TextView) ViewBindings.findChildViewById(root, id);
      if (meterChangedText == null) {
        break missingId;
      }

      id = R.id.tv_meternumber;
      // This lookup uses tv_meternumber, while meterNumberText above uses meternumber; the two ids
      // are distinct views.
      TextView meterNumberValueText = (TextView) ViewBindings.findChildViewById(root, id);
      if (meterNumberValueText == null) {
        break missingId;
      }

      id = R.id.tv_monthYear;
      TextView monthYearText = (TextView) ViewBindings.findChildViewById(root, id);
      if (monthYearText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_otherDues;
      TextView otherDuesText = (TextView) ViewBindings.findChildViewById(root, id);
      if (otherDuesText == null) {
        break missingId;
      }

      id = R.id.tv_periodfromDate;
      TextView periodFromDateText = (TextView) ViewBindings.findChildViewById(root, id);
      if (periodFromDateText == null) {
        break missingId;
      }

      id = R.id.tv_pf;
      TextView pfText = (TextView) ViewBindings.findChildViewById(root, id);
      if (pfText == null) {
        break missingId;
      }

      id = R.id.tv_presentkwhkvah;
      TextView presentKwhKvahText = (TextView) ViewBindings.findChildViewById(root, id);
      if (presentKwhKvahText == null) {
        break missingId;
      }

      id = R.id.tv_prevRdgDate;
      // Cast to TextView here, while the second constructor puts an ImageView in this field.
      TextView prevRdgDateText = (TextView) ViewBindings.findChildViewById(root, id);
      if (prevRdgDateText == null) {
        break missingId;
      }

      id = R.id.tv_previouskwhkvah;
      TextView prevKwhKvahText = (TextView) ViewBindings.findChildViewById(root, id);
      if (prevKwhKvahText == null) {
        break missingId;
      }

      id = R.id.tv_provisionalAmount;
      TextView provisionalAmountText = (TextView) ViewBindings.findChildViewById(root, id);
      if (provisionalAmountText == null) {
        break missingId;
      }

      id = R.id.tv_solarWaterRebate;
      TextView solarWaterRebateText = (TextView) ViewBindings.findChildViewById(root, id);
      if (solarWaterRebateText == null) {
        break missingId;
      }

      id = R.id.tv_subdivison_Name;
      // The local name and the id both use the spelling subdivison; the constructor stores the
      // view as subdivisionNameText.
      TextView subdivisonNameText = (TextView) ViewBindings.findChildViewById(root, id);
      if (subdivisonNameText == null) {
        break missingId;
      }

      id = R.id.tv_toDate;
      TextView toDateText = (TextView) ViewBindings.findChildViewById(root, id);
      if (toDateText == null) {
        break missingId;
      }

      id = R.id.tv_totalArrear;
      // This is the last required lookup. If it succeeds, every local is non-null and the return
      // below runs.
      TextView totalArrearText = (TextView) ViewBindings.findChildViewById(root, id);
      if (totalArrearText == null) {
        break missingId;
      }

      // Casting root to ScrollView selects the first constructor. A layout whose root is any other
      // class throws ClassCastException here, after all the lookups have passed. The six optional
      // fields are then found inside that constructor.
      return new BillPrintOfflineBinding((ScrollView) root, blIssueDateText, clickImageButton,
          printButton, printTextButton, billImageCheckBox, meterImage, rowBinding, innerLayout,
          row1Layout, row6Layout, meterNumberText, parentLayout, preprintedRadioButton, previewText,
          reprintProgressBar, paperTypeGroup, accountNumberText, additionalEcText,
          additionalSurchargeText, addressText, arrearLpsText, asdInstallmentText, billAmountText,
          billBasisText, billIssueDateText, billNumberText, billUnitsText, billedMonthsText,
          capacitorChargeText, categorySupplyTypeText, consumedUnitsText, consumerNumberText,
          currentDueAmountText, currentLpsText, disconnectionDateText, divisionNameText, dueDateText,
          electricityDutyText, energyChargeText, excessDemandText, fixedChargeText, fppcaText,
          fppcaRefundText, fuelChargeText, greenCessText, lastPaidAmountText, lastPaymentDateText,
          loadText, maxDemandText, mcgChargeText, meterChangedText, meterNumberValueText,
          monthYearText, nameText, otherDuesText, periodFromDateText, pfText, presentKwhKvahText,
          prevRdgDateText, prevKwhKvahText, provisionalAmountText, solarWaterRebateText,
          subdivisonNameText, toDateText, totalArrearText);
    }
    // id still holds the last value assigned before the break. For example, if btn_print is the
    // first view not found, the message ends with its full resource name, such as
    // "com.syvoria.upcl.smartbilling:id/btn_print".
    String missingId = root.getResources().getResourceName(id);
    // This line is reached only through a break, so id is always one of the values set inside the
    // block. The local missingId can share its name with the block label because Java keeps labels
    // and variables in separate namespaces. Throwing here, instead of returning, means callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
