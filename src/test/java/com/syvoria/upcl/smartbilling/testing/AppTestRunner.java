package com.syvoria.upcl.smartbilling.testing;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric's runner with the in-memory AndroidKeyStore installed before the app's
 * CoreApplication opens its encrypted preferences.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        FakeAndroidKeyStore.install();
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
