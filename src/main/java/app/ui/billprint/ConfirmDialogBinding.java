/*
 * Inflates confirm_dialog with no parent and captures its title, message and button views in one
 * step for a dialog to use.
 */
package app.ui.billprint;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syvoria.upcl.smartbilling.R;

/**
 * Binding for confirm_dialog: a title line, a message and one button that closes the dialog.
 */
public final class ConfirmDialogBinding {
    public final View root;
    public final TextView title;
    public final TextView message;
    public final Button button;

    private ConfirmDialogBinding(View root, TextView title, TextView message, Button button) {
        this.root = root;
        this.title = title;
        this.message = message;
        this.button = button;
    }

    /**
     * With a null root, no container layout params are applied and LayoutInflater ignores the
     * attachToRoot flag. This suits a view handed to a dialog rather than placed in a parent.
     */
    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.confirm_dialog, null, false);
        return new ConfirmDialogBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.message),
                root.findViewById(R.id.button));
    }
}
