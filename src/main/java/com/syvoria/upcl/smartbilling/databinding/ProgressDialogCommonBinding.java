/*
 * Wraps the root of progress_dialog_common and its loader text view. The binding is made either by
 * inflating the layout detached or by binding an existing view.
 */
package com.syvoria.upcl.smartbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvoria.upcl.smartbilling.R;

/**
 * View binding for layout/progress_dialog_common.xml.
 */
public final class ProgressDialogCommonBinding {
    private final View rootView;
    public final TextView tvLoaderText;

    private ProgressDialogCommonBinding(View rootView, TextView tvLoaderText) {
        this.rootView = rootView;
        this.tvLoaderText = tvLoaderText;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * The root is created without a parent, so it stays unattached until the caller adds it
     * somewhere.
     */
    public static ProgressDialogCommonBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.progress_dialog_common, null, false));
    }

    public static ProgressDialogCommonBinding bind(View rootView) {
        return new ProgressDialogCommonBinding(rootView, (TextView) rootView.findViewById(R.id.tv_loader_text));
    }
}
