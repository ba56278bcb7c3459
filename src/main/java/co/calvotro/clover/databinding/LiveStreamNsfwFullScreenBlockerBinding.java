/*
 * Binds a full-screen warning layout whose root is a ConstraintLayout to typed fields for its
 * button, guideline, icon and three text views, and shows what fails when a child is missing. bind
 * looks each child up by id in a fixed order and builds the binding only when all six are found.
 * On the first missing child it builds an error message from a decoded prefix plus that view's
 * resource name and throws a NullPointerException. decodeString builds text from the static
 * encoded tables, calling helper methods that are resolved by reflection and cached in
 * ReflectionCache. decodeName builds those methods' names. Every call also updates the shared
 * static counters callCounter and callParity.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.CloverButton;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public final class LiveStreamNsfwFullScreenBlockerBinding implements ViewBinding {
    /**
     * Table read when encodedBytes is null; decodeString walks it from a computed start index
     * downward, one entry per character.
     */
    private static short[] encodedShorts;
    /**
     * Byte deltas that decodeName adds, one after another, to a running value to build reflected
     * method names.
     */
    public static final byte[] NAME_DATA = {};
    public static final int SEED;
    /**
     * cipherState and cipherStep are rewritten from each other modulo 128 during decoding, so they
     * stay in 0..127 and only their parity selects branches.
     */
    private static int cipherState;
    private static int cipherStep;
    /**
     * callCounter and callParity are shared by all instances and threads; each call writes one
     * from the other plus a constant, modulo 128.
     */
    private static int callCounter;
    private static int callParity;
    /**
     * When non-null, decodeString reads characters from this table and not from encodedShorts.
     */
    private static byte[] encodedBytes;
    /**
     * offsetKey, indexKey and charKey are fixed inputs to decodeString: the first is passed to the
     * length lookup, the second adjusts table indices, and the third goes to the first-character
     * step.
     */
    private static int offsetKey;
    private static int indexKey;
    private static int charKey;
    /**
     * Private root, reached through getRoot or getRootLayout; the six public fields hold the
     * children found by bind.
     */
    private final ConstraintLayout rootView;
    public final CloverButton continueButton;
    public final Guideline guideline;
    public final AppCompatImageView warningIcon;
    public final BaseTextView closeText;
    public final BaseTextView warningMessage;
    public final BaseTextView warningSubmessage;

    static {
        SEED = 17;
        cipherState = 0;
        cipherStep = 1;
        callCounter = 0;
        callParity = 1;
        encodedBytes = new byte[]{};
        offsetKey = 1834035330;
        indexKey = -971660076;
        charKey = 747177340;
    }

    @Override
    public final View getRoot() {
        // Counter update only: with callCounter at 0, the sum is 91 and callParity becomes 91; the
        // root comes from getRootLayout.
        int i = callCounter + 91;
        callParity = i % 128;
        int i2 = i % 2;
        ConstraintLayout constraintLayout = getRootLayout();
        int i3 = callCounter + 27;
        callParity = i3 % 128;
        int i4 = i3 % 2;
        return constraintLayout;
    }

    /**
     * Private, so instances come only from bind, after every child has been found.
     */
    private LiveStreamNsfwFullScreenBlockerBinding(ConstraintLayout constraintLayout, CloverButton cloverButton, Guideline guideline, AppCompatImageView appCompatImageView, BaseTextView baseTextView, BaseTextView baseTextView2, BaseTextView baseTextView3) {
        this.rootView = constraintLayout;
        this.continueButton = cloverButton;
        this.guideline = guideline;
        this.warningIcon = appCompatImageView;
        this.closeText = baseTextView;
        this.warningMessage = baseTextView2;
        this.warningSubmessage = baseTextView3;
    }

    public final ConstraintLayout getRootLayout() {
        // Writes callCounter from callParity; with callParity at 1, the sum is 122, so callCounter
        // becomes 122.
        int i = callParity + 121;
        callCounter = i % 128;
        int i2 = i % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int i3 = callParity + 35;
        callCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 69 : 62) != 69) {
            return constraintLayout;
        }
        try {
            Object[] objArr = null;
            int length = objArr.length;
            return constraintLayout;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Throws a NullPointerException naming the first required child view that is missing.
    public static LiveStreamNsfwFullScreenBlockerBinding bind(View view) {
        int i = callParity + 99;
        callCounter = i % 128;
        int i2 = i % 2;
        // Starts holding the continue button's id, so a failed first lookup reports that view
        // without any further assignment.
        int i3 = R.id.btn_nsfw_continue;
        CloverButton cloverButton = (CloverButton) ViewBindings.findChildViewById(view, R.id.btn_nsfw_continue);
        // Labeled block: each failed lookup stores its id in i3 and breaks here, jumping past the
        // constructor to the message-building code below.
        missing: {
            // The numeric ternaries here and below reduce to plain null checks; the lookups run in
            // order: button, guideline, icon, close text, message, submessage.
            if ((cloverButton != null ? 0 : 1) == 0) {
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guide_view);
                if ((guideline != null ? 36 : 32) == 36) {
                    int i4 = callParity + 101;
                    callCounter = i4 % 128;
                    AppCompatImageView appCompatImageView;
                    // Parity of the counter sum picks the branch, but both branches look up the
                    // same icon id and record the same id if it is missing.
                    if (i4 % 2 != 0) {
                        appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_warning_icon);
                        try {
                            int i5 = 71 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                        if (appCompatImageView == null) {
                            i3 = R.id.iv_warning_icon;
                            break missing;
                        }
                    } else {
                        appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_warning_icon);
                        if ((appCompatImageView != null ? 1 : 0) != 1) {
                            i3 = R.id.iv_warning_icon;
                            break missing;
                        }
                    }
                    int i6 = callCounter + 1;
                    callParity = i6 % 128;
                    BaseTextView baseTextView;
                    // Same pattern for the close text: either parity ends with the same lookup and
                    // the same missing-id handling.
                    if (i6 % 2 == 0) {
                        baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_nsfw_close);
                        try {
                            int i7 = 79 / 0;
                        } catch (Throwable th2) {
                            throw th2;
                        }
                        if (baseTextView == null) {
                            i3 = R.id.tv_nsfw_close;
                            break missing;
                        }
                    } else {
                        baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_nsfw_close);
                        if (baseTextView == null) {
                            i3 = R.id.tv_nsfw_close;
                            break missing;
                        }
                    }
                    BaseTextView baseTextView2 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_warning_message);
                    // 76 means the message view was found; otherwise its id is recorded and the
                    // method falls through to the exception.
                    if ((baseTextView2 != null ? 76 : 77) == 76) {
                        BaseTextView baseTextView3 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_warning_submessage);
                        if (baseTextView3 != null) {
                            // The bound view itself must be a ConstraintLayout; any other root
                            // type makes this cast throw a ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            LiveStreamNsfwFullScreenBlockerBinding liveStreamNsfwFullScreenBlockerBinding = new LiveStreamNsfwFullScreenBlockerBinding(constraintLayout, cloverButton, guideline, appCompatImageView, baseTextView, baseTextView2, baseTextView3);
                            int i8 = callCounter + 3;
                            callParity = i8 % 128;
                            if (i8 % 2 == 0) {
                                try {
                                    int i9 = 67 / 0;
                                    return liveStreamNsfwFullScreenBlockerBinding;
                                } catch (Throwable th3) {
                                    throw th3;
                                }
                            }
                            return liveStreamNsfwFullScreenBlockerBinding;
                        }
                        // Only reached when the submessage view is missing, since the success path
                        // returns above.
                        i3 = R.id.tv_warning_submessage;
                    } else {
                        i3 = R.id.tv_warning_message;
                    }
                } else {
                    i3 = R.id.guide_view;
                }
            }
        }
        // Turns the missing id into its full resource name; Resources throws NotFoundException if
        // the id is unknown.
        String resourceName = view.getResources().getResourceName(i3);
        // These five values mix constants with platform return values and are passed to
        // decodeString in order as addend, start, seed, mask and length key.
        short s = (short) (ExpandableListView.getPackedPositionGroup(0L) + 115);
        int i4 = 1421570996 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i5 = -1104686486 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        byte b = (byte) (-53 - ImageFormat.getBitsPerPixel(0));
        int i6 = 5 - Gravity.getAbsoluteGravity(0, 0);
        Object[] objArr = new Object[1];
        decodeString(s, i4, i5, b, i6, objArr);
        // The message is the decoded prefix, interned, followed directly by the resource name of
        // the missing view.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from the encoded tables and stores it in out[0].
    private static void decodeString(short addend, int start, int seed, byte mask, int lengthKey, Object[] out) {
        try {
            // Holds the walk's position, counter and current and previous characters across the
            // reflective calls and the loop.
            CipherState state = new CipherState();
            StringBuilder sb = new StringBuilder();
            int i = offsetKey;
            int count;
            int i2;
            try {
                Object[] args = new Object[2];
                args[1] = i;
                args[0] = lengthKey;
                // Methods are cached by integer key; this key is shared with the lookup further
                // down, so whichever call runs first resolves and stores the method.
                Object method = ReflectionCache.methods.get(449664032);
                if (method == null) {
                    Class cls = (Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollDefaultDelay()
                            >> 16) + 1591, (char) (TextUtils.indexOf("", '0', 0) + 52667),
                            1 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                    byte b = (byte) 0;
                    byte b2 = (byte) b;
                    Object[] name = new Object[1];
                    decodeName(b, b2, (byte) (b2 + 1), name);
                    method = cls.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(449664032, method);
                }
                // Asks the reflected helper for the length from lengthKey and offsetKey; a result
                // of -1 sets i2 to 0, which below switches to reading the length from a table.
                count = (Integer) ((Method) method).invoke(null, args);
                i2 = count == -1 ? 0 : 40;
            } catch (Throwable th) {
                // Reflection wraps exceptions from the invoked method, so the cause is rethrown to
                // surface the helper's own exception.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int i3;
            if (i2 != 0) {
                i3 = 0;
            } else {
                i3 = 1;
            }
            // i3 is set only when the helper returned -1; the length is then read from a table,
            // and otherwise the helper's result is used directly.
            if (i3 != 0) {
                byte[] bytes = encodedBytes;
                if ((bytes != null ? 58 : 37) != 37) {
                    int i4 = cipherStep + 31;
                    cipherState = i4 % 128;
                    int size;
                    byte[] copy;
                    int i5;
                    if (i4 % 2 != 0) {
                        size = bytes.length;
                        copy = new byte[size];
                        i5 = 1;
                    } else {
                        size = bytes.length;
                        copy = new byte[size];
                        i5 = 0;
                    }
                    for (; i5 < size; i5++) {
                        byte b = bytes[i5];
                        byte value;
                        try {
                            // Each byte is passed to another reflected helper that returns a Byte,
                            // giving a transformed copy of encodedBytes.
                            Object[] args = {(int) b};
                            Object method = ReflectionCache.methods.get(1863615137);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L)
                                        + 129, (char) View.MeasureSpec.getMode(0), 30 - TextUtils.indexOf("", '0')))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(1863615137, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        copy[i5] = value;
                    }
                    bytes = copy;
                }
                // A null byte table means the length comes from encodedShorts at start plus the
                // adjusted indexKey; otherwise an index from the shared helper selects a byte from
                // encodedBytes.
                if ((bytes != null ? 63 : 23) != 63) {
                    count = (short) ((short) (int) (encodedShorts[start
                            + (int) (indexKey ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                            + (int) (offsetKey ^ 0x789c80a26d512898L));
                } else {
                    byte[] bytes2 = encodedBytes;
                    int i4 = indexKey;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = i4;
                        args[0] = start;
                        Object method = ReflectionCache.methods.get(449664032);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.resolveClass(1591
                                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) (TextUtils.getOffsetAfter("", 0) + 52666), -16777215 - Color.rgb(0, 0, 0));
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] name = new Object[1];
                            decodeName(b, b2, (byte) (b2 + 1), name);
                            method = cls.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(449664032, method);
                        }
                        // Same cached method as the first lookup, now called with start and
                        // indexKey to get an index into encodedBytes.
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The stored byte, XORed with the key constant and truncated to a byte, plus
                    // the adjusted offsetKey, gives the length; a byte result can only range from
                    // -128 to 127.
                    count = (byte) ((byte) (int) (bytes2[index] ^ 0x789c80a26d512898L)
                            + (int) (offsetKey ^ 0x789c80a26d512898L));
                }
            }
            // A length of zero or less skips character building, so out[0] receives an empty
            // string.
            if ((count > 0 ? 73 : 78) != 78) {
                // Reading starts at the far end of the range and moves backward: start + count - 2
                // plus the adjusted indexKey.
                int i4 = start + count - 2 + (int) (indexKey ^ 0x789c80a26d512898L);
                int i5;
                if ((i3 != 0 ? 50 : 82) == 50) {
                    int i6 = cipherState + 123;
                    cipherStep = i6 % 128;
                    if (i6 % 2 != 0) {
                        i5 = 1;
                    } else {
                        i5 = 0;
                    }
                } else {
                    i5 = 0;
                }
                byte[] bytes;
                try {
                    // The extra 1 applies only when the length came from a table and the
                    // cipherState sum is odd.
                    state.position = i4 + i5;
                    int i6 = charKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = i6;
                        args[1] = seed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1545653321);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class cls = (Class) ReflectionCache.resolveClass((zoomControlsTimeout < 0L ? -1
                                    : zoomControlsTimeout == 0L ? 0 : 1) + 159,
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    34 - (byte) KeyEvent.getModifierMetaStateMask());
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] name = new Object[1];
                            decodeName(b, b2, (byte) b2, name);
                            method = cls.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(1545653321, method);
                        }
                        // The first character comes from this reflected step, which receives the
                        // state, seed, charKey and builder and returns a builder that
                        // state.currentChar is appended to.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    ((StringBuilder) result).append(state.currentChar);
                    // Each later character is an offset from the one before it, so previousChar
                    // must be set before the loop starts.
                    state.previousChar = state.currentChar;
                    bytes = encodedBytes;
                } catch (Exception e) {
                    throw e;
                }
                if (bytes != null) {
                    int size = bytes.length;
                    byte[] copy = new byte[size];
                    for (int i6 = 0; i6 < size; i6++) {
                        int i7 = cipherState + 59;
                        cipherStep = i7 % 128;
                        int i8 = i7 % 2;
                        copy[i6] = (byte) (int) (bytes[i6] ^ 0x789c80a26d512898L);
                    }
                    bytes = copy;
                }
                int fromBytes;
                // Chooses the source table for the loop: 1 means encodedBytes, 0 means
                // encodedShorts.
                if (bytes != null) {
                    int i7 = cipherState + 27;
                    cipherStep = i7 % 128;
                    int i8 = i7 % 2;
                    fromBytes = 1;
                } else {
                    fromBytes = 0;
                }
                try {
                    // Starts at 1 because the first character has already been appended; with
                    // count 3 the loop runs for counters 1 and 2, adding two characters.
                    state.counter = 1;
                } catch (Exception e) {
                    throw e;
                }
                int i7 = cipherState + 57;
                cipherStep = i7 % 128;
                int i8 = i7 % 2;
                while (state.counter < count) {
                    if ((fromBytes != 0 ? 1 : 0) != 1) {
                        // Post-decrement walks the table backward; the entry plus addend, XORed
                        // with mask, is added to the previous character.
                        short s = (short) (int) (encodedShorts[state.position--] ^ 0x789c80a26d512898L);
                        state.currentChar = (char) (state.previousChar + ((short) (s + addend) ^ mask));
                    } else {
                        int i9 = cipherState + 107;
                        cipherStep = i9 % 128;
                        int i10 = i9 % 2;
                        // Byte variant of the same step; the truncation to byte happens before XOR
                        // with mask, so results differ from the short path for the same entry.
                        byte b = (byte) (int) (encodedBytes[state.position--] ^ 0x789c80a26d512898L);
                        state.currentChar = (char) (state.previousChar + ((byte) (b + addend) ^ mask));
                    }
                    sb.append(state.currentChar);
                    state.previousChar = state.currentChar;
                    state.counter++;
                    int i9 = cipherStep + 99;
                    cipherState = i9 % 128;
                    int i10 = i9 % 2;
                }
            }
            // Reached on every non-throwing path; out[0] is the sole output channel, read by the
            // caller as objArr[0].
            out[0] = sb.toString();
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves through rethrow, so callers see the original
            // exception type.
            throw rethrow(th);
        }
    }

    // Builds a short name from NAME_DATA, starting at base and adding successive table bytes.
    private static void decodeName(short offset, byte length, short base, Object[] out) {
        byte[] bytes = NAME_DATA;
        // Running byte value: it starts from 110 minus base and each table byte read is added to
        // it.
        int i = 110 - base;
        // Output length is length*4+1; with length 0 a single byte is written and the loop exits
        // without reading NAME_DATA.
        int i1 = length * 4 + 1;
        // Table reading begins at offset*4+4; with offset 0 and length 1 the loop reads indices 4
        // through 7 to fill five output bytes.
        int i2 = offset * 4 + 4;
        byte[] result = new byte[i1];
        int i3 = i1 - 1;
        int i4 = 0;
        if (bytes == null) {
            i += i2++;
        }
        while (true) {
            result[i4] = (byte) i;
            if (i4 == i3) {
                // The hibyte constructor maps each byte to a char in 0..255, with no charset
                // involved.
                out[0] = new String(result, 0);
                return;
            }
            i4++;
            byte b = bytes[i2];
            i2++;
            i += b;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so checked exceptions pass through without a
        // throws clause; the declared return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
