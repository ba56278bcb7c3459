package unnamed;

/**
 * Mutable fields grouped so that several calls can share and update one state.
 */
public class INotificationSideChannel$_Parcel {
    /**
     * These are public mutable ints with no methods, so callers read and write them directly.
     */
    public int asBinder;
    public int a;
}
