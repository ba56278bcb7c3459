package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class CharDecoder {
    public int index;
    public int shiftedIndex;
    public int current;
}
