package com.syvoria.upcl.smartbilling;

/**
 * The build constants the Android build would generate.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.syvoria.upcl.smartbilling";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 60;
    public static final String VERSION_NAME = "1.0.60";
}
