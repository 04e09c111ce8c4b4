package com.syvoria.upcl.smartbilling.login;

import androidx.lifecycle.ViewModel;

/**
 * Declares no members, so subclasses get only what ViewModel provides.
 */
public abstract class BaseLoginViewModel extends ViewModel {
}
