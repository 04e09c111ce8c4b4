/*
 * Turns the two network results of the online pending bill screen into view updates on
 * OnlinePendingFragment. The int passed at construction chooses the branch: 0 reads a
 * BookDataModel and fills the book drop-down, and any other value reads an OnlinePendingModel and
 * fills the pending bill list. Both branches write into the fragment's binding and into its
 * bookList or pendingUnbilledList, so a result must arrive while the fragment's view exists. A
 * success status fills the views; any other outcome ends in an alert through Alerts.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.fragments.adapter.PendingBillingAdapter;
import com.syvoria.upcl.smartbilling.model.onlinePending.OnlinePendingModel;
import com.syvoria.upcl.smartbilling.model.onlinePending.PendingUnbilled;
import com.syvoria.upcl.smartbilling.offlineBilling.model.bookData.BookDataModel;
import com.syvoria.upcl.smartbilling.utility.Alerts;
import com.syvoria.upcl.smartbilling.utility.ProgressDialog;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import retrofit2.Response;
import viewbinding.OnlinePendingBillBinding;

/* Type 0 observes the book list response; any other type observes the pending bill response. */
public final class BillingResponseObserver implements Observer {
    /**
     * Selects the onChanged branch and is set once at construction.
     */
    public final int type;
    /**
     * Fragment whose binding, lists and context every branch reads and writes. Each binding read
     * goes through checkNotNull, so a result that arrives after the view is gone throws.
     */
    public final OnlinePendingFragment fragment;

