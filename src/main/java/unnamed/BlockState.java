package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class BlockState {
    public int left;
    public int right;
    public int index;
    public int blockIndex;
    public int position;
}
