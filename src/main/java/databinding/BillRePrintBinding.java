package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

/**
 * Views of BillRePrintFragment that its code reads: the check box its print reads and the camera photo's preview.
 */
public final class BillRePrintBinding {
    public final View rootView;
    public final CheckBox checkBox;
    public final ImageView imagePreview;

    public BillRePrintBinding(View rootView, CheckBox checkBox, ImageView imagePreview) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.imagePreview = imagePreview;
    }
}
