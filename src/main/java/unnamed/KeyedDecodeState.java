package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class KeyedDecodeState {
    public int index;
    public int key;
}
