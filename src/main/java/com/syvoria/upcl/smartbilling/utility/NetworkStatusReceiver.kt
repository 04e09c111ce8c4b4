/*
 * Turns each broadcast it receives into an app broadcast that carries a single connected-or-not
 * flag, read from the state of the active network.
 */
package com.syvoria.upcl.smartbilling.utility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class NetworkStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = connectivityManager?.activeNetworkInfo
        // A missing context, connectivity service or active network all count as disconnected, so
        // the flag is false.
        val isConnected = networkInfo?.isConnectedOrConnecting ?: false

        val statusIntent = Intent(ACTION_NETWORK_STATUS)
        statusIntent.putExtra(EXTRA_IS_CONNECTED, isConnected)
        // With a null context no broadcast is sent.
        context?.sendBroadcast(statusIntent)
    }

    companion object {
        const val ACTION_NETWORK_STATUS = " com.syvoria.upcl.smartbilling.ACTION_NETWORK_STATUS"
        const val EXTRA_IS_CONNECTED = " com.syvoria.upcl.smartbilling.EXTRA_IS_CONNECTED"
    }
}
