package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class BlockDecodeState {
    public int index;
    public int left;
    public int right;
}
