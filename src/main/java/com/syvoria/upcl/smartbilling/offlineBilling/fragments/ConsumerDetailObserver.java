/*
 * Reacts once to a consumer-detail response for one of two fragment types chosen by kind: 0 casts
 * the fragment to BilledData, and any other value casts it to UploadStatusFragment. Each branch
 * detaches observers from the LiveData and hides the shared loading dialog. It then shows either
 * the returned status message, or a non-cancellable alert with the previous meter reading date.
 * Pressing OK on that alert passes the same response to DialogClickHandler, with kind 0 for
 * BilledData and kind 2 for UploadStatusFragment, so the kind numbers of both classes must stay in
 * step.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import androidx.lifecycle.Observer;

import com.syvoria.upcl.smartbilling.utility.Alerts;
import com.syvoria.upcl.smartbilling.utility.ProgressDialog;

// Observes the consumer-detail response of BilledDataFragment (kind 0) or UploadStatusFragment (other)
// and shows either the "last bill generated" alert or the returned status message.
public final class ConsumerDetailObserver implements Observer {
    /**
     * Any value other than 0 selects the UploadStatusFragment path, so the fragment passed in must
     * match or the cast in handleResponse throws ClassCastException.
     */
    public final int kind;
    public final androidx.lifecycle.LiveData liveData;
    public final androidx.fragment.app.Fragment fragment;

    public ConsumerDetailObserver(androidx.lifecycle.LiveData liveData, androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object response) {
        // The cast checks only the raw Response type; a body of another model type fails later,
        // when getStatus is read.
        handleResponse((retrofit2.Response<com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel>) response);
    }

    public final void handleResponse(retrofit2.Response<com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel> response) {
        switch (kind) {
            case 0: {
                BilledData bf = (BilledData) fragment;
                androidx.lifecycle.LiveData source = liveData;
                // Removing every observer of this owner before handling the response means a later
                // emission of the same LiveData is not handled again.
                source.removeObservers(bf.getViewLifecycleOwner());
                // A null response, a false response.isSuccessful() or a status failing the "Success" check
                // all lead to the status-message alert.
                if (response == null || !response.isSuccessful() || !kotlin.text.StringsKt.equals(
                        java.lang.String.valueOf(response.body() != null ? response.body().getStatus() : null),
                        "Success",
                        true
                )) {
                    // The loading dialog is hidden on both outcomes, before either alert appears.
                    ProgressDialog.INSTANCE.hideLoading();
                    Alerts.INSTANCE.showAlertMessage(
                            java.lang.String.valueOf(response != null && response.body() != null ? response.body().getStatusmsg() : null),
                            bf.requireContext()
                    );
                } else {
                    ProgressDialog.INSTANCE.hideLoading();
                    // The body is non-null here, because a null body never passes the Success
                    // check; a null reading date is still appended as the text null.
                    java.lang.StringBuilder append = new java.lang.StringBuilder().append("Last bill generated on ");
                    com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel body = response.body();
                    append.append(response != null && body != null ? body.getPreviousMeterReadingDate() : null)
                            .toString();
                    // Because the dialog cannot be cancelled, the user can close it only with OK,
                    // which runs DialogClickHandler with kind 0.
                    new android.app.AlertDialog.Builder(bf.requireContext())
                            .setMessage(append.toString())
                            .setCancelable(false)
                            .setTitle("Alert..!!")
                            .setPositiveButton("OK", new com.syvoria.upcl.smartbilling.offlineBilling.fragments.DialogClickHandler(bf, response, 0))
                            .show();
                }
                break;
            }
            default: {
                UploadStatusFragment uf = (UploadStatusFragment) fragment;
                androidx.lifecycle.LiveData source = liveData;
                source.removeObservers(uf.getViewLifecycleOwner());
                // As in the kind 0 branch, the status is compared to Success ignoring case, so
                // SUCCESS or success also pass.
                if (response == null || !response.isSuccessful() || !kotlin.text.StringsKt.equals(
                        java.lang.String.valueOf(response.body() != null ? response.body().getStatus() : null),
                        "Success",
                        true
                )) {
                    ProgressDialog.INSTANCE.hideLoading();
                    Alerts.INSTANCE.showAlertMessage(
                            java.lang.String.valueOf(response != null && response.body() != null ? response.body().getStatusmsg() : null),
                            uf.requireContext()
                    );
                } else {
                    ProgressDialog.INSTANCE.hideLoading();
                    java.lang.StringBuilder append = new java.lang.StringBuilder().append("Last bill generated on ");
                    com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel body = response.body();
                    append.append(response != null && body != null ? body.getPreviousMeterReadingDate() : null)
                            .toString();
                    // Kind 2 is not a case in DialogClickHandler, so its default branch handles
                    // OK. That branch also drops the account from the pending list when the
                    // reading is in the current month.
                    new android.app.AlertDialog.Builder(uf.requireContext())
                            .setMessage(append.toString())
                            .setCancelable(false)
                            .setTitle("Alert..!!")
                            .setPositiveButton("OK", new com.syvoria.upcl.smartbilling.offlineBilling.fragments.DialogClickHandler(uf, response, 2))
                            .show();
                }
                break;
            }
        }
    }
}
