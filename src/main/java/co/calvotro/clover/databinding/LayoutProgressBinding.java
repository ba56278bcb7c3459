/*
 * Binds a ConstraintLayout as both the stored container and the public rootView, and holds a
 * string-decoding routine that runs only when bind receives a null view. bind wraps a non-null
 * view directly, while a null view makes decodeString build a message that is then thrown in a
 * NullPointerException. decodeString takes its character data from the static payloadBytes or
 * encodedShorts tables and calls helper methods found by reflection, named through
 * decodeMethodName and cached in ReflectionCache.methodCache under integer keys. Static counters
 * are advanced modulo 128 by getRoot, getContainer, bind and decodeString, so every instance
 * shares and changes the same state.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

public final class LayoutProgressBinding implements ViewBinding {
    /**
     * Read by decodeString when the byte table is not chosen, starting at an index derived from
     * offset and seedOffset and moving downward.
     */
    private static short[] encodedShorts;

    /**
     * Delta source for decodeMethodName, where each byte read is added to the running character
     * value.
     */
    public static final byte[] encodedBytes = {};

    public static final int decodeSeed;

    /**
     * callCounter and callIndex are each set from the other plus a constant inside decodeString;
     * the modulo 128 keeps both in 0..127.
     */
    private static int callCounter;

    private static int callIndex;

    /**
     * stateIndex and stateNext follow the same pattern but are written by getRoot, getContainer
     * and bind.
     */
    private static int stateIndex;

    private static int stateNext;

    /**
     * Byte table for decodeString; when it is non-null, characters are read from it instead of
     * from encodedShorts.
     */
    private static byte[] payloadBytes;

    /**
     * seedKey is passed with lengthKey to the first reflective helper and is also added into the
     * length computed on the table path.
     */
    private static int seedKey;

    /**
     * Added to offset to form both the table lookup index and the starting read index in
     * decodeString.
     */
    private static int seedOffset;

    /**
     * Passed through unchanged to the per-character reflective helper in decodeString.
     */
    private static int seedMask;

    private final ConstraintLayout container;

    /**
     * bind passes the same layout for both container and rootView, so for any binding it creates
     * these two fields are the same object.
     */
    public final ConstraintLayout rootView;

    static {
        // The starting values, stateIndex 0 and stateNext 1, decide which branches the first calls
        // take; see the traces in getRoot and getContainer.
        decodeSeed = 223;
        callCounter = 0;
        callIndex = 1;
        stateIndex = 0;
        stateNext = 1;
        payloadBytes = new byte[]{};
        seedKey = 1834035338;
        seedOffset = -1323207152;
        seedMask = -191100282;
    }

    @Override
    public final View getRoot() {
        try {
            // Trace from the initial state: stateIndex 0 gives step 89, so stateNext becomes 89.
            // The parity values computed here and below never affect the returned layout.
            int step = stateIndex + 89;
            stateNext = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        // getContainer rewrites stateIndex from stateNext, and the following line then sets
        // stateNext from the new stateIndex; on a first call this leaves stateIndex 0 and
        // stateNext 29.
        ConstraintLayout layout = getContainer();
        int step = stateIndex + 29;
        stateNext = step % 128;
        int parity = step % 2;
        return layout;
    }

    private LayoutProgressBinding(ConstraintLayout container, ConstraintLayout rootView) {
        this.container = container;
        this.rootView = rootView;
    }

    public final ConstraintLayout getContainer() {
        // Continuing the getRoot trace with stateNext 89: step is 128, stateIndex becomes 0, and
        // since 128 is even the plain branch is taken and container is read.
        int step = stateNext + 39;
        stateIndex = step % 128;
        int branch = step % 2 != 0 ? 66 : 32;
        int zero = 0;
        ConstraintLayout result;
        if (branch != 66) {
            try {
                result = this.container;
            } catch (Exception e) {
                throw e;
            }
        } else {
            result = this.container;
            try {
                int trap = 35 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // With stateNext 89, next is 194, which is even, so the check below is skipped and result
        // is returned directly; this outcome depends only on the parity of stateNext, which this
        // method never changes.
        int next = stateNext + 105;
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 1 : zero) != 1) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public static LayoutProgressBinding bind(View view) {
        // Same counter update as in getContainer; only stateIndex is written and stateNext is left
        // unchanged.
        int step = stateNext + 109;
        stateIndex = step % 128;
        int parity = step % 2;
        int zero = 0;
        // A non-null view is cast to ConstraintLayout, so passing any other View type throws
        // ClassCastException; the single cast object becomes both container and rootView.
        if (view != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            LayoutProgressBinding binding = new LayoutProgressBinding(layout, layout);
            int next = stateNext + 105;
            stateIndex = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return binding;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return binding;
        }
        // For a null view, the five decodeString arguments are built from literals adjusted by
        // platform calls. decodeString fills the one-element array, and the interned result
        // becomes the NullPointerException message, so this path never returns a binding.
        float length = PointF.length(0.0F, 0.0F);
        short shift = (short) (35 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
        int offset = 596615544 - View.MeasureSpec.getMode(0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int key = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1714609747;
        byte mask = (byte) (ViewConfiguration.getTouchSlop() >> 8);
        int lengthKey = -19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] result;
        Object[] output = result = new Object[1];
        decodeString(shift, offset, key, mask, lengthKey, result);
        String message = ((String) output[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in output[0].
    private static void decodeString(short shift, int offset, int key, byte mask, int lengthKey, Object[] output) {
        // Everything runs inside one try, so any throwable, checked or not, leaves through rethrow
        // unchanged, and output[0] is written only if decoding completes normally.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int seed = seedKey;
            int length;
            int lengthFlag;
            try {
                Object[] args = new Object[2];
                args[1] = seed;
                args[0] = lengthKey;
                // Each reflective helper is resolved once per cache key. Later calls skip
                // resolveClass and decodeMethodName. The helper takes two ints and is invoked
                // statically with a null receiver.
                Object method = ReflectionCache.methodCache.get(449664032);
                if (method == null) {
                    Class type = (Class) ReflectionCache.resolveClass(1591 - Color.blue(0),
                            (char) (Gravity.getAbsoluteGravity(0, 0) + 52666), -MotionEvent.axisFromString(""));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] name = new Object[1];
                    decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methodCache.put(449664032, method);
                }
                // The helper's result picks the source: -1 selects the table path below, and any
                // other value is used directly as the character count.
                length = (Integer) ((Method) method).invoke(null, args);
                lengthFlag = length == -1 ? 86 : 39;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int useTable;
            if (lengthFlag != 86) {
                useTable = 0;
            } else {
                int step = callIndex + 29;
                callCounter = step % 128;
                int parity = step % 2;
                useTable = 1;
            }
            // Table path: payloadBytes, if non-null, is first mapped byte by byte through a cached
            // one-int helper into a new array, and the length is then recomputed from either a
            // byte table or encodedShorts.
            if ((useTable != 0 ? 29 : 25) == 29) {
                int step = callCounter + 21;
                callIndex = step % 128;
                byte[] payload;
                decoding: {
                    if ((step % 2 == 0 ? 12 : 80) != 80) {
                        payload = LayoutProgressBinding.payloadBytes;
                        try {
                            ((Object) null).hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (payload == null) {
                            break decoding;
                        }
                    } else {
                        payload = LayoutProgressBinding.payloadBytes;
                        if (payload == null) {
                            break decoding;
                        }
                    }
                    int payloadLength = payload.length;
                    byte[] decoded = new byte[payloadLength];
                    int index = 0;
                    while (true) {
                        if (index < payloadLength) {
                            byte value = payload[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methodCache.get(1863615137);
                                if (method == null) {
                                    int classId = 129 - ExpandableListView.getPackedPositionType(0L);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    method = ((Class) ReflectionCache.resolveClass(classId,
                                            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                            Color.blue(0) + 31)).getMethod("", int.class);
                                    ReflectionCache.methodCache.put(1863615137, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = byteValue;
                            index++;
                            continue;
                        }
                        // Only the local reference is replaced by the mapped copy; the static
                        // payloadBytes array itself is not modified.
                        payload = decoded;
                        break;
                    }
                }
                if (payload != null) {
                    byte[] table = LayoutProgressBinding.payloadBytes;
                    int tableOffset = LayoutProgressBinding.seedOffset;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = tableOffset;
                        args[0] = offset;
                        Object method = ReflectionCache.methodCache.get(449664032);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(1591
                                    - Drawable.resolveOpacity(0, 0), (char) (52666 - Gravity.getAbsoluteGravity(0, 0)),
                                    1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(449664032, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Casting the XOR result to int and then to byte keeps only its low 8 bits, so
                    // only the long constant's low byte affects the value; the short branch below
                    // keeps 16 bits in the same way.
                    length = (byte) ((byte) (int) (table[tableIndex] ^ 0x789c80a26d512898L)
                            + (int) (seedKey ^ 0x789c80a26d512898L));
                } else {
                    length = (short) ((short) (int) (encodedShorts[offset
                            + (int) (LayoutProgressBinding.seedOffset ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                            + (int) (seedKey ^ 0x789c80a26d512898L));
                }
            }
            // A length of zero or less skips all character work, so the builder stays empty and
            // output[0] receives an empty string.
            if ((length > 0 ? 0 : 1) == 0) {
                // The read index starts at offset + length − 2 plus the adjusted seedOffset.
                // adjust is 1 on the table path, because (0) ^ 1 = 1, and 0 otherwise, because (1)
                // ^ 1 = 0.
                int start = offset + length - 2 + (int) (LayoutProgressBinding.seedOffset ^ 0x789c80a26d512898L);
                int adjust = (useTable != 0 ? 0 : 1) ^ 1;
                byte[] payload;
                try {
                    state.index = start + adjust;
                    int maskKey = LayoutProgressBinding.seedMask;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = maskKey;
                        args[1] = key;
                        args[0] = state;
                        // The four-argument helper receives state, key, seedMask and builder. Its
                        // result is cast to StringBuilder and state.current is appended to it,
                        // which produces the first character before the loop adds the rest.
                        Object method = ReflectionCache.methodCache.get(1545653321);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass(160 - TextUtils.indexOf("", ""),
                                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    35 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methodCache.put(1545653321, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    payload = LayoutProgressBinding.payloadBytes;
                } catch (Exception e) {
                    throw e;
                }
                // When payloadBytes is non-null, a copy XORed with the constant's low byte is
                // built, and its presence sets readPayload, which chooses the byte source in the
                // loop below.
                if (payload != null) {
                    int step = callCounter + 3;
                    callIndex = step % 128;
                    int payloadLength;
                    byte[] decoded;
                    if (step % 2 == 0) {
                        payloadLength = payload.length;
                        decoded = new byte[payloadLength];
                    } else {
                        payloadLength = payload.length;
                        decoded = new byte[payloadLength];
                    }
                    for (int index = 0; (index < payloadLength ? 99 : 95) != 95; index++) {
                        decoded[index] = (byte) (int) (payload[index] ^ 0x789c80a26d512898L);
                    }
                    payload = decoded;
                }
                int readPayload;
                if ((payload != null ? 1 : 0) != 0) {
                    int step = callCounter + 101;
                    callIndex = step % 128;
                    int parity = step % 2;
                    readPayload = 1;
                } else {
                    readPayload = 0;
                }
                // Characters after the first are produced while count runs from 1 to length − 1,
                // so with length 3 the loop adds two characters to the one already appended.
                // state.index is decremented each time, so the source is read backward. Each
                // character equals the previous one plus the source value shifted by shift and
                // XORed with mask, so each depends on the one before it.
                state.count = 1;
                while ((state.count < length ? 61 : 56) == 61) {
                    if (readPayload != 0) {
                        byte value = (byte) (int) (LayoutProgressBinding.payloadBytes[state.index--]
                                ^ 0x789c80a26d512898L);
                        state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = (short) (int) (encodedShorts[state.index--]
                                ^ 0x789c80a26d512898L);
                        state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            output[0] = builder.toString();
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions escape from a method that declares none.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from encodedBytes and stores it in output[0].
    private static void decodeMethodName(byte lengthKey, byte offsetKey, short valueKey, Object[] output) {
        // Every call from decodeString passes lengthKey 0, so size is 1 and last is 0. The loop
        // stores the starting value at index 0 and returns before it reads source, so on those
        // calls position and encodedBytes are never indexed.
        int position = offsetKey * 3 + 4;
        byte[] source = encodedBytes;
        int value = valueKey + 109;
        int size = lengthKey * 4 + 1;
        byte[] chars = new byte[size];
        int index = -1;
        int last = size - 1;
        if (source == null) {
            position++;
            value = last + value;
        }
        while (true) {
            index++;
            chars[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor takes each byte as the low 8 bits of a char
                // and uses the int argument, here 0, as the high 8 bits.
                output[0] = new String(chars, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased at runtime, so the original throwable is
        // thrown unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(e), and the method never actually returns.
        throw (T) thrown;
    }
}
