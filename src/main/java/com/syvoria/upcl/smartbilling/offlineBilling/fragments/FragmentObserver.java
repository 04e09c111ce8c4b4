package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.x_2;
import androidx.lifecycle.n0_2;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.offlineBilling.model.bookData.BookDataModel;
import com.syvoria.upcl.smartbilling.utility.Alerts;
import com.syvoria.upcl.smartbilling.utility.LocationLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import retrofit2.o0_2;

// Observer shared by several fragments; kind selects which fragment handles the value.
public final class FragmentObserver implements n0_2 {
    /**
     * Must match the type of fragment. A mismatched kind fails with ClassCastException at the cast
     * in a().
     */
    public final int kind;
    public final x_2 fragment;

    public FragmentObserver(x_2 fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        x_2 fragment = this.fragment;
        // 0 stores BilledDataFragment location, 1 fills the book list, 2 shows the dashboard
        // count, and any other kind stores UploadStatusFragment location.
        switch (this.kind) {
            case 0: {
                BilledDataFragment billedDataFragment = (BilledDataFragment) fragment;
                // The value is not null-checked, so a null location throws here.
                LocationLiveData.Companion.LocationModel model = (LocationLiveData.Companion.LocationModel) obj;
                int i = BilledDataFragment.requestCode;
                billedDataFragment.latitude = model.getLatitude();
                billedDataFragment.longitude = model.getLongitude();
                return;
            }
            case 1: {
                DownloadConsumerDataFragment downloadFragment = (DownloadConsumerDataFragment) fragment;
                o0_2 response = (o0_2) obj;
                int i = DownloadConsumerDataFragment.requestCode;
                String.valueOf(response != null ? (BookDataModel) response.b : null);
                l3.h_2 binding = downloadFragment.binding;
                j6.b.d(binding);
                ((ProgressBar) binding.i).setVisibility(8);
                // A null response or body leaves status null. That fails the success test and goes
                // to the alert branch below.
                BookDataModel body = response != null ? (BookDataModel) response.b : null;
                String status = body != null ? body.getStatus() : null;
                if (kotlin.text.r_2.p(status, "success", true)) {
                    List<String> books = body != null ? body.getBookList() : null;
                    j6.b.d(books);
                    int size = books.size();
                    ArrayList bookList = downloadFragment.bookList;
                    // The bound is taken once, but getBookList is re-read on every pass. The list
                    // must not shrink while the loop runs, or get(index) throws.
                    for (int index = 0; index < size; index++) {
                        List<String> currentBooks = body != null ? body.getBookList() : null;
                        j6.b.d(currentBooks);
                        if (currentBooks.size() != 0) {
                            Collection<String> bookCollection = body != null ? body.getBookList() : null;
                            if (bookCollection != null && !bookCollection.isEmpty()) {
                                List<String> latestBooks = body != null ? body.getBookList() : null;
                                j6.b.d(latestBooks);
                                // Adds to downloadFragment.bookList without clearing it first.
                                // Each success response appends after any entries already there.
                                bookList.add(latestBooks.get(index));
                            } else {
                                Alerts.INSTANCE.showAlertMessage("No Data found.", downloadFragment.S());
                            }
                        }
                    }
                    ArrayAdapter adapter = new ArrayAdapter<>(downloadFragment.S(), R.layout.support_simple_spinner_dropdown_item,
                            bookList);
                    l3.h_2 adapterBinding = downloadFragment.binding;
                    j6.b.d(adapterBinding);
                    ((AutoCompleteTextView) adapterBinding.c).setAdapter(adapter);
                    l3.h_2 listenerBinding = downloadFragment.binding;
                    j6.b.d(listenerBinding);
                    ((AutoCompleteTextView) listenerBinding.c).setOnItemClickListener(new FragmentItemClickListener(downloadFragment, 2));
                    return;
                }
                if (body != null) {
                    body.getStatusMessage();
                }
                String statusMessage = body != null ? body.getStatusMessage() : null;
                // String.valueOf turns a null message into the text "null". So a missing body and
                // a missing message both show "No Data found.".
                if (kotlin.text.r_2.p(String.valueOf(statusMessage), "null", true)) {
                    Alerts.INSTANCE.showAlertMessage("No Data found.", downloadFragment.S());
                } else {
                    String message = body != null ? body.getStatusMessage() : null;
                    Alerts.INSTANCE.showAlertMessage(String.valueOf(message), downloadFragment.S());
                }
                return;
            }
            case 2: {
                OfflineDashboardFragment dashboardFragment = (OfflineDashboardFragment) fragment;
                // A null count is shown as the text "null".
                Long count = (Long) obj;
                int i = OfflineDashboardFragment.requestCode;
                b8.i_2 binding = dashboardFragment.binding;
                j6.b.d(binding);
                ((TextView) binding.j).setText(String.valueOf(count));
                return;
            }
            // Any kind other than 0 to 2 ends here. UploadStatusFragment registers with 3.
            default: {
                UploadStatusFragment uploadStatusFragment = (UploadStatusFragment) fragment;
                LocationLiveData.Companion.LocationModel model = (LocationLiveData.Companion.LocationModel) obj;
                int i = UploadStatusFragment.requestCode;
                uploadStatusFragment.latitude = model.getLatitude();
                uploadStatusFragment.longitude = model.getLongitude();
                return;
            }
        }
    }

}
