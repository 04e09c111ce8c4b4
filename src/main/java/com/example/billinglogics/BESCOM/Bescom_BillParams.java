/*
 * Holds one bill record as plain text. Jackson binds each JSON key named in a @JsonProperty
 * annotation to the matching public String field, and plain getters and setters read or write
 * those same fields with no conversion or check. No method calls another, and the only state is
 * the instance's own fields, so calls may come in any order. A key missing from the input leaves
 * its field null. Amounts, dates, counts and flags all stay strings that callers must parse
 * themselves.
 */
package com.example.billinglogics.BESCOM;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The class declares no constructor, so Java supplies the implicit no-argument one, which Jackson
 * needs to create an instance before it fills fields by key. Nothing overrides equals, hashCode or
 * toString. Two instances holding identical values therefore compare unequal, and printing one
 * shows only the class name and a hash.
 */
public class Bescom_BillParams {
    /**
     * Jackson matches this key text exactly, and case-sensitively under its default settings.
     * Input must carry the key written in the annotation, not the Java field name, to reach this
     * field. Editing the annotation string changes which input key binds here.
     */
    @JsonProperty("ACCOUNT_NO")
    public String ACCOUNT_NO;
    /**
     * This key is mixed case, unlike the upper-case keys around it, so input must use exactly this
     * casing. A key spelled "TRIVECTORMETERFLAG" does not bind to this field. The flag stays a
     * string, and any boolean meaning is decided by whoever compares it.
     */
    @JsonProperty("TriVectorMeterflag")
    public String TriVectorMeterflag;
    /**
     * Monetary values are kept as text. A JSON number such as 1250.5 arrives here as the string
     * "1250.5". Parsing a null with new BigDecimal throws NullPointerException, and parsing ""
     * throws NumberFormatException, so callers must check before converting.
     */
    @JsonProperty("ACD_AMOUNT")
    public String ACD_AMOUNT;
    @JsonProperty("ADDL_EC_CHG")
    public String ADDL_EC_CHG;
    @JsonProperty("ADDL_ED_CHG")
    public String ADDL_ED_CHG;
    /**
     * CCBR_DATA_A_AR and CCBR_DATA_S_AR are separate keys with no link between them in this class.
     * Either may be present without the other.
     */
    @JsonProperty("CCBR_DATA_A_AR")
    public String CCBR_DATA_A_AR;
    @JsonProperty("CCBR_DATA_S_AR")
    public String CCBR_DATA_S_AR;
    /**
     * The two split values and the two flags below are independent fields. Nothing here requires a
     * split value to be present when its flag is set, or the other way round.
     */
    @JsonProperty("CCBR_ADJUSTMENT_DEBIT_SPLIT")
    public String CCBR_ADJUSTMENT_DEBIT_SPLIT;
    /**
     * The key and the field both use the spelling CRDIT, while the flag two fields below uses
     * CREDIT. Input must use each spelling exactly as written for it to bind.
     */
    @JsonProperty("CCBR_ADJUSTMENT_CRDIT_SPLIT")
    public String CCBR_ADJUSTMENT_CRDIT_SPLIT;
    @JsonProperty("CCBR_ADJUSTMENT_DEBIT_FLAG")
    public String CCBR_ADJUSTMENT_DEBIT_FLAG;
    @JsonProperty("CCBR_ADJUSTMENT_CREDIT_FLAG")
    public String CCBR_ADJUSTMENT_CREDIT_FLAG;
    /**
     * The address comes as five separate lines, and no combined form exists. Any of them may be
     * null when its key is absent, so code that joins them has to skip or replace nulls itself.
     */
    @JsonProperty("ADDRESS_1")
    public String ADDRESS_1;
    @JsonProperty("ADDRESS_2")
    public String ADDRESS_2;
    @JsonProperty("ADDRESS_3")
    public String ADDRESS_3;
    @JsonProperty("ADDRESS_4")
    public String ADDRESS_4;
    @JsonProperty("ADDRESS_5")
    public String ADDRESS_5;
    @JsonProperty("ADJ_AMOUNT")
    public String ADJ_AMOUNT;
    /**
     * The ARR_ fields are separate values, one per key. No total is derived from them here, so any
     * sum across them is computed by the caller.
     */
    @JsonProperty("ARR_ADDL")
    public String ARR_ADDL;
    @JsonProperty("ARR_ADDL_EC_CHG")
    public String ARR_ADDL_EC_CHG;
    @JsonProperty("ARR_ADDL_ED_CHG")
    public String ARR_ADDL_ED_CHG;
    @JsonProperty("ARR_CC")
    public String ARR_CC;
    /**
     * This count is held as text. Integer.parseInt("") throws NumberFormatException and
     * Integer.parseInt(null) also throws, so an empty or missing value has to be handled before it
     * is treated as a number.
     */
    @JsonProperty("ARR_COUNT")
    public String ARR_COUNT;
    @JsonProperty("ARR_ED")
    public String ARR_ED;
    @JsonProperty("ARR_EDINT")
    public String ARR_EDINT;
    @JsonProperty("ASSESSED_UNITS")
    public String ASSESSED_UNITS;
    /**
     * BILLED_ uses three suffixes: KVA, KVAH and KWH. The same three recur for DF_, EXP_PRST_RDG_,
     * the bare _RDG fields, NEW_METER_, OLD_METER_, PRST_RDG_ and REVISED_RDG_. A change to one
     * suffix in one group does not carry over to the others.
     */
    @JsonProperty("BILLED_KVA")
    public String BILLED_KVA;
    @JsonProperty("BILLED_KVAH")
    public String BILLED_KVAH;
    @JsonProperty("BILLED_KWH")
    public String BILLED_KWH;
    @JsonProperty("BILL_AMOUNT")
    public String BILL_AMOUNT;
    @JsonProperty("BILL_BASIS")
    public String BILL_BASIS;
    @JsonProperty("BILL_DISPLAY_STATUS")
    public String BILL_DISPLAY_STATUS;
    @JsonProperty("BILLING_CYCLE")
    public String BILLING_CYCLE;
    /**
     * Dates are stored as the raw input text, and no format is enforced. Ordering two dates by
     * String.compareTo gives the right result only when both use the same zero-padded, year-first
     * layout, so parse them before comparing.
     */
    @JsonProperty("BILL_DUE_DATE")
    public String BILL_DUE_DATE;
    @JsonProperty("BILLING_FLAG")
    public String BILLING_FLAG;
    @JsonProperty("BILL_GRP")
    public String BILL_GRP;
    @JsonProperty("BILL_ISSUE_DATE")
    public String BILL_ISSUE_DATE;
    @JsonProperty("BILLING_STATUS")
    public String BILLING_STATUS;
    /**
     * BILLMONTH is a different key from Billmonth further down. Default Jackson matching is
     * case-sensitive, so both fields can be filled from one input and can hold different values.
     * CURRENT_BILL_MONTH is a third, separate field.
     */
    @JsonProperty("BILLMONTH")
    public String BILLMONTH;
    @JsonProperty("BILLMSG")
    public String BILLMSG;
    @JsonProperty("BILLYEAR")
    public String BILLYEAR;
    @JsonProperty("CAPACITOR_AVAIL")
    public String CAPACITOR_AVAIL;
    @JsonProperty("CATEGORY_ID")
    public String CATEGORY_ID;
    @JsonProperty("CAT_CODE")
    public String CAT_CODE;
    /**
     * CGSTAMT and SGSTAMT are declared side by side, but getSGSTAMT and setSGSTAMT sit next to the
     * TDSAMT accessors, far from the CGSTAMT ones. Search by name rather than by position when
     * changing them together.
     */
    @JsonProperty("CGSTAMT")
    public String CGSTAMT;
    @JsonProperty("SGSTAMT")
    public String SGSTAMT;
    @JsonProperty("CHANGE_DATE")
    public String CHANGE_DATE;
    @JsonProperty("COLLECTION_DATE")
    public String COLLECTION_DATE;
    @JsonProperty("CONN_TYPE")
    public String CONN_TYPE;
    /**
     * PROV_PERIOD is declared among the connection fields rather than with the other PROV_ fields
     * further down. Declaration order has no effect on which key binds to which field.
     */
    @JsonProperty("PROV_PERIOD")
    public String PROV_PERIOD;
    @JsonProperty("CONNECTED_LOAD")
    public String CONNECTED_LOAD;
    @JsonProperty("CONSUMER_ID")
    public String CONSUMER_ID;
    @JsonProperty("CONTRACTED_LOAD")
    public String CONTRACTED_LOAD;
    /**
     * The two cumulative unit values are kept separately. No difference or ratio between them is
     * computed here.
     */
    @JsonProperty("CUML_ACTUAL_UNITS")
    public String CUML_ACTUAL_UNITS;
    @JsonProperty("CUML_BILL_UNITS")
    public String CUML_BILL_UNITS;
    /**
     * CURRENT_BILL_MONTH and CURRENT_BILL_YEAR are independent of BILLMONTH, BILLYEAR, Billmonth
     * and Billyear. The class holds three month/year pairs and does nothing to reconcile them.
     */
    @JsonProperty("CURRENT_BILL_MONTH")
    public String CURRENT_BILL_MONTH;
    @JsonProperty("CUR_LPC_ON_REVENUE")
    public String CUR_LPC_ON_REVENUE;
    @JsonProperty("CURRENT_BILL_YEAR")
    public String CURRENT_BILL_YEAR;
    @JsonProperty("DC_APP_FLG")
    public String DC_APP_FLG;
    @JsonProperty("DEMAND_METER_FLAG")
    public String DEMAND_METER_FLAG;
    @JsonProperty("DF_KVA")
    public String DF_KVA;
    @JsonProperty("DF_KVAH")
    public String DF_KVAH;
    @JsonProperty("DF_KWH")
    public String DF_KWH;
    /**
     * The fields are declared here in the order KWH, KVA, KVAH, while their getters and setters
     * list KVA first. Ordering has no effect on binding, because Jackson matches by key name.
     */
    @JsonProperty("EXP_PRST_RDG_KWH")
    public String EXP_PRST_RDG_KWH;
    @JsonProperty("EXP_PRST_RDG_KVA")
    public String EXP_PRST_RDG_KVA;
    @JsonProperty("EXP_PRST_RDG_KVAH")
    public String EXP_PRST_RDG_KVAH;
    @JsonProperty("DIV_CODE")
    public String DIV_CODE;
    /**
     * The JSON key carries the suffix " (OFFICE_CODE)", including a space and parentheses, while
     * the field is just DIV_NAME. Input {"DIV_NAME (OFFICE_CODE)": "X"} sets this field to "X". A
     * key spelled "DIV_NAME" alone does not reach it.
     */
    @JsonProperty("DIV_NAME (OFFICE_CODE)")
    public String DIV_NAME;
    @JsonProperty("ELEC_DUTY_CHG")
    public String ELEC_DUTY_CHG;
    @JsonProperty("ECSFLG")
    public String ECSFLG;
    @JsonProperty("EC_EFFECTIVE_DATE")
    public String EC_EFFECTIVE_DATE;
    /**
     * The five ELFLG_ flags share their suffixes (PLOOM, HANDCAP, SOLAR, CHARITABLE, IPSET) with
     * the STARTDT_ and ENDDT_ date pairs below. The class does not tie a flag to its dates, so a
     * flag may be set while its dates are null.
     */
    @JsonProperty("ELFLG_PLOOM")
    public String ELFLG_PLOOM;
    @JsonProperty("ELFLG_HANDCAP")
    public String ELFLG_HANDCAP;
    @JsonProperty("ELFLG_SOLAR")
    public String ELFLG_SOLAR;
    @JsonProperty("ELFLG_CHARITABLE")
    public String ELFLG_CHARITABLE;
    @JsonProperty("ELFLG_IPSET")
    public String ELFLG_IPSET;
    @JsonProperty("ENDDT_CHARITABLE")
    public String ENDDT_CHARITABLE;
    /**
     * The end-date key for IPSET has the suffix _C291, and the start-date key STARTDT_IPSET does
     * not. Code that pairs the two must name both keys exactly as they are written.
     */
    @JsonProperty("ENDDT_IPSET_C291")
    public String ENDDT_IPSET_C291;
    @JsonProperty("ENDDT_HANDCAP")
    public String ENDDT_HANDCAP;
    @JsonProperty("ENDDT_PLOOM")
    public String ENDDT_PLOOM;
    @JsonProperty("ENDDT_SOLAR")
    public String ENDDT_SOLAR;
    /**
     * Start and end dates are stored as separate strings. Nothing here checks that a start is
     * present when its end is, or that the start falls before the end.
     */
    @JsonProperty("STARTDT_CHARITABLE")
    public String STARTDT_CHARITABLE;
    @JsonProperty("STARTDT_IPSET")
    public String STARTDT_IPSET;
    @JsonProperty("STARTDT_HANDCAP")
    public String STARTDT_HANDCAP;
    @JsonProperty("STARTDT_PLOOM")
    public String STARTDT_PLOOM;
    @JsonProperty("STARTDT_SOLAR")
    public String STARTDT_SOLAR;
    @JsonProperty("FEEDER_ID")
    public String FEEDER_ID;
    @JsonProperty("FIN_YR_MD_KVA")
    public String FIN_YR_MD_KVA;
    /**
     * GOVT_SUBSIDY holds an amount, while IS_GOVT_SUBSIDY and GOK_SUBSIDY_FLAG are flags filled
     * from their own keys. The class never sets one from another, so they can disagree.
     */
    @JsonProperty("GOVT_SUBSIDY")
    public String GOVT_SUBSIDY;
    @JsonProperty("GROSS_CURR_BILL")
    public String GROSS_CURR_BILL;
    /**
     * INST_OPTED_FLAG, INSTALLMENT_ID and INSTALLMENT_AMOUNT are independent fields. An amount can
     * be present while the flag is empty, and the reverse.
     */
    @JsonProperty("INST_OPTED_FLAG")
    public String INST_OPTED_FLAG;
    @JsonProperty("INSTALLMENT_ID")
    public String INSTALLMENT_ID;
    @JsonProperty("INSTALLMENT_AMOUNT")
    public String INSTALLMENT_AMOUNT;
    @JsonProperty("ED_ADJ_AMOUNT")
    public String ED_ADJ_AMOUNT;
    @JsonProperty("ED_EXCEMPTION_FLAG")
    public String ED_EXCEMPTION_FLAG;
    @JsonProperty("IS_CHK_RESTRICTION_FLAG")
    public String IS_CHK_RESTRICTION_FLAG;
    @JsonProperty("GOK_SUBSIDY_FLAG")
    public String GOK_SUBSIDY_FLAG;
    @JsonProperty("IS_DTR_OWNED")
    public String IS_DTR_OWNED;
    @JsonProperty("IS_METERED_FLAG")
    public String IS_METERED_FLAG;
    @JsonProperty("IS_GOVT_SUBSIDY")
    public String IS_GOVT_SUBSIDY;
    /**
     * These bare reading fields are separate from the PRST_RDG_, REVISED_RDG_, NEW_METER_ and
     * OLD_METER_ readings. Each is filled only from its own key.
     */
    @JsonProperty("KVAH_RDG")
    public String KVAH_RDG;
    @JsonProperty("KVA_RDG")
    public String KVA_RDG;
    @JsonProperty("KWH_RDG")
    public String KWH_RDG;
    @JsonProperty("LOAD_TYPE")
    public String LOAD_TYPE;
    @JsonProperty("LOAD_UNIT")
    public String LOAD_UNIT;
    /**
     * The key is spelled RURLA exactly as in the field name. Input must match that spelling to
     * bind here.
     */
    @JsonProperty("LOCATION_TYPE_RURLA_URBAN")
    public String LOCATION_TYPE_RURLA_URBAN;
    @JsonProperty("MCG_ADJ_CF")
    public String MCG_ADJ_CF;
    @JsonProperty("MC_REMARKS")
    public String MC_REMARKS;
    @JsonProperty("METERINGPOINT")
    public String METERINGPOINT;
    @JsonProperty("METER_CAPACITY")
    public String METER_CAPACITY;
    @JsonProperty("METER_CHANGE_FLAG")
    public String METER_CHANGE_FLAG;
    @JsonProperty("METER_CONS_TYPE")
    public String METER_CONS_TYPE;
    @JsonProperty("METER_OPN_RDG")
    public String METER_OPN_RDG;
    @JsonProperty("METER_OPN_RDG_DATE")
    public String METER_OPN_RDG_DATE;
    @JsonProperty("METER_READER_CODE")
    public String METER_READER_CODE;
    @JsonProperty("METER_RENT_APPLICABLE_FLAG")
    public String METER_RENT_APPLICABLE_FLAG;
    @JsonProperty("METER_STATUS_CODE")
    public String METER_STATUS_CODE;
    @JsonProperty("METER_TYPE_ID")
    public String METER_TYPE_ID;
    /**
     * MF sits alongside OLD_MF and NEW_MF, which are declared further down. All three are
     * independent strings, and none is copied from another here.
     */
    @JsonProperty("MF")
    public String MF;
    @JsonProperty("MTR_DIGIT")
    public String MTR_DIGIT;
    @JsonProperty("MTR_NUMBER")
    public String MTR_NUMBER;
    @JsonProperty("MULTI_TARIFF_FLAG")
    public String MULTI_TARIFF_FLAG;
    @JsonProperty("NAME")
    public String NAME;
    @JsonProperty("NET_INTEREST")
    public String NET_INTEREST;
    /**
     * The new-meter readings come with their own date field, NEW_METER_RDG_DATE. The old-meter
     * readings below have no date field in this class.
     */
    @JsonProperty("NEW_METER_KVA_RDG")
    public String NEW_METER_KVA_RDG;
    @JsonProperty("NEW_METER_KVAH_RDG")
    public String NEW_METER_KVAH_RDG;
    @JsonProperty("NEW_METER_KWH_RDG")
    public String NEW_METER_KWH_RDG;
    @JsonProperty("NEW_METER_RDG_DATE")
    public String NEW_METER_RDG_DATE;
    @JsonProperty("NEW_MF")
    public String NEW_MF;
    @JsonProperty("NEW_RRNO")
    public String NEW_RRNO;
    @JsonProperty("NO_OF_DLKS")
    public String NO_OF_DLKS;
    @JsonProperty("NO_OF_HOUSES")
    public String NO_OF_HOUSES;
    @JsonProperty("OBSERVATION_ID")
    public String OBSERVATION_ID;
    @JsonProperty("OLD_METER_KVA_RDG")
    public String OLD_METER_KVA_RDG;
    @JsonProperty("OLD_METER_KVAH_RDG")
    public String OLD_METER_KVAH_RDG;
    @JsonProperty("OLD_METER_KWH_RDG")
    public String OLD_METER_KWH_RDG;
    @JsonProperty("OLD_MF")
    public String OLD_MF;

