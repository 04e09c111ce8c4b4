/*
 * Turns error strings from DownloadRefreshFragment's view model into alerts; after alerting, type
 * 0 resets messageLiveData and any other type resets dataLiveData. Null or empty strings do
 * nothing, so those resets and the empty value posted by DownloadClickListener never raise an
 * alert. The raw text is matched against fixed fragments to pick the message: the BEGIN_ARRAY text
 * means no data, text containing appservices or examplepower means a connection failure, and token
 * or Session Expired text asks the user to log in again.
 */
package com.syvoria.upcl.smartbilling.download_data;

import androidx.lifecycle.Observer;

import com.syvoria.upcl.smartbilling.utility.Alerts;
import com.syvoria.upcl.smartbilling.utility.ProgressDialog;

import kotlin.text.StringsKt;

public final class DownloadMessageObserver implements Observer {
    // Selects which error message stream this observer handles
    public final int type;
    public final DownloadRefreshFragment fragment;

    public DownloadMessageObserver(DownloadRefreshFragment downloadRefreshFragment, int i) {
        this.type = i;
        this.fragment = downloadRefreshFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        DownloadRefreshFragment downloadRefreshFragment = this.fragment;
        switch (this.type) {
            case 0:
                if (str != null && str.length() != 0) {
                    // Only type 0 clears the fragment's loading state; both types hide the
                    // progress dialog.
                    downloadRefreshFragment.setLoadingState(false);
                    ProgressDialog.INSTANCE.hideLoading();
                    // Matched case-sensitively here (ignoreCase false), unlike the same check in
                    // the other branch; this branch also empties the book list, its adapter and
                    // the book text so no stale books stay selectable.
                    if (StringsKt.contains(str, "Expected BEGIN_ARRAY but was BEGIN_OBJECT", false)) {
                        Alerts.INSTANCE.showAlertMessage("NO DATA AVAILABLE.", downloadRefreshFragment.requireContext());
                        downloadRefreshFragment.bookList.clear();
                        downloadRefreshFragment.autv_book.setAdapter(null);
                        downloadRefreshFragment.autv_book.setText("");
                    } else if (!StringsKt.contains(str, "appservices", false) && !StringsKt.contains(str, "examplepower", false)) {
                        if (!StringsKt.contains(str, "token", true) && !StringsKt.contains(str, "Session Expired", true)) {
                            // Unrecognised errors show their raw text here, whereas the other
                            // branch shows a generic message.
                            Alerts.INSTANCE.showAlertMessage(str, downloadRefreshFragment.requireContext());
                        } else {
                            Alerts.INSTANCE.showAlertMessage("Session Expired. Please login again.", downloadRefreshFragment.requireContext());
                        }
                    } else {
                        Alerts.INSTANCE.showAlertMessage("Failed to connect to the server.", downloadRefreshFragment.requireContext());
                    }
                    // setValue, not postValue, so this must run on the main thread, where LiveData
                    // calls observers; the null then makes this observer return early on the next
                    // change.
                    downloadRefreshFragment.getViewModel().getMessageLiveData().setValue(null);
                }
                return;
            default:
                if (str != null && str.length() != 0) {
                    ProgressDialog.INSTANCE.hideLoading();
                    if (StringsKt.contains(str, "Expected BEGIN_ARRAY but was BEGIN_OBJECT", true)) {
                        Alerts.INSTANCE.showAlertMessage("No data available for the given input.", downloadRefreshFragment.requireContext());
                    } else if (!StringsKt.contains(str, "appservices", true) && !StringsKt.contains(str, "examplepower", true)) {
                        if (!StringsKt.contains(str, "token", true) && !StringsKt.contains(str, "Session Expired", true)) {
                            Alerts.INSTANCE.showAlertMessage("Something went wrong. Please try again.", downloadRefreshFragment.requireContext());
                        } else {
                            Alerts.INSTANCE.showAlertMessage("Session Expired. Please login again.", downloadRefreshFragment.requireContext());
                        }
                    } else {
                        Alerts.INSTANCE.showAlertMessage("Failed to connect to the server.", downloadRefreshFragment.requireContext());
                    }
                    // Resetting to null mirrors type 0 and likewise ends in the early return on
                    // the next change.
                    downloadRefreshFragment.getViewModel().getDataLiveData().setValue(null);
                }
                return;
        }
    }
}
