/*
 * Drives a USB serial adapter through the shared usbserial.UsbDeviceRegistry and a single
 * UsbInterfaceSession. h() opens the device, sends a reset request, sends the stored baud rate
 * again, and on its first success starts scanTask on a new thread. i() moves the line to a
 * requested configuration one setting at a time. d() closes the session and lets the next open
 * start a new scan. settings mirrors what the device accepted, because each field is written only
 * after its request succeeds.
 */
package usb;

import android.content.Context;

import com.ftdi.j2xx.D2xxManager$D2xxException;
import com.google.android.gms.internal.mlkit_vision_barcode.l1_2;

import java.util.ArrayList;

public final class FtdiSerialController extends l1_2 {
  public final Context context;
  /**
   * True until h() starts scanTask; d() sets it back so a later open starts another scan thread.
   */
  public boolean firstRun;
  /**
   * Last values the device accepted; i() compares requests against these and sends only what
   * differs.
   */
  public final PrintCallback settings;
  public final sync.Lock lock;
  public usbserial.UsbDeviceRegistry manager = null;
  public usbserial.UsbInterfaceSession connection = null;
  public final ScanTask scanTask = new ScanTask(2, this);
  public final ArrayList listeners = new ArrayList();

  public FtdiSerialController(Context context) {
    super(0);
    this.context = context;
    this.firstRun = true;
    this.settings = new PrintCallback();
    this.lock = new sync.Lock();
    // The registry is a process-wide singleton, created lazily under the class lock, and an
    // existing one receives this context. If the lookup throws, manager stays null and h() tries
    // again.
    try {
      Context appContext = this.context;
      usbserial.UsbDeviceRegistry registry;
      synchronized (usbserial.UsbDeviceRegistry.class) {
        if (usbserial.UsbDeviceRegistry.instance == null) {
          usbserial.UsbDeviceRegistry.instance = new usbserial.UsbDeviceRegistry(appContext);
        }
        if (appContext != null) {
          usbserial.UsbDeviceRegistry.updateContext(appContext);
        }
        registry = usbserial.UsbDeviceRegistry.instance;
      }
      this.manager = registry;
    } catch (D2xxManager$D2xxException e) {
      String.valueOf(e);
    }
  }

  @Override
  public final boolean d() {
    // Always reports success, since with no session there is nothing to close.
    usbserial.UsbInterfaceSession usbInterfaceSession = this.connection;
    if (usbInterfaceSession != null) {
      this.firstRun = true;
      synchronized (usbInterfaceSession) {
        this.connection.close();
      }
    }
    return true;
  }

  @Override
  public final boolean e() {
    usbserial.UsbInterfaceSession usbInterfaceSession = this.connection;
    if (usbInterfaceSession == null) {
      return false;
    }
    synchronized (usbInterfaceSession) {
      return this.connection.isOpen();
    }
  }

