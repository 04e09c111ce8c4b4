package app.printer;

/**
 * Default printer: never connected, and every write fails with -1.
 */
public class PrinterBase {
    public final KeepAliveTask keepAlive = new KeepAliveTask(this);

    public boolean isConnected() {
        return false;
    }

    public int write(byte[] data, int len) {
        return -1;
    }

    /**
     * Set under the task lock so it cannot interleave with a heartbeat write; connect() clears it
     * again.
     */
    public final void pause() {
        KeepAliveTask ka = keepAlive;
        synchronized (ka.lock) {
            ka.paused = true;
        }
    }

    /**
     * Callers' names for pause(), run before and after connect(): connect() clears the flag and
     * starts the heartbeat, so the second call keeps heartbeats out of the print data.
     */
    public final void prepare() {
        pause();
    }

    public final void reset() {
        pause();
    }

    public final int write(byte[] data) {
        return write(data, data.length);
    }

    public final void print(byte[] data) {
        write(data, data.length);
    }

    /** text is the string data was encoded from; only the bytes are sent. */
    public final void printText(byte[] data, String text) {
        write(data, data.length);
    }

    /** Sends data, then waits delayMillis so the printer's buffer can drain. */
    public final void printWithDelay(byte[] data, long delayMillis) {
        write(data, data.length);
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public final void printTextWithDelay(byte[] data, String text, long delayMillis) {
        printWithDelay(data, delayMillis);
    }
}
