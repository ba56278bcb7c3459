package unnamed;

/**
 * Masked XOR of a key, see {@link XorMask}.
 */
public class KeyScrambler {
    public static void scramble(byte[] key, byte mask, long bitMask) {
        // Passes all three arguments unchanged, the same call KeyMixer.mix makes.
        XorMask.xorBytes(key, mask, bitMask);
    }
}
