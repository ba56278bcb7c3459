/*
 * Starts app-wide services when the process launches: Firebase and Crashlytics, an Agora RTC
 * engine, an RTM client whose events fan out to the listeners map, and a Polling that requests the
 * user's status while the lifecycle observer reports the app as connected. Push token registration
 * runs from registerPushToken through FirebaseMessaging and sendPushToken to CloverAPI.
 * PushTokenCallback, PushTokenResponseCallback and PushTokenRetry handle the reply through
 * package-level static accessors, and a stored boolean records the outcome. Preference keys,
 * lifecycle event names and the broadcast action are built at runtime by decodeString, which finds
 * helper methods by reflection and caches them. onCreate must run before getInstance or
 * getAppContext give a usable value.
 */
package co.calvotro.clover.Utilities;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import co.calvotro.clover.C.Config;
import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Live.LiveStreamHelper;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.Profile.model.ProfileNotificationCount;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

import unnamed.CharDecodeState;
import unnamed.DecodeState;
import unnamed.ReflectionCache;
import unnamed.ResourceWrapper;

public class CloverApp extends Application {
    /**
     * Set in onCreate. Until then getInstance returns null, and getAppContext throws
     * NullPointerException when it dereferences it.
     */
    private static CloverApp instance;
    /**
     * Table that decodeName reads from. Every call here passes base 0, so decodeName writes a
     * single byte and returns before it reads this array.
     */
    public static final byte[] EMPTY_BYTES = {};
    public static final int KEY_SEED;
    /**
     * Only decodeString uses these. It sets counterB to counterA plus a constant, modulo 128.
     * counterA keeps its start value of 0 in this class, because only the static initializer
     * assigns it.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Nearly every method shares these two counters. Each step sets one of them to the other plus
     * a constant, modulo 128, so both stay in 0 to 127. For example, getInstance with stateRead at
     * 1 sets stateWrite to 24 and then stateRead to 75. Several methods pick a branch by whether
     * such a sum is even.
     */
    static int stateWrite;
    static int stateRead;
    /**
     * decodeString XORs this, together with a fixed constant, into every value it produces. Only
     * the static initializer assigns it, so the mask is the same for every call.
     */
    private static long keyMask;
    /**
     * Created once in onCreate from appContext, with the RTC event handler left null.
     */
    public RtcEngine rtcEngine;
    /**
     * Set through setCallback and may be null. It receives the whole status JSON after each
     * successful status reply in which the first key that handleSuccess checks is present.
     */
    private BaseParamCallback<JSONObject> callback;
    /**
     * The base context given to attachBaseContext, stored before MultiDex.install runs. contextOf,
     * getContext and getAppContext all return this same object.
     */
    public Context appContext;
    /** The same context, under the name some screens read. */
    public Context context;
    /**
     * Stays null if RtmClient.createInstance throws in onCreate, so code that uses it has to check
     * for null first.
     */
    public RtmClient rtmClient;
    /**
     * Created in onCreate, but only registerCancelReceiver registers it with
     * LocalBroadcastManager. On each broadcast it gets, it stores false through
     * savePushTokenSentOf and then calls registerPushToken.
     */
    private BroadcastReceiver cancelAll;
    /**
     * Built in onCreate with an interval of 30000. Each tick stops the polling when connected is
     * false and otherwise calls cancel(). The two lifecycle callbacks start and stop it.
     */
    private Polling polling;
    /**
     * Built once in the constructor by decodeString and interned.
     */
    private final String tag;
    /**
     * Written only through setConnected by the two lifecycle callbacks. The polling tick reads it
     * through isConnected to decide whether to keep polling.
     */
    private boolean connected;
    /**
     * True while a status request started by cancel() is in flight. Later calls to cancel(),
     * refresh() or cancelOf return at once until onResponse clears it through setCancelFlag.
     */
    private boolean cancel;
    /**
     * Guards registerPushToken. It is true from the moment a token fetch starts until the
     * FirebaseMessaging task completes, or until the stored flag shows there is nothing to fetch.
     */
    private boolean updating;
    /**
     * True while a token upload is in flight; sendPushToken returns early while it is set.
     * PushTokenResponseCallback clears it on success and when it stops scheduling retries.
     */
    private boolean sendingPushToken;
    /**
     * Starts at 1. PushTokenRetry adds 1 each time it runs, and PushTokenResponseCallback waits
     * this count times 200 ms before scheduling it. No retry is scheduled once the count reaches
     * 5. It is reset to 1 on success, on the final failure and when a token is blank.
     */
    int retryCount;
    private final int maxRetries;
    /**
     * RTM listeners keyed by whatever string the caller chooses. A second put with the same key
     * replaces the earlier listener. The client listener created in onCreate forwards each event
     * to every value here, in HashMap iteration order.
     */
    public HashMap<String, RtmClientListener> listeners;
    private final int stateOne;
    private final int stateTwo;
    private final int stateThree;
    private final int stateFour;
    /**
     * Current phase, starting at 1. The setPhase methods write 1, 2 or 3, and the isPhase methods
     * compare it with fixed values.
     */
    public int phase;

    static {
        KEY_SEED = 161;
        counterA = 0;
        counterB = 1;
        stateWrite = 0;
        stateRead = 1;
        keyMask = 7759165820670700071L;
    }

    /**
     * An Application is constructed before attachBaseContext, so this constructor uses no context.
     * It only builds tag and sets the starting flags: retries begin at 1 and phase at 1.
     */
    public CloverApp() {
        char[] tagChars = {};
        // The seed for decodeString is derived from a platform call plus a constant, so it is
        // fixed for a given platform.
        int tagSeed = KeyEvent.keyCodeFromString("") + 20147;
        Object[] decoded = new Object[1];
        decodeString(tagChars, tagSeed, decoded);
        tag = ((String) decoded[0]).intern();
        connected = false;
        cancel = false;
        updating = false;
        sendingPushToken = false;
        retryCount = 1;
        maxRetries = 5;
        listeners = new HashMap<>();
        stateOne = 1;
        stateTwo = 2;
        stateThree = 3;
        stateFour = 4;
        phase = 1;
    }

