package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Utilities.CloverApp;

public class SessionUser extends BaseUser {
    // Shared counters behind the opaque branch checks in the methods below.
    private static int flowCounter;
    /**
     * Both counters only ever receive a value reduced modulo 128, so they stay in 0..127. Each
     * method adds an odd constant, which flips the parity that the later branches test.
     */
    private static int flowMirror;
    private int callbackFlag = 0;
    private int callbackValue = 0;
    private final int tabsCallbackStub;
    private final int interfaceCode;
    private final int baseCode;
    private final int tabsCallback;
    private final int binderCode;
    private int sideChannel;
    private int sideChannelProxy;
    private int typedObject;
    private int iconParcel;
    private int remoteActionParcel;
    private int audioAttributesParcel;
    private int audioBaseParcel;
    private String mediaBrowser;
    private String audioApi21Parcel;
    private String audioApi26Parcel;
    private int metadataFirst;
    private int metadata;
    private int callbackDefault;
    private int ratingApi19;
    private int ratingStyle;
    /**
     * This flag is set through setStarStyle, but isStarStyle never reads it. That method looks
     * only at ratingApi19.
     */
    private boolean starStyle;
    private double sessionDefault;
    private double callbackProxy;
    private String sessionStub;
    private String callbackStub;
    private String session;
    private String messageHandler;
    private int transactState;
    private String sessionProxy;
    private String controllerImpl;
    private int subscriptionCallback;
    private int writeFlag;
    private int browserApi21Seven;
    private int browserApi26;
    private String browserApi26Label;
    private int postMessageId;
    private String postMessageLabel;
    private int customTabsService;
    private String customTabsServiceLabel;
    private int callbackStubCompat;
    private int controllerApi21;

    public void setStarStyle(boolean flag) {
        int counter = flowCounter + 23;
        flowMirror = counter % 128;
        int counter1 = counter % 2;
        starStyle = flag;
        int counter2 = flowMirror + 121;
        flowCounter = counter2 % 128;
        int counter3 = counter2 % 2;
    }

    public void setSessionDefault(double value) {
        try {
            int counter = flowCounter + 35;
            flowMirror = counter % 128;
            int counter1 = counter % 2;
        } catch (Exception error) {
            throw error;
        }
        try {
            sessionDefault = value;
        } catch (Exception error) {
            throw error;
        }
        int counter = flowMirror + 1;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
    }

