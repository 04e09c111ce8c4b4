/*
 * Holds one bill record as a flat set of public String fields that Jackson reads from and writes
 * to JSON, each tied to an upper-case key by its @JsonProperty annotation. Values get in when
 * Jackson fills the fields, when a setter is called, or when a field is assigned directly, and
 * they come out through the getters or the fields. All of these paths read and write the same
 * instance fields, so no call order is needed. No method here computes, checks or converts
 * anything, so amounts, counts, readings and dates stay as whatever text the producer supplied.
 * Most fields start as null, while ADDITIONAL_SURCHARGE and VOLTAGE_SUPPLY_REBATE start as "0".
 */
package com.example.billinglogics;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The fields are public and mutable, so the getters and setters add no protection, and a write
 * through the field is seen through the getter and the other way round. The JSON key is the
 * annotation string rather than the Java name, so editing that string changes the key that
 * producers and consumers must use.
 */
public class OutputParams {
    /**
     * The PROVISIONAL values are separate strings, and nothing here derives them from the CURRENT
     * or SUB fields further down or checks them against those fields, so any link between them is
     * for the caller to keep.
     */
    @JsonProperty("PROVISIONALFC")
    public String PROVISIONALFC;
    @JsonProperty("PROVISIONALFSA")
    public String PROVISIONALFSA;
    @JsonProperty("PROVISIONALGC")
    public String PROVISIONALGC;
    @JsonProperty("INTERESTONACD")
    public String INTERESTONACD;
    /**
     * GROSSAMOUNTBEFOREDC, GROSSAMOUNTAFTERDC, ROUNDAMOUNTCF and NETAMOUNT are stored apart, with
     * no arithmetic joining them: setting NETAMOUNT to "1200" leaves GROSSAMOUNTAFTERDC as it was,
     * so a caller that changes one amount must update the others itself.
     */
    @JsonProperty("GROSSAMOUNTBEFOREDC")
    public String GROSSAMOUNTBEFOREDC;
    @JsonProperty("GROSSAMOUNTAFTERDC")
    public String GROSSAMOUNTAFTERDC;
    @JsonProperty("ROUNDAMOUNTCF")
    public String ROUNDAMOUNTCF;
    @JsonProperty("NETAMOUNT")
    public String NETAMOUNT;
    /**
     * Dates are plain strings with no parsing or format check. DISCONNECTION_DATE is a different
     * key from DISCONNECTIONDUEDATE, which is declared later, and a value set on one never shows
     * up in the other.
     */
    @JsonProperty("DUE_DATE")
    public String DUE_DATE;
    @JsonProperty("DISCONNECTION_DATE")
    public String DISCONNECTION_DATE;
    /**
     * Any text is accepted as the status, because no set of allowed values is enforced here.
     */
    @JsonProperty("RECORD_STATUS")
    public String RECORD_STATUS;
    @JsonProperty("METERREADERUID")
    public String METERREADERUID;
    @JsonProperty("PROVISIONALEC")
    public String PROVISIONALEC;
    @JsonProperty("BILLID")
    public String BILLID;
    @JsonProperty("BILLBASIS")
    public String BILLBASIS;
    @JsonProperty("ARREARSURCHARGE")
    public String ARREARSURCHARGE;
    @JsonProperty("PROVISIONALED")
    public String PROVISIONALED;
    @JsonProperty("PROVISIONALAEC")
    public String PROVISIONALAEC;
    /**
     * Like the PROVISIONAL and CURRENT values, the SUB values are kept without totals, and no
     * field in this class is computed as the sum of others.
     */
    @JsonProperty("SUBFC")
    public String SUBFC;
    @JsonProperty("SUBFPPR")
    public String SUBFPPR;
    @JsonProperty("SUBFPPS")
    public String SUBFPPS;

