package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class CharCipherState {
    public int index;
    public int value;
    public int position;
    public int offset;
    public int shift;
    public int rotation;
    public int current;
    public int currentChar;
}
