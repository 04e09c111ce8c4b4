/*
 * Holds one consumer record from the consumer download as plain text: Gson fills the public fields
 * by name, and the getters hand them back unchanged. Every field is a String, so amounts,
 * readings, dates and flags stay as sent and any parsing or defaulting is left to the caller; a
 * key missing from the JSON leaves its field null. Fields are public and mutable, so a caller can
 * change a value that later getters then return.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.model.downloadConModel;

import com.google.gson.annotations.SerializedName;

/**
 * One consumer row of the download response. Fields carry the JSON keys; getters serve the callers.
 */
public final class DownloadConDataModelItem {
    public String ACDDepositable;
    @SerializedName("ADLEC_CHG")
    public String ADLECCHG;
    @SerializedName("ADLED_CHG")
    public String ADLEDCHG;
    /**
     * The three ARREAR_ keys follow the same pattern; the field names may change freely without
     * affecting parsing as long as the annotations stay.
     */
    @SerializedName("ARREAR_ADL")
    public String ARREARADL;
    @SerializedName("ARREAR_CC")
    public String ARREARCC;
    @SerializedName("ARREAR_ED")
    public String ARREARED;
    /**
     * From here the keys are again the field names themselves, e.g. AadharNo reads "AadharNo".
     */
    public String AadharNo;
    public String AccountNo;
    /**
     * Address1 to Address4 are four separate keys; nothing here joins or trims them, so callers
     * decide how to print them.
     */
    public String Address1;
    public String Address2;
    public String Address3;
    public String Address4;
    public String ArrearAmount;
    public String ArrearSurcharge;
    public String AssessedAmount;
    /**
     * The KWH and KVAH averages arrive as text; a caller doing arithmetic must parse them and
     * handle null or non-numeric values itself.
     */
    public String Avg12MonthsKVAH;
    public String Avg12MonthsKWH;
    public String Avg3MonthsKVAH;
    public String Avg3MonthsKWH;
    /**
     * BillMonth and BillYear are separate strings; nothing here combines or checks them.
     */
    public String BillMonth;
    public String BillYear;
    public String BookNo;
    public String CeilingUnitKVAH;
    public String CeilingUnitKWH;
    public String City;
    public String CompensationAmount;
    public String ConsumptionDeposit;
    public String ContractDemand;
    public String CumActualUnits;
    public String CumBilledUnits;
    public String CurrentSolarCapacity;
    public String CurrentSurcharge;
    public String DTRNo;
    /**
     * Matched on exactly "DisconectionReadingKWH", a different stem from the KVA and KVAH fields
     * that follow; renaming it to match them without an annotation would stop it being filled.
     */
    public String DisconectionReadingKWH;
    public String DisconnectionDate;
    public String DisconnectionReadingKVA;
    public String DisconnectionReadingKVAH;
    public String DisputedArrear;
    public String DisputedSurcharge;
    public String DivisionName;
    public String DownloadableType;
    public String FatherName;
    public String FeederNo;
    public String GroupCode;
    public String InterestonACD;
    /**
     * The Is... fields are strings too, not booleans, so a test must compare the text the response
     * carries.
     */
    public String IsDownloadable;
    public String IsEDExempted;
    public String IsMeterInsidePremises;
    public String IsPrepaid;
    public String IsProbeInstalled;
    public String LoadChangeDate;
    public String LoadUnit;
    public String MCGAdjustmentAmount;
    /**
     * Another annotated key: MISCELLANIOUSSURCHARGE reads "MISCELLANIOUS_SURCHARGE".
     */
    @SerializedName("MISCELLANIOUS_SURCHARGE")
    public String MISCELLANIOUSSURCHARGE;
    public String Make;
    public String MeterChangeDate;
    public String MeterDigits;
    public String MeterMultiplier;
    public String MeterNo;
    public String MeterType;
    public String MobileNo;
    public String Name;
    /**
     * OTHERCHG reads "OTHER_CHG"; it is the last key whose underscore an annotation hides.
     */
    @SerializedName("OTHER_CHG")
    public String OTHERCHG;
    public String OfficeCode;
    public String OldMeterConsumption;
    public String OverallMultiplyingFactor;
    public String PhaseCode;
    public String PhoneNo;
    public String PoleNo;
    /**
     * The Previous... group holds last-cycle values as sent; dates stay unparsed strings, so their
     * format is whatever the response uses.
     */
    public String PreviousBalance;
    public String PreviousBillBasis;
    public String PreviousBillDate;
    public String PreviousConsumerStatus;
    public String PreviousDisconnectionDate;
    public String PreviousDueDate;
    public String PreviousLoad;
    public String PreviousMeterStatus;
    public String PreviousReadingDate;
    public String PreviousReadingKVAH;
    public String PreviousReadingKWH;
    public String PreviousReceiptAmount;
    public String PreviousReceiptDate;
    public String PreviousSolarCapacity;
    public String PreviousSubTariffCode;
    public String PreviousTariffCode;
    /**
     * Seven Provisional fields follow in a row; each reads its own key and none depends on
     * another.
     */
    public String ProvisionalAEC;
    public String ProvisionalCount;
    public String ProvisionalEC;
    public String ProvisionalED;
    public String ProvisionalFC;
    public String ProvisionalFSA;
    public String ProvisionalGC;
    public String RetrospectiveAdjustmentAmount;
    public String SCDate;
    public String SCNo;
    public String SanctionedLoad;
    public String SaubhagyaArrear;
    public String SaubhagyaCharge;
    public String SaubhagyaCount;
    public String SolarCapacityChangeDate;
    public String SubDivisionName;
    public String SubTariffCode;
    public String TariffChangeDate;
    public String TariffChangeReadingKVAH;
    public String TariffChangeReadingKWH;
    public String TariffCode;
    public String TownCode;
    public String VoltageLevel;
    public String DmdVoilationFlag;
    /**
     * The only annotation that changes case rather than underscores: the JSON key starts
     * lowercase, the field uppercase.
     */
    @SerializedName("asdInstallment")
    public String AsdInstallment;
    /**
     * These two keep the underscore in the field name itself, so they read "Subsid_Flag" and
     * "Subsid_Arrear" without any annotation.
     */
    public String Subsid_Flag;
    public String Subsid_Arrear;

