/*
 * Runs one DLMS session over the USB serial port: readMeter opens the port, connects with SNRM and
 * AARQ, reads four registers and disconnects. readDataBlock sends each frame of a request and asks
 * for further blocks while the meter has more; readPacket writes one frame and polls until the
 * client parses a full reply. One GXReplyData is shared through the session and cleared before
 * each request.
 */
package app.reader;

import android.content.Context;

import com.physicaloid.lib.Physicaloid;

import gurux.dlms.GXByteBuffer;
import gurux.dlms.GXDLMSClient;
import gurux.dlms.GXDLMSException;
import gurux.dlms.GXReplyData;
import gurux.dlms.enums.Authentication;
import gurux.dlms.enums.InterfaceType;
import gurux.dlms.objects.GXDLMSExtendedRegister;
import gurux.dlms.objects.GXDLMSRegister;

import java.util.HashMap;

/**
 * Reads the meter's energy registers over DLMS/COSEM (Gurux DLMS client, HDLC, logical name
 * referencing) through the USB serial port. The arguments follow the Gurux reader's command line:
 * /m=manufacturer, /sp=port, /s=DLMS, /a=low|none (authentication), /pw=password.
 * The result maps meterReading, meterReading2, meterReading3 and meterReading4 to the kWh import,
 * kW maximum demand, kVAh import and kVA maximum demand registers. On failure the result is null
 * and lastError holds the reason.
 */
public final class MeterReader {
    /**
     * Reset at the start of each call, so it only describes the latest reading.
     */
    public static String lastError = "";

    /**
     * KEYS[i] names the result of REGISTERS[i], so both arrays must stay the same length and
     * order.
     */
    private static final String[] KEYS = {"meterReading", "meterReading2", "meterReading3", "meterReading4"};
    private static final String[] REGISTERS = {"1.0.1.8.0.255", "1.0.1.6.0.255", "1.0.9.8.0.255", "1.0.9.6.0.255"};
    private static final long REPLY_TIMEOUT_MS = 5000;

    public static HashMap readMeter(Context context, String[] args) {
        lastError = "";
        String password = "";
        Authentication authentication = Authentication.NONE;
        // Only /pw= and /a=low are acted on here; a later /pw= replaces an earlier one.
        for (String arg : args) {
            if (arg.startsWith("/pw=")) {
                password = arg.substring(4);
            } else if (arg.equalsIgnoreCase("/a=low")) {
                authentication = Authentication.LOW;
            }
        }
        int clientAddress = authentication == Authentication.LOW ? 32 : 16;
        GXDLMSClient client = new GXDLMSClient(true, clientAddress, 1, authentication, password, InterfaceType.HDLC);
        Physicaloid port = new Physicaloid(context);
        // This return comes before the try, so close is not called.
        if (!port.open()) {
            lastError = "Serial port is not open";
            return null;
        }
        try {
            GXReplyData reply = new GXReplyData();
            byte[] snrm = client.snrmRequest();
            if (snrm.length != 0) {
                readPacket(port, client, snrm, reply);
                client.parseUAResponse(reply.getData());
            }
            reply.clear();
            readDataBlock(port, client, client.aarqRequest(), reply);
            client.parseAareResponse(reply.getData());

            HashMap<String, String> readings = new HashMap<>();
            for (int i = 0; i < REGISTERS.length; i++) {
                // Indexes 1 and 3, the maximum demand registers, are built as extended registers.
                GXDLMSRegister register = i % 2 == 1 ? new GXDLMSExtendedRegister(REGISTERS[i]) : new GXDLMSRegister(REGISTERS[i]);
                // Attribute 3, scaler and unit, is read before attribute 2, the value, so the
                // scaler is already set when the value is stored.
                for (int attribute : new int[]{3, 2}) {
                    reply.clear();
                    readDataBlock(port, client, client.read(register, attribute), reply);
                    client.updateValue(register, attribute, reply.getValue());
                }
                readings.put(KEYS[i], String.valueOf(register.getValue()));
            }
            reply.clear();
            // A disconnect failure also lands in the catch, so readings already taken are dropped
            // and null is returned.
            readPacket(port, client, client.disconnectRequest(), reply);
            return readings;
        } catch (Exception e) {
            lastError = e.getMessage() != null ? e.getMessage() : e.toString();
            return null;
        } finally {
            port.close();
        }
    }

    private static void readDataBlock(Physicaloid port, GXDLMSClient client, byte[][] data, GXReplyData reply) throws Exception {
        // Each frame clears the reply, so the caller parses only the last frame's reply.
        for (byte[] frame : data) {
            reply.clear();
            readPacket(port, client, frame, reply);
            while (reply.isMoreData()) {
                readPacket(port, client, client.receiverReady(reply), reply);
            }
        }
    }

    private static void readPacket(Physicaloid port, GXDLMSClient client, byte[] data, GXReplyData reply) throws Exception {
        port.write(data);
        GXByteBuffer received = new GXByteBuffer();
        byte[] buf = new byte[256];
        // The 5 s deadline counts from the write, isn't moved by arriving bytes and is checked
        // only when a read returns nothing.
        long deadline = System.currentTimeMillis() + REPLY_TIMEOUT_MS;
        while (!client.getData(received, reply)) {
            int n = port.read(buf);
            if (n > 0) {
                received.set(buf, 0, n);
            } else if (System.currentTimeMillis() > deadline) {
                throw new Exception("Failed to receive reply from the meter in given time.");
            } else {
                Thread.sleep(10);
            }
        }
        // An error code in a complete reply becomes an exception, which readMeter stores in
        // lastError.
        if (reply.getError() != 0) {
            throw new GXDLMSException(reply.getError());
        }
    }
}
