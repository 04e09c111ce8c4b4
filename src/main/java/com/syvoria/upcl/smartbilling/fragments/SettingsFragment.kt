/*
 * Shows the settings screen. onCreateView inflates the layout, fails through missingId if any
 * expected view is absent, and stores a SettingsFragmentBinding built from the root ScrollView and
 * ten of its views. onViewCreated dereferences that binding, so it depends on onCreateView having
 * run first. It loads stored preferences from SecurePreferences into the print type, printer type,
 * extra newline, IMEI and firmware fields, and checks the matching radio buttons. Only after that
 * does it attach RadioCheckListener instances numbered 0 to 3 and the button listeners.
 */
package com.syvoria.upcl.smartbilling.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.download_data.DialogClickListener
import com.syvoria.upcl.smartbilling.utility.Constants
import com.syvoria.upcl.smartbilling.utility.SecurePreferences
import app.ui.billprint.SettingsFragmentBinding
import soup.neumorphism.NeumorphButton
import viewbinding.HeaderBinding

class SettingsFragment: Fragment() {

   /**
    * Starts false but onViewCreated replaces it with the stored value, which defaults to true when
    * nothing is stored.
    */
   var printExtraNewLine = false
    companion object {
        const val REQUEST_CODE = 0
    }
    /**
     * These stay null unless a stored value exists; null leaves the firmware and print format
     * groups unchecked and selects POS for printer type.
     */
    var firmwareVersion :String ?= null
    var billPrintType : String ?= null
    var printerType : String ?= null

    var imeiNumber = ""

/**
 * Set in onCreateView; each use in onViewCreated goes through !! and throws if it is still null.
 */
var binding: SettingsFragmentBinding? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Shows Constants.INSTANCE.releaseId as the version label.
        binding!!.versionNumber.text = Constants.INSTANCE.releaseId

        // Restore previously selected bill print type

        if (SecurePreferences.getStringShared("selectedBillPrintType",null) != null) {
            // Compared without regard to case below; any value other than the four known formats
            // leaves no format checked.
            billPrintType = SecurePreferences.getStringShared("selectedBillPrintType",null)
        }
        when {
            "New".equals(billPrintType, ignoreCase = true) -> binding!!.rgSelectPrintFormat.check(R.id.rb_new)
            "Hindi".equals(billPrintType, ignoreCase = true) -> binding!!.rgSelectPrintFormat.check(R.id.rb_hindi)
            "Preprinted".equals(billPrintType, ignoreCase = true) -> binding!!.rgSelectPrintFormat.check(R.id.rb_printed_new)
            "Old".equals(billPrintType, ignoreCase = true) -> binding!!.rgSelectPrintFormat.check(R.id.rb_old)
        }


        // The listener is attached after the restored check, so restoring the saved choice does
        // not fire it; every group here follows this order.
        val radioCheckListener2 = RadioCheckListener(2)
        binding!!.rgSelectPrintFormat.setOnCheckedChangeListener(radioCheckListener2)
        if (SecurePreferences.getStringShared("selectedPrinterType", null) != null) {
            printerType = SecurePreferences.getStringShared("selectedPrinterType",null)
        }
       // Null or any value other than "Printer" in any letter case falls back to the POS button.
       if("Printer".equals(printerType, ignoreCase = true))
       {
           binding!!.rgPrinterSelect.check(R.id.rb_printer)
       }
        else
       {
           binding!!.rgPrinterSelect.check(R.id.rb_pos)

       }

        val radioCheckListener3 = RadioCheckListener(3)
        binding!!.rgPrinterSelect.setOnCheckedChangeListener(radioCheckListener3)
// Read saved value from SharedPreferences


        printExtraNewLine = SecurePreferences.getBooleanShared("printExtraNewLine",true)
        // When nothing is stored, tvImei shows an empty string.
        imeiNumber = SecurePreferences.getStringShared("imeiNumber", null) ?: ""
        // Shows the stored IMEI.
        binding!!.tvImei.text = imeiNumber
// Set radio button based on saved preference
        if (printExtraNewLine) {
            binding!!.rgSelectPrtOption.check(R.id.rb_extraLineYes)
        } else {
            binding!!.rgSelectPrtOption.check(R.id.rb_extraLineNo)
        }
        // Listener number 0 handles the extra newline option.
        val radioCheckListener = RadioCheckListener(0)
        binding!!.rgSelectPrtOption.setOnCheckedChangeListener(radioCheckListener)

