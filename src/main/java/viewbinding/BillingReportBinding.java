package viewbinding;

import android.view.View;

/**
 * Views of the billing report screen (BillingReportFragment), in its constructor's order: a root,
 * b book field, c billed card, d count layout, e header, f pending card, g book layout, h downloaded
 * card, i uploaded count, j billed count, k pending count, l to n their labels.
 */
public final class BillingReportBinding {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final Object e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;
    public final View j;
    public final View k;
    public final View l;
    public final View m;
    public final View n;

    public BillingReportBinding(View a, View b, View c, View d, Object e, View f, View g, View h, View i, View j,
            View k, View l, View m, View n) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }

    /** Count of consumers not yet billed (tv_pendingCount). */
    public android.widget.TextView getUnBilledCount() {
        return (android.widget.TextView) k;
    }

    /** Count of consumers billed this month (tv_billedCount). */
    public android.widget.TextView getConBilledCount() {
        return (android.widget.TextView) j;
    }
}
