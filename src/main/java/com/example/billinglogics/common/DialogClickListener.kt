/*
 * Dispatches a dialog button click to a handler chosen by an integer kind, casting the stored
 * target to the type that handler expects. Kinds 0 to 5 map to specific screens or helpers, any
 * other kind treats the target as a Context, and a target of the wrong type fails with
 * ClassCastException at click time.
 */
package com.example.billinglogics.common

import android.content.Context
import android.content.DialogInterface
import com.syvoria.upcl.smartbilling.Welcome
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel as BillingVM
import com.syvoria.upcl.smartbilling.fragments.otherOptions.NetworkInformationFragment
import com.syvoria.upcl.smartbilling.fragments.otherOptions.UpdateMobileNumberFragment
import com.syvoria.upcl.smartbilling.utility.AppPreferences
import com.syvoria.upcl.smartbilling.utility.BluetoothPrinterHelper
import com.syvoria.upcl.smartbilling.utility.MyDialog
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import com.syvoria.upcl.smartbilling.fragments.Billing.ApiUrls as BillingRepoOffline
import com.billing.billingapp.Network.ViewModelFactory
import app.network.ApiClientFactory
import logout.LogoutFragment
import androidx.lifecycle.ViewModelProvider

class DialogClickListener(private val kind: Int, private val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> UtilityUserInterface.cancelRemark(target as UtilityUserInterface.MyObservable, dialog, which)
            1 -> Welcome.onExitDialogConfirm(target as Welcome, dialog, which)
            // Logout shows a loading dialog, obtains a fragment-scoped BillingVM through
            // ViewModelFactory with a repository built from ApiClientFactory, then observes the
            // logout result and messageLiveData with the view lifecycle owner so both observers
            // end when the view is destroyed.
            2 -> {
                val fragment = target as LogoutFragment
                ProgressDialog.displayLoading(fragment.requireContext(), false, "Logging out.....")
                AppPreferences.getPreferences().getString("token", null)
                val repository = BillingRepoOffline(ApiClientFactory.createApiWithInterceptor())
                val viewModel = ViewModelProvider(fragment, ViewModelFactory(repository)).get(
                    BillingVM::class.java)
                viewModel.logout().observe(fragment.viewLifecycleOwner, androidx.lifecycle.Observer { result -> LogoutFragment.onLogoutResult(fragment, result) })
                viewModel.messageLiveData.observe(fragment.viewLifecycleOwner, androidx.lifecycle.Observer { message -> LogoutFragment.onLogoutMessage(fragment, viewModel, message) })
            }
            3 -> {
                val fragment = target as NetworkInformationFragment
                // Confirming this dialog leaves the network information screen by replaying a back
                // press.
                fragment.requireActivity().onBackPressed()
            }
            4 -> UpdateMobileNumberFragment.mobileNumberUpdate(target as UpdateMobileNumberFragment, dialog)
            5 -> BluetoothPrinterHelper.onDialogCancelClicked(target as BluetoothPrinterHelper, dialog, which)
            else -> MyDialog.openUpdatePage(target as Context, dialog, which)
        }
    }


}
