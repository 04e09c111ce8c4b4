/*
 * Computes the separate money amounts of one consumer's electricity bill from tariff rows held in
 * TariffDB: energy, minimum, fixed and demand charges, duties, surcharges, power factor charges
 * and solar rebates. A constructor copies demand readings, a contracted load rounded to quarter
 * steps, the solar capacity and the reading dates from one of two bill parameter types into public
 * fields. The caller sets further fields such as TempConnection, exp_Date and dwellingUnit before
 * calculating. Most Calculate methods fetch the date ranges of one charge code inside the billing
 * period and clip each range to the period. For each range they count days or months, choose a
 * billing quantity and a slab measure by unit type, and walk the returned rows as slabs, summing a
 * prorated amount. CalculateEC fills listEC and _ec, which CalculateCPS and
 * CalculateCPSChargeForUPCL then read, so EC has to run first, and the textSplit strings grow with
 * every slab of every call on the same object.
 */
package com.example.billinglogics;

import helpers.TariffHelper;

import android.content.Context;
import android.widget.Toast;

import com.example.billinglogics.BESCOM.Bescom_BillParams;
import com.example.billinglogics.database.TariffDB;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds per-bill state, so one instance serves one consumer's bill: several fields are written
 * during calculation and read by later calls, and the appended strings, listEC and the kVA flag
 * are never cleared in this class.
 */
public class Charges {

    /**
     * Source of all tariff rows; every Calculate method that reads tariffs queries it by
     * TarrifCode together with a charge code such as "EC" or "FC".
     */
    public final TariffDB tariffDB;
    /**
     * Tariff key used in every database lookup; the Bescom constructor appends "_D" to the
     * category when the demand meter flag is "Y", so category 3 becomes "3_D" and reads its own
     * set of rows.
     */
    public String TarrifCode = "";
    /**
     * Breakdown text appended by CalculateFSA, one "units$rate$amount#" entry per billed slab; it
     * is only ever appended to, so a second call on the same object adds to the first call's
     * entries.
     */
    public String textSplitFSA = "";
    /**
     * Same per-slab breakdown for CalculateFCD; the amount written is the slab amount before it is
     * prorated by days or raised for a temporary connection.
     */
    public String textSplitFC = "";
    /**
     * Same per-slab breakdown for CalculateEC, written in both branches of the expiry check and
     * before any temporary-connection multiplier is applied.
     */
    public String textSplitEC = "";
    /**
     * Unit type of the tariff last passed to CalculateADE, CalculateCPS or CalculateEC,
     * overwritten by each of these calls.
     */
    public String _billing_Uom;

    //CPS
    ArrayList<Double> listEC = new ArrayList<Double>();
    /**
     * Set to "Y" by both constructors; CalculateCPS multiplies the stored EC amounts only while it
     * equals "Y", compared without regard to case.
     */
    public String isCPS;
    /**
     * Copied from the UPCL bill parameters; CalculateELS doubles each row's rate when it equals
     * "Y" ignoring case.
     */
    public String isDmdViolation;


    public Context ctx;
    /**
     * Contracted load after getNetConnectedLoad2 has rounded it to a quarter step with a floor of
     * 1, so a raw 0.4 is stored as 1 and 2.3 as 2.25; the KW, KVA and BHP unit types read it.
     */
    public double ContractedLoad;
    public double MF;
    /**
     * Days between the current and previous reading dates as returned by DateUtil.getDiffInDays;
     * CalculateFPPR, CalculateFPPS and CalculateFSA compare each range's period with it to decide
     * whether to prorate the units.
     */
    public int _days;
    public Date CurrReadDate;

    /**
     * Current maximum demand in kW; the MDKW unit type bills on it as is, with no proration by
     * days or CALC_PER in the methods that skip that share.
     */
    public double CurrMDKW = 0;
    public double CurrMDKVA = 0;
    /**
     * _ade and _ec hold the last totals of CalculateADE and CalculateEC; CalculateCPSChargeForUPCL
     * reads _ec.
     */
    public double _ade, _ec, _fcd, _fsa, _gc;
    /**
     * Last solar rebate amount, overwritten by calculateSolarRebate1 and calculateSolarRebate2 but
     * not by calculateSolarRebate.
     */
    public double _shr;
    public Map<String, String> consInput;
    /**
     * Divisor applied to the KWH or KVAH slab measure in several methods, so units are matched
     * against slabs per dwelling; it has to be set before those calls, e.g. 600 units and 3
     * dwellings give a slab measure of 200.
     */
    public int dwellingUnit;

    /**
     * Rate of the last tariff row visited by CalculateADE, CalculateCPS or CalculateEC,
     * overwritten on every row.
     */
    public double terifRate;

    /**
     * Expiry date compared with CurrReadDate for temporary connections: while it is later than the
     * reading date the tariff's TEMP_CHG multiplier applies, otherwise or when null ADE, EC and
     * both FCD methods use a factor of 2.
     */
    public Date exp_Date;

    /**
     * Builds the calculator from UPCL bill parameters, keying tariffs by the STCODE value exactly
     * as given.
     */
    public Charges(Context ctx, BillParams billParam, TariffDB tariffDB) {
        this.ctx = ctx;
        this.tariffDB = tariffDB;
        this.TarrifCode = billParam.getSTCODE();
        // Fills demands, load, solar capacity, flags and dates; the demand violation flag is
        // filled only on this path.
        setValueForUPCL(billParam);
    }

    /**
     * Builds the calculator from Bescom bill parameters, keying tariffs by the category id.
     */
    public Charges(Context ctx, Bescom_BillParams billParam, TariffDB tariffDB) {
        this.ctx = ctx;
        this.tariffDB = tariffDB;
        this.TarrifCode = billParam.getCATEGORY_ID();
        // A demand-metered connection reads its tariffs under a separate key with the "_D" suffix;
        // any other flag value keeps the plain category id.
        if (billParam.getDEMAND_METER_FLAG().equalsIgnoreCase("Y")) {
            this.TarrifCode = this.TarrifCode + "_D";
        }
        setValueForBescom(billParam);
    }


    /**
     * Marks a temporary connection; when true, most charge methods scale slab amounts by the
     * tariff's TEMP_CHG or by 2 depending on exp_Date.
     */
    public boolean TempConnection = false;
    public double currentLPD = 0;

    /**
     * Treats null, "" and the text "null" in any case as zero so that absent bill fields read as
     * 0; any other text goes to Double.parseDouble, which throws NumberFormatException if it is
     * not a number.
     */
    private double StringToDouble(String data) {
        return (data != null && !data.equalsIgnoreCase("") && !data.equalsIgnoreCase("null") ? Double.parseDouble(data) : 0);
    }

    private double getNetConnectedLoad(double load) {
        double rel_load = 0;
        double cal = (load * 100) / 25;
        cal = ((load * 100) % 25) > 0 ? Math.ceil(cal) : Math.floor(cal);

        rel_load = (cal * 25) / 100;
        rel_load = rel_load < 1 ? 1 : rel_load;
        Toast.makeText(ctx, "Load : " + rel_load, Toast.LENGTH_SHORT).show();
        return rel_load;


    }

    /**
     * Reads the Bescom readings into the shared fields; every amount later scaled by load, demand,
     * solar capacity or _days depends on these values.
     */
    private void setValueForBescom(Bescom_BillParams billParam) {
        this.CurrMDKW = StringToDouble(billParam.getPRST_CMD_KW());
        this.CurrMDKVA = StringToDouble(billParam.getPRST_RDG_KVA());
        // The raw contracted load is rounded to a quarter step before storing, so the charge
        // methods never see the raw value.
        this.ContractedLoad = getNetConnectedLoad2(StringToDouble(billParam.getCONTRACTED_LOAD()));
        this.solarCapacity = StringToDouble(billParam.getSOLAR_CAPACITY());
        // CPS is switched on for every connection built on this path.
        this.isCPS = "Y";
        CurrReadDate = DateUtil.parseDate(billParam.getPRST_RDG_DATE());
        LastReadDate = DateUtil.parseDate(billParam.getPREV_RDG_DATE());
        // _days comes from the two parsed reading dates; the FPPR, FPPS and FSA proration divides
        // by it.
        _days = DateUtil.getDiffInDays(CurrReadDate, LastReadDate);

    }

    /**
     * Same steps as the Bescom path but from UPCL field names: the contract demand supplies the
     * contracted load and the previous bill date serves as the last reading date.
     */
    private void setValueForUPCL(BillParams billParam) {
        this.CurrMDKW = StringToDouble(billParam.getCURRENTMDI());
        this.CurrMDKVA = StringToDouble(billParam.getCURRENTMDI());
        this.ContractedLoad = getNetConnectedLoad2(StringToDouble(billParam.getCONTRACTDEMAND()));
        this.solarCapacity = StringToDouble(billParam.getCURRENTSOLARCAPACITY());
        this.isCPS = "Y";
        this.isDmdViolation = billParam.getDMD_VOILATION_FLAG();

        CurrReadDate = DateUtil.parseDate(billParam.getCURRENTREADINGDATE());
        LastReadDate = DateUtil.parseDate(billParam.getPREVIOUSBILLDATE());
        _days = DateUtil.getDiffInDays(CurrReadDate, LastReadDate);

    }

    public double getCurrMDKW() {
        return CurrMDKW;
    }

    public void setCurrMDKW(double currMDKW) {
        CurrMDKW = currMDKW;
    }

    public double getCurrMDKVA() {
        return CurrMDKVA;
    }

    public void setCurrMDKVA(double currMDKVA) {
        CurrMDKVA = currMDKVA;
    }

    public double getConnectedLoad() {
        return ContractedLoad;
    }

    /**
     * Stores the load as given, skipping the quarter-step rounding that both constructors apply.
     */
    public void setConnectedLoad(double load) {
        this.ContractedLoad = load;
    }

