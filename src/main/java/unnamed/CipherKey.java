package unnamed;

/**
 * Key schedule of the block cipher: the round subkeys and the four S-boxes that
 * {@link FeistelCipher} and {@link CipherUtils#substitute} read.
 */
public class CipherKey {
    /**
     * The key the runtime sets up from its key table. This build carries no key table, so it stays null.
     */
    public static CipherKey instance;

    public int[][] sBoxes;

    public int[] subkeys;

    /**
     * Expands the key data into subkeys and S-boxes. The expansion starts from the runtime's own tables,
     * which this build does not carry, so there is nothing to expand.
     */
    public CipherKey(int[] keyData, int rounds, boolean decrypting, boolean keyFlag) {
        // Throws before sBoxes or subkeys are assigned, so no object is built and code reading
        // instance must handle null.
        throw new IllegalStateException("key schedule tables are empty in this build");
    }
}
