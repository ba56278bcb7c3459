package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class ByteCipherState {
    /**
     * Every field starts at zero, and nothing here resets or checks them.
     */
    public int position;
    public char currentChar;
    public int previousChar;
    public int counter;
    public int index;
    public char current;
    public int previous;
    public int count;
}
