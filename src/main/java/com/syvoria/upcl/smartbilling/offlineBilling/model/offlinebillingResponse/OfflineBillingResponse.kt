/*
 * Holds one offline billing result read from JSON by Gson, which matches each JSON key to a
 * property through its SerializedName annotation rather than the Kotlin name. Every value,
 * including amounts, readings, power factor and dates, is kept as raw text, so any arithmetic or
 * date handling must parse it first. The class has no methods of its own beyond what a data class
 * generates, and it holds no shared state.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.model.offlinebillingResponse

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName value, not the property name, decides which JSON key fills a field. Several
 * keys contain underscores that the property names drop, for example DUE_DATE fills DUEDATE and
 * ADDITIONAL_EC fills ADDITIONALEC. So a property can be renamed freely, but changing an
 * annotation string breaks the mapping. As a data class, equality, hashing, copy and toString
 * cover every constructor field, so two responses are equal only when all their strings match.
 */
data class OfflineBillingResponse(
    @SerializedName("ACTUALCONSUMPTIONKVAH")
    val ACTUALCONSUMPTIONKVAH: String,
    @SerializedName("ACTUALCONSUMPTIONKWH")
    val ACTUALCONSUMPTIONKWH: String,
    @SerializedName("ADDITIONAL_EC")
    val ADDITIONALEC: String,
    @SerializedName("ADDITIONAL_SURCHARGE")
    val ADDITIONALSURCHARGE: String,
    @SerializedName("ARREARAMOUNT")
    val ARREARAMOUNT: String,
    @SerializedName("BILLBASIS")
    val BILLBASIS: String,
    @SerializedName("BILLEDCONSUMPTIONKVAH")
    val BILLEDCONSUMPTIONKVAH: String,
    @SerializedName("BILLEDCONSUMPTIONKWH")
    val BILLEDCONSUMPTIONKWH: String,
    @SerializedName("BILLPERIOD")
    val BILLPERIOD: String,
    @SerializedName("CURRENTBILL")
    val CURRENTBILL: String,
    @SerializedName("CURRENTDPS")
    val CURRENTDPS: String,
    @SerializedName("CURRENTEC")
    val CURRENTEC: String,
    @SerializedName("CURRENTED")
    val CURRENTED: String,
    @SerializedName("CURRENTELS")
    val CURRENTELS: String,
    @SerializedName("CURRENTFC")
    val CURRENTFC: String,
    @SerializedName("CURRENTFSA")
    val CURRENTFSA: String,
    @SerializedName("CURRENTGC")
    val CURRENTGC: String,
    @SerializedName("CURRENTMDI")
    val CURRENTMDI: String,
    @SerializedName("CURRENTMETERSTATUS")
    val CURRENTMETERSTATUS: String,
    @SerializedName("CURRENTPF")
    val CURRENTPF: String,
    @SerializedName("CURRENTREADINGDATE")
    val CURRENTREADINGDATE: String,
    @SerializedName("CURRENTREADINGKVAH")
    val CURRENTREADINGKVAH: String,
    @SerializedName("CURRENTREADINGKWH")
    val CURRENTREADINGKWH: String,
    @SerializedName("CURRENTSR")
    val CURRENTSR: String,
    @SerializedName("DISCONNECTION_DATE")
    val DISCONNECTIONDATE: String,
    @SerializedName("DUE_DATE")
    val DUEDATE: String,
    // JSON array text holding the energy charge slabs
    @SerializedName("ENERGY_CHARGES_SPLIT")
    val ENERGYCHARGESSPLIT: String,
    @SerializedName("FIRST_DATE")
    val FIRSTDATE: String,
    @SerializedName("FIXED_CHARGES_SPLIT")
    val FIXEDCHARGESSPLIT: String,
    @SerializedName("FSA_SPLIT")
    val FSASPLIT: String,
    @SerializedName("NETAMOUNT")
    val NETAMOUNT: String,
    @SerializedName("SECOND_DATE")
    val SECONDDATE: String,
    @SerializedName("THIRD_DATE")
    val THIRDDATE: String,
    @SerializedName("VOLTAGE_SUPPLY_REBATE")
    val VOLTAGESUPPLYREBATE: String,
    @SerializedName("FPPR")
    val FPPR: String,
    @SerializedName("FPPS")
    val FPPS: String,
    @SerializedName("SUBEC")
    val SUBEC: String,
    @SerializedName("SUBED")
    val SUBED: String,
    @SerializedName("SUBFC")
    val SUBFC: String,
    @SerializedName("SUBFPPR")
    val SUBFPPR: String,
    @SerializedName("SUBFPPS")
    val SUBFPPS: String
)
