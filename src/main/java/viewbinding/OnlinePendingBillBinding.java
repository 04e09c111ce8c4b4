/*
 * Holds the views of a screen that has office, group and book dropdowns, each inside a
 * TextInputLayout, plus a progress bar and a main container. Two constructors build it. One fills
 * the pending-list views and leaves the download button and status text null; the other does the
 * reverse. The int type is stored as passed, so callers tell the two variants apart by type or by
 * which fields are null.
 */
package viewbinding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Serves two layouts with office, group and book pickers: fragment_online_pending (type 3, with the
 * pending list) and the consumer-data download screen (type 2, with a download button and status).
 * Fields the building constructor does not fill stay null.
 */
public final class OnlinePendingBillBinding {
    /**
     * The ScrollView is the root of the bound layout.
     */
    public final ScrollView root;
    public final AutoCompleteTextView autvBook;
    public final AutoCompleteTextView autvGroup;
    public final AutoCompleteTextView autvOffice;
    /**
     * The included header's binding.
     */
    public final Object header;
    public final ConstraintLayout mainContainer;
    public final ProgressBar progressBar;
    public final TextInputLayout textILBook;
    public final TextInputLayout textILGroup;
    public final TextInputLayout textILOffice;
    public final LinearLayout llPenBill;
    public final RecyclerView billPendingList;
    public final Button buttonDownloadData;
    public final TextView tvDownloadStatus;
    public final int type;

    /**
     * Builds the pending-list variant. The header is kept as a plain Object, so users cast it to
     * the header binding they expect.
     */
    public OnlinePendingBillBinding(ScrollView root, AutoCompleteTextView autvBook, AutoCompleteTextView autvGroup,
            AutoCompleteTextView autvOffice, Object header, LinearLayout llPenBill, ConstraintLayout mainContainer,
            ProgressBar progressBar, RecyclerView billPendingList, TextInputLayout textILBook,
            TextInputLayout textILGroup, TextInputLayout textILOffice, int type) {
        this.root = root;
        this.autvBook = autvBook;
        this.autvGroup = autvGroup;
        this.autvOffice = autvOffice;
        this.header = header;
        this.llPenBill = llPenBill;
        this.mainContainer = mainContainer;
        this.progressBar = progressBar;
        this.billPendingList = billPendingList;
        this.textILBook = textILBook;
        this.textILGroup = textILGroup;
        this.textILOffice = textILOffice;
        // This variant has no download button or status view, so these two stay null.
        this.buttonDownloadData = null;
        this.tvDownloadStatus = null;
        this.type = type;
    }

    /**
     * Builds the download variant. Both constructors take thirteen arguments, so the compiler
     * picks between them by the Button and TextView parameters and by the order in which header
     * appears.
     */
    public OnlinePendingBillBinding(ScrollView root, AutoCompleteTextView autvBook, AutoCompleteTextView autvGroup,
            AutoCompleteTextView autvOffice, Button buttonDownloadData, Object header, ConstraintLayout mainContainer,
            ProgressBar progressBar, TextInputLayout textILBook, TextInputLayout textILGroup,
            TextInputLayout textILOffice, TextView tvDownloadStatus, int type) {
        this.root = root;
        this.autvBook = autvBook;
        this.autvGroup = autvGroup;
        this.autvOffice = autvOffice;
        this.buttonDownloadData = buttonDownloadData;
        this.header = header;
        this.mainContainer = mainContainer;
        this.progressBar = progressBar;
        this.textILBook = textILBook;
        this.textILGroup = textILGroup;
        this.textILOffice = textILOffice;
        this.tvDownloadStatus = tvDownloadStatus;
        // The download variant has no pending list, so both list views stay null.
        this.llPenBill = null;
        this.billPendingList = null;
        this.type = type;
    }
}
