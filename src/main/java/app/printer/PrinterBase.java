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
}
