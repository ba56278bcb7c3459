package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class DecodeCursor {
    /**
     * All ten fields start at zero, and nothing keeps index within limit.
     */
    public int index;
    public int length;
    public int position;
    public int rawValue;
    public char current;
    public int rotation;
    public int limit;
    public int shift;
    public int previous;
    public int count;
}
