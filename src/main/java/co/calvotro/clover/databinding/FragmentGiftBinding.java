/*
 * Binds the gift fragment's layout: a ConstraintLayout root holding the children container_coins
 * and container_gifts, each wrapped in its own binding. inflate builds the view tree and passes it
 * to bind. bind finds both children in order; if one is absent, it throws a NullPointerException
 * whose message is a prefix built by decodeChars plus the missing id's resource name. decodeChars
 * calls static helpers found by reflection and cached in ReflectCache.methods. The static counters
 * are shared by every instance and call.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectCache;

public final class FragmentGiftBinding implements ViewBinding {
    /**
     * decodeBytes reads these bytes as running deltas. METHOD_NAME_SEED is negated to form its
     * seed.
     */
    public static final byte[] METHOD_NAME_BYTES = {};
    public static final int METHOD_NAME_SEED = 1;
    // Control-flow counters used while decoding strings
    private static int decodeState = 0;
    private static int decodeMirror = 1;
    // Control-flow counters used by the binding methods
    private static int branchState = 0;
    private static int branchMirror = 1;
    /**
     * Passed with each shifted char to the per-character helper in decodeChars, and shared by
     * every decode.
     */
    private static int charKey = 1932100698;
    /**
     * bind sets this by casting the view it receives to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    public final LayoutCoinsBinding coinsBinding;
    public final LayoutGiftsBinding giftsBinding;

    public ConstraintLayout getRootLayout() {
        ConstraintLayout constraintLayout;
        // Worked example: with branchState 0, i is 59 and branchMirror becomes 59. % 128 keeps
        // each counter in 0..127 because the inputs are non-negative.
        int i = branchState + 59;
        branchMirror = i % 128;
        boolean z = true;
        if (i % 2 == 0) {
            z = true ^ true;
        }
        if (z) {
            constraintLayout = this.rootLayout;
        } else {
            constraintLayout = this.rootLayout;
            ((Object) null).hashCode();
        }
        return constraintLayout;
    }

    @Override
    public View getRoot() {
        // Continuing from branchMirror 59: i is 158, so branchState becomes 30 and the even value
        // takes the first branch. i3 is then 67, leaving branchMirror at 67.
        int i = branchMirror + 99;
        branchState = i % 128;
        ConstraintLayout rootLayout;
        if (i % 2 == 0) {
            rootLayout = getRootLayout();
        } else {
            rootLayout = getRootLayout();
            int trap = 75 / 0;
        }
        int i3 = branchState + 37;
        branchMirror = i3 % 128;
        int parity = i3 % 2;
        return rootLayout;
    }

    private FragmentGiftBinding(ConstraintLayout constraintLayout, LayoutCoinsBinding layoutCoinsBinding, LayoutGiftsBinding layoutGiftsBinding) {
        this.rootLayout = constraintLayout;
        this.coinsBinding = layoutCoinsBinding;
        this.giftsBinding = layoutGiftsBinding;
    }

    public static FragmentGiftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = branchState + 73;
        branchMirror = i % 128;
        View view;
        if (i % 2 == 0) {
            view = layoutInflater.inflate(R.layout.fragment_gift, viewGroup, true);
            if (z) {
                viewGroup.addView(view);
            }
        } else {
            // Inflates without attaching, so the returned view is the layout's own root. Attaching
            // happens only through addView when z is true, so viewGroup must then be non-null.
            view = layoutInflater.inflate(R.layout.fragment_gift, viewGroup, false);
            if (z) {
                viewGroup.addView(view);
            }
        }
        FragmentGiftBinding bind = bind(view);
        int i2 = branchMirror + 63;
        branchState = i2 % 128;
        int parity = i2 % 2;
        return bind;
    }

    public static FragmentGiftBinding bind(View view) {
        // i starts as the coins id and is the id reported if that lookup fails. The gifts child is
        // looked up only after the coins child is found.
        int i = R.id.container_coins;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            int i2 = branchMirror + 61;
            branchState = i2 % 128;
            int parity = i2 % 2;
            LayoutCoinsBinding coinsBinding = LayoutCoinsBinding.bind(findChildViewById);
            View giftsView = ViewBindings.findChildViewById(view, R.id.container_gifts);
            if (giftsView != null) {
                LayoutGiftsBinding giftsBinding = LayoutGiftsBinding.bind(giftsView);
                // The cast throws ClassCastException if the view passed in is not a
                // ConstraintLayout.
                FragmentGiftBinding fragmentGiftBinding = new FragmentGiftBinding((ConstraintLayout) view, coinsBinding, giftsBinding);
                int i4 = branchState + 3;
                branchMirror = i4 % 128;
                if (i4 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return fragmentGiftBinding;
            }
            // Switches the reported id, so the exception names container_gifts when only that
            // child is missing.
            i = R.id.container_gifts;
        }
        String resourceName = view.getResources().getResourceName(i);
        // Thread priorities run from -20 to 19, so priority + 20 is 0..39, and the shift by 6
        // gives 0, making length 31.
        int length = 31 - (Process.getThreadPriority(0) + 20 >> 6);
        char[] chars = {};
        long elapsedCpuTime = Process.getElapsedCpuTime();
        // 15 minus the sign of the elapsed CPU time: 15 when it is zero, 14 when it is positive.
        int rotation = 15 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        // getOffsetBefore returns 0 for offset 0, so 233 is added to each input char.
        int offset = TextUtils.getOffsetBefore("", 0) + 233;
        Object[] objArr = new Object[1];
        decodeChars(length, chars, false, rotation, offset, objArr);
        String concat = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(concat);
    }

    // Builds a string from encoded characters, using reflectively loaded helpers for each step
    private static void decodeChars(int length, char[] chars, boolean reverse, int rotation, int offset, Object[] result) {
        try {
            // The cursor's index, current char and rotation are passed to the step helper, which
            // shares them.
            DecodeCursor cursor = new DecodeCursor();
            char[] decoded = new char[length];
            cursor.index = 0;
            int step = decodeMirror + 119;
            decodeState = step % 128;
            int parity = step % 2;
            // Inside this loop only the step helper, invoked with the cursor, can change
            // cursor.index, so the loop ends through that call.
            while (cursor.index < length) {
                cursor.current = chars[cursor.index];
                // Each char starts as input plus offset, cut to 16 bits by the cast; for example,
                // 5 plus 233 gives 238 before the helper transforms it.
                decoded[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char c = decoded[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // On a cache miss the class is loaded and the Method is stored under the same
                    // integer key, so later characters and calls skip the lookup.
                    Object method = ReflectCache.methods.get(1741952746);
                    if (method == null) {
                        method = ((Class) ReflectCache.loadClass(1739 - Color.blue(0),
                                (char) (View.resolveSizeAndState(0, 0, 0) + 1012), Drawable.resolveOpacity(0, 0) + 62))
                                .getMethod("", int.class, int.class);
                        ReflectCache.methods.put(1741952746, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the helper's own exception in InvocationTargetException;
                    // throwing the cause surfaces the original failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectCache.methods.get(1215437583);
                    if (method == null) {
                        int classId = 1540 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class loadedClass = (Class) ReflectCache.loadClass(classId,
                                (char) (30486
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        // Negating METHOD_NAME_SEED gives the seed, and seed + 1 serves as both
                        // start and count for decodeBytes, which yields the name passed to
                        // getMethod.
                        byte seed = (byte) -METHOD_NAME_SEED;
                        byte next = (byte) (seed + 1);
                        Object[] name = new Object[1];
                        decodeBytes(seed, next, (byte) next, name);
                        method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectCache.methods.put(1215437583, method);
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
            // Rotates left: with length 5 and rotation 2, abcde becomes cdeab. A rotation above
            // length makes arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                cursor.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation);
                System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation);
            }
            // Reversal runs after rotation, so cdeab becomes baedc.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = decoded[length - cursor.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectCache.methods.get(1215437583);
                        if (method == null) {
                            int classId = TextUtils.getCapsMode("", 0, 0) + 1540;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class loadedClass = (Class) ReflectCache.loadClass(classId,
                                    (char) (30486 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 1);
                            byte seed = (byte) -METHOD_NAME_SEED;
                            byte next = (byte) (seed + 1);
                            Object[] name = new Object[1];
                            decodeBytes(seed, next, (byte) next, name);
                            method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectCache.methods.put(1215437583, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int loopStep = decodeMirror + 123;
                    decodeState = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
                decoded = reversed;
            }
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables from the reflective calls escape without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from METHOD_NAME_BYTES
    private static void decodeBytes(byte seed, int start, short count, Object[] result) {
        // The first byte is start * 2 + 104, and position begins at seed + 4. Each later byte adds
        // source[position] after position is incremented, so the bytes are a running sum.
        int value = start * 2 + 104;
        int position = seed + 4;
        byte[] source = METHOD_NAME_BYTES;
        // count 0 gives a single byte. A positive count makes the size negative and throws
        // NegativeArraySizeException.
        int length = 1 - count * 3;
        byte[] bytes = new byte[length];
        int index;
        if (source == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            bytes[index] = (byte) value;
            if (nextIndex == length) {
                // This constructor sets each char's high byte to 0, so byte b becomes char b &
                // 0xFF.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = source[position];
            index = nextIndex;
            value += delta;
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable and never fails. The return type lets callers
        // write throw rethrow(x).
        throw (T) thrown;
    }
}
