package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class ShiftDecodeState {
    /**
     * All fields start at zero, and every holder of this instance sees each write.
     */
    public int index;
    public char current;
    public int rotation;
}
