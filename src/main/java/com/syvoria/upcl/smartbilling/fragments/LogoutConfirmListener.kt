/*
 * Handles a dialog button press by showing a loading indicator, building the API service, ApiUrls
 * and ViewModelFactory chain, and getting a BillingViewModel scoped to the settings fragment. It
 * then starts logout and observes both the logout LiveData and the view model's message LiveData
 * until the fragment's view is destroyed.
 */
package com.syvoria.upcl.smartbilling.fragments

import android.content.DialogInterface
import com.billing.billingapp.Network.ViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.syvoria.upcl.smartbilling.Solar.Fragments.FragmentResponseObserver
import com.syvoria.upcl.smartbilling.fragments.Billing.ApiUrls
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel
import com.syvoria.upcl.smartbilling.utility.ProgressDialog
import app.network.ApiClientFactory

  class LogoutConfirmListener(val fragment: SettingsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ProgressDialog.displayLoading(fragment.requireContext(), false, "Logging out.....")

        val apiService = ApiClientFactory.createApiWithInterceptor()
        val apiUrls = ApiUrls(apiService)
        val viewModelFactory = ViewModelFactory(apiUrls)
        // If this fragment already holds a BillingViewModel, the provider returns that instance
        // and this factory is not used.
        val viewModel = ViewModelProvider(fragment, viewModelFactory).get(BillingViewModel::class.java)

        // Both observers use the same owner from fragment.viewLifecycleOwner.
        viewModel.logout().observe(fragment.viewLifecycleOwner, ResponseObserver(fragment,1))

        viewModel.messageLiveData.observe(fragment.viewLifecycleOwner, FragmentResponseObserver(fragment,viewModel,3))
    }
}
