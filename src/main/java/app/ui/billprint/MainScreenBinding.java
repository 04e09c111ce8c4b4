package app.ui.billprint;

import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

/**
 * Holds every view of the screen. Each field is final and assigned exactly once by the
 * constructor.
 */
public final class MainScreenBinding {
    public final ConstraintLayout rootLayout;
    public final AutoCompleteTextView languageSelector;
    public final NeumorphButton confirmButton;
    public final ConstraintLayout headerLayout;
    public final LinearLayout footerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView statusText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView logoImage;
    public final NeumorphButton cancelButton;
    public final NeumorphButton retryButton;
    public final FloatingActionButton captureFab;
    public final TextView counterText;
    public final ConstraintLayout cameraLayout;
    public final ImageButton flashButton;
    public final ImageButton switchCameraButton;
    public final PreviewView previewView;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout overlayLayout;
    public final ConstraintLayout controlsLayout;
    public final FloatingActionButton shutterFab;
    public final FloatingActionButton galleryFab;
    public final FloatingActionButton torchFab;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText phoneInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText addressInput;
    public final NeumorphCardView summaryCard;
    public final TextInputLayout phoneLayout;
    public final NeumorphCardView detailCard;
    public final NeumorphCardView actionCard;
    public final TextInputLayout emailLayout;
    public final TextInputLayout addressLayout;
    /**
     * A nested binding, not a single view.
     */
    public final app.ui.views.BillRowBinding toolbar;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final MaterialRadioButton optionA;
    public final ImageView previewImage;
    public final PreviewView secondaryPreview;
    public final MaterialRadioButton optionB;
    public final MaterialRadioButton optionC;
    public final MaterialRadioButton optionD;
    public final MaterialRadioButton optionE;
    public final MaterialRadioButton optionF;
    public final MaterialRadioButton optionG;
    public final ImageView shadowImage;
    public final SpinKitView loadingSpinner;
    public final SpinKitView uploadSpinner;
    public final SpinKitView syncSpinner;
    public final TextView errorText;
    public final SpinKitView saveSpinner;

    /**
     * Arguments bind by position, and many neighbours share a type: seven radio buttons, three
     * spinners before errorText, several image views and fabs. A swap of two same-typed arguments
     * compiles and silently misassigns views.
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
        // The secondaryButton argument becomes retryButton, not a field of a similar name.
        this.retryButton = secondaryButton;
        this.captureFab = fab;
        this.counterText = counterText;
        this.cameraLayout = scanContainer;
        this.flashButton = topLeftButton;
        this.switchCameraButton = topRightButton;
        this.previewView = previewView;
        this.bottomLayout = bottomLayout2;
        // The guideLayout argument fills overlayLayout, while the overlayLayout argument fills
        // controlsLayout. Keep this crossing in mind when reordering.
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
        // Cards and input layouts alternate in the parameter list: actionOne,
        // secondaryInputLayout, actionTwo, actionThree. Inserting a parameter here shifts both
        // kinds.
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
        // The image argument sits between radioOne and radioTwo in the parameter list, so the
        // radio buttons are not contiguous.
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
    }
}
