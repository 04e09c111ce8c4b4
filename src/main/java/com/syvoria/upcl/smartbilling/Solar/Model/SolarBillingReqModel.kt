/*
 * Holds the readings, unit counts, meter condition flags and account and user identifiers for one
 * solar billing entry as one immutable value whose properties Gson maps to JSON keys. Each
 * property names its own key through SerializedName, imported under the alias b, so renaming a
 * Kotlin property leaves its JSON name unchanged. The import and export present readings sit
 * beside the initial and final kWh, kVAh and kVA readings.
 */
package com.syvoria.upcl.smartbilling.Solar.Model

import com.google.gson.annotations.SerializedName as b

/**
 * Most properties are typed Any, so Gson writes each by the runtime type of the value passed in,
 * whether number, string or boolean. Only accountNumber, imieNumber, meterStatus and userKey are
 * fixed to String, and monthOf and yearOf to Int. Every property is non-null with no default, so
 * each constructor argument must be supplied.
 */
data class SolarBillingReqModel(

        @b("aboveDefinedFeet")
        val aboveDefinedFeet: Any,
        @b("accountNumber")
        val accountNumber: String,
        @b("currentCmd")
        val currentCmd: Any,
        @b("currentMd")
        val currentMd: Any,
        @b("employeeId")
        val employeeId: Any,
        @b("finalKvaReading")
        val finalKvaReading: Any,
        @b("finalKvahReading")
        val finalKvahReading: Any,
        @b("finalKwhReading")
        val finalKwhReading: Any,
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
        val yearOf: Int,
        @b("importpresentReadingkwh")
        val importpresentReadingkwh: Any,
        @b("importpresentReadingkvah")
        val importpresentReadingkvah: Any,
        @b("importpresentReadingCmd")
        val importpresentReadingCmd: Any,
        @b("exportpresentReadingkwh")
        val exportpresentReadingkwh: Any,
        @b("exportpresentReadingkvah")
        val exportpresentReadingkvah: Any,
        @b("exportpresentReadingCmd")
        val exportpresentReadingCmd: Any,
        @b("importMd")
        val importMd: Any,
        @b("exportMd")
        val exportMd: Any,
        @b("inverterKwh")
        val inverterKwh: Any,
)
