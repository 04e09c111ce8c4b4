/*
 * Inflates sync_dialog without a parent and keeps its root and its message text view.
 */
package com.syvoria.upcl.smartbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvoria.upcl.smartbilling.R;

/**
 * Binding for sync_dialog: a message line shown while images sync.
 */
public final class SyncDialogBinding {
    private final View root;
    public final TextView message;

    private SyncDialogBinding(View root, TextView message) {
        this.root = root;
        this.message = message;
    }

    public View getRoot() {
        return root;
    }

    public static SyncDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.sync_dialog, null, false);
        // The TextView type comes from the constructor parameter. A view of another type fails the
        // implicit cast at runtime, and a missing id leaves message null.
        return new SyncDialogBinding(root, root.findViewById(R.id.message));
    }
}
