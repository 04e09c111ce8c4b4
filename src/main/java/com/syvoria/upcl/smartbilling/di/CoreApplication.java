/*
 * Application subclass whose onCreate sets up the secure and plain preference singletons with the
 * application context once, when the process starts.
 */
package com.syvoria.upcl.smartbilling.di;

import android.app.Application;

import com.syvoria.upcl.smartbilling.utility.AppPreferences;
import com.syvoria.upcl.smartbilling.utility.SecurePreferences;

public final class CoreApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Initialize secure preferences
        SecurePreferences.INSTANCE.init(this);
        // Initialize app preferences
        AppPreferences.INSTANCE.init(this);
    }
}
