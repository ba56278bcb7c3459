package unnamed;

/**
 * Key tables of a seed, see {@link AesKeySchedule#splitBytes}.
 */
public class KeyTables {
    public static byte[][] create(int seed) {
        // create and build both forward the seed, so they behave alike.
        return AesKeySchedule.splitBytes(seed);
    }

    public static byte[][] build(int seed) {
        return AesKeySchedule.splitBytes(seed);
    }
}
