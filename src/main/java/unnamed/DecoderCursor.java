package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class DecoderCursor {
    /**
     * Both fields start at zero and are written directly by callers.
     */
    public int size;
    public int rawValue;
}
