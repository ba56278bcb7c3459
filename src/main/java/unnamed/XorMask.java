package unnamed;

/**
 * Flips bits in {@code input} ({@code input[i] ^= mask}) for each
 * {@code i} where the i-th (lsb) bit of {@code bitMask} is set.
 */
public final class XorMask {
	/**
	 * Java masks the shift count to 6 bits, so index 64 tests bit 0 again. For example, bitMask 5
	 * flips bytes 0 and 2.
	 */
	public static void xorBytes(
        byte[] input,
        byte mask,
        long bitMask
    ) {
        for (int i = 0; i < input.length; i++) {
            if ((bitMask & (1L << i)) != 0L) {
                input[i] ^= mask;
            }
        }
    }
}
