/*
 * Holds one flat record of text values keyed by upper-case names, for Jackson to fill from JSON or
 * write to JSON through the nested Root type. InputParam declares no state of its own, and all
 * data lives on Root, whose 116 public String fields each carry a @JsonProperty naming the exact
 * key. Each field also has a get and a set method that read or assign it directly, so code that
 * uses the field and code that uses the accessor see the same value. Nothing here parses, trims or
 * checks a value, so amounts, dates, flags and counts all stay as the text received. Any key
 * absent from the input leaves its field null.
 */
package com.example.billinglogics;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Acts only as the enclosing type for Root, with no fields, constructors or methods of its own.
 * Its implicit no-argument constructor is the only way to create one, and an InputParam instance
 * must exist before any Root can be made.
 */
public  class InputParam {

    /**
     * Root is declared without static, so each Root is tied to an InputParam and is created from
     * Java as outer.new Root(), holding a hidden reference to that outer object. It has no
     * explicit constructor, so every field starts null until a setter, a direct field write or
     * Jackson assigns it. Fields are declared in ASCII order of their keys, where underscore sorts
     * after capital letters, which is why CEILINGUNITKWH comes before CEILING_FLAG; keeping that
     * order makes a key easy to find when adding or checking one.
     */
    public  class Root {
        /**
         * The annotation value fixes the JSON key, so renaming the Java field leaves the key
         * unchanged as long as this string stays. Jackson matches property names case-sensitively
         * unless configured otherwise, so input must spell AADHAARNO in upper case to bind here.
         */
        @JsonProperty("AADHAARNO")
        public String AADHAARNO;

        /**
         * Each getter returns the field as it stands: null when the key was missing or null in the
         * input, and otherwise whatever text was last stored, with no defaulting or conversion.
         */
        public String getAADHAARNO() {
            return AADHAARNO;
        }

        /**
         * Each setter is a bare assignment with no checks, so null, empty or malformed text is
         * stored unchanged; it returns void, so calls cannot be chained.
         */
        public void setAADHAARNO(String AADHAARNO) {
            // The this qualifier is required because the parameter has the same name as the field
            // and would otherwise shadow it, making the line assign the parameter to itself; every
            // setter in Root relies on the same pattern.
            this.AADHAARNO = AADHAARNO;
        }

        /**
         * ACCOUNTNO is stored apart from CONSUMER_ID, SCNO and AADHAARNO, and nothing in Root
         * links or cross-checks these, so a record may carry some of them and not others.
         */
        @JsonProperty("ACCOUNTNO")
        public String ACCOUNTNO;

        public String getACCOUNTNO() {
            return ACCOUNTNO;
        }

        /**
         * Because the field is public, code can write it without calling this setter, so any logic
         * placed in a setter would not run for direct writes or for Jackson binding through the
         * annotated field.
         */
        public void setACCOUNTNO(String ACCOUNTNO) {
            this.ACCOUNTNO = ACCOUNTNO;
        }

        /**
         * ACDDEPOSITABLE, INTERESTONACD and CONSUMPTIONDEPOSIT are independent text fields; no
         * value in Root is computed from another, so changing one never updates the others.
         */
        @JsonProperty("ACDDEPOSITABLE")
        public String ACDDEPOSITABLE;

        public String getACDDEPOSITABLE() {
            return ACDDEPOSITABLE;
        }

        public void setACDDEPOSITABLE(String ACDDEPOSITABLE) {
            this.ACDDEPOSITABLE = ACDDEPOSITABLE;
        }

        /**
         * The four keys ADDRESS_1 to ADDRESS_4 are stored separately, with CITY kept apart as
         * well; a caller that needs one address line must join them itself and decide how to
         * handle null parts.
         */
        @JsonProperty("ADDRESS_1")
        public String ADDRESS_1;

        public String getADDRESS_1() {
            return ADDRESS_1;
        }

        public void setADDRESS_1(String ADDRESS_1) {
            this.ADDRESS_1 = ADDRESS_1;
        }

        @JsonProperty("ADDRESS_2")
        public String ADDRESS_2;

        public String getADDRESS_2() {
            return ADDRESS_2;
        }

        public void setADDRESS_2(String ADDRESS_2) {
            this.ADDRESS_2 = ADDRESS_2;
        }

        @JsonProperty("ADDRESS_3")
        public String ADDRESS_3;

        public String getADDRESS_3() {
            return ADDRESS_3;
        }

        public void setADDRESS_3(String ADDRESS_3) {
            this.ADDRESS_3 = ADDRESS_3;
        }

        @JsonProperty("ADDRESS_4")
        public String ADDRESS_4;

        public String getADDRESS_4() {
            return ADDRESS_4;
        }

        public void setADDRESS_4(String ADDRESS_4) {
            this.ADDRESS_4 = ADDRESS_4;
        }

        @JsonProperty("AREA_CODE")
        public String AREA_CODE;

        public String getAREA_CODE() {
            return AREA_CODE;
        }

        public void setAREA_CODE(String AREA_CODE) {
            this.AREA_CODE = AREA_CODE;
        }

        /**
         * Amounts such as ARREARAMOUNT are kept as text, so "1250.50" stays exactly "1250.50". Any
         * sum or comparison needs a parse first, because comparing two amount strings directly
         * orders them by characters, and "900" then sorts after "1250.50".
         */
        @JsonProperty("ARREARAMOUNT")
        public String ARREARAMOUNT;

        public String getARREARAMOUNT() {
            return ARREARAMOUNT;
        }

        public void setARREARAMOUNT(String ARREARAMOUNT) {
            this.ARREARAMOUNT = ARREARAMOUNT;
        }

        @JsonProperty("ARREARSURCHARGE")
        public String ARREARSURCHARGE;

        public String getARREARSURCHARGE() {
            return ARREARSURCHARGE;
        }

        public void setARREARSURCHARGE(String ARREARSURCHARGE) {
            this.ARREARSURCHARGE = ARREARSURCHARGE;
        }

        @JsonProperty("ASSESSEDAMOUNT")
        public String ASSESSEDAMOUNT;

        public String getASSESSEDAMOUNT() {
            return ASSESSEDAMOUNT;
        }

