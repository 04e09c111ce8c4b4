/*
 * Builds and opens the on-device SQLite database holding consumer survey, consumer reading, batch,
 * billing and log tables, with every column typed TEXT. Android's open helper calls onCreate once,
 * for a file that has no tables yet, and that builds all five tables. It calls onUpgrade when the
 * stored schema version is below DATABASE_VERSION. The upgrade path only touches TABLE_LOG,
 * widening older layouts to the current seven columns, and leaves the other four tables as they
 * are. CREATE_LOG_TABLE is the one statement both paths share.
 */
package com.example.billinglogics.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MrdbConsumerDatabase extends SQLiteOpenHelper {

	/**
	 * Used as the file name, so the database lives in the app's default database directory.
	 */
	private static final String DATABASE_NAME = "MrdbConsumers";
	/**
	 * Raising this number makes the helper run onUpgrade on devices that hold an older file. Since
	 * onUpgrade only reworks TABLE_LOG, columns added to the other CREATE statements reach only
	 * newly created databases.
	 */
	private static final int DATABASE_VERSION = 6;

	public MrdbConsumerDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Uses IF NOT EXISTS because it runs from both onCreate and onUpgrade. Its seven columns are
	 * the layout that onUpgrade's ALTER statements build toward.
	 */
	private String CREATE_LOG_TABLE = "CREATE TABLE IF NOT EXISTS TABLE_LOG(FILE_NAME_LOCAL TEXT,CREATE_TIME TEXT,"
			+ "SCHEDULE_ID TEXT,BILL_GENERATED TEXT,BILL_PRINTED TEXT,"
			+ "FILE_NAME_SERVER TEXT,UPLOAD_TIME TEXT)";

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Neither this table nor the reading table below has a primary key or a uniqueness
		// constraint, so inserting the same consumer twice gives two rows.
		String CREATE_TABLE_CONSUMER_SURVEY = "CREATE TABLE TABLE_CONSUMER_SURVEY(" + "CONSUMER_STATUS TEXT,"
				+ "LEGACY_ACCT_NO TEXT," + "CONSUMER_ID TEXT," + "SHEDULE_ID TEXT," + "SUB_DIV_ID TEXT,"
				+ "MTR_SERIAL_NBR TEXT," + "BINDER_ID TEXT," + "BINDER_NAME TEXT," + "CONSUMER_NAME TEXT,"
				+ "CONSUMER_ADDRESS TEXT," + "CURR_READING TEXT," + "TARIFFTYPE TEXT," + "TPHSE TEXT" + ")";

		String CREATE_TABLE_READING = "CREATE TABLE TABLE_CONSUMER_READING(" + "CONSUMER_STATUS TEXT,"
				+ "LEGACY_ACCT_NO TEXT," + "CONSUMER_ID TEXT," + "SHEDULE_ID TEXT," + "SUB_DIV_ID TEXT,"
				+ "MTR_SERIAL_NBR TEXT," + "BINDER_ID TEXT," + "BINDER_NAME TEXT," + "CONSUMER_NAME TEXT,"
				+ "CONSUMER_ADDRESS TEXT," + "CATEGORY TEXT," + "LOAD TEXT," + "MTR_TYPE TEXT," + "MTR_PHASE TEXT,"
				+ "CRE_DTTM TEXT," + "PREV_READ_DTTM TEXT," + "PREV_READER_REM_CD TEXT,"
				+ "PREV_REG_READ_KWH TEXT," + "PREV_REG_READ_KVAH TEXT," + "PREV_REG_READ_KVA TEXT,"
				+ "PREV_REG_READ_KW TEXT," + "PREVIOUS_AVERAGE TEXT," + "APPRENT_REQ TEXT," + "PREV_REASON TEXT,"
				+ "PREV_METER_LOCATION TEXT," + "PREV_METER_STATUS TEXT," + "PREV_MANUFACTURER TEXT,"
				+ "PREV_SERIAL_NBR TEXT," + "LOAD_SURVEY_REQUIRED TEXT," + "SCHEDULE_TYPE TEXT" + ")";

		String table_name = "CREATE TABLE TABLE_NAME(" + "BATCH_TYPE TEXT," + "BATCH_ID TEXT," + "SHEDULE_ID TEXT,"
				+ "StartSEQ TEXT," + "EndSEQ TEXT," + "MRID TEXT," + "DOWNLODED TEXT," + "UPDATED TEXT,"
				+ "METHOD_NAME TEXT," + "SCHEDULE_TYPE TEXT" + ")";
		// Every column has TEXT affinity, so amounts, readings and dates are stored and compared
		// as strings unless a query casts them; for example '10' sorts before '9'.
		String billing_table_data = "CREATE TABLE BILLING_TABLE(" + "SDOCD TEXT,"
				+ "PAYMODEAWD TEXT,"
				+ "ACCTID TEXT,"
				+ "LEGACTACCTNO TEXT,"
				+ "PERSONNAME TEXT,"
				+ "MAILADDRESS1 TEXT,"
				+ "MAILADDRESS2 TEXT," + "MAILADDRESS3 TEXT," + "MAILADDRESS4 TEXT,"
				+ "MAILADDRES5 TEXT,"
				+ "CITY TEXT,"
				+ "PINCODE TEXT,"
				+ "BINDERMRSEQ TEXT,"
				+ "LOCTYPE TEXT,"
				+ "MOBILE_NO TEXT,"
				+ "CONNSTRTDT TEXT,"
				+ "CATEGORY TEXT,"
				+ "SUBCAT TEXT,"
				+ "LOAD TEXT,"
				+ "PREVLOAD TEXT,"
				+ "PREVLOADDAYS TEXT,"
				+ "UOM TEXT,"
				+ "GVTFLG TEXT,"
				+ "CONNTYPE TEXT,"
				+ "MTRSERIALNO TEXT,"
				+ "MF TEXT,"
				+ "MTYPE TEXT,"
				+ "MTRSTATUS TEXT,"
				+ "RKVA TEXT,"
				+ "RKVAH TEXT,"
				+ "RKWH TEXT,"
				+ "RKW TEXT,"
				+ "RKVADIGITS TEXT,"
				+ "RKVAHDIGITS TEXT,"
				+ "RKWHDIGITS TEXT,"
				+ "RKWDIGITS TEXT,"
				+ "PREVRDDT TEXT,"
				+ "PREVRDTYPE TEXT,"
				+ "PREVKVA TEXT,"
				+ "PREVKVAH TEXT,"
				+ "PREVKWH TEXT,"
				+ "PREVKW TEXT,"
				+ "MTRCHANGE TEXT,"
				+ "OLDMTRSTTS TEXT,"
				+ "MTRCHNGUNITSKVAH TEXT,"
				+ "MTRCHNGUNITSKWH TEXT,"
				+ "MTRCHNGMDIKW TEXT,"
				+ "MTRCHNGMDIKVA TEXT,"
				+ "MTRCHNGDT TEXT,"
				+ "MTRCHNGIRKVAH TEXT,"
				+ "MTRCHNGIRKWH TEXT,"
				+ "LASTOKAVGRDDT TEXT,"
				+ "LASTOKAVGRDKVAH TEXT,"
				+ "LASTOKAVGRDKWH TEXT,"
				+ "LASTOKAVGRDTYPE TEXT,"
				+ "CCBESTUNITSKVAH TEXT,"
				+ "CCBESTUNITSKWH TEXT,"
				+ "HIGHKVAH TEXT,"
				+ "HIKWH TEXT,"
				+ "PREVBILLOSTAMT TEXT,"
				+ "ARRSOP TEXT,"
				+ "ARRFSA TEXT,"
				+ "ARRLPS TEXT,"
				+ "ARRFC TEXT,"
				+ "ARRED TEXT,"
				+ "ARRMTAX TEXT,"
				+ "ADJSOP TEXT,"
				+ "ADJFSA TEXT,"
				+ "ADJLPS TEXT,"
				+ "ADJFC TEXT,"
				+ "ADJED TEXT,"
				+ "ADJMTAX TEXT,"
				+ "ACDADJ TEXT,"
				+ "ESTADJ TEXT,"
				+ "MTRSECADJ TEXT,"+ "PROVREFAMT TEXT,"
				+ "PROVLPS TEXT,"+ "LPSRATE TEXT,"
				+ "ACD TEXT,"
				+ "MSD TEXT,"
				+ "DISPUTAMT TEXT,"
				+ "INSTALLAMT TEXT,"
				+ "MTRRNT TEXT,"
				+ "PREVMTRRNT TEXT,"
				+ "PRMTRRNTDAYS TEXT,"
				+ "VOLTAGE TEXT,"
				+ "SOLAR_LPD TEXT,"
				+ "PREVSOLLPD TEXT,"
				+ "PREVSOLDAYS TEXT,"
				+ "SLRRBTSTRTDT TEXT,"
				+ "SLRRBTENDDT TEXT,"
				+ "SRVCRNTAMT TEXT,"
				+ "PREVSVCAMT TEXT,"
				+ "PREVSVCDAYS TEXT,"
				+ "WOMNREBT TEXT,"
				+ "DU TEXT,"
				+ "TOLLFREENO TEXT,"
				+ "METERCHANGEDPR TEXT,"
				+ "BINDER_ID TEXT,"
				+ "BINDER_NAME TEXT,"
				+ "SUB_DIV_ID TEXT,"
				+ "PREVRDRMRK TEXT,"
				+ "LASTPAYAMT TEXT,"
				+ "CAPINST TEXT,"
				+ "SOLRBTE TEXT,"
				+ "COC TEXT,"
				+ "RECODAYS TEXT,"
				+ "RECONFLG TEXT,"
				+ "PRMTRCHNGUNITSKWH TEXT,"
				+ "PRMTRCHNGUNITSKVAH TEXT,"
				+ "DIV_CODE TEXT," + "COM TEXT,"
				+ "KNUMBER TEXT,"
				+ "EMAIL TEXT,"
				+ "MTRRDRTCD TEXT,"
				+ "SCHEDULE_ID TEXT,"
				+ "CONSUMER_STATUS TEXT,"
				+ "BINDERINITDT TEXT,"
				+ "GOVTSUBSIDY TEXT,"
				+ "GOVSUBSTRDT TEXT,"
				+ "GOVSUBENDDT TEXT,"
				+ "PROVLEVILPS TEXT,"
				+ "FIRSTBILL TEXT,"
				+ "PRE_ADT_FLG TEXT,"
				+ "BINDER_TYPE TEXT,"
				+ "NORMATIVECONSUM TEXT,"
				+ "SUB_DIV_NAME TEXT,"
				+ "DIV_NAME TEXT,"
				+ "WINENDDT TEXT,"
				+ "ACD_E TEXT,"
				+ "PREVBILLTYPE TEXT,"
				+ "DEPOSINT TEXT," + "TDSINT TEXT," + "ARRACD TEXT," + "ARREST TEXT," + "ARRMTSE TEXT,"
				+ "GAUSHALAFORLT TEXT," + "GAUSHALASTARTDATE TEXT," + "EXPIRYDATETC TEXT," + "EXTDATETC TEXT " + ")";

		// These four statements have no IF NOT EXISTS, so they only succeed on a file where the
		// tables are absent, which is the one case in which the helper calls onCreate.
		db.execSQL(CREATE_TABLE_CONSUMER_SURVEY);
		db.execSQL(CREATE_TABLE_READING);
		db.execSQL(table_name);
		db.execSQL(billing_table_data);
		db.execSQL(CREATE_LOG_TABLE);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			if (newVersion > oldVersion) {
				// sqlite_master has one row per table, index, view or trigger, each tagged with
				// the tbl_name it belongs to. DISTINCT folds those into one row, so a count above
				// zero means TABLE_LOG exists.
				Cursor c = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'TABLE_LOG'",
						null);
				try {
				// TABLE_LOG exists: bring older layouts up to the current column set
				if (c != null && c.getCount() > 0) {

					// The cursor takes its column count from the statement, not from the rows, so
					// the count is right even when TABLE_LOG holds no rows. LIMIT 1 keeps the read
					// small.
					Cursor table = db.rawQuery("SELECT * FROM TABLE_LOG LIMIT 1", null);
					if (table != null) {
						try {

						// Four columns is the oldest layout, and adding three gives seven,
						// matching CREATE_LOG_TABLE. ADD COLUMN appends, so in an upgraded table
						// the new columns come after the original four rather than in
						// CREATE_LOG_TABLE's order. Existing rows read 'NA' in them.
						if (table.getColumnCount() == 4) {
							// add column to existing TABLE_LOG
							db.execSQL("ALTER TABLE TABLE_LOG " + "ADD COLUMN SCHEDULE_ID TEXT DEFAULT 'NA'");
							db.execSQL("ALTER TABLE TABLE_LOG " + "ADD COLUMN BILL_GENERATED TEXT DEFAULT 'NA'");
							db.execSQL("ALTER TABLE TABLE_LOG " + "ADD COLUMN BILL_PRINTED TEXT DEFAULT 'NA'");
						}
						// A five-column table already has SCHEDULE_ID and only needs the last two.
						// The count comes from the cursor opened before any ALTER, so a table just
						// widened from four is not widened again. Any other count, such as seven,
						// is left alone.
						if (table.getColumnCount() == 5) {
							// add column to existing TABLE_LOG
							db.execSQL("ALTER TABLE TABLE_LOG " + "ADD COLUMN BILL_GENERATED TEXT DEFAULT 'NA'");
							db.execSQL("ALTER TABLE TABLE_LOG " + "ADD COLUMN BILL_PRINTED TEXT DEFAULT 'NA'");
						}
						} finally {
							// Closing in finally releases the cursor even when an ALTER throws.
							table.close();
						}
					}
				} else {
					// TABLE_LOG is missing, so it is created with the full current layout.
					db.execSQL(CREATE_LOG_TABLE);
				}
				} finally {
					if (c != null) {
						c.close();
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	

}
