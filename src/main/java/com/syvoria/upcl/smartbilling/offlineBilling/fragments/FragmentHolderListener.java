package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import androidx.appcompat.widget.SearchView;

/**
 * Filters the pending-bill list of the fragment it was created for as the search text changes.
 */
public final class FragmentHolderListener implements SearchView.OnQueryTextListener {
    public final BookWisePendingBillFragment fragment;

    public FragmentHolderListener(BookWisePendingBillFragment bookWisePendingBillFragment) {
        this.fragment = bookWisePendingBillFragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (fragment.pendingAdapter != null) {
            fragment.pendingAdapter.getFilter().filter(newText);
        }
        return true;
    }

}
