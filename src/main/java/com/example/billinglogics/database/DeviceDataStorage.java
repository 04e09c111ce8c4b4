/*
 * Acts as a single shared store for a meter reading, survey and billing app. It keeps values in
 * two places. Small settings, lookup maps and JSON-encoded lists go into the SharedPreferences
 * file "MySharedPref". Consumer, batch and upload-log rows are read and written through the
 * content provider URIs in DBContract. An integer type or columnType picks the data set: 0 is
 * survey and 2 is billing, while 1, and in several methods any other value, is reading. DBUtil
 * builds the ContentValues and turns cursors into maps, lists and JSON. setSharedPreferences must
 * run before any method that touches sharedPrefData, which stays null until then.
 */
package com.example.billinglogics.database;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.example.billinglogics.common.Utility;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"UnusedReturnValue", "ResultOfMethodCallIgnored"})
public class DeviceDataStorage {
    // Preference keys. SURVEY, READING and BILLING are also written as BATCH_TYPE values in the
    // batch table, so changing one of them breaks the match with rows already stored.
    private static final String OFFLINE_BYSERVICE_READING = "OFFLINE_BY_SERVICE";
    public static final String COMPLETED_CONSUMER_SURVEY = "COMPLETED_CONSUMER";
    public static final String COMPLETED_CONSUMER_READING = "COMPLETED_READING";
    private static final String CONSUMER_HEADER_READING = "CONSUMER_HEADER_READING";
    private static final String CONSUMER_HEADER_SURVEY = "CONSUMER_HEADER";
    private static final String CONSUMER_HEADER_BILLING = "CONSUMER_HEADER_BILLING";
    private static final String OFFLINE_BYSERVICE_SURVEY = "OFFLINE_BYSERVICE";
    public static final String SURVEY = "SUREVEY";
    private static final String UPLOAD_LOG = "UPLOAD_LOG";
    public static final String READING = "READING";
    public static final String BILLING = "BILLING";
    private static final String AGENCY = "AGENCY";
    private static final String BILL_COUNT = "BILL_COUNT";
    private static final String LOG = "LOG";
    private static final String MASTER = "MASTER";
    // Set by the first getInstance call; every caller then shares this object and its
    // sharedPrefData.
    private static DeviceDataStorage instance = null;
    // TAG_MRID holds the int written by setMRID in MySharedPref. TAG_IMEINUMBER is used only in
    // the separate "IMiSharedPref" file.
    private static final String TAG_MRID = "imei";
    private static final String TAG_IMEINUMBER = "imei_no";
    private static final String TAG_BINDER_SCHEDULE = "binder_schedule";
    
    // Bound by setSharedPreferences. Until then any preference read or write here throws
    // NullPointerException.
    private SharedPreferences sharedPrefData = null;
    private static final String USE_MRBD_CAMERA = "mrbd_camera";
    private static final String LAST_SYNC_TIME = "LastSyncTime";
    private static final String LAST_LOGIN_TIME = "LastLoginTime";
    private static final String TARIFF_VERSION = "teriffVersion";
    public static final String SERVER_FILE_NAMES = "SERVER";
    public static final String LOCAL_FILE_NAMES = "LOCAL";
    
    // Marker for parameters that carry the 0/1/2 data-set selector. With SOURCE retention and no
    // members, it documents intent but constrains no values.
    @Retention(RetentionPolicy.SOURCE)
    public @interface ColumnType {
    }

    // Type 0 clears survey data, 2 clears billing data and any other value clears reading data.
    // The literal header keys equal CONSUMER_HEADER_SURVEY, CONSUMER_HEADER_BILLING and
    // CONSUMER_HEADER_READING, and the summary keys equal those used by getScheduleWiseSummery.
    // Renaming one side means renaming the other. The batch list stored under SURVEY or READING in
    // preferences is left in place.
    public void clearData(Context context, int type) {
        String from;
        if (type == 0) {
            sharedPrefData.edit().remove("BinderWiseSurveySummary").remove("CONSUMER_HEADER").apply();
            from = SURVEY;
        } else if (type == 2) {
            sharedPrefData.edit().remove("BillingSummary").remove("CONSUMER_HEADER_BILLING").apply();
            from = BILLING;
        } else {
            sharedPrefData.edit().remove("BinderWiseSummary").remove("CONSUMER_HEADER_READING").apply();
            from = READING;
        }
        // Removes the matching batch rows and every row of the chosen consumer table after the
        // preference keys are gone.
        clearDataFromSQLite(context, from);
    }

    // The type argument is not used; only the given preference key is removed.
    public void clearData(String key, int type) {
        sharedPrefData.edit().remove(key).apply();
    }

    // Private, so the only way to get an instance is getInstance.
    private DeviceDataStorage() {
    }

    // Deletes every row of the batch, survey consumer and reading consumer tables. The billing and
    // upload-log tables are not touched.
    private void clearAllDataFromSql(Context context) {
        context.getContentResolver().delete(DBContract.TableBatch.CONTENT_URI_BATCH, null, null);
        context.getContentResolver().delete(DBContract.TableConsumerSurvey.CONTENT_URI_CONSUMER, null, null);
        context.getContentResolver().delete(DBContract.TableConsumerReading.CONTENT_URI_CONSUMER, null, null);
    }

    // First deletes the batch rows whose BATCH_TYPE equals from, then empties the whole consumer
    // table that from selects. from is compared ignoring case, and any value other than SURVEY or
    // BILLING falls to the reading table.
    private void clearDataFromSQLite(Context context, String from) {
        context.getContentResolver().delete(DBContract.TableBatch.CONTENT_URI_BATCH, "BATCH_TYPE =? ", new String[]{from});
        Uri deleteUri;
        if (from.equalsIgnoreCase(SURVEY)) {
            deleteUri = DBContract.TableConsumerSurvey.CONTENT_URI_CONSUMER;
        } else if (from.equalsIgnoreCase(BILLING)) {
            deleteUri = DBContract.TableBilling.CONTENT_URI_BILLING;
        } else {
            deleteUri = DBContract.TableConsumerReading.CONTENT_URI_CONSUMER;
        }
        context.getContentResolver().delete(deleteUri, null, null);
    }

    // Returns how many log rows carried this local name. clearUploadLogAndFile counts a file only
    // when this is above zero.
    private int deleteFileNameLog(Context context, String fileName) {
        return context.getContentResolver().delete(DBContract.TableLog.CONTENT_URI_CONSUMER, "FILE_NAME_LOCAL =? ", new String[]{fileName});
    }

