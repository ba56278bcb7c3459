package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class BlockCipherState {
    /**
     * Plain non-volatile fields: an instance shared between threads needs outside locking.
     */
    public int index;
    public int left;
    public int right;
    public int offset;
    public int position;
    public int blockIndex;

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void reverseKey(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void mixKeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void shuffleKey(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void prepareKeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void swapKeyOrder(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void reverse(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void mixKey(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void reverseSubKeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void reverseKeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void permuteKey(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void permuteKeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void transformKey(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Reverses the order of the round keys, as {@link CipherUtils#reverse} does. */
    public static void rotateKeys(int[] keys) {
        CipherUtils.reverse(keys);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int roundFunction(int value) {
        return CipherUtils.substitute(value);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int mix(int value) {
        return CipherUtils.substitute(value);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int applyRound(int value) {
        return CipherUtils.substitute(value);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int round(int value) {
        return CipherUtils.substitute(value);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int feistel(int value) {
        return CipherUtils.substitute(value);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int roundValue(int value) {
        return CipherUtils.substitute(value);
    }

    /** Round function over the four S-boxes, as {@link CipherUtils#substitute} computes it. */
    public static int substitute(int value) {
        return CipherUtils.substitute(value);
    }
}
