/*
 * Holds one billing record as it is read from or written to JSON through Gson. Each property is
 * bound to the exact key given in its @SerializedName, so the Kotlin names can differ from the
 * wire keys; for example, "ADLEC_CHG" fills aDLECCHG and "MISCELLANIOUS_SURCHARGE" fills
 * mISCELLANIOUSSURCHARGE. Every value is typed String, including amounts, readings, consumption
 * figures, dates and counts. Any sum, comparison or date handling therefore needs the caller to
 * parse the text first. Being a data class, it gets equals, hashCode, copy and toString over all
 * properties.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.model.uploadConModel

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys by exact, case-sensitive text. Renaming a Kotlin property leaves the JSON
 * unchanged, but editing an annotation string breaks the match for that key, for instance changing
 * "GrossAmountbeforeDC" to "GrossAmountBeforeDC". JSON key order does not matter, but constructor
 * parameter order does: it fixes the componentN order for destructuring and the argument order for
 * positional construction. Reordering or inserting parameters therefore silently shifts values at
 * such call sites. Gson's String handling also takes JSON numbers and booleans as text, so a
 * numeric NetAmount of 125.5 arrives as "125.5".
 */
data class Data(

    @SerializedName("ADLEC_CHG")
    val aDLECCHG: String,

    @SerializedName("ADLED_CHG")
    val aDLEDCHG: String,

    @SerializedName("ARREAR_ADL")
    val aRREARADL: String,

    @SerializedName("ARREAR_CC")
    val aRREARCC: String,

    @SerializedName("ARREAR_ED")
    val aRREARED: String,

    @SerializedName("AccountNo")
    val accountNo: String,

    @SerializedName("ActualConsumptionKVAH")
    val actualConsumptionKVAH: String,

    @SerializedName("ActualConsumptionKWH")
    val actualConsumptionKWH: String,

    @SerializedName("ArrearAmount")
    val arrearAmount: String,

    @SerializedName("ArrearSurcharge")
    val arrearSurcharge: String,

    @SerializedName("BillBasis")
    val billBasis: String,

    @SerializedName("BillDateTime")
    val billDateTime: String,

    @SerializedName("BillID")
    val billID: String,

    @SerializedName("BillMonth")
    val billMonth: String,

    @SerializedName("BillPeriod")
    val billPeriod: String,

    @SerializedName("BillYear")
    val billYear: String,

    @SerializedName("BilledConsumptionKVAH")
    val billedConsumptionKVAH: String,

    @SerializedName("BilledConsumptionKWH")
    val billedConsumptionKWH: String,

    @SerializedName("BookNo")
    val bookNo: String,

    @SerializedName("CumActualConsumption")
    val cumActualConsumption: String,

    @SerializedName("CumBilledConsumption")
    val cumBilledConsumption: String,

    @SerializedName("CurrentAEC")
    val currentAEC: String,

    @SerializedName("CurrentBill")
    val currentBill: String,

    @SerializedName("CurrentDP")
    val currentDP: String,

    @SerializedName("CurrentDPS")
    val currentDPS: String,

    @SerializedName("CurrentEC")
    val currentEC: String,

    @SerializedName("CurrentED")
    val currentED: String,

    @SerializedName("CurrentFC")
    val currentFC: String,

    @SerializedName("CurrentFSA")
    val currentFSA: String,

    @SerializedName("CurrentGC")
    val currentGC: String,

    @SerializedName("CurrentMCG")
    val currentMCG: String,

    @SerializedName("CurrentMDI")
    val currentMDI: String,

    @SerializedName("CurrentMeterStatus")
    val currentMeterStatus: String,

    @SerializedName("CurrentPF")
    val currentPF: String,

    @SerializedName("CurrentPFS")
    val currentPFS: String,

    @SerializedName("CurrentReadingDate")
    val currentReadingDate: String,

    @SerializedName("CurrentReadingKVAH")
    val currentReadingKVAH: String,

    @SerializedName("CurrentReadingKWH")
    val currentReadingKWH: String,

    @SerializedName("CurrentSR")
    val currentSR: String,

    @SerializedName("CurrentVS")
    val currentVS: String,

    @SerializedName("DisconnectionDueDate")
    val disconnectionDueDate: String,

    @SerializedName("DueDate")
    val dueDate: String,

    @SerializedName("GrossAmountAfterDC")
    val grossAmountAfterDC: String,

    @SerializedName("GrossAmountbeforeDC")
    val grossAmountbeforeDC: String,

    @SerializedName("InterestonACD")
    val interestonACD: String,

    @SerializedName("LoadUnit")
    val loadUnit: String,

    @SerializedName("MCGAdjustmentUnits")
    val mCGAdjustmentUnits: String,

    @SerializedName("MCGECAdjustmentAmount")
    val mCGECAdjustmentAmount: String,

    @SerializedName("MCGECCFAmount")
    val mCGECCFAmount: String,

    @SerializedName("MISCELLANIOUS_SURCHARGE")
    val mISCELLANIOUSSURCHARGE: String,

    @SerializedName("MeterReaderUID")
    val meterReaderUID: String,

    @SerializedName("NetAmount")
    val netAmount: String,

    @SerializedName("OTHER_CHG")
    val oTHERCHG: String,

    @SerializedName("ProvisionalAEC")
    val provisionalAEC: String,

    @SerializedName("ProvisionalEC")
    val provisionalEC: String,

    @SerializedName("ProvisionalED")
    val provisionalED: String,

    @SerializedName("ProvisionalFC")
    val provisionalFC: String,

    @SerializedName("ProvisionalFSA")
    val provisionalFSA: String,

    @SerializedName("ProvisionalGC")
    val provisionalGC: String,

    @SerializedName("Response")
    val response: String,

    @SerializedName("RoundAmountCF")
    val roundAmountCF: String,

    @SerializedName("SCNo")
    val sCNo: String,

    @SerializedName("SaubhagyaArrear")
    val saubhagyaArrear: String,

    @SerializedName("SaubhagyaCharge")
    val saubhagyaCharge: String,

    @SerializedName("SaubhagyaCount")
    val saubhagyaCount: String,

    @SerializedName("Status")
    val status: String
)
