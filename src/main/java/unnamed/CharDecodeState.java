package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class CharDecodeState {
    public int index;
    public int rawValue;
    public int length;
    public char current;
    public int size;
    public int position;
    public int previous;
    public int rotation;
    public int counter;
    public int offset;
    public int seed;
    public int key;
}
