package com.syvoria.upcl.smartbilling.utility;

import kotlin.jvm.internal.Intrinsics;

/**
 * Validates meter readings against each other.
 */
public final class ReadingValidation {

    public static final ReadingValidation INSTANCE = new ReadingValidation();

    private ReadingValidation() {}

    /**
     * Checks KVAH readings: previous should not exceed current.
     * @param preKvah Previous KVAH reading (string).
     * @param currKvah Current KVAH reading (string).
     * @return True if valid progression.
     */
    public static boolean kvahValidation(String preKvah, String currKvah) {
        Intrinsics.checkNotNullParameter(preKvah, "preKvah");
        Intrinsics.checkNotNullParameter(currKvah, "currKvah");
        // Equal readings pass. parseDouble ignores surrounding whitespace but throws
        // NumberFormatException on empty or non-numeric text, so " 120.5" against "120.5" is true.
        return Double.parseDouble(preKvah) <= Double.parseDouble(currKvah);
    }

    /**
     * Checks KWH readings: previous should not exceed current.
     * @param prekwh Previous KWH reading (string).
     * @param currKwh Current KWH reading (string).
     * @return True if valid progression.
     */
    public static boolean kwhValidation(String prekwh, String currKwh) {
        Intrinsics.checkNotNullParameter(prekwh, "prekwh");
        Intrinsics.checkNotNullParameter(currKwh, "currKwh");
        // Same rule as kvahValidation: "99.9" then "100" passes, while "100" then "99.9" fails.
        return Double.parseDouble(prekwh) <= Double.parseDouble(currKwh);
    }

    /**
     * Cross-check KWH vs KVAH: current KWH should not exceed current KVAH.
     * @param currKwh Current KWH reading (string).
     * @param currKvah Current KVAH reading (string).
     * @return True if KWH does not exceed KVAH.
     */
    public static boolean kwhKvahValidation(String currKwh, String currKvah) {
        Intrinsics.checkNotNullParameter(currKwh, "currKwh");
        Intrinsics.checkNotNullParameter(currKvah, "currKvah");
        // Compares the two current readings with each other, not with earlier ones, and equal
        // values pass.
        return Double.parseDouble(currKwh) <= Double.parseDouble(currKvah);
    }
}
