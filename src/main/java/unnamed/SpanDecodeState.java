package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class SpanDecodeState {
    public int index;
    public int offset;
}
