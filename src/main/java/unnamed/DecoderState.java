package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class DecoderState {
    public int index;
    public int position;
    public char current;
    public int length;
    public char currentChar;
    public int offset;
    public int delimiter;
    public int previous;
    public int second;
    public int count;
    public int shift;
    public int rotation;
}
