/*
 * Returns a device identifier: the telephony IMEI when the phone-state permission is held, or the
 * Android ID if reading the IMEI throws. Without the permission it asks for it instead.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Objects;

import androidx.core.app.ActivityCompat;

public final class IMEI {

    public static final IMEI INSTANCE = new IMEI();

    private IMEI() {
    }


    public static String getImei(Context context) {
        String deviceIMEI = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if (telephonyManager != null) {
                try {
                    deviceIMEI = telephonyManager.getImei();
                } catch (Exception e) {
                    e.printStackTrace();
                    deviceIMEI = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }

        } else {

            // The context must be an Activity or this cast throws ClassCastException. The answer
            // arrives later in that activity's callback with request code 1010.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_PHONE_STATE}, 1010);
        }

        // When nothing was read, as while the request is pending or with no TelephonyManager, this
        // throws NullPointerException rather than returning null.
        Objects.requireNonNull(deviceIMEI);
        return deviceIMEI;
    }



}
