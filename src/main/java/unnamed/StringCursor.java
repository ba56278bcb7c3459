package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class StringCursor {
    /**
     * All fields start at zero, and every holder of this instance sees each write.
     */
    public int length;
    public int index;
    public int current;
    public int rotation;
}
