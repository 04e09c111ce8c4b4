package com.syvoria.upcl.smartbilling.model.BillingResp

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null, so Kotlin callers must supply all of them. Properties typed Any
 * accept any object with no compile-time type check. As a data class, equality, hashCode, toString
 * and copy cover every field, so two instances differing only in, say, monthOf are unequal.
 */
data class BillingReqModel(
    @SerializedName("aboveDefinedFeet")
    val aboveDefinedFeet: Any,
    @SerializedName("accountNumber")
    val accountNumber: String,
    @SerializedName("currentCmd")
    val currentCmd: Double,
    @SerializedName("currentMd")
    val currentMd: Double,
    @SerializedName("employeeId")
    val employeeId: Any,
    @SerializedName("finalKvaReading")
    val finalKvaReading: Any,
    @SerializedName("finalKvahReading")
    val finalKvahReading: Int,
    @SerializedName("finalKwhReading")
    val finalKwhReading: Int,
    @SerializedName("imieNumber")
    val imieNumber: String,
    @SerializedName("initialKvaReading")
    val initialKvaReading: Any,
    @SerializedName("initialKvahReading")
    val initialKvahReading: Any,
    @SerializedName("initialKwhReading")
    val initialKwhReading: Any,
    @SerializedName("kvahUnits")
    val kvahUnits: Any,
    @SerializedName("kvahUnitsWithMf")
    val kvahUnitsWithMf: Any,
    @SerializedName("kwhUnits")
    val kwhUnits: Any,
    @SerializedName("kwhUnitsWithMf")
    val kwhUnitsWithMf: Any,
    @SerializedName("meterByPassed")
    val meterByPassed: Any,
    @SerializedName("meterDirty")
    val meterDirty: Any,
    @SerializedName("meterLocation")
    val meterLocation: Any,
    @SerializedName("meterMake")
    val meterMake: Any,
    @SerializedName("meterPhase")
    val meterPhase: Any,
    @SerializedName("meterStatus")
    val meterStatus: String,
    @SerializedName("meterType")
    val meterType: Any,
    @SerializedName("mfKvah")
    val mfKvah: Any,
    @SerializedName("mfKwh")
    val mfKwh: Any,
    @SerializedName("monthOf")
    val monthOf: Int,
    @SerializedName("sealBroken")
    val sealBroken: Any,
    @SerializedName("serviceCableCut")
    val serviceCableCut: Any,
    @SerializedName("subdivisionid")
    val subdivisionid: Any,
    @SerializedName("unitsAdd")
    val unitsAdd: Any,
    @SerializedName("unitsMinus")
    val unitsMinus: Any,
    @SerializedName("userKey")
    val userKey: String,
    @SerializedName("userid")
    val userid: Any,
    @SerializedName("yearOf")
    val yearOf: Int
)