    /**
     * Returns the Application that onCreate stored, or null if onCreate has not run yet.
     */
    public static CloverApp getInstance() {
        int i = stateRead + 23;
        stateWrite = i % 128;
        int x = i % 2;
        CloverApp cloverApp = instance;
        int i2 = stateWrite + 51;
        stateRead = i2 % 128;
        int y = i2 % 2;
        return cloverApp;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // super.attachBaseContext has to run first, so this Application already has a base context
        // when MultiDex.install(this) uses it. MultiDex then loads the secondary dex files before
        // onCreate starts.
        int i = stateRead + 3;
        stateWrite = i % 128;
        int x = i % 2;
        // Both context fields are set from the same base context, so they always hold the same
        // object.
        super.attachBaseContext(base);
        appContext = base;
        context = base;
        MultiDex.install(this);
        int i2 = stateWrite + 61;
        stateRead = i2 % 128;
        int y = i2 % 2;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // instance is set before any service starts, so callbacks fired during the rest of
        // onCreate can already reach the app through getInstance.
        instance = this;

        // Firebase is initialised before the Crashlytics call on the next line, because that call
        // needs the default FirebaseApp.
        FirebaseApp.initializeApp(appContext);
        // Crash collection is switched on or off at every start, following
        // Config.isCrashReportingEnabled.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(Config.isCrashReportingEnabled());

        Foreground.init(this);

        // The Agora app id is one of the hidden strings, which this tree lacks: an empty one stands in its place, and
        // the SDK would refuse it. The RTM client's events go to every listener the live screens put in listeners.
        rtcEngine = RtcEngine.create(appContext, "", null);
        try {
            // createInstance may throw. The error is only printed, and rtmClient keeps its null
            // value, so nothing else in onCreate depends on it.
            rtmClient = RtmClient.createInstance(appContext, "", new RtmClientListener() {
                @Override
                public void onConnectionStateChanged(int state, int reason) {
                    // Each RTM event is passed to every listener in the map at that moment. When
                    // the map is empty, the event reaches nobody.
                    for (RtmClientListener listener : listeners.values()) listener.onConnectionStateChanged(state, reason);
                }

                @Override
                public void onMessageReceived(RtmMessage message, String peerId) {
                    for (RtmClientListener listener : listeners.values()) listener.onMessageReceived(message, peerId);
                }

                @Override
                public void onTokenExpired() {
                    for (RtmClientListener listener : listeners.values()) listener.onTokenExpired();
                }

                @Override
                public void onTokenPrivilegeWillExpire() {
                    for (RtmClientListener listener : listeners.values()) listener.onTokenPrivilegeWillExpire();
                }

                @Override
                public void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {
                    for (RtmClientListener listener : listeners.values()) listener.onPeersOnlineStatusChanged(peersStatus);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each tick either stops the polling when the app is not connected, or requests the status
        // through cancelOf. That request is skipped while an earlier one is still open, so a slow
        // reply never overlaps a new one.
        polling = new Polling().setInterval(30000L).setOnPoll(new BaseCallback() {
            @Override
            public void onCallback() {
                if (!isConnected(CloverApp.this)) {
                    pollingOf(CloverApp.this).stop();
                    return;
                }
                cancelOf(CloverApp.this);
            }
        });

        // The observer receives two event names, each built by decodeString, and one callback per
        // name. It is attached to the process lifecycle only after both callbacks are added.
        AppLifecycleEventObserver appLifecycleObserver = new AppLifecycleEventObserver();
        char[] connectChars = {};
        // substring(0, 4) throws StringIndexOutOfBoundsException if the exo_item_list string has
        // fewer than four characters, and the seed depends on its third character. The string is
        // read through super.getResources(), so the ResourceWrapper added by getResources is
        // bypassed.
        int connectSeed = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) + 20111;
        Object[] connectDecoded = new Object[1];
        decodeString(connectChars, connectSeed, connectDecoded);
        String connectEvent = ((String) connectDecoded[0]).intern();
        BaseCallback onConnect = new BaseCallback() {
            @Override
            public void onCallback() {
                setConnected(CloverApp.this, true);
                // Polling starts only when the user is logged in, setup is complete, the paywall
                // session is ready and polling is not already running. A repeated event therefore
                // cannot start a second loop.
                if (Keys.isLoggedIn() && Keys.isSetupComplete()
                        && PaywallHelper.isSessionReady()
                        && !pollingOf(CloverApp.this).isRunning()) {
                    pollingOf(CloverApp.this).start();
                }
            }
        };
        char[] disconnectChars = {};
        // codePointAt(13) needs a package name of at least 14 characters; a shorter one throws and
        // stops onCreate.
        int disconnectSeed = getPackageName().codePointAt(13) + 20029;
        Object[] disconnectDecoded = new Object[1];
        decodeString(disconnectChars, disconnectSeed, disconnectDecoded);
        appLifecycleObserver.addCallbacks(connectEvent, onConnect, ((String) disconnectDecoded[0]).intern(), new BaseCallback() {
            @Override
            public void onCallback() {
                // The second event marks the app disconnected and stops polling if it is running.
                // A tick that was already due would also stop itself when it sees connected as
                // false.
                setConnected(CloverApp.this, false);
                if (pollingOf(CloverApp.this).isRunning()) {
                    pollingOf(CloverApp.this).stop();
                }
            }
        });

        // addObserver is called here on the main thread, where onCreate runs. Only after this do
        // the two callbacks begin to fire.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);

        // Runs once on a new single-thread executor, off the main thread, so the cache deletion
        // does not delay startup. Its work happens after onCreate may already have returned.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            public static final byte[] EMPTY_BYTES = {};
            public static final int KEY_SEED;
            private static int counterA;
            private static int counterB;
            private static int runCounter;
            private static int runCounterOut;
            // Set true in the static initializer and never changed in this class, so decode always
            // takes its byte-array path.
            private static boolean useBytes;
            private static boolean useChars;
            // Each decode call maps this table into a local copy; the field itself is never
            // replaced.
            private static char[] charTable;
            // Passed to a reflected int-to-int method inside decode. The int it returns is
            // subtracted from each character that decode looks up in the table.
            private static int charKey;

            static {
                KEY_SEED = 51;
                counterA = 0;
                counterB = 1;
                runCounter = 0;
                runCounterOut = 1;
                useBytes = true;
                useChars = true;
                charTable = new char[]{};
                charKey = 434479443;
            }

            @Override
            public void run() {
                // The startup task turns off Google collection and Facebook auto logging, but
                // passes true to the AppsFlyer tracking setter. setAnalyticsEnabled can set all
                // three to one value later.
                AnalyticTracker.Google.getInstance().setCollectionEnabled(false);
                AnalyticTracker.Facebook.setAutoLogEnabled(false);
                AnalyticTracker.AppsFlyer.getInstance().setTracking(true);

                try {
                    // contextOf returns appContext, which attachBaseContext set before this task
                    // was queued.
                    File cacheDir = contextOf(CloverApp.this).getCacheDir();
                    byte[] clearKey = {};
                    int seed = ExpandableListView.getPackedPositionGroup(0L) + 127;
                    Object[] decoded = new Object[1];
                    // decode builds the subfolder name from the byte array and the seed 127, since
                    // getPackedPositionGroup(0L) is 0.
                    decode(null, null, clearKey, seed, decoded);
                    String dirName = ((String) decoded[0]).intern();
                    // FileUtils.deleteDirectory removes the folder and everything in it. An
                    // IOException or any other error is printed and ends the task early.
                    FileUtils.deleteDirectory(new File(cacheDir, dirName));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    return;
                }
                int i = runCounter + 97;
                runCounterOut = i % 128;
                if ((i % 2 == 0 ? 41 : 66) != 41) {
                    return;
                }
                int length = ((Object[]) null).length;
            }

            // Decodes an obfuscated string from one of the given tables into out[0].
            private static void decode(int[] ints, char[] chars, byte[] bytes, int offset, Object[] out) {
                try {
                    // Works in three steps. First it maps each char of charTable through a
                    // reflected method. Then it turns charKey into keyValue through a second
                    // reflected method. Finally it reads the byte array backwards, looks up each
                    // value plus offset in the mapped table and subtracts keyValue. Each reflected
                    // Method is looked up once and cached in ReflectionCache.methods under a fixed
                    // int key.
                    CharDecodeState state = new CharDecodeState();
                    char[] table = charTable;
                    if ((table != null ? 88 : 37) != 37) {
                        int length = table.length;
                        char[] mapped = new char[length];
                        int position = 0;
                        while (position < length) {
                            int step = counterA + 115;
                            counterB = step % 128;
                            if ((step % 2 == 0 ? 1 : 73) != 1) {
                                char c = table[position];
                                char charValue;
                                try {
                                    Object[] args = {(int) c};
                                    // The Method is resolved only when the cache has no entry for
                                    // this key, so every later call skips the class lookup.
                                    Object method = ReflectionCache.methods.get(-1773083432);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.resolveClass(1995
                                                - View.MeasureSpec.getSize(0), (char) View.MeasureSpec.getSize(0),
                                                27 - MotionEvent.axisFromString(""))).getMethod("", int.class);
                                        ReflectionCache.methods.put(-1773083432, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // Method.invoke wraps anything the target throws in
                                    // InvocationTargetException. Rethrowing getCause surfaces the
                                    // original error; anything without a cause is rethrown as it
                                    // is.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                mapped[position] = charValue;
                                position++;
                                continue;
                            }
                            char c = table[position];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = ReflectionCache.methods.get(-1773083432);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.resolveClass(KeyEvent.normalizeMetaState(0)
                                            + 1995, (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            28 - TextUtils.getTrimmedLength(""))).getMethod("", int.class);
                                    ReflectionCache.methods.put(-1773083432, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mapped[position] = charValue;
                            position += 0;
                        }
                        int step = counterA + 85;
                        counterB = step % 128;
                        int parity = step % 2;
                        table = mapped;
                    }
                    // keyValue is computed once per decode call and subtracted from every output
                    // character.
                    int key = charKey;
                    int keyValue;
                    try {
                        Object[] args = {key};
                        Object method = ReflectionCache.methods.get(-1180936822);
                        if (method == null) {
                            int classId = 884 - (ViewConfiguration.getEdgeSlop() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class target = (Class) ReflectionCache.resolveClass(classId,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    TextUtils.indexOf("", '0') + 43);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), name);
                            method = target.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-1180936822, method);
                        }
                        keyValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (useBytes) {
                        state.length = bytes.length;
                        char[] result = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            // For example, for bytes {2, 0} with offset 1, result[0] comes from
                            // table[1] and result[1] from table[3], each minus keyValue. Nothing
                            // in the loop body changes state.index. The reflected (Object, Object)
                            // call below receives the state twice and has to advance it, or the
                            // loop never ends.
                            result[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset] - keyValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1090187998);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionChild(0L)
                                            + 1583, (char) (View.MeasureSpec.getSize(0) + 13367),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) b1, name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1090187998, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    if (useChars) {
                        state.length = chars.length;
                        char[] result = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            int step = counterA + 93;
                            counterB = step % 128;
                            if ((step % 2 == 0 ? 14 : 52) != 52) {
                                result[state.index] = (char) (table[chars[(state.length + 1) / state.index] >> offset] >>> keyValue);
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(1090187998);
                                    if (method == null) {
                                        int classId = 1582 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                        char classKey = (char) (TextUtils.indexOf("", '0', 0) + 13368);
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class target = (Class) ReflectionCache.resolveClass(classId, classKey,
                                                1 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] name = new Object[1];
                                        decodeName(b, b1, (byte) b1, name);
                                        method = target.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(1090187998, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            } else {
                                result[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset] - keyValue);
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(1090187998);
                                    if (method == null) {
                                        Class target = (Class) ReflectionCache.resolveClass((ViewConfiguration.getMaximumFlingVelocity()
                                                >> 16) + 1582, (char) (13367 - TextUtils.getOffsetAfter("", 0)),
                                                49 - AndroidCharacter.getMirror('0'));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] name = new Object[1];
                                        decodeName(b, b1, (byte) b1, name);
                                        method = target.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(1090187998, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            int next = counterB + 23;
                            counterA = next % 128;
                            int parity = next % 2;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    state.length = ints.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[ints[state.length - 1 - state.index] - offset] - keyValue);
                        state.index++;
                    }
                    String decoded = new String(result);
                    int step = counterA + 1;
                    counterB = step % 128;
                    if (step % 2 == 0) {
                        ((Object) null).hashCode();
                        out[0] = decoded;
                        return;
                    }
                    out[0] = decoded;
                } catch (Throwable undeclared) {
                    // rethrow lets checked exceptions from the reflected calls leave a method that
                    // declares none.
                    throw rethrow(undeclared);
                }
            }

            // Builds a method name of length 1 - base * 4, whose first byte is 114 - offset; each
            // further byte adds the next table entry, starting at 3 - start * 4 + 1. Every call
            // here passes base 0, so the method writes one byte and returns before it reads the
            // table.
            private static void decodeName(byte base, int offset, short start, Object[] out) {
                byte[] table = EMPTY_BYTES;
                int index = 3 - start * 4;
                int length = 1 - base * 4;
                int value = 114 - offset;
                byte[] result = new byte[length];
                int pos = -1;
                int last = length - 1;
                if (table == null) {
                    value = last + index;
                    pos = -1;
                }
                while (true) {
                    pos++;
                    index++;
                    result[pos] = (byte) value;
                    if (pos == last) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    value = table[index] + value;
                }
            }
        });

        // Writes FALSE under a decoded key on every start, before any token registration runs, so
        // each run begins with that flag set to false.
        PreferencesManager preferencesManager = PreferencesManager.getInstance();
        char[] flagChars = {};
        int flagSeed = 28289 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] flagDecoded = new Object[1];
        decodeString(flagChars, flagSeed, flagDecoded);
        preferencesManager.put(((String) flagDecoded[0]).intern(), Boolean.FALSE).apply();

        cancelAll = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                savePushTokenSentOf(CloverApp.this, false);
                CloverApp.this.registerPushToken();
            }
        };

        // Lets AppCompat inflate vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        int i3 = stateWrite + 89;
        stateRead = i3 % 128;
        int y = i3 % 2;
    }

