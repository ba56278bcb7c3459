/*
 * Reports the outcome of a billing request as a Runnable. It first clears the owning manager's
 * in-progress flag, then branches on the BillingResult response code. Code zero calls the
 * registered listener's onSuccess. Any other code builds one string through decode and passes it
 * with the result to forwardBillingResult; if a BillingCallback is registered, it builds a second
 * string and calls onBillingFailed with that string followed by the numeric code. decode derives
 * each string's length and characters from static tables and keys, calling helper methods that it
 * resolves by reflection, caches in ReflectionCache under numeric ids and names through
 * decodeName. Static counters stepped modulo 128 are shared by every call.
 */
package co.calvotro.clover.Purchase;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.android.billingclient.api.BillingResult;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

class BillSubscriptionManager$1$1 implements Runnable {
    /**
     * Source of per-character deltas for decode when the processed copy of byteTable is null;
     * entries are XORed with a 64-bit constant and truncated before use.
     */
    private static short[] shortTable;
    /**
     * Supplies the byte deltas that decodeName adds to its running value, one per character after
     * the first.
     */
    public static final byte[] nameTable = {};
    public static final int nameSeed;
    /**
     * decodeIndexA and decodeIndexB are stepped only by decode; each step stores a sum modulo 128,
     * so the stored value stays within 0..127.
     */
    private static int decodeIndexA;
    private static int decodeIndexB;
    /**
     * Stepped by run in the same way; rollingIndexA is always rollingIndexB plus a constant,
     * modulo 128.
     */
    private static int rollingIndexA;
    private static int rollingIndexB;
    private static byte[] byteTable;
    /**
     * intKey, seedValue and offsetKey are keys for decode; intKey and seedValue are widened to
     * long, XORed with a 64-bit constant and cut back to their low 32 bits.
     */
    private static int intKey;
    private static int seedValue;
    private static int offsetKey;

    /**
     * Enclosing callback; its owner field is the BillSubscriptionManager whose flag, listener and
     * callback run reads and updates.
     */
    final BillSubscriptionManager$1 outer;
    /**
     * Result whose response code selects the branch and, on failure, is forwarded to the manager.
     */
    final BillingResult billingResult;

    static {
        nameSeed = 74;
        decodeIndexA = 0;
        decodeIndexB = 1;
        rollingIndexA = 0;
        rollingIndexB = 1;
        byteTable = new byte[]{};
        intKey = 1834035401;
        seedValue = 115823404;
        offsetKey = -929375103;
    }

    BillSubscriptionManager$1$1(BillSubscriptionManager$1 billSubscriptionManager, BillingResult billingResult) {
        this.outer = billSubscriptionManager;
        this.billingResult = billingResult;
    }

