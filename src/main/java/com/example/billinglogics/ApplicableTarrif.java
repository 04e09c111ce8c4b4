/*
 * Plain data holder for one tariff charge: a charge code, effective and end dates, and type, unit
 * type, periodicity and slab unit type strings. Each value is both a public field and a
 * getter/setter pair over that same field. Nothing is validated, and every field starts as null.
 */
package com.example.billinglogics;

import java.util.Date;

public class ApplicableTarrif {
    public String ChargeCode;
    /**
     * Both dates are stored exactly as given; nothing here checks that EFF_DT comes before END_DT.
     */
    public Date EFF_DT;
    public Date END_DT;
    public String Type;
    public String UnitType;
    public String Periodicity;

    public String getSlabUnitType() {
        return SlabUnitType;
    }

    public void setSlabUnitType(String slabUnitType) {
        SlabUnitType = slabUnitType;
    }

    /**
     * Declared after its accessors but works like the other fields; setSlabUnitType and direct
     * assignment change the same value.
     */
    public String SlabUnitType;

    public String getChargeCode() {
        return ChargeCode;
    }

    public void setChargeCode(String chargeCode) {
        ChargeCode = chargeCode;
    }

    public Date getEFF_DT() {
        return EFF_DT;
    }

    public void setEFF_DT(Date EFF_DT) {
        this.EFF_DT = EFF_DT;
    }

    public Date getEND_DT() {
        return END_DT;
    }

    public void setEND_DT(Date END_DT) {
        this.END_DT = END_DT;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getUnitType() {
        return UnitType;
    }

    public void setUnitType(String unitType) {
        UnitType = unitType;
    }

    public String getPeriodicity() {
        return Periodicity;
    }

    public void setPeriodicity(String periodicity) {
        Periodicity = periodicity;
    }


}
