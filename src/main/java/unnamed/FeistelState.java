package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class FeistelState {
    /**
     * Fields are public and unsynchronized, so sharing one instance across threads needs outside
     * coordination.
     */
    public int block;
    public int left;
    public int right;
    public int index;

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void reverseKey(int[] keys) {
        // All three key methods only call reverse, so applying any two restores the original
        // order.
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void reverseKeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void transformKeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int roundFunction(int value) {
        // Pure delegation, so the result always matches substitute for the same value.
        return CipherUtils.substitute(value);
    }
}
