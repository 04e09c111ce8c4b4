/*
 * Gathers the settings screen's scroll root, three action buttons, four radio groups and two text
 * views in final fields; the constructor stores its ten arguments unchanged and looks nothing up.
 */
package app.ui.billprint;

import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import soup.neumorphism.NeumorphButton;

/**
 * Binding for fragment_setting, built by SettingsFragment from views it has already looked up.
 */
public final class SettingsFragmentBinding {
    public final ScrollView root;
    public final NeumorphButton buttonChangePassword;
    public final NeumorphButton buttonChangePrinter;
    public final NeumorphButton buttonLogout;
    public final RadioGroup rgPrinterSelect;
    public final RadioGroup rgSelectFirmwareOption;
    public final RadioGroup rgSelectPrintFormat;
    public final RadioGroup rgSelectPrtOption;
    public final TextView tvImei;
    public final TextView versionNumber;

    /**
     * Arguments are matched by position and several share a type, so swapping two buttons or two
     * radio groups at the call site still compiles but wires the wrong view; follow the parameter
     * names.
     */
    public SettingsFragmentBinding(ScrollView root, NeumorphButton buttonChangePassword, NeumorphButton buttonChangePrinter,
            NeumorphButton buttonLogout, RadioGroup rgPrinterSelect, RadioGroup rgSelectFirmwareOption,
            RadioGroup rgSelectPrintFormat, RadioGroup rgSelectPrtOption, TextView tvImei, TextView versionNumber) {
        this.root = root;
        this.buttonChangePassword = buttonChangePassword;
        this.buttonChangePrinter = buttonChangePrinter;
        this.buttonLogout = buttonLogout;
        this.rgPrinterSelect = rgPrinterSelect;
        this.rgSelectFirmwareOption = rgSelectFirmwareOption;
        this.rgSelectPrintFormat = rgSelectPrintFormat;
        this.rgSelectPrtOption = rgSelectPrtOption;
        this.tvImei = tvImei;
        this.versionNumber = versionNumber;
    }
}