    @JsonProperty("SUBEC")
    public String SUBEC;
    @JsonProperty("SUBED")
    public String SUBED;
    /**
     * Each _SPLIT field is a single string, and any inner structure it carries is left to the
     * producer and consumer, since nothing here parses it.
     */
    @JsonProperty("FIXED_CHARGES_SPLIT")
    public String FIXED_CHARGES_SPLIT;
    @JsonProperty("ENERGY_CHARGES_SPLIT")
    public String ENERGY_CHARGES_SPLIT;
    @JsonProperty("FSA_SPLIT")
    public String FSA_SPLIT;
    /**
     * These, like every amount in this class, are strings, so a caller that does arithmetic must
     * parse them first. Double.parseDouble throws on null or on non-numeric text such as "", and
     * that failure happens in the caller, not here.
     */
    @JsonProperty("MCGADJUSTMENTUNITS")
    public String MCGADJUSTMENTUNITS;
    @JsonProperty("MCGECADJUSTMENTAMOUNT")
    public String MCGECADJUSTMENTAMOUNT;
    @JsonProperty("MCGECCFAMOUNT")
    public String MCGECCFAMOUNT;
    /**
     * Starts as "0" rather than null, so deserializing a payload without this key still reads back
     * "0". A JSON value of null, or setVOLTAGE_SUPPLY_REBATE(null), replaces the default with
     * null.
     */
    @JsonProperty("VOLTAGE_SUPPLY_REBATE")
    public String VOLTAGE_SUPPLY_REBATE="0";

    /**
     * The three ARREAR_ values are kept apart from ARREARAMOUNT and ARREARSURCHARGE, and no total
     * of them is formed here.
     */
    @JsonProperty("ARREAR_ED")
    public String ARREAR_ED;
    @JsonProperty("ARREAR_CC")
    public String ARREAR_CC;
    @JsonProperty("ARREAR_ADL")
    public String ARREAR_ADL;
    /**
     * A count held as text, for example "2". Any caller that does arithmetic on it must parse it,
     * and nothing here ties it to SAUBHAGYA_CHARGE or SAUBHAGYA_ARREAR.
     */
    @JsonProperty("SAUBHAGYA_COUNT")
    public String SAUBHAGYA_COUNT;
    @JsonProperty("SAUBHAGYA_CHARGE")
    public String SAUBHAGYA_CHARGE;
    @JsonProperty("SAUBHAGYA_ARREAR")
    public String SAUBHAGYA_ARREAR;
    /**
     * FPPS and FPPR have their own keys, separate from SUBFPPS and SUBFPPR, and neither pair is
     * derived from the other.
     */
    @JsonProperty("FPPS")
    public String FPPS;
    @JsonProperty("FPPR")
    public String FPPR;

    /**
     * The getters return the field exactly as stored, null included, with no default put in its
     * place. Only the two fields that start as "0" give a non-null value before anything is set.
     */
    public String getPROVISIONALFC() {
        return PROVISIONALFC;
    }

    public String getPROVISIONALFSA() {
        return PROVISIONALFSA;
    }

    public String getPROVISIONALGC() {
        return PROVISIONALGC;
    }

    public String getBILLID() {
        return BILLID;
    }

    public String getINTERESTONACD() {
        return INTERESTONACD;
    }

    public String getARREARSURCHARGE() {
        return ARREARSURCHARGE;
    }

    public String getSAUBHAGYA_COUNT() {
        return SAUBHAGYA_COUNT;
    }

    public String getGROSSAMOUNTBEFOREDC() {
        return GROSSAMOUNTBEFOREDC;
    }

    public String getGROSSAMOUNTAFTERDC() {
        return GROSSAMOUNTAFTERDC;
    }

    public String getROUNDAMOUNTCF() {
        return ROUNDAMOUNTCF;
    }

    public String getNETAMOUNT() {
        return NETAMOUNT;
    }

    public String getPROVISIONALAEC() {
        return PROVISIONALAEC;
    }

    public String getPROVISIONALED() {
        return PROVISIONALED;
    }

    public String getPROVISIONALEC() {
        return PROVISIONALEC;
    }

    public String getSAUBHAGYA_CHARGE() {
        return SAUBHAGYA_CHARGE;
    }

    public String getDUE_DATE() {
        return DUE_DATE;
    }

    public String getRECORD_STATUS() {
        return RECORD_STATUS;
    }

    public String getSAUBHAGYA_ARREAR(){
        return SAUBHAGYA_ARREAR;
    }

    public String getDISCONNECTION_DATE() {
        return DISCONNECTION_DATE;
    }

