package codec;

/**
 * Undoes the character scrambling of an obfuscated string constant.
 */
public class CharScrambler {

    /**
     * Unscrambles the data with the given key. The scramble table is empty in this build.
     */
    public static char[] unscramble(long key, char[] data) {
        // Every call throws IllegalStateException, whatever the key or data.
        throw new IllegalStateException("string key table is empty in this build");
    }
}
