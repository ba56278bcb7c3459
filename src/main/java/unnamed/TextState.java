package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class TextState {
    public char current;
    public int previous;
    public int index;
    public int position;
}
