package co.calvotro.clover.Activity;

import android.content.ServiceConnection;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.appcompat.widget.AppCompatTextView;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Live.LiveStreamServiceNew;
import co.calvotro.clover.Profile.model.ProfileBoostItem;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.party.PartyFragment;

import com.android.billingclient.api.Purchase;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.DynamicLoader;

public class HomeActivity extends BaseActivity implements
        PartyFragment.OnPartyTabKeyboardOpen {

    private static int decodeCounterB = 0;
    private static int decodeCounterA = 0;
    static int tokenIndexB = 0;
    static int tokenIndexA = 0;
    private static long xorSeed;

    private BaseParamCallback<Bundle> bundleCallback;
    private BaseParamCallback<Bundle> secondaryCallback;
    private BankManager subscriptionManager;
    private Bundle savedBundle;
    private long timestamp;
    private AppCompatTextView titleView;
    private BaseTextView subtitleView;
    LiveStreamServiceNew liveService = null;
    private ServiceConnection serviceConnection = null;
    private boolean pendingState = false;
    boolean refreshing;
    String pendingAction;
    int mode;
    private boolean visible;
    private boolean panelOpen;
    boolean initialized;
    Runnable pendingRunnable;

    // Rebuilds a string from its encoded characters through reflectively loaded helpers.
    private static void decodeCharString(char[] encoded, int seed, Object[] output) {
        try {
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = encoded.length;
            // Values are held as long until the second pass. The char cast there keeps only the
            // low 16 bits of each value.
            long[] decodedChars = new long[length];
            state.index = 0;
            while (state.index < encoded.length) {
                // The counters stay in 0..127 because of the % 128. The parity of the sum picks
                // which branch handles the current character, so consecutive calls can alternate
                // branches.
                int counter = decodeCounterB + 59;
                decodeCounterA = counter % 128;
                if (counter % 2 != 0) {
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    long value;
                    try {
                        Object[] tempParams = new Object[3];
                        tempParams[2] = state;
                        tempParams[1] = state;
                        tempParams[0] = (int) encodedChar;
                        // This uses the same cache key as the even branch. Whichever branch runs
                        // first fills the entry, and every later character reuses it without
                        // reloading the class.
                        Object method = DynamicLoader.methodCache.get(-1988969826);
                        if (method == null) {
                            int classId = View.resolveSize(0, 0) + 1305;
                            char classKey = (char) (ImageFormat.getBitsPerPixel(0) + 20250);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class loaded = (Class) DynamicLoader.loadClass(classId, classKey,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 40);
                            Object[] methodName = new Object[1];
                            decryptString((short) 0, 3, (byte) 0, methodName);
                            method = loaded.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                            DynamicLoader.methodCache.put(-1988969826, method);
                        }
                        // Reflection wraps a helper's exception in InvocationTargetException.
                        // Unwrapping the cause lets the caller see the helper's own exception
                        // rather than the wrapper.
                        value = (Long) ((Method) method).invoke(null, tempParams);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The odd branch combines the value with xorSeed by XOR, and the even branch
                    // combines it by remainder. The same character therefore gives different
                    // results depending on the counter's parity.
                    decodedChars[position] = value ^ (xorSeed ^ 0xa461ac454a659b94L);
                    try {
                        Object[] tempParams1 = new Object[2];
                        tempParams1[1] = state;
                        tempParams1[0] = state;
                        // This cache entry is shared by all three per-character step calls in this
                        // method.
                        Object method = DynamicLoader.methodCache.get(2057350650);
                        if (method == null) {
                            int classId = (android.os.Process.myTid() >> 22) + 1346;
                            float minVolume = AudioTrack.getMinVolume();
                            Class loaded = (Class) DynamicLoader.loadClass(classId,
                                    (char) (52502 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    43 - ExpandableListView.getPackedPositionGroup(0L));
                            Object[] methodName = new Object[1];
                            decryptString((short) 0, 0, (byte) 0, methodName);
                            method = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                            DynamicLoader.methodCache.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, tempParams1);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                } else {
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    long value;
                    try {
                        Object[] tempParams = new Object[3];
                        tempParams[2] = state;
                        tempParams[1] = state;
                        tempParams[0] = (int) encodedChar;
                        Object method = DynamicLoader.methodCache.get(-1988969826);
                        if (method == null) {
                            int classId = (ViewConfiguration.getLongPressTimeout() >> 16) + 1305;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class loaded = (Class) DynamicLoader.loadClass(classId,
                                    (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 20249),
                                    42 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            Object[] methodName = new Object[1];
                            decryptString((short) 0, 3, (byte) 0, methodName);
                            method = loaded.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                            DynamicLoader.methodCache.put(-1988969826, method);
                        }
                        value = (Long) ((Method) method).invoke(null, tempParams);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The remainder is taken by a product of xorSeed. If xorSeed is zero, the
                    // divisor is zero and this throws ArithmeticException, which the outer catch
                    // rethrows.
                    decodedChars[position] = value % (xorSeed * (-6601806165147542636L));
                    try {
                        Object[] tempParams1 = new Object[2];
                        tempParams1[1] = state;
                        tempParams1[0] = state;
                        Object method = DynamicLoader.methodCache.get(2057350650);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class loaded = (Class) DynamicLoader.loadClass(
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1346,
                                    (char) (52501 - android.os.Process.getGidForName("")),
                                    43 - (ViewConfiguration.getTapTimeout() >> 16));
                            Object[] methodName = new Object[1];
                            decryptString((short) 0, 0, (byte) 0, methodName);
                            method = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                            DynamicLoader.methodCache.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, tempParams1);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
            }
            char[] chars = new char[length];
            state.index = 0;
            // The second pass depends on the first having filled every slot. It resets state.index
            // to 0 so the helper can walk the array again.
            while (state.index < encoded.length) {
                int counter = decodeCounterA + 57;
                decodeCounterB = counter % 128;
                // The parity is computed but never read here. Only the counter update affects
                // later calls.
                int i = counter % 2;
                chars[state.index] = (char) decodedChars[state.index];
                try {
                    Object[] tempParams = new Object[2];
                    tempParams[1] = state;
                    tempParams[0] = state;
                    Object method = DynamicLoader.methodCache.get(2057350650);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int classId = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1345;
                        char classKey = (char) (52501 - TextUtils.lastIndexOf("", '0', 0));
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class loaded = (Class) DynamicLoader.loadClass(classId, classKey,
                                (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 43);
                        Object[] methodName = new Object[1];
                        decryptString((short) 0, 0, (byte) 0, methodName);
                        method = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                        DynamicLoader.methodCache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, tempParams);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // The string is built only after both passes have completed for every index.
            output[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, leaves the method through rethrowUnchecked, so the
            // signature needs no throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    // The accessors below step the token counters; on some parities they throw on purpose.
    static ServiceConnection getServiceConnection(HomeActivity homeActivity) {
        int counter = tokenIndexA + 29;
        // This stores into tokenIndexB a value derived from tokenIndexA. For example, if
        // tokenIndexA is 100, counter is 129, tokenIndexB becomes 1, and the odd branch throws.
        tokenIndexB = counter % 128;
        boolean odd = counter % 2 != 0;
        // The field is read before the parity check, but on odd counters the method throws instead
        // of returning it.
        ServiceConnection connection = homeActivity.serviceConnection;
        if (odd) {
            int i = 87 / 0;
        }
        return connection;
    }

    static Runnable getPendingRunnable(HomeActivity homeActivity) {
        int counter = tokenIndexA + 113;
        tokenIndexB = counter % 128;
        int i = counter % 2;
        Runnable runnable = homeActivity.pendingRunnable;
        int counter2 = tokenIndexA + 25;
        tokenIndexB = counter2 % 128;
        // The second counter is based on the tokenIndexA value read at entry, not on the value
        // just written to tokenIndexB.
        if (counter2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return runnable;
    }

    static AppCompatTextView getTitleView(HomeActivity homeActivity) {
        int counter = tokenIndexB + 31;
        tokenIndexA = counter % 128;
        AppCompatTextView view = homeActivity.titleView;
        // Here the throwing case is an even counter, the opposite of getServiceConnection.
        if (counter % 2 == 0) {
            int i = 27 / 0;
        }
        return view;
    }

    static BaseTextView getSubtitleView(HomeActivity homeActivity) {
        int counter = tokenIndexB + 29;
        tokenIndexA = counter % 128;
        int i = counter % 2;
        BaseTextView view = homeActivity.subtitleView;
        int counter2 = tokenIndexA + 59;
        tokenIndexB = counter2 % 128;
        if (counter2 % 2 != 0) {
            int i2 = 17 / 0;
        }
        return view;
    }

    /**
     * This accessor has no throwing path. It returns the field for every counter value.
     */
    static Bundle getSavedBundle(HomeActivity homeActivity) {
        int counter = tokenIndexA + 91;
        tokenIndexB = counter % 128;
        int i = counter % 2;
        Bundle bundle = homeActivity.savedBundle;
        int counter2 = tokenIndexB + 7;
        tokenIndexA = counter2 % 128;
        int i2 = counter2 % 2;
        return bundle;
    }

    static void setMode(HomeActivity homeActivity, int i) {
        int counter = tokenIndexB + 23;
        tokenIndexA = counter % 128;
        int i1 = counter % 2;
        homeActivity.mode = i;
        int counter2 = tokenIndexB + 29;
        tokenIndexA = counter2 % 128;
        int i2 = counter2 % 2;
    }

    static void setBundleCallback(HomeActivity homeActivity, BaseParamCallback baseParamCallback) {
        int counter = tokenIndexA + 29;
        tokenIndexB = counter % 128;
        // The field is assigned in both branches before anything can throw. A caller that catches
        // the exception still finds the callback stored.
        if (counter % 2 != 0) {
            homeActivity.bundleCallback = baseParamCallback;
            int length = ((Object[]) null).length;
        } else {
            homeActivity.bundleCallback = baseParamCallback;
        }
    }

    static void invokeSubmitProfileBoost(HomeActivity homeActivity, ProfileBoostItem profileBoostItem, Purchase purchase) {
        int counter = tokenIndexB + 61;
        tokenIndexA = counter % 128;
        boolean even = counter % 2 == 0;
        // The purchase is submitted before either parity check. When a later check throws, the
        // submission has already taken effect.
        homeActivity.submitProfileBoost(profileBoostItem, purchase);
        if (even) {
            int i = 40 / 0;
        }
        // The second check throws on an odd counter. The method returns normally only when the
        // first counter is odd and the second is even.
        int counter2 = tokenIndexA + 73;
        tokenIndexB = counter2 % 128;
        if (counter2 % 2 == 0) {
            return;
        }
        int i = 64 / 0;
    }

    static void setPendingAction(HomeActivity homeActivity, String s) {
        int counter = tokenIndexA + 19;
        tokenIndexB = counter % 128;
        if (counter % 2 == 0) {
            homeActivity.pendingAction = s;
        } else {
            // The assignment comes before the throwing statement, so pendingAction is updated on
            // both parities.
            homeActivity.pendingAction = s;
            int length = ((Object[]) null).length;
        }
        int counter2 = tokenIndexB + 17;
        tokenIndexA = counter2 % 128;
        if (counter2 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    static void invokeApplyBundle(HomeActivity homeActivity, String s, Bundle bundle) {
        int counter = tokenIndexB + 5;
        tokenIndexA = counter % 128;
        boolean even = counter % 2 == 0;
        // applyBundle runs before the parity test, so its effects stay in place even when the even
        // case throws afterward.
        homeActivity.applyBundle(s, bundle);
        if (even) {
            ((Object) null).hashCode();
        }
        int counter2 = tokenIndexA + 109;
        tokenIndexB = counter2 % 128;
        int i = counter2 % 2;
    }

    static void setPendingState(HomeActivity homeActivity, boolean z) {
        int counter = tokenIndexB + 35;
        tokenIndexA = counter % 128;
        boolean even = counter % 2 == 0;
        // pendingState is written before the even-counter throw, so the new value persists.
        homeActivity.pendingState = z;
        if (even) {
            int i = 79 / 0;
        }
        int counter2 = tokenIndexB + 83;
        tokenIndexA = counter2 % 128;
        int i = counter2 % 2;
    }

    static BankManager getSubscriptionManager(HomeActivity homeActivity) {
        int counter = tokenIndexB + 125;
        tokenIndexA = counter % 128;
        int i = counter % 2;
        BankManager bankManager = homeActivity.subscriptionManager;
        int counter2 = tokenIndexB + 103;
        tokenIndexA = counter2 % 128;
        // An even second counter throws after the field has been read. The value is returned only
        // on odd counters.
        if (counter2 % 2 != 0) {
            return bankManager;
        }
        int i2 = 12 / 0;
        return bankManager;
    }

    static void invokeSetSelectedTab(HomeActivity homeActivity, int i) {
        int counter = tokenIndexB + 79;
        tokenIndexA = counter % 128;
        int i1 = counter % 2;
        // This forwarder has no throwing path. It only advances the counters around the call.
        homeActivity.setSelectedTab(i);
        int counter2 = tokenIndexB + 41;
        tokenIndexA = counter2 % 128;
        int i2 = counter2 % 2;
    }

    static void setTimestamp(HomeActivity homeActivity, long j) {
        int counter = tokenIndexA + 91;
        tokenIndexB = counter % 128;
        if (counter % 2 == 0) {
            homeActivity.timestamp = j;
        } else {
            // timestamp is set before the throw in the odd branch, so both parities store the
            // value.
            homeActivity.timestamp = j;
            int i = 83 / 0;
        }
        int counter2 = tokenIndexB + 59;
        tokenIndexA = counter2 % 128;
        int i = counter2 % 2;
    }

    static void setSecondaryCallback(HomeActivity homeActivity, BaseParamCallback baseParamCallback) {
        int counter = tokenIndexB + 45;
        tokenIndexA = counter % 128;
        boolean even = counter % 2 == 0;
        // The field is assigned first. The later even-counter and odd-counter checks can then
        // throw, but they cannot undo the assignment.
        homeActivity.secondaryCallback = baseParamCallback;
        if (even) {
            ((Object) null).hashCode();
        }
        int counter2 = tokenIndexB + 47;
        tokenIndexA = counter2 % 128;
        if (counter2 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    static void setLiveService(HomeActivity homeActivity, LiveStreamServiceNew liveStreamServiceNew) {
        int counter = tokenIndexA + 77;
        tokenIndexB = counter % 128;
        int i = counter % 2;
        // liveService is package-visible and is set here on every call. This setter has no
        // throwing path.
        homeActivity.liveService = liveStreamServiceNew;
        int counter2 = tokenIndexB + 79;
        tokenIndexA = counter2 % 128;
        int i2 = counter2 % 2;
    }
}
