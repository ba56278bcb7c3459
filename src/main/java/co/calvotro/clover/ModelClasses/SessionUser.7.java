package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.DataModel.BaseUser;

/**
 * Each setter below stores its argument in the matching field, then moves the two static counters
 * on; the counters never change what is stored.
 */
public class SessionUser extends BaseUser {
    // Counters that pick the branch taken in each setter.
    private static int controlFlowSeed;
    private static int controlFlowState;
    private String stubTag;
    private String callbackProxyTag;
    private int sideChannelCode;
    private String postMessageText;
    private String postMessageProxyText;
    private int sideChannelStubCode;
    private int sideChannelDefaultCode;
    private String notifyText;
    private int cancelAllCode;
    private int sideChannelProxyCode;
    private int readTypedCode;
    private String sideChannelParcelName;
    private int interfaceCode;
    private String readName;
    private String writeName;
    private int remoteActionCode;
    private int audioAttributesCode;
    private int audioBaseCode;
    private String audioApi21Text;
    private String audioApi26Text;
    private String browserApi21Text;
    private String connectionCallbackText;
    private String connectionFailedText;
    private String callbackHandlerText;
    private String connectedText;
    private String internalConnectionCallback;
    private String internalCallbackText;
    private String connectionSuspendedText;
    private String customActionText;
    private String itemCallbackApi23Text;
    private String itemCallbackText;
    private String mediaBrowserImplText;
    private String itemReceiverText;
    private String customActionResultText;
    private String mediaBrowserApi21Text;
    private String mediaBrowserApi21OneText;
    private int mediaServiceConnectionCode;
    private String mediaItemText;
    private int subscriptionApi26Code;
    private int descriptionApi21Code;
    private int descriptionOneCode;
    private int descriptionApi23Code;
    private String subscriptionApi21Text;
    private String metadataBuilderText;
    private int ratingOneCode;
    private int metadataCode;
    private int controllerCallbackDefaultCode;
    private int writeCode;
    private int postMessageStubCode;
    private String cancelName;
    private int customTabsCode;
    private String customTabsProxyText;