    @JsonProperty("OTHER_CHG")
    public String OTHER_CHG;
    @JsonProperty("PAY_AMOUNT")
    public String PAY_AMOUNT;
    @JsonProperty("PAYMENT_RECEIPT_NO")
    public String PAYMENT_RECEIPT_NO;
    @JsonProperty("PHASE")
    public String PHASE;
    @JsonProperty("PHONE_NO")
    public String PHONE_NO;
    @JsonProperty("PREPAID_FLAG")
    public String PREPAID_FLAG;
    @JsonProperty("PREV_ADJ_AMT")
    public String PREV_ADJ_AMT;
    @JsonProperty("PREV_RDG_DATE")
    public String PREV_RDG_DATE;
    /**
     * PREV_STATUS_KWH and PRST_STATUS_KWH exist only in a KWH form. Unlike the reading groups,
     * they have no KVA or KVAH counterparts. REVISED_STATUS, declared between them, is a single
     * field.
     */
    @JsonProperty("PREV_STATUS_KWH")
    public String PREV_STATUS_KWH;
    @JsonProperty("REVISED_STATUS")
    public String REVISED_STATUS;
    @JsonProperty("PRST_STATUS_KWH")
    public String PRST_STATUS_KWH;
    /**
     * The PROV_ amount, charges, flag and units are filled independently. No value here is derived
     * from PROV_UNITS or PROV_PERIOD.
     */
    @JsonProperty("PROV_AMOUNT")
    public String PROV_AMOUNT;
    @JsonProperty("PROV_ED_CHG")
    public String PROV_ED_CHG;
    @JsonProperty("PROV_FIXED_CHG")
    public String PROV_FIXED_CHG;
    @JsonProperty("PROV_FLAG")
    public String PROV_FLAG;
    @JsonProperty("PROV_UNITS")
    public String PROV_UNITS;
    @JsonProperty("PRST_CMD_KW")
    public String PRST_CMD_KW;
    @JsonProperty("PRST_RDG_DATE")
    public String PRST_RDG_DATE;
    /**
     * REVISED_DATE is declared among the present-reading fields, but it belongs with
     * REVISED_STATUS and the REVISED_RDG_ readings by name only. Nothing in the class links them.
     */
    @JsonProperty("REVISED_DATE")
    public String REVISED_DATE;
    @JsonProperty("PRST_RDG_KVA")
    public String PRST_RDG_KVA;
    @JsonProperty("PRST_RDG_KVAH")
    public String PRST_RDG_KVAH;
    @JsonProperty("PRST_RDG_KWH")
    public String PRST_RDG_KWH;
    @JsonProperty("REVISED_RDG_KWH")
    public String REVISED_RDG_KWH;
    @JsonProperty("REVISED_RDG_KVA")
    public String REVISED_RDG_KVA;
    @JsonProperty("REVISED_RDG_KVAH")
    public String REVISED_RDG_KVAH;
    @JsonProperty("PR_TOWN")
    public String PR_TOWN;
    @JsonProperty("RATED_LOAD")
    public String RATED_LOAD;
    @JsonProperty("REBATEAMT")
    public String REBATEAMT;
    @JsonProperty("RETRO_ADJ")
    public String RETRO_ADJ;
    @JsonProperty("ROUTENUM")
    public String ROUTENUM;
    @JsonProperty("ROUTE_ID")
    public String ROUTE_ID;
    @JsonProperty("SCNO")
    public String SCNO;
    /**
     * As with DIV_NAME, the JSON key has the " (OFFICE_CODE)" suffix while the field does not. A
     * plain "SECTION_NAME" key leaves this field null.
     */
    @JsonProperty("SECTION_NAME (OFFICE_CODE)")
    public String SECTION_NAME;
    @JsonProperty("SOLAR_CAPACITY")
    public String SOLAR_CAPACITY;
    @JsonProperty("SOURCE")
    public String SOURCE;
    /**
     * The key again carries the " (OFFICE_CODE)" suffix with a space before it. Only the exact
     * suffixed text binds to SUBDIV_NAME.
     */
    @JsonProperty("SUBDIV_NAME (OFFICE_CODE)")
    public String SUBDIV_NAME;
    @JsonProperty("SUB_METER_COUNT")
    public String SUB_METER_COUNT;
    /**
     * The SUNDRYADJ_ fields come in PREV/CURR pairs for DPS, EC and ED, six fields in all. Each is
     * stored separately, and no net adjustment is computed here.
     */
    @JsonProperty("SUNDRYADJ_PREVDPS")
    public String SUNDRYADJ_PREVDPS;
    @JsonProperty("SUNDRYADJ_CURRDPS")
    public String SUNDRYADJ_CURRDPS;
    @JsonProperty("SUNDRYADJ_PREVEC")
    public String SUNDRYADJ_PREVEC;
    @JsonProperty("SUNDRYADJ_CURREC")
    public String SUNDRYADJ_CURREC;
    @JsonProperty("SUNDRYADJ_PREVED")
    public String SUNDRYADJ_PREVED;
    @JsonProperty("SUNDRYADJ_CURRED")
    public String SUNDRYADJ_CURRED;
    @JsonProperty("SUPPLY_VOLTAGE")
    public String SUPPLY_VOLTAGE;
    @JsonProperty("TDSAMT")
    public String TDSAMT;
    @JsonProperty("TODAY_DATE")
    public String TODAY_DATE;
    /**
     * TOTAL_ASSD_UNITS_ exists only for KVA and KVAH. There is no KWH form, unlike the
     * three-suffix reading groups.
     */
    @JsonProperty("TOTAL_ASSD_UNITS_KVA")
    public String TOTAL_ASSD_UNITS_KVA;
    @JsonProperty("TOTAL_ASSD_UNITS_KVAH")
    public String TOTAL_ASSD_UNITS_KVAH;
    @JsonProperty("TOTAL_SD_AMT")
    public String TOTAL_SD_AMT;
    @JsonProperty("UCODE")
    public String UCODE;
    @JsonProperty("VILLAGE_CODE_ID")
    public String VILLAGE_CODE_ID;
    /**
     * Billyear and Billmonth are mixed-case keys, separate from the upper-case BILLYEAR and
     * BILLMONTH. With case-sensitive matching, an input carrying both spellings fills four
     * distinct fields.
     */
    @JsonProperty("Billyear")
    public String Billyear;
    @JsonProperty("Billmonth")
    public String Billmonth;

