/*
 * Converts data between the forms the billing database uses: server JSON becomes ContentValues for
 * insertion, and cursor rows become JSON strings, name-to-value maps or ConsumerMap entries.
 * Consumer rows are marked with the status strings "DOWNLODED" and "COMPLETED", and the
 * single-consumer lookup only returns rows still marked downloaded. Several conversions depend on
 * fixed list positions or cursor column positions, so the reading and survey list builders and
 * their ContentValues builders must keep the same field order. Methods that catch exceptions
 * return null, an empty string or partly filled values instead of throwing.
 */
package com.example.billinglogics.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"URL_FORMAT", "AndroidUnresolvedRscString", "CyclicClassInitialization"})
public class DBUtil {
    private static DBUtil dbUtil;

    private DBUtil() {
    }

    // Each row overwrites the same map, so with several matching rows the last row's values win,
    // and an empty cursor gives an empty map.
    @SuppressLint("Range")
    private Map<String, String> getBillingSingleConsumer(Cursor cursor) {
        String[] columnNames;
        Map<String, String> map = new HashMap<>();
        columnNames = cursor.getColumnNames();
        while (cursor.moveToNext()) {

            for (String string : columnNames) {

                map.put(string, cursor.getString(cursor.getColumnIndex(string)));
            }
        }
        return map;
    }

