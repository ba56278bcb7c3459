package unnamed;

/**
 * Masked XOR over a byte array, applied in place.
 */
public class XorUtil {
	/** XORs every byte whose index bit is set in the mask with the key. */
	public static void xor(byte[] data, byte key, long bitset) {
		for (int i = 0; i < data.length; i++) {
			// Java masks the shift to six bits, so indices from 64 on reuse bits 0 to 63.
			if ((1L << i & bitset) != 0L) {
				data[i] ^= key;
			}
		}
	}
}
