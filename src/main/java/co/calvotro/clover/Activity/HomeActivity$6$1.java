/*
 * Handles the confirming button of a dialog. It detaches the live-stream callback, stops the
 * stream when its session reports an active state, zeroes four session trackers, dismisses the
 * dialog and marks the enclosing listener as confirmed. It then reads a boolean preference whose
 * key is rebuilt at run time by decodeString, and when that is true it raises a global reset flag,
 * clears notification 1 and lets the activity reset. decodeString gets its length, start index and
 * first character from static methods found by reflection and cached in ReflectionCache under
 * integer ids, and decodeKey rebuilds those methods' names from encodedBytes. The static counters
 * and keys are shared by every instance of the class.
 */
package co.calvotro.clover.Activity;

import android.content.DialogInterface;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Live.LiveStreamCallback;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Global;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

class HomeActivity$6$1 implements DialogInterface.OnClickListener { final HomeActivity$6 outer;

    /**
     * Source of 16-bit units for the per-character loop when the byte table is null, read downward
     * from state.index.
     */
    private static short[] encodedShorts;
    /**
     * decodeKey walks this table, and entry 2 supplies the arguments of each decodeKey call, so
     * the table needs at least three entries.
     */
    public static final byte[] encodedBytes = {};
    public static final int decodeSeed;
    /**
     * Counters advanced by fixed steps modulo 128 on several branches, so each stays within
     * 0..127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int stepB;
    private static int stepA;
    /**
     * Byte table tried first by decodeString; a null value sends both the length lookup and the
     * character loop to encodedShorts.
     */
    private static byte[] encodedData;
    /**
     * Keys passed to the reflected lookups; lengthKey and offsetKey are also XORed with a long
     * constant and truncated to int to adjust the length and the start index.
     */
    private static int lengthKey;
    private static int offsetKey;
    private static int appendKey;

    static {
        decodeSeed = 39;
        decodeCounterA = 0;
        decodeCounterB = 1;
        stepB = 0;
        stepA = 1;
        encodedData = new byte[]{};
        lengthKey = 1834035422;
        offsetKey = 1711230578;
        appendKey = 115658318;
    }

