/*
 * Receives each location update from LocationLiveData and stores its latitude and longitude on the
 * fragment; the upload functions later send whatever values these fields hold at call time as text
 * parts.
 */
package com.syvoria.upcl.smartbilling.fragments

import com.syvoria.upcl.smartbilling.utility.LocationLiveData

//Use to instantiate callback with location
class LocationUpdateCallback(private val fragment: MeterDetailFragment) : (LocationLiveData.Companion.LocationModel) -> Unit {
    override operator fun invoke(location: LocationLiveData.Companion.LocationModel) {
        val latitudeResult: String = location.latitude.toString()
        val longitudeResult: String = location.longitude.toString()
        fragment.longitude = location.longitude
        fragment.latitude = location.latitude
    }
}
