package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class StringCipherState {
    public int index;
    public int position;
    public int previous;
    public int lastChar;
}