    /**
     * With both counters at their initial 0, step is 117 (odd), so the plain assignment branch
     * runs and the state counter ends at 57.
     */
    public void setRemoteActionCode(int value) {
        try {
            int step = controlFlowSeed + 117;
            controlFlowState = step % 128;
            // An odd step keeps 72 and takes the plain branch; an even step keeps 18 and, after
            // the store, raises a NullPointerException.
            if ((step % 2 == 0 ? 18 : 72) != 18) {
                remoteActionCode = value;
            } else {
                remoteActionCode = value;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int seed;
            Exception error;
            try {
                seed = controlFlowSeed;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            // The seed is read again here, so the state just written above is replaced by seed
            // plus 57, reduced mod 128.
            int nextStep = seed + 57;
            int nextState = nextStep % 128;
            try {
                controlFlowState = nextState;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int nextParity = nextStep % 2;
        } catch (Throwable thrown) {
            // Any checked or unchecked Throwable from the body leaves through this rethrow, so
            // callers do not need to declare it.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The field is written before the parity test, so it already holds the new value even when the
     * call ends in an exception.
     */
    public void setAudioAttributesCode(int value) {
        int parity;
        try {
            int step = controlFlowSeed + 107;
            controlFlowState = step % 128;
            // Even step gives parity 1, which leads to the null array length read below.
            parity = step % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        audioAttributesCode = value;
        if (parity == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Two chained updates: state becomes seed plus 57 mod 128, then seed becomes that state plus
     * 73 mod 128; for seed 0 that is state 57 and seed 2.
     */
    public void setAudioBaseCode(int value) {
        int step = controlFlowSeed + 57;
        controlFlowState = step % 128;
        int parity = step % 2;
        audioBaseCode = value;
        int nextStep = controlFlowState + 73;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * This setter reads the state counter and writes the seed, the reverse of its neighbours, so
     * the order of calls decides each result.
     */
    public void setAudioApi21Text(String value) {
        int step = controlFlowState + 67;
        controlFlowSeed = step % 128;
        int parity = step % 2;
        audioApi21Text = value;
        int nextStep = controlFlowState + 87;
        controlFlowSeed = nextStep % 128;
        // An even next step returns normally; an odd one reaches the integer division by zero and
        // ends in an ArithmeticException.
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 19 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setAudioApi26Text(String value) {
        int step = controlFlowSeed + 51;
        controlFlowState = step % 128;
        int parity = step % 2;
        audioApi26Text = value;
        int nextStep = controlFlowState + 21;
        controlFlowSeed = nextStep % 128;
        // Only an odd next step keeps 56 and falls through to the null dereference.
        if ((nextStep % 2 != 0 ? 56 : 36) != 56) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setBrowserApi21Text(String value) {
        int step = controlFlowSeed + 51;
        controlFlowState = step % 128;
        int parity = step % 2;
        browserApi21Text = value;
        int nextStep = controlFlowState + 105;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setConnectionCallbackText(String value) {
        int step = controlFlowSeed + 109;
        controlFlowState = step % 128;
        // An even step stores the value and then throws NullPointerException; an odd step just
        // stores it.
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            connectionCallbackText = value;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                connectionCallbackText = value;
            } catch (Exception e) {
                throw e;
            }
        }
    }

    public void setConnectionFailedText(String connectionFailedText) {
        int step = controlFlowSeed + 27;
        controlFlowState = step % 128;
        int parity = step % 2;
        this.connectionFailedText = connectionFailedText;
        int nextStep = controlFlowState + 13;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setCallbackHandlerText(String value) {
        int step = controlFlowState + 83;
        controlFlowSeed = step % 128;
        int parity = step % 2;
        callbackHandlerText = value;
        int nextStep = controlFlowSeed + 41;
        controlFlowState = nextStep % 128;
        // The value 93 is kept only for an even next step, which is the case that goes on to
        // throw.
        if ((nextStep % 2 == 0 ? 93 : 56) != 93) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setConnectedText(String connectedText) {
        int step = controlFlowSeed + 15;
        controlFlowState = step % 128;
        int parity = step % 2;
        this.connectedText = connectedText;
        // Both updates here start from the seed, so the first state written is replaced at once by
        // seed plus 117 mod 128.
        int nextStep = controlFlowSeed + 117;
        controlFlowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setInternalConnectionCallback(String internalConnectionCallback) {
        int step = controlFlowSeed + 113;
        controlFlowState = step % 128;
        // An odd step takes the plain store; an even step stores and then reads the length of a
        // null array.
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            this.internalConnectionCallback = internalConnectionCallback;
        } else {
            try {
                this.internalConnectionCallback = internalConnectionCallback;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = controlFlowSeed + 97;
        controlFlowState = nextStep % 128;
        // A second check follows the store: an even next step gives 26 and throws before
        // returning.
        if ((nextStep % 2 == 0 ? 26 : 22) != 22) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setInternalCallbackText(String value) {
        int step = controlFlowState + 71;
        controlFlowSeed = step % 128;
        int parity = step % 2;
        internalCallbackText = value;
        int nextStep = controlFlowSeed + 35;
        controlFlowState = nextStep % 128;
        // An odd next step returns; an even one divides by zero.
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int trap = 21 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setConnectionSuspendedText(String connectionSuspendedText) {
        int step = controlFlowState + 111;
        controlFlowSeed = step % 128;
        int parity = step % 2;
        this.connectionSuspendedText = connectionSuspendedText;
        int nextStep = controlFlowState + 87;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setCustomActionText(String value) {
        try {
            int step = controlFlowState + 7;
            controlFlowSeed = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        customActionText = value;
        int nextStep = controlFlowState + 97;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setItemCallbackApi23Text(String value) {
        int step = controlFlowSeed + 89;
        controlFlowState = step % 128;
        int parity = step % 2;
        try {
            itemCallbackApi23Text = value;
        } catch (Exception e) {
            throw e;
        }
        int nextStep = controlFlowState + 43;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Branch 0 comes from an even step and leads to the division by zero after the store.
     */
    public void setItemCallbackText(String value) {
        int step = controlFlowSeed + 107;
        controlFlowState = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        itemCallbackText = value;
        if (branch == 0) {
            try {
                int trap = 69 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setMediaBrowserImplText(String value) {
        int step = controlFlowSeed + 71;
        controlFlowState = step % 128;
        int parity = step % 2;
        mediaBrowserImplText = value;
        int nextStep = controlFlowState + 115;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setItemReceiverText(String value) {
        int step = controlFlowSeed + 17;
        controlFlowState = step % 128;
        // An even step sets branch to 1 and triggers the null array length read after the store.
        int branch = step % 2 == 0 ? 1 : 0;
        itemReceiverText = value;
        if (branch == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setCustomActionResultText(String value) {
        try {
            int state;
            Exception error;
            try {
                state = controlFlowState;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            // With the state at 0, step is 13 and the seed becomes 13; the state then becomes 13
            // plus 81, which is 94.
            int step = state + 13;
            int nextSeed = step % 128;
            try {
                controlFlowSeed = nextSeed;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int parity = step % 2;
            try {
                customActionResultText = value;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int nextStep = controlFlowSeed + 81;
            controlFlowState = nextStep % 128;
            int nextParity = nextStep % 2;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public void setMediaBrowserApi21Text(String value) {
        int step = controlFlowSeed + 57;
        controlFlowState = step % 128;
        int parity = step % 2;
        mediaBrowserApi21Text = value;
        int nextStep = controlFlowState + 97;
        controlFlowSeed = nextStep % 128;
        // An even next step keeps 47 and returns; an odd one divides by zero.
        if ((nextStep % 2 != 0 ? 13 : 47) != 13) {
            return;
        }
        try {
            int trap = 23 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setMediaBrowserApi21OneText(String value) {
        int step = controlFlowState + 35;
        controlFlowSeed = step % 128;
        // An odd step keeps 53, which differs from 66, so that branch stores the value and then
        // throws.
        if ((step % 2 != 0 ? 53 : 66) != 66) {
            mediaBrowserApi21OneText = value;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            mediaBrowserApi21OneText = value;
        }
        int nextStep = controlFlowState + 63;
        controlFlowSeed = nextStep % 128;
        // An odd next step keeps 32, which differs from 13, so that path throws after the store.
        if ((nextStep % 2 != 0 ? 32 : 13) != 13) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void setMediaServiceConnectionCode(int value) {
        int step = controlFlowSeed + 1;
        controlFlowState = step % 128;
        int parity = step % 2;
        mediaServiceConnectionCode = value;
        int nextStep = controlFlowSeed + 65;
        controlFlowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setMediaItemText(String value) {
        int step = controlFlowSeed + 99;
        controlFlowState = step % 128;
        int parity = step % 2;
        try {
            mediaItemText = value;
        } catch (Exception e) {
            throw e;
        }
        int nextStep = controlFlowState + 7;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setSubscriptionApi26Code(int value) {
        int step = controlFlowState + 107;
        controlFlowSeed = step % 128;
        int parity = step % 2;
        subscriptionApi26Code = value;
        int nextStep = controlFlowState + 65;
        controlFlowSeed = nextStep % 128;
        // Only an odd next step keeps 26 and goes on to the null array read.
        if ((nextStep % 2 != 0 ? 26 : 41) != 26) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setDescriptionApi21Code(int value) {
        int step = controlFlowSeed + 61;
        controlFlowState = step % 128;
        int parity = step % 2;
        descriptionApi21Code = value;
        int nextStep = controlFlowState + 17;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setDescriptionOneCode(int value) {
        int step = controlFlowSeed + 77;
        controlFlowState = step % 128;
        // An even step keeps 57, which differs from 25, so that path throws after the store; an
        // odd step just stores.
        if ((step % 2 == 0 ? 57 : 25) != 25) {
            try {
                descriptionOneCode = value;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            descriptionOneCode = value;
        }
    }

    public void setDescriptionApi23Code(int value) {
        int step = controlFlowState + 73;
        controlFlowSeed = step % 128;
        // An odd step gives 44 and throws; the second counter update below runs only on the even
        // path.
        int branch = step % 2 != 0 ? 44 : 34;
        descriptionApi23Code = value;
        if (branch == 44) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = controlFlowState + 73;
        controlFlowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setSubscriptionApi21Text(String value) {
        int step = controlFlowSeed + 21;
        controlFlowState = step % 128;
        int branch = step % 2 == 0 ? 79 : 90;
        subscriptionApi21Text = value;
        // Branch 79 comes from an even step and throws before the second counter update.
        if (branch != 90) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextBranch;
        try {
            int nextStep = controlFlowState + 65;
            controlFlowSeed = nextStep % 128;
            nextBranch = nextStep % 2 != 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        // After that, an odd next step divides by zero.
        if (nextBranch != 1) {
            return;
        }
        try {
            int trap = 6 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setMetadataBuilderText(String value) {
        try {
            int seed;
            Exception error;
            try {
                seed = controlFlowSeed;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int step = seed + 1;
            controlFlowState = step % 128;
            int parity = step % 2;
            Exception assignError;
            // The labelled block lets the odd-parity path skip the null array read once the value
            // is stored.
            assign: {
                try {
                    // Parity 1 maps to 89, so an odd step leaves the block early; an even step
                    // stores the value and then throws.
                    if ((parity == 0 ? 4 : 89) == 89) {
                        metadataBuilderText = value;
                        break assign;
                    }
                    metadataBuilderText = value;
                } catch (Exception caught) {
                    assignError = caught;
                    throw assignError;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            int nextSeed;
            try {
                nextSeed = controlFlowSeed;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            // Like setRemoteActionCode, the state is overwritten from the seed, here plus 59 mod
            // 128.
            int nextStep = nextSeed + 59;
            int nextState = nextStep % 128;
            try {
                controlFlowState = nextState;
            } catch (Exception caught) {
                assignError = caught;
                throw assignError;
            }
            int nextParity = nextStep % 2;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public void setRatingOneCode(int value) {
        int step = controlFlowState + 5;
        controlFlowSeed = step % 128;
        int parity = step % 2;
        try {
            ratingOneCode = value;
        } catch (Exception e) {
            throw e;
        }
        int nextStep = controlFlowSeed + 67;
        controlFlowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void setMetadataCode(int value) {
        try {
            int state;
            Exception error;
            try {
                state = controlFlowState;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int step = state + 101;
            int nextSeed = step % 128;
            int branch;
            try {
                controlFlowSeed = nextSeed;
                // An odd step gives branch 0, the path that stores and then dereferences null.
                branch = step % 2 != 0 ? 0 : 1;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            if (branch != 0) {
                metadataCode = value;
            } else {
                metadataCode = value;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable caught) {
                    throw caught;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public void setControllerCallbackDefaultCode(int value) {
        try {
            int seed;
            Exception error;
            try {
                seed = controlFlowSeed;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            int step = seed + 27;
            int nextState = step % 128;
            try {
                controlFlowState = nextState;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            // An odd step keeps 58 and stores without throwing; an even step stores and then
            // throws.
            if ((step % 2 == 0 ? 74 : 58) != 74) {
                controllerCallbackDefaultCode = value;
            } else {
                try {
                    controllerCallbackDefaultCode = value;
                } catch (Exception caught) {
                    throw caught;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}
