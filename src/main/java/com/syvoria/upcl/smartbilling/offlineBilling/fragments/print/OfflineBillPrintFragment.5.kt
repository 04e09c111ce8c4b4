package com.syvoria.upcl.smartbilling.offlineBilling.fragments.print

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.billprint.BillPrintOfflineBinding

class OfflineBillPrintFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null outside that
     * span.
     */
    private var binding: BillPrintOfflineBinding? = null
    private var previousReadingDate: String? = null
    private var billingMonth: String?=null
    private var monthYear: String?=null
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var division: String
    private var accountNumber2: String?=null
    private var accountNumber = ""
    private var meterNumber = ""
    private var meterNumber3 = ""
    private var customerName: String?=null
    lateinit var currentLPS: String
    private var paymentDate:String?=null
    /**
     * Starts as "1.0", and no method in this class changes it.
     */
    private var mf="1.0"
    private var aCDDepositable: String? = null
    private var additionalEC: String? = null
    private var mcgCharge: String? = null
    lateinit var currentDueAmount: String
    private var provisionalAmount: String?=null
    lateinit var disconnectionDate: String
    lateinit var dueDate: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BillPrintOfflineBinding.inflate(inflater, container)
        // Kept in the field so onDestroyView can release it, while the local copy lets the return
        // stay non-null.
        this.binding = binding

        return binding.root
    }

    fun setReceiptNumber2(v: String) {
        previousReadingDate = v
    }

    fun setBillAmount(v: String) {
        paymentDate = v
    }

    // The value is accepted but not kept.
    fun setStatus(v: String) {}

    // The value is accepted but not kept.
    fun setRemarks(v: String) {}

    fun setConsumerName(v: String) {
        additionalEC = v
    }

    fun setAccountNumber(v: String) {
        accountNumber2 = v
    }

    fun setPreviousReading(v: String) {
        aCDDepositable = v
    }

    fun setAddress(v: String) {
        mcgCharge = v
    }

    fun setCustomerName(v: String) {
        customerName = v
    }

    fun setMeterNumber2(v: String) {
        meterNumber = v
    }

    fun setTariffCode(v: String){
        provisionalAmount=v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the destroyed view hierarchy from being held while the
        // fragment instance lives on.
        binding = null
    }

}
