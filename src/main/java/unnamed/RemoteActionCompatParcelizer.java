package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class RemoteActionCompatParcelizer {
    public int a;
    public char ICustomTabsCallback$Stub;
    public int asInterface;
    public int asBinder;
}
