/*
 * Reports whether the active network carries Wi-Fi or cellular traffic, judged from
 * ConnectivityManager's capabilities for that network.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class IsOnlineKt {


    public static final boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();

            // Only the transport type is checked, not whether the network reaches the internet.
            // Ethernet or other transports give false, as do a missing service or capabilities
            // that come back null.
            NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(network);
            if (nc != null) {
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true;
                } else {
                    if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

}
