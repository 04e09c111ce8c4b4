/*
 * Computes one consumer's electricity bill from a JSON request and returns the result as a JSON
 * string. The constructor parses the input and derives kWh and kVAh consumption from the meter
 * readings. It then lets the tariff database re-pick the category from that consumption and the
 * contracted load, fixes the tariff code, contracted load and reading dates, and loads the
 * tariff's charge rows. GenerateBill runs one method per charge code: each finds its row, narrows
 * the billing period to the row's validity dates, hands the arithmetic to BESCOM_Charges and adds
 * the result into a shared field. Later steps read those fields, so the call order in GenerateBill
 * matters, and totals, subsidy and dates are derived last.
 */
package com.example.billinglogics.BESCOM;

import android.content.Context;

import com.example.billinglogics.ApplicableTarrif;
import com.example.billinglogics.DateUtil;
import com.example.billinglogics.InputParam;
import com.example.billinglogics.database.TariffDB;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Charge fields start at zero and the charge methods add into them with +=, so calling
 * GenerateBill twice on one instance adds the second run's amounts onto the first.
 */
public class BESCOM_Bill {

    Bescom_BillParams bescomBillParams;
    BESCOM_Charges bescomCharges;
    private final TariffDB tariffDB;
    private String TarrifCode = "";
    private String DueDate = "";
    private String Disconnection_Date = "";
    private Map<String, Double> buildUnits;
    private String category;
    private Date CurrReadDate;

    private Date LastReadDate;

    /**
     * Copied from bescomCharges right after EC, FCD and FSA run, and written to the output
     * unchanged; each stays "" when its charge row is absent.
     */
    private String textSplitEC = "";
    private String textSplitFC = "";
    private String textSplitFSA = "";

    private double MF;

    /**
     * mmcdWithPreviousLoad treats a kVAh reading of -1.00 as the cue to take kVAh units from the
     * BUILD_UNIT_KVAH_CONVERTED_ROUNDED entry of buildUnits.
     */
    private double CurrReadKWH = 0.00;
    private double CurrReadKVAH = 0.00;

    private double CurrMDKW = 0.00;
    private double CurrMDKVA = 0.00;
    private String _UOM;

    private double _kwhcons;
    private double _kvahcons;
    private double _ec;
    private double _fcd;
    private double _ed = 0.00;
    private double _els = 0.00;
    private double _fsa = 0.00;
    private double _gs = 0.00;
    private double _pfc = 0.00;
    /**
     * Stays 0 when there is no kVAh consumption, because PFC only divides when _kvahcons is
     * positive.
     */
    private double power_factor = 0.00;
    private double _sr = 0.00;
    private double _plr = 0.00;
    private double _cr = 0.00;
    private double _hr = 0.00;
    private double _ipr = 0.00;
    private double _flr = 0.00;
    private double _gok_sub = 0.00;
    private double total_amount = 0.00;
    private double total_rebate = 0.00;
    private double _cps = 0.00;
    private double _mec;
    private double _mfc;
    /**
     * Set once in setValues; the charge methods recompute the day count locally from the same two
     * dates.
     */
    private int _days;
    private int billingDaysFromInput;
    private double previousLoadWithoutCeil;

    /**
     * Holds the load after getNetConnectedLoad2; ELS subtracts it from the sanctioned load, and
     * mmcdWithPreviousLoad blends it with the previous load.
     */
    private double ContractedLoad = 0.0;
    /**
     * True only when DEMAND_METER_FLAG is "Y"; it changes which loads ELS compares.
     */
    private boolean isDBT = false;

    private double AvgKwh = 100.00;
    private double AvgKvah = 100.00;
    private double _mmcd;
    private double _reconnectionMMCD;
    private double _reconnectionFCD;

    private int reconnectionDays;

    InputParam inputParam;

    /**
     * When positive, FCD, MFC and MMCD treat LastReadDate plus this many days as the switch date
     * between the previous and the current load.
     */
    private int previousLoadDays;
    private boolean iskvahDerivedFromKWH;
    private boolean reconnection;
    /**
     * Loaded once in the constructor; each charge method scans it and uses only the first row
     * whose code matches, compared case-sensitively.
     */
    private final List<ApplicableTarrif> applicableCharges;

