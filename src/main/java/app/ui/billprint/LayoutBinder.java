/*
 * Accepts a root ConstraintLayout but stores nothing and has no fields.
 */
package app.ui.billprint;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutBinder {

    public LayoutBinder(ConstraintLayout rootView) {
    }
}
