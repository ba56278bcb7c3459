package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class BlockDecodeState {
    public int index;
    public int left;
    public int right;

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void shuffleKeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int mix(int value) {
        return CipherUtils.substitute(value);
    }
}
