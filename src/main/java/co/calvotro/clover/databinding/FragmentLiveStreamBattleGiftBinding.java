/*
 * Binds the battle-gift fragment layout: inflate inflates the layout resource, optionally adds it
 * to the parent, and hands the view to bind, which finds the coins container, the gifts container
 * and the arrow background child and wraps them with the root ConstraintLayout. When a child is
 * absent, bind builds a message from a decoded prefix plus the missing view's resource name and
 * throws NullPointerException. The prefix comes from decryptString, which rewrites a char buffer
 * one position at a time through reflectively found, cached methods whose names buildName
 * assembles from encodedBytes. Static counters, kept below 128, are rewritten by the getters,
 * inflate, bind and decryptString, and steer branches in the root getters.
 */
package co.calvotro.clover.databinding;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.StreamArrowBorderView;

import java.lang.reflect.Method;

import unnamed.ReflectionHelper;
import unnamed.StringDecoderState;

public final class FragmentLiveStreamBattleGiftBinding implements ViewBinding {
    /**
     * Bytes that buildName adds onto its running value, read from index 4 - offset*3 onward.
     */
    public static final byte[] encodedBytes = {};
    /**
     * Only its low three bits (keyMask & 7) are used, as the seed for the first method name.
     */
    public static final int keyMask;
    /**
     * counterA and counterB are written only inside decryptString, each as a sum % 128, so they
     * stay in 0..127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Static and shared by all instances; getRoot, inflate and bind write flagB from flagA, while
     * getRootLayout writes flagA from flagB.
     */
    private static int flagA;
    private static int flagB;
    /**
     * Passed unchanged to the per-character method, and XORed with a constant before going to
     * prepareBuffer.
     */
    private static long decodeKey;
    /**
     * The same view object bind received, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    public final LayoutLiveStreamCoinsBinding coinsBinding;
    public final LayoutLiveStreamGiftsBinding giftsBinding;
    public final StreamArrowBorderView arrowView;

    static {
        keyMask = 217;
        counterA = 0;
        counterB = 1;
        flagA = 0;
        flagB = 1;
        decodeKey = 4380939763185013626L;
    }

    @Override
    public final View getRoot() {
        try {
            int step = flagA + 37;
            flagB = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
        ConstraintLayout layout;
        try {
            // Delegates to getRootLayout, so both accessors hand back the same instance.
            layout = getRootLayout();
        } catch (Exception e) {
            throw e;
        }
        int step = flagA + 113;
        flagB = step % 128;
        // An odd step returns at once.
        if ((step % 2 == 0 ? 2 : 76) != 2) {
            return layout;
        }
        try {
            int quotient = 16 / 0;
            return layout;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Private: instances come only from bind, which has already null-checked every child view.
     */
    private FragmentLiveStreamBattleGiftBinding(ConstraintLayout layout, LayoutLiveStreamCoinsBinding coinsBinding,
            LayoutLiveStreamGiftsBinding giftsBinding, StreamArrowBorderView arrowView) {
        rootLayout = layout;
        this.coinsBinding = coinsBinding;
        this.giftsBinding = giftsBinding;
        this.arrowView = arrowView;
    }