    /**
     * Rounds a load to a quarter step by its two decimals: 0 to 12 keeps the whole part, 13 to 37
     * gives .25, 38 to 62 gives .50, 63 to 87 gives .75 and 88 to 99 the next whole number. Any
     * load whose whole part is below 1 returns 1, e.g. 0.80 gives 1, 2.30 gives 2.25 and 4.90
     * gives 5.
     */
    public double getNetConnectedLoad2(double load) {
        double rel_load = 1;
        // US symbols force a dot separator, so the split below finds two parts whatever the device
        // locale; the pattern writes exactly two decimals with half-even rounding, so 2.125
        // becomes "2.12" and then 2.00.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String data = df.format(load);
        data = String.valueOf(data);
        String NumberData[] = data.split("\\.");

        // digit is the two decimal places read as a number from 0 to 99, e.g. "2.30" gives digit
        // 30 and value 2.
        int digit = Integer.parseInt(NumberData[1]);
        int value = Integer.parseInt(NumberData[0]);
        // Negative loads also fail this test, since their whole part is 0 or less, and keep the
        // default of 1.
        if (value >= 1) {
            if (digit >= 0 && digit <= 12) {
                rel_load = Double.parseDouble(NumberData[0] + ".00");
            } else if (digit > 12 && digit <= 37) {
                rel_load = Double.parseDouble(NumberData[0] + ".25");
            } else if (digit > 37 && digit <= 62) {
                rel_load = Double.parseDouble(NumberData[0] + ".50");
            } else if (digit > 62 && digit <= 87) {
                rel_load = Double.parseDouble(NumberData[0] + ".75");
            } else {
                // 88 and above rounds up to the next whole number, e.g. 2.90 becomes 3.0.
                rel_load = Double.parseDouble(NumberData[0]) + 1;
            }
        }
        return rel_load;
    }

/**
 * Minimum charge: for each MMCD date range in the period it turns the contracted load, units or
 * demand into a billing quantity, takes a CALC_PER share of it, spreads it over the tariff rows as
 * slabs and prorates each slab by the range's period against the row's APPLICABLE_DAYS. The range
 * amounts are summed; the result is 0 when no range or no rows are found.
 */
public double CalculateMMCD(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double Unit_KWH, double Unit_KVAH) {

    double _AmountMMCD = 0;
    // Dates go to the database as strings from DateUtil.convertToString; the returned ranges are
    // processed in list order.
    List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "MMCD", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

    // An empty range list skips all work and returns 0.
    if (_dateRanges.size() > 0) {
        Date _startDate = startDate;
        Date _endDate = endDate;
        for (final DateRange dateRange : _dateRanges) {
            int _consumptionPeriod = 0;
            // Moves the running start up to the range's first day when it lies on or before it, so
            // time before a range is not counted in it.
            if (_startDate.compareTo(dateRange.getFromDate()) <= 0) {
                _startDate = dateRange.getFromDate();
            }
            // Compares against the method's endDate, not the running _endDate, so each range ends
            // at whichever comes first, the range end or the bill end.
            if (endDate.compareTo(dateRange.getToDate()) > 0)
                _endDate = dateRange.getToDate();
            else
                _endDate = endDate;

            // "D" counts days and "M" months; any other periodicity leaves the period at 0, which
            // zeroes the KWH and KVAH quantities. getDiffInDays takes the end date first while
            // getMonthsBetweenDays takes the start date first.
            if (applicableTarrif.Periodicity.equals("D")) {
                _consumptionPeriod = DateUtil.getDiffInDays(_endDate, _startDate);
            } else if (applicableTarrif.Periodicity.equals("M")) {
                _consumptionPeriod = DateUtil.getMonthsBetweenDays(_startDate, _endDate);
            }

            double _billingUnit = 0;
            double _billingPer = 1;
            switch (applicableTarrif.UnitType) {
                case "KW":
                case "KVA":
                    // Load is rounded up to whole units here, e.g. 2.25 kW bills as 3.
                    _billingUnit = Math.ceil(ContractedLoad);
                    break;
                case "BHP":
                    // Converts kW to horsepower at 0.746 kW per horsepower and rounds up, e.g. 3
                    // kW is 4.02 BHP and bills as 5.
                    double _bhp = ContractedLoad / 0.746;
                    _billingUnit = Math.ceil(_bhp);
                    break;
                case "KWH":
                    // A zero or negative unit count is replaced by 1, so the quantity becomes the
                    // period length itself, e.g. 30 days times 1 gives 30.
                    _billingPer = Unit_KWH > 0 ? Unit_KWH : 1;
                    _billingUnit = _consumptionPeriod * _billingPer;
                    break;
                case "KVAH":
                    _billingPer = Unit_KVAH > 0 ? Unit_KVAH : 1;
                    _billingUnit = _consumptionPeriod * _billingPer;
                    break;
                case "MDKW":
                    _billingUnit = CurrMDKW;
                    break;
                case "MDKVA":
                    _billingUnit = CurrMDKVA;
                    break;
                default:
                    break;
            }

            double _slabBilling = 0;
            switch (applicableTarrif.SlabUnitType) {
                case "KW":
                case "KVA":
                    _slabBilling = ContractedLoad;
                    break;
                case "BHP":
                    double _bhp = ContractedLoad / 0.746;
                    _slabBilling = _bhp;
                    break;
                case "KWH":
                    // The KWH and KVAH slab measures are split per dwelling and use the same
                    // fallback of 1; load-based slab measures are not rounded up.
                    _slabBilling = _consumptionPeriod * (Unit_KWH > 0 ? Unit_KWH : 1) / dwellingUnit;
                    break;
                case "KVAH":
                    _slabBilling = _consumptionPeriod * (Unit_KVAH > 0 ? Unit_KVAH : 1) / dwellingUnit;
                    break;
                case "MDKW":
                    _slabBilling = CurrMDKW;
                    break;
                case "MDKVA":
                    _slabBilling = CurrMDKVA;
                    break;
                default:
                    _slabBilling = 0;
                    break;
            }

            List<Tariff> _tariffDetails = new ArrayList<Tariff>();

            // "T" and "NT" fetch rows through TariffHelper with this date range as both bounds,
            // while "ST" passes the slab measure and the period to the database query; an unknown
            // type leaves the list empty and the range adds nothing.
            switch (applicableTarrif.Type) {
                case "T":
                case "NT":
                    _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "MMCD");
                    break;
                case "ST":
                    _tariffDetails = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "MMCD", DateUtil.convertToString(dateRange.getFromDate()), DateUtil.convertToString(dateRange.getToDate()), _slabBilling, _consumptionPeriod);
                    break;
                default:
                    break;
            }

            if (_tariffDetails != null && _tariffDetails.size() > 0) {
                // The first row alone supplies the CALC_PER share and the TEMP_CHG multiplier for
                // all slabs in this range.
                Tariff _details = _tariffDetails.get(0);

                double AdeMulti = _details.getCALC_PER();
                double tempMultiplier = _details.getTEMP_CHG();

                // CALC_PER is a percentage of the quantity, e.g. 5 units at 100 stay 5 and at 50
                // become 2.5.
                _billingUnit = (_billingUnit * AdeMulti) / 100;

                double energyAmount = 0;

                for (final Tariff tariff : _tariffDetails) {
                    //Get Slab of Tariff
                    double _slabmax = tariff.getUNIT_START();
                    // Slab width is UNIT_END minus UNIT_START; the next line reuses _slabmax for
                    // the units billed in this slab, the smaller of the width and the quantity
                    // still left.
                    double _slabmin = tariff.getUNIT_END() - tariff.getUNIT_START();
                    _slabmax = _slabmin > _billingUnit ? _billingUnit : _slabmin;

                    //Rate
                    double _rate = 0;
                    _rate = _slabmax * tariff.getRATE();

                    // Prorates the slab amount by this range's period over the row's
                    // APPLICABLE_DAYS before it is added.
                    _rate = _consumptionPeriod / tariff.getAPPLICABLE_DAYS() * _rate;

                    energyAmount += _rate;

                    // The remaining quantity drops by the full width even when only part of it was
                    // used, so it reaches zero or below at the first slab that is not filled and
                    // the loop stops; 250 units over widths 100, 100 and 300 bill 100, 100 and 50.
                    _billingUnit = _billingUnit - _slabmin;
                    if (_billingUnit <= 0) {
                        break;
                    }
                }

                // Temporary connections scale the range total by the first row's TEMP_CHG, with no
                // exp_Date check in this method.
                if (TempConnection) {
                    energyAmount = energyAmount * (TempConnection ? tempMultiplier : 1);
                }

                _AmountMMCD += energyAmount;
            }
            // The next range starts where this one ended, so ranges are handled back to back.
            _startDate = _endDate;
        }
    }
    return _AmountMMCD;
}

    /**
     * Same slab and proration steps as the overload above, but load-based quantities come from the
     * units argument and the KWH and KVAH quantities have no fallback to 1.
     */
    public double CalculateMMCD(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double Unit_KWH, double Unit_KVAH, double units) {

        double _AmountMMCD = 0;
        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "MMCD", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

        if (_dateRanges.size() > 0) {
            Date _startDate = startDate;
            Date _endDate = endDate;
            for (final DateRange dateRange : _dateRanges) {
                int _consumptionPeriod = 0;
                if (_startDate.compareTo(dateRange.getFromDate()) <= 0) {
                    _startDate = dateRange.getFromDate();
                }
                if (endDate.compareTo(dateRange.getToDate()) > 0)
                    _endDate = dateRange.getToDate();
                else
                    _endDate = endDate;

                if (applicableTarrif.Periodicity.equals("D")) {
                    _consumptionPeriod = DateUtil.getDiffInDays(_endDate, _startDate);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    _consumptionPeriod = DateUtil.getMonthsBetweenDays(_startDate, _endDate);
                }

                double _billingUnit = 0;
                // load based units come from the given units instead of the contracted load
                switch (applicableTarrif.UnitType) {
                    case "KW":
                    case "KVA":
                        _billingUnit = Math.ceil(units);
                        break;
                    case "BHP":
                        double _bhp = units / 0.746;
                        _billingUnit = Math.ceil(_bhp);
                        break;
                    case "KWH":
                        // A zero unit count stays 0 here, so the first slab bills nothing, the
                        // loop stops, and the range adds 0 rather than one period's worth.
                        _billingUnit = Unit_KWH * _consumptionPeriod;
                        break;
                    case "KVAH":
                        _billingUnit = Unit_KVAH * _consumptionPeriod;
                        break;
                    case "MDKW":
                        _billingUnit = CurrMDKW;
                        break;
                    case "MDKVA":
                        _billingUnit = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                double _slabBilling = 0;
                switch (applicableTarrif.SlabUnitType) {
                    case "KW":
                    case "KVA":
                        // The load-based slab measure still comes from the contracted load, so
                        // only the billed quantity follows the units argument.
                        _slabBilling = ContractedLoad;
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _slabBilling = _bhp;
                        break;
                    case "KWH":
                        // No fallback to 1 here: zero units give a zero slab measure.
                        _slabBilling = Unit_KWH * _consumptionPeriod / dwellingUnit;
                        break;
                    case "KVAH":
                        _slabBilling = Unit_KVAH * _consumptionPeriod / dwellingUnit;
                        break;
                    case "MDKW":
                        _slabBilling = CurrMDKW;
                        break;
                    case "MDKVA":
                        _slabBilling = CurrMDKVA;
                        break;
                    default:
                        _slabBilling = 0;
                        break;
                }

                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "MMCD");
                        break;
                    case "ST":
                        _tariffDetails = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "MMCD", DateUtil.convertToString(dateRange.getFromDate()), DateUtil.convertToString(dateRange.getToDate()), _slabBilling, _consumptionPeriod);
                        break;
                    default:
                        break;
                }

                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    Tariff _details = _tariffDetails.get(0);

                    double AdeMulti = _details.getCALC_PER();
                    double tempMultiplier = _details.getTEMP_CHG();

                    // Same CALC_PER share as the first overload, e.g. 10 kW at 80 gives 8.
                    _billingUnit = (_billingUnit * AdeMulti) / 100;

                    double energyAmount = 0;

                    for (final Tariff tariff : _tariffDetails) {
                        //Get Slab of Tariff
                        double _slabmax = tariff.getUNIT_START();
                        double _slabmin = tariff.getUNIT_END() - tariff.getUNIT_START();
                        _slabmax = _slabmin > _billingUnit ? _billingUnit : _slabmin;

                        //Rate
                        double _rate = 0;
                        _rate = _slabmax * tariff.getRATE();

                        // Same proration by this range's period over APPLICABLE_DAYS as the first
                        // overload.
                        _rate = _consumptionPeriod / tariff.getAPPLICABLE_DAYS() * _rate;

                        energyAmount += _rate;

                        _billingUnit = _billingUnit - _slabmin;
                        if (_billingUnit <= 0) {
                            break;
                        }
                    }

                    if (TempConnection) {
                        energyAmount = energyAmount * (TempConnection ? tempMultiplier : 1);
                    }

                    _AmountMMCD += energyAmount;
                }
                _startDate = _endDate;
            }
        }
        return _AmountMMCD;
    }


    /**
     * Previous reading date; with CurrReadDate it sets _days in both constructors.
     */
    public Date LastReadDate;

    /**
     * Additional energy charge: units times the range's period, a CALC_PER share, and slabs whose
     * widths (not amounts) are prorated to the range. The total is stored in _ade and returned.
     */
    public double CalculateADE(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double Unit_KWH, double Unit_KVAH) {

        double _AmountADE = 0;
        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "ADE", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

        // Records the unit type before any rows are read, so it is set even when no date range is
        // found.
        _billing_Uom = applicableTarrif.UnitType;
        System.out.println("Date Range : " + _dateRanges);
        if (_dateRanges.size() > 0) {
            Date _startDate = startDate;
            Date _endDate = endDate;
            for (final DateRange dateRange : _dateRanges) {
                int _consumptionPeriod = 0;
                // The second test makes an equal start a no-op; only a start strictly before the
                // range's first day is moved.
                if (_startDate.compareTo(dateRange.getFromDate()) <= 0 && _startDate.compareTo(dateRange.getFromDate()) != 0) {
                    _startDate = dateRange.getFromDate();
                }
                if (endDate.compareTo(dateRange.getToDate()) > 0)
                    _endDate = dateRange.getToDate();
                else
                    _endDate = endDate;

                System.out.println("Start Date : " + _endDate);
                if (applicableTarrif.Periodicity.equals("D")) {
                    _consumptionPeriod = DateUtil.getDiffInDays(_endDate, _startDate);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    _consumptionPeriod = DateUtil.getMonthsBetweenDays(_startDate, _endDate);
                }

                System.out.println("Consumption Period : " + _consumptionPeriod);

                double _billingUnit = 0;
                // Only KWH and KVAH give a quantity; any other unit type leaves it 0, so the first
                // slab bills nothing and the range adds 0.
                switch (applicableTarrif.UnitType) {
                    case "KWH":
                        _billingUnit = Unit_KWH * _consumptionPeriod;
                        break;
                    case "KVAH":
                        _billingUnit = Unit_KVAH * _consumptionPeriod;
                        break;
                    default:
                        break;
                }

                double _slabBilling = 0;
                switch (applicableTarrif.SlabUnitType) {
                    case "KW":
                    case "KVA":
                        _slabBilling = ContractedLoad;
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _slabBilling = _bhp;
                        break;
                    case "KWH":
                        // Unlike the KVAH case just below, the KWH slab measure is not divided by
                        // dwellingUnit.
                        _slabBilling = Unit_KWH * _consumptionPeriod;
                        break;
                    case "KVAH":
                        _slabBilling = Unit_KVAH * _consumptionPeriod / dwellingUnit;
                        break;
                    case "MDKW":
                        _slabBilling = CurrMDKW;
                        break;
                    case "MDKVA":
                        _slabBilling = CurrMDKVA;
                        break;
                    default:
                        _slabBilling = 0;
                        break;
                }

                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "ADE");
                        System.out.println("Tariff Period Details T " + _tariffDetails);
                        break;
                    case "ST":

                        _tariffDetails = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "ADE", DateUtil.convertToString(dateRange.getFromDate()), DateUtil.convertToString(dateRange.getToDate()), _slabBilling, _consumptionPeriod);
                        System.out.println("Tariff Period Details ST " + _tariffDetails);
                        break;
                    default:
                        break;
                }

                // A range without rows adds 0, but the loop still moves the start on to the next
                // range.
                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    Tariff _details = _tariffDetails.get(0);
                    double AdeMulti = _details.getCALC_PER();
                    double tempMultiplier = _details.getTEMP_CHG();

                    // Share of units charged, e.g. 400 units at CALC_PER 100 stay 400.
                    double AdeUnit = (_billingUnit * AdeMulti) / 100;

                    double energyAmount = 0;

                    for (final Tariff tariff : _tariffDetails) {
                        //Get Slab of Tariff
                        double _slabmax = tariff.getUNIT_START();
                        double _slabmin = tariff.getUNIT_END() - tariff.getUNIT_START();
                        // Slab width is prorated to the range, e.g. a 100-unit slab over
                        // APPLICABLE_DAYS 30 with a 15-day period becomes 50 units, so shorter
                        // periods reach higher slabs sooner.
                        _slabmin = (_slabmin * _consumptionPeriod) / tariff.getAPPLICABLE_DAYS();

                        //Rate
                        double _rate = 0;
                        terifRate = tariff.getRATE();

                        // While exp_Date is later than the current reading date a temporary
                        // connection pays TEMP_CHG times the slab amount; after expiry, or with no
                        // exp_Date, it pays twice. A connection that is not temporary pays the
                        // amount once in both branches.
                        if (exp_Date != null && exp_Date.compareTo(CurrReadDate) > 0) {
                            _slabmax = _slabmin > AdeUnit ? AdeUnit : _slabmin;
                            _rate = _slabmax * tariff.getRATE();
                            _rate = _rate * (TempConnection ? tempMultiplier : 1);
                        } else {
                            _slabmax = _slabmin > AdeUnit ? AdeUnit : _slabmin;
                            _rate = _slabmax * tariff.getRATE();
                            _rate = _rate * (TempConnection ? 2 : 1);
                        }

                        energyAmount += _rate;

                        // Subtracts the prorated width, ending the loop once a slab is not filled,
                        // e.g. 120 units against prorated widths 50 and 100 bill 50 then 70.
                        AdeUnit = AdeUnit - _slabmin;
                        if (AdeUnit <= 0) {
                            break;
                        }
                    }

                    _AmountADE += energyAmount;
                }
                _startDate = _endDate;
            }
        }
        // Kept in _ade for later readers of this object.
        _ade = _AmountADE;
        return _AmountADE;
    }

    /**
     * CPS amount as a rate times the EC amount of the same date range, read from listEC by
     * position, so CalculateEC has to run first for the same tariff code and period and produce
     * the same list of ranges. While isCPS is not "Y" every range adds 0.
     */
    public double CalculateCPS(ApplicableTarrif applicableTarrif, Date startDate, Date endDate) {

        double _AmountCPS = 0;

        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "CPS", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

        _billing_Uom = applicableTarrif.UnitType;
        System.out.println("Date Range : " + _dateRanges);
        if (_dateRanges.size() > 0) {
            // i counts ranges, including ones without rows, which keeps it aligned with the
            // one-per-range entries CalculateEC adds to listEC.
            int i = 0;
            for (final DateRange dateRange : _dateRanges) {

                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "CPS");
                        System.out.println("Tariff Period Details T " + _tariffDetails);
                        break;
                    case "ST":
                        // "ST" reads the same period rows as "T" here; no slab query is made.
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "CPS");
                        System.out.println("Tariff Period Details ST " + _tariffDetails);
                        break;
                    default:
                        break;
                }

                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    Tariff _details = _tariffDetails.get(0);

                    double energyAmount = 0;

                    // Each row overwrites energyAmount, so the last row's rate decides the range's
                    // amount, e.g. an EC amount of 1000 and a last rate of 0.05 give 50.
                    for (final Tariff tariff : _tariffDetails) {
                        terifRate = tariff.getRATE();

                        // CPS is applied on the energy charge computed for the same date range
                        if (isCPS.equalsIgnoreCase("Y")) {
                            energyAmount = (listEC.get(i)) * terifRate;
                        }
                    }

                    _AmountCPS += energyAmount;
                }
                i++;
            }
        }
        return _AmountCPS;
    }

    /**
     * CPS amount as a rate times Unit_KWH, with no CALC_PER share, day proration or slab widths.
     */
    public double CalculateCPSCharge(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double Unit_KWH, double Unit_KVAH) {

        double _AmountCPS = 0;

        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "CPS", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

        if (_dateRanges.size() > 0) {
            Date _startDate = startDate;
            Date _endDate = endDate;
            for (final DateRange dateRange : _dateRanges) {
                if (_startDate.compareTo(dateRange.getFromDate()) <= 0) {
                    _startDate = dateRange.getFromDate();
                }
                if (endDate.compareTo(dateRange.getToDate()) > 0)
                    _endDate = dateRange.getToDate();
                else
                    _endDate = endDate;

                if (applicableTarrif.Periodicity.equals("D")) {
                    DateUtil.getDiffInDays(_endDate, _startDate);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    DateUtil.getMonthsBetweenDays(_startDate, _endDate);
                }

                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "CPS");
                        break;
                    case "ST":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "CPS");
                        break;
                    default:
                        break;
                }

                // Because the amount is assigned rather than added, a later range with rows
                // replaces the amount of an earlier one, and the last row of the last such range
                // is returned.
                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    Tariff _details = _tariffDetails.get(0);
                    double cpsper = _details.getCALC_PER();
                    double tempMultiplier = _details.getTEMP_CHG();

                    for (final Tariff tariff : _tariffDetails) {
                        //Get Slab of Tariff
                        double _slabmax = tariff.getUNIT_START();
                        double _slabmin = tariff.getUNIT_END();
                        // the amount of the last tariff replaces any earlier one
                        _AmountCPS = tariff.getRATE() * Unit_KWH;
                    }
                }
                _startDate = _endDate;
            }
        }
        return _AmountCPS;
    }

    /**
     * Flat 5 percent of the stored EC total when the flag is "Y", e.g. _ec 1200 gives 60; it reads
     * _ec, so before CalculateEC has run it returns 0.
     */
    public double CalculateCPSChargeForUPCL(String isCPS) {

        double _AmountCPS = 0;
        if (isCPS.equalsIgnoreCase("Y")) {
            _AmountCPS = ((_ec * 5) / 100);
        } else
            _AmountCPS = 0;
        return _AmountCPS;
    }

    /**
     * Energy charge over the billing period: per EC range, units times the period, a CALC_PER
     * share, slab widths prorated to the range, and the temporary-connection multiplier. Each
     * range's amount is also appended to listEC for CalculateCPS, the slab breakdown to
     * textSplitEC, and the total is left in _ec.
     */
    public double CalculateEC(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double Unit_KWH, double Unit_KVAH) {

        double _AmountEC = 0;

        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "EC", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

        _billing_Uom = applicableTarrif.UnitType;
        System.out.println("Date Range : " + _dateRanges );
        if (_dateRanges.size() > 0) {
            Date _startDate = startDate;
            Date _endDate = endDate;
            for (final DateRange dateRange : _dateRanges) {
                int _consumptionPeriod = 0;
                // Same start handling as CalculateADE: only a start strictly before the range
                // moves.
                if (_startDate.compareTo(dateRange.getFromDate()) <= 0 && _startDate.compareTo(dateRange.getFromDate()) != 0) {
                    _startDate = dateRange.getFromDate();
                }
                if (endDate.compareTo(dateRange.getToDate()) > 0)
                    _endDate = dateRange.getToDate();
                else
                    _endDate = endDate;

                System.out.println("Start Date : " + _endDate);
                if (applicableTarrif.Periodicity.equals("D")) {
                    _consumptionPeriod = DateUtil.getDiffInDays(_endDate, _startDate);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    _consumptionPeriod = DateUtil.getMonthsBetweenDays(_startDate, _endDate);
                }

                System.out.println("Consumption Period : " + _consumptionPeriod);

                double _billingUnit = 0;
                // Quantity is units times the period length, e.g. Unit_KWH 10 and a 30-day range
                // give 300; other unit types leave 0.
                switch (applicableTarrif.UnitType) {
                    case "KWH":
                        _billingUnit = Unit_KWH * _consumptionPeriod;
                        break;
                    case "KVAH":
                        _billingUnit = Unit_KVAH * _consumptionPeriod;
                        break;
                    default:
                        break;
                }

                double _slabBilling = 0;
                switch (applicableTarrif.SlabUnitType) {
                    case "KW":
                    case "KVA":
                        _slabBilling = ContractedLoad;
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _slabBilling = _bhp;
                        break;
                    case "KWH":
                        _slabBilling = Unit_KWH * _consumptionPeriod;
                        break;
                    case "KVAH":
                        // The KVAH slab measure is per dwelling, the KWH one above is not.
                        _slabBilling = Unit_KVAH * _consumptionPeriod / dwellingUnit;
                        break;
                    case "MDKW":
                        _slabBilling = CurrMDKW;
                        break;
                    case "MDKVA":
                        _slabBilling = CurrMDKVA;
                        break;
                    default:
                        _slabBilling = 0;
                        break;
                }

                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "EC");
                        System.out.println("Tariff Period Details T " + _tariffDetails);
                        break;
                    case "ST":

                        _tariffDetails = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "EC", DateUtil.convertToString(dateRange.getFromDate()), DateUtil.convertToString(dateRange.getToDate()), _slabBilling, _consumptionPeriod);
                        System.out.println("Tariff Period Details ST " + _tariffDetails);
                        break;
                    default:
                        break;
                }

                // Declared outside the row check so a range without rows still adds a 0 entry to
                // listEC, keeping exactly one entry per range.
                double energyAmount = 0;

                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    Tariff _details = _tariffDetails.get(0);
                    double ecper = _details.getCALC_PER();
                    double tempMultiplier = _details.getTEMP_CHG();

                    // Share of the quantity charged, e.g. 300 units at CALC_PER 50 gives 150.
                    double AdeUnit = (_billingUnit * ecper) / 100;

                    for (final Tariff tariff : _tariffDetails) {
                        //Get Slab of Tariff
                        double _slabmax = tariff.getUNIT_START();
                        // Width prorated to the range, e.g. 100 units over APPLICABLE_DAYS 30 for
                        // a 15-day range gives 50.
                        double _slabmin = (((tariff.getUNIT_END() - tariff.getUNIT_START()) * _consumptionPeriod) / (tariff.getAPPLICABLE_DAYS()));

                        //Rate
                        double _rate = 0;
                        terifRate = tariff.getRATE();

                        if (exp_Date != null && exp_Date.compareTo(CurrReadDate) > 0){
                            _slabmax = _slabmin > AdeUnit ? AdeUnit : _slabmin;
                            _rate = _slabmax * tariff.getRATE();
                            _rate = _rate * (TempConnection ? tempMultiplier : 1);
                            // The breakdown entry uses the slab amount before the temporary
                            // multiplier, so the text can differ from the amount charged.
                            textSplitEC = textSplitEC.concat(""+ (_slabmax) +"$"+ tariff.getRATE() +"$" + (_slabmax * tariff.getRATE()) + "#");

                        }else
                        {
                            _slabmax = _slabmin > AdeUnit ? AdeUnit : _slabmin;
                            _rate = _slabmax * tariff.getRATE();
                            // After expiry or without an expiry date, a temporary connection pays
                            // double the slab amount.
                            _rate = _rate * (TempConnection ? 2 : 1);
                            textSplitEC = textSplitEC.concat(""+ (_slabmax) +"$"+ tariff.getRATE() +"$" + (_slabmax * tariff.getRATE()) + "#");

                        }

                        energyAmount += _rate;

                        AdeUnit = AdeUnit - _slabmin;
                        if (AdeUnit <= 0) {
                            break;
                        }
                    }

                    _AmountEC += energyAmount;
                }
                // one entry per date range, read back by CalculateCPS
                listEC.add(energyAmount);
                _startDate = _endDate;
            }
        }
        // Stored for CalculateCPSChargeForUPCL.
        _ec = _AmountEC;
        return _AmountEC;
    }

    /**
     * Electricity duty: per ED range, the raw units (not multiplied by the period), a CALC_PER
     * share, and slab widths prorated to the range and rounded to whole units with the rounding
     * remainder carried forward.
     */
    public double CalculateED(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double Unit_KWH, double Unit_KVAH) {
        double _AmountED = 0;
        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "ED", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

        if (_dateRanges.size() > 0) {
            Date _startDate = startDate;
            Date _endDate = endDate;
            for (final DateRange dateRange : _dateRanges) {
                int _consumptionPeriod = 0;
                if (_startDate.compareTo(dateRange.getFromDate()) <= 0) {
                    // Here the start moves to the day before the range's first day, and the day
                    // count below adds 1, both of which lengthen the period compared with the EC
                    // and FSA methods.
                    _startDate = DateUtil.addDays(dateRange.getFromDate(), -1);
                }
                if (endDate.compareTo(dateRange.getToDate()) > 0)
                    _endDate = dateRange.getToDate();
                else
                    _endDate = endDate;

                if (applicableTarrif.Periodicity.equals("D")) {
                    _consumptionPeriod = DateUtil.getDiffInDays(_endDate, _startDate) + 1;
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    _consumptionPeriod = DateUtil.getMonthsBetweenDays(_startDate, _endDate);
                }

                double _billingUnit = 0;
                switch (applicableTarrif.UnitType) {
                    case "KW":
                    case "KVA":
                        _billingUnit = ContractedLoad;
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _billingUnit = _bhp;
                        break;
                    case "KWH":
                        // Raw unit counts are used, not scaled by the period as in CalculateEC.
                        _billingUnit = Unit_KWH;
                        break;
                    case "KVAH":
                        _billingUnit = Unit_KVAH;
                        break;
                    case "MDKW":
                        _billingUnit = CurrMDKW;
                        break;
                    case "MDKVA":
                        _billingUnit = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                double _slabBilling = 0;
                switch (applicableTarrif.SlabUnitType) {
                    case "KW":
                    case "KVA":
                        _slabBilling = ContractedLoad;
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _slabBilling = _bhp;
                        break;
                    case "KWH":
                        _slabBilling = Unit_KWH;
                        break;
                    case "KVAH":
                        _slabBilling = Unit_KVAH;
                        break;
                    case "MDKW":
                        _slabBilling = CurrMDKW;
                        break;
                    case "MDKVA":
                        _slabBilling = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "ED");
                        break;
                    case "ST":
                        _tariffDetails = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "ED", DateUtil.convertToString(dateRange.getFromDate()), DateUtil.convertToString(dateRange.getToDate()), _slabBilling, _consumptionPeriod);
                        break;
                    default:
                        break;
                }

                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    Tariff _details = _tariffDetails.get(0);
                    double edPerc = _details.getCALC_PER();
                    double tempMultiplier = _details.getTEMP_CHG();

                    // Share of units, e.g. 250 units at CALC_PER 100 remain 250.
                    double EdUnit = (_billingUnit * edPerc) / 100;

                    // rounding remainder carried over to the next slab
                    double decimal = 0;
                    for (final Tariff tariff : _tariffDetails) {
                        double _slabmax = tariff.getUNIT_START();
                        double _slabmin = (tariff.getUNIT_END() - tariff.getUNIT_START());
                        // Example: width 100, a 10-day period and APPLICABLE_DAYS 30 give 33.33,
                        // rounded to 33 with 0.33 carried; the next slab gets 33.67, rounded to 34
                        // with -0.33 carried, so rounding errors do not pile up across slabs.
                        _slabmin = ((_slabmin * _consumptionPeriod) / tariff.getAPPLICABLE_DAYS()) + decimal;
                        decimal = _slabmin - Math.round(_slabmin);
                        _slabmin = Math.round(_slabmin);
                        // Units billed in this slab are the smaller of the rounded width and what
                        // remains.
                        _slabmax = _slabmin > EdUnit ? EdUnit : _slabmin;
                        double _rate = _slabmax * tariff.getRATE();
                        // Temporary connections use TEMP_CHG here with no exp_Date check.
                        _rate = _rate * (TempConnection ? tempMultiplier : 1);
                        EdUnit = EdUnit - _slabmin;
                        _AmountED += _rate;

                        if (EdUnit <= 0) {
                            break;
                        }
                    }
                }
                _startDate = _endDate;
            }
        }
        return _AmountED;
    }

    /**
     * ELS amount: every row of every range adds its rate times value, with no slab widths,
     * CALC_PER share or day proration; the rate is doubled while the demand violation flag is "Y".
     */
    public double CalculateELS(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double value) {
        double _AmountELS = 0;
        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "ELS", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

        if (_dateRanges.size() > 0) {
            Date _startDate = startDate;
            Date _endDate = endDate;
            for (final DateRange dateRange : _dateRanges) {
                int _consumptionPeriod = 0;
                if (_startDate.compareTo(dateRange.getFromDate()) <= 0) {
                    _startDate = dateRange.getFromDate();
                }
                if (endDate.compareTo(dateRange.getToDate()) > 0)
                    _endDate = dateRange.getToDate();
                else
                    _endDate = endDate;

                if (applicableTarrif.Periodicity.equals("D")) {
                    _consumptionPeriod = DateUtil.getDiffInDays(_endDate, _startDate);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    _consumptionPeriod = DateUtil.getMonthsBetweenDays(_startDate, _endDate);
                }

                switch (applicableTarrif.UnitType) {
                    case "KW":
                    case "KVA":
                    case "BHP":
                    case "MDKW":
                    case "MDKVA":
                        break;
                    case "LPD":
                        break;
                }

                switch (applicableTarrif.SlabUnitType) {
                    case "KW":
                    case "KVA":
                    case "BHP":
                    case "MDKW":
                    case "MDKVA":
                        break;
                    case "LPD":
                        break;
                }

                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "ELS");
                        break;
                    case "ST":
                        _tariffDetails = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "ELS", DateUtil.convertToString(dateRange.getFromDate()), DateUtil.convertToString(dateRange.getToDate()), 0, _consumptionPeriod);
                        break;
                    default:
                        break;
                }

                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    Tariff _details = _tariffDetails.get(0);
                    double elsPerc = _details.getCALC_PER();
                    double tempMultiplier = _details.getTEMP_CHG();

                    for (final Tariff tariff : _tariffDetails) {
                        double _slabmax = tariff.getUNIT_START();
                        double _slabmin = tariff.getUNIT_END();
                        int ApplicableDays = (int) tariff.getAPPLICABLE_DAYS();

                        // The flag is read per row, e.g. a rate of 2, value 100 and a violation
                        // give 400.
                        boolean IsDmdViolation = this.isDmdViolation.equalsIgnoreCase("Y");

                        //Rate
                        double _rate = tariff.getRATE();
                        if (IsDmdViolation) {
                            _rate = _rate * 2;
                        }

                        // value scales every row, so two rows with rates 1 and 2 and value 100 add
                        // 300.
                        _rate = _rate * value;

                        _AmountELS += _rate;
                    }
                }

                _startDate = _endDate;
            }
        }
        return _AmountELS;
    }

    /**
     * Same day count and rounding-carry slab walk as CalculateED, reading the "ED" ranges and
     * rows, but the KWH and KVAH unit types both bill Unit_KWH.
     */
    public double CalculateET(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double Unit_KWH) {
        double _AmountET = 0;
        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "ED", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

        if (_dateRanges.size() > 0) {
            Date _startDate = startDate;
            Date _endDate = endDate;
            for (final DateRange dateRange : _dateRanges) {
                int _consumptionPeriod = 0;
                if (_startDate.compareTo(dateRange.getFromDate()) <= 0) {
                    _startDate = DateUtil.addDays(dateRange.getFromDate(), -1);
                }
                if (endDate.compareTo(dateRange.getToDate()) > 0)
                    _endDate = dateRange.getToDate();
                else
                    _endDate = endDate;

                if (applicableTarrif.Periodicity.equals("D")) {
                    _consumptionPeriod = DateUtil.getDiffInDays(_endDate, _startDate) + 1;
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    _consumptionPeriod = DateUtil.getMonthsBetweenDays(_startDate, _endDate);
                }

                double _billingUnit = 0;
                switch (applicableTarrif.UnitType) {
                    case "KW":
                    case "KVA":
                        _billingUnit = ContractedLoad;
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _billingUnit = _bhp;
                        break;
                    case "KWH":
                    case "KVAH":
                        // Both energy unit types bill the kWh count; this method takes no kVAh
                        // argument.
                        _billingUnit = Unit_KWH;
                        break;
                    case "MDKW":
                        _billingUnit = CurrMDKW;
                        break;
                    case "MDKVA":
                        _billingUnit = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                double _slabBilling = 0;
                switch (applicableTarrif.SlabUnitType) {
                    case "KW":
                    case "KVA":
                        _slabBilling = ContractedLoad;
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _slabBilling = _bhp;
                        break;
                    case "KWH":
                    case "KVAH":
                        _slabBilling = Unit_KWH;
                        break;
                    case "MDKW":
                        _slabBilling = CurrMDKW;
                        break;
                    case "MDKVA":
                        _slabBilling = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "ED");
                        break;
                    case "ST":
                        _tariffDetails = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "ED", DateUtil.convertToString(dateRange.getFromDate()), DateUtil.convertToString(dateRange.getToDate()), _slabBilling, _consumptionPeriod);
                        break;
                    default:
                        break;
                }

                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    Tariff _details = _tariffDetails.get(0);
                    double etPerc = _details.getCALC_PER();
                    double tempMultiplier = _details.getTEMP_CHG();

                    // Share of units, e.g. 500 units at CALC_PER 100 stay 500 before the slabs.
                    double EtUnit = (_billingUnit * etPerc) / 100;

                    // rounding remainder carried over to the next slab
                    double decimal = 0;
                    for (final Tariff tariff : _tariffDetails) {
                        double _slabmax = tariff.getUNIT_START();
                        double _slabmin = (tariff.getUNIT_END() - tariff.getUNIT_START());
                        _slabmin = ((_slabmin * _consumptionPeriod) / tariff.getAPPLICABLE_DAYS()) + decimal;
                        decimal = _slabmin - Math.round(_slabmin);
                        _slabmin = Math.round(_slabmin);
                        _slabmax = _slabmin > EtUnit ? EtUnit : _slabmin;
                        double _rate = _slabmax * tariff.getRATE();
                        _rate = _rate * (TempConnection ? tempMultiplier : 1);
                        EtUnit = EtUnit - _slabmin;
                        _AmountET += _rate;

                        if (EtUnit <= 0) {
                            break;
                        }
                    }
                }
                _startDate = _endDate;
            }
        }
        return _AmountET;
    }

    /**
     * Fixed charge: per FC range a load, unit or demand quantity spread over slabs at full width,
     * each slab amount prorated by days and, for temporary connections, increased by a multiple of
     * itself. No CALC_PER share is taken, and the slab breakdown is appended to textSplitFC.
     */
    public double CalculateFCD(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double Unit_KWH, double Unit_KVAH) {

        double _AmountFCD = 0;

        // "FC" is the charge code of both CalculateFCD and CalculateFCD2, so the two read the same
        // ranges and rows.
        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "FC", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

        if (_dateRanges.size() > 0) {
            Date _startDate = startDate;
            Date _endDate = endDate;
            for (final DateRange dateRange : _dateRanges) {
                int _consumptionPeriod = 0;

                if (_startDate.compareTo(dateRange.getFromDate()) <= 0) {
                    _startDate = dateRange.getFromDate();
                }
                if (endDate.compareTo(dateRange.getToDate()) > 0)
                    _endDate = dateRange.getToDate();
                else
                    _endDate = endDate;

                if (applicableTarrif.Periodicity.equals("D")) {
                    _consumptionPeriod = DateUtil.getDiffInDays(_endDate, _startDate);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    _consumptionPeriod = DateUtil.getMonthsBetweenDays(_startDate, _endDate);
                }

                double _billingUnit = 0;
                double _billingPer = 1;

                switch (applicableTarrif.UnitType) {
                    case "KW":
                    case "KVA":
                        // Load is billed unrounded here, e.g. 2.25 kW stays 2.25, while
                        // CalculateFCD2 rounds it up.
                        _billingUnit = ContractedLoad;
                        break;
                    case "BHP":
                        // Horsepower is rounded up, e.g. 3 kW is 4.02 BHP and bills as 5.
                        _billingUnit = Math.ceil(ContractedLoad / 0.746);
                        break;
                    case "KWH":
                        // Only an exact zero falls back to 1; the MMCD methods also replace
                        // negative counts.
                        _billingPer = Unit_KWH != 0 ? Unit_KWH : 1;
                        _billingUnit = _consumptionPeriod * _billingPer;
                        break;
                    case "KVAH":
                        _billingPer = Unit_KVAH != 0 ? Unit_KVAH : 1;
                        _billingUnit = _consumptionPeriod * _billingPer;
                        break;
                    case "MDKW":
                        _billingUnit = CurrMDKW;
                        break;
                    case "MDKVA":
                        _billingUnit = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                double _slabBilling = 0;
                switch (applicableTarrif.SlabUnitType) {
                    case "KW":
                    case "KVA":
                        _slabBilling = ContractedLoad;
                        break;
                    case "BHP":
                        _slabBilling = ContractedLoad / 0.746;
                        break;
                    case "KWH":
                        _billingPer = Unit_KWH != 0 ? Unit_KWH : 1;
                        // Dividing by 1 leaves the slab measure equal to the billing quantity; no
                        // per-dwelling split happens in this method.
                        _slabBilling = _consumptionPeriod * _billingPer / 1;
                        break;
                    case "KVAH":
                        _billingPer = Unit_KVAH != 0 ? Unit_KVAH : 1;
                        _slabBilling = _consumptionPeriod * _billingPer / 1;
                        break;
                    case "MDKW":
                        _slabBilling = CurrMDKW;
                        break;
                    case "MDKVA":
                        _slabBilling = CurrMDKVA;
                        break;
                    default:
                        _slabBilling = 0;
                        break;
                }

                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "FC");
                        break;
                    case "ST":
                        _tariffDetails = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "FC", DateUtil.convertToString(dateRange.getFromDate()), DateUtil.convertToString(dateRange.getToDate()), _slabBilling, _consumptionPeriod);
                        break;
                    default:
                        break;
                }

                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    Tariff _details = _tariffDetails.get(0);
                    double FcdMulti = _details.getCALC_PER();
                    double tempMultiplier = _details.getTEMP_CHG();

                    for (final Tariff tariff : _tariffDetails) {
                        //Get Slab of Tariff
                        double _slabmax = tariff.getUNIT_START();
                        double _slabmin = tariff.getUNIT_END() - tariff.getUNIT_START();
                        _slabmax = _slabmin > _billingUnit ? _billingUnit : _slabmin;

                        //Rate
                        double _rate = _slabmax * tariff.getRATE();
                        textSplitFC = textSplitFC.concat(""+ (_slabmin> _billingUnit ? _billingUnit : _slabmin) +"$"+ tariff.getRATE() +"$" + ((_slabmin> _billingUnit ? _billingUnit : _slabmin) * tariff.getRATE()) + "#");
                        // Amounts of zero or less skip proration; e.g. 5 kW at a rate of 60 is
                        // 300, and a 15-day range against APPLICABLE_DAYS 30 makes it 150.
                        if(_rate > 0) {
                            _rate = _rate * _consumptionPeriod / tariff.getAPPLICABLE_DAYS();
                        }
                        // temporary connections pay the multiplied amount on top of the base amount
                        if (TempConnection) {
                            if (exp_Date != null && exp_Date.compareTo(CurrReadDate) > 0){
                                // With TEMP_CHG 1.5 a slab amount of 100 becomes 250, while the
                                // branch below turns 100 into 300.
                                _rate += _rate * (TempConnection ? tempMultiplier : 1);
                            }
                            else{
                                _rate += _rate * (TempConnection ? 2 : 1);

                            }

                        }

                        // The full width is subtracted, so the loop ends at the first slab that is
                        // not filled.
                        _billingUnit = _billingUnit - _slabmin;
                        _AmountFCD += _rate;
                        if (_billingUnit <= 0) {
                            break;
                        }
                    }
                }
                _startDate = _endDate;
            }
        }
        return _AmountFCD;
    }

    /**
     * Fixed charge by a yearly proration: load and horsepower are rounded up, unit-based slab
     * measures are per dwelling, and each slab amount is scaled by the period times 12 over 365
     * instead of APPLICABLE_DAYS; no CALC_PER share or breakdown text is used.
     */
    public double CalculateFCD2(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double Unit_KWH, double Unit_KVAH) {

        double _AmountFCD = 0;

        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "FC", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

        if (_dateRanges.size() > 0) {
            Date _startDate = startDate;
            Date _endDate = endDate;
            for (final DateRange dateRange : _dateRanges) {
                int _consumptionPeriod = 0;
                if (_startDate.compareTo(dateRange.getFromDate()) <= 0) {
                    _startDate = dateRange.getFromDate();
                }
                if (endDate.compareTo(dateRange.getToDate()) > 0)
                    _endDate = dateRange.getToDate();
                else
                    _endDate = endDate;

                if (applicableTarrif.Periodicity.equals("D")) {
                    _consumptionPeriod = DateUtil.getDiffInDays(_endDate, _startDate);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    _consumptionPeriod = DateUtil.getMonthsBetweenDays(_startDate, _endDate);
                }

                double _billingUnit = 0;
                switch (applicableTarrif.UnitType) {
                    case "KW":
                    case "KVA":
                        // Load is rounded up, e.g. 2.25 kW bills as 3.
                        _billingUnit = Math.ceil(ContractedLoad);
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _billingUnit = Math.ceil(_bhp);
                        break;
                    case "KWH":
                        // Only an exact zero count falls back to 1.
                        _billingUnit = _consumptionPeriod * (Unit_KWH != 0 ? Unit_KWH : 1);
                        break;
                    case "KVAH":
                        _billingUnit = _consumptionPeriod * (Unit_KVAH != 0 ? Unit_KVAH : 1);
                        break;
                    case "MDKW":
                        _billingUnit = CurrMDKW;
                        break;
                    case "MDKVA":
                        _billingUnit = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                double _slabBilling = 0;
                switch (applicableTarrif.SlabUnitType) {
                    case "KW":
                    case "KVA":
                        _slabBilling = ContractedLoad;
                        break;
                    case "BHP":
                        _slabBilling = ContractedLoad / 0.746;
                        break;
                    case "KWH":
                        // KWH and KVAH slab measures are per dwelling, e.g. 30 days times 20 units
                        // over 2 dwellings gives 300.
                        _slabBilling = _consumptionPeriod * (Unit_KWH != 0 ? Unit_KWH : 1) / dwellingUnit;
                        break;
                    case "KVAH":
                        _slabBilling = _consumptionPeriod * (Unit_KVAH != 0 ? Unit_KVAH : 1) / dwellingUnit;
                        break;
                    case "MDKW":
                        _slabBilling = CurrMDKW;
                        break;
                    case "MDKVA":
                        _slabBilling = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "FC");
                        break;
                    case "ST":
                        _tariffDetails = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "FC", DateUtil.convertToString(dateRange.getFromDate()), DateUtil.convertToString(dateRange.getToDate()), _slabBilling, _consumptionPeriod);
                        break;
                    default:
                        break;
                }

                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    Tariff _details = _tariffDetails.get(0);
                    double FcdMulti = _details.getCALC_PER();
                    double tempMultiplier = _details.getTEMP_CHG();

                    // amount of the current slab; each step adds it to the total
                    double energyAmount = 0;

                    for (final Tariff tariff : _tariffDetails) {
                        //Get Slab of Tariff
                        double _slabmax = tariff.getUNIT_START();
                        double _slabmin = tariff.getUNIT_END() - tariff.getUNIT_START();
                        _slabmax = _slabmin > _billingUnit ? _billingUnit : _slabmin;

                        //Rate
                        energyAmount = _slabmax * tariff.getRATE();
                        if(energyAmount > 0){
                            // Turns a monthly amount into one for the period, e.g. 500 over 30
                            // days becomes 500 × 30 × 12 / 365 ≈ 493.15.
                            energyAmount = energyAmount * _consumptionPeriod * 12 / 365;
                        }
                        if (TempConnection) {
                            if (exp_Date != null && exp_Date.compareTo(CurrReadDate) > 0){
                                // With TEMP_CHG 1.5 an amount of 100 becomes 250; after expiry or
                                // with no exp_Date the branch below makes 100 into 300.
                                energyAmount += energyAmount * (TempConnection ? tempMultiplier : 1);
                            }
                            else{
                                energyAmount += energyAmount * (TempConnection ? 2 : 1);

                            }

                        }

                        _billingUnit = _billingUnit - _slabmin;
                        _AmountFCD += energyAmount;
                        if (_billingUnit <= 0) {
                            break;
                        }
                    }
                }
                _startDate = _endDate;
            }
        }

        return _AmountFCD;
    }

    /**
     * FPPR charge: the units are prorated from the whole billing days to this range, a CALC_PER
     * share is taken, and slabs whose widths are prorated and rounded to whole units are billed at
     * their rates, with TEMP_CHG for temporary connections.
     */
    public double CalculateFPPR(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double Unit_KWH, double Unit_KVAH) {

        double _AmountFPPR = 0;
        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "FPPR", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

        if (_dateRanges.size() > 0) {
            Date _startDate = startDate;
            Date _endDate = endDate;
            for (final DateRange dateRange : _dateRanges) {
                int _consumptionPeriod = 0;
                if (_startDate.compareTo(dateRange.getFromDate()) <= 0) {
                    _startDate = dateRange.getFromDate();
                }
                if (endDate.compareTo(dateRange.getToDate()) > 0)
                    _endDate = dateRange.getToDate();
                else
                    _endDate = endDate;

                if (applicableTarrif.Periodicity.equals("D")) {
                    _consumptionPeriod = DateUtil.getDiffInDays(_endDate, _startDate);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    _consumptionPeriod = DateUtil.getMonthsBetweenDays(_startDate, _endDate);
                }

                double _billingUnit = 0;
                switch (applicableTarrif.UnitType) {
                    case "KW":
                    case "KVA":
                        _billingUnit = ContractedLoad;
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _billingUnit = _bhp;
                        break;
                    case "KWH":
                        // A range covering all _days bills the full count; otherwise units are
                        // spread evenly, e.g. 300 units over 30 days with a 10-day range give 100.
                        _billingUnit = _consumptionPeriod == _days ? Unit_KWH : (Unit_KWH / _days) * _consumptionPeriod;
                        break;
                    case "KVAH":
                        _billingUnit = _consumptionPeriod == _days ? Unit_KVAH : (Unit_KVAH / _days) * _consumptionPeriod;
                        break;
                    case "MDKW":
                        _billingUnit = CurrMDKW;
                        break;
                    case "MDKVA":
                        _billingUnit = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                double _slabBilling = 0;
                switch (applicableTarrif.SlabUnitType) {
                    case "KW":
                    case "KVA":
                        _slabBilling = ContractedLoad;
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _slabBilling = _bhp;
                        break;
                    case "KWH":
                        // The slab measure is the whole unit count, not the range's share.
                        _slabBilling = Unit_KWH;
                        break;
                    case "KVAH":
                        _slabBilling = Unit_KVAH;
                        break;
                    case "MDKW":
                        _slabBilling = CurrMDKW;
                        break;
                    case "MDKVA":
                        _slabBilling = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "FPPR");
                        break;
                    case "ST":
                        _tariffDetails = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "FPPR", DateUtil.convertToString(dateRange.getFromDate()), DateUtil.convertToString(dateRange.getToDate()), _slabBilling, _consumptionPeriod);
                        break;
                    default:
                        break;
                }

                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    Tariff _details = _tariffDetails.get(0);
                    double FpprMulti = _details.getCALC_PER();
                    double tempMultiplier = _details.getTEMP_CHG();

                    // Share of units, e.g. 100 units at CALC_PER 50 leave 50 to spread over slabs.
                    _billingUnit = (FpprMulti * _billingUnit) / 100;
                    for (final Tariff tariff : _tariffDetails) {
                        //Get Slab of Tariff
                        double _slabmax = tariff.getUNIT_START();
                        // Width is prorated and rounded to a whole number, e.g. a 100-unit width
                        // for 10 of 30 days gives 33; no remainder is carried, unlike CalculateED.
                        double _slabmin = Math.round(((tariff.getUNIT_END() - tariff.getUNIT_START()) * _consumptionPeriod) / tariff.getAPPLICABLE_DAYS());
                        _slabmax = _slabmin > _billingUnit ? _billingUnit : _slabmin;

                        //Rate
                        double _rate = _slabmax * tariff.getRATE();

                        if (TempConnection) {
                            _rate = _rate * (TempConnection ? tempMultiplier : 1);
                        }

                        _AmountFPPR += _rate;

                        // The full rounded width is subtracted, so the loop stops at the first
                        // slab that is not filled.
                        _billingUnit = _billingUnit - _slabmin;
                        if (_billingUnit <= 0) {
                            break;
                        }
                    }
                }
                _startDate = _endDate;
            }
        }
        return _AmountFPPR;
    }

    /**
     * Same steps as CalculateFPPR for the FPPS charge code: prorated units, a CALC_PER share,
     * rounded prorated slab widths and the TEMP_CHG multiplier.
     */
    public double CalculateFPPS(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double Unit_KWH, double Unit_KVAH) {

        double _AmountFPPS = 0;
        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "FPPS", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

        if (_dateRanges.size() > 0) {
            Date _startDate = startDate;
            Date _endDate = endDate;
            for (final DateRange dateRange : _dateRanges) {
                int _consumptionPeriod = 0;
                if (_startDate.compareTo(dateRange.getFromDate()) <= 0) {
                    _startDate = dateRange.getFromDate();
                }
                if (endDate.compareTo(dateRange.getToDate()) > 0)
                    _endDate = dateRange.getToDate();
                else
                    _endDate = endDate;

                if (applicableTarrif.Periodicity.equals("D")) {
                    _consumptionPeriod = DateUtil.getDiffInDays(_endDate, _startDate);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    _consumptionPeriod = DateUtil.getMonthsBetweenDays(_startDate, _endDate);
                }

                double _billingUnit = 0;
                switch (applicableTarrif.UnitType) {
                    case "KW":
                    case "KVA":
                        _billingUnit = ContractedLoad;
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _billingUnit = _bhp;
                        break;
                    case "KWH":
                        // As in CalculateFPPR: the full count when the range spans all _days,
                        // otherwise units divided by _days times the period.
                        _billingUnit = _consumptionPeriod == _days ? Unit_KWH : (Unit_KWH / _days) * _consumptionPeriod;
                        break;
                    case "KVAH":
                        _billingUnit = _consumptionPeriod == _days ? Unit_KVAH : (Unit_KVAH / _days) * _consumptionPeriod;
                        break;
                    case "MDKW":
                        _billingUnit = CurrMDKW;
                        break;
                    case "MDKVA":
                        _billingUnit = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                double _slabBilling = 0;
                switch (applicableTarrif.SlabUnitType) {
                    case "KW":
                    case "KVA":
                        _slabBilling = ContractedLoad;
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _slabBilling = _bhp;
                        break;
                    case "KWH":
                        _slabBilling = Unit_KWH;
                        break;
                    case "KVAH":
                        _slabBilling = Unit_KVAH;
                        break;
                    case "MDKW":
                        _slabBilling = CurrMDKW;
                        break;
                    case "MDKVA":
                        _slabBilling = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "FPPS");
                        break;
                    case "ST":
                        _tariffDetails = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "FPPS", DateUtil.convertToString(dateRange.getFromDate()), DateUtil.convertToString(dateRange.getToDate()), _slabBilling, _consumptionPeriod);
                        break;
                    default:
                        break;
                }

                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    Tariff _details = _tariffDetails.get(0);
                    double FppsMulti = _details.getCALC_PER();
                    double tempMultiplier = _details.getTEMP_CHG();

                    _billingUnit = (FppsMulti * _billingUnit) / 100;
                    for (final Tariff tariff : _tariffDetails) {
                        //Get Slab of Tariff
                        double _slabmax = tariff.getUNIT_START();
                        // Rounded without carrying the remainder, e.g. a 50-unit width for 20 of
                        // 30 days gives 33.
                        double _slabmin = Math.round(((tariff.getUNIT_END() - tariff.getUNIT_START()) * _consumptionPeriod) / tariff.getAPPLICABLE_DAYS());
                        _slabmax = _slabmin > _billingUnit ? _billingUnit : _slabmin;

                        //Rate
                        double _rate = _slabmax * tariff.getRATE();

                        if (TempConnection) {
                            _rate = _rate * (TempConnection ? tempMultiplier : 1);
                        }

                        _AmountFPPS += _rate;

                        _billingUnit = _billingUnit - _slabmin;
                        if (_billingUnit <= 0) {
                            break;
                        }
                    }
                }
                _startDate = _endDate;
            }
        }
        return _AmountFPPS;
    }

    /**
     * Charge for the FSA code, computed like CalculateFPPR, which also appends a
     * units$rate$amount# entry for each billed slab to textSplitFSA.
     */
    public double CalculateFSA(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double Unit_KWH, double Unit_KVAH) {

        double _AmountFSA = 0;
        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "FSA", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

        if (_dateRanges.size() > 0) {
            Date _startDate = startDate;
            Date _endDate = endDate;
            for (final DateRange dateRange : _dateRanges) {
                int _consumptionPeriod = 0;
                if (_startDate.compareTo(dateRange.getFromDate()) <= 0) {
                    _startDate = dateRange.getFromDate();
                }
                if (endDate.compareTo(dateRange.getToDate()) > 0)
                    _endDate = dateRange.getToDate();
                else
                    _endDate = endDate;

                if (applicableTarrif.Periodicity.equals("D")) {
                    _consumptionPeriod = DateUtil.getDiffInDays(_endDate, _startDate);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    _consumptionPeriod = DateUtil.getMonthsBetweenDays(_startDate, _endDate);
                }

                double _billingUnit = 0;
                switch (applicableTarrif.UnitType) {
                    case "KW":
                    case "KVA":
                        _billingUnit = ContractedLoad;
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _billingUnit = _bhp;
                        break;
                    case "KWH":
                        // Range share of units, e.g. 450 units over _days 30 for a 20-day range
                        // gives 300.
                        _billingUnit = _consumptionPeriod == _days ? Unit_KWH : (Unit_KWH / _days) * _consumptionPeriod;
                        break;
                    case "KVAH":
                        _billingUnit = _consumptionPeriod == _days ? Unit_KVAH : (Unit_KVAH / _days) * _consumptionPeriod;
                        break;
                    case "MDKW":
                        _billingUnit = CurrMDKW;
                        break;
                    case "MDKVA":
                        _billingUnit = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                double _slabBilling = 0;
                switch (applicableTarrif.SlabUnitType) {
                    case "KW":
                    case "KVA":
                        _slabBilling = ContractedLoad;
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _slabBilling = _bhp;
                        break;
                    case "KWH":
                        _slabBilling = Unit_KWH;
                        break;
                    case "KVAH":
                        _slabBilling = Unit_KVAH;
                        break;
                    case "MDKW":
                        _slabBilling = CurrMDKW;
                        break;
                    case "MDKVA":
                        _slabBilling = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "FSA");
                        break;
                    case "ST":
                        _tariffDetails = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "FSA", DateUtil.convertToString(dateRange.getFromDate()), DateUtil.convertToString(dateRange.getToDate()), _slabBilling, _consumptionPeriod);
                        break;
                    default:
                        break;
                }

                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    Tariff _details = _tariffDetails.get(0);
                    double FsaMulti = _details.getCALC_PER();
                    double tempMultiplier = _details.getTEMP_CHG();

                    // Share of the range's units, e.g. CALC_PER 100 leaves 300 units unchanged.
                    _billingUnit = (FsaMulti * _billingUnit) / 100;
                    for (final Tariff tariff : _tariffDetails) {
                        //Get Slab of Tariff
                        double _slabmax = tariff.getUNIT_START();
                        // Prorated width rounded to whole units, e.g. a 60-unit width for 10 of 30
                        // days gives 20.
                        double _slabmin = Math.round(((tariff.getUNIT_END() - tariff.getUNIT_START()) * _consumptionPeriod) / tariff.getAPPLICABLE_DAYS());
                        _slabmax = _slabmin > _billingUnit ? _billingUnit : _slabmin;

                        //Rate
                        double _rate = _slabmax * tariff.getRATE();

                        if (TempConnection) {
                            _rate = _rate * (TempConnection ? tempMultiplier : 1);
                        }
                        _AmountFSA += _rate;
                        // The entry records the billed units, the rate and their product before
                        // the temporary multiplier, and is written after the amount is added.
                        textSplitFSA = textSplitFSA.concat(""+ (_slabmin> _billingUnit ? _billingUnit : _slabmin) +"$"+ tariff.getRATE() +"$" + ((_slabmin> _billingUnit ? _billingUnit : _slabmin) * tariff.getRATE()) + "#");

                        _billingUnit = _billingUnit - _slabmin;
                        if (_billingUnit <= 0) {
                            break;
                        }
                    }
                }
                _startDate = _endDate;
            }
        }
        return _AmountFSA;
    }

    /**
     * Charge for the "GS" code, built like CalculateED: raw units, a CALC_PER share, the start
     * pulled back one day with 1 added to the day count, and prorated slab widths rounded with the
     * remainder carried to the next slab.
     */
    public double CalculateGreenCess(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double Unit_KWH, double Unit_KVAH) {
        double _AmountGCS = 0;
        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "GS", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

        if (_dateRanges.size() > 0) {
            Date _startDate = startDate;
            Date _endDate = endDate;
            for (final DateRange dateRange : _dateRanges) {
                int _consumptionPeriod = 0;
                if (_startDate.compareTo(dateRange.getFromDate()) <= 0) {
                    // Same one-day pull-back as CalculateED.
                    _startDate = DateUtil.addDays(dateRange.getFromDate(), -1);
                }
                if (endDate.compareTo(dateRange.getToDate()) > 0)
                    _endDate = dateRange.getToDate();
                else
                    _endDate = endDate;

                if (applicableTarrif.Periodicity.equals("D")) {
                    _consumptionPeriod = DateUtil.getDiffInDays(_endDate, _startDate) + 1;
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    _consumptionPeriod = DateUtil.getMonthsBetweenDays(_startDate, _endDate);
                }

                double _billingUnit = 0;
                switch (applicableTarrif.UnitType) {
                    case "KW":
                    case "KVA":
                        _billingUnit = ContractedLoad;
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _billingUnit = _bhp;
                        break;
                    case "KWH":
                        _billingUnit = Unit_KWH;
                        break;
                    case "KVAH":
                        _billingUnit = Unit_KVAH;
                        break;
                    case "MDKW":
                        _billingUnit = CurrMDKW;
                        break;
                    case "MDKVA":
                        _billingUnit = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                double _slabBilling = 0;
                switch (applicableTarrif.SlabUnitType) {
                    case "KW":
                    case "KVA":
                        _slabBilling = ContractedLoad;
                        break;
                    case "BHP":
                        double _bhp = ContractedLoad / 0.746;
                        _slabBilling = _bhp;
                        break;
                    case "KWH":
                        _slabBilling = Unit_KWH;
                        break;
                    case "KVAH":
                        _slabBilling = Unit_KVAH;
                        break;
                    case "MDKW":
                        _slabBilling = CurrMDKW;
                        break;
                    case "MDKVA":
                        _slabBilling = CurrMDKVA;
                        break;
                    default:
                        break;
                }

                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "GS");
                        break;
                    case "ST":
                        _tariffDetails = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "GS", DateUtil.convertToString(dateRange.getFromDate()), DateUtil.convertToString(dateRange.getToDate()), _slabBilling, _consumptionPeriod);
                        break;
                    default:
                        break;
                }

                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    Tariff _details = _tariffDetails.get(0);
                    double GcsPerc = _details.getCALC_PER();
                    double tempMultiplier = _details.getTEMP_CHG();

                    double GcsUnit = (_billingUnit * GcsPerc) / 100;

                    // rounding remainder carried over to the next slab
                    double decimal = 0;
                    for (final Tariff tariff : _tariffDetails) {
                        double _slabmax = tariff.getUNIT_START();
                        double _slabmin = (tariff.getUNIT_END() - tariff.getUNIT_START());
                        // Example: widths of 100 and a 20-day period against 30 days give 66.67,
                        // rounded to 67 with -0.33 carried, then 66.33, rounded to 66 with 0.33
                        // carried.
                        _slabmin = ((_slabmin * _consumptionPeriod) / tariff.getAPPLICABLE_DAYS()) + decimal;
                        decimal = _slabmin - Math.round(_slabmin);
                        _slabmin = Math.round(_slabmin);
                        _slabmax = _slabmin > GcsUnit ? GcsUnit : _slabmin;
                        double _rate = _slabmax * tariff.getRATE();
                        _rate = _rate * (TempConnection ? tempMultiplier : 1);
                        GcsUnit = GcsUnit - _slabmin;
                        _AmountGCS += _rate;

                        if (GcsUnit <= 0) {
                            break;
                        }
                    }
                }
                _startDate = _endDate;
            }
        }
        return _AmountGCS;
    }

    //POWER FACTOR CHARGES
    public double CalculatePFC(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double _CUMLSUM_KWHOURs, double _CUMLSUM_KVAHOURs) {

        // Power factor charge from cumulative kWh and kVAh: for each PFC range the rows act as
        // power factor bands, and the flat rates are summed without scaling by units, load or
        // days; the result is 0 when kVAh is 0 or no band matches.
        double _AmountPFC = 0;
        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "PFC", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));
        if (_dateRanges.size() > 0) {
            Date _startDate = startDate;
            Date _endDate = endDate;
            for (final DateRange dateRange : _dateRanges) {
                if (_startDate.compareTo(dateRange.getFromDate()) <= 0) {
                    _startDate = dateRange.getFromDate();
                }
                if (endDate.compareTo(dateRange.getToDate()) > 0)
                    _endDate = dateRange.getToDate();
                else
                    _endDate = endDate;

                if (applicableTarrif.Periodicity.equals("D")) {
                    DateUtil.getDiffInDays(_endDate, _startDate);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    DateUtil.getMonthsBetweenDays(_startDate, _endDate);
                }

                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                // Both types read period rows through TariffHelper; no slab query is made for
                // "ST".
                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "PFC");
                        break;
                    case "ST":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "PFC");
                        break;
                    default:
                        break;
                }

                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    Tariff _details = _tariffDetails.get(0);
                    double sPFCPER = _details.getCALC_PER();
                    double tempMultiplier = _details.getTEMP_CHG();

                    for (final Tariff tariff : _tariffDetails) {
                        //Get Slab of Tariff
                        double _slabmax = tariff.getUNIT_START();
                        double _slabmin = tariff.getUNIT_END();

                        // the rate of every slab containing the power factor is added
                        if (_CUMLSUM_KVAHOURs > 0) {
                            // e.g. 900 kWh over 1000 kVAh gives 0.9, which falls in a band from
                            // 0.85 to 0.95 but not in one from 0.80 to 0.90, whose upper end is
                            // excluded.
                            double laggingPowerFactor = _CUMLSUM_KWHOURs / _CUMLSUM_KVAHOURs;
                            if (laggingPowerFactor >= _slabmax && laggingPowerFactor < _slabmin) {
                                _AmountPFC += tariff.getRATE();
                            }
                        }
                    }
                }
                _startDate = _endDate;
            }
        }
        return _AmountPFC;
    }

    /**
     * Set to true by the MDI methods whenever the chosen demand is a kVA value; nothing here sets
     * it back to false, so it stays true for later calls on the same object.
     */
    public boolean isFcBillingOnKvaMdiForLt;

    /**
     * Chooses the maximum demand used for fixed charges: HT consumers take a reading picked by the
     * RKW and RKVA flags or by the meter-change rules, and everyone else, or an HT consumer with
     * no usable readings, gets LF percent of the contracted load rounded up.
     */
    public double calculateMdiForFcd(Map<String, String> consInput, double mdikw, double mdikva, double LF, double contractLoad, double forFcConunterCheckKw) {
        double mdi = 0;
        // Both readings are first multiplied by forFcConunterCheckKw, so the values compared and
        // returned below are the scaled ones, e.g. 20 kW times 2 gives 40.
        mdikw = mdikw * forFcConunterCheckKw;
        mdikva = mdikva * forFcConunterCheckKw;

        // consInput has to contain CATEGORY, and for an HT consumer also RKW, RKVA and MTRCHANGE,
        // since each value is compared with equalsIgnoreCase and a missing key throws
        // NullPointerException.
        if (consInput.get("CATEGORY").equalsIgnoreCase("HT")) {
            String rkw = consInput.get("RKW");
            String rkva = consInput.get("RKVA");

            // A flag of "N" discards that reading, so it counts as 0 in the checks below.
            if (rkw.equalsIgnoreCase("N")) mdikw = 0;
            if (rkva.equalsIgnoreCase("N")) mdikva = 0;

            String mtrchange = consInput.get("MTRCHANGE");
            if (mtrchange.equalsIgnoreCase("Y"))
                mdi = getMdiForCalculationInCaseOfMeterChange(consInput, mdikw, mdikva, LF, contractLoad);
            else {
                // && binds before ||, so this is true when both readings are zero or when both
                // flags are "N".
                if (mdikw == 0 && mdikva == 0 || (rkw.equalsIgnoreCase("N") && rkva.equalsIgnoreCase("N")))
                    mdi = eightyPercentOfSancLoad(contractLoad, LF);
                else if (rkw.equalsIgnoreCase("Y") && mdikw > 0) mdi = mdikw;
                else {
                    // kW wins when it is flagged and positive; kVA is used only after that, and
                    // choosing it marks the bill as kVA based. If neither applies the demand is 0.
                    if (rkva.equalsIgnoreCase("Y") && mdikva > 0) {
                        isFcBillingOnKvaMdiForLt = true;
                        mdi = mdikva;
                    } else
                        mdi = 0;
                }
            }
        } else
            mdi = eightyPercentOfSancLoad(contractLoad, LF);
        return mdi;
    }

    /**
     * Returns the given percent of the load rounded up to a whole number, e.g. 45 at 80 gives 36
     * and 47 at 80 gives 37.6, rounded to 38.
     */
    public double eightyPercentOfSancLoad(double contractlLoad, double percent) {
        double sancLoadpercent80_persent = (contractlLoad * percent) / 100;
        return Math.ceil(sancLoadpercent80_persent);
    }

      /**
       * Demand choice after a meter change, comparing the current kW and kVA readings with the old
       * meter's MTRCHNGMDIKW and MTRCHNGMDIKVA values by which of them are zero and by the RKW and
       * RKVA flags; combinations not listed return 0.
       */
      public double getMdiForCalculationInCaseOfMeterChange(Map<String, String> consInput, double mdikw, double mdikva, double LF, double contractLoad) {

        double mdi;
        // A missing flag counts as "N".
        String rkw = ((consInput.get("RKW") == null) ? "N" : consInput.get("RKW"));
        String rkva = ((consInput.get("RKVA") == null) ? "N" : consInput.get("RKVA"));
        // Both old meter values have to be present and numeric; Double.parseDouble throws on null
        // or on text that is not a number.
        double mtcmdikw = Double.parseDouble(consInput.get("MTRCHNGMDIKW"));
        double mtcmdikva = Double.parseDouble(consInput.get("MTRCHNGMDIKVA"));

        // No readings on either meter falls back to LF percent of the contracted load.
        if ((mdikw == 0 && mdikva == 0) && (mtcmdikw == 0 && mtcmdikva == 0)) mdi = eightyPercentOfSancLoad(contractLoad, LF);
        else if((mdikw>0 && mdikva>0) && (mtcmdikw== 0 && mtcmdikva == 0)) {

            // Only new meter readings: the flags choose kW, kVA or the load percentage, with kW
            // preferred when both are flagged.
            if(rkw.equalsIgnoreCase("N") && rkva.equalsIgnoreCase("N")){

                mdi = eightyPercentOfSancLoad(contractLoad, LF);

            }else if(rkw.equalsIgnoreCase("Y") && rkva.equalsIgnoreCase("N")){

                mdi = mdikw;

            }else if(rkw.equalsIgnoreCase("N") && rkva.equalsIgnoreCase("Y")){

                mdi = mdikva;
                isFcBillingOnKvaMdiForLt = true;

            }else if(rkw.equalsIgnoreCase("Y") && rkva.equalsIgnoreCase("Y")){

                mdi = mdikw;

            }else
                mdi = 0;

        }
        else if((mdikw>0 && mdikva>0) && (mtcmdikw> 0 && mtcmdikva > 0)){

            // Both meters read both quantities; with no flag set the old meter's kW is used as is.
            if(rkw.equalsIgnoreCase("N") && rkva.equalsIgnoreCase("N")){

                mdi = mtcmdikw;

            }else if(rkw.equalsIgnoreCase("Y") && rkva.equalsIgnoreCase("N")){

                // Highest kW of the two meters, e.g. old 30 and new 25 gives 30.
                mdi = mtcmdikw > mdikw ? mtcmdikw : mdikw;

            }else if(rkw.equalsIgnoreCase("N") && rkva.equalsIgnoreCase("Y")){

                // Old kW is compared with 90 percent of the new kVA, e.g. old 40 against 0.9 × 50
                // = 45 chooses the kVA value 50 and marks the bill as kVA based.
                mdi = (mtcmdikw > (0.9 * mdikva)) ? mtcmdikw : mdikva;

                if (mdi == mdikva) isFcBillingOnKvaMdiForLt = true;

            }else if(rkw.equalsIgnoreCase("Y") && rkva.equalsIgnoreCase("Y")){

                mdi = (mtcmdikw > mdikw) ? mtcmdikw : mdikw;
            } else
                mdi = 0;

        }else if((mdikw>0 && mdikva>0) && (mtcmdikw== 0 && mtcmdikva > 0)) {

            // The old meter read kVA only, so with no flags the new kVA is used and the bill is
            // marked kVA based.
            if(rkw.equalsIgnoreCase("N") && rkva.equalsIgnoreCase("N")){

                mdi = mdikva;
                isFcBillingOnKvaMdiForLt = true;

            }else if(rkw.equalsIgnoreCase("Y") && rkva.equalsIgnoreCase("N")){

                // e.g. old kVA 50 gives 45 against new kW 42, so 50 is chosen and the bill is
                // marked kVA based; with new kW 46 the kW value wins.
                mdi = (0.9 * mtcmdikva) > mdikw ? mtcmdikva : mdikw;

                if(mdi == mtcmdikva) isFcBillingOnKvaMdiForLt = true;

            }else if(rkw.equalsIgnoreCase("N") && rkva.equalsIgnoreCase("Y")){

                // Highest kVA of the two meters; the bill is always marked kVA based in this case.
                mdi = mtcmdikva > mdikva ? mtcmdikva : mdikva;
                isFcBillingOnKvaMdiForLt = true;

            }else
                mdi = 0;

        }else if ((mdikw == 0 && mdikva == 0) && (mtcmdikw> 0 && mtcmdikva == 0)) {

            // Only the old meter read kW, and that value is used whatever the flags say.
            mdi = mtcmdikw;

        }else
            mdi = 0;
        return mdi;
    }

    /**
     * Solar capacity from the bill parameters, used by the solar rebate methods in blocks of
     * MULTIFACTOR or of 100.
     */
    public double solarCapacity = 0;

    //Solar Rebate Charges
    public double calculateSolarRebate(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double imdi, double mdi) {

        // Solar rebate from SLR rows: for each range every row adds the number of whole
        // MULTIFACTOR blocks in the capacity times its rate, prorated by the range's period over
        // APPLICABLE_DAYS.
        double _AmountSlr = 0;
        List<DateRange> _dateRanges = tariffDB.getChargesDateRange(TarrifCode, "SLR", DateUtil.convertToString(startDate), DateUtil.convertToString(endDate));

        if (_dateRanges.size() > 0) {
            Date _startDate = startDate;
            Date _endDate = endDate;
            for (final DateRange dateRange : _dateRanges) {
                int _consumptionPeriod = 0;
                if (_startDate.compareTo(dateRange.getFromDate()) <= 0) {
                    _startDate = dateRange.getFromDate();
                }
                if (endDate.compareTo(dateRange.getToDate()) > 0)
                    _endDate = dateRange.getToDate();
                else
                    _endDate = endDate;

                if (applicableTarrif.Periodicity.equals("D")) {
                    _consumptionPeriod = DateUtil.getDiffInDays(_endDate, _startDate);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    _consumptionPeriod = DateUtil.getMonthsBetweenDays(_startDate, _endDate);
                }

                double solarUnit = this.solarCapacity;


                List<Tariff> _tariffDetails = new ArrayList<Tariff>();

                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "SLR");
                        break;
                    case "ST":

                        _tariffDetails = TariffHelper.getTariffPeriods(dateRange, dateRange, tariffDB, TarrifCode, "SLR");
                        break;
                    default:
                        break;
                }

                if (_tariffDetails != null && _tariffDetails.size() > 0) {
                    for (final Tariff tariff : _tariffDetails) {
                        double _rate = tariff.getRATE();
                        double mBase = tariff.getMULTIFACTOR();
                        // e.g. capacity 250 and MULTIFACTOR 100 give 2 blocks; a rate of 30 over
                        // 30 days for a 15-day range adds 30. Part blocks are dropped by
                        // Math.floor.
                        _AmountSlr += Math.floor(solarUnit / mBase) * _rate / tariff.getAPPLICABLE_DAYS() * _consumptionPeriod;
                    }
                }
                _startDate = _endDate;
            }
        }
        return _AmountSlr;
    }

    // SLR- Rebate over the consumption period on the given charge
    public double calculateSolarRebate1(int consumptionPeriod, double Charge) {
        double _AmountSlr = 0;
        // Charge is divided by 100 and multiplied by the fixed factor and the period, e.g. 200
        // over 30 days gives about 197.26; the result is also kept in _shr.
        _AmountSlr = (Charge / 100) * 3.2876352039977643 * consumptionPeriod;
        _shr = _AmountSlr;
        return _AmountSlr;
    }
    // SLR- Multi factor calculation
    public double calculateSolarRebate2(ApplicableTarrif applicableTarrif, Date startDate, Date endDate, double imdi, double mdi) {

        // Rebate from the capacity in whole blocks of 100 at the fixed factor per block for each
        // counted day, kept in _shr; it reads no tariff rows.
        double _AmountSlr = 0;
        int _consumptionPeriod = 0;

        // The period is the day count between the two dates as DateUtil computes it, with no
        // periodicity check.
        _consumptionPeriod = DateUtil.getDiffInDays(endDate, startDate);

        double solarUnit = this.solarCapacity;

        double RebateOnCharge = 0;
        double _energyAmount = 0;

        double mBase = 100;
        double _rate = 3.2876352039977643;

        // Drops any part block, e.g. 250 becomes 200, which is 2 blocks.
        RebateOnCharge = Math.floor(solarUnit / mBase) * mBase;
        _energyAmount = (RebateOnCharge / mBase) * _rate;
        // e.g. 2 blocks over 30 days give 2 × 3.2876 × 30 ≈ 197.26.
        _energyAmount = _energyAmount * _consumptionPeriod;

        _AmountSlr = _energyAmount;

        _shr = _AmountSlr;
        return _AmountSlr;
    }
}
