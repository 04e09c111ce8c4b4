/*
 * Copies each location fix from LocationLiveData onto the fragment's latitude and longitude,
 * replacing the previous values.
 */
package com.syvoria.upcl.smartbilling.fragments.otherOptions

import com.syvoria.upcl.smartbilling.utility.LocationLiveData

internal class StartLocationUpdateCallback(
    private val fragment: UpdateMobileNumberFragment
) : (LocationLiveData.Companion.LocationModel) -> Unit {
    override fun invoke(model: LocationLiveData.Companion.LocationModel) {
        fragment.latitude = model.latitude
        fragment.longitude = model.longitude
    }
}
