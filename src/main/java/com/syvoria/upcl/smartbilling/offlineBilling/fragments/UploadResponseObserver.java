package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import androidx.lifecycle.Observer;

import com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel.UploadDataResponseModel;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity;

// Observes the upload response for one consumer entry of BilledData (kind 0) or
// UploadStatusFragment (other) and hands the outcome to the matching coroutine.
public final class UploadResponseObserver implements Observer {
    /**
     * 0 handles BilledData; any other value treats fragment as UploadStatusFragment.
     */
    public final int kind;
    public final androidx.lifecycle.m0_2 liveData;
    public final androidx.fragment.app.Fragment fragment;
    /**
     * Only passed to the success task; the error, fallback and exception tasks never receive it.
     */
    public final UploadConDetailEntity entity;

    public UploadResponseObserver(androidx.lifecycle.m0_2 liveData, androidx.fragment.app.Fragment fragment, UploadConDetailEntity entity, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public final void onChanged(Object response) {
        handleUploadResponse((retrofit2.Response<UploadDataResponseModel>) response);
    }

    public final void handleUploadResponse(retrofit2.Response<UploadDataResponseModel> response) {
        switch (kind) {
            case 0: {
                BilledData bf = (BilledData) fragment;
                UploadConDetailEntity uploadEntity = entity;
                androidx.lifecycle.m0_2 source = liveData;
                // Detached first, so one upload request yields one outcome even if the source
                // emits again.
                source.removeObservers(bf.n());
                try {
                    retrofit2.Response<UploadDataResponseModel> r2 = response;
                    // A "SUCCESS" status alone is not enough; the message must also match one of
                    // the two texts below, or control falls through to the ERROR check and then
                    // the fallback.
                    if (r2 != null && kotlin.text.r_2.p(
                            r2.b != null ? r2.b.getStatus() : null,
                            "SUCCESS", true
                    )) {
                        // a completed download or a duplicate submission both count as uploaded
                        java.lang.String statusMsg = r2.b != null ? r2.b.getStatusmsg() : null;
                        if ((statusMsg != null && kotlin.text.s_2.w(statusMsg, "Download data process completed", false))
                                || (statusMsg != null && kotlin.text.s_2.w(statusMsg, "Duplicate Submission", true))) {
                            com.google.android.gms.internal.mlkit_vision_barcode.o6_2.f(
                                    androidx.camera.core.d_2.c(bf),
                                    kotlinx.coroutines.Dispatchers.b,
                                    null,
                                    new com.syvoria.upcl.smartbilling.offlineBilling.fragments.BilledData$uploadConsumerData$2$onChanged$1(bf, uploadEntity, response, null),
                                    2
                            );
                            // Returning skips the ERROR and fallback tasks below.
                            return;
                        }
                    }
                    // Also reached by a "SUCCESS" whose message matched neither text.
                    if (r2 != null && kotlin.text.r_2.p(r2.b != null ? r2.b.getStatus() : null, "ERROR", true)) {
                        com.google.android.gms.internal.mlkit_vision_barcode.o6_2.f(
                                androidx.camera.core.d_2.c(bf),
                                kotlinx.coroutines.internal.MainDispatcherLoader.a,
                                null,
                                new com.syvoria.upcl.smartbilling.offlineBilling.fragments.BilledData$uploadConsumerData$2$onChanged$2(r2, bf, null),
                                2
                        );
                        return;
                    }
                    // Fallback for a null response, an unknown status, or a "SUCCESS" with another
                    // message, so r2 may be null here.
                    com.google.android.gms.internal.mlkit_vision_barcode.o6_2.f(
                            androidx.camera.core.d_2.c(bf),
                            kotlinx.coroutines.internal.MainDispatcherLoader.a,
                            null,
                            new com.syvoria.upcl.smartbilling.offlineBilling.fragments.BilledData$uploadConsumerData$2$onChanged$3(r2, bf, null),
                            2
                    );
                } catch (Exception e) {
                    // Any exception thrown inside the try, including by the calls above, ends up
                    // here and goes to the fourth task instead.
                    com.google.android.gms.internal.mlkit_vision_barcode.o6_2.f(
                            androidx.camera.core.d_2.c(bf),
                            kotlinx.coroutines.internal.MainDispatcherLoader.a,
                            null,
                            new com.syvoria.upcl.smartbilling.offlineBilling.fragments.BilledData$uploadConsumerData$2$onChanged$4(e, bf, null),
                            2
                    );
                }
                break;
            }
            default: {
                UploadStatusFragment uf = (UploadStatusFragment) fragment;
                UploadConDetailEntity uploadEntity = entity;
                androidx.lifecycle.m0_2 source = liveData;
                // Same sequence as the kind-0 branch, using the UploadStatusFragment tasks.
                source.removeObservers(uf.n());
                try {
                    retrofit2.Response<UploadDataResponseModel> r2 = response;
                    if (r2 != null && kotlin.text.r_2.p(
                            r2.b != null ? r2.b.getStatus() : null,
                            "SUCCESS", true
                    )) {
                        // a completed download or a duplicate submission both count as uploaded
                        java.lang.String statusMsg = r2.b != null ? r2.b.getStatusmsg() : null;
                        if ((statusMsg != null && kotlin.text.s_2.w(statusMsg, "Download data process completed", false))
                                || (statusMsg != null && kotlin.text.s_2.w(statusMsg, "Duplicate Submission", true))) {
                            com.google.android.gms.internal.mlkit_vision_barcode.o6_2.f(
                                    androidx.camera.core.d_2.c(uf),
                                    kotlinx.coroutines.Dispatchers.b,
                                    null,
                                    new com.syvoria.upcl.smartbilling.offlineBilling.fragments.UploadStatusFragment$uploadConsumerData$2$onChanged$1(uf, uploadEntity, response, null),
                                    2
                            );
                            return;
                        }
                    }
                    if (r2 != null && kotlin.text.r_2.p(r2.b != null ? r2.b.getStatus() : null, "ERROR", true)) {
                        com.google.android.gms.internal.mlkit_vision_barcode.o6_2.f(
                                androidx.camera.core.d_2.c(uf),
                                kotlinx.coroutines.internal.MainDispatcherLoader.a,
                                null,
                                new com.syvoria.upcl.smartbilling.offlineBilling.fragments.UploadStatusFragment$uploadConsumerData$2$onChanged$2(r2, uf, null),
                                2
                        );
                        return;
                    }
                    // r2 may be null here, as in the kind-0 fallback.
                    com.google.android.gms.internal.mlkit_vision_barcode.o6_2.f(
                            androidx.camera.core.d_2.c(uf),
                            kotlinx.coroutines.internal.MainDispatcherLoader.a,
                            null,
                            new com.syvoria.upcl.smartbilling.offlineBilling.fragments.UploadStatusFragment$uploadConsumerData$2$onChanged$3(r2, uf, null),
                            2
                    );
                } catch (Exception e) {
                    com.google.android.gms.internal.mlkit_vision_barcode.o6_2.f(
                            androidx.camera.core.d_2.c(uf),
                            kotlinx.coroutines.internal.MainDispatcherLoader.a,
                            null,
                            new com.syvoria.upcl.smartbilling.offlineBilling.fragments.UploadStatusFragment$uploadConsumerData$2$onChanged$4(e, uf, null),
                            2
                    );
                }
                break;
            }
        }
    }
}
