package com.syvoria.upcl.smartbilling.login;

import androidx.lifecycle.b1_2;

/**
 * Declares no members, so subclasses get only what b1_2 provides.
 */
public abstract class BaseLoginViewModel extends b1_2 {
}
