/*
 * Handles a button press in the permission dialog shown by LoginActivity. The mode fixed at
 * construction decides whether the press opens this app's page in the system settings or asks
 * Android again for the eight runtime permissions listed here. Both branches act on the stored
 * activity, so each listener instance is tied to one activity.
 */
package com.syvoria.upcl.smartbilling.login;

import android.content.Intent;
import android.net.Uri;

/**
 * OnClickListener for the runtime permission dialog.
 * Mode 0 opens the app's settings page; any other mode requests the permissions again.
 */
public final class PermissionDialogListener implements android.content.DialogInterface.OnClickListener {

    public final int mode;
    public final LoginActivity activity;

    public PermissionDialogListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The dialog and which arguments are not read, so a given mode does the same thing on
     * whichever dialog button it is attached to.
     */
    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // Open the app's details page in the system settings
                int i0 = LoginActivity.DEFAULT_FLAG;
                // Throws NullPointerException here if the listener was built with a null activity.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The package: URI names this app's package, which tells the settings screen whose
                // details page to open.
                activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:com.syvoria.upcl.smartbilling")));
                break;
            }
            default: {
                // Request the permissions again
                int i1 = LoginActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The result comes back to the activity's onRequestPermissionsResult with
                // permissionRequestCode, so that callback must check for the same code.
                activity.requestPermissions(
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.CAMERA",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_PHONE_STATE",
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.BLUETOOTH_SCAN",
                                "android.permission.BLUETOOTH_CONNECT"},
                        activity.permissionRequestCode);
                break;
            }
        }
    }

}
