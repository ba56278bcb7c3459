package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class PairCipherState {
    public int index;
    public int secondColumn;
    public int secondRow;
    public int firstColumn;
    public int firstRow;
    public int firstChar;
    public int secondChar;
    public int first;
    public int second;
}
