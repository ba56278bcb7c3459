package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class AudioAttributesImplBaseParcelizer {
    /**
     * Plain non-volatile fields: an instance shared between threads needs outside locking.
     */
    public int asBinder;
    public char ICustomTabsCallback;
}
