package codec;

/**
 * One round of the key schedule that the string decoders run before each character.
 */
public class KeyRound {

    /**
     * Advances the key for the character at the given index. The round tables are empty in this build.
     */
    public static void next(char[] key, char[] counter, int index) {
        // Every call throws IllegalStateException, so no caller ever gets an advanced key.
        throw new IllegalStateException("key schedule tables are empty in this build");
    }
}
