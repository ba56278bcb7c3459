/*
 * An InputFilter for a SignInDetailActivity that keeps or drops each edit by matching the inserted
 * text against a regular expression built at run time. filter asks decode for the pattern string.
 * decode sends each input character through a method found by reflection and cached in
 * DynamicClasses.methodCache, and steps a shared DecodeState position through a second cached
 * method. It then narrows the results to characters. decodeString builds the one-character method
 * names from fixed seeds and the encodedBytes table, and the static counters are rewritten modulo
 * 128 on each pass.
 */
package co.calvotro.clover.Paywall.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.DynamicClasses;

class SignInDetailActivity$5 implements InputFilter {
    /**
     * Byte table that decodeString reads after the first character of a name. With a name length
     * of one, it is never indexed.
     */
    public static final byte[] encodedBytes = {};
    public static final int seed = 67;

    private static int cursor = 0;
    private static int nextCursor = 1;
    private static int state = 0;
    private static int index = 1;
    /**
     * Mixed with a fixed constant in decode to turn each reflected result into a character code.
     * Which operation is used depends on the branch taken.
     */
    private static long key = -3835116152184970134L;

    final SignInDetailActivity activity;

    SignInDetailActivity$5(SignInDetailActivity activity) {
        this.activity = activity;
    }

    // Rejects input that does not match the decoded pattern.
    @Override
    public CharSequence filter(CharSequence source, int start,
                               int end, Spanned dest, int dstart, int dend) {
        // Only the inserted text is tested. dest and the replaced range are not consulted, so a
        // match is judged on the new characters alone.
        String target = source.toString();
        char[] noChars = {};
        int timeout = 3593 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] decoded = new Object[1];
        // decode writes its result into the single slot of decoded rather than returning it. That
        // lets the same signature carry results from the reflective path.
        decode(noChars, timeout, decoded);
        String pattern = ((String) decoded[0]).intern();
        // String.matches needs the whole inserted text to match, not just a prefix. Returning an
        // empty string tells the EditText to insert nothing for this edit.
        if (!target.matches(pattern)) {
            int counter = state + 11;
            index = counter % 128;
            int parity = counter % 2;
            return "";
        }
        int counter = state + 27;
        // index keeps the counter in the range 0 to 127. Here it is only written and not read
        // again.
        index = counter % 128;
        if (counter % 2 != 0) {
            // Returning source unchanged accepts the edit as typed.
            return source;
        }
        int failure = 0 / 0;
        return source;
    }

    // Decodes a character array into a string through reflectively resolved methods.
    private static void decode(char[] chars, int timeout, Object[] out) {
        // One outer try routes every throwable, checked reflection errors included, through
        // rethrow. That way decode needs no throws clause.
        try {
            // DecodeState is shared state passed to both reflected methods. They read baseValue
            // and position, and position is how the loops below advance.
            DecodeState d = new DecodeState();
            d.baseValue = timeout;
            int length = chars.length;
            // Holds one long per input character between the two passes. An empty input gives an
            // empty array, and both loops are skipped.
            long[] dst = new long[length];
            d.position = 0;
            int counter = cursor + 105;
            nextCursor = counter % 128;
            int parity = counter % 2;
            // The loop body never increments position itself. It ends only because the second
            // reflected method moves d.position forward.
            while (d.position < chars.length) {
                int step = cursor + 113;
                nextCursor = step % 128;
                // The branch is chosen by the parity of cursor + 113. Both sides get the
                // per-character value the same way, but the left combines it with key by remainder
                // and the right by XOR.
                if (step % 2 == 0) {
                    int i = d.position;
                    char c = chars[d.position];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = d;
                        args[1] = d;
                        args[0] = (int) c;
                        // The Method is resolved once under this cache key and stored. Every later
                        // character and call reuses it instead of loading the class again.
                        Object method = DynamicClasses.methodCache.get(-1988969826);
                        if (method == null) {
                            int classId = 1305 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class<?> owner = (Class<?>) DynamicClasses.loadClass(classId,
                                    (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 20249),
                                    Color.rgb(0, 0, 0) + 16777257);
                            byte b = (byte) 0;
                            byte b2 = (byte) (b + 1);
                            Object[] nameOut = new Object[1];
                            decodeString(b, b2, (byte) (b2 - 1), nameOut);
                            // The lookup uses the signature (int, Object, Object) to match the
                            // three-element args array: the character code, then d twice.
                            method = owner.getMethod((String) nameOut[0], new Class[]{Integer.TYPE, Object.class, Object.class});
                            DynamicClasses.methodCache.put(-1988969826, method);
                        }
                        // The method is static, so it is invoked with a null receiver. Its result
                        // is unboxed to a long.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException. Throwing the cause surfaces the target's own
                        // exception instead of the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    dst[i] = value % (key | 0xa461ac454a659b94L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = d;
                        args[0] = d;
                        // This second method takes (Object, Object) and gets d twice. After each
                        // character it is the step that moves d.position on.
                        Object method = DynamicClasses.methodCache.get(2057350650);
                        if (method == null) {
                            int classId = 1345 - TextUtils.indexOf("", '0', 0);
                            char c2 = (char) (52502 - Drawable.resolveOpacity(0, 0));
                            float minVolume = AudioTrack.getMinVolume();
                            Class<?> owner = (Class<?>) DynamicClasses.loadClass(classId, c2,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 43);
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] nameOut = new Object[1];
                            decodeString(b, b2, (byte) b2, nameOut);
                            method = owner.getMethod((String) nameOut[0], new Class[]{Object.class, Object.class});
                            DynamicClasses.methodCache.put(2057350650, method);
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
                    int i = d.position;
                    char c = chars[d.position];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = d;
                        args[1] = d;
                        args[0] = (int) c;
                        Object method = DynamicClasses.methodCache.get(-1988969826);
                        if (method == null) {
                            int classId = MotionEvent.axisFromString("") + 1306;
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class<?> owner = (Class<?>) DynamicClasses.loadClass(classId,
                                    (char) (20250 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                                    View.combineMeasuredStates(0, 0) + 41);
                            byte b = (byte) 0;
                            byte b2 = (byte) (b + 1);
                            Object[] nameOut = new Object[1];
                            decodeString(b, b2, (byte) (b2 - 1), nameOut);
                            method = owner.getMethod((String) nameOut[0], new Class[]{Integer.TYPE, Object.class, Object.class});
                            DynamicClasses.methodCache.put(-1988969826, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    dst[i] = value ^ (key ^ 0xa461ac454a659b94L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = d;
                        args[0] = d;
                        Object method = DynamicClasses.methodCache.get(2057350650);
                        if (method == null) {
                            Class<?> owner = (Class<?>) DynamicClasses.loadClass((ViewConfiguration.getLongPressTimeout() >> 16) + 1346,
                                    (char) (52502 - View.resolveSize(0, 0)), TextUtils.getCapsMode("", 0, 0) + 43);
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] nameOut = new Object[1];
                            decodeString(b, b2, (byte) b2, nameOut);
                            method = owner.getMethod((String) nameOut[0], new Class[]{Object.class, Object.class});
                            DynamicClasses.methodCache.put(2057350650, method);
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
                int next = cursor + 95;
                nextCursor = next % 128;
                int nextParity = next % 2;
            }
            // The second pass starts again at position 0 with the same position-advancing method.
            char[] result = new char[length];
            d.position = 0;
            while (d.position < chars.length) {
                // The cast to char keeps only the low 16 bits of each long.
                result[d.position] = (char) (int) dst[d.position];
                try {
                    Object[] args = new Object[2];
                    args[1] = d;
                    args[0] = d;
                    Object method = DynamicClasses.methodCache.get(2057350650);
                    if (method == null) {
                        Class<?> owner = (Class<?>) DynamicClasses.loadClass((ViewConfiguration.getFadingEdgeLength() >> 16) + 1346,
                                (char) (Color.argb(0, 0, 0, 0) + 52502), TextUtils.getCapsMode("", 0, 0) + 43);
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] nameOut = new Object[1];
                        decodeString(b, b2, (byte) b2, nameOut);
                        method = owner.getMethod((String) nameOut[0], new Class[]{Object.class, Object.class});
                        DynamicClasses.methodCache.put(2057350650, method);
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
        } catch (Throwable thrown) {
            // The result of rethrow is never used, since it always throws. The throw keyword just
            // satisfies the compiler's flow checks.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of 1 - 3 * lengthSeed bytes. The first byte is 111 - 3 * startSeed, and each
     * later byte adds encodedBytes[pos] to the running value, with pos starting at 3 - 3 *
     * offsetSeed. With lengthSeed 0, the name is one character long and is fixed by startSeed
     * alone, so the two call sites get different names from startSeed 1 and 0.
     */
    private static void decodeString(int lengthSeed, int startSeed, short offsetSeed, Object[] out) {
        int pos = 3 - offsetSeed * 3;
        byte[] source = encodedBytes;
        int length = 1 - lengthSeed * 3;
        int value = 111 - startSeed * 3;
        byte[] result = new byte[length];
        int count;
        if (source == null) {
            count = 0;
            value = length + pos;
        } else {
            count = 0;
        }
        while (true) {
            result[count] = (byte) value;
            pos++;
            // The length check comes before the next table read, so a one-byte name returns
            // without touching source.
            if (++count == length) {
                // The String(byte[], int) constructor sets each char to the byte's unsigned value,
                // with 0 as the high byte.
                out[0] = new String(result, 0);
                return;
            }
            value = source[pos] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // declared RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
