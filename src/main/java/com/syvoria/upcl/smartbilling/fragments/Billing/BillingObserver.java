/*
 * One observer class shared by several BillingFragment LiveData streams, with switchCondition
 * saying how to read each new value. Condition 0 expects a scanned barcode string. Conditions 2
 * and 3 expect Retrofit responses, which go to the fragment's consumer detail and bill submission
 * handlers. Condition 1 and every other value expect a list of meter statuses for the dropdown.
 * Each cast only holds if the caller pairs the right condition with the right LiveData.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.lifecycle.Observer;

import app.ui.billprint.MainScreenBinding;

import com.syvoria.upcl.smartbilling.utility.BarCodeReader;

import java.util.ArrayList;

import retrofit2.Response;

public final class BillingObserver implements Observer<Object> {
    public final int switchCondition;
    public final BillingFragment fragment;

    public BillingObserver(BillingFragment fragment, int switchCondition) {
        this.switchCondition = switchCondition;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object bi) {
        switch (switchCondition) {
            case 0: {
                // A barcode was scanned: stop scanning and put the code into the search field
                String scannedCode = (String) bi;
                // Removes every observer this fragment has on scannedCodeLiveData, this one
                // included, so one scan fills the field only once; another scan needs a new
                // observer to be registered.
                fragment.getViewModel().scannedCodeLiveData.removeObservers(fragment);
                BarCodeReader.INSTANCE.stopBarcodeScanner();
                try {
                    // The text is cleared before the scanned code is set and the error removed,
                    // and the scan radio becomes the only one checked. If any step throws, the
                    // trace is printed and the view changes below still run.
                    fragment.binding.nameInput.setText(null);
                    fragment.binding.nameLayout.setError(null);
                    fragment.binding.nameInput.setText(scannedCode);
                    fragment.binding.scanSearchRadio.setChecked(true);
                    fragment.binding.otherSearchRadio.setChecked(false);
                    fragment.binding.altSearchRadio.setChecked(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                fragment.binding.scanContainer.setVisibility(View.GONE);
                fragment.binding.resultContainer.setVisibility(View.VISIBLE);
                fragment.binding.cameraImage.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                // The raw ArrayList cast shows each item's toString in the dropdown. The default
                // branch does the same work, and BillingDialogClickListener reaches it by passing
                // 4.
                fragment.meterStatusAdapter = new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_dropdown_item_1line, (ArrayList) bi);
                fragment.mergedBitmap = null;
                MainScreenBinding binding = fragment.binding;
                AutoCompleteTextView languageSelector = binding.languageSelector;
                if (languageSelector != null) {
                    languageSelector.setAdapter(fragment.meterStatusAdapter);
                }
                break;
            }
            case 2:
                // Both response handlers are static methods on BillingFragment and receive the
                // fragment explicitly.
                BillingFragment.onConsumerDetailResponse(fragment, (Response) bi);
                break;
            case 3:
                BillingFragment.onBillingSubmitResponse(fragment, (Response) bi);
                break;
            default: {
                fragment.meterStatusAdapter = new ArrayAdapter<>(fragment.requireContext(), android.R.layout.simple_dropdown_item_1line, (ArrayList) bi);
                fragment.mergedBitmap = null;
                MainScreenBinding binding = fragment.binding;
                AutoCompleteTextView languageSelector = binding.languageSelector;
                if (languageSelector != null) {
                    languageSelector.setAdapter(fragment.meterStatusAdapter);
                }
                break;
            }
        }

    }
}
