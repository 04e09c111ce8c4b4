/*
 * Implements ViewModelProvider.Factory and builds one of three view models, chosen by which
 * constructor was used. Each constructor stores its argument as a plain Object and records a kind
 * code. create() switches on that code, casts the stored object back to its type and passes it to
 * the matching view model. If the requested class does not match, create() throws
 * IllegalArgumentException.
 */
package com.billing.billingapp.Network;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.syvoria.upcl.smartbilling.fragments.Billing.ApiUrls;
import com.syvoria.upcl.smartbilling.fragments.Billing.BillingViewModel;
import com.syvoria.upcl.smartbilling.login.LoginEndpoint;
import com.syvoria.upcl.smartbilling.login.LoginViewModelOLD;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final Object vmConfig;

    /**
     * Only the constructors set this: 0 for NetworkInfos, 1 for ApiUrls and 2 for LoginEndpoint.
     * The casts in create depend on this pairing.
     */
    public final int kind;

    /**
     * CONSTUCTOR FOR OFFLINEMODE
     */
    public ViewModelFactory(NetworkInfos vmConfig) {
        this.vmConfig = vmConfig;
        kind = 0;
    }

    public ViewModelFactory(ApiUrls vmConfig) {
        this.vmConfig = vmConfig;
        kind = 1;
    }

    /**
     * LOGIN CONSTRUCTOR
     */

    public ViewModelFactory(LoginEndpoint vmConfig) {
        this.vmConfig = vmConfig;
        kind = 2;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        switch (kind){
            case 0:
                // isAssignableFrom also accepts supertypes. For example, create(ViewModel.class)
                // with kind 0 still returns a BillingVMOffline.
                if (modelClass.isAssignableFrom(BillingVMOffline.class)) {
                    return (T) new BillingVMOffline((NetworkInfos) vmConfig);
                }
                // Asking for any other class with this kind fails here, even if that class could
                // be built with one of the other constructors.
                throw new IllegalArgumentException("ViewModel Not Found");

            case 1:
                if (modelClass.isAssignableFrom(BillingViewModel.class)) {
                    return (T) new BillingViewModel( (ApiUrls) vmConfig);
                }
                throw new IllegalArgumentException("ViewModel Not Found");

            // Handles kind 2, the only value not covered by the cases above.
            default:
                if (modelClass.isAssignableFrom(LoginViewModelOLD.class)) {
                    return (T) new LoginViewModelOLD( (LoginEndpoint) vmConfig);
                }
                throw new IllegalArgumentException("ViewModel Not Found");
        }
    }

}
