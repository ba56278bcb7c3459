package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class CharCursor {
    public int index;
    public char current;
    public int shift;
    public int offset;
    public int length;
    public int rawValue;
    public int position;
    public int second;
    public int value;
    public int rotation;

    /**
     * Turns the encoded characters back into text with the runtime's string key table.
     * This build carries no key table, so there is nothing to decode.
     */
    public static char[] prepare(long key, char[] data, int length) {
        // This throws unconditionally, so callers must catch IllegalStateException or avoid the
        // call.
        throw new IllegalStateException("string key table is empty in this build");
    }
}
