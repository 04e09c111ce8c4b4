/*
 * Handles a change in the fragment's radio group, and pMode decides which of two jobs it does.
 * When pMode is nonzero, the radio buttons choose how readings are entered. Manual mode unlocks
 * the three reading fields. Probe mode clears and locks those fields, then offers a meter-type
 * dialog whose positive button starts a USB serial reading. When pMode is 0, the checked search
 * option picks which key is shown for each consumer. The fragment's pendingList is rebuilt from
 * resultList and attached as autocomplete suggestions to the search field. The listener reads and
 * writes the fragment's binding, lists and radioButton, so the fragment must be attached when it
 * runs.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing

import amr.gurux_amr.MainActivity
import android.content.Context
import android.content.DialogInterface
import android.hardware.usb.UsbManager
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel.FilteredModel
import com.syvoria.upcl.smartbilling.utility.Constants.INSTANCE as Constants
import com.syvoria.upcl.smartbilling.utility.MeterLoader

/**
 * The same class serves two groups: a nonzero pMode means reading-mode radios, and 0 means
 * search-key radios.
 */
class ReadingOptionListener(val activity: OfflineBillingFragmentTesting, val root: View, val pMode: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkId: Int) {
        when {
            pMode != 0 -> {
                when (checkId) {

                    R.id.rb_manualReading -> {
                        // Manual mode only unlocks the fields and keeps any text already in them.
                        activity.binding.etKwh.isEnabled = true
                        activity.binding.etKw.isEnabled = true
                        activity.binding.etKvah.isEnabled = true
                    }

                    R.id.rb_probeReading -> {
                      // The fields are cleared before they are disabled, so no typed value sits
                      // behind a probe reading.
                      activity.binding.etKwh.setText("")
                        activity.binding.etKw.setText("")
                        activity.binding.etKvah.setText("")
                        activity.binding.etKwh.isEnabled = false
                        activity.binding.etKw.isEnabled = false
                        activity.binding.etKvah.isEnabled = false

                        // Index 0 means no meter type was chosen; only indices 1 to 3 ever reach
                        // openUsbSerial.
                        val meterItems = arrayOf("None", "L & T", "Genus", "Secure")
                        var selection = 0

                        val builder = MaterialAlertDialogBuilder(activity.requireContext(), 0)
                        val subDialog = builder.create()
                        // This needs the fragment to have a host activity: with none, the safe
                        // call gives null and the cast to UsbManager throws.
                        val usb = activity.activity?.getSystemService(Context.USB_SERVICE) as UsbManager
                        val usbDevices = usb.deviceList
                        // The dialog opens if either condition holds. For example, with no device
                        // attached but Constants.usbStatus true, the dialog still shows.
                        if (Constants.usbStatus||usbDevices.size>0) {
                            // dialog params: title, cancel button and the single-choice meter type list
                            builder.setTitle(activity.resources.getString(R.string.meterType))
                            builder.setNegativeButton("cancel", MeterCheckDialogListener(activity))
                            // The lambda captures selection and overwrites it on each tap. The
                            // toast shows the raw index, such as 2 for Genus.
                            builder.setSingleChoiceItems(meterItems, selection, DialogInterface.OnClickListener { dialog, which ->
                                selection = which
                                Toast.makeText(activity.requireContext(), "$selection", Toast.LENGTH_SHORT)
                                        .show()
                            })
                            builder.setPositiveButton(
                                    "Start Meter Reading",
                                    DialogInterface.OnClickListener { dialog, which ->
                                        val meterLoader = MeterLoader.meterLoaderAnim(activity.requireContext())
                                        // With selection still at its starting 0, pressing start
                                        // only shows a prompt. Picking Secure passes 3 along with
                                        // the loader and the fragment.
                                        if (selection != 0) {
                                            MainActivity().openUsbSerial(activity.requireContext(), meterLoader, selection, activity)
                                        } else {
                                            Toast.makeText(
                                                    activity.requireContext(),
                                                    "Please select Meter Type",
                                                    Toast.LENGTH_SHORT
                                            )
                                                    .show()
                                        }
                                    })
                            builder.show()
                        }else{
                            subDialog.dismiss()
                            Toast.makeText(activity.requireContext(), "Not connected to USB", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> {

                activity.pendingList.clear()
                // This assignment is replaced two lines below by the button that rgSelectAcOption
                // reports as checked, so the label test follows that group.
                activity.radioButton = root.findViewById<View>(checkId) as RadioButton



                val checkedId: Int = activity.rgSelectAcOption.checkedRadioButtonId
                activity.radioButton = root.findViewById<View>(checkedId) as RadioButton

                when {
                    // Options are matched on their visible label text. A label other than these
                    // three leaves pendingList empty.
                    activity.radioButton.text.toString() == "Account No" -> {

                        activity.pendingList.clear()

                        for (i in 0 until activity.resultList.size) {
                            // Each resultList entry must be a FilteredModel, or the cast throws.
                            // Account 1001 with name Shop becomes "1001-Shop".
                            activity.pendingList.add("${(activity.resultList[i] as FilteredModel).accountNo}-${(activity.resultList[i] as FilteredModel).name}")
                        }
                    }
                    activity.radioButton.text.toString() == "Meter No" -> {

                        activity.pendingList.clear()

                        for (i in 0 until activity.resultList.size) {
                            activity.pendingList.add("${(activity.resultList[i] as FilteredModel).meterNo}-${(activity.resultList[i] as FilteredModel).name}")
                        }
                    }
                    activity.radioButton.text.toString() == "Sc No" -> {
                        activity.pendingList.clear()

                        for (i in 0 until activity.resultList.size) {
                            activity.pendingList.add("${(activity.resultList[i] as FilteredModel).sCNo}-${(activity.resultList[i] as FilteredModel).name}")
                        }
                    }

                }

                // Suggestions appear only after four characters have been typed.
                activity.getSearchNoView().threshold = 4

                // The adapter is built over pendingList itself, which was filled before this
                // point.
                val adapter = ArrayAdapter(
                        activity.requireContext(),
                        android.R.layout.simple_expandable_list_item_1,
                        activity.pendingList
                )

                activity.getSearchNoView().setAdapter(adapter)
                activity.getSearchNoView().onItemClickListener = ListItemClickListener(activity, 4)



            }

        }
    }
}
