/*
 * Reacts to changes of the reading-mode radio group on OfflineBillingFragmentNew. Manual mode
 * enables three input fields. Probe mode clears and disables them, then shows a single-choice
 * meter-type dialog if a USB link is flagged in Constants or a USB device is attached. The
 * dialog's list taps and positive button share one IntRef through two MeterTypeDialogListener
 * instances, and OfflineDialogClickListener handles cancel. With no USB link, probe mode only
 * toasts that USB is not connected; other checked ids do nothing.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class ReadingModeChangeListener(val fragment: OfflineBillingFragmentNew, val view: View) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when(checkedId){
            R.id.rb_manualReading->{
                // binding!! throws if the fragment's view has been destroyed.
                val bindingonview= fragment.binding!!
                bindingonview.noteInput.isEnabled = true
                bindingonview.nameInput.isEnabled = true
                bindingonview.pinInput.isEnabled = true
            }
            R.id.rb_probeReading->{
                val bindingonview= fragment.binding!!
                bindingonview.noteInput.setText("")
                bindingonview.nameInput.setText("")
                bindingonview.pinInput.setText("")
                bindingonview.noteInput.isEnabled = false
                bindingonview.nameInput.isEnabled = false
                bindingonview.pinInput.isEnabled = false

                /*Dialog for USB connection*/
                val meterList = arrayOf<CharSequence>("None","L & T", "Genus","Secure")
                // IntRef starts at 0, so "None" is preselected, and pressing the positive button
                // without a tap is refused.
                var checkedItem=Ref.IntRef()
                val builder = AlertDialog.Builder(fragment.requireContext())
                val dialog = builder.create()
                // The fragment must be attached: a null activity makes this cast to the non-null
                // UsbManager throw.
                val manager = fragment.activity?.getSystemService(Context.USB_SERVICE) as UsbManager
                val deviceList: HashMap<String, UsbDevice> = manager.deviceList
                // The dialog is skipped only when the flag is false and no device is listed; for
                // example, the flag false with one device attached still shows the dialog.
                if (!Constants.usbStatus && deviceList.size<=0) {
                    dialog.dismiss()
                    Toast.makeText(fragment.requireContext(), "Not connected to USB",Toast.LENGTH_SHORT).show()
                }else{
                    val title = fragment.requireActivity().getString(R.string.meterType)
                    builder.setTitle(title)
                    builder.setNegativeButton("cancel", OfflineDialogClickListener(fragment,1))
                    // The initially checked entry is read from the IntRef when the dialog is
                    // built, before any tap.
                    builder.setSingleChoiceItems(meterList, checkedItem.element, MeterTypeDialogListener(checkedItem,fragment))
                    builder.setPositiveButton("Start Meter Reading", MeterTypeDialogListener(fragment,checkedItem))
                    builder.show()
                }
            }
        }
    }

}
