/*
 * Binds the inflated store fragment layout to typed fields. inflate loads the layout and passes
 * the view to bind, which looks up the container_store and view_background_with_arrow children by
 * id and builds an instance that holds the root, the nested store binding and the arrow view. When
 * a required child is absent, bind throws NullPointerException with a message made of a decoded
 * prefix plus the missing view's resource name. decode builds that prefix character by character
 * through reflected methods cached in ReflectionCache.methodCache, and decodeBytes builds the
 * reflected method's name. The binding calls also step the shared static counters stateA and
 * stateB modulo 128.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.StreamArrowBorderView;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

public final class FragmentLiveStreamHostStoreBinding implements ViewBinding {
    /**
     * Delta table read by decodeBytes; each step after the first adds the next entry to a running
     * byte value.
     */
    public static final byte[] KEY_BYTES = {};
    public static final int TABLE_SEED;
    // counters stepped while decoding strings
    private static int decodeCounterA;
    private static int decodeCounterB;
    // counters stepped on every binding call
    private static int stateA;
    private static int stateB;
    /**
     * Passed as the second int, together with each shifted char, to the reflected per-character
     * transform in decode.
     */
    private static int charKey;

    /**
     * Root view returned by getLayout and getRoot; bind stores the inflated root here after
     * casting it to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Nested binding built from the container_store child.
     */
    public final LiveStreamHostStoreBinding binding;

    public final ConstraintLayout containerStore;

    /**
     * The view_background_with_arrow child; bind builds no instance without it.
     */
    public final StreamArrowBorderView arrowBackground;

    static {
        // Seeds the counters so that the first steps start from 0 and 1; decode reads charKey for
        // every character.
        TABLE_SEED = 141;
        decodeCounterA = 0;
        decodeCounterB = 1;
        stateA = 0;
        stateB = 1;
        charKey = 1932100819;
    }

    @Override
    public final View getRoot() {
        // The counter values only feed parity checks, and both exits return the same layout from
        // getLayout.
        int counter = stateB + 39;
        stateA = counter % 128;
        int parity = counter % 2;
        ConstraintLayout layout = this.getLayout();
        int next = stateA + 75;
        stateB = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            ((Object) null).hashCode();
            return layout;
        }
        return layout;
    }

    private FragmentLiveStreamHostStoreBinding(ConstraintLayout rootLayout, LiveStreamHostStoreBinding binding,
            ConstraintLayout containerStore, StreamArrowBorderView arrowBackground) {
        this.rootLayout = rootLayout;
        this.binding = binding;
        this.containerStore = containerStore;
        this.arrowBackground = arrowBackground;
    }

    /**
     * Returns rootLayout and updates stateB twice; for example, stateA 0 gives 97, so stateB
     * becomes 97 and then 7.
     */
    public final ConstraintLayout getLayout() {
        int counter = stateA + 97;
        stateB = counter % 128;
        ConstraintLayout layout;
        if ((counter % 2 == 0 ? 75 : 19) != 75) {
            layout = this.rootLayout;
        } else {
            layout = this.rootLayout;
            ((Object) null).hashCode();
        }
        int next = stateA + 7;
        stateB = next % 128;
        int parity = next % 2;
        return layout;
    }

    public static FragmentLiveStreamHostStoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes false so that parent only supplies layout params; the view is added explicitly
        // below only when attachToParent is true, which requires a non-null parent.
        View view = inflater.inflate(R.layout.fragment_live_stream_host_store, parent, false);
        if ((attachToParent ? 0 : 1) != 1) {
            int counter = stateA + 59;
            stateB = counter % 128;
            int parity = counter % 2;
            parent.addView(view);
        }

        // bind throws NullPointerException when a required child is missing, and by then the view
        // may already have been added to parent.
        FragmentLiveStreamHostStoreBinding binding = FragmentLiveStreamHostStoreBinding.bind(view);
        int next = stateA + 65;
        stateB = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return binding;
        }
        int trap = 49 / 0;
        return binding;
    }

    /**
     * missingId starts at container_store and switches to view_background_with_arrow only when the
     * container is found and the arrow view is not, so the exception names the first view that is
     * absent.
     */
    public static FragmentLiveStreamHostStoreBinding bind(View root) {
        int missingId = R.id.container_store;
        View containerView = ViewBindings.findChildViewById(root, R.id.container_store);
        // The ternary tests containerView != null; a missing container skips straight to the
        // exception with missingId still set to container_store.
        if ((containerView != null ? 0 : 1) == 0) {
            int counter = stateB + 13;
            stateA = counter % 128;
            lookup: {
                LiveStreamHostStoreBinding storeBinding;
                ConstraintLayout layout;
                StreamArrowBorderView arrowView;
                if ((counter % 2 != 0 ? 1 : 0) != 0) {
                    storeBinding = LiveStreamHostStoreBinding.bind(containerView);
                    // The root itself must be a ConstraintLayout; a root of any other type fails
                    // here with ClassCastException.
                    layout = (ConstraintLayout) root;
                    arrowView = (StreamArrowBorderView) ViewBindings.findChildViewById(root,
                            R.id.view_background_with_arrow);
                    int trap = 62 / 0;
                    if (arrowView == null) {
                        // Leaving the labelled block skips construction and falls through to point
                        // missingId at the arrow view.
                        break lookup;
                    }
                } else {
                    storeBinding = LiveStreamHostStoreBinding.bind(containerView);
                    layout = (ConstraintLayout) root;
                    arrowView = (StreamArrowBorderView) ViewBindings.findChildViewById(root,
                            R.id.view_background_with_arrow);
                    if (arrowView == null) {
                        break lookup;
                    }
                }
                return new FragmentLiveStreamHostStoreBinding(layout, storeBinding, layout, arrowView);
            }
            int next = stateA + 91;
            stateB = next % 128;
            int parity = next % 2;
            missingId = R.id.view_background_with_arrow;
        }

        // decoded prefix followed by the missing view's resource name
        String resourceName = root.getResources().getResourceName(missingId);
        // Shifting the key repeat delay right by 16 adds 0 for any delay under 65536 ms, which
        // makes length 31.
        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 31;
        char[] encoded = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The sign test yields -1, 0 or 1; elapsedRealtime is positive once the device has been up
        // for any time, which gives a rotation of 15.
        int rotation = 16 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int offset = TextUtils.indexOf("", "", 0) + 98;
        Object[] result = new Object[1];
        // decode returns nothing and writes its string into result[0].
        decode(length, encoded, false, rotation, offset, result);
        // getResourceName returns the package:type/entry form, which is appended after the decoded
        // prefix.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Shifts each char by offset, runs it through a reflected key transform,
    // then optionally rotates and reverses the result.
    private static void decode(int length, char[] encoded, boolean reverse, int rotation, int offset, Object[] out) {
        // Any Throwable from the reflective steps, checked or not, passes through rethrow
        // unchanged.
        try {
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            while (true) {
                // The 43/34 ternary only tests state.index < length; once every char has been
                // filled, the finishing steps run and the method returns.
                if ((state.index < length ? 43 : 34) != 43) {
                    // A rotation moves the first rotation chars to the end, so length 5 and
                    // rotation 2 turn abcde into cdeab; a rotation larger than length makes
                    // arraycopy throw IndexOutOfBoundsException.
                    if ((rotation > 0 ? 0 : 1) != 1) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                    }
                    if (reverse) {
                        int counter = decodeCounterB + 119;
                        decodeCounterA = counter % 128;
                        char[] reversed;
                        if ((counter % 2 != 0 ? 1 : 0) != 1) {
                            reversed = new char[length];
                            state.index = 0;
                        } else {
                            reversed = new char[length];
                            state.index = 1;
                        }
                        // reversed[i] takes chars[length - i - 1], and chars is swapped for the
                        // reversed array only when the loop ends.
                        while (true) {
                            if ((state.index < length ? 15 : 4) != 15) {
                                chars = reversed;
                                break;
                            }
                            int step = decodeCounterA + 27;
                            decodeCounterB = step % 128;
                            int parity = step % 2;
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The Method is resolved once and cached under a fixed integer key
                                // that the per-character loop below also uses, so both loops
                                // invoke the same method with state as both arguments.
                                Object method = ReflectionCache.methodCache.get(1215437583);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionCache.loadClass(1540
                                            - Color.argb(0, 0, 0, 0), (char) (30485 - TextUtils.getCapsMode("", 0, 0)),
                                            1 - ExpandableListView.getPackedPositionGroup(0L));
                                    byte start = (byte) -1;
                                    byte count = (byte) (start + 1);
                                    Object[] nameOut = new Object[1];
                                    decodeBytes(start, count, (byte) count, nameOut);
                                    method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1215437583, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Method.invoke wraps exceptions from the target in
                                // InvocationTargetException, so the cause is thrown when present
                                // to surface the real failure.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    }
                    out[0] = new String(chars);
                    return;
                }
                state.current = encoded[state.index];
                // Each slot starts as encoded[index] plus offset, then is replaced below by the
                // reflected transform of that value and charKey.
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char raw = chars[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) raw;
                    Object method = ReflectionCache.methodCache.get(1741952746);
                    if (method == null) {
                        int classId = TextUtils.indexOf("", "", 0) + 1739;
                        char classKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 1012);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass(classId, classKey,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 61))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(1741952746, method);
                    }
                    // The reflected method takes two ints and returns a boxed Character, which is
                    // unboxed here.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = charValue;
                // Neither loop increments state.index itself, so progress depends on this
                // reflected call advancing the shared state.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1215437583);
                    if (method == null) {
                        int classId = 1540 - Color.green(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class helperClass = (Class) ReflectionCache.loadClass(classId,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 30484),
                                (android.os.Process.myPid() >> 22) + 1);
                        byte start = (byte) -1;
                        byte count = (byte) (start + 1);
                        Object[] nameOut = new Object[1];
                        decodeBytes(start, count, (byte) count, nameOut);
                        method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1215437583, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = decodeCounterB + 9;
                decodeCounterA = step % 128;
                int parity = step % 2;
            }
        } catch (Throwable thrown) {
            // Because rethrow is declared to return RuntimeException, the throw statement compiles
            // even though decode declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Builds a string by accumulating deltas from KEY_BYTES.
    private static void decodeBytes(short start, short count, int base, Object[] out) {
        // index is incremented before each table read, so the first delta used is KEY_BYTES[start
        // + 5].
        int index = start + 4;
        int value = 104 - base * 4;
        byte[] table = KEY_BYTES;
        // Produces count * 4 + 1 bytes: the first is 104 - base * 4 and each later byte adds the
        // next delta; for example, count 0 gives one byte and no table read.
        int length = count * 4 + 1;
        byte[] bytes = new byte[length];
        int position = -1;
        int last = length - 1;
        if (table == null) {
            value = last + value;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            index++;
            if (position == last) {
                // The hibyte String constructor with 0 turns each byte into a char whose low 8
                // bits are that byte and whose high bits are zero.
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[index];
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable, checked ones included,
     * escapes without a throws clause, and the return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
