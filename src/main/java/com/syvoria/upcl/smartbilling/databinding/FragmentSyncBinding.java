/*
 * Inflates fragment_sync and holds its sync-out button and its pending image count text. Callers
 * reach the views directly through the public fields.
 */
package com.syvoria.upcl.smartbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvoria.upcl.smartbilling.R;

/**
 * Binding for fragment_sync: the sync-out button and the pending image count.
 */
public final class FragmentSyncBinding {
    private final View root;
    public final View btnSyncout;
    public final TextView penImageCount;

    private FragmentSyncBinding(View root, View btnSyncout, TextView penImageCount) {
        this.root = root;
        this.btnSyncout = btnSyncout;
        this.penImageCount = penImageCount;
    }

    public View getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, inflate returns the parent rather than the layout's own root,
     * so getRoot gives the parent. The lookups still search the whole subtree.
     */
    public static FragmentSyncBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sync, parent, attachToParent);
        return new FragmentSyncBinding(root, root.findViewById(R.id.btn_syncout), root.findViewById(R.id.pen_image_count));
    }
}
