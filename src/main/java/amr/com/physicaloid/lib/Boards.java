/*
 * Lists known boards as enum constants, each carrying fixed upload and communication settings plus
 * a display name, all set once through the constructor and read through public final fields.
 */
package amr.com.physicaloid.lib;

/**
 * Boards
 *
 * Physicaloid Library is to use Arduino boards/devices
 * as an Android Accessory via USB OTG.
 * This library allows you to directly download HEX data into
 * the Arduino microcontroller bypassing a boot process.
 */
public enum Boards {
    /**
     * Arguments follow the constructor order: support flag, short identifier, chip type, upload
     * protocol, upload baud rate, communication protocol and display text.
     */
    ARDUINO_UNO(1, "auno", 3, 1, 115200, 1, "Arduino Uno"),
    ARDUINO_DUEMILANOVE_328(1, "duem", 3, 1, 57600, 1, "Arduino Duemilanove ATmega328"),
    ARDUINO_DUEMILANOVE_168(1, "diec", 2, 1, 19200, 1, "Arduino Diecimila or Duemilanove ATmega168"),
    ARDUINO_NANO_328(0, "", 3, 1, 57600, 1, "Arduino Nano ATmega328"),
    ARDUINO_NANO_168(0, "", 2, 1, 57600, 1, "Arduino Nano ATmega168"),
    ARDUINO_MEGA_2560_ADK(1, "", 5, 2, 115200, 1, "Arduino Mega 2560 or ADK"),
    ARDUINO_MEGA_1280    (0, "", 4, 1, 57600, 1, "Arduino Mega (ATmega1280)"),
    ARDUINO_MINI_328   (0, "", 3, 1, 57600, 1, "Arduino Mini ATmega328"),
    ARDUINO_MINI_168   (0, "", 2, 1, 57600, 1, "Arduino Mini ATmega168"),
    ARDUINO_ETHERNET(0, "ethe", 3, 1, 115200, 1, "Arduino Ethernet"),
    ARDUINO_FIO(0, "afio", 3, 1, 57600, 1, "Arduino Fio"),
    ARDUINO_BT_328   (0, "", 3, 1, 19200, 1, "Arduino BT ATmega328"),
    ARDUINO_BT_168   (0, "", 2, 1, 19200, 1, "Arduino BT ATmega168"),
    ARDUINO_LILYPAD_328(0, "", 3, 1, 57600, 1, "LilyPad Arduino ATmega328"),
    ARDUINO_LILYPAD_168(0, "", 2, 1, 19200, 1, "LilyPad Arduino ATmega168"),
    /**
     * These four Pro entries have both an empty identifier and an empty display text, unlike the
     * named boards around them.
     */
    ARDUINO_PRO_5V_328 (1, "", 3, 1, 57600, 1, ""),
    ARDUINO_PRO_5V_168   (1, "", 2, 1, 19200, 1, ""),
    ARDUINO_PRO_33V_328  (1, "", 3, 1, 57600, 1, ""),
    ARDUINO_PRO_33V_168(1, "", 2, 1, 19200, 1, ""),
    ARDUINO_NG_168(0, "", 2, 1, 19200, 1, "Arduino NG or older ATmega168"),
    ARDUINO_NG_8(0, "", 1, 1, 19200, 1, "Arduino NG or older ATmega8"),
    BALANDUINO(1, "bala", 7, 1, 115200, 1, "Balanduino"),
    POCKETDUINO(1, "podu", 3, 1, 57600, 1, "PocketDuino"),

    /**
     * PERIDOT has an upload baud rate of 0 and a communication protocol of 4, while every
     * Arduino-family entry above uses 1.
     */
    PERIDOT(1, "", 61, 61, 0, 4, "Physicaloid FPGA PERIDOT Board"),

    /**
     * NONE has zero or empty values in every field.
     */
    NONE(0, "", 0, 0, 0, 0, "");

    /**
     * Either 0 or 1 in every entry shown.
     */
    public final int support;
    /**
     * Empty for many entries, so it cannot identify every board on its own.
     */
    public final String idText;
    public final int chipType;
    public final int uploadProtocol;
    /**
     * Serial speed in baud used for uploads; 0 for PERIDOT and NONE.
     */
    public final int uploadBaudrate;
    public final int comProtocol;
    public final String text;

    Boards(int sp, String id, int ct, int up, int br, int cp, String text) {
        this.support = sp;
        this.idText = id;
        this.chipType = ct;
        this.uploadProtocol = up;
        this.uploadBaudrate = br;
        this.comProtocol = cp;
        this.text = text;
    }
}
