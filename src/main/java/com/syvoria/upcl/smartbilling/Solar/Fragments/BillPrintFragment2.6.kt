package com.syvoria.upcl.smartbilling.Solar.Fragments

import androidx.fragment.app.Fragment
import com.syvoria.upcl.smartbilling.Welcome

/**
 * Every field is lateinit, so reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class BillPrintFragment2 : Fragment() {
    lateinit var welcomeActivity: Welcome
    lateinit var billingCycle :String
    lateinit var customerId :String
    lateinit var consumerName :String
    lateinit var billDate :String
    lateinit var dueDate :String
    lateinit var disconnectionDate :String
    lateinit var division :String
    /**
     * Amounts, rates and readings are held as text and need parsing before any arithmetic.
     */
    lateinit var currentLPS :String
    lateinit var currentDueAmount :String
    lateinit var loadSanctioned :String
    lateinit var energy_charge_rate :String
    lateinit var energyCharge :String
    lateinit var electricityDuty :String
    lateinit var excessDemand :String
    lateinit var exportPrevRdgKvah :String
    lateinit var exportPrstRdgKvah :String
    lateinit var exportCurrRdgKvah :String
    lateinit var connectionType :String

}
