/*
 * Serves as a single broadcast receiver whose behavior depends on kind, with data cast to a
 * different owner type for each kind. Kind 1 turns the system's USB attach and detach actions into
 * a broadcast of the service's own intent, carrying the USB_CONNECTED extra that kind 0 reads to
 * update a MasterActivity. Kind 2 pushes true to a state sink, and kind 3 forwards the intent to a
 * listener. Any other kind keeps a UsbDeviceRegistry's session list in step with attached and
 * detached devices.
 */
package app.meter;

import amr.gurux_amr.MasterActivity;
import amr.utils.UsbRecieverService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.widget.Toast;

import app.usb.UsbDeviceRegistry;
import app.usb.UsbInterfaceSession;

import app.intent.IntentListener;

import app.ui.ComponentState;
import app.ui.StateOwner;
import app.ui.StateSink;

public final class UsbEventReceiver extends BroadcastReceiver
{

	/**
	 * Its runtime type must match kind, because onReceive casts it without checking.
	 */
	public final Object data;
	public final int kind;


	public UsbEventReceiver(int kind, Object data)
	{
		super();
		this.kind = kind;
		{
			this.data = data;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		int kind = this.kind;
		Object data = this.data;
		switch ( kind)
		{
			case 0:
			{
				// A missing extra counts as disconnected.
				boolean isUsbConnected = intent.getBooleanExtra("USB_CONNECTED", false);
				if (isUsbConnected) {
					MasterActivity masterActivity = (MasterActivity)data;
					Toast.makeText(masterActivity.getApplicationContext(), "USB_CONNECTED", 0).show();
					// 0 is View.VISIBLE; the toasts here use duration 0, which is
					// Toast.LENGTH_SHORT.
					masterActivity.usbStatusView.setVisibility(0);
				} else {
					MasterActivity masterActivity2 = (MasterActivity)data;
					Toast.makeText(masterActivity2.getApplicationContext(), "USB_DISCONNECTED", 0).show();
					masterActivity2.usbDisconnectListener.onUsbDisconnected();
				}
				return;
			}
			case 1:
			{
				String action = intent.getAction();

				if ("android.hardware.usb.action.USB_DEVICE_ATTACHED".equals(action)) {
					UsbRecieverService usbRecieverService = (UsbRecieverService)data;
					usbRecieverService.getApplicationContext();
					usbRecieverService.usbStateIntent.putExtra("USB_CONNECTED", true);
					usbRecieverService.sendBroadcast(usbRecieverService.usbStateIntent);
				} else if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
					UsbRecieverService usbRecieverService = (UsbRecieverService)data;
					usbRecieverService.getApplicationContext();
					usbRecieverService.usbStateIntent.putExtra("USB_CONNECTED", false);
					usbRecieverService.sendBroadcast(usbRecieverService.usbStateIntent);
				}
				return;
			}
			case 2:
			{
				ComponentState state = (ComponentState)(StateOwner)data;
				int stateKind = state.kind;
				StateSink sink = state.sink;
				// Both branches push true, so the state's own kind does not change the outcome.
				switch (stateKind)
				{
					case 0:
						sink.update(true);
						break;
					default:
						sink.update(true);
						break;
				}
				return;
			}
			case 3:
				if (intent != null) {
					((IntentListener)data).onIntent(intent);
				}
				return;
			default:
			{
				String action = intent.getAction();

				if ("android.hardware.usb.action.USB_DEVICE_DETACHED".equals(action)) {
					UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
					UsbInterfaceSession connection;
					UsbDeviceRegistry reg = (UsbDeviceRegistry)data;
					// Loops until the registry finds no more sessions for the device; each pass
					// closes one session and removes it, and the loop relies on that removal to
					// end.
					while ((connection = reg.findSession(device)) != null) {
						connection.close();
						synchronized (((UsbDeviceRegistry)data).sessions) {
							((UsbDeviceRegistry)data).sessions.remove(connection);
						}
					}
				} else if ("android.hardware.usb.action.USB_DEVICE_ATTACHED".equals(action)) {
					UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
					UsbDeviceRegistry reg = (UsbDeviceRegistry)data;
					if (UsbDeviceRegistry.isSupported(device)) {
						for (int i = 0; i < device.getInterfaceCount(); i++) {
							// requestPermission only asks the user and returns at once, with the
							// answer arriving later, so on a first attach the check below may
							// still fail and no session is made for that interface.
							if (!UsbDeviceRegistry.usbManager.hasPermission(device)) {
								UsbDeviceRegistry.usbManager.requestPermission(device, UsbDeviceRegistry.permissionIntent);
							}

							if (UsbDeviceRegistry.usbManager.hasPermission(device)) {
								synchronized (reg.sessions) {
									// The lookup takes only the device, not interface i, so a new
									// session is made only when none is found for the device as a
									// whole.
									UsbInterfaceSession conn = reg.findSession(device);
									if (conn == null) {
										conn = new UsbInterfaceSession(UsbDeviceRegistry.context, UsbDeviceRegistry.usbManager,
												device, device.getInterface(i));
									} else {
										// an existing session is added again as it is
										synchronized (conn) {
											if (UsbDeviceRegistry.context != null) {
												conn.getClass();
											}
										}
									}
									reg.sessions.add(conn);
								}
							}
						}
					}
				}
				return;
			}
		}
	}

}
