/*
 * Opens a tariff database whose file name and version come from the caller, passing
 * SQLiteOpenHelper a DatabaseContext built from the given folder path in place of the plain
 * Context. A new file gets five tariff-related tables. Any version upgrade drops all five and
 * rebuilds them empty, so stored tariff rows do not survive an upgrade.
 */
package com.example.billinglogics.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.billinglogics.DatabaseContext;

class TariffDataBase extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 4;
	private Context cnt;

	public TariffDataBase(Context context, String strFolderPath, String strFileName, int iDBVersion) {
		super(new DatabaseContext(context, strFolderPath), strFileName, null, iDBVersion);
		this.cnt = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTarrifClaculatorMasterTable(db);
		createTarrifMasterTable(db);
		createTariffTypeTable(db);
		createMeterChargeTable(db);
		createTrfSwitchTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Dropping has to happen before onCreate, because METER_CHARGE and TRF_SWITCH are created
		// without IF NOT EXISTS and would fail if still present.
		db.execSQL("DROP TABLE IF EXISTS TRF_CALC_MAST");
		db.execSQL("DROP TABLE IF EXISTS TRF_MAS");
		db.execSQL("DROP TABLE IF EXISTS TRF_TYPE");
		db.execSQL("DROP TABLE IF EXISTS METER_CHARGE");
		db.execSQL("DROP TABLE IF EXISTS TRF_SWITCH");
		onCreate(db);
	}

	private void createTarrifClaculatorMasterTable(SQLiteDatabase db) {
		String createTrfCalcMastTable = "CREATE TABLE IF NOT EXISTS TRF_CALC_MAST (TRF_CD TEXT, CHARGE_CD TEXT, PERIOD_FROM TEXT, PERIOD_TO TEXT, UNIT_START TEXT, UNIT_END TEXT, SL_START TEXT, SL_END TEXT, UNIT_TYPE TEXT, SL_UNIT_TYPE TEXT, UNIT_APP_CD TEXT, MULTIFACTOR TEXT, RATE TEXT, RATE_UNIT TEXT, APPLICABLE_DAYS TEXT, IS_FIXED TEXT, CALC_PER TEXT, TEMP_CHG TEXT)";

		db.execSQL(createTrfCalcMastTable);
	}

	private void createTarrifMasterTable(SQLiteDatabase db) {
		String createTrfMastTable = "CREATE TABLE IF NOT EXISTS TRF_MAS (TRF_CD TEXT, TRF_NM TEXT, TRF_TYPE TEXT)";
		db.execSQL(createTrfMastTable);
	}

	private void createTariffTypeTable(SQLiteDatabase db) {
		String createTrfTypeTable = "CREATE TABLE IF NOT EXISTS TRF_TYPE (TRF_CD TEXT, CHARGE_CD TEXT, TYPE TEXT, PERIODICITY TEXT, EFF_DT TEXT, END_DT TEXT, UNIT_TYPE TEXT, SL_UNIT_TYPE TEXT)";
		db.execSQL(createTrfTypeTable);
	}

	private void createMeterChargeTable(SQLiteDatabase db) {
		String query = "CREATE TABLE METER_CHARGE (MTR_TYPE_CODE TEXT, CHARGE TEXT, APPLICABLE_FROM TEXT, APPLICABLE_TO TEXT)";
		db.execSQL(query);
	}

	private void createTrfSwitchTable(SQLiteDatabase db) {
		// Unlike the other tables, UNIT and LOAD have REAL affinity, so SQLite stores and compares
		// them as numbers. varchar(20) gets TEXT affinity, and its length is not enforced.
		String query = "create table TRF_SWITCH (TRF_CD varchar(20), UNIT Real, UNIT_TYPE varchar(20), " +
				"LOAD Real, SWITCH_TRF varchar(20))";
		db.execSQL(query);
	}
}
