/*
 * Holds the root and loader text of progress_dialog_download. It is built either by inflating the
 * layout detached or by binding a given view.
 */
package com.syvoria.upcl.smartbilling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syvoria.upcl.smartbilling.R;

/**
 * View binding for layout/progress_dialog_download.xml.
 */
public final class ProgressDialogDownloadBinding {
    private final View rootView;
    public final TextView tvLoaderText;

    private ProgressDialogDownloadBinding(View rootView, TextView tvLoaderText) {
        this.rootView = rootView;
        this.tvLoaderText = tvLoaderText;
    }

    public View getRoot() {
        return rootView;
    }

    public static ProgressDialogDownloadBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.progress_dialog_download, null, false));
    }

    /**
     * The TextView cast throws ClassCastException if tv_loader_text is another view type. A
     * missing id gives null.
     */
    public static ProgressDialogDownloadBinding bind(View rootView) {
        return new ProgressDialogDownloadBinding(rootView, (TextView) rootView.findViewById(R.id.tv_loader_text));
    }
}
