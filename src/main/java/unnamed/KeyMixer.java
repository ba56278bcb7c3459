package unnamed;

/**
 * Masked XOR of a key, see {@link XorMask}.
 */
public class KeyMixer {
    public static void mix(byte[] key, byte mask, long bitMask) {
        // Passes all three arguments unchanged, the same call KeyScrambler.scramble makes.
        XorMask.xorBytes(key, mask, bitMask);
    }
}
