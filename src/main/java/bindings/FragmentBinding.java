/*
 * Packages the views of two different screens in one class, with one constructor per screen. Both
 * constructors take thirteen arguments and are told apart by argument types, starting with the
 * root: a ScrollView selects the options-screen constructor and a NestedScrollView selects the
 * report-screen one. root, header and actionView are the only fields both fill. Code that reads
 * any other field must therefore know which constructor built the binding.
 */
package bindings;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import viewbinding.HeaderBinding;

/**
 * Serves two layouts: fragment_others (OtherOptionsFragment) and fragment_reports
 * (ReportsFragment). Fields the building constructor does not fill stay null.
 */
public final class FragmentBinding {
    /**
     * Typed View so that either root type fits; cast it back only when the building constructor is
     * known.
     */
    public final View root;
    public final HeaderBinding header;
    // fragment_others
    public final CardView abnormalActCV;
    public final ImageView onlinePendingImage;
    public final ImageView mobileNoImage;
    public final ConstraintLayout layout1;
    public final CardView meterDetailCV;
    public final CardView mobileNoUpdateCV;
    public final CardView onlinePendingCV;
    public final TextView textView20;
    public final TextView textView22;
    public final TextView mobileNoText;
    /**
     * The network-information card on fragment_others, the count-type dropdown on fragment_reports.
     */
    public final View actionView;
    // fragment_reports
    public final MaterialCardView cardOffline;
    public final MaterialCardView cardOnline;
    public final LinearLayout headerLayoutOffline;
    public final LinearLayout headerLayoutOnline;
    public final RecyclerView recyclerViewOffline;
    public final RecyclerView recyclerViewOnline;
    public final TextView textOfflineEmpty;
    public final TextView textOfflineTotalCount;
    public final TextView textOnlineEmpty;
    public final TextView textOnlineTotalCount;

    /**
     * Several neighbouring parameters share a type (five CardViews, two ImageViews and three
     * TextViews), so swapping two at the call site still compiles but binds the wrong view.
     */
    public FragmentBinding(ScrollView root, CardView abnormalActCV, ImageView onlinePendingImage, ImageView mobileNoImage,
            ConstraintLayout layout1, CardView meterDetailCV, CardView mobileNoUpdateCV, CardView networkInfoCV,
            CardView onlinePendingCV, TextView textView20, TextView textView22, TextView mobileNoText, HeaderBinding header) {
        this.root = root;
        this.abnormalActCV = abnormalActCV;
        this.onlinePendingImage = onlinePendingImage;
        this.mobileNoImage = mobileNoImage;
        this.layout1 = layout1;
        this.meterDetailCV = meterDetailCV;
        this.mobileNoUpdateCV = mobileNoUpdateCV;
        // networkInfoCV has no field of its own and is kept only in actionView, typed View, so
        // cast it to CardView to use card methods.
        this.actionView = networkInfoCV;
        this.onlinePendingCV = onlinePendingCV;
        this.textView20 = textView20;
        this.textView22 = textView22;
        this.mobileNoText = mobileNoText;
        this.header = header;
        // Java requires each final field to be assigned in every constructor, hence the explicit
        // nulls for the report-screen fields.
        this.cardOffline = null;
        this.cardOnline = null;
        this.headerLayoutOffline = null;
        this.headerLayoutOnline = null;
        this.recyclerViewOffline = null;
        this.recyclerViewOnline = null;
        this.textOfflineEmpty = null;
        this.textOfflineTotalCount = null;
        this.textOnlineEmpty = null;
        this.textOnlineTotalCount = null;
    }

    /**
     * Here header is the fifth argument, not the last, and the offline and online arguments come
     * in same-typed pairs, so their order at the call site matters.
     */
    public FragmentBinding(NestedScrollView root, AutoCompleteTextView countTypeView, MaterialCardView cardOffline,
            MaterialCardView cardOnline, HeaderBinding header, LinearLayout headerLayoutOffline,
            LinearLayout headerLayoutOnline, RecyclerView recyclerViewOffline, RecyclerView recyclerViewOnline,
            TextView textOfflineEmpty, TextView textOfflineTotalCount, TextView textOnlineEmpty,
            TextView textOnlineTotalCount) {
        this.root = root;
        // Stored as a plain View, so cast actionView back to AutoCompleteTextView to read or set
        // the chosen count type.
        this.actionView = countTypeView;
        this.cardOffline = cardOffline;
        this.cardOnline = cardOnline;
        this.header = header;
        this.headerLayoutOffline = headerLayoutOffline;
        this.headerLayoutOnline = headerLayoutOnline;
        this.recyclerViewOffline = recyclerViewOffline;
        this.recyclerViewOnline = recyclerViewOnline;
        this.textOfflineEmpty = textOfflineEmpty;
        this.textOfflineTotalCount = textOfflineTotalCount;
        this.textOnlineEmpty = textOnlineEmpty;
        this.textOnlineTotalCount = textOnlineTotalCount;
        this.abnormalActCV = null;
        this.onlinePendingImage = null;
        this.mobileNoImage = null;
        this.layout1 = null;
        this.meterDetailCV = null;
        this.mobileNoUpdateCV = null;
        this.onlinePendingCV = null;
        this.textView20 = null;
        this.textView22 = null;
        this.mobileNoText = null;
    }
}
