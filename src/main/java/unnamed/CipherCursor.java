package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class CipherCursor {
    public int index;
    public int position;
    public int second;
    public int shift;
    public int current;
    public int offset;
    public int value;
}
