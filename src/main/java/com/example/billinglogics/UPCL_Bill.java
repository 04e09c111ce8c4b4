/*
 * Turns a JSON set of meter readings and account values into a JSON bill. Construction parses the
 * input with Gson, derives reading dates and consumption, may swap the tariff code for a second
 * category through TariffDB, and loads that tariff's charge rows. GenerateBill then runs one
 * private method per charge code; most scan the loaded rows, clip each row's effective window to
 * the reading period and add the UPCL_Charges result into a field. Later steps read totals set by
 * earlier ones, so the call order matters. Amounts are then rounded and netted, due dates are set
 * and an OutputParams is serialized back to JSON. All state lives in instance fields and the sums
 * accumulate, so one instance serves one bill.
 */
package com.example.billinglogics;

import android.content.Context;

import com.example.billinglogics.database.TariffDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UPCL_Bill {
    /**
     * Parsed from OVERALL_MF; reading differences are multiplied by it, so a 150-unit difference
     * with 2.0 gives 300.
     */
    private double MF;
    private String TarrifCode = "";
    private Date CurrReadDate;
    private Date LastReadDate;
    private Date DueDate;
    private Date ThirdDate;
    private double CurrReadKWH = 0.0;
    /**
     * A value of exactly -1.0 makes mmcdWithPreviousLoad take the converted kVAh build figure and
     * overwrite _kvahcons with it.
     */
    private double CurrReadKVAH = 0.0;
    private double CurrMDKW = 0.0;
    private double CurrMDKVA = 0.0;
    private String _UOM;
    /**
     * Billed kWh for the period, either from readings times MF or from an average scaled by _days;
     * most charge methods divide it by the day count to get a per-day figure.
     */
    private double _kwhcons;
    /**
     * Same as _kwhcons for kVAh; mmcdWithPreviousLoad can replace it, which changes every later
     * kVAh-based charge and the reported consumption.
     */
    private double _kvahcons;
    /**
     * Reading basis echoed to the output; it stays empty when the chosen branch sets none, such as
     * the meter-change branch.
     */
    private String billBasis = "";
    /**
     * Day count between the reading dates; used for average scaling, the subsidy test and the
     * output bill period.
     */
    private int _days;
    private double _ec;
    private double _ecSubsidy = 0.0;
    private double _fcSubsidy = 0.0;
    private double _edSubsidy = 0.0;
    private double _fcd;
    private double _ed;
    private double _els = 0.0;
    private double _gs = 0.0;
    private double _pfc = 0.0;
    private double _sr = 0.0;
    private double _cps = 0.0;
    private double _fsa;
    private double _fpps = 0.0;
    private double _fppsSubsidy = 0.0;
    private double _fppr = 0.0;
    private double _fpprSubsidy = 0.0;
    private double currentBillAmount = 0.0;
    private double totalArrearAmount = 0.0;
    private double currentDPS = 0.0;
    private double netAmount = 0.0;
    private Date DisconnectionDate;
    private double ConnectedLoad = 0.0;
    private double AVG3MONTHSKWH = 0.0;
    private double AVG3MONTHSKVAH = 0.0;
    private double AVG12MONTHSKWH = 0.0;
    private double AVG12MONTHSKVAH = 0.0;
    private double prov_fc = 0.0;
    private double prov_ec = 0.0;
    private double prov_aec = 0.0;
    private double prov_fsa = 0.0;
    private double prov_ed = 0.0;
    private double prov_gc = 0.0;
    private double arrear_amt = 0.0;
    private double arrear_surcharge = 0.0;
    private double other_charges = 0.0;
    private double _ade;
    private String textSplitEC = "";
    private String textSplitFC = "";
    private String textSplitFSA = "";
    /**
     * When positive, the FC and SUBFC periods are split this many days after LastReadDate, and
     * MMCD uses a blended load.
     */
    private int previousLoadDays;
    /**
     * Divisor for the MMCD per-day units, in place of the date difference.
     */
    private int billingDaysFromInput;
    /**
     * Load that held for the first previousLoadDays days; blended with ConnectedLoad for MMCD.
     */
    private double previousLoadWithoutCeil;
    private double _mmcd;
    private double _reconnectionMMCD;
    private double _reconnectionFCD;
    private int reconnectionDays;
    /**
     * When true and MMCD is non-zero, a day share of MMCD is stored in _reconnectionMMCD.
     */
    private boolean reconnection;
    /**
     * Must hold the BUILD_UNIT keys read in mmcdWithPreviousLoad whenever the tariff has an MMCD
     * row.
     */
    private Map<String, Double> buildUnits;
    /**
     * Opened with the given name, key and version; serves the tariff switch, the charge rows and
     * getApplcableCharges.
     */
    private final TariffDB tariffDB;
    /**
     * Loaded once in the constructor for TarrifCode; every charge method scans it, and
     * GenerateBill treats an empty list as a missing database.
     */
    private List<ApplicableTarrif> applicableCharges;
    private String category;
    private boolean iskvahDerivedFromKWH;
    private Context cnt;
    /**
     * Parsed input; the constructor rewrites its STCODE when the switch test passes.
     */
    BillParams billParams;
    InputParam inputParam;
    /**
     * Performs the per-row charge calculations; built with the already switched parameters.
     */
    UPCL_Charges upclCharges;

    /**
     * Order matters: the input is parsed first, because generateBilliingParameters reads
     * this.billParams; consumption and dates are derived next, because the switch test uses them;
     * STCODE is rewritten before UPCL_Charges and setValues read it; and the charge rows are
     * loaded last, for the final code.
     */
    public UPCL_Bill(Context cnt, String inputBillParams, String dbName, String dbKey, int dbVersion) {
        this.billParams = getInputData(cnt, inputBillParams);
        this.cnt = cnt;
        tariffDB = new TariffDB(cnt, dbName, dbKey, dbVersion);
        generateBilliingParameters(this.billParams);
        String requestedCode = this.billParams.getSTCODE();
        String switchCode = requestedCode;
        // Index 0 holds the kWh limit and index 1 the kW limit; StringtoDouble turns a null or
        // "null" entry into 0.0, so that limit is exceeded by any positive value.
        ArrayList switchKWHKW = tariffDB.getUnitForTrfswitch(this.billParams.getSTCODE());
        double switchKWH = StringtoDouble((String)switchKWHKW.get(0));
        double switchKW = StringtoDouble((String)switchKWHKW.get(1));
        // Scales the kWh limit to this period: a limit of 100 over 30 days gives 100 / 30.417 * 30
        // ≈ 98.63, so 120 kWh consumed exceeds it. LastReadDate may already be the meter change
        // date here.
        double normativPerDayKWH = switchKWH / 30.417 * (double)DateUtil.getDiffInDays(this.CurrReadDate, this.LastReadDate);
        // switch to the second category when consumption or contract demand exceeds the switch limits
        if (this._kwhcons > normativPerDayKWH || StringtoDouble(this.billParams.getCONTRACTDEMAND()) > switchKW) {
            switchCode = tariffDB.getSwitchCategory2(this.billParams.getSTCODE());
        } else {
            switchCode = requestedCode;
        }

        this.billParams.setSTCODE(switchCode);
        this.upclCharges = new UPCL_Charges(cnt, this.billParams, tariffDB);
        this.setValues(this.billParams);
        this.applicableCharges = tariffDB.getApplicableCharges(this.TarrifCode);
    }

    /**
     * Adds the result for the first ADE row only, passing per-day kWh and kVAh.
     */
    private void ADE() {
        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.getChargeCode().equals("ADE")) {
                // Clips the row window to the reading period: the later of LastReadDate and EFF_DT
                // starts it and the earlier of CurrReadDate and END_DT ends it, so a row effective
                // from day 10 of a 30-day period is charged from day 10.
                Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                // Uses the reading dates, not the clipped window, so per-day consumption is spread
                // over the whole period.
                int days = DateUtil.getDiffInDays(this.CurrReadDate, this.LastReadDate);
                this._ade += this.upclCharges.CalculateADE(applicableTarrif, fromDate, toDate, this._kwhcons / (double)days, this._kvahcons / (double)days);
                break;
            }
        }

    }

    /**
     * Adds the CPS helper result once when any CPS row exists; any exception is printed and
     * swallowed, leaving _cps unchanged.
     */
    private void CPS() {
        try {
            Iterator iterator = this.applicableCharges.iterator();

            // only the first CPS row is used
            while (iterator.hasNext()) {
                ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
                if (applicableTarrif.ChargeCode.equals("CPS")) {
                    Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                    Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                    this._cps += this.upclCharges.CalculateCPSChargeForUPCL("Y");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prices the first EC row with per-day consumption and keeps its split text; it must run
     * before PFC, which takes a percentage of _ec.
     */
    private void EC() {
        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.getChargeCode().equals("EC")) {
                Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                // If the two reading dates give 0 days, the double divisions below yield Infinity
                // or NaN.
                int days = DateUtil.getDiffInDays(this.CurrReadDate, this.LastReadDate);
                this._ec += this.upclCharges.CalculateEC(applicableTarrif, fromDate, toDate, this._kwhcons / (double)days, this._kvahcons / (double)days);
                // Read right after the call so the split text matches this EC result.
                this.textSplitEC = ((Charges) this.upclCharges).textSplitEC;
                break;
            }
        }

    }

    /**
     * First SUBEC row only; GenerateBill calls this only when the subsidy test passes, otherwise
     * _ecSubsidy stays 0.
     */
    private void EC_Subsidy() {
        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.getChargeCode().equals("SUBEC")) {
                Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                int days = DateUtil.getDiffInDays(this.CurrReadDate, this.LastReadDate);
                this._ecSubsidy += this.upclCharges.CalculateECsubsidy(applicableTarrif, fromDate, toDate, this._kwhcons / (double)days, this._kvahcons / (double)days);
                break;
            }
        }

    }

    /**
     * Unlike EC, passes total period consumption rather than a per-day figure; first ED row only.
     */
    private void ED() {
        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.ChargeCode.equals("ED")) {
                Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                this._ed += this.upclCharges.CalculateED(applicableTarrif, fromDate, toDate, this._kwhcons, this._kvahcons);
                break;
            }
        }

    }

    /**
     * Mirrors ED for the first SUBED row, also with total consumption.
     */
    private void ED_Subsidy() {
        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.ChargeCode.equals("SUBED")) {
                Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                this._edSubsidy += this.upclCharges.CalculateEDSubsidy(applicableTarrif, fromDate, toDate, this._kwhcons, this._kvahcons);
                break;
            }
        }

    }

    /**
     * Charges only the demand above ConnectedLoad: a CURRENTMDI of 12 against a load of 10 passes
     * 2, while 9 adds nothing. Non-numeric reading text throws NumberFormatException, which is
     * printed and swallowed.
     */
    private void ELS() {
        try {
            Iterator iterator = this.applicableCharges.iterator();

            while(iterator.hasNext()) {
                ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
                if (applicableTarrif.ChargeCode.equals("ELS")) {
                    Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                    Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                    double excessLoad = this.StringtoDouble(this.billParams.getCURRENTMDI()) - this.ConnectedLoad;
                    if (excessLoad > 0.0) {
                        this._els += this.upclCharges.CalculateELS(applicableTarrif, fromDate, toDate, excessLoad);
                    }
                    // Stops after the first ELS row even when no excess was charged.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike most charge methods this one has no break, so every FC row adds to _fcd, and
     * textSplitFC ends up holding the text from the last FC row.
     */
    private void FCD() {
        Date sepratorDate = null;
        if (this.previousLoadDays > 0) {
            // Splits the period after previousLoadDays days so each part can be priced separately;
            // 10 days into a 30-day period gives a 10-day and a 20-day part.
            sepratorDate = DateUtil.addDays(this.LastReadDate, this.previousLoadDays);
        }

        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.ChargeCode.equals("FC")) {
                Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                int days = DateUtil.getDiffInDays(this.CurrReadDate, this.LastReadDate);
                double perDaykwhcons = this._kwhcons / (double)days;
                double perDaykvahcons = this._kvahcons / (double)days;
                if (this.previousLoadDays > 0) {
                    this._fcd += this.upclCharges.CalculateFCD(applicableTarrif, fromDate, sepratorDate, perDaykwhcons, perDaykvahcons, this.billParams)
                            + this.upclCharges.CalculateFCD(applicableTarrif, sepratorDate, toDate, perDaykwhcons, perDaykvahcons, this.billParams);
                } else {
                    double fcdk = 0.0;
                    // A row whose window lies wholly outside the reading period, such as one
                    // ending before LastReadDate, clips to a start after its end and contributes 0
                    // instead of being priced.
                    if (fromDate.compareTo(toDate) <= 0) {
                        fcdk = this.upclCharges.CalculateFCD(applicableTarrif, fromDate, toDate, perDaykwhcons, perDaykvahcons, this.billParams);
                    }

                    this._fcd += fcdk;
                }

                this.textSplitFC = ((Charges) this.upclCharges).textSplitFC;
            }
        }

    }

    /**
     * Applies FCD's split and clipping rules to every SUBFC row, also without a break.
     */
    private void FC_Subsidy() {
        Date sepratorDate = null;
        if (this.previousLoadDays > 0) {
            sepratorDate = DateUtil.addDays(this.LastReadDate, this.previousLoadDays);
        }

        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.ChargeCode.equals("SUBFC")) {
                Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                int days = DateUtil.getDiffInDays(this.CurrReadDate, this.LastReadDate);
                double perDaykwhcons = this._kwhcons / (double)days;
                double perDaykvahcons = this._kvahcons / (double)days;
                if (this.previousLoadDays > 0) {
                    this._fcSubsidy += this.upclCharges.CalculateFCSubsidy(applicableTarrif, fromDate, sepratorDate, perDaykwhcons, perDaykvahcons, this.billParams)
                            + this.upclCharges.CalculateFCSubsidy(applicableTarrif, sepratorDate, toDate, perDaykwhcons, perDaykvahcons, this.billParams);
                } else {
                    double fcdk = 0.0;
                    if (fromDate.compareTo(toDate) <= 0) {
                        fcdk = this.upclCharges.CalculateFCSubsidy(applicableTarrif, fromDate, toDate, perDaykwhcons, perDaykvahcons, this.billParams);
                    }

                    this._fcSubsidy += fcdk;
                }
            }
        }

    }

    /**
     * First FPPR row only, with total consumption; the bill total counts _fppr as a reduction.
     */
    private void FPPR() {
        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.ChargeCode.equals("FPPR")) {
                Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                this._fppr += this.upclCharges.CalculateFPPR(applicableTarrif, fromDate, toDate, this._kwhcons, this._kvahcons);
                break;
            }
        }

    }

    /**
     * First SUBFPPR row only; both the bill total and the SolarRebate cap add this amount rather
     * than subtract it.
     */
    private void FPPRSubsidy() {
        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.ChargeCode.equals("SUBFPPR")) {
                Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                this._fpprSubsidy += this.upclCharges.CalculateFPPRSubsidy(applicableTarrif, fromDate, toDate, this._kwhcons, this._kvahcons);
                break;
            }
        }

    }

    /**
     * First FPPS row only, with total consumption; counted as a charge.
     */
    private void FPPS() {
        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.ChargeCode.equals("FPPS")) {
                Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                this._fpps += this.upclCharges.CalculateFPPS(applicableTarrif, fromDate, toDate, this._kwhcons, this._kvahcons);
                break;
            }
        }

    }

    /**
     * First SUBFPPS row only; counted as a reduction.
     */
    private void FPPSSubsidy() {
        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.ChargeCode.equals("SUBFPPS")) {
                Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                this._fppsSubsidy += this.upclCharges.CalculateFPPSSubsidy(applicableTarrif, fromDate, toDate, this._kwhcons, this._kvahcons);
                break;
            }
        }

    }

    /**
     * First FSA row only, with total consumption; the split text is read straight from the helper
     * after the call.
     */
    private void FSA() {
        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.ChargeCode.equals("FSA")) {
                Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                this._fsa += this.upclCharges.CalculateFSA(applicableTarrif, fromDate, toDate, this._kwhcons, this._kvahcons);
                this.textSplitFSA = this.upclCharges.textSplitFSA;
                break;
            }
        }

    }

    /**
     * No break: every GS row's result is summed, each over its own clipped window.
     */
    private void GS() {
        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.ChargeCode.equals("GS")) {
                Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                this._gs += this.upclCharges.CalculateGreenCess(applicableTarrif, fromDate, toDate, this._kwhcons, this._kvahcons);
            }
        }

    }

    /**
     * CalculatePFC yields a percentage that is applied to _ec, so EC must already have run: _ec of
     * 1000 and 2 give 20. Every PFC row adds its own share.
     */
    private void PFC() {
        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.ChargeCode.equals("PFC")) {
                Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                double pfcPercentge = this.upclCharges.CalculatePFC(applicableTarrif, fromDate, toDate, this._kwhcons, this._kvahcons);
                this._pfc += this._ec / 100.0 * pfcPercentge;
            }
        }

    }

    /**
     * Sums every SLR row, then caps the rebate at the net charges computed so far.
     */
    private void SolarRebate() {
        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.ChargeCode.equals("SLR")) {
                Date fromDate = this.LastReadDate.compareTo(applicableTarrif.getEFF_DT()) < 0 ? applicableTarrif.getEFF_DT() : this.LastReadDate;
                Date toDate = this.CurrReadDate.compareTo(applicableTarrif.getEND_DT()) > 0 ? applicableTarrif.getEND_DT() : this.CurrReadDate;
                this._sr += this.upclCharges.calculateSolarRebate(applicableTarrif, fromDate, toDate, this._kwhcons, this._kvahcons);
            }
        }

        // Example: _ec 500, _fcd 100, _fsa 20, _fpps 10, _fppr 5 and no subsidies give 625, so a
        // rebate of 700 is cut to 625. _ed and _gs are not part of this cap, and the subsidy
        // methods must run first.
        double totalCharges = this._ec + this._fcd + this._fsa + this._fpps - this._fppr - (this._ecSubsidy + this._fcSubsidy + this._edSubsidy + this._fppsSubsidy - this._fpprSubsidy);
        if (this._sr > totalCharges) {
            this._sr = totalCharges;
        }

    }

    /**
     * Treats null, the empty string and "null" in any case as 0.0; any other non-numeric text
     * throws NumberFormatException.
     */
    private double StringtoDouble(String value) {
        return value != null && !value.equalsIgnoreCase("") && !value.equalsIgnoreCase("null") ? Double.parseDouble(value) : 0.0;
    }

    /**
     * Each amount is rounded to 2 places through getTotalPayAmt before summing; reductions are
     * then netted against charges, and arrears and DPS are added.
     */
    private void calculateCurrentBillAmount() {
        // Provisional amounts, _sr, _fppr and four of the subsidies are treated as reductions.
        double totalRebate = this.getTotalPayAmt(new double[]{this._sr, this.prov_ec, this.prov_fc, this.prov_aec, this.prov_ed, this.prov_fsa, this.prov_gc, this._fppr, this._ecSubsidy, this._fcSubsidy, this._edSubsidy, this._fppsSubsidy});
        // _fpprSubsidy sits on the charge side of the sum.
        double totalcurrent_charges = this.getTotalPayAmt(new double[]{this._ec, this._fcd, this._ed, this._fsa, this._els, this._gs, this._pfc, this._ade, this._fpps, this.other_charges, this._fpprSubsidy});
        this.currentBillAmount = totalcurrent_charges - totalRebate;
        this.totalArrearAmount = this.arrear_amt;
        this.currentDPS = this.calculateDpsAmount();
        // Example: a current bill of 800.50, arrears of 200 and DPS of 12.25 give 1012.75.
        this.netAmount = this.currentBillAmount + this.totalArrearAmount + this.currentDPS;
    }

    /**
     * Adds only the positive inputs: EC 10 and ED 5 give 15, EC -3 and ED 5 give 5, and two
     * non-positive values give 0.
     */
    private double calculateDpsAmount() {
        double EC_DPS = this.StringtoDouble(this.billParams.getADLEC_CHG());
        double ED_DPS = this.StringtoDouble(this.billParams.getADLED_CHG());
        double dps = 0.0;
        if (EC_DPS > 0.0 && ED_DPS > 0.0) {
            dps = EC_DPS + ED_DPS;
        } else if (EC_DPS > 0.0) {
            dps = EC_DPS;
        } else if (ED_DPS > 0.0) {
            dps = ED_DPS;
        }

        return dps;
    }

    /**
     * Day-weighted load rounded up to a whole number: 15 of 30 days at 4.5 and the rest at 6 give
     * 2.25 + 3.0 = 5.25, which becomes 6. Divisions keep 10 decimals rounded upward, and a zero
     * billingDays makes divide throw ArithmeticException.
     */
    private double calculateLoadInCaseOfPreviousLoadExistForMMCD(BigDecimal previousLoadDays, BigDecimal billingDays, BigDecimal previousLoadWithoutCeil, BigDecimal connectedLoad) {
        BigDecimal rem = billingDays.subtract(previousLoadDays);
        BigDecimal t1 = previousLoadDays.divide(billingDays, 10, RoundingMode.CEILING).multiply(previousLoadWithoutCeil);
        BigDecimal t2 = rem.divide(billingDays, 10, RoundingMode.CEILING).multiply(connectedLoad);
        BigDecimal total = t1.add(t2).setScale(0, RoundingMode.CEILING);
        return total.doubleValue();
    }

    /**
     * Sets MF, reading dates, _days and the averages, then picks how consumption is found from the
     * meter change date, the previous bill basis and the current meter status. A previous basis
     * other than ADF, IDF, RDF, NA, NR or MU assigns no consumption, so the fields keep their
     * earlier values (0 on the first call).
     */
    private void generateBilliingParameters(BillParams billParams) {
        this.MF = this.StringtoDouble(billParams.getOVERALL_MF());
        this.CurrReadDate = DateUtil.parseDate(billParams.getCURRENTREADINGDATE());
        this.LastReadDate = DateUtil.parseDate(billParams.getPREVIOUSBILLDATE());
        this._days = DateUtil.getDiffInDays(this.CurrReadDate, this.LastReadDate);
        this.AVG3MONTHSKWH = this.StringtoDouble(billParams.getAVG3MONTHSKWH());
        this.AVG3MONTHSKVAH = this.StringtoDouble(billParams.getAVG3MONTHSKVAH());
        this.AVG12MONTHSKWH = this.StringtoDouble(billParams.getAVG12MONTHSKWH());
        this.AVG12MONTHSKVAH = this.StringtoDouble(billParams.getAVG12MONTHSKVAH());
        // Any value other than "NULL" in any case is parsed as the meter change date, which
        // becomes the period start; a Java null here throws.
        if (!billParams.getMETERCHANGEDATE().equalsIgnoreCase("NULL")) {
            this.LastReadDate = DateUtil.parseDate(billParams.getMETERCHANGEDATE());
            // OLD_METER_CONSUMPTION is added unscaled to both kWh and kVAh: readings of 1200 and
            // 1000 with MF 2 and old consumption 50 give 450. billBasis is left as it was.
            this._kwhcons = (this.StringtoDouble(billParams.getCURRENTREADINGKWH()) - this.StringtoDouble(billParams.getPREVIOUSREADINGKWH())) * this.MF + this.StringtoDouble(billParams.getOLD_METER_CONSUMPTION());
            this._kvahcons = (this.StringtoDouble(billParams.getCURRENTREADINGKVAH()) - this.StringtoDouble(billParams.getPREVIOUSREADINGKVAH())) * this.MF + this.StringtoDouble(billParams.getOLD_METER_CONSUMPTION());
            this._days = DateUtil.getDiffInDays(this.CurrReadDate, this.LastReadDate);
        } else {
            // A previous estimated basis of ADF, IDF or RDF bills on the 3-month average, handled
            // in the final else.
            if (!billParams.getPREVIOUSBILLBASIS().equalsIgnoreCase("ADF") && !billParams.getPREVIOUSBILLBASIS().equalsIgnoreCase("IDF") && !billParams.getPREVIOUSBILLBASIS().equalsIgnoreCase("RDF")) {
                if (!billParams.getPREVIOUSBILLBASIS().equalsIgnoreCase("NA") && !billParams.getPREVIOUSBILLBASIS().equalsIgnoreCase("NR")) {
                    if (billParams.getPREVIOUSBILLBASIS().equalsIgnoreCase("MU")) {
                        if (this.billParams.getCURRENTMETERSTATUS().equalsIgnoreCase("ADF") || this.billParams.getCURRENTMETERSTATUS().equalsIgnoreCase("IDF") || this.billParams.getCURRENTMETERSTATUS().equalsIgnoreCase("RDF")) {
                            // Averages are scaled to the period: 304.17 over 30 days gives 304.17
                            // / 30.417 * 30 = 300.
                            this._kwhcons = this.AVG3MONTHSKWH / 30.417 * (double)this._days;
                            this._kvahcons = this.AVG3MONTHSKVAH / 30.417 * (double)this._days;
                            this.billBasis = this.billParams.getCURRENTMETERSTATUS();
                        } else if (this.billParams.getCURRENTMETERSTATUS().equalsIgnoreCase("NA") || this.billParams.getCURRENTMETERSTATUS().equalsIgnoreCase("NR")) {
                            this._kwhcons = this.AVG12MONTHSKWH / 30.417 * (double)this._days;
                            this._kvahcons = this.AVG12MONTHSKVAH / 30.417 * (double)this._days;
                            this.billBasis = this.billParams.getCURRENTMETERSTATUS();
                        } else if (!this.billParams.getCURRENTMETERSTATUS().equalsIgnoreCase("MC") && billParams.getMETERCHANGEDATE().equalsIgnoreCase("NULL")) {
                            if (this.billParams.getCURRENTMETERSTATUS().equalsIgnoreCase("DO")) {
                                // meter rolled over: add 10^digits to the current readings
                                int digit = Integer.parseInt(billParams.getMETERDIGIT());
                                double currentReadingKWH = this.StringtoDouble(billParams.getCURRENTREADINGKWH());
                                double currentReadingKVAH = this.StringtoDouble(billParams.getCURRENTREADINGKVAH());
                                double previousReadingKWH = this.StringtoDouble(billParams.getPREVIOUSREADINGKWH());
                                double previousReadingKVAH = this.StringtoDouble(billParams.getPREVIOUSREADINGKVAH());
                                // Example with 5 digits: previous 99900 and current 100 give
                                // (100000 + 100 - 99900) * MF = 200 * MF. A non-numeric METERDIGIT
                                // makes Integer.parseInt throw.
                                this._kwhcons = (Math.pow(10.0, (double)digit) + currentReadingKWH - previousReadingKWH) * this.MF;
                                this._kvahcons = (Math.pow(10.0, (double)digit) + currentReadingKVAH - previousReadingKVAH) * this.MF;
                                this.billBasis = billParams.getPREVIOUSBILLBASIS();
                            } else {
                                this._kwhcons = (this.StringtoDouble(billParams.getCURRENTREADINGKWH()) - this.StringtoDouble(billParams.getPREVIOUSREADINGKWH())) * this.MF;
                                this._kvahcons = (this.StringtoDouble(billParams.getCURRENTREADINGKVAH()) - this.StringtoDouble(billParams.getPREVIOUSREADINGKVAH())) * this.MF;
                                this.billBasis = this.billParams.getCURRENTMETERSTATUS();
                            }
                        } else {
                            // Reached for status MC; billBasis is not set here.
                            this._kwhcons = this.AVG3MONTHSKWH / 30.417 * (double)this._days;
                            this._kvahcons = this.AVG3MONTHSKVAH / 30.417 * (double)this._days;
                        }
                    }
                } else if (billParams.getCURRENTMETERSTATUS().equalsIgnoreCase("MU")) {
                    // The period starts from the previous reading date, so _days and the reading
                    // difference both span from that reading rather than from the previous bill
                    // date.
                    this.LastReadDate = DateUtil.parseDate(billParams.getPREVIOUS_READING_DATE());
                    this._days = DateUtil.getDiffInDays(this.CurrReadDate, DateUtil.parseDate(billParams.getPREVIOUS_READING_DATE()));
                    this._kwhcons = (this.StringtoDouble(billParams.getCURRENTREADINGKWH()) - this.StringtoDouble(billParams.getPREVIOUSREADINGKWH())) * this.MF;
                    this._kvahcons = (this.StringtoDouble(billParams.getCURRENTREADINGKVAH()) - this.StringtoDouble(billParams.getPREVIOUSREADINGKVAH())) * this.MF;
                    this.billBasis = this.billParams.getCURRENTMETERSTATUS();
                } else if (billParams.getCURRENTMETERSTATUS().equalsIgnoreCase("IDF")) {
                    this._kwhcons = this.AVG3MONTHSKWH / 30.417 * (double)this._days;
                    this._kvahcons = this.AVG3MONTHSKVAH / 30.417 * (double)this._days;
                    this.billBasis = billParams.getCURRENTMETERSTATUS();
                } else {
                    this._kwhcons = this.AVG12MONTHSKWH / 30.417 * (double)this._days;
                    this._kvahcons = this.AVG12MONTHSKVAH / 30.417 * (double)this._days;
                    this.billBasis = this.billParams.getCURRENTMETERSTATUS();
                }
            } else {
                this._kwhcons = this.AVG3MONTHSKWH / 30.417 * (double)this._days;
                this._kvahcons = this.AVG3MONTHSKVAH / 30.417 * (double)this._days;
                this.billBasis = billParams.getPREVIOUSBILLBASIS();
            }
        }

    }

    /**
     * Queries the database afresh and returns the first row whose charge code matches ignoring
     * case, or null when none does.
     */
    private ApplicableTarrif getApplcableCharges(String tarrifcode, String chargeCode) {
        List<ApplicableTarrif> temp = this.tariffDB.getApplicableCharges(tarrifcode);
        Iterator iterator = temp.iterator();

        ApplicableTarrif applicableTarrif;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            applicableTarrif = (ApplicableTarrif)iterator.next();
        } while(!applicableTarrif.getChargeCode().equalsIgnoreCase(chargeCode));

        return applicableTarrif;
    }

    /**
     * Gson maps JSON keys onto BillParams fields; the anonymous TypeToken subclass carries the
     * target type.
     */
    private BillParams getInputData(Context cnt, String input) {
        Gson gson = new Gson();
        Type type = (new TypeToken<BillParams>() {
        }).getType();
        BillParams billParams = (BillParams)gson.fromJson(input, type);
        return billParams;
    }

    /**
     * Rounds each value half-up to 2 places, sums them, and rounds the sum again: 10.126 and 5.004
     * give 10.13 + 5.00 = 15.13.
     */
    private double getTotalPayAmt(double... values) {
        double totalBillAmt = 0.0;

        for (double value : values) {
            totalBillAmt += (new BigDecimal(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
        }

        totalBillAmt = (new BigDecimal(totalBillAmt)).setScale(2, RoundingMode.HALF_UP).doubleValue();
        return totalBillAmt;
    }

    /**
     * True when the tariff's EC row is priced in KVAH while the load unit is KWH; it dereferences
     * the found row and _UOM, so a tariff without an EC row or a null load unit throws.
     */
    private boolean isKvahDerivedFromKWH(String tarrifCode) {
        return this.getApplcableCharges(tarrifCode, "EC").UnitType.equalsIgnoreCase("KVAH") && this._UOM.equalsIgnoreCase("KWH");
    }

    /**
     * Prices the first MMCD row over the full, unclipped reading period with units taken from
     * buildUnits; a missing key makes the Double unboxing throw NullPointerException.
     */
    private void mmcdWithPreviousLoad() {
        Date sepratorDate = null;
        if (this.previousLoadDays > 0) {
            sepratorDate = DateUtil.addDays(this.LastReadDate, this.previousLoadDays);
        }

        Iterator iterator = this.applicableCharges.iterator();

        while(iterator.hasNext()) {
            ApplicableTarrif applicableTarrif = (ApplicableTarrif)iterator.next();
            if (applicableTarrif.ChargeCode.equals("MMCD")) {
                double buildKWH = 0.0 + (Double)this.buildUnits.get("BUILD_UNIT_KWH_ROUNDED");
                double buildKVAH = 0.0;
                // A kVAh reading of -1.0 switches to the converted build figure, which also
                // replaces _kvahcons for FCD, ED and every later step.
                if (this.CurrReadKVAH == -1.0) {
                    buildKVAH = (Double)this.buildUnits.get("BUILD_UNIT_KVAH_CONVERTED_ROUNDED");
                    this._kvahcons = buildKVAH;
                } else {
                    buildKVAH = (Double)this.buildUnits.get("BUILD_UNIT_KVAH_ROUNDED");
                }

                buildKVAH += 0.0;
                double perDaykwhcons = buildKWH / (double)this.billingDaysFromInput;
                double perDaykvahcons = buildKVAH / (double)this.billingDaysFromInput;
                double mmcd = 0.0;
                if (this.previousLoadDays > 0) {
                    // With a previous load, MMCD is priced on the rounded day-weighted blend of
                    // previousLoadWithoutCeil and ConnectedLoad.
                    double load = this.calculateLoadInCaseOfPreviousLoadExistForMMCD(new BigDecimal(this.previousLoadDays), new BigDecimal(this.billingDaysFromInput), new BigDecimal(this.previousLoadWithoutCeil), new BigDecimal(this.ConnectedLoad));
                    mmcd = this.upclCharges.CalculateMMCD(applicableTarrif, this.LastReadDate, this.CurrReadDate, perDaykwhcons, perDaykvahcons, load);
                } else {
                    mmcd = this.upclCharges.CalculateMMCD(applicableTarrif, this.LastReadDate, this.CurrReadDate, perDaykwhcons, perDaykvahcons);
                }

                this._mmcd += mmcd;
                break;
            }
        }

        // Prorates MMCD to the reconnection days: 300 over 30 days with 10 reconnection days gives
        // 100.
        if (this.reconnection && this._mmcd != 0.0) {
            int actualDays = DateUtil.getDiffInDays(this.CurrReadDate, this.LastReadDate);
            this._reconnectionMMCD = this._mmcd / (double)actualDays * (double)this.reconnectionDays;
        }

    }

    /**
     * Writes amounts as unrounded String.valueOf text, so 1234.5678 stays "1234.5678"; it must run
     * after GenerateBill has set the dates. Billed and actual consumption report the same figures,
     * FIRST_DATE and SECOND_DATE both carry the due date, and two fields are fixed at "0".
     */
    private OutputParams setOutputParams() {
        OutputParams outputParams = new OutputParams();
        outputParams.setCURRENTEC(String.valueOf(this._ec));
        outputParams.setCURRENTFC(String.valueOf(this._fcd));
        outputParams.setCURRENTFSA(String.valueOf(this._fsa));
        outputParams.setCURRENTED(String.valueOf(this._ed));
        outputParams.setCURRENTELS(String.valueOf(this._els));
        outputParams.setCURRENTGC(String.valueOf(this._gs));
        outputParams.setCURRENTPF(String.valueOf(this._pfc));
        outputParams.setCURRENTSR(String.valueOf(this._sr));
        outputParams.setFPPS(String.valueOf(this._fpps));
        outputParams.setFPPR(String.valueOf(this._fppr));
        outputParams.setSUBEC(String.valueOf(this._ecSubsidy));
        outputParams.setSUBFC(String.valueOf(this._fcSubsidy));
        outputParams.setSUBED(String.valueOf(this._edSubsidy));
        outputParams.setSUBFPPS(String.valueOf(this._fppsSubsidy));
        outputParams.setSUBFPPR(String.valueOf(this._fpprSubsidy));
        outputParams.setCURRENTREADINGKWH(this.billParams.getCURRENTREADINGKWH());
        outputParams.setCURRENTREADINGKVAH(this.billParams.getCURRENTREADINGKVAH());
        outputParams.setCURRENTMDI(this.billParams.getCURRENTMDI());
        outputParams.setCURRENTMETERSTATUS(this.billParams.getCURRENTMETERSTATUS());
        outputParams.setCURRENTREADINGDATE(this.billParams.getCURRENTREADINGDATE());
        outputParams.setBILLPERIOD(String.valueOf(this._days));
        outputParams.setBILLEDCONSUMPTIONKWH(String.valueOf(this._kwhcons));
        outputParams.setBILLEDCONSUMPTIONKVAH(String.valueOf(this._kvahcons));
        outputParams.setACTUALCONSUMPTIONKWH(String.valueOf(this._kwhcons));
        outputParams.setACTUALCONSUMPTIONKVAH(String.valueOf(this._kvahcons));
        outputParams.setADDITIONAL_SURCHARGE("0");
        outputParams.setVOLTAGE_SUPPLY_REBATE("0");
        outputParams.setENERGY_CHARGES_SPLIT(this.textSplitEC);
        outputParams.setFIXED_CHARGES_SPLIT(this.textSplitFC);
        outputParams.setFSA_SPLIT(this.textSplitFSA);
        outputParams.setDUE_DATE(DateUtil.convertToString(this.DueDate));
        outputParams.setDISCONNECTION_DATE(DateUtil.convertToString(this.DisconnectionDate));
        outputParams.setFIRST_DATE(DateUtil.convertToString(this.DueDate));
        outputParams.setSECOND_DATE(DateUtil.convertToString(this.DueDate));
        outputParams.setTHIRD_DATE(DateUtil.convertToString(this.ThirdDate));
        outputParams.setADDITIONAL_EC(String.valueOf(this._ade));
        outputParams.setCURRENTBILL(String.valueOf(this.currentBillAmount));
        outputParams.setARREARAMOUNT(String.valueOf(this.totalArrearAmount));
        outputParams.setCURRENTDPS(String.valueOf(this.currentDPS));
        outputParams.setNETAMOUNT(String.valueOf(this.netAmount));
        outputParams.setBILLBASIS(this.billBasis);
        return outputParams;
    }

    /**
     * Takes the possibly switched STCODE as TarrifCode, ConnectedLoad from CONTRACTDEMAND, and the
     * provisional, arrear and other amounts. It resets CurrReadDate, LastReadDate and _days from
     * the raw dates, dropping any meter-change or previous-reading adjustment until
     * generateBilliingParameters runs again.
     */
    private void setValues(BillParams billParams) {
        this.TarrifCode = billParams.getSTCODE();
        this.ConnectedLoad = this.StringtoDouble(billParams.getCONTRACTDEMAND());
        this.MF = this.StringtoDouble(billParams.getOVERALL_MF());
        this.CurrReadDate = DateUtil.parseDate(billParams.getCURRENTREADINGDATE());
        this.LastReadDate = DateUtil.parseDate(billParams.getPREVIOUSBILLDATE());
        this._days = DateUtil.getDiffInDays(this.CurrReadDate, this.LastReadDate);
        this.prov_ec = this.StringtoDouble(billParams.getPROVISIONALEC());
        this.prov_fc = this.StringtoDouble(billParams.getPROVISIONALFC());
        this.prov_aec = this.StringtoDouble(billParams.getPROVISIONALAEC());
        this.prov_fsa = this.StringtoDouble(billParams.getPROVISIONALFSA());
        this.prov_ed = this.StringtoDouble(billParams.getPROVISIONALED());
        this.prov_gc = this.StringtoDouble(billParams.getPROVISIONALGC());
        this.arrear_amt = this.StringtoDouble(billParams.getARREARAMOUNT());
        this.arrear_surcharge = this.StringtoDouble(billParams.getARREARSURCHARGE());
        this.other_charges = this.StringtoDouble(billParams.getOTHER_CHG());
    }

    /**
     * Returns the bill as JSON, "Database Not Found" for a tariff with no charge rows, or the
     * exception message on failure. Sums grow with +=, so a second call on the same instance adds
     * every charge again onto the earlier totals.
     */
    public String GenerateBill() {
        try {
            String returnValue = "";
            if (this.applicableCharges.size() <= 0) {
                return "Database Not Found";
            } else {
                OutputParams outputParams = new OutputParams();
                this._UOM = this.billParams.getLOADUNIT();
                // This runs again because setValues has since reset LastReadDate and _days, and the average-based
                // branches multiply by _days. It may also move LastReadDate to a meter change date
                // or the previous reading date.
                this.generateBilliingParameters(this.billParams);
                // EC precedes PFC, mmcdWithPreviousLoad precedes FCD because it may replace
                // _kvahcons, and the subsidies come before SolarRebate because its cap subtracts
                // them.
                this.EC();
                this.ADE();
                this.FSA();
                this.mmcdWithPreviousLoad();
                this.FCD();
                this.ED();
                this.ELS();
                this.CPS();
                this.GS();
                this.PFC();
                this.FPPS();
                this.FPPR();
                // Subsidies apply only to RTS-1 and RTS-1A; this test reads TARIFFCODE, not
                // STCODE.
                if (this.billParams.getTARIFFCODE().equalsIgnoreCase("RTS-1") || this.billParams.getTARIFFCODE().equalsIgnoreCase("RTS-1A")) {
                    // Example: 90 kWh over 30 days gives 90 / 30 * 30.417 ≈ 91.25, within the 100
                    // limit below.
                    double kwhForEveryMonth = this._kwhcons / (double)this._days * 30.417;
                    // Flag D needs a contract demand of at most 1 and at most 100 by this measure,
                    // flag S needs at most 200, and any other flag gets the same test as D.
                    // Double.parseDouble throws on an empty demand, and the outer catch returns
                    // its message.
                    if (this.billParams.getSUBSID_FLAG().equalsIgnoreCase("D") && Double.parseDouble(this.billParams.getCONTRACTDEMAND()) <= 1.0 && kwhForEveryMonth <= 100.0) {
                        this.EC_Subsidy();
                        this.FC_Subsidy();
                        this.ED_Subsidy();
                        this.FPPSSubsidy();
                        this.FPPRSubsidy();
                    } else if (this.billParams.getSUBSID_FLAG().equalsIgnoreCase("S") && kwhForEveryMonth <= 200.0) {
                        this.EC_Subsidy();
                        this.FC_Subsidy();
                        this.ED_Subsidy();
                        this.FPPSSubsidy();
                        this.FPPRSubsidy();
                    } else if (Double.parseDouble(this.billParams.getCONTRACTDEMAND()) <= 1.0 && kwhForEveryMonth <= 100.0) {
                        this.EC_Subsidy();
                        this.FC_Subsidy();
                        this.ED_Subsidy();
                        this.FPPSSubsidy();
                        this.FPPRSubsidy();
                    }
                }

                this.SolarRebate();
                this.calculateCurrentBillAmount();
                // The due date is 15 days after the reading, disconnection 15 days after that, and
                // the third date 30 days after the due date.
                this.DueDate = DateUtil.addDays(this.CurrReadDate, 15);
                this.DisconnectionDate = DateUtil.addDays(this.DueDate, 15);
                this.ThirdDate = DateUtil.addDays(this.DueDate, 30);
                outputParams = this.setOutputParams();
                returnValue = (new Gson()).toJson(outputParams);
                return returnValue;
            }
        } catch (Exception e) {
            // Failures return the exception message in place of JSON.
            return e.getMessage();
        }
    }
}