    @Override
    public void run() {
        // With rollingIndexB at its initial 1, step is 12 and rollingIndexA becomes 12 % 128 = 12.
        int step = rollingIndexB + 11;
        rollingIndexA = step % 128;
        int parity = step % 2;
        // Cleared before either branch, so both the success path and the failure path see the
        // manager no longer in progress.
        BillSubscriptionManager.setInProgress(this.outer.owner, 0);
        int responseCode = this.billingResult.getResponseCode();
        String debugMessage = this.billingResult.getDebugMessage();
        int enabled = 1;
        // The expression yields 1 only for response code 0, which takes the success branch.
        if ((responseCode != 0 ? 0 : 1) != 0) {
            // With no listener registered, a success is reported to no one beyond the flag reset.
            if (BillSubscriptionManager.getListener(this.outer.owner) != null) {
                BillSubscriptionManager.getListener(this.outer.owner).onSuccess();
            }
        } else {
            int errorStep = rollingIndexB + 71;
            rollingIndexA = errorStep % 128;
            int errorParity = errorStep % 2;
            BillSubscriptionManager manager = this.outer.owner;
            BillingResult result = this.billingResult;
            // These five values select and key the string that decode builds; each is a constant
            // combined with a platform query.
            short base = (short) (-1 - TextUtils.indexOf("", '0', 0, 0));
            int start = View.combineMeasuredStates(0, 0) - 1807121332;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int key = 1513360471 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            byte mask = (byte) View.combineMeasuredStates(0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int lengthSeed = -58 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] decoded;
            // Single-slot array used as an out-parameter; decode stores its result at index 0,
            // read back through the alias decodedHolder.
            Object[] decodedHolder = decoded = new Object[1];
            decode(base, start, key, mask, lengthSeed, decoded);
            // intern returns the canonical instance of the built string before it is forwarded
            // with the result.
            BillSubscriptionManager.forwardBillingResult(manager, result, ((String) decodedHolder[0]).intern());
            // The callback is looked up again after the null check, and the failure message is
            // built only when one exists.
            if (BillSubscriptionManager.access$3700(this.outer.owner) != null) {
                BankManager.BillingCallback callback = BillSubscriptionManager.access$3700(this.outer.owner);
                short prefixBase = (short) (ViewConfiguration.getScrollBarSize() >> 8);
                int prefixStart = -1807121311 - Color.argb(0, 0, 0, 0);
                int prefixKey = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1513360430;
                byte prefixMask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int prefixLengthSeed = -66 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                Object[] prefixDecoded;
                Object[] prefixHolder = prefixDecoded = new Object[1];
                decode(prefixBase, prefixStart, prefixKey, prefixMask, prefixLengthSeed, prefixDecoded);
                String prefix = ((String) prefixHolder[0]).intern();
                // Message is the prefix followed by the decimal response code, so code 7 appends
                // "7"; the return skips the closing counter step.
                callback.onBillingFailed(null, responseCode, new StringBuilder(prefix).append(String.valueOf(responseCode)).toString());
                return;
            }
        }
        // Reached after the success branch or after a failure with no callback registered.
        int endStep = rollingIndexB + 111;
        rollingIndexA = endStep % 128;
        // Returns when the sum is even; with rollingIndexB at 1 the sum is 112, so run returns
        // here.
        if ((endStep % 2 != 0 ? 0 : enabled) != 0) {
            return;
        }
        try {
            int crash = 10 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decode(short base, int start, int key, byte mask, int lengthSeed, Object[] out) {
        // Every throwable inside is passed to sneakyThrow, so checked exceptions from reflection
        // reach the caller unwrapped without a throws clause.
        try {
            // Holds the read index, current and previous character and loop position shared
            // between the helper call and the loop below.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = intKey;
            int count;
            try {
                Object[] args = new Object[2];
                args[1] = lengthKey;
                args[0] = lengthSeed;
                // The character count comes from a static (int, int) helper cached under id
                // 449664032 and called with lengthSeed and intKey.
                Object method = ReflectionCache.methodCache.get(449664032);
                // On a cache miss the class is loaded from ReflectionCache and the method name is
                // built by decodeName; the Method is then cached so later calls skip the lookup.
                if (method == null) {
                    int classId = 1591 - ExpandableListView.getPackedPositionType(0L);
                    char classKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 52666);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    Class helperClass = (Class) ReflectionCache.loadClass(classId, classKey,
                            1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] nameOut = new Object[1];
                    decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                    method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
                    ReflectionCache.methodCache.put(449664032, method);
                }
                count = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int useBytes;
            // A count of -1 may switch to the table path; useBytes is set only when the sum is
            // even, for example decodeIndexB 1 giving 124.
            if (count == -1) {
                int step = decodeIndexB + 123;
                decodeIndexA = step % 128;
                if ((step % 2 != 0 ? 1 : 0) == 0) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
            } else {
                useBytes = 0;
            }
            Exception failure;
            // Table path: builds a copy of byteTable with each entry mapped through the helper
            // cached under id 1863615137, leaving byteTable itself unchanged.
            if (useBytes != 0) {
                int step = decodeIndexB + 111;
                decodeIndexA = step % 128;
                byte[] table;
                transform: {
                    if ((step % 2 != 0 ? 1 : 0) != 0) {
                        table = byteTable;
                        int present;
                        try {
                            int length = ((Object[]) null).length;
                            present = table != null ? 1 : 0;
                        } catch (Throwable error) {
                            throw error;
                        }
                        if (present == 0) {
                            break transform;
                        }
                    } else {
                        // A null byteTable leaves table null and skips the copy.
                        table = byteTable;
                        if (table == null) {
                            break transform;
                        }
                    }
                    int length = table.length;
                    byte[] transformed = new byte[length];
                    int pos = 0;
                    // The 47 and 17 markers only encode the test pos < length.
                    while ((pos < length ? 47 : 17) == 47) {
                        byte value = table[pos];
                        byte converted;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methodCache.get(1863615137);
                            if (method == null) {
                                int classId = 129 - TextUtils.getCapsMode("", 0, 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classId,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                        View.combineMeasuredStates(0, 0) + 31)).getMethod("", int.class);
                                ReflectionCache.methodCache.put(1863615137, method);
                            }
                            // The helper's boxed result is unboxed to a byte for the copy.
                            converted = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            try {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            } catch (Exception thrown) {
                                failure = thrown;
                                throw failure;
                            }
                        }
                        try {
                            transformed[pos] = converted;
                        } catch (Exception thrown) {
                            failure = thrown;
                            throw failure;
                        }
                        pos++;
                        int loopStep = decodeIndexB + 91;
                        decodeIndexA = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                    int doneStep = decodeIndexA + 69;
                    decodeIndexB = doneStep % 128;
                    int doneParity = doneStep % 2;
                    table = transformed;
                }
                // With no table, the count is read from shortTable; otherwise it is read from
                // byteTable at an offset the cached helper computes from start and seedValue.
                if ((table != null ? 75 : 42) != 75) {
                    count = (short) ((short) (int) (shortTable[start
                            + (int) (seedValue ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                            + (int) (intKey ^ 0x789c80a26d512898L));
                } else {
                    byte[] source = byteTable;
                    int seed = seedValue;
                    int offset;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = start;
                        Object method = ReflectionCache.methodCache.get(449664032);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode() >> 16)
                                    + 1591, (char) (52666 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                    1 - ExpandableListView.getPackedPositionType(0L));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
                            ReflectionCache.methodCache.put(449664032, method);
                        }
                        offset = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Here the count is narrowed to a byte, so it can only fall within -128..127.
                    count = (byte) ((byte) (int) (source[offset] ^ 0x789c80a26d512898L)
                            + (int) (intKey ^ 0x789c80a26d512898L));
                }
            }
            // A count of zero or less leaves the builder empty, and that result is still stored.
            if (count > 0) {
                // The start index is start + count - 2 plus the seed term, plus one more on the
                // table path; for start 10 and count 3 it is 11 plus the seed term.
                int adjusted = start + count - 2;
                int seed;
                try {
                    seed = seedValue;
                } catch (Exception error) {
                    throw error;
                }
                int index = adjusted + (int) (seed ^ 0x789c80a26d512898L);
                int extra;
                if (useBytes != 0) {
                    int step = decodeIndexB + 23;
                    decodeIndexA = step % 128;
                    if (step % 2 != 0) {}
                    extra = 1;
                } else {
                    int step = decodeIndexB + 99;
                    decodeIndexA = step % 128;
                    int parity = step % 2;
                    extra = 0;
                }
                // The loop reads state.index with a post-decrement, so characters are taken from
                // this slot backward.
                state.index = index + extra;
                int offset = offsetKey;
                Object target;
                try {
                    // The helper cached under id 1545653321 receives the state, key, offsetKey and
                    // builder; its result is used as a StringBuilder, and state.current is
                    // appended to it as the first character.
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = offset;
                    args[1] = key;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1545653321);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 160,
                                (char) ExpandableListView.getPackedPositionType(0L), View.resolveSize(0, 0) + 35);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        // The name is built with valueSeed one higher than in the other lookups,
                        // so it starts from a different value.
                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                        method = helperClass.getMethod((String) nameOut[0], Object.class, int.class, int.class, Object.class);
                        ReflectionCache.methodCache.put(1545653321, method);
                    }
                    target = ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                ((StringBuilder) target).append(state.current);
                // The previous character seeds the running sum that each later character adds to.
                state.previous = state.current;
                // Only whether this copy is null reaches hasBytes; the loop reads byteTable
                // directly and applies the XOR itself.
                byte[] table = byteTable;
                if ((table != null ? 37 : 85) == 37) {
                    int length = table.length;
                    byte[] transformed = new byte[length];
                    for (int pos = 0; pos < length; pos++) {
                        transformed[pos] = (byte) (int) (table[pos] ^ 0x789c80a26d512898L);
                    }
                    table = transformed;
                }
                int hasBytes = table != null ? 1 : 0;
                try {
                    // Position starts at 1 because one character is already appended; a count of 4
                    // adds three more, giving four in all.
                    state.position = 1;
                } catch (Exception error) {
                    failure = error;
                    throw failure;
                }
                while (state.position < count) {
                    if (hasBytes != 0) {
                        // Each character is the previous one plus ((entry + base) ^ mask),
                        // truncated to char; a previous value of 65 and a term of 2 give 67.
                        byte value = (byte) (int) (byteTable[state.index--] ^ 0x789c80a26d512898L);
                        state.current = (char) (state.previous + ((byte) (value + base) ^ mask));
                    } else {
                        short value = (short) (int) (shortTable[state.index--] ^ 0x789c80a26d512898L);
                        state.current = (char) (state.previous + ((short) (value + base) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.position++;
                }
            }
            // Stored whether or not any characters were built.
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw here satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from nameTable into out[0].
    private static void decodeName(int lengthSeed, byte offsetSeed, int valueSeed, Object[] out) {
        // The read position and length are derived from the seeds; lengthSeed 2 gives 2 * 3 + 1 =
        // 7 characters.
        int pos = 4 - offsetSeed * 4;
        int length = lengthSeed * 3 + 1;
        byte[] table = nameTable;
        int value = valueSeed + 109;
        byte[] chars = new byte[length];
        int last = length - 1;
        int index;
        // With a null table the read position moves on once and the starting value is raised by
        // the old position.
        if (table == null) {
            index = 0;
            value = pos++ + value;
        } else {
            index = 0;
        }
        // Writes the current value, stops after the last slot, and otherwise adds the next table
        // delta for the following character.
        while (true) {
            chars[index] = (byte) value;
            if (index == last) {
                // The two-argument constructor uses 0 as the high byte, so each character is its
                // byte value masked to 0..255.
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            byte delta = table[pos];
            pos++;
            value += delta;
        }
    }

    /**
     * The cast to T is erased at runtime, so any throwable, checked or not, is rethrown without a
     * declaration; the return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
