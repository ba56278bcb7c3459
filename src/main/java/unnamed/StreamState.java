package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class StreamState {
    public int index;
    public int counter;
}
