package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class DigraphState {
    public int index;
    public int secondColumn;
    public int secondRow;
    public int firstColumn;
    public int first;
    public int second;
    public int firstRow;
}
