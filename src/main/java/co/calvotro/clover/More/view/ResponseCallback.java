/*
 * Handles the result of the JSON fetch that FetchCallback starts. On success it notifies the
 * fragment and shows a short toast. On error it either posts a RetryRunnable after one second or
 * passes the error code and a message to the fragment. Both messages come from decrypt, which maps
 * each character through a static method that is found by reflection and cached in
 * ClassResolver.methodCache, then rotates and can reverse the characters. The four static counters
 * are shared by every instance and advance on each call, and their parity chooses some of the
 * branches.
 */
package co.calvotro.clover.More.view;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import co.calvotro.clover.Interfaces.ApiResponseCallback;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ClassResolver;

/**
 * Holds only the FetchCallback that created it, and reaches the fragment through that callback.
 */
class ResponseCallback implements ApiResponseCallback {

    public static final byte[] NAME_DATA = {};
    public static final int NAME_SEED = 226;
    /**
     * decodeIndex and decodeParity are advanced by decrypt, each kept below 128 by a modulo 128,
     * and the parity of decodeIndex picks the path in the reversing loop.
     */
    private static int decodeIndex = 0;
    private static int decodeParity = 1;
    /**
     * callIndex and callParity are advanced by the public callbacks in the same modulo 128 way,
     * and handleError reads their parity to choose which error codes skip the retry.
     */
    private static int callIndex = 0;
    private static int callParity = 1;
    /**
     * Passed as the second int argument to the reflectively resolved method that maps each
     * character in decrypt.
     */
    private static int cipherChars = 1932100846;
    final FetchCallback callback;

    ResponseCallback(FetchCallback fetchCallback) {
        this.callback = fetchCallback;
    }

    @Override
    public void onError(Object result, int errorCode, String message) {
        int step = callIndex + 73;
        callParity = step % 128;
        int unused = step % 2;
        handleError((Void) result, errorCode, message);
        int next = callIndex + 109;
        callParity = next % 128;
        int nextUnused = next % 2;
    }

