/*
 * Maps supply type code strings to EC and FC charge strings and returns the EC string for one
 * code. callMe builds its lookup table inside the method and returns one value from it. The
 * charges property is a separate string holder: callMe neither reads nor writes it, and its getter
 * throws until a value has been set.
 */
package com.syvoria.upcl.smartbilling.utility;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lookup for EC/FC charges per supply type code. The nested map is built on each call.
 */
public final class SupplyType_Charge {

    public static final SupplyType_Charge INSTANCE = new SupplyType_Charge();

    private SupplyType_Charge() {}

    /**
     * Public and static, so code can assign it directly and skip the null check in setCharges.
     */
    public static String charges;

    /**
     * Returns the stored value while charges is non-null; otherwise Kotlin's
     * throwUninitializedPropertyAccessException throws, so the return null after it is never
     * reached.
     */
    public final String getCharges() {
        String str = charges;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("charges");
        return null;
    }

    /**
     * Rejects null with an exception, so after a successful call here getCharges returns normally.
     */
    public final void setCharges(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        charges = str;
    }

    /**
     * Returns the EC charge for a supply type; throws if the supply type is unknown.
     */
    public static String callMe(String supplytype) {
        // A null supply type is rejected with an exception before any table is built.
        Intrinsics.checkNotNullParameter(supplytype, "supplytype");
        // Raw HashMap with no generic types; the String cast at the return restores the value
        // type.
        HashMap hashMap = new HashMap();
        // Each code maps to a two-entry map keyed EC and FC. Whole-number codes are stored twice,
        // as 12 and 12.0, so either text form matches, but forms such as 12.00 or " 12" have no
        // entry and make callMe throw.
        hashMap.put("12", MapsKt.mapOf(new Pair("EC", "1.85"), new Pair("FC", "18")));
        hashMap.put("12.0", MapsKt.mapOf(new Pair("EC", "1.85"), new Pair("FC", "18")));
        // Appending an empty string gives the same constant key, here 20, so these puts behave
        // like plain literals.
        hashMap.put("20" + "", MapsKt.mapOf(new Pair("EC", "7.75"), new Pair("FC", "90")));
        hashMap.put("20.0", MapsKt.mapOf(new Pair("EC", "7.75"), new Pair("FC", "90")));
        hashMap.put("20.1", MapsKt.mapOf(new Pair("EC", "8.6"), new Pair("FC", "120")));
        hashMap.put("21" + "", MapsKt.mapOf(new Pair("EC", "1.85"), new Pair("FC", "18")));
        hashMap.put("21.0", MapsKt.mapOf(new Pair("EC", "1.85"), new Pair("FC", "18")));
        hashMap.put("22" + "", MapsKt.mapOf(new Pair("EC", "6"), new Pair("FC", "75")));
        hashMap.put("22.0", MapsKt.mapOf(new Pair("EC", "6"), new Pair("FC", "75")));
        hashMap.put("23" + "", MapsKt.mapOf(new Pair("EC", "2.75"), new Pair("FC", "18")));
        hashMap.put("23.0", MapsKt.mapOf(new Pair("EC", "2.75"), new Pair("FC", "18")));
        hashMap.put("24" + "", MapsKt.mapOf(new Pair("EC", "6"), new Pair("FC", "75")));
        hashMap.put("24.0", MapsKt.mapOf(new Pair("EC", "6"), new Pair("FC", "75")));
        hashMap.put("25" + "", MapsKt.mapOf(new Pair("EC", "5.75"), new Pair("FC", "75")));
        hashMap.put("25.0", MapsKt.mapOf(new Pair("EC", "5.75"), new Pair("FC", "75")));
        hashMap.put("26" + "", MapsKt.mapOf(new Pair("EC", "4"), new Pair("FC", "30")));
        hashMap.put("26.0", MapsKt.mapOf(new Pair("EC", "4"), new Pair("FC", "30")));
        // Some codes hold several slash-separated values in one string, e.g. EC
        // 3.65/5.25/7.15/7.80 has four parts; callMe returns such a string whole, unsplit.
        hashMap.put("10.1", MapsKt.mapOf(new Pair("EC", "3.65/5.25/7.15/7.80"), new Pair("FC", "60/120/200/300")));
        hashMap.put("10.2", MapsKt.mapOf(new Pair("EC", "3.65/5.25/7.15/7.80"), new Pair("FC", "60/120/200/300")));
        hashMap.put("11.1", MapsKt.mapOf(new Pair("EC", "1.85"), new Pair("FC", "18")));
        // 99.5 and 99.6 share one four-part EC string and one four-part FC string, the same as
        // each other.
        hashMap.put("99.5", MapsKt.mapOf(new Pair("EC", "4.5625/6.5625/8.9375/9.75"), new Pair("FC", "75/150/250/375")));
        hashMap.put("99.6", MapsKt.mapOf(new Pair("EC", "4.5625/6.5625/8.9375/9.75"), new Pair("FC", "75/150/250/375")));
        hashMap.put("99.7", MapsKt.mapOf(new Pair("EC", "9.6875"), new Pair("FC", "137.5")));
        hashMap.put("99.8", MapsKt.mapOf(new Pair("EC", "7.1875"), new Pair("FC", "112.5")));
        hashMap.put("99.9", MapsKt.mapOf(new Pair("EC", "9.75"), new Pair("FC", "137.5")));
        hashMap.put("99.16", MapsKt.mapOf(new Pair("EC", "9.5"), new Pair("FC", "137.5")));
        hashMap.put("0.1", MapsKt.mapOf(new Pair("EC", "3.65/5.25/7.15/7.80"), new Pair("FC", "60/120/200/300")));
        hashMap.put("0.2", MapsKt.mapOf(new Pair("EC", "3.65/5.25/7.15/7.80"), new Pair("FC", "60/120/200/300")));
        hashMap.put("0.3", MapsKt.mapOf(new Pair("EC", "3.65/5.25/7.15/7.80"), new Pair("FC", "60/120/200/300")));
        hashMap.put("0.4", MapsKt.mapOf(new Pair("EC", "3.65/5.25/7.15/7.80"), new Pair("FC", "60/120/200/300")));
        hashMap.put("0.5", MapsKt.mapOf(new Pair("EC", "3.65/5.25/7.15/7.80"), new Pair("FC", "60/120/200/300")));
        hashMap.put("0.6", MapsKt.mapOf(new Pair("EC", "3.65/5.25/7.15/7.80"), new Pair("FC", "60/120/200/300")));
        // Codes with a leading zero, 00.1 to 00.6, are keys separate from 0.1 to 0.6 because
        // lookup compares text; both sets carry the same values.
        hashMap.put("00.1", MapsKt.mapOf(new Pair("EC", "3.65/5.25/7.15/7.80"), new Pair("FC", "60/120/200/300")));
        hashMap.put("00.2", MapsKt.mapOf(new Pair("EC", "3.65/5.25/7.15/7.80"), new Pair("FC", "60/120/200/300")));
        hashMap.put("00.3", MapsKt.mapOf(new Pair("EC", "3.65/5.25/7.15/7.80"), new Pair("FC", "60/120/200/300")));
        hashMap.put("00.4", MapsKt.mapOf(new Pair("EC", "3.65/5.25/7.15/7.80"), new Pair("FC", "60/120/200/300")));
        hashMap.put("00.5", MapsKt.mapOf(new Pair("EC", "3.65/5.25/7.15/7.80"), new Pair("FC", "60/120/200/300")));
        hashMap.put("00.6", MapsKt.mapOf(new Pair("EC", "3.65/5.25/7.15/7.80"), new Pair("FC", "60/120/200/300")));
        // 14 and 14.0 hold two-part EC strings, while 14.3 below holds four parts, so the number
        // of slash-separated parts depends on the code.
        hashMap.put("14" + "", MapsKt.mapOf(new Pair("EC", "3.65/5.25"), new Pair("FC", "60/120/")));
        // TuplesKt.to builds the same kotlin Pair as new Pair, so the mixed styles from here on
        // store identical entries.
        hashMap.put("14.0", MapsKt.mapOf(new Pair("EC", "3.65/5.25"), TuplesKt.to("FC", "60/120/")));
        hashMap.put("14.3", MapsKt.mapOf(TuplesKt.to("EC", "3.65/5.25/7.15/7.80"), TuplesKt.to("FC", "60/120/200/300")));
        hashMap.put("17.3", MapsKt.mapOf(TuplesKt.to("EC", "3.65/5.25/7.15/7.80"), TuplesKt.to("FC", "60/120/200/300")));
        hashMap.put("17.4", MapsKt.mapOf(TuplesKt.to("EC", "3.65/5.25/7.15/7.80"), TuplesKt.to("FC", "60/120/200/300")));
        hashMap.put("17.5", MapsKt.mapOf(TuplesKt.to("EC", "3.65/5.25/7.15/7.80"), TuplesKt.to("FC", "60/120/200/300")));
        hashMap.put("17.6", MapsKt.mapOf(TuplesKt.to("EC", "3.65/5.25/7.15/7.80"), TuplesKt.to("FC", "60/120/200/300")));
        hashMap.put("17.7", MapsKt.mapOf(TuplesKt.to("EC", "3.65/5.25/7.15/7.80"), TuplesKt.to("FC", "60/120/200/300")));
        hashMap.put("17.8", MapsKt.mapOf(TuplesKt.to("EC", "3.65/5.25/7.15/7.80"), TuplesKt.to("FC", "60/120/200/300")));
        hashMap.put("18.3", MapsKt.mapOf(TuplesKt.to("EC", "3.65/5.25/7.15/7.80"), TuplesKt.to("FC", "60/120/200/300")));
        hashMap.put("18.4", MapsKt.mapOf(TuplesKt.to("EC", "3.65/5.25/7.15/7.80"), TuplesKt.to("FC", "60/120/200/300")));
        hashMap.put("18.5", MapsKt.mapOf(TuplesKt.to("EC", "3.65/5.25/7.15/7.80"), TuplesKt.to("FC", "60/120/200/300")));
        hashMap.put("18.6", MapsKt.mapOf(TuplesKt.to("EC", "3.65/5.25/7.15/7.80"), TuplesKt.to("FC", "60/120/200/300")));
        hashMap.put("18.7", MapsKt.mapOf(TuplesKt.to("EC", "3.65/5.25/7.15/7.80"), TuplesKt.to("FC", "60/120/200/300")));
        hashMap.put("18.8", MapsKt.mapOf(TuplesKt.to("EC", "3.65/5.25/7.15/7.80"), TuplesKt.to("FC", "60/120/200/300")));
        // 25.1 carries different values from 25 and 25.0, so the decimal part of a code can select
        // a different entry.
        hashMap.put("25.1", MapsKt.mapOf(TuplesKt.to("EC", "7.75"), TuplesKt.to("FC", "90")));
        hashMap.put("27" + "", MapsKt.mapOf(TuplesKt.to("EC", "5.85"), TuplesKt.to("FC", "85")));
        hashMap.put("27.0", MapsKt.mapOf(TuplesKt.to("EC", "5.85"), TuplesKt.to("FC", "85")));
        hashMap.put("28" + "", MapsKt.mapOf(TuplesKt.to("EC", "7.80"), TuplesKt.to("FC", "90")));
        hashMap.put("28.0", MapsKt.mapOf(TuplesKt.to("EC", "7.80"), TuplesKt.to("FC", "90")));
        hashMap.put("29.1", MapsKt.mapOf(TuplesKt.to("EC", "7.75"), TuplesKt.to("FC", "90")));
        hashMap.put("29.2", MapsKt.mapOf(TuplesKt.to("EC", "5.75"), TuplesKt.to("FC", "70")));
        hashMap.put("29.3", MapsKt.mapOf(TuplesKt.to("EC", "7.80"), TuplesKt.to("FC", "90")));
        hashMap.put("29.4", MapsKt.mapOf(TuplesKt.to("EC", "7.75"), TuplesKt.to("FC", "90")));
        hashMap.put("29.5", MapsKt.mapOf(TuplesKt.to("EC", "5.75"), TuplesKt.to("FC", "70")));
        hashMap.put("29.6", MapsKt.mapOf(TuplesKt.to("EC", "7.80"), TuplesKt.to("FC", "90")));
        hashMap.put("29.7", MapsKt.mapOf(TuplesKt.to("EC", "7.75"), TuplesKt.to("FC", "90")));
        hashMap.put("29.8", MapsKt.mapOf(TuplesKt.to("EC", "5.75"), TuplesKt.to("FC", "70")));
        hashMap.put("29.9", MapsKt.mapOf(TuplesKt.to("EC", "7.80"), TuplesKt.to("FC", "90")));
        hashMap.put("30" + "", MapsKt.mapOf(TuplesKt.to("EC", "7.85"), TuplesKt.to("FC", "90")));
        hashMap.put("30.0", MapsKt.mapOf(TuplesKt.to("EC", "7.85"), TuplesKt.to("FC", "90")));
        hashMap.put("33" + "", MapsKt.mapOf(TuplesKt.to("EC", "7.85"), TuplesKt.to("FC", "80")));
        hashMap.put("33.0", MapsKt.mapOf(TuplesKt.to("EC", "7.85"), TuplesKt.to("FC", "80")));
        // Codes 42, 43 and 85 store FC as the string 0, a present value rather than a missing
        // entry.
        hashMap.put("42" + "", MapsKt.mapOf(TuplesKt.to("EC", "2.70"), TuplesKt.to("FC", "0")));
        hashMap.put("42.0", MapsKt.mapOf(TuplesKt.to("EC", "2.70"), TuplesKt.to("FC", "0")));
        hashMap.put("43" + "", MapsKt.mapOf(TuplesKt.to("EC", "3.80"), TuplesKt.to("FC", "0")));
        hashMap.put("43.0", MapsKt.mapOf(TuplesKt.to("EC", "3.80"), TuplesKt.to("FC", "0")));
        hashMap.put("51" + "", MapsKt.mapOf(TuplesKt.to("EC", "7.85"), TuplesKt.to("FC", "90")));
        hashMap.put("51.0", MapsKt.mapOf(TuplesKt.to("EC", "7.85"), TuplesKt.to("FC", "90")));
        hashMap.put("52" + "", MapsKt.mapOf(TuplesKt.to("EC", "7.85"), TuplesKt.to("FC", "90")));
        hashMap.put("52.0", MapsKt.mapOf(TuplesKt.to("EC", "7.85"), TuplesKt.to("FC", "90")));
        hashMap.put("60" + "", MapsKt.mapOf(TuplesKt.to("EC", "7.85"), TuplesKt.to("FC", "90")));
        hashMap.put("60.0", MapsKt.mapOf(TuplesKt.to("EC", "7.85"), TuplesKt.to("FC", "90")));
        hashMap.put("61" + "", MapsKt.mapOf(TuplesKt.to("EC", "7.85"), TuplesKt.to("FC", "80")));
        hashMap.put("61.0", MapsKt.mapOf(TuplesKt.to("EC", "7.85"), TuplesKt.to("FC", "80")));
        hashMap.put("70" + "", MapsKt.mapOf(TuplesKt.to("EC", "5.75"), TuplesKt.to("FC", "155")));
        hashMap.put("70.0", MapsKt.mapOf(TuplesKt.to("EC", "5.75"), TuplesKt.to("FC", "155")));
        hashMap.put("71" + "", MapsKt.mapOf(TuplesKt.to("EC", "5.75"), TuplesKt.to("FC", "155")));
        hashMap.put("71.0", MapsKt.mapOf(TuplesKt.to("EC", "5.75"), TuplesKt.to("FC", "155")));
        hashMap.put("72" + "", MapsKt.mapOf(TuplesKt.to("EC", "5.75"), TuplesKt.to("FC", "160")));
        hashMap.put("72.0", MapsKt.mapOf(TuplesKt.to("EC", "5.75"), TuplesKt.to("FC", "160")));
        hashMap.put("73" + "", MapsKt.mapOf(TuplesKt.to("EC", "6.45"), TuplesKt.to("FC", "340")));
        hashMap.put("73.0", MapsKt.mapOf(TuplesKt.to("EC", "6.45"), TuplesKt.to("FC", "340")));
        hashMap.put("74" + "", MapsKt.mapOf(TuplesKt.to("EC", "6.45"), TuplesKt.to("FC", "410")));
        hashMap.put("74.0", MapsKt.mapOf(TuplesKt.to("EC", "6.45"), TuplesKt.to("FC", "410")));
        hashMap.put("80" + "", MapsKt.mapOf(TuplesKt.to("EC", "7.30"), TuplesKt.to("FC", "110")));
        hashMap.put("80.0", MapsKt.mapOf(TuplesKt.to("EC", "7.30"), TuplesKt.to("FC", "110")));
        hashMap.put("85" + "", MapsKt.mapOf(TuplesKt.to("EC", "7.65"), TuplesKt.to("FC", "0")));
        hashMap.put("85.0", MapsKt.mapOf(TuplesKt.to("EC", "7.65"), TuplesKt.to("FC", "0")));
        hashMap.put("90" + "", MapsKt.mapOf(TuplesKt.to("EC", "7.05"), TuplesKt.to("FC", "265")));
        hashMap.put("90.0", MapsKt.mapOf(TuplesKt.to("EC", "7.05"), TuplesKt.to("FC", "265")));
        // "99" + ".10" is the key 99.10, which is different text from 99.1, and 99.1 has no entry;
        // a code produced by Double.toString(99.10) reads 99.1 and would make callMe throw.
        hashMap.put("99" + ".10", MapsKt.mapOf(TuplesKt.to("EC", "9.75"), TuplesKt.to("FC", "112.5")));
        // For 99.11 through 99.15 the EC value is a single space, so callMe returns that one-space
        // string for these codes; only their FC values differ.
        hashMap.put("99" + ".11", MapsKt.mapOf(TuplesKt.to("EC", " "), TuplesKt.to("FC", "200")));
        hashMap.put("99" + ".12", MapsKt.mapOf(TuplesKt.to("EC", " "), TuplesKt.to("FC", "425")));
        hashMap.put("99" + ".13", MapsKt.mapOf(TuplesKt.to("EC", " "), TuplesKt.to("FC", "512.5")));
        hashMap.put("99" + ".14", MapsKt.mapOf(TuplesKt.to("EC", " "), TuplesKt.to("FC", "112.5")));
        hashMap.put("99" + ".15", MapsKt.mapOf(TuplesKt.to("EC", " "), TuplesKt.to("FC", "193.75")));
        // The inner getValue throws NoSuchElementException for a code with no entry, e.g. 19; the
        // outer getValue then reads EC, which every entry has. FC values are stored but never
        // returned from here.
        return (String) MapsKt.getValue((Map) MapsKt.getValue(hashMap, supplytype), "EC");
    }
}