    public String getSUBFC() {
        return SUBFC;
    }

    public String getMETERREADERUID() {
        return METERREADERUID;
    }

    public String getBILLBASIS() {
        return BILLBASIS;
    }

    public String getSUBFPPR() {
        return SUBFPPR;
    }

    public String getSUBFPPS() {
        return SUBFPPS;
    }

    public String getSUBEC() {
        return SUBEC;
    }

    public String getSUBED() {
        return SUBED;
    }

    public String getFIXED_CHARGES_SPLIT() {
        return FIXED_CHARGES_SPLIT;
    }

    public String getENERGY_CHARGES_SPLIT() {
        return ENERGY_CHARGES_SPLIT;
    }

    public String getFSA_SPLIT() {
        return FSA_SPLIT;
    }

    /**
     * Returns "0" on a fresh instance, whereas most getters here return null until a value
     * arrives.
     */
    public String getVOLTAGE_SUPPLY_REBATE() {
        return VOLTAGE_SUPPLY_REBATE;
    }

    public String getMCGADJUSTMENTUNITS() {
        return MCGADJUSTMENTUNITS;
    }

    public String getMCGECADJUSTMENTAMOUNT() {
        return MCGECADJUSTMENTAMOUNT;
    }

    public String getMCGECCFAMOUNT() {
        return MCGECCFAMOUNT;
    }

    public String getARREAR_ED() {
        return ARREAR_ED;
    }

    public String getARREAR_CC() {
        return ARREAR_CC;
    }

    public String getARREAR_ADL() {
        return ARREAR_ADL;
    }

    public String getFPPR() {
        return FPPR;
    }

    public String getFPPS() {
        return FPPS;
    }

    /**
     * ACCOUNTNO, SCNO, BOOKNO, OFFICE_ID and DIV_CODE are separate keys, and none is checked for
     * presence, so a record can be built or deserialized with all of them null.
     */
    @JsonProperty("ACCOUNTNO")
    public String ACCOUNTNO;
    /**
     * The actual, billed and cumulative consumption values are independent: nothing checks, for
     * example, that a billed figure of "150" agrees with an actual figure or with the readings
     * below.
     */
    @JsonProperty("ACTUALCONSUMPTIONKVAH")
    public String ACTUALCONSUMPTIONKVAH;
    @JsonProperty("ACTUALCONSUMPTIONKWH")
    public String ACTUALCONSUMPTIONKWH;
    @JsonProperty("ADDITIONAL_EC")
    public String ADDITIONAL_EC;
    /**
     * Has the same default as VOLTAGE_SUPPLY_REBATE: "0" survives a payload that leaves the key
     * out, but not one that sends null for it.
     */
    @JsonProperty("ADDITIONAL_SURCHARGE")
    public String ADDITIONAL_SURCHARGE ="0";
    @JsonProperty("ADLEC_CHG")
    public String ADLEC_CHG;
    @JsonProperty("ADLED_CHG")
    public String ADLED_CHG;
    @JsonProperty("ARREARAMOUNT")
    public String ARREARAMOUNT;
    @JsonProperty("BILLDATETIME")
    public String BILLDATETIME;
    @JsonProperty("BILLEDCONSUMPTIONKVAH")
    public String BILLEDCONSUMPTIONKVAH;
    @JsonProperty("BILLEDCONSUMPTIONKWH")
    public String BILLEDCONSUMPTIONKWH;
    /**
     * BILLMONTH, BILLPERIOD and BILLYEAR are strings, so "03" and "3" count as different values in
     * String.equals or sorting, even where they might stand for the same month.
     */
    @JsonProperty("BILLMONTH")
    public String BILLMONTH;
    @JsonProperty("BILLPERIOD")
    public String BILLPERIOD;
    @JsonProperty("BILLYEAR")
    public String BILLYEAR;
    @JsonProperty("BOOKNO")
    public String BOOKNO;
    @JsonProperty("CREATE_DATE")
    public String CREATE_DATE;
    @JsonProperty("CUMACTUALCONSUMPTION")
    public String CUMACTUALCONSUMPTION;
    @JsonProperty("CUMBILLEDCONSUMPTION")
    public String CUMBILLEDCONSUMPTION;
    @JsonProperty("CURRENTAEC")
    public String CURRENTAEC;
    /**
     * The CURRENT values share their endings with the PROVISIONAL and SUB fields, such as FC, EC
     * and ED, but each is filled on its own, and no method copies between the groups.
     */
    @JsonProperty("CURRENTBILL")
    public String CURRENTBILL;
    @JsonProperty("CURRENTCPS")
    public String CURRENTCPS;
    @JsonProperty("CURRENTDP")
    public String CURRENTDP;
    @JsonProperty("CURRENTDPS")
    public String CURRENTDPS;
    @JsonProperty("CURRENTEC")
    public String CURRENTEC;
    @JsonProperty("CURRENTED")
    public String CURRENTED;
    @JsonProperty("CURRENTELS")
    public String CURRENTELS;
    @JsonProperty("CURRENTFC")
    public String CURRENTFC;
    @JsonProperty("CURRENTFSA")
    public String CURRENTFSA;
    @JsonProperty("CURRENTGC")
    public String CURRENTGC;
    @JsonProperty("CURRENTMCG")
    public String CURRENTMCG;
    @JsonProperty("CURRENTMDI")
    public String CURRENTMDI;
    @JsonProperty("CURRENTMETERSTATUS")
    public String CURRENTMETERSTATUS;
    @JsonProperty("CURRENTPF")
    public String CURRENTPF;
    @JsonProperty("CURRENTPFS")
    public String CURRENTPFS;
    /**
     * The reading date and the readings are stored as received, with no check that a reading is
     * numeric or not lower than an earlier one.
     */
    @JsonProperty("CURRENTREADINGDATE")
    public String CURRENTREADINGDATE;
    @JsonProperty("CURRENTREADINGKVAH")
    public String CURRENTREADINGKVAH;
    @JsonProperty("CURRENTREADINGKWH")
    public String CURRENTREADINGKWH;
    @JsonProperty("CURRENTSR")
    public String CURRENTSR;
    @JsonProperty("CURRENTVS")
    public String CURRENTVS;
    /**
     * This is separate from DISCONNECTION_DATE and DUE_DATE, and setting any one of the three
     * leaves the other two unchanged.
     */
    @JsonProperty("DISCONNECTIONDUEDATE")
    public String DISCONNECTIONDUEDATE;

