/*
 * Item listener for three dropdowns on the download screen, with the dropdown picked by the action
 * code. Choosing a group (action 0) clears the old books and, when online, asks the view model for
 * that group's book list with the stored credentials. The result is observed on the view lifecycle
 * with a BookListCallback. Choosing an office (action 1) sets subDivisionCode and clears the
 * group, book and book list that belonged to the previous office. Any other action records the
 * chosen book in selectedBook, or resets it to an empty string when the position or item is not
 * valid.
 */
package com.syvoria.upcl.smartbilling.download_data;

import android.view.View;
import android.widget.AdapterView;

import com.syvoria.upcl.smartbilling.model.login.Subdivision;
import com.syvoria.upcl.smartbilling.utility.Constants;
import com.syvoria.upcl.smartbilling.utility.IsOnlineKt;
import com.syvoria.upcl.smartbilling.utility.NoInternetAlert;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    public final int action;
    public final DownloadRefreshFragment fragment;

    public DownloadItemClickListener(DownloadRefreshFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.action) {
            case 0:
                // The book list and book text are cleared before the network check, so a group
                // chosen while offline still leaves no books.
                this.fragment.bookList.clear();
                this.fragment.autv_group.setError((CharSequence)null);
                this.fragment.autv_book.setText("");
                // When offline, only the alert is shown; loading is not switched on and no request
                // is sent.
                if (!IsOnlineKt.isOnline(this.fragment.requireContext())) {
                    NoInternetAlert.INSTANCE.showFailedAlert(this.fragment.requireContext());
                } else {
                    String strAccount = this.fragment.autv_group.getText().toString();
                    this.fragment.setLoadingState(true);

                    // Request parameters for the book list of the selected group
                    LinkedHashMap objMap = MapsKt.linkedMapOf(new Pair[]{
                            new Pair<>("appReleaseId", Constants.INSTANCE.getReleaseId()),
                            new Pair<>("appServiceKey", this.fragment.keyValue),
                            new Pair<>("appUserName", this.fragment.loginId),
                            new Pair<>("userimei", this.fragment.imeiNumber),
                            new Pair<>("appUserValue", this.fragment.userPassword),
                            new Pair<>("officeId", this.fragment.subDivisionCode),
                            new Pair<>("billGroup", strAccount),
                            new Pair<>("categoryId", ""),
                            new Pair<>("meterReaderCode", this.fragment.userCode),
                            new Pair<>("readerOfficeId", this.fragment.subDivisionCode),
                            new Pair<>("userCode", this.fragment.userCode),
                            new Pair<>("latitude", "0"),
                            new Pair<>("longitude", "0")
                    });

                    // The observer is bound to the view lifecycle owner, so it stops getting
                    // results once the fragment's view is destroyed.
                    this.fragment.getViewModel().getBookList(objMap).observe(this.fragment.getViewLifecycleOwner(), new MultiCallbackObserver(0, new BookListCallback(this.fragment)));
                    this.fragment.autv_group.getText().toString();
                }
                break;
            case 1:
                // An out-of-range position changes nothing. The position counts the names the typed
                // text left in the dropdown, so the chosen name is looked up in the full list.
                Object selected = position >= 0 && position < parent.getCount() ? parent.getItemAtPosition(position) : null;
                // indexOf compares with equals and returns the first match, so duplicate names
                // resolve to the first. With full names [A, B, C] and the dropdown filtered to C,
                // position 0 gives "C" and index 2.
                int index = selected != null ? this.fragment.getSubdivisionNames().indexOf(selected) : -1;
                // The index must also fit the subdivisions list, so names and subdivisions are
                // matched by position; when it does not fit, nothing changes.
                if (index >= 0 && index < this.fragment.subdivisions.size()) {
                    // The code is "100-" plus the subdivision id, so id 42 gives "100-42".
                    this.fragment.subDivisionCode = "100-" + this.fragment.subdivisions.get(index).getSubdivisionId();
                    this.fragment.autv_office.setError((CharSequence)null);
                    this.fragment.autv_group.setText("");
                    this.fragment.autv_book.setText("");
                    this.fragment.bookList.clear();
                }
                break;
            default:
                ArrayList list = this.fragment.bookList;
                try {
                    // The position is checked against bookList, but the item itself is read from
                    // the adapter.
                    if (position >= 0 && position < list.size()) {
                        this.fragment.autv_book.setError((CharSequence)null);
                        // A non-String item throws ClassCastException, which the catch below
                        // handles by clearing the choice.
                        this.fragment.selectedBook = (String) parent.getItemAtPosition(position);
                    } else {
                        list.size();
                        this.fragment.autv_book.setText("");
                        this.fragment.selectedBook = "";
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                    this.fragment.autv_book.setText("");
                    this.fragment.selectedBook = "";
                }
                break;
        }

    }


}