    /**
     * Sets Google collection, Facebook auto logging and AppsFlyer tracking to the same value. This
     * overrides the false, false and true that the startup task applied.
     */
    public void setAnalyticsEnabled(boolean enabled) {
        int i = stateRead + 7;
        stateWrite = i % 128;
        int x = i % 2;
        AnalyticTracker.Google.getInstance().setCollectionEnabled(enabled);
        AnalyticTracker.Facebook.setAutoLogEnabled(enabled);
        AnalyticTracker.AppsFlyer.getInstance().setTracking(enabled);
        int i2 = stateRead + 123;
        stateWrite = i2 % 128;
        int y = i2 % 2;
    }

    /**
     * Calls registerPushToken first, then listens for one action built by decodeString. Only
     * broadcasts sent through LocalBroadcastManager inside this process reach cancelAll.
     */
    public void registerCancelReceiver() {
        registerPushToken();
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this);
        BroadcastReceiver receiver = this.cancelAll;
        char[] actionChars = {};
        // The same exo_item_list rule applies as in onCreate: a string of fewer than four
        // characters makes substring throw. Only the added constant differs.
        int actionSeed = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(2) + 53471;
        Object[] actionDecoded = new Object[1];
        decodeString(actionChars, actionSeed, actionDecoded);
        String action = ((String) actionDecoded[0]).intern();
        instance.registerReceiver(receiver, new IntentFilter(action));
        int i1 = stateWrite + 115;
        stateRead = i1 % 128;
        int x = i1 % 2;
    }

    /**
     * Pairs with registerCancelReceiver and removes cancelAll from LocalBroadcastManager.
     */
    public void unregisterCancelReceiver() {
        int i1 = stateWrite + 19;
        stateRead = i1 % 128;
        checkReceiver: {
            // On the path where stateWrite + 19 is odd, a null cancelAll returns early; otherwise
            // the receiver is unregistered below.
            if ((i1 % 2 == 0 ? 96 : 74) != 96) {
                if (this.cancelAll != null) {
                    break checkReceiver;
                }
                int i3 = stateWrite + 17;
                stateRead = i3 % 128;
                int x = i3 % 2;
                return;
            }
            BroadcastReceiver receiver = this.cancelAll;
            int trap = 84 / 0;
            int check = receiver != null ? 9 : 47;
            if (check != 9) {
                int i4 = stateWrite + 17;
                stateRead = i4 % 128;
                int x = i4 % 2;
                return;
            }
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.cancelAll);
        int i3 = stateWrite + 9;
        stateRead = i3 % 128;
        int x = i3 % 2;
        int i5 = stateWrite + 17;
        stateRead = i5 % 128;
        int y = i5 % 2;
    }

    /**
     * Fetches the Firebase Cloud Messaging token and passes it to sendPushToken, unless the stored
     * flag read here is true. Because updating stays true until the token task completes, any call
     * made in the meantime returns at once.
     */
    public void registerPushToken() {
        int i = stateWrite + 25;
        stateRead = i % 128;
        int x = i % 2;

        if (updating) {
            return;
        }

        // Set before the asynchronous fetch starts, so a second call made while the task is
        // pending is turned away.
        updating = true;
        PreferencesManager preferencesManager = PreferencesManager.getInstance();
        char[] flagChars = {};
        int flagSeed = getApplicationInfo().targetSdkVersion + 28256;
        Object[] flagDecoded = new Object[1];
        decodeString(flagChars, flagSeed, flagDecoded);
        // Only fetch and send the token while the stored flag is not set.
        if ((preferencesManager.getBoolean(((String) flagDecoded[0]).intern(), false) ? 55 : 48) != 55) {
            CloverApp app = this;
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    // getResult is read only after isSuccessful, because it throws on a failed
                    // task. On either outcome updating is cleared first, so a later call can fetch
                    // again.
                    if (task.isSuccessful()) {
                        setUpdating(app, false);
                        sendPushTokenOf(app, task.getResult());
                        return;
                    }
                    setUpdating(app, false);
                    savePushTokenSentOf(app, false);
                }
            });
            return;
        }
        int i3 = stateWrite + 51;
        stateRead = i3 % 128;
        int y = i3 % 2;
        // No token task was started, so updating is cleared here instead of in the completion
        // listener.
        updating = false;
    }

    /**
     * Uploads a non-blank token through CloverAPI, with a PushTokenCallback that carries the token
     * for the reply. A null or blank token instead resets sendingPushToken, retryCount and the
     * stored flag. While an upload is in flight, a second call returns without sending.
     */
    private void sendPushToken(String token) {
        int i = stateRead + 125;
        stateWrite = i % 128;
        sendToken: {
            if ((i % 2 != 0 ? 87 : 18) != 18) {
                ((Object) null).hashCode();
                if (token == null) {
                    break sendToken;
                }
            } else if ((token != null ? 1 : 0) != 1) {
                break sendToken;
            }
            // For example, "  " trims to an empty string and takes the same reset path as null.
            if (!token.trim().isEmpty()) {
                if (sendingPushToken) {
                    return;
                }
                sendingPushToken = true;
                new CloverAPI(appContext).sendPushToken(token, true, new PushTokenCallback(this, token));
                return;
            }
        }
        // The reset path leaves the app ready for a fresh registration: nothing is in flight, the
        // count is back to 1 and the stored flag is false.
        sendingPushToken = false;
        retryCount = 1;
        savePushTokenSent(false);
        int i1 = stateWrite + 55;
        stateRead = i1 % 128;
        int y = i1 % 2;
    }

    private static void savePushTokenSent(boolean sent) {
        int i = stateWrite + 53;
        stateRead = i % 128;
        int x = i % 2;
        PreferencesManager preferencesManager = PreferencesManager.getInstance();
        char[] flagChars = {};
        int flagSeed = 28288 - TextUtils.indexOf("", '0', 0, 0);
        Object[] flagDecoded = new Object[1];
        decodeString(flagChars, flagSeed, flagDecoded);
        // Stores the flag through PreferencesManager, committing with apply() as onCreate does.
        // The app instance is not needed, so the method is static.
        preferencesManager.put(((String) flagDecoded[0]).intern(), Boolean.valueOf(sent)).apply();
        int i3 = stateRead + 17;
        stateWrite = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            int length = ((Object[]) null).length;
        }
    }

    /** Asks the server for the user's status again. */
    public void refresh() {
        cancel();
    }

    /** Clears the count on the launcher icon. */
    public void resetBadge() {
        Utilities.setBadgeCount(appContext, 0);
    }

    /**
     * Requests the user's status from the server unless a request is already open; the cancel
     * field is that open-request flag. The reply is parsed by the ApiResponseCallback below.
     */
    private void cancel() {
        int i = stateWrite + 9;
        stateRead = i % 128;
        int x = i % 2;
        if (cancel) {
            int i2 = stateRead + 93;
            stateWrite = i2 % 128;
            int y = i2 % 2;
            return;
        }

        cancel = true;
        // Uses this Application as the context for CloverAPI and passes null as the first argument
        // to getStatus.
        new CloverAPI(this).getStatus(null, new ApiCallback() {
            @Override
            public void onResponse(String response) {
                // The flag is cleared before parsing, so a parsing error cannot block later
                // requests. Errors from fetchJson are printed and also passed to BugReport.report.
                setCancelFlag(CloverApp.this, false);
                try {
                    ApiResponse.fetchJson(response, new ApiResponseCallback() {
                        public static final byte[] EMPTY_BYTES = {};
                        public static final int KEY_SEED;
                        private static int counterA;
                        private static int counterB;
                        // Stepped the same way as stateWrite and stateRead, but only inside this
                        // callback.
                        private static int callbackWrite;
                        private static int callbackRead;
                        // This callback's decodeString XORs it, with the same fixed constant that
                        // CloverApp.decodeString uses, into every value it produces.
                        private static long callbackKeyMask;

                        static {
                            KEY_SEED = 147;
                            counterA = 0;
                            counterB = 1;
                            callbackWrite = 0;
                            callbackRead = 1;
                            callbackKeyMask = 7519749638960682011L;
                        }

                        // Casts output to JSONObject before handling; a null output passes through
                        // the cast unchanged.
                        @Override
                        public void onError(Object output, int code, String message) {
                            int i1 = callbackRead + 95;
                            callbackWrite = i1 % 128;
                            int check = i1 % 2 != 0 ? 62 : 42;
                            handleError((JSONObject) output, code, message);
                            if (check != 42) {
                                int trap = 26 / 0;
                            }
                        }

                        @Override
                        public void onSuccess(Object output) {
                            int i = callbackWrite + 27;
                            callbackRead = i % 128;
                            if ((i % 2 == 0 ? 5 : 92) != 92) {
                                handleSuccess((JSONObject) output);
                                int trap = 80 / 0;
                            } else {
                                handleSuccess((JSONObject) output);
                            }
                            int i1 = callbackWrite + 27;
                            callbackRead = i1 % 128;
                            if ((i1 % 2 == 0 ? 1 : 0) != 0) {
                                int trap = 18 / 0;
                            }
                        }

                        // Does nothing when output is null, or when the first decoded key is
                        // missing or holds JSON null. Otherwise it refreshes the live stream
                        // helper if needed, stores the notification counts in Global, passes the
                        // whole output to callback and sets the launcher badge to the total count.
                        public void handleSuccess(JSONObject output) {
                            int i = callbackWrite + 49;
                            callbackRead = i % 128;
                            int y = i % 2;
                            if ((output != null ? 84 : 46) != 46) {
                                char[] key = {};
                                int keySeed = Color.rgb(0, 0, 0) + 16786019;
                                Object[] keyDecoded = new Object[1];
                                decodeString(key, keySeed, keyDecoded);
                                if (!output.isNull(((String) keyDecoded[0]).intern())) {
                                    char[] valueKey = {};
                                    int valueSeed = 23197 - TextUtils.indexOf("", "", 0, 0);
                                    Object[] valueDecoded = new Object[1];
                                    decodeString(valueKey, valueSeed, valueDecoded);
                                    String strToken = output.optString(((String) valueDecoded[0]).intern());
                                    LiveStreamHelper helper = Global.getInstance().getLiveStreamHelper();
                                    // Because && binds tighter than ||, the helper is reset when
                                    // the token is non-blank and differs from getCurrentId, or
                                    // when getSessionId is empty. For example: current id a, token
                                    // b and session x resets; token a with session x does not;
                                    // token a with an empty session does.
                                    if ((!helper.getCurrentId().equals(strToken) ? 52 : 6) != 6
                                            && (strToken.trim().isEmpty() ? 12 : 0) == 0
                                            || (helper.getSessionId().isEmpty() ? 0 : 1) != 1) {
                                        helper.reset(contextOf(CloverApp.this), strToken);
                                        helper.init(contextOf(CloverApp.this));
                                    }

                                    char[] countsKey = {};
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // elapsedRealtime counts from boot and is positive on a
                                    // running device, so the sign term is 1 and the seed is 8803.
                                    int countsSeed = 8804 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    Object[] countsDecoded = new Object[1];
                                    decodeString(countsKey, countsSeed, countsDecoded);
                                    // optJSONObject returns null when the key is absent or does
                                    // not hold an object, and that null goes straight to the
                                    // ProfileNotificationCount constructor.
                                    JSONObject data = output.optJSONObject(((String) countsDecoded[0]).intern());

                                    ProfileNotificationCount notificationCount = new ProfileNotificationCount(data);
                                    Global.getInstance().setNotificationCount(notificationCount);

                                    // callback is only called after something has been set through
                                    // setCallback; otherwise the counts and badge still update.
                                    if (callbackOf(CloverApp.this) != null) {
                                        int i5 = callbackWrite + 91;
                                        callbackRead = i5 % 128;
                                        int u = i5 % 2;
                                        callbackOf(CloverApp.this).onResult(output);
                                    }
                                    // The badge is set after the callback, using the total from
                                    // the counts just stored in Global.
                                    Utilities.setBadgeCount(contextOf(CloverApp.this), notificationCount.getTotalCount());
                                    int i5 = callbackWrite + 101;
                                    callbackRead = i5 % 128;
                                    int r = i5 % 2;
                                }
                            }
                        }

                        // Uses the same two-pass scheme as CloverApp.decodeString, but XORs with
                        // callbackKeyMask. The first pass fills decoded and the second copies each
                        // value to a char. Neither pass increments state.index itself; the
                        // reflected (Object, Object) call has to advance it.
                        private static void decodeString(char[] chars, int seed, Object[] out) {
                            try {
                                DecodeState state = new DecodeState();
                                state.seed = seed;
                                int length = chars.length;
                                long[] decoded = new long[length];
                                state.index = 0;
                                int i = counterA + 23;
                                counterB = i % 128;
                                int parity = i % 2;
                                while (true) {
                                    if ((state.index < chars.length ? 44 : 81) != 44) {
                                        char[] result = new char[length];
                                        state.index = 0;
                                        while (true) {
                                            int check = state.index < chars.length ? 15 : 88;
                                            if (check != 15) {
                                                out[0] = new String(result);
                                                return;
                                            }
                                            // (int) keeps the low 32 bits of each value and (char)
                                            // keeps the low 16, so only the low 16 bits of each
                                            // XOR result reach the string.
                                            result[state.index] = (char) (int) decoded[state.index];
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = state;
                                                args[0] = state;
                                                Object method = ReflectionCache.methods.get(2057350650);
                                                if (method == null) {
                                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                    int classId = (packedPositionForGroup < 0L ? -1
                                                            : packedPositionForGroup == 0L ? 0 : 1) + 1346;
                                                    char classKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 52502);
                                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                                    Class target = (Class) ReflectionCache.resolveClass(classId, classKey,
                                                            44 - (zoomControlsTimeout < 0L ? -1
                                                            : zoomControlsTimeout == 0L ? 0 : 1));
                                                    byte b = (byte) 0;
                                                    byte b1 = (byte) b;
                                                    Object[] name = new Object[1];
                                                    decodeName(b, b1, (byte) b1, name);
                                                    method = target.getMethod((String) name[0], Object.class, Object.class);
                                                    ReflectionCache.methods.put(2057350650, method);
                                                }
                                                ((Method) method).invoke(null, args);
                                            } catch (Throwable e) {
                                                Throwable cause = e.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e;
                                            }
                                            int next = counterB + 23;
                                            counterA = next % 128;
                                            int nextParity = next % 2;
                                        }
                                    }
                                    int index = state.index;
                                    char c = chars[state.index];
                                    long longValue;
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = state;
                                        args[1] = state;
                                        args[0] = (int) c;
                                        Object method = ReflectionCache.methods.get(-1988969826);
                                        if (method == null) {
                                            float complexToFloat = TypedValue.complexToFloat(0);
                                            Class target = (Class) ReflectionCache.resolveClass((complexToFloat
                                                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1305,
                                                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 20249),
                                                    40 - TextUtils.indexOf("", '0', 0));
                                            byte b = (byte) 0;
                                            byte b1 = (byte) (b + 1);
                                            Object[] name = new Object[1];
                                            decodeName(b, b1, (byte) (b1 - 1), name);
                                            method = target.getMethod((String) name[0], int.class, Object.class, Object.class);
                                            ReflectionCache.methods.put(-1988969826, method);
                                        }
                                        longValue = (Long) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    decoded[index] = longValue ^ (callbackKeyMask ^ 0xa461ac454a659b94L);
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = ReflectionCache.methods.get(2057350650);
                                        if (method == null) {
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            int classId = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1345;
                                            char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16)
                                                    + 52502);
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            Class target = (Class) ReflectionCache.resolveClass(classId, classKey,
                                                    44 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                            byte b = (byte) 0;
                                            byte b1 = (byte) b;
                                            Object[] name = new Object[1];
                                            decodeName(b, b1, (byte) b1, name);
                                            method = target.getMethod((String) name[0], Object.class, Object.class);
                                            ReflectionCache.methods.put(2057350650, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                }
                            } catch (Throwable undeclared) {
                                throw rethrow(undeclared);
                            }
                        }

                        // Uses the same builder as CloverApp.decodeName. The length is start * 3 +
                        // 1, the first byte is 111 - offset * 3, and each further byte subtracts
                        // the next table entry. Every call here passes start 0, so one byte is
                        // written and the table is never read.
                        private static void decodeName(byte base, short offset, short start, Object[] out) {
                            int value = 111 - offset * 3;
                            int length = start * 3 + 1;
                            int index = base * 2 + 4;
                            byte[] table = EMPTY_BYTES;
                            byte[] result = new byte[length];
                            int last = length - 1;
                            int pos;
                            if (table == null) {
                                value = -index + last;
                                index++;
                                pos = 0;
                            } else {
                                pos = 0;
                            }
                            while (true) {
                                result[pos] = (byte) value;
                                if (pos == last) {
                                    out[0] = new String(result, 0);
                                    return;
                                }
                                pos++;
                                byte next = table[index];
                                index++;
                                value = -next + value;
                            }
                        }

                        // An error reply leaves the counts, the badge and callback untouched. The
                        // open-request flag was already cleared in onResponse.
                        public void handleError(JSONObject output, int code, String message) {
                            int i1 = callbackRead + 13;
                            callbackWrite = i1 % 128;
                            if ((i1 % 2 != 0 ? 9 : 85) != 85) {
                                int trap = 26 / 0;
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any exception from fetchJson or the handlers ends up here, after cancel has
                    // already been reset.
                    e.printStackTrace();
                    BugReport.report(e);
                }
            }
        });
    }

    /**
     * Holds only one callback: a new one replaces the old, and null stops status results from
     * being passed on.
     */
    public void setCallback(BaseParamCallback<JSONObject> callback) {
        int i = stateWrite + 63;
        stateRead = i % 128;
        int x = i % 2;
        this.callback = callback;
        int i2 = stateWrite + 57;
        stateRead = i2 % 128;
        int y = i2 % 2;
    }

    /**
     * Returns the same object that the lifecycle callbacks start and stop. A caller that stops it
     * may see it started again by the next connect event.
     */
    public Polling getPolling() {
        int i = stateRead + 91;
        stateWrite = i % 128;
        int x = i % 2;
        Polling polling = this.polling;
        int i2 = stateRead + 77;
        stateWrite = i2 % 128;
        int y = i2 % 2;
        return polling;
    }

    /**
     * True only when phase is 1, the value set by the constructor and by setPhaseOne.
     */
    public boolean isPhaseDefault() {
        int i = stateWrite + 37;
        stateRead = i % 128;
        int x = i % 2;
        int phase = this.phase;
        boolean result = false;
        if ((phase != 1 ? 1 : 0) != 0) {
            int i3 = stateWrite + 115;
            stateRead = i3 % 128;
            int y = i3 % 2;
        } else {
            result = true;
        }
        return result;
    }

    public boolean isPhaseActive() {
        int i = stateRead + 115;
        stateWrite = i % 128;
        boolean result;
        // The check depends on the parity of stateRead + 115. For example, with stateRead at 1 the
        // sum 116 is even, and the result is whether phase is 2.
        if ((i % 2 != 0 ? 27 : 47) != 27 ? phase != 2 : (phase == 5 ? 31 : 18) != 31) {
            result = false;
        } else {
            int i1 = stateRead + 95;
            stateWrite = i1 % 128;
            int y = i1 % 2;
            result = true;
        }
        return result;
    }

    /**
     * Returns false whenever phase is not 3.
     */
    public boolean isPhaseThree() {
        int i = stateWrite + 125;
        stateRead = i % 128;
        int x = i % 2;
        int phase = this.phase;
        boolean result = true;
        if ((phase == 3 ? 56 : 1) == 56) {
            int i2 = stateRead + 107;
            stateWrite = i2 % 128;
            if ((i2 % 2 != 0 ? 67 : 25) != 67) {
                return result;
            }
        }
        return false;
    }

    /**
     * True only when phase is 4. Either branch then steps one of the shared counters.
     */
    public boolean isPhaseFour() {
        boolean result;
        if (phase == 4) {
            result = true;
            int i = stateWrite + 41;
            stateRead = i % 128;
            int x = i % 2;
        } else {
            result = false;
            int i = stateRead + 15;
            stateWrite = i % 128;
            int x = i % 2;
        }
        return result;
    }

    /**
     * The phase setters only write the field; nothing in this class reacts to the change.
     */
    public void setPhaseThree() {
        int i = stateWrite + 45;
        stateRead = i % 128;
        int x = i % 2;
        phase = 3;
    }

    public void setPhaseOne() {
        int i = stateWrite + 5;
        stateRead = i % 128;
        int x = i % 2;
        phase = 1;
        int i4 = stateWrite + 73;
        stateRead = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        int trap = 71 / 0;
    }

    public void setPhaseTwo() {
        int i = stateRead + 55;
        stateWrite = i % 128;
        int x = i % 2;
        phase = 2;
        int i2 = stateWrite + 49;
        stateRead = i2 % 128;
        int y = i2 % 2;
    }

    /** The application context (the base context the app was attached to). */
    public static Context getAppContext() {
        return instance.appContext;
    }

    /**
     * Returns appContext, the same object that contextOf and getAppContext return.
     */
    public Context getContext() {
        int i = stateRead + 1;
        stateWrite = i % 128;
        int x = i % 2;
        Context appContext = this.appContext;
        int i2 = stateRead + 29;
        stateWrite = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            int length = ((Object[]) null).length;
            return appContext;
        }
        return appContext;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(char[] chars, int seed, Object[] out) {
        try {
            // Builds the string in two passes. The first pass passes each char, with a DecodeState
            // holding the seed and index, to a reflected (int, Object, Object) method and XORs the
            // long it returns with the mask. The second pass narrows each long to a char. Neither
            // loop increments state.index itself; the reflected (Object, Object) call, given the
            // state twice, has to advance it. Each Method is resolved once through
            // ReflectionCache.resolveClass and getMethod, then cached under a fixed int key.
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            int i = counterA + 69;
            counterB = i % 128;
            int parity = i % 2;
            while (state.index < chars.length) {
                int i2 = counterA + 85;
                counterB = i2 % 128;
                int parity2 = i2 % 2;
                int index = state.index;
                char c = chars[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methods.get(-1988969826);
                    if (method == null) {
                        int classId = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1305;
                        char classKey = (char) (20249 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class target = (Class) ReflectionCache.resolveClass(classId, classKey,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) (b1 + 1), name);
                        method = target.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(-1988969826, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The mask is keyMask XOR a fixed constant, so it is identical for every char of
                // every call.
                decoded[index] = longValue ^ (keyMask ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(2057350650);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.resolveClass(1345
                                - MotionEvent.axisFromString(""),
                                (char) (52502 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                TextUtils.lastIndexOf("", '0', 0) + 44);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) b1, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] result = new char[length];
            state.index = 0;
            // The second pass starts again from index 0 and copies each decoded value through
            // (char)(int), keeping its low 16 bits.
            while ((state.index < chars.length ? 0 : 1) != 1) {
                int i2 = counterA + 65;
                counterB = i2 % 128;
                int parity2 = i2 % 2;
                result[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(2057350650);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class target = (Class) ReflectionCache.resolveClass((elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 1345,
                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 52502),
                                43 - View.getDefaultSize(0, 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) b1, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // Any error from a reflected call leaves unchecked. None of the callers in onCreate
            // catch it, so an error while building a string there propagates out of onCreate.
            throw rethrow(undeclared);
        }
    }

    /**
     * The static accessors from here down let the anonymous callbacks and the PushToken classes in
     * this package read and write private state. Each one also steps the shared counters.
     */
    static void setUpdating(CloverApp app, boolean updating) {
        int i = stateRead + 87;
        stateWrite = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            app.updating = updating;
        } else {
            app.updating = updating;
            ((Object) null).hashCode();
        }
    }

    /**
     * The polling tick reads this; only setConnected writes the field.
     */
    static boolean isConnected(CloverApp app) {
        int i1 = stateWrite + 97;
        stateRead = i1 % 128;
        boolean connected;
        if ((i1 % 2 == 0 ? 0 : 1) != 1) {
            connected = app.connected;
            ((Object) null).hashCode();
        } else {
            connected = app.connected;
        }
        int i3 = stateWrite + 23;
        stateRead = i3 % 128;
        if ((i3 % 2 == 0 ? 74 : 67) != 67) {
            int trap = 69 / 0;
            return connected;
        }
        return connected;
    }

    /**
     * The polling tick and the lifecycle callbacks use this to reach the same Polling object.
     */
    static Polling pollingOf(CloverApp app) {
        int i = stateRead + 57;
        stateWrite = i % 128;
        int x = i % 2;
        Polling polling = app.polling;
        int i2 = stateRead + 83;
        stateWrite = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return polling;
        }
        int length = ((Object[]) null).length;
        return polling;
    }

    /**
     * Called with true by the first lifecycle callback and with false by the second.
     */
    static void setConnected(CloverApp app, boolean connected) {
        int i = stateWrite + 77;
        stateRead = i % 128;
        if ((i % 2 == 0 ? 54 : 3) != 54) {
            app.connected = connected;
        } else {
            app.connected = connected;
            int length = ((Object[]) null).length;
        }
        int i1 = stateWrite + 27;
        stateRead = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        ((Object) null).hashCode();
    }

    /**
     * Returns null when setCallback was never called, which is why handleSuccess checks for it.
     */
    static BaseParamCallback callbackOf(CloverApp app) {
        int i = stateRead + 113;
        stateWrite = i % 128;
        int x = i % 2;
        BaseParamCallback<JSONObject> callback = app.callback;
        int i2 = stateRead + 5;
        stateWrite = i2 % 128;
        int y = i2 % 2;
        return callback;
    }

    /**
     * PushTokenResponseCallback calls this with false when an upload succeeds or when it stops
     * retrying.
     */
    static void setSendingPushToken(CloverApp app, boolean sendingPushToken) {
        int i = stateWrite + 13;
        stateRead = i % 128;
        int x = i % 2;
        app.sendingPushToken = sendingPushToken;
        int i2 = stateWrite + 73;
        stateRead = i2 % 128;
        int y = i2 % 2;
    }

    /**
     * Returns appContext. The startup task and the status callback use it.
     */
    static Context contextOf(CloverApp app) {
        int i = stateWrite + 17;
        stateRead = i % 128;
        int x = i % 2;
        Context context = app.appContext;
        int i2 = stateWrite + 121;
        stateRead = i2 % 128;
        int y = i2 % 2;
        return context;
    }

    /**
     * PushTokenRetry raises the count through this, and PushTokenResponseCallback resets it to 1.
     */
    static void setRetryCount(CloverApp app, int count) {
        int i1 = stateWrite + 67;
        stateRead = i1 % 128;
        int check = i1 % 2 == 0 ? 38 : 94;
        app.retryCount = count;
        if (check != 94) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Lets the token task and PushTokenRetry reach the private sendPushToken. The early returns
     * for blank tokens and for uploads in flight still apply.
     */
    static void sendPushTokenOf(CloverApp app, String token) {
        int i = stateWrite + 43;
        stateRead = i % 128;
        int x = i % 2;
        app.sendPushToken(token);
        int i2 = stateWrite + 125;
        stateRead = i2 % 128;
        int y = i2 % 2;
    }

    /**
     * Forwards to the static savePushTokenSent, which needs no instance.
     */
    static void savePushTokenSentOf(CloverApp app, boolean sent) {
        int i = stateWrite + 61;
        stateRead = i % 128;
        int x = i % 2;
        savePushTokenSent(sent);
        int i2 = stateWrite + 43;
        stateRead = i2 % 128;
        int y = i2 % 2;
    }

    /**
     * PushTokenResponseCallback reads this both for the limit check and for the retry delay.
     */
    static int retryCountOf(CloverApp app) {
        int i = stateRead + 59;
        stateWrite = i % 128;
        if ((i % 2 != 0 ? 33 : 8) != 33) {
            return app.retryCount;
        }
        int count = app.retryCount;
        int length = ((Object[]) null).length;
        return count;
    }

    /**
     * Lets the status callback clear the open-request flag, so the next cancel() call can send
     * again.
     */
    static void setCancelFlag(CloverApp app, boolean cancel) {
        int i = stateWrite + 85;
        stateRead = i % 128;
        int x = i % 2;
        app.cancel = cancel;
        int i2 = stateRead + 111;
        stateWrite = i2 % 128;
        if ((i2 % 2 != 0 ? 43 : 28) != 28) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Builds a name of length 1 - base * 3, whose first byte is 111 - start * 3; each later byte
     * subtracts the next table entry, starting at offset * 4 + 4. Every call passes base 0, so one
     * byte is written and the table is never read.
     */
    private static void decodeName(int base, byte offset, byte start, Object[] out) {
        int index = offset * 4 + 4;
        int length = 1 - base * 3;
        byte[] table = EMPTY_BYTES;
        int value = 111 - start * 3;
        byte[] result = new byte[length];
        int last = length - 1;
        int pos;
        if (table == null) {
            index++;
            pos = 0;
            value = -last + value;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            if (pos == last) {
                // String(byte[], int hibyte) puts 0 in each char's high byte, so each byte becomes
                // a char from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            pos++;
            byte next = table[index];
            index++;
            value = -next + value;
        }
    }

    /**
     * Lets the polling tick call the private cancel(), which keeps its guard against overlapping
     * status requests.
     */
    static void cancelOf(CloverApp app) {
        int i = stateWrite + 113;
        stateRead = i % 128;
        int x = i % 2;
        app.cancel();
        int i2 = stateWrite + 15;
        stateRead = i2 % 128;
        int y = i2 % 2;
    }

    /**
     * Every resource lookup through this Application goes through ResourceWrapper.wrap. onCreate
     * and registerCancelReceiver call super.getResources() to read exo_item_list without the
     * wrapper.
     */
    @Override
    public Resources getResources() {
        int i = stateRead + 65;
        stateWrite = i % 128;
        int x = i % 2;
        Resources resources = ResourceWrapper.wrap(super.getResources());
        int i2 = stateWrite + 35;
        stateRead = i2 % 128;
        if ((i2 % 2 == 0 ? 60 : 70) != 70) {
            int trap = 60 / 0;
            return resources;
        }
        return resources;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the thrown object leaves unchanged, checked or not. The
        // RuntimeException return type lets callers write throw rethrow(e), which the compiler
        // treats as the end of that path.
        throw (T) thrown;
    }
}
