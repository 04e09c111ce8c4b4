/*
 * Holds one consumer's billing record as Gson builds it from JSON. Each property is bound to its
 * JSON key through @SerializedName, so renaming a Kotlin property leaves the mapping intact, but
 * editing an annotation string changes which key is read. The record covers identity, location,
 * tariff category, load, supply, previous readings, meter-change readings and consumption figures.
 * Nearly all of these are strings, so callers parse any numbers or dates themselves.
 */
package com.syvoria.upcl.smartbilling.model.consumerDetail

import com.google.gson.annotations.SerializedName

/**
 * Gson can create this class without calling its constructor, because the class has no no-argument
 * constructor. In that case Kotlin's null checks never run, and a key missing from the JSON leaves
 * its field null even though the type is non-null. The eight properties typed Any receive whatever
 * shape the JSON holds: a String, a Double for any number, a map for an object, or null. Callers
 * therefore check the runtime type before using them. For example, a numeric roleid of 3 arrives
 * as 3.0.
 */
data class ConsumerDetailModel(
    @SerializedName("longitude")
    val longitude: String,
    @SerializedName("latitude")
    val latitude: String,
    @SerializedName("accounno")
    val accounno: String,
    @SerializedName("accountNumber")
    val accountNumber: Any,
    @SerializedName("address")
    val address: String,
    @SerializedName("billProcessFlag")
    val billProcessFlag: String,
    @SerializedName("billingStatus")
    val billingStatus: String,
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
    @SerializedName("consumerBillGroup")
    val consumerBillGroup: String,
    @SerializedName("consumerName")
    val consumerName: String,
    @SerializedName("consumerType")
    val consumerType: String,
    @SerializedName("division")
    val division: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("idfKvaConsumption")
    val idfKvaConsumption: String,
    @SerializedName("idfKvahConsumption")
    val idfKvahConsumption: String,
    @SerializedName("idfKwhConsumption")
    val idfKwhConsumption: String,
    @SerializedName("keyValue")
    val keyValue: Any,
    @SerializedName("load")
    val load: String,
    @SerializedName("loadType")
    val loadType: String,
    @SerializedName("loadUnit")
    val loadUnit: String,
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
    val naKvaConsumption: String,
    @SerializedName("naKvahConsumption")
    val naKvahConsumption: String,
    @SerializedName("naKwhConsumption")
    val naKwhConsumption: String,
    @SerializedName("name")
    val name: Any,
    @SerializedName("noOfDifferenceDays")
    val noOfDifferenceDays: String,
    @SerializedName("officeCode")
    val officeCode: String,
    @SerializedName("officeId")
    val officeId: String,
    @SerializedName("phase")
    val phase: String,
    @SerializedName("pmdkva")
    val pmdkva: Any,
    @SerializedName("pmdkw")
    val pmdkw: Any,
    @SerializedName("previousCmdKw")
    val previousCmdKw: String,
    @SerializedName("previousMeterReadingDate")
    val previousMeterReadingDate: String,
    @SerializedName("previousMeterStatus")
    val previousMeterStatus: String,
    @SerializedName("previousReadingKvah")
    val previousReadingKvah: String,
    @SerializedName("previousReadingKwh")
    val previousReadingKwh: String,
    @SerializedName("rdfKvaConsumption")
    val rdfKvaConsumption: String,
    @SerializedName("rdfKvahConsumption")
    val rdfKvahConsumption: String,
    @SerializedName("rdfKwhConsumption")
    val rdfKwhConsumption: String,
    @SerializedName("rdgAvailable")
    val rdgAvailable: String,
    @SerializedName("roleid")
    val roleid: Any,
    @SerializedName("serviceNumber")
    val serviceNumber: String,
    @SerializedName("status")
    val status: Any,
    @SerializedName("statusmsg")
    val statusmsg: Any,
    @SerializedName("subDivision")
    val subDivision: String,
    @SerializedName("supplyReleaseDate")
    val supplyReleaseDate: String,
    @SerializedName("supplyType")
    val supplyType: String,
    @SerializedName("supplyVoltage")
    val supplyVoltage: String,
    @SerializedName("voltageUnit")
    val voltageUnit: String,
    @SerializedName("isSmartMeterFlag")
    val isSmartMeterFlag: String,
    @SerializedName("monthYear")
    val monthYear: String,
    @SerializedName("blIssueDate")
    val blIssueDate: String
) {
    // This property sits in the class body rather than the constructor, so it is left out of
    // equals, hashCode, toString, copy and the componentN functions. Two records that differ only
    // here compare as equal. Gson still fills it from the disablegenerate key by reflection, even
    // though it is a val. If the key is absent, the field stays null.
    @SerializedName("disablegenerate")
    val disablegenerate: String? = null
}
