/*
 * Takes a location model and copies its two coordinates onto the fragment's fields, which
 * sendObservation later turns into its coordinate parts of the upload.
 */
package com.syvoria.upcl.smartbilling.fragments

import com.syvoria.upcl.smartbilling.utility.LocationLiveData

internal class LocationUpdateHandler(private val fragment: AbnormalActivitiesFragment) :
    (LocationLiveData.Companion.LocationModel) -> Unit {
    override operator fun invoke(locations: LocationLiveData.Companion.LocationModel) {
        val lat: String = locations.latitude.toString()
        val lon: String = locations.longitude.toString()

        fragment.longitude = locations.latitude
        fragment.latitude = locations.longitude

    }
}
