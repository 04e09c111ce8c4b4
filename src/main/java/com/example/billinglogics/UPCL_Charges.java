/*
 * Prices six charge components for one billing period: the energy-charge subsidy, the duty
 * subsidy, the fixed charge, the fixed-charge subsidy and two FPP subsidies. Each method asks the
 * tariff database for the date ranges of its charge code that overlap the period and clips the
 * period to each range in turn. It then counts each piece in days or months, derives billing units
 * and a slab-selection quantity, fetches the tariff rows, and adds rate times units slab by slab.
 * All methods read connection state inherited through Charges (TarrifCode, ContractedLoad,
 * CurrMDKW, CurrMDKVA, TempConnection, exp_Date, CurrReadDate, _days). Only CalculateECsubsidy and
 * CalculateFCD write shared fields, so the methods can be called in any order.
 */
package com.example.billinglogics;

import tariffs.ChargePeriods;

import android.content.Context;

import com.example.billinglogics.database.TariffDB;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Declares no fields of its own. Every result depends on superclass fields, which must be filled
 * for the current consumer before any Calculate method is called.
 */
public class UPCL_Charges extends Charges {
    /**
     * Hands everything to Charges. The methods below reach the database only through the inherited
     * tariffDB field.
     */
    public UPCL_Charges(Context context, BillParams billParams, TariffDB tariffDB) {
        super(context, billParams, tariffDB);
    }



