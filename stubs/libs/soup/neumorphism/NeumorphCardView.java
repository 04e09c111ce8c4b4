/*
 * Stand-in for NeumorphCardView of the neumorphism view library (package soup.neumorphism), which no
 * registry serves: a plain FrameLayout, without the soft-shadow drawing.
 */
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class NeumorphCardView extends FrameLayout {
    public NeumorphCardView(Context context) {
        super(context);
    }

    public NeumorphCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
