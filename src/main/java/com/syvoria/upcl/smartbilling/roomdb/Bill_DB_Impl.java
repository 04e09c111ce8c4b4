/*
 * Builds the SQLite database behind Bill_DB for five tables: Bill_Entitiy, Consumer_detail_entity,
 * DownloadConDataEntity, UploadConDetailEntity and MtrAdditionalInfoEntity. createOpenHelper
 * supplies an anonymous h0_2 whose callbacks create or drop those tables and store an identity
 * string in room_master_table. On open, the same callbacks compare each table on disk with a
 * hand-built expected description, stopping at the first table that differs.
 * createInvalidationTracker lists the five tables, clearAllTables empties them in one transaction,
 * and userDao lazily builds the single Bill_DAO_Impl. Five places repeat the table list, so adding
 * or renaming a table means changing each of them.
 */
package com.syvoria.upcl.smartbilling.roomdb;

import android.content.Context;

import androidx.room.h0_2;
import androidx.room.h_2;
import androidx.room.i0_2;
import androidx.room.j0_2;
import androidx.room.t_2;

import e2.g;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r0.q_2;

import w1.a;
import w1.d_2;
import w1.e_2;

import x1.b;
import x1.f_2;

/**
 * Declared final, so no subclass can override the schema SQL, the validation or the table lists
 * below. It reaches its parent's state only through the inherited mCallbacks and mDatabase fields
 * and the super calls made in clearAllTables.
 */
public final class Bill_DB_Impl extends Bill_DB {
   /**
    * Cache for the one Bill_DAO_Impl that userDao creates; it is null until the first call.
    * Because the field is volatile, a write by one thread is visible to a later unsynchronized
    * read in another thread, and the first check in userDao depends on that.
    */
   private volatile Bill_DAO _billDAO;

