/*
 * Holds the app's build settings: the API server and host read from system properties and the base
 * URL built from them, predicates over that server, a build label and values derived from it
 * (display name, code, tag, identifier), and a region's coordinates and time zone. Most constant
 * strings are produced at run time by decodeChars, decodeWords and decodeBytes. These call helper
 * methods found by reflection and cached in ReflectionCache. The static initializer must run
 * initKeys before it decodes label, because decodeChars reads the key fields. Nearly every method
 * reads and rewrites the shared, unsynchronized counters flowCounter, flowCounterAlt, stateA and
 * stateB, so concurrent calls interleave those updates.
 */
package co.calvotro.clover.C;

import android.graphics.Color;
import android.graphics.PointF;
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

import java.lang.reflect.Method;
import java.util.TimeZone;

import unnamed.DecodeState;
import unnamed.CipherState;
import unnamed.ReflectionCache;

/**
 * The class is final and every member is static. Its state lives in class fields set up once by
 * the field initializers and the static block, which run in textual order.
 */
public final class Config {
    /**
     * Seed that decodeChars passes to a reflective helper to get the table width; set by initKeys.
     */
    private static char cipherSeed;
    /**
     * Symbol table that decodeChars indexes as row * width + column. When it is non-null, each
     * decode maps it char by char into a local copy, so the field itself is never rewritten; set
     * by initKeys.
     */
    private static char[] cipherTable;
    /**
     * Mixed with a fixed constant and XORed into each long that decodeWords gets from its helper;
     * set by initKeys.
     */
    private static long wordKey;
    /**
     * Source bytes for decodeBytes. It is declared before the static block, so it is already set
     * when the block's label decoding reaches decodeBytes.
     */
    public static final byte[] emptyBytes = {};
    /**
     * Masked with small constants to form the first argument of decodeBytes whenever a helper
     * method name must be resolved. It is assigned at the top of the static block, before any
     * decoding.
     */
    public static final int keyMask;
    /**
     * stateA and stateB are rewritten modulo 128 inside the decoders, so they stay in 0..127.
     * Their values feed only parity checks and each other.
     */
    private static int stateA;
    private static int stateB;
    /**
     * flowCounter and flowCounterAlt are rewritten by most public methods, each usually set to the
     * other plus a constant, modulo 128. useWestCoords returns a parity taken from them, so its
     * answer depends on earlier calls.
     */
    private static int flowCounter;
    private static int flowCounterAlt;
    /**
     * Build label, decoded once in the static block. It is public and not final, and every label
     * check and derived value reads its current value on each call.
     */
    public static String label;
    /**
     * Latitude and longitude pairs in degrees. getCoordinates hands out these field arrays
     * themselves, so a caller that writes into a returned array changes what later callers get.
     */
    private static final double[] nyCoords;
    private static final double[] laCoords;
    private static final double[] centerCoords;

    /** The kinds of API server: the live one, two test ones, and a development machine (plain http). */
    public enum Server {
        PROD,
        BETA,
        ALPHA,
        VM
    }

    /**
     * The API server and its host (host or host:port). A run points the app at another machine
     * with the system properties clover.server (a Server name) and clover.host.
     */
    public static final Server server = Server.valueOf(System.getProperty("clover.server", "VM"));
    /**
     * Both properties are read once, when the class initializes, so changing them afterwards has
     * no effect. An unknown clover.server value (the match is case-sensitive) makes Server.valueOf
     * throw IllegalArgumentException, which fails class initialization.
     */
    public static final String host = System.getProperty("clover.host", "localhost:8080");
    /**
     * Same string as host, kept under a second name.
     */
    public static final String API_HOST = host;
    public static final String BASE_URL = (server == Server.VM ? "http://" : "https://") + host;

    /** The app's version name, as the server sees it. */
    public static String getAppVersion() {
        // Reads the version from this app's own package info rather than from a constant, so it
        // always matches the installed build.
        co.calvotro.clover.Utilities.CloverApp app = co.calvotro.clover.Utilities.CloverApp.getInstance();
        try {
            // Flags 0 asks only for the basic PackageInfo; versionName can be null when the
            // manifest sets none.
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // A not-found package is turned into an empty string instead of an exception, so
            // callers always get a non-throwing answer.
            return "";
        }
    }

    /** The build's label, stored with the preferences. */
    public static String getConfigValue() {
        return getLabel();
    }

