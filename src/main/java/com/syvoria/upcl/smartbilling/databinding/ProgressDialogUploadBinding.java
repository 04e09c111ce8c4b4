/*
 * Pairs the root of progress_dialog_upload with its tv_loader_text view. inflate only inflates
 * without a parent and passes the result to bind.
 */
package com.syvoria.upcl.smartbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvoria.upcl.smartbilling.R;

/**
 * View binding for layout/progress_dialog_upload.xml.
 */
public final class ProgressDialogUploadBinding {
    private final View rootView;
    public final TextView tvLoaderText;

    private ProgressDialogUploadBinding(View rootView, TextView tvLoaderText) {
        this.rootView = rootView;
        this.tvLoaderText = tvLoaderText;
    }

    /**
     * Returns the view given to bind. For inflate this is the layout's own root, because nothing
     * is attached.
     */
    public View getRoot() {
        return rootView;
    }

    public static ProgressDialogUploadBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.progress_dialog_upload, null, false));
    }

    public static ProgressDialogUploadBinding bind(View rootView) {
        return new ProgressDialogUploadBinding(rootView, (TextView) rootView.findViewById(R.id.tv_loader_text));
    }
}
