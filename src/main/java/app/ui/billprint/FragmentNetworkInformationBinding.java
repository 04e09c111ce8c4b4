/*
 * Inflates fragment_network_information and binds its widgets: a consumer number entry with its
 * input layout, four autocomplete pickers, a project-area radio group, an upload button, a
 * SpinKitView loading indicator and an included header. inflate creates the tree and attaches it
 * on request. The private constructor then resolves each ID against the root, and builds the
 * header through HeaderBinding.bind rather than a plain lookup.
 */
package app.ui.billprint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syvoria.upcl.smartbilling.R;

import viewbinding.HeaderBinding;

/**
 * Binding for fragment_network_information: consumer number search, the substation, feeder, DTR
 * and pole pickers, the project-area choice and the upload button.
 */
public final class FragmentNetworkInformationBinding {
    /**
     * Typed as ScrollView because inflate casts the layout's top view to that class before
     * construction.
     */
    public final ScrollView root;
    public final AutoCompleteTextView autvDtr;
    public final AutoCompleteTextView autvFeeder;
    public final AutoCompleteTextView autvPole;
    public final AutoCompleteTextView autvSubstation;
    public final Button buttonUploadNetworkInfo;
    public final TextInputEditText etScNo;
    public final TextInputLayout etScNoL;
    public final HeaderBinding header;
    public final RadioGroup rgProjectArea;
    public final SpinKitView spinKit;

    private FragmentNetworkInformationBinding(ScrollView root) {
        this.root = root;
        this.autvDtr = root.findViewById(R.id.autv_dtr);
        this.autvFeeder = root.findViewById(R.id.autv_feeder);
        this.autvPole = root.findViewById(R.id.autv_pole);
        this.autvSubstation = root.findViewById(R.id.autv_substation);
        this.buttonUploadNetworkInfo = root.findViewById(R.id.button_uploadNetworkInfo);
        this.etScNo = root.findViewById(R.id.et_scNo);
        this.etScNoL = root.findViewById(R.id.et_scNoL);
        // The header is a nested binding built from the view with ID header. Its inner widgets are
        // reached through this field, not directly.
        this.header = HeaderBinding.bind(root.findViewById(R.id.header));
        this.rgProjectArea = root.findViewById(R.id.rg_projectArea);
        this.spinKit = root.findViewById(R.id.spin_kit);
    }

    public static FragmentNetworkInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_network_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Casts the inflated root to ScrollView. If the layout's top element is another class,
        // this throws ClassCastException before any lookup runs.
        return new FragmentNetworkInformationBinding((ScrollView) root);
    }
}
