package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class XorCipherState {
    public int index;
    public int offset;

    /**
     * Turns the encoded characters back into text with the runtime's string key table.
     * This build carries no key table, so there is nothing to decode.
     */
    public static char[] decode(long key, char[] data, int length) {
        // Throws on every call, for any key, data or length.
        throw new IllegalStateException("string key table is empty in this build");
    }

    /** Same decoding as {@link #decode}. */
    public static char[] expand(long key, char[] data, int length) {
        // Delegates, so expand fails exactly as decode does and never returns.
        return decode(key, data, length);
    }
}
