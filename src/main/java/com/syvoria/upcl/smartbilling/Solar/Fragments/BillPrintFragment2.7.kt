package com.syvoria.upcl.smartbilling.Solar.Fragments

import androidx.fragment.app.x_2

class BillPrintFragment2 : x_2() {

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var exportPrevRdgKwh: String
    lateinit var exportPrstRdgKvah: String
    lateinit var fixedCharge: String
}
