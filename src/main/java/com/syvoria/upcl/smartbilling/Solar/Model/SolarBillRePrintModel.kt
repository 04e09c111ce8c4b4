package com.syvoria.upcl.smartbilling.Solar.Model

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null and has no default, so constructing this directly needs all of them
 * supplied. Fields typed Any, such as ecSlabs, edRate, latitude, prevRdgDate and the
 * presReading/prevReading pairs, carry no fixed shape, so callers must check the runtime type
 * before using them. Some values come in both an Any and a Double form, for example
 * presReadingKvah versus previousReadingKvah, and statusMessage versus statusmsg; they have
 * distinct annotation strings and are separate fields. Renaming a property leaves its annotation
 * string unchanged. As a data class, equals, hashCode, toString and copy cover every constructor
 * property, so adding or removing a field changes equality and the toString output.
 */
data class SolarBillRePrintModel(
    @SerializedName("accountNumber")
    val accountNumber: String,

    @SerializedName("additionalEC")
    val additionalEC: Double,

    @SerializedName("additionalSurcharge")
    val additionalSurcharge: Double,

    @SerializedName("address")
    val address: String,

    @SerializedName("billAmount")
    val billAmount: Double,

    @SerializedName("billBasis")
    val billBasis: String,

    @SerializedName("billNumber")
    val billNumber: String,

    @SerializedName("billUnits")
    val billUnits: Double,

    @SerializedName("billedMonths")
    val billedMonths: String,
    
    @SerializedName("billedUnitsKvah")
    val billedUnitsKvah: Double,

    @SerializedName("billedUnitsKwh")
    val billedUnitsKwh: Double,

    @SerializedName("blIssueDate")
    val blIssueDate: String,

    @SerializedName("capacitorCharge")
    val capacitorCharge: Double,
    
    @SerializedName("categoryCode")
    val categoryCode: String,

    @SerializedName("categoryName")
    val categoryName: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("compensation")
    val compensation: Double,

    @SerializedName("consumerCompensation")
    val consumerCompensation: Any,

    @SerializedName("consumerName")
    val consumerName: String,

    @SerializedName("continuousSupplySurcharge")
    val continuousSupplySurcharge: Double,

    @SerializedName("contractedLoad")
    val contractedLoad: Double,

    @SerializedName("currReadingKvah")
    val currReadingKvah: Double,

    @SerializedName("currReadingKwh")
    val currReadingKwh: Double,

    @SerializedName("currentDueAmount")
    val currentDueAmount: Double,
    
    @SerializedName("currentLPS")
    val currentLPS: Double,

    @SerializedName("depSubsidyAmt")
    val depSubsidyAmt: Double,

    @SerializedName("depSubsidyBillUnits")
    val depSubsidyBillUnits: Double,

    @SerializedName("departmentFixedChg")
    val departmentFixedChg: Double,

    @SerializedName("disconnectionDate")
    val disconnectionDate: String,

    @SerializedName("division")
    val division: String,

    @SerializedName("dueDate")
    val dueDate: String,

    @SerializedName("ecSlabs")
    val ecSlabs: Any,

    @SerializedName("edRate")
    val edRate: Any,

    @SerializedName("electricityDuty")
    val electricityDuty: Double,

    @SerializedName("energyCharge")
    val energyCharge: Double,

    @SerializedName("excessDemand")
    val excessDemand: Double,

    @SerializedName("exportPrevRdgKvah")
    val exportPrevRdgKvah: Double,

    @SerializedName("exportPrevRdgKwh")
    val exportPrevRdgKwh: Double,

    @SerializedName("exportPrstRdgKvah")
    val exportPrstRdgKvah: Double,
    
    @SerializedName("exportPrstRdgKwh")
    val exportPrstRdgKwh: Double,

    @SerializedName("exportRecordedKvah")
    val exportRecordedKvah: Double,

    @SerializedName("exportRecordedKwh")
    val exportRecordedKwh: Double,

    @SerializedName("firstAmount")
    val firstAmount: Double,

    @SerializedName("firstDate")
    val firstDate: String,

    @SerializedName("fixedCharge")
    val fixedCharge: Double,

    @SerializedName("fuelCharge")
    val fuelCharge: Double,

    @SerializedName("greenCess")
    val greenCess: Double,

    @SerializedName("greenCessRate")
    val greenCessRate: Any,

    @SerializedName("groupNo")
    val groupNo: String,

    @SerializedName("id")
    val id: Any,

    @SerializedName("importPrevRdgKvah")
    val importPrevRdgKvah: Double,

    @SerializedName("importPrevRdgKwh")
    val importPrevRdgKwh: Double,

    @SerializedName("importPrstRdgKvah")
    val importPrstRdgKvah: Double,

    @SerializedName("importPrstRdgKwh")
    val importPrstRdgKwh: Double,

    @SerializedName("importRecordedKvah")
    val importRecordedKvah: Double,
    
    @SerializedName("importRecordedKwh")
    val importRecordedKwh: Double,
    
    @SerializedName("lastPaidAmount")
    val lastPaidAmount: Double,

    @SerializedName("lastPaymentDate")
    val lastPaymentDate: String,

    @SerializedName("latitude")
    val latitude: Any,

    @SerializedName("loadUnit")
    val loadUnit: String,

    @SerializedName("longitude")
    val longitude: Any,

    @SerializedName("lpfSurcharge")
    val lpfSurcharge: Double,

    @SerializedName("maxDemand")
    val maxDemand: Double,

    @SerializedName("mcgCharge")
    val mcgCharge: Double,

    @SerializedName("meterNumber")
    val meterNumber: String,

    @SerializedName("mf")
    val mf: Double,

    @SerializedName("monthYear")
    val monthYear: String,

    @SerializedName("otherDues")
    val otherDues: Double,

    @SerializedName("pf")
    val pf: Double,

    @SerializedName("presReadingKvah")
    val presReadingKvah: Any,

    @SerializedName("presReadingKwh")
    val presReadingKwh: Any,

    @SerializedName("presentMeterStatus")
    val presentMeterStatus: String,

    @SerializedName("presentReadingDate")
    val presentReadingDate: String,

    @SerializedName("prevBillArrears")
    val prevBillArrears: Double,

    @SerializedName("prevRdgDate")
    val prevRdgDate: Any,

    @SerializedName("prevReadingKvah")
    val prevReadingKvah: Any,

    @SerializedName("prevReadingKwh")
    val prevReadingKwh: Any,

    @SerializedName("previousMeterStatus")
    val previousMeterStatus: String,

    @SerializedName("previousReadingDate")
    val previousReadingDate: String,

    @SerializedName("previousReadingKvah")
    val previousReadingKvah: Double,

    @SerializedName("previousReadingKwh")
    val previousReadingKwh: Double,

    @SerializedName("provisionalAmount")
    val provisionalAmount: Double,

    @SerializedName("prstRdgDate")
    val prstRdgDate: Any,

    @SerializedName("remainingCappingUnits")
    val remainingCappingUnits: Double,

    @SerializedName("saubhagyaAmount")
    val saubhagyaAmount: Double,

    @SerializedName("scno")
    val scno: String,

    @SerializedName("secondAmount")
    val secondAmount: Double,

    @SerializedName("secondDate")
    val secondDate: String,

    @SerializedName("solarEngChg")
    val solarEngChg: Double,

    @SerializedName("solarWaterRebate")
    val solarWaterRebate: Double,

    @SerializedName("status")
    val status: String,

    @SerializedName("statusMessage")
    val statusMessage: String,

    @SerializedName("statusmsg")
    val statusmsg: String,

    @SerializedName("subDivision")
    val subDivision: String,

    @SerializedName("supplyType")
    val supplyType: String,

    @SerializedName("tariffCategory")
    val tariffCategory: Any,

    @SerializedName("thirdAmount")
    val thirdAmount: Double,

    @SerializedName("thirdDate")
    val thirdDate: String,

    @SerializedName("totalArrear")
    val totalArrear: Double,

    @SerializedName("totalCappingUnits")
    val totalCappingUnits: Double,

    @SerializedName("totalPayableAmount")
    val totalPayableAmount: Double,

    @SerializedName("userId")
    val userId: Any,

    @SerializedName("voltageSupplyRebate")
    val voltageSupplyRebate: Double
)