    // Queries the billing table through the content resolver and returns the matching row as
    // column name to string value, or null when the query or the reading of the cursor throws.
    public static Map<String, String> getConsumerByAccountNoScheduleIdAndBinderName(Context context, String accountNo, String scheduleId, String binderName) {
        try {
            Uri uri = DBContract.TableBilling.CONTENT_URI_BILLING;
            String[] projection = DBContract.TableBilling.columnBillingProjection;
            String selection = "ACCTID"
                    + " =? and " + "SCHEDULE_ID"
                    + " =? and " + "BINDER_NAME"
                    + " =? and " + "CONSUMER_STATUS" + " =? ";
            // Arguments bind to the four placeholders in order, and the last one limits the match
            // to rows still marked downloaded, so a consumer already marked completed gives an
            // empty map.
            String[] selectionArgs = {accountNo, scheduleId, binderName, "DOWNLODED"};
            Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            Map<String, String> consumerMap = getInstance().getBillingSingleConsumer(cursor);
            return consumerMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static synchronized DBUtil getInstance() {
        if (dbUtil == null) {
            dbUtil = new DBUtil();
        }
        return dbUtil;
    }

    // downloadType picks both the batch type and the remote method: 0 gives SUREVEY with
    // GetSurveySchedule, 2 gives BILLING with GetSchedule, and any other value gives READING with
    // GetSchedule.
    public ContentValues createBatchContentValues(int downloadType, JSONObject batchJsonObject) {
        ContentValues batchValues = new ContentValues();
        try {
            String methodName = downloadType == 0 ? "GetSurveySchedule" : "GetSchedule";
            // The batch type is stored first, so a JSON error on a later key still returns values
            // holding the type and any keys put before the failing one.
            batchValues.put("BATCH_TYPE", (
                    downloadType == 0 ? "SUREVEY" :
                            downloadType == 2 ? "BILLING" : "READING"));
            batchValues.put("BATCH_ID", batchJsonObject.getString("BATCH_ID"));
            batchValues.put("SHEDULE_ID", batchJsonObject.getString("SCH_ID"));
            batchValues.put("StartSEQ", batchJsonObject.getString("StartSEQ"));
            batchValues.put("EndSEQ", batchJsonObject.getString("EndSEQ"));
            batchValues.put("MRID", batchJsonObject.getString("MRID"));
            // Booleans are stored as the strings TRUE and FALSE; getBatchAsJsonObject turns them
            // back into booleans.
            batchValues.put("DOWNLODED", batchJsonObject.getBoolean("DOWNLODED") ? "TRUE" : "FALSE");
            batchValues.put("UPDATED", batchJsonObject.getBoolean("UPDATED") ? "TRUE" : "FALSE");
            batchValues.put("METHOD_NAME", methodName);
            batchValues.put("SCHEDULE_TYPE", batchJsonObject.getString("SCHTYPE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return batchValues;
    }

    // Each object in the "Table" array becomes one row, with every key copied as a column and
    // every value stored as text.
    public ContentValues[] createBillingContentValues(String billingData) {
        ContentValues[] values = null;
        try {
            JSONObject jsonObject = new JSONObject(billingData);
            JSONArray jsonArray = jsonObject.getJSONArray("Table");
            // Array slots are created before filling, so a failure part-way returns an array whose
            // later slots are null, while a failure before this line returns null.
            values = new ContentValues[jsonArray.length()];
            JSONObject object;
            for (int i = 0; i < jsonArray.length(); i++) {
                object = jsonArray.getJSONObject(i);
                Iterator<String> iterator = object.keys();
                ContentValues billValues = new ContentValues();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value;
                    if (key.equalsIgnoreCase("SCHEDULE_ID")) {
                        // getInt coerces a numeric string or a double, so a schedule id of 12.0 is
                        // stored as "12" rather than "12.0".
                        value = object.getInt(key);
                    } else {
                        value = object.get(key);
                    }
                    // get throws for a missing key, so value is never null here; a JSON null comes
                    // through as JSONObject.NULL and is stored as the text "null".
                    billValues.put(key, value != null ? String.valueOf(value) : "");
                }
                // Put after the loop so it overrides any CONSUMER_STATUS sent in the data.
                billValues.put("CONSUMER_STATUS", "DOWNLODED");
                values[i] = billValues;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return values;
    }

    // Holds only the status column, so an update with it changes nothing but the status of the
    // matched rows.
    public ContentValues createCompletedCosumerContentValues() {
        ContentValues values = new ContentValues();
        values.put("CONSUMER_STATUS", "COMPLETED");
        return values;
    }

    // List positions match the order built by getReadingConsumerAsMap, where position n holds
    // cursor column n. Rows follow the map's value order, which is HashMap order and not cursor
    // order.
    public ContentValues[] createReadingDownloadedConsumerContentValues(ConsumerMap<ArrayList<String>> consumers1) {
        ArrayList<ArrayList<String>> consumers = new ArrayList<>(consumers1.values());
        ContentValues[] values = new ContentValues[consumers.size()];
        List<String> consumer;
        ContentValues value;
        for (int i = 0; i < consumers.size(); i++) {
            consumer = consumers.get(i);
            value = new ContentValues();
            value.put("CONSUMER_STATUS", "DOWNLODED");
            // Positions 0 to 21 are required; a shorter list throws IndexOutOfBoundsException out
            // of this method.
            value.put("LEGACY_ACCT_NO", consumer.get(0));
            value.put("CONSUMER_ID", consumer.get(1));
            value.put("SHEDULE_ID", consumer.get(2));
            value.put("SUB_DIV_ID", consumer.get(3));
            value.put("MTR_SERIAL_NBR", consumer.get(4));
            value.put("BINDER_ID", consumer.get(5));
            value.put("BINDER_NAME", consumer.get(6));
            value.put("CONSUMER_NAME", consumer.get(7));
            value.put("CONSUMER_ADDRESS", consumer.get(8));
            value.put("CATEGORY", consumer.get(9));
            value.put("LOAD", consumer.get(10));
            value.put("MTR_TYPE", consumer.get(11));
            value.put("MTR_PHASE", consumer.get(12));
            value.put("CRE_DTTM", consumer.get(13));
            value.put("PREV_READ_DTTM", consumer.get(14));
            value.put("PREV_READER_REM_CD", consumer.get(15));
            value.put("PREV_REG_READ_KWH", consumer.get(16));
            value.put("PREV_REG_READ_KVAH", consumer.get(17));
            value.put("PREV_REG_READ_KVA", consumer.get(18));
            value.put("PREV_REG_READ_KW", consumer.get(19));
            value.put("PREVIOUS_AVERAGE", consumer.get(20));
            value.put("APPRENT_REQ", consumer.get(21));

            // Positions 22 to 28 are optional, so a 25-element list fills up to PREV_METER_STATUS
            // and the remaining columns are left out.
            try {

                value.put("PREV_REASON", consumer.get(22));
                value.put("PREV_METER_LOCATION", consumer.get(23));
                value.put("PREV_METER_STATUS", consumer.get(24));
                value.put("PREV_MANUFACTURER", consumer.get(25));
                value.put("PREV_SERIAL_NBR", consumer.get(26));
                value.put("LOAD_SURVEY_REQUIRED", consumer.get(27));
                value.put("SCHEDULE_TYPE", consumer.get(28));
            } catch (Exception e) {
                e.printStackTrace();
            }

            values[i] = value;
        }
        return values;
    }

    // Same layout as the reading version but only positions 0 to 11, matching
    // getSurveyConsumerAsMap; a list shorter than 12 throws.
    public ContentValues[] createSurveyDownloadedConsumerContentValues(ConsumerMap<ArrayList<String>> consumers1) {
        ArrayList<ArrayList<String>> consumers = new ArrayList<>(consumers1.values());
        ContentValues[] values = new ContentValues[consumers.size()];
        List<String> consumer;
        ContentValues value;
        for (int i = 0; i < consumers.size(); i++) {
            consumer = consumers.get(i);
            value = new ContentValues();
            value.put("CONSUMER_STATUS", "DOWNLODED");
            value.put("LEGACY_ACCT_NO", consumer.get(0));
            value.put("CONSUMER_ID", consumer.get(1));
            value.put("SHEDULE_ID", consumer.get(2));
            value.put("SUB_DIV_ID", consumer.get(3));
            value.put("MTR_SERIAL_NBR", consumer.get(4));
            value.put("BINDER_ID", consumer.get(5));
            value.put("BINDER_NAME", consumer.get(6));
            value.put("CONSUMER_NAME", consumer.get(7));
            value.put("CONSUMER_ADDRESS", consumer.get(8));
            value.put("CURR_READING", consumer.get(9));
            value.put("TARIFFTYPE", consumer.get(10));
            value.put("TPHSE", consumer.get(11));
            values[i] = value;
        }
        return values;
    }

    // Reads batch columns by position 0 to 8, so the query's projection must list them in the
    // order of the JSON keys below. The cursor is closed before returning.
    public List<JSONObject> getBatchAsJsonObject(Cursor cursor) throws JSONException {
        List<JSONObject> batches = new ArrayList<>();
        JSONObject batch;
        while (cursor.moveToNext()) {
            batch = new JSONObject();
            // Any stored value other than FALSE, compared without case, becomes true, and a null
            // in column 5 or 6 throws NullPointerException.
            batch.put("BATCH_ID", cursor.getString(0))
                    .put("SCH_ID", cursor.getString(1))
                    .put("StartSEQ", cursor.getString(2))
                    .put("EndSEQ", cursor.getString(3))
                    .put("MRID", cursor.getString(4))
                    .put("DOWNLODED", !cursor.getString(5).equalsIgnoreCase("FALSE"))
                    .put("UPDATED", !cursor.getString(6).equalsIgnoreCase("FALSE"))
                    .put("METHOD_NAME", cursor.getString(7))
                    .put("SCHTYPE", cursor.getString(8));
            batches.add(batch);
        }
        cursor.close();
        return batches;
    }

    @SuppressLint("Range")
    public ConsumerMap<ArrayList<String>> getBillingConsumerAsMap(Cursor cursor) {
        String[] columnNames;

        ConsumerMap<ArrayList<String>> map = new ConsumerMap<>();

        while (cursor.moveToNext()) {
            columnNames = cursor.getColumnNames();

            String accountNo = cursor.getString(0);
            String scheduleID = cursor.getString(1);
            String binderName = cursor.getString(2);
            ArrayList<String> consumer = new ArrayList<>();
            for (String string : columnNames) {
                consumer.add(cursor.getString(cursor.getColumnIndex(string)));
            }
            map.put(accountNo, scheduleID, binderName, consumer);
        }

        return map;
    }

    @SuppressLint("Range")
    public ConsumerMap<Map<String, String>> getBillingConsumerAsMap1(Cursor cursor) {
        String[] columnNames;

        ConsumerMap<Map<String, String>> map = new ConsumerMap<>();

        while (cursor.moveToNext()) {
            Map<String, String> billmap = new HashMap<>();

            columnNames = cursor.getColumnNames();
            String accountNo = cursor.getString(2);
            String scheduleID = cursor.getString(115);
            String binderName = cursor.getString(99);


            for (String string : columnNames) {
                billmap.put(string, cursor.getString(cursor.getColumnIndex(string)));
            }
            map.put(accountNo, scheduleID, binderName, billmap);

        }
        return map;
    }

    // Fields that are only known after printing or upload are set to "NA" here and later replaced
    // through getLogContentValuesServer.
    public ContentValues getLogContentValuesLocal(String fileNameLocal, String createTime, String scheduleId, String billGenerated) {
        ContentValues values = new ContentValues();
        values.put("FILE_NAME_LOCAL", fileNameLocal);
        values.put("CREATE_TIME", createTime);
        values.put("SCHEDULE_ID", scheduleId);
        values.put("BILL_GENERATED", billGenerated);
        values.put("BILL_PRINTED", "NA");
        values.put("FILE_NAME_SERVER", "NA");
        values.put("UPLOAD_TIME", "NA");
        return values;
    }

    // Holds only the server-side fields, for updating a log row that getLogContentValuesLocal
    // created.
    public ContentValues getLogContentValuesServer(String fileNameServer, String uploadTime) {
        ContentValues values = new ContentValues();
        values.put("FILE_NAME_SERVER", fileNameServer);
        values.put("UPLOAD_TIME", uploadTime);
        return values;
    }

    @SuppressLint("Range")
    public String getPreviousDayBillingPendingForUpload(Cursor cursor) {
        String concurrentLogs = "";
        try {
            JSONObject singleLog;
            JSONArray logs = new JSONArray();
            long timeinMillis = System.currentTimeMillis();
            // Hours, minutes and seconds are reset to make the cutoff the start of today, so a row
            // created at 23:59:59 the previous day is included and one at 00:00:01 today is not.
            Calendar billingDate = Calendar.getInstance();
            billingDate.setTimeInMillis(System.currentTimeMillis());
            billingDate.set(Calendar.HOUR_OF_DAY, 0);
            billingDate.set(Calendar.MINUTE, 0);
            billingDate.set(Calendar.SECOND, 0);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    String columnName;
                    String columnValue;
                    if (cursor.moveToFirst()) {
                        do {
                            singleLog = new JSONObject();
                            for (int i = 0; i < cursor.getColumnCount(); i++) {
                                columnName = cursor.getColumnName(i);
                                columnValue = cursor.getString(cursor.getColumnIndex(columnName));
                                if (columnName.equalsIgnoreCase("CREATE_TIME")) {
                                    // CREATE_TIME must match this pattern; an unparseable value
                                    // throws, ends the whole loop and makes the method return "".
                                    Date logCreateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(columnValue);
                                    if (logCreateTime.before(billingDate.getTime())) {
                                        singleLog.put(columnName, columnValue);
                                    } else {
                                        // Setting the row to null discards columns already copied
                                        // and skips the rest, so a row from today is left out
                                        // entirely.
                                        singleLog = null;
                                        break;
                                    }
                                } else
                                    singleLog.put(columnName, columnValue);
                            }
                            if (singleLog != null) logs.put(singleLog);
                        }
                        while (cursor.moveToNext());
                    }
                }
            }
            if (logs.length() > 0) {
                concurrentLogs = logs.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return concurrentLogs;
    }

    // Builds a list from 29 cursor columns in column order and keys it by columns 1, 2 and 6, so
    // the cursor needs at least 29 columns.
    public ConsumerMap<ArrayList<String>> getReadingConsumerAsMap(Cursor cursor) {
        ConsumerMap<ArrayList<String>> map = new ConsumerMap<>();
        while (cursor.moveToNext()) {
            String scheduleID, binderName, consumerName;
            ArrayList<String> consumer = new ArrayList<>();
            scheduleID = cursor.getString(1);
            binderName = cursor.getString(2);
            consumerName = cursor.getString(6);
            // values are kept in cursor column order
            consumer.add(cursor.getString(0));
            consumer.add(scheduleID);
            consumer.add(binderName);
            consumer.add(cursor.getString(3));
            consumer.add(cursor.getString(4));
            consumer.add(cursor.getString(5));
            consumer.add(consumerName);
            consumer.add(cursor.getString(7));
            consumer.add(cursor.getString(8));
            consumer.add(cursor.getString(9));
            consumer.add(cursor.getString(10));
            consumer.add(cursor.getString(11));
            consumer.add(cursor.getString(12));
            consumer.add(cursor.getString(13));
            consumer.add(cursor.getString(14));
            consumer.add(cursor.getString(15));
            consumer.add(cursor.getString(16));
            consumer.add(cursor.getString(17));
            consumer.add(cursor.getString(18));
            consumer.add(cursor.getString(19));
            consumer.add(cursor.getString(20));
            consumer.add(cursor.getString(21));
            consumer.add(cursor.getString(22));
            consumer.add(cursor.getString(23));
            consumer.add(cursor.getString(24));
            consumer.add(cursor.getString(25));
            consumer.add(cursor.getString(26));
            consumer.add(cursor.getString(27));
            consumer.add(cursor.getString(28));


            // The key parts go into the account, schedule and binder slots in that order, so
            // ConsumerMap.getAccountNo on these keys returns the schedule id. Rows with the same
            // three values replace one another.
            map.put(scheduleID, binderName, consumerName, consumer);
        }
        return map;
    }



    // Same as the reading version but with 12 columns, matching the positions used by
    // createSurveyDownloadedConsumerContentValues.
    public ConsumerMap<ArrayList<String>> getSurveyConsumerAsMap(Cursor cursor) {
        ConsumerMap<ArrayList<String>> map = new ConsumerMap<>();
        while (cursor.moveToNext()) {
            String scheduleID, binderName, consumerName;
            ArrayList<String> consumer = new ArrayList<>();
            scheduleID = cursor.getString(1);
            binderName = cursor.getString(2);
            consumerName = cursor.getString(6);
            // values are kept in cursor column order
            consumer.add(cursor.getString(0));
            consumer.add(scheduleID);
            consumer.add(binderName);
            consumer.add(cursor.getString(3));
            consumer.add(cursor.getString(4));
            consumer.add(cursor.getString(5));
            consumer.add(consumerName);
            consumer.add(cursor.getString(7));
            consumer.add(cursor.getString(8));
            consumer.add(cursor.getString(9));
            consumer.add(cursor.getString(10));
            consumer.add(cursor.getString(11));
            map.put(scheduleID, binderName, consumerName, consumer);
        }
        return map;
    }

    @SuppressLint("Range")
    public String getUploadLogAsString(Cursor cursor) {
        String concurrentLogs = "";
        try {
            JSONObject singleLog;
            JSONArray logs = new JSONArray();
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    String columnName;
                    String columnValue;
                    if (cursor.moveToFirst()) {
                        do {
                            singleLog = new JSONObject();
                            for (int i = 0; i < cursor.getColumnCount(); i++) {
                                columnName = cursor.getColumnName(i);
                                columnValue = cursor.getString(cursor.getColumnIndex(columnName));
                                singleLog.put(columnName, columnValue);
                            }
                            logs.put(singleLog);
                        }
                        while (cursor.moveToNext());
                    }
                }
            }
            if (logs.length() > 0) {
                concurrentLogs = logs.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return concurrentLogs;
    }

    // ArrayList subclass whose private constructor lets only DBUtil code create it; its add(int,
    // T) only forwards to ArrayList.
    public static class BillArray<T> extends ArrayList<T> {

        private BillArray() {
        }

        @Override
        public void add(int index, T element) {

            super.add(index, element);
        }
    }
}
