/*
 * Routes the click actions of a billing screen through one listener class. Each instance holds a
 * BillingFragment and an action number, and onClick switches on that number to run one action
 * against the fragment's view binding and fields. The actions switch the search field, swap which
 * panels are visible, start and stop camera and barcode capture, build a meter-details dialog and
 * open driving directions in a map app. Cases share state only through the fragment. pendingStatus
 * is written by the camera-start actions and read later by the capture action, and searchBy
 * records the chosen search field.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.Solar.Fragments.DismissClickListener;
import com.syvoria.upcl.smartbilling.utility.BarCodeReader;
import com.syvoria.upcl.smartbilling.utility.HideKeyboard;
import app.ui.billprint.DialogMeterDetailsBinding;
import app.ui.billprint.MainScreenBinding;
import kotlin.text.StringsKt;

import java.util.concurrent.ExecutorService;

/**
 * One instance is created per clickable control, each with its own action number. The class keeps
 * no state beyond its two final fields, so every effect of a click lands on the fragment or on
 * views reached through it.
 */
public final class OfflineBillPrintFragmentTesting implements View.OnClickListener {
    // Selects which of the fragment's click actions this listener runs
    public final int actionId;
    /**
     * The fragment whose binding, fields and camera methods every case reads and writes. The
     * constructor does not check it, so a null here fails only at the first click, in the null
     * check at the top of each case.
     */
    public final BillingFragment fragment;

    /**
     * Stores both values as given, with no range check. Numbers 0 to 14 pick a named case in
     * onClick. Any other value, negatives included, runs the directions action in the default
     * branch.
     */
    public OfflineBillPrintFragmentTesting(BillingFragment billingFragment, int i) {
        this.actionId = i;
        this.fragment = billingFragment;
    }

