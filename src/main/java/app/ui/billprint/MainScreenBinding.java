/*
 * Holds references to the views of the billing screen (fragment_billing) so its listeners can
 * reach them directly. inflate inflates the layout and hands the root to bind, which finds views
 * by id and passes them positionally to the constructor. The constructor copies each argument into
 * the field of the same position and stores several of the same objects again under id-style
 * names. It then looks up a further set of views itself under the root. Many views are therefore
 * reachable through two or three fields, and reordering arguments must keep all of them in step.
 */
package app.ui.billprint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvoria.upcl.smartbilling.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

public final class MainScreenBinding {
    /**
     * The root passed to bind; the constructor's own lookups at the end all search beneath it.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Holds the autoCompleteTextView view.
     */
    public final AutoCompleteTextView languageSelector;
    /**
     * Holds the btnSubmit view; the field btnSubmit is the same object.
     */
    public final NeumorphButton confirmButton;
    public final ConstraintLayout headerLayout;
    public final LinearLayout footerLayout;
    /**
     * The six texts hold titleText, subtitleText, hintText, labelText, valueText and statusText,
     * in that order.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView statusText;
    /**
     * leftIcon, rightIcon and logoImage hold the views with the same ids.
     */
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView logoImage;
    /**
     * cancelButton and retryButton hold the views with those ids.
     */
    public final NeumorphButton cancelButton;
    public final NeumorphButton retryButton;
    /**
     * Holds camClickBtn; the field camClickBtn is the same object.
     */
    public final FloatingActionButton captureFab;
    public final TextView counterText;
    /**
     * Holds the cameraLayout view, which is also stored as scanContainer and scannerLayout.
     */
    public final ConstraintLayout cameraLayout;
    public final ImageButton flashButton;
    public final ImageButton switchCameraButton;
    public final PreviewView previewView;
    public final ConstraintLayout bottomLayout;
    /**
     * bind passes overlayLayout in the guideLayout position and controlsLayout in the
     * overlayLayout position. So, despite the parameter names, each of these two fields holds the
     * view of its own id.
     */
    public final ConstraintLayout overlayLayout;
    public final ConstraintLayout controlsLayout;
    /**
     * These hold shutterFab, galleryFab and torchFab.
     */
    public final FloatingActionButton shutterFab;
    public final FloatingActionButton galleryFab;
    public final FloatingActionButton torchFab;
    /**
     * Holds the etAccNum input. nameLayout holds etAccNumL, which is also stored as etAccNumL.
     */
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    /**
     * phoneInput, emailInput and addressInput hold etKwh, etKw and etKvah, and are also stored
     * under those three names.
     */
    public final TextInputEditText phoneInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText addressInput;
    /**
     * Holds summaryCard; detailCard and actionCard below hold the views with those ids.
     */
    public final NeumorphCardView summaryCard;
    /**
     * Holds etKwhL; emailLayout and addressLayout below hold etKwL and etKvahL.
     */
    public final TextInputLayout phoneLayout;
    public final NeumorphCardView detailCard;
    public final NeumorphCardView actionCard;
    public final TextInputLayout emailLayout;
    public final TextInputLayout addressLayout;
    /**
     * A nested BillRowBinding built from the toolbar view, not a view itself.
     */
    public final app.ui.views.BillRowBinding toolbar;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    /**
     * optionA holds rbManualReading and optionB holds rbProbeReading. optionC to optionG hold
     * rbAccountNo, rbScNo, rbMeterNo, rbName and rbMobileNo, and are also stored under those
     * names.
     */
    public final MaterialRadioButton optionA;
    /**
     * Holds previewImage; secondaryPreview holds the PreviewView with that id.
     */
    public final ImageView previewImage;
    public final PreviewView secondaryPreview;
    public final MaterialRadioButton optionB;
    public final MaterialRadioButton optionC;
    public final MaterialRadioButton optionD;
    public final MaterialRadioButton optionE;
    public final MaterialRadioButton optionF;
    public final MaterialRadioButton optionG;
    public final ImageView shadowImage;
    /**
     * The four spinners hold loadingSpinner, uploadSpinner, syncSpinner and savespinningwheel, in
     * that order.
     */
    public final SpinKitView loadingSpinner;
    public final SpinKitView uploadSpinner;
    public final SpinKitView syncSpinner;
    public final TextView errorText;
    public final SpinKitView saveSpinner;
    // Names the billing screen's listeners use: the same views as the positional fields above, or
    // views looked up in the layout (fragment_billing).
    public final TextInputLayout etAccNumL;
    public final NeumorphButton btnSubmit;
    public final TextInputEditText etKwh;
    public final TextInputEditText etKw;
    public final TextInputEditText etKvah;
    public final FloatingActionButton camClickBtn;
    /**
     * Typed ProgressBar, yet assigned the same SpinKitView as saveSpinner; the assignment
     * compiles, so SpinKitView is a ProgressBar subclass.
     */
    public final ProgressBar savespinningwheel;
    /**
     * scanContainer and scannerLayout are both the cameraLayout view.
     */
    public final ConstraintLayout scanContainer;
    public final ConstraintLayout scannerLayout;
    public final MaterialRadioButton rbAccountNo;
    public final MaterialRadioButton rbScNo;
    public final MaterialRadioButton rbMeterNo;
    public final MaterialRadioButton rbName;
    public final MaterialRadioButton rbMobileNo;
    /**
     * The fields from cameraImage to infoPanel are filled by the constructor's own lookups under
     * rootLayout, not by bind. They are therefore set even when the constructor is called
     * directly.
     */
    public final ImageView cameraImage;
    public final ImageView showIcon;
    public final ImageButton closeBarcodeScannerBtn;
    public final ImageButton barcodeButton;
    public final RadioButton scanSearchRadio;
    public final RadioButton otherSearchRadio;
    public final RadioButton altSearchRadio;
    public final LinearLayout llSearchOther;
    public final LinearLayout contentLayout;
    public final LinearLayout resultContainer;
    public final LinearLayout detailPanel;
    public final LinearLayout infoPanel;

