package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class CharCursor {
    public int index;
    public int position;
    public int shift;
    public int current;
    public int rawValue;
    public int length;
    public int offset;
    public int rotation;
    public int second;
    public int value;
}
