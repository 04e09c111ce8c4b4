package com.google.android.gms.internal.mlkit_common;

import android.view.LayoutInflater;
import android.view.View;

import com.syvoria.upcl.smartbilling.R;

/**
 * Three-view binding used for two layouts: the screen header (d: e = root, u = title TextView,
 * v = Toolbar; layout/layout_toolbar_header) and the progress dialog view (u(inflater): e =
 * RelativeLayout root, u = message TextView, v = null; layout/layout_progress_loader).
 */
public final class r_2 {
    public final View e;
    public final View u;
    public final View v;

    private r_2(View e, View u, View v) {
        this.e = e;
        this.u = u;
        this.v = v;
    }

    public static r_2 d(View rootView) {
        return new r_2(rootView, rootView.findViewById(R.id.toolbarTitle), rootView.findViewById(R.id.toolBar));
    }

    public static r_2 u(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_progress_loader, null, false);
        return new r_2(root, root.findViewById(R.id.tv_loader_message), null);
    }
}
