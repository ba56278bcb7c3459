package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.DataModel.BaseUser;

/**
 * Every getter returns its field but first steps the shared static counters, so two identical
 * calls can behave differently depending on the call history of any instance.
 */
public class SessionUser extends BaseUser{
    // Counters stepped by every getter; their parity picks branches that deliberately throw.
    private static int primaryFlowCounter;
    private static int secondaryFlowCounter;

    // ===================================== Attributes ====================================== //
    private String stubProxy;
    private int sideChannel;
    private String postMessageProxy;
    private int sideChannelDefault;
    private int sideChannelStubProxy;

    /**
     * With fresh counters (both 0), next is 45, which is odd, so the first call throws
     * NullPointerException before returning.
     */
    public String getStubProxy() {
        int next = secondaryFlowCounter + 45;
        primaryFlowCounter = next % 128;
        String value = stubProxy;
        // Throws whenever secondaryFlowCounter is even, because 45 is odd.
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public int getSideChannel() {
        int next = primaryFlowCounter + 19;
        secondaryFlowCounter = next % 128;
        int value = sideChannel;
        // The branch reads primaryFlowCounter again, not the value just written, so it throws
        // ArithmeticException exactly when primaryFlowCounter is odd (odd + 59 is even).
        next = primaryFlowCounter + 59;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            int fault = 88 / 0;
        }
        return value;
    }

