/*
 * Looks up the tariff charge details that apply to a date range by delegating to TariffDB.
 */
package com.example.billinglogics.BESCOM;

import com.example.billinglogics.DateRange;
import com.example.billinglogics.DateUtil;
import com.example.billinglogics.database.TariffDB;

import java.util.List;

public abstract class ChargeDetailsLookup
{
    /**
     * Only the end date, converted to a string by DateUtil, is passed to TariffDB; the start date
     * is ignored and the List is returned as it comes back.
     */
    public static List fetchApplicableChargeDetails(DateRange dateRange, TariffDB tariffDB, String tariffCd, String chargeCd, String chargeCalcCd)
    {
        return tariffDB.getApplicablesChargeDetails(tariffCd, chargeCd, chargeCalcCd, DateUtil.convertToString(dateRange.getToDate()));
    }
}
