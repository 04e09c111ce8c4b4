/*
 * Holds one flat billing record that Jackson maps to and from JSON, with one String field for each
 * key named in its @JsonProperty annotation. Every value is kept as text, whether it is a reading,
 * an amount, a date, a count or a flag, so any parsing, arithmetic or validation happens in the
 * code that reads the record. Most fields are public and can be used directly. Twelve fields are
 * private and other classes can reach them only through accessors. Every field has a plain getter
 * and setter that store and return values without checks, so no call order is needed and nothing
 * keeps related fields consistent with each other. The class implements Serializable, and because
 * all its state is Strings, a whole instance can go through Java serialization as it is.
 */
package com.example.billinglogics;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * No constructor is declared, so Jackson creates instances with the implicit no-argument
 * constructor before it fills them. Every field starts as null and stays null when its key is
 * absent from the input. Fields are sorted by the byte order of their JSON keys, which puts an
 * underscore after every letter: CEILINGUNITKWH comes before CEILING_FLAG, and LOADUNIT before
 * LOAD_CHANGE_DATE. Getters and setters follow the same order, so a new key needs a field, a
 * getter and a setter, each placed at its sorted position.
 */
public class BillParams implements Serializable {

    @JsonProperty("AADHAARNO")
    public String AADHAARNO;

    @JsonProperty("ACCOUNTNO")
    public String ACCOUNTNO;

    @JsonProperty("ACDDEPOSITABLE")
    public String ACDDEPOSITABLE;

    /**
     * The four address keys are separate fields. Nothing here joins them or treats a null line
     * differently from a filled one, so the reader of the record decides how to lay them out.
     */
    @JsonProperty("ADDRESS_1")
    public String ADDRESS_1;

    @JsonProperty("ADDRESS_2")
    public String ADDRESS_2;

    @JsonProperty("ADDRESS_3")
    public String ADDRESS_3;

    @JsonProperty("ADDRESS_4")
    public String ADDRESS_4;

    /**
     * This field is private, unlike most fields here. Other classes can reach it only through
     * getADLEC_CHG and setADLEC_CHG. The annotation still lets Jackson bind the ADLEC_CHG key even
     * though the field is hidden.
     */
    @JsonProperty("ADLEC_CHG")
    private String ADLEC_CHG;

    /**
     * This field is private too, with the same access rule as ADLEC_CHG. The two are independent
     * strings and nothing keeps them in step.
     */
    @JsonProperty("ADLED_CHG")
    private String ADLED_CHG;

    @JsonProperty("AREA_CODE")
    public String AREA_CODE;

    /**
     * Keys containing AMOUNT are held as text. A value such as "1250.50" must be parsed, for
     * example with new BigDecimal, before any arithmetic. A blank or non-numeric string is stored
     * as received and fails only where a caller parses it.
     */
    @JsonProperty("ARREARAMOUNT")
    public String ARREARAMOUNT;

    @JsonProperty("ARREARSURCHARGE")
    public String ARREARSURCHARGE;

    @JsonProperty("ASSESSEDAMOUNT")
    public String ASSESSEDAMOUNT;

    /**
     * Each KVAH key has a KWH twin: the 12-month and 3-month averages, ceilings, current,
     * previous, tariff-change and disconnection readings. Each pair is two separate strings, and
     * no code checks one against the other.
     */
    @JsonProperty("AVG12MONTHSKVAH")
    public String AVG12MONTHSKVAH;

    @JsonProperty("AVG12MONTHSKWH")
    public String AVG12MONTHSKWH;

    @JsonProperty("AVG3MONTHSKVAH")
    public String AVG3MONTHSKVAH;

    @JsonProperty("AVG3MONTHSKWH")
    public String AVG3MONTHSKWH;

    /**
     * This field is private, while PREVIOUSBILLBASIS further down is public. Code that reads both
     * must use getBILLBASIS for this one but can access PREVIOUSBILLBASIS directly.
     */
    @JsonProperty("BILLBASIS")
    private String BILLBASIS;

    @JsonProperty("BILLING_CYCLE")
    public String BILLING_CYCLE;

    @JsonProperty("BILLING_STATUS")
    public String BILLING_STATUS;

    /**
     * BILLMONTH and BILYEAR are two independent strings. Nothing combines them or checks their
     * range, so a month of "13" or an empty year is kept exactly as given.
     */
    @JsonProperty("BILLMONTH")
    public String BILLMONTH;

    @JsonProperty("BILYEAR")
    public String BILYEAR;

    @JsonProperty("BOOKNO")
    public String BOOKNO;

    @JsonProperty("CATEGORY_ID")
    public String CATEGORY_ID;

    @JsonProperty("CEILINGUNITKVAH")
    public String CEILINGUNITKVAH;

    @JsonProperty("CEILINGUNITKWH")
    public String CEILINGUNITKWH;

    /**
     * Flag keys are held as String rather than boolean, so callers compare text and must match the
     * exact case the source sends. A null from a missing key is a separate state from any flag
     * text.
     */
    @JsonProperty("CEILING_FLAG")
    public String CEILING_FLAG;

    @JsonProperty("CITY")
    public String CITY;

    @JsonProperty("COMPENSATIONAMOUNT")
    public String COMPENSATIONAMOUNT;

    @JsonProperty("CONSUMER_ID")
    public String CONSUMER_ID;

    @JsonProperty("CONSUMPTIONDEPOSIT")
    public String CONSUMPTIONDEPOSIT;

    @JsonProperty("CONTRACTDEMAND")
    public String CONTRACTDEMAND;

    /**
     * Keys ending in DATE are plain strings, and no format is enforced. To order or compare them,
     * a caller must parse them with the source's format, because text order is not date order:
     * "9/1" sorts after "10/1".
     */
    @JsonProperty("CREATE_DATE")
    public String CREATE_DATE;

    /**
     * CUMACTUAL_UNITS and CUMBILLED_UNITS are stored separately, and any difference between them
     * has to be computed by a caller after parsing both.
     */
    @JsonProperty("CUMACTUAL_UNITS")
    public String CUMACTUAL_UNITS;

    @JsonProperty("CUMBILLED_UNITS")
    public String CUMBILLED_UNITS;

