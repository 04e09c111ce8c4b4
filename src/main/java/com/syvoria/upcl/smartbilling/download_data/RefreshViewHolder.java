/*
 * Holds the views of one item_refresh_data row, looked up once when the holder is created so
 * onBindViewHolder can fill them without searching again. It also keeps the owning adapter, which
 * RefreshDataAdapter passes to DialogClickListener as the target of refresh clicks.
 */
package com.syvoria.upcl.smartbilling.download_data;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvoria.upcl.smartbilling.R;

public final class RefreshViewHolder extends RecyclerView.ViewHolder {
    public final Button refreshButton;
    public final TextView groupText;
    public final TextView bookNoText;
    public final TextView updateDateText;
    public final RefreshDataAdapter adapter;

    public RefreshViewHolder(RefreshDataAdapter refreshDataAdapter, View view) {
        super(view);
        this.adapter = refreshDataAdapter;
        // Each cast assumes the layout holds this id with this view type; if the id is absent from
        // the layout, the field is null.
        View findViewById = view.findViewById(R.id.tvGroup);
        this.groupText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tvBookNo);
        this.bookNoText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvUpdateDate);
        this.updateDateText = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.btnRefresh);
        this.refreshButton = (Button) findViewById4;
        View findViewById5 = view.findViewById(R.id.progressBar);
        ProgressBar progressBar = (ProgressBar) findViewById5;
    }
}