    @JsonProperty("DIV_CODE")
    public String DIV_CODE;

    /**
     * FIRST_DATE, SECOND_DATE and THIRD_DATE are three independent strings, and no order among
     * them is enforced.
     */
    @JsonProperty("FIRST_DATE")
    public String FIRST_DATE;

    @JsonProperty("LOADUNIT")
    public String LOADUNIT;

    /**
     * The annotation string is the exact key that is matched, so a payload must use this spelling
     * for its value to land in this field.
     */
    @JsonProperty("MISCELLANIOUS_SURCHARGE")
    public String MISCELLANIOUS_SURCHARGE;

    @JsonProperty("OFFICE_ID")
    public String OFFICE_ID;
    @JsonProperty("OTHER_CHG")
    public String OTHER_CHG;

    @JsonProperty("SCNO")
    public String SCNO;
    @JsonProperty("SECOND_DATE")
    public String SECOND_DATE;

    @JsonProperty("THIRD_DATE")
    public String THIRD_DATE;
    /**
     * CREATE_DATE and UPDATE_DATE are never stamped by the class itself, so they hold only what a
     * producer or caller puts there.
     */
    @JsonProperty("UPDATE_DATE")
    public String UPDATE_DATE;

    public String getACCOUNTNO() {
        return ACCOUNTNO;
    }

    public String getACTUALCONSUMPTIONKVAH() {
        return ACTUALCONSUMPTIONKVAH;
    }

    public String getACTUALCONSUMPTIONKWH() {
        return ACTUALCONSUMPTIONKWH;
    }

    public String getADDITIONAL_EC() {
        return ADDITIONAL_EC;
    }

    /**
     * Returns "0" until the field is overwritten by Jackson, by the setter or by direct
     * assignment.
     */
    public String getADDITIONAL_SURCHARGE() {
        return ADDITIONAL_SURCHARGE;
    }

    public String getADLEC_CHG() {
        return ADLEC_CHG;
    }

