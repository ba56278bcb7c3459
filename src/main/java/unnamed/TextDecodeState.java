package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class TextDecodeState {
    /**
     * Public fields that start at zero, read and written directly by callers.
     */
    public int position;
    public char current;
    public int previous;
    public int count;
}
