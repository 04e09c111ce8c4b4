/*
 * Opens a system trace section when constructed and ends it in close, so try-with-resources
 * brackets the traced work.
 */
package app.tracing;

import android.os.Trace;

import flags.Flag;

import java.io.Closeable;

public final class TraceSection implements Closeable {
    public static final Flag traceEnabled;
    /**
     * Captures the flag once, so close ends a section only if the constructor began one, even if
     * the flag changes in between.
     */
    public final boolean enabled;

    static {
        // Creates the shared instance on first use.
        synchronized (com.google.android.gms.iid.a.class) {
            if (com.google.android.gms.iid.a.e == null) {
                com.google.android.gms.iid.a.e = new com.google.android.gms.iid.a(0);
            }
        }
        traceEnabled = new Flag(Boolean.TRUE);
    }

    public TraceSection(String str) {
        boolean bl = (Boolean) traceEnabled.value;
        this.enabled = bl;
        if (bl) {
            // Android trace section names are limited to 127 characters, so longer names are cut
            // to fit.
            if (str.length() > 127) {
                str = str.substring(0, 127);
            }
            Trace.beginSection(str);
        }
    }

    @Override
    public final void close() {
        if (this.enabled) {
            Trace.endSection();
        }
    }
}
