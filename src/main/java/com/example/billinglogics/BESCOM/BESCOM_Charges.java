/*
 * Computes individual charge and rebate amounts for one consumer's electricity bill from tariff
 * rows held in a TariffDB. Each calculation asks the database for the tariff date ranges of one
 * charge code for the reading period. It clips each range to the two reading dates and converts it
 * to a day or month count. It then fetches that range's tariff rows and folds them into a running
 * amount. The tariff code set in the constructor keys every lookup. Some methods leave values on
 * the instance for others: CalculateFCD stores FC_RATE for CalculateELS, and CalculateEC stores
 * terifRate for calculateFLRebate, so each pair must run in that order on one object.
 */
package com.example.billinglogics.BESCOM;

import helpers.TariffHelper;

import android.content.Context;

import com.example.billinglogics.ApplicableTarrif;
import com.example.billinglogics.Charges;
import com.example.billinglogics.DateRange;
import com.example.billinglogics.DateUtil;
import com.example.billinglogics.Tariff;
import com.example.billinglogics.database.TariffDB;

import helpers.TariffHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Subclass of Charges that supplies the charge formulas. It also reads fields inherited from
 * Charges, such as ContractedLoad, CurrMDKW, CurrMDKVA, dwellingUnit, TempConnection, exp_Date and
 * CurrReadDate, whose values are set outside this class.
 */
