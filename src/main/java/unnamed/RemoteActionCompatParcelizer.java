package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class RemoteActionCompatParcelizer {
    /**
     * Public fields without synchronization, so every holder of this instance sees each write.
     */
    public int asInterface;
    public char ICustomTabsCallback$Stub;
    public char a;
    public int asBinder;
}