        if (SecurePreferences.getStringShared("selectFirmware", null) != null) {
            firmwareVersion = SecurePreferences.getStringShared("selectFirmware", null)
        }
        // Firmware is matched with case, unlike the other settings, so "v1" checks neither button.
        if ("V1".equals(firmwareVersion, ignoreCase = false)) {
            binding!!.rgSelectFirmwareOption.check(R.id.rb_version1)
        } else if ("V2".equals(firmwareVersion, ignoreCase = false)) {
            binding!!.rgSelectFirmwareOption.check(R.id.rb_version2)
        }
        // Listener number 1 handles the firmware option.
        val radioCheckListener1 = RadioCheckListener(1)
        binding!!.rgSelectFirmwareOption.setOnCheckedChangeListener(radioCheckListener1)
        // Change printer and change password share ActionClickListener, told apart by ids 0 and 1.
        binding!!.buttonChangePrinter.setOnClickListener(ActionClickListener(this,0))
        // The cast throws ClassCastException unless activity returns a Welcome.
        val context = activity as Welcome
        binding!!.buttonChangePassword.setOnClickListener(ActionClickListener(this,1))
        // Logout goes through DialogClickListener with the Welcome activity and id 3.
        binding!!.buttonLogout.setOnClickListener(DialogClickListener(context,this,3))

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        val context = activity as Welcome
        super.onCreate(savedInstanceState)


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false: the container only supplies layout params, and the system adds
        // the returned view.
        val rootView = inflater.inflate(R.layout.fragment_setting, container, false)
        val view = rootView
        // The cast to NeumorphButton? lets null reach missingId, but throws ClassCastException if
        // the view exists with another type.
        val b0 = view.findViewById<View>(R.id.button_changePassword) as NeumorphButton?
            ?: missingId(view, R.id.button_changePassword)
        val b1 = view.findViewById<View>(R.id.button_change_printer) as NeumorphButton?
            ?: missingId(view, R.id.button_change_printer)
        val b2 = view.findViewById<View>(R.id.button_logout) as NeumorphButton?
            ?: missingId(view, R.id.button_logout)
        // A missing ID among these lookups throws here, so a layout without any of these views
        // fails before the binding is built.
        val b3 = view.findViewById<View>(R.id.button_syncdata) ?: missingId(view, R.id.button_syncdata)
        val g0 = view.findViewById<View>(R.id.guideline) ?: missingId(view, R.id.guideline)
        val g1 = view.findViewById<View>(R.id.guidelineEnd) ?: missingId(view, R.id.guidelineEnd)
        val g2 = view.findViewById<View>(R.id.guidelineStart) ?: missingId(view, R.id.guidelineStart)
        val g3 = view.findViewById<View>(R.id.guidelineTop) ?: missingId(view, R.id.guidelineTop)
        val layout1 = view.findViewById<View>(R.id.layout1) ?: missingId(view, R.id.layout1)
        val binding1 = HeaderBinding.bind(layout1)
        val r0 = view.findViewById<View>(R.id.rb_extraLineNo) ?: missingId(view, R.id.rb_extraLineNo)
        val r1 = view.findViewById<View>(R.id.rb_extraLineYes) ?: missingId(view, R.id.rb_extraLineYes)
        val r2 = view.findViewById<View>(R.id.rb_hindi) ?: missingId(view, R.id.rb_hindi)
        val r3 = view.findViewById<View>(R.id.rb_new) ?: missingId(view, R.id.rb_new)
        val r4 = view.findViewById<View>(R.id.rb_old) ?: missingId(view, R.id.rb_old)
        val r5 = view.findViewById<View>(R.id.rb_pos) ?: missingId(view, R.id.rb_pos)
        val r6 = view.findViewById<View>(R.id.rb_printed_new) ?: missingId(view, R.id.rb_printed_new)
        val r7 = view.findViewById<View>(R.id.rb_printer) ?: missingId(view, R.id.rb_printer)
        val r8 = view.findViewById<View>(R.id.rb_version1) ?: missingId(view, R.id.rb_version1)
        val r9 = view.findViewById<View>(R.id.rb_version2) ?: missingId(view, R.id.rb_version2)
        val r10 = view.findViewById<View>(R.id.rg_printer_select) as RadioGroup?
            ?: missingId(view, R.id.rg_printer_select)
        val r11 = view.findViewById<View>(R.id.rg_select_firmware_option) as RadioGroup?
            ?: missingId(view, R.id.rg_select_firmware_option)
        val r12 = view.findViewById<View>(R.id.rg_select_print_format) as RadioGroup?
            ?: missingId(view, R.id.rg_select_print_format)
        val r13 = view.findViewById<View>(R.id.rg_select_prt_option) as RadioGroup?
            ?: missingId(view, R.id.rg_select_prt_option)
        val t0 = view.findViewById<View>(R.id.textView_printFormat) ?: missingId(view, R.id.textView_printFormat)
        val t1 = view.findViewById<View>(R.id.textView_Printer) ?: missingId(view, R.id.textView_Printer)
        val t2 = view.findViewById<View>(R.id.textView_searchBy) ?: missingId(view, R.id.textView_searchBy)
        val t3 = view.findViewById<View>(R.id.textView_setFirmware) ?: missingId(view, R.id.textView_setFirmware)
        val t4 = view.findViewById<View>(R.id.tv_imei) as TextView? ?: missingId(view, R.id.tv_imei)
        val t5 = view.findViewById<View>(R.id.versionNumber) as TextView? ?: missingId(view, R.id.versionNumber)
        // The root must be a ScrollView, or this cast throws.
        val scroll1 = view as ScrollView
        // Arguments are positional, so their order must follow SettingsFragmentBinding's
        // constructor; the binding keeps the root and the ten typed views used later.
        binding = SettingsFragmentBinding(
            scroll1,
            b0,
            b1,
            b2,
            r10,
            r11,
            r12,
            r13,
            t4,
            t5
        )
        return scroll1
    }

    /**
     * Returns Nothing, so it can sit on the right of each ?: and the looked-up value is typed
     * non-null. getResourceName gives a qualified name in the form package:id/tv_imei for the
     * message.
     */
    private fun missingId(view: View?, resId: Int): Nothing {
        val resourceName = view!!.resources.getResourceName(resId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
