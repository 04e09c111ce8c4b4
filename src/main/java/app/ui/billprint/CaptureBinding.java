/*
 * Holds references to the views of the offline billing screen, so the screen's code can reach them
 * without repeated lookups. bind finds the views by id under a root and passes them positionally
 * to the constructor. The constructor copies each argument into the field of the same position,
 * and the id-named getters return those fields. Field names do not follow the ids, so the getter
 * names and bind's argument order are what tie a field to its view.
 */
package app.ui.billprint;

import android.view.View;
import com.syvoria.upcl.smartbilling.R;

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

public final class CaptureBinding {
    /**
     * The root given to bind; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Holds the autoMeterStatus view; sizeSelector below holds autoTextViewConNo.
     */
    public final AutoCompleteTextView modeSelector;
    public final AutoCompleteTextView sizeSelector;
    /**
     * The NeumorphButton found under barcodeButton.
     */
    public final NeumorphButton submitButton;
    /**
     * Holds barcodePrevLayout; buttonRow below holds billingContentLayout_ll.
     */
    public final ConstraintLayout toolbarLayout;
    public final LinearLayout buttonRow;
    /**
     * These five texts hold, in order, billingTv_accNo, billingTv_address, billingTv_meterSNum,
     * billingTv_scNo and billingTv_subDiv.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView valueText;
    public final TextView summaryText;
    /**
     * Holds btn_genrateBill; confirmButton below holds btn_saveAddInfo.
     */
    public final AppCompatButton resetButton;
    /**
     * btn_kwhClick and btn_mdClick are bound as ImageView, so only ImageView members are reachable
     * through these two fields.
     */
    public final ImageView thumbnailImage;
    public final ImageView closeImage;
    public final AppCompatButton confirmButton;
    /**
     * Holds the cameraCL container.
     */
    public final ConstraintLayout bottomBar;
    /**
     * flashButton holds cameraCancelButton and rotateButton holds cameraCaptureButton.
     */
    public final ImageButton flashButton;
    public final ImageButton rotateButton;
    /**
     * Holds closeBarcodeScannerBtn.
     */
    public final FloatingActionButton captureFab;
    /**
     * Holds the et_accNumL layout.
     */
    public final TextInputLayout codeLayout;
    /**
     * The four inputs hold et_billDate, et_kvah, et_kw and et_kwh, in that order.
     */
    public final TextInputEditText codeInput;
    public final TextInputEditText pinInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText noteInput;
    /**
     * noteLayout holds kvahlabel while noteInput holds et_kwh. pinLayout holds kwhlabel while
     * pinInput holds et_kvah. So the label and input of one quantity sit in unrelated field names.
     */
    public final TextInputLayout noteLayout;
    public final TextInputLayout pinLayout;
    /**
     * A nested binding built by BillRowBinding.bind from the layout1 view, not a view itself.
     */
    public final app.ui.views.BillRowBinding toolbar;
    /**
     * Holds main_ll; panelIcon holds meterIv.
     */
    public final ConstraintLayout panelLayout;
    public final ImageView panelIcon;
    /**
     * Holds meterReadingType, bound as a CardView.
     */
    public final CardView panelCard;
    /**
     * These hold mtr_contractDemand and mtr_subTariff; no getter exposes them.
     */
    public final TextView panelTitle;
    public final TextView panelSubtitle;
    /**
     * Holds previewView. overlayPreview at the end holds viewFinder, a second, separate
     * PreviewView.
     */
    public final PreviewView cameraPreview;
    /**
     * Holds progressDialog, which is a ProgressBar here, not a dialog.
     */
    public final ProgressBar loadingBar;
    /**
     * bind always passes null for radioOne, and no getter returns it. radioTwo and radioThree hold
     * rb_manualReading and rb_probeReading.
     */
    public final MaterialRadioButton radioOne;
    public final MaterialRadioButton radioTwo;
    public final MaterialRadioButton radioThree;
    /**
     * Holds readingCL.
     */
    public final ConstraintLayout listLayout;
    /**
     * groupOne holds rg_probeBilling and groupTwo holds rg_selectAcOptionOffline.
     */
    public final RadioGroup groupOne;
    public final RadioGroup groupTwo;
    /**
     * Holds tv_consumerName.
     */
    public final TextView footerText;
    public final PreviewView overlayPreview;

