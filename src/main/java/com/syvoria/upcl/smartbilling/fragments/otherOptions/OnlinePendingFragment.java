/*
 * Sets up the online pending bill screen: it builds the view, fills the office and group
 * drop-downs, and holds the state that BillingResponseObserver fills later. onCreateView looks up
 * each required child view by id, throws if any is missing, and wraps them in an
 * OnlinePendingBillBinding stored in binding, which the observer reads afterwards. It then reads a
 * JSON list of subdivisions from preferences, maps them to names for the office drop-down, and
 * offers a fixed list of group numbers. Office and group picks go to PendingBillItemClickListener
 * with actions 0 and 1; the observer wires the book drop-down with action 2.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.HeaderBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.model.login.Subdivision;
import com.syvoria.upcl.smartbilling.model.onlinePending.PendingUnbilled;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

import kotlin.jvm.internal.Intrinsics;
import viewbinding.OnlinePendingBillBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import java.util.Arrays;

public final class OnlinePendingFragment extends Fragment {
    /**
     * Always 0, assigned once in the static initializer.
     */
    public static final int REQUEST_ID;
    /**
     * Null until onCreateView assigns it; BillingResponseObserver checks it non-null on every use,
     * so a result delivered before the view is built throws.
     */
    public OnlinePendingBillBinding binding;

    /**
     * Replaced by a new list read from preferences on each onCreateView.
     */
    public ArrayList<Subdivision> subdivisions = new ArrayList<>();

    /**
     * x() clears this list and then appends to it.
     */
    public final ArrayList<String> subdivisionNames = new ArrayList<>();

    /**
     * Starts as Kotlin's empty list and is replaced in onCreateView by a fixed-size list from
     * Arrays.asList, which cannot be added to.
     */
    public List groupList = EmptyList.INSTANCE;

    /**
     * Filled by appends from BillingResponseObserver type 0 and used directly as the book
     * drop-down's data, so it must hold display names in drop-down order.
     */
    public final ArrayList<String> bookList = new ArrayList<>();

    public String selectedBook = "";

    public String selectedGroup = "";

    /**
     * Receives each PendingUnbilled from BillingResponseObserver and backs the
     * PendingBillingAdapter that the observer creates. Entries persist across results because the
     * observer does not clear the list.
     */
    public final ArrayList<PendingUnbilled> pendingUnbilledList = new ArrayList<>();

    static {
        REQUEST_ID = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated without being attached to viewGroup; the fragment returns the
        // root and the framework attaches it.
        View view = layoutInflater.inflate(R.layout.fragment_online_pending, viewGroup, false);
        // i holds the id of the view being looked up, for the error message below
        int i = R.id.autv_book;
        // The nested checks stop at the first missing view, in this order: book, group, office,
        // header, pen bill layout, main container, progress bar, list, and then the three input
        // layouts.
        AutoCompleteTextView autvBook = (AutoCompleteTextView) view.findViewById(R.id.autv_book);
        if (autvBook != null) {
            i = R.id.autv_group;
            AutoCompleteTextView autvGroup = (AutoCompleteTextView) view.findViewById(R.id.autv_group);
            if (autvGroup != null) {
                i = R.id.autv_office;
                AutoCompleteTextView autvOffice = (AutoCompleteTextView) view.findViewById(R.id.autv_office);
                if (autvOffice != null) {
                    i = R.id.header;
                    View headerView = view.findViewById(R.id.header);
                    if (headerView != null) {
                        // The header view gets its own HeaderBinding, which is reached later
                        // through bind.header.
                        HeaderBinding header = HeaderBinding.bind(headerView);
                        i = R.id.ll_pen_bill;
                        LinearLayout llPenBill = (LinearLayout) view.findViewById(R.id.ll_pen_bill);
                        if (llPenBill != null) {
                            i = R.id.main_containerCL;
                            ConstraintLayout mainContainer = (ConstraintLayout) view.findViewById(R.id.main_containerCL);
                            if (mainContainer != null) {
                                i = R.id.progressBar;
                                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                                if (progressBar != null) {
                                    i = R.id.rv_billPendingList;
                                    RecyclerView rvBillPendingList = (RecyclerView) view.findViewById(R.id.rv_billPendingList);
                                    if (rvBillPendingList != null) {
                                        i = R.id.textIL_book;
                                        TextInputLayout textILBook = (TextInputLayout) view.findViewById(R.id.textIL_book);
                                        if (textILBook != null) {
                                            i = R.id.textIL_group;
                                            TextInputLayout textILGroup = (TextInputLayout) view.findViewById(R.id.textIL_group);
                                            if (textILGroup != null) {
                                                i = R.id.textIL_office;
                                                TextInputLayout textILOffice = (TextInputLayout) view.findViewById(R.id.textIL_office);
                                                if (textILOffice != null) {
                                                    // The inflated root must be a ScrollView; any other
                                                    // root type makes this cast throw.
                                                    ScrollView scrollView = (ScrollView) view;
                                                    OnlinePendingBillBinding bind = new OnlinePendingBillBinding(scrollView, autvBook, autvGroup, autvOffice, header,
                                                            llPenBill, mainContainer, progressBar, rvBillPendingList, textILBook, textILGroup, textILOffice, 3);
                                                    // binding is assigned before the toolbar setup,
                                                    // because each later step reads it back from the
                                                    // field.
                                                    this.binding = bind;
                                                    ((HeaderBinding) bind.header).toolBar.setNavigationIcon(R.drawable.ic_back);
                                                    OnlinePendingBillBinding onlinePendingBillBinding = this.binding;
                                                    Intrinsics.checkNotNull(onlinePendingBillBinding);
                                                    ((HeaderBinding) onlinePendingBillBinding.header).toolbarTitle.setText(getString(R.string.billing_info));
                                                    OnlinePendingBillBinding onlinePendingBillBinding2 = this.binding;
                                                    Intrinsics.checkNotNull(onlinePendingBillBinding2);
                                                    ((HeaderBinding) onlinePendingBillBinding2.header).toolbarTitle.setTextSize(20.0f);
                                                    // The back arrow forwards to the activity's back
                                                    // handling instead of popping the fragment itself.
                                                    OnlinePendingBillBinding onlinePendingBillBinding3 = this.binding;
                                                    Intrinsics.checkNotNull(onlinePendingBillBinding3);
                                                    ((HeaderBinding) onlinePendingBillBinding3.header).toolBar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
                                                    this.subdivisions.clear();
                                                    SharedPreferences subDivPreferences = SecurePreferences.INSTANCE.getSubDivPreferences();
                                                    Intrinsics.checkNotNullParameter(subDivPreferences, "sharedPreferences");
                                                    // If no "subDivisionList" entry is stored,
                                                    // subdivisions stays empty and the office drop-down
                                                    // shows no choices.
                                                    String string = subDivPreferences.getString("subDivisionList", null);
                                                    ArrayList arrayList;
                                                    if (string == null) {
                                                        arrayList = new ArrayList<>();
                                                    } else {
                                                        // Gson parses the JSON text as an array of
                                                        // Subdivision, which is then copied into an
                                                        // ArrayList so later code can add to it or clear it.
                                                        // Text that is not valid JSON for this shape makes
                                                        // fromJson throw.
                                                        Subdivision[] subdivisionArray = new com.google.gson.Gson().fromJson(string, Subdivision[].class);
                                                        Intrinsics.checkNotNullExpressionValue(subdivisionArray, "array");
                                                        arrayList = new ArrayList<>((Collection) Arrays.asList(subdivisionArray));
                                                    }
                                                    this.subdivisions = arrayList;
                                                    arrayList.toString();
                                                    // Names are rebuilt one per subdivision in the same
                                                    // order, so position n in the office drop-down
                                                    // matches subdivisions.get(n). Two subdivisions give
                                                    // two names at positions 0 and 1.
                                                    this.subdivisionNames.clear();
                                                    int size = this.subdivisions.size();
                                                    int index = 0;
                                                    ArrayList<String> arrayList2;
                                                    while (true) {
                                                        arrayList2 = this.subdivisionNames;
                                                        if (index >= size) {
                                                            break;
                                                        }
                                                        arrayList2.add(this.subdivisions.get(index).getSubdivName());
                                                        index++;
                                                    }
                                                    arrayList2.toString();
                                                    // The adapter reads subdivisionNames itself, so it
                                                    // reflects the list as built above.
                                                    ArrayAdapter arrayAdapter = new ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, arrayList2);
                                                    OnlinePendingBillBinding onlinePendingBillBinding4 = this.binding;
                                                    Intrinsics.checkNotNull(onlinePendingBillBinding4);
                                                    ((AutoCompleteTextView) onlinePendingBillBinding4.autvOffice).setAdapter(arrayAdapter);
                                                    // Office picks go to PendingBillItemClickListener
                                                    // with action 0.
                                                    OnlinePendingBillBinding onlinePendingBillBinding5 = this.binding;
                                                    Intrinsics.checkNotNull(onlinePendingBillBinding5);
                                                    ((AutoCompleteTextView) onlinePendingBillBinding5.autvOffice).setOnItemClickListener(new PendingBillItemClickListener(this, 0));
                                                    // Six fixed group values are offered as strings: "1"
                                                    // to "7" without "5".
                                                    this.groupList = Arrays.asList("1", "2", "3", "4", "6", "7");
                                                    ArrayAdapter arrayAdapter2 = new ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, this.groupList);
                                                    OnlinePendingBillBinding onlinePendingBillBinding6 = this.binding;
                                                    Intrinsics.checkNotNull(onlinePendingBillBinding6);
                                                    ((AutoCompleteTextView) onlinePendingBillBinding6.autvGroup).setAdapter(arrayAdapter2);
                                                    // Group picks go to PendingBillItemClickListener
                                                    // with action 1.
                                                    OnlinePendingBillBinding onlinePendingBillBinding7 = this.binding;
                                                    Intrinsics.checkNotNull(onlinePendingBillBinding7);
                                                    ((AutoCompleteTextView) onlinePendingBillBinding7.autvGroup).setOnItemClickListener(new PendingBillItemClickListener(this, 1));
                                                    OnlinePendingBillBinding onlinePendingBillBinding8 = this.binding;
                                                    Intrinsics.checkNotNull(onlinePendingBillBinding8);
                                                    // Returns the same ScrollView that was inflated, now
                                                    // held as the binding root.
                                                    return (ScrollView) onlinePendingBillBinding8.root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message. The
        // NullPointerException ends onCreateView before binding is assigned on this path.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }
}