    /**
     * This field and the five CURRENT fields after it, up to CURRENTREADINGKWH, are private.
     * CURRENTSOLARCAPACITY, which follows them, is public, so direct field access works for it but
     * not for these six.
     */
    @JsonProperty("CURRENTMDI")
    private String CURRENTMDI;

    @JsonProperty("CURRENTMETERSTATUS")
    private String CURRENTMETERSTATUS;

    @JsonProperty("CURRENTPF")
    private String CURRENTPF;

    /**
     * The matching key for the earlier reading is PREVIOUS_READING_DATE, which uses underscores
     * where this key has none. Each key binds only when spelled exactly as its annotation shows.
     */
    @JsonProperty("CURRENTREADINGDATE")
    private String CURRENTREADINGDATE;

    /**
     * Current and previous readings are both text. Working out a difference, such as "1530" and
     * "1480" giving 50, means parsing both and handling null first, and no code here does it.
     */
    @JsonProperty("CURRENTREADINGKVAH")
    private String CURRENTREADINGKVAH;

    @JsonProperty("CURRENTREADINGKWH")
    private String CURRENTREADINGKWH;

    @JsonProperty("CURRENTSOLARCAPACITY")
    public String CURRENTSOLARCAPACITY;

    /**
     * This key is spelled DISCONECTION, while DISCONNECTION_DATE below is spelled DISCONNECTION.
     * Jackson binds only exact spellings, so each annotation has to match the key the JSON
     * actually carries.
     */
    @JsonProperty("DISCONECTION_READING_KVA")
    public String DISCONECTION_READING_KVA;

    @JsonProperty("DISCONECTION_READING_KVAH")
    public String DISCONECTION_READING_KVAH;

    @JsonProperty("DISCONECTION_READING_KWH")
    public String DISCONECTION_READING_KWH;

    @JsonProperty("DISCONNECTION_DATE")
    public String DISCONNECTION_DATE;

    @JsonProperty("DISPUTEDARREAR")
    public String DISPUTEDARREAR;

    @JsonProperty("DISPUTEDSURCHARGE")
    public String DISPUTEDSURCHARGE;

    @JsonProperty("DIVISIONNAME")
    public String DIVISIONNAME;

    /**
     * This field is private, so other classes read it only through getDMD_VOILATION_FLAG. Like the
     * other flags, its value is text and may be null when the key is absent.
     */
    @JsonProperty("DMD_VOILATION_FLAG")
    private String DMD_VOILATION_FLAG;

    @JsonProperty("DOWNLOADABLETYPE")
    public String DOWNLOADABLETYPE;

    @JsonProperty("DTRNO")
    public String DTRNO;

    /**
     * EMP_CAPPING_UNITS and REMAIN_CAPPING_UNITS are independent strings. Nothing recalculates one
     * when the other changes.
     */
    @JsonProperty("EMP_CAPPING_UNITS")
    public String EMP_CAPPING_UNITS;

    @JsonProperty("EMP_PURPOSE")
    public String EMP_PURPOSE;

    @JsonProperty("FATHER_NAME")
    public String FATHER_NAME;

    @JsonProperty("FEEDERNO")
    public String FEEDERNO;

    @JsonProperty("GROUPCODE")
    public String GROUPCODE;

    @JsonProperty("INTERESTONACD")
    public String INTERESTONACD;

    /**
     * ISDOWNLOADABLE and DOWNLOADABLETYPE are set separately. A type may be present while the flag
     * is null, or the reverse, and no code here reconciles them.
     */
    @JsonProperty("ISDOWNLOADABLE")
    public String ISDOWNLOADABLE;

    @JsonProperty("ISEDEXEMPTED")
    public String ISEDEXEMPTED;

    @JsonProperty("ISMETERINSIDEPREMISES")
    public String ISMETERINSIDEPREMISES;

    /**
     * Because the type is String rather than boolean, the accessor is getISPREPAID instead of an
     * is-method. Whatever text arrives is kept unchanged.
     */
    @JsonProperty("ISPREPAID")
    public String ISPREPAID;

    @JsonProperty("ISPROBEINSTALLED")
    public String ISPROBEINSTALLED;

    /**
     * LOADUNIT is held apart from SANCTIONEDLOAD and PREVIOUS_LOAD. Combining a load value with
     * its unit is left to the caller.
     */
    @JsonProperty("LOADUNIT")
    public String LOADUNIT;

    @JsonProperty("LOAD_CHANGE_DATE")
    public String LOAD_CHANGE_DATE;

    @JsonProperty("MAKE")
    public String MAKE;

    @JsonProperty("MCG_ADJUSTMENT_AMOUNT")
    public String MCG_ADJUSTMENT_AMOUNT;

    @JsonProperty("METERCHANGEDATE")
    public String METERCHANGEDATE;

    @JsonProperty("METERDIGIT")
    public String METERDIGIT;

    /**
     * METERMULTIPLIER, METERDIGIT and OVERALL_MF are text like everything else. A caller that
     * needs a number must parse it and handle a null or blank value.
     */
    @JsonProperty("METERMULTIPLIER")
    public String METERMULTIPLIER;

    @JsonProperty("METERNUMBER")
    public String METERNUMBER;

    @JsonProperty("METERTYPE")
    public String METERTYPE;

    @JsonProperty("MOBILENO")
    public String MOBILENO;

    @JsonProperty("NAME")
    public String NAME;

    @JsonProperty("OFFICE_CODE")
    public String OFFICE_CODE;

    @JsonProperty("OFFICE_ID")
    public String OFFICE_ID;

    @JsonProperty("OLD_METER_CONSUMPTION")
    public String OLD_METER_CONSUMPTION;

    /**
     * This field is private like ADLEC_CHG and ADLED_CHG. These are the only three keys ending in
     * _CHG, and all three are reached only through their accessors.
     */
    @JsonProperty("OTHER_CHG")
    private String OTHER_CHG;

    @JsonProperty("OVERALL_MF")
    public String OVERALL_MF;

    @JsonProperty("PHASECODE")
    public String PHASECODE;

    @JsonProperty("POLENO")
    public String POLENO;

