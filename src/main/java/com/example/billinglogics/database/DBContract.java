/*
 * Defines the names, content URIs and MIME types a content provider and its callers share for five
 * tables, with one nested class per table. Each class pairs column-name strings with COLUMN_*
 * ints. Each int is the column's position in that class's main projection array, so a cursor must
 * be queried with that exact array before it is read by those ints. The outer KEY_* strings are
 * shared: TableBatch, TableConsumerReading and TableConsumerSurvey put them in their projections,
 * while TableLog and TableBilling use only their own. Every build…Uri helper appends a numeric id
 * to the table's base URI, and every get…IdFromUri helper reads it back as the second path
 * segment.
 */
package com.example.billinglogics.database;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Holds only static constants and helpers. Each nested class forms its URI by appending its
 * TABLE_NAME to BASE_CONTENT_URI, and its MIME type by joining CONTENT_AUTHORITY and TABLE_NAME,
 * so changing a TABLE_NAME changes both.
 */
public final class DBContract {
    // Name of the content provider; all content URIs are built on it.
    public static final String CONTENT_AUTHORITY = "com.mobi.ebillingHry";

    // Use CONTENT_AUTHORITY to create the base of all URI's which apps will use to contact
    // the content provider.
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * TableConsumerReading and TableConsumerSurvey place these three at positions 3, 1 and 5 of
     * their projections. TableBilling declares its own KEY_SUB_DIV_ID and KEY_BINDERID with the
     * same strings, so either name reaches the same column.
     */
    public static final String KEY_SUB_DIV_ID = "SUB_DIV_ID";
    public static final String KEY_CONSUMER_ID = "CONSUMER_ID";
    public static final String KEY_BINDER_ID = "BINDER_ID";

    /**
     * The constant's name differs from the column string it holds; queries see LEGACY_ACCT_NO. It
     * is position 0 of both consumer projections, and the serial number is position 4.
     * TableBilling stores its account number under a different column, LEGACTACCTNO.
     */
    public static final String KEY_LEGACY_CONSUMER_ID = "LEGACY_ACCT_NO";
    public static final String KEY_MTR_SERIAL_NBR = "MTR_SERIAL_NBR";

    /**
     * Positions 6 and 7 in both consumer projections, read through their COLUMN_BINDER_NAME and
     * COLUMN_CONSUMER_NAME.
     */
    public static final String KEY_BINDER_NAME = "BINDER_NAME";
    public static final String KEY_CONSUMER_NAME = "CONSUMER_NAME";

    /**
     * The address is position 8 in both consumer projections. TableBilling redeclares CONNTYPE and
     * FIRSTBILL with identical strings, and inside that class its own names shadow these.
     */
    public static final String KEY_CONSUMER_ADDRESS = "CONSUMER_ADDRESS";
    public static final String KEY_CONNTYPE = "CONNTYPE";
    public static final String KEY_FIRSTBILL = "FIRSTBILL";

    public static final String KEY_CONSUMER_STATUS = "CONSUMER_STATUS";

    /**
     * TableBatch reads this at position 8 through COLUMN_SCHEDULE_TYPE. TableConsumerReading
     * declares an equal KEY_SCHEDULE_TYPE of its own, which shadows this one inside that class.
     */
    public static final String KEY_SCHEDULE_TYPE = "SCHEDULE_TYPE";
    /**
     * Spelled SHEDULE_ID. It is position 1 in TableBatch and position 2 in both consumer tables,
     * while TableLog and TableBilling name their schedule column SCHEDULE_ID. Any query or join
     * across tables must use the spelling of each table.
     */
    public static final String KEY_SHEDULE_ID = "SHEDULE_ID";

    /**
     * Columns of TABLE_LOG. The COLUMN_* ints index columnConsumerProjection of this class, so
     * they hold only on a cursor queried with that array. Implementing BaseColumns makes _ID and
     * _COUNT available as constants, but _ID is not in the projection.
     */
    public static final class TableLog implements BaseColumns {

        public static final String TABLE_NAME = "TABLE_LOG";

        /**
         * Positions 0 to 4 here follow the order of columnConsumerProjection. Moving an entry in
         * that array means renumbering these ints to match.
         */
        public static final String KEY_FILE_NAME_LOCAL = "FILE_NAME_LOCAL";
        public static final int COLUMN_FILE_NAME_LOCAL = 0;

        public static final String KEY_CREATE_TIME = "CREATE_TIME";
        public static final int COLUMN_CREATE_TIME = 1;


        public static final String KEY_SCHEDULE_ID = "SCHEDULE_ID";
        public static final int COLUMN_SCHEDULE_ID = 2;


        public static final String KEY_FILE_NAME_SERVER = "FILE_NAME_SERVER";
        public static final int COLUMN_FILE_NAME_SERVER = 3;

        public static final String KEY_UPLOAD_TIME = "UPLOAD_TIME";
        public static final int COLUMN_UPLOAD_TIME = 4;

        /**
         * This and KEY_BILL_PRINTED are positions 5 and 6 of the projection but have no COLUMN_*
         * constant. Read them by those positions, or look them up by name on the cursor.
         */
        public static final String KEY_BILL_GENERATED = "BILL_GENERATED";


        public static final String KEY_BILL_PRINTED = "BILL_PRINTED";


        /**
         * Reads as vnd.android.cursor.dir/, then the authority, then /TABLE_LOG; the dir prefix is
         * Android's MIME form for a set of rows.
         */
        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + TABLE_NAME;

        public static final Uri CONTENT_URI_CONSUMER =
                BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        /**
         * Adding a column at the end keeps existing indices valid. Inserting one mid-array shifts
         * every later COLUMN_* value.
         */
        public static final String[] columnConsumerProjection = {
                    KEY_FILE_NAME_LOCAL,//0
                    KEY_CREATE_TIME,//1
                    KEY_SCHEDULE_ID,//2
                    KEY_FILE_NAME_SERVER,//3
                    KEY_UPLOAD_TIME,//4
                    KEY_BILL_GENERATED,//5
                    KEY_BILL_PRINTED//6

            };


