package cipher;

/**
 * The block cipher that the string decoders run over pairs of characters.
 */
public class StringCipher {

    /**
     * Decrypts the two characters of the block in place with the four round keys. The cipher's
     * tables are empty in this build.
     */
    public static void decryptBlock(char[] block, int firstKey, int secondKey, int thirdKey, int fourthKey) {
        // Always throws, so the block passed in is left unchanged.
        throw new IllegalStateException("cipher tables are empty in this build");
    }
}
