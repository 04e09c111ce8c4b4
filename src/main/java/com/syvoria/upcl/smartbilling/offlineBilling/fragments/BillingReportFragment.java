/*
 * Shows the billing report screen with pending, billed and uploaded counts. onCreateView inflates
 * the layout, verifies each required view in order, stores the views in BillingReportBinding, and
 * sets up the header toolbar with a back listener. It then makes the pending and billed cards
 * clickable and starts a BillingCountLoader for the current month on the lifecycle scope. The
 * fragment is its own click listener, and onClick swaps in BookWisePendingBillFragment or
 * BilledData depending on which card was tapped. The binding is set only between onCreateView and
 * onDestroyView.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.internal.mlkit_common.r_2;
import com.google.android.material.textfield.TextInputLayout;
import com.syvoria.upcl.smartbilling.R;
import com.syvoria.upcl.smartbilling.utility.ReplaceFragment;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BillingReportFragment extends Fragment implements View.OnClickListener {
    /**
     * Null outside the view's lifetime; onCreateView sets it and onDestroyView clears it.
     */
    public viewbinding.BillingReportBinding binding;

    /**
     * Passed to BackNavigationListener, where code 0 is the branch that casts its target to
     * BillingReportFragment; a different value would choose another branch and its cast would fail
     * on this fragment.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All the ids looked up below must exist in fragment_book_wise_pending; attachToRoot is
        // false because the fragment manager attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_book_wise_pending, container, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int id = R.id.autv_book;
        // The lookups are nested so that the first missing view stops the chain with id still
        // naming it; if tv_billedCount is absent, the exception reports R.id.tv_billedCount even
        // though earlier views were found.
        AutoCompleteTextView autvBook = (AutoCompleteTextView) inflate.findViewById(R.id.autv_book);
        viewbinding.BillingReportBinding billingReportBinding;
        if (autvBook != null) {
            id = R.id.billedCount_CV;
            CardView cardView = (CardView) inflate.findViewById(R.id.billedCount_CV);
            if (cardView != null) {
                id = R.id.count_Cl;
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.count_Cl);
                if (constraintLayout != null) {
                    id = R.id.header;
                    View headerView = inflate.findViewById(R.id.header);
                    if (headerView != null) {
                        // The header is an included layout, so it is passed through r_2.d and the
                        // result, not the raw view, is given to the binding and used for the
                        // toolbar and title below.
                        r_2 headerBinding = r_2.d(headerView);

                        id = R.id.pendingBillCount_CV;
                        CardView cardView2 = (CardView) inflate.findViewById(R.id.pendingBillCount_CV);
                        if (cardView2 != null) {
                            id = R.id.textIL_book;
                            TextInputLayout textILBook = (TextInputLayout) inflate.findViewById(R.id.textIL_book);
                            if (textILBook != null) {
                                id = R.id.totalDownloaded_CV;
                                CardView cardView3 = (CardView) inflate.findViewById(R.id.totalDownloaded_CV);
                                if (cardView3 != null) {
                                    id = R.id.tv_billUploadedCount;
                                    TextView tvBillUploadedCount = (TextView) inflate.findViewById(R.id.tv_billUploadedCount);
                                    if (tvBillUploadedCount != null) {
                                        id = R.id.tv_billedCount;
                                        TextView tvBilledCount = (TextView) inflate.findViewById(R.id.tv_billedCount);
                                        if (tvBilledCount != null) {
                                            id = R.id.tv_pendingCount;
                                            TextView tvPendingCount = (TextView) inflate.findViewById(R.id.tv_pendingCount);
                                            if (tvPendingCount != null) {
                                                id = R.id.txt_billUploadedCount;
                                                TextView textView = (TextView) inflate.findViewById(R.id.txt_billUploadedCount);
                                                if (textView != null) {
                                                    id = R.id.txt_billedCount;
                                                    TextView textView2 = (TextView) inflate.findViewById(R.id.txt_billedCount);
                                                    if (textView2 != null) {
                                                        id = R.id.txt_pendingCount;
                                                        TextView textView3 = (TextView) inflate.findViewById(R.id.txt_pendingCount);
                                                        if (textView3 != null) {
                                                            // Every lookup succeeded at this point, so the
                                                            // binding receives only non-null views; the root is
                                                            // cast to ConstraintLayout, so the layout's root
                                                            // must be one.
                                                            billingReportBinding = new viewbinding.BillingReportBinding(
                                                                    (ConstraintLayout) inflate,
                                                                    autvBook,
                                                                    cardView,
                                                                    constraintLayout,
                                                                    headerBinding,
                                                                    cardView2,
                                                                    textILBook,
                                                                    cardView3,
                                                                    tvBillUploadedCount,
                                                                    tvBilledCount,
                                                                    tvPendingCount,
                                                                    textView,
                                                                    textView2,
                                                                    textView3
                                                            );
                                                            this.binding =
                                                                    billingReportBinding;
                                                            // The toolbar and title come from the header object
                                                            // built above, not from this.binding, so they are
                                                            // configured before any binding field is read.
                                                            Toolbar toolbar = (Toolbar) headerBinding.v;
                                                            toolbar.setNavigationIcon(
                                                                    R.drawable.ic_back
                                                            );
                                                            ((TextView) headerBinding.u)
                                                                    .setText("BILLING REPORT");
                                                            ((TextView) headerBinding.u).setTextSize(20.0f);
                                                            // With code 0 the listener calls
                                                            // requireActivity().onBackPressed(), so the back
                                                            // arrow behaves like the system back key.
                                                            toolbar.setNavigationOnClickListener(new BackNavigationListener(
                                                                    this,
                                                                    BillingReportFragment.DEFAULT_INDEX
                                                            ));

                                                            ((CardView) this.binding.f).setOnClickListener(this);
                                                            ((CardView) this.binding.c).setOnClickListener(this);
                                                            // Calendar.get(2) reads Calendar.MONTH, which counts
                                                            // from zero, so adding 1 gives 1 to 12: March yields
                                                            // 2 + 1 = 3 and the string "3", with no leading
                                                            // zero. The month comes from the device's default
                                                            // time zone.
                                                            String str =
                                                                    String.valueOf(Calendar.getInstance(
                                                                                    TimeZone.getDefault())
                                                                            .get(2) + 1);

                                                            // With EmptyCoroutineContext the loader runs on the
                                                            // lifecycle scope's own main-thread dispatcher, and
                                                            // it is cancelled when the fragment is destroyed.
                                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                                                                    CoroutineStart.DEFAULT, (scope, continuation) ->
                                                                            new BillingCountLoader(this, str).load(continuation));
                                                            // The binding's root is the inflated view itself,
                                                            // which onCreateView returns to the fragment
                                                            // manager.
                                                            ConstraintLayout constraintLayout2 =
                                                                    (ConstraintLayout) this.binding.a;
                                                            return constraintLayout2;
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
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference releases the destroyed view tree; binding must not be read after
        // this until the next onCreateView.
        this.binding = null;
    }

    @Override
    public final void onClick(View view) {
        // A null view gives a null Integer, so neither branch matches and the click does nothing.
        Integer valueOf = view != null ? view.getId() : null;
        // The boxed id is unboxed for the comparison only after the null check, which avoids a
        // NullPointerException.
        if (valueOf != null && valueOf == R.id.pendingBillCount_CV) {
            ReplaceFragment.Companion companion1 = ReplaceFragment.Companion;
            FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
            // Each tap builds a new fragment instance, so no state carries over from an earlier
            // visit to that screen.
            companion1.replace(supportFragmentManager, new BookWisePendingBillFragment());
        } else {
            // Ids other than the two cards fall through with no action.
            if (valueOf != null && valueOf == R.id.billedCount_CV) {
                ReplaceFragment.Companion companion = ReplaceFragment.Companion;
                FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
                companion.replace(supportFragmentManager, new BilledData());
            }
        }
    }
}