    /**
     * The order of steps is required: consumption must exist before the category switch, and
     * bescomCharges must exist before setValues.
     */
    public BESCOM_Bill(Context context, String s, String DB_PATH, String DB_NAME, int DB_VERSION) {
        bescomBillParams = getInputData(context, s);
        tariffDB = new TariffDB(context, DB_PATH, DB_NAME, DB_VERSION);

        generateBilliingParameters(bescomBillParams);
        // getSwitchCategory reads _kwhcons, which is why generateBilliingParameters runs first;
        // the returned category replaces the input one before BESCOM_Charges receives the params.
        String newCategory = tariffDB.getSwitchCategory(_kwhcons, bescomBillParams.getCONTRACTED_LOAD(), bescomBillParams.getCATEGORY_ID());
        bescomBillParams.setCATEGORY_ID(newCategory);
        bescomCharges = new BESCOM_Charges(context, bescomBillParams, tariffDB);


        // Must follow the BESCOM_Charges construction because setValues calls
        // bescomCharges.getNetConnectedLoad2 on the contracted load.
        setValues(bescomBillParams);
        // Uses the final tariff code, so a demand-metered consumer gets the rows for the "_D"
        // code.
        applicableCharges = tariffDB.getApplicableCharges(TarrifCode);

    }

    /**
     * Capacitor surcharge, charged only when CAPACITOR_AVAIL is "Y"; any exception is printed and
     * swallowed, so _cps keeps its previous value and the bill continues.
     */
    private void CPS() {
        try {
            for (ApplicableTarrif charges : applicableCharges) {

                if (charges.ChargeCode.equals("CPS")) {
                    if (bescomBillParams.getCAPACITOR_AVAIL().equalsIgnoreCase("Y")) {
                        Date startDate = LastReadDate;
                        Date endDate = CurrReadDate;
                        // Every charge method narrows the reading period to its overlap with the
                        // row's validity: with readings spanning days 1 to 30 and a row effective
                        // from day 11, the charge covers days 11 to 30.
                        if (startDate.compareTo(charges.getEFF_DT()) < 0) {
                            startDate = charges.getEFF_DT();
                        }
                        if (endDate.compareTo(charges.getEND_DT()) > 0) {
                            endDate = charges.getEND_DT();
                        }
                        double tempCPS = bescomCharges.CalculateCPSCharge(charges, startDate, endDate, _kwhcons, _kvahcons);
                        this._cps += tempCPS;
                    }
                    // Stops at the first CPS row even when the flag is not "Y", so a later CPS row
                    // is never used.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Charitable rebate, applied only when ELFLG_CHARITABLE is "Y"; it receives _ec and _fcd
     * before GenerateBill raises them to the minimum charges.
     */
    private void CharitableRebate() {
        for (ApplicableTarrif charges : applicableCharges) {
            if (charges.ChargeCode.equals("CR")) {
                if (bescomBillParams.getELFLG_CHARITABLE().equalsIgnoreCase("Y")) {
                    Date startDate = LastReadDate;
                    Date endDate = CurrReadDate;


                    if (startDate.compareTo(charges.getEFF_DT()) < 0) {
                        startDate = charges.getEFF_DT();
                    }
                    if (endDate.compareTo(charges.getEND_DT()) > 0) {
                        endDate = charges.getEND_DT();
                    }

                    double tempCR = bescomCharges.calculateRebate(charges, startDate, endDate, _kwhcons, _kvahcons, _ec, _fcd);
                    this._cr += tempCR;
                }
                // Exits after the first CR row whether or not the flag matched.
                break;
            }
        }
    }

    /**
     * Energy charge; it must run first because ED, the rebates, FLRebate and GOKSubsidy all read
     * _ec.
     */
    private void EC() {
        for (ApplicableTarrif charges : applicableCharges) {
            if (charges.getChargeCode().equals("EC")) {
                Date startDate = LastReadDate;
                Date endDate = CurrReadDate;

                if (startDate.compareTo(charges.getEFF_DT()) < 0) {
                    startDate = charges.getEFF_DT();
                }
                if (endDate.compareTo(charges.getEND_DT()) > 0) {
                    endDate = charges.getEND_DT();
                }
                int _days = DateUtil.getDiffInDays(CurrReadDate, LastReadDate);
                double tempEC = bescomCharges.CalculateEC(charges, startDate, endDate, _kwhcons, _kvahcons);
                this._ec += tempEC;
                // The split text is read from bescomCharges after the call, so it reflects this EC
                // calculation.
                textSplitEC = bescomCharges.textSplitEC;
                break;
            }
        }
    }

    /**
     * Electricity duty, charged only when ED_EXCEMPTION_FLAG is "N" (any case); "Y", an empty
     * string or any other value gives no duty. It is computed from _ec, so EC must already have
     * run.
     */
    private void ED() {
        for (ApplicableTarrif charges : applicableCharges) {
            if (charges.ChargeCode.equals("ED")) {
                if (bescomBillParams.getED_EXCEMPTION_FLAG().equalsIgnoreCase("N")) {
                    Date startDate = LastReadDate;
                    Date endDate = CurrReadDate;


                    if (startDate.compareTo(charges.getEFF_DT()) < 0) {
                        startDate = charges.getEFF_DT();
                    }
                    if (endDate.compareTo(charges.getEND_DT()) > 0) {
                        endDate = charges.getEND_DT();
                    }
                    double tempED = bescomCharges.CalculateET(charges, startDate, endDate, _ec);
                    this._ed += tempED;
                }
                break;
            }
        }
    }

    /**
     * Charge on load above the contracted load; failures are wrapped and rethrown, and
     * GenerateBill returns the message, which for a wrapped cause is the cause's toString.
     */
    private void ELS() {
        try {
            for (ApplicableTarrif charges : applicableCharges) {
                if (charges.ChargeCode.equals("ELS")) {
                    Date startDate = LastReadDate;
                    Date endDate = CurrReadDate;
                    if (startDate.compareTo(charges.getEFF_DT()) < 0) {
                        startDate = charges.getEFF_DT();
                    }
                    if (endDate.compareTo(charges.getEND_DT()) > 0) {
                        endDate = charges.getEND_DT();
                    }
                    double connectedLoad = StringtoDouble(bescomBillParams.getCONNECTED_LOAD());
                    double ratedLoad = StringtoDouble(bescomBillParams.getRATED_LOAD());
                    // The recorded demand is scaled by the multiplying factor and then passed
                    // through the same netting as the contracted load, so both are compared in the
                    // same form.
                    double prst_cmd_kw = StringtoDouble(bescomBillParams.getPRST_CMD_KW()) * MF;
                    prst_cmd_kw = bescomCharges.getNetConnectedLoad2(prst_cmd_kw);
                    double _sanctionedLoad;
                    // Demand-metered consumers compare only demand and rated load; others also
                    // include connected load. For example, with connected 5, rated 4 and a netted
                    // demand of 6, the sanctioned load is 6.
                    if (isDBT) {
                        double tempMax = Math.max(prst_cmd_kw, ratedLoad);
                        _sanctionedLoad = tempMax;

                    } else {
                        double tempMax = Math.max(connectedLoad, ratedLoad);
                        tempMax = Math.max(tempMax, prst_cmd_kw);
                        _sanctionedLoad = tempMax;
                    }
                    // only load above the contracted load is charged
                    _sanctionedLoad -= ContractedLoad;

                    // Continuing the example, a contracted load of 5 leaves an excess of 1 to
                    // charge; an excess of zero or less adds nothing.
                    if (_sanctionedLoad > 0) {
                        double tempELS = bescomCharges.CalculateELS(charges, startDate, endDate,_sanctionedLoad);
                        this._els += tempELS;
                    }
                    return;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fixed charge over the narrowed period, computed from daily average consumption.
     */
    private void FCD() {
        Date switchDate = null;
        // The switch date splits the period into a previous-load part and a current-load part.
        if (previousLoadDays > 0) {
            switchDate = DateUtil.addDays(LastReadDate, previousLoadDays);
        }

        for (ApplicableTarrif charg : applicableCharges) {
            if (charg.ChargeCode.equals("FC")) {
                Date startDate = LastReadDate;
                Date endDate = CurrReadDate;
                if (startDate.compareTo(charg.getEFF_DT()) < 0) {
                    startDate = charg.getEFF_DT();
                }
                if (endDate.compareTo(charg.getEND_DT()) > 0) {
                    endDate = charg.getEND_DT();
                }
                int _days = DateUtil.getDiffInDays(CurrReadDate, LastReadDate);
                // The daily averages use the full reading span, not the narrowed one: 300 kWh over
                // 30 days gives 10 per day. When both dates fall on the same day the divisor is 0,
                // and the double division yields Infinity or NaN instead of throwing.
                double units = _kwhcons / _days;
                double unitsKvah = _kvahcons / _days;
                double tempFC = 0.00;
                // The two calls cover start to switch date and switch date to end; the switch date
                // is not narrowed to the row's validity dates.
                if (previousLoadDays > 0) {
                    tempFC = bescomCharges.CalculateFCD(charg, startDate, switchDate, units, unitsKvah);
                    tempFC = tempFC + bescomCharges.CalculateFCD(charg, switchDate, endDate, units, unitsKvah);
                } else {
                    // Skipped when narrowing leaves an empty window, that is, when the row's
                    // validity does not overlap the reading period.
                    if (startDate.compareTo(endDate) <= 0)
                        tempFC = bescomCharges.CalculateFCD(charg, startDate, endDate, units, unitsKvah);
                }
                this._fcd += tempFC;

                textSplitFC = bescomCharges.textSplitFC;
                break;
            }

        }
    }

    /**
     * Full-load rebate. The amount returned by calculateFLRebate is turned into the difference
     * from EC plus FC.
     */
    private void FLRebate() {
        for (ApplicableTarrif charges : applicableCharges) {
            if (charges.ChargeCode.equals("FLR")) {
                Date startDate = LastReadDate;
                Date endDate = CurrReadDate;

                if (startDate.compareTo(charges.getEFF_DT()) < 0) {
                    startDate = charges.getEFF_DT();
                }
                if (endDate.compareTo(charges.getEND_DT()) > 0) {
                    endDate = charges.getEND_DT();
                }

                double tempFLR = bescomCharges.calculateFLRebate(charges, startDate, endDate, _kwhcons, _kvahcons, _ec, _fcd);
                this._flr += tempFLR;
                break;
            }
        }
        // For example, with _ec 500, _fcd 100 and a returned 450, _flr becomes 150. A zero or
        // negative result is left unchanged.
        if (_flr > 0) {
            _flr = _ec - _flr + _fcd;

        }

    }

    /**
     * Fuel surcharge adjustment over the narrowed period, based on kWh and kVAh consumption; its
     * split text is taken afterwards.
     */
    private void FSA() {
        for (ApplicableTarrif charges : applicableCharges) {
            if (charges.ChargeCode.equals("FSA")) {
                Date startDate = LastReadDate;
                Date endDate = CurrReadDate;


                if (startDate.compareTo(charges.getEFF_DT()) < 0) {
                    startDate = charges.getEFF_DT();
                }
                if (endDate.compareTo(charges.getEND_DT()) > 0) {
                    endDate = charges.getEND_DT();
                }

                double tempFSA = bescomCharges.CalculateFSA(charges, startDate, endDate, _kwhcons, _kvahcons);
                this._fsa += tempFSA;
                textSplitFSA = bescomCharges.textSplitFSA;
                break;
            }
        }
    }

    /**
     * Subsidy equal to energy charge plus duty minus rebates, so calculateTotalAmount cancels
     * these out. For example, with ec 400, ed 36 and rebates 10, the subsidy is 426, and the total
     * reduces to fcd + fsa + els + cps + pfc.
     */
    private void GOKSubsidy() {
        // The tariff code is compared as a whole, so a demand-metered "LT-1_D" does not qualify.
        if (TarrifCode.equalsIgnoreCase("LT-1") && bescomBillParams.getGOK_SUBSIDY_FLAG().equalsIgnoreCase("Y")) {
            _gok_sub = _ec + _ed - total_rebate;
        }
    }

    /**
     * Green cess over the narrowed period, computed from kWh and kVAh consumption and added into
     * _gs.
     */
    private void GS() {
        for (ApplicableTarrif charges : applicableCharges) {
            if (charges.ChargeCode.equals("GS")) {
                Date startDate = LastReadDate;
                Date endDate = CurrReadDate;

                if (startDate.compareTo(charges.getEFF_DT()) < 0) {
                    startDate = charges.getEFF_DT();
                }
                if (endDate.compareTo(charges.getEND_DT()) > 0) {
                    endDate = charges.getEND_DT();
                }

                double tempGS = bescomCharges.CalculateGreenCess(charges, startDate, endDate, _kwhcons, _kvahcons);
                this._gs += tempGS;
                break;
            }
        }
    }

    /**
     * Handicap rebate, applied only when ELFLG_HANDCAP is "Y"; it shares calculateRebate with the
     * other flag-based rebates and exits after the first HR row.
     */
    private void HandicapRebate() {
        for (ApplicableTarrif charges : applicableCharges) {
            if (charges.ChargeCode.equals("HR")) {
                if (bescomBillParams.getELFLG_HANDCAP().equalsIgnoreCase("Y")) {
                    Date startDate = LastReadDate;
                    Date endDate = CurrReadDate;

                    if (startDate.compareTo(charges.getEFF_DT()) < 0) {
                        startDate = charges.getEFF_DT();
                    }
                    if (endDate.compareTo(charges.getEND_DT()) > 0) {
                        endDate = charges.getEND_DT();
                    }

                    double tempHR = bescomCharges.calculateRebate(charges, startDate, endDate, _kwhcons, _kvahcons, _ec, _fcd);
                    this._hr += tempHR;
                }
                break;
            }
        }
    }

    /**
     * Rebate under the IPR code, applied only when ELFLG_IPSET is "Y"; it goes into _ipr, which
     * the output writes as CAPACITOR_REBATE.
     */
    private void IPSetRebate() {
        for (ApplicableTarrif charges : applicableCharges) {
            if (charges.ChargeCode.equals("IPR")) {
                if (bescomBillParams.getELFLG_IPSET().equalsIgnoreCase("Y")) {
                    Date startDate = LastReadDate;
                    Date endDate = CurrReadDate;

                    if (startDate.compareTo(charges.getEFF_DT()) < 0) {
                        startDate = charges.getEFF_DT();
                    }
                    if (endDate.compareTo(charges.getEND_DT()) > 0) {
                        endDate = charges.getEND_DT();
                    }

                    double tempIPR = bescomCharges.calculateRebate(charges, startDate, endDate, _kwhcons, _kvahcons, _ec, _fcd);
                    this._ipr += tempIPR;
                }
                break;
            }
        }
    }

    /**
     * Minimum energy charge; GenerateBill later raises _ec to this amount when EC comes out lower.
     */
    private void MEC() {
        for (ApplicableTarrif charges : applicableCharges) {
            if (charges.getChargeCode().equals("MEC")) {
                Date startDate = LastReadDate;
                Date endDate = CurrReadDate;

                if (startDate.compareTo(charges.getEFF_DT()) < 0) {
                    startDate = charges.getEFF_DT();
                }
                if (endDate.compareTo(charges.getEND_DT()) > 0) {
                    endDate = charges.getEND_DT();
                }
                int _days = DateUtil.getDiffInDays(CurrReadDate, LastReadDate);
                double tempMEC = bescomCharges.CalculateMEC(charges, startDate, endDate, _kwhcons, _kvahcons);
                this._mec += tempMEC;
                break;
            }
        }
    }

    //MFC CALCULATIONS
    private void MFC() {

        Date switchDate = null;
        if (previousLoadDays > 0) {
            switchDate = DateUtil.addDays(LastReadDate, previousLoadDays);
        }

        for (ApplicableTarrif charg : applicableCharges) {
            if (charg.ChargeCode.equals("MFC")) {
                Date startDate = LastReadDate;
                Date endDate = CurrReadDate;
                if (startDate.compareTo(charg.getEFF_DT()) < 0) {
                    startDate = charg.getEFF_DT();
                }
                if (endDate.compareTo(charg.getEND_DT()) > 0) {
                    endDate = charg.getEND_DT();
                }
                int _days = DateUtil.getDiffInDays(CurrReadDate, LastReadDate);
                double units = _kwhcons / _days;
                double unitsKvah = _kvahcons / _days;
                double tempMFC = 0.00;
                if (previousLoadDays > 0) {
                    tempMFC = bescomCharges.CalculateFCD(charg, startDate, switchDate, units, unitsKvah);
                    tempMFC = tempMFC + bescomCharges.CalculateFCD(charg, switchDate, endDate, units, unitsKvah);
                } else {
                    // With no previous load, the charge is only computed when the narrowed window
                    // is non-empty.
                    if (startDate.compareTo(endDate) <= 0)
                        tempMFC = bescomCharges.CalculateMFC(charg, startDate, endDate, units, unitsKvah);
                }
                this._mfc += tempMFC;
                break;
            }

        }
    }

    /**
     * Power factor surcharge. The ratio is stored for the output even when no PFC row exists.
     */
    private void PFC() {
        if (_kvahcons > 0) {
            // For example, 90 kWh over 100 kVAh gives a power factor of 0.9.
            power_factor = (_kwhcons / _kvahcons);
        }
        for (ApplicableTarrif charges : applicableCharges) {
            if (charges.ChargeCode.equals("PFC")) {
                Date startDate = LastReadDate;
                Date endDate = CurrReadDate;


                if (startDate.compareTo(charges.getEFF_DT()) < 0) {
                    startDate = charges.getEFF_DT();
                }
                if (endDate.compareTo(charges.getEND_DT()) > 0) {
                    endDate = charges.getEND_DT();
                }

                double tempPFC = bescomCharges.CalculatePFC(charges, startDate, endDate, _kwhcons, _kvahcons);
                this._pfc += tempPFC;
                break;
            }
        }
    }

    /**
     * Power loom rebate, applied only when ELFLG_PLOOM is "Y"; like the other rebates it uses _ec
     * and _fcd before the minimum floors are applied.
     */
    private void PowerloomRebate() {
        for (ApplicableTarrif charges : applicableCharges) {
            if (charges.ChargeCode.equals("PLR")) {
                if (bescomBillParams.getELFLG_PLOOM().equalsIgnoreCase("Y")) {
                    Date startDate = LastReadDate;
                    Date endDate = CurrReadDate;

                    if (startDate.compareTo(charges.getEFF_DT()) < 0) {
                        startDate = charges.getEFF_DT();
                    }
                    if (endDate.compareTo(charges.getEND_DT()) > 0) {
                        endDate = charges.getEND_DT();
                    }

                    double tempPLR = bescomCharges.calculateRebate(charges, startDate, endDate, _kwhcons, _kvahcons, _ec, _fcd);
                    this._plr += tempPLR;
                }
                break;
            }
        }

    }

    /**
     * Solar rebate, applied only when ELFLG_SOLAR is "Y", and capped after the loop.
     */
    private void SolarRebate() {
        for (ApplicableTarrif charges : applicableCharges) {
            if (charges.ChargeCode.equals("SLR")) {
                if (bescomBillParams.getELFLG_SOLAR().equalsIgnoreCase("Y")) {
                    Date startDate = LastReadDate;
                    Date endDate = CurrReadDate;


                    if (startDate.compareTo(charges.getEFF_DT()) < 0) {
                        startDate = charges.getEFF_DT();
                    }
                    if (endDate.compareTo(charges.getEND_DT()) > 0) {
                        endDate = charges.getEND_DT();
                    }

                    double tempSR = bescomCharges.calculateSolarRebate(charges, startDate, endDate, _kwhcons, _kvahcons);
                    this._sr += tempSR;
                }
                break;
            }
        }
        // The cap applies to the accumulated total: a computed 72 becomes 50, while 30 stays 30.
        if (_sr > 50)
            _sr = 50;
    }

    /**
     * Null, empty and the text "null" in any case all map to 0; any other non-numeric text makes
     * Double.parseDouble throw NumberFormatException.
     */
    private double StringtoDouble(String var) {
        double val = 0.00;
        if (var != null && !var.equalsIgnoreCase("") && !var.equalsIgnoreCase("null"))
            val = Double.parseDouble(var);
        return val;
    }

    /**
     * Computes both dates with DateUtil.addDays and formats them as dd-MM-yyyy; the disconnection
     * date is counted from the due date, so it lies 30 days after the bill date.
     */
    private void calculateDueANDDisconnectionDate(Date _blldte) {
        Date _dueDate = DateUtil.addDays(_blldte, 15);
        final Calendar calDue = Calendar.getInstance();
        calDue.setTime(_dueDate);
        Date date_due = calDue.getTime();
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        DueDate = sdf3.format(date_due);
        Date _disconnectionDate = DateUtil.addDays(_dueDate, 15);

        final Calendar calDc = Calendar.getInstance();
        calDc.setTime(_disconnectionDate);
        Date date_dc = calDc.getTime();
        sdf3 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Disconnection_Date = sdf3.format(date_dc);
    }

    /**
     * Takes a day-weighted average of the two loads, where x is the days on the previous load and
     * y is the total billing days, then rounds up to a whole number. For example, with x 15, y 30,
     * a previous load of 4 and a current load of 6, the result is 2 + 3 = 5. A y of 0 makes
     * BigDecimal.divide throw ArithmeticException.
     */
    private double calculateLoadInCaseOfPreviousLoadExistForMMCD(BigDecimal x, BigDecimal y, BigDecimal prevLoadWithoutCeil, BigDecimal _cLoad) {
        BigDecimal z = y.subtract(x);
        prevLoadWithoutCeil = x.divide(y, 10, RoundingMode.CEILING).multiply(prevLoadWithoutCeil);
        _cLoad = z.divide(y, 10, RoundingMode.CEILING).multiply(_cLoad);
        _cLoad = prevLoadWithoutCeil.add(_cLoad);
        _cLoad = _cLoad.setScale(0, RoundingMode.CEILING);
        return _cLoad.doubleValue();
    }

    /**
     * The minimum-charge floors are applied before this runs, so the total uses the floored _ec
     * and _fcd.
     */
    private void calculateTotalAmount() {
        total_amount = _ec + _fcd + _ed + _fsa + _els + _cps + _pfc - total_rebate - _gok_sub;
    }

    /**
     * Must run after every rebate method, FLRebate included, and before GOKSubsidy, which
     * subtracts this total.
     */
    private void calculateTotalRebate() {
        total_rebate = _sr + _plr + _cr + _hr + _ipr + _flr;
    }

    /**
     * Formats a date as dd-MM-yyyy with the US locale, so the digits do not depend on the device
     * locale.
     */
    private String convertDateToIndianFormat(Date date) {
        Date _Date = date;
        Calendar calDue = Calendar.getInstance();
        calDue.setTime(_Date);
        Date date_due = calDue.getTime();
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        String indianDate = sdf3.format(date_due);
        return indianDate;
    }

    /**
     * Consumption is the reading difference times the multiplying factor: current 1250, previous
     * 1100 and MF 2 give 300.
     */
    private void generateBilliingParameters(Bescom_BillParams params) {
        String meterStatus = params.getMETER_STATUS_CODE();
        double curr_read_kwh = StringtoDouble(params.getKWH_RDG());
        double curr_read_kvah = StringtoDouble(params.getKVAH_RDG());
        double prev_read_kwh = StringtoDouble(params.getPRST_RDG_KWH());
        double prev_read_kvah = StringtoDouble(params.getPRST_RDG_KVAH());

        MF = StringtoDouble(params.getMF());

        // Any status other than "MU" (in any case) leaves both consumptions at 0, and every
        // consumption-based charge then works from zero units.
        if (meterStatus.equalsIgnoreCase("MU")) {

            _kwhcons = (curr_read_kwh - prev_read_kwh) * MF;
            _kvahcons = (curr_read_kvah - prev_read_kvah) * MF;

        }

    }

    /**
     * Runs a fresh database query and returns the first row whose code matches, ignoring case, or
     * null when there is none.
     */
    private ApplicableTarrif getApplcableCharges(String tariffCode, String chargeCode) {
        ApplicableTarrif appCharges = null;
        List<ApplicableTarrif> charges = tariffDB.getApplicableCharges(tariffCode);
        for (ApplicableTarrif tarrif : charges) {
            if (tarrif.getChargeCode().equalsIgnoreCase(chargeCode)) {
                appCharges = tarrif;
                break;
            }
        }
        return appCharges;
    }

    /**
     * Deserialises the request JSON into the params object with Gson; the context argument is not
     * used.
     */
    private Bescom_BillParams getInputData(Context context, String json) {
        return new Gson().fromJson(json, new com.google.gson.reflect.TypeToken<Bescom_BillParams>() {
        }.getType());
    }

    //MMCD CALCULATIONS
    private void mmcdWithPreviousLoad() {
        Date switchDate = null;
        if (previousLoadDays > 0) {
            switchDate = DateUtil.addDays(LastReadDate, previousLoadDays);
        }
        double tempMMCD = 0.00;
        for (ApplicableTarrif charges : applicableCharges) {
            if (charges.ChargeCode.equals("MMCD")) {
                double kwhCons = buildUnits.get("BUILD_UNIT_KWH_ROUNDED") + 0.00;
                // When the kVAh reading is -1.00, the converted kVAh units are used and also
                // stored into _kvahcons, which changes the TOTAL_KVAH value written to the output.
                double kvahCons = CurrReadKVAH == -1.00 ? (_kvahcons = buildUnits.get("BUILD_UNIT_KVAH_CONVERTED_ROUNDED")) + 0.00 : buildUnits.get("BUILD_UNIT_KVAH_ROUNDED") + 0.00;
                double units = kwhCons / billingDaysFromInput;
                double unitsKVAH = kvahCons / billingDaysFromInput;
                if (previousLoadDays > 0) {
                    // With a previous load, the load passed on is the day-weighted blend from
                    // calculateLoadInCaseOfPreviousLoadExistForMMCD.
                    double modPrevDays = calculateLoadInCaseOfPreviousLoadExistForMMCD(new BigDecimal(previousLoadDays), new BigDecimal(billingDaysFromInput), new BigDecimal(previousLoadWithoutCeil), new BigDecimal(ContractedLoad));
                    tempMMCD = bescomCharges.CalculateMMCD(charges, LastReadDate, CurrReadDate, units, unitsKVAH, modPrevDays);

                } else {
                    tempMMCD = bescomCharges.CalculateMMCD(charges, LastReadDate, CurrReadDate, units, unitsKVAH);
                }

                this._mmcd += tempMMCD;
                break;
            }
        }
        // For a reconnection, the charge is prorated by days: an MMCD of 300 over 30 days with 10
        // reconnection days gives 100.
        if (reconnection && _mmcd != 0.00) {
            int _days = DateUtil.getDiffInDays(CurrReadDate, LastReadDate);
            _reconnectionMMCD = (_mmcd / _days) * reconnectionDays;
        }
    }

    /**
     * Writes every amount as String.valueOf(double), for example "300.0"; the EC and FC values are
     * the ones after the minimum-charge floors.
     */
    private BESCOM_OutParams setOutPutParams() {
        BESCOM_OutParams OutParam = new BESCOM_OutParams();
        OutParam.setEC(String.valueOf(_ec));
        OutParam.setFC(String.valueOf(_fcd));
        OutParam.setMIN_CHARGE_EC(String.valueOf(_mec));
        OutParam.setMIN_CHARGE_FC(String.valueOf(_mfc));
        OutParam.setACTUAL_CATEGORY(String.valueOf(TarrifCode));
        OutParam.setFSA(String.valueOf(_fsa));
        OutParam.setED(String.valueOf(_ed));
        OutParam.setMD_PANELTY(String.valueOf(_els));
        OutParam.setPF_SURCHARGE(String.valueOf(_pfc));
        OutParam.setPOWER_FACTOR(String.valueOf(power_factor));
        OutParam.setSOLAR_REBATE(String.valueOf(_sr));
        OutParam.setPOWERLOOM_REBATE(String.valueOf(_plr));
        OutParam.setCHARITABLE_REBATE(String.valueOf(_cr));
        OutParam.setHANDICAP_REBATE(String.valueOf(_hr));
        OutParam.setCAPACITOR_REBATE(String.valueOf(_ipr));
        OutParam.setFL_REBATE(String.valueOf(_flr));
        OutParam.setGOK_SUBSIDY(String.valueOf(_gok_sub));
        OutParam.setCAPACITOR_SURCHARGE(String.valueOf(_cps));
        OutParam.setDUE_DATE(DueDate);
        OutParam.setDISCONNECTION_DATE(Disconnection_Date);
        OutParam.setBILL_START_DATE(convertDateToIndianFormat(LastReadDate));
        OutParam.setBILL_END_DATE(convertDateToIndianFormat(CurrReadDate));
        OutParam.setCONSUMPTION_UNITS(String.valueOf(_kwhcons));
        OutParam.setTOTAL_KWH(String.valueOf(_kwhcons));
        OutParam.setTOTAL_KVAH(String.valueOf(_kvahcons));
        OutParam.setCURRENT_BILL_TOTAL_AMOUNT(String.valueOf(total_amount));
        OutParam.setTOTAL_REBATE(String.valueOf(total_rebate));
        // Reports the demand as reading times MF without the getNetConnectedLoad2 netting that ELS
        // applies.
        OutParam.setTOTAL_MDKW(String.valueOf(StringtoDouble(bescomBillParams.getPRST_CMD_KW()) * MF));
        OutParam.setENERGY_CHARGES_SPLIT(textSplitEC);
        OutParam.setFIXED_CHARGES_SPLIT(textSplitFC);
        OutParam.setFSA_SPLIT(textSplitFSA);

        return OutParam;
    }

    /**
     * A demand meter adds the "_D" suffix to the tariff code, turning "LT-2" into "LT-2_D", and
     * switches ELS to its demand-based comparison.
     */
    private void setValues(Bescom_BillParams params) {

        TarrifCode = params.getCATEGORY_ID();
        if (params.getDEMAND_METER_FLAG().equalsIgnoreCase("Y")) {
            TarrifCode = TarrifCode + "_D";
            isDBT = true;
        }


        ContractedLoad = StringtoDouble(params.getCONTRACTED_LOAD());
        ContractedLoad = bescomCharges.getNetConnectedLoad2(ContractedLoad);
        // The current reading date comes from PRST_RDG_DATE and the previous one from
        // PREV_RDG_DATE; these two dates bound every charge period.
        CurrReadDate = DateUtil.parseDate(params.getPRST_RDG_DATE());
        LastReadDate = DateUtil.parseDate(params.getPREV_RDG_DATE());
        _days = DateUtil.getDiffInDays(CurrReadDate, LastReadDate);
    }

    /**
     * Returns JSON on success, the text "Database Not Found" when the tariff has no charge rows,
     * or an exception's message, which may be null, on failure.
     */
    public String GenerateBill() {
        BESCOM_OutParams OutParam = new BESCOM_OutParams();
        String result = "Database Not Found";
        try {
            // With an empty charge list this text is returned instead of JSON. Any exception below
            // returns its message, possibly null, instead.
            if(applicableCharges.size() <=0 ){
                return result;
            }
            EC();
            FSA();
            FCD();
            MEC();
            MFC();
            // ED and the rebates below read _ec and _fcd, so they must stay after EC and FCD.
            ED();
            ELS();
            CPS();
            PFC();
            SolarRebate();
            PowerloomRebate();
            CharitableRebate();
            HandicapRebate();
            IPSetRebate();
            FLRebate();
            calculateTotalRebate();
            // The floors are applied after the rebates, so the rebates use the unfloored amounts,
            // while the subsidy and the total use the floored ones.
            _ec = _ec < _mec ? _mec : _ec;
            _fcd = _fcd < _mfc ? _mfc : _fcd;
            GOKSubsidy();
            calculateTotalAmount();
            // Due and disconnection dates are counted from the current reading date.
            calculateDueANDDisconnectionDate(CurrReadDate);
            OutParam = setOutPutParams();
            result = new Gson().toJson(OutParam);
        } catch (Exception e) {
            result = e.getMessage();
        }
        return result;
    }

}
