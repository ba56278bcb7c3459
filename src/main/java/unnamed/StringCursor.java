package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class StringCursor {
    public int index;
    public int length;
    public int rotation;
    public int current;
}
