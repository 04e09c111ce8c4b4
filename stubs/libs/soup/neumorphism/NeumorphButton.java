/*
 * Stand-in for NeumorphButton of the neumorphism view library (package soup.neumorphism), which no
 * registry serves: a plain AppCompatButton, without the soft-shadow drawing.
 */
package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class NeumorphButton extends AppCompatButton {
    public NeumorphButton(Context context) {
        super(context);
    }

    public NeumorphButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
