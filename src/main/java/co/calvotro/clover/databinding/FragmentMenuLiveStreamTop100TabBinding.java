/*
 * Holds typed references to the views of one tab layout: a root RelativeLayout, a LinearLayout
 * item container, four sort option labels and three tab labels. inflate builds the view tree and
 * passes it to bind, which looks up each child by id in a fixed order and, if all are present,
 * hands them to the private constructor. If a child is absent, bind builds an error message
 * through decodeString, which resolves a method name through decodeName, and throws a
 * NullPointerException ending with the missing resource name. Static mod-128 counters are shared
 * across the methods and rewritten on most calls.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public final class FragmentMenuLiveStreamTop100TabBinding implements ViewBinding {
    public static final byte[] NAME_BYTES = {};
    public static final int SEED;
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    private static int flowCounter = 0;
    private static int flowState = 1;
    /**
     * Passed as the second argument to the per-character transform in decodeString; no shown code
     * assigns it after initialisation.
     */
    private static int charKey = 1932100786;

    // Decodes an encoded char sequence into result[0].
    private static void decodeString(int length, char[] input, boolean reverse, int rotation, int shift, Object[] result) {
        // Each character passes through up to three stages in order: a per-character shift and
        // transform, an optional left rotation, and an optional reversal.
        try {
            CipherState state = new CipherState();
            char[] output = new char[length];
            // No statement in this loop changes state.index directly, so the loop advances only
            // through the reflective call on the shared state below.
            state.index = 0;
            while (state.index < length) {
                decodeState = (decodeCounter + 75) % 128;
                state.current = input[state.index];
                // Char arithmetic wraps modulo 65536, so a shift that pushes past the top of the
                // char range comes back round from zero.
                output[state.index] = (char) (shift + state.current);
                int position = state.index;
                char encoded = output[position];
                int key = charKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) encoded;
                    // Resolved methods are cached in ReflectionCache.methods under fixed integer
                    // keys, so the class load and lookup run only on the first call; later calls
                    // reuse the cached Method.
                    Object method = ReflectionCache.methods.get(1741952746);
                    if (method == null) {
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class<?>) ReflectionCache.loadClass(
                                1740 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 1013),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 62))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1741952746, method);
                    }
                    // Invoking with a null receiver means the target must be static; the returned
                    // boxed Character replaces the shifted character in place.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target in an
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // exception rather than the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                output[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // This key is shared with the reversal loop, so whichever loop resolves the
                    // method first fills the cache for the other.
                    Object method = ReflectionCache.methods.get(1215437583);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> cipherClass = (Class<?>) ReflectionCache.loadClass(
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1539,
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 30485),
                                1 - TextUtils.indexOf("", "", 0, 0));
                        byte seed = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName(seed, seed, seed, name);
                        method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1215437583, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // decodeState and decodeCounter are only written in this method, never read into
                // output, so they do not change the decoded string.
                decodeCounter = (decodeState + 3) % 128;
            }
            // A rotation of zero or less skips this block; a rotation larger than length would
            // make the arraycopy calls throw IndexOutOfBoundsException.
            if (!((rotation <= 0) | false)) {
                decodeState = (decodeCounter + 103) % 128;
                state.offset = rotation;
                char[] cArr = new char[length];
                System.arraycopy((Object) output, 0, (Object) cArr, 0, length);
                // Together with the next copy this rotates left by offset: with length 5 and
                // offset 2, "abcde" becomes "cdeab", since the first two characters move to the
                // end and the remaining three move to the front.
                System.arraycopy((Object) cArr, 0, (Object) output, length - state.offset, state.offset);
                System.arraycopy((Object) cArr, state.offset, (Object) output, 0, length - state.offset);
            }
            if (reverse) {
                char[] cArr2 = new char[length];
                state.index = 0;
                while (state.index < length) {
                    // Mirrors the already rotated buffer, so reversal is applied after rotation,
                    // not before.
                    cArr2[state.index] = output[(length - state.index) - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1215437583);
                        if (method == null) {
                            int classSeed = 1540 - Color.alpha(0);
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class<?> cipherClass = (Class<?>) ReflectionCache.loadClass(classSeed,
                                    (char) ((actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 30484),
                                    1 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte seed = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(seed, seed, seed, name);
                            method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1215437583, method);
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
                output = cArr2;
            }
            // The result goes back through the one-element array instead of a return value;
            // callers read result[0].
            result[0] = new String(output);
        } catch (Throwable undeclared) {
            // Rethrows whatever reached this point, including checked exceptions, without
            // declaring them.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from NAME_BYTES into result[0].
    private static void decodeName(byte lengthSeed, byte valueSeed, byte indexSeed, Object[] result) {
        // Builds bytes as a running sum: the first byte is value itself and each later byte adds
        // the next data entry to the previous value.
        byte[] data = NAME_BYTES;
        // Each seed scales linearly; for example a lengthSeed of 1 gives length 5, so four entries
        // of data are read starting at index.
        int length = lengthSeed * 4 + 1;
        int value = 104 - valueSeed * 4;
        int index = indexSeed * 3 + 4;
        byte[] bArr = new byte[length];
        int position = -1;
        int last = length - 1;
        if (data == null) {
            index++;
            position = -1;
            value = last + value;
        }
        while (true) {
            position++;
            bArr[position] = (byte) value;
            // The loop returns as soon as the last slot is written, so with length 1 the data
            // array is never read.
            if (position == last) {
                // The hibyte form of the String constructor maps each byte b to the char (0 << 8)
                // | (b & 0xff), giving chars in the range 0 to 255.
                result[0] = new String(bArr, 0);
                return;
            }
            byte next = data[index];
            index++;
            value = next + value;
        }
    }

    /**
     * The unchecked cast to the inferred type T lets a checked Throwable leave without a throws
     * clause; the RuntimeException return type lets callers write throw sneakyThrow(x) so the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the same RelativeLayout instance as rootView, since bind passes one object for both.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView sortOption1;

    @NonNull
    public final AppCompatTextView sortOption2;

    @NonNull
    public final AppCompatTextView sortOption3;

    @NonNull
    public final AppCompatTextView sortOption4;

    @NonNull
    public final AppCompatTextView tabBattles;

    @NonNull
    public final AppCompatTextView tabGems;

    @NonNull
    public final AppCompatTextView tabHearts;

    private FragmentMenuLiveStreamTop100TabBinding(@NonNull RelativeLayout rootLayout,
                                                   @NonNull LinearLayout itemContainer,
                                                   @NonNull RelativeLayout rootView,
                                                   @NonNull AppCompatTextView sortOption1,
                                                   @NonNull AppCompatTextView sortOption2,
                                                   @NonNull AppCompatTextView sortOption3,
                                                   @NonNull AppCompatTextView sortOption4,
                                                   @NonNull AppCompatTextView tabBattles,
                                                   @NonNull AppCompatTextView tabGems,
                                                   @NonNull AppCompatTextView tabHearts) {
        // Stores references only; all null and presence checks happen in bind before this
        // constructor runs.
        this.rootLayout = rootLayout;
        this.itemContainer = itemContainer;
        this.rootView = rootView;
        this.sortOption1 = sortOption1;
        this.sortOption2 = sortOption2;
        this.sortOption3 = sortOption3;
        this.sortOption4 = sortOption4;
        this.tabBattles = tabBattles;
        this.tabGems = tabGems;
        this.tabHearts = tabHearts;
    }

    static {
        SEED = 91;
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        int i = flowState + 61;
        flowCounter = i % 128;
        // Returns the root captured by bind; the counter updates around it do not change which
        // view is returned.
        RelativeLayout relativeLayout = this.rootLayout;
        int i2 = flowCounter + 79;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return relativeLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        int i = flowCounter + 19;
        flowState = i % 128;
        // Satisfies ViewBinding by delegating to getRootLayout, so both accessors yield the same
        // view.
        RelativeLayout rootLayout = getRootLayout();
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        flowState = (flowCounter + 25) % 128;
        return rootLayout;
    }

    @NonNull
    public static FragmentMenuLiveStreamTop100TabBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        int i = flowState + 37;
        flowCounter = i % 128;
        // Inflating with attachToRoot false keeps the returned view as the layout root rather than
        // the parent, which bind needs for its cast.
        View inflate = inflater.inflate(R.layout.fragment_menu_live_stream_top100_tab, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; a null parent here throws a
            // NullPointerException.
            parent.addView(inflate);
            flowState = (flowCounter + 59) % 128;
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentMenuLiveStreamTop100TabBinding bind(@NonNull View rootView) {
        int i = flowCounter + 21;
        flowState = i % 128;
        // Starts as the item container id so that a failure at the very first lookup reports that
        // id without another assignment.
        int missingId = R.id.item_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_container);
        // Every failed lookup records its id and breaks out of this block, so only the first
        // missing view is reported even if several are absent.
        missing:
        {
            if (linearLayout == null) {
                break missing;
            }
            int i3 = flowCounter + 83;
            flowState = i3 % 128;
            // Throws ClassCastException if the supplied root is not a RelativeLayout, before any
            // later lookup runs.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            AppCompatTextView sortOption1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_sort_option1);
            if (i3 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            if (sortOption1 == null) {
                missingId = R.id.tv_sort_option1;
                break missing;
            }
            AppCompatTextView sortOption2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_sort_option2);
            if (sortOption2 == null) {
                missingId = R.id.tv_sort_option2;
                break missing;
            }
            AppCompatTextView sortOption3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_sort_option3);
            if (sortOption3 == null) {
                missingId = R.id.tv_sort_option3;
                break missing;
            }
            AppCompatTextView sortOption4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_sort_option4);
            if (sortOption4 == null) {
                missingId = R.id.tv_sort_option4;
                break missing;
            }
            int i4 = flowState + 43;
            flowCounter = i4 % 128;
            AppCompatTextView tabBattles = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_tab_battles);
            if (i4 % 2 != 0) {
                int i5 = 34 / 0;
            }
            if (tabBattles == null) {
                missingId = R.id.tv_tab_battles;
                break missing;
            }
            int i6 = flowState + 9;
            flowCounter = i6 % 128;
            AppCompatTextView tabGems = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_tab_gems);
            if (i6 % 2 != 0) {
                int i7 = 97 / 0;
            }
            if (tabGems == null) {
                missingId = R.id.tv_tab_gems;
                break missing;
            }
            AppCompatTextView tabHearts = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                    R.id.tv_tab_hearts);
            // Reaching this point means every earlier lookup succeeded, so all ten constructor
            // arguments are non-null.
            if (tabHearts != null) {
                return new FragmentMenuLiveStreamTop100TabBinding(relativeLayout,
                        linearLayout, relativeLayout,
                        sortOption1,
                        sortOption2,
                        sortOption3,
                        sortOption4,
                        tabBattles,
                        tabGems,
                        tabHearts);
            }
            missingId = R.id.tv_tab_hearts;
        }
        // Resources.getResourceName throws Resources.NotFoundException if the id has no resource
        // entry.
        String resourceName = rootView.getResources().getResourceName(missingId);
        int messageLength = KeyEvent.keyCodeFromString("") + 31;
        char[] encoded = {};
        int rotation = (ViewConfiguration.getWindowTouchSlop() >> 8) + 20;
        long uptimeMillis = SystemClock.uptimeMillis();
        int shift = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 192;
        Object[] message = new Object[1];
        decodeString(messageLength, encoded, true, rotation, shift, message);
        // The decoded text is interned and placed before the resource name, so the exception
        // message ends with the full name of the missing view id.
        throw new NullPointerException(((String) message[0]).intern().concat(resourceName));
    }
}
