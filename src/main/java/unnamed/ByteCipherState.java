package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class ByteCipherState {
    public char currentChar;
    public char current;
    public int position;
    public int previousChar;
    public int previous;
    public int counter;
    public int index;
    public int count;
}
