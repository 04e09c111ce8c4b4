/*
 * Click handler for fragments in this package: types 0 and 1 reload RefreshDataFragment's data and
 * any other type goes back in the activity.
 */
package com.syvoria.upcl.smartbilling.download_data;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int type;
    public final androidx.fragment.app.Fragment fragment;

    public NavigationClickListener(androidx.fragment.app.Fragment refreshDataFragment, int i) {
        this.type = i;
        this.fragment = refreshDataFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Types 0 and 1 cast to RefreshDataFragment, so another fragment with these types
            // throws ClassCastException on click; only the default path accepts any Fragment.
            case 0:
                ((RefreshDataFragment) this.fragment).loadData();
                return;
            case 1:
                ((RefreshDataFragment) this.fragment).loadData();
                return;
            default:
                this.fragment.requireActivity().onBackPressed();
                return;
        }
    }
}