  @Override
  public final boolean h() {
    // Retries the registry lookup that the constructor may have failed; failing again means
    // nothing can be opened.
    if (this.manager == null) {
      try {
        Context context = this.context;
        usbserial.UsbDeviceRegistry registry;
        synchronized (usbserial.UsbDeviceRegistry.class) {
          if (usbserial.UsbDeviceRegistry.instance == null) {
            usbserial.UsbDeviceRegistry.instance = new usbserial.UsbDeviceRegistry(context);
          }
          if (context != null) {
            usbserial.UsbDeviceRegistry.updateContext(context);
          }
          registry = usbserial.UsbDeviceRegistry.instance;
        }
        this.manager = registry;
      } catch (D2xxManager$D2xxException e) {
        String.valueOf(e);
        return false;
      }
    }
    Context appContext = this.context;
    // First open: device info is read from the registry under its lock, and nothing is opened when
    // the count is zero.
    if (this.connection == null) {
      int count = this.manager.countDevices(appContext);
      usbserial.DeviceInfo[] deviceList = new usbserial.DeviceInfo[count];
      usbserial.UsbDeviceRegistry registry = this.manager;
      synchronized (registry) {
        for (int i = 0; i < count; i++) {
          deviceList[i] =
              ((usbserial.UsbInterfaceSession) registry.devices.get(i)).deviceInfo;
        }
        registry.devices.size();
      }
      if (count <= 0) {
        return false;
      }
      this.connection = this.manager.openDevice(appContext);
    } else if (this.manager.countDevices(appContext) > 0) {
      synchronized (this.connection) {
        this.connection = this.manager.openDevice(appContext);
      }
    }
    // Only an open session gets the reset request, the baud rate and the scan thread; otherwise
    // h() reports failure.
    if (this.connection.isOpen()) {
      synchronized (this.connection) {
        usbserial.UsbInterfaceSession usbInterfaceSession = this.connection;
        if (usbInterfaceSession.isOpen()) {
          // Vendor control request 0 with value 0, sent before the settings are applied again
          usbInterfaceSession.usbConnection.controlTransfer(64, 0, 0, 0, null, 0, 0);
        }
      }
      // The stored baud rate is sent again so the reopened device matches settings.
      boolean baudRateSet = this.connection != null;
      int baudRate = this.settings.baudRate;
      if (baudRateSet) {
        synchronized (this.connection) {
          baudRateSet = this.connection.setBaudRate(baudRate);
        }
      }
      if (baudRateSet) {
        this.settings.baudRate = baudRate;
      }
      // Only the first successful open after construction or after d() starts a scan thread, so
      // repeated h() calls don't start extra threads.
      if (this.firstRun) {
        this.firstRun = false;
        new Thread(this.scanTask).start();
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean i(PrintCallback device) {
    int dataBitsCode;
    boolean success;
    int stopBitsCode;
    // Each setting is sent only when it differs from settings, and the result is the AND of every
    // request sent; unchanged fields count as success. Example: asking only for 9600 baud sends
    // one request, and if it fails settings.baudRate keeps its old value and i() returns false. A
    // missing session fails any changed setting.
    int oldBaudRate = this.settings.baudRate;
    int newBaudRate = device.baudRate;
    if (oldBaudRate != newBaudRate) {
      boolean baudRateSet = this.connection != null;
      if (baudRateSet) {
        synchronized (this.connection) {
          baudRateSet = this.connection.setBaudRate(newBaudRate);
        }
      }
      if (baudRateSet) {
        this.settings.baudRate = newBaudRate;
      }
      success = baudRateSet;
    } else {
      success = true;
    }
    // Each line format change sends data bits, stop bits and parity together
    int oldDataBits = this.settings.dataBits;
    int newDataBits = device.dataBits;
    if (oldDataBits != newDataBits) {
      boolean dataBitsSet = this.connection != null;
      if (dataBitsSet) {
        // Data bits 7 stay 7 and any other value becomes 8, while stop bits 2 stay 2 and anything
        // else becomes 0. For example, asking for 5 data bits sends 8 but still stores 5 in
        // settings.
        if (newDataBits != 7) {
          dataBitsCode = 8;
        } else {
          dataBitsCode = 7;
        }
        if (this.settings.stopBits != 2) {
          stopBitsCode = 0;
        } else {
          stopBitsCode = 2;
        }
        int parity = this.settings.parity;
        // Parity 1 to 4 passes through unchanged and any other value becomes 0, so 7 is sent as 0.
        // Stop bits and parity come from settings, so only the data bits change.
        int parityCode = parity != 1 ? parity != 2 ? parity != 3 ? parity != 4 ? 0 : 4 : 3 : 2 : 1;
        synchronized (this.connection) {
          dataBitsSet = this.connection.setLineFormat((byte) dataBitsCode, (byte) stopBitsCode, (byte) parityCode);
        }
      }
      if (dataBitsSet) {
        this.settings.dataBits = newDataBits;
      }
      success = (success && dataBitsSet) ? true : false;
    }
    int oldParity = this.settings.parity;
    int newParity = device.parity;
    if (oldParity != newParity) {
      boolean paritySet = this.connection != null;
      if (paritySet) {
        // This reads settings.dataBits after the step above has updated it. Example: changing data
        // bits from 8 to 7 and parity from 0 to 2 sends (7,0,0) and then (7,0,2), so the parity
        // request keeps the new data bits.
        int lineDataBits = this.settings.dataBits != 7 ? 8 : 7;
        int lineStopBits = this.settings.stopBits != 2 ? 0 : 2;
        int parityCode = newParity != 1 ? newParity != 2 ? newParity != 3 ? newParity != 4 ? 0 : 4 : 3 : 2 : 1;
        synchronized (this.connection) {
          paritySet = this.connection.setLineFormat((byte) lineDataBits, (byte) lineStopBits, (byte) parityCode);
        }
      }
      if (paritySet) {
        this.settings.parity = newParity;
      }
      success = (success && paritySet) ? true : false;
    }
    int oldStopBits = this.settings.stopBits;
    int newStopBits = device.stopBits;
    if (oldStopBits != newStopBits) {
      boolean stopBitsSet = this.connection != null;
      if (stopBitsSet) {
        int lineDataBits = 8;
        // The stop-bits request likewise reuses the data bits and parity stored so far, so the
        // last request sent carries every change that has succeeded.
        if (this.settings.dataBits == 7) {
          lineDataBits = 7;
        }
        int lineStopBits = newStopBits != 2 ? 0 : 2;
        int currentParity = this.settings.parity;
        int parityCode = currentParity != 1 ? currentParity != 2 ? currentParity != 3 ? currentParity != 4 ? 0 : 4 : 3 : 2 : 1;
        synchronized (this.connection) {
          stopBitsSet = this.connection.setLineFormat((byte) lineDataBits, (byte) lineStopBits, (byte) parityCode);
        }
      }
      if (stopBitsSet) {
        this.settings.stopBits = newStopBits;
      }
      success = (success && stopBitsSet) ? true : false;
    }
    // Control lines are touched only when dtr or rts differs, and setControlLines then sends both
    // lines even if only one changed.
    if (this.settings.dtr != device.dtr || this.settings.rts != device.rts) {
      return setControlLines(device.dtr, device.rts) && success;
    }
    return success;
  }

  /**
   * Sets DTR and then RTS as separate vendor requests on the session's interface index. A closed
   * session or a nonzero transfer result fails that line. RTS is still sent when DTR fails, and
   * settings is updated only for each line that succeeded.
   */
  public final boolean setControlLines(boolean dtr, boolean rts) {
    usbserial.UsbInterfaceSession usbInterfaceSession = this.connection;
    if (usbInterfaceSession == null) {
      return false;
    }
    // Vendor request 1 switches the two modem control lines on (0x0101, 0x0202) or off (0x0100, 0x0200)
    boolean dtrSet;
    if (dtr) {
      synchronized (usbInterfaceSession) {
        usbserial.UsbInterfaceSession session = this.connection;
        if (!session.isOpen() || session.usbConnection.controlTransfer(64, 1, 257, session.interfaceIndex, null, 0, 0) != 0) {
          dtrSet = false;
        } else {
          dtrSet = true;
        }
      }
    } else {
      synchronized (usbInterfaceSession) {
        usbserial.UsbInterfaceSession session = this.connection;
        if (!session.isOpen() || session.usbConnection.controlTransfer(64, 1, 256, session.interfaceIndex, null, 0, 0) != 0) {
          dtrSet = false;
        } else {
          dtrSet = true;
        }
      }
    }
    if (dtrSet) {
      this.settings.dtr = dtr;
    }
    boolean rtsSet;
    if (rts) {
      synchronized (this.connection) {
        usbserial.UsbInterfaceSession session = this.connection;
        if (!session.isOpen() || session.usbConnection.controlTransfer(64, 1, 514, session.interfaceIndex, null, 0, 0) != 0) {
          rtsSet = false;
        } else {
          rtsSet = true;
        }
      }
    } else {
      synchronized (this.connection) {
        usbserial.UsbInterfaceSession session = this.connection;
        if (!session.isOpen() || session.usbConnection.controlTransfer(64, 1, 512, session.interfaceIndex, null, 0, 0) != 0) {
          rtsSet = false;
        } else {
          rtsSet = true;
        }
      }
    }
    if (rtsSet) {
      this.settings.rts = rts;
    }
    return dtrSet && rtsSet;
  }
}
