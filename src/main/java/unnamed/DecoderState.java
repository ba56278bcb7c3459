package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class DecoderState {
    /**
     * All fields start at zero, and every char field begins as the null character.
     */
    public int position;
    public int index;
    public char current;
    public int shift;
    public int length;
    public char currentChar;
    public char delimiter;
    public char previousChar;
    public char output;
    public char previous;
    public int count;
    public int second;
    public int offset;
    public int rotation;
    public char value;

    /**
     * Turns the encoded characters back into text with the runtime's string key table.
     * This build carries no key table, so there is nothing to decode.
     */
    public static char[] unpack(long key, char[] data, int length) {
        // Throws for every key, data or length, including null data, so no array is ever returned.
        throw new IllegalStateException("string key table is empty in this build");
    }

    /** Same decoding as {@link #unpack}. */
    public static char[] expand(long key, char[] data, int length) {
        // Delegates to unpack, so it throws the same exception.
        return unpack(key, data, length);
    }
}
