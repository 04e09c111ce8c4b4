/*
 * Answers tariff look-ups from three tables of a local SQLite file, turning text columns into
 * numbers and dates. Each query binds its inputs through ? placeholders and closes its cursor with
 * try-with-resources. getSwitchCategory combines getUnitForTrfswitch and getSwitchCategory2 to
 * decide whether another tariff code applies. getSlabApplicablesChargeDetails narrows the rows of
 * getApplicablesChargeDetails, which date-filters the UNIT_START-sorted rows of readCalcMast.
 * Number parsing never throws: blank or malformed text becomes 0.
 */
package com.example.billinglogics.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.billinglogics.ApplicableTarrif;
import com.example.billinglogics.DateRange;
import com.example.billinglogics.DateUtil;
import com.example.billinglogics.Tariff;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Read access to the tariff tables (TRF_TYPE, TRF_CALC_MAST, TRF_SWITCH) of the database file
 * opened through TariffDataBase at strFolderPath + strFileName. All columns are TEXT; dates are
 * parsed with DateUtil.convertToDate and a date that does not parse leaves that end of the range
 * open.
 */
public class TariffDB {

    /**
     * db() asks this helper for a readable handle each time a query runs; the class keeps no
     * handle of its own.
     */
    private final TariffDataBase dataBase;

    public TariffDB(Context context, String strFolderPath, String strFileName, int iDBVersion) {
        this.dataBase = new TariffDataBase(context, strFolderPath, strFileName, iDBVersion);
    }

    private SQLiteDatabase db() {
        return dataBase.getReadableDatabase();
    }

