/*
 * Hides the loading bar and releases the camera. It then replaces the frag_container content with
 * OfflineBillPrintFragment. The arguments passed to that fragment come from the first downloaded
 * entity.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.syvoria.upcl.smartbilling.R
import com.syvoria.upcl.smartbilling.offlineBilling.fragments.print.OfflineBillPrintFragment

/**
 * Displays the print bill fragment after hiding the loading bar
 * and unbinding camera if needed.
 */
suspend fun OfflineBillingFragmentNew.showPrintFragment() {
    binding!!.loadingBar.visibility = View.GONE

    try {
        // Unbinds every camera use case and clears both fields so no capture stays active. Any
        // exception is swallowed.
        cameraProvider?.unbindAll()
        cameraProvider = null
        imageCapture = null
    } catch (e: Exception) {
        e.toString()
    }

    // Bundle.getString with a default returns "" for a missing key, so accountno is null only when
    // arguments is null.
    val accountno = arguments?.getString("accountNo", "") ?: null
    if ((accountno.toString() == null.toString())) {

        // Requires the host to be an AppCompatActivity, or the cast throws.
        val activity = context as AppCompatActivity
        val bundle = Bundle().apply {
            // Both branches read downloadedEntities[0], so the list must not be empty.
            putString("accountNo", downloadedEntities[0].accountNo)
            putString("dmdVoilationFlag", downloadedEntities[0].dmdVoilationFlag)
            putString("consumptionDeposit", downloadedEntities[0].consumptionDeposit)
        }

        val fragment =OfflineBillPrintFragment().apply {
            arguments = bundle
        }

        activity.supportFragmentManager?.beginTransaction()?.apply {
            replace(R.id.frag_container, fragment)
        }?.commit()

    } else {
        val activity = context as AppCompatActivity
        val bundle = Bundle().apply {
            putString("accountNo", downloadedEntities[0].accountNo)
            putString("dmdVoilationFlag", downloadedEntities[0].dmdVoilationFlag)
            putString("consumptionDeposit", downloadedEntities[0].consumptionDeposit)
        }

        val fragment = OfflineBillPrintFragment().apply {
            arguments = bundle
        }

       // This branch's transaction is the same as the other, without safe calls.
       activity.supportFragmentManager.beginTransaction().apply {
            replace(R.id.frag_container, fragment)
        }.commit()
    }
}
