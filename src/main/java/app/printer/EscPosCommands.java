/*
 * Holds printer command byte arrays, one instance per ReceiptPrinter. The references are final but
 * the contents are mutable. ReceiptPrinter overwrites the parameter bytes, from index 2 onward, in
 * place. A value set by one call therefore stays in the shared array until another call overwrites
 * it.
 */
package app.printer;

public final class EscPosCommands {
    public final byte[] escInit = new byte[]{(byte) 27, (byte) 64};
    public final byte[] positionCmd = new byte[]{(byte) 27, (byte) 36, 0, 0};
    public final byte[] alignCmd = new byte[]{(byte) 27, (byte) 97, 0};
    public final byte[] fontSizeCmd = new byte[]{(byte) 29, (byte) 33, 0};
    public final byte[] fontCmd = new byte[]{(byte) 27, (byte) 77, 0};
    public final byte[] boldCmd = new byte[]{(byte) 27, (byte) 69, 0};
    public final byte[] underlineCmd = new byte[]{(byte) 27, (byte) 45, 0};
    public final byte[] upsideDownCmd = new byte[]{(byte) 27, (byte) 123, 0};
    public final byte[] invertCmd = new byte[]{(byte) 29, (byte) 66, 0};
    public final byte[] rotateCmd = new byte[]{(byte) 27, (byte) 86, 0};
    public final byte[] barcodeWidthCmd = new byte[]{(byte) 29, (byte) 119, 3};
    public final byte[] barcodeCmd = new byte[]{(byte) 29, (byte) 107, 97, 0, 2, 0, 0};
    public final byte[] chineseUnderlineCmd = new byte[]{(byte) 28, (byte) 45, 0};
}
