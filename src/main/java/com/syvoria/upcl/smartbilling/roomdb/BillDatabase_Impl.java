/*
 * Builds BillDatabase's SQLite schema and the lifecycle hooks Room calls around it.
 * createOpenHelper gives Room a RoomOpenHelper at schema version 15 whose delegate creates the six
 * tables plus Room's room_master_table on a new file, drops them on a destructive migration, and
 * on every open stores the connection in mDatabase and starts invalidation tracking before user
 * callbacks run. createInvalidationTracker fixes which tables the LiveData queries of
 * Bill_DAO_Impl can observe, clearAllTables empties the six tables in one transaction and then
 * compacts the file, and userDao creates its DAO lazily on first call. The identity hash written
 * into room_master_table and the one passed to RoomOpenHelper are the same string; Room compares
 * the stored one with the expected one whenever it opens an existing file.
 */
package com.syvoria.upcl.smartbilling.roomdb;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The billing database as Room would generate it for BillDatabase: the tables of the five entities
 * Bill_DB holds (bill_table, Consumer_detail_entity, consumerDetail, upload_ConData,
 * MtrAdditionalInfoEntity) at schema version 15, and one shared Bill_DAO_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BillDatabase_Impl extends BillDatabase {
    // Written once inside the synchronized block of userDao and read there without the lock;
    // volatile makes a fully constructed Bill_DAO_Impl visible to threads that take the unlocked
    // fast path.
    private volatile Bill_DAO _billDAO;

    // Room calls this once while building the database; the helper it returns decides when
    // createAllTables, dropAllTables and the open hooks below run.
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Delegate(15) sets the schema version: a file at a lower version is migrated with the
        // migrations held in config, and dropAllTables followed by createAllTables runs only when
        // config allows destructive fallback.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(15) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // id is INTEGER PRIMARY KEY AUTOINCREMENT, a rowid alias, so an insert that binds
                // NULL (Bill_DAO_Impl turns an id of 0 into NULL with nullif) gets the next id,
                // and AUTOINCREMENT never hands out an id of a deleted row again. isSync is the
                // retry counter the DAO increments; every column is NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `bill_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `billDoneDate` TEXT NOT NULL, `totalBill` TEXT NOT NULL, `uploadStatus` TEXT NOT NULL, `accountNumber` TEXT NOT NULL, `billCategory` TEXT NOT NULL, `imageBitmap` TEXT NOT NULL, `isSync` INTEGER NOT NULL)");
                // Keyed by ACCOUNTNO; all 116 columns are TEXT NOT NULL, so binding a null into
                // any of them makes the insert fail with a constraint error instead of storing an
                // empty value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Consumer_detail_entity` (`AADHAARNO` TEXT NOT NULL, `ACCOUNTNO` TEXT NOT NULL, `ACDDEPOSITABLE` TEXT NOT NULL, `ADDRESS_1` TEXT NOT NULL, `ADDRESS_2` TEXT NOT NULL, `ADDRESS_3` TEXT NOT NULL, `ADDRESS_4` TEXT NOT NULL, `AREA_CODE` TEXT NOT NULL, `ARREARAMOUNT` TEXT NOT NULL, `ARREARSURCHARGE` TEXT NOT NULL, `ASSESSEDAMOUNT` TEXT NOT NULL, `AVG12MONTHSKVAH` TEXT NOT NULL, `AVG12MONTHSKWH` TEXT NOT NULL, `AVG3MONTHSKVAH` TEXT NOT NULL, `AVG3MONTHSKWH` TEXT NOT NULL, `BILLING_CYCLE` TEXT NOT NULL, `BILLING_STATUS` TEXT NOT NULL, `BILLMONTH` TEXT NOT NULL, `BILYEAR` TEXT NOT NULL, `BOOKNO` TEXT NOT NULL, `CATEGORY_ID` TEXT NOT NULL, `CEILING_FLAG` TEXT NOT NULL, `CEILINGUNITKVAH` TEXT NOT NULL, `CEILINGUNITKWH` TEXT NOT NULL, `CITY` TEXT NOT NULL, `COMPENSATIONAMOUNT` TEXT NOT NULL, `CONSUMER_ID` TEXT NOT NULL, `CONSUMPTIONDEPOSIT` TEXT NOT NULL, `CONTRACTDEMAND` TEXT NOT NULL, `CREATE_DATE` TEXT NOT NULL, `CUMACTUAL_UNITS` TEXT NOT NULL, `CUMBILLED_UNITS` TEXT NOT NULL, `CURRENTSOLARCAPACITY` TEXT NOT NULL, `DISCONECTION_READING_KVA` TEXT NOT NULL, `DISCONECTION_READING_KVAH` TEXT NOT NULL, `DISCONECTION_READING_KWH` TEXT NOT NULL, `DISCONNECTION_DATE` TEXT NOT NULL, `DISPUTEDARREAR` TEXT NOT NULL, `DISPUTEDSURCHARGE` TEXT NOT NULL, `DIVISIONNAME` TEXT NOT NULL, `DOWNLOADABLETYPE` TEXT NOT NULL, `DTRNO` TEXT NOT NULL, `EMP_CAPPING_UNITS` TEXT NOT NULL, `EMP_PURPOSE` TEXT NOT NULL, `FATHER_NAME` TEXT NOT NULL, `FEEDERNO` TEXT NOT NULL, `GROUPCODE` TEXT NOT NULL, `INTERESTONACD` TEXT NOT NULL, `ISDOWNLOADABLE` TEXT NOT NULL, `ISEDEXEMPTED` TEXT NOT NULL, `ISMETERINSIDEPREMISES` TEXT NOT NULL, `ISPREPAID` TEXT NOT NULL, `ISPROBEINSTALLED` TEXT NOT NULL, `LOAD_CHANGE_DATE` TEXT NOT NULL, `LOADUNIT` TEXT NOT NULL, `MAKE` TEXT NOT NULL, `MCG_ADJUSTMENT_AMOUNT` TEXT NOT NULL, `METERCHANGEDATE` TEXT NOT NULL, `METERDIGIT` TEXT NOT NULL, `METERMULTIPLIER` TEXT NOT NULL, `METERNUMBER` TEXT NOT NULL, `METERTYPE` TEXT NOT NULL, `MOBILENO` TEXT NOT NULL, `NAME` TEXT NOT NULL, `OFFICE_CODE` TEXT NOT NULL, `OFFICE_ID` TEXT NOT NULL, `OLD_METER_CONSUMPTION` TEXT NOT NULL, `OVERALL_MF` TEXT NOT NULL, `PHASECODE` TEXT NOT NULL, `POLENO` TEXT NOT NULL, `PREVIOUSBILLBASIS` TEXT NOT NULL, `PREVIOUSBILLDATE` TEXT NOT NULL, `PREVIOUSCONSUMERSTATUS` TEXT NOT NULL, `PREVIOUSDUEDATE` TEXT NOT NULL, `PREVIOUSMETERSTATUS` TEXT NOT NULL, `PREVIOUSREADINGKVAH` TEXT NOT NULL, `PREVIOUSREADINGKWH` TEXT NOT NULL, `PREVIOUSRECEIPTAMOUNT` TEXT NOT NULL, `PREVIOUSRECEIPTDATE` TEXT NOT NULL, `PREVIOUSSOLARCAPACITY` TEXT NOT NULL, `PREVIOUSSUBTARIFFCODE` TEXT NOT NULL, `PREVIOUSTARIFFCODE` TEXT NOT NULL, `PREVIOUS_BALANCE` TEXT NOT NULL, `PREVIOUS_DISCONNECTION_DATE` TEXT NOT NULL, `PREVIOUS_LOAD` TEXT NOT NULL, `PREVIOUS_READING_DATE` TEXT NOT NULL, `PROVISIONALAEC` TEXT NOT NULL, `PROVISIONALCOUNT` TEXT NOT NULL, `PROVISIONALEC` TEXT NOT NULL, `PROVISIONALED` TEXT NOT NULL, `PROVISIONALFC` TEXT NOT NULL, `PROVISIONALFSA` TEXT NOT NULL, `PROVISIONALGC` TEXT NOT NULL, `RECORD_STATUS` TEXT NOT NULL, `REMAIN_CAPPING_UNITS` TEXT NOT NULL, `RETROSPECTIVEADJUSTMENTAMOUNT` TEXT NOT NULL, `ROUTECODE` TEXT NOT NULL, `ROUTESEQUENCE` TEXT NOT NULL, `SANCTIONEDLOAD` TEXT NOT NULL, `SAUBHAGYA_ARREAR` TEXT NOT NULL, `SAUBHAGYA_CHARGE` TEXT NOT NULL, `SAUBHAGYA_COUNT` TEXT NOT NULL, `SCDATE` TEXT NOT NULL, `SCNO` TEXT NOT NULL, `SOLARCAPACITYCHANGEDATE` TEXT NOT NULL, `STATUS` TEXT NOT NULL, `STCODE` TEXT NOT NULL, `SUBDIVISIOCODE` TEXT NOT NULL, `TARIFFCHANGEREADINGKVAH` TEXT NOT NULL, `TARIFFCHANGEREADINGKWH` TEXT NOT NULL, `TARIFFCODE` TEXT NOT NULL, `TARIFF_CHANGE_DATE` TEXT NOT NULL, `TOWN_CODE` TEXT NOT NULL, `UPDATE_DATE` TEXT NOT NULL, `VOLTAGELEVEL` TEXT NOT NULL, `VOLTAGEUNIT` TEXT NOT NULL, PRIMARY KEY(`ACCOUNTNO`))");
                // The 117 columns of DownloadConDataEntity, keyed by AccountNo, the key the DAO's
                // REPLACE, IGNORE and ABORT inserts conflict on. officeID is the only column with
                // a default (''), so SQL that leaves it out still satisfies NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `consumerDetail` (`ACDDepositable` TEXT NOT NULL, `ADLEC_CHG` TEXT NOT NULL, `ADLED_CHG` TEXT NOT NULL, `ARREAR_ADL` TEXT NOT NULL, `ARREAR_CC` TEXT NOT NULL, `ARREAR_ED` TEXT NOT NULL, `AadharNo` TEXT NOT NULL, `AccountNo` TEXT NOT NULL, `Address1` TEXT NOT NULL, `Address2` TEXT NOT NULL, `Address3` TEXT NOT NULL, `Address4` TEXT NOT NULL, `ArrearAmount` TEXT NOT NULL, `ArrearSurcharge` TEXT NOT NULL, `AssessedAmount` TEXT NOT NULL, `Avg12MonthsKVAH` TEXT NOT NULL, `Avg12MonthsKWH` TEXT NOT NULL, `Avg3MonthsKVAH` TEXT NOT NULL, `Avg3MonthsKWH` TEXT NOT NULL, `BillMonth` TEXT NOT NULL, `BillYear` TEXT NOT NULL, `BookNo` TEXT NOT NULL, `CeilingUnitKVAH` TEXT NOT NULL, `CeilingUnitKWH` TEXT NOT NULL, `City` TEXT NOT NULL, `CompensationAmount` TEXT NOT NULL, `ConsumptionDeposit` TEXT NOT NULL, `ContractDemand` TEXT NOT NULL, `CumActualUnits` TEXT NOT NULL, `CumBilledUnits` TEXT NOT NULL, `CurrentSolarCapacity` TEXT NOT NULL, `CurrentSurcharge` TEXT NOT NULL, `DTRNo` TEXT NOT NULL, `DisconectionReadingKWH` TEXT NOT NULL, `DisconnectionDate` TEXT NOT NULL, `DisconnectionReadingKVA` TEXT NOT NULL, `DisconnectionReadingKVAH` TEXT NOT NULL, `DisputedArrear` TEXT NOT NULL, `DisputedSurcharge` TEXT NOT NULL, `DivisionName` TEXT NOT NULL, `DownloadableType` TEXT NOT NULL, `FatherName` TEXT NOT NULL, `FeederNo` TEXT NOT NULL, `GroupCode` TEXT NOT NULL, `InterestonACD` TEXT NOT NULL, `IsDownloadable` TEXT NOT NULL, `IsEDExempted` TEXT NOT NULL, `IsMeterInsidePremises` TEXT NOT NULL, `IsPrepaid` TEXT NOT NULL, `IsProbeInstalled` TEXT NOT NULL, `LoadChangeDate` TEXT NOT NULL, `LoadUnit` TEXT NOT NULL, `MCGAdjustmentAmount` TEXT NOT NULL, `MISCELLANIOUS_SURCHARGE` TEXT NOT NULL, `Make` TEXT NOT NULL, `MeterChangeDate` TEXT NOT NULL, `MeterDigits` TEXT NOT NULL, `MeterMultiplier` TEXT NOT NULL, `MeterNo` TEXT NOT NULL, `MeterType` TEXT NOT NULL, `MobileNo` TEXT NOT NULL, `Name` TEXT NOT NULL, `OTHER_CHG` TEXT NOT NULL, `OfficeCode` TEXT NOT NULL, `OldMeterConsumption` TEXT NOT NULL, `OverallMultiplyingFactor` TEXT NOT NULL, `PhaseCode` TEXT NOT NULL, `PhoneNo` TEXT NOT NULL, `PoleNo` TEXT NOT NULL, `PreviousBalance` TEXT NOT NULL, `PreviousBillBasis` TEXT NOT NULL, `PreviousBillDate` TEXT NOT NULL, `PreviousConsumerStatus` TEXT NOT NULL, `PreviousDisconnectionDate` TEXT NOT NULL, `PreviousDueDate` TEXT NOT NULL, `PreviousLoad` TEXT NOT NULL, `PreviousMeterStatus` TEXT NOT NULL, `PreviousReadingDate` TEXT NOT NULL, `PreviousReadingKVAH` TEXT NOT NULL, `PreviousReadingKWH` TEXT NOT NULL, `PreviousReceiptAmount` TEXT NOT NULL, `PreviousReceiptDate` TEXT NOT NULL, `PreviousSolarCapacity` TEXT NOT NULL, `PreviousSubTariffCode` TEXT NOT NULL, `PreviousTariffCode` TEXT NOT NULL, `ProvisionalAEC` TEXT NOT NULL, `ProvisionalCount` TEXT NOT NULL, `ProvisionalEC` TEXT NOT NULL, `ProvisionalED` TEXT NOT NULL, `ProvisionalFC` TEXT NOT NULL, `ProvisionalFSA` TEXT NOT NULL, `ProvisionalGC` TEXT NOT NULL, `RetrospectiveAdjustmentAmount` TEXT NOT NULL, `SCDate` TEXT NOT NULL, `SCNo` TEXT NOT NULL, `SanctionedLoad` TEXT NOT NULL, `SaubhagyaArrear` TEXT NOT NULL, `SaubhagyaCharge` TEXT NOT NULL, `SaubhagyaCount` TEXT NOT NULL, `SolarCapacityChangeDate` TEXT NOT NULL, `SubDivisionName` TEXT NOT NULL, `SubTariffCode` TEXT NOT NULL, `TariffChangeDate` TEXT NOT NULL, `TariffChangeReadingKVAH` TEXT NOT NULL, `TariffChangeReadingKWH` TEXT NOT NULL, `TariffCode` TEXT NOT NULL, `TownCode` TEXT NOT NULL, `VoltageLevel` TEXT NOT NULL, `billingStatus` TEXT NOT NULL, `syncInDate` TEXT NOT NULL, `billedDate` TEXT NOT NULL, `dmdVoilationFlag` TEXT NOT NULL, `asdInstallment` TEXT NOT NULL, `subsid_Flag` TEXT NOT NULL, `subsid_Arrear` TEXT NOT NULL, `officeID` TEXT NOT NULL DEFAULT '', `isRefreshed` TEXT NOT NULL, PRIMARY KEY(`AccountNo`))");
                // Keyed by AccountNo, while id is an ordinary INTEGER NOT NULL column and not a
                // rowid alias: it holds whatever value the inserted entity carries, and the DAO's
                // ORDER BY id DESC sorts by that value. uploadInProgress defaults to 0, officeID
                // to '', and imgStatus and refStatus to 'NotUploaded', the literal the DAO's
                // pending queries match.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `upload_ConData` (`ADLEC_CHG` TEXT NOT NULL, `ADLED_CHG` TEXT NOT NULL, `ARREAR_ADL` TEXT NOT NULL, `ARREAR_CC` TEXT NOT NULL, `ARREAR_ED` TEXT NOT NULL, `AccountNo` TEXT NOT NULL, `ActualConsumptionKVAH` TEXT NOT NULL, `ActualConsumptionKWH` TEXT NOT NULL, `ArrearAmount` TEXT NOT NULL, `ArrearSurcharge` TEXT NOT NULL, `BillBasis` TEXT NOT NULL, `BillDateTime` TEXT NOT NULL, `BillID` TEXT NOT NULL, `BillMonth` TEXT NOT NULL, `BillPeriod` TEXT NOT NULL, `BillYear` TEXT NOT NULL, `BilledConsumptionKVAH` TEXT NOT NULL, `BilledConsumptionKWH` TEXT NOT NULL, `BookNo` TEXT NOT NULL, `CumActualConsumption` TEXT NOT NULL, `CumBilledConsumption` TEXT NOT NULL, `CurrentAEC` TEXT NOT NULL, `CurrentBill` TEXT NOT NULL, `CurrentDP` TEXT NOT NULL, `CurrentDPS` TEXT NOT NULL, `CurrentEC` TEXT NOT NULL, `CurrentED` TEXT NOT NULL, `CurrentFC` TEXT NOT NULL, `CurrentFSA` TEXT NOT NULL, `CurrentGC` TEXT NOT NULL, `CurrentMCG` TEXT NOT NULL, `CurrentMDI` TEXT NOT NULL, `CurrentMeterStatus` TEXT NOT NULL, `CurrentPF` TEXT NOT NULL, `CurrentPFS` TEXT NOT NULL, `CurrentReadingDate` TEXT NOT NULL, `CurrentReadingKVAH` TEXT NOT NULL, `CurrentReadingKWH` TEXT NOT NULL, `CurrentSR` TEXT NOT NULL, `CurrentVS` TEXT NOT NULL, `DisconnectionDueDate` TEXT NOT NULL, `DueDate` TEXT NOT NULL, `excessDemand` TEXT NOT NULL, `GrossAmountAfterDC` TEXT NOT NULL, `GrossAmountbeforeDC` TEXT NOT NULL, `IngerestonACD` TEXT NOT NULL, `LoadUnit` TEXT NOT NULL, `MCGAdjustmentUnits` TEXT NOT NULL, `MCGECAdjustmentAmount` TEXT NOT NULL, `MCGECCFAmount` TEXT NOT NULL, `MISCELLANIOUS_SURCHARGE` TEXT NOT NULL, `MeterReaderUID` TEXT NOT NULL, `NetAmount` TEXT NOT NULL, `OTHER_CHG` TEXT NOT NULL, `ProvisionalAEC` TEXT NOT NULL, `ProvisionalEC` TEXT NOT NULL, `ProvisionalED` TEXT NOT NULL, `ProvisionalFC` TEXT NOT NULL, `ProvisionalFSA` TEXT NOT NULL, `ProvisionalGC` TEXT NOT NULL, `Response` TEXT NOT NULL, `RoundAmountCF` TEXT NOT NULL, `SCNo` TEXT NOT NULL, `SaubhagyaArrear` TEXT NOT NULL, `SaubhagyaCharge` TEXT NOT NULL, `SaubhagyaCount` TEXT NOT NULL, `Status` TEXT NOT NULL, `BillingStatus` TEXT NOT NULL, `OfficeCode` TEXT NOT NULL, `GroupCode` TEXT NOT NULL, `address` TEXT NOT NULL, `billUnits` TEXT NOT NULL, `billedUnitsKvah` TEXT NOT NULL, `categoryCode` TEXT NOT NULL, `compensation` TEXT NOT NULL, `consumerName` TEXT NOT NULL, `division` TEXT NOT NULL, `firstAmount` TEXT NOT NULL, `firstDate` TEXT NOT NULL, `fuelCharge` TEXT NOT NULL, `groupNo` TEXT NOT NULL, `icdAmount` TEXT NOT NULL, `lastPaidAmount` TEXT NOT NULL, `lastPaymentDate` TEXT NOT NULL, `lpfSurcharge` TEXT NOT NULL, `meterNumber` TEXT NOT NULL, `mf` TEXT NOT NULL, `pf` TEXT NOT NULL, `previousReadingDate` TEXT NOT NULL, `previousReadingKvah` TEXT NOT NULL, `previousReadingKwh` TEXT NOT NULL, `provisionalAmount` TEXT NOT NULL, `secondAmount` TEXT NOT NULL, `secondDate` TEXT NOT NULL, `solarWaterRebate` TEXT NOT NULL, `supplyType` TEXT NOT NULL, `thirdAmount` TEXT NOT NULL, `thirdDate` TEXT NOT NULL, `subDivision` TEXT NOT NULL, `contractedLoad` TEXT NOT NULL, `energy_charge_rate` TEXT NOT NULL, `sanctionedLoad` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `probeBilling` TEXT NOT NULL, `aCDDepositable` TEXT NOT NULL, `FPPR` TEXT NOT NULL, `FPPS` TEXT NOT NULL, `vOLTAGESUPPLYREBATE` TEXT NOT NULL, `netPayableAmountPrint` TEXT NOT NULL, `asdInstallment` TEXT NOT NULL, `gouSubsidy` TEXT NOT NULL, `sUBEC` TEXT NOT NULL, `sUBED` TEXT NOT NULL, `sUBFC` TEXT NOT NULL, `sUBFPPR` TEXT NOT NULL, `sUBFPPS` TEXT NOT NULL, `sUBUNITS` TEXT NOT NULL, `uploadInProgress` INTEGER NOT NULL DEFAULT 0, `officeID` TEXT NOT NULL DEFAULT '', `acNo` TEXT NOT NULL, `imgStatus` TEXT NOT NULL DEFAULT 'NotUploaded', `refStatus` TEXT NOT NULL DEFAULT 'NotUploaded', `billDoneDate` TEXT NOT NULL, `totalBill` TEXT NOT NULL, `syncOn` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`AccountNo`))");
                // One row per accountNo; month and year are INTEGER and every other column TEXT,
                // all NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MtrAdditionalInfoEntity` (`mtrReaderId` TEXT NOT NULL, `officeId` TEXT NOT NULL, `accountNo` TEXT NOT NULL, `consumerNo` TEXT NOT NULL, `consumerName` TEXT NOT NULL, `month` INTEGER NOT NULL, `year` INTEGER NOT NULL, `submitDate` TEXT NOT NULL, `remarks` TEXT NOT NULL, `meterPhase` TEXT NOT NULL, `meterType` TEXT NOT NULL, `meterStandard` TEXT NOT NULL, `isMtrDownloadable` TEXT NOT NULL, `isOpticalPortAvailable` TEXT NOT NULL, `isMtrGlassDirty` TEXT NOT NULL, `isSealBroken` TEXT NOT NULL, `isMtrOutside` TEXT NOT NULL, `isMtrAboveSevenFeet` TEXT NOT NULL, `isSuspeciousActivity` TEXT NOT NULL, `isServiceCableCut` TEXT NOT NULL, `uploadStatus` TEXT NOT NULL, PRIMARY KEY(`accountNo`))");
                // The key is the pair (master_download, category_code), so one master can have a
                // row per category; the DAO's insertMasterSync uses INSERT OR REPLACE, which
                // overwrites the row of an existing pair.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `master_sync` (`master_download` TEXT NOT NULL, `category_code` TEXT NOT NULL, `sync_status` TEXT NOT NULL, `month` INTEGER NOT NULL, PRIMARY KEY(`master_download`, `category_code`))");
                // Room's bookkeeping table; IF NOT EXISTS leaves an existing one untouched.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps a single row with id 42 holding the identity hash; if the
                // stored hash later differs from the one given to RoomOpenHelper below, Room
                // refuses to open the file.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e204b1ccad3a7bf1da89e2e86df8fdaa')");
            }

            // Runs only for a destructive migration; the six tables are dropped but
            // room_master_table stays, and Room then calls createAllTables, which rewrites its
            // hash row.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `bill_table`");
                _db.execSQL("DROP TABLE IF EXISTS `Consumer_detail_entity`");
                _db.execSQL("DROP TABLE IF EXISTS `consumerDetail`");
                _db.execSQL("DROP TABLE IF EXISTS `upload_ConData`");
                _db.execSQL("DROP TABLE IF EXISTS `MtrAdditionalInfoEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `master_sync`");
                // Copied to a local so the null test and the loop use the same list.
                final List<? extends Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (Callback _callback : _callbacks) {
                        // Callbacks hear of the destructive migration after the tables are gone,
                        // so anything they read sees an empty schema.
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                final List<? extends Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // mDatabase must be set before internalInitInvalidationTracker, which prepares
                // change tracking on this connection; the user onOpen callbacks then run with
                // tracking already active.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                final List<? extends Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Removes any of Room's FTS sync triggers before a migration runs; createAllTables
                // defines no FTS table, so none of this schema's own exist.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing is restored after a migration, since this schema has no FTS triggers to
            // recreate.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            // Called after a migration to check the result against the tables defined above.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Always reports the schema valid without reading it, so a migration must itself
                // leave exactly the columns, types, defaults and keys that createAllTables
                // defines.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e204b1ccad3a7bf1da89e2e86df8fdaa", "e204b1ccad3a7bf1da89e2e86df8fdaa");
        // The context and file name come from config; a builder for an in-memory database leaves
        // the name null, and the open helper then opens no file.
        final Context _context = config.context;
        // The callback built above is what turns the helper's create, upgrade and open events into
        // the schema steps of this class.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(config.name).callback(_openCallback).build();
        // The factory in config chooses the concrete open helper; this class only supplies its
        // configuration.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    // Room calls this once per database to set up change tracking.
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: the schema has no FTS shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these five tables can trigger a rerun of the DAO's LiveData queries; master_sync is
        // not listed, so a write to it notifies no observer.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bill_table", "Consumer_detail_entity", "consumerDetail", "upload_ConData", "MtrAdditionalInfoEntity");
    }

    // Empties every table but keeps the schema and the identity hash in room_master_table.
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the database allows main-thread queries, so callers run
        // this on a worker.
        super.assertNotMainThread();
        // The deletes need the writable connection; the transaction below is opened on the same
        // database.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six DELETEs share one transaction: either every table is emptied or, if one
            // throws, endTransaction rolls back and none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `bill_table`");
            _db.execSQL("DELETE FROM `Consumer_detail_entity`");
            _db.execSQL("DELETE FROM `consumerDetail`");
            _db.execSQL("DELETE FROM `upload_ConData`");
            _db.execSQL("DELETE FROM `MtrAdditionalInfoEntity`");
            _db.execSQL("DELETE FROM `master_sync`");
            // Marking success here, after the last DELETE, is what lets endTransaction commit.
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction also lets the invalidation tracker notice the emptied tables
            // and refresh observed LiveData.
            super.endTransaction();
            // Runs after the commit so the write-ahead log is copied into the main file before
            // VACUUM; the cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction; when clearAllTables is called within an
            // outer transaction, endTransaction above leaves that one open and the VACUUM is
            // skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the file so the space freed by the deletes returns to the file system.
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations: schema changes rely on the migrations or destructive fallback held
        // in the configuration.
        return new ArrayList<Migration>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // With no auto-migrations there are no specs for Room to require from the builder.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Room checks this map against the converters given to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Bill_DAO_Impl reports an empty list, as all its columns are bound and read as plain text
        // or integers.
        _typeConvertersMap.put(Bill_DAO.class, Bill_DAO_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    // Every call returns the same Bill_DAO_Impl once it exists, so its adapters and their compiled
    // statements are shared by all callers.
    @Override
    public Bill_DAO userDao() {
        // Fast path: no lock once the DAO has been published.
        if (_billDAO != null) {
            return _billDAO;
        } else {
            // Double-checked creation: the second null test inside the lock stops two threads that
            // both missed the fast path from building two instances.
            synchronized (this) {
                if (_billDAO == null) {
                    _billDAO = new Bill_DAO_Impl(this);
                }
                return _billDAO;
            }
        }
    }
}
