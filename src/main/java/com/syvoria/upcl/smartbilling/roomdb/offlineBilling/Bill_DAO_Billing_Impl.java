/*
 * Persists tariff master data into four tables, TRF_CALC_MAST, TRF_MAS, TRF_SWITCH and TRF_TYPE,
 * through suspend methods that each either write one entity or empty one table. The constructor
 * builds each entity's insertion adapter and each table's parameterless DELETE once. An insertion
 * adapter is SQL text plus a routine that binds getters to placeholders. Every later call borrows
 * these instead of compiling SQL again. Each method wraps its work in a Callable handed to
 * CoroutinesRoom.execute, which runs it on the database's dispatcher and resumes the caller's
 * Continuation with the inserted row id or Unit.
 */
package com.syvoria.upcl.smartbilling.roomdb.offlineBilling;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_CALC_MAST;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_MAS;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_SWITCH;
import com.syvoria.upcl.smartbilling.offlineBilling.roomDBEntity.TRF_TYPE;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class Bill_DAO_Billing_Impl implements Bill_DAO_Billing {
    /**
     * Database that owns every adapter and statement below; all transactions in this class begin
     * and end on it.
     */
    private final RoomDatabase __db;
    /**
     * One insertion adapter per entity, each pairing an INSERT OR REPLACE statement with its bind
     * routine and reused across calls.
     */
    private final EntityInsertionAdapter<TRF_CALC_MAST> __insertionAdapterOfTRF_CALC_MAST;
    private final EntityInsertionAdapter<TRF_MAS> __insertionAdapterOfTRF_MAS;
    private final EntityInsertionAdapter<TRF_SWITCH> __insertionAdapterOfTRF_SWITCH;
    private final EntityInsertionAdapter<TRF_TYPE> __insertionAdapterOfTRF_TYPE;
    /**
     * Shared DELETE statements, one per table; each call acquires one, runs it and releases it so
     * the compiled statement can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteTariffCalData;
    private final SharedSQLiteStatement __preparedStmtOfDeleteTariffSwitchData;
    private final SharedSQLiteStatement __preparedStmtOfDeleteTrfMasTableData;
    private final SharedSQLiteStatement __preparedStmtOfDeleteTrfTypeTableData;

    /**
     * Takes the database the DAO works on and prepares all statements up front; nothing touches
     * the database until a method's Callable runs.
     */
    public Bill_DAO_Billing_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // The adapter binds and runs its own statement whenever insertAndReturnId is called, using
        // the SQL that createQuery supplies.
        this.__insertionAdapterOfTRF_CALC_MAST = new EntityInsertionAdapter<TRF_CALC_MAST>(roomDatabase) {
            // Binds the 19 placeholders in the same order as the column list in createQuery. Index
            // 1 is the id, bound as a number with no null check, and indexes 2 to 19 are text
            // columns, where a null getter value goes through bindNull. For example, RATE is the
            // 14th column, so it is bound at index 14. Moving a column in one place but not the
            // other shifts every later value into the wrong column.
            @Override
            public void bind(SupportSQLiteStatement statement, TRF_CALC_MAST trf_calc_mast) {
                // A null entity fails here with a NullPointerException, and the calling method's
                // transaction then ends without being marked successful.
                statement.bindLong(1, trf_calc_mast.getId());
                if (trf_calc_mast.getTRF_CD() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, trf_calc_mast.getTRF_CD());
                }
                if (trf_calc_mast.getCHARGE_CD() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, trf_calc_mast.getCHARGE_CD());
                }
                if (trf_calc_mast.getPERIOD_FROM() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, trf_calc_mast.getPERIOD_FROM());
                }
                if (trf_calc_mast.getPERIOD_TO() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, trf_calc_mast.getPERIOD_TO());
                }
                if (trf_calc_mast.getUNIT_START() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, trf_calc_mast.getUNIT_START());
                }
                if (trf_calc_mast.getUNIT_END() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, trf_calc_mast.getUNIT_END());
                }
                if (trf_calc_mast.getSL_START() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, trf_calc_mast.getSL_START());
                }
                if (trf_calc_mast.getSL_END() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, trf_calc_mast.getSL_END());
                }
                if (trf_calc_mast.getUNIT_TYPE() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, trf_calc_mast.getUNIT_TYPE());
                }
                if (trf_calc_mast.getSL_UNIT_TYPE() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, trf_calc_mast.getSL_UNIT_TYPE());
                }
                if (trf_calc_mast.getUNIT_APP_CD() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, trf_calc_mast.getUNIT_APP_CD());
                }
                if (trf_calc_mast.getMULTIFACTOR() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, trf_calc_mast.getMULTIFACTOR());
                }
                if (trf_calc_mast.getRATE() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, trf_calc_mast.getRATE());
                }
                if (trf_calc_mast.getRATE_UNIT() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, trf_calc_mast.getRATE_UNIT());
                }
                if (trf_calc_mast.getAPPLICABLE_DAYS() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, trf_calc_mast.getAPPLICABLE_DAYS());
                }
                if (trf_calc_mast.getIS_FIXED() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, trf_calc_mast.getIS_FIXED());
                }
                if (trf_calc_mast.getCALC_PER() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, trf_calc_mast.getCALC_PER());
                }
                if (trf_calc_mast.getTEMP_CHG() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, trf_calc_mast.getTEMP_CHG());
                }
            }

            // INSERT OR REPLACE means a row that clashes on a unique or primary key, such as an
            // existing id, is deleted and the new one written. Inserting two entities with the
            // same id therefore leaves only the second, not an error.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TRF_CALC_MAST` (`id`,`TRF_CD`,`CHARGE_CD`,`PERIOD_FROM`,`PERIOD_TO`,`UNIT_START`,`UNIT_END`,`SL_START`,`SL_END`,`UNIT_TYPE`,`SL_UNIT_TYPE`,`UNIT_APP_CD`,`MULTIFACTOR`,`RATE`,`RATE_UNIT`,`APPLICABLE_DAYS`,`IS_FIXED`,`CALC_PER`,`TEMP_CHG`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfTRF_MAS = new EntityInsertionAdapter<TRF_MAS>(roomDatabase) {
            // Same scheme for four columns: id as a number at index 1, then TRF_CD, TRF_NM and
            // TRF_TYPE as nullable text at 2 to 4, in the order of the column list below.
            @Override
            public void bind(SupportSQLiteStatement statement, TRF_MAS trf_mas) {
                statement.bindLong(1, trf_mas.getId());
                if (trf_mas.getTRF_CD() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, trf_mas.getTRF_CD());
                }
                if (trf_mas.getTRF_NM() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, trf_mas.getTRF_NM());
                }
                if (trf_mas.getTRF_TYPE() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, trf_mas.getTRF_TYPE());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TRF_MAS` (`id`,`TRF_CD`,`TRF_NM`,`TRF_TYPE`) VALUES (?,?,?,?)";
            }
        };
        this.__insertionAdapterOfTRF_SWITCH = new EntityInsertionAdapter<TRF_SWITCH>(roomDatabase) {
            // Six columns: id as a number at index 1, then TRF_CD, UNIT, UNIT_TYPE, LOAD and
            // SWITCH_TRF as nullable text at 2 to 6, matching the INSERT column order.
            @Override
            public void bind(SupportSQLiteStatement statement, TRF_SWITCH trf_switch) {
                statement.bindLong(1, trf_switch.getId());
                if (trf_switch.getTRF_CD() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, trf_switch.getTRF_CD());
                }
                if (trf_switch.getUNIT() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, trf_switch.getUNIT());
                }
                if (trf_switch.getUNIT_TYPE() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, trf_switch.getUNIT_TYPE());
                }
                if (trf_switch.getLOAD() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, trf_switch.getLOAD());
                }
                if (trf_switch.getSWITCH_TRF() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, trf_switch.getSWITCH_TRF());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TRF_SWITCH` (`id`,`TRF_CD`,`UNIT`,`UNIT_TYPE`,`LOAD`,`SWITCH_TRF`) VALUES (?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfTRF_TYPE = new EntityInsertionAdapter<TRF_TYPE>(roomDatabase) {
            // Nine columns: id as a number at index 1, then eight nullable text columns from
            // TRF_CD at 2 through SL_UNIT_TYPE at 9, matching the INSERT column order.
            @Override
            public void bind(SupportSQLiteStatement statement, TRF_TYPE trf_type) {
                statement.bindLong(1, trf_type.getId());
                if (trf_type.getTRF_CD() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, trf_type.getTRF_CD());
                }
                if (trf_type.getCHARGE_CD() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, trf_type.getCHARGE_CD());
                }
                if (trf_type.getTYPE() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, trf_type.getTYPE());
                }
                if (trf_type.getPERIODICITY() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, trf_type.getPERIODICITY());
                }
                if (trf_type.getEFF_DT() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, trf_type.getEFF_DT());
                }
                if (trf_type.getEND_DT() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, trf_type.getEND_DT());
                }
                if (trf_type.getUNIT_TYPE() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, trf_type.getUNIT_TYPE());
                }
                if (trf_type.getSL_UNIT_TYPE() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, trf_type.getSL_UNIT_TYPE());
                }
            }

            // As with the other adapters, a TRF_TYPE entity whose id already exists replaces the
            // stored row.
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TRF_TYPE` (`id`,`TRF_CD`,`CHARGE_CD`,`TYPE`,`PERIODICITY`,`EFF_DT`,`END_DT`,`UNIT_TYPE`,`SL_UNIT_TYPE`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        // The four DELETE statements take no parameters, so nothing is bound before running them.
        // Each removes every row of its table, and on an empty table it simply affects zero rows.
        this.__preparedStmtOfDeleteTariffCalData = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM TRF_CALC_MAST";
            }
        };
        this.__preparedStmtOfDeleteTrfTypeTableData = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM TRF_TYPE";
            }
        };
        this.__preparedStmtOfDeleteTrfMasTableData = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM TRF_MAS";
            }
        };
        this.__preparedStmtOfDeleteTariffSwitchData = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM TRF_SWITCH";
            }
        };
    }

    /**
     * Lists the type converter classes this DAO relies on; it is empty because every bound value
     * is a long or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Delegates to the body supplied by Bill_DAO_Billing.DefaultImpls, passing this DAO as its
     * receiver. withTransaction rolls the whole transaction back if that body throws.
     */
    @Override
    public Object deleteAllTables(Continuation<? super Unit> continuation) {
        // Runs the interface's default implementation inside a single transaction
        return RoomDatabaseKt.withTransaction(this.__db, transactionContinuation -> Bill_DAO_Billing.DefaultImpls.deleteAllTables(this, (Continuation) transactionContinuation), continuation);
    }

    /**
     * Empties TRF_CALC_MAST. The statement is acquired before the transaction and released in the
     * outer finally, so it goes back for reuse even when beginTransaction or the delete throws.
     * The inner finally always ends the transaction, which commits only if
     * setTransactionSuccessful was reached. The row count from executeUpdateDelete is dropped, and
     * the caller receives Unit.
     */
    @Override
    public Object deleteTariffCalData(Continuation<? super Unit> continuation) {
        // The true flag marks the Callable as transactional, so Room dispatches it on its
        // transaction dispatcher.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = Bill_DAO_Billing_Impl.this.__preparedStmtOfDeleteTariffCalData.acquire();
                try {
                    Bill_DAO_Billing_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Must come before endTransaction; without it endTransaction rolls the
                        // delete back.
                        Bill_DAO_Billing_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        Bill_DAO_Billing_Impl.this.__db.endTransaction();
                    }
                } finally {
                    Bill_DAO_Billing_Impl.this.__preparedStmtOfDeleteTariffCalData.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Empties TRF_SWITCH with the same acquire, transaction and release steps as
     * deleteTariffCalData.
     */
    @Override
    public Object deleteTariffSwitchData(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = Bill_DAO_Billing_Impl.this.__preparedStmtOfDeleteTariffSwitchData.acquire();
                try {
                    Bill_DAO_Billing_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        Bill_DAO_Billing_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        Bill_DAO_Billing_Impl.this.__db.endTransaction();
                    }
                } finally {
                    Bill_DAO_Billing_Impl.this.__preparedStmtOfDeleteTariffSwitchData.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Empties TRF_MAS with the same acquire, transaction and release steps as deleteTariffCalData.
     */
    @Override
    public Object deleteTrfMasTableData(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = Bill_DAO_Billing_Impl.this.__preparedStmtOfDeleteTrfMasTableData.acquire();
                try {
                    Bill_DAO_Billing_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        Bill_DAO_Billing_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        Bill_DAO_Billing_Impl.this.__db.endTransaction();
                    }
                } finally {
                    Bill_DAO_Billing_Impl.this.__preparedStmtOfDeleteTrfMasTableData.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Empties TRF_TYPE with the same acquire, transaction and release steps as
     * deleteTariffCalData.
     */
    @Override
    public Object deleteTrfTypeTableData(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = Bill_DAO_Billing_Impl.this.__preparedStmtOfDeleteTrfTypeTableData.acquire();
                try {
                    Bill_DAO_Billing_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        Bill_DAO_Billing_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        Bill_DAO_Billing_Impl.this.__db.endTransaction();
                    }
                } finally {
                    Bill_DAO_Billing_Impl.this.__preparedStmtOfDeleteTrfTypeTableData.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Writes one TRF_CALC_MAST row and resumes the caller with the row id that insertAndReturnId
     * reports. No statement is acquired here, because the insertion adapter manages its own
     * statement inside insertAndReturnId. If binding or the insert throws, endTransaction runs
     * without setTransactionSuccessful and nothing is committed.
     */
    @Override
    public Object insertCalcMast(final TRF_CALC_MAST trf_calc_mast, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                Bill_DAO_Billing_Impl.this.__db.beginTransaction();
                try {
                    // The primitive id is boxed so the Callable can hand it back through the
                    // Continuation as a Long.
                    Long valueOf = Long.valueOf(Bill_DAO_Billing_Impl.this.__insertionAdapterOfTRF_CALC_MAST.insertAndReturnId(trf_calc_mast));
                    Bill_DAO_Billing_Impl.this.__db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    Bill_DAO_Billing_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes one TRF_MAS row with the same transaction steps as insertCalcMast and returns the id
     * insertAndReturnId reports.
     */
    @Override
    public Object inserttrfMas(final TRF_MAS trf_mas, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                Bill_DAO_Billing_Impl.this.__db.beginTransaction();
                try {
                    Long valueOf = Long.valueOf(Bill_DAO_Billing_Impl.this.__insertionAdapterOfTRF_MAS.insertAndReturnId(trf_mas));
                    Bill_DAO_Billing_Impl.this.__db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    Bill_DAO_Billing_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes one TRF_SWITCH row with the same transaction steps as insertCalcMast and returns the
     * id insertAndReturnId reports.
     */
    @Override
    public Object inserttrfSwich(final TRF_SWITCH trf_switch, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                Bill_DAO_Billing_Impl.this.__db.beginTransaction();
                try {
                    Long valueOf = Long.valueOf(Bill_DAO_Billing_Impl.this.__insertionAdapterOfTRF_SWITCH.insertAndReturnId(trf_switch));
                    Bill_DAO_Billing_Impl.this.__db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    Bill_DAO_Billing_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes one TRF_TYPE row with the same transaction steps as insertCalcMast and returns the id
     * insertAndReturnId reports.
     */
    @Override
    public Object inserttrfType(final TRF_TYPE trf_type, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                Bill_DAO_Billing_Impl.this.__db.beginTransaction();
                try {
                    Long valueOf = Long.valueOf(Bill_DAO_Billing_Impl.this.__insertionAdapterOfTRF_TYPE.insertAndReturnId(trf_type));
                    Bill_DAO_Billing_Impl.this.__db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    Bill_DAO_Billing_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