    /**
     * Every case verifies the fragment is non-null before anything else, and verifies
     * fragment.binding is non-null before each view access. A null binding makes the click throw
     * NullPointerException instead of being ignored, so these listeners must only fire while the
     * fragment's views are bound.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case ends in a return or a throw, so no case falls through into the next one.
        switch (this.actionId) {
            // Starts a camera capture for a reading. The keyboard is hidden first, with the
            // account-number field's layout as the anchor view. Then pendingStatus is set to
            // "Reading" so that a later press of the capture control (case 7) knows which capture
            // was requested.
            case 0:
                String[] strArr = BillingFragment.CAMERA_PERMISSIONS;
                // The fragment reference is checked on every click rather than once in the
                // constructor, so this throws if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                HideKeyboard hideKeyboard = HideKeyboard.INSTANCE;
                BillingFragment billingFragment = this.fragment;
                MainScreenBinding mainScreenBinding = billingFragment.binding;
                // checkNotNull throws NullPointerException when binding is null. The other cases
                // repeat this check before every binding read rather than keeping one checked
                // reference.
                Intrinsics.checkNotNull(mainScreenBinding);
                TextInputLayout textInputLayout = mainScreenBinding.etAccNumL;
                Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.etAccNumL");
                hideKeyboard.hideKeyboard(textInputLayout, billingFragment.getAppContext());
                // This literal must match the "Reading" test in case 7 exactly. Any other spelling
                // would leave the capture button doing nothing for this request.
                billingFragment.pendingStatus = "Reading";
                // startCamera runs after pendingStatus is set, so the status is already in place
                // by the time the capture control can be pressed.
                billingFragment.startCamera();
                return;
            // Switches the search field to name. searchBy gets "Name", and each of the five search
            // radio buttons is set explicitly, with only rbName checked. This keeps the button
            // state and searchBy in agreement after the click. Cases 11 to 14 follow the same
            // pattern for the other four fields.
            case 1:
                String[] strArr2 = BillingFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                BillingFragment billingFragment2 = this.fragment;
                billingFragment2.searchBy = "Name";
                MainScreenBinding mainScreenBinding2 = billingFragment2.binding;
                Intrinsics.checkNotNull(mainScreenBinding2);
                mainScreenBinding2.rbMeterNo.setChecked(false);
                MainScreenBinding mainScreenBinding3 = billingFragment2.binding;
                Intrinsics.checkNotNull(mainScreenBinding3);
                mainScreenBinding3.rbAccountNo.setChecked(false);
                MainScreenBinding mainScreenBinding4 = billingFragment2.binding;
                Intrinsics.checkNotNull(mainScreenBinding4);
                mainScreenBinding4.rbScNo.setChecked(false);
                MainScreenBinding mainScreenBinding5 = billingFragment2.binding;
                Intrinsics.checkNotNull(mainScreenBinding5);
                mainScreenBinding5.rbName.setChecked(true);
                MainScreenBinding mainScreenBinding6 = billingFragment2.binding;
                Intrinsics.checkNotNull(mainScreenBinding6);
                mainScreenBinding6.rbMobileNo.setChecked(false);
                return;
            // Returns from the detail view to the main content. The detail and info panels are set
            // to GONE (8), which also frees their layout space, and contentLayout is set to
            // VISIBLE (0).
            case 2:
                String[] strArr3 = BillingFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                MainScreenBinding mainScreenBinding7 = this.fragment.binding;
                Intrinsics.checkNotNull(mainScreenBinding7);
                mainScreenBinding7.detailPanel.setVisibility(8);
                MainScreenBinding mainScreenBinding8 = this.fragment.binding;
                Intrinsics.checkNotNull(mainScreenBinding8);
                mainScreenBinding8.infoPanel.setVisibility(8);
                MainScreenBinding mainScreenBinding9 = this.fragment.binding;
                Intrinsics.checkNotNull(mainScreenBinding9);
                mainScreenBinding9.contentLayout.setVisibility(0);
                return;
            // Like case 2, but sectionTwo is also set to GONE, leaving contentLayout as the only
            // one of these four views shown. Case 6 is the action that makes sectionTwo visible
            // again.
            case 3:
                String[] strArr4 = BillingFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                MainScreenBinding mainScreenBinding10 = this.fragment.binding;
                Intrinsics.checkNotNull(mainScreenBinding10);
                mainScreenBinding10.infoPanel.setVisibility(8);
                MainScreenBinding mainScreenBinding11 = this.fragment.binding;
                Intrinsics.checkNotNull(mainScreenBinding11);
                mainScreenBinding11.detailPanel.setVisibility(8);
                MainScreenBinding mainScreenBinding12 = this.fragment.binding;
                Intrinsics.checkNotNull(mainScreenBinding12);
                mainScreenBinding12.sectionTwo.setVisibility(8);
                MainScreenBinding mainScreenBinding13 = this.fragment.binding;
                Intrinsics.checkNotNull(mainScreenBinding13);
                mainScreenBinding13.contentLayout.setVisibility(0);
                return;
            // Builds and shows a new meter-details dialog on each click. Only the inflater is
            // reused between clicks, so every press inflates a fresh view tree with the layout's
            // default selections.
            case 4:
                String[] strArr5 = BillingFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                BillingFragment billingFragment3 = this.fragment;
                // The fragment's inflater is created lazily the first time this runs and stored
                // back into the fragment. Later clicks, and any other fragment code reading that
                // field, then reuse the same instance.
                LayoutInflater layoutInflater = billingFragment3.inflater;
                if (layoutInflater == null) {
                    // createInflater is called with null here. Its result is used directly by
                    // inflate below without a check, so it must be non-null.
                    layoutInflater = billingFragment3.createInflater(null);
                    billingFragment3.inflater = layoutInflater;
                }
                // The view is inflated with a null parent and attachToRoot false, so it has no
                // parent yet and can be handed to the dialog through setView.
                View inflate = layoutInflater.inflate(R.layout.meter_details_dialog, null, false);
                // Look up every view of the dialog; a missing one aborts with its resource name
                int i = R.id.bcab_op1;
                // Radio buttons, the meterPhase_card layout and til_remarks are only tested for
                // presence and not kept. The binding receives the root, the two buttons, the
                // remarks field, the radio groups and the progress bar.
                if ((MaterialRadioButton) inflate.findViewById(R.id.bcab_op1) != null) {
                    i = R.id.btn_close;
                    // The two buttons are kept in locals because their click listeners are
                    // attached after the dialog is created.
                    MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.btn_close);
                    if (materialButton != null) {
                        i = R.id.btn_submit;
                        MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.btn_submit);
                        if (materialButton2 != null) {
                            i = R.id.et_remarks;
                            // The remarks field itself goes into the binding. Its enclosing
                            // til_remarks layout is only checked, at the innermost level.
                            TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.et_remarks);
                            if (textInputEditText != null) {
                                i = R.id.mcab_op2;
                                if ((MaterialRadioButton) inflate.findViewById(R.id.mcab_op2) != null) {
                                    i = R.id.mcab_rg;
                                    RadioGroup radioGroup2 = (RadioGroup) inflate.findViewById(R.id.mcab_rg);
                                    if (radioGroup2 != null) {
                                        i = R.id.md_op1;
                                        if ((MaterialRadioButton) inflate.findViewById(R.id.md_op1) != null) {
                                            i = R.id.md_op2;
                                            if ((MaterialRadioButton) inflate.findViewById(R.id.md_op2) != null) {
                                                i = R.id.meter_download;
                                                RadioGroup radioGroup3 = (RadioGroup) inflate.findViewById(R.id.meter_download);
                                                if (radioGroup3 != null) {
                                                    i = R.id.meterPhase_card;
                                                    if ((LinearLayout) inflate.findViewById(R.id.meterPhase_card) != null) {
                                                        i = R.id.meter_standard_rg;
                                                        RadioGroup radioGroup4 = (RadioGroup) inflate.findViewById(R.id.meter_standard_rg);
                                                        if (radioGroup4 != null) {
                                                            i = R.id.mgd_op1;
                                                            if ((MaterialRadioButton) inflate.findViewById(R.id.mgd_op1) != null) {
                                                                i = R.id.mgd_op2;
                                                                if ((MaterialRadioButton) inflate.findViewById(R.id.mgd_op2) != null) {
                                                                    i = R.id.mgd_rg;
                                                                    RadioGroup radioGroup5 = (RadioGroup) inflate.findViewById(R.id.mgd_rg);
                                                                    if (radioGroup5 != null) {
                                                                        i = R.id.mlen_op1;
                                                                        if ((MaterialRadioButton) inflate.findViewById(R.id.mlen_op1) != null) {
                                                                            i = R.id.mlen_op2;
                                                                            if ((MaterialRadioButton) inflate.findViewById(R.id.mlen_op2) != null) {
                                                                                i = R.id.mlen_rg;
                                                                                RadioGroup radioGroup6 = (RadioGroup) inflate.findViewById(R.id.mlen_rg);
                                                                                if (radioGroup6 != null) {
                                                                                    i = R.id.mloc_op1;
                                                                                    if ((MaterialRadioButton) inflate.findViewById(R.id.mloc_op1) != null) {
                                                                                        i = R.id.mloc_op2;
                                                                                        if ((MaterialRadioButton) inflate.findViewById(R.id.mloc_op2) != null) {
                                                                                            i = R.id.mloc_rg;
                                                                                            RadioGroup radioGroup7 = (RadioGroup) inflate.findViewById(R.id.mloc_rg);
                                                                                            if (radioGroup7 != null) {
                                                                                                i = R.id.ms_op1;
                                                                                                if ((MaterialRadioButton) inflate.findViewById(R.id.ms_op1) != null) {
                                                                                                    i = R.id.ms_op2;
                                                                                                    if ((MaterialRadioButton) inflate.findViewById(R.id.ms_op2) != null) {
                                                                                                        i = R.id.msb_op1;
                                                                                                        if ((MaterialRadioButton) inflate.findViewById(R.id.msb_op1) != null) {
                                                                                                            i = R.id.msb_op2;
                                                                                                            if ((MaterialRadioButton) inflate.findViewById(R.id.msb_op2) != null) {
                                                                                                                i = R.id.msb_rg;
                                                                                                                RadioGroup radioGroup8 = (RadioGroup) inflate.findViewById(R.id.msb_rg);
                                                                                                                if (radioGroup8 != null) {
                                                                                                                    i = R.id.mt_op1;
                                                                                                                    if ((MaterialRadioButton) inflate.findViewById(R.id.mt_op1) != null) {
                                                                                                                        i = R.id.mt_op2;
                                                                                                                        if ((MaterialRadioButton) inflate.findViewById(R.id.mt_op2) != null) {
                                                                                                                            i = R.id.mt_op3;
                                                                                                                            if ((MaterialRadioButton) inflate.findViewById(R.id.mt_op3) != null) {
                                                                                                                                i = R.id.opart_op1;
                                                                                                                                if ((MaterialRadioButton) inflate.findViewById(R.id.opart_op1) != null) {
                                                                                                                                    i = R.id.opart_op2;
                                                                                                                                    if ((MaterialRadioButton) inflate.findViewById(R.id.opart_op2) != null) {
                                                                                                                                        i = R.id.optical_part_rg;
                                                                                                                                        RadioGroup radioGroup9 = (RadioGroup) inflate.findViewById(R.id.optical_part_rg);
                                                                                                                                        if (radioGroup9 != null) {
                                                                                                                                            i = R.id.option1;
                                                                                                                                            if ((MaterialRadioButton) inflate.findViewById(R.id.option1) != null) {
                                                                                                                                                i = R.id.option2;
                                                                                                                                                if ((MaterialRadioButton) inflate.findViewById(R.id.option2) != null) {
                                                                                                                                                    i = R.id.progressBar;
                                                                                                                                                    ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
                                                                                                                                                    if (progressBar != null) {
                                                                                                                                                        i = R.id.rg_meter_phase;
                                                                                                                                                        RadioGroup radioGroup10 = (RadioGroup) inflate.findViewById(R.id.rg_meter_phase);
                                                                                                                                                        if (radioGroup10 != null) {
                                                                                                                                                            i = R.id.rg_meter_type;
                                                                                                                                                            RadioGroup radioGroup11 = (RadioGroup) inflate.findViewById(R.id.rg_meter_type);
                                                                                                                                                            if (radioGroup11 != null) {
                                                                                                                                                                i = R.id.suspeciousactivity_op1;
                                                                                                                                                                if ((MaterialRadioButton) inflate.findViewById(R.id.suspeciousactivity_op1) != null) {
                                                                                                                                                                    i = R.id.suspeciousactivity_op2;
                                                                                                                                                                    if ((MaterialRadioButton) inflate.findViewById(R.id.suspeciousactivity_op2) != null) {
                                                                                                                                                                        i = R.id.suspeciousactivity_rg;
                                                                                                                                                                        RadioGroup radioGroup12 = (RadioGroup) inflate.findViewById(R.id.suspeciousactivity_rg);
                                                                                                                                                                        if (radioGroup12 != null) {
                                                                                                                                                                            i = R.id.til_remarks;
                                                                                                                                                                            if ((TextInputLayout) inflate.findViewById(R.id.til_remarks) != null) {
                                                                                                                                                                                // Reached only when all lookups succeeded. The root
                                                                                                                                                                                // is cast to ScrollView, so the layout's top element
                                                                                                                                                                                // must be a ScrollView or this line throws
                                                                                                                                                                                // ClassCastException.
                                                                                                                                                                                ScrollView scrollView = (ScrollView) inflate;
                                                                                                                                                                                // Argument order matters. It runs: root, close
                                                                                                                                                                                // button, submit button, remarks field, the groups
                                                                                                                                                                                // from mcab_rg through optical_part_rg, the progress
                                                                                                                                                                                // bar, then rg_meter_phase, rg_meter_type and
                                                                                                                                                                                // suspeciousactivity_rg. Swapping two RadioGroup
                                                                                                                                                                                // arguments still compiles but binds the wrong
                                                                                                                                                                                // group.
                                                                                                                                                                                DialogMeterDetailsBinding dialogMeterDetailsBinding = new DialogMeterDetailsBinding(scrollView, materialButton, materialButton2, textInputEditText, radioGroup2, radioGroup3, radioGroup4, radioGroup5, radioGroup6, radioGroup7, radioGroup8, radioGroup9, progressBar, radioGroup10, radioGroup11, radioGroup12);
                                                                                                                                                                                // The builder is created from getHostContext(), not
                                                                                                                                                                                // from the getAppContext() value that the
                                                                                                                                                                                // keyboard-hiding cases use.
                                                                                                                                                                                Context hostContext = billingFragment3.getHostContext();
                                                                                                                                                                                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(hostContext);
                                                                                                                                                                                alertDialogBuilder.setView(scrollView);
                                                                                                                                                                                // A cancelable dialog can be closed with the back
                                                                                                                                                                                // key without pressing either button. In that case
                                                                                                                                                                                // the submit listener never runs for that dialog.
                                                                                                                                                                                alertDialogBuilder.setCancelable(true);
                                                                                                                                                                                // create() builds the dialog without showing it, so
                                                                                                                                                                                // both buttons can be wired to this exact instance
                                                                                                                                                                                // before it appears.
                                                                                                                                                                                androidx.appcompat.app.AlertDialog dialog = alertDialogBuilder.create();
                                                                                                                                                                                // The close button gets a DismissClickListener built
                                                                                                                                                                                // from this dialog and action number 1.
                                                                                                                                                                                materialButton.setOnClickListener(new DismissClickListener(dialog, 1));
                                                                                                                                                                                // The submit handler receives the dialog's binding,
                                                                                                                                                                                // the fragment and the dialog itself. It therefore
                                                                                                                                                                                // has the dialog's views, the screen's state and the
                                                                                                                                                                                // dialog to act on.
                                                                                                                                                                                materialButton2.setOnClickListener(new SaveInfoClickListener(dialogMeterDetailsBinding, billingFragment3, dialog));
                                                                                                                                                                                // Both listeners are attached before show(), so the
                                                                                                                                                                                // buttons respond as soon as the dialog is visible.
                                                                                                                                                                                dialog.show();
                                                                                                                                                                                return;
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one lookup returned null. getResourceName turns the id left in
                // i into its full "package:type/entry" name, which identifies the layout element
                // that is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            // Same sequence as case 0, but pendingStatus becomes "MD". Case 7 then takes the same
            // takePicture path for this different pending status.
            case 5:
                String[] strArr6 = BillingFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                HideKeyboard hideKeyboard2 = HideKeyboard.INSTANCE;
                BillingFragment billingFragment4 = this.fragment;
                MainScreenBinding mainScreenBinding14 = billingFragment4.binding;
                Intrinsics.checkNotNull(mainScreenBinding14);
                TextInputLayout textInputLayout3 = mainScreenBinding14.etAccNumL;
                Intrinsics.checkNotNullExpressionValue(textInputLayout3, "binding.etAccNumL");
                hideKeyboard2.hideKeyboard(textInputLayout3, billingFragment4.getAppContext());
                billingFragment4.pendingStatus = "MD";
                billingFragment4.startCamera();
                return;
            // Closes the barcode scanner and returns to the form. The scanner is stopped first,
            // and then the scanned-code observers are detached. After that, scannerLayout is set
            // to GONE and contentLayout and sectionTwo are set to VISIBLE, which restores
            // sectionTwo if case 3 had hidden it.
            case 6:
                String[] strArr7 = BillingFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                BarCodeReader.INSTANCE.stopBarcodeScanner();
                // removeObservers with a LifecycleOwner removes every observer registered on
                // scannedCodeLiveData with the fragment as owner. Any observer the fragment needs
                // for scanned codes must therefore be registered again before a later scan can
                // reach it.
                this.fragment.getViewModel().scannedCodeLiveData.removeObservers(this.fragment);
                MainScreenBinding mainScreenBinding15 = this.fragment.binding;
                Intrinsics.checkNotNull(mainScreenBinding15);
                mainScreenBinding15.scannerLayout.setVisibility(8);
                MainScreenBinding mainScreenBinding16 = this.fragment.binding;
                Intrinsics.checkNotNull(mainScreenBinding16);
                mainScreenBinding16.contentLayout.setVisibility(0);
                MainScreenBinding mainScreenBinding17 = this.fragment.binding;
                Intrinsics.checkNotNull(mainScreenBinding17);
                mainScreenBinding17.sectionTwo.setVisibility(0);
                return;
            // Capture control. takePicture runs only when pendingStatus is "Reading", "MD" or
            // "NA", the values set by cases 0, 5 and 8. For any other value, including null, the
            // click does nothing.
            case 7:
                String[] strArr8 = BillingFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // areEqual compares with equals and tolerates null on either side, so an unset
                // pendingStatus does not throw here.
                if (Intrinsics.areEqual(this.fragment.pendingStatus, "Reading")) {
                    this.fragment.takePicture();
                    return;
                } else if (Intrinsics.areEqual(this.fragment.pendingStatus, "MD")) {
                    this.fragment.takePicture();
                    return;
                } else if (Intrinsics.areEqual(this.fragment.pendingStatus, "NA")) {
                    this.fragment.takePicture();
                    return;
                } else {
                    return;
                }
            // Starts a camera capture with pendingStatus "NA", unless the language selector's text
            // equals "MU" or "MC". The comparison ignores case, so "mu" or "Mc" also block it.
            // Unlike cases 0 and 5, no keyboard is hidden before the camera starts.
            case 8:
                String[] strArr9 = BillingFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                MainScreenBinding mainScreenBinding18 = this.fragment.binding;
                Intrinsics.checkNotNull(mainScreenBinding18);
                if (StringsKt.equals(mainScreenBinding18.languageSelector.getText().toString(), "MU", true)) {
                    return;
                }
                MainScreenBinding mainScreenBinding19 = this.fragment.binding;
                Intrinsics.checkNotNull(mainScreenBinding19);
                if (StringsKt.equals(mainScreenBinding19.languageSelector.getText().toString(), "MC", true)) {
                    return;
                } else {
                    // Set only when neither code matched. A blocked click therefore leaves the
                    // previous pendingStatus in place, and case 7 still acts on that older value.
                    this.fragment.pendingStatus = "NA";
                    this.fragment.startCamera();
                    return;
                }
            // Closes the camera view. This requires cameraExecutor to have been assigned;
            // otherwise no view changes and the click throws.
            case 9:
                String[] strArr10 = BillingFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ExecutorService executorService = this.fragment.cameraExecutor;
                if (executorService != null) {
                    // shutdown stops the executor from accepting new tasks but neither waits for
                    // nor interrupts tasks already submitted. The executor stays stored in the
                    // fragment, and a second call on it has no further effect.
                    executorService.shutdown();
                    MainScreenBinding mainScreenBinding20 = this.fragment.binding;
                    Intrinsics.checkNotNull(mainScreenBinding20);
                    // The layouts change only after shutdown has been requested, so the camera
                    // view disappears on the same click.
                    mainScreenBinding20.cameraLayout.setVisibility(8);
                    MainScreenBinding mainScreenBinding21 = this.fragment.binding;
                    Intrinsics.checkNotNull(mainScreenBinding21);
                    mainScreenBinding21.contentLayout.setVisibility(0);
                    return;
                }
                // Throws UninitializedPropertyAccessException naming camera_Executor, so the throw
                // on the next line is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("camera_Executor");
                throw null;
            // Expands or collapses llSearchOther and swaps the icon beside it. The icon is plus
            // when the section is collapsed and minus when it is expanded.
            case 10:
                String[] strArr11 = BillingFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                MainScreenBinding mainScreenBinding22 = this.fragment.binding;
                Intrinsics.checkNotNull(mainScreenBinding22);
                LinearLayout linearLayout2 = mainScreenBinding22.llSearchOther;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llSearchOther");
                MainScreenBinding mainScreenBinding23 = this.fragment.binding;
                Intrinsics.checkNotNull(mainScreenBinding23);
                ImageView imageView = mainScreenBinding23.showIcon;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.showIcon");
                // Only VISIBLE (0) counts as open. A section that is GONE or INVISIBLE takes the
                // opening branch below.
                if (linearLayout2.getVisibility() == 0) {
                    // The transition is begun before the visibility change so that the change is
                    // captured and animated on the next frame. Starting it after the change would
                    // apply the new visibility without the transition.
                    androidx.transition.TransitionManager.beginDelayedTransition(linearLayout2, new androidx.transition.AutoTransition());
                    linearLayout2.setVisibility(8);
                    imageView.setImageResource(R.drawable.plus_icon);
                    return;
                }
                androidx.transition.TransitionManager.beginDelayedTransition(linearLayout2, new androidx.transition.AutoTransition());
                linearLayout2.setVisibility(0);
                imageView.setImageResource(R.drawable.minus_icon);
                return;
            // Selects account number as the search field. searchBy gets "Account No" and only
            // rbAccountNo stays checked, following the same pattern as case 1.
            case 11:
                String[] strArr12 = BillingFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                BillingFragment billingFragment5 = this.fragment;
                billingFragment5.searchBy = "Account No";
                MainScreenBinding mainScreenBinding24 = billingFragment5.binding;
                Intrinsics.checkNotNull(mainScreenBinding24);
                mainScreenBinding24.rbAccountNo.setChecked(true);
                MainScreenBinding mainScreenBinding25 = billingFragment5.binding;
                Intrinsics.checkNotNull(mainScreenBinding25);
                mainScreenBinding25.rbMeterNo.setChecked(false);
                MainScreenBinding mainScreenBinding26 = billingFragment5.binding;
                Intrinsics.checkNotNull(mainScreenBinding26);
                mainScreenBinding26.rbScNo.setChecked(false);
                MainScreenBinding mainScreenBinding27 = billingFragment5.binding;
                Intrinsics.checkNotNull(mainScreenBinding27);
                mainScreenBinding27.rbName.setChecked(false);
                MainScreenBinding mainScreenBinding28 = billingFragment5.binding;
                Intrinsics.checkNotNull(mainScreenBinding28);
                mainScreenBinding28.rbMobileNo.setChecked(false);
                return;
            // Selects meter number as the search field. searchBy gets "Meter No" and only
            // rbMeterNo stays checked.
            case 12:
                String[] strArr13 = BillingFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                BillingFragment billingFragment6 = this.fragment;
                billingFragment6.searchBy = "Meter No";
                MainScreenBinding mainScreenBinding29 = billingFragment6.binding;
                Intrinsics.checkNotNull(mainScreenBinding29);
                mainScreenBinding29.rbMeterNo.setChecked(true);
                MainScreenBinding mainScreenBinding30 = billingFragment6.binding;
                Intrinsics.checkNotNull(mainScreenBinding30);
                mainScreenBinding30.rbAccountNo.setChecked(false);
                MainScreenBinding mainScreenBinding31 = billingFragment6.binding;
                Intrinsics.checkNotNull(mainScreenBinding31);
                mainScreenBinding31.rbScNo.setChecked(false);
                MainScreenBinding mainScreenBinding32 = billingFragment6.binding;
                Intrinsics.checkNotNull(mainScreenBinding32);
                mainScreenBinding32.rbName.setChecked(false);
                MainScreenBinding mainScreenBinding33 = billingFragment6.binding;
                Intrinsics.checkNotNull(mainScreenBinding33);
                mainScreenBinding33.rbMobileNo.setChecked(false);
                return;
            // Selects "Sc No" as the search field, with only rbScNo checked. The stored literal
            // keeps its space and capitals exactly as written.
            case 13:
                String[] strArr14 = BillingFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                BillingFragment billingFragment7 = this.fragment;
                billingFragment7.searchBy = "Sc No";
                MainScreenBinding mainScreenBinding34 = billingFragment7.binding;
                Intrinsics.checkNotNull(mainScreenBinding34);
                mainScreenBinding34.rbMeterNo.setChecked(false);
                MainScreenBinding mainScreenBinding35 = billingFragment7.binding;
                Intrinsics.checkNotNull(mainScreenBinding35);
                mainScreenBinding35.rbAccountNo.setChecked(false);
                MainScreenBinding mainScreenBinding36 = billingFragment7.binding;
                Intrinsics.checkNotNull(mainScreenBinding36);
                mainScreenBinding36.rbScNo.setChecked(true);
                MainScreenBinding mainScreenBinding37 = billingFragment7.binding;
                Intrinsics.checkNotNull(mainScreenBinding37);
                mainScreenBinding37.rbName.setChecked(false);
                MainScreenBinding mainScreenBinding38 = billingFragment7.binding;
                Intrinsics.checkNotNull(mainScreenBinding38);
                mainScreenBinding38.rbMobileNo.setChecked(false);
                return;
            // Selects mobile number as the search field. searchBy gets "Mobile No" and only
            // rbMobileNo stays checked, so any of these five cases leaves exactly one search
            // button checked.
            case 14:
                String[] strArr15 = BillingFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                BillingFragment billingFragment8 = this.fragment;
                billingFragment8.searchBy = "Mobile No";
                MainScreenBinding mainScreenBinding39 = billingFragment8.binding;
                Intrinsics.checkNotNull(mainScreenBinding39);
                mainScreenBinding39.rbMeterNo.setChecked(false);
                MainScreenBinding mainScreenBinding40 = billingFragment8.binding;
                Intrinsics.checkNotNull(mainScreenBinding40);
                mainScreenBinding40.rbAccountNo.setChecked(false);
                MainScreenBinding mainScreenBinding41 = billingFragment8.binding;
                Intrinsics.checkNotNull(mainScreenBinding41);
                mainScreenBinding41.rbScNo.setChecked(false);
                MainScreenBinding mainScreenBinding42 = billingFragment8.binding;
                Intrinsics.checkNotNull(mainScreenBinding42);
                mainScreenBinding42.rbName.setChecked(false);
                MainScreenBinding mainScreenBinding43 = billingFragment8.binding;
                Intrinsics.checkNotNull(mainScreenBinding43);
                mainScreenBinding43.rbMobileNo.setChecked(true);
                return;
            // Handles action numbers outside 0 to 14. It opens Google Maps driving directions from
            // the fragment's current position to a target position through an ACTION_VIEW intent.
            default:
                String[] strArr16 = BillingFragment.CAMERA_PERMISSIONS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The origin comes from latitude and longitude, and the destination from
                // latitudeText and longitudeText, each joined by their string form. Example:
                // latitude 12.5 and longitude 77.25 give the origin part "origin=12.5,77.25". A
                // null field becomes the text "null" in the query.
                String str = "https://www.google.com/maps/dir/?api=1&origin=" + this.fragment.latitude + "," + this.fragment.longitude + "&destination=" + this.fragment.latitudeText + "," + this.fragment.longitudeText + "&travelmode=driving";
                str.getClass();
                // Uri.parse does not validate or encode the text, so the coordinates reach the
                // intent exactly as concatenated.
                Uri parse = Uri.parse(str);
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                // The intent is started through the host context. If no installed app handles it,
                // startActivity throws ActivityNotFoundException and this click fails.
                this.fragment.getHostContext().startActivity(intent);
                return;
        }
    }
}
