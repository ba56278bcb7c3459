/*
 * Holds one log line, which toString hands back; the five-string constructor builds it by joining
 * a timestamp and the given values with separator strings. Each separator and the SimpleDateFormat
 * pattern come from decode, which shifts characters, maps each through a static method fetched by
 * reflection and kept in ClassCache.methods, and may then rotate and reverse them. The accessors
 * and toString also step the static counters flowState and flowStateNext modulo 128, and all
 * instances share them without synchronization.
 */
package co.calvotro.clover.MS.FileManager;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.CipherState;
import unnamed.ClassCache;

public class DebugLogClass {

    /**
     * Read only by decodeBytes; with count 0, as decode passes it, decodeBytes writes one byte and
     * returns before indexing this array.
     */
    public static final byte[] keyBytes = new byte[]{};
    public static final int keyLength = 231;
    // Counters for the branch checks inside the string decoder
    private static int first = 0;
    private static int second = 1;
    // Counters for the branch checks inside the accessors
    private static int flowState = 0;
    private static int flowStateNext = 1;
    /**
     * Passed as the second int argument to the per-character mapping method inside decode; every
     * character of every call uses this same value.
     */
    private static int decodeKey = 1932100790;
    /**
     * middle, label, prefix and suffix are set only by the five-string constructor; text is what
     * toString returns and stays null after the no-argument constructor.
     */
    private String middle, label, prefix, text, suffix;
    private int number;
    /**
     * Set only by the no-argument constructor, so it records creation time; the five-string
     * constructor gets it through this(), and the one-string constructor leaves it null.
     */
    private String timestamp;
    private SimpleDateFormat dateFormat;
    /**
     * Plain stored value; the counter steps in getPosition and setPosition run around its read and
     * write but never change it.
     */
    private int position;

    public DebugLogClass() {
        // length is 24 plus the sign (-1, 0 or 1) of the packed list position, rotation is 5 plus
        // TextUtils.indexOf on an empty string, and offset is 184 minus the sign of the
        // elapsed-realtime clock.
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 24;
        int rotation = TextUtils.indexOf("", '0') + 5;
        long uptime = SystemClock.elapsedRealtime();
        int offset = 184 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        Object[] pattern = new Object[1];
        decode(length, new char[]{}, false, rotation, offset, pattern);
        // Locale.US keeps month names, day names and digits independent of the device locale; the
        // decoded pattern is interned before use.
        dateFormat = new SimpleDateFormat(((String) pattern[0]).intern(), Locale.US);
        // Captured once, so every line built by the five-string constructor carries the creation
        // time, not the time toString is called.
        timestamp = dateFormat.format(new Date());
    }

    public DebugLogClass(String text) {
        // Builds the same kind of date format from shifted platform values but sets no timestamp,
        // so toString returns text exactly as passed in.
        Object[] pattern = new Object[1];
        decode((23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), new char[]{}, false,
                (4 - (ViewConfiguration.getTapTimeout() >> 16)), (184 + TextUtils.lastIndexOf("", '0')), pattern);
        dateFormat = new SimpleDateFormat(((String) pattern[0]).intern(), Locale.US);
        this.text = text;
    }

