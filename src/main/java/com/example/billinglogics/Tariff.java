/*
 * Holds one tariff rate record: tariff and charge codes, from and to dates, unit and SL ranges
 * with their unit types, a rate with its unit, a multiplier, applicable days and a few more
 * numeric and flag values. It is a mutable bean with a public no-argument constructor and one
 * setter per field, so it is filled in field by field. Equality and hashing cover all eighteen
 * fields, so instances can be compared or deduplicated by content, and toString prints every
 * field.
 */
package com.example.billinglogics;

import java.util.Date;

public class Tariff
{
    /**
     * String fields start as an empty string and numeric fields as 0, so an unset code equals one
     * that was set empty. IS_FIXED has no initializer and starts as null, and so do the two Date
     * fields.
     */
    private String TRF_CD = "";
    private String CHARGE_CD = "";
    /**
     * The Date objects are stored and returned by reference, so changing one through a getter's
     * result also changes this Tariff and its hashCode.
     */
    private Date PERIOD_FROM;
    private Date PERIOD_TO;
    private double UNIT_START = 0;
    private double UNIT_END = 0;
    private double SL_START = 0;
    private double SL_END = 0;
    private String UNIT_TYPE = "";
    private String SL_UNIT_TYPE = "";
    private String UNIT_APP_CD = "";
    private double MULTIFACTOR = 0;
    private double RATE = 0;
    private String RATE_UNIT = "";
    private double APPLICABLE_DAYS = 0;
    private String IS_FIXED ;
    private double CALC_PER = 0;
    private double TEMP_CHG = 0;

    /**
     * Leaves every field at its default; callers fill the object through the setters.
     */
    public Tariff()
    {

    }

    @Override

    public String toString()
    {
        // String values are wrapped in single quotes and the other values are printed raw, so an
        // unset IS_FIXED prints as 'null' while an unset code prints as ''; Dates are printed with
        // Date.toString.
        return "Tariff{" +
                "TRF_CD='" + TRF_CD + '\'' +
                ", CHARGE_CD='" + CHARGE_CD + '\'' +
                ", PERIOD_FROM=" + PERIOD_FROM +
                ", PERIOD_TO=" + PERIOD_TO +
                ", UNIT_START=" + UNIT_START +
                ", UNIT_END=" + UNIT_END +
                ", SL_START=" + SL_START +
                ", SL_END=" + SL_END +
                ", UNIT_TYPE='" + UNIT_TYPE + '\'' +
                ", SL_UNIT_TYPE='" + SL_UNIT_TYPE + '\'' +
                ", UNIT_APP_CD='" + UNIT_APP_CD + '\'' +
                ", MULTIFACTOR=" + MULTIFACTOR +
                ", RATE=" + RATE +
                ", RATE_UNIT='" + RATE_UNIT + '\'' +
                ", APPLICABLE_DAYS=" + APPLICABLE_DAYS +
                ", IS_FIXED='" + IS_FIXED + '\'' +
                ", CALC_PER=" + CALC_PER +
                ", TEMP_CHG=" + TEMP_CHG +
                '}';
    }

    @Override