    /**
     * Arguments are stored strictly by position. Many neighbouring parameters share a type, so
     * reordering them here or in bind still compiles but attaches views to the wrong fields.
     */
    public CaptureBinding(ConstraintLayout rootLayout, AutoCompleteTextView selectorView, AutoCompleteTextView sizeView, NeumorphButton confirmButton, ConstraintLayout headerContainer, LinearLayout buttonLayout, TextView titleView, TextView subtitleView, TextView hintView, TextView messageView, TextView summaryView, AppCompatButton secondaryButton, ImageView previewImage, ImageView closeImage, AppCompatButton primaryButton, ConstraintLayout controlLayout, ImageButton topLeftButton, ImageButton topRightButton, FloatingActionButton fab, TextInputLayout primaryInputLayout, TextInputEditText primaryInput, TextInputEditText secondaryInput, TextInputEditText tertiaryInput, TextInputEditText quaternaryInput, TextInputLayout quinaryInputLayout, TextInputLayout senaryInputLayout, app.ui.views.BillRowBinding contentBinding, ConstraintLayout messageLayout, ImageView statusIcon, CardView statusCard, TextView statusTitle, TextView statusMessage, PreviewView previewView, ProgressBar progressBar, MaterialRadioButton radioOne, MaterialRadioButton radioTwo, MaterialRadioButton radioThree, ConstraintLayout optionsLayout, RadioGroup groupX, RadioGroup groupY, TextView footerView, PreviewView overlayView) {
        this.rootLayout = rootLayout;
        this.modeSelector = selectorView;
        this.sizeSelector = sizeView;
        this.submitButton = confirmButton;
        this.toolbarLayout = headerContainer;
        this.buttonRow = buttonLayout;
        this.titleText = titleView;
        this.subtitleText = subtitleView;
        this.hintText = hintView;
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
        this.codeLayout = primaryInputLayout;
        this.codeInput = primaryInput;
        this.pinInput = secondaryInput;
        this.nameInput = tertiaryInput;
        this.noteInput = quaternaryInput;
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
        this.groupOne = groupX;
        this.groupTwo = groupY;
        this.footerText = footerView;
        this.overlayPreview = overlayView;
    }

    /**
     * Returns the same view that was passed to bind as the root.
     */
    public ConstraintLayout getRoot() { return rootLayout; }

    /** Binds fragment_offline_billing (OfflineBillingFragmentNew). */
    public static CaptureBinding bind(View root) {
        // Each findViewById result is cast to the type of the parameter it fills. A view of
        // another type under that id throws ClassCastException here, and an id missing from the
        // layout leaves null in the field. The root itself must be a ConstraintLayout. The layout1
        // view is wrapped in its own BillRowBinding, and null is passed in the radioOne position.
        return new CaptureBinding((ConstraintLayout) root, root.findViewById(R.id.autoMeterStatus),
                root.findViewById(R.id.autoTextViewConNo), root.findViewById(R.id.barcodeButton),
                root.findViewById(R.id.barcodePrevLayout), root.findViewById(R.id.billingContentLayout_ll),
                root.findViewById(R.id.billingTv_accNo), root.findViewById(R.id.billingTv_address),
                root.findViewById(R.id.billingTv_meterSNum), root.findViewById(R.id.billingTv_scNo),
                root.findViewById(R.id.billingTv_subDiv), root.findViewById(R.id.btn_genrateBill),
                root.findViewById(R.id.btn_kwhClick), root.findViewById(R.id.btn_mdClick),
                root.findViewById(R.id.btn_saveAddInfo), root.findViewById(R.id.cameraCL),
                root.findViewById(R.id.cameraCancelButton), root.findViewById(R.id.cameraCaptureButton),
                root.findViewById(R.id.closeBarcodeScannerBtn), root.findViewById(R.id.et_accNumL),
                root.findViewById(R.id.et_billDate), root.findViewById(R.id.et_kvah), root.findViewById(R.id.et_kw),
                root.findViewById(R.id.et_kwh), root.findViewById(R.id.kvahlabel), root.findViewById(R.id.kwhlabel),
                app.ui.views.BillRowBinding.bind(root.findViewById(R.id.layout1)), root.findViewById(R.id.main_ll),
                root.findViewById(R.id.meterIv), root.findViewById(R.id.meterReadingType),
                root.findViewById(R.id.mtr_contractDemand), root.findViewById(R.id.mtr_subTariff),
                root.findViewById(R.id.previewView), root.findViewById(R.id.progressDialog),
                null, root.findViewById(R.id.rb_manualReading), root.findViewById(R.id.rb_probeReading),
                root.findViewById(R.id.readingCL), root.findViewById(R.id.rg_probeBilling),
                root.findViewById(R.id.rg_selectAcOptionOffline), root.findViewById(R.id.tv_consumerName),
                root.findViewById(R.id.viewFinder));
    }

