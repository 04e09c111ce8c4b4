/*
 * Routes dropdown item clicks from three different screens through one listener by casting owner
 * to the type that matches switchCondition. For meter status, each choice clears captured photos
 * and the merged bitmap, then shows or hides the cards according to the chosen code. For reports,
 * it hides the keyboard and loads the daily or monthly report. The printer case hands the click
 * over unchanged.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import app.ui.billprint.MainScreenBinding;
import bindings.FragmentBinding;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.fragments.otherOptions.ReportsFragment;
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper;
import com.syvoria.upcl.smartbilling.utility.HideKeyboard;

// Shared item click listener: 0 = meter status selection, 1 = report period selection,
// anything else = Bluetooth printer device selection
public final class BillingItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Must match the runtime type of owner; a mismatch makes the cast in onItemClick throw
     * ClassCastException.
     */
    public final int switchCondition;
    /**
     * Typed as Object because it holds a BillingFragment, a ReportsFragment or a
     * BluetoothPrinterHelper, depending on switchCondition.
     */
    public final Object owner;

    public BillingItemClickListener(int switchCondition, Object owner) {
        this.switchCondition = switchCondition;
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (switchCondition) {
            case 0: {
                BillingFragment fragment = (BillingFragment) owner;
                MainScreenBinding binding = fragment.binding;
                // Every selection first drops the merged image and shows the camera, retry and
                // cancel controls, so an image from an earlier status does not carry over to the
                // new one.
                fragment.mergedBitmap = null;
                binding.cameraImage.setVisibility(View.VISIBLE);
                binding.cameraImage.setImageResource(R.drawable.camera);
                binding.retryButton.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.VISIBLE);

                // The code is read from the adapter at the clicked position and compared exactly,
                // case included. RDF and the IDF/NA/NR group end in the same state: pendingStatus
                // "NA", photos cleared, action, summary and detail cards hidden, icons hidden, and
                // the bottom layout shown. Any code not listed gets only the reset above.
                if(binding.languageSelector.getAdapter().getItem(position).toString().equals("RDF") ){
                    fragment.pendingStatus = "NA";
                    fragment.mergedBitmap = null;
                    fragment.firstPhotoFile = null;
                    fragment.secondPhotoFile = null;
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.leftIcon.setVisibility(View.GONE);
                    binding.logoImage.setVisibility(View.GONE);
                    binding.actionCard.setVisibility(View.GONE);
                    binding.summaryCard.setVisibility(View.GONE);
                    binding.detailCard.setVisibility(View.GONE);
                }
                // MU and MC show every card and icon but leave pendingStatus alone, so it keeps
                // whatever value an earlier selection set, for example "NA" after choosing RDF.
                if(binding.languageSelector.getAdapter().getItem(position).toString().equals("MU") ||
                    binding.languageSelector.getAdapter().getItem(position).toString().equals("MC")){

                    fragment.mergedBitmap = null;
                    fragment.firstPhotoFile = null;
                    fragment.secondPhotoFile = null;
                    binding.actionCard.setVisibility(View.VISIBLE);
                    binding.summaryCard.setVisibility(View.VISIBLE);
                    binding.detailCard.setVisibility(View.VISIBLE);
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.leftIcon.setVisibility(View.VISIBLE);
                    binding.logoImage.setVisibility(View.VISIBLE);
                }
                if(binding.languageSelector.getAdapter().getItem(position).toString().equals("IDF") ||
                    binding.languageSelector.getAdapter().getItem(position).toString().equals("NA") ||
                    binding.languageSelector.getAdapter().getItem(position).toString().equals("NR")){

                    fragment.mergedBitmap = null;
                    fragment.firstPhotoFile = null;
                    fragment.secondPhotoFile = null;
                    fragment.pendingStatus = "NA";
                    binding.actionCard.setVisibility(View.GONE);
                    binding.summaryCard.setVisibility(View.GONE);
                    binding.detailCard.setVisibility(View.GONE);
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.leftIcon.setVisibility(View.GONE);
                    binding.logoImage.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                ReportsFragment reportsFragment = (ReportsFragment) owner;
                FragmentBinding reportsBinding = reportsFragment.binding;
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) reportsBinding.actionView;
                HideKeyboard.INSTANCE.hideKeyboard(autoCompleteTextView, reportsFragment.requireContext());
                // Position 0 loads "DAY" and position 1 loads "Month"; the strings are passed
                // exactly as written, with different case. Any other position loads nothing but
                // still clears the field's error below.
                if (position != 0) {
                    if (position == 1) {
                        reportsFragment.loadReports("Month");
                    }
                } else {
                    reportsFragment.loadReports("DAY");
                }
                ((AutoCompleteTextView) reportsFragment.binding.actionView).setError(null);
                return;
            }
            default:
                // The printer helper gets the same parent, view, position and id that this
                // listener received.
                BluetoothPrinterHelper.onDeviceSelected((BluetoothPrinterHelper) owner, parent, view, position, id);
                return;
        }
    }
}