    public DebugLogClass(String span, String name, String sharedElement, int resource, String enter) {
        // Runs the no-argument constructor first so timestamp is set before the builder reads it.
        this();
        this.middle = name;
        this.label = sharedElement;
        this.prefix = span;
        this.number = resource;
        this.suffix = enter;
        // Resulting order: timestamp, separator, enter, separator, span, separator, sharedElement,
        // separator, resource in decimal, separator, name; each separator is its own decode
        // result.
        StringBuilder builder = new StringBuilder().append(timestamp);

        Object[] decoded = new Object[1];
        decode((1 + (ViewConfiguration.getTouchSlop() >> 8)), new char[]{'\0'}, true,
                -(TextUtils.indexOf("", '0', 0)),
                (129 - android.os.Process.getGidForName("")), decoded);
        builder.append(((String) decoded[0]).intern()).append(enter);

        // Shifting right by 8, 16 or 24 bits turns any non-negative platform value below 256,
        // 65536 or 16777216 into 0, leaving the constant alone as the argument.
        int spanLength = 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int spanRotation = actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1;
        float complexValue = TypedValue.complexToFloat(0);
        int spanOffset = 159 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
        decoded = new Object[1];
        decode(spanLength, new char[]{'\uffe3', '\u001e'}, true, spanRotation, spanOffset, decoded);
        builder.append(((String) decoded[0]).intern()).append(span);

        long uptime = SystemClock.elapsedRealtime();
        int labelLength = uptime < 0L ? -1 : uptime == 0L ? 0 : 1;
        decoded = new Object[1];
        decode(labelLength, new char[]{'\0'}, true,
                (1 + (Color.red(0))),
                (130 - (ViewConfiguration.getTapTimeout() >> 16)), decoded);
        builder.append(((String) decoded[0]).intern()).append(sharedElement);

        decoded = new Object[1];
        decode((2 - (KeyEvent.keyCodeFromString(""))), new char[]{'\uffef', '\u0012'}, true,
                (2 + (ViewConfiguration.getWindowTouchSlop() >> 8)),
                (173 + (Color.alpha(0))), decoded);
        builder.append(((String) decoded[0]).intern()).append(resource);

        decoded = new Object[1];
        decode((3 + (View.MeasureSpec.getMode(0))), new char[]{}, true,
                (1 - (ViewConfiguration.getEdgeSlop() >> 16)),
                (134 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), decoded);
        // text is the only result kept; the decoded separators are not stored.
        text = builder.append(((String) decoded[0]).intern()).append(name).toString();
    }

