/*
 * Maps USB vendor families to their numeric vendor IDs, read through getVid().
 */
package amr.com.physicaloid.lib;

public enum UsbVidList {
    ARDUINO		            (0x2341),
    FTDI	                (0x0403),
    /**
     * Both LPC entries share 0x0d28, so matching by ID alone cannot tell them apart.
     */
    MBED_LPC1768            (0x0d28),
    MBED_LPC11U24           (0x0d28),
    MBED_FRDM_KL25Z_OPENSDA_PORT(0x1357),
    MBED_FRDM_KL25Z_KL25Z_PORT(0x15a2),
    CP210X                  (0x10C4),
    PROLIFIC                (0x067B);

    int vid;

    private UsbVidList(int vid) {
        this.vid = vid;
    }

    public int getVid() {
        return vid;
    }
}
