/*
 * A stateless implementation of b with a shared INSTANCE, whose equality and hash read no instance
 * data, so all instances hash alike.
 */
package app.auth;

import java.util.Arrays;

import com.google.android.gms.common.api.b;

import okio.q_2;

public final class NullOptions implements b {
    public static final NullOptions INSTANCE = new NullOptions();

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        // Another object counts as equal only if it is a NullOptions and each q_2.e call, all made
        // with two nulls, returns true; the checks stop at the first false.
        return other instanceof NullOptions && q_2.e(null,null) && q_2.e(null,null) && q_2.e(null,null)
                && q_2.e(null,null) && q_2.e(null,null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array of falses and nulls, so every instance returns the same constant.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
