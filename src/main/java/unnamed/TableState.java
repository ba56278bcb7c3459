package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class TableState {
    /**
     * Both fields are public and unguarded, so every holder of one instance sees each update.
     */
    public int count;
    public int rawValue;
}
