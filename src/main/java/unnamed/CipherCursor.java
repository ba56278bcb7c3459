package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class CipherCursor {
    /**
     * Fields start at zero, and value begins as the null character.
     */
    public int index;
    public int current;
    public int second;
    public int offset;
    public int position;
    public char value;
    public int shift;

    /**
     * Turns the encoded characters back into text with the runtime's string key table.
     * This build carries no key table, so there is nothing to decode.
     */
    public static char[] unpack(long key, char[] data, int length) {
        // Throws unconditionally, so no result is returned for any key, data or length.
        throw new IllegalStateException("string key table is empty in this build");
    }
}
