/*
 * Holds one re-printed solar bill as Gson reads it from JSON, with readings, charges, arrears,
 * instalments and consumer details in one flat immutable object. The SerializedName annotation is
 * imported under the alias b, so each @b marks the JSON key for the property below it. Every key
 * matches its property name, so renaming a property in Kotlin leaves the JSON mapping unchanged.
 * Import and export readings appear both as present and previous values in kWh and kVAh, next to
 * recorded totals and billed units.
 */
package com.syvoria.upcl.smartbilling.Solar.Model

import com.google.gson.annotations.SerializedName as b

/**
 * Being a data class, equals, hashCode, toString and copy cover every constructor property, so two
 * instances are equal only when all of these values match. Properties typed Any take whatever JSON
 * value arrives. With Gson's default object handling, a number becomes a Double, a string a
 * String, an object a map and an array a list. Callers must therefore check the runtime type
 * before using fields such as ecSlabs, edRate, latitude or presReadingKwh. Dates such as dueDate
 * and blIssueDate stay plain strings and are not parsed here, so any date format the server sends
 * passes through unchanged.
 */
data class SolarBillRePrintModel(
    @b("accountNumber")
    val accountNumber: String,

    @b("additionalEC")
    val additionalEC: Double,

    @b("additionalSurcharge")
    val additionalSurcharge: Double,

    @b("address")
    val address: String,

    @b("billAmount")
    val billAmount: Double,

    @b("billBasis")
    val billBasis: String,

    @b("billNumber")
    val billNumber: String,

    @b("billUnits")
    val billUnits: Double,

    @b("billedMonths")
    val billedMonths: String,
    
    @b("billedUnitsKvah")
    val billedUnitsKvah: Double,

    @b("billedUnitsKwh")
    val billedUnitsKwh: Double,

    @b("blIssueDate")
    val blIssueDate: String,

    @b("capacitorCharge")
    val capacitorCharge: Double,
    
    @b("categoryCode")
    val categoryCode: String,

    @b("categoryName")
    val categoryName: String,

    @b("city")
    val city: String,

    @b("compensation")
    val compensation: Double,

    @b("consumerCompensation")
    val consumerCompensation: Any,

    @b("consumerName")
    val consumerName: String,

    @b("continuousSupplySurcharge")
    val continuousSupplySurcharge: Double,

    @b("contractedLoad")
    val contractedLoad: Double,

    @b("currReadingKvah")
    val currReadingKvah: Double,

    @b("currReadingKwh")
    val currReadingKwh: Double,

    @b("currentDueAmount")
    val currentDueAmount: Double,
    
    @b("currentLPS")
    val currentLPS: Double,

    @b("depSubsidyAmt")
    val depSubsidyAmt: Double,

    @b("depSubsidyBillUnits")
    val depSubsidyBillUnits: Double,

    @b("departmentFixedChg")
    val departmentFixedChg: Double,

    @b("disconnectionDate")
    val disconnectionDate: String,

    @b("division")
    val division: String,

    @b("dueDate")
    val dueDate: String,

    @b("ecSlabs")
    val ecSlabs: Any,

    @b("edRate")
    val edRate: Any,

    @b("electricityDuty")
    val electricityDuty: Double,

    @b("energyCharge")
    val energyCharge: Double,

    @b("excessDemand")
    val excessDemand: Double,

    @b("exportPrevRdgKvah")
    val exportPrevRdgKvah: Double,

    @b("exportPrevRdgKwh")
    val exportPrevRdgKwh: Double,

    @b("exportPrstRdgKvah")
    val exportPrstRdgKvah: Double,
    
    @b("exportPrstRdgKwh")
    val exportPrstRdgKwh: Double,

    @b("exportRecordedKvah")
    val exportRecordedKvah: Double,

    @b("exportRecordedKwh")
    val exportRecordedKwh: Double,

    @b("firstAmount")
    val firstAmount: Double,

    @b("firstDate")
    val firstDate: String,

    @b("fixedCharge")
    val fixedCharge: Double,

    @b("fuelCharge")
    val fuelCharge: Double,

    @b("greenCess")
    val greenCess: Double,

    @b("greenCessRate")
    val greenCessRate: Any,

    @b("groupNo")
    val groupNo: String,

    @b("id")
    val id: Any,

    @b("importPrevRdgKvah")
    val importPrevRdgKvah: Double,

    @b("importPrevRdgKwh")
    val importPrevRdgKwh: Double,

    @b("importPrstRdgKvah")
    val importPrstRdgKvah: Double,

    @b("importPrstRdgKwh")
    val importPrstRdgKwh: Double,

    @b("importRecordedKvah")
    val importRecordedKvah: Double,
    
    @b("importRecordedKwh")
    val importRecordedKwh: Double,
    
    @b("lastPaidAmount")
    val lastPaidAmount: Double,

    @b("lastPaymentDate")
    val lastPaymentDate: String,

    @b("latitude")
    val latitude: Any,

    @b("loadUnit")
    val loadUnit: String,

    @b("longitude")
    val longitude: Any,

    @b("lpfSurcharge")
    val lpfSurcharge: Double,

    @b("maxDemand")
    val maxDemand: Double,

    @b("mcgCharge")
    val mcgCharge: Double,

    @b("meterNumber")
    val meterNumber: String,

    @b("mf")
    val mf: Double,

    @b("monthYear")
    val monthYear: String,

    @b("otherDues")
    val otherDues: Double,

    @b("pf")
    val pf: Double,

    @b("presReadingKvah")
    val presReadingKvah: Any,

    @b("presReadingKwh")
    val presReadingKwh: Any,

    @b("presentMeterStatus")
    val presentMeterStatus: String,

    @b("presentReadingDate")
    val presentReadingDate: String,

    @b("prevBillArrears")
    val prevBillArrears: Double,

    @b("prevRdgDate")
    val prevRdgDate: Any,

    @b("prevReadingKvah")
    val prevReadingKvah: Any,

    @b("prevReadingKwh")
    val prevReadingKwh: Any,

    @b("previousMeterStatus")
    val previousMeterStatus: String,

    @b("previousReadingDate")
    val previousReadingDate: String,

    @b("previousReadingKvah")
    val previousReadingKvah: Double,

    @b("previousReadingKwh")
    val previousReadingKwh: Double,

    @b("provisionalAmount")
    val provisionalAmount: Double,

    @b("prstRdgDate")
    val prstRdgDate: Any,

    @b("remainingCappingUnits")
    val remainingCappingUnits: Double,

    @b("saubhagyaAmount")
    val saubhagyaAmount: Double,

    @b("scno")
    val scno: String,

    @b("secondAmount")
    val secondAmount: Double,

    @b("secondDate")
    val secondDate: String,

    @b("solarEngChg")
    val solarEngChg: Double,

    @b("solarWaterRebate")
    val solarWaterRebate: Double,

    @b("status")
    val status: String,

    @b("statusMessage")
    val statusMessage: String,

    @b("statusmsg")
    val statusmsg: String,

    @b("subDivision")
    val subDivision: String,

    @b("supplyType")
    val supplyType: String,

    @b("tariffCategory")
    val tariffCategory: Any,

    @b("thirdAmount")
    val thirdAmount: Double,

    @b("thirdDate")
    val thirdDate: String,

    @b("totalArrear")
    val totalArrear: Double,

    @b("totalCappingUnits")
    val totalCappingUnits: Double,

    @b("totalPayableAmount")
    val totalPayableAmount: Double,

    @b("userId")
    val userId: Any,

    @b("voltageSupplyRebate")
    val voltageSupplyRebate: Double
)