    public int getPosition() {
        try {
            // Here flowState = (flowStateNext + 109) % 128, then flowStateNext = (flowState + 71)
            // % 128. From the initial flowStateNext of 1, flowState becomes 110 and next becomes
            // 181, which is odd, so position comes from the final return.
            int next = flowStateNext + 109;
            flowState = next % 128;
            int parity = next % 2;
        } catch (Exception e) {
            throw e;
        }
        int position = this.position;
        int next = flowState + 71;
        flowStateNext = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return position;
            } catch (Throwable e) {
                throw e;
            }
        }
        return position;
    }

    public void setPosition(int position) {
        // Steps flowState by 91 before the store and flowStateNext by 69 after it; neither step
        // affects the stored position.
        try {
            int next = flowStateNext + 91;
            flowState = next % 128;
            int parity = next % 2;
        } catch (Exception e) {
            throw e;
        }
        try {
            this.position = position;
        } catch (Exception e) {
            throw e;
        }
        int next = flowState + 69;
        flowStateNext = next % 128;
        int parity = next % 2;
    }

    @Override
    public String toString() {
        // With flowStateNext at 1, flowState becomes 112 and following becomes 159, which is odd,
        // so text is returned by the first branch.
        int next = flowStateNext + 111;
        flowState = next % 128;
        int parity = next % 2;
        String str = text;
        int following = flowState + 47;
        flowStateNext = following % 128;
        if ((following % 2 == 0 ? 0 : 1) != 0) {
            return str;
        }
        try {
            int unused = 29 / 0;
            return str;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Casting to the erased type parameter lets any Throwable, checked or not, leave a method that
     * declares none; decode uses this so its callers need no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // Decodes the given characters into out[0]: shifts each by offset, maps it through a looked-up method,
    // then optionally rotates and reverses the result
    private static void decode(int length, char[] chars, boolean reverse, int rotation, int offset, Object[] out) {
        try {
            // CipherState carries index, current and shift between this method and the reflective
            // step method, which receives the same state object as both arguments.
            CipherState state = new CipherState();
            // length must lie between 0 and chars.length, or the array creation or
            // chars[state.index] throws.
            char[] c = new char[length];
            state.index = 0;
            // The loop never increments state.index itself; it ends only because the step method
            // invoked below advances it.
            while (state.index < length) {
                try {
                    state.current = chars[state.index];
                    // The sum is cast to char, so any result above 0xFFFF wraps modulo 65536.
                    c[state.index] = (char) (offset + state.current);
                    int slot = state.index;
                    char ch = c[slot];
                    int key = decodeKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) ch;
                        // The mapping method is looked up only when ClassCache.methods has no
                        // entry under this integer key, then stored there for later characters and
                        // calls; its class comes from ClassCache.loadClass with arguments offset
                        // by sign values.
                        Object cached = ClassCache.methods.get(1741952746);
                        if (cached == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float pointLength = PointF.length(0.0F, 0.0F);
                            cached = ((Class) ClassCache.loadClass((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1739,
                                    (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 1011),
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 62))
                                    .getMethod("", int.class, int.class);
                            ClassCache.methods.put(1741952746, cached);
                        }
                        // Invoked statically with the shifted character as an int and decodeKey;
                        // the returned Character replaces the slot.
                        charValue = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps the target's exception in an InvocationTargetException;
                        // rethrowing the cause passes the original exception on, and a Throwable
                        // without a cause goes on unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    c[slot] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object cached = ClassCache.methods.get(1215437583);
                        if (cached == null) {
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // Uses the same cache key as the reversal loop, so whichever loop runs
                            // first fills the entry for both.
                            Class loaded = (Class) ClassCache.loadClass(1541
                                    - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 30485),
                                    TextUtils.getCapsMode("", 0, 0) + 1);
                            // The step method's name comes from decodeBytes with all three
                            // arguments 0.
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            Object[] methodName = new Object[1];
                            decodeBytes(start, count, (byte) count, methodName);
                            cached = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                            ClassCache.methods.put(1215437583, cached);
                        }
                        ((Method) cached).invoke(null, args);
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
            }
            // A positive rotation moves the first shift characters to the end: with length 5 and
            // rotation 2, abcde becomes cdeab. A rotation above length makes the array copies
            // throw.
            if (!((rotation > 0) ? false : true)) {
                int next = second + 117;
                first = next % 128;
                int parity = next % 2;
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(c, 0, copy, 0, length);
                System.arraycopy(copy, 0, c, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, c, 0, length - state.shift);
            }
            // The condition holds exactly when reverse is true.
            if (!(reverse ^ true)) {
                int next = first + 111;
                second = next % 128;
                int parity = next % 2;
                char[] reversed = new char[length];
                state.index = 0;
                while (!((state.index < length) ? false : true)) {
                    // Fills reversed from the end of c, so cdeab becomes baedc; as in the first
                    // loop, the invoked step method advances state.index.
                    reversed[state.index] = c[(length - state.index) - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object cached = ClassCache.methods.get(1215437583);
                        if (cached == null) {
                            int classId = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1540;
                            char classKey = (char) (30485 - TextUtils.indexOf("", "", 0));
                            float complexValue = TypedValue.complexToFloat(0);
                            Class loaded = (Class) ClassCache.loadClass(classId, classKey,
                                    (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 1);
                            byte start = (byte) 0;
                            byte count = (byte) start;
                            Object[] methodName = new Object[1];
                            decodeBytes(start, count, (byte) count, methodName);
                            cached = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                            ClassCache.methods.put(1215437583, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                c = reversed;
            }
            // The result leaves through out[0] because the method returns void; callers cast it to
            // String.
            out[0] = new String(c);
        } catch (Throwable throwable) {
            // Any failure, including the unwrapped causes above, is rethrown unchecked through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    // Builds a string into out[0] from keyBytes, starting at a base value and subtracting each key byte
    private static void decodeBytes(int base, short count, int start, Object[] out) {
        byte[] key = keyBytes;
        // value starts at 104 - 4 * base, size is 2 * count + 1 bytes, and the key is read from
        // index 4 - 4 * start; with the zeros decode passes, size is 1 and keyIndex is 4.
        int value = 104 - base * 4;
        int size = count * 2 + 1;
        int keyIndex = 4 - start * 4;
        byte[] bytes = new byte[size];
        int index;
        // A null key negates value, adds size to it, and starts one key entry later.
        if (key == null) {
            value = -value + size;
            index = 0;
            keyIndex++;
        } else {
            index = 0;
        }
        // Each pass stores value as a byte, then subtracts the next key byte; the loop returns
        // after size bytes, so the key is read size - 1 times.
        while (true) {
            int nextIndex = index + 1;
            bytes[index] = (byte) value;
            if (nextIndex == size) {
                // This String constructor uses 0 as every char's high byte, so each byte maps to
                // the char equal to its unsigned value, 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            value = -key[keyIndex] + value;
            index = nextIndex;
            keyIndex++;
        }
    }

}