    /**
     * This field is public, while its current-period partner BILLBASIS is private. Moving either
     * field between public and private changes which access style outside code must use.
     */
    @JsonProperty("PREVIOUSBILLBASIS")
    public String PREVIOUSBILLBASIS;

    @JsonProperty("PREVIOUSBILLDATE")
    public String PREVIOUSBILLDATE;

    @JsonProperty("PREVIOUSCONSUMERSTATUS")
    public String PREVIOUSCONSUMERSTATUS;

    @JsonProperty("PREVIOUSDUEDATE")
    public String PREVIOUSDUEDATE;

    @JsonProperty("PREVIOUSMETERSTATUS")
    public String PREVIOUSMETERSTATUS;

    @JsonProperty("PREVIOUSREADINGKVAH")
    public String PREVIOUSREADINGKVAH;

    @JsonProperty("PREVIOUSREADINGKWH")
    public String PREVIOUSREADINGKWH;

    @JsonProperty("PREVIOUSRECEIPTAMOUNT")
    public String PREVIOUSRECEIPTAMOUNT;

    @JsonProperty("PREVIOUSRECEIPTDATE")
    public String PREVIOUSRECEIPTDATE;

    @JsonProperty("PREVIOUSSOLARCAPACITY")
    public String PREVIOUSSOLARCAPACITY;

    @JsonProperty("PREVIOUSSUBTARIFFCODE")
    public String PREVIOUSSUBTARIFFCODE;

    @JsonProperty("PREVIOUSTARIFFCODE")
    public String PREVIOUSTARIFFCODE;

    /**
     * PREVIOUS_BALANCE is text. Adding it to arrears or charges requires parsing each value, and
     * no totals are kept in this class.
     */
    @JsonProperty("PREVIOUS_BALANCE")
    public String PREVIOUS_BALANCE;

    @JsonProperty("PREVIOUS_DISCONNECTION_DATE")
    public String PREVIOUS_DISCONNECTION_DATE;

    @JsonProperty("PREVIOUS_LOAD")
    public String PREVIOUS_LOAD;

    @JsonProperty("PREVIOUS_READING_DATE")
    public String PREVIOUS_READING_DATE;

    /**
     * This is the first of seven PROVISIONAL keys. PROVISIONALCOUNT is text too, so a count such
     * as "3" needs Integer.parseInt, and a null check first, before it can be used as a number.
     */
    @JsonProperty("PROVISIONALAEC")
    public String PROVISIONALAEC;

    @JsonProperty("PROVISIONALCOUNT")
    public String PROVISIONALCOUNT;

    @JsonProperty("PROVISIONALEC")
    public String PROVISIONALEC;

    @JsonProperty("PROVISIONALED")
    public String PROVISIONALED;

    @JsonProperty("PROVISIONALFC")
    public String PROVISIONALFC;

    @JsonProperty("PROVISIONALFSA")
    public String PROVISIONALFSA;

    @JsonProperty("PROVISIONALGC")
    public String PROVISIONALGC;

    @JsonProperty("RECORD_STATUS")
    public String RECORD_STATUS;

    @JsonProperty("REMAIN_CAPPING_UNITS")
    public String REMAIN_CAPPING_UNITS;

    @JsonProperty("RETROSPECTIVEADJUSTMENTAMOUNT")
    public String RETROSPECTIVEADJUSTMENTAMOUNT;

    @JsonProperty("ROUTECODE")
    public String ROUTECODE;

    @JsonProperty("ROUTESEQUENCE")
    public String ROUTESEQUENCE;

    @JsonProperty("SANCTIONEDLOAD")
    public String SANCTIONEDLOAD;

    /**
     * SAUBHAGYA_ARREAR, SAUBHAGYA_CHARGE and SAUBHAGYA_COUNT are three independent strings. The
     * count is not derived from, or checked against, the amounts.
     */
    @JsonProperty("SAUBHAGYA_ARREAR")
    public String SAUBHAGYA_ARREAR;

    @JsonProperty("SAUBHAGYA_CHARGE")
    public String SAUBHAGYA_CHARGE;

    @JsonProperty("SAUBHAGYA_COUNT")
    public String SAUBHAGYA_COUNT;

    @JsonProperty("SCDATE")
    public String SCDATE;

    /**
     * Identifier-like keys such as SCNO, CONSUMER_ID and ACCOUNTNO keep their text exactly,
     * including leading zeros that a numeric type would drop: "00123" stays "00123".
     */
    @JsonProperty("SCNO")
    public String SCNO;

    @JsonProperty("SOLARCAPACITYCHANGEDATE")
    public String SOLARCAPACITYCHANGEDATE;

    @JsonProperty("STATUS")
    public String STATUS;

    @JsonProperty("STCODE")
    public String STCODE;

    @JsonProperty("SUBDIVISIOCODE")
    public String SUBDIVISIOCODE;

    /**
     * This is the last of the twelve private fields. It is reached through getSUBSID_FLAG and
     * setSUBSID_FLAG.
     */
    @JsonProperty("SUBSID_FLAG")
    private String SUBSID_FLAG;

    @JsonProperty("TARIFFCHANGEREADINGKVAH")
    public String TARIFFCHANGEREADINGKVAH;

    @JsonProperty("TARIFFCHANGEREADINGKWH")
    public String TARIFFCHANGEREADINGKWH;

    /**
     * TARIFFCODE, PREVIOUSTARIFFCODE and PREVIOUSSUBTARIFFCODE are stored independently. A tariff
     * change is not detected or recorded here; TARIFF_CHANGE_DATE and the tariff-change readings
     * are set by whoever fills the record.
     */
    @JsonProperty("TARIFFCODE")
    public String TARIFFCODE;

    @JsonProperty("TARIFF_CHANGE_DATE")
    public String TARIFF_CHANGE_DATE;

    @JsonProperty("TOWN_CODE")
    public String TOWN_CODE;

    /**
     * CREATE_DATE and UPDATE_DATE are filled from input like any other key. No code here stamps
     * them automatically when a setter runs.
     */
    @JsonProperty("UPDATE_DATE")
    public String UPDATE_DATE;

