/*
 * Holds the views of the book-wise pending list screen, which the caller finds and passes in; the
 * constructor stores each argument unchanged and checks nothing. Four getters return the same
 * objects as the public fields under role names, so code using either form sees the same views.
 */
package bookwise;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

/** Views of fragment_book_wise_pending_billing (BookWisePendingBillFragment). */
public final class BookWisePendingBinding {
    public final ScrollView root;
    public final AutoCompleteTextView autvBook;
    public final ConstraintLayout dataListCL;
    /**
     * Typed Object, so any value is accepted and must be cast before its views can be used.
     */
    public final Object header;
    public final SearchView mtrnoScNoSearch;
    public final ProgressBar progressBarLoadList;
    public final RecyclerView recyclerView;
    public final TextInputLayout textILBook;
    public final TextView tvTotalConn;

    public BookWisePendingBinding(ScrollView root, AutoCompleteTextView autvBook, ConstraintLayout dataListCL,
            Object header, SearchView mtrnoScNoSearch, ProgressBar progressBarLoadList, RecyclerView recyclerView,
            TextInputLayout textILBook, TextView tvTotalConn) {
        this.root = root;
        this.autvBook = autvBook;
        this.dataListCL = dataListCL;
        this.header = header;
        this.mtrnoScNoSearch = mtrnoScNoSearch;
        this.progressBarLoadList = progressBarLoadList;
        this.recyclerView = recyclerView;
        this.textILBook = textILBook;
        this.tvTotalConn = tvTotalConn;
    }

    // The Kotlin helpers name the views by their role.
    public AutoCompleteTextView getBookSelector() { return autvBook; }
    /**
     * Kotlin exposes these getters as properties, so getTotalConnectionText() is read as
     * totalConnectionText.
     */
    public TextView getTotalConnectionText() { return tvTotalConn; }
    /**
     * Returns the ConstraintLayout typed as View, so only View methods are available without a
     * cast.
     */
    public View getContentLayout() { return dataListCL; }
    public ProgressBar getProgressBar() { return progressBarLoadList; }
}