    public void setCallbackProxy(double value) {
        int counter = flowMirror + 107;
        flowCounter = counter % 128;
        // The counter is odd whenever flowMirror is even, as it is at the start (0 + 107 = 107).
        // On that path the value is stored first, so the division below throws ArithmeticException
        // with callbackProxy already updated.
        if ((counter % 2 != 0 ? 9 : 83) != 9) {
            try {
                callbackProxy = value;
            } catch (Exception error) {
                throw error;
            }
        } else {
            callbackProxy = value;
            try {
                int counter1 = 46 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int counter1 = flowMirror + 101;
        flowCounter = counter1 % 128;
        // The value has already been stored by this point, so a throw from here never rolls the
        // assignment back.
        if ((counter1 % 2 != 0 ? 60 : 45) != 60) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    public void setSessionStub(String text) {
        int counter = flowMirror + 95;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
        sessionStub = text;
        int counter2 = flowMirror + 85;
        flowCounter = counter2 % 128;
        if ((counter2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    public void setCallbackStub(String text) {
        try {
            int counter = flowMirror + 1;
            flowCounter = counter % 128;
            int counter1 = counter % 2;
        } catch (Exception error) {
            throw error;
        }
        callbackStub = text;
        int counter = flowMirror + 75;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
    }

    public void setSession(String text) {
        int counter;
        try {
            int counter1 = flowMirror + 83;
            flowCounter = counter1 % 128;
            counter = counter1 % 2 != 0 ? 0 : 1;
        } catch (Exception error) {
            throw error;
        }
        // Both branches assign the same text. They differ only in whether the call then throws
        // NullPointerException, and it throws after the field is already set.
        if (counter != 0) {
            session = text;
        } else {
            session = text;
            try {
                ((Object) null).hashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    public void setMessageHandler(String text) {
        int counter = flowMirror + 111;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
        messageHandler = text;
        int counter2 = flowCounter + 113;
        flowMirror = counter2 % 128;
        int counter3 = counter2 % 2;
    }

    /**
     * The state is stored, and the app's analytics setting is derived from it, on every path. Only
     * the trailing parity check decides whether the call then throws.
     */
    public void setOnTransact(int state) {
        try {
            int counter;
            Exception error;
            try {
                counter = flowMirror;
            } catch (Exception error1) {
                error = error1;
                throw error;
            }
            int counter1 = counter + 89;
            int counter2 = counter1 % 128;
            int counter3;
            CloverApp app;
            boolean flag;
            block1: {
                block2: {
                    block3: {
                        int counter4;
                        try {
                            flowCounter = counter2;
                            int counter5 = counter1 % 2;
                            counter3 = 0;
                            // An odd counter takes the second assignment block below. An even
                            // counter stays here. Both end with flag true exactly when state is
                            // not 1.
                            if (counter5 != 0) {
                                break block3;
                            }
                            // The state is stored before CloverApp is consulted, so it is kept
                            // even if a later step throws.
                            transactState = state;
                            app = CloverApp.getInstance();
                            counter4 = state == 1 ? 43 : 81;
                        } catch (Exception error1) {
                            error = error1;
                            throw error;
                        }
                        if (counter4 != 81) {
                            break block2;
                        }
                        flag = true;
                        break block1;
                    }
                    transactState = state;
                    app = CloverApp.getInstance();
                    if ((state == 1 ? 0 : 1) != 0) {
                        flag = true;
                        break block1;
                    }
                }
                int counter4 = flowMirror + 85;
                flowCounter = counter4 % 128;
                int counter5 = counter4 % 2;
                flag = false;
            }
            // Any state other than 1 switches the app setting on.
            app.setAnalyticsEnabled(flag);
            int counter4 = flowMirror + 79;
            flowCounter = counter4 % 128;
            // counter3 is 0 here, so only an even counter returns normally. For example,
            // flowMirror 0 gives 79, which is odd, and the null array access runs.
            if ((counter4 % 2 == 0 ? 1 : counter3) != 0) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable error1) {
                throw error1;
            }
        } catch (Throwable undeclared) {
            // Checked throwables from the body leave through rethrowUnchecked. The method
            // therefore declares no throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    public void setSessionProxy(String text) {
        int counter = flowCounter + 33;
        flowMirror = counter % 128;
        int counter1 = counter % 2;
        try {
            sessionProxy = text;
        } catch (Exception error) {
            throw error;
        }
        int counter2 = flowCounter + 83;
        flowMirror = counter2 % 128;
        // This throws only when counter2 is even, and sessionProxy is already assigned by then.
        if ((counter2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    public void setControllerImpl(String text) {
        int counter = flowMirror + 41;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
        try {
            controllerImpl = text;
        } catch (Exception error) {
            throw error;
        }
        int counter2 = flowCounter + 37;
        flowMirror = counter2 % 128;
        int counter3 = counter2 % 2;
    }

    public void setProxyChannel(int value) {
        int counter1 = flowMirror + 99;
        flowCounter = counter1 % 128;
        int counter2 = counter1 % 2;
        subscriptionCallback = value;
        try {
            int counter3 = flowMirror + 69;
            flowCounter = counter3 % 128;
            int counter4 = counter3 % 2;
            return;
        } catch (Exception error) {
            throw error;
        }
    }

    /**
     * Both parity branches give the same result: true only when subscriptionCallback is exactly 1,
     * the value set through setProxyChannel.
     */
    public boolean isSubscriptionCallbackSingle() {
        int counter = flowMirror + 35;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
        boolean flag = false;
        if (counter1 != 0 ? (subscriptionCallback != 1 ? 74 : 19) == 74
                : (subscriptionCallback != 1 ? 1 : 0) != 0) {
            int counter2 = flowCounter + 27;
            flowMirror = counter2 % 128;
            int counter3 = counter2 % 2;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * This returns the raw writeFlag, which updateWrite and clearWrite only ever set to 0 or 1.
     * isWriteEnabled gives the boolean view of the same field.
     */
    public int getTypedValue() {
        int counter = flowMirror + 63;
        flowCounter = counter % 128;
        int write;
        if ((counter % 2 != 0 ? 91 : 61) != 91) {
            write = this.writeFlag;
        } else {
            try {
                write = this.writeFlag;
            } catch (Exception error) {
                throw error;
            }
            try {
                ((Object) null).hashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        int counter1 = flowMirror + 117;
        flowCounter = counter1 % 128;
        if ((counter1 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return write;
            } catch (Throwable error) {
                throw error;
            }
        }
        return write;
    }

    public boolean isWriteEnabled() {
        int counter = flowMirror + 33;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
        int write = this.writeFlag;
        boolean flag = true;
        // Only a writeFlag of exactly 1 counts as enabled. Any other value reports false.
        if ((write != 1 ? 94 : 38) == 94) {
            int counter2 = flowCounter + 1;
            flowMirror = counter2 % 128;
            int counter3 = counter2 % 2;
            flag = false;
        }
        return flag;
    }

    /**
     * The new flag depends on the parity of flowCounter, not on any argument. For example,
     * flowCounter 0 gives 109, which is odd, so the flag is 1. flowCounter 1 gives 110, which is
     * even, so the flag is 0.
     */
    public void updateWrite() {
        int counter;
        try {
            int counter1 = flowCounter + 109;
            flowMirror = counter1 % 128;
            counter = (counter1 % 2 == 0 ? 44 : 82) != 82 ? 0 : 1;
        } catch (Exception error) {
            throw error;
        }
        // The stored value is always 0 or 1, which keeps isWriteEnabled and getTypedValue
        // consistent.
        writeFlag = counter;
    }

    public void clearWrite() {
        int counter = flowMirror + 37;
        flowCounter = counter % 128;
        int counter1 = counter % 2;
        writeFlag = 0;
        int counter2 = flowMirror + 51;
        flowCounter = counter2 % 128;
        int counter3 = counter2 % 2;
    }

    public void setBrowserApi21Seven(int value) {
        int counter1 = flowMirror + 21;
        flowCounter = counter1 % 128;
        int counter2 = counter1 % 2;
        browserApi21Seven = value;
        int counter3 = flowMirror + 9;
        flowCounter = counter3 % 128;
        int counter4 = counter3 % 2;
    }

    public void setBrowserApi26(int value) {
        int counter1 = flowCounter + 121;
        flowMirror = counter1 % 128;
        int counter2 = counter1 % 2;
        this.browserApi26 = value;
        // The number and its label are written together, so they always describe the same value.
        // Keep any new write to browserApi26 going through this setter.
        browserApi26Label = toLabel(value);
        int counter3;
        try {
            int counter4 = flowMirror + 93;
            flowCounter = counter4 % 128;
            counter3 = counter4 % 2 != 0 ? 0 : 1;
        } catch (Exception error) {
            throw error;
        }
        // The label is set before this check, so the ArithmeticException path still leaves both
        // fields updated.
        if (counter3 != 0) {
            return;
        }
        try {
            int counter4 = 62 / 0;
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    public void setPostMessageId(int value) {
        int counter1 = flowCounter + 27;
        flowMirror = counter1 % 128;
        int counter2 = counter1 % 2;
        this.postMessageId = value;
        // The label is recomputed on every call, so postMessageLabel always follows the latest
        // postMessageId.
        postMessageLabel = toLabel(value);
        int counter3 = flowMirror + 41;
        flowCounter = counter3 % 128;
        int counter4 = counter3 % 2;
    }

    public void setCustomTabsService(int value) {
        int counter1 = flowCounter + 7;
        flowMirror = counter1 % 128;
        int counter2 = counter1 % 2;
        int counter3;
        try {
            customTabsService = value;
            // The field and its label change together before the parity check. An odd counter4
            // then throws ArithmeticException with both already stored.
            customTabsServiceLabel = toLabel(value);
            counter3 = flowMirror;
        } catch (Exception error) {
            throw error;
        }
        int counter4 = counter3 + 47;
        int counter5 = counter4 % 128;
        try {
            flowCounter = counter5;
        } catch (Exception error) {
            throw error;
        }
        if ((counter4 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int counter6 = 1 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    public void setControllerApi21(int value) {
        int counter1 = flowMirror + 77;
        flowCounter = counter1 % 128;
        int counter2 = counter1 % 2;
        controllerApi21 = value;
        int counter3 = flowCounter + 99;
        flowMirror = counter3 % 128;
        int counter4 = counter3 % 2;
    }

    public int getCallbackStubCompat() {
        try {
            int counter = flowMirror + 51;
            flowCounter = counter % 128;
            int counter1 = counter % 2;
        } catch (Exception error) {
            throw error;
        }
        int counter = callbackStubCompat;
        int counter1 = flowCounter + 91;
        flowMirror = counter1 % 128;
        // The field is read before the check, so an even counter1 throws instead of returning that
        // value.
        if ((counter1 % 2 == 0 ? 85 : 50) != 50) {
            try {
                int counter2 = 21 / 0;
                return counter;
            } catch (Throwable error) {
                throw error;
            }
        }
        return counter;
    }

    public void setCallbackStubCompat(int value) {
        int counter1 = flowCounter + 73;
        flowMirror = counter1 % 128;
        int counter2 = counter1 % 2;
        callbackStubCompat = value;
        int counter3 = flowCounter + 7;
        flowMirror = counter3 % 128;
        if ((counter3 % 2 == 0 ? 66 : 34) != 34) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    // Stores the value, keeping only 1; anything else becomes 0.
    public void setCallbackFlag(int value) {
        try {
            int counter1 = flowCounter + 13;
            flowMirror = counter1 % 128;
            int counter2 = counter1 % 2;
        } catch (Exception error) {
            throw error;
        }
        // The raw value is stored first and then overwritten with 0 unless it equals 1. A caller
        // reading the field afterwards only ever sees 0 or 1.
        callbackFlag = value;
        int counter1 = 0;
        if ((value != 1 ? 0 : 1) == 0) {
            int counter2 = flowMirror + 69;
            flowCounter = counter2 % 128;
            int counter3 = counter2 % 2;
            callbackFlag = 0;
        }
        int counter2 = flowCounter + 59;
        flowMirror = counter2 % 128;
        // counter1 is 0 here, so an even counter2 takes the null array access, after the flag has
        // already been normalized.
        if ((counter2 % 2 != 0 ? 1 : counter1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    public void setCallbackValue(int value) {
        int counter1;
        try {
            counter1 = flowMirror;
        } catch (Exception error) {
            throw error;
        }
        int counter2 = counter1 + 39;
        int counter3 = counter2 % 128;
        try {
            flowCounter = counter3;
            int counter4 = counter2 % 2;
            callbackValue = value;
        } catch (Exception error) {
            throw error;
        }
        int counter4 = flowMirror + 89;
        flowCounter = counter4 % 128;
        // An even counter4 returns normally. An odd one throws NullPointerException, with
        // callbackValue already stored either way.
        if ((counter4 % 2 != 0 ? 13 : 14) != 13) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * True only when ratingApi19 is exactly 1. The counter updates in the false branch do not
     * change the result.
     */
    public boolean isRatingStyle() {
        boolean flag;
        int counter;
        try {
            int counter1 = ratingApi19;
            flag = false;
            counter = counter1 != 1 ? 1 : 0;
        } catch (Exception error) {
            throw error;
        }
        if (counter != 0) {
            int counter1 = flowMirror + 65;
            flowCounter = counter1 % 128;
            int counter2 = counter1 % 2;
            int counter3 = flowCounter + 119;
            flowMirror = counter3 % 128;
            int counter4 = counter3 % 2;
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * The answer depends on the counter's parity as well as on ratingApi19. A value of 3 always
     * gives true. A value of 4 gives true only when the counter is odd, and 2 only when it is
     * even. Any other value gives false.
     */
    public boolean isStarStyle() {
        int counter = flowMirror + 87;
        flowCounter = counter % 128;
        int counter1;
        if ((counter % 2 != 0 ? 54 : 65) != 65) {
            counter1 = ratingApi19;
            if ((counter1 != 4 ? 81 : 19) != 81) {
                return true;
            }
        } else {
            counter1 = ratingApi19;
            if (counter1 == 2) {
                return true;
            }
        }
        // Both parity branches fall through to here when their first test misses, so 3 is accepted
        // on either path.
        if (counter1 != 3) {
            int counter2 = flowMirror + 25;
            flowCounter = counter2 % 128;
            int counter3 = counter2 % 2;
            return false;
        }
        return true;
    }

    /**
     * True only when ratingApi19 is exactly 4. The empty parity test and the counter steps do not
     * affect the result.
     */
    public boolean hasSessionDefault() {
        int counter = ratingApi19;
        boolean flag = false;
        if ((counter == 4 ? 0 : 1) != 1) {
            int counter1 = flowCounter + 29;
            flowMirror = counter1 % 128;
            if (counter1 % 2 == 0) {}
            int counter2;
            try {
                counter2 = flowCounter;
            } catch (Exception error) {
                throw error;
            }
            int counter3 = counter2 + 31;
            int counter4 = counter3 % 128;
            try {
                flowMirror = counter4;
            } catch (Exception error) {
                throw error;
            }
            int counter5 = counter3 % 2;
            flag = true;
        }
        return flag;
    }

    public boolean isSessionReady() {
        try {
            int counter = flowCounter + 123;
            flowMirror = counter % 128;
            int counter1 = counter % 2;
            int counter2 = ratingApi19;
            boolean flag = true;
            Exception error;
            // Any ratingApi19 other than 5 gives false at once. A value of 5 gives true only when
            // counter4 is even.
            if ((counter2 == 5 ? 1 : 0) != 0) {
                int counter3;
                try {
                    counter3 = flowMirror;
                } catch (Exception error1) {
                    error = error1;
                    throw error;
                }
                int counter4 = counter3 + 65;
                int counter5 = counter4 % 128;
                try {
                    flowCounter = counter5;
                } catch (Exception error1) {
                    error = error1;
                    throw error;
                }
                // For example, flowMirror 0 gives 65, which is odd, so a ratingApi19 of 5 still
                // reports false.
                if ((counter4 % 2 != 0 ? 17 : 70) == 17) {
                    flag = false;
                }
            } else {
                flag = false;
            }
            int counter3;
            try {
                counter3 = flowCounter;
            } catch (Exception error1) {
                error = error1;
                throw error;
            }
            int counter4 = counter3 + 121;
            int counter5 = counter4 % 128;
            try {
                flowMirror = counter5;
                int counter6 = counter4 % 2;
                // Any exception in this last step is captured and rethrown below. It is never
                // swallowed into a return value.
                return flag;
            } catch (Exception error1) {
                error = error1;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }
}