    @Override
    public void onSuccess(Object result) {
        int step = callIndex + 65;
        callParity = step % 128;
        int unused = step % 2;
        // Same cast as in onError, so only a null result reaches handleSuccess.
        handleSuccess((Void) result);
        int next = callIndex + 65;
        callParity = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int trap = 28 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void handleSuccess(Void result) {
        int step = callParity + 83;
        callIndex = step % 128;
        int unused = step % 2;
        // The fragment is updated before the toast is built, so its success handling still runs if
        // the message decoding throws.
        MoreFragment.onRequestSuccess(callback.fragment);
        Context context = MoreFragment.getFragmentContext(callback.fragment);
        // Each decrypt argument is a constant adjusted by a framework call, so the decoded text
        // depends on what those calls return.
        int length = 18 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        char[] chars = {};
        int rotation = 8 - TextUtils.indexOf("", "", 0, 0);
        int offset = View.getDefaultSize(0, 0) + 160;
        Object[] out = new Object[1];
        decrypt(length, chars, true, rotation, offset, out);
        // The decoded string is interned before it is shown, so equal messages share one String
        // instance.
        Toast.makeText(context, ((String) out[0]).intern(), Toast.LENGTH_SHORT).show();
        int next = callIndex + 47;
        callParity = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            try {
                int trap = 8 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public void handleError(Void result, int errorCode, String message) {
        int step = callParity + 35;
        callIndex = step % 128;
        int unused = step % 2;
        // Codes outside the checked ones are retried after a second
        if ((errorCode != 1000 ? 0 : 1) != 1 && (errorCode != 1001 ? 1 : 0) == 1) {
            int check = callParity + 27;
            callIndex = check % 128;
            // Code 7006 never retries. The other code that is excluded depends on the parity of
            // the counter: 28889 on an odd step and 9999 on an even step.
            if ((check % 2 != 0 ? errorCode != 28889 : errorCode != 9999) && (errorCode != 7006 ? 0 : 1) != 1) {
                int retryCheck = callIndex + 71;
                callParity = retryCheck % 128;
                // On an odd step, codes 7010 to 7017 fall through to the report. For example 7012
                // is neither below 7010 nor above 7017. On an even step the test is errorCode <
                // 18311 or errorCode > 7017, which every int meets.
                if ((retryCheck % 2 == 0 ? errorCode < 18311 : (errorCode >= 7010 ? 1 : 0) == 0) || errorCode > 7017) {
                    // The retry runs on the fragment's handler after 1000 ms, and the return stops
                    // the error from also being reported for this attempt.
                    MoreFragment.getHandler(callback.fragment)
                            .postDelayed(new RetryRunnable(this), 1000L);
                    int done = callParity + 83;
                    callIndex = done % 128;
                    int doneUnused = done % 2;
                    return;
                }
            }
        }
        // Only codes that were not sent to retry reach this point, and the fragment receives the
        // code along with the decoded message.
        MoreFragment fragment = callback.fragment;
        int length = Color.argb(0, 0, 0, 0) + 92;
        char[] chars = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of the uptime (-1, 0 or 1) is added to the base, so the rotation depends on the
        // value of SystemClock.uptimeMillis().
        int rotation = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 88;
        int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 152;
        Object[] out = new Object[1];
        decrypt(length, chars, true, rotation, offset, out);
        MoreFragment.access$5600(fragment, errorCode, ((String) out[0]).intern());
    }

    // Decodes an obfuscated string into out[0]
    private static void decrypt(int length, char[] chars, boolean reverse, int rotation, int offset, Object[] out) {
        // Decoding runs in three stages: each input character is shifted by offset and mapped
        // through a cached reflective method, the array is rotated left by rotation, and then it
        // is reversed if reverse is set. The result is a new String in out[0].
        try {
            CipherState state = new CipherState();
            char[] result = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = chars[state.index];
                // The shift is a plain char cast of offset plus the input character, so the sum
                // wraps modulo 65536.
                result[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = result[position];
                int key = cipherChars;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // The method is resolved through ClassResolver only on the first use and is
                    // then cached under a fixed key, so later characters and later calls skip the
                    // lookup.
                    Object method = ClassResolver.methodCache.get(1741952746);
                    if (method == null) {
                        int classId = ExpandableListView.getPackedPositionGroup(0L) + 1739;
                        char classKey = (char) (1012 - (ViewConfiguration.getScrollBarSize() >> 8));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ClassResolver.resolveClass(classId, classKey,
                                63 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                .getMethod("", int.class, int.class);
                        ClassResolver.methodCache.put(1741952746, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // A failure inside Method.invoke arrives wrapped, so the cause is rethrown
                    // when there is one, and the wrapper itself is rethrown only when there is no
                    // cause.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The mapped character replaces the shifted one in the same slot.
                result[position] = charValue;
                // Nothing else in this loop changes state.index, so the loop can end only through
                // this call's effect on state, which is passed as both arguments.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ClassResolver.methodCache.get(1215437583);
                    if (method == null) {
                        Class clazz = (Class) ClassResolver.resolveClass(1540
                                - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) (30485 - View.resolveSizeAndState(0, 0, 0)),
                                (android.os.Process.myPid() >> 22) + 1);
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(zero, start, (byte) (start - 1), nameOut);
                        method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(1215437583, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                try {
                    int next = decodeIndex + 115;
                    decodeParity = next % 128;
                    int unused = next % 2;
                } catch (Exception e) {
                    throw e;
                }
            }
            // For example, with length 5, rotation 2 and characters abcde, the copy's first two
            // characters move to slots 3 and 4 and the rest move to slots 0 to 2, which gives
            // cdeab. A rotation of zero or less skips this stage.
            if ((rotation > 0 ? 94 : 75) == 94) {
                int step = decodeIndex + 59;
                decodeParity = step % 128;
                int unused = step % 2;
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
            }
            // Reversal writes into a fresh array and then swaps that array in for result, so no
            // slot is read after it has been overwritten.
            if (reverse) {
                int base;
                Exception error;
                try {
                    base = decodeParity;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                int step = base + 121;
                int next = step % 128;
                try {
                    decodeIndex = next;
                    int unused = step % 2;
                } catch (Exception caught) {
                    error = caught;
                    throw error;
                }
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int loopStep = decodeIndex + 119;
                    decodeParity = loopStep % 128;
                    if (loopStep % 2 == 0) {
                        reversed[state.index] = result[length << state.index >>> 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ClassResolver.methodCache.get(1215437583);
                            if (method == null) {
                                int classId = 1540 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                char classKey = (char) (30485 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class clazz = (Class) ClassResolver.resolveClass(classId, classKey,
                                        elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, start, (byte) (start - 1), nameOut);
                                method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(1215437583, method);
                            }
                            ((Method) method).invoke(null, args);
                            // The continue skips the write below, so each pass fills a slot
                            // through only one of the two paths.
                            continue;
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    // This mirrors the index. With length 3, slot 0 takes result[2] and slot 2
                    // takes result[0].
                    reversed[state.index] = result[length - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ClassResolver.methodCache.get(1215437583);
                        if (method == null) {
                            Class clazz = (Class) ClassResolver.resolveClass(KeyEvent.getDeadChar(0, 0)
                                    + 1540, (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 30485),
                                    1 - Color.red(0));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(zero, start, (byte) (start - 1), nameOut);
                            method = clazz.getMethod((String) nameOut[0], Object.class, Object.class);
                            ClassResolver.methodCache.put(1215437583, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                result = reversed;
            }
            // The caller reads the string from out[0] and casts it to String.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // Any throwable, including a checked one that came from a reflective call, leaves
            // through sneakyThrow without being wrapped and without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from NAME_DATA into out[0]
    private static void decodeMethodName(short seed, int count, byte dataStart, Object[] out) {
        // With count 0, as every caller here passes, the length is 1, so only the first byte is
        // written and NAME_DATA is never read.
        int length = 1 - count * 4;
        int value = seed * 2 + 104;
        // The position starts just before the first delta to read, because it is incremented
        // before each read.
        int position = dataStart + 4;
        byte[] data = NAME_DATA;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        if (data == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        // Each pass stores the current value and then subtracts the next delta from NAME_DATA. For
        // example, a value of 10 and a delta of 3 give 7 for the next byte.
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The two-argument String(byte[], int) constructor puts the given high byte into
                // every char, so each char here is the stored byte masked to 0 through 255.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = data[position];
            index++;
            value = -delta + value;
        }
    }

    /**
     * The cast to T is unchecked and erased, so the compiler accepts rethrowing a checked
     * throwable. The RuntimeException return type lets a caller write throw sneakyThrow(t) as a
     * statement, although this method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
