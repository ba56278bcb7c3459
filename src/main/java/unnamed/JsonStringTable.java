package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Static table of 27 strings, built once at class load and written into JSON by index.
 */
public final class JsonStringTable implements JsonStringWriter {

    private static byte[] encoded = {53, 78, -58, 121, -37, 27, 8, -39, 25, 6, -17, -1, 2, -29, 34, -12, -14, -10, -8, 8, 2, -35, 31, -14, 14, -12, 6, -5, -8, -7, -9, 6, -18, 18, 2, -12, -14, 10, -3, -6, 0, -2, 13, -18, -7, 6, -17, -1, 2, -45, 41, -14, -2, -37, 34, -10, 8, -3, -10, 6, -10, -5, 10, -3, -6, 0, -22, 2, -2, 11, -19, 12, -12, 4, 1, -14, 3, -4, -19, 9, -2, -14, -44, 26, 16, -22, -39, 39, -48, 38, 0, -47, 32, 6, -16, -6, -4, 15, -17, -39, 49, -4, -15, -6, 6, 3, -14, -9, -5, 16, -14, 3, -4, 16, -11, -10, 6, -16, 11, -23, 7, 2, -42, 28, -7, 16, -2, -6, -16, 11, -14, 15, -2, -24, 19, -8, -15, -6, 16, -18, -4, -29, 13, 9, -2, -14, -29, 14, 4, -37, 39, -48, 41, -6, -5, -30, 16, -7, -1, 14, -41, 16, 16, -14, 10, -20, -24, 25, 6, -17, -1, 2, -45, 41, -14, -2, -18, 12, 10, -12, -6, 0, -7, 10, -29, 30, -22, 16, -18, -11, 11, -3, -21, 3, -5, -1, -3, -1, 11, -3, -23, 18, -8, -7, -9, 6, -16, -2, 9, -16, 11, -14, -12, 18, -8, -7, -9, 6, -45, 38, -6, -7, 6, 3, -46, 24, -32, 34, -22, 7, -6, -9, -33, 48, -11, -45, 41, -14, -2, -37, 34, -10, 8, -3, -10, 6, -10, -5, -27, 21, 12, -15, 4, -14, -30, 16, 11, -6, -4, -4, 2, -17, -20, 34, -12, -14, -39, 42, -30, 16, -4, 2, 6, -16, -5, 14, -34, 26, -12};

    public static final int KEY = 175;
	
    /**
     * Index i in writeValue and writeName must lie in 0 to 26, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private static final String[] strings;
    
    static {
        final byte[] d = encoded;
        final String[] s = new String[27];
        final Object[] out = new Object[1];
        // Each call fills out[0], which is copied into its slot before the next call overwrites
        // it. The slots are filled out of order, so any index change must keep this pairing.
        decodeString(d[120], (short) d[11], d[24], out);
        s[21] = (String) out[0];
        decodeString(d[22], (short) d[71], (byte) -d[119], out);
        s[22] = (String) out[0];
        decodeString(d[120], (short) d[84], (byte) -d[165], out);
        s[26] = (String) out[0];
        decodeString(d[40], (short) -d[119], d[33], out);
        s[11] = (String) out[0];
        decodeString(d[97], (short) d[92], (byte) -d[119], out);
        s[18] = (String) out[0];
        decodeString(d[89], (short) (d[89] - 2), d[134], out);
        s[7] = (String) out[0];
        decodeString(d[120], (short) -d[82], d[24], out);
        s[1] = (String) out[0];
        decodeString(d[97], 57, d[69], out);
        s[2] = (String) out[0];
        decodeString(d[74], (short) (d[74] | 0x48), (byte) -d[119], out);
        s[17] = (String) out[0];
        decodeString(d[120], (short) (d[1] - 1), (byte) -d[119], out);
        s[5] = (String) out[0];
        decodeString(d[120], 81, d[40], out);
        s[10] = (String) out[0];
        decodeString(d[97], 108, d[33], out);
        s[12] = (String) out[0];
        decodeString(d[120], 117, d[134], out);
        s[25] = (String) out[0];
        decodeString(d[6], (short) (d[6] | 0x75), d[84], out);
        s[19] = (String) out[0];
        // KEY also feeds start offsets here, so changing it changes which strings are produced.
        decodeString(d[120], (short) (KEY & 0x3d8), (byte) -d[66], out);
        s[15] = (String) out[0];
        decodeString(d[120], (short) (KEY & 0x3dd), d[74], out);
        s[24] = (String) out[0];
        decodeString(d[120], (short) (d[120] | 0xa0), d[97], out);
        s[3] = (String) out[0];
        decodeString(d[120], (short) (KEY + 4), (byte) -d[66], out);
        s[14] = (String) out[0];
        decodeString(d[120], 184, d[249], out);
        s[23] = (String) out[0];
        decodeString(d[134], 190, d[84], out);
        s[4] = (String) out[0];
        decodeString(d[12], 201, d[97], out);
        s[8] = (String) out[0];
        decodeString(d[120], 213, d[134], out);
        s[16] = (String) out[0];
        decodeString(d[120], 221, d[33], out);
        s[6] = (String) out[0];
        decodeString(d[120], 230, d[6], out);
        s[20] = (String) out[0];
        decodeString(d[120], 249, d[97], out);
        s[13] = (String) out[0];
        decodeString(d[120], 261, d[8], out);
        s[0] = (String) out[0];
        decodeString(d[120], (short) (d[120] | 0x100), d[84], out);
        s[9] = (String) out[0];
        strings = s;
    }
    
    @Override
    public final void writeValue(final JsonWriter w, final int i) throws IOException {
    	w.value(strings[i]);
    }
    
    @Override
    public final void writeName(final JsonWriter w, final int i) throws IOException {
    	w.name(strings[i]);
    }
    
    // Rebuilds a string as running sums over the encoded table, starting at offset y + 5.
    private static void decodeString(final short x, final int y, final byte k, final Object[] out) {
        // The first output byte is 116 - x. Each following byte adds d[pos] + 3 to the previous
        // one.
        int v = 116 - x;
        final byte[] d = encoded;
        // The length is 28 - k. A k above 28 makes a negative array size and fails class loading,
        // and k equal to 28 fails on the first write.
        final int len = 28 - k;
        // pos is incremented before its first read, so table reading starts at y + 5. A string of
        // length len reads entries y + 5 through y + len + 3, all of which must exist.
        int pos = y + 4;
        byte[] decoded = new byte[len];
        int i = -1;
        final int last = len - 1;
        if (d == null) {
            v = last + v + 3;
            i = -1;
        }
        while (true) {
            i++;
            pos++;
            decoded[i] = (byte) v;
            if (i == last) {
                // This constructor uses a high byte of 0, so each char is its byte value from 0 to
                // 255.
                out[0] = new String(decoded, 0);
                return;
            }
            v = v + d[pos] + 3;
        }
    }

}