    /**
     * The int fixes which model apiResponse.body() is cast to: BookDataModel for 0, OnlinePendingModel
     * otherwise, so pairing the wrong type with a response fails the cast.
     */
    public BillingResponseObserver(OnlinePendingFragment onlinePendingFragment, int i) {
        this.type = i;
        this.fragment = onlinePendingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int type = this.type;
        int i = 0;
        String message = null;
        OnlinePendingFragment onlinePendingFragment = this.fragment;
        // Only 0 is matched explicitly; every other value, including negatives, takes the pending
        // bill branch.
        switch (type) {
            case 0: {
                // BillingVMOffline.getBookList posts the body alone (the offline book list reads it so)
                Response apiResponse = obj instanceof Response ? (Response) obj : Response.success(obj);
                int unused = OnlinePendingFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(onlinePendingFragment, "this$0");
                String.valueOf(apiResponse != null ? (BookDataModel) apiResponse.body() : null);
                // The progress bar is hidden (8 is View.GONE) before the status is read, so it
                // disappears on success and on failure alike.
                OnlinePendingBillBinding onlinePendingBillBinding = onlinePendingFragment.binding;
                Intrinsics.checkNotNull(onlinePendingBillBinding);
                ((ProgressBar) onlinePendingBillBinding.progressBar).setVisibility(8);
                BookDataModel bookDataModel2;
                // A null response, a null body or a null status all give a null status, which
                // fails the comparison below and leads to the alert path.
                String status = (apiResponse == null || (bookDataModel2 = (BookDataModel) apiResponse.body()) == null) ? null : bookDataModel2.getStatus();
                // The status is compared ignoring case, so "Success" or "SUCCESS" also count; null
                // never equals "success".
                if (StringsKt.equals(status, "success", true)) {
                    BookDataModel bookDataModel3;
                    List<String> bookList = (apiResponse == null || (bookDataModel3 = (BookDataModel) apiResponse.body()) == null) ? null : bookDataModel3.getBookList();
                    // A success body must carry a book list; a null list throws here instead of
                    // showing an alert.
                    Intrinsics.checkNotNull(bookList);
                    int size = bookList.size();
                    // Each book name is appended to the fragment's bookList in server order, and
                    // the list is not cleared first, so a second success adds its names after
                    // those already held. For three names, i runs 0, 1 and 2, and three entries
                    // are added.
                    while (i < size) {
                        BookDataModel bookDataModel4;
                        List<String> bookList2 = (apiResponse == null || (bookDataModel4 = (BookDataModel) apiResponse.body()) == null) ? null : bookDataModel4.getBookList();
                        Intrinsics.checkNotNull(bookList2);
                        if (bookList2.size() != 0) {
                            BookDataModel bookDataModel5;
                            List<String> bookList3 = (apiResponse == null || (bookDataModel5 = (BookDataModel) apiResponse.body()) == null) ? null : bookDataModel5.getBookList();
                            Intrinsics.checkNotNull(bookList3);
                            String str = bookList3.get(i);
                            // A null name in the list throws rather than being skipped.
                            Intrinsics.checkNotNull(str);
                            onlinePendingFragment.bookList.add(str);
                        }
                        i++;
                    }
                    // The adapter is backed by the fragment's own bookList, so the drop-down shows
                    // exactly what has been collected there.
                    ArrayAdapter arrayAdapter = new ArrayAdapter(onlinePendingFragment.requireContext(), R.layout.support_simple_spinner_dropdown_item, onlinePendingFragment.bookList);
                    OnlinePendingBillBinding onlinePendingBillBinding2 = onlinePendingFragment.binding;
                    Intrinsics.checkNotNull(onlinePendingBillBinding2);
                    ((AutoCompleteTextView) onlinePendingBillBinding2.autvBook).setAdapter(arrayAdapter);
                    // A book pick is handed to PendingBillItemClickListener with action 2, next to
                    // actions 0 and 1 that the fragment sets for office and group.
                    OnlinePendingBillBinding onlinePendingBillBinding3 = onlinePendingFragment.binding;
                    Intrinsics.checkNotNull(onlinePendingBillBinding3);
                    ((AutoCompleteTextView) onlinePendingBillBinding3.autvBook).setOnItemClickListener(new PendingBillItemClickListener(onlinePendingFragment, 2));
                    return;
                }
                if (apiResponse != null) {
                    BookDataModel bookDataModel6 = (BookDataModel) apiResponse.body();
                    if (bookDataModel6 != null) {
                        bookDataModel6.getStatusMessage();
                    }
                }
                BookDataModel bookDataModel7;
                String statusMessage = (apiResponse == null || (bookDataModel7 = (BookDataModel) apiResponse.body()) == null) ? null : bookDataModel7.getStatusMessage();
                // String.valueOf turns a missing message into "null", so both an absent message
                // and a literal "null" text in any case give the fixed No Data message; any other
                // message is shown as sent.
                if (StringsKt.equals(String.valueOf(statusMessage), "null", true)) {
                    Alerts.INSTANCE.showAlertMessage("No Data found.", onlinePendingFragment.requireContext());
                } else {
                    Alerts alerts = Alerts.INSTANCE;
                    if (apiResponse != null) {
                        BookDataModel bookDataModel8 = (BookDataModel) apiResponse.body();
                        if (bookDataModel8 != null) {
                            message = bookDataModel8.getStatusMessage();
                        }
                    }
                    alerts.showAlertMessage(String.valueOf(message), onlinePendingFragment.requireContext());
                }
                return;
            }
            default: {
                // Unlike type 0, the value is cast straight to Response, so this branch needs a
                // Response and not a bare body. A null value still passes the cast and ends in the
                // No Data alert.
                Response apiResponse = (Response) obj;
                int unused = OnlinePendingFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(onlinePendingFragment, "this$0");
                String.valueOf(apiResponse != null ? (OnlinePendingModel) apiResponse.body() : null);
                OnlinePendingModel onlinePendingModel;
                String status = (apiResponse == null || (onlinePendingModel = (OnlinePendingModel) apiResponse.body()) == null) ? null : onlinePendingModel.getStatus();
                // Here the comparison is case-sensitive: only the exact text "success" takes the
                // list path.
                if (StringsKt.equals(status, "success", false)) {
                    OnlinePendingModel onlinePendingModel2;
                    List<PendingUnbilled> pendingUnbilledList = (apiResponse == null || (onlinePendingModel2 = (OnlinePendingModel) apiResponse.body()) == null) ? null : onlinePendingModel2.getPendingUnbilledList();
                    Collection<PendingUnbilled> collection = pendingUnbilledList;
                    // A success with a null or empty list falls through to the alert that shows
                    // the server's statusmsg.
                    if (collection != null && !collection.isEmpty()) {
                        OnlinePendingModel onlinePendingModel3 = apiResponse != null ? (OnlinePendingModel) apiResponse.body() : null;
                        Intrinsics.checkNotNull(onlinePendingModel3);
                        int size = onlinePendingModel3.getPendingUnbilledList().size();
                        int index = 0;
                        // Every pending entry is appended to the fragment's pendingUnbilledList,
                        // which is not cleared here, so repeated results accumulate. With two
                        // entries, index takes 0 and then 1.
                        while (index < size) {
                            OnlinePendingModel onlinePendingModel4;
                            List<PendingUnbilled> pendingUnbilledList2 = (apiResponse == null || (onlinePendingModel4 = (OnlinePendingModel) apiResponse.body()) == null) ? null : onlinePendingModel4.getPendingUnbilledList();
                            Intrinsics.checkNotNull(pendingUnbilledList2);
                            onlinePendingFragment.pendingUnbilledList.add(pendingUnbilledList2.get(index));
                            index++;
                        }
                        OnlinePendingBillBinding onlinePendingBillBinding = onlinePendingFragment.binding;
                        Intrinsics.checkNotNull(onlinePendingBillBinding);
                        RecyclerView billPendingList = (RecyclerView) onlinePendingBillBinding.billPendingList;
                        // A new layout manager and a new adapter are set on each success, and the
                        // adapter reads the fragment's shared list.
                        billPendingList.setLayoutManager(new LinearLayoutManager(onlinePendingFragment.requireContext()));
                        PendingBillingAdapter pendingBillingAdapter = new PendingBillingAdapter(onlinePendingFragment.requireContext(), onlinePendingFragment.pendingUnbilledList);
                        OnlinePendingBillBinding onlinePendingBillBinding2 = onlinePendingFragment.binding;
                        Intrinsics.checkNotNull(onlinePendingBillBinding2);
                        ((RecyclerView) onlinePendingBillBinding2.billPendingList).setAdapter(pendingBillingAdapter);
                        OnlinePendingBillBinding onlinePendingBillBinding3 = onlinePendingFragment.binding;
                        Intrinsics.checkNotNull(onlinePendingBillBinding3);
                        // The divider is added only while the list has no decorations, so repeated
                        // results do not stack extra dividers.
                        if (onlinePendingBillBinding3.billPendingList.getItemDecorationCount() == 0) {
                            onlinePendingBillBinding3.billPendingList.addItemDecoration(new DividerItemDecoration(onlinePendingFragment.getContext(), DividerItemDecoration.VERTICAL));
                        }
                        // 0 is View.VISIBLE; the list and its surrounding layout are shown only on
                        // this path.
                        OnlinePendingBillBinding onlinePendingBillBinding4 = onlinePendingFragment.binding;
                        Intrinsics.checkNotNull(onlinePendingBillBinding4);
                        ((RecyclerView) onlinePendingBillBinding4.billPendingList).setVisibility(0);
                        OnlinePendingBillBinding onlinePendingBillBinding5 = onlinePendingFragment.binding;
                        Intrinsics.checkNotNull(onlinePendingBillBinding5);
                        ((LinearLayout) onlinePendingBillBinding5.llPenBill).setVisibility(0);
                        // On this branch loading is shown through ProgressDialog, not the progress
                        // bar used by type 0, so each of the three exits hides it.
                        ProgressDialog.INSTANCE.hideLoading();
                        return;
                    }
                    ProgressDialog.INSTANCE.hideLoading();
                    Alerts alerts = Alerts.INSTANCE;
                    if (apiResponse != null) {
                        OnlinePendingModel onlinePendingModel5 = (OnlinePendingModel) apiResponse.body();
                        if (onlinePendingModel5 != null) {
                            message = onlinePendingModel5.getStatusmsg();
                        }
                    }
                    // A missing statusmsg is shown as the text "null" because of String.valueOf.
                    alerts.showAlertMessage(String.valueOf(message), onlinePendingFragment.requireContext());
                } else {
                    ProgressDialog.INSTANCE.hideLoading();
                    Alerts.INSTANCE.showAlertMessage("No Data Found !!", onlinePendingFragment.requireContext());
                }
                return;
            }
        }
    }
}
