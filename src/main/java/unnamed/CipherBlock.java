package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class CipherBlock {
    /**
     * The fields are public and unsynchronized, so threads sharing one instance must coordinate
     * access themselves.
     */
    public int index;
    public int left;
    public int right;
    public int position;
    public int key;
    public int value;

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void reverseKey(int[] keys) {
        // Each of the five key methods only calls CipherUtils.reverse, so applying any two in
        // sequence restores the original subkey order.
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void prepareKeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void init(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void permuteKeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void reverseKeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int roundFunction(int value) {
        // All four round methods delegate to substitute, so they return identical results for the
        // same input.
        return CipherUtils.substitute(value);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int feistel(int value) {
        return CipherUtils.substitute(value);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int encode(int value) {
        return CipherUtils.substitute(value);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int mix(int value) {
        return CipherUtils.substitute(value);
    }
}
