package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class BlockState {
    /**
     * The fields are public and unsynchronized, so threads sharing one instance must coordinate
     * access themselves.
     */
    public int index;
    public int left;
    public int right;
    public int blockIndex;
    public int position;

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void reorderKeys(int[] keys) {
        // All six key methods only delegate to CipherUtils.reverse, so calling any two in a row
        // restores the original order.
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void prepareKeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void expandKey(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void mixKeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void reverseSubkeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void reverseKeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int roundFunction(int value) {
        // Pure delegation, so roundFunction, mix and scramble always agree for the same value.
        return CipherUtils.substitute(value);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int mix(int value) {
        return CipherUtils.substitute(value);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int scramble(int value) {
        return CipherUtils.substitute(value);
    }
}
