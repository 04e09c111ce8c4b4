/*
 * Converts date strings between the patterns the billing screens use, reads parts of the current
 * date, shortens numbers to a suffixed form, and checks reading dates against fixed cutoffs. Each
 * conversion parses with its own pattern and formats with one of the shared static formatters. On
 * empty input or a parse failure it returns the literal string "NULL", not null. The two
 * validators start at true and turn false only when the input parses and falls before their
 * cutoff.
 */
package com.syvoria.upcl.smartbilling.utility;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.text.Regex;

public final class CommonUtils {

    public final static CommonUtils INSTANCE = new CommonUtils();
    /**
     * SimpleDateFormat is not thread-safe, so these shared static formatters must be used from one
     * thread at a time; they follow the device locale.
     */
    private final static SimpleDateFormat inSDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final static SimpleDateFormat outSDF = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private final static SimpleDateFormat inSDF1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    private final static SimpleDateFormat inSDF2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private final static SimpleDateFormat outSDF1 = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
    private final static SimpleDateFormat SDF = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
    private final static SimpleDateFormat SDF_SLASH = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    private CommonUtils() {
    }

    @SuppressLint("SimpleDateFormat")
    public final String billIssueDateFormat(String str) {
        String str2 = "NULL";
        try {
            Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(str);
            if (parse != null) {
                str2 = outSDF1.format(parse);
            }
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        return str2;
    }


    @SuppressLint("SimpleDateFormat")
    public final String billPrintDateFormat(String str) {
        String str2 = "NULL";
        try {
            Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(str);
            if (parse != null) {
                str2 = outSDF.format(parse);
            }
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        return str2;
    }

    public final String format(double v) {
        String[] c = {"", "k", "m", "b", "t"};
        // "##0E0" gives engineering notation, so the exponent is a multiple of 3 and its last
        // digit divided by 3 picks the suffix: E3 gives k, E6 gives m and E0 gives nothing.
        String r = new DecimalFormat("##0E0").format(v);
        r = new Regex("E[0-9]").replace(r, c[Character.getNumericValue(r.charAt(r.length() - 1)) / 3]);
        // Shorten to at most four characters by dropping the digit before the suffix
        while (r.length() > 4 || new Regex("[0-9]+\\.[a-z]").matches(r)) {
            r = r.substring(0, r.length() - 2) + r.substring(r.length() - 1);
        }
        return r;
    }

    @SuppressLint("SimpleDateFormat")
    public final String getMonth() {
        // Locale.US keeps the digits ASCII whatever the device locale; the month is zero-padded.
        String format = new SimpleDateFormat("MM", Locale.US).format(new Date());
        return format;
    }

    @SuppressLint("SimpleDateFormat")
    public final String getMonthYear() {
        String format = new SimpleDateFormat("MM/yyyy", Locale.US).format(new Date());
        return format;
    }

    @SuppressLint("SimpleDateFormat")
    public final String getYear() {
        String format = new SimpleDateFormat("yyyy", Locale.US).format(new Date());
        return format;
    }

    @SuppressLint("SimpleDateFormat")
    public final String lastPaymentDate(String str) {
        String str2;
        if (str.length() > 0) {
            try {
                Date parse = new SimpleDateFormat("MM-dd-yyyy").parse(str);
                if (parse == null) {
                    str2 = "NULL";
                } else {
                    str2 = outSDF.format(parse);
                }
                return str2;
            } catch (ParseException exception) {
                exception.printStackTrace();
                return "NULL";
            }
        } else {
            return "NULL";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public final String offlineBillDateFormat(String str) {
        String str2;
        if (str.length() > 0) {
            try {
                Date parse = new SimpleDateFormat("MM-dd-yyyy").parse(str);
                if (parse == null) {
                    str2 = "NULL";
                } else {
                    str2 = inSDF.format(parse);
                }
                return str2;
            } catch (ParseException exception) {
                exception.printStackTrace();
                return "NULL";
            }
        } else {
            return "NULL";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public final String preDateFormatToPrint(String str) {
        if (str.length() > 0) {
            try {
                Date parse = new SimpleDateFormat("MM-dd-yyyy").parse(str);
                String form;
                if (parse == null) {
                    form = "NULL";
                } else {
                    form = outSDF.format(parse);
                }

                return form;
            } catch (ParseException e) {
                e.printStackTrace();
                return "NULL";
            }
        } else {
            return "NULL";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public final String prevReadingDate(String str) {
        if (str.length() > 0) {
            try {
                Date parse = new SimpleDateFormat("MM-dd-yyyy").parse(str);
                String form;
                if (parse == null) {
                    form = "NULL";
                } else {
                    form = outSDF.format(parse);
                }
                return form;
            } catch (ParseException e) {
                e.printStackTrace();
                return "NULL";
            }
        } else {
            return "NULL";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public final boolean prevReadingDateForNewCon(String str) {
        boolean z = true;
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy");
            Date parse = simpleDateFormat.parse("12-01-2022");
            Date parse2 = simpleDateFormat.parse(str);
            if (parse2 != null && parse != null && parse2.before(parse)) {
                z = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return z;
    }

    @SuppressLint("SimpleDateFormat")
    public final boolean prevReadingDateValidation(String str) {
        boolean z = true;
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy");
            Date parse = simpleDateFormat.parse("04-01-2022");
            Date parse2 = simpleDateFormat.parse(str);
            if (parse2 != null && parse != null && parse2.before(parse)) {
                z = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return z;
    }
}
