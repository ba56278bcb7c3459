package unnamed;

/**
 * Key tables of a seed, see {@link AesKeySchedule#splitBytes}.
 */
public class CipherTables {
    public static byte[][] create(int seed) {
        // Pure delegation, with the seed passed unchanged to splitBytes.
        return AesKeySchedule.splitBytes(seed);
    }
}
