package com.syvoria.upcl.smartbilling.offlineBilling.fragments;

import androidx.appcompat.widget.k2_2;

/**
 * Keeps the pending-bill fragment it was created for and declares no methods of its own.
 */
public final class FragmentHolderListener implements k2_2 {
    public final BookWisePendingBillFragment fragment;

    public FragmentHolderListener(BookWisePendingBillFragment bookWisePendingBillFragment) {
        this.fragment = bookWisePendingBillFragment;
    }

}
