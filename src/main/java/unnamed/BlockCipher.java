package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class BlockCipher {
    public int left;
    public int index;
    public int right;
}
