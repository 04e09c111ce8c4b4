/*
 * Handles a selection in a dropdown list for one of two fragments, chosen by the action code. Code
 * 0 forwards the fragment, a Bill_DAO item and the click arguments to BookWisePendingInitializer.
 * Any other code treats the fragment as OfflineBillingFragmentNew and the item as a
 * DownloadConDataEntity. On that path the listener clears the selector's error, hides the
 * keyboard, records the chosen meter status and discards any previously captured image and files.
 * For status "MU" it also shows the reading panel with cleared inputs and the consumer's previous
 * readings as helper text.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity;
import com.syvoria.upcl.smartbilling.roomdb.Bill_DAO;
import com.syvoria.upcl.smartbilling.utility.HideKeyboard;

public final class SelectionItemClickListener implements AdapterView.OnItemClickListener {
    public final Fragment fragment;
    /**
     * Typed as Object because its real type depends on action: a Bill_DAO for code 0 and a
     * DownloadConDataEntity otherwise, cast at click time.
     */
    public final Object item;
    public final int action;

    public SelectionItemClickListener(Fragment fragment, Object object, int action) {
        this.action = action;
        this.fragment = fragment;
        this.item = object;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int n, long l) {
        int n2 = this.action;
        Object obj = this.item;
        Fragment fragment = this.fragment;
        switch (n2) {
            case 0:
                // All handling for the book list lives in BookWisePendingInitializer, which gets
                // every onItemClick argument unchanged.
                BookWisePendingInitializer.Companion.onBookItemSelected((BookWisePendingBillFragment) fragment, (Bill_DAO) obj, adapterView, view, n, l);
                break;
            default:
                OfflineBillingFragmentNew offlineBillingFragmentNew = (OfflineBillingFragmentNew) fragment;
                DownloadConDataEntity consumerDetailEntity = (DownloadConDataEntity) obj;
                app.ui.billprint.CaptureBinding captureBinding = offlineBillingFragmentNew.binding;
                // Passing null removes any error message left on the selector by an earlier check.
                captureBinding.modeSelector.setError(null);
                HideKeyboard hideKeyboard = HideKeyboard.INSTANCE;
                app.ui.billprint.CaptureBinding captureBinding2 = offlineBillingFragmentNew.binding;
                AutoCompleteTextView autoCompleteTextView = captureBinding2.modeSelector;
                hideKeyboard.hideKeyboard(autoCompleteTextView, offlineBillingFragmentNew.requireContext());
                // The clicked position indexes meterStatusList directly, so that list must hold
                // the same items in the same order as the dropdown's adapter; a position past its
                // end throws IndexOutOfBoundsException.
                offlineBillingFragmentNew.unitType = (String) offlineBillingFragmentNew.meterStatusList.get(n);
                // The image, crop file and thumbnail are all reset, so nothing captured for a
                // previous status stays attached after the status changes.
                offlineBillingFragmentNew.capturedBitmap = null;
                offlineBillingFragmentNew.cropFile = null;
                offlineBillingFragmentNew.thumbnailFile = null;
                app.ui.billprint.CaptureBinding captureBinding3 = offlineBillingFragmentNew.binding;
                // The panel icon goes back to the camera picture to match the cleared capture.
                captureBinding3.panelIcon.setImageResource(R.drawable.image_camera);
                // The comparison ignores case, so "mu" and "Mu" also match; for any other status
                // this block is skipped and the list and panel keep whatever visibility they
                // already had.
                if (kotlin.text.StringsKt.equals(offlineBillingFragmentNew.unitType, "MU", true)) {
                    app.ui.billprint.CaptureBinding captureBinding4 = offlineBillingFragmentNew.binding;
                    captureBinding4.listLayout.setVisibility(View.VISIBLE);
                    app.ui.billprint.CaptureBinding captureBinding5 = offlineBillingFragmentNew.binding;
                    captureBinding5.panelCard.setVisibility(View.VISIBLE);
                    app.ui.billprint.CaptureBinding captureBinding6 = offlineBillingFragmentNew.binding;
                    captureBinding6.noteInput.setText("");
                    app.ui.billprint.CaptureBinding captureBinding7 = offlineBillingFragmentNew.binding;
                    captureBinding7.nameInput.setText("");
                    app.ui.billprint.CaptureBinding captureBinding8 = offlineBillingFragmentNew.binding;
                    captureBinding8.pinInput.setText("");
                    app.ui.billprint.CaptureBinding captureBinding9 = offlineBillingFragmentNew.binding;
                    // The previous kWh reading appears as helper text under the pin field and the
                    // previous kVAh reading under the note field, next to the inputs that were
                    // just emptied.
                    captureBinding9.pinLayout.setHelperText(consumerDetailEntity.getPreviousReadingKWH());
                    app.ui.billprint.CaptureBinding captureBinding10 = offlineBillingFragmentNew.binding;
                    captureBinding10.noteLayout.setHelperText(consumerDetailEntity.getPreviousReadingKVAH());
                }
        }
    }
}
