/*
 * Checks and requests location permissions, and keeps a passing check result in a static flag
 * shared by all callers.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class MyPermission {

    public static final MyPermission INSTANCE = new MyPermission();
    private MyPermission() {
    }

    /**
     * The flag is static, so the INSTANCE getter and setter and the static check all read and
     * write the same value.
     */
    public static boolean granted = false;
    public final boolean getGranted() {
        return granted;
    }

    public final void setGranted(boolean granted) {
        MyPermission.granted = granted;
    }

    public static boolean permissionCheck(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The check only raises the flag. Lowering it takes setGranted(false), so once one
            // check passes this keeps returning true.
            granted = true;
        }
        return granted;
    }


    public static void permissionRequest(Context context) {
        // The context must be an Activity for this cast. Results come back to that activity's
        // permission callback with request code 44.
        ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG}, 44);
    }
}
