package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class PairCipher {
    /**
     * All fields start at zero, and every holder of this instance sees each write.
     */
    public int index;
    public char first;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
}