    public String getPostMessageProxy() {
        int next = primaryFlowCounter + 93;
        secondaryFlowCounter = next % 128;
        String value = postMessageProxy;
        // Both checks depend only on the parity of primaryFlowCounter: the second sum is
        // (p+93)%128+99, with the same parity as p. For odd p the first branch throws; for even p
        // neither does. With p = 2, secondary becomes 95 and next is 194.
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        next = secondaryFlowCounter + 99;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 70 / 0;
        }
        return value;
    }

    public int getInterfaceDescriptor() {
        int next = primaryFlowCounter + 111;
        secondaryFlowCounter = next % 128;
        // This returns sideChannelDefault, not the similarly named interfaceDescriptor.
        int value = sideChannelDefault;
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        return value;
    }

    public int getInterfaceDescriptorValue() {
        int next = primaryFlowCounter + 37;
        secondaryFlowCounter = next % 128;
        int value = interfaceDescriptor;
        // Only the second computation decides the branch: it throws when primaryFlowCounter is
        // odd.
        next = primaryFlowCounter + 13;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    private String sideChannelParcel;

    private int interfaceDescriptor;

    private String readValue;

    private int iconValue;

    public String getReadValue() {
        int next = primaryFlowCounter + 117;
        secondaryFlowCounter = next % 128;
        String value = readValue;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public int getIconValue() {
        // Both sums use secondaryFlowCounter, so the call throws ArithmeticException when it is
        // even (even + 85 is odd). primaryFlowCounter ends as (s+85)%128.
        int next = secondaryFlowCounter + 31;
        primaryFlowCounter = next % 128;
        int value = iconValue;
        next = secondaryFlowCounter + 85;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 1 / 0;
        }
        return value;
    }

    /**
     * This getter has no throwing branch; it only rewrites secondaryFlowCounter, leaving it at
     * (p+7)%128.
     */
    public String getTypedObject() {
        int next = primaryFlowCounter + 121;
        secondaryFlowCounter = next % 128;
        String value = typedObject;
        next = primaryFlowCounter + 7;
        secondaryFlowCounter = next % 128;
        return value;
    }

    private String typedObject;

    public int getRemoteActionValue() {
        int next = primaryFlowCounter + 3;
        secondaryFlowCounter = next % 128;
        int value = remoteActionValue;
        next = primaryFlowCounter + 19;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            int fault = 47 / 0;
        }
        return value;
    }

    public int getWriteValue() {
        int next = secondaryFlowCounter + 119;
        primaryFlowCounter = next % 128;
        // This reads audioAttributesValue; the writeValue field is never read in this class.
        int value = audioAttributesValue;
        next = primaryFlowCounter + 7;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        return value;
    }

    public int getAudioAttributesBase() {
        int next = primaryFlowCounter + 109;
        secondaryFlowCounter = next % 128;
        int value = audioAttributesBase;
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        // Runs only when the earlier check did not throw, so the counters are left unchanged on
        // the throwing path.
        next = secondaryFlowCounter + 17;
        primaryFlowCounter = next % 128;
        return value;
    }

    /**
     * Never throws. It leaves primaryFlowCounter at (s+17)%128 and then secondaryFlowCounter at
     * that value + 75, mod 128.
     */
    public String getAudioApi21Value() {
        int next = secondaryFlowCounter + 17;
        primaryFlowCounter = next % 128;
        String value = audioApi21Value;
        next = primaryFlowCounter + 75;
        secondaryFlowCounter = next % 128;
        return value;
    }

    public String getAudioApi26Value() {
        int next = secondaryFlowCounter + 65;
        primaryFlowCounter = next % 128;
        String value = audioApi26Value;
        // Both branches fire on the same condition, an even secondaryFlowCounter, so the division
        // branch is reached only if the first one did not throw.
        if (next % 2 != 0) {
            int fault = ((Object[]) null).length;
        }
        next = secondaryFlowCounter + 117;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 59 / 0;
        }
        return value;
    }

    public String getApi21ImplValue() {
        int next = secondaryFlowCounter + 89;
        primaryFlowCounter = next % 128;
        String value = api21ImplValue;
        next = secondaryFlowCounter + 33;
        primaryFlowCounter = next % 128;
        // Throws when secondaryFlowCounter is even (even + 33 is odd).
        if (next % 2 != 0) {
            int fault = ((Object[]) null).length;
        }
        return value;
    }

    public String getConnectionCallback() {
        int next = primaryFlowCounter + 57;
        secondaryFlowCounter = next % 128;
        String value = connectionCallback;
        // 57 and 55 are both odd, so both checks throw on the same input: an odd
        // primaryFlowCounter.
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        next = primaryFlowCounter + 55;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    /**
     * Never throws; only secondaryFlowCounter changes, ending at (p+27)%128.
     */
    public String getConnectionFailed() {
        int next = primaryFlowCounter + 43;
        secondaryFlowCounter = next % 128;
        String value = connectionFailed;
        next = primaryFlowCounter + 27;
        secondaryFlowCounter = next % 128;
        return value;
    }

    /**
     * Never throws; secondaryFlowCounter ends at (p+59)%128.
     */
    public String getCallbackHandler() {
        int next = primaryFlowCounter + 77;
        secondaryFlowCounter = next % 128;
        String value = callbackHandler;
        next = primaryFlowCounter + 59;
        secondaryFlowCounter = next % 128;
        return value;
    }

    public String getConnected() {
        int next = secondaryFlowCounter + 109;
        primaryFlowCounter = next % 128;
        String value = connected;
        // Throws when secondaryFlowCounter is even; otherwise secondaryFlowCounter ends at
        // ((s+109)%128+101)%128.
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        next = primaryFlowCounter + 101;
        secondaryFlowCounter = next % 128;
        return value;
    }

    public String getInternalConnectionCallback() {
        int next = primaryFlowCounter + 105;
        secondaryFlowCounter = next % 128;
        String value = internalConnectionCallback;
        next = primaryFlowCounter + 77;
        secondaryFlowCounter = next % 128;
        // Throws when primaryFlowCounter is odd.
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        return value;
    }

    public String getConnectionCallbackInternal() {
        int next = secondaryFlowCounter + 15;
        primaryFlowCounter = next % 128;
        String value = connectionCallbackInternal;
        next = primaryFlowCounter + 93;
        secondaryFlowCounter = next % 128;
        // The sum has the parity of s+15+93, so it throws when secondaryFlowCounter is even.
        if (next % 2 == 0) {
            int fault = 62 / 0;
        }
        return value;
    }

    public String getConnectionSuspended() {
        int next = secondaryFlowCounter + 23;
        primaryFlowCounter = next % 128;
        String value = connectionSuspended;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public String getCustomActionCallback() {
        int next = secondaryFlowCounter + 35;
        primaryFlowCounter = next % 128;
        String value = customActionCallback;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public String getItemCallbackApi23() {
        int next = primaryFlowCounter + 91;
        secondaryFlowCounter = next % 128;
        String value = itemCallbackApi23;
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        return value;
    }

    public String getItemCallback() {
        int next = primaryFlowCounter + 25;
        secondaryFlowCounter = next % 128;
        String value = itemCallback;
        next = primaryFlowCounter + 67;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            int fault = 55 / 0;
        }
        return value;
    }

    public String getMediaBrowserImpl() {
        int next = primaryFlowCounter + 121;
        secondaryFlowCounter = next % 128;
        String value = mediaBrowserImpl;
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        return value;
    }

    public String getItemReceiver() {
        int next = primaryFlowCounter + 95;
        secondaryFlowCounter = next % 128;
        String value = itemReceiver;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public String getCustomActionResultReceiver() {
        int next = primaryFlowCounter + 97;
        secondaryFlowCounter = next % 128;
        String value = customActionResultReceiver;
        if (next % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        return value;
    }

    public String getMediaBrowserImplApi21() {
        int next = secondaryFlowCounter + 105;
        primaryFlowCounter = next % 128;
        String value = mediaBrowserImplApi21;
        next = primaryFlowCounter + 97;
        secondaryFlowCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public String getMediaBrowserImplApi21Alt() {
        int next = primaryFlowCounter + 125;
        secondaryFlowCounter = next % 128;
        String value = mediaBrowserImplApi21Alt;
        // The secondary value is (p+125)%128 plus 21, so it has the parity of p. It throws when
        // primaryFlowCounter is odd.
        next = secondaryFlowCounter + 21;
        primaryFlowCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 2 / 0;
        }
        return value;
    }

    private int remoteActionValue;

    private int audioAttributesValue;

    private int audioAttributesBase;

    private String mediaBrowserValue;

    private String audioApi21Value;

    private String audioApi26Value;

    private String api21ImplValue;

    private String connectionCallback;

    private String connectionFailed;

    private String callbackHandler;

    private String connected;

    private String internalConnectionCallback;

    private String connectionCallbackInternal;

    private String connectionSuspended;

    private String connectionCallbackApi21;

    private String customActionCallback;

    private String itemCallbackApi23;

    private String itemCallback;

    private String mediaBrowserImpl;

    private String itemReceiver;

    private String customActionResultReceiver;

    private String mediaBrowserImplApi21;

    private String mediaBrowserImplApi21Alt;

    private int writeValue;

}