        /**
         * ContentUris.withAppendedId appends the id as a new path segment: id 42 gives the log
         * base URI followed by /42. The number is written as is, so a negative id becomes a
         * segment like -1.
         */
        public static Uri buildLogUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI_CONSUMER, id);
        }


        /**
         * getPathSegments excludes the authority, so for the URI from buildLogUri(42) the list is
         * [TABLE_LOG, 42] and index 1 yields the string 42, unparsed. For the bare table URI the
         * list has one element and get(1) throws IndexOutOfBoundsException.
         */
        public static String getConsumerIdFromUri(Uri uri) {
            return uri.getPathSegments().get(1);
        }


    }

    /**
     * Columns of the batch table. Its ints are declared out of order, and positions 1 and 8 use
     * the outer KEY_SHEDULE_ID and KEY_SCHEDULE_TYPE, which this class does not redeclare.
     */
    public static final class TableBatch implements BaseColumns {

        /**
         * Pairs with the outer KEY_SHEDULE_ID at position 1 of columnBatchProjection.
         */
        public static final int COLUMN_SHEDULE_ID = 1;

        public static final String KEY_BATCH_ID = "BATCH_ID";
        public static final int COLUMN_BATCH_ID = 0;

        /**
         * StartSEQ and EndSEQ keep mixed case in the string, unlike the other column names. They
         * are positions 2 and 3.
         */
        public static final String KEY_StartSEQ = "StartSEQ";
        public static final int COLUMN_StartSEQ = 2;

        public static final String KEY_EndSEQ = "EndSEQ";
        public static final int COLUMN_EndSEQ = 3;

        public static final String KEY_MRID = "MRID";
        public static final int COLUMN_MRID = 4;

        public static final String KEY_DOWNLODED = "DOWNLODED";
        public static final int COLUMN_DOWNLODED = 5;

        public static final String KEY_UPDATED = "UPDATED";
        public static final int COLUMN_UPDATED = 6;

        public static final String KEY_METHOD_NAME = "METHOD_NAME";
        public static final int COLUMN_METHOD_NAME = 7;


        /**
         * Not part of columnBatchProjection and given no COLUMN_* int, so cursors queried with
         * that array do not carry it.
         */
        public static final String KEY_BATCH_TYPE = "BATCH_TYPE";


        /**
         * Pairs with the outer KEY_SCHEDULE_TYPE at position 8, the last entry of
         * columnBatchProjection.
         */
        public static final int COLUMN_SCHEDULE_TYPE = 8;

        /**
         * The value TABLE_NAME serves as both this table's name and its URI path segment, so the
         * base URI ends in /TABLE_NAME and the MIME type ends in the same word.
         */
        public static final String TABLE_NAME = "TABLE_NAME";

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + TABLE_NAME;

        public static final Uri CONTENT_URI_BATCH =
                BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        /**
         * Nine entries, positions 0 to 8, matching the COLUMN_* ints of this class one for one.
         */
        public static final String[] columnBatchProjection = {
                KEY_BATCH_ID,//0
                KEY_SHEDULE_ID,//1
                KEY_StartSEQ,//2
                KEY_EndSEQ,//3
                KEY_MRID,//4
                KEY_DOWNLODED,//5
                KEY_UPDATED,//6
                KEY_METHOD_NAME,//7
                KEY_SCHEDULE_TYPE//8
            };


        /**
         * Id 7 gives the batch base URI followed by /7. getBatchIdFromUri reads that 7 back as a
         * string.
         */
        public static Uri buildBatchUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI_BATCH, id);
        }


        /**
         * Returns path segment 1, so it works only on URIs with an id segment, as from
         * buildBatchUri. The bare CONTENT_URI_BATCH has one segment and get(1) throws
         * IndexOutOfBoundsException.
         */
        public static String getBatchIdFromUri(Uri uri) {
            return uri.getPathSegments().get(1);
        }


    }

    /**
     * Columns of BILLING_TABLE: 139 entries at positions 0 to 138. The declarations do not follow
     * position order. For example, BINDERID is 98 while SDOCD, declared much later, is 0. Always
     * take a new column's int from its position in columnBillingProjection, not from its place
     * among these declarations.
     */
    public static final class TableBilling implements BaseColumns {

        public static final String TABLE_NAME = "BILLING_TABLE";

        /**
         * Holds the same string as the outer KEY_BINDER_ID. Position 98, with BINDERNAME at 99.
         */
        public static final String KEY_BINDERID = "BINDER_ID";
        public static final int COLUMN_BINDERID = 98;

        public static final String KEY_BINDERNAME = "BINDER_NAME";
        public static final int COLUMN_BINDERNAME = 99;

        /**
         * Positions 103 and 104 sit near the end of the projection even though they are declared
         * near the top.
         */
        public static final String KEY_SOLRBTE = "SOLRBTE";
        public static final int COLUMN_SOLRBTE = 103;

        public static final String KEY_COC = "COC";
        public static final int COLUMN_COC = 104;

        public static final String KEY_BINDERMRSEQ = "BINDERMRSEQ";
        public static final int COLUMN_BINDERMRSEQ = 12;

        public static final String KEY_LOCTYPE = "LOCTYPE";
        public static final int COLUMN_LOCTYPE = 13;

        public static final String KEY_PINCODE = "PINCODE";
        public static final int COLUMN_PINCODE = 11;

        public static final String KEY_CITY = "CITY";
        public static final int COLUMN_CITY = 10;

        public static final String KEY_MOBILE_NO = "MOBILE_NO";
        public static final int COLUMN_MOBILE_NO = 14;

        public static final String KEY_CONNSTRTDT = "CONNSTRTDT";
        public static final int COLUMN_CONNSTRTDT = 15;

        public static final String KEY_CATEGORY = "CATEGORY";
        public static final int COLUMN_CATEGORY = 16;

        public static final String KEY_SUBCAT = "SUBCAT";
        public static final int COLUMN_SUBCAT = 17;

        public static final String KEY_LOAD = "LOAD";
        public static final int COLUMN_LOAD = 18;

        public static final String KEY_UOM = "UOM";
        public static final int COLUMN_UOM = 21;

        public static final String KEY_GVTFLG = "GVTFLG";
        public static final int COLUMN_GVTFLG = 22;

        public static final String KEY_CONNTYPE = "CONNTYPE";
        public static final int COLUMN_CONNTYPE = 23;

        public static final String KEY_MTRSERIALNO = "MTRSERIALNO";
        public static final int COLUMN_MTRSERIALNO = 24;

        public static final String KEY_MF = "MF";
        public static final int COLUMN_MF = 25;

        public static final String KEY_MTYPE = "MTYPE";
        public static final int COLUMN_MTYPE = 26;

        public static final String KEY_MTRSTATUS = "MTRSTATUS";
        public static final int COLUMN_MTRSTATUS = 27;

        public static final String KEY_RKVA = "RKVA";
        public static final int COLUMN_RKVA = 28;

        public static final String KEY_RKVAH = "RKVAH";
        public static final int COLUMN_RKVAH = 29;

        public static final String KEY_RKWH = "RKWH";
        public static final int COLUMN_RKWH = 30;

        public static final String KEY_RKW = "RKW";
        public static final int COLUMN_RKW = 31;

        public static final String KEY_RKVADIGITS = "RKVADIGITS";
        public static final int COLUMN_RKVADIGITS = 32;

        public static final String KEY_RKVAHDIGITS = "RKVAHDIGITS";
        public static final int COLUMN_RKVAHDIGITS = 33;

        public static final String KEY_RKWHDIGITS = "RKWHDIGITS";
        public static final int COLUMN_RKWHDIGITS = 34;

        public static final String KEY_RKWDIGITS = "RKWDIGITS";
        public static final int COLUMN_RKWDIGITS = 35;

        /**
         * Previous-load columns sit at 19 and 20, between LOAD at 18 and UOM at 21, although they
         * are declared after 35.
         */
        public static final String KEY_PREVLOAD = "PREVLOAD";
        public static final int COLUMN_PREVLOAD = 19;

        public static final String KEY_PREVLOADDAYS = "PREVLOADDAYS";
        public static final int COLUMN_PREVLOADDAYS = 20;

        public static final String KEY_PREVKVA = "PREVKVA";
        public static final int COLUMN_PREVKVA = 38;

        public static final String KEY_PREVKVAH = "PREVKVAH";
        public static final int COLUMN_PREVKVAH = 39;

        public static final String KEY_PREVKWH = "PREVKWH";
        public static final int COLUMN_PREVKWH = 40;

        public static final String KEY_PREVKW = "PREVKW";
        public static final int COLUMN_PREVKW = 41;

        public static final String KEY_MTRCHANGE = "MTRCHANGE";
        public static final int COLUMN_MTRCHANGE = 42;

        public static final String KEY_CAPINST = "CAPINST";
        public static final int COLUMN_CAPINST = 102;

        public static final String KEY_OLDMTRSTTS = "OLDMTRSTTS";
        public static final int COLUMN_OLDMTRSTTS = 43;

        public static final String KEY_MTRCHNGUNITSKVAH = "MTRCHNGUNITSKVAH";
        public static final int COLUMN_MTRCHNGUNITSKVAH = 44;

        public static final String KEY_MTRCHNGUNITSKWH = "MTRCHNGUNITSKWH";
        public static final int COLUMN_MTRCHNGUNITSKWH = 45;

        public static final String KEY_MTRCHNGMDIKW = "MTRCHNGMDIKW";
        public static final int COLUMN_MTRCHNGMDIKW = 46;

        public static final String KEY_MTRCHNGMDIKVA = "MTRCHNGMDIKVA";
        public static final int COLUMN_MTRCHNGMDIKVA = 47;

        public static final String KEY_MTRCHNGDT = "MTRCHNGDT";
        public static final int COLUMN_MTRCHNGDT = 48;

        public static final String KEY_MTRCHNGIRKVAH = "MTRCHNGIRKVAH";
        public static final int COLUMN_MTRCHNGIRKVAH = 49;

        public static final String KEY_MTRCHNGIRKWH = "MTRCHNGIRKWH";
        public static final int COLUMN_MTRCHNGIRKWH = 50;

        public static final String KEY_LASTOKAVGRDDT = "LASTOKAVGRDDT";
        public static final int COLUMN_LASTOKAVGRDDT = 51;

        public static final String KEY_LASTOKAVGRDKVAH = "LASTOKAVGRDKVAH";
        public static final int COLUMN_LASTOKAVGRDKVAH = 52;

        public static final String KEY_LASTOKAVGRDKWH = "LASTOKAVGRDKWH";
        public static final int COLUMN_LASTOKAVGRDKWH = 53;

        public static final String KEY_LASTOKAVGRDTYPE = "LASTOKAVGRDTYPE";
        public static final int COLUMN_LASTOKAVGRDTYPE = 54;

        /**
         * Declared among the 50s but placed at positions 36 and 37, just after the reading-digit
         * columns.
         */
        public static final String KEY_PREVRDDT = "PREVRDDT";
        public static final int COLUMN_PREVRDDT = 36;

        public static final String KEY_PREVRDTYPE = "PREVRDTYPE";
        public static final int COLUMN_PREVRDTYPE = 37;

        public static final String KEY_CCBESTUNITSKVAH = "CCBESTUNITSKVAH";
        public static final int COLUMN_CCBESTUNITSKVAH = 55;

        public static final String KEY_CCBESTUNITSKWH = "CCBESTUNITSKWH";
        public static final int COLUMN_CCBESTUNITSKWH = 56;

        public static final String KEY_HIGHKVAH = "HIGHKVAH";
        public static final int COLUMN_HIGHKVAH = 57;

        public static final String KEY_HIKWH = "HIKWH";
        public static final int COLUMN_HIKWH = 58;

        public static final String KEY_PREVBILLOSTAMT = "PREVBILLOSTAMT";
        public static final int COLUMN_PREVBILLOSTAMT = 59;

        public static final String KEY_ARRSOP = "ARRSOP";
        public static final int COLUMN_ARRSOP = 60;

        public static final String KEY_ARRFSA = "ARRFSA";
        public static final int COLUMN_ARRFSA = 61;

        public static final String KEY_ARRLPS = "ARRLPS";
        public static final int COLUMN_ARRLPS = 62;

        public static final String KEY_ARRFC = "ARRFC";
        public static final int COLUMN_ARRFC = 63;

        public static final String KEY_ARRED = "ARRED";
        public static final int COLUMN_ARRED = 64;

        public static final String KEY_ARRMTAX = "ARRMTAX";
        public static final int COLUMN_ARRMTAX = 65;

        public static final String KEY_ADJSOP = "ADJSOP";
        public static final int COLUMN_ADJSOP = 66;

        public static final String KEY_ADJFSA = "ADJFSA";
        public static final int COLUMN_ADJFSA = 67;

        public static final String KEY_ADJLPS = "ADJLPS";
        public static final int COLUMN_ADJLPS = 68;

        public static final String KEY_ADJFC = "ADJFC";
        public static final int COLUMN_ADJFC = 69;

        public static final String KEY_ADJED = "ADJED";
        public static final int COLUMN_ADJED = 70;

        public static final String KEY_ADJMTAX = "ADJMTAX";
        public static final int COLUMN_ADJMTAX = 71;

        public static final String KEY_ACDADJ = "ACDADJ";
        public static final int COLUMN_ACDADJ = 72;

        public static final String KEY_ESTADJ = "ESTADJ";
        public static final int COLUMN_ESTADJ = 73;

        public static final String KEY_MTRSECADJ = "MTRSECADJ";
        public static final int COLUMN_MTRSECADJ = 74;

        public static final String KEY_PROVREFAMT = "PROVREFAMT";
        public static final int COLUMN_PROVREFAMT = 75;

        public static final String KEY_PROVLPS = "PROVLPS";
        public static final int COLUMN_PROVLPS = 76;

        /**
         * Its index is declared much later as COLUMN_PROVLEVILPS = 120, so a search for its
         * position must look there.
         */
        public static final String KEY_PROVLEVILPS = "PROVLEVILPS";


        public static final String KEY_LPSRATE = "LPSRATE";
        public static final int COLUMN_LPSRATE = 77;

        public static final String KEY_ACD = "ACD";
        public static final int COLUMN_ACD = 78;

        public static final String KEY_MSD = "MSD";
        public static final int COLUMN_MSD = 79;

        public static final String KEY_DISPUTAMT = "DISPUTAMT";
        public static final int COLUMN_DISPUTAMT = 80;

        public static final String KEY_INSTALLAMT = "INSTALLAMT";
        public static final int COLUMN_INSTALLAMT = 81;

        public static final String KEY_MTRRNT = "MTRRNT";
        public static final int COLUMN_MTRRNT = 82;

        public static final String KEY_PREVMTRRNT = "PREVMTRRNT";
        public static final int COLUMN_PREVMTRRNT = 83;

        public static final String KEY_PRMTRRNTDAYS = "PRMTRRNTDAYS";
        public static final int COLUMN_PRMTRRNTDAYS = 84;

        public static final String KEY_VOLTAGE = "VOLTAGE";
        public static final int COLUMN_VOLTAGE = 85;

        public static final String KEY_SOLAR_LPD = "SOLAR_LPD";
        public static final int COLUMN_SOLAR_LPD = 86;

        public static final String KEY_PREVSOLLPD = "PREVSOLLPD";
        public static final int COLUMN_PREVSOLLPD = 87;

        public static final String KEY_PREVSOLDAYS = "PREVSOLDAYS";
        public static final int COLUMN_PREVSOLDAYS = 88;

        public static final String KEY_SLRRBTSTRTDT = "SLRRBTSTRTDT";
        public static final int COLUMN_SLRRBTSTRTDT = 89;

        public static final String KEY_SLRRBTENDDT = "SLRRBTENDDT";
        public static final int COLUMN_SLRRBTENDDT = 90;

        public static final String KEY_SRVCRNTAMT = "SRVCRNTAMT";
        public static final int COLUMN_SRVCRNTAMT = 91;

        public static final String KEY_PREVSVCAMT = "PREVSVCAMT";
        public static final int COLUMN_PREVSVCAMT = 92;

        public static final String KEY_PREVSVCDAYS = "PREVSVCDAYS";
        public static final int COLUMN_PREVSVCDAYS = 93;

        public static final String KEY_WOMNREBT = "WOMNREBT";
        public static final int COLUMN_WOMNREBT = 94;

        public static final String KEY_DU = "DU";
        public static final int COLUMN_DU = 95;

        public static final String KEY_PREVRDRMRK = "PREVRDRMRK";
        public static final int COLUMN_PREVRDRMRK = 100;


        public static final String KEY_TOLLFREENO = "TOLLFREENO";
        public static final int COLUMN_TOLLFREENO = 96;

        public static final String KEY_METERCHANGEDPR = "METERCHANGEDPR";
        public static final int COLUMN_METERCHANGEDPR = 97;

        public static final String KEY_LASTPAYAMT = "LASTPAYAMT";
        public static final int COLUMN_LASTPAYAMT = 101;

        /**
         * The first five projection positions are declared here: SDOCD 0, PAYMODEAWD 1, ACCTID 2,
         * then PERSONNAME 4. LEGACTACCTNO at 3 and the mail addresses at 5 to 9 are declared at
         * the end of the class.
         */
        public static final String KEY_SDOCD = "SDOCD";
        public static final int COLUMN_SDOCD = 0;

        public static final String KEY_PAYMODEAWD = "PAYMODEAWD";
        public static final int COLUMN_PAYMODEAWD = 1;

        public static final String KEY_ACCTID = "ACCTID";
        public static final int COLUMN_ACCTID = 2;

        public static final String KEY_PERSONNAME = "PERSONNAME";
        public static final int COLUMN_PERSONNAME = 4;

        public static final String KEY_RECODAYS = "RECODAYS";
        public static final int COLUMN_RECODAYS = 105;

        public static final String KEY_RECONFLG = "RECONFLG";
        public static final int COLUMN_RECONFLG = 106;

        public static final String KEY_PRMTRCHNGUNITSKWH = "PRMTRCHNGUNITSKWH";
        public static final int COLUMN_PRMTRCHNGUNITSKWH = 107;

        public static final String KEY_PRMTRCHNGUNITSKVAH = "PRMTRCHNGUNITSKVAH";
        public static final int COLUMN_PRMTRCHNGUNITSKVAH = 108;

        public static final String KEY_KNUMBER = "KNUMBER";
        public static final int COLUMN_KNUMBER = 109;

        public static final String KEY_COM = "COM";
        public static final int COLUMN_COM = 110;

        public static final String KEY_EMAIL = "EMAIL";
        public static final int COLUMN_EMAIL = 111;

        public static final String KEY_MTRRDRTCD = "MTRRDRTCD";
        public static final int COLUMN_MTRRDRTCD = 112;

        public static final String KEY_DIV_CODE = "DIV_CODE";
        public static final int COLUMN_DIV_CODE = 113;

        /**
         * Shadows the outer KEY_SUB_DIV_ID inside this class. The strings are equal, so either
         * constant names the same column.
         */
        public static final String KEY_SUB_DIV_ID = "SUB_DIV_ID";
        public static final int COLUMN_SUB_DIV_ID = 114;

        /**
         * Spelled SCHEDULE_ID, unlike the outer SHEDULE_ID used by the batch and consumer tables.
         */
        public static final String KEY_SCHEDULE_ID = "SCHEDULE_ID";
        public static final int COLUMN_SCHEDULE_ID = 115;

        public static final String KEY_BINDERINITDT = "BINDERINITDT";
        public static final int COLUMN_BINDERINITDT = 116;

        public static final String KEY_GOVT_SUBSIDY = "GOVTSUBSIDY";
        public static final int COLUMN_GOVT_SUBSIDY = 117;

        /**
         * Some ints from here on carry a COLUMN_KEY_ prefix instead of COLUMN_, for example
         * positions 118 and 127 to 138, so look under both prefixes when searching for an index.
         */
        public static final String KEY_GOVT_SUBSIDY_STRART_DT = "GOVSUBSTRDT";
        public static final int COLUMN_KEY_GOVT_SUBSIDY_STRART_DT = 118;

        public static final String KEY_GOVT_SUBSIDY_END_DT = "GOVSUBENDDT";
        public static final int COLUMN_GOVT_SUBSIDY_END_DT = 119;


        /**
         * Pairs with KEY_PROVLEVILPS, declared far above, at position 120 of
         * columnBillingProjection.
         */
        public static final int COLUMN_PROVLEVILPS = 120;

        public static final String KEY_FIRSTBILL = "FIRSTBILL";
        public static final int COLUMN_FIRSTBILL = 121;

        public static final String KEY_PRE_ADT_FLG = "PRE_ADT_FLG";
        public static final int COLUMN_PRE_ADT_FLG = 122;

        public static final String KEY_BINDER_TYPE = "BINDER_TYPE";
        public static final int COLUMN_BINDER_TYPE = 123;

        public static final String KEY_NORMATIVECONSUM = "NORMATIVECONSUM";
        public static final int COLUMN_NORMATIVECONSUM = 124;

        public static final String KEY_SUB_DIV_NAME = "SUB_DIV_NAME";
        public static final int COLUMN_SUB_DIV_NAME = 125;

        public static final String KEY_DIV_NAME = "DIV_NAME";
        public static final int COLUMN_DIV_NAME = 126;

        /**
         * Positions 127 to 138 fill the tail of the projection in declaration order. The
         * projection entries past 115 carry no inline index comment, so count from KEY_SCHEDULE_ID
         * at 115 to check them.
         */
        public static final String KEY_WINENDDT = "WINENDDT";
        public static final int COLUMN_KEY_WINENDDT = 127;

        public static final String KEY_ACD_E = "ACD_E";
        public static final int COLUMN_KEY_ACD_E = 128;

        public static final String KEY_PREVBILLTYPE = "PREVBILLTYPE";
        public static final int COLUMN_KEY_PREVBILLTYPE = 129;

        public static final String KEY_DEPOSINT = "DEPOSINT";
        public static final int COLUMN_KEY_DEPOSINT = 130;

        public static final String KEY_TDSINT = "TDSINT";
        public static final int COLUMN_KEY_TDSINT = 131;

        public static final String KEY_ARRACD = "ARRACD";
        public static final int COLUMN_KEY_ARRACD = 132;

        public static final String KEY_ARREST = "ARREST";
        public static final int COLUMN_KEY_ARREST = 133;

        public static final String KEY_ARRMTSE = "ARRMTSE";
        public static final int COLUMN_KEY_ARRMTSE = 134;

        public static final String KEY_GAUSHALAFORLT = "GAUSHALAFORLT";
        public static final int COLUMN_KEY_GAUSHALAFORLT = 135;

        public static final String KEY_GAUSHALASTARTDATE = "GAUSHALASTARTDATE";
        public static final int COLUMN_KEY_GAUSHALASTARTDATE = 136;

        public static final String KEY_EXPIRYDATETC = "EXPIRYDATETC";
        public static final int COLUMN_KEY_EXPIRYDATETC = 137;

        public static final String KEY_EXTDATETC = "EXTDATETC";
        public static final int COLUMN_KEY_EXTDATETC = 138;

        /**
         * Position 3. The five mail-address columns that follow fill positions 5 to 9; the last is
         * spelled MAILADDRES5 both in the constant name and in the column string.
         */
        public static final String KEY_LEGACTACCTNO = "LEGACTACCTNO";
        public static final int COLUMN_LEGACTACCTNO = 3;

        public static final String KEY_MAILADDRESS1 = "MAILADDRESS1";
        public static final int COLUMN_MAILADDRESS1 = 5;

        public static final String KEY_MAILADDRESS2 = "MAILADDRESS2";
        public static final int COLUMN_MAILADDRESS2 = 6;

        public static final String KEY_MAILADDRESS3 = "MAILADDRESS3";
        public static final int COLUMN_MAILADDRESS3 = 7;

        public static final String KEY_MAILADDRESS4 = "MAILADDRESS4";
        public static final int COLUMN_MAILADDRESS4 = 8;

        public static final String KEY_MAILADDRES5 = "MAILADDRES5";
        public static final int COLUMN_MAILADDRES5 = 9;

        /**
         * Reads as vnd.android.cursor.dir/, then the authority, then /BILLING_TABLE.
         */
        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + TABLE_NAME;

        public static final Uri CONTENT_URI_BILLING =
                BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        // Order must match the COLUMN_* indices above.
        public static final String[] columnBillingProjection = {
                KEY_SDOCD,         //0
                KEY_PAYMODEAWD,     //1
                KEY_ACCTID,         //2
                KEY_LEGACTACCTNO,   //3
                KEY_PERSONNAME,     //4
                KEY_MAILADDRESS1,   //5
                KEY_MAILADDRESS2,   //6
                KEY_MAILADDRESS3,   //7
                KEY_MAILADDRESS4,   //8
                KEY_MAILADDRES5,    //9
                KEY_CITY,            //10
                KEY_PINCODE,         //11
                KEY_BINDERMRSEQ,     //12
                KEY_LOCTYPE,         //13
                KEY_MOBILE_NO,       //14
                KEY_CONNSTRTDT,      //15
                KEY_CATEGORY,        //16
                KEY_SUBCAT,          //17
                KEY_LOAD,            //18
                KEY_PREVLOAD,        //19
                KEY_PREVLOADDAYS,    //20
                KEY_UOM,             //21
                KEY_GVTFLG,          //22
                KEY_CONNTYPE,        //23
                KEY_MTRSERIALNO,     //24
                KEY_MF,              //25
                KEY_MTYPE,           //26
                KEY_MTRSTATUS,     //27
                KEY_RKVA,           //28
                KEY_RKVAH,         //29
                KEY_RKWH,          //30
                KEY_RKW,           //31
                KEY_RKVADIGITS,    //32
                KEY_RKVAHDIGITS,   //33
                KEY_RKWHDIGITS,    //34
                KEY_RKWDIGITS,     //35
                KEY_PREVRDDT,       //36
                KEY_PREVRDTYPE,     //37
                KEY_PREVKVA,         //38
                KEY_PREVKVAH,        //39
                KEY_PREVKWH,         //40
                KEY_PREVKW,          //41
                KEY_MTRCHANGE,        //42
                KEY_OLDMTRSTTS,       //43
                KEY_MTRCHNGUNITSKVAH, //44
                KEY_MTRCHNGUNITSKWH,  //45
                KEY_MTRCHNGMDIKW,    //46
                KEY_MTRCHNGMDIKVA,   //47
                KEY_MTRCHNGDT,       //48
                KEY_MTRCHNGIRKVAH,   //49
                KEY_MTRCHNGIRKWH,    //50
                KEY_LASTOKAVGRDDT,   //51
                KEY_LASTOKAVGRDKVAH,  //52
                KEY_LASTOKAVGRDKWH,   //53
                KEY_LASTOKAVGRDTYPE,  //54
                KEY_CCBESTUNITSKVAH,  //55
                KEY_CCBESTUNITSKWH,   //56
                KEY_HIGHKVAH,         //57
                KEY_HIKWH,            //58
                KEY_PREVBILLOSTAMT,   //59

                KEY_ARRSOP,          //60
                KEY_ARRFSA,          //61
                KEY_ARRLPS,          //62
                KEY_ARRFC,           //63
                KEY_ARRED,           //64
                KEY_ARRMTAX,         //65
                KEY_ADJSOP,          //66
                KEY_ADJFSA,          //67
                KEY_ADJLPS,          //68
                KEY_ADJFC,           //69
                KEY_ADJED,           //70
                KEY_ADJMTAX,         //71
                KEY_ACDADJ,          //72
                KEY_ESTADJ,          //73
                KEY_MTRSECADJ,       //74
                KEY_PROVREFAMT,      //75
                KEY_PROVLPS,         //76
                KEY_LPSRATE,         //77
                KEY_ACD,             //78
                KEY_MSD,             //79
                KEY_DISPUTAMT,       //80
                KEY_INSTALLAMT,      //81
                KEY_MTRRNT,          //82
                KEY_PREVMTRRNT,      //83
                KEY_PRMTRRNTDAYS,   //84
                KEY_VOLTAGE,        //85
                KEY_SOLAR_LPD,      //86
                KEY_PREVSOLLPD,    //87
                KEY_PREVSOLDAYS,   //88
                KEY_SLRRBTSTRTDT, //89
                KEY_SLRRBTENDDT,  //90
                KEY_SRVCRNTAMT,   //91
                KEY_PREVSVCAMT,   //92
                KEY_PREVSVCDAYS,  //93
                KEY_WOMNREBT,     //94
                KEY_DU,           //95
                KEY_TOLLFREENO,     //96
                KEY_METERCHANGEDPR, //97
                KEY_BINDERID, //98
                KEY_BINDERNAME, //99
                KEY_PREVRDRMRK,//100
                KEY_LASTPAYAMT, //101
                KEY_CAPINST, //102
                KEY_SOLRBTE, //103
                KEY_COC, //104
                KEY_RECODAYS,//105
                KEY_RECONFLG,//106
                KEY_PRMTRCHNGUNITSKWH, //107
                KEY_PRMTRCHNGUNITSKVAH, //108
                KEY_KNUMBER, //109
                KEY_COM, //110
                KEY_EMAIL, //111
                KEY_MTRRDRTCD, //112
                KEY_DIV_CODE,//113
                KEY_SUB_DIV_ID,//114
                KEY_SCHEDULE_ID,//115
                KEY_BINDERINITDT,
                KEY_GOVT_SUBSIDY,
                KEY_GOVT_SUBSIDY_STRART_DT,
                KEY_GOVT_SUBSIDY_END_DT,
                KEY_PROVLEVILPS,
                KEY_FIRSTBILL,
                KEY_PRE_ADT_FLG,
                KEY_BINDER_TYPE,
                KEY_NORMATIVECONSUM,
                KEY_SUB_DIV_NAME,
                KEY_DIV_NAME,
                KEY_WINENDDT,
                KEY_ACD_E,
                KEY_PREVBILLTYPE,
                KEY_DEPOSINT,
                KEY_TDSINT,
                KEY_ARRACD,
                KEY_ARREST,
                KEY_ARRMTSE,
                KEY_GAUSHALAFORLT,
                KEY_GAUSHALASTARTDATE,
                KEY_EXPIRYDATETC,
                KEY_EXTDATETC
            };

        /**
         * A short projection whose positions are its own, not the COLUMN_* values. ACCTID is 0
         * here but COLUMN_ACCTID is 2, and LOCTYPE is 3 here but 13 in the full array. Only
         * PERSONNAME happens to agree, at 4. A cursor queried with this array must be read with
         * positions 0 to 4.
         */
        public static final String[] columnBillingProjectionForWelcome = {
                KEY_ACCTID,   //0
                KEY_SCHEDULE_ID,    //1

                KEY_BINDERNAME,//2
                KEY_LOCTYPE,//3
                KEY_PERSONNAME,//4

        };

        /**
         * Builds on CONTENT_URI_BILLING, not on TableBatch's URI, despite sharing the name of
         * TableBatch.buildBatchUri. Id 7 gives the billing base URI followed by /7.
         */
        public static Uri buildBatchUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI_BILLING, id);
        }

    }
    /**
     * Columns of TABLE_CONSUMER_READING. Positions 0 to 8 have only COLUMN_* ints here because
     * their names are the outer shared KEY_* strings. Positions 9 to 28 declare their own KEY_*
     * strings next to their ints.
     */
    public static final class TableConsumerReading implements BaseColumns {

        public static final String TABLE_NAME = "TABLE_CONSUMER_READING";

        /**
         * Position 0 holds the column LEGACY_ACCT_NO through the outer KEY_LEGACY_CONSUMER_ID.
         */
        public static final int COLUMN_LEGACY_CONSUMER_ID = 0;

        public static final int COLUMN_CONSUMER_ID = 1;

        public static final int COLUMN_SHEDULE_ID = 2;

        public static final int COLUMN_SUB_DIV_ID = 3;

        public static final int COLUMN_MTR_SERIAL_NBR = 4;

        public static final int COLUMN_BINDER_ID = 5;

        public static final int COLUMN_BINDER_NAME = 6;

        public static final int COLUMN_CONSUMER_NAME = 7;

        public static final int COLUMN_CONSUMER_ADDRESS = 8;

        public static final String KEY_CATEGORY = "CATEGORY";
        public static final int COLUMN_CATEGORY = 9;

        public static final String KEY_LOAD = "LOAD";
        public static final int COLUMN_LOAD = 10;

        public static final String KEY_MTR_TYPE = "MTR_TYPE";
        public static final int COLUMN_MTR_TYPE = 11;

        public static final String KEY_MTR_PHASE = "MTR_PHASE";
        public static final int COLUMN_MTR_PHASE = 12;

        public static final String KEY_CRE_DTTM = "CRE_DTTM";
        public static final int COLUMN_CRE_DTTM = 13;

        public static final String KEY_PREV_READ_DTTM = "PREV_READ_DTTM";
        public static final int COLUMN_PREV_READ_DTTM = 14;

        public static final String KEY_PREV_READER_REM_CD = "PREV_READER_REM_CD";
        public static final int COLUMN_PREV_READER_REM_CD = 15;

        public static final String KEY_PREV_REG_READ_KWH = "PREV_REG_READ_KWH";
        public static final int COLUMN_PREV_REG_READ_KWH = 16;

        public static final String KEY_PREV_REG_READ_KVAH = "PREV_REG_READ_KVAH";
        public static final int COLUMN_PREV_REG_READ_KVAH = 17;

        public static final String KEY_PREV_REG_READ_KVA = "PREV_REG_READ_KVA";
        public static final int COLUMN_PREV_REG_READ_KVA = 18;

        public static final String KEY_PREV_REG_READ_KW = "PREV_REG_READ_KW";
        public static final int COLUMN_PREV_REG_READ_KW = 19;

        public static final String KEY_PREVIOUS_AVERAGE = "PREVIOUS_AVERAGE";
        public static final int COLUMN_PREVIOUS_AVERAGE = 20;

        public static final String KEY_APPRENT_REQ = "APPRENT_REQ";
        public static final int COLUMN_APPRENT_REQ = 21;

        public static final String KEY_PREV_REASON = "PREV_REASON";
        public static final int COLUMN_PREV_REASON = 22;

        public static final String KEY_PREV_METER_LOCATION = "PREV_METER_LOCATION";
        public static final int COLUMN_PREV_METER_LOCATION  = 23;

        public static final String KEY_PREV_METER_STATUS = "PREV_METER_STATUS";
        public static final int COLUMN_PREV_METER_STATUS = 24;

        public static final String KEY_PREV_MANUFACTURER = "PREV_MANUFACTURER";
        public static final int COLUMN_PREV_MANUFACTURER = 25;

        public static final String KEY_PREV_SERIAL_NBR = "PREV_SERIAL_NBR";
        public static final int COLUMN_PREV_SERIAL_NBR = 26;

        public static final String KEY_LOAD_SURVEY_REQUIRED = "LOAD_SURVEY_REQUIRED";
        public static final int COLUMN_LOAD_SURVEY_REQUIRED = 27;

        /**
         * Shadows the outer KEY_SCHEDULE_TYPE with the same string. It is position 28, the last of
         * the projection.
         */
        public static final String KEY_SCHEDULE_TYPE = "SCHEDULE_TYPE";
        public static final int COLUMN_SCHEDULE_TYPE = 28;

        /**
         * Reads as vnd.android.cursor.dir/, then the authority, then /TABLE_CONSUMER_READING.
         */
        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + TABLE_NAME;

        public static final Uri CONTENT_URI_CONSUMER =
                BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        /**
         * 29 entries at positions 0 to 28. The first nine resolve to the outer class's keys
         * because this class does not declare them.
         */
        public static final String[] columnConsumerProjection = {
                KEY_LEGACY_CONSUMER_ID,//0
                KEY_CONSUMER_ID,//1
                KEY_SHEDULE_ID,//2
                KEY_SUB_DIV_ID,//3
                KEY_MTR_SERIAL_NBR,//4
                KEY_BINDER_ID,//5
                KEY_BINDER_NAME,//6
                KEY_CONSUMER_NAME,//7
                KEY_CONSUMER_ADDRESS,//8
                KEY_CATEGORY,//9
                KEY_LOAD,//10
                KEY_MTR_TYPE,//11
                KEY_MTR_PHASE,//12
                KEY_CRE_DTTM,//13
                KEY_PREV_READ_DTTM,//14
                KEY_PREV_READER_REM_CD,//15
                KEY_PREV_REG_READ_KWH,//16
                KEY_PREV_REG_READ_KVAH,//17
                KEY_PREV_REG_READ_KVA,//18
                KEY_PREV_REG_READ_KW,//19
                KEY_PREVIOUS_AVERAGE, //20
                KEY_APPRENT_REQ,//21
                KEY_PREV_REASON,//22
                KEY_PREV_METER_LOCATION,//23
                KEY_PREV_METER_STATUS,//24
                KEY_PREV_MANUFACTURER,//25
                KEY_PREV_SERIAL_NBR,//26
                KEY_LOAD_SURVEY_REQUIRED,//27
                KEY_SCHEDULE_TYPE// 28
        };


        /**
         * Appends the id as a path segment: id 15 gives the reading base URI followed by /15.
         */
        public static Uri buildConsumerUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI_CONSUMER, id);
        }


        /**
         * Returns segment 1 as an unparsed string. On the bare table URI, which has a single
         * segment, get(1) throws IndexOutOfBoundsException.
         */
        public static String getConsumerIdFromUri(Uri uri) {
            return uri.getPathSegments().get(1);
        }

    }

    /**
     * Columns of TABLE_CONSUMER_SURVEY. Positions 0 to 8 are the same nine shared keys, in the
     * same order, as TableConsumerReading, so code reading those positions works on cursors from
     * either table's projection.
     */
    public static final class TableConsumerSurvey implements BaseColumns {

        public static final String TABLE_NAME = "TABLE_CONSUMER_SURVEY";

        public static final int COLUMN_LEGACY_CONSUMER_ID = 0;

        public static final int COLUMN_CONSUMER_ID = 1;

        public static final int COLUMN_SHEDULE_ID = 2;

        public static final int COLUMN_SUB_DIV_ID = 3;

        public static final int COLUMN_MTR_SERIAL_NBR = 4;

        public static final int COLUMN_BINDER_ID = 5;

        public static final int COLUMN_BINDER_NAME = 6;

        public static final int COLUMN_CONSUMER_NAME = 7;

        public static final int COLUMN_CONSUMER_ADDRESS = 8;

        /**
         * The survey-specific columns take positions 9 to 11, directly after the shared address at
         * 8.
         */
        public static final String KEY_CURR_READING = "CURR_READING";
        public static final int COLUMN_CURR_READING = 9;

        public static final String KEY_TARIFFTYPE = "TARIFFTYPE";
        public static final int COLUMN_TARIFFTYPE = 10;

        public static final String KEY_TPHSE = "TPHSE";
        public static final int COLUMN_TPHSE = 11;

        /**
         * Reads as vnd.android.cursor.dir/, then the authority, then /TABLE_CONSUMER_SURVEY.
         */
        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + TABLE_NAME;

        public static final Uri CONTENT_URI_CONSUMER =
                BASE_CONTENT_URI.buildUpon().appendPath(TABLE_NAME).build();

        /**
         * Twelve entries at positions 0 to 11. Adding a column at the end keeps every existing
         * COLUMN_* int valid.
         */
        public static final String[] columnConsumerProjection = {
                KEY_LEGACY_CONSUMER_ID,//0
                KEY_CONSUMER_ID,//1
                KEY_SHEDULE_ID,//2
                KEY_SUB_DIV_ID,//3
                KEY_MTR_SERIAL_NBR,//4
                KEY_BINDER_ID,//5
                KEY_BINDER_NAME,//6
                KEY_CONSUMER_NAME,//7
                KEY_CONSUMER_ADDRESS,//8
                KEY_CURR_READING,//9
                KEY_TARIFFTYPE,//10
                KEY_TPHSE// 11
        };

        /**
         * Id 3 gives the survey base URI followed by /3.
         */
        public static Uri buildConsumerUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI_CONSUMER, id);
        }


        /**
         * For the URI from buildConsumerUri(3) the segments are [TABLE_CONSUMER_SURVEY, 3], so
         * this returns the string 3. A URI without an id segment makes get(1) throw
         * IndexOutOfBoundsException.
         */
        public static String getConsumerIdFromUri(Uri uri) {
            return uri.getPathSegments().get(1);
        }


    }

}
