/*
 * Reads a meter in the background and hands the result to a fragment. onPreExecute clears the
 * activity's deviceMap on the UI thread. doInBackground loads manufacturer settings and stores the
 * map returned by MeterReader.readMeter into that same field. onPostExecute closes the serial
 * driver, checks MeterReader.lastError and then the map, closes the activity's session, and either
 * shows a toast or passes the map to the listener. The activity is the state shared by the three
 * steps.
 */
package app.meter;

import gurux.dlms.manufacturersettings.GXManufacturerCollection;
import amr.gurux_amr.MainActivity;
import amr.gurux_amr.MasterActivity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.reader.MeterReader;

import app.listener.MeterReadingListener;

import java.util.HashMap;

public final class MeterReadingTask extends AsyncTask
{
	public final MainActivity activity;
	public MeterReadingListener listener = null;


	public MeterReadingTask(MainActivity activity, Context appContext, Fragment fragment)
	{
		super();
		this.activity = activity;
		// Sets the context that the toasts and the settings lookup later read back from the
		// activity.
		this.activity.appContext = appContext;
		// The fragment must implement MeterReadingListener, or this cast throws
		// ClassCastException.
		this.listener = (MeterReadingListener) fragment;
	}

	public Object doInBackground(Object[] param)
	{
		// Builds switch-style arguments for the reader: manufacturer, device path, protocol,
		// authentication level and password.
		String[] settings = 
		{
		(new StringBuilder("/m=")).append(MasterActivity.manufacturerId).toString(),
		"/sp=/dev/bus/usb", "/s=DLMS", "/a=low", "/pw=" + MasterActivity.password, 
		};
		settings.toString();
		{
			MainActivity mainactivity = activity;
			MeterReader usbhelper = mainactivity.usbHelper;
			Context Context = mainactivity.appContext;
			usbhelper.getClass();
			GXManufacturerCollection gxmanufacturercollection = new GXManufacturerCollection();
			// Manufacturer settings are read from the app's private files directory.
			GXManufacturerCollection.readManufacturerSettings(gxmanufacturercollection, Context.getFilesDir().getPath());
			gxmanufacturercollection.findByIdentification(MasterActivity.manufacturerId);
			MainActivity mainactivity2 = activity;
			MeterReader usbhelper2 = mainactivity2.usbHelper;
			Context context2 = mainactivity2.appContext;
			usbhelper2.getClass();
			mainactivity2.deviceMap = MeterReader.readMeter(context2, settings);
			return null;
		}

	}

	public void onPostExecute(Object result)
	{
		Void void1 = (Void) result;

		MainActivity mainactivity = (MainActivity)activity;
		super.onPostExecute(void1);
		// Any exception is caught; the session is then closed and the user is told.
		try {
			mainactivity.serialDriver.close();
			// A non-empty error takes precedence over any map content; known substrings are
			// replaced by fixed user messages, and any other error text is shown verbatim.
			if (!MeterReader.lastError.isEmpty())
			{
				String errorMsg;
				if (MeterReader.lastError.contains("Authentication failure")) {
					errorMsg = "AUTHENTICATION FAILURE.\nPLEASE CHECK THE SELECTED METER.";
				}  else if (MeterReader.lastError.contains("Serial port is not open")) {
					errorMsg = "SERIAL PORT IS NOT OPEN.\nPLEASE CHECK THE CONNECTION.";
				} else if (MeterReader.lastError.contains("Invalid tag")) {
					errorMsg = "ERROR.\nPLEASE READ AGAIN";
				} else
				{
					errorMsg = MeterReader.lastError;
				}
				MainActivity mainactivity1 = (MainActivity)activity;
				mainactivity1.session.cancel();
				mainactivity1.session.dismiss();
				Toast.makeText(mainactivity1.appContext, errorMsg, 1).show();
			} else
			if (mainactivity.deviceMap == null)
			{
				MainActivity mainactivity2 = (MainActivity)activity;
				mainactivity2.session.cancel();
				mainactivity2.session.dismiss();
				Toast.makeText(mainactivity2.appContext, "Reading not completed", 1).show();
			} else
			if (mainactivity.deviceMap.size() > 0)
			{
				String meterReading = (String)mainactivity.deviceMap.get("meterReading");
				String meterReading2 = (String)mainactivity.deviceMap.get("meterReading2");
				String meterReading3 = (String)mainactivity.deviceMap.get("meterReading3");
				String meterReading4 = (String)mainactivity.deviceMap.get("meterReading4");
				mainactivity = (MainActivity)activity;
				mainactivity.session.cancel();
				mainactivity.session.dismiss();
				listener.onMeterReadingReceived(mainactivity.deviceMap);
			}
		} catch (Exception e) {
			activity.session.cancel();
			activity.session.dismiss();
			Toast.makeText(activity.appContext, "Reading not completed", 1).show();
		}
	}

	public void onPreExecute()
	{
		super.onPreExecute();
		HashMap needDefualty = new HashMap();
		activity.deviceMap = needDefualty;
		// Duration 1 is Toast.LENGTH_LONG, as in the other toasts in this task.
		Toast.makeText(activity.appContext, "Reading Meter....", 1).show();
	}
	
}
