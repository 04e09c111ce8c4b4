/*
 * Builds the book-wise pending bill screen. onCreateView inflates the layout, looks up each
 * required child view in turn and packs them into a BookWisePendingBinding, throwing with the
 * resource name of the first view that is missing. Once the binding exists, it starts a
 * lifecycle-scoped coroutine that runs BookWisePendingInitializer, tints the search box black, and
 * wires the search listener and the back navigation. onResume reloads the list through
 * loadPendingList whenever the book field holds text. loadPendingList shows the progress bar and
 * hands the query to a PendingListLoader coroutine.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.offlineBilling.adapter.BillingPendingAdapter;
import bookwise.BookWisePendingBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BookWisePendingBillFragment extends Fragment {
    /**
     * Set in onCreateView and reset to null in onDestroyView, so it is only non-null while the
     * fragment's view exists.
     */
    public BookWisePendingBinding binding;
    public BillingPendingAdapter pendingAdapter;
    public List<com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.PendingConData> pendingList = new ArrayList<>();
    public final static int INITIAL_PAGE = 0;
    /**
     * Cleared by onResume just before it reloads the pending list.
     */
    public final ArrayList<String> displayedItems = new ArrayList<>();
    public String searchText = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_wise_pending_billing, container, false);
        // i always holds the ID of the view being looked up, so when a lookup fails the code after
        // the nested ifs can name exactly that resource.
        int i = R.id.autv_book;
        AutoCompleteTextView autoBook = (AutoCompleteTextView) view.findViewById(i);
        // Each nested check stops at the first null lookup. Control then drops out of every if to
        // the throw at the end, with i still set to that view's ID.
        if (autoBook != null) {
            i = R.id.dataList_CL;
            ConstraintLayout dataListCl = (ConstraintLayout) view.findViewById(i);
            if (dataListCl != null) {
                i = R.id.header;
                View headerView = view.findViewById(R.id.header);
                if(headerView != null) {
                    com.google.android.gms.internal.mlkit_common.r_2 header = com.google.android.gms.internal.mlkit_common.r_2.d(headerView);
                    i = R.id.mtrnoScNo_search;
                    SearchView mtrnoScNoSearch = (SearchView) view.findViewById(i);
                    if (mtrnoScNoSearch != null) {
                        i = R.id.progressBar_loadList;
                        ProgressBar progressBar = (ProgressBar) view.findViewById(i);
                        if (progressBar != null) {
                            i = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                            if (recyclerView != null) {
                                i = R.id.textIL_book;
                                TextInputLayout textIlBook = (TextInputLayout) view.findViewById(i);
                                if (textIlBook != null) {
                                    i = R.id.tv_totalConn;
                                    TextView tvTotalConn = (TextView) view.findViewById(i);
                                    if (tvTotalConn != null) {
                                        i = R.id.txt_pendingList;
                                        TextView txtPendingList = (TextView) view.findViewById(i);
                                        if (txtPendingList != null) {
                                            // The root view is cast to ScrollView, so the layout's
                                            // root must be a ScrollView or this line throws
                                            // ClassCastException.
                                            binding = new BookWisePendingBinding((ScrollView) view, autoBook, dataListCl, header, mtrnoScNoSearch, progressBar, recyclerView, textIlBook, tvTotalConn);
                                            // Runs BookWisePendingInitializer in the fragment's
                                            // lifecycle scope, so the work is cancelled along with
                                            // that lifecycle.
                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                    (scope, continuation) -> new BookWisePendingInitializer(this).init(continuation));
                                            // Each inner SearchView child is null-checked, so a
                                            // SearchView that lacks one of these children is left
                                            // partly unstyled instead of crashing.
                                            SearchView searchView = (SearchView) binding.mtrnoScNoSearch;
                                            // Mag Icon
                                            ImageView searchicon = searchView.findViewById(R.id.search_mag_icon);
                                            if (searchicon != null) {
                                                searchicon.setColorFilter(Color.BLACK);
                                            }
                                            // cancel icon
                                            ImageView searchclear = searchView.findViewById(R.id.search_close_btn);
                                            if (searchclear != null) {
                                                searchclear.setColorFilter(Color.BLACK);
                                            }
                                            TextView searchTextView = searchView.findViewById(R.id.search_src_text);
                                            if (searchTextView != null) {
                                                searchTextView.setTextColor(Color.BLACK);
                                            }
                                            ((SearchView) binding.mtrnoScNoSearch).setOnQueryTextListener(new FragmentHolderListener(this));
                                            ((SearchView) binding.mtrnoScNoSearch).setOnQueryTextListener(new FragmentHolderListener(this));
                                            ((Toolbar) ((com.google.android.gms.internal.mlkit_common.r_2) binding.header).v).setNavigationIcon(R.drawable.ic_back);
                                            ((TextView) ((com.google.android.gms.internal.mlkit_common.r_2) binding.header).u).setText(getString(R.string.book_wise_count));
                                            ((TextView) ((com.google.android.gms.internal.mlkit_common.r_2) binding.header).u).setTextSize(20.0f);
                                            ((Toolbar) ((com.google.android.gms.internal.mlkit_common.r_2) binding.header).v).setNavigationOnClickListener(new BackNavigationListener(this,1));
                                            // Returns the binding's root, which is the same view
                                            // inflated above.
                                            return (ScrollView) binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if recyclerView is absent, i is
        // R.id.recyclerView and the message ends with that resource's name.
        String str1 = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str1));
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // onResume and loadPendingList dereference binding without a null check, so they must only
        // run while the view exists.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A reload happens only when the book field is non-empty. When the field is empty on
        // resume, nothing is loaded here.
        if (!((AutoCompleteTextView) binding.autvBook).getText().toString().equals("")) {
            displayedItems.clear();
            // displayedItems is cleared first so that the reload starts from an empty list.
            loadPendingList(((AutoCompleteTextView) binding.autvBook).getText().toString());
        }
    }

    public final void loadPendingList(String query) {
        ((ProgressBar) binding.progressBarLoadList).setVisibility(View.VISIBLE);
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        // A new LinearLayoutManager is set on every call, replacing any earlier one.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The query is passed unchanged to PendingListLoader. Nothing in this method hides the
        // progress bar again.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new PendingListLoader(this, query).load(continuation));
    }
}