    /**
     * Trims the text first, so "12.5 " gives 12.5, while null, "" and "abc" all give 0; a missing
     * value and a stored 0 therefore look the same to callers.
     */
    private static double toDouble(String value) {
        try {
            return value == null || value.trim().isEmpty() ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Null or blank text gives null, which covers and the overlap test in getChargesDateRange
     * treat as an unbounded end.
     */
    private static Date toDate(String value) {
        return value == null || value.trim().isEmpty() ? null : DateUtil.convertToDate(value.trim());
    }

    /** Rows whose period [periodFrom, periodTo] holds the whole of [fromDate, toDate]. */
    private static boolean covers(Date periodFrom, Date periodTo, Date fromDate, Date toDate) {
        // This is a containment test: a period from day 1 to day 30 covers a bill from day 5 to
        // day 20 but not one from day 5 to day 35. A null on either side drops that bound's test.
        return (periodFrom == null || fromDate == null || periodFrom.compareTo(fromDate) <= 0)
                && (periodTo == null || toDate == null || periodTo.compareTo(toDate) >= 0);
    }

    /** Every TRF_TYPE row of the tariff, in table order. */
    public List<ApplicableTarrif> getApplicableCharges(String trfCd) {
        List<ApplicableTarrif> charges = new ArrayList<>();
        // Only EFF_DT and END_DT are converted; the other columns stay text, and an unknown tariff
        // gives an empty list.
        try (Cursor c = db().rawQuery("SELECT CHARGE_CD, TYPE, PERIODICITY, EFF_DT, END_DT, UNIT_TYPE, SL_UNIT_TYPE FROM TRF_TYPE WHERE TRF_CD = ?", new String[]{trfCd})) {
            while (c.moveToNext()) {
                ApplicableTarrif charge = new ApplicableTarrif();
                charge.setChargeCode(c.getString(0));
                charge.setType(c.getString(1));
                charge.setPeriodicity(c.getString(2));
                charge.setEFF_DT(toDate(c.getString(3)));
                charge.setEND_DT(toDate(c.getString(4)));
                charge.setUnitType(c.getString(5));
                charge.setSlabUnitType(c.getString(6));
                charges.add(charge);
            }
        }
        return charges;
    }

    /** [UNIT, LOAD] of the tariff's TRF_SWITCH row, as text. */
    public ArrayList getUnitForTrfswitch(String trfCd) {
        ArrayList<String> unitLoad = new ArrayList<>();
        try (Cursor c = db().rawQuery("SELECT UNIT, LOAD FROM TRF_SWITCH WHERE TRF_CD = ?", new String[]{trfCd})) {
            // Only the first matching row is read; with no row the list stays empty, which
            // getSwitchCategory takes as no switch.
            if (c.moveToFirst()) {
                unitLoad.add(c.getString(0));
                unitLoad.add(c.getString(1));
            }
        }
        return unitLoad;
    }

    /** The tariff that the TRF_SWITCH row switches to. */
    public String getSwitchCategory2(String trfCd) {
        try (Cursor c = db().rawQuery("SELECT SWITCH_TRF FROM TRF_SWITCH WHERE TRF_CD = ?", new String[]{trfCd})) {
            // With no row the input code comes back unchanged, while a row whose SWITCH_TRF is
            // NULL gives null.
            return c.moveToFirst() ? c.getString(0) : trfCd;
        }
    }

    /** The switched tariff when the units or the load pass the TRF_SWITCH limits, else trfCd. */
    public String getSwitchCategory(double units, String load, String trfCd) {
        ArrayList unitLoad = getUnitForTrfswitch(trfCd);
        if (unitLoad.isEmpty()) {
            return trfCd;
        }
        // Both tests are strict: with limits UNIT 100 and LOAD 5, units 120 or load "6" switch,
        // but units 100 with load "5" stays. A blank limit reads as 0, so any positive units or
        // load then switches.
        if (units > toDouble((String) unitLoad.get(0)) || toDouble(load) > toDouble((String) unitLoad.get(1))) {
            return getSwitchCategory2(trfCd);
        }
        return trfCd;
    }

    /** The distinct TRF_CALC_MAST periods of the charge that overlap [fromDate, toDate], earliest first. */
    public List<DateRange> getChargesDateRange(String trfCd, String chargeCd, String fromDate, String toDate) {
        // A null or blank fromDate or toDate leaves that side unbounded; with both null, every
        // distinct period of the charge is returned.
        Date from = toDate(fromDate);
        Date to = toDate(toDate);
        List<DateRange> ranges = new ArrayList<>();
        try (Cursor c = db().rawQuery("SELECT DISTINCT PERIOD_FROM, PERIOD_TO FROM TRF_CALC_MAST WHERE TRF_CD = ? AND CHARGE_CD = ?", new String[]{trfCd, chargeCd})) {
            while (c.moveToNext()) {
                Date periodFrom = toDate(c.getString(0));
                Date periodTo = toDate(c.getString(1));
                // This is an overlap test, not containment: for a bill from day 10 to day 40,
                // periods 1–15 and 35–60 qualify but 41–60 does not.
                if ((periodFrom == null || to == null || periodFrom.compareTo(to) <= 0)
                        && (periodTo == null || from == null || periodTo.compareTo(from) >= 0)) {
                    DateRange range = new DateRange();
                    range.setFromDate(periodFrom);
                    range.setToDate(periodTo);
                    ranges.add(range);
                }
            }
        }
        // Periods with a null start are placed first, and the rest run by start date.
        Collections.sort(ranges, (a, b) -> a.getFromDate() == null ? -1 : b.getFromDate() == null ? 1 : a.getFromDate().compareTo(b.getFromDate()));
        return ranges;
    }

    /** The charge's TRF_CALC_MAST rows for the period, lowest UNIT_START first. */
    public List<Tariff> getApplicablesChargeDetails(String trfCd, String chargeCd, String fromDate, String toDate) {
        Date from = toDate(fromDate);
        Date to = toDate(toDate);
        List<Tariff> tariffs = new ArrayList<>();
        for (Tariff tariff : readCalcMast(trfCd, chargeCd)) {
            // Uses covers, so only periods spanning the whole bill are kept, which is stricter
            // than getChargesDateRange; readCalcMast's UNIT_START order carries through.
            if (covers(tariff.getPERIOD_FROM(), tariff.getPERIOD_TO(), from, to)) {
                tariffs.add(tariff);
            }
        }
        return tariffs;
    }

    /**
     * The charge's rows for the period whose slab holds slabValue: SL_START &lt; slabValue &lt;= SL_END
     * (a slab starting at 0 also holds 0).
     */
    public List<Tariff> getSlabApplicablesChargeDetails(String trfCd, String chargeCd, String fromDate, String toDate, double slabValue, int consumptionPeriod) {
        List<Tariff> tariffs = new ArrayList<>();
        for (Tariff tariff : getApplicablesChargeDetails(trfCd, chargeCd, fromDate, toDate)) {
            // For slabs 0–100 and 100–200, slabValue 100 matches only 0–100 (100 > 0 and 100 <=
            // 100, but 100 is not > 100). A value of 0 matches 0–100 through the zero case, and
            // 250 matches neither.
            boolean aboveStart = slabValue > tariff.getSL_START() || (slabValue == 0 && tariff.getSL_START() == 0);
            if (aboveStart && slabValue <= tariff.getSL_END()) {
                tariffs.add(tariff);
            }
        }
        return tariffs;
    }

    private List<Tariff> readCalcMast(String trfCd, String chargeCd) {
        List<Tariff> tariffs = new ArrayList<>();
        try (Cursor c = db().rawQuery("SELECT TRF_CD, CHARGE_CD, PERIOD_FROM, PERIOD_TO, UNIT_START, UNIT_END, SL_START, SL_END, UNIT_TYPE, SL_UNIT_TYPE, UNIT_APP_CD, MULTIFACTOR, RATE, RATE_UNIT, APPLICABLE_DAYS, IS_FIXED, CALC_PER, TEMP_CHG FROM TRF_CALC_MAST WHERE TRF_CD = ? AND CHARGE_CD = ?", new String[]{trfCd, chargeCd})) {
            while (c.moveToNext()) {
                Tariff t = new Tariff();
                t.setTRF_CD(c.getString(0));
                t.setCHARGE_CD(c.getString(1));
                t.setPERIOD_FROM(toDate(c.getString(2)));
                t.setPERIOD_TO(toDate(c.getString(3)));
                t.setUNIT_START(toDouble(c.getString(4)));
                t.setUNIT_END(toDouble(c.getString(5)));
                t.setSL_START(toDouble(c.getString(6)));
                t.setSL_END(toDouble(c.getString(7)));
                t.setUNIT_TYPE(c.getString(8));
                t.setSL_UNIT_TYPE(c.getString(9));
                t.setUNIT_APP_CD(c.getString(10));
                t.setMULTIFACTOR(toDouble(c.getString(11)));
                t.setRATE(toDouble(c.getString(12)));
                t.setRATE_UNIT(c.getString(13));
                t.setAPPLICABLE_DAYS(toDouble(c.getString(14)));
                t.setIS_FIXED(c.getString(15));
                t.setCALC_PER(toDouble(c.getString(16)));
                t.setTEMP_CHG(toDouble(c.getString(17)));
                tariffs.add(t);
            }
        }
        // Sorts numerically on the parsed values: UNIT_START texts "100" and "20" come out with 20
        // first, which a text ordering would reverse.
        Collections.sort(tariffs, (a, b) -> Double.compare(a.getUNIT_START(), b.getUNIT_START()));
        return tariffs;
    }
}
