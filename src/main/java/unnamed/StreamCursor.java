package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class StreamCursor {
    /**
     * Both fields start at zero and are shared by every holder of this instance.
     */
    public int index;
    public char value;
}
