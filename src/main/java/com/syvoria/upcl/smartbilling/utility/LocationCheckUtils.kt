/*
 * Checks whether the device can supply a location and, if it cannot, sends the user to the system
 * location settings screen.
 */
package com.syvoria.upcl.smartbilling.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.widget.Toast

object LocationCheckUtils {
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Returns true when either GPS or network location is enabled, so a device with only
        // network location still passes.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER)
    }
    fun redirectToLocationSettings(activity: Activity){
        Toast.makeText(activity, "Please enable location services", Toast.LENGTH_LONG).show()
        // Opens settings without waiting for a result, so the caller must check again when the
        // user returns.
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
