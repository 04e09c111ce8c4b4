/*
 * Serves five SQLite tables through Android's ContentProvider interface. A UriMatcher maps each
 * content URI path to a code, and getType turns that code into the table name that every query,
 * insert, update, delete and bulkInsert call passes straight to the database from dbHelper. Any
 * URI the matcher does not know makes getType throw UnsupportedOperationException, so each
 * operation fails the same way on unknown paths. Changes that remove or add rows notify observers
 * of the URI, and query registers its cursor for that URI so those notifications reach it.
 */
package com.example.billinglogics.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class DBProvider extends ContentProvider {


    // The URI Matcher used by this content provider.
    private static UriMatcher uriMatcher = buildUriMatcher();
    private MrdbConsumerDatabase dbHelper;
    /**
     * Match codes returned by uriMatcher. getType and insert switch on them, so each code must
     * stay unique and match the paths registered in buildUriMatcher.
     */
    static final int BATCH = 100;
    static final int CONSUMER_SURVEY = 101;
    static final int CONSUMER_READING = 102;
    static final int CONSUMER_BILLING = 103;
    static final int CONSUMER_LOG = 104;

    public static UriMatcher buildUriMatcher() {
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = "com.mobi.ebillingHry";
        matcher.addURI(authority, "TABLE_NAME", BATCH);
        matcher.addURI(authority, "TABLE_CONSUMER_SURVEY", CONSUMER_SURVEY);
        matcher.addURI(authority, "TABLE_CONSUMER_READING", CONSUMER_READING);
        matcher.addURI(authority, "BILLING_TABLE", CONSUMER_BILLING);
        matcher.addURI(authority, "TABLE_LOG", CONSUMER_LOG);
        return matcher;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        // SQLite reports the number of deleted rows only when a where clause is given, so a null
        // selection becomes "1" to delete all rows and still get a count back.
        String actualSelection = (null == selection) ? "1" : selection;
        int delCount = db.delete(getType(uri), actualSelection, selectionArgs);
        // Observers are told only when something was actually removed, which avoids needless
        // re-queries.
        if (delCount != 0) {
            if (getContext() != null) {
                if (getContext().getContentResolver() != null)
                    getContext().getContentResolver().notifyChange(uri, null);
            }
        }
        return delCount;
    }

    /**
     * The value returned is a table name rather than a MIME type, and the other methods rely on
     * that to pick their table.
     */
    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case BATCH:
                return "TABLE_NAME";
            case CONSUMER_SURVEY:
                return "TABLE_CONSUMER_SURVEY";
            case CONSUMER_READING:
                return "TABLE_CONSUMER_READING";
            case CONSUMER_BILLING:
                return "BILLING_TABLE";
            case CONSUMER_LOG:
                return "TABLE_LOG";
            default:
                throw new UnsupportedOperationException();

        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long _id = -1;
        int match = uriMatcher.match(uri);
        Uri returnUri = null;
        String type = getType(uri);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (match) {
            case BATCH:
                _id = db.insert(type, null, values);
                if (_id != -1)
                    returnUri = DBContract.TableBatch.buildBatchUri(_id);
                break;
            case CONSUMER_SURVEY:
                _id = db.insert(type, null, values);
                if (_id != -1)
                    returnUri = DBContract.TableBatch.buildBatchUri(_id);
                break;
            case CONSUMER_READING:
                _id = db.insert(type, null, values);
                if (_id != -1)
                    returnUri = DBContract.TableBatch.buildBatchUri(_id);
                break;
            case CONSUMER_LOG:
                _id = db.insert(type, null, values);
                if (_id != -1)
                    returnUri = DBContract.TableLog.buildLogUri(_id);
                break;
            // The billing code has no case here, so a single insert on the billing URI throws like
            // an unknown URI, while bulkInsert accepts it.
            default:
                throw new UnsupportedOperationException("Invalid uri: " + uri);
        }
        return returnUri;
    }

    @Override
    public boolean onCreate() {
        // Only builds the helper; the database itself is opened on the first getReadableDatabase
        // or getWritableDatabase call.
        dbHelper = new MrdbConsumerDatabase(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String type = getType(uri);
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(type, projection, selection, selectionArgs, null, null, sortOrder);

        // Registering the URI lets this cursor's observers be notified by the notifyChange calls
        // in delete, update and bulkInsert.
        if (getContext() != null) {
            if (getContext().getContentResolver() != null)
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        int updateCount = db.update(getType(uri), values, selection, selectionArgs);
        if (updateCount != 0) {
            if (getContext() != null) {
                if (getContext().getContentResolver() != null)
                    getContext().getContentResolver().notifyChange(uri, null);
            }
        }
        return updateCount;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        long _id = -1;
        int rowAdded = 0;
        String type = getType(uri);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        // All rows go in one transaction, so a failure on any row rolls back every earlier row of
        // the same call.
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                _id = db.insertOrThrow(type, null, value);
                // insertOrThrow already throws on failure; this check also rejects a row id that
                // is not positive.
                if (_id <= 0) {
                    throw new SQLException("Failed to insert row into " + uri);
                }
            }
            db.setTransactionSuccessful();
            if (getContext() != null) {
                if (getContext().getContentResolver() != null)
                    getContext().getContentResolver().notifyChange(uri, null);
            }
            // Set only after a successful commit, so callers get either the full array length or
            // 0. An empty array commits nothing, still notifies and returns 0.
            rowAdded = values.length;
        } catch (Exception e) {
            // The exception is swallowed, so a failed batch is seen by the caller only as a return
            // value of 0.
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return rowAdded;
    }
}
