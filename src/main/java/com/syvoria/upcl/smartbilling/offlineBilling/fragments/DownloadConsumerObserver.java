/*
 * Reacts to the result of a consumer-data download for one consumer number. A failed response or
 * an empty body hides the loading dialog and shows a "No Data Found !!" alert. A successful,
 * non-empty body is passed, together with the consumer number, to saveConsumerData in a coroutine
 * on the fragment's lifecycle scope.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import androidx.lifecycle.Observer;

import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.DownloadConDataModel;
import com.syvoria.upcl.smartbilling.utility.Alerts;
import com.syvoria.upcl.smartbilling.utility.ProgressDialog;

import retrofit2.Response;

public final class DownloadConsumerObserver implements Observer {
    public final DownloadConsumerDataFragment fragment;
    public final String consumerNo;

    public DownloadConsumerObserver(DownloadConsumerDataFragment fragment, String str) {
        this.fragment = fragment;
        this.consumerNo = str;
    }

    @Override
    public final void onChanged(Object obj) {
        Response response = (Response) obj;
        DownloadConsumerDataFragment downloadCon = this.fragment;
        String.valueOf(response != null ? (DownloadConDataModel) response.body() : null);
        // A null response throws NullPointerException here rather than being treated as no data.
        java.util.Objects.requireNonNull(response);
        if (response.isSuccessful()) {
            DownloadConDataModel data = (DownloadConDataModel) response.body();
            // A successful response whose body is null also throws at this point.
            java.util.Objects.requireNonNull(data);
            if (data.isEmpty()) {
                ProgressDialog.INSTANCE.hideLoading();
                Alerts.INSTANCE.showAlertMessage("No Data Found !!", downloadCon.requireContext());
            } else {
                // The loading dialog is not hidden on this path. The save coroutine receives the
                // whole response, not just its body.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(downloadCon), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SaveConsumerDataKt.saveConsumerData(downloadCon, response, consumerNo, continuation));
            }
        } else {
            ProgressDialog.INSTANCE.hideLoading();
            Alerts.INSTANCE.showAlertMessage("No Data Found !!", downloadCon.requireContext());
        }
    }
}
