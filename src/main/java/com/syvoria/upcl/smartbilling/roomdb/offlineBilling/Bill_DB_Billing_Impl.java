/*
 * Implements a Room database holding four tariff tables: TRF_CALC_MAST, TRF_MAS, TRF_SWITCH and
 * TRF_TYPE. createOpenHelper wires a delegate into the SQLite open helper; at schema version 8
 * that delegate creates, drops and validates those tables and notifies registered callbacks.
 * createInvalidationTracker watches the same four table names, so observers hear of writes to any
 * of them. userDao lazily builds one shared DAO per database instance. clearAllTables empties
 * every table in one transaction and then compacts the file.
 */
package com.syvoria.upcl.smartbilling.roomdb.offlineBilling;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Bill_DB_Billing_Impl extends Bill_DB_Billing {
    // Volatile so the double-checked locking in userDao publishes a fully constructed DAO to
    // threads that read it without taking the lock.
    private volatile Bill_DAO_Billing _billDAOBilling;

    // Deletes the rows but keeps the tables, so the schema and the stored identity hash stay valid
    // and no migration is needed afterwards.
    @Override
    public void clearAllTables() {

        // Room raises an error here when called on the main thread, because the deletes and the
        // VACUUM block on disk I/O.
        super.assertNotMainThread();

        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            // Wrapping the four deletes in one transaction means they commit together: a failure
            // part way leaves every table as it was, not some emptied and some full.
            super.beginTransaction();
            // The order of the deletes does not matter, since the schema validated below declares
            // no foreign keys between these tables.
            _db.execSQL("DELETE FROM `TRF_CALC_MAST`");
            _db.execSQL("DELETE FROM `TRF_MAS`");
            _db.execSQL("DELETE FROM `TRF_SWITCH`");
            _db.execSQL("DELETE FROM `TRF_TYPE`");
            super.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful having run, ending the transaction rolls back all
            // four deletes.
            super.endTransaction();
            // The full checkpoint moves write-ahead-log pages into the main file before VACUUM
            // rewrites it, so the freed space can actually be reclaimed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // The two empty maps mean there are no FTS shadow tables and no views to map. Observers
    // registered on any of the four listed names are told when that table changes.
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TRF_CALC_MAST","TRF_MAS","TRF_SWITCH","TRF_TYPE");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The number 8 is the schema version. A stored file at a lower version goes through
        // migration, or through dropAllTables when destructive migration is allowed.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // Every column is NOT NULL, so an insert that supplies null for any text field
                // fails with a constraint error. IF NOT EXISTS makes the call harmless when a
                // table is already there.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TRF_CALC_MAST` (`id` INTEGER NOT NULL, `TRF_CD` TEXT NOT NULL, `CHARGE_CD` TEXT NOT NULL, `PERIOD_FROM` TEXT NOT NULL, `PERIOD_TO` TEXT NOT NULL, `UNIT_START` TEXT NOT NULL, `UNIT_END` TEXT NOT NULL, `SL_START` TEXT NOT NULL, `SL_END` TEXT NOT NULL, `UNIT_TYPE` TEXT NOT NULL, `SL_UNIT_TYPE` TEXT NOT NULL, `UNIT_APP_CD` TEXT NOT NULL, `MULTIFACTOR` TEXT NOT NULL, `RATE` TEXT NOT NULL, `RATE_UNIT` TEXT NOT NULL, `APPLICABLE_DAYS` TEXT NOT NULL, `IS_FIXED` TEXT NOT NULL, `CALC_PER` TEXT NOT NULL, `TEMP_CHG` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TRF_MAS` (`id` INTEGER NOT NULL, `TRF_CD` TEXT NOT NULL, `TRF_NM` TEXT NOT NULL, `TRF_TYPE` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TRF_SWITCH` (`id` INTEGER NOT NULL, `TRF_CD` TEXT NOT NULL, `UNIT` TEXT NOT NULL, `UNIT_TYPE` TEXT NOT NULL, `LOAD` TEXT NOT NULL, `SWITCH_TRF` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TRF_TYPE` (`id` INTEGER NOT NULL, `TRF_CD` TEXT NOT NULL, `CHARGE_CD` TEXT NOT NULL, `TYPE` TEXT NOT NULL, `PERIODICITY` TEXT NOT NULL, `EFF_DT` TEXT NOT NULL, `END_DT` TEXT NOT NULL, `UNIT_TYPE` TEXT NOT NULL, `SL_UNIT_TYPE` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Row 42 of room_master_table stores the schema identity hash. On open Room
                // compares it with the first hash passed to the RoomOpenHelper constructor below.
                // A schema change must update both strings, or opening an existing file fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8eed26aaeb1b72aee4faabd04598e116')");
            }

            // Runs during destructive migration. room_master_table is left alone because
            // createAllTables rewrites its row anyway.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `TRF_CALC_MAST`");
                _db.execSQL("DROP TABLE IF EXISTS `TRF_MAS`");
                _db.execSQL("DROP TABLE IF EXISTS `TRF_SWITCH`");
                _db.execSQL("DROP TABLE IF EXISTS `TRF_TYPE`");
                // Callbacks are told only after all four tables are gone, so they see the emptied
                // database.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs once, when the file is first created, after createAllTables has built the
            // tables.
            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // mDatabase must be set before the invalidation tracker initialises, because the
                // tracker installs its triggers through that database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before migrations alter tables. None of the tables
                // here are FTS, so the empty onPostMigrate has nothing to recreate.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            // For each table it builds the expected TableInfo, reads the actual one with
            // TableInfo.read, and stops at the first mismatch. Tables are checked in the order
            // TRF_CALC_MAST, TRF_MAS, TRF_SWITCH, TRF_TYPE, so only the first wrong table is
            // reported.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                final SupportSQLiteDatabase _db) {
                final HashMap<String, Column> _columnsTRF_CALC_MAST = new HashMap<String, Column>(19);
                // Arguments are name, type, not-null flag and primary-key position. Here 1 marks
                // id as the first and only key column, and 0 on every other column means not part
                // of the key.
                _columnsTRF_CALC_MAST.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                _columnsTRF_CALC_MAST.put("TRF_CD", new Column("TRF_CD", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("CHARGE_CD", new Column("CHARGE_CD", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("PERIOD_FROM", new Column("PERIOD_FROM", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("PERIOD_TO", new Column("PERIOD_TO", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("UNIT_START", new Column("UNIT_START", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("UNIT_END", new Column("UNIT_END", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("SL_START", new Column("SL_START", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("SL_END", new Column("SL_END", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("UNIT_TYPE", new Column("UNIT_TYPE", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("SL_UNIT_TYPE", new Column("SL_UNIT_TYPE", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("UNIT_APP_CD", new Column("UNIT_APP_CD", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("MULTIFACTOR", new Column("MULTIFACTOR", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("RATE", new Column("RATE", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("RATE_UNIT", new Column("RATE_UNIT", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("APPLICABLE_DAYS", new Column("APPLICABLE_DAYS", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("IS_FIXED", new Column("IS_FIXED", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("CALC_PER", new Column("CALC_PER", "TEXT", true, 0, null, 1));
                _columnsTRF_CALC_MAST.put("TEMP_CHG", new Column("TEMP_CHG", "TEXT", true, 0, null, 1));
                // Empty sets: the comparison expects no foreign keys and no indices. An index
                // added to the stored table would make validation fail.
                final HashSet _foreignKeysTRF_CALC_MAST = new HashSet(0);
                final HashSet _indicesTRF_CALC_MAST = new HashSet(0);
                final TableInfo _infoTRF_CALC_MAST = new TableInfo("TRF_CALC_MAST", _columnsTRF_CALC_MAST, _foreignKeysTRF_CALC_MAST, _indicesTRF_CALC_MAST);
                final TableInfo _existingTRF_CALC_MAST = TableInfo.read(_db, "TRF_CALC_MAST");
                // TableInfo.equals compares columns, foreign keys and indices. The message embeds
                // both descriptions so a mismatch can be read straight from the error.
                if (!_infoTRF_CALC_MAST.equals(_existingTRF_CALC_MAST)) {
                    return new RoomOpenHelper.ValidationResult(false, "TRF_CALC_MAST(com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_CALC_MAST).\n"
                            + " Expected:\n" + _infoTRF_CALC_MAST + "\n"
                            + " Found:\n" + _existingTRF_CALC_MAST);
                }
                final HashMap<String, Column> _columnsTRF_MAS = new HashMap<String, Column>(4);
                _columnsTRF_MAS.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                _columnsTRF_MAS.put("TRF_CD", new Column("TRF_CD", "TEXT", true, 0, null, 1));
                _columnsTRF_MAS.put("TRF_NM", new Column("TRF_NM", "TEXT", true, 0, null, 1));
                _columnsTRF_MAS.put("TRF_TYPE", new Column("TRF_TYPE", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysTRF_MAS = new HashSet(0);
                final HashSet _indicesTRF_MAS = new HashSet(0);
                final TableInfo _infoTRF_MAS = new TableInfo("TRF_MAS", _columnsTRF_MAS, _foreignKeysTRF_MAS, _indicesTRF_MAS);
                final TableInfo _existingTRF_MAS = TableInfo.read(_db, "TRF_MAS");
                if (!_infoTRF_MAS.equals(_existingTRF_MAS)) {
                    return new RoomOpenHelper.ValidationResult(false, "TRF_MAS(com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_MAS).\n"
                            + " Expected:\n" + _infoTRF_MAS + "\n"
                            + " Found:\n" + _existingTRF_MAS);
                }
                final HashMap<String, Column> _columnsTRF_SWITCH = new HashMap<String, Column>(6);
                _columnsTRF_SWITCH.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                _columnsTRF_SWITCH.put("TRF_CD", new Column("TRF_CD", "TEXT", true, 0, null, 1));
                _columnsTRF_SWITCH.put("UNIT", new Column("UNIT", "TEXT", true, 0, null, 1));
                _columnsTRF_SWITCH.put("UNIT_TYPE", new Column("UNIT_TYPE", "TEXT", true, 0, null, 1));
                _columnsTRF_SWITCH.put("LOAD", new Column("LOAD", "TEXT", true, 0, null, 1));
                _columnsTRF_SWITCH.put("SWITCH_TRF", new Column("SWITCH_TRF", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysTRF_SWITCH = new HashSet(0);
                final HashSet _indicesTRF_SWITCH = new HashSet(0);
                final TableInfo _infoTRF_SWITCH = new TableInfo("TRF_SWITCH", _columnsTRF_SWITCH, _foreignKeysTRF_SWITCH, _indicesTRF_SWITCH);
                final TableInfo _existingTRF_SWITCH = TableInfo.read(_db, "TRF_SWITCH");
                if (!_infoTRF_SWITCH.equals(_existingTRF_SWITCH)) {
                    return new RoomOpenHelper.ValidationResult(false, "TRF_SWITCH(com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_SWITCH).\n"
                            + " Expected:\n" + _infoTRF_SWITCH + "\n"
                            + " Found:\n" + _existingTRF_SWITCH);
                }
                final HashMap<String, Column> _columnsTRF_TYPE = new HashMap<String, Column>(9);
                _columnsTRF_TYPE.put("id", new Column("id", "INTEGER", true, 1, null, 1));
                _columnsTRF_TYPE.put("TRF_CD", new Column("TRF_CD", "TEXT", true, 0, null, 1));
                _columnsTRF_TYPE.put("CHARGE_CD", new Column("CHARGE_CD", "TEXT", true, 0, null, 1));
                _columnsTRF_TYPE.put("TYPE", new Column("TYPE", "TEXT", true, 0, null, 1));
                _columnsTRF_TYPE.put("PERIODICITY", new Column("PERIODICITY", "TEXT", true, 0, null, 1));
                _columnsTRF_TYPE.put("EFF_DT", new Column("EFF_DT", "TEXT", true, 0, null, 1));
                _columnsTRF_TYPE.put("END_DT", new Column("END_DT", "TEXT", true, 0, null, 1));
                _columnsTRF_TYPE.put("UNIT_TYPE", new Column("UNIT_TYPE", "TEXT", true, 0, null, 1));
                _columnsTRF_TYPE.put("SL_UNIT_TYPE", new Column("SL_UNIT_TYPE", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysTRF_TYPE = new HashSet(0);
                final HashSet _indicesTRF_TYPE = new HashSet(0);
                final TableInfo _infoTRF_TYPE = new TableInfo("TRF_TYPE", _columnsTRF_TYPE, _foreignKeysTRF_TYPE, _indicesTRF_TYPE);
                final TableInfo _existingTRF_TYPE = TableInfo.read(_db, "TRF_TYPE");
                if (!_infoTRF_TYPE.equals(_existingTRF_TYPE)) {
                    return new RoomOpenHelper.ValidationResult(false, "TRF_TYPE(com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_TYPE).\n"
                            + " Expected:\n" + _infoTRF_TYPE + "\n"
                            + " Found:\n" + _existingTRF_TYPE);
                }
                // Reached only when all four tables match. A null message is used because there is
                // nothing to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8eed26aaeb1b72aee4faabd04598e116", "0f088d697db2eb21a871843033c27171");
        // The file name and context come from the Room configuration. Room's callback is installed
        // so the SQLite helper drives create, upgrade and open through the delegate above.
        final Context _context = config.context;
        final Configuration _sqliteConfig = Configuration.builder(_context).name(config.name).callback(_openCallback).build();
        // The helper is built by whatever factory the configuration supplies, so this class does
        // not pick the SQLite implementation itself.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist, so any move between schema versions depends on migrations
        // given to the database builder, or on destructive migration.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(){
        // Empty because there are no automatic migrations that could need a spec class.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps the DAO interface to its type converters, so Room can check that every converter it
        // needs has been supplied.
        _typeConvertersMap.put(Bill_DAO_Billing.class, Bill_DAO_Billing_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Bill_DAO_Billing userDao() {
        // Fast path without locking once the DAO exists. The volatile field makes this unlocked
        // read see a complete object.
        if (_billDAOBilling != null) {
            return _billDAOBilling;
        } else {
            synchronized(this) {
                // Checked again inside the lock. If threads A and B both saw null, A builds the
                // DAO, and B then finds it non-null and returns the same instance.
                if(_billDAOBilling == null) {
                    _billDAOBilling = new Bill_DAO_Billing_Impl(this);
                }
                return _billDAOBilling;
            }
        }
    }
}
