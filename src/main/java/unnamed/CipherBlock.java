package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class CipherBlock {
    public int left;
    public int index;
    public int right;
    public int key;
    public int position;
    public int value;
}