        public void setASSESSEDAMOUNT(String ASSESSEDAMOUNT) {
            this.ASSESSEDAMOUNT = ASSESSEDAMOUNT;
        }

        /**
         * AVG12MONTHSKVAH and AVG12MONTHSKWH, like the AVG3MONTHS pair that follows, hold separate
         * values for the KVAH and KWH keys; setting one of a pair leaves its partner untouched, so
         * a caller that needs both must set both.
         */
        @JsonProperty("AVG12MONTHSKVAH")
        public String AVG12MONTHSKVAH;

        public String getAVG12MONTHSKVAH() {
            return AVG12MONTHSKVAH;
        }

        public void setAVG12MONTHSKVAH(String AVG12MONTHSKVAH) {
            this.AVG12MONTHSKVAH = AVG12MONTHSKVAH;
        }

        @JsonProperty("AVG12MONTHSKWH")
        public String AVG12MONTHSKWH;

        public String getAVG12MONTHSKWH() {
            return AVG12MONTHSKWH;
        }

        public void setAVG12MONTHSKWH(String AVG12MONTHSKWH) {
            this.AVG12MONTHSKWH = AVG12MONTHSKWH;
        }

        @JsonProperty("AVG3MONTHSKVAH")
        public String AVG3MONTHSKVAH;

        public String getAVG3MONTHSKVAH() {
            return AVG3MONTHSKVAH;
        }

        public void setAVG3MONTHSKVAH(String AVG3MONTHSKVAH) {
            this.AVG3MONTHSKVAH = AVG3MONTHSKVAH;
        }

        @JsonProperty("AVG3MONTHSKWH")
        public String AVG3MONTHSKWH;

        public String getAVG3MONTHSKWH() {
            return AVG3MONTHSKWH;
        }

        public void setAVG3MONTHSKWH(String AVG3MONTHSKWH) {
            this.AVG3MONTHSKWH = AVG3MONTHSKWH;
        }

        @JsonProperty("BILLING_CYCLE")
        public String BILLING_CYCLE;

        public String getBILLING_CYCLE() {
            return BILLING_CYCLE;
        }

        public void setBILLING_CYCLE(String BILLING_CYCLE) {
            this.BILLING_CYCLE = BILLING_CYCLE;
        }

        @JsonProperty("BILLING_STATUS")
        public String BILLING_STATUS;

        public String getBILLING_STATUS() {
            return BILLING_STATUS;
        }

        public void setBILLING_STATUS(String BILLING_STATUS) {
            this.BILLING_STATUS = BILLING_STATUS;
        }

        /**
         * BILLMONTH and BILYEAR arrive as two separate strings, and the second key is spelled with
         * a single L exactly as the annotation shows; input keyed BILLYEAR would not bind to that
         * field.
         */
        @JsonProperty("BILLMONTH")
        public String BILLMONTH;

        public String getBILLMONTH() {
            return BILLMONTH;
        }

        public void setBILLMONTH(String BILLMONTH) {
            this.BILLMONTH = BILLMONTH;
        }

        @JsonProperty("BILYEAR")
        public String BILYEAR;

        public String getBILYEAR() {
            return BILYEAR;
        }

        public void setBILYEAR(String BILYEAR) {
            this.BILYEAR = BILYEAR;
        }

        @JsonProperty("BOOKNO")
        public String BOOKNO;

        public String getBOOKNO() {
            return BOOKNO;
        }

        public void setBOOKNO(String BOOKNO) {
            this.BOOKNO = BOOKNO;
        }

        /**
         * Code and ID values such as CATEGORY_ID are text, so "007" keeps its leading zeros;
         * parsing it to an integer would give 7 and lose the form the sender used.
         */
        @JsonProperty("CATEGORY_ID")
        public String CATEGORY_ID;

        public String getCATEGORY_ID() {
            return CATEGORY_ID;
        }

        public void setCATEGORY_ID(String CATEGORY_ID) {
            this.CATEGORY_ID = CATEGORY_ID;
        }

        /**
         * Root applies no link between CEILING_FLAG and the two CEILINGUNIT fields; each of the
         * three holds whatever text it was given, whatever the others contain.
         */
        @JsonProperty("CEILINGUNITKVAH")
        public String CEILINGUNITKVAH;

        public String getCEILINGUNITKVAH() {
            return CEILINGUNITKVAH;
        }

        public void setCEILINGUNITKVAH(String CEILINGUNITKVAH) {
            this.CEILINGUNITKVAH = CEILINGUNITKVAH;
        }

        @JsonProperty("CEILINGUNITKWH")
        public String CEILINGUNITKWH;

        public String getCEILINGUNITKWH() {
            return CEILINGUNITKWH;
        }

        public void setCEILINGUNITKWH(String CEILINGUNITKWH) {
            this.CEILINGUNITKWH = CEILINGUNITKWH;
        }

        /**
         * Flag-like fields such as CEILING_FLAG and the IS-prefixed ones are Strings, not
         * booleans, so values such as "Y" or "1" are kept unchanged and any test against them must
         * match the exact text the sender used.
         */
        @JsonProperty("CEILING_FLAG")
        public String CEILING_FLAG;

        public String getCEILING_FLAG() {
            return CEILING_FLAG;
        }

        public void setCEILING_FLAG(String CEILING_FLAG) {
            this.CEILING_FLAG = CEILING_FLAG;
        }

        @JsonProperty("CITY")
        public String CITY;

