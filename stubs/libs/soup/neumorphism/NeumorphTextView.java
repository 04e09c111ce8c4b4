/*
 * Stand-in for NeumorphTextView of the neumorphism view library (package soup.neumorphism), which no
 * registry serves: a plain AppCompatTextView, without the soft-shadow drawing.
 */
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NeumorphTextView extends AppCompatTextView {
    public NeumorphTextView(Context context) {
        super(context);
    }

    public NeumorphTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
