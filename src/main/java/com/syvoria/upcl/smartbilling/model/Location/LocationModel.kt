/*
 * Holds a coordinate pair as two doubles, longitude declared first.
 */
package com.syvoria.upcl.smartbilling.model.Location

data class LocationModel(
    val longitude:Double,
    val latitude:Double
)