    /**
     * Energy-charge subsidy ("SUBEC"). Billing units are the period count times the kWh or kVAh
     * figure. CALC_PER percent of them is the subsidised quantity, which is spread over slab
     * widths scaled by consumption / APPLICABLE_DAYS. Example: 30 days, kWHcon 2, CALC_PER 50
     * gives 60 units and a cap of 30. A 0–100 slab over 30 applicable days scales to 100, is
     * capped to 30 and, at rate 3 on a normal connection, costs 90. Returns 0 when no range
     * overlaps the period.
     */
    public double CalculateECsubsidy(ApplicableTarrif applicableTarrif, Date stPeriod, Date endPeriod, double kWHcon, double kVAHcon) {
        Tariff tarrifs = null;
        // Dates go to the database as strings from DateUtil.convertToString. The returned list is
        // used without a null check, so it must be non-null; an empty list skips straight to
        // storing 0.
        List<DateRange> dateRanges = tariffDB.getChargesDateRange(TarrifCode, "SUBEC", DateUtil.convertToString(stPeriod), DateUtil.convertToString(endPeriod));
        int consumption = 0;
        // Set before the range check, so _billing_Uom is updated even when the method finds no
        // ranges.
        _billing_Uom = applicableTarrif.UnitType;
        double eCSubsidyCost = 0;
        System.out.println("Date Range : " + dateRanges);
        if (dateRanges.size() > 0) {
            Iterator<DateRange> rangeIterator = dateRanges.iterator();
            // Running start of the current sub-period. Ranges are walked in the order the database
            // returns them, so the pieces are only consecutive when that order is chronological.
            Date temp_Start = stPeriod;
            while (rangeIterator.hasNext()) {
                DateRange range = rangeIterator.next();
                // This only holds when temp_Start lies strictly before the range's first day, and
                // then the start moves up to that day. A start inside the range is kept.
                if (temp_Start.compareTo(range.getFromDate()) <= 0 && temp_Start.compareTo(range.getFromDate()) != 0) {
                    temp_Start = range.getFromDate();
                }
                // Clips the sub-period to end on the range's last day when the billing period runs
                // past it; otherwise the period end is used.
                Date temp_End = endPeriod;
                if (endPeriod.compareTo(range.getToDate()) > 0) {
                    temp_End = range.getToDate();
                }
                System.out.println("Start Date : " + temp_End);
                // "D" counts days between the clipped dates through DateUtil.getDiffInDays (end
                // first, start second). "M" counts months through getMonthsBetweenDays. Any other
                // periodicity gives 0, which zeroes the billing units and every scaled slab width
                // below.
                if (applicableTarrif.Periodicity.equals("D")) {
                    consumption = DateUtil.getDiffInDays(temp_End, temp_Start);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    consumption = DateUtil.getMonthsBetweenDays(temp_Start, temp_End);
                } else {
                    consumption = 0;
                }
                System.out.println("Consumption Period : " + consumption);
                double billing_Units = 0;
                // Only KWH and KVAH give billing units here. The load and demand types leave 0, so
                // the cap is 0 and the first slab adds nothing before the loop stops.
                switch (applicableTarrif.UnitType) {
                    case "KWH":
                        billing_Units = consumption * kWHcon;
                        break;
                    case "KVAH":
                        billing_Units = consumption * kVAHcon;
                        break;
                    case "BHP":
                        break;
                    case "KW":
                        break;
                    case "KVA":
                        break;
                    case "MDKW":
                        break;
                    case "MDKVA":
                        break;
                    default:
                        break;
                }
                double consumption_Slab = 0;
                // Used only to pick slab rows for type "ST". BHP turns contracted load into
                // horsepower by dividing by 0.746. KVAH is split per dwellingUnit. An unlisted
                // type leaves 0.
                switch (applicableTarrif.SlabUnitType) {
                    case "BHP":
                        consumption_Slab = (ContractedLoad / 0.746);
                        break;
                    case "KW":
                        consumption_Slab = ContractedLoad;
                        break;
                    case "KVA":
                        consumption_Slab = ContractedLoad;
                        break;
                    case "MDKW":
                        consumption_Slab = CurrMDKW;
                        break;
                    case "MDKVA":
                        consumption_Slab = CurrMDKVA;
                        break;
                    case "KWH":
                        consumption_Slab = consumption * kWHcon;
                        break;
                    case "KVAH":
                        consumption_Slab = consumption * kVAHcon / dwellingUnit;
                        break;
                }
                List<Tariff> tarrifs1 = new ArrayList<>();
                // "T" and "NT" load rows through ChargePeriods with the range as both bounds. "ST"
                // asks for rows whose slab matches consumption_Slab and the period count. Any
                // other type leaves the list empty and the range adds nothing.
                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        tarrifs1 = ChargePeriods.getTariffDetails(range, range, tariffDB, TarrifCode, "SUBEC");
                        System.out.println("Tariff Period Details T " + tarrifs1);
                        break;
                    case "ST":
                        tarrifs1 = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "SUBEC", DateUtil.convertToString(range.getFromDate()), DateUtil.convertToString(range.getToDate()), consumption_Slab, consumption);
                        System.out.println("Tariff Period Details ST " + tarrifs1);
                        break;
                    default:
                        break;
                }
                // Handles a null result from either lookup as well as an empty list.
                if (tarrifs1 != null && tarrifs1.size() > 0) {
                    // CALC_PER and TEMP_CHG come from the first row only and apply to every slab
                    // in this range.
                    tarrifs = tarrifs1.get(0);
                    double calc_per = tarrifs.getCALC_PER();
                    double tmprentel = tarrifs.getTEMP_CHG();
                    // Subsidised quantity as a percentage of billing units: 60 units at CALC_PER
                    // 50 gives 30. This is the remaining budget that the slab loop spends down.
                    double cal_units = (billing_Units * calc_per) / 100;
                    double appliable_Cost = 0.0;
                    for (Tariff temp_tariff : tarrifs1) {
                        double unitStart = temp_tariff.getUNIT_START();
                        double unitEnd = temp_tariff.getUNIT_END();
                        // Scales the slab width to the sub-period: width 100, consumption 15,
                        // APPLICABLE_DAYS 30 gives 50 units.
                        double consumption_one = (unitEnd - unitStart) * consumption;
                        consumption_one = consumption_one / temp_tariff.getAPPLICABLE_DAYS();
                        double cost_consu = 0;
                        double Cost_uses = 0;
                        // Overwrites the inherited terifRate on every pass, so afterwards it holds
                        // the rate of the last slab processed.
                        terifRate = temp_tariff.getRATE();
                        // While exp_Date is after CurrReadDate, a temporary connection's cost is
                        // multiplied by TEMP_CHG. Otherwise it is doubled. Non-temporary
                        // connections are multiplied by 1 in both branches.
                        if (exp_Date != null && exp_Date.compareTo(CurrReadDate) > 0) {
                            double consumpt_charge;
                            cost_consu = consumption_one;
                            if (consumption_one > cal_units) {
                                cost_consu = cal_units;
                            }
                            Cost_uses = (temp_tariff.getRATE() * cost_consu);
                            if (TempConnection) {
                                consumpt_charge = tmprentel;
                            } else {
                                consumpt_charge = 1;
                            }
                            cost_consu = Cost_uses * consumpt_charge;
                        } else {
                            double consumption_charge;
                            cost_consu = consumption_one;
                            if (consumption_one > cal_units) {
                                cost_consu = cal_units;
                            }
                            Cost_uses = (temp_tariff.getRATE() * cost_consu);
                            if (TempConnection) {
                                consumption_charge = 2;
                            } else {
                                consumption_charge = 1;
                            }
                            cost_consu = Cost_uses * consumption_charge;
                        }
                        appliable_Cost = appliable_Cost + cost_consu;
                        // Subtracts the full scaled width, not the capped amount. A slab wider
                        // than the remaining budget drives cal_units to zero or below and ends the
                        // loop.
                        cal_units = cal_units - consumption_one;
                        if (cal_units <= 0) {
                            break;
                        }
                    }
                    eCSubsidyCost = eCSubsidyCost + appliable_Cost;
                }
                // The next range's sub-period starts where this one ended.
                temp_Start = temp_End;
            }
        }
        // Also stored in _ec, so the subsidy stays readable from the shared field after the call.
        _ec = eCSubsidyCost;
        return _ec;
    }

    /**
     * Duty subsidy ("SUBED"). kWh and kVAh are prorated by _days, not multiplied by the period
     * count. Each scaled slab width is rounded, with the rounding remainder carried forward. A
     * temporary connection is multiplied by TEMP_CHG regardless of expiry. The total is returned
     * without writing any field.
     */
    public double CalculateEDSubsidy(ApplicableTarrif applicableTarrif, Date stPeriod, Date endPeriod, double kWHcon, double kVAHcon) {
        Tariff tarrifs = null;
        List<DateRange> dateRanges = tariffDB.getChargesDateRange(TarrifCode, "SUBED", DateUtil.convertToString(stPeriod), DateUtil.convertToString(endPeriod));
        int consumption;
        double edSubsidyCost = 0;
        if (dateRanges.size() > 0) {
            Iterator<DateRange> rangeIterator = dateRanges.iterator();
            Date temp_Start = stPeriod;
            while (rangeIterator.hasNext()) {
                DateRange range = rangeIterator.next();
                if (temp_Start.compareTo(range.getFromDate()) <= 0) {
                    temp_Start = range.getFromDate();
                }
                Date temp_End = endPeriod;
                if (endPeriod.compareTo(range.getToDate()) > 0) {
                    temp_End = range.getToDate();
                }
                if (applicableTarrif.Periodicity.equals("D")) {
                    consumption = DateUtil.getDiffInDays(temp_End, temp_Start);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    consumption = DateUtil.getMonthsBetweenDays(temp_Start, temp_End);
                } else {
                    consumption = 0;
                }
                // Proration base. When the sub-period count equals _days the whole consumption is
                // used. Otherwise it is scaled: kWHcon 300, _days 30, consumption 10 gives 100
                // units.
                int apply_Day = _days;
                double billing_Units = 0;
                // Unlike the energy-charge subsidy, load and demand types yield units here:
                // contracted load (BHP converted by 0.746) or the current maximum demand.
                switch (applicableTarrif.UnitType) {
                    case "KWH":
                        if (consumption == apply_Day) {
                            billing_Units = kWHcon;
                        } else {
                            billing_Units = (kWHcon / apply_Day) * consumption;
                        }
                        break;
                    case "KVAH":
                        if (consumption == apply_Day) {
                            billing_Units = kVAHcon;
                        } else {
                            billing_Units = (kVAHcon / apply_Day) * consumption;
                        }
                        break;
                    case "BHP":
                        billing_Units = (ContractedLoad / 0.746);
                        break;
                    case "KW":
                        billing_Units = ContractedLoad;
                        break;
                    case "KVA":
                        billing_Units = ContractedLoad;
                        break;
                    case "MDKW":
                        billing_Units = CurrMDKW;
                        break;
                    case "MDKVA":
                        billing_Units = CurrMDKVA;
                        break;
                    default:
                        break;
                }
                double consumption_Slab = 0;
                // For KWH and KVAH the slab quantity is the unprorated consumption, so the same
                // slab rows are chosen however the period is split.
                switch (applicableTarrif.SlabUnitType) {
                    case "BHP":
                        consumption_Slab = (ContractedLoad / 0.746);
                        break;
                    case "KW":
                        consumption_Slab = ContractedLoad;
                        break;
                    case "KVA":
                        consumption_Slab = ContractedLoad;
                        break;
                    case "MDKW":
                        consumption_Slab = CurrMDKW;
                        break;
                    case "MDKVA":
                        consumption_Slab = CurrMDKVA;
                        break;
                    case "KWH":
                        consumption_Slab = kWHcon;
                        break;
                    case "KVAH":
                        consumption_Slab = kVAHcon;
                        break;
                }
                List<Tariff> tarrifs1 = new ArrayList<>();
                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        tarrifs1 = ChargePeriods.getTariffDetails(range, range, tariffDB, TarrifCode, "SUBED");
                        break;
                    case "ST":
                        tarrifs1 = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "SUBED", DateUtil.convertToString(range.getFromDate()), DateUtil.convertToString(range.getToDate()), consumption_Slab, consumption);
                        break;
                    default:
                        break;
                }
                if (tarrifs1 != null && tarrifs1.size() > 0) {
                    tarrifs = tarrifs1.get(0);
                    double calc_per = tarrifs.getCALC_PER();
                    double tmp_chrg = tarrifs.getTEMP_CHG();
                    // Budget is CALC_PER percent of billing units. Rows after the first are
                    // consulted only for bounds and rate.
                    double cal_units = (billing_Units * calc_per) / 100;
                    // fractional units left over from rounding are carried to the next slab
                    double conversion_part = 0;
                    for (Tariff temp_tariff : tarrifs1) {
                        double unitStart = temp_tariff.getUNIT_START();
                        double unitEnd = temp_tariff.getUNIT_END();
                        double consumption_one = (unitEnd - unitStart) * consumption;
                        consumption_one = consumption_one / temp_tariff.getAPPLICABLE_DAYS();
                        consumption_one = conversion_part + consumption_one;
                        // Math.round rounds to the nearest whole number with halves going up, so
                        // the carry can be negative. Scaled widths 10.4 and 10.4 give 10 (carry
                        // 0.4) and then 10.8, which rounds to 11 (carry −0.2).
                        double intValue = Math.round(consumption_one);
                        conversion_part = consumption_one - intValue;
                        double cost_consu = 0;
                        double Cost_uses = 0;
                        cost_consu = intValue;
                        if (intValue > cal_units) {
                            cost_consu = cal_units;

                        }
                        // TEMP_CHG multiplies the cost of a temporary connection whether or not
                        // exp_Date has passed. Other connections keep a factor of 1.
                        double temp_bill = 1;
                        if (TempConnection) {
                            temp_bill = tmp_chrg;
                        }
                        Cost_uses = (temp_tariff.getRATE() * cost_consu);
                        cost_consu = Cost_uses * temp_bill;
                        // Spends the rounded width, not the capped amount. Once the budget is
                        // reached, cal_units falls to zero or below and the loop stops.
                        cal_units = cal_units - intValue;
                        // Added straight into the method total inside the loop, with no per-range
                        // subtotal.
                        edSubsidyCost = edSubsidyCost + cost_consu;
                        if (cal_units <= 0) {
                            break;
                        }
                    }
                }
                temp_Start = temp_End;
            }
        }
        return edSubsidyCost;
    }


    /**
     * Fixed charge ("FC"). Billing units are load, demand or consumption, with no percentage cap.
     * Each slab's cost is rate times capped width, prorated by consumption / APPLICABLE_DAYS. A
     * temporary connection adds a surcharge on top of the base cost. Each slab also appends a
     * "units$rate$amount#" record to the inherited textSplitFC, which grows on every call.
     */
    public double CalculateFCD(ApplicableTarrif applicableTarrif, Date stPeriod, Date endPeriod, double kWHcon, double kVAHcon, BillParams billParams) {
        Tariff tarrifs = null;
        List<DateRange> dateRanges = tariffDB.getChargesDateRange(TarrifCode, "FC", DateUtil.convertToString(stPeriod), DateUtil.convertToString(endPeriod));
        int consumption;
        double fcdCost = 0;
        if (dateRanges.size() > 0) {
            Iterator<DateRange> rangeIterator = dateRanges.iterator();
            Date temp_Start = stPeriod;
            while (rangeIterator.hasNext()) {
                DateRange range = rangeIterator.next();
                if (temp_Start.compareTo(range.getFromDate()) <= 0) {
                    temp_Start = range.getFromDate();
                }
                Date temp_End = endPeriod;
                if (endPeriod.compareTo(range.getToDate()) > 0) {
                    temp_End = range.getToDate();
                }
                if (applicableTarrif.Periodicity.equals("D")) {
                    consumption = DateUtil.getDiffInDays(temp_End, temp_Start);
                } else if (applicableTarrif.Periodicity.equals("M")) {

                    consumption = DateUtil.getMonthsBetweenDays(temp_Start, temp_End);
                    // Read only for monthly periodicity. A billing status of "N" in any case
                    // triggers the extra-month check on SCDATE.
                    String billStatus = billParams.getBILLING_STATUS();
                    if (billStatus.equalsIgnoreCase("N")) {
                        // count the connection month when more than 14 days of it remain
                        String sanDate = billParams.getSCDATE();
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(DateUtil.parseDate(sanDate));
                        // getActualMaximum gives the number of days in SCDATE's month. SCDATE on
                        // the 10th of a 30-day month gives 20, which is over 14 and adds a month.
                        // On the 20th it gives 10, which adds nothing.
                        int i = cal.getActualMaximum(Calendar.DATE) - cal.get(Calendar.DATE);
                        if (i > 14) {
                            consumption++;
                        }
                    }
                } else {
                    consumption = 0;
                }
                double billing_Units = 0;
                int uomRate;
                // Load types give contracted load. BHP is rounded up to a whole horsepower here.
                // Energy types use consumption per period times the period count.
                switch (applicableTarrif.UnitType) {
                    case "KW":
                        billing_Units = ContractedLoad;
                        break;
                    case "KVA":
                        billing_Units = ContractedLoad;
                        break;
                    case "BHP":
                        // Load 5 gives 5 / 0.746 ≈ 6.70, which is billed as 7.
                        billing_Units = Math.ceil(ContractedLoad / 0.746);
                        break;
                    case "KWH":
                        uomRate = 1;
                        // A zero kWh figure falls back to 1 per period, so a two-month sub-period
                        // still gives 2 units. Since uomRate is 1, the division for the slab
                        // quantity leaves the value unchanged.
                        billing_Units = (kWHcon != 0) ? kWHcon : uomRate;
                        billing_Units = consumption * billing_Units;
                        break;
                    case "KVAH":
                        uomRate = 1;
                        billing_Units = (kVAHcon != 0) ? kVAHcon : uomRate;
                        billing_Units = consumption * billing_Units;
                        break;
                    case "MDKW":
                        billing_Units = CurrMDKW;
                        break;
                    case "MDKVA":
                        billing_Units = CurrMDKVA;
                        break;
                    default:
                        break;
                }
                double consumption_Slab;
                // Same quantities as the billing units except that BHP is not rounded up. Unlisted
                // types give 0.
                switch (applicableTarrif.SlabUnitType) {
                    case "KW":
                        consumption_Slab = ContractedLoad;
                        break;
                    case "KVA":
                        consumption_Slab = ContractedLoad;
                        break;
                    case "BHP":
                        consumption_Slab = ContractedLoad / 0.746;
                        break;
                    case "KWH":
                        uomRate = 1;
                        consumption_Slab = (kWHcon != 0) ? kWHcon : uomRate;
                        consumption_Slab = (consumption * consumption_Slab) / uomRate;
                        break;
                    case "KVAH":
                        uomRate = 1;
                        consumption_Slab = (kVAHcon != 0) ? kVAHcon : uomRate;
                        consumption_Slab = (consumption * consumption_Slab) / uomRate;
                        break;
                    case "MDKW":
                        consumption_Slab = CurrMDKW;
                        break;
                    case "MDKVA":
                        consumption_Slab = CurrMDKVA;
                        break;
                    default:
                        consumption_Slab = 0;
                        break;
                }
                List<Tariff> tarrifs1 = new ArrayList<>();
                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        tarrifs1 = ChargePeriods.getTariffDetails(range, range, tariffDB, TarrifCode, "FC");
                        break;
                    case "ST":
                        tarrifs1 = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "FC", DateUtil.convertToString(range.getFromDate()), DateUtil.convertToString(range.getToDate()), consumption_Slab, consumption);
                        break;
                    default:
                        break;
                }
                if (tarrifs1 != null && tarrifs1.size() > 0) {
                    tarrifs = tarrifs1.get(0);
                    double calc_per = tarrifs.getCALC_PER();
                    double temp1 = tarrifs.getTEMP_CHG();
                    // No percentage is applied, so every billing unit is charged across the slabs.
                    double cal_units = billing_Units;
                    for (Tariff temp_tariff : tarrifs1) {
                        double unitStart = temp_tariff.getUNIT_START();
                        double unitEnd = temp_tariff.getUNIT_END();
                        // Raw slab width, not scaled by the period. The period proration is
                        // applied to the cost afterwards.
                        double consumption_one = unitEnd - unitStart;
                        double cost_consu = 0;
                        double Cost_uses = 0;
                        if (consumption_one > cal_units) {
                            consumption_one = cal_units;
                        }
                        Cost_uses = (temp_tariff.getRATE() * consumption_one);
                        // consumption_one is already capped, so the record holds the capped units,
                        // the rate and their product before proration and any surcharge.
                        textSplitFC = textSplitFC + String.valueOf(consumption_one > cal_units ? cal_units : consumption_one) + "$" + temp_tariff.getRATE() + "$" + temp_tariff.getRATE() * (consumption_one > cal_units ? cal_units : consumption_one) + "#";
                        if (Cost_uses > 0) {
                            // Prorates a positive cost by the period count: 350 at consumption 15
                            // and APPLICABLE_DAYS 30 gives 175. A zero or negative cost is left as
                            // is.
                            Cost_uses = (Cost_uses * consumption) / temp_tariff.getAPPLICABLE_DAYS();
                        }
                        cost_consu = Cost_uses;
                        // Only temporary connections pay a surcharge. Before exp_Date the cost
                        // becomes cost × (1 + TEMP_CHG), and after it cost × 3, since the factor
                        // is 2 added to the base.
                        if (TempConnection) {
                            double consumpt_charge;
                            if (exp_Date != null && exp_Date.compareTo(CurrReadDate) > 0) {
                                if (TempConnection) {
                                    consumpt_charge = temp1;
                                } else {
                                    consumpt_charge = 1;
                                }
                                cost_consu = cost_consu + (cost_consu * consumpt_charge);
                            } else {
                                if (TempConnection) {
                                    consumpt_charge = 2;
                                } else {
                                    consumpt_charge = 1;
                                }
                                cost_consu = cost_consu + (cost_consu * consumpt_charge);
                            }
                        }
                        // Subtracts the capped width, so the remaining units reach exactly 0 once
                        // a slab absorbs the rest, and the loop ends.
                        cal_units = cal_units - consumption_one;
                        fcdCost = fcdCost + cost_consu;
                        if (cal_units <= 0) {
                            break;
                        }
                    }
                }
                temp_Start = temp_End;
            }
        }
        return fcdCost;
    }

    /**
     * Fixed-charge subsidy ("SUBFC"). It follows CalculateFCD step for step, including the extra
     * month for billing status "N", proration and the temporary-connection surcharge. It does not
     * append to textSplitFC.
     */
    public double CalculateFCSubsidy(ApplicableTarrif applicableTarrif, Date stPeriod, Date endPeriod, double kWHcon, double kVAHcon, BillParams billParams) {
        Tariff tarrifs = null;
        List<DateRange> dateRanges = tariffDB.getChargesDateRange(TarrifCode, "SUBFC", DateUtil.convertToString(stPeriod), DateUtil.convertToString(endPeriod));
        int consumption;
        double fcdCost = 0;
        if (dateRanges.size() > 0) {
            Iterator<DateRange> rangeIterator = dateRanges.iterator();
            Date temp_Start = stPeriod;
            while (rangeIterator.hasNext()) {
                DateRange range = rangeIterator.next();
                if (temp_Start.compareTo(range.getFromDate()) <= 0) {
                    temp_Start = range.getFromDate();
                }
                Date temp_End = endPeriod;
                if (endPeriod.compareTo(range.getToDate()) > 0) {
                    temp_End = range.getToDate();
                }
                if (applicableTarrif.Periodicity.equals("D")) {
                    consumption = DateUtil.getDiffInDays(temp_End, temp_Start);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    consumption = DateUtil.getMonthsBetweenDays(temp_Start, temp_End);
                    String billStatus = billParams.getBILLING_STATUS();
                    if (billStatus.equalsIgnoreCase("N")) {
                        // count the connection month when more than 14 days of it remain
                        String sanDate = billParams.getSCDATE();
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(DateUtil.parseDate(sanDate));
                        int i = cal.getActualMaximum(Calendar.DATE) - cal.get(Calendar.DATE);
                        if (i > 14) {
                            consumption++;
                        }
                    }
                } else {
                    consumption = 0;
                }
                double billing_Units = 0;
                int uomRate;
                switch (applicableTarrif.UnitType) {
                    case "KW":
                        billing_Units = ContractedLoad;
                        break;
                    case "KVA":
                        billing_Units = ContractedLoad;
                        break;
                    case "BHP":
                        billing_Units = Math.ceil(ContractedLoad / 0.746);
                        break;
                    case "KWH":
                        uomRate = 1;
                        billing_Units = (kWHcon != 0) ? kWHcon : uomRate;
                        billing_Units = consumption * billing_Units;
                        break;
                    case "KVAH":
                        uomRate = 1;
                        billing_Units = (kVAHcon != 0) ? kVAHcon : uomRate;
                        billing_Units = consumption * billing_Units;
                        break;
                    case "MDKW":
                        billing_Units = CurrMDKW;
                        break;
                    case "MDKVA":
                        billing_Units = CurrMDKVA;
                        break;
                    default:
                        break;
                }
                double consumption_Slab = 0;
                switch (applicableTarrif.SlabUnitType) {
                    case "KW":
                        consumption_Slab = ContractedLoad;
                        break;
                    case "KVA":
                        consumption_Slab = ContractedLoad;
                        break;
                    case "BHP":
                        consumption_Slab = ContractedLoad / 0.746;
                        break;
                    case "KWH":
                        uomRate = 1;
                        consumption_Slab = (kWHcon != 0) ? kWHcon : uomRate;
                        consumption_Slab = (consumption * consumption_Slab) / uomRate;
                        break;
                    case "KVAH":
                        uomRate = 1;
                        consumption_Slab = (kVAHcon != 0) ? kVAHcon : uomRate;
                        consumption_Slab = (consumption * consumption_Slab) / uomRate;
                        break;
                    case "MDKW":
                        consumption_Slab = CurrMDKW;
                        break;
                    case "MDKVA":
                        consumption_Slab = CurrMDKVA;
                        break;
                    default:
                        break;
                }
                List<Tariff> tarrifs1 = new ArrayList<>();
                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        tarrifs1 = ChargePeriods.getTariffDetails(range, range, tariffDB, TarrifCode, "SUBFC");
                        break;
                    case "ST":
                        tarrifs1 = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "SUBFC", DateUtil.convertToString(range.getFromDate()), DateUtil.convertToString(range.getToDate()), consumption_Slab, consumption);
                        break;
                    default:
                        break;
                }
                if (tarrifs1 != null && tarrifs1.size() > 0) {
                    tarrifs = tarrifs1.get(0);
                    double calc_per = tarrifs.getCALC_PER();
                    double temp1 = tarrifs.getTEMP_CHG();
                    double cal_units = billing_Units;
                    for (Tariff temp_tariff : tarrifs1) {
                        double unitStart = temp_tariff.getUNIT_START();
                        double unitEnd = temp_tariff.getUNIT_END();
                        double consumption_one = unitEnd - unitStart;
                        double cost_consu = 0;
                        double Cost_uses = 0;
                        if (consumption_one > cal_units) {
                            consumption_one = cal_units;
                        }
                        Cost_uses = (temp_tariff.getRATE() * consumption_one);
                        if (Cost_uses > 0) {
                            Cost_uses = (Cost_uses * consumption) / temp_tariff.getAPPLICABLE_DAYS();
                        }
                        cost_consu = Cost_uses;
                        // Before exp_Date the factor is cost × (1 + TEMP_CHG), and afterwards cost
                        // × 3. Non-temporary connections keep the prorated cost.
                        if (TempConnection) {
                            double consumpt_charge;
                            if (exp_Date != null && exp_Date.compareTo(CurrReadDate) > 0) {
                                if (TempConnection) {
                                    consumpt_charge = temp1;
                                } else {
                                    consumpt_charge = 1;
                                }
                                cost_consu = cost_consu + (cost_consu * consumpt_charge);
                            } else {
                                if (TempConnection) {
                                    consumpt_charge = 2;
                                } else {
                                    consumpt_charge = 1;
                                }
                                cost_consu = cost_consu + (cost_consu * consumpt_charge);
                            }
                        }
                        cal_units = cal_units - consumption_one;
                        fcdCost = fcdCost + cost_consu;
                        if (cal_units <= 0) {
                            break;
                        }
                    }
                }
                temp_Start = temp_End;
            }
        }
        return fcdCost;
    }

    /**
     * FPPR subsidy ("SUBFPPR"). Units are prorated by _days as in the duty subsidy, and CALC_PER
     * percent of them is the budget. Each scaled slab width is rounded with no carry and capped by
     * the remaining budget. A temporary connection is multiplied by TEMP_CHG regardless of expiry.
     */
    public double CalculateFPPRSubsidy(ApplicableTarrif applicableTarrif, Date stPeriod, Date endPeriod, double kWHcon, double kVAHcon) {
        Tariff tarrifs = null;
        List<DateRange> dateRanges = tariffDB.getChargesDateRange(TarrifCode, "SUBFPPR", DateUtil.convertToString(stPeriod), DateUtil.convertToString(endPeriod));
        int consumption;
        double fppSubsidy = 0;
        if (dateRanges.size() > 0) {
            Iterator<DateRange> rangeIterator = dateRanges.iterator();
            Date temp_Start = stPeriod;
            while (rangeIterator.hasNext()) {
                DateRange range = rangeIterator.next();
                if (temp_Start.compareTo(range.getFromDate()) <= 0) {
                    temp_Start = range.getFromDate();
                }
                Date temp_End = endPeriod;
                if (endPeriod.compareTo(range.getToDate()) > 0) {
                    temp_End = range.getToDate();
                }
                if (applicableTarrif.Periodicity.equals("D")) {
                    consumption = DateUtil.getDiffInDays(temp_End, temp_Start);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    consumption = DateUtil.getMonthsBetweenDays(temp_Start, temp_End);
                } else {
                    consumption = 0;
                }
                // Consumption 10 of _days 30 with kWHcon 300 gives 100 units. Equal counts use the
                // consumption unchanged.
                int apply_Day = _days;
                double billing_Units = 0;
                switch (applicableTarrif.UnitType) {
                    case "KWH":
                        if (consumption == apply_Day) {
                            billing_Units = kWHcon;
                        } else {
                            billing_Units = (kWHcon / apply_Day) * consumption;
                        }
                        break;
                    case "KVAH":
                        if (consumption == apply_Day) {
                            billing_Units = kVAHcon;
                        } else {
                            billing_Units = (kVAHcon / apply_Day) * consumption;
                        }
                        break;
                    case "BHP":
                        billing_Units = (ContractedLoad / 0.746);
                        break;
                    case "KW":
                        billing_Units = ContractedLoad;
                        break;
                    case "KVA":
                        billing_Units = ContractedLoad;
                        break;
                    case "MDKW":
                        billing_Units = CurrMDKW;
                        break;
                    case "MDKVA":
                        billing_Units = CurrMDKVA;
                        break;
                    default:
                        break;
                }
                double consumption_Slab = 0;
                switch (applicableTarrif.SlabUnitType) {
                    case "BHP":
                        consumption_Slab = (ContractedLoad / 0.746);
                        break;
                    case "KW":
                        consumption_Slab = ContractedLoad;
                        break;
                    case "KVA":
                        consumption_Slab = ContractedLoad;
                        break;
                    case "MDKW":
                        consumption_Slab = CurrMDKW;
                        break;
                    case "MDKVA":
                        consumption_Slab = CurrMDKVA;
                        break;
                    case "KWH":
                        consumption_Slab = kWHcon;
                        break;
                    case "KVAH":
                        consumption_Slab = kVAHcon;
                        break;
                }
                List<Tariff> tarrifs1 = new ArrayList<>();
                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        tarrifs1 = ChargePeriods.getTariffDetails(range, range, tariffDB, TarrifCode, "SUBFPPR");
                        break;
                    case "ST":
                        tarrifs1 = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "SUBFPPR", DateUtil.convertToString(range.getFromDate()), DateUtil.convertToString(range.getToDate()), consumption_Slab, consumption);
                        break;
                    default:
                        break;
                }
                if (tarrifs1 != null && tarrifs1.size() > 0) {
                    tarrifs = tarrifs1.get(0);
                    double calc_per = tarrifs.getCALC_PER();
                    double tmprentel = tarrifs.getTEMP_CHG();
                    // Budget example: 100 units at CALC_PER 40 gives 40.
                    double cal_units = (billing_Units * calc_per) / 100;
                    for (Tariff temp_tariff : tarrifs1) {
                        double unitStart = temp_tariff.getUNIT_START();
                        double unitEnd = temp_tariff.getUNIT_END();
                        double consumption_one = (unitEnd - unitStart) * consumption;
                        consumption_one = consumption_one / temp_tariff.getAPPLICABLE_DAYS();
                        double cost_consu = 0;
                        double Cost_uses = 0;
                        // Each slab is rounded on its own, so the fractions are lost. Scaled
                        // widths 10.4 and 10.4 both become 10.
                        double intValue = Math.round(consumption_one);
                        consumption_one = intValue;
                        if (consumption_one > cal_units) {
                            consumption_one = cal_units;
                        }
                        Cost_uses = (temp_tariff.getRATE() * consumption_one);
                        cost_consu = Cost_uses;
                        // Only temporary connections are scaled, by TEMP_CHG from the first row.
                        // exp_Date is not consulted.
                        if (TempConnection) {
                            double consumpt_charge;
                            if (TempConnection) {
                                consumpt_charge = tmprentel;
                            } else {
                                consumpt_charge = 1;
                            }
                            cost_consu = cost_consu * consumpt_charge;
                        }
                        // Subtracts the capped, rounded width, so the budget reaches exactly 0
                        // when a slab absorbs the rest.
                        cal_units = cal_units - consumption_one;
                        fppSubsidy = fppSubsidy + cost_consu;
                        if (cal_units <= 0) {
                            break;
                        }
                    }
                }
                temp_Start = temp_End;
            }
        }
        return fppSubsidy;
    }

    /**
     * FPPS subsidy ("SUBFPPS"). It computes exactly as CalculateFPPRSubsidy but reads the
     * "SUBFPPS" ranges and tariff rows.
     */
    public double CalculateFPPSSubsidy(ApplicableTarrif applicableTarrif, Date stPeriod, Date endPeriod, double kWHcon, double kVAHcon) {
        Tariff tarrifs = null;
        List<DateRange> dateRanges = tariffDB.getChargesDateRange(TarrifCode, "SUBFPPS", DateUtil.convertToString(stPeriod), DateUtil.convertToString(endPeriod));
        int consumption;
        double fppSubsidy = 0;
        if (dateRanges.size() > 0) {
            Iterator<DateRange> rangeIterator = dateRanges.iterator();
            Date temp_Start = stPeriod;
            while (rangeIterator.hasNext()) {
                DateRange range = rangeIterator.next();
                if (temp_Start.compareTo(range.getFromDate()) <= 0) {
                    temp_Start = range.getFromDate();
                }
                Date temp_End = endPeriod;
                if (endPeriod.compareTo(range.getToDate()) > 0) {
                    temp_End = range.getToDate();
                }
                if (applicableTarrif.Periodicity.equals("D")) {
                    consumption = DateUtil.getDiffInDays(temp_End, temp_Start);
                } else if (applicableTarrif.Periodicity.equals("M")) {
                    consumption = DateUtil.getMonthsBetweenDays(temp_Start, temp_End);
                } else {
                    consumption = 0;
                }
                int apply_Day = _days;
                double billing_Units = 0;
                switch (applicableTarrif.UnitType) {
                    case "KWH":
                        if (consumption == apply_Day) {
                            billing_Units = kWHcon;
                        } else {
                            billing_Units = (kWHcon / apply_Day) * consumption;
                        }
                        break;
                    case "KVAH":
                        if (consumption == apply_Day) {
                            billing_Units = kVAHcon;
                        } else {
                            billing_Units = (kVAHcon / apply_Day) * consumption;
                        }
                        break;
                    case "BHP":
                        billing_Units = (ContractedLoad / 0.746);
                        break;
                    case "KW":
                        billing_Units = ContractedLoad;
                        break;
                    case "KVA":
                        billing_Units = ContractedLoad;
                        break;
                    case "MDKW":
                        billing_Units = CurrMDKW;
                        break;
                    case "MDKVA":
                        billing_Units = CurrMDKVA;
                        break;
                    default:
                        break;
                }
                double consumption_Slab = 0;
                switch (applicableTarrif.SlabUnitType) {
                    case "BHP":
                        consumption_Slab = (ContractedLoad / 0.746);
                        break;
                    case "KW":
                        consumption_Slab = ContractedLoad;
                        break;
                    case "KVA":
                        consumption_Slab = ContractedLoad;
                        break;
                    case "MDKW":
                        consumption_Slab = CurrMDKW;
                        break;
                    case "MDKVA":
                        consumption_Slab = CurrMDKVA;
                        break;
                    case "KWH":
                        consumption_Slab = kWHcon;
                        break;
                    case "KVAH":
                        consumption_Slab = kVAHcon;
                        break;
                }
                List<Tariff> tarrifs1 = new ArrayList<>();
                switch (applicableTarrif.Type) {
                    case "T":
                    case "NT":
                        tarrifs1 = ChargePeriods.getTariffDetails(range, range, tariffDB, TarrifCode, "SUBFPPS");
                        break;
                    case "ST":
                        tarrifs1 = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "SUBFPPS", DateUtil.convertToString(range.getFromDate()), DateUtil.convertToString(range.getToDate()), consumption_Slab, consumption);
                        break;
                    default:
                        break;
                }
                if (tarrifs1 != null && tarrifs1.size() > 0) {
                    tarrifs = tarrifs1.get(0);
                    double calc_per = tarrifs.getCALC_PER();
                    double tmprentel = tarrifs.getTEMP_CHG();
                    // Budget is CALC_PER percent of the prorated billing units, taken from the
                    // first row.
                    double cal_units = (billing_Units * calc_per) / 100;
                    for (Tariff temp_tariff : tarrifs1) {
                        double unitStart = temp_tariff.getUNIT_START();
                        double unitEnd = temp_tariff.getUNIT_END();
                        double consumption_one = (unitEnd - unitStart) * consumption;
                        consumption_one = consumption_one / temp_tariff.getAPPLICABLE_DAYS();
                        double cost_consu = 0;
                        double Cost_uses = 0;
                        // Rounded to a whole unit per slab with no carry, then capped to the
                        // remaining budget.
                        double intValue = Math.round(consumption_one);
                        consumption_one = intValue;
                        if (consumption_one > cal_units) {
                            consumption_one = cal_units;
                        }
                        Cost_uses = (temp_tariff.getRATE() * consumption_one);
                        cost_consu = Cost_uses;
                        if (TempConnection) {
                            double consumpt_charge;
                            if (TempConnection) {
                                consumpt_charge = tmprentel;
                            } else {
                                consumpt_charge = 1;
                            }
                            cost_consu = cost_consu * consumpt_charge;
                        }
                        // The loop ends once the capped, rounded widths use up the budget.
                        cal_units = cal_units - consumption_one;
                        fppSubsidy = fppSubsidy + cost_consu;
                        if (cal_units <= 0) {
                            break;
                        }
                    }
                }
                temp_Start = temp_End;
            }
        }
        return fppSubsidy;
    }
}
