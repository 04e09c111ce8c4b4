/*
 * Shared constants for the meter-reading and billing screens: status words, keys for the batch
 * JSON objects built in Utility, schedule-type codes, screen modes, activity request codes, folder
 * names and date formats.
 */
package com.example.billinglogics.common;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppConstants {


    public static final String SURVEY_METER_HEADER_OUTPUT = "MR_ID,SCH_ID,ACCT_NO";
    public static final String READING_METER_HEADER_OUTPUT = "";

    /**
     * These also serve as JSON keys in Utility.getBatch, where the downloaded and updated flags
     * start as false.
     */
    public static final String CONSUMER_DOENLODED = "DOWNLODED";
    public static final String CONSUMER_UPDATED = "UPDATED";
    public static final String CONSUMER_COMPLETED = "COMPLETED";


    /**
     * BATCH_ID, SCH_ID, StartSEQ, EndSEQ, MRID, SCHTYPE and BINDER_NAME name the fields of each
     * batch object built by Utility.getBatch.
     */
    public static final String METHOD_NAME = "METHOD_NAME";
    public static final String BINDER_NAME = "BINDER_NAME";
    public static final String SCH_ID = "SCH_ID";
    public static final String BATCH_ID = "BATCH_ID";
    public static final String StartSEQ = "StartSEQ";
    public static final String EndSEQ = "EndSEQ";
    public static final String MRID = "MRID";
    public static final String IMEINO = "IMEINO";
    public static final String SCHEDULE_TYPE = "SCHTYPE";
    /**
     * Utility.createBatch falls back to the reading code when the header row has no SCHEDULE_TYPE
     * column.
     */
    public static final String SCHEDULE_TYPE_READING = "1";
    public static final String SCHEDULE_TYPE_LOADSURVEY = "2";
    public static final String SCHEDULE_TYPE_SPOT_BILLING = "3";
    public static final String SCHEDULE_TYPE_ONLINE_BILLING = "4";
    public static final String STATUS_DOWNLOAD_CONFIRMED = "DOWNLOAD_CONFIRMED";
    public static final String STATUS_DOWNLOAD_CANCEL = "CANCEL";
    public static final String STATUS_DOWNLOAD = "DOWNLODE";
    public static final String STATUS_LIVE = "LIVE";



    public static final String LOG_DIRECTORY_FOLDER = "MRBD_UPLOAD_LOG";
    /**
     * Minute-precision stamp of twelve digits, year first, with no separators.
     */
    public static final String  SURVEY_DATE_FORMAT_PATTERN = "yyyyMMddHHmm";

    public static final SimpleDateFormat surveyDateFormat = new SimpleDateFormat(SURVEY_DATE_FORMAT_PATTERN, Locale.US);
    public static final SimpleDateFormat dateFormatSimple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static final SimpleDateFormat formatDTFile = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    /**
     * Folder under the app files directory where createTextFile writes; getOfflineNoOfFiles counts
     * files in a folder spelled with the same literal name.
     */
    public static final String APP_SURVEY_ROOT_DIRECTORY_FOLDER = "MeterDataFile";
    public static final String APP_BILL_IMAGE           = "BillDistributionPhoto";
    public static final String APP_SURVEY_IMAGE           = "MeterSurveyPhoto";

    //QR Code Data
    public static final String QR_CODE_SCAN_ACTION      = "com.google.zxing.client.android.SCAN";
    public static final int SCAN_QR_CODE             = 100;
    public static final int TAKE_PHOTO_CODE =101;
    public static final int TAKE_PHOTO_CODE_FROM_ALERT_DIALOG = 102;
    /**
     * Compared in Utility.acceptOfflineFile; survey and online billing fall through to its last
     * branch, which keeps any name without READING.
     */
    public static final int MODE_SURVEY = 0;
    public static final int MODE_READING = 1;
    public static final int MODE_SPOT_BILLING = 2;
    public static final int MODE_ONLINE_BILLING = 3;
    /**
     * Largest number of sequence numbers per batch in Utility.createBatch; a schedule of 25000
     * consumers becomes batches of 10000, 10000 and 5000.
     */
    public static final int BATCH_SIZE_SURVEYSUMMERY = 10000;

    public static final String SPINNER_DEFAULT_VALUE = "Select";
    public static final String VERSION = "version";           //code version


    public static final boolean REAL_TIME_UPLOAD = true;



}
