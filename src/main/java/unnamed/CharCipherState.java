package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class CharCipherState {
    public int position;
    public int offset;
    public int index;
    public int currentChar;
    public int rotation;
    public char value;
    public char current;
    public int shift;

    /**
     * Turns the encoded characters back into text with the runtime's string key table.
     * This build carries no key table, so there is nothing to decode.
     */
    public static char[] prepare(long key, char[] data, int length) {
        // Throws for every input, including null data or zero length, so no array is ever
        // returned.
        throw new IllegalStateException("string key table is empty in this build");
    }

    /** Same decoding as {@link #prepare}. */
    public static char[] decode(long key, char[] data, int length) {
        // Delegates, so it throws the same exception as prepare.
        return prepare(key, data, length);
    }

    /** Same decoding as {@link #prepare}, over int data. */
    public static char[] initChars(long key, int[] data, int length) {
        // Throws directly because the int data cannot be passed to prepare's char parameter.
        throw new IllegalStateException("string key table is empty in this build");
    }
}