   /**
    * Assembles the helper in three steps. The anonymous h0_2 below supplies the table SQL and
    * lifecycle callbacks, and j0_2 pairs it with configuration and two identity strings. The
    * result is then wrapped in x1.d_2 and passed to configuration.c.b, whose return value is the
    * f_2 given back to the caller.
    */
   @Override
   public f_2 createOpenHelper(h_2 configuration) {
      // The first string after the anonymous class is the same literal that createAllTables writes
      // into room_master_table, so the two copies must stay identical. The second string is a
      // separate value. The 14 passed to h0_2 is handed over as is, and nothing in this file reads
      // it back.
      final j0_2 _openHelper = new j0_2(configuration, new h0_2(14) {
         // Runs the DDL for the five app tables and for room_master_table in a fixed order. Every
         // CREATE uses IF NOT EXISTS, so on a database that already holds a table, that table and
         // its rows are left as they are instead of the call failing.
         @Override
         public void createAllTables(final b db) {
            // id is an AUTOINCREMENT integer key, so SQLite hands out a fresh id on each insert
            // and does not reuse the id of a deleted row. Every other column is TEXT NOT NULL with
            // no default, so an insert that leaves any of them null is rejected.
            db.y("CREATE TABLE IF NOT EXISTS `Bill_Entitiy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `billDoneDate` TEXT NOT NULL, `totalBill` TEXT NOT NULL, `imageUploadStatus` TEXT NOT NULL, `accountNumber` TEXT NOT NULL, `billCategory` TEXT NOT NULL, `imageBitmap` TEXT NOT NULL)");
            // This unique index lets Bill_Entitiy hold at most one row per (billDoneDate,
            // accountNumber) pair. A second insert for the same account on the same date
            // conflicts. The same account on another date, or another account on that date, is
            // accepted. onValidateSchema checks this index by name and by column order.
            db.y("CREATE UNIQUE INDEX IF NOT EXISTS `index_Bill_Entitiy_billDoneDate_accountNumber` ON `Bill_Entitiy` (`billDoneDate`, `accountNumber`)");
            // ACCOUNTNO is the primary key, so there is at most one row per account. All 116
            // columns are TEXT NOT NULL with no defaults, so every field, including amounts and
            // dates, is stored as text and must be present on insert.
            db.y("CREATE TABLE IF NOT EXISTS `Consumer_detail_entity` (`AADHAARNO` TEXT NOT NULL, `ACCOUNTNO` TEXT NOT NULL, `ACDDEPOSITABLE` TEXT NOT NULL, `ADDRESS_1` TEXT NOT NULL, `ADDRESS_2` TEXT NOT NULL, `ADDRESS_3` TEXT NOT NULL, `ADDRESS_4` TEXT NOT NULL, `AREA_CODE` TEXT NOT NULL, `ARREARAMOUNT` TEXT NOT NULL, `ARREARSURCHARGE` TEXT NOT NULL, `ASSESSEDAMOUNT` TEXT NOT NULL, `AVG12MONTHSKVAH` TEXT NOT NULL, `AVG12MONTHSKWH` TEXT NOT NULL, `AVG3MONTHSKVAH` TEXT NOT NULL, `AVG3MONTHSKWH` TEXT NOT NULL, `BILLING_CYCLE` TEXT NOT NULL, `BILLING_STATUS` TEXT NOT NULL, `BILLMONTH` TEXT NOT NULL, `BILYEAR` TEXT NOT NULL, `BOOKNO` TEXT NOT NULL, `CATEGORY_ID` TEXT NOT NULL, `CEILING_FLAG` TEXT NOT NULL, `CEILINGUNITKVAH` TEXT NOT NULL, `CEILINGUNITKWH` TEXT NOT NULL, `CITY` TEXT NOT NULL, `COMPENSATIONAMOUNT` TEXT NOT NULL, `CONSUMER_ID` TEXT NOT NULL, `CONSUMPTIONDEPOSIT` TEXT NOT NULL, `CONTRACTDEMAND` TEXT NOT NULL, `CREATE_DATE` TEXT NOT NULL, `CUMACTUAL_UNITS` TEXT NOT NULL, `CUMBILLED_UNITS` TEXT NOT NULL, `CURRENTSOLARCAPACITY` TEXT NOT NULL, `DISCONECTION_READING_KVA` TEXT NOT NULL, `DISCONECTION_READING_KVAH` TEXT NOT NULL, `DISCONECTION_READING_KWH` TEXT NOT NULL, `DISCONNECTION_DATE` TEXT NOT NULL, `DISPUTEDARREAR` TEXT NOT NULL, `DISPUTEDSURCHARGE` TEXT NOT NULL, `DIVISIONNAME` TEXT NOT NULL, `DOWNLOADABLETYPE` TEXT NOT NULL, `DTRNO` TEXT NOT NULL, `EMP_CAPPING_UNITS` TEXT NOT NULL, `EMP_PURPOSE` TEXT NOT NULL, `FATHER_NAME` TEXT NOT NULL, `FEEDERNO` TEXT NOT NULL, `GROUPCODE` TEXT NOT NULL, `INTERESTONACD` TEXT NOT NULL, `ISDOWNLOADABLE` TEXT NOT NULL, `ISEDEXEMPTED` TEXT NOT NULL, `ISMETERINSIDEPREMISES` TEXT NOT NULL, `ISPREPAID` TEXT NOT NULL, `ISPROBEINSTALLED` TEXT NOT NULL, `LOAD_CHANGE_DATE` TEXT NOT NULL, `LOADUNIT` TEXT NOT NULL, `MAKE` TEXT NOT NULL, `MCG_ADJUSTMENT_AMOUNT` TEXT NOT NULL, `METERCHANGEDATE` TEXT NOT NULL, `METERDIGIT` TEXT NOT NULL, `METERMULTIPLIER` TEXT NOT NULL, `METERNUMBER` TEXT NOT NULL, `METERTYPE` TEXT NOT NULL, `MOBILENO` TEXT NOT NULL, `NAME` TEXT NOT NULL, `OFFICE_CODE` TEXT NOT NULL, `OFFICE_ID` TEXT NOT NULL, `OLD_METER_CONSUMPTION` TEXT NOT NULL, `OVERALL_MF` TEXT NOT NULL, `PHASECODE` TEXT NOT NULL, `POLENO` TEXT NOT NULL, `PREVIOUSBILLBASIS` TEXT NOT NULL, `PREVIOUSBILLDATE` TEXT NOT NULL, `PREVIOUSCONSUMERSTATUS` TEXT NOT NULL, `PREVIOUSDUEDATE` TEXT NOT NULL, `PREVIOUSMETERSTATUS` TEXT NOT NULL, `PREVIOUSREADINGKVAH` TEXT NOT NULL, `PREVIOUSREADINGKWH` TEXT NOT NULL, `PREVIOUSRECEIPTAMOUNT` TEXT NOT NULL, `PREVIOUSRECEIPTDATE` TEXT NOT NULL, `PREVIOUSSOLARCAPACITY` TEXT NOT NULL, `PREVIOUSSUBTARIFFCODE` TEXT NOT NULL, `PREVIOUSTARIFFCODE` TEXT NOT NULL, `PREVIOUS_BALANCE` TEXT NOT NULL, `PREVIOUS_DISCONNECTION_DATE` TEXT NOT NULL, `PREVIOUS_LOAD` TEXT NOT NULL, `PREVIOUS_READING_DATE` TEXT NOT NULL, `PROVISIONALAEC` TEXT NOT NULL, `PROVISIONALCOUNT` TEXT NOT NULL, `PROVISIONALEC` TEXT NOT NULL, `PROVISIONALED` TEXT NOT NULL, `PROVISIONALFC` TEXT NOT NULL, `PROVISIONALFSA` TEXT NOT NULL, `PROVISIONALGC` TEXT NOT NULL, `RECORD_STATUS` TEXT NOT NULL, `REMAIN_CAPPING_UNITS` TEXT NOT NULL, `RETROSPECTIVEADJUSTMENTAMOUNT` TEXT NOT NULL, `ROUTECODE` TEXT NOT NULL, `ROUTESEQUENCE` TEXT NOT NULL, `SANCTIONEDLOAD` TEXT NOT NULL, `SAUBHAGYA_ARREAR` TEXT NOT NULL, `SAUBHAGYA_CHARGE` TEXT NOT NULL, `SAUBHAGYA_COUNT` TEXT NOT NULL, `SCDATE` TEXT NOT NULL, `SCNO` TEXT NOT NULL, `SOLARCAPACITYCHANGEDATE` TEXT NOT NULL, `STATUS` TEXT NOT NULL, `STCODE` TEXT NOT NULL, `SUBDIVISIOCODE` TEXT NOT NULL, `TARIFFCHANGEREADINGKVAH` TEXT NOT NULL, `TARIFFCHANGEREADINGKWH` TEXT NOT NULL, `TARIFFCODE` TEXT NOT NULL, `TARIFF_CHANGE_DATE` TEXT NOT NULL, `TOWN_CODE` TEXT NOT NULL, `UPDATE_DATE` TEXT NOT NULL, `VOLTAGELEVEL` TEXT NOT NULL, `VOLTAGEUNIT` TEXT NOT NULL, PRIMARY KEY(`ACCOUNTNO`))");
            // Keyed by AccountNo. Of its 117 columns, only officeID carries a DEFAULT, so an
            // INSERT that omits officeID still succeeds. Leaving out any other column fails its
            // NOT NULL check.
            db.y("CREATE TABLE IF NOT EXISTS `DownloadConDataEntity` (`ACDDepositable` TEXT NOT NULL, `ADLEC_CHG` TEXT NOT NULL, `ADLED_CHG` TEXT NOT NULL, `ARREAR_ADL` TEXT NOT NULL, `ARREAR_CC` TEXT NOT NULL, `ARREAR_ED` TEXT NOT NULL, `AadharNo` TEXT NOT NULL, `AccountNo` TEXT NOT NULL, `Address1` TEXT NOT NULL, `Address2` TEXT NOT NULL, `Address3` TEXT NOT NULL, `Address4` TEXT NOT NULL, `ArrearAmount` TEXT NOT NULL, `ArrearSurcharge` TEXT NOT NULL, `AssessedAmount` TEXT NOT NULL, `Avg12MonthsKVAH` TEXT NOT NULL, `Avg12MonthsKWH` TEXT NOT NULL, `Avg3MonthsKVAH` TEXT NOT NULL, `Avg3MonthsKWH` TEXT NOT NULL, `BillMonth` TEXT NOT NULL, `BillYear` TEXT NOT NULL, `BookNo` TEXT NOT NULL, `CeilingUnitKVAH` TEXT NOT NULL, `CeilingUnitKWH` TEXT NOT NULL, `City` TEXT NOT NULL, `CompensationAmount` TEXT NOT NULL, `ConsumptionDeposit` TEXT NOT NULL, `ContractDemand` TEXT NOT NULL, `CumActualUnits` TEXT NOT NULL, `CumBilledUnits` TEXT NOT NULL, `CurrentSolarCapacity` TEXT NOT NULL, `CurrentSurcharge` TEXT NOT NULL, `DTRNo` TEXT NOT NULL, `DisconectionReadingKWH` TEXT NOT NULL, `DisconnectionDate` TEXT NOT NULL, `DisconnectionReadingKVA` TEXT NOT NULL, `DisconnectionReadingKVAH` TEXT NOT NULL, `DisputedArrear` TEXT NOT NULL, `DisputedSurcharge` TEXT NOT NULL, `DivisionName` TEXT NOT NULL, `DownloadableType` TEXT NOT NULL, `FatherName` TEXT NOT NULL, `FeederNo` TEXT NOT NULL, `GroupCode` TEXT NOT NULL, `InterestonACD` TEXT NOT NULL, `IsDownloadable` TEXT NOT NULL, `IsEDExempted` TEXT NOT NULL, `IsMeterInsidePremises` TEXT NOT NULL, `IsPrepaid` TEXT NOT NULL, `IsProbeInstalled` TEXT NOT NULL, `LoadChangeDate` TEXT NOT NULL, `LoadUnit` TEXT NOT NULL, `MCGAdjustmentAmount` TEXT NOT NULL, `MISCELLANIOUS_SURCHARGE` TEXT NOT NULL, `Make` TEXT NOT NULL, `MeterChangeDate` TEXT NOT NULL, `MeterDigits` TEXT NOT NULL, `MeterMultiplier` TEXT NOT NULL, `MeterNo` TEXT NOT NULL, `MeterType` TEXT NOT NULL, `MobileNo` TEXT NOT NULL, `Name` TEXT NOT NULL, `OTHER_CHG` TEXT NOT NULL, `OfficeCode` TEXT NOT NULL, `OldMeterConsumption` TEXT NOT NULL, `OverallMultiplyingFactor` TEXT NOT NULL, `PhaseCode` TEXT NOT NULL, `PhoneNo` TEXT NOT NULL, `PoleNo` TEXT NOT NULL, `PreviousBalance` TEXT NOT NULL, `PreviousBillBasis` TEXT NOT NULL, `PreviousBillDate` TEXT NOT NULL, `PreviousConsumerStatus` TEXT NOT NULL, `PreviousDisconnectionDate` TEXT NOT NULL, `PreviousDueDate` TEXT NOT NULL, `PreviousLoad` TEXT NOT NULL, `PreviousMeterStatus` TEXT NOT NULL, `PreviousReadingDate` TEXT NOT NULL, `PreviousReadingKVAH` TEXT NOT NULL, `PreviousReadingKWH` TEXT NOT NULL, `PreviousReceiptAmount` TEXT NOT NULL, `PreviousReceiptDate` TEXT NOT NULL, `PreviousSolarCapacity` TEXT NOT NULL, `PreviousSubTariffCode` TEXT NOT NULL, `PreviousTariffCode` TEXT NOT NULL, `ProvisionalAEC` TEXT NOT NULL, `ProvisionalCount` TEXT NOT NULL, `ProvisionalEC` TEXT NOT NULL, `ProvisionalED` TEXT NOT NULL, `ProvisionalFC` TEXT NOT NULL, `ProvisionalFSA` TEXT NOT NULL, `ProvisionalGC` TEXT NOT NULL, `RetrospectiveAdjustmentAmount` TEXT NOT NULL, `SCDate` TEXT NOT NULL, `SCNo` TEXT NOT NULL, `SanctionedLoad` TEXT NOT NULL, `SaubhagyaArrear` TEXT NOT NULL, `SaubhagyaCharge` TEXT NOT NULL, `SaubhagyaCount` TEXT NOT NULL, `SolarCapacityChangeDate` TEXT NOT NULL, `SubDivisionName` TEXT NOT NULL, `SubTariffCode` TEXT NOT NULL, `TariffChangeDate` TEXT NOT NULL, `TariffChangeReadingKVAH` TEXT NOT NULL, `TariffChangeReadingKWH` TEXT NOT NULL, `TariffCode` TEXT NOT NULL, `TownCode` TEXT NOT NULL, `VoltageLevel` TEXT NOT NULL, `billingStatus` TEXT NOT NULL, `syncInDate` TEXT NOT NULL, `billedDate` TEXT NOT NULL, `dmdVoilationFlag` TEXT NOT NULL, `asdInstallment` TEXT NOT NULL, `subsid_Flag` TEXT NOT NULL, `subsid_Arrear` TEXT NOT NULL, `officeID` TEXT NOT NULL DEFAULT '', `isRefreshed` TEXT NOT NULL, PRIMARY KEY(`AccountNo`))");
            // Also keyed by AccountNo, so at most one row per account. uploadInProgress is the
            // only INTEGER column and defaults to 0. officeID has the same DEFAULT clause as in
            // DownloadConDataEntity. The other 118 columns are TEXT NOT NULL without defaults.
            db.y("CREATE TABLE IF NOT EXISTS `UploadConDetailEntity` (`ADLEC_CHG` TEXT NOT NULL, `ADLED_CHG` TEXT NOT NULL, `ARREAR_ADL` TEXT NOT NULL, `ARREAR_CC` TEXT NOT NULL, `ARREAR_ED` TEXT NOT NULL, `AccountNo` TEXT NOT NULL, `ActualConsumptionKVAH` TEXT NOT NULL, `ActualConsumptionKWH` TEXT NOT NULL, `ArrearAmount` TEXT NOT NULL, `ArrearSurcharge` TEXT NOT NULL, `BillBasis` TEXT NOT NULL, `BillDateTime` TEXT NOT NULL, `BillID` TEXT NOT NULL, `BillMonth` TEXT NOT NULL, `BillPeriod` TEXT NOT NULL, `BillYear` TEXT NOT NULL, `BilledConsumptionKVAH` TEXT NOT NULL, `BilledConsumptionKWH` TEXT NOT NULL, `BookNo` TEXT NOT NULL, `CumActualConsumption` TEXT NOT NULL, `CumBilledConsumption` TEXT NOT NULL, `CurrentAEC` TEXT NOT NULL, `CurrentBill` TEXT NOT NULL, `CurrentDP` TEXT NOT NULL, `CurrentDPS` TEXT NOT NULL, `CurrentEC` TEXT NOT NULL, `CurrentED` TEXT NOT NULL, `CurrentFC` TEXT NOT NULL, `CurrentFSA` TEXT NOT NULL, `CurrentGC` TEXT NOT NULL, `CurrentMCG` TEXT NOT NULL, `CurrentMDI` TEXT NOT NULL, `CurrentMeterStatus` TEXT NOT NULL, `CurrentPF` TEXT NOT NULL, `CurrentPFS` TEXT NOT NULL, `CurrentReadingDate` TEXT NOT NULL, `CurrentReadingKVAH` TEXT NOT NULL, `CurrentReadingKWH` TEXT NOT NULL, `CurrentSR` TEXT NOT NULL, `CurrentVS` TEXT NOT NULL, `DisconnectionDueDate` TEXT NOT NULL, `DueDate` TEXT NOT NULL, `excessDemand` TEXT NOT NULL, `GrossAmountAfterDC` TEXT NOT NULL, `GrossAmountbeforeDC` TEXT NOT NULL, `IngerestonACD` TEXT NOT NULL, `LoadUnit` TEXT NOT NULL, `MCGAdjustmentUnits` TEXT NOT NULL, `MCGECAdjustmentAmount` TEXT NOT NULL, `MCGECCFAmount` TEXT NOT NULL, `MISCELLANIOUS_SURCHARGE` TEXT NOT NULL, `MeterReaderUID` TEXT NOT NULL, `NetAmount` TEXT NOT NULL, `OTHER_CHG` TEXT NOT NULL, `ProvisionalAEC` TEXT NOT NULL, `ProvisionalEC` TEXT NOT NULL, `ProvisionalED` TEXT NOT NULL, `ProvisionalFC` TEXT NOT NULL, `ProvisionalFSA` TEXT NOT NULL, `ProvisionalGC` TEXT NOT NULL, `Response` TEXT NOT NULL, `RoundAmountCF` TEXT NOT NULL, `SCNo` TEXT NOT NULL, `SaubhagyaArrear` TEXT NOT NULL, `SaubhagyaCharge` TEXT NOT NULL, `SaubhagyaCount` TEXT NOT NULL, `Status` TEXT NOT NULL, `BillingStatus` TEXT NOT NULL, `OfficeCode` TEXT NOT NULL, `GroupCode` TEXT NOT NULL, `address` TEXT NOT NULL, `billUnits` TEXT NOT NULL, `billedUnitsKvah` TEXT NOT NULL, `categoryCode` TEXT NOT NULL, `compensation` TEXT NOT NULL, `consumerName` TEXT NOT NULL, `division` TEXT NOT NULL, `firstAmount` TEXT NOT NULL, `firstDate` TEXT NOT NULL, `fuelCharge` TEXT NOT NULL, `groupNo` TEXT NOT NULL, `icdAmount` TEXT NOT NULL, `lastPaidAmount` TEXT NOT NULL, `lastPaymentDate` TEXT NOT NULL, `lpfSurcharge` TEXT NOT NULL, `meterNumber` TEXT NOT NULL, `mf` TEXT NOT NULL, `pf` TEXT NOT NULL, `previousReadingDate` TEXT NOT NULL, `previousReadingKvah` TEXT NOT NULL, `previousReadingKwh` TEXT NOT NULL, `provisionalAmount` TEXT NOT NULL, `secondAmount` TEXT NOT NULL, `secondDate` TEXT NOT NULL, `solarWaterRebate` TEXT NOT NULL, `supplyType` TEXT NOT NULL, `thirdAmount` TEXT NOT NULL, `thirdDate` TEXT NOT NULL, `subDivision` TEXT NOT NULL, `contractedLoad` TEXT NOT NULL, `energy_charge_rate` TEXT NOT NULL, `sanctionedLoad` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `probeBilling` TEXT NOT NULL, `aCDDepositable` TEXT NOT NULL, `FPPR` TEXT NOT NULL, `FPPS` TEXT NOT NULL, `vOLTAGESUPPLYREBATE` TEXT NOT NULL, `netPayableAmountPrint` TEXT NOT NULL, `asdInstallment` TEXT NOT NULL, `gouSubsidy` TEXT NOT NULL, `sUBEC` TEXT NOT NULL, `sUBED` TEXT NOT NULL, `sUBFC` TEXT NOT NULL, `sUBFPPR` TEXT NOT NULL, `sUBFPPS` TEXT NOT NULL, `sUBUNITS` TEXT NOT NULL, `uploadInProgress` INTEGER NOT NULL DEFAULT 0, `officeID` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`AccountNo`))");
            // Keyed by lowercase accountNo, so rows for different month and year values of one
            // account cannot coexist. month and year are the only INTEGER columns; the remaining
            // 19 are TEXT NOT NULL.
            db.y("CREATE TABLE IF NOT EXISTS `MtrAdditionalInfoEntity` (`mtrReaderId` TEXT NOT NULL, `officeId` TEXT NOT NULL, `accountNo` TEXT NOT NULL, `consumerNo` TEXT NOT NULL, `consumerName` TEXT NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `submitDate` TEXT NOT NULL, `remarks` TEXT NOT NULL, `meterPhase` TEXT NOT NULL, `meterType` TEXT NOT NULL, `meterStandard` TEXT NOT NULL, `isMtrDownloadable` TEXT NOT NULL, `isOpticalPortAvailable` TEXT NOT NULL, `isMtrGlassDirty` TEXT NOT NULL, `isSealBroken` TEXT NOT NULL, `isMtrOutside` TEXT NOT NULL, `isMtrAboveSevenFeet` TEXT NOT NULL, `isSuspeciousActivity` TEXT NOT NULL, `isServiceCableCut` TEXT NOT NULL, `uploadStatus` TEXT NOT NULL, PRIMARY KEY(`accountNo`))");
            // Written without backticks, unlike the app tables. This table is absent from
            // dropAllTables, createInvalidationTracker and clearAllTables, so it survives all
            // three.
            db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE overwrites the row with key 42 instead of adding a new one, so
            // running createAllTables again still leaves exactly one stored identity string.
            db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6dae705b487dcde04a495a3bb48a3a99')");
         }

         // Drops the five app tables, each with IF EXISTS, so a table that is already missing is
         // skipped rather than raising an error. room_master_table is left in place here.
         @Override
         public void dropAllTables(final b db) {
            // Drop order matches creation order. No table declares a foreign key, as the empty
            // foreign-key sets in onValidateSchema also show, so the order has no effect on
            // whether the drops succeed.
            db.y("DROP TABLE IF EXISTS `Bill_Entitiy`");
            db.y("DROP TABLE IF EXISTS `Consumer_detail_entity`");
            db.y("DROP TABLE IF EXISTS `DownloadConDataEntity`");
            db.y("DROP TABLE IF EXISTS `UploadConDetailEntity`");
            db.y("DROP TABLE IF EXISTS `MtrAdditionalInfoEntity`");
            // The null check guards the for-each loop, which would throw NullPointerException if
            // mCallbacks were null.
            if (Bill_DB_Impl.this.mCallbacks != null) {
               for(g _callback : Bill_DB_Impl.this.mCallbacks) {
                  // callbacks do no work on a destructive migration
               }
            }

         }

         // Takes the db handle and walks mCallbacks when it is non-null. No table work happens
         // here; all of it is in createAllTables.
         @Override
         public void onCreate(final b db) {
            if (Bill_DB_Impl.this.mCallbacks != null) {
               for(g _callback : Bill_DB_Impl.this.mCallbacks) {
                  // callbacks do no work when the database is created
               }
            }

         }

         // Works in three steps on the opened db. It stores the handle, then passes it to
         // internalInitInvalidationTracker, then passes it to g.a once per entry in mCallbacks.
         // With a null list, only the first two steps run.
         @Override
         public void onOpen(final b db) {
            // mDatabase is assigned before the tracker setup and the callback calls, so any of
            // them that read the inherited field see the handle just opened.
            Bill_DB_Impl.this.mDatabase = db;
            Bill_DB_Impl.this.internalInitInvalidationTracker(db);
            if (Bill_DB_Impl.this.mCallbacks != null) {
               for(g _callback : Bill_DB_Impl.this.mCallbacks) {
                  // Called with db once per element of mCallbacks; with three entries registered,
                  // it runs three times with the same handle.
                  g.a(db);
               }
            }

         }

         // Receives the same kind of db handle as the other callbacks. Its only work is the q_2.a
         // call, and nothing in it depends on the five tables.
         @Override
         public void onPreMigrate(final b db) {
            q_2.a(db);
         }

         // Empty, so no step of this class runs after a migration. Any such step would have to be
         // added in this method.
         @Override
         public void onPostMigrate(final b db) {
         }

         // Compares each table on disk with the structure this build expects and returns an i0_2.
         // On the first mismatch, that i0_2 holds a message and false; when all five tables match,
         // it holds null and true. Tables are checked in creation order. Once one fails, the later
         // ones are not examined, so the message names only the first table that differs.
         @Override
         public i0_2 onValidateSchema(final b db) {
            // The map is sized 7, the same as the seven puts below. Each key is the column name,
            // and each description repeats that name with the SQL type used in createAllTables.
            final HashMap<String, a> _columnsBill_Entitiy = new HashMap<String, a>(7);
            // The fourth argument is 1 here and 0 for the other six columns, matching id being the
            // only primary-key column in the CREATE statement.
            _columnsBill_Entitiy.put("id", new a("id", "INTEGER", true, 1, null, 1));
            _columnsBill_Entitiy.put("billDoneDate", new a("billDoneDate", "TEXT", true, 0, null, 1));
            _columnsBill_Entitiy.put("totalBill", new a("totalBill", "TEXT", true, 0, null, 1));
            _columnsBill_Entitiy.put("imageUploadStatus", new a("imageUploadStatus", "TEXT", true, 0, null, 1));
            _columnsBill_Entitiy.put("accountNumber", new a("accountNumber", "TEXT", true, 0, null, 1));
            _columnsBill_Entitiy.put("billCategory", new a("billCategory", "TEXT", true, 0, null, 1));
            _columnsBill_Entitiy.put("imageBitmap", new a("imageBitmap", "TEXT", true, 0, null, 1));
            // No foreign keys are expected, matching the CREATE statement, which declares none.
            // The raw HashSet type is kept as written.
            final HashSet _foreignKeysBill_Entitiy = new HashSet(0);
            final HashSet<d_2> _indicesBill_Entitiy = new HashSet<d_2>(1);
            // Mirrors the index built in createAllTables: same name, the same two columns in the
            // same order, each ascending. If the column order changes here but not in the CREATE
            // INDEX statement, this expected index no longer matches what is on disk.
            _indicesBill_Entitiy.add(new d_2("index_Bill_Entitiy_billDoneDate_accountNumber", true, Arrays.asList("billDoneDate", "accountNumber"), Arrays.asList("ASC", "ASC")));
            // Combines the table name, columns, foreign keys and indices into the expected
            // description that is compared two lines below.
            final e_2 _infoBill_Entitiy = new e_2("Bill_Entitiy", _columnsBill_Entitiy, _foreignKeysBill_Entitiy, _indicesBill_Entitiy);
            // e_2.a takes db and the table name, and its result stands for what is actually
            // stored. It is only compared with equals and printed in the failure message.
            final e_2 _existingBill_Entitiy = e_2.a(db, "Bill_Entitiy");
            // A mismatch returns immediately, so when Bill_Entitiy differs, the four later tables
            // are neither described nor read.
            if (!_infoBill_Entitiy.equals(_existingBill_Entitiy)) {
               // The message gives the table name, the entity class in parentheses, and then both
               // descriptions under Expected and Found, so the difference can be read side by
               // side. Every mismatch result in this method pairs its message with false.
               return new i0_2("Bill_Entitiy(com.syvoria.upcl.smartbilling.roomdb.Bill_Entitiy).\n Expected:\n" + _infoBill_Entitiy + "\n Found:\n" + _existingBill_Entitiy, false);
            } else {
               // Sized 116, one slot per column in the Consumer_detail_entity CREATE statement,
               // with the puts in the same order as that statement.
               final HashMap<String, a> _columnsConsumer_detail_entity = new HashMap<String, a>(116);
               _columnsConsumer_detail_entity.put("AADHAARNO", new a("AADHAARNO", "TEXT", true, 0, null, 1));
               // ACCOUNTNO is the only entry in this table with 1 in the fourth position, in line
               // with PRIMARY KEY(`ACCOUNTNO`) in the SQL.
               _columnsConsumer_detail_entity.put("ACCOUNTNO", new a("ACCOUNTNO", "TEXT", true, 1, null, 1));
               _columnsConsumer_detail_entity.put("ACDDEPOSITABLE", new a("ACDDEPOSITABLE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("ADDRESS_1", new a("ADDRESS_1", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("ADDRESS_2", new a("ADDRESS_2", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("ADDRESS_3", new a("ADDRESS_3", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("ADDRESS_4", new a("ADDRESS_4", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("AREA_CODE", new a("AREA_CODE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("ARREARAMOUNT", new a("ARREARAMOUNT", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("ARREARSURCHARGE", new a("ARREARSURCHARGE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("ASSESSEDAMOUNT", new a("ASSESSEDAMOUNT", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("AVG12MONTHSKVAH", new a("AVG12MONTHSKVAH", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("AVG12MONTHSKWH", new a("AVG12MONTHSKWH", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("AVG3MONTHSKVAH", new a("AVG3MONTHSKVAH", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("AVG3MONTHSKWH", new a("AVG3MONTHSKWH", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("BILLING_CYCLE", new a("BILLING_CYCLE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("BILLING_STATUS", new a("BILLING_STATUS", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("BILLMONTH", new a("BILLMONTH", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("BILYEAR", new a("BILYEAR", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("BOOKNO", new a("BOOKNO", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("CATEGORY_ID", new a("CATEGORY_ID", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("CEILING_FLAG", new a("CEILING_FLAG", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("CEILINGUNITKVAH", new a("CEILINGUNITKVAH", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("CEILINGUNITKWH", new a("CEILINGUNITKWH", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("CITY", new a("CITY", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("COMPENSATIONAMOUNT", new a("COMPENSATIONAMOUNT", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("CONSUMER_ID", new a("CONSUMER_ID", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("CONSUMPTIONDEPOSIT", new a("CONSUMPTIONDEPOSIT", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("CONTRACTDEMAND", new a("CONTRACTDEMAND", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("CREATE_DATE", new a("CREATE_DATE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("CUMACTUAL_UNITS", new a("CUMACTUAL_UNITS", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("CUMBILLED_UNITS", new a("CUMBILLED_UNITS", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("CURRENTSOLARCAPACITY", new a("CURRENTSOLARCAPACITY", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("DISCONECTION_READING_KVA", new a("DISCONECTION_READING_KVA", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("DISCONECTION_READING_KVAH", new a("DISCONECTION_READING_KVAH", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("DISCONECTION_READING_KWH", new a("DISCONECTION_READING_KWH", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("DISCONNECTION_DATE", new a("DISCONNECTION_DATE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("DISPUTEDARREAR", new a("DISPUTEDARREAR", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("DISPUTEDSURCHARGE", new a("DISPUTEDSURCHARGE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("DIVISIONNAME", new a("DIVISIONNAME", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("DOWNLOADABLETYPE", new a("DOWNLOADABLETYPE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("DTRNO", new a("DTRNO", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("EMP_CAPPING_UNITS", new a("EMP_CAPPING_UNITS", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("EMP_PURPOSE", new a("EMP_PURPOSE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("FATHER_NAME", new a("FATHER_NAME", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("FEEDERNO", new a("FEEDERNO", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("GROUPCODE", new a("GROUPCODE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("INTERESTONACD", new a("INTERESTONACD", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("ISDOWNLOADABLE", new a("ISDOWNLOADABLE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("ISEDEXEMPTED", new a("ISEDEXEMPTED", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("ISMETERINSIDEPREMISES", new a("ISMETERINSIDEPREMISES", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("ISPREPAID", new a("ISPREPAID", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("ISPROBEINSTALLED", new a("ISPROBEINSTALLED", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("LOAD_CHANGE_DATE", new a("LOAD_CHANGE_DATE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("LOADUNIT", new a("LOADUNIT", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("MAKE", new a("MAKE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("MCG_ADJUSTMENT_AMOUNT", new a("MCG_ADJUSTMENT_AMOUNT", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("METERCHANGEDATE", new a("METERCHANGEDATE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("METERDIGIT", new a("METERDIGIT", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("METERMULTIPLIER", new a("METERMULTIPLIER", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("METERNUMBER", new a("METERNUMBER", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("METERTYPE", new a("METERTYPE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("MOBILENO", new a("MOBILENO", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("NAME", new a("NAME", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("OFFICE_CODE", new a("OFFICE_CODE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("OFFICE_ID", new a("OFFICE_ID", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("OLD_METER_CONSUMPTION", new a("OLD_METER_CONSUMPTION", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("OVERALL_MF", new a("OVERALL_MF", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PHASECODE", new a("PHASECODE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("POLENO", new a("POLENO", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUSBILLBASIS", new a("PREVIOUSBILLBASIS", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUSBILLDATE", new a("PREVIOUSBILLDATE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUSCONSUMERSTATUS", new a("PREVIOUSCONSUMERSTATUS", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUSDUEDATE", new a("PREVIOUSDUEDATE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUSMETERSTATUS", new a("PREVIOUSMETERSTATUS", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUSREADINGKVAH", new a("PREVIOUSREADINGKVAH", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUSREADINGKWH", new a("PREVIOUSREADINGKWH", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUSRECEIPTAMOUNT", new a("PREVIOUSRECEIPTAMOUNT", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUSRECEIPTDATE", new a("PREVIOUSRECEIPTDATE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUSSOLARCAPACITY", new a("PREVIOUSSOLARCAPACITY", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUSSUBTARIFFCODE", new a("PREVIOUSSUBTARIFFCODE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUSTARIFFCODE", new a("PREVIOUSTARIFFCODE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUS_BALANCE", new a("PREVIOUS_BALANCE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUS_DISCONNECTION_DATE", new a("PREVIOUS_DISCONNECTION_DATE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUS_LOAD", new a("PREVIOUS_LOAD", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PREVIOUS_READING_DATE", new a("PREVIOUS_READING_DATE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PROVISIONALAEC", new a("PROVISIONALAEC", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PROVISIONALCOUNT", new a("PROVISIONALCOUNT", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PROVISIONALEC", new a("PROVISIONALEC", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PROVISIONALED", new a("PROVISIONALED", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PROVISIONALFC", new a("PROVISIONALFC", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PROVISIONALFSA", new a("PROVISIONALFSA", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("PROVISIONALGC", new a("PROVISIONALGC", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("RECORD_STATUS", new a("RECORD_STATUS", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("REMAIN_CAPPING_UNITS", new a("REMAIN_CAPPING_UNITS", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("RETROSPECTIVEADJUSTMENTAMOUNT", new a("RETROSPECTIVEADJUSTMENTAMOUNT", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("ROUTECODE", new a("ROUTECODE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("ROUTESEQUENCE", new a("ROUTESEQUENCE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("SANCTIONEDLOAD", new a("SANCTIONEDLOAD", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("SAUBHAGYA_ARREAR", new a("SAUBHAGYA_ARREAR", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("SAUBHAGYA_CHARGE", new a("SAUBHAGYA_CHARGE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("SAUBHAGYA_COUNT", new a("SAUBHAGYA_COUNT", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("SCDATE", new a("SCDATE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("SCNO", new a("SCNO", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("SOLARCAPACITYCHANGEDATE", new a("SOLARCAPACITYCHANGEDATE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("STATUS", new a("STATUS", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("STCODE", new a("STCODE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("SUBDIVISIOCODE", new a("SUBDIVISIOCODE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("TARIFFCHANGEREADINGKVAH", new a("TARIFFCHANGEREADINGKVAH", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("TARIFFCHANGEREADINGKWH", new a("TARIFFCHANGEREADINGKWH", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("TARIFFCODE", new a("TARIFFCODE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("TARIFF_CHANGE_DATE", new a("TARIFF_CHANGE_DATE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("TOWN_CODE", new a("TOWN_CODE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("UPDATE_DATE", new a("UPDATE_DATE", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("VOLTAGELEVEL", new a("VOLTAGELEVEL", "TEXT", true, 0, null, 1));
               _columnsConsumer_detail_entity.put("VOLTAGEUNIT", new a("VOLTAGEUNIT", "TEXT", true, 0, null, 1));
               // This table declares no foreign keys and no indices, so both expected sets are
               // empty. An index added to its CREATE in createAllTables would need a matching
               // entry in the index set.
               final HashSet _foreignKeysConsumer_detail_entity = new HashSet(0);
               final HashSet<d_2> _indicesConsumer_detail_entity = new HashSet<d_2>(0);
               final e_2 _infoConsumer_detail_entity = new e_2("Consumer_detail_entity", _columnsConsumer_detail_entity, _foreignKeysConsumer_detail_entity, _indicesConsumer_detail_entity);
               final e_2 _existingConsumer_detail_entity = e_2.a(db, "Consumer_detail_entity");
               // Reached only after Bill_Entitiy passed. A mismatch here stops before
               // DownloadConDataEntity is looked at.
               if (!_infoConsumer_detail_entity.equals(_existingConsumer_detail_entity)) {
                  return new i0_2("Consumer_detail_entity(com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.Consumer_detail_entity).\n Expected:\n" + _infoConsumer_detail_entity + "\n Found:\n" + _existingConsumer_detail_entity, false);
               } else {
                  // Sized 117, one entry per column of DownloadConDataEntity. AccountNo is the one
                  // entry carrying the 1 that marks the table's single key column.
                  final HashMap<String, a> _columnsDownloadConDataEntity = new HashMap<String, a>(117);
                  _columnsDownloadConDataEntity.put("ACDDepositable", new a("ACDDepositable", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ADLEC_CHG", new a("ADLEC_CHG", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ADLED_CHG", new a("ADLED_CHG", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ARREAR_ADL", new a("ARREAR_ADL", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ARREAR_CC", new a("ARREAR_CC", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ARREAR_ED", new a("ARREAR_ED", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("AadharNo", new a("AadharNo", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("AccountNo", new a("AccountNo", "TEXT", true, 1, null, 1));
                  _columnsDownloadConDataEntity.put("Address1", new a("Address1", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("Address2", new a("Address2", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("Address3", new a("Address3", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("Address4", new a("Address4", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ArrearAmount", new a("ArrearAmount", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ArrearSurcharge", new a("ArrearSurcharge", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("AssessedAmount", new a("AssessedAmount", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("Avg12MonthsKVAH", new a("Avg12MonthsKVAH", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("Avg12MonthsKWH", new a("Avg12MonthsKWH", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("Avg3MonthsKVAH", new a("Avg3MonthsKVAH", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("Avg3MonthsKWH", new a("Avg3MonthsKWH", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("BillMonth", new a("BillMonth", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("BillYear", new a("BillYear", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("BookNo", new a("BookNo", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("CeilingUnitKVAH", new a("CeilingUnitKVAH", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("CeilingUnitKWH", new a("CeilingUnitKWH", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("City", new a("City", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("CompensationAmount", new a("CompensationAmount", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ConsumptionDeposit", new a("ConsumptionDeposit", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ContractDemand", new a("ContractDemand", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("CumActualUnits", new a("CumActualUnits", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("CumBilledUnits", new a("CumBilledUnits", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("CurrentSolarCapacity", new a("CurrentSolarCapacity", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("CurrentSurcharge", new a("CurrentSurcharge", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("DTRNo", new a("DTRNo", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("DisconectionReadingKWH", new a("DisconectionReadingKWH", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("DisconnectionDate", new a("DisconnectionDate", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("DisconnectionReadingKVA", new a("DisconnectionReadingKVA", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("DisconnectionReadingKVAH", new a("DisconnectionReadingKVAH", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("DisputedArrear", new a("DisputedArrear", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("DisputedSurcharge", new a("DisputedSurcharge", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("DivisionName", new a("DivisionName", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("DownloadableType", new a("DownloadableType", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("FatherName", new a("FatherName", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("FeederNo", new a("FeederNo", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("GroupCode", new a("GroupCode", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("InterestonACD", new a("InterestonACD", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("IsDownloadable", new a("IsDownloadable", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("IsEDExempted", new a("IsEDExempted", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("IsMeterInsidePremises", new a("IsMeterInsidePremises", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("IsPrepaid", new a("IsPrepaid", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("IsProbeInstalled", new a("IsProbeInstalled", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("LoadChangeDate", new a("LoadChangeDate", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("LoadUnit", new a("LoadUnit", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("MCGAdjustmentAmount", new a("MCGAdjustmentAmount", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("MISCELLANIOUS_SURCHARGE", new a("MISCELLANIOUS_SURCHARGE", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("Make", new a("Make", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("MeterChangeDate", new a("MeterChangeDate", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("MeterDigits", new a("MeterDigits", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("MeterMultiplier", new a("MeterMultiplier", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("MeterNo", new a("MeterNo", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("MeterType", new a("MeterType", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("MobileNo", new a("MobileNo", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("Name", new a("Name", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("OTHER_CHG", new a("OTHER_CHG", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("OfficeCode", new a("OfficeCode", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("OldMeterConsumption", new a("OldMeterConsumption", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("OverallMultiplyingFactor", new a("OverallMultiplyingFactor", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PhaseCode", new a("PhaseCode", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PhoneNo", new a("PhoneNo", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PoleNo", new a("PoleNo", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousBalance", new a("PreviousBalance", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousBillBasis", new a("PreviousBillBasis", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousBillDate", new a("PreviousBillDate", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousConsumerStatus", new a("PreviousConsumerStatus", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousDisconnectionDate", new a("PreviousDisconnectionDate", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousDueDate", new a("PreviousDueDate", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousLoad", new a("PreviousLoad", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousMeterStatus", new a("PreviousMeterStatus", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousReadingDate", new a("PreviousReadingDate", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousReadingKVAH", new a("PreviousReadingKVAH", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousReadingKWH", new a("PreviousReadingKWH", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousReceiptAmount", new a("PreviousReceiptAmount", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousReceiptDate", new a("PreviousReceiptDate", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousSolarCapacity", new a("PreviousSolarCapacity", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousSubTariffCode", new a("PreviousSubTariffCode", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("PreviousTariffCode", new a("PreviousTariffCode", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ProvisionalAEC", new a("ProvisionalAEC", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ProvisionalCount", new a("ProvisionalCount", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ProvisionalEC", new a("ProvisionalEC", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ProvisionalED", new a("ProvisionalED", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ProvisionalFC", new a("ProvisionalFC", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ProvisionalFSA", new a("ProvisionalFSA", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("ProvisionalGC", new a("ProvisionalGC", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("RetrospectiveAdjustmentAmount", new a("RetrospectiveAdjustmentAmount", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("SCDate", new a("SCDate", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("SCNo", new a("SCNo", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("SanctionedLoad", new a("SanctionedLoad", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("SaubhagyaArrear", new a("SaubhagyaArrear", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("SaubhagyaCharge", new a("SaubhagyaCharge", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("SaubhagyaCount", new a("SaubhagyaCount", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("SolarCapacityChangeDate", new a("SolarCapacityChangeDate", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("SubDivisionName", new a("SubDivisionName", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("SubTariffCode", new a("SubTariffCode", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("TariffChangeDate", new a("TariffChangeDate", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("TariffChangeReadingKVAH", new a("TariffChangeReadingKVAH", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("TariffChangeReadingKWH", new a("TariffChangeReadingKWH", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("TariffCode", new a("TariffCode", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("TownCode", new a("TownCode", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("VoltageLevel", new a("VoltageLevel", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("billingStatus", new a("billingStatus", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("syncInDate", new a("syncInDate", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("billedDate", new a("billedDate", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("dmdVoilationFlag", new a("dmdVoilationFlag", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("asdInstallment", new a("asdInstallment", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("subsid_Flag", new a("subsid_Flag", "TEXT", true, 0, null, 1));
                  _columnsDownloadConDataEntity.put("subsid_Arrear", new a("subsid_Arrear", "TEXT", true, 0, null, 1));
                  // officeID is the one entry here with a non-null fifth argument, matching the
                  // DEFAULT clause on that column in the CREATE statement. Every other column here
                  // has no DEFAULT and passes null. If the default in the SQL changes, this
                  // literal has to change with it.
                  _columnsDownloadConDataEntity.put("officeID", new a("officeID", "TEXT", true, 0, "''", 1));
                  _columnsDownloadConDataEntity.put("isRefreshed", new a("isRefreshed", "TEXT", true, 0, null, 1));
                  final HashSet _foreignKeysDownloadConDataEntity = new HashSet(0);
                  final HashSet<d_2> _indicesDownloadConDataEntity = new HashSet<d_2>(0);
                  final e_2 _infoDownloadConDataEntity = new e_2("DownloadConDataEntity", _columnsDownloadConDataEntity, _foreignKeysDownloadConDataEntity, _indicesDownloadConDataEntity);
                  final e_2 _existingDownloadConDataEntity = e_2.a(db, "DownloadConDataEntity");
                  if (!_infoDownloadConDataEntity.equals(_existingDownloadConDataEntity)) {
                     return new i0_2("DownloadConDataEntity(com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.DownloadConDataEntity).\n Expected:\n" + _infoDownloadConDataEntity + "\n Found:\n" + _existingDownloadConDataEntity, false);
                  } else {
                     // Sized 120 for UploadConDetailEntity. This point is reached only when the
                     // three earlier tables matched.
                     final HashMap<String, a> _columnsUploadConDetailEntity = new HashMap<String, a>(120);
                     _columnsUploadConDetailEntity.put("ADLEC_CHG", new a("ADLEC_CHG", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("ADLED_CHG", new a("ADLED_CHG", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("ARREAR_ADL", new a("ARREAR_ADL", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("ARREAR_CC", new a("ARREAR_CC", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("ARREAR_ED", new a("ARREAR_ED", "TEXT", true, 0, null, 1));
                     // AccountNo is the only key column of this table, hence the 1 in the fourth
                     // position.
                     _columnsUploadConDetailEntity.put("AccountNo", new a("AccountNo", "TEXT", true, 1, null, 1));
                     _columnsUploadConDetailEntity.put("ActualConsumptionKVAH", new a("ActualConsumptionKVAH", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("ActualConsumptionKWH", new a("ActualConsumptionKWH", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("ArrearAmount", new a("ArrearAmount", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("ArrearSurcharge", new a("ArrearSurcharge", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("BillBasis", new a("BillBasis", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("BillDateTime", new a("BillDateTime", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("BillID", new a("BillID", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("BillMonth", new a("BillMonth", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("BillPeriod", new a("BillPeriod", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("BillYear", new a("BillYear", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("BilledConsumptionKVAH", new a("BilledConsumptionKVAH", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("BilledConsumptionKWH", new a("BilledConsumptionKWH", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("BookNo", new a("BookNo", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CumActualConsumption", new a("CumActualConsumption", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CumBilledConsumption", new a("CumBilledConsumption", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentAEC", new a("CurrentAEC", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentBill", new a("CurrentBill", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentDP", new a("CurrentDP", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentDPS", new a("CurrentDPS", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentEC", new a("CurrentEC", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentED", new a("CurrentED", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentFC", new a("CurrentFC", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentFSA", new a("CurrentFSA", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentGC", new a("CurrentGC", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentMCG", new a("CurrentMCG", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentMDI", new a("CurrentMDI", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentMeterStatus", new a("CurrentMeterStatus", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentPF", new a("CurrentPF", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentPFS", new a("CurrentPFS", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentReadingDate", new a("CurrentReadingDate", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentReadingKVAH", new a("CurrentReadingKVAH", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentReadingKWH", new a("CurrentReadingKWH", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentSR", new a("CurrentSR", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("CurrentVS", new a("CurrentVS", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("DisconnectionDueDate", new a("DisconnectionDueDate", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("DueDate", new a("DueDate", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("excessDemand", new a("excessDemand", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("GrossAmountAfterDC", new a("GrossAmountAfterDC", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("GrossAmountbeforeDC", new a("GrossAmountbeforeDC", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("IngerestonACD", new a("IngerestonACD", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("LoadUnit", new a("LoadUnit", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("MCGAdjustmentUnits", new a("MCGAdjustmentUnits", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("MCGECAdjustmentAmount", new a("MCGECAdjustmentAmount", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("MCGECCFAmount", new a("MCGECCFAmount", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("MISCELLANIOUS_SURCHARGE", new a("MISCELLANIOUS_SURCHARGE", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("MeterReaderUID", new a("MeterReaderUID", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("NetAmount", new a("NetAmount", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("OTHER_CHG", new a("OTHER_CHG", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("ProvisionalAEC", new a("ProvisionalAEC", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("ProvisionalEC", new a("ProvisionalEC", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("ProvisionalED", new a("ProvisionalED", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("ProvisionalFC", new a("ProvisionalFC", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("ProvisionalFSA", new a("ProvisionalFSA", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("ProvisionalGC", new a("ProvisionalGC", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("Response", new a("Response", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("RoundAmountCF", new a("RoundAmountCF", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("SCNo", new a("SCNo", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("SaubhagyaArrear", new a("SaubhagyaArrear", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("SaubhagyaCharge", new a("SaubhagyaCharge", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("SaubhagyaCount", new a("SaubhagyaCount", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("Status", new a("Status", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("BillingStatus", new a("BillingStatus", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("OfficeCode", new a("OfficeCode", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("GroupCode", new a("GroupCode", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("address", new a("address", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("billUnits", new a("billUnits", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("billedUnitsKvah", new a("billedUnitsKvah", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("categoryCode", new a("categoryCode", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("compensation", new a("compensation", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("consumerName", new a("consumerName", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("division", new a("division", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("firstAmount", new a("firstAmount", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("firstDate", new a("firstDate", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("fuelCharge", new a("fuelCharge", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("groupNo", new a("groupNo", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("icdAmount", new a("icdAmount", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("lastPaidAmount", new a("lastPaidAmount", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("lastPaymentDate", new a("lastPaymentDate", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("lpfSurcharge", new a("lpfSurcharge", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("meterNumber", new a("meterNumber", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("mf", new a("mf", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("pf", new a("pf", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("previousReadingDate", new a("previousReadingDate", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("previousReadingKvah", new a("previousReadingKvah", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("previousReadingKwh", new a("previousReadingKwh", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("provisionalAmount", new a("provisionalAmount", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("secondAmount", new a("secondAmount", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("secondDate", new a("secondDate", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("solarWaterRebate", new a("solarWaterRebate", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("supplyType", new a("supplyType", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("thirdAmount", new a("thirdAmount", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("thirdDate", new a("thirdDate", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("subDivision", new a("subDivision", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("contractedLoad", new a("contractedLoad", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("energy_charge_rate", new a("energy_charge_rate", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("sanctionedLoad", new a("sanctionedLoad", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("latitude", new a("latitude", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("longitude", new a("longitude", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("probeBilling", new a("probeBilling", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("aCDDepositable", new a("aCDDepositable", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("FPPR", new a("FPPR", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("FPPS", new a("FPPS", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("vOLTAGESUPPLYREBATE", new a("vOLTAGESUPPLYREBATE", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("netPayableAmountPrint", new a("netPayableAmountPrint", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("asdInstallment", new a("asdInstallment", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("gouSubsidy", new a("gouSubsidy", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("sUBEC", new a("sUBEC", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("sUBED", new a("sUBED", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("sUBFC", new a("sUBFC", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("sUBFPPR", new a("sUBFPPR", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("sUBFPPS", new a("sUBFPPS", "TEXT", true, 0, null, 1));
                     _columnsUploadConDetailEntity.put("sUBUNITS", new a("sUBUNITS", "TEXT", true, 0, null, 1));
                     // uploadInProgress is the only INTEGER column in this table. Its fifth
                     // argument matches DEFAULT 0 in the SQL, so a TEXT type here or a different
                     // default would no longer mirror the CREATE statement.
                     _columnsUploadConDetailEntity.put("uploadInProgress", new a("uploadInProgress", "INTEGER", true, 0, "0", 1));
                     // Same default description as officeID in DownloadConDataEntity. These two
                     // puts are the only non-null fifth arguments for this table.
                     _columnsUploadConDetailEntity.put("officeID", new a("officeID", "TEXT", true, 0, "''", 1));
                     final HashSet _foreignKeysUploadConDetailEntity = new HashSet(0);
                     final HashSet<d_2> _indicesUploadConDetailEntity = new HashSet<d_2>(0);
                     final e_2 _infoUploadConDetailEntity = new e_2("UploadConDetailEntity", _columnsUploadConDetailEntity, _foreignKeysUploadConDetailEntity, _indicesUploadConDetailEntity);
                     final e_2 _existingUploadConDetailEntity = e_2.a(db, "UploadConDetailEntity");
                     if (!_infoUploadConDetailEntity.equals(_existingUploadConDetailEntity)) {
                        return new i0_2("UploadConDetailEntity(com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.UploadConDetailEntity).\n Expected:\n" + _infoUploadConDetailEntity + "\n Found:\n" + _existingUploadConDetailEntity, false);
                     } else {
                        // Sized 21 for MtrAdditionalInfoEntity, the last table checked.
                        final HashMap<String, a> _columnsMtrAdditionalInfoEntity = new HashMap<String, a>(21);
                        _columnsMtrAdditionalInfoEntity.put("mtrReaderId", new a("mtrReaderId", "TEXT", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("officeId", new a("officeId", "TEXT", true, 0, null, 1));
                        // The key column here is lowercase accountNo, unlike AccountNo and
                        // ACCOUNTNO elsewhere. Every name in these maps must match the CREATE
                        // statement exactly, including case.
                        _columnsMtrAdditionalInfoEntity.put("accountNo", new a("accountNo", "TEXT", true, 1, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("consumerNo", new a("consumerNo", "TEXT", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("consumerName", new a("consumerName", "TEXT", true, 0, null, 1));
                        // month and year are described as INTEGER, matching their SQL type; all
                        // other columns of this table are TEXT.
                        _columnsMtrAdditionalInfoEntity.put("month", new a("month", "INTEGER", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("year", new a("year", "INTEGER", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("submitDate", new a("submitDate", "TEXT", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("remarks", new a("remarks", "TEXT", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("meterPhase", new a("meterPhase", "TEXT", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("meterType", new a("meterType", "TEXT", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("meterStandard", new a("meterStandard", "TEXT", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("isMtrDownloadable", new a("isMtrDownloadable", "TEXT", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("isOpticalPortAvailable", new a("isOpticalPortAvailable", "TEXT", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("isMtrGlassDirty", new a("isMtrGlassDirty", "TEXT", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("isSealBroken", new a("isSealBroken", "TEXT", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("isMtrOutside", new a("isMtrOutside", "TEXT", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("isMtrAboveSevenFeet", new a("isMtrAboveSevenFeet", "TEXT", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("isSuspeciousActivity", new a("isSuspeciousActivity", "TEXT", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("isServiceCableCut", new a("isServiceCableCut", "TEXT", true, 0, null, 1));
                        _columnsMtrAdditionalInfoEntity.put("uploadStatus", new a("uploadStatus", "TEXT", true, 0, null, 1));
                        final HashSet _foreignKeysMtrAdditionalInfoEntity = new HashSet(0);
                        final HashSet<d_2> _indicesMtrAdditionalInfoEntity = new HashSet<d_2>(0);
                        final e_2 _infoMtrAdditionalInfoEntity = new e_2("MtrAdditionalInfoEntity", _columnsMtrAdditionalInfoEntity, _foreignKeysMtrAdditionalInfoEntity, _indicesMtrAdditionalInfoEntity);
                        final e_2 _existingMtrAdditionalInfoEntity = e_2.a(db, "MtrAdditionalInfoEntity");
                        // A failure here means the first four tables all matched and only this one
                        // differs.
                        if (!_infoMtrAdditionalInfoEntity.equals(_existingMtrAdditionalInfoEntity)) {
                           return new i0_2("MtrAdditionalInfoEntity(com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.MtrAdditionalInfoEntity).\n Expected:\n" + _infoMtrAdditionalInfoEntity + "\n Found:\n" + _existingMtrAdditionalInfoEntity, false);
                        } else {
                           // Reached only after all five comparisons pass, with a null message and
                           // a true flag.
                           return new i0_2((String)null, true);
                        }
                     }
                  }
               }
            }
         }
      }, "6dae705b487dcde04a495a3bb48a3a99", "ae9d56a0e75f0075abb3ad493cc236f7");
      // configuration.a is typed as Context here. It and configuration.b_2 are passed unchanged
      // into x1.d_2 together with the helper built above.
      Context context = configuration.a;
      // The last argument is a fixed false in this file and does not depend on configuration.
      final x1.d_2 _helperConfiguration = new x1.d_2(context, configuration.b_2, _openHelper, false);
      // The f_2 built by configuration.c.b is returned directly; this method keeps no reference to
      // it.
      return configuration.c.b(_helperConfiguration);
   }

   /**
    * Builds a t_2 from this instance, two maps, and the names of the five app tables;
    * room_master_table is not listed.
    */
   @Override
   public t_2 createInvalidationTracker() {
      // Both maps start at capacity 0 and receive no entries, so no shadow tables or views are
      // declared to t_2.
      final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      // The names must match the CREATE TABLE names exactly, including the Bill_Entitiy spelling.
      // A table that is created but not listed here is not passed to t_2.
      return new t_2(this, _shadowTablesMap, _viewTables, "Bill_Entitiy", "Consumer_detail_entity", "DownloadConDataEntity", "UploadConDetailEntity", "MtrAdditionalInfoEntity");
   }

   /**
    * Deletes every row of the five app tables inside one transaction, then checkpoints and,
    * conditionally, vacuums. Because DELETE removes rows only, table structure, the unique index
    * and room_master_table all survive.
    */
   @Override
   public void clearAllTables() {
      // Runs first, so the thread check happens before the helper is touched or any SQL runs.
      super.assertNotMainThread();
      final b _db = super.getOpenHelper().u0();

      try {
         // All five DELETEs share this transaction. If any statement throws,
         // setTransactionSuccessful is skipped, so endTransaction commits none of them and no
         // table is left half-cleared.
         super.beginTransaction();
         // A DELETE without WHERE empties the table. SQLite keeps the AUTOINCREMENT counter of
         // Bill_Entitiy, so ids issued after the clear continue above the highest one used before.
         _db.y("DELETE FROM `Bill_Entitiy`");
         _db.y("DELETE FROM `Consumer_detail_entity`");
         _db.y("DELETE FROM `DownloadConDataEntity`");
         _db.y("DELETE FROM `UploadConDetailEntity`");
         _db.y("DELETE FROM `MtrAdditionalInfoEntity`");
         // Reached only after all five DELETEs returned without throwing, so the commit covers all
         // of them together.
         super.setTransactionSuccessful();
      } finally {
         // Runs on both success and failure. The checkpoint and VACUUM steps after it therefore
         // run whether or not the deletes were committed.
         super.endTransaction();
         _db.y0("PRAGMA wal_checkpoint(FULL)").close();
         // VACUUM runs only when _db.O() returns false. When it returns true, the rows are still
         // deleted, but the file is not rebuilt.
         if (!_db.O()) {
            // VACUUM rebuilds the database file and returns the pages freed by the deletes. SQLite
            // rejects VACUUM inside an open transaction, which is why it comes after
            // endTransaction.
            _db.y("VACUUM");
         }

      }

   }

   /**
    * Returns a new empty list on each call and ignores autoMigrationSpecs, so no automatic
    * migrations are supplied for this schema.
    */
   @Override
   public List<v1.a> getAutoMigrations(final Map<Class<Object>, Object> autoMigrationSpecs) {
      return new ArrayList<v1.a>();
   }

   /**
    * A new empty set on each call: no auto-migration spec classes are required for this database.
    */
   @Override
   public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
      return new HashSet<Class<Object>>();
   }

   /**
    * Maps each DAO class to the converter classes it needs. Only Bill_DAO is listed, and its list
    * comes from Bill_DAO_Impl.getRequiredConverters rather than being written out here.
    */
   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      // A second DAO served by this database would need its own entry in this map.
      _typeConvertersMap.put(Bill_DAO.class, Bill_DAO_Impl.getRequiredConverters());
      return _typeConvertersMap;
   }

   /**
    * Returns the single Bill_DAO_Impl for this database, building it on first use with
    * double-checked locking. A fast unsynchronized read comes first, then a second check under the
    * lock on this instance, so two threads arriving together still create only one DAO.
    */
   @Override
   public Bill_DAO userDao() {
      // Fast path: once _billDAO is set, callers return it without taking the lock.
      if (_billDAO != null) {
         return _billDAO;
      } else {
         synchronized(this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and this point. Without the second check, two instances could be
            // built and one would replace the other.
            if(_billDAO == null) {
               _billDAO = new Bill_DAO_Impl(this);
            }
            // Returned inside the synchronized block, so the caller gets the instance this thread
            // saw or stored while holding the lock.
            return _billDAO;
         }
      }
   }
}
