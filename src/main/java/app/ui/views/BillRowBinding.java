package app.ui.views;

import android.view.View;

import com.syvoria.upcl.smartbilling.R;

/**
 * Binding of the included top heading row (layout/layout_top_heading): the row itself and its
 * heading text. titleView and heading are the same view.
 */
public final class BillRowBinding {
    public final View rootView;
    public final View titleView;
    public final View heading;

    private BillRowBinding(View rootView, View heading) {
        this.rootView = rootView;
        this.titleView = heading;
        this.heading = heading;
    }

    public View getRoot() {
        return rootView;
    }

    public static BillRowBinding bind(View rootView) {
        View heading = rootView.findViewById(R.id.tv_heading);
        if (heading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_heading));
        }
        return new BillRowBinding(rootView, heading);
    }
}
