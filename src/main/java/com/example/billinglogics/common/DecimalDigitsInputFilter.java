/*
 * Android input filter that accepts an edit only if the whole resulting text is a plain decimal
 * within the digit limits given at construction.
 */
package com.example.billinglogics.common;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {

    private Pattern mPattern;

    public DecimalDigitsInputFilter(int digitsBeforeZero,int digitsAfterZero) {
        // Up to digitsBeforeZero digits, then optionally a dot and up to digitsAfterZero digits;
        // the other alternatives accept empty text and a lone dot, so with 5 and 2 "12345.67"
        // passes and "123456" fails.
        mPattern=Pattern.compile("[0-9]{0," + (digitsBeforeZero) + "}+((\\.[0-9]{0," + (digitsAfterZero) + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String inserted = "";
        if(!"".equals(source.subSequence(start, end).toString())) {
            inserted = source.subSequence(start, end).toString();
        }

        String before = dest.subSequence(0, dstart).toString();

        String after = inserted + dest.subSequence(dend, dest.length()).toString();
        String result = before + after;
        result = result.replace(",", ".");

        Matcher matcher=mPattern.matcher(result);
        // Returning an empty string drops the typed text, null keeps it as typed.
        if(!matcher.matches())
        {
            return "";
        }else
        {
            return null;
        }
    }
}
