/*
 * Carries the results of a bill calculation as text: category, billing period, metered quantities,
 * each charge, surcharge, rebate and subsidy, the totals, and the due and disconnection dates.
 * Every value is a String that is stored and read through a plain getter and setter pair, with no
 * parsing, checking or arithmetic, so whatever fills the object decides the number and date
 * formats. Nothing ties one field to another or requires calls in a set order, and a setter can
 * run any number of times with the last value kept.
 */
package com.example.billinglogics.BESCOM;

/**
 * No equals, hashCode or toString is defined, so two instances holding the same values compare
 * unequal and print in the default Object form.
 */
public class BESCOM_OutParams {

    /**
     * Fields have no initializer and no access modifier, so each one is null until its setter
     * runs, and code in the same package can read or write it directly without the accessors.
     */
    String ACTUAL_CATEGORY;
    String BILL_START_DATE;
    String BILL_END_DATE;
    String TOTAL_KWH;
    String TOTAL_KVAH;
    String TOTAL_MDKW;
    String POWER_FACTOR;
    String CONSUMPTION_UNITS;
    /**
     * ENERGY_CHARGES_SPLIT, FIXED_CHARGES_SPLIT and FSA_SPLIT are stored separately from EC, FC
     * and FSA, and nothing here builds one from another, so setting one leaves the other
     * unchanged, or null if it was never set.
     */
    String ENERGY_CHARGES_SPLIT;
    String EC;
    String FIXED_CHARGES_SPLIT;
    String FC;
    String FSA;
    String ED;
    String MD_PANELTY;
    String FSA_SPLIT;
    String CAPACITOR_SURCHARGE;
    String MIN_CHARGE_EC;
    String MIN_CHARGE_FC;
    String CAPACITOR_REBATE;
    String POWERLOOM_REBATE;
    String GOK_SUBSIDY;
    String GOL_SUBSIDY;
    String CHARITABLE_REBATE;
    String PF_SURCHARGE;
    String FL_REBATE;
    /**
     * TOTAL_REBATE is kept as given and is not summed from the individual rebate and subsidy
     * fields, so it changes only through its own setter.
     */
    String TOTAL_REBATE;
    String SOLAR_REBATE;
    String HANDICAP_REBATE;
    /**
     * CURRENT_BILL_TOTAL_AMOUNT, NET_PAYABLE and ROUNDING_AMOUNT are also independent strings, so
     * the code that sets them must keep any relation between them.
     */
    String CURRENT_BILL_TOTAL_AMOUNT;
    String NET_PAYABLE;
    String ROUNDING_AMOUNT;
    /**
     * Dates are plain text here, while Tariff holds java.util.Date, so this class enforces no date
     * format and no order between the due and disconnection dates.
     */
    String DUE_DATE;
    String DISCONNECTION_DATE;

    /**
     * Returns the stored reference, which is null until setACTUAL_CATEGORY has been called; every
     * getter below works the same way for its own field.
     */
    public String getACTUAL_CATEGORY() {
        return ACTUAL_CATEGORY;
    }

    /**
     * Stores the argument as given, including null and empty strings, and every setter below
     * follows the same pattern.
     */
    public void setACTUAL_CATEGORY(String ACTUAL_CATEGORY) {
        this.ACTUAL_CATEGORY = ACTUAL_CATEGORY;
    }

    public String getBILL_START_DATE() {
        return BILL_START_DATE;
    }

    public void setBILL_START_DATE(String BILL_START_DATE) {
        this.BILL_START_DATE = BILL_START_DATE;
    }

    public String getBILL_END_DATE() {
        return BILL_END_DATE;
    }

    public void setBILL_END_DATE(String BILL_END_DATE) {
        this.BILL_END_DATE = BILL_END_DATE;
    }

    public String getTOTAL_KWH() {
        return TOTAL_KWH;
    }

    public void setTOTAL_KWH(String TOTAL_KWH) {
        this.TOTAL_KWH = TOTAL_KWH;
    }

    public String getTOTAL_KVAH() {
        return TOTAL_KVAH;
    }

    public void setTOTAL_KVAH(String TOTAL_KVAH) {
        this.TOTAL_KVAH = TOTAL_KVAH;
    }

    public String getTOTAL_MDKW() {
        return TOTAL_MDKW;
    }

    public void setTOTAL_MDKW(String TOTAL_MDKW) {
        this.TOTAL_MDKW = TOTAL_MDKW;
    }

    public String getPOWER_FACTOR() {
        return POWER_FACTOR;
    }

    public void setPOWER_FACTOR(String POWER_FACTOR) {
        this.POWER_FACTOR = POWER_FACTOR;
    }

    public String getCONSUMPTION_UNITS() {
        return CONSUMPTION_UNITS;
    }

    public void setCONSUMPTION_UNITS(String CONSUMPTION_UNITS) {
        this.CONSUMPTION_UNITS = CONSUMPTION_UNITS;
    }

    public String getENERGY_CHARGES_SPLIT() {
        return ENERGY_CHARGES_SPLIT;
    }

    public void setENERGY_CHARGES_SPLIT(String ENERGY_CHARGES_SPLIT) {
        this.ENERGY_CHARGES_SPLIT = ENERGY_CHARGES_SPLIT;
    }

    public String getEC() {
        return EC;
    }

    public void setEC(String EC) {
        this.EC = EC;
    }

    public String getFIXED_CHARGES_SPLIT() {
        return FIXED_CHARGES_SPLIT;
    }

    public void setFIXED_CHARGES_SPLIT(String FIXED_CHARGES_SPLIT) {
        this.FIXED_CHARGES_SPLIT = FIXED_CHARGES_SPLIT;
    }

