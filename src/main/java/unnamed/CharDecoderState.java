package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class CharDecoderState {
    /**
     * Both fields start at zero, with no bounds check between them.
     */
    public int length;
    public int index;
}
