/*
 * Opens the print page for the billed consumer. It hides the progress bar, then swaps
 * OfflineBillPrintFragment into frag_container on the host activity and adds it to the back stack.
 * The first consumer's accountNo, dmdVoilationFlag and consumptionDeposit are passed as arguments.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.testing

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.print.OfflineBillPrintFragment

internal fun OfflineBillingFragmentTesting.showBillPrintPage() {
    progressBar.visibility = View.GONE

    // The test is true when the fragment has no arguments bundle, because the null then becomes
    // the string "null". A missing key yields "" and takes the else branch, which sends the same
    // three values.
    if (arguments?.getString("accountNo", "").toString().equals("null")) {
        // context is cast to AppCompatActivity, so a host of any other type throws
        // ClassCastException. consumerDataList must hold at least one record.
        val fragment = context as AppCompatActivity
        val bundle = Bundle()
        bundle.putString("accountNo", consumerDataList[0].accountNo)
        bundle.putString("dmdVoilationFlag", consumerDataList[0].dmdVoilationFlag)
        bundle.putString("consumptionDeposit", consumerDataList[0].consumptionDeposit)
        val printFrag = OfflineBillPrintFragment()
        printFrag.arguments = bundle
        fragment.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.frag_container, printFrag)
            ?.addToBackStack(null)
            ?.commit()
    } else {
        val fragment = context as AppCompatActivity
        val bundle = Bundle()
        bundle.putString("accountNo", consumerDataList[0].accountNo)
        bundle.putString("dmdVoilationFlag", consumerDataList[0].dmdVoilationFlag)
        bundle.putString("consumptionDeposit", consumerDataList[0].consumptionDeposit)
        val printFrag = OfflineBillPrintFragment()
        printFrag.arguments = bundle
        fragment.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.frag_container, printFrag)
            ?.addToBackStack(null)
            ?.commit()

    }
}
