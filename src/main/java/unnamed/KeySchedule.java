package unnamed;

/**
 * Key tables of a seed, see {@link AesKeySchedule#splitBytes}.
 */
public class KeySchedule {
    public static byte[][] expand(int seed) {
        // Returns splitBytes' result directly, exactly as KeyTables.create and build do.
        return AesKeySchedule.splitBytes(seed);
    }
}
