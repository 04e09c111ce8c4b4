/*
 * Handles both buttons of the meter-type dialog, with a role fixed by which constructor built it.
 * The (checkedItem, fragment) constructor sets kind 0 and serves list taps: it stores the tapped
 * index in the shared IntRef and toasts it. The (fragment, checkedItem) constructor sets kind 1
 * and serves the positive button: it reads that same IntRef and starts USB serial reading, or asks
 * for a meter type when the index is 0. Passing one IntRef to both instances is what carries the
 * choice from the list tap to the button press.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import amr.gurux_amr.MainActivity
import android.content.DialogInterface
import android.widget.Toast
import com.syvoria.upcl.smartbilling.utility.MeterLoader
import kotlin.jvm.internal.Ref

class MeterTypeDialogListener: DialogInterface.OnClickListener {
    val kind: Int
    /**
     * A mutable holder shared with the other listener instance, so a write here is seen there.
     */
    val checkedItem: Ref.IntRef
    val fragment: OfflineBillingFragmentNew

    /**
     * The two constructors differ only in parameter order; this order gives the list-tap role.
     */
    constructor(checkedItem: Ref.IntRef, fragment: OfflineBillingFragmentNew) {
        this.kind = 0
        this.checkedItem = checkedItem
        this.fragment = fragment
    }

    /**
     * This order gives the positive-button role.
     */
    constructor(fragment: OfflineBillingFragmentNew, checkedItem: Ref.IntRef) {
        this.kind = 1
        this.checkedItem = checkedItem
        this.fragment = fragment
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(this.kind) {
            0 -> {
                // For single-choice items, which is the index of the tapped entry.
                this.checkedItem.element = which
                Toast.makeText(fragment.requireContext(), this.checkedItem.element.toString(), Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {
                // The loader dialog is created before the index check and passed to openUsbSerial
                // along with the chosen index.
                val dialogBox = MeterLoader.meterLoaderAnim(fragment.requireContext())
                // Index 0 is "None" in the list built by ReadingModeChangeListener, so reading
                // starts only after another entry has been tapped.
                if (checkedItem.element!=0) {
                    MainActivity().openUsbSerial(
                        fragment.requireContext(),
                        dialogBox,
                        checkedItem.element,
                        fragment
                    )
                } else {
                    Toast.makeText(fragment.requireContext(),"Please " +
                            "select Meter Type",Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
