/*
 * Groups the views of the offline options screen: five CardView option tiles, four count text
 * views and a nested BillRowBinding heading, under a ScrollView root. The public constructor only
 * stores the views it receives, so the caller performs the lookups and passes them in the declared
 * order.
 */
package app.ui.billprint;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.views.BillRowBinding;

/** Views of fragment_offline_other_opt (OfflineOtherOptFragment). */
public final class FragmentOfflineOtherOptBinding {
    public final ScrollView root;
    public final CardView deleteOldData;
    public final CardView downloadData;
    public final CardView exportUploadData;
    /**
     * The heading is itself a binding, so its views are reached through topHeading rather than as
     * fields of this class.
     */
    public final BillRowBinding topHeading;
    public final TextView tvAddUploadCount;
    public final TextView tvBilledCount;
    public final TextView tvDownloadCount;
    public final TextView tvTotalBilled;
    public final CardView uploadAddnlData;
    public final CardView uploadAllBilledData;

    /**
     * The five CardView and four TextView parameters are matched only by position. A misordered
     * call compiles and binds, for example, downloadData to another tile.
     */
    public FragmentOfflineOtherOptBinding(ScrollView root, CardView deleteOldData, CardView downloadData,
            CardView exportUploadData, BillRowBinding topHeading, TextView tvAddUploadCount, TextView tvBilledCount,
            TextView tvDownloadCount, TextView tvTotalBilled, CardView uploadAddnlData, CardView uploadAllBilledData) {
        this.root = root;
        this.deleteOldData = deleteOldData;
        this.downloadData = downloadData;
        this.exportUploadData = exportUploadData;
        this.topHeading = topHeading;
        this.tvAddUploadCount = tvAddUploadCount;
        this.tvBilledCount = tvBilledCount;
        this.tvDownloadCount = tvDownloadCount;
        this.tvTotalBilled = tvTotalBilled;
        this.uploadAddnlData = uploadAddnlData;
        this.uploadAllBilledData = uploadAllBilledData;
    }
}
