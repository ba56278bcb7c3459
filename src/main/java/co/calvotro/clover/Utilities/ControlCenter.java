/*
 * Keeps, for each screen key, the time that screen last reloaded and whether it has been flagged
 * for a reload, and answers whether a reload is due within a given window. A lazily created
 * singleton holds a map from key strings to ScreenRefreshObject entries. The constructor fills it
 * with ten keys that decodeKey or decryptChars produce at run time instead of string literals, and
 * every public wrapper decodes its own key the same way before calling isFresh or setExpired.
 * Screens call touch or setCurrentScreen after reloading, the setExpired family and setAllExpired
 * flag entries, and isFresh and needsRefresh read them back. Static counters roll modulo 128
 * across calls, and their parity picks between argument sets in several wrappers, so the branch
 * taken depends on call history.
 */
package co.calvotro.clover.Utilities;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.CipherState;
import unnamed.CustomState;
import unnamed.ReflectionCache;

public class ControlCenter {
    private static ControlCenter instance = null;
    /**
     * Returns the shared instance, building it on the first call; the map and its ten entries
     * exist only after that construction.
     */
    public static ControlCenter getInstance() {
        int counter = stateA + 19;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // The first call runs the constructor, which decodes and registers every key; later calls
        // reuse the same map.
        if (instance == null)
            instance = new ControlCenter();
        ControlCenter center = instance;
        counter = stateB + 105;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return center;
    }
    /**
     * Drops the singleton so the next getInstance builds a new map in which every entry starts
     * again with lastRefreshMillis 0 and no expired flag; the static counters are not reset.
     */
    public static void clearInstance() {
        stateB = (stateA + 53) % 128;
        instance = null;
        int counter = stateA + 105;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            int trap = 96 / 0;
        }
    }

    /**
     * Offset bytes that decodeName adds to its running seed after the first name byte; with the
     * arguments the callers pass, decodeName writes only one byte and never reads this array.
     */
    public static final byte[] keyBytes = {};
    public static final int magicKey = 143;

    // common timeout durations in milliseconds
    private final long hourTimeoutMillis           = 1000L * 3600; // 3600000
    /**
     * Refresh windows handed to isFresh by the wrappers; isFresh compares them against elapsed
     * wall-clock milliseconds.
     */
    private final long tenMinuteTimeoutMillis      = 1000L * 600;  // 600000
    private final long fiveMinuteTimeoutMillis     = 1000L * 300;  // 300000
    /**
     * Same 600000 ms value as tenMinuteTimeoutMillis, passed only by isFreshTenMinutesB.
     */
    private final long tenMinuteTimeoutMillis2     = 1000L * 600;  // 600000 (alias)
    private final long fifteenMinuteTimeoutMillis  = 1000L * 900;  // 900000

    /**
     * Maps each decoded key to its entry; the map key is the entry's own key, so a lookup with any
     * equal string finds it.
     */
    private HashMap<String, ScreenRefreshObject> expiryMap;
    // When a tab screen (Dates, Mixers) last loaded its list; the screen reloads once its refresh
    // window has passed.
    public long lastRefreshTime;

    /**
     * Touches the screen's entry and then stamps lastRefreshTime; lastRefreshTime updates even
     * when touch ignores a null, blank or unregistered key.
     */
    public void setCurrentScreen(String screen) {
        touch(screen);
        lastRefreshTime = System.currentTimeMillis();
    }
    /**
     * Decodes ten keys from platform-derived arguments, wraps each in a ScreenRefreshObject and
     * registers it, so every later lookup relies on this constructor having run.
     */
    private ControlCenter() {
        expiryMap = new HashMap<>();
        String[] keys = new String[10];
        Object[] out = new Object[1];

        // Each decoder argument is a constant adjusted by a platform value; the nested ternary is
        // a sign function giving 1, 0 or -1, so with AudioTrack.getMaxVolume() at its usual 1.0
        // the length passed is 12 - 1 = 11.
        float maxVolume = AudioTrack.getMaxVolume();
        decodeKey(12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (byte) (24 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), new char[] {}, out);
        // The decoder hands its string back through out[0], which each call overwrites, so the
        // value must be copied into keys before the next decode.
        keys[0] = ((String) out[0]).intern();

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodeKey(5 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1), new char[] {}, out);
        keys[1] = ((String) out[0]).intern();

        decodeKey((byte) KeyEvent.getModifierMetaStateMask() + 19,
                (byte) (View.combineMeasuredStates(0, 0) + 120), new char[] {}, out);
        keys[2] = ((String) out[0]).intern();

        decodeKey((ViewConfiguration.getEdgeSlop() >> 16) + 12,
                (byte) (76 - TextUtils.getOffsetAfter("", 0)), new char[] {}, out);
        keys[3] = ((String) out[0]).intern();

        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decodeKey(9 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                (byte) (14 - View.resolveSizeAndState(0, 0, 0)), new char[] {}, out);
        keys[4] = ((String) out[0]).intern();

        // This key comes from the keyed stream decoder instead of the pair-table decoder; both
        // write their result into out[0].
        decryptChars((char) (ViewConfiguration.getFadingEdgeLength() >> 16), new char[] {}, new char[] {},
                new char[] {}, KeyEvent.getDeadChar(0, 0), out);
        keys[5] = ((String) out[0]).intern();

        long uptimeMillis = SystemClock.uptimeMillis();
        decryptChars((char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), new char[] {},
                new char[] {}, new char[] {}, ViewConfiguration.getEdgeSlop() >> 16, out);
        keys[6] = ((String) out[0]).intern();

        decodeKey(TextUtils.indexOf("", '0', 0) + 12,
                (byte) (126 - TextUtils.getOffsetBefore("", 0)), new char[] {}, out);
        keys[7] = ((String) out[0]).intern();

        decodeKey(14 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 89), new char[] {}, out);
        keys[8] = ((String) out[0]).intern();

        decryptChars((char) (48301 - (ViewConfiguration.getFadingEdgeLength() >> 16)), new char[] {},
                new char[] {}, new char[] {}, TextUtils.indexOf("", "", 0, 0), out);
        keys[9] = ((String) out[0]).intern();

        // Entries are registered under the key they hold; if two decoded keys are equal, put keeps
        // only the later entry and the map holds fewer than ten.
        for (String key : keys) {
            ScreenRefreshObject obj = new ScreenRefreshObject(key);
            expiryMap.put(ScreenRefreshObject.keyOf(obj), obj);
            stateB = (stateA + 35) % 128;
        }
        int counter = stateB + 3;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int trap = 53 / 0;
        }
    }


    // touches an object to track its last refresh time; the screen has reloaded, so it is no longer expired
    public void touch(String key) {
        int counter = stateB + 45;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
        }

        // Null or blank keys are ignored, so touching them neither throws nor changes any entry.
        if (key == null || key.trim().isEmpty()) return;

        stateB = (stateA + 7) % 128;
        long currentTime = System.currentTimeMillis();
        // An unregistered key yields null and the method returns without recording anything.
        ScreenRefreshObject obj = expiryMap.get(key);

        if (obj != null) {
            stateA = (stateB + 51) % 128;
            // Both the timestamp and the flag are reset, so isFresh with this key returns false
            // until its window passes and needsRefresh no longer counts this entry.
            ScreenRefreshObject.setLastRefreshMillis(obj, currentTime);
            ScreenRefreshObject.setExpired(obj, false);
            stateA = (stateB + 95) % 128;
        }
    }

        // returns true and restarts the timer when the object is flagged as expired
        // or the given duration has passed since its last refresh
        public boolean isFresh(String key, long freshDurationMillis) {
            // Null and blank keys report that no refresh is due, without a map lookup.
            if (key == null) return false;
            stateA = (stateB + 17) % 128;
            if (key.trim().isEmpty()) return false;

            // The key must be registered: for an unknown key obj is null, and isExpired reads a
            // field of it, which throws NullPointerException.
            ScreenRefreshObject obj = expiryMap.get(key);

            // if already expired, mark it as refreshed again
            if (ScreenRefreshObject.isExpired(obj)) {
                stateA = (stateB + 35) % 128;
                // markRefreshed resets the clock and clears the flag, so a second call made inside
                // the window returns false.
                obj.markRefreshed();
                return true;
            }

            // lastRefreshMillis starts at 0, so the first check of an untouched entry sees the
            // full epoch time as elapsed and returns true. A negative elapsed value, from a clock
            // set backwards, fails the elapsed >= 0 test and also counts as due.
            long elapsed = obj.elapsedMillis();

            // if time elapsed is less than allowed duration, it's not fresh
            if (elapsed >= 0 && elapsed < freshDurationMillis) {
                return false;
            }

            // otherwise it's fresh (overdue), so touch it
            long currentTime = System.currentTimeMillis();
            // Only the timestamp restarts here; the flag is already false because the expired
            // branch above returned. Example: window 600000, last refresh at T; at T+300000 the
            // call returns false, and at T+700000 it returns true and the window restarts from
            // T+700000.
            ScreenRefreshObject.setLastRefreshMillis(obj, currentTime);
            return true;
        }

        // convenience wrapper for 10-minute freshness
        public boolean isFreshTenMinutes() {
            // Decodes this wrapper's key and checks it against the ten-minute window.
            // getThreadPriority returns a value from -20 to 19, so adding 20 and shifting right by
            // 6 gives 0 and the length is 11.
            stateA = (stateB + 33) % 128;
            int length = 11 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            Object[] out = new Object[1];
            decodeKey(length, (byte) (24 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                    new char[] {}, out);
            boolean result = isFresh(((String) out[0]).intern(), tenMinuteTimeoutMillis);
            stateA = (stateB + 61) % 128;
            return result;
        }
        // multiple methods for five-minute freshness
        public boolean isFreshFiveMinutesA() {
            // Checks a second key against the five-minute window; the decoder's length and shift
            // come from TextUtils lookups on an empty string.
            stateA = (stateB + 29) % 128;
            Object[] out = new Object[1];
            decodeKey(3 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) -TextUtils.indexOf("", '0'),
                    new char[] {}, out);
            boolean result = isFresh(((String) out[0]).intern(), fiveMinuteTimeoutMillis);
            int counter = stateA + 75;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                int trap = 53 / 0;
            }
            return result;
        }
        public boolean isFreshFiveMinutesB() {
            // Five-minute check for a third key, with the shift adjusted by the sign of the global
            // action key timeout.
            stateB = (stateA + 5) % 128;
            int length = 18 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] out = new Object[1];
            decodeKey(length,
                    (byte) (121 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                    new char[] {}, out);
            boolean result = isFresh(((String) out[0]).intern(), fiveMinuteTimeoutMillis);
            stateB = (stateA + 113) % 128;
            return result;
        }
        public boolean isFreshFiveMinutesC() {
            // Five-minute check for another key, built from MeasureSpec and key-code lookups.
            stateA = (stateB + 39) % 128;
            Object[] out = new Object[1];
            decodeKey(View.MeasureSpec.getSize(0) + 12, (byte) (KeyEvent.keyCodeFromString("") + 76),
                    new char[] {}, out);
            boolean result = isFresh(((String) out[0]).intern(), fiveMinuteTimeoutMillis);
            int counter = stateB + 105;
            stateA = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
            }
            return result;
        }
            // convenience wrapper for 15-minute freshness
        public boolean isFreshFifteenMinutes() {
            // Fifteen-minute check; the parity of the rolling counter decides which of two
            // argument sets the stream decoder gets.
            int counter = stateA + 31;
            stateB = counter % 128;
            Object[] out = new Object[1];
            if (counter % 2 != 0) {
                decryptChars((char) (ViewConfiguration.getScrollBarSize() >> 8), new char[] {}, new char[] {},
                        new char[] {}, ViewConfiguration.getMaximumFlingVelocity() >> 16, out);
            } else {
                decryptChars((char) (ViewConfiguration.getScrollBarSize() >> 102), new char[] {}, new char[] {},
                        new char[] {}, ViewConfiguration.getMaximumFlingVelocity() / 77, out);
            }
            return isFresh(((String) out[0]).intern(), fifteenMinuteTimeoutMillis);
        }


    public boolean isFreshTenMinutesB() {
        // Ten-minute check through the stream decoder, with the key char derived from the sign of
        // the zoom-controls timeout minus one; this is the only user of tenMinuteTimeoutMillis2.
        stateB = (stateA + 115) % 128;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] out = new Object[1];
        decryptChars((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                new char[] {}, new char[] {}, new char[] {}, Color.green(0), out);
        boolean result = isFresh(((String) out[0]).intern(), tenMinuteTimeoutMillis2);
        int counter = stateB + 105;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public boolean isFreshTenMinutesC() {
        // Ten-minute check for a key whose shift is 125 minus the bits per pixel of image format
        // 0.
        stateB = (stateA + 57) % 128;
        Object[] out = new Object[1];
        decodeKey(TextUtils.getOffsetBefore("", 0) + 11, (byte) (125 - ImageFormat.getBitsPerPixel(0)),
                new char[] {}, out);
        boolean result = isFresh(((String) out[0]).intern(), tenMinuteTimeoutMillis);
        int counter = stateA + 111;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public boolean isFreshTenMinutesD() {
        // Ten-minute check; counter parity picks which argument pair decodeKey receives, so
        // consecutive calls may decode with different arguments.
        int counter = stateB + 25;
        stateA = counter % 128;
        Object[] out = new Object[1];
        if (counter % 2 != 0) {
            decodeKey(TextUtils.indexOf("", 'c') + 58, (byte) (50 / TextUtils.indexOf("", "")),
                    new char[] {}, out);
        } else {
            decodeKey(TextUtils.indexOf("", '0') + 15, (byte) (TextUtils.indexOf("", "") + 89),
                    new char[] {}, out);
        }
        boolean result = isFresh(((String) out[0]).intern(), tenMinuteTimeoutMillis);
        stateA = (stateB + 39) % 128;
        return result;
    }
    public boolean isFreshTenMinutesE() {
        // Ten-minute check; counter parity picks between two stream-decoder argument sets, both
        // offset by a Color.rgb value plus 2^24.
        int counter = stateA + 55;
        stateB = counter % 128;
        Object[] out = new Object[1];
        if (counter % 2 == 0) {
            decryptChars((char) (48301 % (ViewConfiguration.getDoubleTapTimeout() % 53)), new char[] {},
                    new char[] {}, new char[] {}, Color.rgb(1, 1, 0) + 16777216, out);
        } else {
            decryptChars((char) (48301 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), new char[] {},
                    new char[] {}, new char[] {}, Color.rgb(0, 0, 0) + 16777216, out);
        }
        return isFresh(((String) out[0]).intern(), tenMinuteTimeoutMillis);
    }

    /**
     * Sets or clears one entry's flag; null, blank and unregistered keys are ignored, and the
     * timestamp is left as it is.
     */
    public void setExpired(String key, boolean expired) {
        int counter = stateB + 69;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        // Null and blank keys return here before the lookup.
        if (key == null || key.trim().isEmpty()) return;

        ScreenRefreshObject obj = expiryMap.get(key);

        if (obj != null) {
            int next = stateA + 45;
            stateB = next % 128;
            ScreenRefreshObject.setExpired(obj, expired);
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
    }
    /**
     * Flags or clears one decoded key; counter parity picks between two decodeKey argument sets.
     */
    public void setExpiredA(boolean expired) {
            int counter = stateB + 59;
            stateA = counter % 128;
            Object[] out = new Object[1];
            if (counter % 2 != 0) {
                decodeKey(View.combineMeasuredStates(1, 1) + 113, (byte) (14 - TextUtils.getTrimmedLength("")),
                        new char[] {}, out);
            } else {
                decodeKey(View.combineMeasuredStates(0, 0) + 11, (byte) (24 - TextUtils.getTrimmedLength("")),
                        new char[] {}, out);
            }
            setExpired(((String) out[0]).intern(),
                    expired);
            counter = stateB + 115;
            stateA = counter % 128;
            if (counter % 2 != 0) {
                int length = ((Object[]) null).length;
            }
    }

    public void setExpiredAlt(boolean expired) {
        // Flags or clears another decoded key through setExpired.
        stateB = (stateA + 59) % 128;
        Object[] out = new Object[1];
        decodeKey(17 - TextUtils.indexOf("", '0'), (byte) (120 - (KeyEvent.getMaxKeyCode() >> 16)),
                new char[] {}, out);
        setExpired(((String) out[0]).intern(),
                expired);
        stateB = (stateA + 91) % 128;
    }

    public void setExpiredB(boolean expired) {
        // Flags or clears a third decoded key through setExpired.
        stateA = (stateB + 101) % 128;
        Object[] out = new Object[1];
        decodeKey((ViewConfiguration.getEdgeSlop() >> 16) + 12, (byte) (76 - TextUtils.getOffsetBefore("", 0)),
                new char[] {}, out);
        setExpired(((String) out[0]).intern(),
                expired);
        int counter = stateB + 53;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int trap = 35 / 0;
        }
    }

    // Whether a list screen should reload when it shows again: some screen was flagged expired
    // (setExpired...). The screen's own key is hidden in its caller, which touches it after reloading.
    public boolean needsRefresh() {
        // Scans every entry and stops at the first flagged one, so the unspecified HashMap order
        // does not change the answer; an empty map gives false.
        for (ScreenRefreshObject obj : expiryMap.values()) {
            if (ScreenRefreshObject.isExpired(obj)) {
                return true;
            }
        }
        return false;
    }

    // flags three of the predefined keys as expired
    public void setAllExpired(boolean expired) {
        // Flags the three keys that setExpiredA, setExpiredAlt and setExpiredB decode; other
        // entries keep their flags.
        int counter = stateA + 83;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
        }
        // Passing false does nothing, so no flag is cleared through this method.
        if (expired) {
            setExpiredA(true);
            setExpiredAlt(true);
            setExpiredB(true);
            stateB = (stateA + 95) % 128;
        }
    }

    // rolling counters updated on every call
    private static int opCounterA = 0;
    /**
     * Rolling counters kept in 0..127 by modulo 128 and written by both decoders; they are static,
     * so they are shared by every instance and survive clearInstance.
     */
    private static int opCounterB = 1;
    /**
     * Counters updated by the public methods; stateA and stateB are written from each other's
     * values, and several wrappers choose a branch by a counter's parity.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Converted through the cached reflective helper in decodeKey into tableWidth, the row length
     * of the lookup table.
     */
    private static char baseChar = (char)(0xAA82);
    /**
     * Lookup table for decodeKey; each char passes through the same reflective conversion before
     * use, and the converted copy replaces the local reference only.
     */
    private static char[] encodedChars = new char[] {};
    /**
     * Mask inputs that decryptChars combines with a fixed long constant and narrows to char before
     * XORing them into each output char.
     */
    private static long xorMask = -224262475958077301L;
    private static char xorChar = (char)(0x70D8);
    private static int xorSeed = 1611774091;

    // decodes a pairwise table-encoded string into outputRef[0]
    private static void decodeKey(int length, byte shift, char[] encoded, Object[] outputRef) {
        // Decodes length chars of encoded in pairs against a table read row by row, with
        // tableWidth chars per row, then XORs every char with 0x359a and stores the string in
        // outputRef[0].
        try {
            CipherState state = new CipherState();
            // A null table skips the conversion and is then indexed as it stands.
            char[] table = encodedChars;
            if (table != null) {
                opCounterA = (opCounterB + 41) % 128;
                int tableLength = table.length;
                char[] converted = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    opCounterA = (opCounterB + 31) % 128;
                    char tableChar = table[i];
                    char convertedChar;
                    try {
                        Object[] args = {(int) tableChar};
                        // Helpers are resolved once through ReflectionCache.loadClass and
                        // decodeName, then kept in ReflectionCache.methods under a fixed int id,
                        // so later calls reuse the same Method without reloading the class.
                        Object method = ReflectionCache.methods.get(1380883970);
                        if (method == null) {
                            int classId = Color.argb(0, 0, 0, 0) + 1260;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class<?> cls = (Class<?>) ReflectionCache.loadClass(classId,
                                    (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 8618),
                                    -TextUtils.indexOf("", '0', 0, 0));
                            byte zero = (byte) 0;
                            Object[] nameRef = new Object[1];
                            decodeName(zero, (byte) (zero | 0x23), zero, nameRef);
                            method = cls.getMethod((String) nameRef[0], int.class);
                            ReflectionCache.methods.put(1380883970, method);
                        }
                        // The helper is static, so invoke gets a null receiver, and its boxed
                        // Character result is unboxed into the converted table.
                        convertedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause lets the helper's own exception reach the caller.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    converted[i] = convertedChar;
                }
                table = converted;
            }
            char tableWidth;
            try {
                // tableWidth comes from the same cached helper applied to baseChar, and every row
                // and column calculation below uses it.
                Object[] args = {(int) baseChar};
                Object method = ReflectionCache.methods.get(1380883970);
                if (method == null) {
                    Class<?> cls = (Class<?>) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 1260,
                            (char) (ExpandableListView.getPackedPositionType(0L) + 8618),
                            TextUtils.getOffsetAfter("", 0) + 1);
                    byte zero = (byte) 0;
                    Object[] nameRef = new Object[1];
                    decodeName(zero, (byte) (zero | 0x23), zero, nameRef);
                    method = cls.getMethod((String) nameRef[0], int.class);
                    ReflectionCache.methods.put(1380883970, method);
                }
                tableWidth = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] result = new char[length];
            int pairedLength;
            // An odd length leaves one char without a partner: it is only shifted, and pairs cover
            // the even prefix. Example: length 5 sets result[4] to encoded[4] minus shift and
            // decodes pairs (0,1) and (2,3).
            if (length % 2 != 0) {
                pairedLength = length - 1;
                result[pairedLength] = (char) (encoded[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            // With fewer than two paired chars the pair loop is skipped and only the final XOR
            // runs.
            if (pairedLength > 1) {
                opCounterB = (opCounterA + 81) % 128;
                state.index = 0;
                // state carries the pair index and the chars, rows and columns that the reflective
                // helpers read and fill in for each pair.
                while (state.index < pairedLength) {
                    int counter = opCounterB + 71;
                    opCounterA = counter % 128;
                    pair: {
                        if (counter % 2 != 0) {
                            state.firstChar = encoded[state.index];
                            state.secondChar = encoded[state.index % 1];
                            // Two equal chars are not looked up; each is only reduced by shift.
                            if (state.firstChar == state.secondChar) {
                                result[state.index] = (char) (state.firstChar - shift);
                                result[state.index + 1] = (char) (state.secondChar - shift);
                                break pair;
                            }
                        } else {
                            state.firstChar = encoded[state.index];
                            state.secondChar = encoded[state.index + 1];
                            if (state.firstChar == state.secondChar) {
                                result[state.index] = (char) (state.firstChar - shift);
                                result[state.index + 1] = (char) (state.secondChar - shift);
                                break pair;
                            }
                        }
                        int column;
                        try {
                            Object[] args = {state, state, (int) tableWidth, state, state, (int) tableWidth, state,
                                    state, (int) tableWidth, state, state, (int) tableWidth, state};
                            // This helper gets state and tableWidth and returns a column; the rows
                            // and columns tested below are those it leaves in state.
                            Object method = ReflectionCache.methods.get(1756549893);
                            if (method == null) {
                                int classId = 1543 - (ViewConfiguration.getScrollBarSize() >> 8);
                                float minVolume = AudioTrack.getMinVolume();
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class<?> cls = (Class<?>) ReflectionCache.loadClass(classId,
                                        (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 49388),
                                        39 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                Object[] nameRef = new Object[1];
                                decodeName(zero, (byte) (zero | 0x1b), zero, nameRef);
                                method = cls.getMethod((String) nameRef[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(1756549893, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // When the returned column matches the second char's column, a second
                        // helper computes the first index, and the second index comes straight
                        // from secondRow and secondColumn.
                        if (column == state.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = {state, state, (int) tableWidth, (int) tableWidth, state, state,
                                        (int) tableWidth, (int) tableWidth, state, (int) tableWidth, state};
                                Object method = ReflectionCache.methods.get(1281391569);
                                if (method == null) {
                                    int classId = Color.alpha(0) + 1543;
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class<?> cls = (Class<?>) ReflectionCache.loadClass(classId,
                                            (char) (49388 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                            39 - View.getDefaultSize(0, 0));
                                    byte zero = (byte) 0;
                                    Object[] nameRef = new Object[1];
                                    decodeName(zero, (byte) (zero | 0x1c), zero, nameRef);
                                    method = cls.getMethod((String) nameRef[0], Object.class, Object.class,
                                            int.class, int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1281391569, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Table position is row times tableWidth plus column; with tableWidth
                            // 5, row 2 and column 3 give index 13.
                            int secondIndex = state.secondRow * tableWidth + state.secondColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else if (state.firstRow != state.secondRow) {
                            int firstIndex = state.firstRow * tableWidth + state.secondColumn;
                            int secondIndex = state.secondRow * tableWidth + state.firstColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else {
                            // Chars in the same row each move one column left, wrapping around;
                            // adding tableWidth - 1 before the modulo keeps the result
                            // non-negative, so with tableWidth 5 column 0 becomes 4.
                            state.firstColumn = (state.firstColumn + tableWidth - 1) % tableWidth;
                            state.secondColumn = (state.secondColumn + tableWidth - 1) % tableWidth;
                            int firstIndex = state.firstRow * tableWidth + state.firstColumn;
                            int secondIndex = state.secondRow * tableWidth + state.secondColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        }
                    }
                    state.index += 2;
                }
            }
            // The XOR runs over the whole result, including the unpaired last char.
            for (int i = 0; i < length; i++) {
                result[i] ^= 0x359a;
            }
            outputRef[0] = new String(result);
        } catch (Throwable t) {
            // Any failure, checked or not, leaves through rethrow unchanged, so this method needs
            // no throws clause.
            throw rethrow(t);
        }
    }

    // decodes a keyed stream-encoded string into outputRef[0]
    private static void decryptChars(
            char keyChar,
            char[] keyChecksums,
            char[] seedSequence,
            char[] inputData,
            int offsetConstant,
            Object[] outputRef
    ) {
        // Decodes inputData one char at a time: reflective helpers pick a checksum slot and a seed
        // slot, update state, and mix a new checksum; the updated seed XORed with the input char
        // and the mask terms gives each output char.
        try {
            CustomState state = new CustomState();
            // The seed and checksum arrays are cloned so the mixing below changes copies only, not
            // the caller's arrays.
            char[] localSeeds = seedSequence.clone();
            char[] localChecksums = keyChecksums.clone();

            // keyChar enters through the first seed and offsetConstant through the third checksum,
            // so seedSequence needs at least one element and keyChecksums at least three.
            localSeeds[0] ^= keyChar;
            localChecksums[2] += (char) offsetConstant;

            char[] resultBuffer = new char[inputData.length];
            state.index = 0;

            // Each pass handles one input char, so the output has exactly inputData.length chars.
            while (state.index < inputData.length) {
                opCounterB = (opCounterA + 115) % 128;
                int checksumIndex;
                try {
                    Object[] args = {state};
                    // Like decodeKey, each helper here is looked up once, cached in
                    // ReflectionCache.methods under its id and reused on later passes.
                    Object method = ReflectionCache.methods.get(-178979811);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int classId = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1175;
                        char classKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 41);
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] nameRef = new Object[1];
                        decodeName(zero, one, (byte) (one - 1), nameRef);
                        method = cls.getMethod((String) nameRef[0], Object.class);
                        ReflectionCache.methods.put(-178979811, method);
                    }
                    // The helper's index chooses which checksum is read both before and after the
                    // state update.
                    checksumIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int seedIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methods.get(1019122579);
                    if (method == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0)
                                + 1135, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                -TextUtils.indexOf("", '0'));
                        byte zero = (byte) 0;
                        byte two = (byte) (zero + 2);
                        Object[] nameRef = new Object[1];
                        decodeName(zero, two, (byte) (two - 2), nameRef);
                        method = cls.getMethod((String) nameRef[0], Object.class);
                        ReflectionCache.methods.put(1019122579, method);
                    }
                    seedIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The seed for the state update is picked by the position modulo 4, so
                // seedSequence needs at least four elements once input is non-empty.
                int mixedSeed = localSeeds[state.index % 4] * 32718;
                char checksum = localChecksums[checksumIndex];
                try {
                    Object[] args = {state, mixedSeed, (int) checksum};
                    Object method = ReflectionCache.methods.get(1892419394);
                    if (method == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(1586
                                - (ViewConfiguration.getTouchSlop() >> 8),
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 48117),
                                TextUtils.indexOf("", "", 0) + 1);
                        byte zero = (byte) 0;
                        Object[] nameRef = new Object[1];
                        decodeName(zero, zero, zero, nameRef);
                        method = cls.getMethod((String) nameRef[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(1892419394, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // After the update, the seed at seedIndex is multiplied by 32718 and mixed with
                // the checksum into a new checksum char.
                int mixedNext = localSeeds[seedIndex] * 32718;
                char nextChecksum = localChecksums[checksumIndex];
                char mixedChar;
                try {
                    Object[] args = {mixedNext, (int) nextChecksum};
                    Object method = ReflectionCache.methods.get(554253936);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(1842
                                - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) (TextUtils.lastIndexOf("", '0') + 42939), TextUtils.getOffsetBefore("", 0) + 64))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(554253936, method);
                    }
                    mixedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing the new checksum and the value from state back into the copies makes
                // each later char depend on every earlier one, so chars cannot be decoded out of
                // order.
                localChecksums[seedIndex] = mixedChar;
                localSeeds[seedIndex] = state.value;
                int index = state.index;
                char inputChar = inputData[state.index];
                // The XOR is computed as a long and narrowed through int to char, so only its low
                // 16 bits reach the output.
                resultBuffer[index] = (char) (int) (localSeeds[seedIndex] ^ inputChar
                        ^ (xorMask ^ 0xfce342776011b88bL)
                        ^ (int) (xorSeed ^ 0xfce342776011b88bL)
                        ^ (char) (int) (xorChar ^ 0xfce342776011b88bL));

                state.index++;
            }

            // The result reaches the caller only through outputRef[0]; nothing is returned.
            String decoded = new String(resultBuffer);
            opCounterA = (opCounterB + 61) % 128;
            outputRef[0] = decoded;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    /**
     * Builds a helper method name for the decoders. Every caller passes 0 as array_int_len, so the
     * array holds one byte; arrLen drops to 0 and the loop breaks right after writing the seed,
     * 100 - string_char_len, so buffer is not read. Different string_char_len values give the
     * different helpers distinct names.
     */
    private static void decodeName(int array_int_len, int string_char_len, int array_char_len, Object[] nameWrapper) {
        int seed = 100 - string_char_len;
        int arrLen = (1 - array_int_len * 4);
        byte[] buffer = keyBytes;
        int bufIndex = 4 - array_char_len * 3;
        byte[] nameBytes = new byte[arrLen];
        int index = 0;
        arrLen--;

        if (buffer == null) {
            bufIndex++;
            seed = arrLen + seed;
        }

        while (true) {
            nameBytes[index] = (byte) seed;
            if (index == arrLen) break;

            seed += buffer[bufIndex++];
            index++;
        }

        // The two-argument byte constructor uses 0 as the high byte of every char, so each byte
        // becomes the char of the same value.
        nameWrapper[0] = new String(nameBytes, 0);
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; callers write
        // throw rethrow(t), inferring RuntimeException for T, so the compiler treats the path as
        // ending without a throws clause.
        throw (T) thrown;
    }

    /**
     * One screen's record: its key, the wall-clock time of its last refresh and its expired flag;
     * ControlCenter changes it through the static accessors and the two instance methods.
     */
    static class ScreenRefreshObject {
        private String key = "";
        private long lastRefreshMillis = 0;
        private boolean expired = false;

        public ScreenRefreshObject() {}

        public ScreenRefreshObject(String key) {
            this.key = key;
        }

        /**
         * Restarts the window and clears the flag together, so isFresh and needsRefresh both see
         * the entry as freshly loaded.
         */
        public void markRefreshed() {
            lastRefreshMillis = System.currentTimeMillis();
            expired = false;
        }

        /**
         * Uses wall-clock time, so a clock change can make the value negative or too large;
         * isFresh treats a negative value as due.
         */
        public long elapsedMillis() {
            return System.currentTimeMillis() - lastRefreshMillis;
        }

        /**
         * The static accessors take the entry as an argument; passing null throws
         * NullPointerException when the field is read or written.
         */
        static void setLastRefreshMillis(ScreenRefreshObject entry, long time) {
            entry.lastRefreshMillis = time;
        }

        static boolean isExpired(ScreenRefreshObject entry) {
            return entry.expired;
        }

        static void setExpired(ScreenRefreshObject entry, boolean expired) {
            entry.expired = expired;
        }

        static String keyOf(ScreenRefreshObject entry) {
            return entry.key;
        }
    }
}
