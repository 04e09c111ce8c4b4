package app.serial;

import android.content.Context;

import com.physicaloid.lib.Physicaloid;

/**
 * Holds the Physicaloid serial port that MainActivity opens for a meter reading.
 */
public final class SerialDriver {
    public final Context context;
    public Physicaloid physicaloid;

    public SerialDriver(Context context, Physicaloid physicaloid) {
        this.context = context;
        this.physicaloid = physicaloid;
    }

    public void close() {
        if (physicaloid != null) {
            physicaloid.close();
        }
    }
}