    public String getADLED_CHG() {
        return ADLED_CHG;
    }

    public String getARREARAMOUNT() {
        return ARREARAMOUNT;
    }

    public String getBILLDATETIME() {
        return BILLDATETIME;
    }

    public String getBILLEDCONSUMPTIONKVAH() {
        return BILLEDCONSUMPTIONKVAH;
    }

    public String getBILLEDCONSUMPTIONKWH() {
        return BILLEDCONSUMPTIONKWH;
    }

    public String getBILLMONTH() {
        return BILLMONTH;
    }

    public String getBILLPERIOD() {
        return BILLPERIOD;
    }

    public String getBILLYEAR() {
        return BILLYEAR;
    }

    public String getBOOKNO() {
        return BOOKNO;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public String getCUMACTUALCONSUMPTION() {
        return CUMACTUALCONSUMPTION;
    }

    public String getCUMBILLEDCONSUMPTION() {
        return CUMBILLEDCONSUMPTION;
    }

    public String getCURRENTAEC() {
        return CURRENTAEC;
    }

    public String getCURRENTBILL() {
        return CURRENTBILL;
    }

    public String getCURRENTCPS() {
        return CURRENTCPS;
    }

    public String getCURRENTDP() {
        return CURRENTDP;
    }

    public String getCURRENTDPS() {
        return CURRENTDPS;
    }

    public String getCURRENTEC() {
        return CURRENTEC;
    }

    public String getCURRENTED() {
        return CURRENTED;
    }

    public String getCURRENTELS() {
        return CURRENTELS;
    }

    public String getCURRENTFC() {
        return CURRENTFC;
    }

    public String getCURRENTFSA() {
        return CURRENTFSA;
    }

    public String getCURRENTGC() {
        return CURRENTGC;
    }

    public String getCURRENTMCG() {
        return CURRENTMCG;
    }

    public String getCURRENTMDI() {
        return CURRENTMDI;
    }

    public String getCURRENTMETERSTATUS() {
        return CURRENTMETERSTATUS;
    }

    public String getCURRENTPF() {
        return CURRENTPF;
    }

    public String getCURRENTPFS() {
        return CURRENTPFS;
    }

    public String getCURRENTREADINGDATE() {
        return CURRENTREADINGDATE;
    }

    public String getCURRENTREADINGKVAH() {
        return CURRENTREADINGKVAH;
    }

    public String getCURRENTREADINGKWH() {
        return CURRENTREADINGKWH;
    }

    public String getCURRENTSR() {
        return CURRENTSR;
    }

    public String getCURRENTVS() {
        return CURRENTVS;
    }

    public String getDISCONNECTIONDUEDATE() {
        return DISCONNECTIONDUEDATE;
    }

    public String getDIV_CODE() {
        return DIV_CODE;
    }

    public String getFIRST_DATE() {
        return FIRST_DATE;
    }

    public String getLOADUNIT() {
        return LOADUNIT;
    }

    public String getMISCELLANIOUS_SURCHARGE() {
        return MISCELLANIOUS_SURCHARGE;
    }

    public String getOFFICE_ID() {
        return OFFICE_ID;
    }

    public String getOTHER_CHG() {
        return OTHER_CHG;
    }

    public String getSCNO() {
        return SCNO;
    }

    public String getSECOND_DATE() {
        return SECOND_DATE;
    }

    public String getTHIRD_DATE() {
        return THIRD_DATE;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    /**
     * Setters store the argument as given, without trimming, validation or null checks, so both
     * setACCOUNTNO(null) and setACCOUNTNO("") are accepted.
     */
    public void setACCOUNTNO(String ACCOUNTNO) {
        this.ACCOUNTNO = ACCOUNTNO;
    }

    public void setACTUALCONSUMPTIONKVAH(String ACTUALCONSUMPTIONKVAH) {
        this.ACTUALCONSUMPTIONKVAH = ACTUALCONSUMPTIONKVAH;
    }

    public void setACTUALCONSUMPTIONKWH(String ACTUALCONSUMPTIONKWH) {
        this.ACTUALCONSUMPTIONKWH = ACTUALCONSUMPTIONKWH;
    }

    public void setADDITIONAL_EC(String ADDITIONAL_EC) {
        this.ADDITIONAL_EC = ADDITIONAL_EC;
    }

    /**
     * Passing null here discards the "0" default, and getADDITIONAL_SURCHARGE then returns null.
     */
    public void setADDITIONAL_SURCHARGE(String ADDITIONAL_SURCHARGE) {
        this.ADDITIONAL_SURCHARGE = ADDITIONAL_SURCHARGE;
    }

    public void setADLEC_CHG(String ADLEC_CHG) {
        this.ADLEC_CHG = ADLEC_CHG;
    }

    public void setADLED_CHG(String ADLED_CHG) {
        this.ADLED_CHG = ADLED_CHG;
    }

    public void setARREARAMOUNT(String ARREARAMOUNT) {
        this.ARREARAMOUNT = ARREARAMOUNT;
    }

    public void setARREARSURCHARGE(String ARREARSURCHARGE) {
        this.ARREARSURCHARGE = ARREARSURCHARGE;
    }

    public void setARREAR_ADL(String ARREAR_ADL) {
        this.ARREAR_ADL = ARREAR_ADL;
    }

    public void setARREAR_CC(String ARREAR_CC) {
        this.ARREAR_CC = ARREAR_CC;
    }

    public void setARREAR_ED(String ARREAR_ED) {
        this.ARREAR_ED = ARREAR_ED;
    }

    public void setBILLBASIS(String BILLBASIS) {
        this.BILLBASIS = BILLBASIS;
    }

    public void setBILLDATETIME(String BILLDATETIME) {
        this.BILLDATETIME = BILLDATETIME;
    }

    public void setBILLEDCONSUMPTIONKVAH(String BILLEDCONSUMPTIONKVAH) {
        this.BILLEDCONSUMPTIONKVAH = BILLEDCONSUMPTIONKVAH;
    }

    public void setBILLEDCONSUMPTIONKWH(String BILLEDCONSUMPTIONKWH) {
        this.BILLEDCONSUMPTIONKWH = BILLEDCONSUMPTIONKWH;
    }

    public void setBILLID(String BILLID) {
        this.BILLID = BILLID;
    }

    public void setBILLMONTH(String BILLMONTH) {
        this.BILLMONTH = BILLMONTH;
    }

    public void setBILLPERIOD(String BILLPERIOD) {
        this.BILLPERIOD = BILLPERIOD;
    }

    public void setBILLYEAR(String BILLYEAR) {
        this.BILLYEAR = BILLYEAR;
    }

    public void setBOOKNO(String BOOKNO) {
        this.BOOKNO = BOOKNO;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setCUMACTUALCONSUMPTION(String CUMACTUALCONSUMPTION) {
        this.CUMACTUALCONSUMPTION = CUMACTUALCONSUMPTION;
    }

    public void setCUMBILLEDCONSUMPTION(String CUMBILLEDCONSUMPTION) {
        this.CUMBILLEDCONSUMPTION = CUMBILLEDCONSUMPTION;
    }

    public void setCURRENTAEC(String CURRENTAEC) {
        this.CURRENTAEC = CURRENTAEC;
    }

    public void setCURRENTBILL(String CURRENTBILL) {
        this.CURRENTBILL = CURRENTBILL;
    }

    public void setCURRENTCPS(String CURRENTCPS) {
        this.CURRENTCPS = CURRENTCPS;
    }

    public void setCURRENTDP(String CURRENTDP) {
        this.CURRENTDP = CURRENTDP;
    }

    public void setCURRENTDPS(String CURRENTDPS) {
        this.CURRENTDPS = CURRENTDPS;
    }

    public void setCURRENTEC(String CURRENTEC) {
        this.CURRENTEC = CURRENTEC;
    }

    public void setCURRENTED(String CURRENTED) {
        this.CURRENTED = CURRENTED;
    }

    public void setCURRENTELS(String CURRENTELS) {
        this.CURRENTELS = CURRENTELS;
    }

    public void setCURRENTFC(String CURRENTFC) {
        this.CURRENTFC = CURRENTFC;
    }

    public void setCURRENTFSA(String CURRENTFSA) {
        this.CURRENTFSA = CURRENTFSA;
    }

    public void setCURRENTGC(String CURRENTGC) {
        this.CURRENTGC = CURRENTGC;
    }

    public void setCURRENTMCG(String CURRENTMCG) {
        this.CURRENTMCG = CURRENTMCG;
    }

    public void setCURRENTMDI(String CURRENTMDI) {
        this.CURRENTMDI = CURRENTMDI;
    }

    public void setCURRENTMETERSTATUS(String CURRENTMETERSTATUS) {
        this.CURRENTMETERSTATUS = CURRENTMETERSTATUS;
    }

    public void setCURRENTPF(String CURRENTPF) {
        this.CURRENTPF = CURRENTPF;
    }

    public void setCURRENTPFS(String CURRENTPFS) {
        this.CURRENTPFS = CURRENTPFS;
    }

    public void setCURRENTREADINGDATE(String CURRENTREADINGDATE) {
        this.CURRENTREADINGDATE = CURRENTREADINGDATE;
    }

    public void setCURRENTREADINGKVAH(String CURRENTREADINGKVAH) {
        this.CURRENTREADINGKVAH = CURRENTREADINGKVAH;
    }

    public void setCURRENTREADINGKWH(String CURRENTREADINGKWH) {
        this.CURRENTREADINGKWH = CURRENTREADINGKWH;
    }

    public void setCURRENTSR(String CURRENTSR) {
        this.CURRENTSR = CURRENTSR;
    }

    public void setCURRENTVS(String CURRENTVS) {
        this.CURRENTVS = CURRENTVS;
    }

    /**
     * Writes only DISCONNECTIONDUEDATE; setDISCONNECTION_DATE below writes a separate field with
     * its own key.
     */
    public void setDISCONNECTIONDUEDATE(String DISCONNECTIONDUEDATE) {
        this.DISCONNECTIONDUEDATE = DISCONNECTIONDUEDATE;
    }

    public void setDISCONNECTION_DATE(String DISCONNECTION_DATE) {
        this.DISCONNECTION_DATE = DISCONNECTION_DATE;
    }

    public void setDIV_CODE(String DIV_CODE) {
        this.DIV_CODE = DIV_CODE;
    }

    public void setDUE_DATE(String DUE_DATE) {
        this.DUE_DATE = DUE_DATE;
    }

    public void setENERGY_CHARGES_SPLIT(String ENERGY_CHARGES_SPLIT) {
        this.ENERGY_CHARGES_SPLIT = ENERGY_CHARGES_SPLIT;
    }

    public void setFIRST_DATE(String FIRST_DATE) {
        this.FIRST_DATE = FIRST_DATE;
    }

    public void setFIXED_CHARGES_SPLIT(String FIXED_CHARGES_SPLIT) {
        this.FIXED_CHARGES_SPLIT = FIXED_CHARGES_SPLIT;
    }

    public void setFPPR(String FPPR) {
        this.FPPR = FPPR;
    }

    public void setFPPS(String FPPS) {
        this.FPPS = FPPS;
    }

    public void setFSA_SPLIT(String FSA_SPLIT) {
        this.FSA_SPLIT = FSA_SPLIT;
    }

    public void setGROSSAMOUNTAFTERDC(String GROSSAMOUNTAFTERDC) {
        this.GROSSAMOUNTAFTERDC = GROSSAMOUNTAFTERDC;
    }

    public void setGROSSAMOUNTBEFOREDC(String GROSSAMOUNTBEFOREDC) {
        this.GROSSAMOUNTBEFOREDC = GROSSAMOUNTBEFOREDC;
    }

    public void setINTERESTONACD(String INTERESTONACD) {
        this.INTERESTONACD = INTERESTONACD;
    }

    public void setLOADUNIT(String LOADUNIT) {
        this.LOADUNIT = LOADUNIT;
    }

    public void setMCGADJUSTMENTUNITS(String MCGADJUSTMENTUNITS) {
        this.MCGADJUSTMENTUNITS = MCGADJUSTMENTUNITS;
    }

    public void setMCGECADJUSTMENTAMOUNT(String MCGECADJUSTMENTAMOUNT) {
        this.MCGECADJUSTMENTAMOUNT = MCGECADJUSTMENTAMOUNT;
    }

    public void setMCGECCFAMOUNT(String MCGECCFAMOUNT) {
        this.MCGECCFAMOUNT = MCGECCFAMOUNT;
    }

    public void setMETERREADERUID(String METERREADERUID) {
        this.METERREADERUID = METERREADERUID;
    }

    public void setMISCELLANIOUS_SURCHARGE(String MISCELLANIOUS_SURCHARGE) {
        this.MISCELLANIOUS_SURCHARGE = MISCELLANIOUS_SURCHARGE;
    }

    public void setNETAMOUNT(String NETAMOUNT) {
        this.NETAMOUNT = NETAMOUNT;
    }

    public void setOFFICE_ID(String OFFICE_ID) {
        this.OFFICE_ID = OFFICE_ID;
    }

    public void setOTHER_CHG(String OTHER_CHG) {
        this.OTHER_CHG = OTHER_CHG;
    }

    public void setPROVISIONALAEC(String PROVISIONALAEC) {
        this.PROVISIONALAEC = PROVISIONALAEC;
    }

    public void setPROVISIONALEC(String PROVISIONALEC) {
        this.PROVISIONALEC = PROVISIONALEC;
    }

    public void setPROVISIONALED(String PROVISIONALED) {
        this.PROVISIONALED = PROVISIONALED;
    }

    public void setPROVISIONALFC(String PROVISIONALFC) {
        this.PROVISIONALFC = PROVISIONALFC;
    }

    public void setPROVISIONALFSA(String PROVISIONALFSA) {
        this.PROVISIONALFSA = PROVISIONALFSA;
    }

    public void setPROVISIONALGC(String PROVISIONALGC) {
        this.PROVISIONALGC = PROVISIONALGC;
    }

    /**
     * Stores any string, because nothing here limits which status values may be recorded.
     */
    public void setRECORD_STATUS(String RECORD_STATUS) {
        this.RECORD_STATUS = RECORD_STATUS;
    }

    public void setROUNDAMOUNTCF(String ROUNDAMOUNTCF) {
        this.ROUNDAMOUNTCF = ROUNDAMOUNTCF;
    }

    public void setSAUBHAGYA_ARREAR(String SAUBHAGYA_ARREAR) {
        this.SAUBHAGYA_ARREAR = SAUBHAGYA_ARREAR;
    }

    public void setSAUBHAGYA_CHARGE(String SAUBHAGYA_CHARGE) {
        this.SAUBHAGYA_CHARGE = SAUBHAGYA_CHARGE;
    }

    /**
     * Accepts text that is not a number, such as "two", and the problem shows up only when a
     * caller later tries to parse it.
     */
    public void setSAUBHAGYA_COUNT(String SAUBHAGYA_COUNT) {
        this.SAUBHAGYA_COUNT = SAUBHAGYA_COUNT;
    }

    public void setSCNO(String SCNO) {
        this.SCNO = SCNO;
    }

    public void setSECOND_DATE(String SECOND_DATE) {
        this.SECOND_DATE = SECOND_DATE;
    }

    public void setSUBEC(String SUBEC) {
        this.SUBEC = SUBEC;
    }

    public void setSUBED(String SUBED) {
        this.SUBED = SUBED;
    }

    public void setSUBFC(String SUBFC) {
        this.SUBFC = SUBFC;
    }

    public void setSUBFPPR(String SUBFPPR) {
        this.SUBFPPR = SUBFPPR;
    }

    public void setSUBFPPS(String SUBFPPS) {
        this.SUBFPPS = SUBFPPS;
    }

    public void setTHIRD_DATE(String THIRD_DATE) {
        this.THIRD_DATE = THIRD_DATE;
    }

    /**
     * No other setter touches UPDATE_DATE, so a caller that wants it to show the last change must
     * set it after the changes itself.
     */
    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    /**
     * Like setADDITIONAL_SURCHARGE, this replaces the "0" default outright, so null passed here
     * stays null.
     */
    public void setVOLTAGE_SUPPLY_REBATE(String VOLTAGE_SUPPLY_REBATE) {
        this.VOLTAGE_SUPPLY_REBATE = VOLTAGE_SUPPLY_REBATE;
    }
}
