package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import androidx.lifecycle.Observer;

import com.google.android.gms.internal.mlkit_vision_barcode.o6_2;
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.DownloadConDataModel;
import com.syvoria.upcl.smartbilling.utility.Alerts;
import com.syvoria.upcl.smartbilling.utility.ProgressDialog;
import checks.NullChecks;

import retrofit2.Response;

/**
 * Handles the response to one consumer download. A failed response and an empty body both hide the
 * loading dialog and show the same "No Data Found !!" alert.
 */
public final class DownloadConsumerObserver implements Observer {
    public final DownloadBookOnlineFragment fragment;
    public final String consumerNo;

    public DownloadConsumerObserver(DownloadBookOnlineFragment fragment, String str) {
        this.fragment = fragment;
        this.consumerNo = str;
    }

    @Override
    public final void onChanged(Object obj) {
        Response response = (Response) obj;
        DownloadBookOnlineFragment downloadCon = this.fragment;
        String.valueOf(response != null ? (DownloadConDataModel) response.b : null);
        // A null response stops here with an exception rather than being treated as no data.
        NullChecks.checkNotNull(response);
        if (response.c()) {
            DownloadConDataModel data = (DownloadConDataModel) response.b;
            NullChecks.checkNotNull(data);
            // Loading is hidden only on the empty and failed paths. On success the dialog is left
            // up and the response is passed on with the consumer number.
            if (data.isEmpty()) {
                ProgressDialog.INSTANCE.hideLoading();
                Alerts.INSTANCE.showAlertMessage("No Data Found !!", downloadCon.S());
            } else {
                o6_2.f(androidx.camera.core.d_2.c(downloadCon), null, null, new DownloadBookOnlineFragment$downloadConsumerData$1$1(response, downloadCon, this.consumerNo, null), 3);
            }
        } else {
            ProgressDialog.INSTANCE.hideLoading();
            Alerts.INSTANCE.showAlertMessage("No Data Found !!", downloadCon.S());
        }
    }
}