public class BESCOM_Charges extends Charges {
    public BESCOM_Charges(Context context, Bescom_BillParams _bescomBillParams,TariffDB tariffDB){
        super(context,_bescomBillParams,tariffDB);
        this.tariffDB = tariffDB;
        this.bescomBillParams = _bescomBillParams;
        // The category id becomes the tariff code. A demand-meter flag of "Y", in any letter case,
        // appends "_D", so category "LT3IN" is looked up as "LT3IN_D". A null flag throws
        // NullPointerException here.
        TarrifCode= bescomBillParams.getCATEGORY_ID();

        if(bescomBillParams.getDEMAND_METER_FLAG().equalsIgnoreCase("Y")){
            TarrifCode = TarrifCode + "_D";
        }
    }
    public Map<String, String> consInput;
    /**
     * Key passed to every tariff query in this class. It is also compared against fixed codes in
     * CalculateEC and calculateRebate, so those comparisons must include any "_D" suffix.
     */
    public String TarrifCode="";
    public double MF;
    /**
     * Appended by CalculateFCD with one "units$rate$amount#" entry per slab visited; the amount is
     * recorded before proration. Nothing here clears it, so repeated calls on the same object keep
     * appending.
     */
    public String textSplitFC="";
    /**
     * Appended by CalculateEC in the same "units$rate$amount#" form. The amount excludes the
     * temporary-connection multiplier, and the text also grows across calls.
     */
    public String textSplitEC="";
    public TariffDB tariffDB;
    Bescom_BillParams bescomBillParams;
    /**
     * Receives one entry per date range processed by CalculateEC, holding that range's energy
     * charge. The entry is 0 when no tariff rows were found.
     */
    ArrayList<Double> listEC = new ArrayList<Double>();
    /**
     * _ec keeps the last CalculateEC total. FC_RATE is the rate of the last fixed-charge slab
     * visited by CalculateFCD and feeds CalculateELS. terifRate is the rate of the last energy
     * slab visited by CalculateEC and replaces high-slab rates in calculateFLRebate. All three
     * start at 0.
     */
    public double _ec,FC_RATE,terifRate;
    /**
     * Returns 1 whenever parsing fails. That covers text such as "two" and also null, since
     * Double.parseDouble throws NullPointerException and it is caught here. It is used for the
     * house count, so an unreadable count bills as one house.
     */
    private  double ConvertStringToDouble(String str){
        try{
            return Double.parseDouble(str);
        }
        catch (Exception exc){
            return 1;
        }

    }
    /**
     * Energy charge. For each tariff date range it multiplies consumption by the period count and
     * keeps CALC_PER percent of it. It spreads those units over the slab rows in order, each slab
     * holding its width prorated by period over APPLICABLE_DAYS, and charges each portion at the
     * slab rate. Range amounts add into the result, which is also kept in _ec.
     */
    @Override
    public double CalculateEC(ApplicableTarrif _Tarrif,Date _readPrevDate, Date _readCurrDate, double _Consumption, double _kvahConsumption) {
        double _returnCharges=0;

        // Ranges for charge code "EC" between the two reading dates, passed as DateUtil strings.
        // An empty list skips all work and returns 0.
        List<DateRange> lstTempDateRanges=tariffDB.getChargesDateRange(TarrifCode, "EC", DateUtil.convertToString(_readPrevDate), DateUtil.convertToString(_readCurrDate));
        _billing_Uom = _Tarrif.UnitType;

        System.out.println("Date Range : "+lstTempDateRanges);
        if(lstTempDateRanges.size()>0){
            Date startDat=_readPrevDate;
            Date endDat;
            for(DateRange _dat:lstTempDateRanges){
                // The two tests together mean strictly before. The start moves to the range's
                // from-date only when that date falls after the current start. Example: a reading
                // from 1 Mar against a range from 10 Mar starts at 10 Mar.
                if(startDat.compareTo(_dat.getFromDate())<=0 && startDat.compareTo( _dat.getFromDate())!=0){
                    startDat=_dat.getFromDate();
                }
                // The end is the current read date, clipped to the range's to-date when the
                // reading runs past it. Example: a reading from 1 Mar to 30 Apr, with ranges
                // ending 31 Mar and starting 1 Apr, splits into 1–31 Mar and 1–30 Apr, because
                // start takes the previous end and then moves up to the next from-date.
                endDat=_readCurrDate;
                if(_readCurrDate.compareTo(_dat.getToDate())>0){
                    endDat=_dat.getToDate();
                }
                int _Period_Consumption=0;
                System.out.println("Start Date : "+endDat);
                // Periodicity "D" counts days and "M" counts months, both through DateUtil. Any
                // other value leaves the count at 0, and the range then adds no energy charge.
                if(_Tarrif.Periodicity.equals("D"))
                    _Period_Consumption=DateUtil.getDiffInDays(endDat, startDat);
                else if(_Tarrif.Periodicity.equals("M")){
                    _Period_Consumption=DateUtil.getMonthsBetweenDays(startDat,endDat);
                }
                System.out.println("Consumption Period : "+_Period_Consumption);
                double Units_Monthly=0;



                // Units are the period count times the consumption argument that matches UnitType.
                // Example: a count of 30 and consumption of 5 give 150. Any other unit type leaves
                // 0.
                switch (_Tarrif.UnitType) {
                    case "KWH":
                        Units_Monthly=_Period_Consumption*_Consumption;
                        break;
                    case "KVAH":
                        Units_Monthly=_Period_Consumption*_kvahConsumption;
                        break;
                }


                List<Tariff> lsttempTariff=new ArrayList<Tariff>();
                double _referVariable=0;

                // Picks the quantity that selects slab rows for "ST" tariffs. It is period energy,
                // kVAh energy divided by dwellingUnit, contracted load (divided by 0.746 for
                // "BHP", so 7.46 becomes 10) or a maximum-demand value. The division is floating
                // point, so a dwellingUnit of 0 gives infinity or NaN rather than an exception.
                switch (_Tarrif.SlabUnitType) {
                    case "KWH":
                        _referVariable=_Period_Consumption*_Consumption;
                        break;
                    case "KVAH":
                        _referVariable=(_Period_Consumption*_kvahConsumption)/dwellingUnit;
                        break;
                    case "BHP":
                        _referVariable=ContractedLoad/0.746;
                        break;
                    case "KW":
                    case "KVA":
                        _referVariable=ContractedLoad;
                        break;
                    case "MDKW":
                        _referVariable= CurrMDKW;
                        break;
                    case "MDKVA":
                        _referVariable= CurrMDKVA;
                        break;
                }


                // "T" and "NT" fetch rows for the range through TariffHelper. "ST" asks the
                // database for slab rows chosen by _referVariable and the period count. Any other
                // type leaves the list empty, so the range adds 0 and still gets a 0 entry in
                // listEC.
                switch (_Tarrif.Type) {
                    case "T":
                    case "NT": //Normal Tariff
                        lsttempTariff = TariffHelper.getTariffDetails(_dat, _dat, this.tariffDB, TarrifCode, "EC");
                        System.out.println("Tariff Period Details T " + lsttempTariff);
                        break;
                    case "ST": //Slab Tariff
                        lsttempTariff = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "EC", DateUtil.convertToString(_dat.getFromDate()), DateUtil.convertToString(_dat.getToDate()), _referVariable,_Period_Consumption);
                        System.out.println("Tariff Period Details ST " + lsttempTariff);
                        break;
                }


                double _rangeCharges=0;
                if(lsttempTariff!=null){
                    if(lsttempTariff.size()>0) {
                        // The first row supplies CALC_PER and TEMP_CHG for the whole range.
                        // Billable units are that percent of the period energy: 150 units at
                        // CALC_PER 100 stay 150, and at 50 become 75.
                        Tariff t=lsttempTariff.get(0);
                        double _perctrateApplicable=t.getCALC_PER();
                        double _TemperaryTariff=t.getTEMP_CHG();
                        double _Units=(Units_Monthly*_perctrateApplicable)/100;
                        // _rembalanceEnergy drives the slab walk and its exit for every tariff
                        // code. _remainingUnits and _billedUnits are used only in the multi-house
                        // branch.
                        double _rembalanceEnergy=_Units;
                        double _remainingUnits=_Units;
                        double _billedUnits=0;

                        for(Tariff _tempTaiffDetails:lsttempTariff){
                            double _Unit_Start=_tempTaiffDetails.getUNIT_START();
                            double _Unit_End=_tempTaiffDetails.getUNIT_END();
                            double _Applicable_Days=_tempTaiffDetails.getAPPLICABLE_DAYS();

                            // Slab width is prorated to the period. Example: a 0–50 slab with
                            // APPLICABLE_DAYS 30 over a 15-day period holds 25 units. An
                            // APPLICABLE_DAYS of 0 gives infinity or NaN.
                            double _UnitApplicable=((_Unit_End - _Unit_Start) * _Period_Consumption) / _Applicable_Days;

                            // After the loop this holds the rate of the last slab visited, which
                            // calculateFLRebate later reads.
                            terifRate = _tempTaiffDetails.getRATE();
                            // Multi-house categories scale each slab by the number of houses
                            if((TarrifCode.equalsIgnoreCase("LT2A1BS"))||
                                    (TarrifCode.equalsIgnoreCase("LT2A2BS")) ){
                                // The slab's units are capped at the unallocated balance, then
                                // multiplied by the house count. Example with 2 houses, 150
                                // billable units and 50-unit slabs: the first slab scales to 100
                                // units.
                                double totalUnit=(_UnitApplicable>_rembalanceEnergy ?_rembalanceEnergy :_UnitApplicable)*ConvertStringToDouble(bescomBillParams.getNO_OF_HOUSES());

                                // When the scaled slab exceeds what remains, only the remainder is
                                // charged and _remainingUnits drops to 0. In the example the
                                // second slab scales to 100 but charges only 50. The third slab
                                // then adds nothing, and the walk stops because _rembalanceEnergy
                                // reaches -50.
                                if(!(totalUnit<=_remainingUnits)){
                                    if(_remainingUnits>0){
                                        _rangeCharges +=(_tempTaiffDetails.getRATE() * _remainingUnits * (TempConnection ? _TemperaryTariff : 1));
                                        textSplitEC= textSplitEC.concat(_remainingUnits+"$"+_tempTaiffDetails.getRATE()+"$"+(_tempTaiffDetails.getRATE() * _remainingUnits)+"#");
                                        _billedUnits = _billedUnits + _remainingUnits;
                                        _remainingUnits = 0;
                                    }
                                }
                                else{
                                    // Otherwise the whole scaled slab fits. Billed units grow, and
                                    // the remainder is recomputed from the billable total: the
                                    // first slab bills 100, leaving 50.
                                    double _chargedUnits = _remainingUnits>totalUnit ? totalUnit : _remainingUnits;
                                    _billedUnits = _billedUnits + _chargedUnits;
                                    _remainingUnits = _Units - _billedUnits;

                                // TEMP_CHG from the first row multiplies the charge only for
                                // temporary connections; otherwise the factor is 1. The text entry
                                // records the scaled units at the plain rate.
                                _rangeCharges +=(_tempTaiffDetails.getRATE() * _chargedUnits * (TempConnection ? _TemperaryTariff : 1));
                                textSplitEC= textSplitEC.concat(totalUnit+"$"+_tempTaiffDetails.getRATE()+"$"+(totalUnit * _tempTaiffDetails.getRATE())+"#");
                                }


                            }
                            else{
                               // Single-house codes charge each slab for the smaller of its
                               // prorated width and the unallocated balance. Example: 150 units
                               // over 50-unit slabs at rates 4, 5 and 6 cost 200 + 250 + 300 =
                               // 750.
                               _rangeCharges +=(_tempTaiffDetails.getRATE() * ((_UnitApplicable>_rembalanceEnergy ?_rembalanceEnergy :_UnitApplicable)) * (TempConnection ? _TemperaryTariff : 1));
                                textSplitEC= textSplitEC.concat((_UnitApplicable>_rembalanceEnergy ?_rembalanceEnergy :_UnitApplicable)+"$"+_tempTaiffDetails.getRATE()+ "$" +((_UnitApplicable>_rembalanceEnergy ?_rembalanceEnergy :_UnitApplicable)*_tempTaiffDetails.getRATE())+"#");
                            }
                            // The balance drops by the full slab width even when the slab was only
                            // partly charged. A balance at or below zero therefore marks the last
                            // slab and ends the walk.
                            _rembalanceEnergy=_rembalanceEnergy-_UnitApplicable;
                            if(_rembalanceEnergy<=0){
                                break;
                            }


                        }
                        _returnCharges += _rangeCharges;
                    }
                }
                // Added whether or not rows were found, so listEC gets one entry per date range on
                // each call.
                listEC.add(Double.valueOf(_rangeCharges));
                startDat=endDat;
            }


        }
        else
            _returnCharges=0;