    public boolean equals(Object o)
    {
        // The same reference returns true at once. Any object that is not a Tariff returns false,
        // and this includes null because instanceof is false for null.
        if (this == o)

        {
            return true;
        }

        if (!(o instanceof Tariff))

        {
            return false;
        }

        Tariff tariff = (Tariff) o;

        // Doubles are compared with Double.compare rather than ==, so NaN equals NaN but 0.0 and
        // -0.0 differ. For example, Double.compare(0.0, -0.0) returns 1, which makes the two
        // tariffs unequal. This matches hashCode, which hashes the raw bit patterns.
        if (Double.compare(tariff.getUNIT_START(), getUNIT_START()) != 0)

        {
            return false;
        }

        if (Double.compare(tariff.getUNIT_END(), getUNIT_END()) != 0)
        {
            return false;
        }

        if (Double.compare(tariff.getSL_START(), getSL_START()) != 0)
        {
            return false;
        }

        if (Double.compare(tariff.getSL_END(), getSL_END()) != 0)
        {
            return false;
        }

        if (Double.compare(tariff.getMULTIFACTOR(), getMULTIFACTOR()) != 0)
        {
            return false;
        }

        if (Double.compare(tariff.getRATE(), getRATE()) != 0)
        {
            return false;
        }

        if (Double.compare(tariff.getAPPLICABLE_DAYS(), getAPPLICABLE_DAYS()) != 0)
        {
            return false;
        }

        if (Double.compare(tariff.getCALC_PER(), getCALC_PER()) != 0) {
            return false;
        }

        if (Double.compare(tariff.getTEMP_CHG(), getTEMP_CHG()) != 0) {
            return false;
        }
        // Object fields use a null-aware check: two nulls count as equal and one null as unequal;
        // otherwise String.equals or Date.equals decides, and Date.equals compares millisecond
        // times.
        if (getTRF_CD() != null ? !getTRF_CD().equals(tariff.getTRF_CD()) : tariff.getTRF_CD() != null) {
            return false;
        }
        if (getCHARGE_CD() != null ? !getCHARGE_CD().equals(tariff.getCHARGE_CD()) : tariff.getCHARGE_CD() != null) {
            return false;
        }
        if (getPERIOD_FROM() != null ? !getPERIOD_FROM().equals(tariff.getPERIOD_FROM()) : tariff.getPERIOD_FROM() != null) {
            return false;
        }
        if (getPERIOD_TO() != null ? !getPERIOD_TO().equals(tariff.getPERIOD_TO()) : tariff.getPERIOD_TO() != null) {
            return false;
        }
        if (getUNIT_TYPE() != null ? !getUNIT_TYPE().equals(tariff.getUNIT_TYPE()) : tariff.getUNIT_TYPE() != null) {
            return false;
        }
        if (getSL_UNIT_TYPE() != null ? !getSL_UNIT_TYPE().equals(tariff.getSL_UNIT_TYPE()) : tariff.getSL_UNIT_TYPE() != null) {
            return false;
        }
        if (getUNIT_APP_CD() != null ? !getUNIT_APP_CD().equals(tariff.getUNIT_APP_CD()) : tariff.getUNIT_APP_CD() != null) {
            return false;
        }
        if (getRATE_UNIT() != null ? !getRATE_UNIT().equals(tariff.getRATE_UNIT()) : tariff.getRATE_UNIT() != null) {
            return false;
        }
        // The comparison of the last field is returned directly instead of going through another
        // if.
        return getIS_FIXED() != null ? getIS_FIXED().equals(tariff.getIS_FIXED()) : tariff.getIS_FIXED() == null;
    }

    @Override

    public int hashCode()
    {
        // Every field that equals compares is mixed into the usual multiply-by-31 chain, so equal
        // tariffs always get equal hash codes; any field added to equals must also be added here.
        int result;
        long temp;

        result = getTRF_CD() != null ? getTRF_CD().hashCode() : 0;
        result = 31 * result + (getCHARGE_CD() != null ? getCHARGE_CD().hashCode() : 0);
        result = 31 * result + (getPERIOD_FROM() != null ? getPERIOD_FROM().hashCode() : 0);
        result = 31 * result + (getPERIOD_TO() != null ? getPERIOD_TO().hashCode() : 0);

        // Each double is turned into its 64-bit pattern and folded to 32 bits by XORing the high
        // and low halves. 0.0 has bits 0 and adds 0, while -0.0 has bits 0x8000000000000000, which
        // folds to 0x80000000, so the two hash differently, just as equals treats them as
        // different.
        temp = Double.doubleToLongBits(getUNIT_START());
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(getUNIT_END());
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(getSL_START());
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(getSL_END());
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        result = 31 * result + (getUNIT_TYPE() != null ? getUNIT_TYPE().hashCode() : 0);
        result = 31 * result + (getSL_UNIT_TYPE() != null ? getSL_UNIT_TYPE().hashCode() : 0);
        result = 31 * result + (getUNIT_APP_CD() != null ? getUNIT_APP_CD().hashCode() : 0);

        temp = Double.doubleToLongBits(getMULTIFACTOR());
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(getRATE());
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        result = 31 * result + (getRATE_UNIT() != null ? getRATE_UNIT().hashCode() : 0);

        temp = Double.doubleToLongBits(getAPPLICABLE_DAYS());
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        // A null IS_FIXED adds 0, which matches how equals handles null.
        result = 31 * result + (getIS_FIXED() != null ? getIS_FIXED().hashCode() : 0);

        temp = Double.doubleToLongBits(getCALC_PER());
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(getTEMP_CHG());
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        return result;
    }