    /**
     * Each getter returns its field unchanged, with no copy, default or parse; a null field gives
     * null.
     */
    public String getACDDepositable() { return ACDDepositable; }
    public String getADLECCHG() { return ADLECCHG; }
    public String getADLEDCHG() { return ADLEDCHG; }
    public String getARREARADL() { return ARREARADL; }
    public String getARREARCC() { return ARREARCC; }
    public String getARREARED() { return ARREARED; }
    public String getAadharNo() { return AadharNo; }
    public String getAccountNo() { return AccountNo; }
    public String getAddress1() { return Address1; }
    public String getAddress2() { return Address2; }
    public String getAddress3() { return Address3; }
    public String getAddress4() { return Address4; }
    public String getArrearAmount() { return ArrearAmount; }
    public String getArrearSurcharge() { return ArrearSurcharge; }
    public String getAssessedAmount() { return AssessedAmount; }
    public String getAvg12MonthsKVAH() { return Avg12MonthsKVAH; }
    public String getAvg12MonthsKWH() { return Avg12MonthsKWH; }
    public String getAvg3MonthsKVAH() { return Avg3MonthsKVAH; }
    public String getAvg3MonthsKWH() { return Avg3MonthsKWH; }
    public String getBillMonth() { return BillMonth; }
    public String getBillYear() { return BillYear; }
    public String getBookNo() { return BookNo; }
    public String getCeilingUnitKVAH() { return CeilingUnitKVAH; }
    public String getCeilingUnitKWH() { return CeilingUnitKWH; }
    public String getCity() { return City; }
    public String getCompensationAmount() { return CompensationAmount; }
    public String getConsumptionDeposit() { return ConsumptionDeposit; }
    public String getContractDemand() { return ContractDemand; }
    public String getCumActualUnits() { return CumActualUnits; }
    public String getCumBilledUnits() { return CumBilledUnits; }
    public String getCurrentSolarCapacity() { return CurrentSolarCapacity; }
    public String getCurrentSurcharge() { return CurrentSurcharge; }
    public String getDTRNo() { return DTRNo; }
    /**
     * Getter names carry the field's spelling too, so callers must use getDisconectionReadingKWH
     * as written.
     */
    public String getDisconectionReadingKWH() { return DisconectionReadingKWH; }
    public String getDisconnectionDate() { return DisconnectionDate; }
    public String getDisconnectionReadingKVA() { return DisconnectionReadingKVA; }
    public String getDisconnectionReadingKVAH() { return DisconnectionReadingKVAH; }
    public String getDisputedArrear() { return DisputedArrear; }
    public String getDisputedSurcharge() { return DisputedSurcharge; }
    public String getDivisionName() { return DivisionName; }
    public String getDownloadableType() { return DownloadableType; }
    public String getFatherName() { return FatherName; }
    public String getFeederNo() { return FeederNo; }
    public String getGroupCode() { return GroupCode; }
    public String getInterestonACD() { return InterestonACD; }
    /**
     * These five are named is... yet return String, so a call like isPrepaid() gives text and
     * cannot be used directly as a condition.
     */
    public String isDownloadable() { return IsDownloadable; }
    public String isEDExempted() { return IsEDExempted; }
    public String isMeterInsidePremises() { return IsMeterInsidePremises; }
    public String isPrepaid() { return IsPrepaid; }
    public String isProbeInstalled() { return IsProbeInstalled; }
    public String getLoadChangeDate() { return LoadChangeDate; }
    public String getLoadUnit() { return LoadUnit; }
    public String getMCGAdjustmentAmount() { return MCGAdjustmentAmount; }
    /**
     * Getters use the Java field names, not the JSON keys: getMISCELLANIOUSSURCHARGE, not an
     * underscored form.
     */
    public String getMISCELLANIOUSSURCHARGE() { return MISCELLANIOUSSURCHARGE; }
    public String getMake() { return Make; }
    public String getMeterChangeDate() { return MeterChangeDate; }
    public String getMeterDigits() { return MeterDigits; }
    public String getMeterMultiplier() { return MeterMultiplier; }
    public String getMeterNo() { return MeterNo; }
    public String getMeterType() { return MeterType; }
    public String getMobileNo() { return MobileNo; }
    public String getName() { return Name; }
    /**
     * getOTHERCHG likewise drops the underscore of "OTHER_CHG".
     */
    public String getOTHERCHG() { return OTHERCHG; }
    public String getOfficeCode() { return OfficeCode; }
    public String getOldMeterConsumption() { return OldMeterConsumption; }
    public String getOverallMultiplyingFactor() { return OverallMultiplyingFactor; }
    public String getPhaseCode() { return PhaseCode; }
    public String getPhoneNo() { return PhoneNo; }
    public String getPoleNo() { return PoleNo; }
    public String getPreviousBalance() { return PreviousBalance; }
    public String getPreviousBillBasis() { return PreviousBillBasis; }
    public String getPreviousBillDate() { return PreviousBillDate; }
    public String getPreviousConsumerStatus() { return PreviousConsumerStatus; }
    public String getPreviousDisconnectionDate() { return PreviousDisconnectionDate; }
    public String getPreviousDueDate() { return PreviousDueDate; }
    public String getPreviousLoad() { return PreviousLoad; }
    public String getPreviousMeterStatus() { return PreviousMeterStatus; }
    public String getPreviousReadingDate() { return PreviousReadingDate; }
    public String getPreviousReadingKVAH() { return PreviousReadingKVAH; }
    public String getPreviousReadingKWH() { return PreviousReadingKWH; }
    public String getPreviousReceiptAmount() { return PreviousReceiptAmount; }
    public String getPreviousReceiptDate() { return PreviousReceiptDate; }
    public String getPreviousSolarCapacity() { return PreviousSolarCapacity; }
    public String getPreviousSubTariffCode() { return PreviousSubTariffCode; }
    public String getPreviousTariffCode() { return PreviousTariffCode; }
    public String getProvisionalAEC() { return ProvisionalAEC; }
    public String getProvisionalCount() { return ProvisionalCount; }
    public String getProvisionalEC() { return ProvisionalEC; }
    public String getProvisionalED() { return ProvisionalED; }
    public String getProvisionalFC() { return ProvisionalFC; }
    public String getProvisionalFSA() { return ProvisionalFSA; }
    public String getProvisionalGC() { return ProvisionalGC; }
    public String getRetrospectiveAdjustmentAmount() { return RetrospectiveAdjustmentAmount; }
    public String getSCDate() { return SCDate; }
    public String getSCNo() { return SCNo; }
    public String getSanctionedLoad() { return SanctionedLoad; }
    public String getSaubhagyaArrear() { return SaubhagyaArrear; }
    public String getSaubhagyaCharge() { return SaubhagyaCharge; }
    public String getSaubhagyaCount() { return SaubhagyaCount; }
    public String getSolarCapacityChangeDate() { return SolarCapacityChangeDate; }
    public String getSubDivisionName() { return SubDivisionName; }
    public String getSubTariffCode() { return SubTariffCode; }
    public String getTariffChangeDate() { return TariffChangeDate; }
    public String getTariffChangeReadingKVAH() { return TariffChangeReadingKVAH; }
    public String getTariffChangeReadingKWH() { return TariffChangeReadingKWH; }
    public String getTariffCode() { return TariffCode; }
    public String getTownCode() { return TownCode; }
    public String getVoltageLevel() { return VoltageLevel; }
    public String getDmdVoilationFlag() { return DmdVoilationFlag; }
    /**
     * Returns the value read from the lowercase key "asdInstallment".
     */
    public String getAsdInstallment() { return AsdInstallment; }
    /**
     * getSubsid_Flag and getSubsid_Arrear keep the underscore, matching their fields and JSON
     * keys.
     */
    public String getSubsid_Flag() { return Subsid_Flag; }
    public String getSubsid_Arrear() { return Subsid_Arrear; }
}
