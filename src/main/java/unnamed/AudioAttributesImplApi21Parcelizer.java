package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class AudioAttributesImplApi21Parcelizer {
    public int ICustomTabsCallback;
    public int a;

    /**
     * Turns the encoded characters back into text with the runtime's string key table.
     * This build carries no key table, so there is nothing to decode.
     */
    public static char[] ICustomTabsCallback(long key, char[] data, int length) {
        throw new IllegalStateException("string key table is empty in this build");
    }

    /** Same decoding as {@link #ICustomTabsCallback}, over int data. */
    public static char[] ICustomTabsCallback(long key, int[] data, int length) {
        throw new IllegalStateException("string key table is empty in this build");
    }
}
