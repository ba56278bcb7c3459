/*
 * Receives a callback result and, without reading the Bundle's contents, builds a string and
 * passes it, with the activity's callback, to HomeActivity.access$4800. decode builds the string:
 * it rebuilds charTable entry by entry through a static method found by reflection, turns charKey
 * into an integer key the same way, and then maps each input element through the rebuilt table and
 * key. Each reflected method is looked up on first use and kept in MethodCache.cache under a fixed
 * integer key, with its name built by decodeName. callCounter and callCounterNext step between
 * onResult and handleBundle, and decodeCounter and decodeCounterNext step inside decode, all
 * modulo 128.
 */
package co.calvotro.clover.Activity;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.BaseParamCallback;

import java.lang.reflect.Method;

import unnamed.CharDecodeState;
import unnamed.MethodCache;

class HomeActivity$16 implements BaseParamCallback {
    /**
     * decodeName adds its entries one per output byte after the first, so a name of length one
     * never reads it.
     */
    public static final byte[] NAME_BYTES = {};
    public static final int NAME_SEED;
    /**
     * Each counter is always written as some other counter plus a constant, modulo 128, so the
     * values stay in 0 to 127.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int callCounter;
    private static int callCounterNext;
    /**
     * While this is true, decode takes the bytes path and never looks at decodeFromChars.
     */
    private static boolean decodeFromBytes;
    private static boolean decodeFromChars;
    /**
     * decode rebuilds a local copy of this table on every call before indexing it. The static
     * field keeps its stored entries.
     */
    private static char[] charTable;
    /**
     * Turned into the subtractive key by a reflected int-to-Integer method at the start of every
     * decode call. The result is not kept between calls.
     */
    private static int charKey;
    final HomeActivity activity;

    static {
        NAME_SEED = 152;
        decodeCounter = 0;
        decodeCounterNext = 1;
        callCounter = 0;
        callCounterNext = 1;
        decodeFromBytes = true;
        decodeFromChars = true;
        charTable = new char[]{};
        charKey = 434479546;
    }

