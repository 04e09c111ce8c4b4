/*
 * Supplies a builder for a loading dialog that shows the meter_loader layout and cannot be
 * dismissed by the user.
 */
package com.syvoria.upcl.smartbilling.utility

import android.content.Context
import com.syvoria.upcl.smartbilling.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MeterLoader {
    companion object{
        fun meterLoaderAnim(context: Context): MaterialAlertDialogBuilder {
            val builder = MaterialAlertDialogBuilder(context, 0)
            // custom view from the loader layout, not cancelable
            builder.apply {
                setView(R.layout.meter_loader)
                setCancelable(false)
            }
            // The builder is returned without being shown, so the caller shows it and must also
            // close it.
            return builder
        }
    }
}
