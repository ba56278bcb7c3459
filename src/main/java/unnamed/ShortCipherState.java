package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class ShortCipherState {
    /**
     * All fields start at zero, and every holder of this instance sees each write.
     */
    public int position;
    public char current;
    public char previous;
    public int count;
}
