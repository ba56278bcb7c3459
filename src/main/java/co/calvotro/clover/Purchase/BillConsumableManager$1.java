/*
 * Handles connection events from the billing client and passes each one to the manager's main
 * thread through runOnMainThread. When setup finishes, the result goes unchanged to a nested
 * runnable. When the service disconnects, the runnable reconnects while a retry count stored on
 * the manager is below 10. After that it resets the count and reports an error to the purchase
 * callback, if one is registered. The error text is a prefix built at run time from static char
 * data, plus the suffix "-1". Helper methods for that decoding are found by reflection and kept in
 * a shared cache keyed by integers.
 */
package co.calvotro.clover.Purchase;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.lang.reflect.Method;

import unnamed.DynamicLoader;
import unnamed.LoopCounter;

class BillConsumableManager$1 implements BillingClientStateListener {
    /**
     * The owning manager, set once in the constructor; both callbacks read and change its retry
     * count and purchase callback and post their work through it.
     */
    final BillConsumableManager manager;

    BillConsumableManager$1(BillConsumableManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // The callback does no work here; the result is handed to a runnable that runs through the
        // manager's runOnMainThread.
        BillConsumableManager.runOnMainThread(this.manager, new BillConsumableManager$1$1(this, billingResult));
    }

    @Override
    public void onBillingServiceDisconnected() {
        // The retry count is read and written only inside this posted runnable, never directly in
        // the callback.
        BillConsumableManager.runOnMainThread(this.manager, new Runnable() {
            public static final byte[] encodedBytes = {};
            public static final int decodeMask = 114;
            private static int stateCounter = 0;
            private static int stateIndex = 1;
            private static int offset = 0;
            private static int rotator = 1;
            private static char[] encodedChars = {};
            // Passed into every per-character mixing call in decodeChars, together with the
            // character index and the key.
            private static long seed = 5401353265073668840L;

            @Override
            public void run() {
                // Retry the connection while fewer than 10 attempts were made
                if ((BillConsumableManager.getCancelState(manager) < 10 ? 49 : 76) != 76) {
                    int next = rotator + 115;
                    offset = next % 128;
                    int parity = next % 2;
                    BillConsumableManager billingManager = manager;
                    // The count is raised before connectIfNeeded, so counts 0 through 9 each lead
                    // to one reconnect. For example, a count of 9 becomes 10 here, and the next
                    // disconnect takes the error path.
                    BillConsumableManager.setCancelState(billingManager,
                            BillConsumableManager.getCancelState(billingManager) + 1);
                    manager.connectIfNeeded();
                    return;
                }
                // Resetting to zero before reporting means a later disconnect starts a fresh
                // series of up to 10 retries.
                BillConsumableManager.setCancelState(manager, 0);
                // With no callback registered, the failure is not reported, but the count is still
                // reset.
                if (BillConsumableManager.getPurchaseCallback(manager) != null) {
                    try {
                        BankManager.BillingCallback callback = BillConsumableManager.getPurchaseCallback(manager);
                        float minVolume = AudioTrack.getMinVolume();
                        // The key is the sign of the minimum volume. Casting -1 to char gives
                        // 0xFFFF, so the key is 1, 0 or 0xFFFF.
                        char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        // Shifting a timeout right by 16 gives 0 for any value below 65536. In
                        // that case length is 14 and start is 0, so characters 0 through 13 of
                        // encodedChars are read.
                        int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 14;
                        int start = ViewConfiguration.getTapTimeout() >> 16;
                        Object[] result = new Object[1];
                        decodeChars(key, length, start, result);
                        String message = ((String) result[0]).intern();
                        // onError receives null, the code -1, and the interned decoded prefix with
                        // "-1" appended.
                        callback.onError(null, -1, new StringBuilder(message).append("-1").toString());
                    } catch (Throwable e) {
                        // Any failure in decoding or in the callback is rethrown without wrapping,
                        // so it leaves run() instead of being swallowed.
                        rethrowUnchecked(e);
                    }
                }
                int next = offset + 71;
                rotator = next % 128;
                int parity = next % 2;
            }

            // Rethrows the given throwable unchanged without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> void rethrowUnchecked(Throwable throwable) throws T {
                // The cast to T is erased at run time, so a checked exception passes through
                // unchanged without a throws clause on the caller.
                throw (T) throwable;
            }

            // Decodes a string of the given length from encodedChars, starting at the given position
            private static void decodeChars(char key, int length, int start, Object[] result) throws Throwable {
                // The counter is passed to the reflected helper. Neither loop raises counter.index
                // itself, so each loop ends only once the invoked helper moves index up to length.
                LoopCounter counter = new LoopCounter();
                long[] values = new long[length];
                counter.index = 0;
                while (true) {
                    // While index is below length, control goes to the first phase below, which
                    // fills values. Once index reaches length, this branch builds the chars from
                    // values and returns.
                    if ((counter.index < length ? 35 : 94) != 35) {
                        char[] chars = new char[length];
                        counter.index = 0;
                        while ((counter.index < length ? 0 : 1) != 1) {
                            int state = stateIndex + 79;
                            stateCounter = state % 128;
                            // Both branches store values[index] cut down to a char and invoke the
                            // helper cached under -961145294. They differ only in the expressions
                            // passed to loadClass when the method is not cached yet.
                            if ((state % 2 != 0 ? 76 : 73) != 76) {
                                // The cast to int and then char keeps only the low 16 bits of each
                                // decoded long.
                                chars[counter.index] = (char) (int) values[counter.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = counter;
                                    args[0] = counter;
                                    // The method is looked up by integer key. On a miss, the class
                                    // is loaded, the method name is built by decodeName, and the
                                    // result is cached so later characters skip reflection.
                                    Object method = DynamicLoader.methodCache.get(-961145294);
                                    if (method == null) {
                                        Class loaded = (Class) DynamicLoader.loadClass(1586
                                                - (ViewConfiguration.getEdgeSlop() >> 16),
                                                (char) (Color.alpha(0) + 48117),
                                                -ExpandableListView.getPackedPositionChild(0L));
                                        byte startByte = (byte) -1;
                                        byte countByte = (byte) (startByte + 1);
                                        Object[] names = new Object[1];
                                        decodeName(startByte, countByte, (byte) (countByte + 2), names);
                                        method = loaded.getMethod((String) names[0], Object.class, Object.class);
                                        DynamicLoader.methodCache.put(-961145294, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
                                } catch (Throwable e) {
                                    // Reflection wraps a helper's exception in
                                    // InvocationTargetException. Throwing the cause gives callers
                                    // the helper's own exception instead.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            try {
                                chars[counter.index] = (char) (int) values[counter.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = counter;
                                    args[0] = counter;
                                    Object method = DynamicLoader.methodCache.get(-961145294);
                                    if (method == null) {
                                        Class loaded = (Class) DynamicLoader.loadClass(1586
                                                - TextUtils.getTrimmedLength(""),
                                                (char) (48116 - TextUtils.indexOf("", '0', 0)),
                                                Color.argb(0, 0, 0, 0) + 1);
                                        byte startByte = (byte) -1;
                                        byte countByte = (byte) (startByte + 1);
                                        Object[] names = new Object[1];
                                        decodeName(startByte, countByte, (byte) (countByte + 2), names);
                                        method = loaded.getMethod((String) names[0], Object.class, Object.class);
                                        DynamicLoader.methodCache.put(-961145294, method);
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
                                ((Object) null).hashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        // result is an out-parameter. The caller reads result[0] as the decoded
                        // string.
                        result[0] = new String(chars);
                        return;
                    }
                    int state = stateCounter + 69;
                    stateIndex = state % 128;
                    int parity = state % 2;
                    int position = counter.index;
                    // A start plus index outside encodedChars throws
                    // ArrayIndexOutOfBoundsException.
                    char encoded = encodedChars[start + counter.index];
                    long decoded;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = DynamicLoader.methodCache.get(-400040601);
                        if (method == null) {
                            Class loaded = (Class) DynamicLoader.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 718, (char) View.getDefaultSize(0, 0), Color.alpha(0) + 42);
                            byte startByte = (byte) -1;
                            byte countByte = (byte) (startByte + 1);
                            Object[] names = new Object[1];
                            decodeName(startByte, countByte, (byte) (countByte | 0x35), names);
                            method = loaded.getMethod((String) names[0], int.class);
                            DynamicLoader.methodCache.put(-400040601, method);
                        }
                        // The helper takes the char as an int and returns a boxed Long. A null
                        // return would throw NullPointerException during unboxing.
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long index = counter.index;
                    long seedValue = seed;
                    long mixed;
                    try {
                        // The argument order (decoded value, index, seed, key) matches the long,
                        // long, long, int signature requested at getMethod below.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seedValue;
                        args[1] = index;
                        args[0] = decoded;
                        Object method = DynamicLoader.methodCache.get(-1399445463);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int classId = 1540 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class loaded = (Class) DynamicLoader.loadClass(classId, classKey,
                                    elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            byte startByte = (byte) -1;
                            byte countByte = (byte) (startByte + 1);
                            Object[] names = new Object[1];
                            decodeName(startByte, countByte, (byte) countByte, names);
                            method = loaded.getMethod((String) names[0], long.class, long.class, long.class, int.class);
                            DynamicLoader.methodCache.put(-1399445463, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // position was captured before the helpers ran, so the mixed value is stored
                    // at the slot for this character even if a helper moves counter.index.
                    values[position] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        // This call on the counter is the only step in this phase that can move
                        // counter.index, so the outer loop ends only through it.
                        Object method = DynamicLoader.methodCache.get(-961145294);
                        if (method == null) {
                            Class loaded = (Class) DynamicLoader.loadClass(View.getDefaultSize(0, 0)
                                    + 1586, (char) (48117 - View.getDefaultSize(0, 0)),
                                    1 - TextUtils.getTrimmedLength(""));
                            byte startByte = (byte) -1;
                            byte countByte = (byte) (startByte + 1);
                            Object[] names = new Object[1];
                            decodeName(startByte, countByte, (byte) (countByte + 2), names);
                            method = loaded.getMethod((String) names[0], Object.class, Object.class);
                            DynamicLoader.methodCache.put(-961145294, method);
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

            // Builds a method name from encodedBytes as a running sum of byte deltas
            private static void decodeName(byte position, int count, short initial, Object[] result) {
                // The running value starts at initial plus 66. The name is count*4+1 bytes long.
                int value = initial + 66;
                int size = count * 4 + 1;
                byte[] source = encodedBytes;
                // index is raised before each read, so the first source byte used is at position +
                // 5.
                int index = position + 4;
                byte[] bytes = new byte[size];
                int last = size - 1;
                int written;
                if (source == null) {
                    written = 0;
                    value = last + value;
                } else {
                    written = 0;
                }
                while (true) {
                    // The byte cast keeps the low 8 bits of the running sum, so a sum above 127 or
                    // below -128 wraps instead of failing.
                    bytes[written] = (byte) value;
                    if (written == last) {
                        // The deprecated String(byte[], hibyte) constructor with hibyte 0 turns
                        // each byte b into the char (b & 0xFF), giving one char per byte in the
                        // range 0 to 255.
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    index++;
                    written++;
                    // Each later byte is the previous value plus the next source byte, so the
                    // source holds differences between characters rather than the characters
                    // themselves.
                    value += source[index];
                }
            }
        });
    }
}