    /**
     * Parameters land in fields by position, as in bind's call. rootLayout must be non-null,
     * because the lookups at the end call findViewById on it.
     */
    public MainScreenBinding(ConstraintLayout rootLayout, AutoCompleteTextView selectorView, NeumorphButton button, ConstraintLayout headerContainer, LinearLayout footerContainer, TextView titleView, TextView subtitleView, TextView hintView, TextView labelView, TextView valueView, TextView statusText, ImageView leftImage, ImageView rightImage, ImageView logoImage, NeumorphButton cancelButton, NeumorphButton secondaryButton, FloatingActionButton fab, TextView counterText, ConstraintLayout scanContainer, ImageButton topLeftButton, ImageButton topRightButton, PreviewView previewView, ConstraintLayout bottomLayout2, ConstraintLayout guideLayout, ConstraintLayout overlayLayout, FloatingActionButton primaryFab, FloatingActionButton secondaryFab, FloatingActionButton tertiaryFab, TextInputEditText primaryInput, TextInputLayout primaryInputLayout, TextInputEditText secondaryInput, TextInputEditText tertiaryInput, TextInputEditText quaternaryInput, NeumorphCardView actionOne, TextInputLayout secondaryInputLayout, NeumorphCardView actionTwo, NeumorphCardView actionThree, TextInputLayout tertiaryInputLayout, TextInputLayout quaternaryInputLayout, app.ui.views.BillRowBinding contentBinding, LinearLayout headerStack, LinearLayout footerStack, MaterialRadioButton radioOne, ImageView avatarImage, PreviewView secondaryPreview, MaterialRadioButton radioTwo, MaterialRadioButton radioThree, MaterialRadioButton radioFour, MaterialRadioButton radioFive, MaterialRadioButton radioSix, MaterialRadioButton radioSeven, ImageView shadowImage, SpinKitView loadingIndicator, SpinKitView uploadIndicator, SpinKitView syncIndicator, TextView errorText, SpinKitView saveIndicator) {
        this.rootLayout = rootLayout;
        this.languageSelector = selectorView;
        this.confirmButton = button;
        this.headerLayout = headerContainer;
        this.footerLayout = footerContainer;
        this.titleText = titleView;
        this.subtitleText = subtitleView;
        this.hintText = hintView;
        this.labelText = labelView;
        this.valueText = valueView;
        this.statusText = statusText;
        this.leftIcon = leftImage;
        this.rightIcon = rightImage;
        this.logoImage = logoImage;
        this.cancelButton = cancelButton;
        this.retryButton = secondaryButton;
        this.captureFab = fab;
        this.counterText = counterText;
        this.cameraLayout = scanContainer;
        this.flashButton = topLeftButton;
        this.switchCameraButton = topRightButton;
        this.previewView = previewView;
        this.bottomLayout = bottomLayout2;
        this.overlayLayout = guideLayout;
        this.controlsLayout = overlayLayout;
        this.shutterFab = primaryFab;
        this.galleryFab = secondaryFab;
        this.torchFab = tertiaryFab;
        this.nameInput = primaryInput;
        this.nameLayout = primaryInputLayout;
        this.phoneInput = secondaryInput;
        this.emailInput = tertiaryInput;
        this.addressInput = quaternaryInput;
        this.summaryCard = actionOne;
        this.phoneLayout = secondaryInputLayout;
        this.detailCard = actionTwo;
        this.actionCard = actionThree;
        this.emailLayout = tertiaryInputLayout;
        this.addressLayout = quaternaryInputLayout;
        this.toolbar = contentBinding;
        this.sectionOne = headerStack;
        this.sectionTwo = footerStack;
        this.optionA = radioOne;
        this.previewImage = avatarImage;
        this.secondaryPreview = secondaryPreview;
        this.optionB = radioTwo;
        this.optionC = radioThree;
        this.optionD = radioFour;
        this.optionE = radioFive;
        this.optionF = radioSix;
        this.optionG = radioSeven;
        this.shadowImage = shadowImage;
        this.loadingSpinner = loadingIndicator;
        this.uploadSpinner = uploadIndicator;
        this.syncSpinner = syncIndicator;
        this.errorText = errorText;
        this.saveSpinner = saveIndicator;
        // For instance, etKwh is phoneInput and rbAccountNo is optionC. optionA and optionB have
        // no second name.
        this.etAccNumL = primaryInputLayout;
        this.btnSubmit = button;
        this.etKwh = secondaryInput;
        this.etKw = tertiaryInput;
        this.etKvah = quaternaryInput;
        this.camClickBtn = fab;
        this.savespinningwheel = saveIndicator;
        this.scanContainer = scanContainer;
        this.scannerLayout = scanContainer;
        this.rbAccountNo = radioThree;
        this.rbScNo = radioFour;
        this.rbMeterNo = radioFive;
        this.rbName = radioSix;
        this.rbMobileNo = radioSeven;
        // Each lookup is cast to the field's type. A view of another type under that id throws
        // ClassCastException during construction, and an absent id leaves the field null.
        this.cameraImage = rootLayout.findViewById(R.id.cameraImage);
        this.showIcon = rootLayout.findViewById(R.id.showIcon);
        this.closeBarcodeScannerBtn = rootLayout.findViewById(R.id.closeBarcodeScannerBtn);
        this.barcodeButton = rootLayout.findViewById(R.id.barcodeButton);
        this.scanSearchRadio = rootLayout.findViewById(R.id.scanSearchRadio);
        this.otherSearchRadio = rootLayout.findViewById(R.id.otherSearchRadio);
        this.altSearchRadio = rootLayout.findViewById(R.id.altSearchRadio);
        this.llSearchOther = rootLayout.findViewById(R.id.llSearchOther);
        this.contentLayout = rootLayout.findViewById(R.id.contentLayout);
        this.resultContainer = rootLayout.findViewById(R.id.resultContainer);
        this.detailPanel = rootLayout.findViewById(R.id.detailPanel);
        this.infoPanel = rootLayout.findViewById(R.id.infoPanel);
    }

