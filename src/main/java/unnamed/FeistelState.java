package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class FeistelState {
    public int left;
    public int right;
    public int index;
    public int block;
}
