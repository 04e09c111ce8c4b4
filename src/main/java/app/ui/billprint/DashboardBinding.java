/*
 * Bundles a dashboard's root layout, five CardViews and one actionView object, so they can be
 * passed around as a unit. Nothing here looks views up: the constructor copies each argument
 * unchanged into the field of the same position, and the caller must supply them all.
 */
package app.ui.billprint;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DashboardBinding {
    public final ConstraintLayout rootLayout;
    public final CardView cardOne;
    public final CardView cardTwo;
    public final CardView cardThree;
    public final com.google.android.gms.internal.mlkit_common.r_2 actionView;
    public final CardView cardFour;
    public final CardView cardFive;

    public DashboardBinding(ConstraintLayout rootLayout, CardView cardOne, CardView cardTwo, CardView cardThree, com.google.android.gms.internal.mlkit_common.r_2 actionView, CardView cardFour, CardView cardFive) {
        this.rootLayout = rootLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.actionView = actionView;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
    }
}