    /**
     * Keeps the enclosing listener so onClick can reach the activity through this$0 and report
     * confirmation back.
     */
    HomeActivity$6$1(HomeActivity$6 parent) {
        this.outer = parent;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // The callback is detached first, and stop is only called when the session state reports
        // active.
        HomeActivity.access$5400(this.outer.this$0).setCallback((LiveStreamCallback) null);
        if (HomeActivity.access$5400(this.outer.this$0).getSession().getState().isActive()) {
            // Advances the shared step counters, keeping each within 0..127.
            int next = stepA + 17;
            stepB = next % 128;
            int parity = next % 2;
            HomeActivity.access$5400(this.outer.this$0).stop();
            int following = stepB + 105;
            stepA = following % 128;
            int followingParity = following % 2;
        }
        // Each of the four trackers is reset and then has both values set to 0L, in that order.
        SessionHelper.getPrimaryTracker().reset();
        SessionHelper.getPrimaryTracker().setValues(0L, 0L);
        SessionHelper.getSecondaryTracker().reset();
        SessionHelper.getSecondaryTracker().setValues(0L, 0L);
        SessionHelper.getTertiaryTracker().reset();
        SessionHelper.getTertiaryTracker().setValues(0L, 0L);
        SessionHelper.getQuaternaryTracker().reset();
        SessionHelper.getQuaternaryTracker().setValues(0L, 0L);
        dialog.dismiss();
        this.outer.setConfirmed(true);
        PreferencesManager manager = PreferencesManager.getInstance();
        // The decoder arguments come from platform calls. delta is 0 for any fling velocity below
        // 65536, xorMask is 48 plus the sign of PointF.length(0, 0), which is 0, giving 48, and
        // lengthSeed is the sign of the packed position minus 45, so it lies in -46..-44.
        short delta = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int offset = -145647338 - (KeyEvent.getMaxKeyCode() >> 16);
        int builderArg = -1807083145 - View.MeasureSpec.getMode(0);
        float length = PointF.length(0.0F, 0.0F);
        byte xorMask = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 48);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int lengthSeed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 45;
        Object[] decoded = new Object[1];
        decodeString(delta, offset, builderArg, xorMask, lengthSeed, decoded);
        // Mapping to 65 or 47 and comparing with 65 is the same as testing the boolean; the
        // default of true means a missing key also takes the reset path.
        if ((manager.getBoolean(((String) decoded[0]).intern(), true) ? 65 : 47) == 65) {
            // The global flag is raised before notification 1 is cancelled, its count cleared and
            // the activity's resetState runs.
            Global.getInstance().resetRequested = true;
            SessionHelper.getNotifier().cancel(1);
            SessionHelper.getNotifier().setCount(0);
            this.outer.this$0.resetState();
        }
        int last = stepA + 79;
        stepB = last % 128;
        if ((last % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i5 = 84 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(short delta, int offset, int builderArg, byte xorMask, int lengthSeed, Object[] result) {
        // One outer try lets any checked Throwable from reflection leave through rethrow without a
        // throws clause.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int key = lengthKey;
            int charCount;
            try {
                // The length comes from a reflected static (int, int) method given lengthSeed and
                // lengthKey; caching it under 449664032 means the class load and name rebuild only
                // run when the cache has no entry.
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = lengthSeed;
                Object cached = ReflectionCache.methods.get(449664032);
                if (cached == null) {
                    int classId = 1591 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class cls = (Class) ReflectionCache.loadClass(classId,
                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 52665),
                            1 - TextUtils.indexOf("", ""));
                    byte first = (byte) encodedBytes[2];
                    byte negated = (byte) -encodedBytes[2];
                    Object[] name = new Object[1];
                    decodeKey(first, (byte) (first - 1), negated, name);
                    cached = cls.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(449664032, cached);
                }
                charCount = (Integer) ((Method) cached).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps failures in InvocationTargetException, so the cause is
                // thrown instead and callers see the original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromBytes;
            // A length of -1 selects the fallback where the real length is read from the tables.
            if (charCount == -1) {
                fromBytes = 1;
            } else {
                fromBytes = 0;
            }
            if (fromBytes != 0) {
                byte[] data = encodedData;
                if (data != null) {
                    int size = data.length;
                    byte[] converted = new byte[size];
                    // Each byte passes through a reflected int-to-Byte method cached under
                    // 1863615137; the converted copy only decides which table is used, because the
                    // length read below goes back to encodedData.
                    for (int j = 0; j < size; j++) {
                        byte value = data[j];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Object cached = ReflectionCache.methods.get(1863615137);
                            if (cached == null) {
                                cached = ((Class) ReflectionCache.loadClass(128
                                        - TextUtils.indexOf("", '0', 0), (char) TextUtils.indexOf("", ""),
                                        30 - MotionEvent.axisFromString(""))).getMethod("", int.class);
                                ReflectionCache.methods.put(1863615137, cached);
                            }
                            byteValue = (Byte) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        converted[j] = byteValue;
                    }
                    data = converted;
                }
                // With byte data, the length is the byte at the reflected index XORed with the
                // constant, plus truncated lengthKey, narrowed to a byte.
                if ((data != null ? 0 : 1) != 1) {
                    byte[] source = encodedData;
                    int indexKey = offsetKey;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = indexKey;
                        args[0] = offset;
                        Object cached = ReflectionCache.methods.get(449664032);
                        if (cached == null) {
                            Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop()
                                    >> 8) + 1591, (char) ((ViewConfiguration.getTouchSlop() >> 8) + 52666),
                                    1 - ExpandableListView.getPackedPositionGroup(0L));
                            byte first = (byte) encodedBytes[2];
                            byte negated = (byte) -encodedBytes[2];
                            Object[] name = new Object[1];
                            decodeKey(first, (byte) (first - 1), negated, name);
                            cached = cls.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(449664032, cached);
                        }
                        index = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    charCount = (byte) ((byte) (int) (source[index] ^ 0x789c80a26d512898L)
                            + (int) (lengthKey ^ 0x789c80a26d512898L));
                } else {
                    try {
                        // Without byte data, the length is read from encodedShorts at offset plus
                        // truncated offsetKey and adjusted the same way, narrowed to a short.
                        charCount = (short) ((short) (int) (encodedShorts[offset
                                + (int) (offsetKey ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                                + (int) (lengthKey ^ 0x789c80a26d512898L));
                    } catch (Exception e) {
                        throw e;
                    }
                }
            }
            // A length of zero or less skips decoding, leaving an empty string for result[0].
            if ((charCount > 0 ? 0 : 1) == 0) {
                // The start is offset + charCount - 2 + truncated offsetKey, and the byte path
                // adds a bias of 1. For example, offset 10, charCount 5 and a key term of 0 give
                // 13 for shorts and 14 for bytes.
                int start = offset + charCount - 2 + (int) (offsetKey ^ 0x789c80a26d512898L);
                int bias;
                if (fromBytes != 0) {
                    int next = decodeCounterB + 57;
                    decodeCounterA = next % 128;
                    int parity = next % 2;
                    int following = decodeCounterB + 85;
                    decodeCounterA = following % 128;
                    int followingParity = following % 2;
                    bias = 1;
                } else {
                    int next = decodeCounterA + 51;
                    decodeCounterB = next % 128;
                    int parity = next % 2;
                    bias = 0;
                }
                state.index = start + bias;
                int appendArg = appendKey;
                Object target;
                try {
                    // The first character comes from a reflected (Object, int, int, Object) method
                    // cached under 1545653321, given state, builderArg, appendKey and builder. The
                    // StringBuilder it returns gets state.current, which then becomes
                    // state.previous.
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = appendArg;
                    args[1] = builderArg;
                    args[0] = state;
                    Object cached = ReflectionCache.methods.get(1545653321);
                    if (cached == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class cls = (Class) ReflectionCache.loadClass(161
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) TextUtils.getOffsetAfter("", 0), 34 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte first = (byte) (encodedBytes[2] - 1);
                        byte negated = (byte) -encodedBytes[2];
                        Object[] name = new Object[1];
                        decodeKey(first, (byte) first, negated, name);
                        cached = cls.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methods.put(1545653321, cached);
                    }
                    target = ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) target).append(state.current);
                state.previous = state.current;
                // This XORed copy is only tested for null to pick the table for the loop, which
                // reads encodedData directly.
                byte[] data = encodedData;
                if ((data != null ? 1 : 0) == 1) {
                    int size = data.length;
                    byte[] converted = new byte[size];
                    for (int j = 0; j < size; j++) {
                        converted[j] = (byte) (int) (data[j] ^ 0x789c80a26d512898L);
                    }
                    data = converted;
                }
                int useBytes;
                if ((data != null ? 65 : 23) != 23) {
                    int next = decodeCounterA + 9;
                    decodeCounterB = next % 128;
                    if (next % 2 == 0) {}
                    useBytes = 1;
                } else {
                    int next = decodeCounterB + 89;
                    decodeCounterA = next % 128;
                    int parity = next % 2;
                    useBytes = 0;
                }
                // Characters 1..charCount-1 are running sums: each is the previous char plus
                // (table value + delta) XOR xorMask. The table is read downward, so the start
                // index must allow charCount - 1 reads without going below 0. With previous 100,
                // value 5, delta 0 and mask 48, the next char is 100 + 53 = 153.
                state.count = 1;
                while (state.count < charCount) {
                    if (useBytes != 0) {
                        int next = decodeCounterA + 11;
                        decodeCounterB = next % 128;
                        int parity = next % 2;
                        byte value = (byte) (int) (encodedData[state.index--]
                                ^ 0x789c80a26d512898L);
                        state.current = (char) (state.previous + ((byte) (value + delta) ^ xorMask));
                    } else {
                        short value = (short) (int) (encodedShorts[state.index--]
                                ^ 0x789c80a26d512898L);
                        state.current = (char) (state.previous + ((short) (value + delta) ^ xorMask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            result[0] = builder.toString();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from encodedBytes and stores it in resultOutput[0].
    private static void decodeKey(short statusEffectWindow, short statusEffectMelody, byte effectApply, Object[] resultOutput) {
        // The output has 1 - 4 * statusEffectMelody bytes, so the argument must be zero or
        // negative; -2 gives 9. The first byte is 110 - statusEffectWindow, and each later byte
        // subtracts the next table entry, starting at index effectApply + 5.
        int stackCopy = effectApply + 4;
        byte[] stack = encodedBytes;
        int stack2 = 1 - (statusEffectMelody * 4);
        int finder = 110 - statusEffectWindow;
        byte[] layerOne = new byte[stack2];
        int last = stack2 - 1;
        int loop;
        // A null table shifts the first byte by -(effectApply + 4); with a one-byte result the
        // loop returns before reading the table.
        if (stack == null) {
            finder += -stackCopy;
            loop = 0;
        } else {
            loop = 0;
        }
        while (true) {
            stackCopy++;
            layerOne[loop] = (byte) finder;
            if (loop == last) {
                // The hibyte String constructor with 0 maps each byte to a char in 0..255.
                resultOutput[0] = new String(layerOne, 0);
                return;
            }
            byte drawer = stack[stackCopy];
            loop++;
            finder += -drawer;
        }
    }

    /**
     * Casting to the type parameter lets checked throwables pass unchanged, and the declared
     * RuntimeException return lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
