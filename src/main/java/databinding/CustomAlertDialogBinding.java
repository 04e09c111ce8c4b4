/*
 * Inflates custom_alert_dialog with no parent and holds its root RelativeLayout and its message
 * TextView.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvoria.upcl.smartbilling.R;

/**
 * Binding for custom_alert_dialog: the progress dialog's layout and its message line.
 */
public final class CustomAlertDialogBinding {
    private final RelativeLayout root;
    public final TextView messageText;

    private CustomAlertDialogBinding(RelativeLayout root) {
        this.root = root;
        // The lookup runs once, at construction, so callers set the message through this field
        // without searching the tree again.
        this.messageText = root.findViewById(R.id.messageText);
    }

    public static CustomAlertDialogBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root element to be a RelativeLayout, or a
        // ClassCastException is thrown here.
        return new CustomAlertDialogBinding((RelativeLayout) inflater.inflate(R.layout.custom_alert_dialog, null, false));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
