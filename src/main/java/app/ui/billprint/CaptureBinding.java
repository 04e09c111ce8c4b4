package app.ui.billprint;

import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import soup.neumorphism.NeumorphButton;

/**
 * Holds every view of the capture screen. Each field is final and assigned once by the
 * constructor.
 */
public final class CaptureBinding {
    public final ConstraintLayout rootLayout;
    public final AutoCompleteTextView modeSelector;
    public final AutoCompleteTextView sizeSelector;
    public final NeumorphButton submitButton;
    public final ConstraintLayout toolbarLayout;
    public final LinearLayout buttonRow;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView valueText;
    public final TextView summaryText;
    public final AppCompatButton resetButton;
    public final ImageView thumbnailImage;
    public final ImageView closeImage;
    public final AppCompatButton confirmButton;
    public final ConstraintLayout bottomBar;
    public final ImageButton flashButton;
    public final ImageButton rotateButton;
    public final FloatingActionButton captureFab;
    public final TextInputLayout codeLayout;
    public final TextInputEditText codeInput;
    public final TextInputEditText pinInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText noteInput;
    public final TextInputLayout noteLayout;
    public final TextInputLayout pinLayout;
    public final app.ui.views.BillRowBinding toolbar;
    public final ConstraintLayout panelLayout;
    public final ImageView panelIcon;
    public final CardView panelCard;
    public final TextView panelTitle;
    public final TextView panelSubtitle;
    public final PreviewView cameraPreview;
    public final ProgressBar loadingBar;
    public final MaterialRadioButton radioOne;
    public final MaterialRadioButton radioTwo;
    public final MaterialRadioButton radioThree;
    public final ConstraintLayout listLayout;
    public final RadioGroup groupOne;
    public final RadioGroup groupTwo;
    public final TextView footerText;
    public final PreviewView overlayPreview;

    /**
     * Arguments bind by position. Runs of same-typed parameters (text views, inputs, layouts,
     * radio buttons, groups) compile even if swapped.
     */
    public CaptureBinding(ConstraintLayout rootLayout, AutoCompleteTextView selectorView, AutoCompleteTextView sizeView, NeumorphButton confirmButton, ConstraintLayout headerContainer, LinearLayout buttonLayout, TextView titleView, TextView subtitleView, TextView hintView, TextView messageView, TextView summaryView, AppCompatButton secondaryButton, ImageView previewImage, ImageView closeImage, AppCompatButton primaryButton, ConstraintLayout controlLayout, ImageButton topLeftButton, ImageButton topRightButton, FloatingActionButton fab, TextInputLayout primaryInputLayout, TextInputEditText primaryInput, TextInputEditText secondaryInput, TextInputEditText tertiaryInput, TextInputEditText quaternaryInput, TextInputLayout quinaryInputLayout, TextInputLayout senaryInputLayout, app.ui.views.BillRowBinding contentBinding, ConstraintLayout messageLayout, ImageView statusIcon, CardView statusCard, TextView statusTitle, TextView statusMessage, PreviewView previewView, ProgressBar progressBar, MaterialRadioButton radioOne, MaterialRadioButton radioTwo, MaterialRadioButton radioThree, ConstraintLayout optionsLayout, RadioGroup groupX, RadioGroup groupY, TextView footerView, PreviewView overlayView) {
        this.rootLayout = rootLayout;
        this.modeSelector = selectorView;
        this.sizeSelector = sizeView;
        // The confirmButton argument becomes submitButton. The confirmButton field comes from
        // primaryButton further down.
        this.submitButton = confirmButton;
        this.toolbarLayout = headerContainer;
        this.buttonRow = buttonLayout;
        this.titleText = titleView;
        this.subtitleText = subtitleView;
        this.hintText = hintView;
        // The messageView argument fills valueText.
        this.valueText = messageView;
        this.summaryText = summaryView;
        this.resetButton = secondaryButton;
        this.thumbnailImage = previewImage;
        this.closeImage = closeImage;
        this.confirmButton = primaryButton;
        this.bottomBar = controlLayout;
        this.flashButton = topLeftButton;
        this.rotateButton = topRightButton;
        this.captureFab = fab;
        // Here the layout precedes its input, unlike the later input layouts.
        this.codeLayout = primaryInputLayout;
        this.codeInput = primaryInput;
        this.pinInput = secondaryInput;
        this.nameInput = tertiaryInput;
        this.noteInput = quaternaryInput;
        // The fifth and sixth input layouts map to noteLayout then pinLayout. That is the reverse
        // of the order pinInput and noteInput arrive in.
        this.noteLayout = quinaryInputLayout;
        this.pinLayout = senaryInputLayout;
        this.toolbar = contentBinding;
        this.panelLayout = messageLayout;
        this.panelIcon = statusIcon;
        this.panelCard = statusCard;
        this.panelTitle = statusTitle;
        this.panelSubtitle = statusMessage;
        this.cameraPreview = previewView;
        this.loadingBar = progressBar;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.listLayout = optionsLayout;
        // groupX fills groupOne and groupY fills groupTwo.
        this.groupOne = groupX;
        this.groupTwo = groupY;
        this.footerText = footerView;
        this.overlayPreview = overlayView;
    }
}