    // Converts the cursor with the DBUtil reader for the data set (1 reading, 2 billing, anything
    // else survey). It returns the list stored under the first key that keySet yields, so when
    // several rows match, only one consumer comes back. When no row matched, get(0) throws
    // IndexOutOfBoundsException; both callers catch it and return null.
    private ArrayList<String> getArrayListFromCursor(Cursor cursor, int columnType) {
        ConsumerMap<ArrayList<String>> consumerObject;
        if (columnType == 1) {
            consumerObject = DBUtil.getInstance().getReadingConsumerAsMap(cursor);
        } else if (columnType == 2) {
            consumerObject = DBUtil.getInstance().getBillingConsumerAsMap(cursor);
        } else {
            consumerObject = DBUtil.getInstance().getSurveyConsumerAsMap(cursor);
        }
        String consumerKey = (String) new ArrayList<>(consumerObject.keySet()).get(0);
        return (ArrayList<String>) consumerObject.getWithSingleKey(consumerKey);
    }

    // The status filters every table, but scheduleStatus reaches the query only for reading
    // (columnType 1) as SCHEDULE_TYPE. Any exception, including a failed query, is printed and
    // turned into a null result.
    private ConsumerMap<ArrayList<String>> getConsumer(Context context, @ColumnType int columnType, String consumerStatus, String scheduleStatus) {
        Cursor cursor = null;
        try {
            Uri uri = getUri(columnType);
            if (columnType == 0) {
                cursor = context.getContentResolver().query(uri, DBContract.TableConsumerSurvey.columnConsumerProjection, "CONSUMER_STATUS =? ", new String[]{consumerStatus}, null);
            } else if (columnType == 1) {
                cursor = context.getContentResolver().query(uri, DBContract.TableConsumerReading.columnConsumerProjection, "CONSUMER_STATUS =? AND SCHEDULE_TYPE =? ", new String[]{consumerStatus, scheduleStatus}, null);
            } else {
                cursor = context.getContentResolver().query(uri, DBContract.TableBilling.columnBillingProjectionForWelcome, "CONSUMER_STATUS =? ", new String[]{consumerStatus}, null);
            }
            // Uses the same branch order as the query above, so each cursor is read by the
            // converter that fits its projection.
            return columnType == 0 ? DBUtil.getInstance().getSurveyConsumerAsMap(cursor) : columnType == 1 ? DBUtil.getInstance().getReadingConsumerAsMap(cursor) : DBUtil.getInstance().getBillingConsumerAsMap(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Lazily creates the single instance on first use.
    public static DeviceDataStorage getInstance() {
        if (instance == null) instance = new DeviceDataStorage();
        return instance;
    }

    // Always queries with the billing projection and reads with the billing converter, so
    // columnType must select the billing URI (2) for the columns to fit. It matches rows with the
    // given status whose FIRSTBILL is "N" or whose CONNTYPE is "TEMP". scheduleStatus is not used.
    private ConsumerMap<ArrayList<String>> getTempConsumer(Context context, @ColumnType int columnType, String consumerStatus, String scheduleStatus) {
        Cursor cursor = null;
        try {
            Uri uri = getUri(columnType);
            cursor = context.getContentResolver().query(uri, DBContract.TableBilling.columnBillingProjectionForWelcome, "CONSUMER_STATUS =? AND (FIRSTBILL =? OR CONNTYPE =? )", new String[]{consumerStatus, "N", "TEMP"}, null);
            return DBUtil.getInstance().getBillingConsumerAsMap(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 0 gives the survey table and 2 the billing table; every other value, for example 1 or 5,
    // gives the reading table.
    private Uri getUri(@ColumnType int columnType) {
        return columnType == 0 ? DBContract.TableConsumerSurvey.CONTENT_URI_CONSUMER : columnType == 2 ? DBContract.TableBilling.CONTENT_URI_BILLING : DBContract.TableConsumerReading.CONTENT_URI_CONSUMER;
    }

    // Matches any local file name in the log, whatever its type. It is true when one or more rows
    // carry it and false when the provider returns no cursor.
    public boolean checkBillingFileNameInLog(Context context, String fileName) {
        String selection = "FILE_NAME_LOCAL = ?";
        Cursor cursor = context.getContentResolver().query(DBContract.TableLog.CONTENT_URI_CONSUMER, new String[]{"FILE_NAME_LOCAL"},
                selection, new String[]{fileName}, null);
        if (cursor != null) {
            int count = cursor.getCount();
            cursor.close();
            return count >= 1;
        }
        return false;
    }

    // Wipes every key in MySharedPref, including credentials, MR id and tariff version, then the
    // SQL tables cleared by clearAllDataFromSql. The IMEI in "IMiSharedPref" survives.
    public void clearAllData(Context context) {
        sharedPrefData.edit().clear().apply();
        clearAllDataFromSql(context);
    }

    public void clearUploadLog(Context context) {
        // SQLite date() compares calendar days only. A row uploaded 15 days ago is removed and one
        // from 14 days ago is kept. A row whose UPLOAD_TIME is NULL yields a NULL comparison and
        // is never removed here. Files on disk are left alone.
        String selection = "date(UPLOAD_TIME) <= date('now','-15 day')";
        context.getContentResolver().delete(DBContract.TableLog.CONTENT_URI_CONSUMER, selection, null);
    }

    // Walks the log rows older than 15 days, deletes the matching file in filesDir/MeterDataFile,
    // and only then removes the row. Rows whose file is already missing stay in the log. All
    // exceptions are printed, not thrown.
    public void clearUploadLogAndFile(Context context) {
        try {
            Cursor cursor;
            File dir = new File(context.getFilesDir(), "MeterDataFile");
            String selection = "date(UPLOAD_TIME) <= date('now','-15 day')";
            cursor = context.getContentResolver().query(DBContract.TableLog.CONTENT_URI_CONSUMER, new String[]{"FILE_NAME_LOCAL"}, selection, null, null);
            // The finally block closes the cursor even when a file or provider call throws midway
            // through the loop.
            if (cursor != null) try {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    int fileDeleteCount = 0;
                    do {
                        String fileName = cursor.getString(0);
                        // The filter compares names ignoring case and only files[0] is deleted.
                        // When the log lists the same name twice, the first pass deletes the file
                        // and both rows, so the second pass finds no file and adds nothing to the
                        // count.
                        File[] files = dir.listFiles((dir1, name) -> name.equalsIgnoreCase(fileName));
                        // the log row is removed only once its file is gone
                        if (files != null && files.length > 0 && files[0].delete()
                                && deleteFileNameLog(context, fileName) > 0) {
                            ++fileDeleteCount;
                        }
                    } while (cursor.moveToNext());
                    // Only the number of files whose file and log row were both removed is logged.
                    Utility.printInfo("Files Deleted => ", fileDeleteCount);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Loads the JSON string list under SURVEY for columnType 0 or READING otherwise, and keeps
    // only entries whose exact text does not appear anywhere in responseData.toString(). It then
    // writes the reduced list back. An entry is dropped only when the response holds an identical
    // serialized text. If the key was never saved, parsing the null string fails and the catch
    // leaves the stored list unchanged.
    public void editScheduleBatchWise(JSONObject responseData, int columnType) {
        ArrayList<String> scheduleList = new ArrayList<>();
        ArrayList<String> scheduleListNew = new ArrayList<>();
        try {
            ObjectMapper mapper = new ObjectMapper();
            String key = columnType == 0 ? SURVEY : READING;
            TypeReference<ArrayList<String>> typeReference = new TypeReference<ArrayList<String>>() {
            };
            scheduleList = mapper.readValue(sharedPrefData.getString(key, null), typeReference);
            for (String str : scheduleList) {
                if (!responseData.toString().contains(str)) {
                    scheduleListNew.add(str);
                }
            }
            SharedPreferences.Editor spEditor = sharedPrefData.edit();
            mapper = new ObjectMapper();
            spEditor.putString(key, mapper.writeValueAsString(scheduleListNew));
            spEditor.apply();
        } catch (Exception e) {
            e.printStackTrace();
            Utility.printInfo("DEVICE DATA STORAGE", "Error in saving batches");
        }
    }

    // Lists local names of every log row still marked 'NA' on the server side, with no filter on
    // type or on RAW names. A name logged twice appears twice. A null cursor gives an empty list.
    public List<String> fileListToUpload(Context context) {
        String selectionCons = "FILE_NAME_SERVER = 'NA'";
        Cursor cursor = context.getContentResolver().query(DBContract.TableLog.CONTENT_URI_CONSUMER,
                new String[]{"FILE_NAME_LOCAL"},
                selectionCons, null, null);
        ArrayList<String> fileNameList = new ArrayList<>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    fileNameList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return fileNameList;
    }

    // Returns an empty string when no agency was saved.
    public String getAgencyName() {
        return sharedPrefData.getString(AGENCY, "");
    }

    // The stored value is "date-count" with the date in dd/MM/yyyy, which holds no hyphen. So
    // "dd/MM/yyyy-7" splits into two parts, while the default "0" gives the single part {"0"}.
    // saveBillCount uses that single part to detect the first run.
    public String[] getBillCount() {
        return sharedPrefData.getString(BILL_COUNT, "0").split("-");
    }

    // Lists consumers whose status is COMPLETED. The "1" applies only to the reading table's
    // SCHEDULE_TYPE. System.gc only asks the runtime for a collection.
    public ConsumerMap<ArrayList<String>> getCompletedConsumerSQL(Context context, int columnType) {
        System.gc();
        return getConsumer(context, columnType, "COMPLETED", "1");
    }

    // columnName is joined into the SQL text unbound, so it must be a real column name; accountId
    // and the status are bound. Survey matches the column exactly. For billing, an 11-character id
    // with columnName KNUMBER builds "(substr(KNUMBER,1,11) = ? or KNUMBER =? ) And
    // CONSUMER_STATUS =? " with args {id, id, "DOWNLODED"}. For reading, an 11-character id always
    // adds a prefix match on CONSUMER_ID whatever columnName is, and condition is bound to
    // SCHEDULE_TYPE.
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public ArrayList<String> getConsumerByIdSQL(Context context, String columnName, String accountId, @ColumnType int columnType, String condition) {
        ArrayList<String> consumerObjectList = null;
        Cursor cursor = null;
        try {
            if (columnType == 0) {
                String selectionCons = columnName.concat(" =? and ").concat("CONSUMER_STATUS").concat(" =? ");
                cursor = context.getContentResolver().query(DBContract.TableConsumerSurvey.CONTENT_URI_CONSUMER,
                        DBContract.TableConsumerSurvey.columnConsumerProjection,
                        selectionCons, new String[]{accountId, "DOWNLODED"}, null);
            } else if (columnType == 2) {
                String selectionCons;
                String[] selectionArgs;
                if (columnName.equalsIgnoreCase("KNUMBER") && accountId.length() == 11) {
                    selectionCons = "(".concat("substr(KNUMBER,1,11) = ? or ")
                            .concat(columnName).concat(" =? ").concat(")").concat(" And ");
                    selectionArgs = new String[]{accountId, accountId, "DOWNLODED"};
                } else {
                    selectionCons = "".concat(columnName).concat(" =? and ");
                    selectionArgs = new String[]{accountId, "DOWNLODED"};
                }
                selectionCons = selectionCons.concat("CONSUMER_STATUS").concat(" =? ");
                cursor = context.getContentResolver().query(DBContract.TableBilling.CONTENT_URI_BILLING,
                        DBContract.TableBilling.columnBillingProjection,
                        selectionCons, selectionArgs, null);
            } else {
                boolean matchPrefix = accountId.length() == 11;
                String selectionCons = matchPrefix ? "(".concat("substr(CONSUMER_ID,1,11) = ? or ") : "(";
                selectionCons = selectionCons.concat(columnName).concat(" =? ) and ").concat("CONSUMER_STATUS").concat(" =? and ").concat("SCHEDULE_TYPE".concat(" =? "));
                String[] selectionArgs = matchPrefix
                        ? new String[]{accountId, accountId, "DOWNLODED", condition}
                        : new String[]{accountId, "DOWNLODED", condition};
                cursor = context.getContentResolver().query(DBContract.TableConsumerReading.CONTENT_URI_CONSUMER,
                        DBContract.TableConsumerReading.columnConsumerProjection,
                        selectionCons, selectionArgs, null);
            }
            // With no matching row, the conversion throws, the catch prints it and null is
            // returned.
            consumerObjectList = getArrayListFromCursor(cursor, columnType);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return consumerObjectList;
    }

    // Looks up a downloaded consumer by meter serial. The reading and survey tables use
    // MTR_SERIAL_NBR and billing uses MTRSERIALNO. Only the reading branch also filters
    // SCHEDULE_TYPE by condition. The branch order matches getArrayListFromCursor, so 1 is
    // reading, 2 is billing and anything else is survey. No match gives null.
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public ArrayList<String> getConsumerByMeterNumberSQL(Context context, String meterNumber, @ColumnType int columnType, String condition) {
        ArrayList<String> consumerObjectList = null;
        Cursor cursor = null;
        try {
            if (columnType == 1) {
                String selectionCons = "MTR_SERIAL_NBR".concat(" =? and ")
                        .concat("CONSUMER_STATUS").concat(" =? and ").concat("SCHEDULE_TYPE".concat(" =? "));
                cursor = context.getContentResolver().query(DBContract.TableConsumerReading.CONTENT_URI_CONSUMER,
                        DBContract.TableConsumerReading.columnConsumerProjection,
                        selectionCons, new String[]{meterNumber, "DOWNLODED", condition}, null);
            } else if (columnType == 2) {
                String selectionCons = "MTRSERIALNO".concat(" =? and ").concat("CONSUMER_STATUS").concat(" =? ");
                cursor = context.getContentResolver().query(DBContract.TableBilling.CONTENT_URI_BILLING,
                        DBContract.TableBilling.columnBillingProjection,
                        selectionCons, new String[]{meterNumber, "DOWNLODED"}, null);
            } else {
                String selectionCons = "MTR_SERIAL_NBR".concat(" =? and ").concat("CONSUMER_STATUS").concat(" =? ");
                cursor = context.getContentResolver().query(DBContract.TableConsumerSurvey.CONTENT_URI_CONSUMER,
                        DBContract.TableConsumerSurvey.columnConsumerProjection,
                        selectionCons, new String[]{meterNumber, "DOWNLODED"}, null);
            }
            consumerObjectList = getArrayListFromCursor(cursor, columnType);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return consumerObjectList;
    }

    /** @noinspection TryFinallyCanBeTryWithResources, CatchMayIgnoreException*/
    public int getConsumerCount(Context context, int key, boolean isOnHoldConsumer) {
        // Counts rows of every consumer status. For key 1 it counts reading rows with
        // SCHEDULE_TYPE 2 when isOnHoldConsumer is set, or 1 otherwise. Key 2 counts all billing
        // rows, and any other key counts all rows of the table getUri picks. The condition is
        // joined as text, but it can only be "1" or "2".
        int rowCount = 0;
        Cursor cursor;
        Uri uri = DeviceDataStorage.getInstance().getUri(key);
        String condition = isOnHoldConsumer ? "2" : "1";
        if (key == 1) {
            cursor = context.getContentResolver().query(uri, new String[]{"SHEDULE_ID"},
                    "SCHEDULE_TYPE = " + condition, null, null);
        } else if (key == 2) {
            cursor = context.getContentResolver().query(uri, new String[]{"ACCTID"},
                    null, null, null);
        } else {
            cursor = context.getContentResolver().query(uri, new String[]{"SHEDULE_ID"}, null, null, null);
        }
        // A null cursor leaves the count at 0.
        if (cursor != null) {
            try {
                rowCount = cursor.getCount();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rowCount;
    }

    // Here 0 is survey, 1 is reading and every other value is billing. A missing or unparsable
    // header gives an empty list instead of an exception.
    public ArrayList<String> getConsumerHeader(@ColumnType int type) {
        String key = type == 0 ? CONSUMER_HEADER_SURVEY : type == 1 ? CONSUMER_HEADER_READING : CONSUMER_HEADER_BILLING;
        try {
            ArrayList<String> consumerList;
            TypeReference<ArrayList<String>> typeReference = new TypeReference<ArrayList<String>>() {
            };
            consumerList = new ObjectMapper().readValue(sharedPrefData.getString(key, null), typeReference);
            return consumerList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    // Downloaded consumers; the "1" is used only as the reading SCHEDULE_TYPE.
    public ConsumerMap<ArrayList<String>> getDownloadedConsumerSQL(Context context, int columnType) {
        return getConsumer(context, columnType, "DOWNLODED", "1");
    }

    // JSON object keys are text, and the TypeReference makes Jackson turn them back into Long
    // keys. LinkedHashMap keeps the stored order. A missing key makes parsing fail, which returns
    // an empty map.
    public Map<Long, ArrayList<String>> getExtendedBinderCompletionDate() {
        try {
            TypeReference<LinkedHashMap<Long, ArrayList<String>>> typeReference = new TypeReference<LinkedHashMap<Long, ArrayList<String>>>() {
            };
            return new ObjectMapper().readValue(sharedPrefData.getString("GetBinderExtensions", null), typeReference);
        } catch (Exception e) {
            return new LinkedHashMap<>();
        }
    }

    // Reads from the separate "IMiSharedPref" file in mode 0 (MODE_PRIVATE), so clearAllData does
    // not erase it. Returns "" when unset.
    public String getIMEINumber(Context context) {
        return (context.getSharedPreferences("IMiSharedPref", 0)).getString(TAG_IMEINUMBER, "");
    }

    // The char '_' is appended as text because the left operand is a String, so key 2 reads
    // "getCompletedAccNumber_2". Returns "" when unset.
    public String getLastCompletedTime(int key) {
        return sharedPrefData.getString("getCompletedAccNumber" + '_' + key, "");
    }

    // 0 means no login time was ever saved.
    public long getLastLoginTime() {
        return sharedPrefData.getLong(LAST_LOGIN_TIME, 0);
    }

    // 0 means no sync time was ever saved.
    public long getLastSyncTime() {
        return sharedPrefData.getLong(LAST_SYNC_TIME, 0);
    }

    // Downloaded reading consumers of SCHEDULE_TYPE "2"; for survey and billing the value is
    // ignored.
    public ConsumerMap<ArrayList<String>> getLoadSurveyConsumerSQL(Context context, int columnType) {
        return getConsumer(context, columnType, "DOWNLODED", "2");
    }

    // Sends every upload-log row to DBUtil to be rendered as one string.
    public String getLogAsJSONString(Context context) {
        Cursor cursor = context.getContentResolver().query(DBContract.TableLog.CONTENT_URI_CONSUMER,
                DBContract.TableLog.columnConsumerProjection,
                null, null, null);
        return DBUtil.getInstance().getUploadLogAsString(cursor);
    }

    // 0 when setMRID has never run.
    public int getMRID() {
        return sharedPrefData.getInt(TAG_MRID, 0);
    }

    // Like the other map getters, this parses a JSON object saved by its matching save method. An
    // unset key gives a null string, so parsing fails and an empty LinkedHashMap is returned.
    public Map<String, String> getManufacturerNameAndCode() {
        try {
            TypeReference<LinkedHashMap<String, String>> typeReference = new TypeReference<LinkedHashMap<String, String>>() {
            };
            return new ObjectMapper().readValue(sharedPrefData.getString("ManufacturerDetails", null), typeReference);
        } catch (Exception e) {
            return new LinkedHashMap<>();
        }
    }

    // The key must match the one written by saveMeterLocation exactly.
    public Map<String, String> getMeterLocation() {
        try {
            TypeReference<LinkedHashMap<String, String>> typeReference = new TypeReference<LinkedHashMap<String, String>>() {
            };
            return new ObjectMapper().readValue(sharedPrefData.getString("GetMeterLocattion", null), typeReference);
        } catch (Exception e) {
            return new LinkedHashMap<>();
        }
    }

    // The caller's meterStatusNameType is itself the preference key, so the same string must be
    // passed to saveMeterStatusAndCode.
    public Map<String, String> getMeterStatusAndCode(String meterStatusNameType) {
        try {
            TypeReference<LinkedHashMap<String, String>> typeReference = new TypeReference<LinkedHashMap<String, String>>() {
            };
            return new ObjectMapper().readValue(sharedPrefData.getString(meterStatusNameType, null), typeReference);
        } catch (Exception e) {
            return new LinkedHashMap<>();
        }
    }

    // Returns true without reading the flag that saveMrbdCameraSelection stores.
    public boolean getMrbdCameraSelection() {
        return true;
    }

    // The LIKE token is LOAD_SURVEY for columnType 1 with requestType set, READING for 1 without
    // it, BILLING for 2 and SURVEY otherwise. Because '%SURVEY%' also matches names containing
    // LOAD_SURVEY, type 0 picks up those files too. Names containing RAW and rows already given a
    // server name are excluded. DBUtil chooses which pending name to return, and a null cursor
    // gives "".
    public String getOfflineFiles(Context context, int columnType, boolean requestType) {
        String selection = "FILE_NAME_LOCAL like '%" + (columnType == 1 ? requestType ? "LOAD_SURVEY" : "READING" : columnType == 2 ? "BILLING" : "SURVEY") + "%' AND FILE_NAME_LOCAL not like '%RAW%' AND FILE_NAME_SERVER = 'NA' ";
        Cursor cursor = context.getContentResolver().query(DBContract.TableLog.CONTENT_URI_CONSUMER, DBContract.TableLog.columnConsumerProjection, selection, null, null);
        if (cursor != null) {
            String fileName = DBUtil.getInstance().getPreviousDayBillingPendingForUpload(cursor);
            cursor.close();
            return fileName;
        }
        return "";
    }

    // Uses the same selection as getOfflineFiles. The Distinct prefix in the projection collapses
    // repeated names, so the count is of file names, not log rows. A null cursor counts as 0.
    public int getOfflineNoOfFiles(Context context, int columnType, boolean requestType) {
        String selection = "FILE_NAME_LOCAL like '%" + (columnType == 1 ? requestType ? "LOAD_SURVEY" : "READING" : columnType == 2 ? "BILLING" : "SURVEY") + "%' AND FILE_NAME_LOCAL not like '%RAW%' AND FILE_NAME_SERVER = 'NA'";
        Cursor cursor = context.getContentResolver().query(DBContract.TableLog.CONTENT_URI_CONSUMER, new String[]{"Distinct FILE_NAME_LOCAL"}, selection, null, null);
        if (cursor != null) {
            int fileCount = cursor.getCount();
            cursor.close();
            return fileCount;
        }
        return 0;
    }

    // 0 reads the survey list and any other value the reading list. Unset or invalid data gives an
    // empty list.
    public ArrayList<String> getOfflineUploadByService(@ColumnType int type) {
        try {
            TypeReference<ArrayList<String>> typeReference = new TypeReference<ArrayList<String>>() {
            };
            String key = type == 0 ? OFFLINE_BYSERVICE_SURVEY : OFFLINE_BYSERVICE_READING;
            return new ObjectMapper().readValue(sharedPrefData.getString(key, null), typeReference);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    // Same parse-or-empty pattern as the other map getters, keyed by "GetRNTREMARKS".
    public Map<String, String> getRNTReason() {
        try {
            TypeReference<LinkedHashMap<String, String>> typeReference = new TypeReference<LinkedHashMap<String, String>>() {
            };
            return new ObjectMapper().readValue(sharedPrefData.getString("GetRNTREMARKS", null), typeReference);
        } catch (Exception e) {
            return new LinkedHashMap<>();
        }
    }

    // Reads the map saved by saveReasonForManuleReading. Missing data gives an empty map.
    public Map<String, String> getReasonForManuleReading() {
        try {
            TypeReference<LinkedHashMap<String, String>> typeReference = new TypeReference<LinkedHashMap<String, String>>() {
            };
            return new ObjectMapper().readValue(sharedPrefData.getString("GetSecondaryRemarks", null), typeReference);
        } catch (Exception e) {
            return new LinkedHashMap<>();
        }
    }

    // Turns the stored JSON string list back into JSONObjects, using SURVEY for 0 and READING
    // otherwise. An unset key returns an empty list early. A malformed entry stops the loop, and
    // the objects parsed before it are still returned.
    public ArrayList<JSONObject> getScheduleBatchWise(@ColumnType int columnType) {
        ArrayList<JSONObject> scheduleBatchWiseJSON = new ArrayList<>();
        ArrayList<String> scheduleBatchWiseString;
        try {
            ObjectMapper mapper = new ObjectMapper();
            String key = columnType == 0 ? SURVEY : READING;
            TypeReference<ArrayList<String>> typeReference = new TypeReference<ArrayList<String>>() {
            };
            String batchData = sharedPrefData.getString(key, null);
            if (batchData == null) return scheduleBatchWiseJSON;
            scheduleBatchWiseString = mapper.readValue(batchData, typeReference);
            for (String batch : scheduleBatchWiseString) {
                scheduleBatchWiseJSON.add(new JSONObject(batch));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utility.printError("DEVICE DATA STORAGE", "Error in saving batches");
        }
        return scheduleBatchWiseJSON;
    }

    // Reads batch rows whose BATCH_TYPE matches the data set (0 survey, 2 billing, else reading)
    // and lets DBUtil turn them into JSONObjects. A failure yields whatever was added before it,
    // normally an empty list.
    public ArrayList<JSONObject> getScheduleBatchWiseSQL(Context context, @ColumnType int type) {
        ArrayList<JSONObject> scheduleBatchWiseJSON = new ArrayList<>();
        try {
            String selectionBatch = "BATCH_TYPE".concat(" =? ");
            String batchType = type == 0 ? SURVEY : type == 2 ? BILLING : READING;
            Cursor cursor = context.getContentResolver().query(DBContract.TableBatch.CONTENT_URI_BATCH,
                    DBContract.TableBatch.columnBatchProjection,
                    selectionBatch, new String[]{batchType}, null);
            scheduleBatchWiseJSON.addAll(DBUtil.getInstance().getBatchAsJsonObject(cursor));
        } catch (Exception e) {
            e.printStackTrace();
            Utility.printError("Device Data Storage", "Error in saving batches");
        }
        return scheduleBatchWiseJSON;
    }

    // Uses the same keys as saveScheduleWiseSummery and clearData. Integer map keys are rebuilt
    // from JSON text keys by the TypeReference. Unset or bad data gives an empty map.
    public Map<Integer, ArrayList<String>> getScheduleWiseSummery(@ColumnType int columnType) {
        System.gc();
        try {
            String key;
            TypeReference<LinkedHashMap<Integer, ArrayList<String>>> typeReference = new TypeReference<LinkedHashMap<Integer, ArrayList<String>>>() {
            };
            ObjectMapper objectMapper = new ObjectMapper();
            key = columnType == 0 ? "BinderWiseSurveySummary" : columnType == 2 ? "BillingSummary" : "BinderWiseSummary";
            String upcomingBatchData = sharedPrefData.getString(key, null);
            if (upcomingBatchData != null) {
                return objectMapper.readValue(upcomingBatchData, typeReference);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new LinkedHashMap<>();
    }

    // Downloaded consumers; the "3" only reaches the reading query as SCHEDULE_TYPE.
    public ConsumerMap<ArrayList<String>> getSpotBillingDownConsumerSQL(Context context, int columnType) {
        return getConsumer(context, columnType, "DOWNLODED", "3");
    }

    // Relies on getTempConsumer, so columnType should be 2 for the billing projection to fit the
    // table.
    public ConsumerMap<ArrayList<String>> getSpotBillingDownTempConsumerSQL(Context context, int columnType) {
        return getTempConsumer(context, columnType, "DOWNLODED", "3");
    }

    // 0 when no tariff version was saved.
    public int getTariffVersion() {
        return sharedPrefData.getInt(TARIFF_VERSION, 0);
    }

    // Index 0 is the user and index 1 the password, each "" when unset.
    public String[] getUserIdPassword() {
        return new String[]{sharedPrefData.getString("USER", ""), sharedPrefData.getString("PASSWORD", "")};
    }

    // Needs a two-part value such as "dd/MM/yyyy-4", which becomes "dd/MM/yyyy-5". With the
    // single-part default "0", billCount[1] throws ArrayIndexOutOfBoundsException. So
    // saveBillCount must have stored a dated value first.
    public void increaseBillCount() {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        String[] billCount = getBillCount();
        editor.putString(BILL_COUNT, billCount[0].concat("-").concat(String.valueOf(Integer.parseInt(billCount[1]) + 1)));
        editor.apply();
    }

    // columnType and requestType are not used. The result is nonzero only when a log row has this
    // local name and is still marked 'NA'.
    public int isFileAlreadySaved(Context context, int columnType, boolean requestType, String fileName) {
        int fileCount = 0;
        String selection = "FILE_NAME_LOCAL = ? AND FILE_NAME_SERVER = 'NA'";
        Cursor cursor = context.getContentResolver().query(DBContract.TableLog.CONTENT_URI_CONSUMER, new String[]{"Distinct FILE_NAME_LOCAL"}, selection, new String[]{fileName}, null);
        if (cursor != null) {
            fileCount = cursor.getCount();
            cursor.close();
        }
        return fileCount;
    }

    // False until setLogEnable(true) is committed.
    public boolean isLogEnable() {
        return sharedPrefData.getBoolean(LOG, false);
    }

    // False until setMasterDataInsertted(true) is committed.
    public boolean isMasterDataInserted() {
        return sharedPrefData.getBoolean(MASTER, false);
    }

    // Written with Gson and read back with Jackson in getOfflineUploadByService. Both handle a
    // plain JSON array of strings. commit writes synchronously and reports success.
    public boolean offlineUploadByService(ArrayList<String> offlineUploadServiceList, @ColumnType int type) {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        String key = type == 0 ? OFFLINE_BYSERVICE_SURVEY : OFFLINE_BYSERVICE_READING;
        String arrayListString = new Gson().toJson(offlineUploadServiceList);
        editor.putString(key, arrayListString);
        return editor.commit();
    }

    // Turns the key set into an IN list. Keys {12, 15} print as "[12, 15]" and become "SHEDULE_ID
    // IN(12, 15)". Only batch rows are removed; consumer rows need
    // removeDeallocatedConsumerByScheduleSQL. An empty map gives "IN()", which SQLite accepts and
    // which matches nothing.
    public int removeDeAllocatedBatchSQL(Context context, Map<Integer, ArrayList<String>> scheduleWiseSummery) {
        int rowDeleted = 0;
        Set<Integer> schIdList = scheduleWiseSummery.keySet();
        rowDeleted = context.getContentResolver().delete(DBContract.TableBatch.CONTENT_URI_BATCH,
                "SHEDULE_ID IN" + schIdList.toString().replace("[", "(").replace("]", ")"),
                null);
        Utility.printInfo("deallocated Batch = ", schIdList);
        return rowDeleted;
    }

    // Spaces are also stripped, so {12, 15} becomes "(12,15)". The billing table filters on
    // SCHEDULE_ID, while the survey and reading tables filter on SHEDULE_ID.
    public int removeDeallocatedConsumerByScheduleSQL(Context context, Set<Integer> schIdList, @ColumnType int type) {
        int rowDeleted = 0;
        Uri uri;
        String schIdListString = schIdList.toString().replace("[", "(").replace("]", ")").replaceAll(" ", "");
        if (type == 2) {
            uri = DBContract.TableBilling.CONTENT_URI_BILLING;
            rowDeleted = context.getContentResolver().delete(uri, "SCHEDULE_ID IN" + schIdListString, null);
        } else {
            uri = type == 0 ? DBContract.TableConsumerSurvey.CONTENT_URI_CONSUMER : DBContract.TableConsumerReading.CONTENT_URI_CONSUMER;
            rowDeleted = context.getContentResolver().delete(uri, "SHEDULE_ID IN" + schIdListString, null);
        }
        return rowDeleted;
    }

    // Strips spaces, then one outer parenthesis pair, then one outer quote pair, splits on commas
    // and binds each id through a "?" placeholder. "(A1, B2)" becomes {"A1","B2"} with "(?,?)". An
    // empty string still yields one empty id. Type 0 targets the survey table and any other value
    // the reading table.
    public void removeDeallocatedConsumerSQL(Context context, String consumerList, @ColumnType int type) {
        Uri uri;
        consumerList = consumerList.replaceAll(" ", "");
        if (consumerList.startsWith("(")) consumerList = consumerList.substring(1);
        if (consumerList.endsWith(")")) consumerList = consumerList.substring(0, consumerList.length() - 1);
        if (consumerList.startsWith("'")) consumerList = consumerList.substring(1);
        if (consumerList.endsWith("'")) consumerList = consumerList.substring(0, consumerList.length() - 1);
        String[] consumerIds = consumerList.split(",", -1);
        StringBuilder placeholders = new StringBuilder("(");
        for (int i = 0; i < consumerIds.length; i++) {
            placeholders.append(i == 0 ? "?" : ",?");
        }
        placeholders.append(")");
        uri = type == 0 ? DBContract.TableConsumerSurvey.CONTENT_URI_CONSUMER : DBContract.TableConsumerReading.CONTENT_URI_CONSUMER;
        context.getContentResolver().delete(uri, "CONSUMER_ID IN" + placeholders, consumerIds);
    }

    // Returns the result of commit, which writes synchronously after the queued apply.
    public boolean savLastSyncTime(long time) {
        SharedPreferences.Editor spEditor = sharedPrefData.edit();
        spEditor.putLong(LAST_SYNC_TIME, time);
        spEditor.apply();
        return spEditor.commit();
    }

    // Applied asynchronously; getAgencyName in the same process sees it at once.
    public void saveAgencyName(String agencyName) {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        editor.putString(AGENCY, agencyName);
        editor.apply();
    }

    // On first use (single-part value) it stores today's date with count 1. Otherwise it resets to
    // today-1 only when the date differs, as the inner comment says. A same-day value is left
    // untouched. A date that fails to parse is printed and also leaves the value unchanged.
    public void saveBillCount() {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        String[] billCount = getBillCount();
        if (billCount.length == 1) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            String currentDateAndTime = sdf.format(new Date());
            editor.putString(BILL_COUNT, currentDateAndTime.concat("-").concat(String.valueOf(1)));
        } else {
            SimpleDateFormat sdf;
            try {
                sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                // the count restarts only when the stored date is not today
                if (sdf.parse(billCount[0]).compareTo(sdf.parse(android.text.format.DateFormat.format("dd/MM/yyyy", new Date()).toString())) != 0) {
                    editor.putString(BILL_COUNT, sdf.format(new Date()).concat("-").concat(String.valueOf(1)));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        editor.apply();
    }

    // Saved as a Gson JSON array under binder_schedule; returns the commit result.
    public boolean saveBinderSchedule(ArrayList<String> binderSchedules) {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        String binderScheduleListString = new Gson().toJson(binderSchedules);
        editor.putString(TAG_BINDER_SCHEDULE, binderScheduleListString);
        return editor.commit();
    }

    // Marks one consumer as completed with the values DBUtil builds, matched by id, schedule and
    // binder. Billing uses ACCTID and SCHEDULE_ID, survey and reading use CONSUMER_ID and
    // SHEDULE_ID, and reading also filters SCHEDULE_TYPE. Returns the rows updated, 0 when nothing
    // matched.
    public int saveCompletedConsumerSQL(Context context, String accNumber, String scheduleId, String binderName, @ColumnType int type, String scheduleType) {
        ContentValues values = DBUtil.getInstance().createCompletedCosumerContentValues();
        ContentResolver resolver = context.getContentResolver();
        if (type == 0) {
            return resolver.update(DBContract.TableConsumerSurvey.CONTENT_URI_CONSUMER, values,
                    "CONSUMER_ID =? AND SHEDULE_ID =? AND BINDER_NAME =? ",
                    new String[]{accNumber, scheduleId, binderName});
        } else if (type == 2) {
            return resolver.update(DBContract.TableBilling.CONTENT_URI_BILLING, values,
                    "ACCTID =? AND SCHEDULE_ID =? AND BINDER_NAME =? ",
                    new String[]{accNumber, scheduleId, binderName});
        } else {
            return resolver.update(DBContract.TableConsumerReading.CONTENT_URI_CONSUMER, values,
                    "CONSUMER_ID =? AND SHEDULE_ID =? AND BINDER_NAME =? AND SCHEDULE_TYPE =? ",
                    new String[]{accNumber, scheduleId, binderName, scheduleType});
        }
    }

    // 0 is survey, 1 is reading and any other value is billing, matching getConsumerHeader. A
    // serialization failure returns false without writing.
    public boolean saveConsumerHeader(ArrayList<String> headerRow, @ColumnType int columnType) {
        SharedPreferences.Editor spEditor = sharedPrefData.edit();
        ObjectMapper mapper = new ObjectMapper();
        try {
            String key = columnType == 0 ? CONSUMER_HEADER_SURVEY : columnType == 1 ? CONSUMER_HEADER_READING : CONSUMER_HEADER_BILLING;
            spEditor.putString(key, mapper.writeValueAsString(headerRow));
            return spEditor.commit();
        } catch (Exception e) {
            return false;
        }
    }

    // DBUtil parses the raw billing payload into rows. The return value is the provider's
    // inserted-row count.
    public int saveDownloadedBillingConsumerSQL(Context context, String billingConsumers) {
        ContentValues[] contentValues = DBUtil.getInstance().createBillingContentValues(billingConsumers);
        Uri uri = DBContract.TableBilling.CONTENT_URI_BILLING;
        return context.getContentResolver().bulkInsert(uri, contentValues);
    }

    // 0 inserts into the survey table and any other value into the reading table. Billing rows go
    // through saveDownloadedBillingConsumerSQL.
    public int saveDownloadedConsumerSQL(Context context, ConsumerMap<ArrayList<String>> consumerList, int columnType) {
        Uri uri;
        ContentValues[] contentValues;
        if (columnType == 0) {
            contentValues = DBUtil.getInstance().createSurveyDownloadedConsumerContentValues(consumerList);
            uri = DBContract.TableConsumerSurvey.CONTENT_URI_CONSUMER;
        } else {
            contentValues = DBUtil.getInstance().createReadingDownloadedConsumerContentValues(consumerList);
            uri = DBContract.TableConsumerReading.CONTENT_URI_CONSUMER;
        }
        return context.getContentResolver().bulkInsert(uri, contentValues);
    }

    // Replaces the whole stored map; updateAndSaveExtendedCompletionDate merges instead.
    public boolean saveExtendedBinderCompletionDate(Map<Long, ArrayList<String>> binderExtensions) {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        ObjectMapper mapper = new ObjectMapper();
        try {
            editor.putString("GetBinderExtensions", mapper.writeValueAsString(binderExtensions));
            return editor.commit();
        } catch (Exception e) {
            return false;
        }
    }

    // Written under the same "getCompletedAccNumber_" + key name that getLastCompletedTime reads.
    public void saveLastCompletedTime(int key, String date) {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        editor.putString("getCompletedAccNumber" + '_' + key, date);
        editor.apply();
    }

    // Returns the commit result after the queued apply.
    public boolean saveLastLoginTime(long time) {
        SharedPreferences.Editor spEditor = sharedPrefData.edit();
        spEditor.putLong(LAST_LOGIN_TIME, time);
        spEditor.apply();
        return spEditor.commit();
    }

    // Adds one upload-log row built by DBUtil and returns the URI the provider reports for it.
    public Uri saveLogFileName(Context context, String fileName, String unitCode, String fileType, String dateTime) {
        ContentValues contentValues = DBUtil.getInstance().getLogContentValuesLocal(fileName, unitCode, fileType, dateTime);
        Uri uri = DBContract.TableLog.CONTENT_URI_CONSUMER;
        return context.getContentResolver().insert(uri, contentValues);
    }

    // Like the other map setters, this overwrites the whole key and returns false if Jackson
    // cannot serialize.
    public boolean saveManufacturerNameAndCode(Map<String, String> manufacturerCode) {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        ObjectMapper mapper = new ObjectMapper();
        try {
            editor.putString("ManufacturerDetails", mapper.writeValueAsString(manufacturerCode));
            return editor.commit();
        } catch (Exception e) {
            return false;
        }
    }


    // Written under "GetMeterLocattion", the key getMeterLocation reads.
    public boolean saveMeterLocation(Map<String, String> meterLocation) {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        ObjectMapper mapper = new ObjectMapper();
        try {
            editor.putString("GetMeterLocattion", mapper.writeValueAsString(meterLocation));
            return editor.commit();
        } catch (Exception e) {
            return false;
        }
    }

    // The caller's meterStatusNameType becomes the preference key.
    public boolean saveMeterStatusAndCode(Map<String, String> meterStatus, String meterStatusNameType) {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        ObjectMapper mapper = new ObjectMapper();
        try {
            editor.putString(meterStatusNameType, mapper.writeValueAsString(meterStatus));
            return editor.commit();
        } catch (Exception e) {
            return false;
        }
    }

    // Stored asynchronously.
    public void saveMrbdCameraSelection(boolean isChecked) {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        editor.putBoolean(USE_MRBD_CAMERA, isChecked);
        editor.apply();
    }

    // Written under "GetRNTREMARKS", the key getRNTReason reads.
    public boolean saveRNTReason(Map<String, String> reasonForRNT) {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        ObjectMapper mapper = new ObjectMapper();
        try {
            editor.putString("GetRNTREMARKS", mapper.writeValueAsString(reasonForRNT));
            return editor.commit();
        } catch (Exception e) {
            return false;
        }
    }

    // Written under "GetSecondaryRemarks", the key getReasonForManuleReading reads.
    public boolean saveReasonForManuleReading(Map<String, String> reasonForManuleReading) {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        ObjectMapper mapper = new ObjectMapper();
        try {
            editor.putString("GetSecondaryRemarks", mapper.writeValueAsString(reasonForManuleReading));
            return editor.commit();
        } catch (Exception e) {
            return false;
        }
    }

    // Each JSONObject is stored as its text inside a JSON array of strings, which
    // getScheduleBatchWise and editScheduleBatchWise expect. 0 uses SURVEY and any other value
    // READING. The context is not used.
    public boolean saveScheduleBatchWise(Context context, ArrayList<JSONObject> batchInfoList, int columnType) {
        ArrayList<String> batchDataString = new ArrayList<>();
        SharedPreferences.Editor spEditor = sharedPrefData.edit();
        ObjectMapper mapper = new ObjectMapper();
        try {
            for (JSONObject scheduleSummary : batchInfoList) {
                batchDataString.add(scheduleSummary.toString());
            }
            String key = columnType == 0 ? SURVEY : READING;
            spEditor.putString(key, mapper.writeValueAsString(batchDataString));
            return spEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Builds one row per JSONObject through DBUtil, with the type deciding the batch values, and
    // inserts them in one bulkInsert. The return value is the provider's inserted count.
    @SuppressWarnings("SameParameterValue")
    public int saveScheduleBatchWiseSQL(Context context, ArrayList<JSONObject> batchDataArrayList, @ColumnType int type) {
        ContentValues[] valuesArray = new ContentValues[batchDataArrayList.size()];
        for (int i = 0; i < batchDataArrayList.size(); i++) {
            JSONObject json = batchDataArrayList.get(i);
            valuesArray[i] = DBUtil.getInstance().createBatchContentValues(type, json);
        }
        return context.getContentResolver().bulkInsert(DBContract.TableBatch.CONTENT_URI_BATCH, valuesArray);
    }

    // 0 uses "BinderWiseSurveySummary", 2 uses "BillingSummary" and anything else
    // "BinderWiseSummary", the same keys clearData removes.
    public boolean saveScheduleWiseSummery(Map<Integer, ArrayList<String>> scheduleSummary, int columnType) {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        ObjectMapper mapper = new ObjectMapper();
        try {

            String key = columnType == 0 ? "BinderWiseSurveySummary" : columnType == 2 ? "BillingSummary" : "BinderWiseSummary";

            editor.putString(key, mapper.writeValueAsString(scheduleSummary));
            return editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Read back by getTariffVersion.
    public void saveTariffVersion(int tariffVersion) {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        editor.putInt(TARIFF_VERSION, tariffVersion);
        editor.apply();
    }

    // Read back by getUserIdPassword; both values go in one commit.
    public boolean saveUserIdPassword(String user, String password) {
        SharedPreferences.Editor editor = sharedPrefData.edit();
        editor.putString("USER", user);
        editor.putString("PASSWORD", password);
        return editor.commit();
    }

    // Written to "IMiSharedPref", where getIMEINumber reads it; returns the commit result.
    public boolean setIMEINumber(String imei, Context ctx) {
        SharedPreferences.Editor editor = (ctx.getSharedPreferences("IMiSharedPref", 0)).edit();
        editor.putString(TAG_IMEINUMBER, imei);
        editor.apply();
        return editor.commit();
    }

    // Read by isLogEnable; committed synchronously.
    public boolean setLogEnable(boolean isLog) {
        SharedPreferences.Editor spEditor = sharedPrefData.edit();
        spEditor.putBoolean(LOG, isLog);
        return spEditor.commit();
    }

    // Stored under TAG_MRID and read by getMRID.
    public boolean setMRID(int mrid) {
        SharedPreferences.Editor spEditor = sharedPrefData.edit();
        spEditor.putInt(TAG_MRID, mrid);
        return spEditor.commit();
    }

    // Read by isMasterDataInserted.
    public boolean setMasterDataInsertted(boolean master) {
        SharedPreferences.Editor spEditor = sharedPrefData.edit();
        spEditor.putBoolean(MASTER, master);
        return spEditor.commit();
    }

    // Must run before any other preference method. Mode 0 is MODE_PRIVATE.
    public void setSharedPreferences(Context context) {
        sharedPrefData = context.getSharedPreferences("MySharedPref", 0);
    }

    // Loads the current map (empty if unset or unreadable), and the incoming entries replace equal
    // Long keys. Stored {1:[a]} plus {1:[b], 2:[c]} gives {1:[b], 2:[c]}.
    public boolean updateAndSaveExtendedCompletionDate(Map<Long, ArrayList<String>> binderExtensions) {
        Map<Long, ArrayList<String>> extendedBinderCompletionDates = getExtendedBinderCompletionDate();
        extendedBinderCompletionDates.putAll(binderExtensions);

        SharedPreferences.Editor editor = sharedPrefData.edit();
        ObjectMapper mapper = new ObjectMapper();
        try {
            editor.putString("GetBinderExtensions", mapper.writeValueAsString(extendedBinderCompletionDates));
            return editor.commit();
        } catch (Exception e) {
            return false;
        }
    }

    // Updates every log row with this local name using the values DBUtil builds from the response
    // code and server name. The count is only logged.
    public void updateLogFileName(Context context, String fileNameLocal, String responseCode, String fileNameServer) {
        ContentValues contentValues = DBUtil.getInstance().getLogContentValuesServer(responseCode, fileNameServer);
        int rowsUpdated = context.getContentResolver().update(DBContract.TableLog.CONTENT_URI_CONSUMER, contentValues, "FILE_NAME_LOCAL =? ", new String[]{fileNameLocal});
        Utility.printInfo("Upload Log Updated => ", rowsUpdated + " For File=> " + fileNameLocal + " respone=> " + responseCode);
    }

    // getString throws JSONException before any update if BATCH_ID or SCH_ID is absent. The row
    // filter matches either id, so it can update several batch rows.
    public void updateScheduleBatchStatusSQL(Context context, JSONObject response, @ColumnType int type) throws JSONException {
        ContentValues contentValues = DBUtil.getInstance().createBatchContentValues(type, response);
        String batchId = response.getString("BATCH_ID");
        String scheduleId = response.getString("SCH_ID");
        int rowsUpdated = context.getContentResolver().update(DBContract.TableBatch.CONTENT_URI_BATCH, contentValues, "BATCH_ID =? or SHEDULE_ID =?", new String[]{batchId, scheduleId});
        Utility.printInfo("rows Updated = ", rowsUpdated);
    }
}
