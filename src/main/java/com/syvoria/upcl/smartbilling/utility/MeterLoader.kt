package com.syvoria.upcl.smartbilling.utility

import android.content.Context
import com.syvoria.upcl.smartbilling.R

class MeterLoader {
    companion object{
        /**
         * Returns the builder without showing it, so the caller decides when to display it.
         */
        fun meterLoaderAnim(context: Context): b5.b {
            val builder = b5.b(context, 0)
            // custom view from the loader layout, not cancelable
            builder.a.apply {
                s = null
                r = R.layout.meter_loader
                m = false
            }
            return builder
        }
    }
}
