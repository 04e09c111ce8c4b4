/*
 * Reacts once to the server's reply to the upload of one consumer entry: for BilledData when kind
 * is 0, and for UploadStatusFragment otherwise. Each branch detaches observers and then sorts the
 * reply into four outcomes. A SUCCESS status whose message reports a completed download or a
 * duplicate submission starts an IO coroutine that records the entity as uploaded. An ERROR
 * status, any other reply including a null one, and any exception thrown during the checks each
 * start a main-dispatcher coroutine that shows an alert through its own helper. All coroutines run
 * in the fragment's lifecycle scope.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import androidx.lifecycle.Observer;

import com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel.UploadDataResponseModel;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity;

// Observes the upload response for one consumer entry of BilledDataFragment (kind 0) or
// UploadStatusFragment (other) and hands the outcome to the matching coroutine.
public final class UploadResponseObserver implements Observer {
    public final int kind;
    public final androidx.lifecycle.LiveData liveData;
    public final androidx.fragment.app.Fragment fragment;
    /**
     * The local row being uploaded; it is passed to the IO coroutine on the success outcome and
     * not used by any other outcome.
     */
    public final UploadConDetailEntity entity;

    public UploadResponseObserver(androidx.lifecycle.LiveData liveData, androidx.fragment.app.Fragment fragment, UploadConDetailEntity entity, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public final void onChanged(Object response) {
        // A value that is not a Response throws here, outside the try. A body of another type
        // throws inside it and ends in the exception alert.
        handleUploadResponse((retrofit2.Response<UploadDataResponseModel>) response);
    }

    public final void handleUploadResponse(retrofit2.Response<UploadDataResponseModel> response) {
        switch (kind) {
            case 0: {
                BilledData bf = (BilledData) fragment;
                UploadConDetailEntity uploadEntity = entity;
                androidx.lifecycle.LiveData source = liveData;
                // Observers are removed first, so a later emission of the same LiveData is not
                // handled again by this observer.
                source.removeObservers(bf.getViewLifecycleOwner());
                try {
                    retrofit2.Response<UploadDataResponseModel> r2 = response;
                    // The status match ignores case, so Success also qualifies. A null body yields
                    // null, which never matches.
                    if (r2 != null && kotlin.text.StringsKt.equals(
                            r2.body() != null ? r2.body().getStatus() : null,
                            "SUCCESS", true
                    )) {
                        // a completed download or a duplicate submission both count as uploaded
                        java.lang.String statusMsg = r2.body() != null ? r2.body().getStatusmsg() : null;
                        // The first phrase is matched case-sensitively and the second ignoring
                        // case. A message containing duplicate submission in lower case qualifies,
                        // but one containing download data process completed in lower case does
                        // not.
                        if ((statusMsg != null && kotlin.text.StringsKt.contains(statusMsg, "Download data process completed", false))
                                || (statusMsg != null && kotlin.text.StringsKt.contains(statusMsg, "Duplicate Submission", true))) {
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(bf), kotlinx.coroutines.Dispatchers.getIO(),
                                    kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UploadStatusUpdateKt.updateUploadStatus(bf, response, uploadEntity, continuation));
                            // Returning skips the ERROR and fallback checks, so each reply starts
                            // only one coroutine.
                            return;
                        }
                    }
                    // A SUCCESS status with any other message fails both this check and the one
                    // above, and reaches the fallback alert.
                    if (r2 != null && kotlin.text.StringsKt.equals(r2.body() != null ? r2.body().getStatus() : null, "ERROR", true)) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(bf), kotlinx.coroutines.Dispatchers.getMain(),
                                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
                                        UploadResultAlertsKt.showUploadResult(bf, r2);
                                        return kotlin.Unit.INSTANCE;
                                    });
                        return;
                    }
                    // A null response or body reaches this point, and r2 is passed on as it is,
                    // possibly null.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(bf), kotlinx.coroutines.Dispatchers.getMain(),
                            kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
                                        UploadResultAlertsKt.showUploadResultNullSafe(bf, r2);
                                        return kotlin.Unit.INSTANCE;
                                    });
                } catch (Exception e) {
                    // Any exception thrown while the reply is inspected is caught here. Its alert
                    // is shown through the main dispatcher rather than inline.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(bf), kotlinx.coroutines.Dispatchers.getMain(),
                            kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
                                        UploadResultAlertsKt.showUploadException(bf, e);
                                        return kotlin.Unit.INSTANCE;
                                    });
                }
                break;
            }
            default: {
                // Same order of decisions as the kind 0 branch, but each outcome goes to a task or
                // alert class built with the UploadStatusFragment instead of a top-level helper.
                UploadStatusFragment uf = (UploadStatusFragment) fragment;
                UploadConDetailEntity uploadEntity = entity;
                androidx.lifecycle.LiveData source = liveData;
                source.removeObservers(uf.getViewLifecycleOwner());
                try {
                    retrofit2.Response<UploadDataResponseModel> r2 = response;
                    if (r2 != null && kotlin.text.StringsKt.equals(
                            r2.body() != null ? r2.body().getStatus() : null,
                            "SUCCESS", true
                    )) {
                        // a completed download or a duplicate submission both count as uploaded
                        java.lang.String statusMsg = r2.body() != null ? r2.body().getStatusmsg() : null;
                        if ((statusMsg != null && kotlin.text.StringsKt.contains(statusMsg, "Download data process completed", false))
                                || (statusMsg != null && kotlin.text.StringsKt.contains(statusMsg, "Duplicate Submission", true))) {
                            // The task receives the original response and the entity, and is
                            // cancelled with the fragment's lifecycle scope if the fragment is
                            // destroyed.
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(uf), kotlinx.coroutines.Dispatchers.getIO(),
                                    kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UploadConsumerDataTask(uf, response, uploadEntity).run(continuation));
                            return;
                        }
                    }
                    // As in the kind 0 branch, ERROR is compared ignoring case, and a null body
                    // never matches.
                    if (r2 != null && kotlin.text.StringsKt.equals(r2.body() != null ? r2.body().getStatus() : null, "ERROR", true)) {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(uf), kotlinx.coroutines.Dispatchers.getMain(),
                                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
                                        new UploadSuccessAlert(uf, r2).run();
                                        return kotlin.Unit.INSTANCE;
                                    });
                        return;
                    }
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(uf), kotlinx.coroutines.Dispatchers.getMain(),
                            kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
                                        new UploadResponseAlert(uf, r2).run();
                                        return kotlin.Unit.INSTANCE;
                                    });
                } catch (Exception e) {
                    // The lambda captures the caught exception and passes it to UploadErrorAlert
                    // when the main dispatcher runs it.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(uf), kotlinx.coroutines.Dispatchers.getMain(),
                            kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
                                        new UploadErrorAlert(uf, e).run();
                                        return kotlin.Unit.INSTANCE;
                                    });
                }
                break;
            }
        }
    }
}
