/*
 * Holds one consumer record decoded from a JSON response by Gson: account and identity details,
 * bill and payment status, load and supply settings, previous import and export meter readings,
 * and meter-change readings. The class has no logic of its own. Gson fills each property by
 * reflection, matching it to the key named in its @SerializedName annotation, so a property can be
 * renamed safely only while its annotation string stays the same. Readings and amounts arrive as
 * strings and are not parsed here, so any arithmetic on them needs an explicit conversion by the
 * caller.
 */
package com.syvoria.upcl.smartbilling.Solar.Model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets properties by reflection and bypasses Kotlin's null checks, so a key that is absent or
 * sent as null leaves its property null at runtime despite the non-null type, and reading it
 * throws only when it is dereferenced. Properties typed Any take whatever Gson builds for the JSON
 * token: strings stay String, booleans become Boolean, objects become a map and arrays a list.
 * Every JSON number becomes a Double, so previousReadingkwh sent as 120 reads back as 120.0, and
 * its toString gives "120.0", not "120". Being a data class, equals and copy cover every property.
 */
data class SolarConDetailModel(
    @SerializedName("accounno")
    val accounno: String,
    @SerializedName("accountNumber")
    val accountNumber: Any,
    @SerializedName("address")
    val address: String,
    @SerializedName("billNumber")
    val billNumber: String,
    @SerializedName("billProcessFlag")
    val billProcessFlag: String,
    @SerializedName("billingStatus")
    val billingStatus: String,
    @SerializedName("blIssueDate")
    val blIssueDate: String,
    @SerializedName("bookId")
    val bookId: String,
    @SerializedName("cappingUnits")
    val cappingUnits: String,
    @SerializedName("categoryCode")
    val categoryCode: String,
    @SerializedName("categoryId")
    val categoryId: String,
    @SerializedName("categoryName")
    val categoryName: String,
    @SerializedName("compensation")
    val compensation: String,
    @SerializedName("consumerBillGroup")
    val consumerBillGroup: String,
    @SerializedName("consumerName")
    val consumerName: String,
    @SerializedName("consumerType")
    val consumerType: String,
    @SerializedName("currentDueAmount")
    val currentDueAmount: String,
    @SerializedName("division")
    val division: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("exportPrevCmdKw")
    val exportPrevCmdKw: String,
    @SerializedName("exportPrevRdgKva")
    val exportPrevRdgKva: String,
    @SerializedName("exportPrevRdgKvah")
    val exportPrevRdgKvah: String,
    @SerializedName("exportPrevRdgKwh")
    val exportPrevRdgKwh: String,
    @SerializedName("idfKvaConsumption")
    val idfKvaConsumption: Any,
    @SerializedName("idfKvahConsumption")
    val idfKvahConsumption: Any,
    @SerializedName("idfKwhConsumption")
    val idfKwhConsumption: Any,
    @SerializedName("importPrevCmdKva")
    val importPrevCmdKva: String,
    @SerializedName("importPrevCmdKw")
    val importPrevCmdKw: String,
    @SerializedName("importPreviousRdgkvah")
    val importPreviousRdgkvah: String,
    @SerializedName("importPreviousRdgkwh")
    val importPreviousRdgkwh: String,
    @SerializedName("keyValue")
    val keyValue: Any,
    @SerializedName("lastPaidAmount")
    val lastPaidAmount: String,
    @SerializedName("lastPaymentDate")
    val lastPaymentDate: String,
    @SerializedName("load")
    val load: String,
    @SerializedName("loadType")
    val loadType: String,
    @SerializedName("loadUnit")
    val loadUnit: String,
    @SerializedName("lpfSurcharge")
    val lpfSurcharge: String,
    @SerializedName("mcNewKvahReading")
    val mcNewKvahReading: String,
    @SerializedName("mcNewKwhReading")
    val mcNewKwhReading: String,
    @SerializedName("mcOldKvahReading")
    val mcOldKvahReading: String,
    @SerializedName("mcOldKwhReading")
    val mcOldKwhReading: String,
    @SerializedName("mcOldMf")
    val mcOldMf: String,
    @SerializedName("mcTotalchangedUnits")
    val mcTotalchangedUnits: String,
    @SerializedName("mcgCharge")
    val mcgCharge: String,
    @SerializedName("meterChangeDate")
    val meterChangeDate: String,
    @SerializedName("meterChangeFlag")
    val meterChangeFlag: String,
    @SerializedName("meterNo")
    val meterNo: String,
    @SerializedName("mf")
    val mf: String,
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("naKvaConsumption")
    val naKvaConsumption: Any,
    @SerializedName("naKvahConsumption")
    val naKvahConsumption: Any,
    @SerializedName("naKwhConsumption")
    val naKwhConsumption: Any,
    @SerializedName("name")
    val name: Any,
    @SerializedName("noOfDifferenceDays")
    val noOfDifferenceDays: String,
    @SerializedName("officeCode")
    val officeCode: String,
    @SerializedName("officeId")
    val officeId: String,
    @SerializedName("pf")
    val pf: String,
    @SerializedName("phase")
    val phase: String,
    @SerializedName("pmdkva")
    val pmdkva: Any,
    @SerializedName("pmdkw")
    val pmdkw: Any,
    @SerializedName("previousCmdKw")
    val previousCmdKw: Any,
    @SerializedName("previousMeterReadingDate")
    val previousMeterReadingDate: String,
    @SerializedName("previousMeterStatus")
    val previousMeterStatus: String,
    @SerializedName("previousReadingkvah")
    val previousReadingkvah: Any,
    @SerializedName("previousReadingkwh")
    val previousReadingkwh: Any,
    @SerializedName("rdfKvaConsumption")
    val rdfKvaConsumption: Any,
    @SerializedName("rdfKvahConsumption")
    val rdfKvahConsumption: Any,
    @SerializedName("rdfKwhConsumption")
    val rdfKwhConsumption: Any,
    @SerializedName("rdgAvailable")
    val rdgAvailable: String,
    @SerializedName("roleid")
    val roleid: Any,
    @SerializedName("saubhagyaAmount")
    val saubhagyaAmount: String,
    @SerializedName("serviceNumber")
    val serviceNumber: String,
    @SerializedName("solarWaterRebate")
    val solarWaterRebate: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusmsg")
    val statusmsg: String,
    @SerializedName("subDivision")
    val subDivision: String,
    @SerializedName("supplyReleaseDate")
    val supplyReleaseDate: String,
    @SerializedName("supplyType")
    val supplyType: String,
    @SerializedName("supplyVoltage")
    val supplyVoltage: String,
    @SerializedName("voltageUnit")
    val voltageUnit: String
)
