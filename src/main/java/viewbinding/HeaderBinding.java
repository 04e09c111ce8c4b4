package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.syvoria.upcl.smartbilling.R;

/**
 * Binding for the included screen headers: header_title (a title text) and toolbar_header (a
 * toolbar with its title). Views the bound layout lacks stay null.
 */
public final class HeaderBinding {
    public final View root;
    public final TextView title;
    public final Toolbar toolBar;
    public final TextView toolbarTitle;

    private HeaderBinding(View root, TextView title, Toolbar toolBar, TextView toolbarTitle) {
        this.root = root;
        this.title = title;
        this.toolBar = toolBar;
        this.toolbarTitle = toolbarTitle;
    }

    public static HeaderBinding bind(View root) {
        return new HeaderBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.tool_bar),
                root.findViewById(R.id.toolbar_title));
    }
}
