package com.syvoria.upcl.smartbilling.offlineBilling.model.offlinebillingResponse

import com.google.gson.annotations.SerializedName

data class OfflineBillingResponse(
    @SerializedName("ACTUALCONSUMPTIONKVAH")
    val aCTUALCONSUMPTIONKVAH: String,
    @SerializedName("ACTUALCONSUMPTIONKWH")
    val aCTUALCONSUMPTIONKWH: String,
    @SerializedName("ADDITIONAL_EC")
    val aDDITIONALEC: String,
    @SerializedName("ADDITIONAL_SURCHARGE")
    val aDDITIONALSURCHARGE: String,
    @SerializedName("ARREARAMOUNT")
    val aRREARAMOUNT: String,
    @SerializedName("BILLBASIS")
    val bILLBASIS: String,
    @SerializedName("BILLEDCONSUMPTIONKVAH")
    val bILLEDCONSUMPTIONKVAH: String,
    @SerializedName("BILLEDCONSUMPTIONKWH")
    val bILLEDCONSUMPTIONKWH: String,
    @SerializedName("BILLPERIOD")
    val bILLPERIOD: String,
    @SerializedName("CURRENTBILL")
    val cURRENTBILL: String,
    @SerializedName("CURRENTDPS")
    val cURRENTDPS: String,
    @SerializedName("CURRENTEC")
    val cURRENTEC: String,
    @SerializedName("CURRENTED")
    val cURRENTED: String,
    @SerializedName("CURRENTELS")
    val cURRENTELS: String,
    @SerializedName("CURRENTFC")
    val cURRENTFC: String,
    @SerializedName("CURRENTFSA")
    val cURRENTFSA: String,
    @SerializedName("CURRENTGC")
    val cURRENTGC: String,
    @SerializedName("CURRENTMDI")
    val cURRENTMDI: String,
    @SerializedName("CURRENTMETERSTATUS")
    val cURRENTMETERSTATUS: String,
    @SerializedName("CURRENTPF")
    val cURRENTPF: String,
    @SerializedName("CURRENTREADINGDATE")
    val cURRENTREADINGDATE: String,
    @SerializedName("CURRENTREADINGKVAH")
    val cURRENTREADINGKVAH: String,
    @SerializedName("CURRENTREADINGKWH")
    val cURRENTREADINGKWH: String,
    @SerializedName("CURRENTSR")
    val cURRENTSR: String,
    @SerializedName("DISCONNECTION_DATE")
    val dISCONNECTIONDATE: String,
    @SerializedName("DUE_DATE")
    val dUEDATE: String,
    // JSON array text holding the energy charge slabs
    @SerializedName("ENERGY_CHARGES_SPLIT")
    val eNERGYCHARGESSPLIT: String,
    @SerializedName("FIRST_DATE")
    val fIRSTDATE: String,
    @SerializedName("FIXED_CHARGES_SPLIT")
    val fIXEDCHARGESSPLIT: String,
    @SerializedName("FSA_SPLIT")
    val fSASPLIT: String,
    @SerializedName("NETAMOUNT")
    val nETAMOUNT: String,
    @SerializedName("SECOND_DATE")
    val sECONDDATE: String,
    @SerializedName("THIRD_DATE")
    val tHIRDDATE: String,
    @SerializedName("VOLTAGE_SUPPLY_REBATE")
    val vOLTAGESUPPLYREBATE: String,
    @SerializedName("FPPR")
    val fPPR: String,
    @SerializedName("FPPS")
    val fPPS: String,
    @SerializedName("SUBEC")
    val sUBEC: String,
    @SerializedName("SUBED")
    val sUBED: String,
    @SerializedName("SUBFC")
    val sUBFC: String,
    @SerializedName("SUBFPPR")
    val sUBFPPR: String,
    @SerializedName("SUBFPPS")
    val sUBFPPS: String
)
