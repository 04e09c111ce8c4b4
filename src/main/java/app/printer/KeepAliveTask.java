/*
 * Runs a heartbeat loop on its own thread. While the printer stays connected and the task is
 * neither stopped nor paused, it writes a fixed three-byte sequence about once a second.
 */
package app.printer;

public final class KeepAliveTask implements Runnable {
    /**
     * Shared with PrinterBase.pause, so setting paused cannot land in the middle of a heartbeat
     * write.
     */
    public final Object lock = new Object();
    public final PrinterBase printer;
    public boolean paused;
    public boolean stopped;

    public KeepAliveTask(PrinterBase printer) {
        this.printer = printer;
    }

    @Override
    public final void run() {
        byte[] heartbeat = new byte[]{16, 4, 1};
        while (!stopped) {
            if (!paused) {
                PrinterBase p = this.printer;
                if (p == null || !p.isConnected()) {
                    break;
                }
                synchronized (lock) {
                    // Rechecked under the lock because pause may have run between the outer check
                    // and acquiring the lock.
                    if (!paused) {
                        // A failed write also ends the loop, and BluetoothPrinter.write closes the
                        // link on failure.
                        if (this.printer.write(heartbeat, 3) == -1) {
                            stopped = true;
                        }
                    }
                }

                long start = System.currentTimeMillis();
                while (true) {
                    if (System.currentTimeMillis() - start < 1000) {
                        continue;
                    }
                    break;
                }
            } else {
                PrinterBase p = this.printer;
                if (p == null || !p.isConnected()) {
                    break;
                }
                // While paused, the loop only polls every 10 ms, so a cleared flag or a dropped
                // link is noticed quickly.
                long start = System.currentTimeMillis();
                while (true) {
                    if (System.currentTimeMillis() - start < 10) {
                        continue;
                    }
                    break;
                }
            }
        }
    }
}
