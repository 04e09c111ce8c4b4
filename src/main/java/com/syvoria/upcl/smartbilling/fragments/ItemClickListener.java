/*
 * Reacts to dropdown item picks on two screens, chosen by kind. Kind 0 clears the premise field's
 * error on the abnormal-activities screen. Any other kind handles a meter status pick on the meter
 * detail screen: it clears that field's error, switches which reading section is visible and saves
 * the choice on the fragment.
 */
package com.syvoria.upcl.smartbilling.fragments;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import app.ui.billprint.MeterDetailBinding;

import kotlin.text.StringsKt;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Fragment owner;

    public ItemClickListener(Fragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }


    @Override  // android.widget.AdapterView$OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        int kind = this.kind;
        Fragment owner = this.owner;
        switch(kind) {
            case 0:
                ((AbnormalActivitiesFragment)owner).binding.autvPremise.setError(null);
                return;
            default: {
                MeterDetailFragment meterDetailFragment = (MeterDetailFragment)owner;
                int i1 = MeterDetailFragment.DEFAULT_FLAG;
                // The adapter item's text is taken as the status, so the stored value keeps the
                // item's own letter case.
                String selected = adapterView.getItemAtPosition(i).toString();
                MeterDetailBinding binding = meterDetailFragment.binding;
                binding.meterDetailsStatus.setError(null);
                // "MU" shows the MU section and hides the standard one
                if(StringsKt.equals(selected, "MU", true)) {
                    meterDetailFragment.binding.meterDetailsCameraCvAvg.setVisibility(8);
                    meterDetailFragment.binding.readingCl.setVisibility(0);
                } else {
                    meterDetailFragment.binding.meterDetailsCameraCvAvg.setVisibility(0);
                    meterDetailFragment.binding.readingCl.setVisibility(8);
                }
                meterDetailFragment.meterStatus = selected;
                return;
            }
        }
    }
}
