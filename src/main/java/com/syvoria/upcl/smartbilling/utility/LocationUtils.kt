/*
 * Gets the device's latitude and longitude from the fused location provider and reports them
 * through a LocationCallback. getLocation is the entry point: it checks permission, creates the
 * shared client if needed, and tries the cached last location first. When nothing is cached it
 * falls back to requestNewLocation for a fresh fix. Both paths store the coordinates in the public
 * latitude and longitude fields before calling back, so those fields hold the most recently
 * reported fix. Listeners and updates run on the main thread.
 */
package com.syvoria.upcl.smartbilling.utility

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors

object LocationUtils {

    /**
     * Created on first use by either getLocation or requestNewLocation, then reused by both.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Null until the first fix is reported, then holds the latest one for every caller of the
     * object.
     */
    var latitude: Double? = null
    var longitude: Double? = null

    private fun hasLocationPermission(context: Context): Boolean {
        val finePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarsePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Either permission is enough, so a coarse-only grant still passes.
        return finePermission == PackageManager.PERMISSION_GRANTED || coarsePermission == PackageManager.PERMISSION_GRANTED
    }


    @SuppressLint("MissingPermission")
    internal fun requestNewLocation(context: Context, callback: LocationCallback) {
        // requestNewLocation is internal and can be called without getLocation, so it also creates
        // the client if needed.
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        }
        // Build location request
        val request = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            LocationRequest.Builder(2000).apply {
                setWaitForAccurateLocation(false) // do not wait for an accurate location
                setMinUpdateIntervalMillis(2000) // minimum update interval in ms
            }.build()
        } else {
            // Fallback for older APIs
            com.google.android.gms.location.LocationRequest.create().apply {
                priority = 100 // high accuracy priority
                interval = 5000 // update interval in ms
                fastestInterval = 2000 // fastest update interval in ms
            }
        }
        val locationCallback = object : com.google.android.gms.location.LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Each location in a batch overwrites the shared fields and triggers its own
                // callback, so a batch of two reports twice and leaves the second in latitude and
                // longitude.
                for (location in locationResult.locations) {
                    latitude = location.latitude
                    longitude = location.longitude

                    callback.onLocationReceived(latitude!!, longitude!!)
                }
                // Removing updates after the first batch makes this a one-shot request; without it
                // the callback would keep firing at the request interval.
                fusedLocationClient?.removeLocationUpdates(this)
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                // This only reports the error and leaves updates registered, so a later result can
                // still reach onLocationReceived.
                if (!locationAvailability.isLocationAvailable) {
                    callback.onLocationError("Location not available")
                }
            }
        }

        // Passing the main looper makes both callback methods run on the main thread.
        fusedLocationClient?.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    fun getLocation(context: Context, callback: LocationCallback) {
        if (!hasLocationPermission(context)) {
            callback.onLocationError("Location permission not granted.")
            return
        }

        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        }

        try {
            fusedLocationClient?.let { client ->
                // Read the last known location of the fused provider
                val lastLocationTask = client.lastLocation
                // A null location means the provider has no cached fix, and that case triggers a
                // fresh request instead of an error.
                lastLocationTask?.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { location: Location? ->
                    if (location != null) {
                        latitude = location.latitude
                        longitude = location.longitude

                        callback.onLocationReceived(latitude!!, longitude!!)

                    } else {
                        // If no cached location, request an updated one
                        requestNewLocation(context, callback)
                    }
                }
                lastLocationTask?.addOnFailureListener(TaskExecutors.MAIN_THREAD) { e ->
                    callback.onLocationError("Failed to get last known location: ${e.message}")
                }
            }
        } catch (e: SecurityException) {
            // A SecurityException from the client becomes an ordinary error callback rather than a
            // crash.
            callback.onLocationError("SecurityException: ${e.message}")
        }
    }

    // Callback interface to handle location updates
    interface LocationCallback {
        fun onLocationReceived(latitude: Double, longitude: Double)
        fun onLocationError(error: String)
    }
}