    /**
     * VOLTAGELEVEL and VOLTAGEUNIT are separate, so a level must be read together with its unit by
     * the caller.
     */
    @JsonProperty("VOLTAGELEVEL")
    public String VOLTAGELEVEL;

    @JsonProperty("VOLTAGEUNIT")
    public String VOLTAGEUNIT;

    /**
     * Getters return the stored reference unchanged and apply no default. A field that was never
     * set, or whose key was absent, reads as null, so a caller must check for null before parsing
     * the value.
     */
    public String getAADHAARNO() {
        return AADHAARNO;
    }

    public String getACCOUNTNO() {
        return ACCOUNTNO;
    }

    public String getACDDEPOSITABLE() {
        return ACDDEPOSITABLE;
    }

    public String getADDRESS_1() {
        return ADDRESS_1;
    }

    public String getADDRESS_2() {
        return ADDRESS_2;
    }

    public String getADDRESS_3() {
        return ADDRESS_3;
    }

    public String getADDRESS_4() {
        return ADDRESS_4;
    }

    /**
     * This is the only way for other classes to read the private ADLEC_CHG field.
     */
    public String getADLEC_CHG() {
        return ADLEC_CHG;
    }

    public String getADLED_CHG() {
        return ADLED_CHG;
    }

    public String getAREA_CODE() {
        return AREA_CODE;
    }

    public String getARREARAMOUNT() {
        return ARREARAMOUNT;
    }

    public String getARREARSURCHARGE() {
        return ARREARSURCHARGE;
    }

    public String getASSESSEDAMOUNT() {
        return ASSESSEDAMOUNT;
    }

    public String getAVG12MONTHSKVAH() {
        return AVG12MONTHSKVAH;
    }

    public String getAVG12MONTHSKWH() {
        return AVG12MONTHSKWH;
    }

    public String getAVG3MONTHSKVAH() {
        return AVG3MONTHSKVAH;
    }

    public String getAVG3MONTHSKWH() {
        return AVG3MONTHSKWH;
    }

    /**
     * BILLBASIS is private, so code outside the class must read it through this method rather than
     * as a field.
     */
    public String getBILLBASIS() {
        return BILLBASIS;
    }

    public String getBILLING_CYCLE() {
        return BILLING_CYCLE;
    }

    public String getBILLING_STATUS() {
        return BILLING_STATUS;
    }

    public String getBILLMONTH() {
        return BILLMONTH;
    }

    public String getBILYEAR() {
        return BILYEAR;
    }

    public String getBOOKNO() {
        return BOOKNO;
    }

    public String getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public String getCEILINGUNITKVAH() {
        return CEILINGUNITKVAH;
    }

    public String getCEILINGUNITKWH() {
        return CEILINGUNITKWH;
    }

    public String getCEILING_FLAG() {
        return CEILING_FLAG;
    }

    public String getCITY() {
        return CITY;
    }

    public String getCOMPENSATIONAMOUNT() {
        return COMPENSATIONAMOUNT;
    }

    public String getCONSUMER_ID() {
        return CONSUMER_ID;
    }

    public String getCONSUMPTIONDEPOSIT() {
        return CONSUMPTIONDEPOSIT;
    }

