/*
 * Binds a layout with a ConstraintLayout root and two AppCompatTextView children, tv_amount and
 * tv_gems, to typed fields. inflate inflates the partial_cashout_levels layout, adds it to the
 * parent only on request, and passes the view to bind. bind looks up both children by id and
 * builds the binding, or throws NullPointerException with the resource name of the first id not
 * found appended to a message from decodeString. getRoot and getRootLayout both return the stored
 * root. Each public method also steps a pair of static counters kept modulo 128.
 */
package co.calvotro.clover.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

public final class PartialCashoutLevelsBinding implements ViewBinding {
    /**
     * Byte table read by decodeName: each output byte after the first is the previous byte minus
     * the next entry read from here.
     */
    public static final byte[] NAME_BYTES = {};
    /**
     * Only its low bit is used, as the name offset for the cursor-advancing helper in decodeString
     * (63 & 1 = 1).
     */
    public static final int NAME_SEED;
    /**
     * Stepped only inside decodeString; each write is taken modulo 128, so values stay in 0..127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Stepped by the binding methods; each write is the other counter plus a constant, modulo 128.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Keys passed to the reflective helper in decodeString: keyB and keyC are XORed with a long
     * constant and cut to char, while keyA and keyD are passed as ints.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    /**
     * The inflated view itself, cast to ConstraintLayout in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvAmount;

    @NonNull
    public final AppCompatTextView tvGems;

    static {
        NAME_SEED = 63;
        // Both counter pairs start at A = 0 and B = 1.
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        keyA = '\ua5a2';
        keyB = '\u8525';
        keyC = '\u586f';
        keyD = '\u1015';
    }

    /**
     * Satisfies ViewBinding by returning the same ConstraintLayout that getRootLayout returns;
     * both branches fetch it through getRootLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        // Worked case: with flowCounterA = 0, step = 109 is odd, so the plain branch runs and
        // flowCounterB = 109. Then nextStep = 220 sets flowCounterA = 92, and 220 is even, which
        // picks 93 and returns layout directly.
        int step = flowCounterA + 109;
        flowCounterB = step % 128;
        ConstraintLayout layout;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            layout = getRootLayout();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            layout = getRootLayout();
        }
        int nextStep = flowCounterB + 111;
        flowCounterA = nextStep % 128;
        if ((nextStep % 2 != 0 ? 66 : 93) != 66) {
            return layout;
        }
        try {
            ((Object) null).hashCode();
            return layout;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Private, so instances come only from bind after both child views have been found.
     */
    private PartialCashoutLevelsBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvGems) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvGems = tvGems;
    }

    /**
     * Reads rootView between two counter updates: flowCounterA first, then flowCounterB.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int step = flowCounterB + 73;
        flowCounterA = step % 128;
        int parity = step % 2;
        ConstraintLayout layout;
        try {
            layout = rootView;
        } catch (Exception e) {
            throw e;
        }
        int nextStep = flowCounterA + 25;
        flowCounterB = nextStep % 128;
        int nextParity = nextStep % 2;
        return layout;
    }

    /**
     * The layout is always inflated with attachToParent false, and it is attached afterwards by
     * addView only when the caller asked. parent must therefore be non-null whenever
     * attachToParent is true.
     */
    @NonNull
    public static PartialCashoutLevelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        int step = flowCounterB + 81;
        flowCounterA = step % 128;
        int parity = step % 2;
        int zero = 0;
        View view;
        if (parity != 0) {
            view = inflater.inflate(R.layout.partial_cashout_levels, parent, false);
            // 59 is chosen only when attachToParent is false, so the unattached view goes straight
            // to bind.
            if ((attachToParent ? 18 : 59) == 59) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.partial_cashout_levels, parent, false);
            if ((!attachToParent ? 1 : zero) == 1) {
                return bind(view);
            }
        }
        // Reached only when attachToParent is true. Both parity branches arrive here with the same
        // inflated view.
        parent.addView(view);
        int nextStep = flowCounterA + 13;
        flowCounterB = nextStep % 128;
        int nextParity = nextStep % 2;
        return bind(view);
    }

    /**
     * view must be a ConstraintLayout, or the cast below throws ClassCastException once both
     * children are found.
     */
    @NonNull
    public static PartialCashoutLevelsBinding bind(@NonNull View view) {
        int step = flowCounterA + 117;
        flowCounterB = step % 128;
        int parity = step % 2;
        // Defaults to tv_amount so that a failed first lookup reports that id; it is overwritten
        // only when tv_gems is the one missing.
        int missingId = R.id.tv_amount;
        AppCompatTextView tvAmount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_amount);
        int zero = 0;
        // The ternary is true exactly when tvAmount is non-null.
        if ((tvAmount != null ? 99 : 71) != 71) {
            AppCompatTextView tvGems = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_gems);
            if (tvGems != null) {
                ConstraintLayout rootView = (ConstraintLayout) view;
                PartialCashoutLevelsBinding binding = new PartialCashoutLevelsBinding(rootView, tvAmount, tvGems);
                int nextStep = flowCounterA + 125;
                flowCounterB = nextStep % 128;
                if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
                    try {
                        int length = ((Object[]) null).length;
                        return binding;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return binding;
            }
            // Reached only when tv_amount was found but tv_gems was not.
            missingId = R.id.tv_gems;
        }
        // getResourceName returns the full package:type/entry name, which is appended to the
        // decoded prefix.
        String resourceName = view.getResources().getResourceName(missingId);
        char[] encoded = {};
        int decodedLength = TextUtils.lastIndexOf("", '0') + 32;
        Object[] result = new Object[1];
        // decodeString returns nothing; it writes the string into result[0], which is read back
        // here.
        decodeString(encoded, decodedLength, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated message two chars at a time through reflectively resolved helpers.
    private static void decodeString(char[] encoded, int length, Object[] result) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            // Chars are consumed in pairs, so encoded needs an even length; an odd length makes
            // encoded[position + 1] throw.
            char[] decoded = new char[encoded.length];
            cursor.position = 0;
            char[] pair = new char[2];
            while (cursor.position < encoded.length) {
                pair[0] = encoded[cursor.position];
                pair[1] = encoded[cursor.position + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. Each round
                // first rewrites the second char from the first, then rewrites the first from the
                // new second.
                int sum = 58224;
                int counterStep = decodeCounterB + 37;
                decodeCounterA = counterStep % 128;
                int counterParity = counterStep % 2;
                int round = 0;
                while ((round < 16 ? 47 : 71) != 71) {
                    int roundStep = decodeCounterA + 33;
                    decodeCounterB = roundStep % 128;
                    int roundParity = roundStep % 2;
                    char second = pair[1];
                    // Since + binds tighter than ^, this is (pair[0] + sum) ^ ((pair[0] << 4) +
                    // key).
                    int mixedFirst = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (keyB ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedFirst = pair[0] >>> 5;
                    char roundKeyD = PartialCashoutLevelsBinding.keyD;
                    char newSecond;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKeyD;
                        args[2] = shiftedFirst;
                        args[1] = mixedFirst;
                        args[0] = (int) second;
                        // The Method is cached under 87103898. Only the first lookup loads the
                        // class through ReflectionCache.loadClass, resolves a method with four int
                        // parameters and stores it; later rounds reuse it.
                        Object method = ReflectionCache.methods.get(87103898);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(1085
                                    - (KeyEvent.getMaxKeyCode() >> 16), (char) View.MeasureSpec.getMode(0),
                                    49 - Drawable.resolveOpacity(0, 0));
                            byte offset = (byte) 0;
                            byte count = (byte) offset;
                            Object[] nameResult = new Object[1];
                            decodeName(offset, count, (byte) (count - 1), nameResult);
                            method = helperClass.getMethod((String) nameResult[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, method);
                        }
                        // Invoked as a static method with a null receiver, and the boxed Character
                        // result becomes the new second char.
                        newSecond = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = newSecond;
                    char first = pair[0];
                    int mixedSecond = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (keyC ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedSecond = pair[1] >>> 5;
                    char roundKeyA = PartialCashoutLevelsBinding.keyA;
                    char newFirst;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKeyA;
                        args[2] = shiftedSecond;
                        args[1] = mixedSecond;
                        args[0] = (int) first;
                        // Uses the same key as the first half, so both halves share one cached
                        // Method.
                        Object method = ReflectionCache.methods.get(87103898);
                        if (method == null) {
                            int classId = 1085 - View.getDefaultSize(0, 0);
                            char classKey = (char) (android.os.Process.getGidForName("") + 1);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class helperClass = (Class) ReflectionCache.loadClass(classId, classKey,
                                    49 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte offset = (byte) 0;
                            byte count = (byte) offset;
                            Object[] nameResult = new Object[1];
                            decodeName(offset, count, (byte) (count - 1), nameResult);
                            method = helperClass.getMethod((String) nameResult[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, method);
                        }
                        newFirst = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newFirst;
                    sum -= 40503;
                    round++;
                    int endStep = decodeCounterA + 73;
                    decodeCounterB = endStep % 128;
                    int endParity = endStep % 2;
                }
                // After 16 rounds the transformed pair is stored at the cursor's current position.
                decoded[cursor.position] = pair[0];
                decoded[cursor.position + 1] = pair[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // A second helper, cached under -371574924, receives the cursor twice. Nothing
                    // else here moves cursor.position, so the outer loop ends only if this helper
                    // advances it.
                    Object method = ReflectionCache.methods.get(-371574924);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(1590
                                - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 203),
                                1 - Gravity.getAbsoluteGravity(0, 0));
                        byte offset = (byte) (NAME_SEED & 1);
                        byte count = (byte) (offset - 1);
                        Object[] nameResult = new Object[1];
                        decodeName(offset, count, (byte) (count - 1), nameResult);
                        method = helperClass.getMethod((String) nameResult[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-371574924, method);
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
            // Keeps the first length chars. A length above decoded.length makes the String
            // constructor throw StringIndexOutOfBoundsException.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            // Lets checked throwables from the reflective calls escape although the method
            // declares none.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from NAME_BYTES.
    private static void decodeName(int offset, short count, int start, Object[] result) {
        // The first output byte is 122 - offset * 55, and size = count * 4 + 1. With count 0 the
        // size is 1, so the loop writes that first byte and returns before reading source.
        int value = 122 - offset * 55;
        // index is incremented before each read, so the first entry read is source[start + 5].
        int index = start + 4;
        byte[] source = NAME_BYTES;
        int size = count * 4 + 1;
        byte[] out = new byte[size];
        int position;
        if (source == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            out[position] = (byte) value;
            if (next == size) {
                // This String constructor sets each char's high byte to 0, turning every byte into
                // one char.
                result[0] = new String(out, 0);
                return;
            }
            value += -source[index];
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is unchecked and the throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
