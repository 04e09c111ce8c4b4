package amr.gurux_amr;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the meter-reading activity: the serial and meter settings of the selected meter type.
 * manufacturerId and password are the values the reading task hands to the DLMS reader.
 */
public class MasterActivity extends AppCompatActivity {
    public static String manufacturerId = "";
    public static String password = "";

    public String meterPassword;
    public String meterMake;
    public String baudRate;
    public String dataBits;
    public String parity;
}
