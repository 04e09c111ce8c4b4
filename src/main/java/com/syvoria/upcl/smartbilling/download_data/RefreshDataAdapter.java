/*
 * Backs a RecyclerView list of refreshable books, one row per RefreshDataItem, keyed by group code
 * and book number. Rows are built by RefreshViewHolder, and their refresh buttons call onItemClick
 * through DialogClickListener type 0. removeItem and setItemHidden find a row by that key, update
 * the list and notify the RecyclerView; only removal calls onListChanged.
 */
package com.syvoria.upcl.smartbilling.download_data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvoria.upcl.smartbilling.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

public final class RefreshDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function0 onListChanged;

    /**
     * No method here adds entries, so any code filling this list must also notify the adapter.
     */
    public final ArrayList items;

    /**
     * Set once at construction, so it does not advance if the adapter outlives the day.
     */
    public final String today;

    public RefreshDataAdapter(kotlin.jvm.functions.Function0 voidCallback, kotlin.jvm.functions.Function1 itemClickCallback) {
        this.onItemClick = itemClickCallback;
        this.onListChanged = voidCallback;
        this.items = new ArrayList<>();
        this.today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    public final void removeItem(RefreshDataItem item) {
        ArrayList arrayList = this.items;
        Iterator iterator = arrayList.iterator();
        Iterator it = iterator;
        // Linear search for the first entry matching both groupCode and bookNo; Objects.equals
        // lets a null key match a null key. i2 ends as that index, or -1 when nothing matches.
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                i2 = -1;
                break;
            }
            RefreshDataItem refreshDataItem = (RefreshDataItem) it.next();
            if (Objects.equals(refreshDataItem.groupCode, item.groupCode) && Objects.equals(refreshDataItem.bookNo, item.bookNo)) {
                break;
            } else {
                i2++;
            }
        }
        // Removing and then calling notifyItemRemoved at the same index keeps RecyclerView in
        // step; removing index 2 of 5 shifts the old rows 3 and 4 to 2 and 3. No match is a silent
        // no-op.
        if (i2 != -1) {
            arrayList.remove(i2);
            notifyItemRemoved(i2);
            // Runs after the list has shrunk, so the callback sees the new size.
            this.onListChanged.invoke();
        }
    }

    public final void setItemHidden(RefreshDataItem item, boolean z) {
        ArrayList arrayList = this.items;
        Iterator iterator = arrayList.iterator();
        Iterator it = iterator;
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                i2 = -1;
                break;
            }
            RefreshDataItem refreshDataItem = (RefreshDataItem) it.next();
            if (Objects.equals(refreshDataItem.groupCode, item.groupCode) && Objects.equals(refreshDataItem.bookNo, item.bookNo)) {
                break;
            } else {
                i2++;
            }
        }
        // The flag is written on the stored entry, not on the argument, which may be a different
        // object with the same key; notifyItemChanged then rebinds the row so the button
        // visibility follows.
        if (i2 != -1) {
            ((RefreshDataItem) arrayList.get(i2)).isRefreshing = z;
            notifyItemChanged(i2);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refresh_data, parent, false);
        return new RefreshViewHolder(this, inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RefreshViewHolder holder2 = (RefreshViewHolder) holder;
        RefreshDataItem arrayListLocal = (RefreshDataItem) this.items.get(i);
        TextView groupText = holder2.groupText;

        groupText.setText("Group: " + arrayListLocal.groupCode);

        TextView bookNoText = holder2.bookNoText;

        bookNoText.setText("Book No: " + arrayListLocal.bookNo);

        TextView updateDateText = holder2.updateDateText;
        String str = arrayListLocal.SyncInDate;
        // A missing sync date shows as "Updated On: " with nothing after it rather than the word
        // null.
        if (str == null) {
            str = "";
        }
        updateDateText.setText("Updated On: " + str);

        Button refreshButton = holder2.refreshButton;
        // GONE hides the button and frees its space while refreshing; DialogClickListener also
        // ignores clicks in that state.
        refreshButton.setVisibility(arrayListLocal.isRefreshing ? View.GONE : View.VISIBLE);
        // A new listener is attached on every bind because holders are reused across positions; it
        // captures this position's item.
        refreshButton.setOnClickListener(new DialogClickListener(arrayListLocal, holder2.adapter, 0));
    }
}
