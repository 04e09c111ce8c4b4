/*
 * Holds the three text views of one report list row, a month-year label, a basis and a count,
 * under a LinearLayout root, exactly as the caller passes them in.
 */
package app.ui.billprint;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for item_report_row, built by ReportAdapter.
 */
public final class ItemReportRowBinding {
    public final LinearLayout root;
    public final TextView textBasis;
    public final TextView textCount;
    public final TextView textMonthYear;

    public ItemReportRowBinding(LinearLayout root, TextView textBasis, TextView textCount, TextView textMonthYear) {
        this.root = root;
        this.textBasis = textBasis;
        this.textCount = textCount;
        this.textMonthYear = textMonthYear;
    }
}
