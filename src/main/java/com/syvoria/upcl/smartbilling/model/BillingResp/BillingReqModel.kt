/*
 * Holds one billing request sent as JSON: meter readings and units for kWh, kVAh and kVA,
 * multiplier factors, maximum-demand figures, meter condition flags, account, device and user
 * identifiers, and the billing month and year. Each property is tied to its JSON key through the
 * SerializedName annotation, imported under the alias b. Renaming a Kotlin property therefore
 * leaves the wire format unchanged.
 */
package com.syvoria.upcl.smartbilling.model.BillingResp

import com.google.gson.annotations.SerializedName as b

/**
 * Gson writes properties typed Any according to the runtime value they hold. When Gson reads such
 * a property back, a JSON number becomes a Double and a JSON object becomes a map. Typed
 * properties such as monthOf, yearOf and the final readings are bound to their declared Int,
 * Double or String types instead.
 */
data class BillingReqModel(
    @b("aboveDefinedFeet")
    val aboveDefinedFeet: Any,
    @b("accountNumber")
    val accountNumber: String,
    @b("currentCmd")
    val currentCmd: Double,
    @b("currentMd")
    val currentMd: Double,
    @b("employeeId")
    val employeeId: Any,
    @b("finalKvaReading")
    val finalKvaReading: Any,
    @b("finalKvahReading")
    val finalKvahReading: Int,
    @b("finalKwhReading")
    val finalKwhReading: Int,
    @b("imieNumber")
    val imieNumber: String,
    @b("initialKvaReading")
    val initialKvaReading: Any,
    @b("initialKvahReading")
    val initialKvahReading: Any,
    @b("initialKwhReading")
    val initialKwhReading: Any,
    @b("kvahUnits")
    val kvahUnits: Any,
    @b("kvahUnitsWithMf")
    val kvahUnitsWithMf: Any,
    @b("kwhUnits")
    val kwhUnits: Any,
    @b("kwhUnitsWithMf")
    val kwhUnitsWithMf: Any,
    @b("meterByPassed")
    val meterByPassed: Any,
    @b("meterDirty")
    val meterDirty: Any,
    @b("meterLocation")
    val meterLocation: Any,
    @b("meterMake")
    val meterMake: Any,
    @b("meterPhase")
    val meterPhase: Any,
    @b("meterStatus")
    val meterStatus: String,
    @b("meterType")
    val meterType: Any,
    @b("mfKvah")
    val mfKvah: Any,
    @b("mfKwh")
    val mfKwh: Any,
    @b("monthOf")
    val monthOf: Int,
    @b("sealBroken")
    val sealBroken: Any,
    @b("serviceCableCut")
    val serviceCableCut: Any,
    @b("subdivisionid")
    val subdivisionid: Any,
    @b("unitsAdd")
    val unitsAdd: Any,
    @b("unitsMinus")
    val unitsMinus: Any,
    @b("userKey")
    val userKey: String,
    @b("userid")
    val userid: Any,
    @b("yearOf")
    val yearOf: Int
)
