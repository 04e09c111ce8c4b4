/*
 * Reports whether the active network is available; a missing connectivity service, no active
 * network or a NullPointerException during the check all give false.
 */
package com.example.billinglogics.common;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkConnection {

    public static boolean isNetworkConnectionAvailable(Context context){
        boolean result = false;
        try {
            //-- Returns connectivity manager
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if(connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null){
                // The active network is looked up a second time here rather than reused from the
                // null check.
                result = connectivityManager.getActiveNetworkInfo().isAvailable();
            }
        }catch (NullPointerException e){
            //--- Catched because of condition in if(connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null)
        }
        return result;
    }
}
