package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class CharState {
    public int index;
    public int shift;
    public int current;
    public int offset;
    public int value;
}