    public String getTRF_CD()
    {
        return TRF_CD;
    }

    public void setTRF_CD(String TRF_CD)
    {
        this.TRF_CD = TRF_CD;
    }

    public String getCHARGE_CD()
    {
        return CHARGE_CD;
    }

    public void setCHARGE_CD(String CHARGE_CD)
    {
        this.CHARGE_CD = CHARGE_CD;
    }

    public Date getPERIOD_FROM()
    {
        return PERIOD_FROM;
    }

    /**
     * Stores the caller's Date reference itself, so later changes the caller makes to that object
     * show up here.
     */
    public void setPERIOD_FROM(Date PERIOD_FROM)
    {
        this.PERIOD_FROM = PERIOD_FROM;
    }

    public Date getPERIOD_TO()
    {
        return PERIOD_TO;
    }

    public void setPERIOD_TO(Date PERIOD_TO)
    {
        this.PERIOD_TO = PERIOD_TO;
    }

    public double getUNIT_START()
    {
        return UNIT_START;
    }

    /**
     * No check ties UNIT_START to UNIT_END or SL_START to SL_END, so any pair of values is
     * accepted, including a start above its end.
     */
    public void setUNIT_START(double UNIT_START)
    {
        this.UNIT_START = UNIT_START;
    }

    public double getUNIT_END()
    {
        return UNIT_END;
    }

    public void setUNIT_END(double UNIT_END)
    {
        this.UNIT_END = UNIT_END;
    }

    public double getSL_START()
    {
        return SL_START;
    }

    public void setSL_START(double SL_START)
    {
        this.SL_START = SL_START;
    }

    public double getSL_END()
    {
        return SL_END;
    }

    public void setSL_END(double SL_END)
    {
        this.SL_END = SL_END;
    }

    public String getUNIT_TYPE()
    {
        return UNIT_TYPE;
    }

    public void setUNIT_TYPE(String UNIT_TYPE)
    {
        this.UNIT_TYPE = UNIT_TYPE;
    }

    public String getSL_UNIT_TYPE()
    {
        return SL_UNIT_TYPE;
    }

    public void setSL_UNIT_TYPE(String SL_UNIT_TYPE)
    {
        this.SL_UNIT_TYPE = SL_UNIT_TYPE;
    }

    public String getUNIT_APP_CD()
    {
        return UNIT_APP_CD;
    }

    public void setUNIT_APP_CD(String UNIT_APP_CD)
    {
        this.UNIT_APP_CD = UNIT_APP_CD;
    }

    public double getMULTIFACTOR()
    {
        return MULTIFACTOR;
    }

    public void setMULTIFACTOR(double MULTIFACTOR)
    {
        this.MULTIFACTOR = MULTIFACTOR;
    }

    public double getRATE()
    {
        return RATE;
    }

    public void setRATE(double RATE)
    {
        this.RATE = RATE;
    }

    public String getRATE_UNIT()
    {
        return RATE_UNIT;
    }

    public void setRATE_UNIT(String RATE_UNIT)
    {
        this.RATE_UNIT = RATE_UNIT;
    }

    public double getAPPLICABLE_DAYS()
    {
        return APPLICABLE_DAYS;
    }

    public void setAPPLICABLE_DAYS(double APPLICABLE_DAYS)
    {
        this.APPLICABLE_DAYS = APPLICABLE_DAYS;
    }

    public String getIS_FIXED()
    {
        return IS_FIXED;
    }

    /**
     * Accepts any string, including null; equals and hashCode both handle a null value.
     */
    public void setIS_FIXED(String is_fixed) { this.IS_FIXED = is_fixed; }

    public double getCALC_PER()
    {
        return CALC_PER;
    }

    public void setCALC_PER(double CALC_PER)
    {
        this.CALC_PER = CALC_PER;
    }

    public double getTEMP_CHG() { return TEMP_CHG; }

    /**
     * Like the other numeric setters, this takes any double, including NaN, and the value then
     * counts in equals and hashCode.
     */
    public void setTEMP_CHG(double temp_chg) { this.TEMP_CHG = temp_chg; }
}
