package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.R;

public class SessionUser extends BaseUser {

    // Control-flow counters; on some parities the branches below deliberately throw.
    private static int guardCounter;
    private static int guardSeed;
    private int callbackState = 0;
    private int levelCode = 0;
    private final int callbackId;
    private final int binderId;
    private String stubLabel;
    private String proxyLabel;
    private String messageTag;
    private String proxyTag;
    private int sideChannelStub;
    private int sideChannelDefault;
    private int cancelCount;
    private int interfaceDescriptor;
    private String readTag;
    private int browserSlot;
    private String typedObject;
    private String browserTag;
    private int browserCount;
    private int descriptionMode;
    private String metadataKey;
    private int ratingLevel;
    private String ratingTag;
    private String controllerTag;
    private int ratingBase;
    private String sessionTag;
    private int transactCode;
    private int browserOffset;
    private long baseStamp;
    private String baseTag;
    private int api23Code;
    private int pendingCancel;
    private int baseCount;
    private int messageStub;
    private String cancelTag;
    private int serviceCode;
    private String serviceProxyTag;
    private int callbackStub;
    private int controllerApi21;
    private int browserIndex;

    public int getApi23Code() {
        // If guardSeed is 0, this gives 9, which is odd, so the getter throws NullPointerException
        // after reading the field and never returns it.
        guardCounter = (guardSeed + 9) % 128;
        int value = this.api23Code;
        if (guardCounter % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public int getPendingCancel() {
        guardSeed = (guardCounter + 31) % 128;
        int value = this.pendingCancel;
        // Two separate parity checks follow, each computed from guardCounter with a different
        // offset, so one call can pass the first and still throw at the second.
        if (guardSeed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        guardSeed = (guardCounter + 71) % 128;
        if (guardSeed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public void setPendingCancel(int i) {
        guardCounter = (guardSeed + 61) % 128;
        // The field is written before the parity check, so the value stays stored even when the
        // method then throws.
        this.pendingCancel = i;
        guardSeed = (guardCounter + 23) % 128;
        if (guardSeed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public int getBaseCount() {
        guardSeed = (guardCounter + 65) % 128;
        int value = this.baseCount;
        // If guardCounter is 1, this gives 66, which is even, so the getter throws
        // ArithmeticException.
        if (guardSeed % 2 == 0) {
            int trap = 99 / 0;
        }
        return value;
    }

    /**
     * This setter updates the counters without any parity check, so it never throws.
     */
    public void setBaseCount(int i) {
        guardSeed = (guardCounter + 87) % 128;
        this.baseCount = i;
        guardSeed = (guardCounter + 51) % 128;
    }

    public long getBaseStamp() {
        guardCounter = (guardSeed + 69) % 128;
        long j = this.baseStamp;
        guardSeed = (guardCounter + 5) % 128;
        if (guardSeed % 2 == 0) {
            int trap = 89 / 0;
        }
        return j;
    }

    /**
     * No parity check follows, so this setter never throws. Assigning baseTag to itself leaves it
     * unchanged.
     */
    public void setBaseStamp(long j) {
        guardSeed = (guardCounter + 119) % 128;
        this.baseStamp = j;
        this.baseTag = this.baseTag;
        guardSeed = (guardCounter + 87) % 128;
    }

    public int getMessageStub() {
        guardCounter = (guardSeed + 3) % 128;
        int value = this.messageStub;
        guardCounter = (guardSeed + 93) % 128;
        if (guardCounter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    public String getCancelTag() {
        guardSeed = (guardCounter + 79) % 128;
        String str = this.cancelTag;
        guardSeed = (guardCounter + 51) % 128;
        if (guardSeed % 2 == 0) {
            int trap = 54 / 0;
        }
        return str;
    }

    public int getServiceCode() {
        guardSeed = (guardCounter + 13) % 128;
        int value = this.serviceCode;
        if (guardSeed % 2 == 0) {
            int trap = 48 / 0;
        }
        guardCounter = (guardSeed + 99) % 128;
        if (guardCounter % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    public String getServiceProxyTag() {
        guardSeed = (guardCounter + 71) % 128;
        String str = this.serviceProxyTag;
        if (guardSeed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        guardSeed = (guardCounter + 99) % 128;
        if (guardSeed % 2 == 0) {
            int trap = 35 / 0;
        }
        return str;
    }

    public int getControllerApi21() {
        guardCounter = (guardSeed + 79) % 128;
        int value = this.controllerApi21;
        if (guardCounter % 2 != 0) {
            int trap = 28 / 0;
        }
        return value;
    }

    /**
     * True only for stub values 1 through 4. Zero, negatives and values above 4 give false.
     */
    public boolean hasCallbackStub() {
        int stub = this.callbackStub;
        boolean z = false;
        // guardCounter is advanced only when the stub is positive, so the value written to
        // guardSeed at the end depends on this branch.
        if (stub > 0) {
            guardCounter = (guardSeed + 107) % 128;
            if (stub <= 4) {
                z = true;
            }
        }
        guardSeed = (guardCounter + 125) % 128;
        return z;
    }

    /**
     * Only an exact value of 1 counts, and this check never throws.
     */
    public boolean isSingleCallback() {
        guardCounter = (guardSeed + 69) % 128;
        boolean z = true;
        if (this.callbackStub != 1) {
            z = false;
            guardSeed = (guardCounter + 107) % 128;
        }
        return z;
    }

    public boolean isCallbackStubSpecial() {
        guardCounter = (guardSeed + 119) % 128;
        boolean z = false;
        // The stub value tested depends on the parity of guardCounter: an odd counter tests for 3,
        // an even one for 2. Even on a match, the result is true only when the recomputed
        // guardSeed is odd, so equal stubs can give different answers from call to call.
        if (guardCounter % 2 != 0 ? this.callbackStub == 3 : this.callbackStub == 2) {
            guardSeed = (guardCounter + 113) % 128;
            z = guardSeed % 2 != 0;
        }
        return z;
    }

    public boolean checkCallbackStubMode() {
        guardSeed = (guardCounter + 51) % 128;
        boolean z = false;
        // This is the mirror of isCallbackStubSpecial: an even guardSeed tests for 2 and an odd
        // one for 3. A match always returns true.
        if (guardSeed % 2 == 0 ? this.callbackStub == 2 : this.callbackStub == 3) {
            guardSeed = (guardCounter + 105) % 128;
            z = true;
        }
        return z;
    }

    public boolean isCallbackStubFourOrFive() {
        guardCounter = (guardSeed + 83) % 128;
        // An odd counter accepts only 5 and an even one only 4. A stub of 4 is therefore reported
        // only on even-counter calls.
        if (guardCounter % 2 != 0) {
            if (this.callbackStub == 5) {
                return true;
            }
        } else if (this.callbackStub == 4) {
            return true;
        }
        guardSeed = (guardCounter + 11) % 128;
        return false;
    }

    /**
     * This reads callbackState, not callbackStub. callbackState starts at 0, so the result is
     * false unless callbackState has been set to 1.
     */
    public boolean isCallbackOne() {
        guardCounter = (guardSeed + 91) % 128;
        boolean z = this.callbackState == 1;
        guardCounter = (guardSeed + 71) % 128;
        return z;
    }

    public int getLevelCode() {
        guardCounter = (guardSeed + 5) % 128;
        int value = this.levelCode;
        if (guardCounter % 2 != 0) {
            int trap = 11 / 0;
        }
        return value;
    }

    /**
     * Level 1 selects the elite badge and level 2 the top badge, with z picking the "yes" or "no"
     * outline. Every other level, including the initial 0, returns 0 to mean no badge.
     */
    public int getBadgeResource(boolean z) {
        guardCounter = (guardSeed + 99) % 128;
        int level = this.levelCode;
        if (level == 1) {
            return z ? R.drawable.ic_streamerbadge_elite_outline_yes : R.drawable.ic_streamerbadge_elite_outline_no;
        }
        if (level == 2) {
            guardSeed = (guardCounter + 115) % 128;
            int resource = z ? R.drawable.ic_streamerbadge_top_outline_yes : R.drawable.ic_streamerbadge_top_outline_no;
            guardCounter = (guardSeed + 85) % 128;
            return resource;
        }
        return 0;
    }

    public void setProxyLabel(String str) {
        guardCounter = (guardSeed + 27) % 128;
        this.proxyLabel = str;
        if (guardCounter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setProxyTag(String str) {
        guardCounter = (guardSeed + 89) % 128;
        this.proxyTag = str;
        guardCounter = (guardSeed + 117) % 128;
        if (guardCounter % 2 != 0) {
            int trap = 69 / 0;
        }
    }

    /**
     * This setter only shifts guardCounter, so it never throws.
     */
    public void setSideChannelDefault(int i) {
        guardCounter = (guardSeed + 83) % 128;
        this.sideChannelDefault = i;
        guardCounter = (guardSeed + 43) % 128;
    }

    /**
     * This setter only shifts guardSeed, so it never throws.
     */
    public void setInterfaceDescriptor(int interfaceDescriptor) {
        guardSeed = (guardCounter + 23) % 128;
        this.interfaceDescriptor = interfaceDescriptor;
        guardSeed = (guardCounter + 77) % 128;
    }

    public void setReadTag(String str) {
        guardSeed = (guardCounter + 9) % 128;
        this.readTag = str;
        guardCounter = (guardSeed + 15) % 128;
        if (guardCounter % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * This setter stores into browserSlot.
     */
    public void setIconSlot(int i) {
        guardSeed = (guardCounter + 97) % 128;
        this.browserSlot = i;
        if (guardSeed % 2 == 0) {
            int trap = 78 / 0;
        }
    }

    public void setTypedObject(String str) {
        guardSeed = (guardCounter + 29) % 128;
        this.typedObject = str;
        guardSeed = (guardCounter + 69) % 128;
        if (guardSeed % 2 == 0) {
            ((Object) null).hashCode();
        }
    }
}
