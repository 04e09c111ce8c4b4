package com.example.billinglogics.common;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Pattern;

public class MeterInputConstraints {

    /**
     * Returns "Before-1980" followed by every year from 1980 to the current year inclusive, as
     * strings.
     */
    public ArrayList<String> getMeterManufactureYearArrayList(){

        ArrayList<String> meter_manul_yr_arr_list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        meter_manul_yr_arr_list.add("Before-1980");
        for (int i=1980;i<=year;i++)
        {
            meter_manul_yr_arr_list.add(String.valueOf(i));
        }

        return meter_manul_yr_arr_list;
    }

    /*

    if METER_SR_NO is blank
        return 0;
    if METER_SR_NO length<5
        return 1;
    if METER_SR_NO contains repeated same character more than one time
        return 2;
     else return -1
    * */
    public int validateSerialNo(String str)
    {
        // Matches a string made entirely of one character repeated, e.g. "11111".
        String REGEX_EQUAL_NUMBERS="^(.)\\1{1,}$";


        // A null str throws here; callers must pass a non-null string.
        if(str.isEmpty())
            return 0;
        if(str.length()<5)
            return 1;
        // The length check comes first, so 2 is only returned for repeated strings of at least 5
        // characters.
        if(Pattern.compile(REGEX_EQUAL_NUMBERS).matcher(str).find())
            return  2;
        return -1;

    }


    /**
     * Same rules as validateSerialNo, reduced to a boolean: true only when it would return -1.
     */
    public boolean isMeterSerialNoValid(String meterSRNo){

        // Invalid if blank, shorter than 5 characters or made of one repeated character

        if(meterSRNo.isEmpty())
            return false;

        if(meterSRNo.length()<5)
            return false;

        String verify_same_value_rpt_three_time_regex="^(.)\\1{1,}$";

        if(Pattern.compile(verify_same_value_rpt_three_time_regex).matcher(meterSRNo).find())
            return false;

        return true;
    }

    /*
    if METER_MF_SR is blank
        return 0;
    if METER_MF_SR length<3
        return 1;
    if METER_MF_SR is made of one repeated character
        return 2;
    else return -1
    * */

    public int othersMtrMnfRemarksCheck(String str)
    {
        String REGEX_EQUAL_NUMBERS="^(.)\\1{1,}$";


        if(str.isEmpty())
            return 0;
        // Repeated-character strings shorter than 3 report 1, not 2.
        if(str.length()<3)
            return 1;
        if(Pattern.compile(REGEX_EQUAL_NUMBERS).matcher(str).find())
            return  2;
        return -1;

    }
}