    public final ConstraintLayout getRootLayout() {
        int step = flagB + 35;
        flagA = step % 128;
        ConstraintLayout layout;
        // An even step reads the field directly.
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            layout = rootLayout;
        } else {
            try {
                layout = rootLayout;
            } catch (Exception e) {
                throw e;
            }
            try {
                int quotient = 51 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flagB + 41;
        flagA = nextStep % 128;
        // An even nextStep returns at once.
        if ((nextStep % 2 != 0 ? 18 : 55) != 18) {
            return layout;
        }
        try {
            ((Object) null).hashCode();
            return layout;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static FragmentLiveStreamBattleGiftBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself; when attachToParent is true it is added
        // below with addView, so parent must be non-null in that case.
        View view = inflater.inflate(R.layout.fragment_live_stream_battle_gift, parent, false);
        // True only when attachToParent is true.
        if ((!attachToParent ? 1 : 0) != 1) {
            int step = flagA + 73;
            flagB = step % 128;
            int parity = step % 2;
            parent.addView(view);
            int nextStep = flagA + 99;
            flagB = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return bind(view);
    }

    public static FragmentLiveStreamBattleGiftBinding bind(View view) {
        // Starts at the coins container and moves to the first child found absent; for example,
        // coins present but gifts absent leaves container_gifts.
        int missingId = R.id.container_coins;
        View coinsView = ViewBindings.findChildViewById(view, R.id.container_coins);
        if ((coinsView != null ? 34 : 90) == 34) {
            int step = flagA + 63;
            flagB = step % 128;
            int parity = step % 2;
            LayoutLiveStreamCoinsBinding coins = LayoutLiveStreamCoinsBinding.bind(coinsView);
            View giftsView = ViewBindings.findChildViewById(view, R.id.container_gifts);
            if ((giftsView != null ? 0 : 1) == 0) {
                int nextStep = flagA + 49;
                flagB = nextStep % 128;
                int nextParity = nextStep % 2;
                LayoutLiveStreamGiftsBinding gifts = LayoutLiveStreamGiftsBinding.bind(giftsView);
                StreamArrowBorderView arrow = (StreamArrowBorderView) ViewBindings.findChildViewById(view,
                        R.id.view_background_with_arrow);
                if (arrow != null) {
                    // The bound view is itself the root and must be a ConstraintLayout, or the
                    // cast throws ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    return new FragmentLiveStreamBattleGiftBinding(layout, coins, gifts, arrow);
                }
                missingId = R.id.view_background_with_arrow;
            } else {
                missingId = R.id.container_gifts;
            }
        }
        // Reached only after a failed lookup; getResourceName yields the full package:type/entry
        // name of the missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        char[] encoded = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) gives 0.0, so offset evaluates to 0 + 1 = 1.
        int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1;
        Object[] result = new Object[1];
        decryptString(encoded, offset, result);
        // The decoded prefix is interned and the resource name appended to it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into out[0], resolving the per-character helpers via reflection.
    private static void decryptString(char[] source, int offset, Object[] out) {
        // Every throwable, checked or not, leaves through sneakyThrow without wrapping.
        try {
            StringDecoderState state = new StringDecoderState();
            char[] buffer;
            Exception error;
            try {
                // The first four chars of the prepared buffer act as a header: decoding starts at
                // position 4 and the result leaves them out.
                buffer = StringDecoderState.prepareBuffer(FragmentLiveStreamBattleGiftBinding.decodeKey
                        ^ 0x440c0a7f3e4f22c7L, source, offset);
                state.position = 4;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int step = counterB + 59;
            counterA = step % 128;
            while (true) {
                int parity = step % 2;
                int branch;
                try {
                    // The loop ends only when state.position reaches buffer.length; the loop body
                    // never advances position itself, so ending depends on the second reflective
                    // call, which receives state.
                    branch = state.position < buffer.length ? 45 : 16;
                } catch (Exception e) {
                    error = e;
                    break;
                }
                if (branch == 16) {
                    // For example, a 10-char buffer yields a 6-char string.
                    out[0] = new String(buffer, 4, buffer.length - 4);
                    return;
                }
                int innerStep = counterA + 85;
                counterB = innerStep % 128;
                int innerParity = innerStep % 2;
                // Position relative to the header, i.e. the index in the output string.
                state.lastPosition = state.position - 4;
                int current = state.position;
                // The current char is XORed with one of the four header chars chosen by position %
                // 4; position 6 uses buffer[2].
                long mixed = buffer[state.position] ^ buffer[state.position % 4];
                long previous = state.lastPosition;
                long key = FragmentLiveStreamBattleGiftBinding.decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = previous;
                    args[0] = mixed;
                    // Lookups are cached under a fixed int key, so the class load, name building
                    // and getMethod run only on a cache miss.
                    Object cached = ReflectionHelper.methodCache.get(-1889512434);
                    if (cached == null) {
                        Class target = (Class) ReflectionHelper.loadClass(1260 - View.MeasureSpec.getMode(0),
                                (char) (8618 - TextUtils.getTrimmedLength("")),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 1);
                        // seed is keyMask's low three bits; shift is one less and also serves as
                        // the length argument.
                        byte seed = (byte) (keyMask & 7);
                        byte shift = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        buildName(seed, shift, (byte) shift, name);
                        cached = target.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionHelper.methodCache.put(-1889512434, cached);
                    }
                    // Static method, hence the null receiver; its Character result is unboxed into
                    // the buffer.
                    charValue = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps the reflection wrapper so the invoked method's own exception
                    // propagates.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                buffer[current] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object cached = ReflectionHelper.methodCache.get(2100891592);
                    if (cached == null) {
                        Class target = (Class) ReflectionHelper.loadClass(803
                                - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) KeyEvent.normalizeMetaState(0),
                                40 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        // Seed and shift are both zero, so buildName makes a one-byte name (size
                        // 0*3+1).
                        byte seed = (byte) 0;
                        byte shift = (byte) seed;
                        Object[] name = new Object[1];
                        buildName(seed, shift, (byte) shift, name);
                        // Takes two Object parameters; state is passed for both.
                        cached = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(2100891592, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                step = counterA + 21;
                counterB = step % 128;
            }
            // Reached only when evaluating the loop bound threw.
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from encodedBytes, starting at a seed-derived value, into out[0].
    private static void buildName(short seed, byte offset, int length, Object[] out) {
        // The first byte is seed*4+112; each later byte adds source[sourceIndex] to the running
        // value, so bytes are cumulative sums.
        int value = seed * 4 + 112;
        byte[] source = encodedBytes;
        int sourceIndex = 4 - offset * 3;
        // For example, length 2 gives 7 bytes and reads 6 source bytes; with offset 1 reading
        // starts at index 1.
        int size = length * 3 + 1;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        // A null source shifts the starting value by last and the start index by one.
        if (source == null) {
            value += last;
            sourceIndex++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor builds each char as (0 << 8) | (byte & 0xff), so every
                // char is in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = source[sourceIndex] + value;
            sourceIndex++;
        }
    }

    /**
     * Erasure makes the cast unchecked, so a checked throwable escapes without a throws clause;
     * the RuntimeException return type is never produced but lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
