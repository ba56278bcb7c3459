package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class CharDecodeCursor {
    /**
     * Both fields start at zero, so carry begins as the null character.
     */
    public int position;
    public char carry;
}
