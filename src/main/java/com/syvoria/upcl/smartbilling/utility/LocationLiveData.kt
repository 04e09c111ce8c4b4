/*
 * Exposes the device position as LiveData holding a longitude and latitude pair. When it becomes
 * active and both fine and coarse permissions are granted, it checks the location settings. If
 * they are satisfied, it publishes the cached last location. If the check fails, no location is
 * cached or the lookup fails, it falls back to high-accuracy periodic updates. Updates arrive on
 * the main looper and are removed when the LiveData becomes inactive.
 */
package com.syvoria.upcl.smartbilling.utility

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.TaskExecutors
import com.syvoria.upcl.smartbilling.utility.LocationLiveData.Companion.LocationModel

class LocationLiveData(private val context: Context) : LiveData<LocationModel>() {
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the newest location in each batch is published, and an empty batch publishes
            // nothing.
            locationResult.locations.lastOrNull()?.let { location ->
                setLocationData(location)
            }
        }
    }

    private fun checkLocationSettingsAndFetch() {
        // This request only describes the needs for the settings check; the updates themselves use
        // the identical request built in startLocationUpdates.
        val locationRequest =
            LocationRequest.create().apply {
                setInterval(10000)
                setFastestInterval(5000)
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
        val settingsClient = LocationServices.getSettingsClient(context)
        val task = settingsClient.checkLocationSettings(builder.build())

        // settings satisfied: try the cached location, otherwise request live updates
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
            getLastLocation()
        }.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
            // A failed settings check is not resolved here; it only leads to requesting updates
            // anyway.
            startLocationUpdates()
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        // lastLocation can complete with null when no recent fix is cached, and then live updates
        // are started instead.
        fusedLocationClient.lastLocation.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { location ->
            location?.let {
                it.latitude
                it.longitude
                setLocationData(it)
            } ?: startLocationUpdates()
        }.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
            startLocationUpdates()
        }
    }

    private fun hasLocationPermissions(): Boolean {
        var ret = false
        // Both permissions must be granted; with coarse alone this returns false and no location
        // is fetched.
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            ret = true
        }
        return ret
    }

    private fun setLocationData(location: Location) {
        // Assigning value directly requires the main thread, which holds because every caller runs
        // on the main-thread executor or the main looper.
        value = LocationModel(location.longitude, location.latitude)
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        val locationRequest =
            LocationRequest.create().apply {
                setInterval(10000)
                setFastestInterval(5000)
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
        // The delivery looper is the main looper so that setLocationData can assign value
        // directly.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    @SuppressLint("MissingPermission")
    public override fun onActive() {
        // Without permissions nothing is requested, and value stays as it was (null before the
        // first fix).
        if(hasLocationPermissions()) {
            checkLocationSettingsAndFetch()
        } else {
            //We Can show a toast or open location settings and handle permission screen here
            return
        }
    }

    public override fun onInactive() {
        // Removes the callback even if updates were never started; the last published location
        // stays as value.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    companion object {
        /**
         * Longitude comes before latitude here, so callers must pass and read the fields in this
         * order.
         */
        data class LocationModel(val longitude: Double, val latitude: Double)
    }
}
