/*
 * Bundles helpers for the reading and billing app behind a lazily created single instance, plus
 * static print and rounding helpers. getOfflineNoOfFiles counts stored data files through
 * OfflineFileFilter, which calls back into acceptOfflineFile to pick names by mode. createBatch
 * reads a header row stored under key 0 of a row map and turns each schedule row into numbered
 * sequence-range JSON objects via getBatch. createLogFile and createTextFile share createFile,
 * which writes only new files, while the two external-storage writers append to existing ones.
 * Image helpers read, optionally shrink and Base64-encode photos; the GPS check can raise a
 * settings prompt.
 */
package com.example.billinglogics.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;

import com.example.billinglogics.database.DeviceDataStorage;
import com.example.billinglogics.database.ParsingMethods;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import androidx.appcompat.app.AlertDialog;

public class Utility
{
    /**
     * Static and shared by every caller; createBatch takes an mrID parameter of the same name that
     * hides this field inside it.
     */
    public static int mrID;
    private final String TAG = getClass().getSimpleName();
    private final boolean printableLog = true;

    public static final String DATE_FORMAT_DB = "yyyy-MM-dd HH:mm:ss";
    private static Utility utility;
    private Utility(){
        super();
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static Utility getInstance(){

        if(utility==null){
            utility =new Utility();
        }
        return utility;
    }

	public static void printError(String msg, Object ob) {
        System.err.println(msg + " : " + ob);
    }
	
    public static void crashlyticsLog(String msg)
    {
        try{
            String mvID=String.valueOf(mrID);
        }catch(Exception ex)
        {

        }

          }
    public static void printInfo(String msg, Object ob) {
        System.out.println(msg + " : " + ob);
    }

    /**
     * A true loadSurveyOnly wins over mode and keeps only names containing LOAD_SURVEY. Otherwise
     * reading mode drops names with LOAD_SURVEY or BILLING, spot billing keeps only names with
     * BILLING, and every other mode keeps names without READING. Matching is case-sensitive and
     * dir is not consulted; a name containing both BILLING and READING passes in spot billing mode
     * but not in online billing mode.
     */
    static boolean acceptOfflineFile(boolean loadSurveyOnly, int mode, File dir, String name) {
        boolean result = false;
        if (loadSurveyOnly) {
            result = name.contains("LOAD_SURVEY");
        }
        else if (mode == AppConstants.MODE_READING) {

            result = !(name.contains("LOAD_SURVEY") || name.contains("BILLING"));
        }
        else if (mode == AppConstants.MODE_SPOT_BILLING) {

            result = name.contains("BILLING");
        }
        else {
            result = !name.contains("READING");
        }
        return result;
    }

    /**
     * Builds a new formatter on each call, in the DATE_FORMAT_DB pattern with the US locale, and
     * formats the current time.
     */
    public String getCurrentDate() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.US);
        return sdf.format(System.currentTimeMillis());
    }

    public static void printLog(String tag, boolean printableLog, String message) {
        if (printableLog) {
            System.out.println(tag + " " + message);
        }
    }
    /**
     * new BigDecimal(double) keeps the exact binary value, so halves that are not exact in binary
     * may round down: 2.675 with two places gives 2.67, because the stored double is slightly
     * below 2.675. A negative places throws.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    public String parsetDate(final long time){
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.US);
        return sdf.format(time);
    }
    /**
     * Returns false and shows the enable-GPS prompt when the GPS provider is off; an exception
     * from building the dialog is printed and the result stays false.
     */
    public boolean isGPSEnabled(Context context) {
        final LocationManager manager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            try {
                buildAlertMessageNoGps(context);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        return true;
    }

    /**
     * Non-cancelable prompt: Yes starts the system location settings screen from the given
     * context, No only closes the dialog.
     */
    private void buildAlertMessageNoGps(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        context.startActivity(new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        builder.create().show();
    }

    /**
     * Subtracts the end from the start, so the result is positive when start is later, and divides
     * by the milliseconds in a day with truncation toward zero: 36 hours apart gives 1, and minus
     * 36 hours gives -1. Both strings must match DATE_FORMAT_DB or a ParseException is thrown.
     */
    public int getDateDiff(String startDate, String endDate) throws ParseException {
        DateFormat dateFormat  = new SimpleDateFormat(DATE_FORMAT_DB, Locale.US);
        Date dt1 = dateFormat.parse(startDate);
        Date dt2 = dateFormat.parse(endDate);
        long diff = dt1.getTime() - dt2.getTime();
        return (int) (diff / (1000 * 60 * 60 * 24));
    }

    /**
     * Same check as NetworkConnection.isNetworkConnectionAvailable, except that a caught
     * NullPointerException is printed.
     */
    public boolean isConnectingToInternet(Context context) {
        boolean result = false;
        try {
            //-- Returns connectivity manager
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if(connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null){
                result = connectivityManager.getActiveNetworkInfo().isAvailable();
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Counts the files that the filter keeps in the MeterDataFile folder of the files directory; a
     * missing folder gives 0.
     */
    public int getOfflineNoOfFiles(Context context, int mode, boolean loadSurveyOnly) {
        int no = 0;
        final File directory = new File(context.getFilesDir(), "MeterDataFile");
        if(directory.isDirectory()) {
            no = directory.listFiles(new OfflineFileFilter(mode, loadSurveyOnly)).length;
        }
        return no;
    }

    /**
     * Wraps the ids in parentheses and single quotes to form an SQL list, so callers pass them
     * already joined with ',' between them, as a','b becoming ('a','b').
     */
    private void removeConsumers(Context context, int schID, String consIDs, String binder) {


        consIDs = "('" + consIDs  + "')";
        DeviceDataStorage.getInstance().removeDeallocatedConsumerSQL(context, consIDs, schID);

    }

    /**
     * Takes the file path straight from the URI. With isScale the file is first shrunk and
     * overwritten in place by saveBitmapToFile, then read; an empty string is returned when
     * reading fails.
     */
    public String base64FromImageFile(Uri image, boolean isAddFtpF, boolean isScale) {
        File file;

        System.out.println("URI = " + image.toString());

        file = new File(image.getPath());

        byte[] buffer = null;

        if (!isScale) {
            System.out.println("Image not scalled");
            buffer = readByteFromFile(file);
            if (buffer != null) {
                return Base64.encodeToString(buffer, Base64.NO_WRAP);
            }
        } else {
            System.out.println("Image scalled");
            buffer = readByteFromFile(saveBitmapToFile(file));
            if (buffer != null) {
                return Base64.encodeToString(buffer, Base64.NO_WRAP);
            }
        }
        return "";
    }

    /**
     * Sizes the buffer from file.length() cast to int and fills it with one read call; a null file
     * or any exception while reading gives null.
     */
    public byte[] readByteFromFile(File file) {

        if (file == null)
            return null;

        int size = (int) file.length();
        byte[] bytes = new byte[size];

        try {
            BufferedInputStream buf = new BufferedInputStream(
                    new FileInputStream(file));
            buf.read(bytes, 0, bytes.length);
            buf.close();
        } catch (Exception e) {
            return null;
        }

        return bytes;
    }

    /**
     * Two passes: read only the dimensions, then decode with a power-of-two sample size and write
     * the result back over the same file as JPEG at quality 50. Returns that file, or null after
     * any exception, including an image that cannot be decoded.
     */
    public File saveBitmapToFile(File file) {

        try {

            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            o.inSampleSize = 1;
            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE2 = 70;

            // Find the correct scale value. It should be the power of 2.
            int width_tmp = o.outWidth, height_tmp = o.outHeight;

            // Halves both sides while each half stays at least 70: a 1000 by 800 image goes 500 by
            // 400, 250 by 200, 125 by 100, then stops since 62 is below 70, giving scale 8.
            int scale = 1;
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE2
                        || height_tmp / 2 < REQUIRED_SIZE2) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);

            Bitmap selectedBitmap = null;
            selectedBitmap = BitmapFactory.decodeStream(inputStream, null, o2);
            inputStream.close();

            // here i override the original image file
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);

            selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
            outputStream.flush();
            outputStream.close();
            selectedBitmap.recycle();

            return file;
        } catch (Exception e) {
            printLog(TAG,printableLog,"errorrrrrrrr"+e.toString());
            return null;
        }
    }

    /**
     * Key 0 of the map must hold the header row, or an empty list is returned. Every other row is
     * one schedule whose consumer count is split into ranges of at most BATCH_SIZE_SURVEYSUMMERY
     * sequence numbers, with batch numbers counting up across all rows in key-set order. Start 1
     * and count 25000 give ranges 1-10000, 10001-20000 and 20001-25000. Non-numeric id, start or
     * count values throw NumberFormatException.
     */
    public ArrayList<JSONObject> createBatch(Map<Integer, ArrayList<String>> map, final int mrID) {
        ArrayList<String> headerRow = map.get(0);
        Set<Integer> keys = map.keySet();
        ArrayList<JSONObject> localBatch = new ArrayList<>();
        if (headerRow == null) {
            return localBatch;
        }
        int scheduleIDIndex = ParsingMethods.getIndexOfItemInHeaderArrayList(headerRow, "SCHEDULE_ID");
        int startSequenceNumberIndex = ParsingMethods.getIndexOfItemInHeaderArrayList(headerRow, "START_SEQ_NO");
        int consumerCountIndex = ParsingMethods.getIndexOfItemInHeaderArrayList(headerRow, "CONSUMER_COUNT");
        int binderNameIndex = ParsingMethods.getIndexOfItemInHeaderArrayList(headerRow, "BINDER_NAME");
        int scheduleTypeIndex;
        // Checks for the column first so that a file without it selects the reading default below.
        if (headerRow.contains("SCHEDULE_TYPE")) {
            scheduleTypeIndex = ParsingMethods.getIndexOfItemInHeaderArrayList(headerRow, "SCHEDULE_TYPE");
        } else {
            scheduleTypeIndex = -1;
        }

        int batchNumber = 0;

        for (int key : keys) {
            if (key == 0) {
                continue;
            }

            ArrayList<String> rowData = map.get(key);
            int scheduleID = Integer.parseInt(rowData.get(scheduleIDIndex));
            int startSequenceNumber = Integer.parseInt(rowData.get(startSequenceNumberIndex));
            int consumerCount = Integer.parseInt(rowData.get(consumerCountIndex));
            String scheduleType;
            if (scheduleTypeIndex == -1) {
                // schedule type column absent: considered default as Reading only
                scheduleType = AppConstants.SCHEDULE_TYPE_READING;
            } else {
                scheduleType = rowData.get(scheduleTypeIndex);
            }
            String binderName = rowData.get(binderNameIndex);
            boolean isLastBatch = false;

            // The do-while yields at least one batch per row, so a count of 0 still gives one
            // batch whose end is start minus 1; a count of exactly 10000 gives a single batch.
            do {
                if (consumerCount > AppConstants.BATCH_SIZE_SURVEYSUMMERY) {

                    batchNumber++;
                    localBatch.add(getBatch(batchNumber, scheduleID, startSequenceNumber, (startSequenceNumber + AppConstants.BATCH_SIZE_SURVEYSUMMERY) - 1, mrID, scheduleType, binderName));
                    startSequenceNumber = startSequenceNumber + AppConstants.BATCH_SIZE_SURVEYSUMMERY;
                    consumerCount = consumerCount - AppConstants.BATCH_SIZE_SURVEYSUMMERY;

                } else {
                    batchNumber++;
                    localBatch.add(getBatch(batchNumber, scheduleID, startSequenceNumber, (startSequenceNumber + consumerCount) - 1, mrID, scheduleType, binderName));
                    isLastBatch = true;
                }

            } while (!isLastBatch);

        }
        printLog(TAG, printableLog, "Batch = " + localBatch);
        return localBatch;
    }

    /**
     * Each batch starts with its downloaded and updated flags false; a failing put is printed and
     * the object is returned with the keys added before it.
     */
    private JSONObject getBatch(int batchId, int schID, int startSeq, int endSeq, int mrId, String scheduleType, String binderName) {
        JSONObject batch = new JSONObject();
        try {
            batch.put(AppConstants.BATCH_ID, batchId);
            batch.put(AppConstants.SCH_ID, schID);
            batch.put(AppConstants.StartSEQ, startSeq);
            batch.put(AppConstants.EndSEQ, endSeq);
            batch.put(AppConstants.MRID, mrId);
            batch.put(AppConstants.CONSUMER_DOENLODED, false);
            batch.put(AppConstants.CONSUMER_UPDATED, false);
            batch.put(AppConstants.SCHEDULE_TYPE, scheduleType);
            batch.put(AppConstants.BINDER_NAME, binderName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return batch;
    }

    /**
     * Appends a line break and the text to a file in MeterDataFile on external storage; returns
     * true only when this call created the file, so appending to an existing file still writes but
     * returns false.
     */
    public boolean createTempTextFileForFileFlush(String filename, String text) {
        try {
            final File directory = new File(Environment.getExternalStorageDirectory(), AppConstants.APP_SURVEY_ROOT_DIRECTORY_FOLDER);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(directory, filename);
            boolean result = file.createNewFile();

            FileWriter fileWriter = new FileWriter(file, true);
            fileWriter.append("\r\n" + text);
            fileWriter.flush();
            fileWriter.close();

            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Goes through createFile, so once UPLOAD_LOG exists under Documents/EBilling/MRBD_UPLOAD_LOG
     * later texts are not written and true is returned.
     */
    public boolean createLogFile(String text){
        final String filename = "UPLOAD_LOG";
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "/EBilling/"+AppConstants.LOG_DIRECTORY_FOLDER);
        return createFile(filename,text,directory);
    }

    /**
     * Writes into MeterDataFile under the app's internal files directory, with createFile's rules.
     */
    public boolean createTextFile(Context context, String filename, String text) {
        final File directory = new File(context.getFilesDir(), AppConstants.APP_SURVEY_ROOT_DIRECTORY_FOLDER);
        return createFile(filename, text, directory);
    }

    /**
     * Creates the folder when needed. A file that already exists is left untouched and reported as
     * true; a new file gets the text, and if it is still empty afterwards, as with empty text, it
     * is deleted and false returned. An IOException gives false.
     */
    private boolean createFile(String filename, String text, File directory) {
        try {
            if (!directory.exists()) {
                boolean status = directory.mkdirs();
                printLog(TAG, printableLog, "Root Directory Created " + status);
            }
            final File file = new File(directory, filename);
            boolean result = file.createNewFile();
            if (!result && file.exists()) { // if already file exists
                return true;
            }

            printLog(TAG, printableLog, "File Created " + result);
            final FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(text);
            fileWriter.flush();
            fileWriter.close();

            if (file.length() == 0) {
                printLog(TAG, printableLog, "Error in Printing"); // file gets deleted if zero size

                if (file.exists()) {
                    file.delete();
                }

                return false;
            }
            return result;
        } catch (final IOException e) {
            printLog(TAG, printableLog, "{exception:" + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same steps as createTempTextFileForFileFlush: appends with a leading line break and returns
     * true only for a newly created file.
     */
    public boolean createLogForDataDownload(String filename, String text) {
        try {
            final File directory = new File(Environment.getExternalStorageDirectory(), AppConstants.APP_SURVEY_ROOT_DIRECTORY_FOLDER);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(directory, filename);
            boolean result = file.createNewFile();

            FileWriter fileWriter = new FileWriter(file, true);
            fileWriter.append("\r\n" + text);
            fileWriter.flush();
            fileWriter.close();

            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Decodes the whole image, stretches it to exactly 320 by 480 whatever its aspect ratio, and
     * encodes it as JPEG quality 60 in unwrapped Base64. The file must decode as an image, since
     * decodeFile returns null otherwise and the size log then throws.
     */
    public String imageFileToBase64(File f) {

        Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());


        // printInfo is static, so the call works through this field even if getInstance has not
        // run yet.
        utility.printInfo("Bitmap size 1= ", bitmap.getByteCount());

        bitmap = Bitmap.createScaledBitmap(bitmap, 320, 480, false);


        utility.printInfo("Bitmap size 2= ", bitmap.getByteCount());
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);

        utility.printInfo("Bitmap size 3= ", stream.size());
        byte[] byteArray = stream.toByteArray();


        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

}