    public String getCONTRACTDEMAND() {
        return CONTRACTDEMAND;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public String getCUMACTUAL_UNITS() {
        return CUMACTUAL_UNITS;
    }

    public String getCUMBILLED_UNITS() {
        return CUMBILLED_UNITS;
    }

    /**
     * This is the read path for the private CURRENTMDI field. The other private CURRENT fields
     * have matching getters just after it.
     */
    public String getCURRENTMDI() {
        return CURRENTMDI;
    }

    public String getCURRENTMETERSTATUS() {
        return CURRENTMETERSTATUS;
    }

    public String getCURRENTPF() {
        return CURRENTPF;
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

    public String getCURRENTSOLARCAPACITY() {
        return CURRENTSOLARCAPACITY;
    }

    public String getDISCONECTION_READING_KVA() {
        return DISCONECTION_READING_KVA;
    }

    public String getDISCONECTION_READING_KVAH() {
        return DISCONECTION_READING_KVAH;
    }

    public String getDISCONECTION_READING_KWH() {
        return DISCONECTION_READING_KWH;
    }

    public String getDISCONNECTION_DATE() {
        return DISCONNECTION_DATE;
    }

    public String getDISPUTEDARREAR() {
        return DISPUTEDARREAR;
    }

    public String getDISPUTEDSURCHARGE() {
        return DISPUTEDSURCHARGE;
    }

    public String getDIVISIONNAME() {
        return DIVISIONNAME;
    }

    /**
     * This is the read path for the private flag field. Its value is whatever text was bound, or
     * null.
     */
    public String getDMD_VOILATION_FLAG() {
        return DMD_VOILATION_FLAG;
    }

    public String getDOWNLOADABLETYPE() {
        return DOWNLOADABLETYPE;
    }

    public String getDTRNO() {
        return DTRNO;
    }

    public String getEMP_CAPPING_UNITS() {
        return EMP_CAPPING_UNITS;
    }

    public String getEMP_PURPOSE() {
        return EMP_PURPOSE;
    }

    public String getFATHER_NAME() {
        return FATHER_NAME;
    }

    public String getFEEDERNO() {
        return FEEDERNO;
    }

    public String getGROUPCODE() {
        return GROUPCODE;
    }

    public String getINTERESTONACD() {
        return INTERESTONACD;
    }

    public String getISDOWNLOADABLE() {
        return ISDOWNLOADABLE;
    }

    public String getISEDEXEMPTED() {
        return ISEDEXEMPTED;
    }

    public String getISMETERINSIDEPREMISES() {
        return ISMETERINSIDEPREMISES;
    }

    public String getISPREPAID() {
        return ISPREPAID;
    }

    public String getISPROBEINSTALLED() {
        return ISPROBEINSTALLED;
    }

    public String getLOADUNIT() {
        return LOADUNIT;
    }

    public String getLOAD_CHANGE_DATE() {
        return LOAD_CHANGE_DATE;
    }

    public String getMAKE() {
        return MAKE;
    }

    public String getMCG_ADJUSTMENT_AMOUNT() {
        return MCG_ADJUSTMENT_AMOUNT;
    }

    public String getMETERCHANGEDATE() {
        return METERCHANGEDATE;
    }

    public String getMETERDIGIT() {
        return METERDIGIT;
    }

    public String getMETERMULTIPLIER() {
        return METERMULTIPLIER;
    }

    public String getMETERNUMBER() {
        return METERNUMBER;
    }

    public String getMETERTYPE() {
        return METERTYPE;
    }

    public String getMOBILENO() {
        return MOBILENO;
    }

    public String getNAME() {
        return NAME;
    }

    public String getOFFICE_CODE() {
        return OFFICE_CODE;
    }

    public String getOFFICE_ID() {
        return OFFICE_ID;
    }

    public String getOLD_METER_CONSUMPTION() {
        return OLD_METER_CONSUMPTION;
    }

    /**
     * This is the only outside read path for the private OTHER_CHG field.
     */
    public String getOTHER_CHG() {
        return OTHER_CHG;
    }

    public String getOVERALL_MF() {
        return OVERALL_MF;
    }

    public String getPHASECODE() {
        return PHASECODE;
    }

    public String getPOLENO() {
        return POLENO;
    }

    public String getPREVIOUSBILLBASIS() {
        return PREVIOUSBILLBASIS;
    }

    public String getPREVIOUSBILLDATE() {
        return PREVIOUSBILLDATE;
    }

    public String getPREVIOUSCONSUMERSTATUS() {
        return PREVIOUSCONSUMERSTATUS;
    }

    public String getPREVIOUSDUEDATE() {
        return PREVIOUSDUEDATE;
    }

    public String getPREVIOUSMETERSTATUS() {
        return PREVIOUSMETERSTATUS;
    }

    public String getPREVIOUSREADINGKVAH() {
        return PREVIOUSREADINGKVAH;
    }

    public String getPREVIOUSREADINGKWH() {
        return PREVIOUSREADINGKWH;
    }

    public String getPREVIOUSRECEIPTAMOUNT() {
        return PREVIOUSRECEIPTAMOUNT;
    }

    public String getPREVIOUSRECEIPTDATE() {
        return PREVIOUSRECEIPTDATE;
    }

    public String getPREVIOUSSOLARCAPACITY() {
        return PREVIOUSSOLARCAPACITY;
    }

    public String getPREVIOUSSUBTARIFFCODE() {
        return PREVIOUSSUBTARIFFCODE;
    }

    public String getPREVIOUSTARIFFCODE() {
        return PREVIOUSTARIFFCODE;
    }

    public String getPREVIOUS_BALANCE() {
        return PREVIOUS_BALANCE;
    }

    public String getPREVIOUS_DISCONNECTION_DATE() {
        return PREVIOUS_DISCONNECTION_DATE;
    }

    public String getPREVIOUS_LOAD() {
        return PREVIOUS_LOAD;
    }

    public String getPREVIOUS_READING_DATE() {
        return PREVIOUS_READING_DATE;
    }

    public String getPROVISIONALAEC() {
        return PROVISIONALAEC;
    }

    public String getPROVISIONALCOUNT() {
        return PROVISIONALCOUNT;
    }

    public String getPROVISIONALEC() {
        return PROVISIONALEC;
    }

    public String getPROVISIONALED() {
        return PROVISIONALED;
    }

    public String getPROVISIONALFC() {
        return PROVISIONALFC;
    }

    public String getPROVISIONALFSA() {
        return PROVISIONALFSA;
    }

    public String getPROVISIONALGC() {
        return PROVISIONALGC;
    }

    public String getRECORD_STATUS() {
        return RECORD_STATUS;
    }

    public String getREMAIN_CAPPING_UNITS() {
        return REMAIN_CAPPING_UNITS;
    }

    public String getRETROSPECTIVEADJUSTMENTAMOUNT() {
        return RETROSPECTIVEADJUSTMENTAMOUNT;
    }

    public String getROUTECODE() {
        return ROUTECODE;
    }

    public String getROUTESEQUENCE() {
        return ROUTESEQUENCE;
    }

    public String getSANCTIONEDLOAD() {
        return SANCTIONEDLOAD;
    }

    public String getSAUBHAGYA_ARREAR() {
        return SAUBHAGYA_ARREAR;
    }

    public String getSAUBHAGYA_CHARGE() {
        return SAUBHAGYA_CHARGE;
    }

    public String getSAUBHAGYA_COUNT() {
        return SAUBHAGYA_COUNT;
    }

    public String getSCDATE() {
        return SCDATE;
    }

    public String getSCNO() {
        return SCNO;
    }

    public String getSOLARCAPACITYCHANGEDATE() {
        return SOLARCAPACITYCHANGEDATE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getSTCODE() {
        return STCODE;
    }

    public String getSUBDIVISIOCODE() {
        return SUBDIVISIOCODE;
    }

    /**
     * This is the read path for the last private field, SUBSID_FLAG.
     */
    public String getSUBSID_FLAG() {
        return SUBSID_FLAG;
    }

    public String getTARIFFCHANGEREADINGKVAH() {
        return TARIFFCHANGEREADINGKVAH;
    }

    public String getTARIFFCHANGEREADINGKWH() {
        return TARIFFCHANGEREADINGKWH;
    }

    public String getTARIFFCODE() {
        return TARIFFCODE;
    }

    public String getTARIFF_CHANGE_DATE() {
        return TARIFF_CHANGE_DATE;
    }

    public String getTOWN_CODE() {
        return TOWN_CODE;
    }

    public String getUPDATE_DATE() {
        return UPDATE_DATE;
    }

    public String getVOLTAGELEVEL() {
        return VOLTAGELEVEL;
    }

    public String getVOLTAGEUNIT() {
        return VOLTAGEUNIT;
    }

    /**
     * Each setter parameter has the same name as its field, so the this. prefix is required.
     * Without it, the assignment would set the parameter to itself and the field would stay
     * unchanged.
     */
    public void setAADHAARNO(String AADHAARNO) {
        this.AADHAARNO = AADHAARNO;
    }

    public void setACCOUNTNO(String ACCOUNTNO) {
        this.ACCOUNTNO = ACCOUNTNO;
    }

    public void setACDDEPOSITABLE(String ACDDEPOSITABLE) {
        this.ACDDEPOSITABLE = ACDDEPOSITABLE;
    }

    public void setADDRESS_1(String ADDRESS_1) {
        this.ADDRESS_1 = ADDRESS_1;
    }

    public void setADDRESS_2(String ADDRESS_2) {
        this.ADDRESS_2 = ADDRESS_2;
    }

    public void setADDRESS_3(String ADDRESS_3) {
        this.ADDRESS_3 = ADDRESS_3;
    }

    public void setADDRESS_4(String ADDRESS_4) {
        this.ADDRESS_4 = ADDRESS_4;
    }

    /**
     * Other classes can change the private ADLEC_CHG field only through this setter. It accepts
     * null or any text without checking.
     */
    public void setADLEC_CHG(String ADLEC_CHG) {
        this.ADLEC_CHG = ADLEC_CHG;
    }

    public void setADLED_CHG(String ADLED_CHG) {
        this.ADLED_CHG = ADLED_CHG;
    }

    public void setAREA_CODE(String AREA_CODE) {
        this.AREA_CODE = AREA_CODE;
    }

    public void setARREARAMOUNT(String ARREARAMOUNT) {
        this.ARREARAMOUNT = ARREARAMOUNT;
    }

    public void setARREARSURCHARGE(String ARREARSURCHARGE) {
        this.ARREARSURCHARGE = ARREARSURCHARGE;
    }

    public void setASSESSEDAMOUNT(String ASSESSEDAMOUNT) {
        this.ASSESSEDAMOUNT = ASSESSEDAMOUNT;
    }

    public void setAVG12MONTHSKVAH(String AVG12MONTHSKVAH) {
        this.AVG12MONTHSKVAH = AVG12MONTHSKVAH;
    }

    public void setAVG12MONTHSKWH(String AVG12MONTHSKWH) {
        this.AVG12MONTHSKWH = AVG12MONTHSKWH;
    }

    public void setAVG3MONTHSKVAH(String AVG3MONTHSKVAH) {
        this.AVG3MONTHSKVAH = AVG3MONTHSKVAH;
    }

    public void setAVG3MONTHSKWH(String AVG3MONTHSKWH) {
        this.AVG3MONTHSKWH = AVG3MONTHSKWH;
    }

    /**
     * This is the only outside write path for the private BILLBASIS field.
     */
    public void setBILLBASIS(String BILLBASIS) {
        this.BILLBASIS = BILLBASIS;
    }

    public void setBILLING_CYCLE(String BILLING_CYCLE) {
        this.BILLING_CYCLE = BILLING_CYCLE;
    }

    public void setBILLING_STATUS(String BILLING_STATUS) {
        this.BILLING_STATUS = BILLING_STATUS;
    }

    public void setBILLMONTH(String BILLMONTH) {
        this.BILLMONTH = BILLMONTH;
    }

    public void setBILYEAR(String BILYEAR) {
        this.BILYEAR = BILYEAR;
    }

    public void setBOOKNO(String BOOKNO) {
        this.BOOKNO = BOOKNO;
    }

    public void setCATEGORY_ID(String CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public void setCEILINGUNITKVAH(String CEILINGUNITKVAH) {
        this.CEILINGUNITKVAH = CEILINGUNITKVAH;
    }

    public void setCEILINGUNITKWH(String CEILINGUNITKWH) {
        this.CEILINGUNITKWH = CEILINGUNITKWH;
    }

    public void setCEILING_FLAG(String CEILING_FLAG) {
        this.CEILING_FLAG = CEILING_FLAG;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public void setCOMPENSATIONAMOUNT(String COMPENSATIONAMOUNT) {
        this.COMPENSATIONAMOUNT = COMPENSATIONAMOUNT;
    }

    public void setCONSUMER_ID(String CONSUMER_ID) {
        this.CONSUMER_ID = CONSUMER_ID;
    }

    public void setCONSUMPTIONDEPOSIT(String CONSUMPTIONDEPOSIT) {
        this.CONSUMPTIONDEPOSIT = CONSUMPTIONDEPOSIT;
    }

    public void setCONTRACTDEMAND(String CONTRACTDEMAND) {
        this.CONTRACTDEMAND = CONTRACTDEMAND;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setCUMACTUAL_UNITS(String CUMACTUAL_UNITS) {
        this.CUMACTUAL_UNITS = CUMACTUAL_UNITS;
    }

    public void setCUMBILLED_UNITS(String CUMBILLED_UNITS) {
        this.CUMBILLED_UNITS = CUMBILLED_UNITS;
    }

    /**
     * This is the write path for the private CURRENTMDI field. Its siblings up to
     * CURRENTREADINGKWH have matching setters just below.
     */
    public void setCURRENTMDI(String CURRENTMDI) {
        this.CURRENTMDI = CURRENTMDI;
    }

    public void setCURRENTMETERSTATUS(String CURRENTMETERSTATUS) {
        this.CURRENTMETERSTATUS = CURRENTMETERSTATUS;
    }

    public void setCURRENTPF(String CURRENTPF) {
        this.CURRENTPF = CURRENTPF;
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

    public void setCURRENTSOLARCAPACITY(String CURRENTSOLARCAPACITY) {
        this.CURRENTSOLARCAPACITY = CURRENTSOLARCAPACITY;
    }

    public void setDISCONECTION_READING_KVA(String DISCONECTION_READING_KVA) {
        this.DISCONECTION_READING_KVA = DISCONECTION_READING_KVA;
    }

    public void setDISCONECTION_READING_KVAH(String DISCONECTION_READING_KVAH) {
        this.DISCONECTION_READING_KVAH = DISCONECTION_READING_KVAH;
    }

    public void setDISCONECTION_READING_KWH(String DISCONECTION_READING_KWH) {
        this.DISCONECTION_READING_KWH = DISCONECTION_READING_KWH;
    }

    public void setDISCONNECTION_DATE(String DISCONNECTION_DATE) {
        this.DISCONNECTION_DATE = DISCONNECTION_DATE;
    }

    public void setDISPUTEDARREAR(String DISPUTEDARREAR) {
        this.DISPUTEDARREAR = DISPUTEDARREAR;
    }

    public void setDISPUTEDSURCHARGE(String DISPUTEDSURCHARGE) {
        this.DISPUTEDSURCHARGE = DISPUTEDSURCHARGE;
    }

    public void setDIVISIONNAME(String DIVISIONNAME) {
        this.DIVISIONNAME = DIVISIONNAME;
    }

    /**
     * This is the write path for the private flag field. Any string, including null, is stored as
     * given.
     */
    public void setDMD_VOILATION_FLAG(String DMD_VOILATION_FLAG) {
        this.DMD_VOILATION_FLAG = DMD_VOILATION_FLAG;
    }

    public void setDOWNLOADABLETYPE(String DOWNLOADABLETYPE) {
        this.DOWNLOADABLETYPE = DOWNLOADABLETYPE;
    }

    public void setDTRNO(String DTRNO) {
        this.DTRNO = DTRNO;
    }

    public void setEMP_CAPPING_UNITS(String EMP_CAPPING_UNITS) {
        this.EMP_CAPPING_UNITS = EMP_CAPPING_UNITS;
    }

    public void setEMP_PURPOSE(String EMP_PURPOSE) {
        this.EMP_PURPOSE = EMP_PURPOSE;
    }

    public void setFATHER_NAME(String FATHER_NAME) {
        this.FATHER_NAME = FATHER_NAME;
    }

    public void setFEEDERNO(String FEEDERNO) {
        this.FEEDERNO = FEEDERNO;
    }

    public void setGROUPCODE(String GROUPCODE) {
        this.GROUPCODE = GROUPCODE;
    }

    public void setINTERESTONACD(String INTERESTONACD) {
        this.INTERESTONACD = INTERESTONACD;
    }

    public void setISDOWNLOADABLE(String ISDOWNLOADABLE) {
        this.ISDOWNLOADABLE = ISDOWNLOADABLE;
    }

    public void setISEDEXEMPTED(String ISEDEXEMPTED) {
        this.ISEDEXEMPTED = ISEDEXEMPTED;
    }

    public void setISMETERINSIDEPREMISES(String ISMETERINSIDEPREMISES) {
        this.ISMETERINSIDEPREMISES = ISMETERINSIDEPREMISES;
    }

    public void setISPREPAID(String ISPREPAID) {
        this.ISPREPAID = ISPREPAID;
    }

    public void setISPROBEINSTALLED(String ISPROBEINSTALLED) {
        this.ISPROBEINSTALLED = ISPROBEINSTALLED;
    }

    public void setLOADUNIT(String LOADUNIT) {
        this.LOADUNIT = LOADUNIT;
    }

    public void setLOAD_CHANGE_DATE(String LOAD_CHANGE_DATE) {
        this.LOAD_CHANGE_DATE = LOAD_CHANGE_DATE;
    }

    public void setMAKE(String MAKE) {
        this.MAKE = MAKE;
    }

    public void setMCG_ADJUSTMENT_AMOUNT(String MCG_ADJUSTMENT_AMOUNT) {
        this.MCG_ADJUSTMENT_AMOUNT = MCG_ADJUSTMENT_AMOUNT;
    }

    public void setMETERCHANGEDATE(String METERCHANGEDATE) {
        this.METERCHANGEDATE = METERCHANGEDATE;
    }

    public void setMETERDIGIT(String METERDIGIT) {
        this.METERDIGIT = METERDIGIT;
    }

    public void setMETERMULTIPLIER(String METERMULTIPLIER) {
        this.METERMULTIPLIER = METERMULTIPLIER;
    }

    public void setMETERNUMBER(String METERNUMBER) {
        this.METERNUMBER = METERNUMBER;
    }

    public void setMETERTYPE(String METERTYPE) {
        this.METERTYPE = METERTYPE;
    }

    public void setMOBILENO(String MOBILENO) {
        this.MOBILENO = MOBILENO;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setOFFICE_CODE(String OFFICE_CODE) {
        this.OFFICE_CODE = OFFICE_CODE;
    }

    public void setOFFICE_ID(String OFFICE_ID) {
        this.OFFICE_ID = OFFICE_ID;
    }

    public void setOLD_METER_CONSUMPTION(String OLD_METER_CONSUMPTION) {
        this.OLD_METER_CONSUMPTION = OLD_METER_CONSUMPTION;
    }

    /**
     * This is the only outside write path for the private OTHER_CHG field.
     */
    public void setOTHER_CHG(String OTHER_CHG) {
        this.OTHER_CHG = OTHER_CHG;
    }

    public void setOVERALL_MF(String OVERALL_MF) {
        this.OVERALL_MF = OVERALL_MF;
    }

    public void setPHASECODE(String PHASECODE) {
        this.PHASECODE = PHASECODE;
    }

    public void setPOLENO(String POLENO) {
        this.POLENO = POLENO;
    }

    public void setPREVIOUSBILLBASIS(String PREVIOUSBILLBASIS) {
        this.PREVIOUSBILLBASIS = PREVIOUSBILLBASIS;
    }

    public void setPREVIOUSBILLDATE(String PREVIOUSBILLDATE) {
        this.PREVIOUSBILLDATE = PREVIOUSBILLDATE;
    }

    public void setPREVIOUSCONSUMERSTATUS(String PREVIOUSCONSUMERSTATUS) {
        this.PREVIOUSCONSUMERSTATUS = PREVIOUSCONSUMERSTATUS;
    }

    public void setPREVIOUSDUEDATE(String PREVIOUSDUEDATE) {
        this.PREVIOUSDUEDATE = PREVIOUSDUEDATE;
    }

    public void setPREVIOUSMETERSTATUS(String PREVIOUSMETERSTATUS) {
        this.PREVIOUSMETERSTATUS = PREVIOUSMETERSTATUS;
    }

    public void setPREVIOUSREADINGKVAH(String PREVIOUSREADINGKVAH) {
        this.PREVIOUSREADINGKVAH = PREVIOUSREADINGKVAH;
    }

    public void setPREVIOUSREADINGKWH(String PREVIOUSREADINGKWH) {
        this.PREVIOUSREADINGKWH = PREVIOUSREADINGKWH;
    }

    public void setPREVIOUSRECEIPTAMOUNT(String PREVIOUSRECEIPTAMOUNT) {
        this.PREVIOUSRECEIPTAMOUNT = PREVIOUSRECEIPTAMOUNT;
    }

    public void setPREVIOUSRECEIPTDATE(String PREVIOUSRECEIPTDATE) {
        this.PREVIOUSRECEIPTDATE = PREVIOUSRECEIPTDATE;
    }

    public void setPREVIOUSSOLARCAPACITY(String PREVIOUSSOLARCAPACITY) {
        this.PREVIOUSSOLARCAPACITY = PREVIOUSSOLARCAPACITY;
    }

    public void setPREVIOUSSUBTARIFFCODE(String PREVIOUSSUBTARIFFCODE) {
        this.PREVIOUSSUBTARIFFCODE = PREVIOUSSUBTARIFFCODE;
    }

    public void setPREVIOUSTARIFFCODE(String PREVIOUSTARIFFCODE) {
        this.PREVIOUSTARIFFCODE = PREVIOUSTARIFFCODE;
    }

    public void setPREVIOUS_BALANCE(String PREVIOUS_BALANCE) {
        this.PREVIOUS_BALANCE = PREVIOUS_BALANCE;
    }

    public void setPREVIOUS_DISCONNECTION_DATE(String PREVIOUS_DISCONNECTION_DATE) {
        this.PREVIOUS_DISCONNECTION_DATE = PREVIOUS_DISCONNECTION_DATE;
    }

    public void setPREVIOUS_LOAD(String PREVIOUS_LOAD) {
        this.PREVIOUS_LOAD = PREVIOUS_LOAD;
    }

    public void setPREVIOUS_READING_DATE(String PREVIOUS_READING_DATE) {
        this.PREVIOUS_READING_DATE = PREVIOUS_READING_DATE;
    }

    public void setPROVISIONALAEC(String PROVISIONALAEC) {
        this.PROVISIONALAEC = PROVISIONALAEC;
    }

    public void setPROVISIONALCOUNT(String PROVISIONALCOUNT) {
        this.PROVISIONALCOUNT = PROVISIONALCOUNT;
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

    public void setRECORD_STATUS(String RECORD_STATUS) {
        this.RECORD_STATUS = RECORD_STATUS;
    }

    public void setREMAIN_CAPPING_UNITS(String REMAIN_CAPPING_UNITS) {
        this.REMAIN_CAPPING_UNITS = REMAIN_CAPPING_UNITS;
    }

    public void setRETROSPECTIVEADJUSTMENTAMOUNT(String RETROSPECTIVEADJUSTMENTAMOUNT) {
        this.RETROSPECTIVEADJUSTMENTAMOUNT = RETROSPECTIVEADJUSTMENTAMOUNT;
    }

    public void setROUTECODE(String ROUTECODE) {
        this.ROUTECODE = ROUTECODE;
    }

    public void setROUTESEQUENCE(String ROUTESEQUENCE) {
        this.ROUTESEQUENCE = ROUTESEQUENCE;
    }

    public void setSANCTIONEDLOAD(String SANCTIONEDLOAD) {
        this.SANCTIONEDLOAD = SANCTIONEDLOAD;
    }

    public void setSAUBHAGYA_ARREAR(String SAUBHAGYA_ARREAR) {
        this.SAUBHAGYA_ARREAR = SAUBHAGYA_ARREAR;
    }

    public void setSAUBHAGYA_CHARGE(String SAUBHAGYA_CHARGE) {
        this.SAUBHAGYA_CHARGE = SAUBHAGYA_CHARGE;
    }

    public void setSAUBHAGYA_COUNT(String SAUBHAGYA_COUNT) {
        this.SAUBHAGYA_COUNT = SAUBHAGYA_COUNT;
    }

    public void setSCDATE(String SCDATE) {
        this.SCDATE = SCDATE;
    }

    public void setSCNO(String SCNO) {
        this.SCNO = SCNO;
    }

    public void setSOLARCAPACITYCHANGEDATE(String SOLARCAPACITYCHANGEDATE) {
        this.SOLARCAPACITYCHANGEDATE = SOLARCAPACITYCHANGEDATE;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setSTCODE(String STCODE) {
        this.STCODE = STCODE;
    }

    public void setSUBDIVISIOCODE(String SUBDIVISIOCODE) {
        this.SUBDIVISIOCODE = SUBDIVISIOCODE;
    }

    /**
     * This setter writes the private SUBSID_FLAG field with no validation.
     */
    public void setSUBSID_FLAG(String SUBSID_FLAG) {
        this.SUBSID_FLAG = SUBSID_FLAG;
    }

    public void setTARIFFCHANGEREADINGKVAH(String TARIFFCHANGEREADINGKVAH) {
        this.TARIFFCHANGEREADINGKVAH = TARIFFCHANGEREADINGKVAH;
    }

    public void setTARIFFCHANGEREADINGKWH(String TARIFFCHANGEREADINGKWH) {
        this.TARIFFCHANGEREADINGKWH = TARIFFCHANGEREADINGKWH;
    }

    public void setTARIFFCODE(String TARIFFCODE) {
        this.TARIFFCODE = TARIFFCODE;
    }

    public void setTARIFF_CHANGE_DATE(String TARIFF_CHANGE_DATE) {
        this.TARIFF_CHANGE_DATE = TARIFF_CHANGE_DATE;
    }

    public void setTOWN_CODE(String TOWN_CODE) {
        this.TOWN_CODE = TOWN_CODE;
    }

    public void setUPDATE_DATE(String UPDATE_DATE) {
        this.UPDATE_DATE = UPDATE_DATE;
    }

    public void setVOLTAGELEVEL(String VOLTAGELEVEL) {
        this.VOLTAGELEVEL = VOLTAGELEVEL;
    }

    /**
     * Like every setter here, this one assigns without validation and returns void, so calls
     * cannot be chained. When the same field is set twice, the last call wins.
     */
    public void setVOLTAGEUNIT(String VOLTAGEUNIT) {
        this.VOLTAGEUNIT = VOLTAGEUNIT;
    }
}