    // The screen's code names the views by their ids.
    public AutoCompleteTextView getAutoMeterStatus() { return modeSelector; }
    public AutoCompleteTextView getAutoTextViewConNo() { return sizeSelector; }
    public NeumorphButton getBarcodeButton() { return submitButton; }
    public ConstraintLayout getBarcodePrevLayout() { return toolbarLayout; }
    public LinearLayout getBillingContentLayoutLl() { return buttonRow; }
    public TextView getBillingTvAccNo() { return titleText; }
    public TextView getBillingTvAddress() { return subtitleText; }
    public TextView getBillingTvMeterSNum() { return hintText; }
    public TextView getBillingTvScNo() { return valueText; }
    public TextView getBillingTvSubDiv() { return summaryText; }
    public AppCompatButton getBtnGenrateBill() { return resetButton; }
    /**
     * Named like a button, but returns the ImageView bound from btn_kwhClick; getBtnMdClick below
     * does the same for btn_mdClick.
     */
    public ImageView getBtnKwhClick() { return thumbnailImage; }
    public ImageView getBtnMdClick() { return closeImage; }
    public AppCompatButton getBtnSaveAddInfo() { return confirmButton; }
    public ConstraintLayout getCameraCL() { return bottomBar; }
    public ImageButton getCameraCancelButton() { return flashButton; }
    public ImageButton getCameraCaptureButton() { return rotateButton; }
    public FloatingActionButton getCloseBarcodeScannerBtn() { return captureFab; }
    public TextInputLayout getEtAccNumL() { return codeLayout; }
    public TextInputEditText getEtBillDate() { return codeInput; }
    public TextInputEditText getEtKvah() { return pinInput; }
    public TextInputEditText getEtKw() { return nameInput; }
    public TextInputEditText getEtKwh() { return noteInput; }
    public TextInputLayout getKvahlabel() { return noteLayout; }
    public TextInputLayout getKwhlabel() { return pinLayout; }
    public app.ui.views.BillRowBinding getLayout1() { return toolbar; }
    public ConstraintLayout getMainLl() { return panelLayout; }
    public ImageView getMeterIv() { return panelIcon; }
    public CardView getMeterReadingType() { return panelCard; }
    /**
     * getPreviewView and getViewFinder return two different PreviewView objects.
     */
    public PreviewView getPreviewView() { return cameraPreview; }
    public ProgressBar getProgressDialog() { return loadingBar; }
    /**
     * Returns radioTwo, not radioOne; radioOne has no getter.
     */
    public MaterialRadioButton getRbManualReading() { return radioTwo; }
    public MaterialRadioButton getRbProbeReading() { return radioThree; }
    public ConstraintLayout getReadingCL() { return listLayout; }
    public RadioGroup getRgProbeBilling() { return groupOne; }
    public RadioGroup getRgSelectAcOptionOffline() { return groupTwo; }
    public TextView getTvConsumerName() { return footerText; }
    public PreviewView getViewFinder() { return overlayPreview; }
}
