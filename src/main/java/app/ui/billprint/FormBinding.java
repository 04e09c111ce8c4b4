/*
 * Holds the views of the login screen: a scrolling root, the login button, the user name and
 * password inputs, a progress spinner and several texts. inflate fills it through the upper
 * constructor. A second constructor fills the same fields from differently typed views, which is
 * why several fields are declared as View, TextView or Object. getPassword and getBtnLogin cast
 * back to concrete types, so they work only on instances whose fields hold those types.
 */
package app.ui.billprint;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.github.ybq.android.spinkit.SpinKitView;
import com.syvoria.upcl.smartbilling.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import soup.neumorphism.NeumorphButton;

public final class FormBinding {
    public final ScrollView scrollView;
    public final View buttonView;
    public final TextView primaryButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    /**
     * Typed Object because the two constructors store unrelated types here: a Guideline or an r_2
     * value.
     */
    public final Object guideline;
    public final View iconView;
    public final SpinKitView progressView;
    public final View passwordInput;

    /**
     * Field names follow roles only loosely. inflate passes password_layout into emailLayout,
     * version_no into subtitleText, and the root ScrollView a second time as buttonContainer. As a
     * result, buttonView is the root itself.
     */
    public FormBinding(ScrollView scrollView, NeumorphButton button, ScrollView buttonContainer, Guideline guideline, TextView textView, ImageView icon, TextInputEditText usernameInput, SpinKitView spinKitView, TextInputLayout companyInputLayout, TextView label, TextView companyLabel, TextInputEditText companyInput) {
        this.scrollView = scrollView;
        this.primaryButton = button;
        this.buttonView = buttonContainer;
        this.guideline = guideline;
        this.titleText = textView;
        this.iconView = icon;
        this.emailInput = usernameInput;
        this.progressView = spinKitView;
        this.emailLayout = companyInputLayout;
        this.subtitleText = label;
        this.footerText = companyLabel;
        this.passwordInput = companyInput;
    }

    /**
     * The login form (layout/activity_login.xml), built through the first constructor.
     */
    public static FormBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params from a container. The cast
        // requires the layout's root to be a ScrollView.
        ScrollView root = (ScrollView) inflater.inflate(R.layout.activity_login, null, false);
        // Each lookup is cast to its parameter type. A view of another type under an id throws
        // ClassCastException, and a missing id passes null.
        return new FormBinding(root, root.findViewById(R.id.btn_login), root, root.findViewById(R.id.guideline),
                root.findViewById(R.id.title_text), root.findViewById(R.id.logo), root.findViewById(R.id.username),
                root.findViewById(R.id.spin_kit), root.findViewById(R.id.password_layout), root.findViewById(R.id.version_no),
                root.findViewById(R.id.footer_text), root.findViewById(R.id.password));
    }

    /**
     * Returns the inflated root, which is also buttonView on instances built by inflate.
     */
    public View getRoot() {
        return scrollView;
    }

    /** The login form's user name, password and login button. */
    public TextInputEditText getUsername() {
        return emailInput;
    }

    public TextInputEditText getPassword() {
        // The cast holds for inflate's instances, where passwordInput is the password edit text.
        // On instances from the second constructor the field holds a TextInputLayout, and this
        // cast throws ClassCastException.
        return (TextInputEditText) passwordInput;
    }

    public NeumorphButton getBtnLogin() {
        // Holds only for the upper constructor. The second constructor stores an
        // AutoCompleteTextView in primaryButton, so this cast throws ClassCastException there.
        return (NeumorphButton) primaryButton;
    }

    /**
     * Fills the same fields from another set of types: a Button into footerText, an r_2 value into
     * guideline and a RadioGroup into iconView. The casting getters throw on instances built here.
     */
    public FormBinding(ScrollView scrollView, AutoCompleteTextView secondaryButton, AutoCompleteTextView primaryButton, AutoCompleteTextView titleText, AutoCompleteTextView subtitleText, Button footerText, TextInputEditText emailInput, TextInputLayout emailLayout, com.google.android.gms.internal.mlkit_common.r_2 guideline, RadioGroup radioPanel, SpinKitView progressView, TextInputLayout passwordLayout) {
        this.scrollView = scrollView;
        this.buttonView = secondaryButton;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.guideline = guideline;
        this.iconView = radioPanel;
        this.progressView = progressView;
        this.passwordInput = passwordLayout;
    }
}