    HomeActivity$16(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast means a non-Bundle result fails with ClassCastException before handleBundle runs,
     * and the catch only rethrows.
     */
    @Override
    public void onResult(Object result) {
        int step = callCounter + 39;
        callCounterNext = step % 128;
        int parity = step % 2;
        try {
            handleBundle((Bundle) result);
        } catch (Exception e) {
            throw e;
        }
        int nextStep = callCounter + 17;
        callCounterNext = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The bundle argument is not read: a fixed name is decoded and handed, interned, with the
     * activity's callback to access$4800.
     */
    public void handleBundle(Bundle bundle) {
        int step = callCounterNext + 97;
        callCounter = step % 128;
        int parity = step % 2;
        HomeActivity homeActivity = activity;
        byte[] encoded = {};
        // MeasureSpec.getMode(0) takes the mode bits of 0, which are 0, so decode receives an
        // offset of 127.
        int offset = 127 - View.MeasureSpec.getMode(0);
        Object[] out = new Object[1];
        // codes and chars are null here, so this call relies on decode taking the bytes path.
        decode(null, null, encoded, offset, out);
        HomeActivity.access$4800(homeActivity, ((String) out[0]).intern(), HomeActivity.getCallback(homeActivity));
        int nextStep = callCounter + 101;
        callCounterNext = nextStep % 128;
        if ((nextStep % 2 == 0 ? 64 : 13) != 64) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an encoded string through reflectively resolved helpers and stores it in out[0].
    private static void decode(int[] codes, char[] chars, byte[] bytes, int offset, Object[] out) {
        // Every Throwable, checked or not, leaves through sneakyThrow at the bottom, so callers
        // need no throws clause.
        try {
            // state.size holds the element count and state.rawValue the current position for
            // whichever path runs below. The reflected two-argument helper receives this object in
            // both slots.
            CharDecodeState state = new CharDecodeState();
            char[] table = HomeActivity$16.charTable;
            Exception error;
            decodeTable: {
                // When charTable is set, each entry goes through a reflected static int method
                // returning Character. The results then stand in for the table for the rest of the
                // call.
                if (table != null) {
                    Exception failure;
                    try {
                        int step = decodeCounterNext + 37;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                    } catch (Exception e) {
                        failure = e;
                        throw failure;
                    }
                    int length = table.length;
                    char[] decoded = new char[length];
                    int index = 0;
                    while (true) {
                        if (index < length) {
                            char encodedChar = table[index];
                            char charValue;
                            try {
                                Object[] args = {(int) encodedChar};
                                // On a cache hit the stored Method is used directly. On a miss the
                                // class is resolved, the method fetched and stored, so later
                                // elements and later calls reuse it.
                                Object method = MethodCache.cache.get(-1773083432);
                                if (method == null) {
                                    int classId = TextUtils.lastIndexOf("", '0', 0, 0) + 1996;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // The resolveClass arguments add constants to sign tests of
                                    // clock readings, so only whether each reading is negative,
                                    // zero or positive can change them.
                                    method = ((Class) MethodCache.resolveClass(classId,
                                            (char) ((threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1) - 1),
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 27))
                                            .getMethod("", int.class);
                                    MethodCache.cache.put(-1773083432, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Method.invoke wraps the target's exceptions in
                                // InvocationTargetException. Rethrowing the cause surfaces the
                                // target's own exception, and any other failure is rethrown
                                // unchanged.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = charValue;
                            index++;
                            int counter;
                            try {
                                counter = decodeCounter;
                            } catch (Exception e) {
                                error = e;
                                throw error;
                            }
                            int step = counter + 121;
                            int next = step % 128;
                            try {
                                decodeCounterNext = next;
                            } catch (Exception e) {
                                failure = e;
                                break;
                            }
                            int parity = step % 2;
                            continue;
                        }
                        // From here on, table refers to the rebuilt copy, not to charTable.
                        table = decoded;
                        break decodeTable;
                    }
                    throw failure;
                }
            }
            int key = HomeActivity$16.charKey;
            int keyValue;
            try {
                // The key is recomputed from charKey on every call through a reflected int method
                // returning Integer.
                Object[] args = {key};
                Object method = MethodCache.cache.get(-1180936822);
                if (method == null) {
                    int classId = View.MeasureSpec.getMode(0) + 884;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class type = (Class) MethodCache.resolveClass(classId,
                            (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 42);
                    byte nameSeed = (byte) 0;
                    byte nameShift = (byte) nameSeed;
                    Object[] nameOut = new Object[1];
                    // With all arguments 0, decodeName produces a one-character name and stops
                    // before reading NAME_BYTES.
                    decodeName(nameSeed, nameShift, (byte) nameShift, nameOut);
                    method = type.getMethod((String) nameOut[0], int.class);
                    MethodCache.cache.put(-1180936822, method);
                }
                keyValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // With decodeFromBytes true, this test fails and control falls through to the bytes
            // path. Otherwise decodeFromChars chooses between the chars path and the codes path.
            if ((decodeFromBytes ? 13 : 81) != 13) {
                if (decodeFromChars) {
                    state.size = chars.length;
                    char[] decoded = new char[state.size];
                    state.rawValue = 0;
                    // rawValue is not incremented in this loop, so it ends only when the reflected
                    // helper advances state.
                    while ((state.rawValue < state.size ? 10 : 28) != 28) {
                        // Reads chars from the end backwards, subtracts offset to index the table,
                        // then subtracts keyValue. For example, with size 3, position 0 reads
                        // chars[2].
                        decoded[state.rawValue] = (char) (table[chars[state.size - 1 - state.rawValue] - offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodCache.cache.get(1090187998);
                            if (method == null) {
                                Class type = (Class) MethodCache.resolveClass(Color.blue(0) + 1582,
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 13368),
                                        1 - Color.blue(0));
                                byte nameSeed = (byte) 1;
                                byte nameShift = (byte) (nameSeed - 1);
                                Object[] nameOut = new Object[1];
                                decodeName(nameSeed, nameShift, (byte) nameShift, nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                MethodCache.cache.put(1090187998, method);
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
                    out[0] = new String(decoded);
                    return;
                }
                // Same reverse mapping as the chars path but over codes. Here rawValue is advanced
                // directly instead of through the helper.
                state.size = codes.length;
                char[] decoded = new char[state.size];
                state.rawValue = 0;
                while (state.rawValue < state.size) {
                    int step = decodeCounter + 107;
                    decodeCounterNext = step % 128;
                    int parity = step % 2;
                    decoded[state.rawValue] = (char) (table[codes[state.size - 1 - state.rawValue] - offset] - keyValue);
                    state.rawValue++;
                }
                out[0] = new String(decoded);
                return;
            }
            int length = bytes.length;
            char[] decoded;
            try {
                state.size = length;
                decoded = new char[state.size];
                state.rawValue = 0;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            // rawValue is advanced only by the reflected helper, so each pass depends on that call
            // to make progress.
            while (state.rawValue < state.size) {
                int step = decodeCounterNext + 81;
                decodeCounter = step % 128;
                // The parity of this counter step picks one of two mappings. An odd step takes the
                // branch below, an even step the mapping after it.
                if ((step % 2 != 0 ? 16 : 68) != 68) {
                    decoded[state.rawValue] = (char) (table[bytes[state.size / 1 + state.rawValue] >>> offset] << keyValue);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.cache.get(1090187998);
                        if (method == null) {
                            Class type = (Class) MethodCache.resolveClass((ViewConfiguration.getFadingEdgeLength()
                                    >> 16) + 1582, (char) (TextUtils.indexOf("", "", 0) + 13367),
                                    1 - View.resolveSize(0, 0));
                            byte nameSeed = (byte) 1;
                            byte nameShift = (byte) (nameSeed - 1);
                            Object[] nameOut = new Object[1];
                            decodeName(nameSeed, nameShift, (byte) nameShift, nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            MethodCache.cache.put(1090187998, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the even-step mapping, so each pass of the loop writes
                        // one element.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Example with size 4 and offset 127: at rawValue 0 this reads bytes[3], where a
                // byte of -127 indexes table[0], and keyValue is then subtracted from that entry.
                decoded[state.rawValue] = (char) (table[bytes[state.size - 1 - state.rawValue] + offset] - keyValue);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodCache.cache.get(1090187998);
                    if (method == null) {
                        int classId = 1582 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char classKey = (char) (TextUtils.indexOf("", '0') + 13368);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) MethodCache.resolveClass(classId, classKey,
                                maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        byte nameSeed = (byte) 1;
                        byte nameShift = (byte) (nameSeed - 1);
                        Object[] nameOut = new Object[1];
                        decodeName(nameSeed, nameShift, (byte) nameShift, nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                        MethodCache.cache.put(1090187998, method);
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
            // The result holds size chars, one per input byte.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from NAME_BYTES and stores it in out[0].
    private static void decodeName(int seed, short length, byte start, Object[] out) {
        byte[] source = NAME_BYTES;
        // position is incremented before each read, so the first delta comes from NAME_BYTES[4 -
        // 4*start].
        int position = 3 - start * 4;
        // size is 1 - 2*length, so a length of 0 gives a single byte, and the loop returns before
        // reading NAME_BYTES.
        int size = 1 - length * 2;
        // The first output byte is seed + 113, and each later byte adds the next NAME_BYTES entry
        // to this running value.
        int value = seed + 113;
        byte[] result = new byte[size];
        int index;
        // A null source only replaces the starting value with size + position.
        if (source == null) {
            value = size + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == size) {
                // new String(bytes, hibyte) with hibyte 0 turns each byte into the char whose high
                // eight bits are 0 and whose low eight bits are the byte.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += source[position];
            index = next;
        }
    }

    /**
     * The generic cast lets the compiler treat any throwable as an unchecked T, so checked
     * exceptions pass through undeclared. The return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