    public static String getOsVersion() {
        // The user-visible Android release string, not the numeric SDK level.
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getDeviceId() {
        // Delegates to Keys unchanged.
        return Keys.getDeviceId();
    }

    public static boolean isProduction() {
        // True only for the PROD server.
        return server == Server.PROD;
    }

    public static boolean isBeta() {
        // True only for the BETA server.
        return server == Server.BETA;
    }

    public static boolean isStaging() {
        // True only for the ALPHA server.
        return server == Server.ALPHA;
    }

    public static boolean isDebug() {
        // True only for the VM server, the one that BASE_URL reaches over plain http.
        return server == Server.VM;
    }

    public static boolean isDebugEnabled() {
        // Same answer as isDebug.
        return isDebug();
    }

    public static boolean isDevelopment() {
        // Same answer as isDebug.
        return isDebug();
    }

    public static boolean isTestEnvironment() {
        // True for BETA, ALPHA and VM, that is, for anything but PROD.
        return !isProduction();
    }

    public static boolean isCrashReportingEnabled() {
        // Crash reporting follows isProduction, so it is off on every test server.
        return isProduction();
    }

    public static boolean isAlternateContent() {
        // isAlternateContent, isAlternateBuild and isFeatureEnabled all follow isEnabled, which
        // returns false on its only return.
        return isEnabled();
    }

    public static boolean isAlternateBuild() {
        return isEnabled();
    }

    public static boolean isFeatureEnabled() {
        return isEnabled();
    }

    static {
        // Set first, because decodeChars masks keyMask when it resolves helper names during the
        // label decoding below.
        keyMask = 191;
        // Initial counter values. Every counter update below is relative to these.
        stateA = 0;
        stateB = 1;
        flowCounter = 0;
        flowCounterAlt = 1;
        // Must run before decodeChars below, because it fills cipherSeed, cipherTable and wordKey,
        // which the decoder reads.
        initKeys();
        Color.blue(0);
        ViewConfiguration.getPressedStateDuration();
        Color.red(0);
        View.resolveSize(0, 0);
        AudioTrack.getMinVolume();
        Color.rgb(0, 0, 0);
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getWindowTouchSlop();
        PointF.length(0.0F, 0.0F);
        android.os.Process.myTid();
        ViewConfiguration.getKeyRepeatDelay();
        TextUtils.getOffsetBefore("", 0);
        SystemClock.uptimeMillis();
        View.resolveSize(0, 0);
        Color.red(0);
        ViewConfiguration.getJumpTapTimeout();
        TypedValue.complexToFloat(0);
        TextUtils.lastIndexOf("", '0');
        TextUtils.indexOf("", '0');
        Color.blue(0);
        ViewConfiguration.getPressedStateDuration();
        ExpandableListView.getPackedPositionType(0L);
        ExpandableListView.getPackedPositionChild(0L);
        int i = 21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        byte b = (byte) (Color.argb(0, 0, 0, 0) + 11);
        char[] cs = {};
        // The decoders return nothing and hand their string back through the first slot of this
        // one-element array.
        Object[] os = new Object[1];
        decodeChars(i, b, cs, os);
        // Interned once. The label checks compare with equals, so their results do not depend on
        // the interning.
        label = ((String) os[0]).intern();
        // The coordinate arrays are assigned after label, so nothing in the label decoding may
        // read them.
        nyCoords = new double[]{40.7128, -74.006};
        laCoords = new double[]{34.0522, -118.2437};
        centerCoords = new double[]{38.5, -98.0};
        // After this, flowCounterAlt is (0 + 81) % 128 = 81, the value the first public call
        // starts from.
        int i1 = flowCounter + 81;
        flowCounterAlt = i1 % 128;
        if ((i1 % 2 == 0 ? 92 : 82) != 82) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the label field unchanged; the arithmetic around it only moves the counters.
     * Starting from flowCounterAlt 81, flowCounter becomes (81 + 89) % 128 = 42.
     */
    public static final String getLabel() {
        int i = flowCounterAlt + 89;
        flowCounter = i % 128;
        int i1 = i % 2;
        String label = Config.label;
        int i2 = flowCounter + 81;
        flowCounterAlt = i2 % 128;
        if ((i2 % 2 == 0 ? 28 : 83) != 83) {
            try {
                int i3 = 99 / 0;
                return label;
            } catch (Throwable e) {
                throw e;
            }
        }
        return label;
    }

    /**
     * Decodes a fixed constant on every call, with nothing cached, and compares it with label
     * using equals. isSecondLabel and isThirdLabel follow the same pattern with their own decoder
     * parameters.
     */
    public static final boolean isFirstLabel() {
        int i = flowCounterAlt + 83;
        flowCounter = i % 128;
        int i1 = i % 2;
        String label = Config.label;
        int i2 = 21 - (android.os.Process.myTid() >> 22);
        byte b = (byte) (11 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        char[] cs = {};
        Object[] os = new Object[1];
        decodeChars(i2, b, cs, os);
        boolean equals = label.equals(((String) os[0]).intern());
        int i3 = flowCounterAlt + 45;
        flowCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 59 : 71) != 71) {
            try {
                ((Object) null).hashCode();
                return equals;
            } catch (Throwable e) {
                throw e;
            }
        }
        return equals;
    }

    public static final boolean isSecondLabel() {
        int i = flowCounterAlt + 65;
        flowCounter = i % 128;
        int i1 = i % 2;
        String label = Config.label;
        // The decoder's length and offset are computed from framework return values, and altering
        // either changes which constant the label is compared against.
        int i2 = 74 - AndroidCharacter.getMirror('0');
        byte b = (byte) (122 - (KeyEvent.getMaxKeyCode() >> 16));
        char[] cs = {};
        Object[] os = new Object[1];
        decodeChars(i2, b, cs, os);
        boolean equals = label.equals(((String) os[0]).intern());
        int i3 = flowCounter + 39;
        flowCounterAlt = i3 % 128;
        int i4 = i3 % 2;
        return equals;
    }

    /**
     * Same pattern as isSecondLabel, but its counter step starts from flowCounter instead of
     * flowCounterAlt.
     */
    public static final boolean isThirdLabel() {
        int i = flowCounter + 79;
        flowCounterAlt = i % 128;
        int i1 = i % 2;
        String label = Config.label;
        int i2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27;
        byte b = (byte) (TextUtils.indexOf("", '0') + 47);
        char[] cs = {};
        Object[] os = new Object[1];
        decodeChars(i2, b, cs, os);
        boolean equals = label.equals(((String) os[0]).intern());
        int i3 = flowCounter + 53;
        flowCounterAlt = i3 % 128;
        int i4 = i3 % 2;
        return equals;
    }

    /**
     * Which of the two decoder parameter sets is used depends on the parity of flowCounterAlt +
     * 111. So the constant the label is checked against is chosen by the counter state left by
     * earlier calls.
     */
    public static final boolean isFourthLabel() {
        int i = flowCounterAlt + 111;
        flowCounter = i % 128;
        String label;
        Object o;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            label = Config.label;
            int i1 = 27 - (ViewConfiguration.getPressedStateDuration() >> 16);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            byte b = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 94);
            char[] cs = {};
            Object[] os = new Object[1];
            decodeChars(i1, b, cs, os);
            o = os[0];
        } else {
            label = Config.label;
            int i1 = 40 << ViewConfiguration.getPressedStateDuration() + 63;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
            byte b = (byte) (39 - (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1));
            char[] cs = {};
            Object[] os = new Object[1];
            decodeChars(i1, b, cs, os);
            o = os[0];
        }
        return label.equals(((String) o).intern());
    }

    /**
     * Picks a name by the first label check that matches. The first label comes first. When the
     * label is not the second one, it then tries the third, the fourth and a fallback. The second
     * label is handled last, through decodeWords. Each branch decodes its string afresh and
     * interns it.
     */
    public static final String getDisplayName() {
        if (isFirstLabel()) {
            int i = flowCounterAlt + 9;
            flowCounter = i % 128;
            int i1 = i % 2;
            int i2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 17;
            byte b = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 93);
            char[] cs = {};
            Object[] os = new Object[1];
            decodeChars(i2, b, cs, os);
            return ((String) os[0]).intern();
        }
        // Reads as "label is not the second one".
        if ((isSecondLabel() ? 0 : 1) != 0) {
            // Reads as "label is the third one", despite the inverted form.
            if ((isThirdLabel() ? 0 : 1) != 1) {
                int i = Color.argb(0, 0, 0, 0) + 27;
                byte b = (byte) (40 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                char[] cs = {};
                Object[] os = new Object[1];
                decodeChars(i, b, cs, os);
                return ((String) os[0]).intern();
            }
            // Both inner paths use decodeWords, with a key built from a constant and the sign of
            // uptimeMillis. The parity of flowCounter + 53 picks which of the two forms is used.
            if (isFourthLabel()) {
                int i = flowCounter + 53;
                flowCounterAlt = i % 128;
                if (i % 2 == 0) {
                    char[] cs = {};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int i1 = 65352 % (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    Object[] os = new Object[1];
                    decodeWords(cs, i1, os);
                    return ((String) os[0]).intern();
                }
                char[] cs = {};
                long uptimeMillis = SystemClock.uptimeMillis();
                int i1 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 65352;
                Object[] os = new Object[1];
                decodeWords(cs, i1, os);
                return ((String) os[0]).intern();
            }
            // Fallback when the label matches none of the first four checks.
            int i = 17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            byte b = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 93);
            char[] cs = {};
            Object[] os = new Object[1];
            decodeChars(i, b, cs, os);
            return ((String) os[0]).intern();
        }
        // Reached only when the label is the second one. Counter parity again picks between two
        // decodeWords keys.
        int i = flowCounterAlt + 51;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            char[] cs = {};
            int i1 = 11995 / TextUtils.getCapsMode("", 1, 1);
            Object[] os = new Object[1];
            decodeWords(cs, i1, os);
            return ((String) os[0]).intern();
        }
        char[] cs = {};
        int i1 = 9587 - TextUtils.getCapsMode("", 0, 0);
        Object[] os = new Object[1];
        decodeWords(cs, i1, os);
        return ((String) os[0]).intern();
    }

    /**
     * Maps the label to a case index 0..3 in two steps. A switch on its hashCode narrows the label
     * to one candidate, then equals against the decoded constant confirms it. A different string
     * that happens to share the hash therefore still ends at -1.
     */
    public static final String getLabelCode() {
        String label = Config.label;
        label.hashCode();
        int hashCode1 = label.hashCode();
        // -1 means no candidate was confirmed, and it leads to the empty-string result below.
        int i = -1;
        switch (hashCode1) {
            case -1669262901:
                {
                    int i1 = 26 - TextUtils.indexOf("", '0', 0, 0);
                    byte b = (byte) (46 - Color.green(0));
                    char[] cs = {};
                    Object[] os = new Object[1];
                    decodeChars(i1, b, cs, os);
                    if (label.equals(((String) os[0]).intern())) {
                        i = 0;
                    }
                    break;
                }
            case 799164922:
                {
                    int i1 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21;
                    byte b = (byte) (KeyEvent.normalizeMetaState(0) + 11);
                    char[] cs = {};
                    Object[] os = new Object[1];
                    decodeChars(i1, b, cs, os);
                    if (label.equals(((String) os[0]).intern())) {
                        int i2 = flowCounter + 101;
                        flowCounterAlt = i2 % 128;
                        int i3 = i2 % 2;
                        i = 1;
                    }
                    break;
                }
            case 967157217:
                {
                    int i1 = MotionEvent.axisFromString("") + 27;
                    byte b = (byte) (122 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                    char[] cs = {};
                    Object[] os = new Object[1];
                    decodeChars(i1, b, cs, os);
                    if (label.equals(((String) os[0]).intern())) {
                        i = 2;
                    }
                    break;
                }
            case 1577913556:
                {
                    int i1 = Color.argb(0, 0, 0, 0) + 27;
                    byte b = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 94);
                    char[] cs = {};
                    Object[] os = new Object[1];
                    decodeChars(i1, b, cs, os);
                    if ((label.equals(((String) os[0]).intern()) ? 1 : 0) != 1) {
                        break;
                    }
                    int i2 = flowCounterAlt + 33;
                    flowCounter = i2 % 128;
                    int i3 = i2 % 2;
                    i = 3;
                    break;
                }
            // Any other hash leaves the index at -1; only the counters move.
            default:
                {
                    int i1 = flowCounterAlt + 69;
                    flowCounter = i1 % 128;
                    int i2 = i1 % 2;
                    break;
                }
        }
        Object o;
        // Second step: each index decodes its own code string. An unmatched label returns an empty
        // string, never null.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        int i1 = flowCounterAlt + 85;
                        flowCounter = i1 % 128;
                        int i2 = i1 % 2;
                        return "";
                    }
                    char[] cs = {};
                    int i1 = KeyEvent.keyCodeFromString("") + 18731;
                    Object[] os = new Object[1];
                    decodeWords(cs, i1, os);
                    return ((String) os[0]).intern();
                }
                int i1 = android.os.Process.getGidForName("") + 15;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                byte b = (byte) (92 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                char[] cs = {};
                Object[] os = new Object[1];
                decodeChars(i1, b, cs, os);
                o = os[0];
            } else {
                int i1 = 6 - MotionEvent.axisFromString("");
                byte b = (byte) (109 - (ViewConfiguration.getTapTimeout() >> 16));
                char[] cs = {};
                Object[] os = new Object[1];
                decodeChars(i1, b, cs, os);
                o = os[0];
            }
        } else {
            char[] cs = {};
            int i1 = KeyEvent.normalizeMetaState(0) + 2963;
            Object[] os = new Object[1];
            decodeWords(cs, i1, os);
            o = os[0];
        }
        return ((String) o).intern();
    }

    /**
     * Picks one of three fixed points, checking default, then west, then central, and falls back
     * to nyCoords. getTimeZoneId checks the same predicates in the same order, so a returned point
     * and its zone agree.
     */
    public static final double[] getCoordinates() {
        int i;
        int i1;
        try {
            // useDefaultCoords ends by returning true, so the NY point is what this branch
            // normally yields and the later checks are reached only if that changes.
            boolean useDefault = useDefaultCoords();
            i = 0;
            i1 = useDefault ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (i1 != 0) {
            int i2 = flowCounter + 61;
            flowCounterAlt = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : i) != 1) {
                return nyCoords;
            }
            double[] ds = nyCoords;
            try {
                ((Object) null).hashCode();
                return ds;
            } catch (Throwable e) {
                throw e;
            }
        }
        // useWestCoords answers from the parity of flowCounterAlt + 59, so whether this branch is
        // taken depends on the call history.
        if (useWestCoords()) {
            double[] coords = Config.laCoords;
            try {
                int i2 = flowCounterAlt + 67;
                flowCounter = i2 % 128;
                int i3 = i2 % 2;
                return coords;
            } catch (Exception e) {
                throw e;
            }
        }
        // useCentralCoords returns false, so this test returns nyCoords whenever the default and
        // west checks fail.
        if ((useCentralCoords() ? 1 : 0) != 1) {
            return nyCoords;
        }
        int i2 = flowCounterAlt + 71;
        flowCounter = i2 % 128;
        double[] ds;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            ds = centerCoords;
            try {
                int i3 = 34 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            ds = centerCoords;
        }
        return ds;
    }

    /**
     * Uses the same priority as getCoordinates. When none of the three predicates holds, it
     * returns the device's default zone ID instead of a fixed one.
     */
    public static final String getTimeZoneId() {
        // Reads as "useDefaultCoords is true".
        if ((useDefaultCoords() ? 0 : 1) != 1) {
            int i = flowCounter + 13;
            flowCounterAlt = i % 128;
            if (i % 2 == 0) {
                char[] cs = {};
                int i1 = 25230 / TextUtils.indexOf("", "", 1);
                Object[] os = new Object[1];
                decodeWords(cs, i1, os);
                return ((String) os[0]).intern();
            }
            char[] cs = {};
            int i1 = 10273 - TextUtils.indexOf("", "", 0);
            Object[] os = new Object[1];
            decodeWords(cs, i1, os);
            return ((String) os[0]).intern();
        }
        // Reads as "useWestCoords is true".
        if ((useWestCoords() ? 29 : 61) != 61) {
            int i = 18 - TextUtils.lastIndexOf("", '0', 0);
            byte b = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 99);
            char[] cs = {};
            Object[] os = new Object[1];
            decodeChars(i, b, cs, os);
            return ((String) os[0]).intern();
        }
        // Reads as "useCentralCoords is false". That always holds, so the device default zone is
        // returned whenever the first two checks fail.
        if ((useCentralCoords() ? 7 : 20) != 7) {
            // TimeZone.getDefault is read at call time, so the result follows later changes to the
            // device's zone.
            return TimeZone.getDefault().getID();
        }
        char[] cs = {};
        int i = View.resolveSizeAndState(0, 0, 0) + 13099;
        Object[] os = new Object[1];
        decodeWords(cs, i, os);
        String s = ((String) os[0]).intern();
        int i1 = flowCounterAlt + 33;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    // Pairwise table cipher; the table and its width come from reflectively resolved helpers.
    private static void decodeChars(int length, byte offset, char[] input, Object[] out) {
        try {
            // Holds the pair index and the row and column positions. This method never assigns
            // firstRow, secondRow, firstCol or secondCol, so those values come from the reflective
            // helpers that receive this object.
            CipherState cipher = new CipherState();
            char[] table = Config.cipherTable;
            // Reads as "table is non-null". A non-null table is passed char by char through a
            // reflective helper into a local copy, leaving cipherTable untouched.
            if ((table != null ? 6 : 55) != 55) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int i1 = 0; i1 < tableLength; i1++) {
                    char c = table[i1];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // Helpers are looked up once and cached in ReflectionCache.methods under a
                        // fixed int key. The width lookup below uses the same key, so both share
                        // one Method.
                        Object method = ReflectionCache.methods.get(1380883970);
                        if (method == null) {
                            // Resolution decodes both the class (through loadClass) and the method
                            // name (through decodeBytes); the cache saves that work on later
                            // calls.
                            Class cls = (Class) ReflectionCache.loadClass(1260
                                    - View.resolveSizeAndState(0, 0, 0), (char) (View.MeasureSpec.getSize(0) + 8618),
                                    -TextUtils.lastIndexOf("", '0'));
                            byte b1 = (byte) (keyMask & 0x6e);
                            byte b2 = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeBytes(b1, b2, (byte) b2, nameOut);
                            // getMethod finds only a public method with one int parameter, and
                            // invoke(null, ...) then requires it to be static.
                            method = cls.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methods.put(1380883970, method);
                        }
                        // The helper's boxed Character is unboxed here, which throws
                        // NullPointerException if the helper returns null.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i1] = charValue;
                }
                table = mapped;
            }
            // The seed goes through the same one-int helper. Its char result serves as the table
            // width, the row length in every row * width + col index below.
            char seed = cipherSeed;
            char width;
            try {
                Object[] args = {(int) seed};
                Object method = ReflectionCache.methods.get(1380883970);
                if (method == null) {
                    int i1 = MotionEvent.axisFromString("") + 1261;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class cls = (Class) ReflectionCache.loadClass(i1,
                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8617),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1);
                    byte b1 = (byte) (keyMask & 0x6e);
                    byte b2 = (byte) 0;
                    Object[] nameOut = new Object[1];
                    decodeBytes(b1, b2, (byte) b2, nameOut);
                    method = cls.getMethod((String) nameOut[0], int.class);
                    ReflectionCache.methods.put(1380883970, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // An odd length leaves its last char unpaired, and that char is only shifted down by
            // offset. For example, length 5 handles indexes 0-1 and 2-3 as pairs and index 4
            // alone.
            char[] result = new char[length];
            int pairEnd;
            if ((length % 2 != 0 ? 1 : 0) != 0) {
                pairEnd = length - 1;
                result[pairEnd] = (char) (input[pairEnd] - offset);
            } else {
                pairEnd = length;
            }
            // pairEnd is always even, so this test skips the pair loop only when pairEnd is 0,
            // leaving just the XOR pass.
            if ((pairEnd > 1 ? 1 : 0) != 0) {
                cipher.index = 0;
                while (cipher.index < pairEnd) {
                    cipher.leadSymbol = input[cipher.index];
                    cipher.symbol = input[cipher.index + 1];
                    l1: {
                        // A doubled symbol gets no table step; both chars are simply shifted down
                        // by offset.
                        if (cipher.leadSymbol == cipher.symbol) {
                            result[cipher.index] = (char) (cipher.leadSymbol - offset);
                            result[cipher.index + 1] = (char) (cipher.symbol - offset);
                        } else {
                            int intValue;
                            try {
                                // The helper receives the cipher state and the width interleaved
                                // across thirteen arguments, matching the parameter list given to
                                // getMethod. Its int result is compared with secondCol to choose
                                // the rule below.
                                Object[] args = new Object[13];
                                args[12] = cipher;
                                args[11] = (int) width;
                                args[10] = cipher;
                                args[9] = cipher;
                                args[8] = (int) width;
                                args[7] = cipher;
                                args[6] = cipher;
                                args[5] = (int) width;
                                args[4] = cipher;
                                args[3] = cipher;
                                args[2] = (int) width;
                                args[1] = cipher;
                                args[0] = cipher;
                                Object method = ReflectionCache.methods.get(1756549893);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class cls = (Class) ReflectionCache.loadClass((complexToFraction
                                            > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1543,
                                            (char) ((ViewConfiguration.getTapTimeout() >> 16) + 49388),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 39);
                                    byte b1 = (byte) (keyMask & 0x66);
                                    byte b2 = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(b1, b2, (byte) b2, nameOut);
                                    method = cls.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1756549893, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The helper's result differs from secondCol. The rule applied next
                            // depends on whether the two symbols share a row.
                            if ((intValue == cipher.secondCol ? 1 : 0) != 1) {
                                // Different rows: each char takes the other's column within its
                                // own row. For example, width 5 with firstRow 1 and secondCol 3
                                // gives table index 1 * 5 + 3 = 8 for the first char.
                                if (cipher.firstRow != cipher.secondRow) {
                                    int i2;
                                    Exception e;
                                    try {
                                        i2 = cipher.firstRow * width;
                                    } catch (Exception e1) {
                                        e = e1;
                                        throw e;
                                    }
                                    int i3;
                                    try {
                                        i3 = i2 + cipher.secondCol;
                                    } catch (Exception e1) {
                                        throw e1;
                                    }
                                    try {
                                        int i4 = cipher.secondRow * width + cipher.firstCol;
                                        result[cipher.index] = table[i3];
                                        result[cipher.index + 1] = table[i4];
                                        // Leaving block l1 skips the same-row rule and goes
                                        // straight to advancing the pair index.
                                        break l1;
                                    } catch (Exception e1) {
                                        e = e1;
                                    }
                                    throw e;
                                }
                                // Same row: both columns move one step left, wrapping around.
                                // Adding width - 1 instead of subtracting 1 keeps the value
                                // non-negative; for example, width 5 turns column 0 into (0 + 4) %
                                // 5 = 4.
                                cipher.firstCol = (cipher.firstCol + width - 1) % width;
                                cipher.secondCol = (cipher.secondCol + width - 1) % width;
                                int i2 = cipher.firstRow * width + cipher.firstCol;
                                int i3 = cipher.secondRow * width + cipher.secondCol;
                                result[cipher.index] = table[i2];
                                result[cipher.index + 1] = table[i3];
                            } else {
                                // The helper's result equals secondCol. A second helper returns
                                // the first char's table index directly, while the second char
                                // still uses secondRow * width + secondCol.
                                int i2 = stateB + 115;
                                stateA = i2 % 128;
                                int i3 = i2 % 2;
                                int intValue1;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = cipher;
                                    args[9] = (int) width;
                                    args[8] = cipher;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = cipher;
                                    args[4] = cipher;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = cipher;
                                    args[0] = cipher;
                                    Object method = ReflectionCache.methods.get(1281391569);
                                    if (method == null) {
                                        int i4 = (ViewConfiguration.getScrollBarSize() >> 8) + 1543;
                                        char c1 = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 49388);
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class cls = (Class) ReflectionCache.loadClass(i4, c1,
                                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                + 40);
                                        byte b1 = (byte) (keyMask & 0x67);
                                        byte b2 = (byte) 0;
                                        Object[] nameOut = new Object[1];
                                        decodeBytes(b1, b2, (byte) b2, nameOut);
                                        method = cls.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
                                                int.class, Object.class, Object.class, int.class, int.class,
                                                Object.class, int.class, Object.class);
                                        ReflectionCache.methods.put(1281391569, method);
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                int i4 = cipher.secondRow * width + cipher.secondCol;
                                result[cipher.index] = table[intValue1];
                                result[cipher.index + 1] = table[i4];
                            }
                        }
                    }
                    // Pairs advance two at a time, so the index lands exactly on the even pairEnd.
                    cipher.index += 2;
                    int i2 = stateB + 13;
                    stateA = i2 % 128;
                    int i3 = i2 % 2;
                }
            }
            // The XOR runs over every char, including an unpaired last one, after the table step
            // has finished.
            for (int i2 = 0; i2 < length; i2++) {
                result[i2] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // Checked exceptions from the helpers leave this method unchecked, without a throws
            // clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Each char is expanded to a keyed long by a reflective helper, which also advances the index.
    private static void decodeWords(char[] input, int key, Object[] out) {
        try {
            // The state object carries key and index and is passed to both helpers. key is set
            // once, and index is reset to 0 before each of the two passes.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = input.length;
            // The first pass fills one long per input char; the second pass keeps the low 16 bits
            // of each.
            long[] words = new long[length];
            state.index = 0;
            // The loop never increments the index itself. It ends only because the second helper
            // moves state.index forward past the input length.
            while (true) {
                l2: {
                    int index;
                    try {
                        if (state.index >= input.length) {
                            break l2;
                        }
                        // The index is captured before the helpers run, so the long is stored at
                        // the position of the char just read even though the helpers move the
                        // index.
                        index = state.index;
                    } catch (Exception e) {
                        throw e;
                    }
                    char c = input[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methods.get(-1988969826);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class cls = (Class) ReflectionCache.loadClass((complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1) + 1305,
                                    (char) (20250 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    41 - (android.os.Process.myTid() >> 22));
                            byte b = (byte) (keyMask & 3);
                            byte b1 = (byte) (b - 3);
                            Object[] nameOut = new Object[1];
                            decodeBytes(b, b1, (byte) b1, nameOut);
                            method = cls.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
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
                    // The same mask, wordKey mixed with a fixed constant, is XORed into the long
                    // at every position.
                    words[index] = longValue ^ (wordKey ^ 0xa461ac454a659b94L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(2057350650);
                        if (method == null) {
                            int i = (ViewConfiguration.getEdgeSlop() >> 16) + 1346;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class cls = (Class) ReflectionCache.loadClass(i,
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                    + 52501), 43 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] nameOut = new Object[1];
                            decodeBytes(b, b1, (byte) b1, nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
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
                    int i = stateB + 33;
                    stateA = i % 128;
                    int i1 = i % 2;
                    continue;
                }
                // Second pass: (char) (int) keeps only the low 16 bits of each stored long.
                char[] result = new char[length];
                state.index = 0;
                while (true) {
                    if ((state.index < input.length ? 1 : 0) != 1) {
                        String s = new String(result);
                        int i = stateA + 29;
                        stateB = i % 128;
                        if ((i % 2 == 0 ? 10 : 38) != 38) {
                            try {
                                int length1 = ((Object[]) null).length;
                                out[0] = s;
                                return;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // The string goes back through out[0], as with the other decoders.
                        out[0] = s;
                        return;
                    }
                    int i = stateB + 61;
                    stateA = i % 128;
                    // Counter parity chooses between two copies of the store-and-advance step.
                    // Each one looks up the advancing helper under key 2057350650.
                    if ((i % 2 != 0 ? 1 : 0) != 0) {
                        try {
                            result[state.index] = (char) (int) words[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(2057350650);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(1346
                                            - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            (char) (52502 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                            42 - TextUtils.indexOf("", '0'));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(b, b1, (byte) b1, nameOut);
                                    method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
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
                        } catch (Exception e) {
                            throw e;
                        }
                        try {
                            int length1 = ((Object[]) null).length;
                            continue;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    result[state.index] = (char) (int) words[state.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(2057350650);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class cls = (Class) ReflectionCache.loadClass(1347
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) (TextUtils.indexOf("", "", 0, 0) + 52502),
                                    AndroidCharacter.getMirror('0') - 5);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] nameOut = new Object[1];
                            decodeBytes(b, b1, (byte) b1, nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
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
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from the helpers are rethrown unchecked through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes a tag with one of two decoder parameter sets, chosen by the parity of flowCounterAlt
     * + 75, and interns it. Nothing is cached, so each call decodes anew.
     */
    public static final String getTag() {
        int i = flowCounterAlt + 75;
        flowCounter = i % 128;
        Object o;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            int i1 = 2 % TextUtils.indexOf("", "", 0, 0);
            byte b = (byte) (ExpandableListView.getPackedPositionType(1L) + 102);
            char[] cs = {};
            Object[] os = new Object[1];
            decodeChars(i1, b, cs, os);
            o = os[0];
        } else {
            int i1 = TextUtils.indexOf("", "", 0, 0) + 5;
            byte b = (byte) (ExpandableListView.getPackedPositionType(0L) + 28);
            char[] cs = {};
            Object[] os = new Object[1];
            decodeChars(i1, b, cs, os);
            o = os[0];
        }
        String s = ((String) o).intern();
        int i1 = flowCounterAlt + 45;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    /**
     * Returns false on its only return; the lines before it only rewrite flowCounter and
     * flowCounterAlt.
     */
    public static final boolean useCentralCoords() {
        int i = flowCounter + 39;
        flowCounterAlt = i % 128;
        if (i % 2 == 0) {}
        int i1 = flowCounterAlt + 17;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        return false;
    }

    /**
     * Returns false on its only return, the answer isAlternateContent, isAlternateBuild and
     * isFeatureEnabled pass on. The rest only updates the counters.
     */
    public static boolean isEnabled() {
        try {
            int i;
            Exception e;
            try {
                i = flowCounterAlt;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = i + 57;
            int i2 = i1 % 128;
            try {
                flowCounter = i2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if (i1 % 2 != 0) {}
            int i3 = flowCounterAlt + 7;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return false;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Package-private and callable again. A later call sets the seed, a new empty table and the
     * word key to the same values, so repeating it does not change how decoding behaves.
     */
    static void initKeys() {
        cipherSeed = '\uaa80';
        cipherTable = new char[]{};
        wordKey = 5276008737757201234L;
    }

    /**
     * Returns whether flowCounterAlt + 59 is odd, read before flowCounter is rewritten. For
     * example, flowCounterAlt 81 gives 140, which is even, so the result is false.
     */
    public static final boolean useWestCoords() {
        int i = flowCounterAlt + 59;
        flowCounter = i % 128;
        boolean z = i % 2 != 0;
        int i1;
        try {
            i1 = flowCounter;
        } catch (Exception e) {
            throw e;
        }
        int i2 = i1 + 39;
        int i3 = i2 % 128;
        try {
            flowCounterAlt = i3;
            int i4 = i2 % 2;
            return z;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Decodes an identifier with decodeWords and returns it interned. The counter updates before
     * and after it only rewrite flowCounter and flowCounterAlt.
     */
    public static final String getIdentifier() {
        int i = flowCounterAlt + 73;
        flowCounter = i % 128;
        int i1 = i % 2;
        char[] cs = {};
        int i2 = (ViewConfiguration.getEdgeSlop() >> 16) + 49853;
        Object[] os = new Object[1];
        decodeWords(cs, i2, os);
        String s = ((String) os[0]).intern();
        int i3 = flowCounter + 39;
        flowCounterAlt = i3 % 128;
        if ((i3 % 2 == 0 ? 5 : 65) != 5) {
            return s;
        }
        try {
            int length = ((Object[]) null).length;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Ends by returning true; the counter lines before it only rewrite flowCounterAlt.
     */
    public static final boolean useDefaultCoords() {
        int i = flowCounter + 117;
        flowCounterAlt = i % 128;
        int i1 = i % 2;
        int i2;
        try {
            int i3 = flowCounter + 71;
            flowCounterAlt = i3 % 128;
            i2 = i3 % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (i2 != 0) {
            try {
                ((Object) null).hashCode();
                return true;
            } catch (Throwable e) {
                throw e;
            }
        }
        return true;
    }

    /**
     * Builds i * 3 + 1 bytes. The first is 111 - b, and each later byte is the running value minus
     * the next source byte, read from index s * 4 + 4 onward. For example, i = 0 gives a single
     * byte equal to 111 - b.
     */
    private static void decodeBytes(byte b, short s, int i, Object[] out) {
        byte[] source = emptyBytes;
        int sourceIndex = s * 4 + 4;
        int size = i * 3 + 1;
        int value = 111 - b;
        byte[] result = new byte[size];
        int last = size - 1;
        int pos;
        if (source == null) {
            value = -value + last;
            sourceIndex++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            // The loop writes before it checks, so at least one byte is always produced, and it
            // reads one source byte for each byte after the first.
            if (pos == last) {
                // The String(byte[], int) constructor turns each byte into a char with high byte
                // 0, so a negative byte becomes a char in 128..255.
                out[0] = new String(result, 0);
                return;
            }
            pos++;
            value = -source[sourceIndex] + value;
            sourceIndex++;
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown unchanged and
     * callers need no throws clause. The RuntimeException return type only lets callers write
     * throw sneakyThrow(e); the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
