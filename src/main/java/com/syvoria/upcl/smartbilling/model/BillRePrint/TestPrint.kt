/*
 * Holds one bill record for reprinting: consumer and meter details, previous and present readings,
 * the charge lines, the due dates with their amounts, and status text. Gson fills it from JSON and
 * can write it back, matching each key to the string in its @SerializedName annotation. Each
 * annotation repeats its property's own name, so renaming a Kotlin property, or having a code
 * shrinker rename the field, leaves the JSON key unchanged. Most money, reading and date values
 * are kept as String, so they print as received and must be parsed before any arithmetic. A few
 * quantities, such as billed units, contracted load, arrears, capping units, fpps, fppr,
 * installments, subsidy and total SD amount, are Double.
 */
package com.syvoria.upcl.smartbilling.model.BillRePrint

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable constructor parameter, so the data-class equals, hashCode, toString
 * and copy cover every field, and componentN functions follow the declaration order. Code that
 * destructures this class breaks silently if fields are reordered or inserted. Gson matches key
 * names case-sensitively. So status, statusMessage and statusmsg are three separate keys, and each
 * field is set only from the key that matches it exactly. When JSON supplies a number for a String
 * field, Gson keeps the number's text. A quoted numeric string for a Double field is parsed as a
 * number, and a string that cannot be parsed makes deserialization fail. The trailing comma after
 * the last parameter is legal Kotlin, so a new field can be added as one more line.
 */
data class TestPrint(
    @SerializedName("scno")
    var scno: String ,
    @SerializedName("consumerName")
    var consumerName: String ,
    @SerializedName("address")
    var address: String ,
    @SerializedName("meterNumber")
    var meterNumber: String ,
    @SerializedName("categoryCode")
    var categoryCode: String ,
    @SerializedName("categoryName")
    var categoryName: String ,
    @SerializedName("city")
    var city: String ,
    @SerializedName("division")
    var division: String ,
    @SerializedName("subDivision")
    var subDivision: String ,
    @SerializedName("groupNo")
    var groupNo: String ,
    @SerializedName("supplyType")
    var supplyType: String ,
    @SerializedName("previousReadingKwh")
    var previousReadingKwh: String ,
    @SerializedName("previousReadingKvah")
    var previousReadingKvah: String ,
    @SerializedName("currReadingKwh")
    var currReadingKwh: String ,
    @SerializedName("currReadingKvah")
    var currReadingKvah: String ,
    @SerializedName("previousReadingDate")
    var previousReadingDate: String ,
    @SerializedName("presentReadingDate")
    var presentReadingDate: String ,
    @SerializedName("previousMeterStatus")
    var previousMeterStatus: String ,
    @SerializedName("presentMeterStatus")
    var presentMeterStatus: String ,
    @SerializedName("billedUnitsKvah")
    var billedUnitsKvah: Double ,
    @SerializedName("billedUnitsKwh")
    var billedUnitsKwh: Double ,
    @SerializedName("contractedLoad")
    var contractedLoad: Double ,
    @SerializedName("loadUnit")
    var loadUnit: String ,
    @SerializedName("lastPaidAmount")
    var lastPaidAmount: String ,
    @SerializedName("billNumber")
    var billNumber: String ,
    @SerializedName("lpfSurcharge")
    var lpfSurcharge: String ,
    @SerializedName("fixedCharge")
    var fixedCharge: String ,
    @SerializedName("billAmount")
    var billAmount: String ,
    @SerializedName("currentLPS")
    var currentLPS: String ,
    @SerializedName("billUnits")
    var billUnits: String ,
    @SerializedName("greenCess")
    var greenCess: String ,
    @SerializedName("saubhagyaAmount")
    var saubhagyaAmount: String ,
    @SerializedName("otherDues")
    var otherDues: String ,
    @SerializedName("accountNumber")
    var accountNumber: String ,
    @SerializedName("billBasis")
    var billBasis: String ,
    @SerializedName("monthYear")
    var monthYear: String ,
    @SerializedName("billedMonths")
    var billedMonths: String ,
    @SerializedName("solarWaterRebate")
    var solarWaterRebate: String ,
    @SerializedName("energyCharge")
    var energyCharge: String ,
    @SerializedName("secondAmount")
    var secondAmount: String ,
    @SerializedName("dueDate")
    var dueDate: String ,
    @SerializedName("electricityDuty")
    var electricityDuty: String ,
    @SerializedName("firstAmount")
    var firstAmount: String ,
    @SerializedName("continuousSupplySurcharge")
    var continuousSupplySurcharge: String ,
    @SerializedName("firstDate")
    var firstDate: String ,
    @SerializedName("provisionalAmount")
    var provisionalAmount: String ,
    @SerializedName("fuelCharge")
    var fuelCharge: String ,
    @SerializedName("additionalSurcharge")
    var additionalSurcharge: String ,
    @SerializedName("excessDemand")
    var excessDemand: String ,
    @SerializedName("blIssueDate")
    var blIssueDate: String ,
    @SerializedName("voltageSupplyRebate")
    var voltageSupplyRebate: String ,
    @SerializedName("totalArrear")
    var totalArrear: String ,
    @SerializedName("secondDate")
    var secondDate: String ,
    @SerializedName("maxDemand")
    var maxDemand: String ,
    @SerializedName("compensation")
    var compensation: String ,
    @SerializedName("pf")
    var pf: String ,
    @SerializedName("additionalEC")
    var additionalEC: String ,
    @SerializedName("totalPayableAmount")
    var totalPayableAmount: String ,
    @SerializedName("disconnectionDate")
    var disconnectionDate: String ,
    @SerializedName("lastPaymentDate")
    var lastPaymentDate: String ,
    @SerializedName("thirdDate")
    var thirdDate: String ,
    @SerializedName("mcgCharge")
    var mcgCharge: String ,
    @SerializedName("currentDueAmount")
    var currentDueAmount: String ,
    @SerializedName("thirdAmount")
    var thirdAmount: String,
    @SerializedName("capacitorCharge")
    var capacitorCharge : String ,
    @SerializedName("mf")
    var mf : String ,
    @SerializedName("status")
    var status : String ,
    @SerializedName("statusMessage")
    var statusMessage : String ,
    @SerializedName("statusmsg")
    var statusmsg : String ,
    @SerializedName("prevBillArrears")
    var prevBillArrears : Double ,
    @SerializedName("totalCappingUnits")
    var totalCappingUnits : Double ,
    @SerializedName("remainingCappingUnits")
    var remainingCappingUnits : Double ,
    @SerializedName("icdAmount")
    var icdAmount : String ,
    @SerializedName("demandExceeded")
    var demandExceeded : String ,
    @SerializedName("asdAmount")
    var asdAmount : String ,
    @SerializedName("fpps")
    var fpps : Double ,
    @SerializedName("fppr")
    var fppr : Double ,
    @SerializedName("dmdVoilationFlag")
    var dmdVoilationFlag : String ,
    @SerializedName("asdInstallment")
    var asdInstallment : Double ,
    @SerializedName("subsidyAmount")
    var subsidyAmount : Double ,
    @SerializedName("lawyersMsg")
    var lawyersMsg : String ,
    @SerializedName("totalSDAmount")
    var totalSDAmount : Double ,

)
