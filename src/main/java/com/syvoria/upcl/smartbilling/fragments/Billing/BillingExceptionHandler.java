/*
 * Coroutine exception handler shared by two view models. Which constructor is called sets
 * switch_condition, and handleException passes the exception's localized message to that owner's
 * message channel. Because it is registered under CoroutineExceptionHandler.Key, it can be added
 * to a coroutine context and receives uncaught failures from coroutines started there.
 */
package com.syvoria.upcl.smartbilling.fragments.Billing;

import androidx.lifecycle.ViewModel;

import com.syvoria.upcl.smartbilling.login.LoginViewModelOLD;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class BillingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int switch_condition;
    public final ViewModel owner;
    public BillingExceptionHandler(BillingViewModel viewModelOwner) {
        super(CoroutineExceptionHandler.Key);
        switch_condition = 0;
        owner = viewModelOwner;
    }

    public BillingExceptionHandler(LoginViewModelOLD viewModelOwner) {
        super(CoroutineExceptionHandler.Key);
        switch_condition = 1;
        owner = viewModelOwner;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        switch (switch_condition) {
            case 0:
                ((BillingViewModel) owner).showMessage(String.valueOf(exception.getLocalizedMessage()));
                break;
            default:
                ((LoginViewModelOLD) owner).messageLiveData.postValue(String.valueOf(exception.getLocalizedMessage()));
                break;
        }
    }
}
