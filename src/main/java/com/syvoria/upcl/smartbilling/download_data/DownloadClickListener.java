/*
 * Handles three buttons of DownloadRefreshFragment, chosen by type: 0 goes back, 1 validates the
 * office, group and book choices and starts a consumer-data download, and any other value opens
 * RefreshDataFragment on the back stack. The download path checks the fields in order, then
 * network availability, then builds a request map from fragment state and observes the LiveData
 * returned by the view model. The response goes to DownloadConsumerCallback, which receives the
 * fragment and the group text captured at click time.
 */
package com.syvoria.upcl.smartbilling.download_data;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.utility.Alerts;
import com.syvoria.upcl.smartbilling.utility.Constants;
import com.syvoria.upcl.smartbilling.utility.IsOnlineKt;
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert;
import com.syvoria.upcl.smartbilling.utility.ProgressDialog;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DownloadClickListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int type;
    public final DownloadRefreshFragment fragment;

    public DownloadClickListener(DownloadRefreshFragment downloadRefreshFragment, int i) {
        this.type = i;
        this.fragment = downloadRefreshFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadRefreshFragment downloadRefreshFragment = this.fragment;
        switch (this.type) {
            case 0:
                downloadRefreshFragment.requireActivity().onBackPressed();
                return;
            case 1: {
                // Every field must be filled before the download starts
                boolean valid;
                // The office check reads subDivisionCode, not the office field's text, so typed text with
                // no chosen office still fails here. Only the first empty field gets an error.
                if (downloadRefreshFragment.subDivisionCode.length() == 0) {
                    downloadRefreshFragment.autv_office.setError("Please select office");
                    valid = false;
                } else if (downloadRefreshFragment.autv_group.getText().length() == 0) {
                    downloadRefreshFragment.autv_group.setError("Please select group");
                    valid = false;
                } else if (downloadRefreshFragment.autv_book.getText().length() != 0) {
                    valid = true;
                } else {
                    downloadRefreshFragment.autv_book.setError("Please select book");
                    valid = false;
                }
                if (valid) {
                    // Reached only after all three fields pass; when offline, NoInternetAlert is
                    // shown and no request is built.
                    if (IsOnlineKt.isOnline(downloadRefreshFragment.requireContext())) {
                        boolean selected;
                        // This second check reads selectedBook rather than the book field's text. Book
                        // text with no selectedBook still stops the download, here with an alert.
                        if (downloadRefreshFragment.subDivisionCode.length() != 0
                                && downloadRefreshFragment.selectedBook.length() != 0
                                && downloadRefreshFragment.autv_group.getText().length() != 0) {
                            selected = true;
                        } else {
                            Alerts.INSTANCE.showAlertMessage("Please select office, group and book", downloadRefreshFragment.requireContext());
                            selected = false;
                        }
                        if (selected) {
                            // The progress dialog opens before the request, so whatever handles
                            // the result must hide it; DownloadMessageObserver calls hideLoading
                            // for non-empty errors.
                            ProgressDialog.INSTANCE.displayDownloading(downloadRefreshFragment.requireContext(), false, "Downloading.....");
                            // Posting an empty string replaces any earlier value;
                            // DownloadMessageObserver skips empty strings, so this raises no
                            // alert. postValue delivers later on the main thread, not at once.
                            downloadRefreshFragment.getViewModel().getDataLiveData().postValue("");
                            // The group is read once and used both in the request and by the
                            // callback, so later edits to the field do not change what the
                            // callback sees.
                            String group = downloadRefreshFragment.autv_group.getText().toString();
                            // Ten entries, kept in this insertion order because linkedMapOf builds
                            // a LinkedHashMap; accountNumber is sent empty on this path.
                            Pair[] pairs = new Pair[10];
                            Constants constants = Constants.INSTANCE;
                            pairs[0] = new Pair<>("appReleaseId", constants.getReleaseId());
                            pairs[1] = new Pair<>("appServiceKey", downloadRefreshFragment.keyValue);
                            pairs[2] = new Pair<>("appUserName", downloadRefreshFragment.loginId);
                            pairs[3] = new Pair<>("userimei", downloadRefreshFragment.imeiNumber);
                            pairs[4] = new Pair<>("appUserValue", downloadRefreshFragment.userPassword);
                            pairs[5] = new Pair<>("accountNumber", "");
                            pairs[6] = new Pair<>("officeId", downloadRefreshFragment.subDivisionCode);
                            pairs[7] = new Pair<>("bookId", downloadRefreshFragment.selectedBook);
                            pairs[8] = new Pair<>("group", group);
                            // reSubmitFlag comes from Constants.getDownloadAll(), not from any
                            // choice made on this screen.
                            pairs[9] = new Pair<>("reSubmitFlag", constants.getDownloadAll());
                            LinkedHashMap map = MapsKt.linkedMapOf(pairs);
                            // Each click adds another observer to whatever LiveData
                            // downloadConsumerData returns; MultiCallbackObserver with type 1 just
                            // forwards each value to the callback.
                            MutableLiveData liveData = downloadRefreshFragment.getViewModel().downloadConsumerData(map);
                            // Observing with the view lifecycle owner removes the observer when
                            // the fragment's view is destroyed.
                            LifecycleOwner owner = downloadRefreshFragment.getViewLifecycleOwner();
                            DownloadConsumerCallback callback =
                                    new DownloadConsumerCallback(downloadRefreshFragment, group);
                            liveData.observe(owner, new MultiCallbackObserver(1, callback));
                        }
                    } else {
                        NoInternetAlert.INSTANCE.showFailedAlert(downloadRefreshFragment.requireContext());
                    }
                }
                return;
            }
            default: {
                FragmentManager fragmentManager = downloadRefreshFragment.getParentFragmentManager();
                RefreshDataFragment refreshDataFragment = new RefreshDataFragment();
                // replace swaps out whatever is in frag_container, and addToBackStack(null) lets
                // back navigation return to this screen.
                FragmentTransaction aVar = fragmentManager.beginTransaction();
                aVar.replace(R.id.frag_container, refreshDataFragment);
                aVar.addToBackStack(null);
                aVar.commit();
                return;
            }
        }
    }
}
