package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class AudioAttributesImplApi21Parcelizer {
    public int ICustomTabsCallback;
    public int a;
}
