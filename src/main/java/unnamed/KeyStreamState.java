package unnamed;

/**
 * Key-stream state helpers.
 */
public class KeyStreamState {
    public int index;
    public int offset;
    public int position;
    public int keyIndex;

    /**
     * Initialize the key-stream state
     * @param key1 High 32 bits of the seed
     * @param key2 Low 32 bits of the seed
     * @return Four state words
     */
    static long[] initState(int key1, int key2) {
        long result[] = new long[4];
        result[0] = (((long)key2) & 0xFFFFFFFFL) |
                ((((long)key1) & 0xFFFFFFFFL)<<32);
        for (int i = 1;i < 4; i++) {
            // Mersenne Twister-style seeding in 64 bits, with an arithmetic shift and wraparound.
            result[i] = (1812433253L *
                    (result[i-1]^(result[i-1] >> 30)) + i);
        }
        return result;
    }

    /**
     * Advances the state for the given round
     */
    static void mixState(long[] _n, long[] _p, int round) {
        // Only _n[round2] and _p[round2] change; the modulus is 2^31-1, and _p carries the
        // quotient.
        long t = (_n[round%4])*2147483085L;
        int round1 = (round+2)%4;
        int round2 = (round+3)%4;
        long l1 = (t+_p[round1])%2147483647L;

        t = (_n[round2])*2147483085L;
        _p[round2] = (t+_p[round1])/ 2147483647L;

        _n[round2] = l1;
    }

    /**
     * Turns the encoded characters back into text with the runtime's string key table.
     * This build carries no key table, so there is nothing to decode.
     */
    public static char[] prepare(long key, char[] data, int length) {
        // Every call throws, whatever the arguments.
        throw new IllegalStateException("string key table is empty in this build");
    }
}