    /**
     * Each getter returns the stored String as is. Null comes back when the key was absent or set
     * to JSON null, and no default or trimming is applied. Strings are immutable, so returning the
     * field directly lets no caller change this object through the result.
     */
    public String getACCOUNT_NO() {
        return ACCOUNT_NO;
    }

    public String getACD_AMOUNT() {
        return ACD_AMOUNT;
    }

    public String getADDL_EC_CHG() {
        return ADDL_EC_CHG;
    }

    public String getADDL_ED_CHG() {
        return ADDL_ED_CHG;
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

    public String getADDRESS_5() {
        return ADDRESS_5;
    }

    public String getADJ_AMOUNT() {
        return ADJ_AMOUNT;
    }

    public String getARR_ADDL() {
        return ARR_ADDL;
    }

    public String getARR_ADDL_EC_CHG() {
        return ARR_ADDL_EC_CHG;
    }

    public String getARR_ADDL_ED_CHG() {
        return ARR_ADDL_ED_CHG;
    }

    public String getARR_CC() {
        return ARR_CC;
    }

    public String getARR_COUNT() {
        return ARR_COUNT;
    }

    public String getARR_ED() {
        return ARR_ED;
    }

    public String getARR_EDINT() {
        return ARR_EDINT;
    }

    public String getASSESSED_UNITS() {
        return ASSESSED_UNITS;
    }

    public String getBILLED_KVA() {
        return BILLED_KVA;
    }

    public String getBILLED_KVAH() {
        return BILLED_KVAH;
    }

    public String getBILLED_KWH() {
        return BILLED_KWH;
    }

    public String getBILL_AMOUNT() {
        return BILL_AMOUNT;
    }

    public String getBILL_BASIS() {
        return BILL_BASIS;
    }

    public String getBILL_DISPLAY_STATUS() {
        return BILL_DISPLAY_STATUS;
    }

    public String getBILLING_CYCLE() {
        return BILLING_CYCLE;
    }

    public String getBILL_DUE_DATE() {
        return BILL_DUE_DATE;
    }

    public String getBILLING_FLAG() {
        return BILLING_FLAG;
    }

    public String getBILL_GRP() {
        return BILL_GRP;
    }

    public String getBILL_ISSUE_DATE() {
        return BILL_ISSUE_DATE;
    }

    public String getBILLING_STATUS() {
        return BILLING_STATUS;
    }

    public String getBILLMONTH() {
        return BILLMONTH;
    }

    public String getBILLMSG() {
        return BILLMSG;
    }

    public String getBILLYEAR() {
        return BILLYEAR;
    }

    public String getCAPACITOR_AVAIL() {
        return CAPACITOR_AVAIL;
    }

    public String getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public String getCAT_CODE() {
        return CAT_CODE;
    }

    public String getCGSTAMT() {
        return CGSTAMT;
    }

    public String getCHANGE_DATE() {
        return CHANGE_DATE;
    }

    public String getCOLLECTION_DATE() {
        return COLLECTION_DATE;
    }

    public String getCONN_TYPE() {
        return CONN_TYPE;
    }

    public String getPROV_PERIOD() {
        return PROV_PERIOD;
    }

    public String getCONNECTED_LOAD() {
        return CONNECTED_LOAD;
    }

    public String getCONSUMER_ID() {
        return CONSUMER_ID;
    }

    public String getCONTRACTED_LOAD() {
        return CONTRACTED_LOAD;
    }

    public String getCUML_ACTUAL_UNITS() {
        return CUML_ACTUAL_UNITS;
    }

    public String getCUML_BILL_UNITS() {
        return CUML_BILL_UNITS;
    }

    public String getCURRENT_BILL_MONTH() {
        return CURRENT_BILL_MONTH;
    }

    public String getCUR_LPC_ON_REVENUE() {
        return CUR_LPC_ON_REVENUE;
    }

    public String getCURRENT_BILL_YEAR() {
        return CURRENT_BILL_YEAR;
    }

    public String getDC_APP_FLG() {
        return DC_APP_FLG;
    }

    public String getDEMAND_METER_FLAG() {
        return DEMAND_METER_FLAG;
    }

    public String getDF_KVA() {
        return DF_KVA;
    }

    public String getDF_KVAH() {
        return DF_KVAH;
    }

    public String getDF_KWH() {
        return DF_KWH;
    }

    public String getEXP_PRST_RDG_KVA() {
        return EXP_PRST_RDG_KVA;
    }

    public String getEXP_PRST_RDG_KVAH() {
        return EXP_PRST_RDG_KVAH;
    }

    public String getEXP_PRST_RDG_KWH() {
        return EXP_PRST_RDG_KWH;
    }

    public String getDIV_CODE() {
        return DIV_CODE;
    }

    /**
     * The value returned is the one bound from the suffixed key "DIV_NAME (OFFICE_CODE)", not from
     * any key spelled DIV_NAME.
     */
    public String getDIV_NAME() {
        return DIV_NAME;
    }

    public String getELEC_DUTY_CHG() {
        return ELEC_DUTY_CHG;
    }

    public String getECSFLG() {
        return ECSFLG;
    }

    public String getELFLG_PLOOM() {
        return ELFLG_PLOOM;
    }

    public String getELFLG_HANDCAP() {
        return ELFLG_HANDCAP;
    }

    public String getELFLG_SOLAR() {
        return ELFLG_SOLAR;
    }

    public String getELFLG_CHARITABLE() {
        return ELFLG_CHARITABLE;
    }

    public String getELFLG_IPSET() {
        return ELFLG_IPSET;
    }

    public String getENDDT_CHARITABLE() {
        return ENDDT_CHARITABLE;
    }

    public String getENDDT_IPSET_C291() {
        return ENDDT_IPSET_C291;
    }

    public String getENDDT_HANDCAP() {
        return ENDDT_HANDCAP;
    }

    public String getENDDT_PLOOM() {
        return ENDDT_PLOOM;
    }

    public String getENDDT_SOLAR() {
        return ENDDT_SOLAR;
    }

    public String getSTARTDT_CHARITABLE() {
        return STARTDT_CHARITABLE;
    }

    public String getSTARTDT_IPSET() {
        return STARTDT_IPSET;
    }

    public String getSTARTDT_HANDCAP() {
        return STARTDT_HANDCAP;
    }

    public String getSTARTDT_PLOOM() {
        return STARTDT_PLOOM;
    }

    public String getSTARTDT_SOLAR() {
        return STARTDT_SOLAR;
    }

    public String getEC_EFFECTIVE_DATE() {
        return EC_EFFECTIVE_DATE;
    }

    public String getFEEDER_ID() {
        return FEEDER_ID;
    }

    public String getFIN_YR_MD_KVA() {
        return FIN_YR_MD_KVA;
    }

    public String getTOTAL_SD_AMT() {
        return TOTAL_SD_AMT;
    }

    public String getGOVT_SUBSIDY() {
        return GOVT_SUBSIDY;
    }

    public String getGROSS_CURR_BILL() {
        return GROSS_CURR_BILL;
    }

    public String getINST_OPTED_FLAG() {
        return INST_OPTED_FLAG;
    }

    public String getINSTALLMENT_ID() {
        return INSTALLMENT_ID;
    }

    public String getINSTALLMENT_AMOUNT() {
        return INSTALLMENT_AMOUNT;
    }

    public String getED_ADJ_AMOUNT() {
        return ED_ADJ_AMOUNT;
    }

    public String getED_EXCEMPTION_FLAG() {
        return ED_EXCEMPTION_FLAG;
    }

    public String getIS_CHK_RESTRICTION_FLAG() {
        return IS_CHK_RESTRICTION_FLAG;
    }

    public String getIS_DTR_OWNED() {
        return IS_DTR_OWNED;
    }

    public String getIS_METERED_FLAG() {
        return IS_METERED_FLAG;
    }

    public String getIS_GOVT_SUBSIDY() {
        return IS_GOVT_SUBSIDY;
    }

    public String getGOK_SUBSIDY_FLAG() {
        return GOK_SUBSIDY_FLAG;
    }

    public String getKVAH_RDG() {
        return KVAH_RDG;
    }

    public String getKVA_RDG() {
        return KVA_RDG;
    }

    public String getKWH_RDG() {
        return KWH_RDG;
    }

    public String getLOAD_TYPE() {
        return LOAD_TYPE;
    }

    public String getLOAD_UNIT() {
        return LOAD_UNIT;
    }

    public String getLOCATION_TYPE_RURLA_URBAN() {
        return LOCATION_TYPE_RURLA_URBAN;
    }

    public String getMCG_ADJ_CF() {
        return MCG_ADJ_CF;
    }

    public String getMC_REMARKS() {
        return MC_REMARKS;
    }

    public String getMETERINGPOINT() {
        return METERINGPOINT;
    }

    public String getMETER_CAPACITY() {
        return METER_CAPACITY;
    }

    public String getMETER_CHANGE_FLAG() {
        return METER_CHANGE_FLAG;
    }

    public String getMETER_CONS_TYPE() {
        return METER_CONS_TYPE;
    }

    public String getMETER_OPN_RDG() {
        return METER_OPN_RDG;
    }

    public String getMETER_OPN_RDG_DATE() {
        return METER_OPN_RDG_DATE;
    }

    public String getMETER_READER_CODE() {
        return METER_READER_CODE;
    }

    public String getMETER_RENT_APPLICABLE_FLAG() {
        return METER_RENT_APPLICABLE_FLAG;
    }

    public String getMETER_STATUS_CODE() {
        return METER_STATUS_CODE;
    }

    public String getMETER_TYPE_ID() {
        return METER_TYPE_ID;
    }

    public String getMF() {
        return MF;
    }

    public String getMTR_DIGIT() {
        return MTR_DIGIT;
    }

    public String getMTR_NUMBER() {
        return MTR_NUMBER;
    }

    public String getMULTI_TARIFF_FLAG() {
        return MULTI_TARIFF_FLAG;
    }

    public String getNAME() {
        return NAME;
    }

    public String getNET_INTEREST() {
        return NET_INTEREST;
    }

    public String getNEW_METER_KVA_RDG() {
        return NEW_METER_KVA_RDG;
    }

    public String getNEW_METER_KVAH_RDG() {
        return NEW_METER_KVAH_RDG;
    }

    public String getNEW_METER_KWH_RDG() {
        return NEW_METER_KWH_RDG;
    }

    public String getNEW_METER_RDG_DATE() {
        return NEW_METER_RDG_DATE;
    }

    public String getNEW_MF() {
        return NEW_MF;
    }

    public String getNEW_RRNO() {
        return NEW_RRNO;
    }

    public String getNO_OF_DLKS() {
        return NO_OF_DLKS;
    }

    public String getNO_OF_HOUSES() {
        return NO_OF_HOUSES;
    }

    public String getOBSERVATION_ID() {
        return OBSERVATION_ID;
    }

    public String getOLD_METER_KVA_RDG() {
        return OLD_METER_KVA_RDG;
    }

    public String getOLD_METER_KVAH_RDG() {
        return OLD_METER_KVAH_RDG;
    }

    public String getOLD_METER_KWH_RDG() {
        return OLD_METER_KWH_RDG;
    }

    public String getOLD_MF() {
        return OLD_MF;
    }

    public String getOTHER_CHG() {
        return OTHER_CHG;
    }

    public String getPAY_AMOUNT() {
        return PAY_AMOUNT;
    }

    public String getPAYMENT_RECEIPT_NO() {
        return PAYMENT_RECEIPT_NO;
    }

    public String getPHASE() {
        return PHASE;
    }

    public String getPHONE_NO() {
        return PHONE_NO;
    }

    public String getPREPAID_FLAG() {
        return PREPAID_FLAG;
    }

    public String getPREV_ADJ_AMT() {
        return PREV_ADJ_AMT;
    }

    public String getPREV_RDG_DATE() {
        return PREV_RDG_DATE;
    }

    public String getREVISED_STATUS() {
        return REVISED_STATUS;
    }

    public String getPREV_STATUS_KWH() {
        return PREV_STATUS_KWH;
    }

    public String getPRST_STATUS_KWH() {
        return PRST_STATUS_KWH;
    }

    public String getPROV_AMOUNT() {
        return PROV_AMOUNT;
    }

    public String getPROV_ED_CHG() {
        return PROV_ED_CHG;
    }

    public String getPROV_FIXED_CHG() {
        return PROV_FIXED_CHG;
    }

    public String getPROV_FLAG() {
        return PROV_FLAG;
    }

    public String getPROV_UNITS() {
        return PROV_UNITS;
    }

    public String getPRST_CMD_KW() {
        return PRST_CMD_KW;
    }

    public String getPRST_RDG_DATE() {
        return PRST_RDG_DATE;
    }

    public String getREVISED_DATE() {
        return REVISED_DATE;
    }

    public String getPRST_RDG_KVA() {
        return PRST_RDG_KVA;
    }

    public String getPRST_RDG_KVAH() {
        return PRST_RDG_KVAH;
    }

    public String getPRST_RDG_KWH() {
        return PRST_RDG_KWH;
    }

    public String getREVISED_RDG_KWH() {
        return REVISED_RDG_KWH;
    }

    public String getREVISED_RDG_KVA() {
        return REVISED_RDG_KVA;
    }

    public String getREVISED_RDG_KVAH() {
        return REVISED_RDG_KVAH;
    }

    public String getPR_TOWN() {
        return PR_TOWN;
    }

    public String getRATED_LOAD() {
        return RATED_LOAD;
    }

    public String getREBATEAMT() {
        return REBATEAMT;
    }

    public String getRETRO_ADJ() {
        return RETRO_ADJ;
    }

    public String getROUTENUM() {
        return ROUTENUM;
    }

    public String getROUTE_ID() {
        return ROUTE_ID;
    }

    public String getSCNO() {
        return SCNO;
    }

    /**
     * The value returned is the one read from the "SECTION_NAME (OFFICE_CODE)" key.
     */
    public String getSECTION_NAME() {
        return SECTION_NAME;
    }

    public String getSOLAR_CAPACITY() {
        return SOLAR_CAPACITY;
    }

    public String getSOURCE() {
        return SOURCE;
    }

    /**
     * The value returned is the one read from the "SUBDIV_NAME (OFFICE_CODE)" key.
     */
    public String getSUBDIV_NAME() {
        return SUBDIV_NAME;
    }

    public String getSUB_METER_COUNT() {
        return SUB_METER_COUNT;
    }

    public String getSUNDRYADJ_PREVDPS() {
        return SUNDRYADJ_PREVDPS;
    }

    public String getSUNDRYADJ_CURRDPS() {
        return SUNDRYADJ_CURRDPS;
    }

    public String getSUNDRYADJ_PREVEC() {
        return SUNDRYADJ_PREVEC;
    }

    public String getSUNDRYADJ_CURREC() {
        return SUNDRYADJ_CURREC;
    }

    public String getSUNDRYADJ_PREVED() {
        return SUNDRYADJ_PREVED;
    }

    public String getSUNDRYADJ_CURRED() {
        return SUNDRYADJ_CURRED;
    }

    public String getSUPPLY_VOLTAGE() {
        return SUPPLY_VOLTAGE;
    }

    public String getTDSAMT() {
        return TDSAMT;
    }

    /**
     * This getter reads the field declared beside CGSTAMT, even though it is placed here among the
     * later accessors.
     */
    public String getSGSTAMT() {
        return SGSTAMT;
    }

    public String getTODAY_DATE() {
        return TODAY_DATE;
    }

    public String getTOTAL_ASSD_UNITS_KVA() {
        return TOTAL_ASSD_UNITS_KVA;
    }

    public String getTOTAL_ASSD_UNITS_KVAH() {
        return TOTAL_ASSD_UNITS_KVAH;
    }

    public String getUCODE() {
        return UCODE;
    }

    public String getVILLAGE_CODE_ID() {
        return VILLAGE_CODE_ID;
    }

    /**
     * The value comes from the mixed-case "Billyear" key. getBILLYEAR returns the separate
     * upper-case field, and the two may differ.
     */
    public String getBillyear() {
        return Billyear;
    }

    public String getBillmonth() {
        return Billmonth;
    }

    /**
     * The value comes from the mixed-case "TriVectorMeterflag" key, returned as text with no
     * boolean conversion.
     */
    public String getTriVectorMeterflag() {
        return TriVectorMeterflag;
    }

    public String getCCBR_DATA_A_AR() {
        return CCBR_DATA_A_AR;
    }

    public String getCCBR_DATA_S_AR() {
        return CCBR_DATA_S_AR;
    }

    public String getCCBR_ADJUSTMENT_DEBIT_SPLIT() {
        return CCBR_ADJUSTMENT_DEBIT_SPLIT;
    }

    public String getCCBR_ADJUSTMENT_CRDIT_SPLIT() {
        return CCBR_ADJUSTMENT_CRDIT_SPLIT;
    }

    public String getCCBR_ADJUSTMENT_DEBIT_FLAG() {
        return CCBR_ADJUSTMENT_DEBIT_FLAG;
    }

    public String getCCBR_ADJUSTMENT_CREDIT_FLAG() {
        return CCBR_ADJUSTMENT_CREDIT_FLAG;
    }

    /**
     * Each setter stores its argument unchanged. Null and "" are both accepted, and there is no
     * trimming or format check. The fields are also public, so assigning a field directly has
     * exactly the same effect as calling its setter.
     */
    public void setACCOUNT_NO(String data){
        ACCOUNT_NO = data;
    }
    /**
     * This writes the same field that the mixed-case "TriVectorMeterflag" key binds to.
     */
    public void setTriVectorMeterflag(String data){
        TriVectorMeterflag = data;
    }
    public void setACD_AMOUNT(String data){
        ACD_AMOUNT = data;
    }
    public void setADDL_EC_CHG(String data){
        ADDL_EC_CHG = data;
    }
    public void setADDL_ED_CHG(String data){
        ADDL_ED_CHG = data;
    }
    public void setCCBR_DATA_A_AR(String data){
        CCBR_DATA_A_AR = data;
    }
    public void setCCBR_DATA_S_AR(String data){
        CCBR_DATA_S_AR = data;
    }
    public void setCCBR_ADJUSTMENT_DEBIT_SPLIT(String data){
        CCBR_ADJUSTMENT_DEBIT_SPLIT = data;
    }
    /**
     * This fills the CRDIT-spelled split field. The CREDIT-spelled flag has its own setter, just
     * below.
     */
    public void setCCBR_ADJUSTMENT_CRDIT_SPLIT(String  data){
        CCBR_ADJUSTMENT_CRDIT_SPLIT = data;
    }
    public void setCCBR_ADJUSTMENT_DEBIT_FLAG(String  data){
        CCBR_ADJUSTMENT_DEBIT_FLAG = data;
    }
    public void setCCBR_ADJUSTMENT_CREDIT_FLAG(String data){
        CCBR_ADJUSTMENT_CREDIT_FLAG = data;
    }
    public void setADDRESS_1(String data){
        ADDRESS_1 = data;
    }
    public void setADDRESS_2(String data){
        ADDRESS_2 = data;
    }
    public void setADDRESS_3(String data){
        ADDRESS_3 = data;
    }
    public void setADDRESS_4(String data){
        ADDRESS_4 = data;
    }
    public void setADDRESS_5(String data){
        ADDRESS_5 = data;
    }
    public void setADJ_AMOUNT(String data){
        ADJ_AMOUNT = data;
    }
    public void setARR_ADDL(String data){
        ARR_ADDL = data;
    }
    public void setARR_ADDL_EC_CHG(String data){
        ARR_ADDL_EC_CHG = data;
    }
    public void setARR_ADDL_ED_CHG(String data){
        ARR_ADDL_ED_CHG = data;
    }
    public void setARR_CC(String data){
        ARR_CC = data;
    }
    public void setARR_COUNT(String data){
        ARR_COUNT = data;
    }
    public void setARR_ED(String data){
        ARR_ED = data;
    }
    public void setARR_EDINT(String data){
        ARR_EDINT = data;
    }
    public void setASSESSED_UNITS(String data){
        ASSESSED_UNITS = data;
    }
    public void setBILLED_KVA(String data){
        BILLED_KVA = data;
    }
    public void setBILLED_KVAH(String data){
        BILLED_KVAH = data;
    }
    public void setBILLED_KWH(String data){
        BILLED_KWH = data;
    }
    public void setBILL_AMOUNT(String data){
        BILL_AMOUNT = data;
    }

    public void setBILL_BASIS(String data){
        BILL_BASIS = data;
    }
    public void setBILL_DISPLAY_STATUS(String data){
        BILL_DISPLAY_STATUS = data;
    }
    public void setBILLING_CYCLE(String data){
        BILLING_CYCLE = data;
    }
    public void setBILL_DUE_DATE(String data){
        BILL_DUE_DATE = data;
    }
    public void setBILLING_FLAG(String data){
        BILLING_FLAG = data;
    }
    public void setBILL_GRP(String data){
        BILL_GRP = data;
    }
    public void setBILL_ISSUE_DATE(String data){
        BILL_ISSUE_DATE = data;
    }
    public void setBILLING_STATUS(String data){
        BILLING_STATUS = data;
    }
    public void setBILLMONTH(String data){
        BILLMONTH = data;
    }
    public void setBILLMSG(String data){
        BILLMSG = data;
    }
    /**
     * This sets only the upper-case BILLYEAR field. Billyear and CURRENT_BILL_YEAR are left
     * untouched.
     */
    public void setBILLYEAR(String data){
        BILLYEAR = data;
    }
    public void setCAPACITOR_AVAIL(String data){
        CAPACITOR_AVAIL = data;
    }
    public void setCATEGORY_ID(String data){
        CATEGORY_ID = data;
    }
    public void setCAT_CODE(String data){
        CAT_CODE = data;
    }
    public void setCGSTAMT(String data){
        CGSTAMT = data;
    }
    public void setCHANGE_DATE(String data){
        CHANGE_DATE = data;
    }
    public void setCOLLECTION_DATE(String data){
        COLLECTION_DATE = data;
    }
    public void setCONN_TYPE(String data){
        CONN_TYPE = data;
    }
    public void setPROV_PERIOD(String data){
        PROV_PERIOD = data;
    }
    public void setCONNECTED_LOAD(String data){
        CONNECTED_LOAD = data;
    }
    public void setCONSUMER_ID(String data){
        CONSUMER_ID = data;
    }
    public void setCONTRACTED_LOAD(String data){
        CONTRACTED_LOAD = data;
    }
    public void setCUML_ACTUAL_UNITS(String data){
        CUML_ACTUAL_UNITS = data;
    }
    public void setCUML_BILL_UNITS(String data){
        CUML_BILL_UNITS = data;
    }
    public void setCURRENT_BILL_MONTH(String data){
        CURRENT_BILL_MONTH = data;
    }
    public void setCUR_LPC_ON_REVENUE(String data){
        CUR_LPC_ON_REVENUE = data;
    }
    public void setCURRENT_BILL_YEAR(String data){
        CURRENT_BILL_YEAR = data;
    }
    public void setDC_APP_FLG(String data){
        DC_APP_FLG = data;
    }
    public void setDEMAND_METER_FLAG(String data){
        DEMAND_METER_FLAG = data;
    }
    public void setDF_KVA(String data){
        DF_KVA = data;
    }
    public void setDF_KVAH(String data){
        DF_KVAH = data;
    }
    public void setDF_KWH(String data){
        DF_KWH = data;
    }
    public void setEXP_PRST_RDG_KVA(String data){
        EXP_PRST_RDG_KVA = data;
    }
    public void setEXP_PRST_RDG_KVAH(String data){
        EXP_PRST_RDG_KVAH = data;
    }
    public void setEXP_PRST_RDG_KWH(String data){
        EXP_PRST_RDG_KWH = data;
    }

    public void setDIV_CODE(String data){
        DIV_CODE = data;
    }
    /**
     * This sets the field that the key "DIV_NAME (OFFICE_CODE)" binds to. No other office-name
     * field changes.
     */
    public void setDIV_NAME(String data){
        DIV_NAME = data;
    }
    public void setELEC_DUTY_CHG(String data){
        ELEC_DUTY_CHG = data;
    }
    public void setECSFLG(String data){
        ECSFLG = data;
    }
    public void setELFLG_PLOOM(String data){
        ELFLG_PLOOM = data;
    }
    public void setELFLG_HANDCAP(String data){
        ELFLG_HANDCAP = data;
    }
    public void setELFLG_SOLAR(String data){
        ELFLG_SOLAR = data;
    }
    public void setELFLG_CHARITABLE(String data){
        ELFLG_CHARITABLE = data;
    }
    public void setELFLG_IPSET(String data){
        ELFLG_IPSET = data;
    }
    public void setENDDT_CHARITABLE(String data){
        ENDDT_CHARITABLE = data;
    }
    public void setENDDT_IPSET_C291(String data){
        ENDDT_IPSET_C291 = data;
    }
    public void setENDDT_HANDCAP(String data){
        ENDDT_HANDCAP = data;
    }
    public void setENDDT_PLOOM(String data){
        ENDDT_PLOOM = data;
    }
    public void setENDDT_SOLAR(String data){
        ENDDT_SOLAR = data;
    }
    public void setSTARTDT_CHARITABLE(String data){
        STARTDT_CHARITABLE = data;
    }
    public void setSTARTDT_IPSET(String data){
        STARTDT_IPSET = data;
    }
    public void setSTARTDT_HANDCAP(String data){
        STARTDT_HANDCAP = data;
    }
    public void setSTARTDT_PLOOM(String data){
        STARTDT_PLOOM = data;
    }
    public void setSTARTDT_SOLAR(String data){
        STARTDT_SOLAR = data;
    }
    public void setEC_EFFECTIVE_DATE(String data){
        EC_EFFECTIVE_DATE = data;
    }
    public void setFEEDER_ID(String data){
        FEEDER_ID = data;
    }
    public void setFIN_YR_MD_KVA(String data){
        FIN_YR_MD_KVA = data;
    }
    /**
     * TOTAL_SD_AMT's setter sits here among the subsidy setters, while its field is declared near
     * the end of the class. Position has no effect on behaviour.
     */
    public void setTOTAL_SD_AMT(String data){
        TOTAL_SD_AMT = data;
    }
    public void setGOVT_SUBSIDY(String data){
        GOVT_SUBSIDY = data;
    }
    public void setGROSS_CURR_BILL(String data){
        GROSS_CURR_BILL = data;
    }
    public void setINST_OPTED_FLAG(String data){
        INST_OPTED_FLAG = data;
    }
    public void setINSTALLMENT_ID(String data){
        INSTALLMENT_ID = data;
    }
    public void setINSTALLMENT_AMOUNT(String data){
        INSTALLMENT_AMOUNT = data;
    }
    public void setED_ADJ_AMOUNT(String data){
        ED_ADJ_AMOUNT = data;
    }
    public void setED_EXCEMPTION_FLAG(String data){
        ED_EXCEMPTION_FLAG = data;
    }
    public void setIS_CHK_RESTRICTION_FLAG(String data){
        IS_CHK_RESTRICTION_FLAG = data;
    }
    public void setIS_DTR_OWNED(String data){
        IS_DTR_OWNED = data;
    }
    public void setIS_METERED_FLAG(String data){
        IS_METERED_FLAG = data;
    }
    public void setIS_GOVT_SUBSIDY(String data){
        IS_GOVT_SUBSIDY = data;
    }
    public void setGOK_SUBSIDY_FLAG(String data){
        GOK_SUBSIDY_FLAG = data;
    }
    public void setKVAH_RDG(String data){
        KVAH_RDG = data;
    }
    public void setKVA_RDG(String data){
        KVA_RDG = data;
    }
    public void setKWH_RDG(String data){
        KWH_RDG = data;
    }
    public void setLOAD_TYPE(String data){
        LOAD_TYPE = data;
    }
    public void setLOAD_UNIT(String data){
        LOAD_UNIT = data;
    }
    public void setLOCATION_TYPE_RURLA_URBAN(String data){
        LOCATION_TYPE_RURLA_URBAN = data;
    }
    public void setMCG_ADJ_CF(String data){
        MCG_ADJ_CF = data;
    }
    public void setMC_REMARKS(String data){
        MC_REMARKS = data;
    }
    public void setMETERINGPOINT(String data){
        METERINGPOINT = data;
    }
    public void setMETER_CAPACITY(String data){
        METER_CAPACITY = data;
    }
    public void setMETER_CHANGE_FLAG(String data){
        METER_CHANGE_FLAG = data;
    }
    public void setMETER_CONS_TYPE(String data){
        METER_CONS_TYPE = data;
    }
    public void setMETER_OPN_RDG(String data){
        METER_OPN_RDG = data;
    }
    public void setMETER_OPN_RDG_DATE(String data){
        METER_OPN_RDG_DATE = data;
    }
    public void setMETER_READER_CODE(String data){
        METER_READER_CODE = data;
    }
    public void setMETER_RENT_APPLICABLE_FLAG(String data){
        METER_RENT_APPLICABLE_FLAG = data;
    }
    public void setMETER_STATUS_CODE(String data){
        METER_STATUS_CODE = data;
    }
    public void setMETER_TYPE_ID(String data){
        METER_TYPE_ID = data;
    }
    public void setMF(String data){
        MF = data;
    }
    public void setMTR_DIGIT(String data){
        MTR_DIGIT = data;
    }
    public void setMTR_NUMBER(String data){
        MTR_NUMBER = data;
    }
    public void setMULTI_TARIFF_FLAG(String data){
        MULTI_TARIFF_FLAG = data;
    }
    public void setNAME(String data){
        NAME = data;
    }
    public void setNET_INTEREST(String data){
        NET_INTEREST = data;
    }
    public void setNEW_METER_KVA_RDG(String data){
        NEW_METER_KVA_RDG = data;
    }
    public void setNEW_METER_KVAH_RDG(String data){
        NEW_METER_KVAH_RDG = data;
    }
    public void setNEW_METER_KWH_RDG(String data){
        NEW_METER_KWH_RDG = data;
    }
    public void setNEW_METER_RDG_DATE(String data){
        NEW_METER_RDG_DATE = data;
    }
    public void setNEW_MF(String data){
        NEW_MF = data;
    }
    public void setNEW_RRNO(String data){
        NEW_RRNO = data;
    }
    public void setNO_OF_DLKS(String data){
        NO_OF_DLKS = data;
    }
    public void setNO_OF_HOUSES(String data){
        NO_OF_HOUSES = data;
    }
    public void setOBSERVATION_ID(String data){
        OBSERVATION_ID = data;
    }
    public void setOLD_METER_KVA_RDG(String data){
        OLD_METER_KVA_RDG = data;
    }
    public void setOLD_METER_KVAH_RDG(String data){
        OLD_METER_KVAH_RDG = data;
    }
    public void setOLD_METER_KWH_RDG(String data){
        OLD_METER_KWH_RDG = data;
    }
    public void setOLD_MF(String data){
        OLD_MF = data;
    }

    public void setOTHER_CHG(String data){
        OTHER_CHG = data;
    }
    public void setPAY_AMOUNT(String data){
        PAY_AMOUNT = data;
    }
    public void setPAYMENT_RECEIPT_NO(String data){
        PAYMENT_RECEIPT_NO = data;
    }
    public void setPHASE(String data){
        PHASE = data;
    }
    public void setPHONE_NO(String data){
        PHONE_NO = data;
    }
    public void setPREPAID_FLAG(String data){
        PREPAID_FLAG = data;
    }
    public void setPREV_ADJ_AMT(String data){
        PREV_ADJ_AMT = data;
    }
    public void setPREV_RDG_DATE(String data){
        PREV_RDG_DATE = data;
    }
    public void setREVISED_STATUS(String data){
        REVISED_STATUS = data;
    }
    public void setPREV_STATUS_KWH(String data){
        PREV_STATUS_KWH = data;
    }
    public void setPRST_STATUS_KWH(String data){
        PRST_STATUS_KWH = data;
    }
    public void setPROV_AMOUNT(String data){
        PROV_AMOUNT = data;
    }
    public void setPROV_ED_CHG(String data){
        PROV_ED_CHG = data;
    }
    public void setPROV_FIXED_CHG(String data){
        PROV_FIXED_CHG = data;
    }
    public void setPROV_FLAG(String data){
        PROV_FLAG = data;
    }
    public void setPROV_UNITS(String data){
        PROV_UNITS = data;
    }
    public void setPRST_CMD_KW(String data){
        PRST_CMD_KW = data;
    }
    public void setPRST_RDG_DATE(String data){
        PRST_RDG_DATE = data;
    }
    public void setREVISED_DATE(String data){
        REVISED_DATE = data;
    }
    public void setPRST_RDG_KVA(String data){
        PRST_RDG_KVA = data;
    }
    public void setPRST_RDG_KVAH(String data){
        PRST_RDG_KVAH = data;
    }
    public void setPRST_RDG_KWH(String data){
        PRST_RDG_KWH = data;
    }
    public void setREVISED_RDG_KWH(String data){
        REVISED_RDG_KWH = data;
    }
    public void setREVISED_RDG_KVA(String data){
        REVISED_RDG_KVA = data;
    }
    public void setREVISED_RDG_KVAH(String data){
        REVISED_RDG_KVAH = data;
    }
    public void setPR_TOWN(String data){
        PR_TOWN = data;
    }
    public void setRATED_LOAD(String data){
        RATED_LOAD = data;
    }
    public void setREBATEAMT(String data){
        REBATEAMT = data;
    }
    public void setRETRO_ADJ(String data){
        RETRO_ADJ = data;
    }
    public void setROUTENUM(String data){
        ROUTENUM = data;
    }
    public void setROUTE_ID(String data){
        ROUTE_ID = data;
    }
    public void setSCNO(String data){
        SCNO = data;
    }
    /**
     * This writes the field that the suffixed key "SECTION_NAME (OFFICE_CODE)" fills.
     */
    public void setSECTION_NAME(String data){
        SECTION_NAME = data;
    }
    public void setSOLAR_CAPACITY(String data){
        SOLAR_CAPACITY = data;
    }
    public void setSOURCE(String data){
        SOURCE = data;
    }
    /**
     * This writes the field that the suffixed key "SUBDIV_NAME (OFFICE_CODE)" fills.
     */
    public void setSUBDIV_NAME(String data){
        SUBDIV_NAME = data;
    }
    public void setSUB_METER_COUNT(String data){
        SUB_METER_COUNT = data;
    }
    public void setSUNDRYADJ_PREVDPS(String data){
        SUNDRYADJ_PREVDPS = data;
    }
    public void setSUNDRYADJ_CURRDPS(String data){
        SUNDRYADJ_CURRDPS = data;
    }
    public void setSUNDRYADJ_PREVEC(String data){
        SUNDRYADJ_PREVEC = data;
    }
    public void setSUNDRYADJ_CURREC(String data){
        SUNDRYADJ_CURREC = data;
    }
    public void setSUNDRYADJ_PREVED(String data){
        SUNDRYADJ_PREVED = data;
    }
    public void setSUNDRYADJ_CURRED(String data){
        SUNDRYADJ_CURRED = data;
    }
    public void setSUPPLY_VOLTAGE(String data){
        SUPPLY_VOLTAGE = data;
    }
    public void setTDSAMT(String data){
        TDSAMT = data;
    }
    /**
     * This is SGSTAMT's setter, placed apart from setCGSTAMT. Callers that update both taxes must
     * call each one separately.
     */
    public void setSGSTAMT(String data){
        SGSTAMT = data;
    }
    public void setTODAY_DATE(String data){
        TODAY_DATE = data;
    }
    public void setTOTAL_ASSD_UNITS_KVA(String data){
        TOTAL_ASSD_UNITS_KVA = data;
    }
    public void setTOTAL_ASSD_UNITS_KVAH(String data){
        TOTAL_ASSD_UNITS_KVAH = data;
    }
    public void setUCODE(String data){
        UCODE = data;
    }
    public void setVILLAGE_CODE_ID(String data){
        VILLAGE_CODE_ID = data;
    }
    /**
     * This sets only the mixed-case Billyear field. BILLYEAR keeps whatever value it already held.
     */
    public void setBillyear(String data){
        Billyear = data;
    }
    /**
     * This sets only the mixed-case Billmonth field, which is independent of BILLMONTH and
     * CURRENT_BILL_MONTH.
     */
    public void setBillmonth(String data){
        Billmonth = data;
    }

}
