/*
 * Routes LiveData values into one of four fragments by kind: kinds 0 and 3 copy a LocationModel's
 * coordinates into BilledData or UploadStatusFragment, kind 2 shows a Long count on
 * OfflineDashboardFragment, and kind 1 turns a Retrofit book-list response into a dropdown for
 * DownloadConsumerDataFragment. Each case casts both the fragment and the value, so the kind given
 * to the constructor must match the fragment's type and the LiveData's value type or a
 * ClassCastException follows. Every kind other than 0, 1 and 2 goes to the default branch.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.ui.billprint.ResultsBinding;
import databinding.OnlinePendingBillBinding;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.offlineBilling.model.bookData.BookDataModel;
import com.syvoria.upcl.smartbilling.utility.Alerts;
import com.syvoria.upcl.smartbilling.utility.LocationLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import java.util.Objects;

import kotlin.text.StringsKt;
import retrofit2.Response;

// Observer shared by several fragments; kind selects which fragment handles the value.
public final class FragmentObserver implements Observer<Object> {
    public final int kind;
    public final Fragment fragment;

    public FragmentObserver(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                BilledData billedDataFragment = (BilledData) fragment;
                LocationLiveData.Companion.LocationModel model = (LocationLiveData.Companion.LocationModel) obj;
                // Only stores the coordinates; nothing in this case updates the view.
                billedDataFragment.latitude = model.getLatitude();
                billedDataFragment.longitude = model.getLongitude();
                return;
            }
            case 1: {
                DownloadConsumerDataFragment downloadFragment = (DownloadConsumerDataFragment) fragment;
                Response response = (Response) obj;
                String.valueOf(response != null ? (BookDataModel) response.body() : null);
                OnlinePendingBillBinding binding = downloadFragment.getBinding();
                Objects.requireNonNull(binding);
                ((ProgressBar) binding.progressBar).setVisibility(8);
                // A null response or null body leaves status null, which fails the "success" check
                // and falls through to the alert path.
                BookDataModel body = response != null ? (BookDataModel) response.body() : null;
                String status = body != null ? body.getStatus() : null;
                // The match ignores case, so "SUCCESS" or "Success" also count as success.
                if (StringsKt.equals(status, "success", true)) {
                    List<String> books = body != null ? body.getBookList() : null;
                    // A success status with a null book list throws NullPointerException here.
                    Objects.requireNonNull(books);
                    int size = books.size();
                    // Entries are appended to the fragment's existing list, which is not cleared
                    // here, so a second success response adds its books after the first set.
                    ArrayList bookList = downloadFragment.bookList;
                    // Copies each book in order, e.g. ["B1", "B2"] appends "B1" then "B2"; an
                    // empty list skips the loop, and the adapter is built from whatever the list
                    // already held.
                    for (int index = 0; index < size; index++) {
                        List<String> currentBooks = body != null ? body.getBookList() : null;
                        Objects.requireNonNull(currentBooks);
                        if (currentBooks.size() != 0) {
                            Collection<String> bookCollection = body != null ? body.getBookList() : null;
                            if (bookCollection != null && !bookCollection.isEmpty()) {
                                List<String> latestBooks = body != null ? body.getBookList() : null;
                                Objects.requireNonNull(latestBooks);
                                bookList.add(latestBooks.get(index));
                            } else {
                                Alerts.INSTANCE.showAlertMessage("No Data found.", downloadFragment.requireContext());
                            }
                        }
                    }
                    ArrayAdapter adapter = new ArrayAdapter<>(downloadFragment.requireContext(), R.layout.support_simple_spinner_dropdown_item,
                            bookList);
                    OnlinePendingBillBinding adapterBinding = downloadFragment.getBinding();
                    Objects.requireNonNull(adapterBinding);
                    ((AutoCompleteTextView) adapterBinding.autvBook).setAdapter(adapter);
                    OnlinePendingBillBinding listenerBinding = downloadFragment.getBinding();
                    Objects.requireNonNull(listenerBinding);
                    ((AutoCompleteTextView) listenerBinding.autvBook).setOnItemClickListener(new DropdownItemClickListener(downloadFragment, 2));
                    return;
                }
                if (body != null) {
                    body.getStatusMessage();
                }
                String statusMessage = body != null ? body.getStatusMessage() : null;
                // String.valueOf turns a null message into "null", so a missing body, a missing
                // message or the literal text "null" all show "No Data found." instead of the
                // server text.
                if (StringsKt.equals(String.valueOf(statusMessage), "null", true)) {
                    Alerts.INSTANCE.showAlertMessage("No Data found.", downloadFragment.requireContext());
                } else {
                    String message = body != null ? body.getStatusMessage() : null;
                    Alerts.INSTANCE.showAlertMessage(String.valueOf(message), downloadFragment.requireContext());
                }
                return;
            }
            case 2: {
                OfflineDashboardFragment dashboardFragment = (OfflineDashboardFragment) fragment;
                Long count = (Long) obj;
                ResultsBinding binding = dashboardFragment.getBinding();
                Objects.requireNonNull(binding);
                // String.valueOf shows a null count as the text "null" instead of throwing.
                binding.tvBilledcount.setText(String.valueOf(count));
                return;
            }
            default: {
                UploadStatusFragment uploadStatusFragment = (UploadStatusFragment) fragment;
                LocationLiveData.Companion.LocationModel model = (LocationLiveData.Companion.LocationModel) obj;
                // Same as kind 0; UploadStatusFragment registers with kind 3 and lands here.
                uploadStatusFragment.latitude = model.getLatitude();
                uploadStatusFragment.longitude = model.getLongitude();
                return;
            }
        }
    }

}
