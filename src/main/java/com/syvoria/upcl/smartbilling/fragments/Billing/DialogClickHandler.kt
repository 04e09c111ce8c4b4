/*
 * One listener class serves several dialogs: it keeps its context in the untyped holder and owner
 * fields and casts them in onClick according to kind. The pair passed in must match the kind, or
 * the cast throws ClassCastException. A kind-0 handler and the kind-1 confirm handler read the
 * same Ref.IntRef when built with one instance, so a list click stored by the first is what the
 * second checks.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing

import amr.gurux_amr.MainActivity

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast

import com.example.billinglogics.common.UtilityUserInterface
import com.syvoria.upcl.smartbilling.utility.MeterLoader

import kotlin.jvm.internal.Ref

/**
 * Dialog click listener shared by several dialogs.
 * kind 0: remembers the chosen meter type, kind 1: confirms the meter type and starts loading,
 * any other kind: forwards the click of an input dialog to [UtilityUserInterface].
 */
class DialogClickHandler(
    val holder: Any,
    val owner: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    /**
     * The arguments are swapped into primary-constructor order: the IntRef becomes holder and the
     * fragment becomes owner, which is what the kind-1 branch casts them to.
     */
    constructor(
        fragment: BillingFragment,
        selectedOption: Ref.IntRef
    ) : this(selectedOption, fragment, 1)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val selectedOption = holder as Ref.IntRef
                val fragment = owner as BillingFragment
                // For a list dialog, which is the clicked item's index; the toast shows it as
                // text, for example "2".
                selectedOption.element = which

                Toast.makeText(
                    fragment.requireContext(),
                    selectedOption.element.toString(),
                    Toast.LENGTH_SHORT
                ).show()
            }
            1 -> {
                val fragment = owner as BillingFragment
                val selectedOption = holder as Ref.IntRef
                // The loader is built before the check, so it exists even when no type was chosen.
                val loader = MeterLoader.meterLoaderAnim(fragment.requireContext())
                // An index of 0 counts as no meter type chosen, so the warning toast is shown
                // instead of opening the serial link.
                if (selectedOption.element != 0) {
                    MainActivity().openUsbSerial(fragment.requireContext(), loader, selectedOption.element, fragment)
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please select Meter Type",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> UtilityUserInterface.onInputDialogClick(
                holder as EditText,
                owner as UtilityUserInterface.MyObservable,
                dialog,
                which
            )
        }
    }
}
