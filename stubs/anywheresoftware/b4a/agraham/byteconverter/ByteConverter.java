// Stand-in for anywheresoftware.b4a.agraham.byteconverter.ByteConverter, agraham's ByteConverter library
// (bytes <-> hex, numbers and strings; big endian unless LittleEndian is set).
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class ByteConverter {
    private ByteOrder order = ByteOrder.BIG_ENDIAN;

    public void setLittleEndian(boolean little) {
        order = little ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
    }

    public byte[] HexToBytes(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    public short[] ShortsFromBytes(byte[] bytes) {
        ByteBuffer bb = ByteBuffer.wrap(bytes).order(order);
        short[] r = new short[bytes.length / 2];
        for (int i = 0; i < r.length; i++) r[i] = bb.getShort();
        return r;
    }

    public int[] IntsFromBytes(byte[] bytes) {
        ByteBuffer bb = ByteBuffer.wrap(bytes).order(order);
        int[] r = new int[bytes.length / 4];
        for (int i = 0; i < r.length; i++) r[i] = bb.getInt();
        return r;
    }

    public float[] FloatsFromBytes(byte[] bytes) {
        ByteBuffer bb = ByteBuffer.wrap(bytes).order(order);
        float[] r = new float[bytes.length / 4];
        for (int i = 0; i < r.length; i++) r[i] = bb.getFloat();
        return r;
    }

    public String StringFromBytes(byte[] bytes, String charset) {
        return new String(bytes, Charset.forName(charset));
    }
}
