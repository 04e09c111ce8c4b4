package app.listener;

import java.util.HashMap;

/**
 * Receives the map of a finished USB meter reading (keys meterReading, meterReading2,
 * meterReading3, meterReading4).
 */
public interface MeterReadingListener {
    void onMeterReadingReceived(HashMap<String, String> meterData);
}