        _ec=_returnCharges;
        return _returnCharges;
    }

    /**
     * Levy for code "ELS". Each returned row adds its rate times FC_RATE times the consumption
     * argument. FC_RATE comes from the latest CalculateFCD call on this object, so before such a
     * call every levy is 0. Example: FC_RATE 100, consumption 2 and a row rate of 0.09 add 18 per
     * row.
     */
    @Override
    public double CalculateELS(ApplicableTarrif _Tarrif, Date _readPrevDate, Date _readCurrDate, double _Consumption) {
        double _returnCharges=0;

        List<DateRange> lstTempDateRanges=tariffDB.getChargesDateRange(TarrifCode, "ELS", DateUtil.convertToString(_readPrevDate), DateUtil.convertToString(_readCurrDate));

        if(lstTempDateRanges.size()>0){
            Date startDat=_readPrevDate;
            Date endDat;
            for(DateRange _dat:lstTempDateRanges){
                // Unlike CalculateEC, the start also moves onto a from-date equal to it. The
                // outcome is the same, since the dates match.
                if(startDat.compareTo(_dat.getFromDate())<=0){
                    startDat=_dat.getFromDate();
                }
                endDat=_readCurrDate;
                if(_readCurrDate.compareTo(_dat.getToDate())>0){
                    endDat=_dat.getToDate();
                }
                int _Period_Consumption=0;
                if(_Tarrif.Periodicity.equals("D"))
                    _Period_Consumption=DateUtil.getDiffInDays(endDat, startDat);
                else if(_Tarrif.Periodicity.equals("M")){
                    _Period_Consumption=DateUtil.getMonthsBetweenDays(startDat,endDat);
                }

                List<Tariff> lsttempTariff=new ArrayList<Tariff>();

                switch (_Tarrif.Type) {
                    case "T":
                    case "NT": //Normal Tariff
                        lsttempTariff = TariffHelper.getTariffDetails(_dat, _dat, this.tariffDB, TarrifCode, "ELS");

                        break;
                    case "ST": //Slab Tariff
                        // Passes 0.0 as the reference value instead of a measured quantity.
                        lsttempTariff = this.tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "ELS", DateUtil.convertToString(_dat.getFromDate()), DateUtil.convertToString(_dat.getToDate()),0.0,_Period_Consumption);

                        break;
                }

                if(lsttempTariff!=null){
                    if(lsttempTariff.size()>0) {
                        Tariff t=lsttempTariff.get(0);
                        double _perctrateApplicable=t.getCALC_PER();
                        double _TemperaryTariff=t.getTEMP_CHG();

                        // No balance limits this loop, so every row returned adds its share.
                        for(Tariff _tempTaiffDetails:lsttempTariff){
                            double _Unit_Start=_tempTaiffDetails.getUNIT_START();
                            double _Unit_End=_tempTaiffDetails.getUNIT_END();
                            double _Applicable_Days=_tempTaiffDetails.getAPPLICABLE_DAYS();

                            // Levied on the fixed charge rate applied to the consumption
                            double _totalone = FC_RATE * _Consumption;

                            _returnCharges +=(_tempTaiffDetails.getRATE() * _totalone );
                        }
                    }
                }

                startDat=endDat;
            }
        }
        else
            _returnCharges=0;

        return _returnCharges;
    }

    /**
     * Fixed charge. The quantity billed is period energy or a load or demand value, chosen by
     * UnitType. Slab rows are walked in order, each charging the smaller of the remaining quantity
     * and the slab width at the slab rate. Each charge is then prorated by period count over
     * APPLICABLE_DAYS. The method also sets FC_RATE and appends to textSplitFC.
     */
    @Override
    public double CalculateFCD(ApplicableTarrif _Tarrif,Date _readPrevDate, Date _readCurrDate, double _Consumption, double _kvahConsumption) {
        double _returnCharges=0;

        List<DateRange> lstTempDateRanges=tariffDB.getChargesDateRange(TarrifCode, "FC", DateUtil.convertToString(_readPrevDate), DateUtil.convertToString(_readCurrDate));

        if(lstTempDateRanges.size()>0){
            Date startDat=_readPrevDate;
            Date endDat;
            for(DateRange _dat:lstTempDateRanges){
                if(startDat.compareTo(_dat.getFromDate())<=0){
                    startDat=_dat.getFromDate();
                }
                endDat=_readCurrDate;
                if(_readCurrDate.compareTo(_dat.getToDate())>0){
                    endDat=_dat.getToDate();
                }
                int _Period_Consumption=0;
                if(_Tarrif.Periodicity.equals("D") )
                    _Period_Consumption=DateUtil.getDiffInDays(endDat, startDat);
                else if(_Tarrif.Periodicity.equals("M")){
                    _Period_Consumption=DateUtil.getMonthsBetweenDays(startDat,endDat);
                }

                double Units_Monthly=0;

                switch (_Tarrif.UnitType) {
                    case "KWH":
                        // Zero consumption falls back to one unit per period, so energy-based
                        // fixed charges still bill: a count of 30 with 0 kWh gives 30. Load types
                        // "KW", "HP" and "KVA" use ContractedLoad directly, and any other value
                        // leaves 0.
                        if(_Consumption!=0){
                            Units_Monthly=(_Period_Consumption*_Consumption);
                        }
                        else{
                            Units_Monthly= _Period_Consumption*1;
                        }

                        break;
                    case "KVAH":
                        if(_kvahConsumption!=0)
                            Units_Monthly=_Period_Consumption*_kvahConsumption;
                        else
                            Units_Monthly=_Period_Consumption*1;
                        break;
                    case "KW":
                    case "HP":
                    case "KVA":
                        Units_Monthly=ContractedLoad;
                        break;
                    case "MDKW":
                        Units_Monthly=CurrMDKW;
                        break;
                    case "MDKVA":
                        Units_Monthly=CurrMDKVA;
                        break;
                }

                double _referVariable=0;

                // Applies the same zero fallback to the "ST" reference value; the divisions by 1
                // leave values unchanged. Here "HP" takes ContractedLoad as it is, with no 0.746
                // conversion.
                switch (_Tarrif.SlabUnitType){
                    case "HP":
                    case "KW":
                    case "KVA":
                        _referVariable=ContractedLoad;
                        break;
                    case "MDKW":
                        _referVariable= CurrMDKW;
                        break;
                    case "MDKVA":
                        _referVariable= CurrMDKVA;
                        break;
                    case "KWH":
                        if(_Consumption!=0){
                            _referVariable=(_Period_Consumption*_Consumption)/1;
                        }
                        else{
                            _referVariable= (_Period_Consumption*1)/1;
                        }
                        break;
                    case "KVAH":
                        if(_kvahConsumption!=0)
                            _referVariable=(_Period_Consumption*_kvahConsumption)/1;
                        else
                            _referVariable=(_Period_Consumption*1)/1;
                        break;
                }


                List<Tariff> lsttempTariff=new ArrayList<Tariff>();







                switch (_Tarrif.Type) {
                    case "T":
                    case "NT": //Normal Tariff
                        lsttempTariff = TariffHelper.getTariffDetails(_dat, _dat, this.tariffDB, TarrifCode, "FC");

                        break;
                    case "ST": //Slab Tariff
                        lsttempTariff = this.tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "FC", DateUtil.convertToString(_dat.getFromDate()), DateUtil.convertToString(_dat.getToDate()),_referVariable,_Period_Consumption);

                        break;
                }
                if(lsttempTariff!=null){
                    if(lsttempTariff.size()>0) {
                        Tariff t=lsttempTariff.get(0);
                        double _perctrateApplicable=t.getCALC_PER();
                        double _TemperaryTariff=t.getTEMP_CHG();

                        // Starts at the full quantity; each slab then subtracts its whole width,
                        // even a width larger than what remains.
                        double _rembalanceLoad=Units_Monthly;

                        for(Tariff _tempTaiffDetails:lsttempTariff){
                            double _Unit_Start=_tempTaiffDetails.getUNIT_START();
                            double _Unit_End=_tempTaiffDetails.getUNIT_END();
                            double _Applicable_Days=_tempTaiffDetails.getAPPLICABLE_DAYS();
                            double _UnitApplicable=(_Unit_End - _Unit_Start) ;
                            FC_RATE = _tempTaiffDetails.getRATE();
                            // Slab width here is not prorated. Example: a load of 5 on a 0–2 slab
                            // at rate 60 charges 2 × 60 = 120 before proration, and a following
                            // 2–10 slab gets the remaining 3.
                            double _UnitCharges = (_rembalanceLoad > _UnitApplicable ? _UnitApplicable : _rembalanceLoad)*_tempTaiffDetails.getRATE();

                            textSplitFC= textSplitFC.concat((_rembalanceLoad > _UnitApplicable ? _UnitApplicable : _rembalanceLoad)+"$"+_tempTaiffDetails.getRATE()+ "$" +((_rembalanceLoad > _UnitApplicable ? _UnitApplicable : _rembalanceLoad)*_tempTaiffDetails.getRATE())+"#");

                            if(_UnitCharges>0){
                                // Proration example: 120 over a 15-day period with APPLICABLE_DAYS
                                // 30 becomes 60. Zero or negative amounts skip this step.
                                _UnitCharges=(_UnitCharges*_Period_Consumption)/_Applicable_Days;
                            }

                            // For temporary connections, while exp_Date lies after CurrReadDate
                            // the charge grows by TEMP_CHG times itself, so TEMP_CHG 0.5 turns 60
                            // into 90. Otherwise, including a null exp_Date, it grows by twice
                            // itself, so 60 becomes 180.
                            if(TempConnection){
                               if(exp_Date!=null
                                       && exp_Date.compareTo(CurrReadDate)>0){
                                   _UnitCharges=_UnitCharges+(_UnitCharges *(TempConnection ? _TemperaryTariff : 1));
                               }
                               else{
                                   _UnitCharges=_UnitCharges+(_UnitCharges *(TempConnection ? 2 : 1));
                               }
                            }
                            _rembalanceLoad=_rembalanceLoad-_UnitApplicable;
                            _returnCharges+= _UnitCharges;
                            // Stops once the quantity is used up. A load of 5 over slabs 0–2 and
                            // 2–10 stops after the second slab, since 5 − 2 − 8 is below zero.
                            if(_rembalanceLoad<=0){
                                break;
                            }

                        }
                    }
                }
                startDat=endDat;
            }
        }
        else
            _returnCharges=0;

        return _returnCharges;
    }

    /**
     * Follows CalculateEC's range, unit and slab-selection steps for code "MEC". Each visited
     * row's rate is added once, times TEMP_CHG for temporary connections, rather than per unit.
     * The unit balance only decides how many rows are visited. Example: 150 units over 50-unit
     * slabs at rates 10, 20 and 30 adds 60. It leaves _ec, listEC, textSplitEC and terifRate
     * untouched.
     */
    public double CalculateMEC(ApplicableTarrif _Tarrif,Date _readPrevDate, Date _readCurrDate, double _Consumption, double _kvahConsumption) {
        double _returnCharges=0;

        List<DateRange> lstTempDateRanges=tariffDB.getChargesDateRange(TarrifCode, "MEC", DateUtil.convertToString(_readPrevDate), DateUtil.convertToString(_readCurrDate));
        _billing_Uom = _Tarrif.UnitType;

        System.out.println("Date Range : "+lstTempDateRanges);
        if(lstTempDateRanges.size()>0){
            Date startDat=_readPrevDate;
            Date endDat;
            for(DateRange _dat:lstTempDateRanges){
                if(startDat.compareTo(_dat.getFromDate())<=0 && startDat.compareTo( _dat.getFromDate())!=0){
                    startDat=_dat.getFromDate();
                }
                endDat=_readCurrDate;
                if(_readCurrDate.compareTo(_dat.getToDate())>0){
                    endDat=_dat.getToDate();
                }
                int _Period_Consumption=0;
                System.out.println("Start Date : "+endDat);
                if(_Tarrif.Periodicity.equals("D"))
                    _Period_Consumption=DateUtil.getDiffInDays(endDat, startDat);
                else if(_Tarrif.Periodicity.equals("M")){
                    _Period_Consumption=DateUtil.getMonthsBetweenDays(startDat,endDat);
                }
                System.out.println("Consumption Period : "+_Period_Consumption);
                double Units_Monthly=0;

                switch (_Tarrif.UnitType) {
                    case "KWH":
                        Units_Monthly=_Period_Consumption*_Consumption;
                        break;
                    case "KVAH":
                        Units_Monthly=_Period_Consumption*_kvahConsumption;
                        break;
                }


                List<Tariff> lsttempTariff=new ArrayList<Tariff>();
                double _referVariable=0;

                switch (_Tarrif.SlabUnitType) {
                    case "KWH":
                        _referVariable=_Period_Consumption*_Consumption;
                        break;
                    case "KVAH":
                        _referVariable=(_Period_Consumption*_kvahConsumption)/dwellingUnit;
                        break;
                    case "BHP":
                        _referVariable=ContractedLoad/0.746;
                        break;
                    case "KW":
                    case "KVA":
                        _referVariable=ContractedLoad;
                        break;
                    case "MDKW":
                        _referVariable= CurrMDKW;
                        break;
                    case "MDKVA":
                        _referVariable= CurrMDKVA;
                        break;
                }


                switch (_Tarrif.Type) {
                    case "T":
                    case "NT": //Normal Tariff
                        lsttempTariff = TariffHelper.getTariffDetails(_dat, _dat, this.tariffDB, TarrifCode, "MEC");
                        System.out.println("Tariff Period Details T " + lsttempTariff);
                        break;
                    case "ST": //Slab Tariff
                        lsttempTariff = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "MEC", DateUtil.convertToString(_dat.getFromDate()), DateUtil.convertToString(_dat.getToDate()), _referVariable,_Period_Consumption);
                        System.out.println("Tariff Period Details ST " + lsttempTariff);
                        break;
                }


                if(lsttempTariff!=null){
                    if(lsttempTariff.size()>0) {
                        Tariff t=lsttempTariff.get(0);
                        double _perctrateApplicable=t.getCALC_PER();
                        double _TemperaryTariff=t.getTEMP_CHG();
                        double _Units=(Units_Monthly*_perctrateApplicable)/100;
                        double _rembalanceEnergy=_Units;

                        for(Tariff _tempTaiffDetails:lsttempTariff){
                            double _Unit_Start=_tempTaiffDetails.getUNIT_START();
                            double _Unit_End=_tempTaiffDetails.getUNIT_END();
                            double _Applicable_Days=_tempTaiffDetails.getAPPLICABLE_DAYS();

                            double _UnitApplicable=((_Unit_End - _Unit_Start) * _Period_Consumption) / _Applicable_Days;

                            _returnCharges +=(_tempTaiffDetails.getRATE() * (TempConnection ? _TemperaryTariff : 1));

                            _rembalanceEnergy=_rembalanceEnergy-_UnitApplicable;
                            if(_rembalanceEnergy<=0){
                                break;
                            }


                        }
                    }
                }

                startDat=endDat;
            }
        }
        else
            _returnCharges=0;


        return _returnCharges;
    }

    /**
     * Uses CalculateFCD's quantity selection and proration for code "MFC". Each visited slab
     * charges its prorated rate regardless of how much of the slab is used, and the quantity only
     * decides how many slabs are visited. Example: a load of 3 over 1-wide slabs at rate 50, for a
     * full APPLICABLE_DAYS period, charges three slabs for 150. FC_RATE and textSplitFC are not
     * changed.
     */
    public double CalculateMFC(ApplicableTarrif _Tarrif,Date _readPrevDate, Date _readCurrDate, double _Consumption, double _kvahConsumption) {
        double _returnCharges=0;

        List<DateRange> lstTempDateRanges=tariffDB.getChargesDateRange(TarrifCode, "MFC", DateUtil.convertToString(_readPrevDate), DateUtil.convertToString(_readCurrDate));

        if(lstTempDateRanges.size()>0){
            Date startDat=_readPrevDate;
            Date endDat;
            for(DateRange _dat:lstTempDateRanges){
                if(startDat.compareTo(_dat.getFromDate())<=0){
                    startDat=_dat.getFromDate();
                }
                endDat=_readCurrDate;
                if(_readCurrDate.compareTo(_dat.getToDate())>0){
                    endDat=_dat.getToDate();
                }
                int _Period_Consumption=0;
                if(_Tarrif.Periodicity.equals("D") )
                    _Period_Consumption=DateUtil.getDiffInDays(endDat, startDat);
                else if(_Tarrif.Periodicity.equals("M")){
                    _Period_Consumption=DateUtil.getMonthsBetweenDays(startDat,endDat);
                }

                double Units_Monthly=0;

                switch (_Tarrif.UnitType) {
                    case "KWH":
                        if(_Consumption!=0){
                            Units_Monthly=(_Period_Consumption*_Consumption);
                        }
                        else{
                            Units_Monthly= _Period_Consumption*1;
                        }

                        break;
                    case "KVAH":
                        if(_kvahConsumption!=0)
                            Units_Monthly=_Period_Consumption*_kvahConsumption;
                        else
                            Units_Monthly=_Period_Consumption*1;
                        break;
                    case "KW":
                    case "HP":
                    case "KVA":
                        Units_Monthly=ContractedLoad;
                        break;
                    case "MDKW":
                        Units_Monthly=CurrMDKW;
                        break;
                    case "MDKVA":
                        Units_Monthly=CurrMDKVA;
                        break;
                }

                double _referVariable=0;

                switch (_Tarrif.SlabUnitType){
                    case "HP":
                    case "KW":
                    case "KVA":
                        _referVariable=ContractedLoad;
                        break;
                    case "MDKW":
                        _referVariable= CurrMDKW;
                        break;
                    case "MDKVA":
                        _referVariable= CurrMDKVA;
                        break;
                    case "KWH":
                        if(_Consumption!=0){
                            _referVariable=(_Period_Consumption*_Consumption)/1;
                        }
                        else{
                            _referVariable= (_Period_Consumption*1)/1;
                        }
                        break;
                    case "KVAH":
                        if(_kvahConsumption!=0)
                            _referVariable=(_Period_Consumption*_kvahConsumption)/1;
                        else
                            _referVariable=(_Period_Consumption*1)/1;
                        break;
                }


                List<Tariff> lsttempTariff=new ArrayList<Tariff>();



                switch (_Tarrif.Type) {
                    case "T":
                    case "NT": //Normal Tariff
                        lsttempTariff = TariffHelper.getTariffDetails(_dat, _dat, this.tariffDB, TarrifCode, "MFC");

                        break;
                    case "ST": //Slab Tariff
                        lsttempTariff = this.tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "MFC", DateUtil.convertToString(_dat.getFromDate()), DateUtil.convertToString(_dat.getToDate()),_referVariable,_Period_Consumption);

                        break;
                }
                if(lsttempTariff!=null){
                    if(lsttempTariff.size()>0) {
                        Tariff t=lsttempTariff.get(0);
                        double _perctrateApplicable=t.getCALC_PER();
                        double _TemperaryTariff=t.getTEMP_CHG();

                        double _rembalanceLoad=Units_Monthly;

                        for(Tariff _tempTaiffDetails:lsttempTariff){
                            double _Unit_Start=_tempTaiffDetails.getUNIT_START();
                            double _Unit_End=_tempTaiffDetails.getUNIT_END();
                            double _Applicable_Days=_tempTaiffDetails.getAPPLICABLE_DAYS();

                            double _UnitApplicable=(_Unit_End - _Unit_Start) ;

                            double _UnitCharges = _tempTaiffDetails.getRATE();

                            if(_UnitCharges>0){
                                _UnitCharges=(_UnitCharges*_Period_Consumption)/_Applicable_Days;
                            }

                            // Applies the same temporary-connection uplift as CalculateFCD:
                            // TEMP_CHG before the expiry date, and three times the charge after it
                            // or without an expiry date.
                            if(TempConnection){
                                if(exp_Date!=null
                                        && exp_Date.compareTo(CurrReadDate)>0){
                                    _UnitCharges=_UnitCharges+(_UnitCharges *(TempConnection ? _TemperaryTariff : 1));
                                }
                                else{
                                    _UnitCharges=_UnitCharges+(_UnitCharges *(TempConnection ? 2 : 1));
                                }
                            }
                            _rembalanceLoad=_rembalanceLoad-_UnitApplicable;
                            _returnCharges+= _UnitCharges;
                            if(_rembalanceLoad<=0){
                                break;
                            }

                        }
                    }
                }
                startDat=endDat;
            }
        }
        else
            _returnCharges=0;

        return _returnCharges;
    }

    /**
     * Power-factor charge for code "PFC". Rows come from TariffHelper for "T", "NT" and "ST"
     * alike. The factor is _Consumption divided by _kvahConsumption, and the capped per-unit
     * amount is multiplied by _Consumption. Example: 800 kWh and 1000 kVAh give 0.80, and a rate
     * of 0.02 gives 0.02 × 5 = 0.1 per unit, 80 in all.
     */
    @Override
    public double CalculatePFC(ApplicableTarrif _Tarrif,Date _readPrevDate, Date _readCurrDate, double _Consumption, double _kvahConsumption) {
        double _returnCharges=0;


        List<DateRange> lstTempDateRanges=tariffDB.getChargesDateRange(TarrifCode, "PFC", DateUtil.convertToString(_readPrevDate), DateUtil.convertToString(_readCurrDate));

        if(lstTempDateRanges.size()>0){
            Date startDat=_readPrevDate;
            Date endDat;
            for(DateRange _dat:lstTempDateRanges){
                if(startDat.compareTo(_dat.getFromDate())<=0){
                    startDat=_dat.getFromDate();
                }
                endDat=_readCurrDate;
                if(_readCurrDate.compareTo(_dat.getToDate())>0){
                    endDat=_dat.getToDate();
                }
                int _Period_Consumption=0;
                if(_Tarrif.Periodicity.equals("D"))
                    _Period_Consumption=DateUtil.getDiffInDays(endDat, startDat);
                else if(_Tarrif.Periodicity.equals("M")){
                    _Period_Consumption=DateUtil.getMonthsBetweenDays(startDat,endDat);
                }




                List<Tariff> lsttempTariff=new ArrayList<Tariff>();



                switch (_Tarrif.Type) {
                    case "T":
                    case "NT": //Normal Tariff
                        lsttempTariff = TariffHelper.getTariffDetails(_dat, _dat, this.tariffDB, TarrifCode, "PFC");

                        break;
                    case "ST": //Slab Tariff
                        lsttempTariff = TariffHelper.getTariffDetails(_dat, _dat, this.tariffDB, TarrifCode, "PFC");

                        break;
                }


                if(lsttempTariff!=null){
                    if(lsttempTariff.size()>0) {
                        Tariff t=lsttempTariff.get(0);
                        double _perctrateApplicable=t.getCALC_PER();
                        double _TemperaryTariff=t.getTEMP_CHG();

                        for(Tariff _tempTaiffDetails:lsttempTariff){
                            double _Unit_Start=_tempTaiffDetails.getUNIT_START();
                            double _Unit_End=_tempTaiffDetails.getUNIT_END();

                            // Skips the row when kVAh is 0 or less, which keeps the ratio defined.
                            if(_kvahConsumption>0){
                                // Rate per 0.01 of power factor below 0.85, capped at 0.3
                                double _x=_tempTaiffDetails.getRATE()*((0.85-(_Consumption/_kvahConsumption))/0.01);
                                // Cap example: a rate of 0.1 at a factor of 0.75 gives 0.1 × 10 =
                                // 1.0, which is cut to 0.3.
                                if(_x>0.3) {
                                    _x=0.3;
                                }
                                _returnCharges = _x * _Consumption;
                            }
                        }
                    }
                }
                startDat=endDat;
            }
        }
        else
            _returnCharges=0;

        return _returnCharges;
    }

    /**
     * Rebate for code "FLR", computed like CalculateEC's single-house slab walk but without
     * breakdown text, listEC or _ec. Slabs ending above 400 take terifRate, which only CalculateEC
     * sets. CalculateEC must therefore run first on this object, or those slabs are charged at 0.
     */
    public double calculateFLRebate(ApplicableTarrif _Tarrif,Date _readPrevDate, Date _readCurrDate, double _Consumption, double _kvahConsumption,double _PhasePresent,double _MDBilled ) {
        double _returnCharges=0;

        List<DateRange> lstTempDateRanges=tariffDB.getChargesDateRange(TarrifCode, "FLR", DateUtil.convertToString(_readPrevDate), DateUtil.convertToString(_readCurrDate));
        _billing_Uom = _Tarrif.UnitType;

        System.out.println("Date Range : "+lstTempDateRanges);
        if(lstTempDateRanges.size()>0){
            Date startDat=_readPrevDate;
            Date endDat;
            for(DateRange _dat:lstTempDateRanges){
                if(startDat.compareTo(_dat.getFromDate())<=0 && startDat.compareTo( _dat.getFromDate())!=0){
                    startDat=_dat.getFromDate();
                }
                endDat=_readCurrDate;
                if(_readCurrDate.compareTo(_dat.getToDate())>0){
                    endDat=_dat.getToDate();
                }
                int _Period_Consumption=0;
                System.out.println("Start Date : "+endDat);
                if(_Tarrif.Periodicity.equals("D"))
                    _Period_Consumption=DateUtil.getDiffInDays(endDat, startDat);
                else if(_Tarrif.Periodicity.equals("M")){
                    _Period_Consumption=DateUtil.getMonthsBetweenDays(startDat,endDat);
                }
                System.out.println("Consumption Period : "+_Period_Consumption);
                double Units_Monthly=0;

                switch (_Tarrif.UnitType) {
                    case "KWH":
                        Units_Monthly=_Period_Consumption*_Consumption;
                        break;
                    case "KVAH":
                        Units_Monthly=_Period_Consumption*_kvahConsumption;
                        break;
                }


                List<Tariff> lsttempTariff=new ArrayList<Tariff>();
                double _referVariable=0;

                switch (_Tarrif.SlabUnitType) {
                    case "KWH":
                        _referVariable=_Period_Consumption*_Consumption;
                        break;
                    case "KVAH":
                        _referVariable=(_Period_Consumption*_kvahConsumption)/dwellingUnit;
                        break;
                    case "BHP":
                        _referVariable=ContractedLoad/0.746;
                        break;
                    case "KW":
                    case "KVA":
                        _referVariable=ContractedLoad;
                        break;
                    case "MDKW":
                        _referVariable= CurrMDKW;
                        break;
                    case "MDKVA":
                        _referVariable= CurrMDKVA;
                        break;
                }


                switch (_Tarrif.Type) {
                    case "T":
                    case "NT": //Normal Tariff
                        lsttempTariff = TariffHelper.getTariffDetails(_dat, _dat, this.tariffDB, TarrifCode, "FLR");
                        System.out.println("Tariff Period Details T " + lsttempTariff);
                        break;
                    case "ST": //Slab Tariff
                        lsttempTariff = tariffDB.getSlabApplicablesChargeDetails(TarrifCode, "FLR", DateUtil.convertToString(_dat.getFromDate()), DateUtil.convertToString(_dat.getToDate()), _referVariable,_Period_Consumption);
                        System.out.println("Tariff Period Details ST " + lsttempTariff);
                        break;
                }


                if(lsttempTariff!=null){
                    if(lsttempTariff.size()>0) {
                        Tariff t=lsttempTariff.get(0);
                        double _perctrateApplicable=t.getCALC_PER();
                        double _TemperaryTariff=t.getTEMP_CHG();
                        double _Units=(Units_Monthly*_perctrateApplicable)/100;
                        double _rembalanceEnergy=_Units;

                        for(Tariff _tempTaiffDetails:lsttempTariff){
                            double _Unit_Start=_tempTaiffDetails.getUNIT_START();
                            double _Unit_End=_tempTaiffDetails.getUNIT_END();
                            double _Applicable_Days=_tempTaiffDetails.getAPPLICABLE_DAYS();

                            double _UnitApplicable=((_Unit_End - _Unit_Start) * _Period_Consumption) / _Applicable_Days;
                            double _rate=_tempTaiffDetails.getRATE();
                            // Slabs above 400 units use the last energy charge rate
                            if(_Unit_End>400){
                                _rate = terifRate;
                            }

                            // Uses the same capping at the remaining balance and the same TEMP_CHG
                            // factor as CalculateEC.
                            _returnCharges +=(_rate * ((_UnitApplicable>_rembalanceEnergy ?_rembalanceEnergy :_UnitApplicable))* (TempConnection ? _TemperaryTariff : 1));

                            _rembalanceEnergy=_rembalanceEnergy-_UnitApplicable;
                            if(_rembalanceEnergy<=0){
                                break;
                            }


                        }
                    }
                }

                startDat=endDat;
            }
        }
        else
            _returnCharges=0;

        return _returnCharges;
    }
    /**
     * Powerloom rebate for code "PLR". Rows come from TariffHelper for "T", "NT" and "ST" alike,
     * and the amount is consumption times the row rate. Example: 200 units at rate 0.5 give 100.
     */
    public double calculatePowerloomRebate(ApplicableTarrif _Tarrif,Date _readPrevDate, Date _readCurrDate, double _Consumption,double _PhasePresent) {
        double _returnCharges=0;

        List<DateRange> lstTempDateRanges=tariffDB.getChargesDateRange(TarrifCode, "PLR", DateUtil.convertToString(_readPrevDate), DateUtil.convertToString(_readCurrDate));

        if(lstTempDateRanges.size()>0){
            Date startDat=_readPrevDate;
            Date endDat;
            for(DateRange _dat:lstTempDateRanges){
                if(startDat.compareTo(_dat.getFromDate())<=0){
                    startDat=_dat.getFromDate();
                }
                endDat=_readCurrDate;
                if(_readCurrDate.compareTo(_dat.getToDate())>0){
                    endDat=_dat.getToDate();
                }
                int _Period_Consumption=0;
                if(_Tarrif.Periodicity.equals("D"))
                    _Period_Consumption=DateUtil.getDiffInDays(endDat, startDat);
                else if(_Tarrif.Periodicity.equals("M")){
                    _Period_Consumption=DateUtil.getMonthsBetweenDays(startDat,endDat);
                }

                double _Units=_Consumption;





                List<Tariff> lsttempTariff=new ArrayList<Tariff>();



                switch (_Tarrif.Type) {
                    case "T":
                    case "NT": //Normal Tariff
                        lsttempTariff = TariffHelper.getTariffDetails(_dat, _dat, this.tariffDB, TarrifCode, "PLR");

                        break;
                    case "ST": //Slab Tariff
                        lsttempTariff = TariffHelper.getTariffDetails(_dat, _dat, this.tariffDB, TarrifCode, "PLR");

                        break;
                }


                if(lsttempTariff!=null){
                    if(lsttempTariff.size()>0) {
                        Tariff t=lsttempTariff.get(0);
                        double _perctrateApplicable=t.getCALC_PER();
                        double _TemperaryTariff=t.getTEMP_CHG();

                        for(Tariff _tempTaiffDetails:lsttempTariff){
                            double _Unit_Start=_tempTaiffDetails.getUNIT_START();
                            double _Unit_End=_tempTaiffDetails.getUNIT_END();
                            double _rate=_tempTaiffDetails.getRATE();
                            _returnCharges = _Units * _rate;
                        }
                    }
                }

                startDat=endDat;
            }
        }
        else
            _returnCharges=0;

        return _returnCharges;
    }
    /**
     * Takes its charge code from _Tarrif.ChargeCode, so one method serves several rebate codes.
     * Rows come from TariffHelper for every tariff type, and each range uses the same start and
     * end clipping as the other methods.
     */
    public double calculateRebate(ApplicableTarrif _Tarrif,Date _readPrevDate, Date _readCurrDate, double _Consumption,double _PhasePresent,double _MDBilled,double _MDRecorded ) {
        double _returnCharges=0;

        List<DateRange> lstTempDateRanges=tariffDB.getChargesDateRange(TarrifCode, _Tarrif.ChargeCode, DateUtil.convertToString(_readPrevDate), DateUtil.convertToString(_readCurrDate));

        if(lstTempDateRanges.size()>0){
            Date startDat=_readPrevDate;
            Date endDat;
            for(DateRange _dat:lstTempDateRanges){
                if(startDat.compareTo(_dat.getFromDate())<=0){
                    startDat=_dat.getFromDate();
                }
                endDat=_readCurrDate;
                if(_readCurrDate.compareTo(_dat.getToDate())>0){
                    endDat=_dat.getToDate();
                }
                int _Period_Consumption=0;
                if(_Tarrif.Periodicity.equals("D"))
                    _Period_Consumption=DateUtil.getDiffInDays(endDat, startDat);
                else if(_Tarrif.Periodicity.equals("M")){
                    _Period_Consumption=DateUtil.getMonthsBetweenDays(startDat,endDat);
                }

                double _Units=_Consumption;





                List<Tariff> lsttempTariff=new ArrayList<Tariff>();



                switch (_Tarrif.Type) {
                    case "T":
                    case "NT": //Normal Tariff
                        lsttempTariff = TariffHelper.getTariffDetails(_dat, _dat, this.tariffDB, TarrifCode, _Tarrif.ChargeCode);

                        break;
                    case "ST": //Slab Tariff
                        lsttempTariff = TariffHelper.getTariffDetails(_dat, _dat, this.tariffDB, TarrifCode, _Tarrif.ChargeCode);

                        break;
                }


                if(lsttempTariff!=null){
                    if(lsttempTariff.size()>0) {
                        Tariff t=lsttempTariff.get(0);
                        double _perctrateApplicable=t.getCALC_PER();
                        double _TemperaryTariff=t.getTEMP_CHG();

                        for(Tariff _tempTaiffDetails:lsttempTariff){
                            double _Unit_Start=_tempTaiffDetails.getUNIT_START();
                            double _Unit_End=_tempTaiffDetails.getUNIT_END();

                            // The match is case-insensitive. Only these four tariff codes bill on
                            // billed plus recorded maximum demand, so 10 + 12 at rate 5 gives 110.
                            // Every other code bills consumption times the rate, so 300 units at
                            // rate 0.2 give 60.
                            if (TarrifCode.equalsIgnoreCase("LT3IN") || TarrifCode.equalsIgnoreCase("LT3IN_D") ||
                                    TarrifCode.equalsIgnoreCase("LT3IIN") || TarrifCode.equalsIgnoreCase("LT3IIN_D")) {
                                _returnCharges = (_MDBilled + _MDRecorded) *_tempTaiffDetails.getRATE();
                            } else {
                                _returnCharges = _Units * _tempTaiffDetails.getRATE();
                            }
                        }
                    }
                }

                startDat=endDat;
            }
        }
        else
            _returnCharges=0;

        return _returnCharges;
    }
    /**
     * Solar rebate for code "SLR". Rows come from TariffHelper for "T", "NT" and "ST" alike, and
     * the amount is consumption times the row rate. Example: 300 units at rate 0.5 give 150.
     */
    @Override
    public double calculateSolarRebate(ApplicableTarrif _Tarrif,Date _readPrevDate, Date _readCurrDate, double _Consumption,double _PhasePresent) {
        double _returnCharges=0;

        List<DateRange> lstTempDateRanges=tariffDB.getChargesDateRange(TarrifCode, "SLR", DateUtil.convertToString(_readCurrDate), DateUtil.convertToString(_readPrevDate));

        if(lstTempDateRanges.size()>0){
            Date startDat=_readCurrDate;
            Date endDat;
            for(DateRange _dat:lstTempDateRanges){
                if(startDat.compareTo(_dat.getFromDate())<=0){
                    startDat=_dat.getFromDate();
                }
                endDat=_readPrevDate;
                if(_readPrevDate.compareTo(_dat.getToDate())>0){
                    endDat=_dat.getToDate();
                }
                int _Period_Consumption=0;
                if(_Tarrif.Periodicity.equals("D"))
                    _Period_Consumption=DateUtil.getDiffInDays(endDat, startDat);
                else if(_Tarrif.Periodicity.equals("M")){
                    _Period_Consumption=DateUtil.getMonthsBetweenDays(startDat,endDat);
                }

                double _Units=_Consumption;





                List<Tariff> lsttempTariff=new ArrayList<Tariff>();



                switch (_Tarrif.Type) {
                    case "T":
                    case "NT": //Normal Tariff
                        lsttempTariff = TariffHelper.getTariffDetails(_dat, _dat, this.tariffDB, TarrifCode, "SLR");

                        break;
                    case "ST": //Slab Tariff
                        lsttempTariff = TariffHelper.getTariffDetails(_dat, _dat, this.tariffDB, TarrifCode, "SLR");

                        break;
                }


                if(lsttempTariff!=null){
                    if(lsttempTariff.size()>0) {
                        Tariff t=lsttempTariff.get(0);
                        double _perctrateApplicable=t.getCALC_PER();
                        double _TemperaryTariff=t.getTEMP_CHG();

                        for(Tariff _tempTaiffDetails:lsttempTariff){
                            double _Unit_Start=_tempTaiffDetails.getUNIT_START();
                            double _Unit_End=_tempTaiffDetails.getUNIT_END();
                            double _rate=_tempTaiffDetails.getRATE();
                            _returnCharges = _Units * _rate;
                        }
                    }
                }

                startDat=endDat;
            }
        }
        else
            _returnCharges=0;

        return _returnCharges;
    }




}
