/*
 * Provides one shared Settings instance, built with the argument 2 once when the class loads.
 */
package app.auth;

import com.google.android.gms.common.api.Scope;

import app.settings.Settings;

public abstract class AuthScopes {
    public static final Settings defaultSettings = new Settings(2);

    static {
        new Settings(3);
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
