package unnamed;

public final class StringDecodeState {
    public int index;
    public char current;
    public char previous;
    public int count;
    public int asInterface;
    public int ICustomTabsCallback$Stub;
    public int a;
    public int asBinder;
    public int offset;

    /**
     * Turns the encoded characters back into text with the runtime's string key table.
     * This build carries no key table, so there is nothing to decode.
     */
    public static char[] unpack(long key, char[] data, int length) {
        throw new IllegalStateException("string key table is empty in this build");
    }
}
