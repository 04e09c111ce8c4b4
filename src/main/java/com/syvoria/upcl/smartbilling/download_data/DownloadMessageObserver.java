package com.syvoria.upcl.smartbilling.download_data;

import androidx.lifecycle.n0_2;

import com.syvoria.upcl.smartbilling.utility.Alerts;
import com.syvoria.upcl.smartbilling.utility.ProgressDialog;

import kotlin.text.s_2;

/**
 * Observer for download error strings. Type 0 handles errorMessage; any other value handles
 * downloadError.
 */
public final class DownloadMessageObserver implements n0_2 {
    // Selects which error message stream this observer handles
    public final int type;
    public final DownloadRefreshFragment fragment;

    public DownloadMessageObserver(DownloadRefreshFragment downloadRefreshFragment, int i) {
        this.type = i;
        this.fragment = downloadRefreshFragment;
    }

    @Override
    public final void a(Object obj) {
        String str = (String) obj;
        DownloadRefreshFragment downloadRefreshFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Null and empty values are skipped. Both branches reset their stream to null
                // after showing a message, so they never alert twice for one message.
                if (str != null && str.length() != 0) {
                    downloadRefreshFragment.setLoading(false);
                    ProgressDialog.INSTANCE.hideLoading();
                    // A reply shaped as an object where an array was expected means no data. The
                    // stale book list and the book field are then cleared.
                    if (s_2.w(str, "Expected BEGIN_ARRAY but was BEGIN_OBJECT", false)) {
                        Alerts.INSTANCE.showAlertMessage("NO DATA AVAILABLE.", downloadRefreshFragment.S());
                        downloadRefreshFragment.bookList.clear();
                        downloadRefreshFragment.autv_book.setAdapter(null);
                        downloadRefreshFragment.autv_book.setText("");
                    } else if (!s_2.w(str, "appservices", false) && !s_2.w(str, "examplepower", false)) {
                        if (!s_2.w(str, "token", true) && !s_2.w(str, "Session Expired", true)) {
                            // Here the server text is shown as is. The other branch replaces it
                            // with a generic message.
                            Alerts.INSTANCE.showAlertMessage(str, downloadRefreshFragment.S());
                        } else {
                            Alerts.INSTANCE.showAlertMessage("Session Expired. Please login again.", downloadRefreshFragment.S());
                        }
                    } else {
                        Alerts.INSTANCE.showAlertMessage("Failed to connect to the server.", downloadRefreshFragment.S());
                    }
                    downloadRefreshFragment.getViewModel().errorMessage.setValue(null);
                }
                return;
            default:
                if (str != null && str.length() != 0) {
                    ProgressDialog.INSTANCE.hideLoading();
                    if (s_2.w(str, "Expected BEGIN_ARRAY but was BEGIN_OBJECT", true)) {
                        Alerts.INSTANCE.showAlertMessage("No data available for the given input.", downloadRefreshFragment.S());
                    } else if (!s_2.w(str, "appservices", true) && !s_2.w(str, "examplepower", true)) {
                        if (!s_2.w(str, "token", true) && !s_2.w(str, "Session Expired", true)) {
                            Alerts.INSTANCE.showAlertMessage("Something went wrong. Please try again.", downloadRefreshFragment.S());
                        } else {
                            Alerts.INSTANCE.showAlertMessage("Session Expired. Please login again.", downloadRefreshFragment.S());
                        }
                    } else {
                        Alerts.INSTANCE.showAlertMessage("Failed to connect to the server.", downloadRefreshFragment.S());
                    }
                    downloadRefreshFragment.getViewModel().downloadError.setValue(null);
                }
                return;
        }
    }
}
