/*
 * Handles the two meter-reading radio options on the billing screen, with the mode given at
 * construction choosing which option this listener serves. Mode 0, when checked, unchecks optionA
 * and clears and locks the kWh, kW and kVAh fields. It then opens a meter-type dialog whose choice
 * goes to DialogClickHandler, but only if Constants reports a USB link or the USB manager lists a
 * device; otherwise it shows a toast. Any other mode, when checked, unchecks optionB and unlocks
 * the three fields for manual entry. Both paths read the fragment's binding, so they must run only
 * while the fragment's view exists.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import android.content.Context
import android.hardware.usb.UsbManager
import android.widget.CompoundButton
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.utility.Constants
import kotlin.jvm.internal.Ref

class BillingCheckedListener(private val billingFragment: BillingFragment,
                             val mode:Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
          when(mode){

           0-> {
                // Only the change to checked does anything; unchecking is ignored, so clearing the
                // other option from the opposite branch causes no work here.
                if(isChecked) {
                    billingFragment.binding!!.run {
                        optionA.isChecked = false
                        etKwh.setText("")
                        etKw.setText("")
                        etKvah.setText("")
                        etKwh.isEnabled = false
                        etKw.isEnabled = false
                        etKvah.isEnabled = false
                        val items = arrayOf("None","L & T", "Genus", "Secure")
                        // Selected meter type index, shared with the dialog listeners
                        val checkedItem = Ref.IntRef()
                        // Starts at index 0, the "None" entry, which is also the row preselected
                        // in the dialog. The same IntRef goes to both handlers, so the positive
                        // button reads the latest selection.
                        checkedItem.element = 0
                        val alertDialog = MaterialAlertDialogBuilder(billingFragment.requireContext())
                        var dialog = alertDialog.create()
                        val contextH = billingFragment.context
                        val usbManager = contextH?.getSystemService(Context.USB_SERVICE) as UsbManager
                        val deviceList = usbManager.deviceList
                        // Example: usbStatus false with one attached device still opens the
                        // dialog, while false with zero devices gives the toast.
                        if(Constants.INSTANCE.usbStatus||deviceList.size>0){
                            alertDialog.apply {
                                setTitle(billingFragment.resources.getString(R.string.meterType))
                                setNegativeButton(
                                    "cancel",
                                    BillingDialogClickListener(billingFragment, 0)
                                )
                                setSingleChoiceItems(
                                    items,
                                    checkedItem.element,
                                    DialogClickHandler(checkedItem, billingFragment, 0)
                                )
                                setPositiveButton(
                                    "Start Meter Reading",
                                    DialogClickHandler(billingFragment, checkedItem)
                                )
                            }
                            alertDialog.show()
                        }else{
                            dialog.dismiss()
                            Toast.makeText(
                                billingFragment.requireContext(),
                                "Not connected to USB",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            else-> {
                if (isChecked) {
                    billingFragment.binding!!.run {
                        optionB.isChecked = false
                        etKwh.isEnabled = true
                        etKw.isEnabled = true
                        etKvah.isEnabled = true
                    }
                }
            }
        }
    }
}