    /** The captured meter photo below the form (BillingPhotoSaveCallback's name for rightIcon). */
    public ImageView getPhotoImage() {
        return rightIcon;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent.
        // Attaching by hand means bind always receives the inflated root, never the parent. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_billing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the views of fragment_billing in constructor order. */
    public static MainScreenBinding bind(View root) {
        // The root must be a ConstraintLayout. Argument order must match the constructor exactly,
        // since many neighbouring parameters share a type and a swap would still compile.
        return new MainScreenBinding((ConstraintLayout) root, root.findViewById(R.id.autoCompleteTextView),
                root.findViewById(R.id.btnSubmit), root.findViewById(R.id.headerLayout), root.findViewById(R.id.footerLayout),
                root.findViewById(R.id.titleText), root.findViewById(R.id.subtitleText), root.findViewById(R.id.hintText),
                root.findViewById(R.id.labelText), root.findViewById(R.id.valueText), root.findViewById(R.id.statusText),
                root.findViewById(R.id.leftIcon), root.findViewById(R.id.rightIcon), root.findViewById(R.id.logoImage),
                root.findViewById(R.id.cancelButton), root.findViewById(R.id.retryButton), root.findViewById(R.id.camClickBtn),
                root.findViewById(R.id.counterText), root.findViewById(R.id.cameraLayout), root.findViewById(R.id.flashButton),
                root.findViewById(R.id.switchCameraButton), root.findViewById(R.id.previewView), root.findViewById(R.id.bottomLayout),
                root.findViewById(R.id.overlayLayout), root.findViewById(R.id.controlsLayout), root.findViewById(R.id.shutterFab),
                root.findViewById(R.id.galleryFab), root.findViewById(R.id.torchFab), root.findViewById(R.id.etAccNum),
                root.findViewById(R.id.etAccNumL), root.findViewById(R.id.etKwh), root.findViewById(R.id.etKw),
                root.findViewById(R.id.etKvah), root.findViewById(R.id.summaryCard), root.findViewById(R.id.etKwhL),
                root.findViewById(R.id.detailCard), root.findViewById(R.id.actionCard), root.findViewById(R.id.etKwL),
                root.findViewById(R.id.etKvahL), app.ui.views.BillRowBinding.bind(root.findViewById(R.id.toolbar)),
                root.findViewById(R.id.sectionOne), root.findViewById(R.id.sectionTwo), root.findViewById(R.id.rbManualReading),
                root.findViewById(R.id.previewImage), root.findViewById(R.id.secondaryPreview), root.findViewById(R.id.rbProbeReading),
                root.findViewById(R.id.rbAccountNo), root.findViewById(R.id.rbScNo), root.findViewById(R.id.rbMeterNo),
                root.findViewById(R.id.rbName), root.findViewById(R.id.rbMobileNo), root.findViewById(R.id.shadowImage),
                root.findViewById(R.id.loadingSpinner), root.findViewById(R.id.uploadSpinner), root.findViewById(R.id.syncSpinner),
                root.findViewById(R.id.errorText), root.findViewById(R.id.savespinningwheel));
    }
}
