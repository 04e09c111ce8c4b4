/*
 * Handles the OK button of alerts raised for BilledData and UploadStatusFragment, with kind
 * choosing the work. For a consumer-detail response it parses the previous meter reading date.
 * Only when that date is in the current month and year does it start a coroutine on the IO
 * dispatcher, in the fragment's lifecycle scope, that records the consumer as uploaded. The
 * UploadStatusFragment paths also remove the matching entry from the fragment's pendingList and
 * refresh its adapter on the calling thread. Every path ends by dismissing the dialog.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity;

// Positive-button handler for the alerts of BilledDataFragment and UploadStatusFragment, selected by `kind`:
//   kind 0 = BilledDataFragment "last bill generated" alert
//   kind 1 = UploadStatusFragment, removes the given account number from the pending list
//   other  = UploadStatusFragment "last bill generated" alert, which also drops the account from the pending list
public final class DialogClickHandler implements android.content.DialogInterface.OnClickListener {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;
    /**
     * Holds a Retrofit response for kind 0 and the default branch, and a String account number for
     * kind 1. If the wrong type is stored, the cast in onClick throws.
     */
    public final Object data;

    public DialogClickHandler(androidx.fragment.app.Fragment fragment, Object data, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                BilledData bf = (BilledData) fragment;
                retrofit2.Response<com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel> r = (retrofit2.Response<com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel>) data;
                // A missing body or date becomes the text null, which fails to parse and leaves
                // isCurrentMonth false.
                java.lang.String prevReadDate = java.lang.String.valueOf(
                        r.body() != null ? r.body().getPreviousMeterReadingDate() : null);
                boolean isCurrentMonth = false;
                try {
                    // The pattern reads a day, an English month abbreviation and a year, separated
                    // by hyphens. Locale.ENGLISH makes the month names parse the same way whatever
                    // the device language.
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.ENGLISH);
                    java.util.Date d = sdf.parse(prevReadDate);

                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    calendar.setTime(d);

                    java.util.Calendar currentCalendar = java.util.Calendar.getInstance();
                    // Month and year must both match, so a reading from the same month of an
                    // earlier year does not count as current.
                    if (calendar.get(java.util.Calendar.MONTH) == currentCalendar.get(java.util.Calendar.MONTH)
                            && calendar.get(java.util.Calendar.YEAR) == currentCalendar.get(java.util.Calendar.YEAR)) {
                        isCurrentMonth = true;
                    }
                } catch (Exception e) {
                    // Any failure to parse is treated as not current, so no upload status is
                    // written for that response.
                    isCurrentMonth = false;
                }

                if (isCurrentMonth) {
                    // The coroutine belongs to the fragment's lifecycle scope and is cancelled if
                    // the fragment is destroyed. The dialog is dismissed without waiting for it to
                    // finish.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(bf), kotlinx.coroutines.Dispatchers.getIO(),
                            kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> MarkConsumerUploadedKt.markConsumerUploaded(bf, r, continuation));
                }
                dialog.dismiss();
                break;
            }
            case 1: {
                UploadStatusFragment uf = (UploadStatusFragment) fragment;
                java.lang.String accountNo = (java.lang.String) data;
                // Only the first entry whose account number matches is chosen for removal.
                UploadConDetailEntity accountDetail = null;
                // Every element of uf.pendingList is cast to UploadConDetailEntity, and Objects.equals
                // lets null account numbers compare without throwing.
                for (Object pr : uf.pendingList) {
                    if (java.util.Objects.equals(((UploadConDetailEntity) pr).getAccountNo(), accountNo)) {
                        accountDetail = (UploadConDetailEntity) pr;
                        break;
                    }
                }

                if (accountDetail != null) {
                    uf.pendingList.remove(accountDetail);

                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = uf.uploadPendingAdapter;
                    // The null check only skips the refresh when no adapter is set; the entry has
                    // already been removed from the list either way.
                    if (adapter != null) adapter.notifyDataSetChanged();
                }

                dialog.dismiss();
                break;
            }
            default: {
                UploadStatusFragment uf = (UploadStatusFragment) fragment;
                retrofit2.Response<com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel> r = (retrofit2.Response<com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel>) data;
                com.syvoria.upcl.smartbilling.model.consumerDetail.ConsumerDetailModel body = r.body();
                java.lang.String prevReadDate = java.lang.String.valueOf(
                        body != null ? body.getPreviousMeterReadingDate() : null);
                boolean isCurrentMonth = false;
                try {
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.ENGLISH);
                    java.util.Date d = sdf.parse(prevReadDate);

                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    calendar.setTime(d);

                    java.util.Calendar currentCalendar = java.util.Calendar.getInstance();
                    if (calendar.get(java.util.Calendar.MONTH) == currentCalendar.get(java.util.Calendar.MONTH)
                            && calendar.get(java.util.Calendar.YEAR) == currentCalendar.get(java.util.Calendar.YEAR)) {
                        isCurrentMonth = true;
                    }
                } catch (Exception e) {
                    isCurrentMonth = false;
                }

                if (isCurrentMonth) {
                    // The status update runs on IO while the pending list changes at once on this
                    // thread, so the row can disappear before the update finishes.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(uf), kotlinx.coroutines.Dispatchers.getIO(),
                            kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateUploadedStatusTask(uf, r).run(continuation));
                    // A missing body or account number becomes the text null, which matches no
                    // entry whose account number is null.
                    String accountNo = String.valueOf(body != null ? body.getAccounno() : null);
                    UploadConDetailEntity accountDetail = null;
                    for (Object pr : uf.pendingList) {
                        if (java.util.Objects.equals(((UploadConDetailEntity) pr).getAccountNo(), accountNo)) {
                            accountDetail = (UploadConDetailEntity) pr;
                            break;
                        }
                    }

                    // Unlike kind 1, the entry is removed only when the reading date is in the
                    // current month; otherwise it stays pending.
                    if (accountDetail != null) {
                        uf.pendingList.remove(accountDetail);

                        androidx.recyclerview.widget.RecyclerView.Adapter adapter = uf.uploadPendingAdapter;
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                }

                dialog.dismiss();
                break;
            }
        }
    }
}
