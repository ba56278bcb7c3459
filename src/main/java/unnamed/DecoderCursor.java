package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class DecoderCursor {
    public int rawValue;
    public int size;
}