    public String getFC() {
        return FC;
    }

    public void setFC(String FC) {
        this.FC = FC;
    }

    public String getFSA() {
        return FSA;
    }

    public void setFSA(String FSA) {
        this.FSA = FSA;
    }

    public String getED() {
        return ED;
    }

    public void setED(String ED) {
        this.ED = ED;
    }

    public String getMD_PANELTY() {
        return MD_PANELTY;
    }

    public void setMD_PANELTY(String MD_PANELTY) {
        this.MD_PANELTY = MD_PANELTY;
    }

    public String getFSA_SPLIT() {
        return FSA_SPLIT;
    }

    public void setFSA_SPLIT(String FSA_SPLIT) {
        this.FSA_SPLIT = FSA_SPLIT;
    }

    public String getCAPACITOR_SURCHARGE() {
        return CAPACITOR_SURCHARGE;
    }

    public void setCAPACITOR_SURCHARGE(String CAPACITOR_SURCHARGE) {
        this.CAPACITOR_SURCHARGE = CAPACITOR_SURCHARGE;
    }

    public String getMIN_CHARGE_EC() {
        return MIN_CHARGE_EC;
    }

    public void setMIN_CHARGE_EC(String MIN_CHARGE_EC) {
        this.MIN_CHARGE_EC = MIN_CHARGE_EC;
    }

    public String getMIN_CHARGE_FC() {
        return MIN_CHARGE_FC;
    }

    public void setMIN_CHARGE_FC(String MIN_CHARGE_FC) {
        this.MIN_CHARGE_FC = MIN_CHARGE_FC;
    }

    public String getCAPACITOR_REBATE() {
        return CAPACITOR_REBATE;
    }

    public void setCAPACITOR_REBATE(String CAPACITOR_REBATE) {
        this.CAPACITOR_REBATE = CAPACITOR_REBATE;
    }

    public String getPOWERLOOM_REBATE() {
        return POWERLOOM_REBATE;
    }

    public void setPOWERLOOM_REBATE(String POWERLOOM_REBATE) {
        this.POWERLOOM_REBATE = POWERLOOM_REBATE;
    }

    /**
     * GOK_SUBSIDY and GOL_SUBSIDY are separate fields with their own accessors, so a value set on
     * one cannot be seen through the other.
     */
    public String getGOK_SUBSIDY() {
        return GOK_SUBSIDY;
    }

    public void setGOK_SUBSIDY(String GOK_SUBSIDY) {
        this.GOK_SUBSIDY = GOK_SUBSIDY;
    }

    public String getGOL_SUBSIDY() {
        return GOL_SUBSIDY;
    }

    public void setGOL_SUBSIDY(String GOL_SUBSIDY) {
        this.GOL_SUBSIDY = GOL_SUBSIDY;
    }

    public String getCHARITABLE_REBATE() {
        return CHARITABLE_REBATE;
    }

    public void setCHARITABLE_REBATE(String CHARITABLE_REBATE) {
        this.CHARITABLE_REBATE = CHARITABLE_REBATE;
    }

    public String getPF_SURCHARGE() {
        return PF_SURCHARGE;
    }

    public void setPF_SURCHARGE(String PF_SURCHARGE) {
        this.PF_SURCHARGE = PF_SURCHARGE;
    }

    public String getFL_REBATE() {
        return FL_REBATE;
    }

    public void setFL_REBATE(String FL_REBATE) {
        this.FL_REBATE = FL_REBATE;
    }

    public String getTOTAL_REBATE() {
        return TOTAL_REBATE;
    }

    public void setTOTAL_REBATE(String TOTAL_REBATE) {
        this.TOTAL_REBATE = TOTAL_REBATE;
    }

    public String getSOLAR_REBATE() {
        return SOLAR_REBATE;
    }

    public void setSOLAR_REBATE(String SOLAR_REBATE) {
        this.SOLAR_REBATE = SOLAR_REBATE;
    }

    public String getHANDICAP_REBATE() {
        return HANDICAP_REBATE;
    }

    public void setHANDICAP_REBATE(String HANDICAP_REBATE) {
        this.HANDICAP_REBATE = HANDICAP_REBATE;
    }

    public String getCURRENT_BILL_TOTAL_AMOUNT() {
        return CURRENT_BILL_TOTAL_AMOUNT;
    }

    public void setCURRENT_BILL_TOTAL_AMOUNT(String CURRENT_BILL_TOTAL_AMOUNT) {
        this.CURRENT_BILL_TOTAL_AMOUNT = CURRENT_BILL_TOTAL_AMOUNT;
    }

    public String getNET_PAYABLE() {
        return NET_PAYABLE;
    }

    public void setNET_PAYABLE(String NET_PAYABLE) {
        this.NET_PAYABLE = NET_PAYABLE;
    }

    public String getROUNDING_AMOUNT() {
        return ROUNDING_AMOUNT;
    }

    public void setROUNDING_AMOUNT(String ROUNDING_AMOUNT) {
        this.ROUNDING_AMOUNT = ROUNDING_AMOUNT;
    }

    public String getDUE_DATE() {
        return DUE_DATE;
    }

    public void setDUE_DATE(String DUE_DATE) {
        this.DUE_DATE = DUE_DATE;
    }

    /**
     * Like the other getters, this returns null until setDISCONNECTION_DATE has stored a value.
     */
    public String getDISCONNECTION_DATE() {
        return DISCONNECTION_DATE;
    }

    public void setDISCONNECTION_DATE(String DISCONNECTION_DATE) {
        this.DISCONNECTION_DATE = DISCONNECTION_DATE;
    }
}
