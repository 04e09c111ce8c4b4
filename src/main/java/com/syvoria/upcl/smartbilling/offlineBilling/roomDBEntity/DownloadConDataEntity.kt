/*
 * Maps one row of the Room table consumerDetail, keyed by AccountNo, so a second row for the same
 * account number is replaced, ignored or rejected depending on which insert adapter in
 * Bill_DAO_Impl writes it. Every constructor parameter names its column through @ColumnInfo, and
 * several Kotlin names differ from their columns: billFlag is stored as billingStatus, dateTime as
 * syncInDate, oldSolarCapacity as billedDate, actual_downloaded as isRefreshed. Bill_DAO_Impl
 * binds these 117 properties by position in this same column order and rebuilds instances by
 * passing 117 values positionally to this constructor, so adding, removing or reordering a
 * parameter means changing those lists and the consumerDetail CREATE TABLE text in
 * BillDatabase_Impl to match. The members after the constructor have no backing field, so Room
 * stores nothing for them, and the data class's equals, hashCode and copy cover only the
 * constructor properties.
 */
package com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One downloaded consumer, keyed by account number. Columns in the order the download screens pass them.
 */
@Entity(tableName = "consumerDetail")
data class DownloadConDataEntity(
    @ColumnInfo(name = "ACDDepositable") var acdDepositable: String,
    @ColumnInfo(name = "ADLEC_CHG") var adlecchg: String,
    @ColumnInfo(name = "ADLED_CHG") var adledchg: String,
    @ColumnInfo(name = "ARREAR_ADL") var arrearadl: String,
    @ColumnInfo(name = "ARREAR_CC") var arrearcc: String,
    @ColumnInfo(name = "ARREAR_ED") var arreared: String,
    @ColumnInfo(name = "AadharNo") var aadharNo: String,
    @PrimaryKey @ColumnInfo(name = "AccountNo") var accountNo: String,
    @ColumnInfo(name = "Address1") var address1: String,
    @ColumnInfo(name = "Address2") var address2: String,
    @ColumnInfo(name = "Address3") var address3: String,
    @ColumnInfo(name = "Address4") var address4: String,
    @ColumnInfo(name = "ArrearAmount") var arrearAmount: String,
    @ColumnInfo(name = "ArrearSurcharge") var arrearSurcharge: String,
    @ColumnInfo(name = "AssessedAmount") var assessedAmount: String,
    @ColumnInfo(name = "Avg12MonthsKVAH") var avg12MonthsKVAH: String,
    @ColumnInfo(name = "Avg12MonthsKWH") var avg12MonthsKWH: String,
    @ColumnInfo(name = "Avg3MonthsKVAH") var avg3MonthsKVAH: String,
    @ColumnInfo(name = "Avg3MonthsKWH") var avg3MonthsKWH: String,
    @ColumnInfo(name = "BillMonth") var billMonth: String,
    @ColumnInfo(name = "BillYear") var billYear: String,
    @ColumnInfo(name = "BookNo") var bookNo: String,
    @ColumnInfo(name = "CeilingUnitKVAH") var ceilingUnitKVAH: String,
    @ColumnInfo(name = "CeilingUnitKWH") var ceilingUnitKWH: String,
    @ColumnInfo(name = "City") var city: String,
    @ColumnInfo(name = "CompensationAmount") var compensationAmount: String,
    @ColumnInfo(name = "ConsumptionDeposit") var consumptionDeposit: String,
    @ColumnInfo(name = "ContractDemand") var contractDemand: String,
    @ColumnInfo(name = "CumActualUnits") var cumActualUnits: String,
    @ColumnInfo(name = "CumBilledUnits") var cumBilledUnits: String,
    @ColumnInfo(name = "CurrentSolarCapacity") var currentSolarCapacity: String,
    @ColumnInfo(name = "CurrentSurcharge") var currentSurcharge: String,
    @ColumnInfo(name = "DTRNo") var dtrNo: String,
    @ColumnInfo(name = "DisconectionReadingKWH") var disconectionReadingKWH: String,
    @ColumnInfo(name = "DisconnectionDate") var disconnectionDate: String,
    @ColumnInfo(name = "DisconnectionReadingKVA") var disconnectionReadingKVA: String,
    @ColumnInfo(name = "DisconnectionReadingKVAH") var disconnectionReadingKVAH: String,
    @ColumnInfo(name = "DisputedArrear") var disputedArrear: String,
    @ColumnInfo(name = "DisputedSurcharge") var disputedSurcharge: String,
    @ColumnInfo(name = "DivisionName") var divisionName: String,
    @ColumnInfo(name = "DownloadableType") var downloadableType: String,
    @ColumnInfo(name = "FatherName") var fatherName: String,
    @ColumnInfo(name = "FeederNo") var feederNo: String,
    @ColumnInfo(name = "GroupCode") var groupCode: String,
    @ColumnInfo(name = "InterestonACD") var interestonACD: String,
    @ColumnInfo(name = "IsDownloadable") var downloadable: String,
    @ColumnInfo(name = "IsEDExempted") var edExempted: String,
    @ColumnInfo(name = "IsMeterInsidePremises") var meterInsidePremises: String,
    @ColumnInfo(name = "IsPrepaid") var prepaid: String,
    @ColumnInfo(name = "IsProbeInstalled") var probeInstalled: String,
    @ColumnInfo(name = "LoadChangeDate") var loadChangeDate: String,
    @ColumnInfo(name = "LoadUnit") var loadUnit: String,
    @ColumnInfo(name = "MCGAdjustmentAmount") var mcgAdjustmentAmount: String,
    @ColumnInfo(name = "MISCELLANIOUS_SURCHARGE") var miscellanioussurcharge: String,
    @ColumnInfo(name = "Make") var make: String,
    @ColumnInfo(name = "MeterChangeDate") var meterChangeDate: String,
    @ColumnInfo(name = "MeterDigits") var meterDigits: String,
    @ColumnInfo(name = "MeterMultiplier") var meterMultiplier: String,
    @ColumnInfo(name = "MeterNo") var meterNo: String,
    @ColumnInfo(name = "MeterType") var meterType: String,
    @ColumnInfo(name = "MobileNo") var mobileNo: String,
    @ColumnInfo(name = "Name") var name: String,
    @ColumnInfo(name = "OTHER_CHG") var otherchg: String,
    @ColumnInfo(name = "OfficeCode") var officeCode: String,
    @ColumnInfo(name = "OldMeterConsumption") var oldMeterConsumption: String,
    @ColumnInfo(name = "OverallMultiplyingFactor") var overallMultiplyingFactor: String,
    @ColumnInfo(name = "PhaseCode") var phaseCode: String,
    @ColumnInfo(name = "PhoneNo") var phoneNo: String,
    @ColumnInfo(name = "PoleNo") var poleNo: String,
    @ColumnInfo(name = "PreviousBalance") var previousBalance: String,
    @ColumnInfo(name = "PreviousBillBasis") var previousBillBasis: String,
    @ColumnInfo(name = "PreviousBillDate") var previousBillDate: String,
    @ColumnInfo(name = "PreviousConsumerStatus") var previousConsumerStatus: String,
    @ColumnInfo(name = "PreviousDisconnectionDate") var previousDisconnectionDate: String,
    @ColumnInfo(name = "PreviousDueDate") var previousDueDate: String,
    @ColumnInfo(name = "PreviousLoad") var previousLoad: String,
    @ColumnInfo(name = "PreviousMeterStatus") var previousMeterStatus: String,
    @ColumnInfo(name = "PreviousReadingDate") var previousReadingDate: String,
    @ColumnInfo(name = "PreviousReadingKVAH") var previousReadingKVAH: String,
    @ColumnInfo(name = "PreviousReadingKWH") var previousReadingKWH: String,
    @ColumnInfo(name = "PreviousReceiptAmount") var previousReceiptAmount: String,
    @ColumnInfo(name = "PreviousReceiptDate") var previousReceiptDate: String,
    @ColumnInfo(name = "PreviousSolarCapacity") var previousSolarCapacity: String,
    @ColumnInfo(name = "PreviousSubTariffCode") var previousSubTariffCode: String,
    @ColumnInfo(name = "PreviousTariffCode") var previousTariffCode: String,
    @ColumnInfo(name = "ProvisionalAEC") var provisionalAEC: String,
    @ColumnInfo(name = "ProvisionalCount") var provisionalCount: String,
    @ColumnInfo(name = "ProvisionalEC") var provisionalEC: String,
    @ColumnInfo(name = "ProvisionalED") var provisionalED: String,
    @ColumnInfo(name = "ProvisionalFC") var provisionalFC: String,
    @ColumnInfo(name = "ProvisionalFSA") var provisionalFSA: String,
    @ColumnInfo(name = "ProvisionalGC") var provisionalGC: String,
    @ColumnInfo(name = "RetrospectiveAdjustmentAmount") var retrospectiveAdjustmentAmount: String,
    @ColumnInfo(name = "SCDate") var scDate: String,
    @ColumnInfo(name = "SCNo") var scNo: String,
    @ColumnInfo(name = "SanctionedLoad") var sanctionedLoad: String,
    @ColumnInfo(name = "SaubhagyaArrear") var saubhagyaArrear: String,
    @ColumnInfo(name = "SaubhagyaCharge") var saubhagyaCharge: String,
    @ColumnInfo(name = "SaubhagyaCount") var saubhagyaCount: String,
    @ColumnInfo(name = "SolarCapacityChangeDate") var solarCapacityChangeDate: String,
    @ColumnInfo(name = "SubDivisionName") var subDivisionName: String,
    @ColumnInfo(name = "SubTariffCode") var subTariffCode: String,
    @ColumnInfo(name = "TariffChangeDate") var tariffChangeDate: String,
    @ColumnInfo(name = "TariffChangeReadingKVAH") var tariffChangeReadingKVAH: String,
    @ColumnInfo(name = "TariffChangeReadingKWH") var tariffChangeReadingKWH: String,
    @ColumnInfo(name = "TariffCode") var tariffCode: String,
    @ColumnInfo(name = "TownCode") var townCode: String,
    @ColumnInfo(name = "VoltageLevel") var voltageLevel: String,
    @ColumnInfo(name = "billingStatus") var billFlag: String,
    @ColumnInfo(name = "syncInDate") var dateTime: String,
    @ColumnInfo(name = "billedDate") var oldSolarCapacity: String,
    @ColumnInfo(name = "dmdVoilationFlag") var dmdVoilationFlag: String,
    @ColumnInfo(name = "asdInstallment") var asd_Installment: String,
    @ColumnInfo(name = "subsid_Flag") var subsid_Flag: String,
    @ColumnInfo(name = "subsid_Arrear") var subsid_Arrear: String,
    @ColumnInfo(name = "officeID", defaultValue = "") var office_ID: String = "",
    @ColumnInfo(name = "isRefreshed") var actual_downloaded: String
) {
    // The screens read these columns under their column names.
    val billingStatus get() = billFlag
    // Reads dateTime, the property Room stores in the syncInDate column; a val with only a getter
    // cannot be assigned, so a new sync date has to be written through dateTime, or in SQL through
    // updateBookRefreshStatus or updateBookRefreshDate.
    val syncInDate get() = dateTime
    // Returns oldSolarCapacity, whose column is billedDate; SQL that filters on billedDate sees
    // this property's value, whatever its Kotlin name suggests.
    val billedDate get() = oldSolarCapacity
    // Returns office_ID, which is the empty string when the instance was built without that
    // argument, matching the column's DEFAULT '' for rows inserted by SQL that omits officeID.
    val officeID get() = office_ID
    // Kotlin gives this val the JVM getter getSCNo(), separate from scNo's getScNo(), so Java
    // callers see both names; both return the SCNo column's text.
    val SCNo get() = scNo
    // Java sees this is-prefixed val as isPrepaid(); it returns the IsPrepaid column's raw text,
    // not a Boolean, so callers compare strings rather than test a flag.
    val isPrepaid get() = prepaid
    // The IsDownloadable text as downloaded, under the column's own name; nothing here parses it.
    val isDownloadable get() = downloadable
    // The IsMeterInsidePremises text, returned through the property meterInsidePremises without
    // conversion.
    val isMeterInsidePremises get() = meterInsidePremises
    // The IsEDExempted text from edExempted, again a String rather than a Boolean.
    val isEDExempted get() = edExempted
    // Returns asd_Installment, the property stored in column asdInstallment; the underscore exists
    // only on the Kotlin side.
    val asdInstallment get() = asd_Installment
    // Another name for previousMeterStatus; nothing is cached or recomputed, so a change to
    // previousMeterStatus shows here at once.
    fun getMeterStatusNew() = previousMeterStatus
    // Returns previousBillBasis, the PreviousBillBasis column, under the name getUnitType.
    fun getUnitType() = previousBillBasis
    // Returns meterNo, the MeterNo column that getConDetailByAccNo and getConDetailByMtrNo in
    // Bill_DAO_Impl also match against.
    fun getMtrSrNo() = meterNo
    // The PreviousReadingKWH value as stored text; any arithmetic on it needs the caller to parse
    // it first.
    fun getPrevKwhReading() = previousReadingKWH
    // The PreviousReadingKVAH value as stored text, read through previousReadingKVAH with no
    // conversion.
    fun getPrevKvahReading() = previousReadingKVAH
}
