/*
 * Static helpers that parse and format dates with SimpleDateFormat in Locale.US. The main patterns
 * are yyyy-MM-dd and yyyy-MM-dd HH:mm:ss, with day-first slash forms as fallbacks. Several methods
 * drop precision by formatting a date to a coarser pattern and parsing it back. Each call creates
 * its own formatter. Most failures return null or the input instead of throwing;
 * parseDateToSqlFormat is the exception.
 */
package com.example.billinglogics;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtil {
    private static final String DATE_FORMAT_yyyy_MM_dd_ = "yyyy-MM-dd";
    private static final String DATE_FORMAT_ALT_yyyy_MM_dd_ = "dd/MM/yyyy";
    private static final String DATE_TIME_FORMAT_yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_TIME_FORMAT_ALT_yyyy_MM_dd_HH_mm_ss = "dd/MM/yyyy HH:mm:ss";
    private static final String DATE_TIME_INDIAN_FORMAT = "dd-MM-yyyy HH:mm:ss";

    /**
     * The long is autoboxed and formatted as an instant in the default time zone.
     */
    public static String convertToString(long time){
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT_yyyy_MM_dd_HH_mm_ss, Locale.US);
        return sdf.format(time);
    }

    /**
     * Helps in converting default date time into indian date time
     */
    @Deprecated
    public static String indianFormatDate(String dateTime){
        try{
            SimpleDateFormat standardDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT_yyyy_MM_dd_HH_mm_ss, Locale.US);
            SimpleDateFormat indianFormat = new SimpleDateFormat(DATE_TIME_INDIAN_FORMAT,  Locale.US);
            String indianDateTime = indianFormat.format(standardDateFormat.parse(dateTime));
            return indianDateTime;
        }catch(Exception ex){
            // If the input does not match yyyy-MM-dd HH:mm:ss, it is returned unchanged instead of
            // being reformatted.
            return dateTime;
        }
    }

    public static String convertToString(Date dateInstance){
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT_yyyy_MM_dd_HH_mm_ss, Locale.US);
        return sdf.format(dateInstance);
    }

    @Deprecated
    public static String indianFormatDate(Date dateInstance){
        try {
            SimpleDateFormat indianFormat = new SimpleDateFormat(DATE_TIME_INDIAN_FORMAT,  Locale.US);
            return indianFormat.format(dateInstance);
        }catch (Exception e){
            return dateInstance.toString();
        }
    }

    public static Date convertToDate(String date){
        // The pattern is chosen by whether the string contains a space. One part means date only;
        // more than one means date and time. A null argument throws here.
        String[] split = date.split(" ");
        SimpleDateFormat input;
        try {
            if (split.length > 1){
                input = new SimpleDateFormat(DATE_TIME_FORMAT_yyyy_MM_dd_HH_mm_ss, Locale.US);
            } else {
                input = new SimpleDateFormat(DATE_FORMAT_yyyy_MM_dd_, Locale.US);
            }
            return input.parse(date);

        }catch (ParseException ex){
            // If the dash form fails, the same shape is retried with the day-first slash pattern.
            // If that also fails, the method returns null.
            ex.printStackTrace();
            try {
                if (split.length > 1){
                    input = new SimpleDateFormat(DATE_TIME_FORMAT_ALT_yyyy_MM_dd_HH_mm_ss, Locale.US);
                } else {
                    input = new SimpleDateFormat(DATE_FORMAT_ALT_yyyy_MM_dd_, Locale.US);
                }
                return input.parse(date);
            }catch (Exception e){e.printStackTrace();}
            return null;
        }
    }

    public static Date convertDateFromMillis(long dateMillis){
        Calendar calendar;
        SimpleDateFormat inputFormat3,inputFormat4;
        Date parsepreviousJavaDate;
        try {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateMillis);
            inputFormat3 = new SimpleDateFormat(DATE_TIME_FORMAT_yyyy_MM_dd_HH_mm_ss, Locale.US);
            inputFormat4 = new SimpleDateFormat(DATE_TIME_FORMAT_yyyy_MM_dd_HH_mm_ss, Locale.US);
            // Formatting to whole seconds and parsing back removes the milliseconds, so a time at
            // :05.789 comes back as :05.000.
            parsepreviousJavaDate = inputFormat4.parse(inputFormat3.format(calendar.getTime()));
            return parsepreviousJavaDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Date getDate(int year, int month , int dayOfMonth)
    {
        Calendar calendar  = Calendar.getInstance();
        // The month is 1-based and converted to Calendar's 0-based month. Calendar is lenient, so
        // month 13 rolls into January of the next year.
        calendar.set(year, month - 1, dayOfMonth);
        SimpleDateFormat write = new SimpleDateFormat(DATE_FORMAT_yyyy_MM_dd_, Locale.US);

        try {
            // Calendar.getInstance keeps the current time of day. Formatting to yyyy-MM-dd and
            // parsing back resets the result to local midnight.
            return write.parse(write.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    /*
        get diff in days between two dates
     */
    public static int getDiffInDays(Date start, Date end){

        // Computed as start minus end, so the result is positive when start is later. toDays
        // truncates toward zero: 36 hours gives 1 and minus 36 hours gives -1.
        long diff = start.getTime() - end.getTime();

        return (int)TimeUnit.MILLISECONDS.toDays(diff);

    }

    public static Date addDays(Date date, int days)
    {
        // Calendar.add carries over month and year boundaries and keeps the time of day.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, days); //minus number would decrement the days
        return c.getTime();
    }

    public static Date stringToDate(String dataDate)
    {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_FORMAT_yyyy_MM_dd_HH_mm_ss, Locale.US);
        Date date = null;
        try {
            // Only the full date-time pattern is accepted. Any failure, including a null argument,
            // leaves date as null.
            date = format.parse(dataDate);
        } catch (Exception ignore) {}
        return date;
    }

    public static  int getMonthsBetweenDays(Date begin, Date end)  {
        int[] beginYearMonth=getYearMonth(begin);
        int[] endYearMonth=getYearMonth(end);

        // Days are ignored and only month boundaries count. Begin in month 11 of one year and end
        // in month 2 of the next gives 12 + 2 - 11 = 3. Dates in the same month give 0.
        int monthsBetween=(endYearMonth[0]-beginYearMonth[0])*12+endYearMonth[1]-beginYearMonth[1];

        return monthsBetween;
    }

    public static String getSecondsFromTime(Calendar time){
        long seconds = 0;
        // Seconds since midnight. 01:02:03 gives 3723, and the five-digit pattern turns that into
        // "03723". The largest value, 86399, still fits.
        seconds = time.get(Calendar.HOUR_OF_DAY) * 60 * 60 +  time.get(Calendar.MINUTE) * 60 + time.get(Calendar.SECOND);
        DecimalFormat format = new DecimalFormat("00000");
        return format.format(seconds);
    }

    /*
        returned array:
        0 -> year
        1 -> month (incrementing with 1)
     */
    private static int[] getYearMonth(Date date){

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);

        return new int[] {
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH)+1
        };
    }



    public static Date parseDateToSqlFormat(String date, String dateFormat) throws ParseException {
        Date parsedDate;
        SimpleDateFormat outputFormat;
        // Empty or whitespace-only input gives today's date. Any other input must match
        // dateFormat, or a ParseException is thrown.
        if(date.trim().equalsIgnoreCase("")){
            parsedDate = new Date();
            outputFormat = new SimpleDateFormat(DATE_FORMAT_yyyy_MM_dd_, Locale.US);
        } else {
            SimpleDateFormat inputFormat = new SimpleDateFormat(dateFormat, Locale.US);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(inputFormat.parse(date).getTime());
            outputFormat  = new SimpleDateFormat(DATE_FORMAT_yyyy_MM_dd_, Locale.US);
            parsedDate = calendar.getTime();
        }

        // Both branches are cut to local midnight by the yyyy-MM-dd format and parse round trip.
        return outputFormat.parse(outputFormat.format(parsedDate));
    }


    public static Date parseDate(String date){
        // A blank string returns null instead of being passed to convertToDate. A null string
        // throws at trim.
        if(!date.trim().equalsIgnoreCase("")){
            return DateUtil.convertToDate(date);
        }
        return null;
    }

    public static String parseDateToString(long dateToConvert, SimpleDateFormat outputFormat){
        Calendar calendar;
        Date parsedDate;
        // Zero or negative millis are replaced by the current time, so 0 formats as now rather
        // than the epoch.
        if(dateToConvert <= 0){
            parsedDate = new Date();
        }else {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(dateToConvert);
            parsedDate = calendar.getTime();

        }

        return outputFormat.format(parsedDate);
    }
}