        public String getCITY() {
            return CITY;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        @JsonProperty("COMPENSATIONAMOUNT")
        public String COMPENSATIONAMOUNT;

        public String getCOMPENSATIONAMOUNT() {
            return COMPENSATIONAMOUNT;
        }

        public void setCOMPENSATIONAMOUNT(String COMPENSATIONAMOUNT) {
            this.COMPENSATIONAMOUNT = COMPENSATIONAMOUNT;
        }

        /**
         * Root does not override equals or hashCode, so two Root objects with the same CONSUMER_ID
         * are still distinct entries in a HashMap or HashSet; matching records must compare this
         * field explicitly.
         */
        @JsonProperty("CONSUMER_ID")
        public String CONSUMER_ID;

        public String getCONSUMER_ID() {
            return CONSUMER_ID;
        }

        public void setCONSUMER_ID(String CONSUMER_ID) {
            this.CONSUMER_ID = CONSUMER_ID;
        }

        /**
         * CONSUMPTIONDEPOSIT sorts after CONSUMER_ID because, at the seventh character, E comes
         * before P.
         */
        @JsonProperty("CONSUMPTIONDEPOSIT")
        public String CONSUMPTIONDEPOSIT;

        public String getCONSUMPTIONDEPOSIT() {
            return CONSUMPTIONDEPOSIT;
        }

        public void setCONSUMPTIONDEPOSIT(String CONSUMPTIONDEPOSIT) {
            this.CONSUMPTIONDEPOSIT = CONSUMPTIONDEPOSIT;
        }

        @JsonProperty("CONTRACTDEMAND")
        public String CONTRACTDEMAND;

        public String getCONTRACTDEMAND() {
            return CONTRACTDEMAND;
        }

        public void setCONTRACTDEMAND(String CONTRACTDEMAND) {
            this.CONTRACTDEMAND = CONTRACTDEMAND;
        }

        /**
         * Date fields such as CREATE_DATE and UPDATE_DATE carry no format rule here; Root neither
         * parses them nor checks that UPDATE_DATE is not earlier than CREATE_DATE, so any ordering
         * check needs a parse with the sender's format.
         */
        @JsonProperty("CREATE_DATE")
        public String CREATE_DATE;

        public String getCREATE_DATE() {
            return CREATE_DATE;
        }

        public void setCREATE_DATE(String CREATE_DATE) {
            this.CREATE_DATE = CREATE_DATE;
        }

        /**
         * CUMACTUAL_UNITS and CUMBILLED_UNITS are kept side by side but independently; nothing
         * here derives one from the other or checks that they agree.
         */
        @JsonProperty("CUMACTUAL_UNITS")
        public String CUMACTUAL_UNITS;

        public String getCUMACTUAL_UNITS() {
            return CUMACTUAL_UNITS;
        }

        public void setCUMACTUAL_UNITS(String CUMACTUAL_UNITS) {
            this.CUMACTUAL_UNITS = CUMACTUAL_UNITS;
        }

        @JsonProperty("CUMBILLED_UNITS")
        public String CUMBILLED_UNITS;

        public String getCUMBILLED_UNITS() {
            return CUMBILLED_UNITS;
        }

        public void setCUMBILLED_UNITS(String CUMBILLED_UNITS) {
            this.CUMBILLED_UNITS = CUMBILLED_UNITS;
        }

        /**
         * CURRENTSOLARCAPACITY has a PREVIOUSSOLARCAPACITY counterpart and a
         * SOLARCAPACITYCHANGEDATE further down; Root stores all three separately and never moves
         * the current value into the previous one when a setter runs.
         */
        @JsonProperty("CURRENTSOLARCAPACITY")
        public String CURRENTSOLARCAPACITY;

        public String getCURRENTSOLARCAPACITY() {
            return CURRENTSOLARCAPACITY;
        }

        public void setCURRENTSOLARCAPACITY(String CURRENTSOLARCAPACITY) {
            this.CURRENTSOLARCAPACITY = CURRENTSOLARCAPACITY;
        }

        /**
         * The three DISCONECTION_READING keys are spelled with one N before the E, and input must
         * use that spelling to bind. DISCONNECTION_DATE uses two Ns, so both spellings coexist in
         * one record, and editing either annotation changes which input key fills the field.
         */
        @JsonProperty("DISCONECTION_READING_KVA")
        public String DISCONECTION_READING_KVA;

        public String getDISCONECTION_READING_KVA() {
            return DISCONECTION_READING_KVA;
        }

        public void setDISCONECTION_READING_KVA(String DISCONECTION_READING_KVA) {
            this.DISCONECTION_READING_KVA = DISCONECTION_READING_KVA;
        }

        /**
         * This key differs from the one above only by the trailing H, so KVA and KVAH are distinct
         * keys and neither field falls back to the other when its own key is missing.
         */
        @JsonProperty("DISCONECTION_READING_KVAH")
        public String DISCONECTION_READING_KVAH;

        public String getDISCONECTION_READING_KVAH() {
            return DISCONECTION_READING_KVAH;
        }

        public void setDISCONECTION_READING_KVAH(String DISCONECTION_READING_KVAH) {
            this.DISCONECTION_READING_KVAH = DISCONECTION_READING_KVAH;
        }

        @JsonProperty("DISCONECTION_READING_KWH")
        public String DISCONECTION_READING_KWH;

        public String getDISCONECTION_READING_KWH() {
            return DISCONECTION_READING_KWH;
        }

        public void setDISCONECTION_READING_KWH(String DISCONECTION_READING_KWH) {
            this.DISCONECTION_READING_KWH = DISCONECTION_READING_KWH;
        }

        /**
         * DISCONNECTION_DATE and PREVIOUS_DISCONNECTION_DATE have no tie in code; setting a new
         * value here does not shift the old one into the previous field.
         */
        @JsonProperty("DISCONNECTION_DATE")
        public String DISCONNECTION_DATE;

        public String getDISCONNECTION_DATE() {
            return DISCONNECTION_DATE;
        }

        public void setDISCONNECTION_DATE(String DISCONNECTION_DATE) {
            this.DISCONNECTION_DATE = DISCONNECTION_DATE;
        }

        /**
         * DISPUTEDARREAR and DISPUTEDSURCHARGE are held apart from ARREARAMOUNT and
         * ARREARSURCHARGE; Root neither adds nor subtracts them, so any net figure must be
         * computed from the parsed text of each.
         */
        @JsonProperty("DISPUTEDARREAR")
        public String DISPUTEDARREAR;

        public String getDISPUTEDARREAR() {
            return DISPUTEDARREAR;
        }

        public void setDISPUTEDARREAR(String DISPUTEDARREAR) {
            this.DISPUTEDARREAR = DISPUTEDARREAR;
        }

        @JsonProperty("DISPUTEDSURCHARGE")
        public String DISPUTEDSURCHARGE;

        public String getDISPUTEDSURCHARGE() {
            return DISPUTEDSURCHARGE;
        }

        public void setDISPUTEDSURCHARGE(String DISPUTEDSURCHARGE) {
            this.DISPUTEDSURCHARGE = DISPUTEDSURCHARGE;
        }

        @JsonProperty("DIVISIONNAME")
        public String DIVISIONNAME;

        public String getDIVISIONNAME() {
            return DIVISIONNAME;
        }

        public void setDIVISIONNAME(String DIVISIONNAME) {
            this.DIVISIONNAME = DIVISIONNAME;
        }

        /**
         * DOWNLOADABLETYPE and ISDOWNLOADABLE are independent, and Root accepts a type value even
         * when the flag text is empty or null.
         */
        @JsonProperty("DOWNLOADABLETYPE")
        public String DOWNLOADABLETYPE;

        public String getDOWNLOADABLETYPE() {
            return DOWNLOADABLETYPE;
        }

        public void setDOWNLOADABLETYPE(String DOWNLOADABLETYPE) {
            this.DOWNLOADABLETYPE = DOWNLOADABLETYPE;
        }

        @JsonProperty("DTRNO")
        public String DTRNO;

        public String getDTRNO() {
            return DTRNO;
        }

        public void setDTRNO(String DTRNO) {
            this.DTRNO = DTRNO;
        }

        /**
         * EMP_CAPPING_UNITS and REMAIN_CAPPING_UNITS are separate fields; no setter lowers the
         * remaining value or keeps it within the capping value, so a remaining figure above the
         * capping one is stored as given.
         */
        @JsonProperty("EMP_CAPPING_UNITS")
        public String EMP_CAPPING_UNITS;

        public String getEMP_CAPPING_UNITS() {
            return EMP_CAPPING_UNITS;
        }

        public void setEMP_CAPPING_UNITS(String EMP_CAPPING_UNITS) {
            this.EMP_CAPPING_UNITS = EMP_CAPPING_UNITS;
        }

        @JsonProperty("EMP_PURPOSE")
        public String EMP_PURPOSE;

        public String getEMP_PURPOSE() {
            return EMP_PURPOSE;
        }

        public void setEMP_PURPOSE(String EMP_PURPOSE) {
            this.EMP_PURPOSE = EMP_PURPOSE;
        }

        @JsonProperty("FATHER_NAME")
        public String FATHER_NAME;

        public String getFATHER_NAME() {
            return FATHER_NAME;
        }

        public void setFATHER_NAME(String FATHER_NAME) {
            this.FATHER_NAME = FATHER_NAME;
        }

        @JsonProperty("FEEDERNO")
        public String FEEDERNO;

        public String getFEEDERNO() {
            return FEEDERNO;
        }

        public void setFEEDERNO(String FEEDERNO) {
            this.FEEDERNO = FEEDERNO;
        }

        @JsonProperty("GROUPCODE")
        public String GROUPCODE;

        public String getGROUPCODE() {
            return GROUPCODE;
        }

        public void setGROUPCODE(String GROUPCODE) {
            this.GROUPCODE = GROUPCODE;
        }

        @JsonProperty("INTERESTONACD")
        public String INTERESTONACD;

        public String getINTERESTONACD() {
            return INTERESTONACD;
        }

        public void setINTERESTONACD(String INTERESTONACD) {
            this.INTERESTONACD = INTERESTONACD;
        }

        /**
         * IS-prefixed keys keep IS in both the JSON key and the accessor name, giving
         * getISDOWNLOADABLE rather than an isDOWNLOADABLE style getter; the bean is-getter form
         * applies only to boolean return types, and these return String.
         */
        @JsonProperty("ISDOWNLOADABLE")
        public String ISDOWNLOADABLE;

        public String getISDOWNLOADABLE() {
            return ISDOWNLOADABLE;
        }

        public void setISDOWNLOADABLE(String ISDOWNLOADABLE) {
            this.ISDOWNLOADABLE = ISDOWNLOADABLE;
        }

        @JsonProperty("ISEDEXEMPTED")
        public String ISEDEXEMPTED;

        public String getISEDEXEMPTED() {
            return ISEDEXEMPTED;
        }

        public void setISEDEXEMPTED(String ISEDEXEMPTED) {
            this.ISEDEXEMPTED = ISEDEXEMPTED;
        }

        @JsonProperty("ISMETERINSIDEPREMISES")
        public String ISMETERINSIDEPREMISES;

        public String getISMETERINSIDEPREMISES() {
            return ISMETERINSIDEPREMISES;
        }

        public void setISMETERINSIDEPREMISES(String ISMETERINSIDEPREMISES) {
            this.ISMETERINSIDEPREMISES = ISMETERINSIDEPREMISES;
        }

        @JsonProperty("ISPREPAID")
        public String ISPREPAID;

        public String getISPREPAID() {
            return ISPREPAID;
        }

        public void setISPREPAID(String ISPREPAID) {
            this.ISPREPAID = ISPREPAID;
        }

        @JsonProperty("ISPROBEINSTALLED")
        public String ISPROBEINSTALLED;

        public String getISPROBEINSTALLED() {
            return ISPROBEINSTALLED;
        }

        public void setISPROBEINSTALLED(String ISPROBEINSTALLED) {
            this.ISPROBEINSTALLED = ISPROBEINSTALLED;
        }

        /**
         * LOADUNIT sorts before LOAD_CHANGE_DATE because U (85) is below underscore (95) in ASCII.
         * SANCTIONEDLOAD and PREVIOUS_LOAD are separate fields that Root does not tie to LOADUNIT.
         */
        @JsonProperty("LOADUNIT")
        public String LOADUNIT;

        public String getLOADUNIT() {
            return LOADUNIT;
        }

        public void setLOADUNIT(String LOADUNIT) {
            this.LOADUNIT = LOADUNIT;
        }

        @JsonProperty("LOAD_CHANGE_DATE")
        public String LOAD_CHANGE_DATE;

        public String getLOAD_CHANGE_DATE() {
            return LOAD_CHANGE_DATE;
        }

        public void setLOAD_CHANGE_DATE(String LOAD_CHANGE_DATE) {
            this.LOAD_CHANGE_DATE = LOAD_CHANGE_DATE;
        }

        @JsonProperty("MAKE")
        public String MAKE;

        public String getMAKE() {
            return MAKE;
        }

        public void setMAKE(String MAKE) {
            this.MAKE = MAKE;
        }

        /**
         * MCG_ADJUSTMENT_AMOUNT and RETROSPECTIVEADJUSTMENTAMOUNT are separate keys that Root
         * neither sums nor signs; a leading minus sign in the text is kept as sent, and only a
         * parse shows whether the value is numeric at all.
         */
        @JsonProperty("MCG_ADJUSTMENT_AMOUNT")
        public String MCG_ADJUSTMENT_AMOUNT;

        public String getMCG_ADJUSTMENT_AMOUNT() {
            return MCG_ADJUSTMENT_AMOUNT;
        }

        public void setMCG_ADJUSTMENT_AMOUNT(String MCG_ADJUSTMENT_AMOUNT) {
            this.MCG_ADJUSTMENT_AMOUNT = MCG_ADJUSTMENT_AMOUNT;
        }

        @JsonProperty("METERCHANGEDATE")
        public String METERCHANGEDATE;

        public String getMETERCHANGEDATE() {
            return METERCHANGEDATE;
        }

        public void setMETERCHANGEDATE(String METERCHANGEDATE) {
            this.METERCHANGEDATE = METERCHANGEDATE;
        }

        /**
         * METERDIGIT, METERMULTIPLIER and OVERALL_MF are text, and Root runs no multiplication or
         * digit-count check, so a multiplier of "0" or an empty string is stored without
         * complaint; code that multiplies by these must handle both cases.
         */
        @JsonProperty("METERDIGIT")
        public String METERDIGIT;

        public String getMETERDIGIT() {
            return METERDIGIT;
        }

        public void setMETERDIGIT(String METERDIGIT) {
            this.METERDIGIT = METERDIGIT;
        }

        @JsonProperty("METERMULTIPLIER")
        public String METERMULTIPLIER;

        public String getMETERMULTIPLIER() {
            return METERMULTIPLIER;
        }

        public void setMETERMULTIPLIER(String METERMULTIPLIER) {
            this.METERMULTIPLIER = METERMULTIPLIER;
        }

        @JsonProperty("METERNUMBER")
        public String METERNUMBER;

        public String getMETERNUMBER() {
            return METERNUMBER;
        }

        public void setMETERNUMBER(String METERNUMBER) {
            this.METERNUMBER = METERNUMBER;
        }

        @JsonProperty("METERTYPE")
        public String METERTYPE;

        public String getMETERTYPE() {
            return METERTYPE;
        }

        public void setMETERTYPE(String METERTYPE) {
            this.METERTYPE = METERTYPE;
        }

        /**
         * MOBILENO is text, so a leading plus sign or zero is preserved, and no length or digit
         * check is applied here.
         */
        @JsonProperty("MOBILENO")
        public String MOBILENO;

        public String getMOBILENO() {
            return MOBILENO;
        }

        public void setMOBILENO(String MOBILENO) {
            this.MOBILENO = MOBILENO;
        }

        @JsonProperty("NAME")
        public String NAME;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        /**
         * OFFICE_CODE and OFFICE_ID are two distinct keys; Root keeps both and does not map one to
         * the other.
         */
        @JsonProperty("OFFICE_CODE")
        public String OFFICE_CODE;

        public String getOFFICE_CODE() {
            return OFFICE_CODE;
        }

        public void setOFFICE_CODE(String OFFICE_CODE) {
            this.OFFICE_CODE = OFFICE_CODE;
        }

        @JsonProperty("OFFICE_ID")
        public String OFFICE_ID;

        public String getOFFICE_ID() {
            return OFFICE_ID;
        }

        public void setOFFICE_ID(String OFFICE_ID) {
            this.OFFICE_ID = OFFICE_ID;
        }

        /**
         * OLD_METER_CONSUMPTION sorts before OVERALL_MF because L precedes V; Root does not add it
         * to, or compare it with, any other consumption or reading field.
         */
        @JsonProperty("OLD_METER_CONSUMPTION")
        public String OLD_METER_CONSUMPTION;

        public String getOLD_METER_CONSUMPTION() {
            return OLD_METER_CONSUMPTION;
        }

        public void setOLD_METER_CONSUMPTION(String OLD_METER_CONSUMPTION) {
            this.OLD_METER_CONSUMPTION = OLD_METER_CONSUMPTION;
        }

        @JsonProperty("OVERALL_MF")
        public String OVERALL_MF;

        public String getOVERALL_MF() {
            return OVERALL_MF;
        }

        public void setOVERALL_MF(String OVERALL_MF) {
            this.OVERALL_MF = OVERALL_MF;
        }

        @JsonProperty("PHASECODE")
        public String PHASECODE;

        public String getPHASECODE() {
            return PHASECODE;
        }

        public void setPHASECODE(String PHASECODE) {
            this.PHASECODE = PHASECODE;
        }

        @JsonProperty("POLENO")
        public String POLENO;

        public String getPOLENO() {
            return POLENO;
        }

        public void setPOLENO(String POLENO) {
            this.POLENO = POLENO;
        }

        /**
         * The PREVIOUS fields that follow fall into two ASCII blocks: keys written as one word
         * come first, and keys with PREVIOUS_ come after them because underscore sorts after every
         * capital letter, so PREVIOUSTARIFFCODE precedes PREVIOUS_BALANCE.
         */
        @JsonProperty("PREVIOUSBILLBASIS")
        public String PREVIOUSBILLBASIS;

        public String getPREVIOUSBILLBASIS() {
            return PREVIOUSBILLBASIS;
        }

        public void setPREVIOUSBILLBASIS(String PREVIOUSBILLBASIS) {
            this.PREVIOUSBILLBASIS = PREVIOUSBILLBASIS;
        }

        @JsonProperty("PREVIOUSBILLDATE")
        public String PREVIOUSBILLDATE;

        public String getPREVIOUSBILLDATE() {
            return PREVIOUSBILLDATE;
        }

        public void setPREVIOUSBILLDATE(String PREVIOUSBILLDATE) {
            this.PREVIOUSBILLDATE = PREVIOUSBILLDATE;
        }

        @JsonProperty("PREVIOUSCONSUMERSTATUS")
        public String PREVIOUSCONSUMERSTATUS;

        public String getPREVIOUSCONSUMERSTATUS() {
            return PREVIOUSCONSUMERSTATUS;
        }

        public void setPREVIOUSCONSUMERSTATUS(String PREVIOUSCONSUMERSTATUS) {
            this.PREVIOUSCONSUMERSTATUS = PREVIOUSCONSUMERSTATUS;
        }

        @JsonProperty("PREVIOUSDUEDATE")
        public String PREVIOUSDUEDATE;

        public String getPREVIOUSDUEDATE() {
            return PREVIOUSDUEDATE;
        }

        public void setPREVIOUSDUEDATE(String PREVIOUSDUEDATE) {
            this.PREVIOUSDUEDATE = PREVIOUSDUEDATE;
        }

        @JsonProperty("PREVIOUSMETERSTATUS")
        public String PREVIOUSMETERSTATUS;

        public String getPREVIOUSMETERSTATUS() {
            return PREVIOUSMETERSTATUS;
        }

        public void setPREVIOUSMETERSTATUS(String PREVIOUSMETERSTATUS) {
            this.PREVIOUSMETERSTATUS = PREVIOUSMETERSTATUS;
        }

        /**
         * PREVIOUSREADINGKVAH and PREVIOUSREADINGKWH hold earlier readings as text; Root computes
         * no difference between these and any other reading field, so any such subtraction needs
         * both values parsed first.
         */
        @JsonProperty("PREVIOUSREADINGKVAH")
        public String PREVIOUSREADINGKVAH;

        public String getPREVIOUSREADINGKVAH() {
            return PREVIOUSREADINGKVAH;
        }

        public void setPREVIOUSREADINGKVAH(String PREVIOUSREADINGKVAH) {
            this.PREVIOUSREADINGKVAH = PREVIOUSREADINGKVAH;
        }

        @JsonProperty("PREVIOUSREADINGKWH")
        public String PREVIOUSREADINGKWH;

        public String getPREVIOUSREADINGKWH() {
            return PREVIOUSREADINGKWH;
        }

        public void setPREVIOUSREADINGKWH(String PREVIOUSREADINGKWH) {
            this.PREVIOUSREADINGKWH = PREVIOUSREADINGKWH;
        }

        @JsonProperty("PREVIOUSRECEIPTAMOUNT")
        public String PREVIOUSRECEIPTAMOUNT;

        public String getPREVIOUSRECEIPTAMOUNT() {
            return PREVIOUSRECEIPTAMOUNT;
        }

        public void setPREVIOUSRECEIPTAMOUNT(String PREVIOUSRECEIPTAMOUNT) {
            this.PREVIOUSRECEIPTAMOUNT = PREVIOUSRECEIPTAMOUNT;
        }

        @JsonProperty("PREVIOUSRECEIPTDATE")
        public String PREVIOUSRECEIPTDATE;

        public String getPREVIOUSRECEIPTDATE() {
            return PREVIOUSRECEIPTDATE;
        }

        public void setPREVIOUSRECEIPTDATE(String PREVIOUSRECEIPTDATE) {
            this.PREVIOUSRECEIPTDATE = PREVIOUSRECEIPTDATE;
        }

        @JsonProperty("PREVIOUSSOLARCAPACITY")
        public String PREVIOUSSOLARCAPACITY;

        public String getPREVIOUSSOLARCAPACITY() {
            return PREVIOUSSOLARCAPACITY;
        }

        public void setPREVIOUSSOLARCAPACITY(String PREVIOUSSOLARCAPACITY) {
            this.PREVIOUSSOLARCAPACITY = PREVIOUSSOLARCAPACITY;
        }

        /**
         * PREVIOUSSUBTARIFFCODE, PREVIOUSTARIFFCODE and TARIFFCODE are three separate keys; no
         * code here checks that a sub code belongs to a tariff code or that current and previous
         * codes differ.
         */
        @JsonProperty("PREVIOUSSUBTARIFFCODE")
        public String PREVIOUSSUBTARIFFCODE;

        public String getPREVIOUSSUBTARIFFCODE() {
            return PREVIOUSSUBTARIFFCODE;
        }

        public void setPREVIOUSSUBTARIFFCODE(String PREVIOUSSUBTARIFFCODE) {
            this.PREVIOUSSUBTARIFFCODE = PREVIOUSSUBTARIFFCODE;
        }

        @JsonProperty("PREVIOUSTARIFFCODE")
        public String PREVIOUSTARIFFCODE;

        public String getPREVIOUSTARIFFCODE() {
            return PREVIOUSTARIFFCODE;
        }

        public void setPREVIOUSTARIFFCODE(String PREVIOUSTARIFFCODE) {
            this.PREVIOUSTARIFFCODE = PREVIOUSTARIFFCODE;
        }

        @JsonProperty("PREVIOUS_BALANCE")
        public String PREVIOUS_BALANCE;

        public String getPREVIOUS_BALANCE() {
            return PREVIOUS_BALANCE;
        }

        public void setPREVIOUS_BALANCE(String PREVIOUS_BALANCE) {
            this.PREVIOUS_BALANCE = PREVIOUS_BALANCE;
        }

        @JsonProperty("PREVIOUS_DISCONNECTION_DATE")
        public String PREVIOUS_DISCONNECTION_DATE;

        public String getPREVIOUS_DISCONNECTION_DATE() {
            return PREVIOUS_DISCONNECTION_DATE;
        }

        public void setPREVIOUS_DISCONNECTION_DATE(String PREVIOUS_DISCONNECTION_DATE) {
            this.PREVIOUS_DISCONNECTION_DATE = PREVIOUS_DISCONNECTION_DATE;
        }

        @JsonProperty("PREVIOUS_LOAD")
        public String PREVIOUS_LOAD;

        public String getPREVIOUS_LOAD() {
            return PREVIOUS_LOAD;
        }

        public void setPREVIOUS_LOAD(String PREVIOUS_LOAD) {
            this.PREVIOUS_LOAD = PREVIOUS_LOAD;
        }

        @JsonProperty("PREVIOUS_READING_DATE")
        public String PREVIOUS_READING_DATE;

        public String getPREVIOUS_READING_DATE() {
            return PREVIOUS_READING_DATE;
        }

        public void setPREVIOUS_READING_DATE(String PREVIOUS_READING_DATE) {
            this.PREVIOUS_READING_DATE = PREVIOUS_READING_DATE;
        }

        /**
         * The six PROVISIONAL keys other than PROVISIONALCOUNT, from AEC through GC, are
         * independent text fields, and Root neither totals them nor ties the count to how many of
         * them are set; a count of "0" beside non-empty values is stored as given.
         */
        @JsonProperty("PROVISIONALAEC")
        public String PROVISIONALAEC;

        public String getPROVISIONALAEC() {
            return PROVISIONALAEC;
        }

        public void setPROVISIONALAEC(String PROVISIONALAEC) {
            this.PROVISIONALAEC = PROVISIONALAEC;
        }

        /**
         * PROVISIONALCOUNT sorts between AEC and EC because C falls between A and E; it is held as
         * text like the rest, so "3" and "03" are different values to equals().
         */
        @JsonProperty("PROVISIONALCOUNT")
        public String PROVISIONALCOUNT;

        public String getPROVISIONALCOUNT() {
            return PROVISIONALCOUNT;
        }

        public void setPROVISIONALCOUNT(String PROVISIONALCOUNT) {
            this.PROVISIONALCOUNT = PROVISIONALCOUNT;
        }

        @JsonProperty("PROVISIONALEC")
        public String PROVISIONALEC;

        public String getPROVISIONALEC() {
            return PROVISIONALEC;
        }

        public void setPROVISIONALEC(String PROVISIONALEC) {
            this.PROVISIONALEC = PROVISIONALEC;
        }

        @JsonProperty("PROVISIONALED")
        public String PROVISIONALED;

        public String getPROVISIONALED() {
            return PROVISIONALED;
        }

        public void setPROVISIONALED(String PROVISIONALED) {
            this.PROVISIONALED = PROVISIONALED;
        }

        @JsonProperty("PROVISIONALFC")
        public String PROVISIONALFC;

        public String getPROVISIONALFC() {
            return PROVISIONALFC;
        }

        public void setPROVISIONALFC(String PROVISIONALFC) {
            this.PROVISIONALFC = PROVISIONALFC;
        }

        @JsonProperty("PROVISIONALFSA")
        public String PROVISIONALFSA;

        public String getPROVISIONALFSA() {
            return PROVISIONALFSA;
        }

        public void setPROVISIONALFSA(String PROVISIONALFSA) {
            this.PROVISIONALFSA = PROVISIONALFSA;
        }

        @JsonProperty("PROVISIONALGC")
        public String PROVISIONALGC;

        public String getPROVISIONALGC() {
            return PROVISIONALGC;
        }

        public void setPROVISIONALGC(String PROVISIONALGC) {
            this.PROVISIONALGC = PROVISIONALGC;
        }

        /**
         * RECORD_STATUS, BILLING_STATUS, STATUS, PREVIOUSCONSUMERSTATUS and PREVIOUSMETERSTATUS
         * are five separate keys; none is derived from another, and a record may set any
         * combination of them.
         */
        @JsonProperty("RECORD_STATUS")
        public String RECORD_STATUS;

        public String getRECORD_STATUS() {
            return RECORD_STATUS;
        }

        public void setRECORD_STATUS(String RECORD_STATUS) {
            this.RECORD_STATUS = RECORD_STATUS;
        }

        @JsonProperty("REMAIN_CAPPING_UNITS")
        public String REMAIN_CAPPING_UNITS;

        public String getREMAIN_CAPPING_UNITS() {
            return REMAIN_CAPPING_UNITS;
        }

        public void setREMAIN_CAPPING_UNITS(String REMAIN_CAPPING_UNITS) {
            this.REMAIN_CAPPING_UNITS = REMAIN_CAPPING_UNITS;
        }

        @JsonProperty("RETROSPECTIVEADJUSTMENTAMOUNT")
        public String RETROSPECTIVEADJUSTMENTAMOUNT;

        public String getRETROSPECTIVEADJUSTMENTAMOUNT() {
            return RETROSPECTIVEADJUSTMENTAMOUNT;
        }

        public void setRETROSPECTIVEADJUSTMENTAMOUNT(String RETROSPECTIVEADJUSTMENTAMOUNT) {
            this.RETROSPECTIVEADJUSTMENTAMOUNT = RETROSPECTIVEADJUSTMENTAMOUNT;
        }

        /**
         * ROUTECODE and ROUTESEQUENCE are text, so sorting records by ROUTESEQUENCE as strings
         * puts "10" before "9"; a numeric order needs a parse first.
         */
        @JsonProperty("ROUTECODE")
        public String ROUTECODE;

        public String getROUTECODE() {
            return ROUTECODE;
        }

        public void setROUTECODE(String ROUTECODE) {
            this.ROUTECODE = ROUTECODE;
        }

        @JsonProperty("ROUTESEQUENCE")
        public String ROUTESEQUENCE;

        public String getROUTESEQUENCE() {
            return ROUTESEQUENCE;
        }

        public void setROUTESEQUENCE(String ROUTESEQUENCE) {
            this.ROUTESEQUENCE = ROUTESEQUENCE;
        }

        @JsonProperty("SANCTIONEDLOAD")
        public String SANCTIONEDLOAD;

        public String getSANCTIONEDLOAD() {
            return SANCTIONEDLOAD;
        }

        public void setSANCTIONEDLOAD(String SANCTIONEDLOAD) {
            this.SANCTIONEDLOAD = SANCTIONEDLOAD;
        }

        /**
         * SAUBHAGYA_ARREAR, SAUBHAGYA_CHARGE and SAUBHAGYA_COUNT share a prefix but no code, and
         * each accessor touches only its own field.
         */
        @JsonProperty("SAUBHAGYA_ARREAR")
        public String SAUBHAGYA_ARREAR;

        public String getSAUBHAGYA_ARREAR() {
            return SAUBHAGYA_ARREAR;
        }

        public void setSAUBHAGYA_ARREAR(String SAUBHAGYA_ARREAR) {
            this.SAUBHAGYA_ARREAR = SAUBHAGYA_ARREAR;
        }

        @JsonProperty("SAUBHAGYA_CHARGE")
        public String SAUBHAGYA_CHARGE;

        public String getSAUBHAGYA_CHARGE() {
            return SAUBHAGYA_CHARGE;
        }

        public void setSAUBHAGYA_CHARGE(String SAUBHAGYA_CHARGE) {
            this.SAUBHAGYA_CHARGE = SAUBHAGYA_CHARGE;
        }

        @JsonProperty("SAUBHAGYA_COUNT")
        public String SAUBHAGYA_COUNT;

        public String getSAUBHAGYA_COUNT() {
            return SAUBHAGYA_COUNT;
        }

        public void setSAUBHAGYA_COUNT(String SAUBHAGYA_COUNT) {
            this.SAUBHAGYA_COUNT = SAUBHAGYA_COUNT;
        }

        @JsonProperty("SCDATE")
        public String SCDATE;

        public String getSCDATE() {
            return SCDATE;
        }

        public void setSCDATE(String SCDATE) {
            this.SCDATE = SCDATE;
        }

        /**
         * SCNO has no uniqueness or presence rule here: two Root objects may carry the same SCNO,
         * and a missing key leaves it null.
         */
        @JsonProperty("SCNO")
        public String SCNO;

        public String getSCNO() {
            return SCNO;
        }

        public void setSCNO(String SCNO) {
            this.SCNO = SCNO;
        }

        @JsonProperty("SOLARCAPACITYCHANGEDATE")
        public String SOLARCAPACITYCHANGEDATE;

        public String getSOLARCAPACITYCHANGEDATE() {
            return SOLARCAPACITYCHANGEDATE;
        }

        public void setSOLARCAPACITYCHANGEDATE(String SOLARCAPACITYCHANGEDATE) {
            this.SOLARCAPACITYCHANGEDATE = SOLARCAPACITYCHANGEDATE;
        }

        @JsonProperty("STATUS")
        public String STATUS;

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        @JsonProperty("STCODE")
        public String STCODE;

        public String getSTCODE() {
            return STCODE;
        }

        public void setSTCODE(String STCODE) {
            this.STCODE = STCODE;
        }

        /**
         * The key is spelled SUBDIVISIOCODE, with no N after the final O, and input must use
         * exactly that spelling; a key that includes the N would not bind to this field.
         */
        @JsonProperty("SUBDIVISIOCODE")
        public String SUBDIVISIOCODE;

        public String getSUBDIVISIOCODE() {
            return SUBDIVISIOCODE;
        }

        public void setSUBDIVISIOCODE(String SUBDIVISIOCODE) {
            this.SUBDIVISIOCODE = SUBDIVISIOCODE;
        }

        /**
         * These two reading keys sort before TARIFFCODE because H comes before O after the shared
         * TARIFFC, and TARIFF_CHANGE_DATE comes last because underscore sorts after every letter;
         * Root does not check that the date and the readings are set together.
         */
        @JsonProperty("TARIFFCHANGEREADINGKVAH")
        public String TARIFFCHANGEREADINGKVAH;

        public String getTARIFFCHANGEREADINGKVAH() {
            return TARIFFCHANGEREADINGKVAH;
        }

        public void setTARIFFCHANGEREADINGKVAH(String TARIFFCHANGEREADINGKVAH) {
            this.TARIFFCHANGEREADINGKVAH = TARIFFCHANGEREADINGKVAH;
        }

        @JsonProperty("TARIFFCHANGEREADINGKWH")
        public String TARIFFCHANGEREADINGKWH;

        public String getTARIFFCHANGEREADINGKWH() {
            return TARIFFCHANGEREADINGKWH;
        }

        public void setTARIFFCHANGEREADINGKWH(String TARIFFCHANGEREADINGKWH) {
            this.TARIFFCHANGEREADINGKWH = TARIFFCHANGEREADINGKWH;
        }

        @JsonProperty("TARIFFCODE")
        public String TARIFFCODE;

        public String getTARIFFCODE() {
            return TARIFFCODE;
        }

        public void setTARIFFCODE(String TARIFFCODE) {
            this.TARIFFCODE = TARIFFCODE;
        }

        @JsonProperty("TARIFF_CHANGE_DATE")
        public String TARIFF_CHANGE_DATE;

        public String getTARIFF_CHANGE_DATE() {
            return TARIFF_CHANGE_DATE;
        }

        public void setTARIFF_CHANGE_DATE(String TARIFF_CHANGE_DATE) {
            this.TARIFF_CHANGE_DATE = TARIFF_CHANGE_DATE;
        }

        @JsonProperty("TOWN_CODE")
        public String TOWN_CODE;

        public String getTOWN_CODE() {
            return TOWN_CODE;
        }

        public void setTOWN_CODE(String TOWN_CODE) {
            this.TOWN_CODE = TOWN_CODE;
        }

        /**
         * Nothing in Root updates UPDATE_DATE when another setter runs; like every field, it
         * changes only when written directly or bound from input.
         */
        @JsonProperty("UPDATE_DATE")
        public String UPDATE_DATE;

        public String getUPDATE_DATE() {
            return UPDATE_DATE;
        }

        public void setUPDATE_DATE(String UPDATE_DATE) {
            this.UPDATE_DATE = UPDATE_DATE;
        }

        /**
         * VOLTAGELEVEL and VOLTAGEUNIT are stored apart, so a level without a unit, or a unit
         * without a level, is accepted; reading the level together with its unit needs both
         * fields.
         */
        @JsonProperty("VOLTAGELEVEL")
        public String VOLTAGELEVEL;

        public String getVOLTAGELEVEL() {
            return VOLTAGELEVEL;
        }

        public void setVOLTAGELEVEL(String VOLTAGELEVEL) {
            this.VOLTAGELEVEL = VOLTAGELEVEL;
        }

        /**
         * Fields are plain, non-volatile and unsynchronized, so a Root written by one thread and
         * read by another relies on the callers to hand it over, for example through a concurrent
         * queue or a synchronized block.
         */
        @JsonProperty("VOLTAGEUNIT")
        public String VOLTAGEUNIT;

        public String getVOLTAGEUNIT() {
            return VOLTAGEUNIT;
        }

        public void setVOLTAGEUNIT(String VOLTAGEUNIT) {
            this.VOLTAGEUNIT = VOLTAGEUNIT;
        }

    }
}
