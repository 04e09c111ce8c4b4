package com.syvoria.upcl.smartbilling.Solar.Model

import com.google.gson.annotations.SerializedName

/**
 * Request body for one solar billing reading. Each property is annotated with a string equal to
 * its own name, so renaming a property does not change that string. Most fields are typed Any:
 * they accept a value of any type but never null. Only accountNumber, imieNumber, meterStatus and
 * userKey must be String, and monthOf and yearOf must be Int. As a data class, equals, hashCode,
 * copy and toString cover every field listed here.
 */
data class SolarBillingReqModel(

        @SerializedName("aboveDefinedFeet")
        val aboveDefinedFeet: Any,
        @SerializedName("accountNumber")
        val accountNumber: String,
        @SerializedName("currentCmd")
        val currentCmd: Any,
        @SerializedName("currentMd")
        val currentMd: Any,
        @SerializedName("employeeId")
        val employeeId: Any,
        @SerializedName("finalKvaReading")
        val finalKvaReading: Any,
        @SerializedName("finalKvahReading")
        val finalKvahReading: Any,
        @SerializedName("finalKwhReading")
        val finalKwhReading: Any,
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
        val yearOf: Int,
        @SerializedName("importpresentReadingkwh")
        val importpresentReadingkwh: Any,
        @SerializedName("importpresentReadingkvah")
        val importpresentReadingkvah: Any,
        @SerializedName("importpresentReadingCmd")
        val importpresentReadingCmd: Any,
        @SerializedName("exportpresentReadingkwh")
        val exportpresentReadingkwh: Any,
        @SerializedName("exportpresentReadingkvah")
        val exportpresentReadingkvah: Any,
        @SerializedName("exportpresentReadingCmd")
        val exportpresentReadingCmd: Any,
        @SerializedName("importMd")
        val importMd: Any,
        @SerializedName("exportMd")
        val exportMd: Any,
        @SerializedName("inverterKwh")
        val inverterKwh: Any,
)
