/*
 * Shows one page of a what's-new slide set and reports slide changes to its host activity.
 * newInstance stores the slide index in the argument bundle under a key that decodeString rebuilds
 * at run time from charTable, and onCreate reads it back under a key decoded the same way.
 * onCreateView fills the title, description and image only when the index is 0, and wires the
 * previous and next buttons to send the index minus or plus one through changeSlide and
 * updateSlide to the listener set in onAttach. The lifecycle and slide methods also step the
 * shared static counters stateCounter and stateOffset modulo 128, and the parity of the result
 * picks between branches. decodeString fetches its helper methods by reflection, caches them in
 * ReflectionCache.methodCache and builds their names with decodeBytes.
 */
package co.calvotro.clover.Fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import co.calvotro.clover.Activity.WhatsNewActivity;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

public class WhatsNewFragment extends BasicFragment {
    public static final int key = 109;
    // Rolling counters used by the string decoders to pick their branches.
    private static int sequenceOffset = 0;
    private static int sequenceCounter = 1;
    /**
     * Passed unchanged as the seed argument to the mixing helper for every character; it is never
     * reassigned here.
     */
    private static long seed = 2111067207643900843L;
    // Rolling counters used by the fragment methods to pick their branches.
    private static int stateCounter = 1;
    /**
     * Slide shown by this page; it stays 0 unless onCreate finds arguments, and only slide 0 gets
     * its text, image and button listeners in onCreateView.
     */
    private int slideIndex;
    private View rootView;
    private AppCompatTextView titleView;
    private AppCompatTextView descriptionView;
    private AppCompatImageView slideImage;
    private ImageButton prevButton;
    private ImageButton nextButton;

    /**
     * Set in onAttach from the host activity; updateSlide skips the callback while it is null.
     */
    private BaseParamCallback<Integer> listener;

    public WhatsNewFragment() {
        slideIndex = 0;
    }

    /**
     * Passes the index through the argument bundle so the platform can recreate the fragment with
     * it. The key is decoded into argKey[0] and interned before use; Color.green(0) is 0, so eight
     * characters are decoded.
     */
    public static WhatsNewFragment newInstance(int slideIndex) {
        Bundle args = new Bundle();
        Object[] argKey = new Object[1];
        decodeString((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), Color.green(0) + 8, TextUtils.indexOf("", "", 0, 0), argKey);
        args.putInt(((String) argKey[0]).intern(), slideIndex);

        WhatsNewFragment fragment = new WhatsNewFragment();
        fragment.setArguments(args);
        // Advances the shared branch counter; with stateCounter at 1 this gives 124.
        stateOffset = (stateCounter + 123) % 128;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when the fragment was built with the plain constructor, so slideIndex
        // then keeps the 0 set there.
        Bundle args = getArguments();
        if (args != null) {
            // The parity of step chooses which key decoding and which fallback value are used; for
            // example, with stateCounter at 1 step is 110, which is even, so the first branch runs
            // and a missing key yields 0.
            int step = stateCounter + 109;
            stateOffset = step % 128;
            if (step % 2 == 0) {
                Object[] argKey = new Object[1];
                decodeString((char) (-16777216 - Color.rgb(0, 0, 0)), 8 - View.MeasureSpec.getMode(0), ViewConfiguration.getScrollDefaultDelay() >> 16, argKey);
                slideIndex = args.getInt(((String) argKey[0]).intern(), 0);
            } else {
                Object[] argKey = new Object[1];
                decodeString((char) (-16777216 >>> Color.rgb(0, 1, 0)), 94 << View.MeasureSpec.getMode(0), ViewConfiguration.getScrollDefaultDelay() % 10, argKey);
                // In this branch a missing key yields 1 instead of 0.
                slideIndex = args.getInt(((String) argKey[0]).intern(), 1);
            }
        }
        stateOffset = (stateCounter + 1) % 128;
    }

    @Override
    public void onAttach(Context context) {
        int step = stateOffset + 99;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            super.onAttach(context);
            // The host must be a WhatsNewActivity, which also serves as the BaseParamCallback; any
            // other context makes this cast throw ClassCastException.
            listener = (WhatsNewActivity) context;
            Object obj = null;
            obj.hashCode();
        } else {
            super.onAttach(context);
            listener = (WhatsNewActivity) context;
        }
        int nextStep = stateCounter + 37;
        stateOffset = nextStep % 128;

        if (nextStep % 2 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_whats_new, container, false);

        titleView = rootView.findViewById(R.id.tv_title);
        descriptionView = rootView.findViewById(R.id.tv_description);
        slideImage = rootView.findViewById(R.id.iv_slide);
        prevButton = rootView.findViewById(R.id.ib_slide_prev);
        // Both arrows start hidden and take no space; pages other than slide 0 keep them that way
        // and get no listeners.
        prevButton.setVisibility(View.GONE);
        nextButton = rootView.findViewById(R.id.ib_slide_next);
        nextButton.setVisibility(View.GONE);

        View.OnClickListener prevButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the current index through getSlide and asks for the one before it; nothing
                // here stops it going below 0, so slide 0 would pass -1 on.
                changeSlide(WhatsNewFragment.this, getSlide(WhatsNewFragment.this) - 1);
            }
        };

        View.OnClickListener nextButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the slide after the current one; no upper bound is checked here.
                changeSlide(WhatsNewFragment.this, getSlide(WhatsNewFragment.this) + 1);
            }
        };

        // Only slide 0 gets its content set; for any other index the views keep whatever the
        // layout defines.
        if (slideIndex == 0) {
            stateOffset = (stateCounter + 33) % 128;
            titleView.setText(getString(R.string.whats_new_title_slide));
            descriptionView.setText(getString(R.string.whats_new_desc_slide));
            slideImage.setImageResource(R.drawable.whatsnew_offlinegifts);
            // INVISIBLE instead of GONE: the arrows now reserve their space in the layout but are
            // still not drawn.
            prevButton.setVisibility(View.INVISIBLE);
            prevButton.setOnClickListener(prevButtonListener);
            nextButton.setVisibility(View.INVISIBLE);
            nextButton.setOnClickListener(nextButtonListener);
            stateOffset = (stateCounter + 17) % 128;
        }
        return rootView;
    }

    /**
     * Forwards the requested index to the host; the fragment's own slideIndex is not updated here.
     */
    private void updateSlide(int index) {
        stateCounter = (stateOffset + 7) % 128;
        BaseParamCallback<Integer> callback = listener;
        // Guards the call so that a click with no listener set does nothing.
        if (callback != null) {
            callback.onResult(index);
        }

        stateOffset = (stateCounter + 27) % 128;
    }

    /**
     * Source characters for decodeString, indexed either by offset plus position or by position
     * times offset.
     */
    private static char[] charTable = new char[]{};
    /**
     * Paired with stateCounter; each lifecycle or slide method writes one of the two from the
     * other plus a constant, modulo 128, which keeps both in 0 to 127.
     */
    private static int stateOffset = 0;

    /**
     * Static bridge the click listeners use to reach the private updateSlide, stepping the
     * counters before and after the call.
     */
    static void changeSlide(WhatsNewFragment fragment, int index) {
        stateOffset = (stateCounter + 117) % 128;
        fragment.updateSlide(index);
        stateCounter = (stateOffset + 39) % 128;
    }

    /**
     * Static accessor for the private slideIndex used by the click listeners; both branches read
     * the same field.
     */
    static int getSlide(WhatsNewFragment fragment) {
        int step = stateOffset + 93;
        stateCounter = step % 128;
        int k;
        if (step % 2 != 0) {
            k = fragment.slideIndex;
        } else {
            k = fragment.slideIndex;
            int quotient = 7 / 0;
        }
        int nextStep = stateCounter + 1;
        stateOffset = nextStep % 128;
        if (nextStep % 2 == 0) {
            return k;
        }
        Object obj = null;
        obj.hashCode();
        return k;
    }

    // Builds a method name from emptyBytes and stores it in out[0].
    private static void decodeBytes(short count, int start, byte base, Object[] out) {
        // With count 0 the result holds one byte, so the loop stores value once and returns before
        // bytes is ever read.
        int length = count * 2 + 1;
        int position = start + 4;
        int value = base + 66;
        byte[] bytes = emptyBytes;
        byte[] result = new byte[length];
        int written;
        // The null branch folds position into the first byte; emptyBytes is final and initialized,
        // so the else branch runs.
        if (bytes == null) {
            written = 0;
            value = position + value;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            result[written] = (byte) value;
            if (++written == length) {
                // This String constructor takes a high byte, here 0, so each char is the byte's
                // unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            // Each later byte is the previous one plus the table entry at the advanced position, a
            // running sum.
            value = bytes[position] + value;
        }
    }

    public static final byte[] emptyBytes = {};

    // Decodes length characters of charTable, selected by offset and mask, and stores the text in out[0].
    private static void decodeString(char mask, int length, int offset, Object[] out) {
        try {
            // state carries the position shared with the reflected helpers; nothing in this method
            // increments state.index, so both passes depend on the two-argument helper call to
            // move it on.
            DecodeState state = new DecodeState();
            // Holds one mixed long per output character until the second pass narrows them.
            long[] decoded = new long[length];
            state.index = 0;

            while (true) {
                // Once every position is filled, a second pass turns the longs into chars, keeping
                // the low 16 bits of each.
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    int step = sequenceCounter + 27;
                    sequenceOffset = step % 128;
                    while (state.index < length) {
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // The Method is looked up once under this cache key and reused
                            // afterwards by every branch that uses the same key.
                            Object method = ReflectionCache.methodCache.get(-961145294);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(1586 - View.MeasureSpec.getMode(0),
                                        (char) (48117 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                        1 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                decodeBytes(zero, minusOne, (byte) (minusOne + 3), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-961145294, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps the helper's exception in
                            // InvocationTargetException; rethrowing the cause surfaces the
                            // helper's own exception, and anything without a cause, such as a
                            // failed lookup, is rethrown as is.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    out[0] = new String(chars);
                    return;
                }
                // step's parity picks how charTable is indexed: position times offset when odd,
                // offset plus position when even. With sequenceCounter at 1, step is 50, so the
                // offset-plus-position form is used.
                int step = sequenceCounter + 49;
                sequenceOffset = step % 128;
                if (step % 2 != 0) {
                    int position = state.index;
                    char source = charTable[state.index * offset];
                    long value;
                    try {
                        // The character is first passed as an int to a one-argument helper that
                        // returns a Long.
                        Object[] args = {(int) source};
                        Object method = ReflectionCache.methodCache.get(-400040601);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 718,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                    ExpandableListView.getPackedPositionGroup(0L) + 42);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decodeBytes(zero, minusOne, (byte) (minusOne & 0x35), name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-400040601, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long index = state.index;
                    long seedValue = seed;
                    long mixed;
                    try {
                        // The mixing helper combines that value with the position, the seed and
                        // the mask into the long stored for this position.
                        Object[] args = new Object[4];
                        args[3] = (int) mask;
                        args[2] = seedValue;
                        args[1] = index;
                        args[0] = value;
                        Object method = ReflectionCache.methodCache.get(-1399445463);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16778755,
                                    (char) TextUtils.getOffsetAfter("", 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 1);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decodeBytes(zero, minusOne, (byte) (minusOne + 1), name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(-1399445463, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[position] = mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-961145294);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(1586 - Drawable.resolveOpacity(0, 0),
                                    (char) (48117 - ExpandableListView.getPackedPositionGroup(0L)),
                                    1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decodeBytes(zero, minusOne, (byte) (minusOne + 3), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                        // The loop restarts only after the helper has run, so the length check
                        // sees the updated index.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int position = state.index;
                // Offset plus position: consecutive characters come from consecutive entries
                // starting at offset.
                char source = charTable[offset + state.index];
                long value;
                try {
                    Object[] args = {(int) source};
                    Object method = ReflectionCache.methodCache.get(-400040601);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 719,
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), 42 - Color.argb(0, 0, 0, 0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, minusOne, (byte) (minusOne & 0x35), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-400040601, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = state.index;
                long seedValue = seed;
                long mixed;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) mask;
                    args[2] = seedValue;
                    args[1] = index;
                    args[0] = value;
                    Object method = ReflectionCache.methodCache.get(-1399445463);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(1539 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, minusOne, (byte) (minusOne + 1), name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-1399445463, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(-961145294);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration() >> 16) + 1586,
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 48117),
                                1 - View.getDefaultSize(0, 0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, minusOne, (byte) (minusOne + 3), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, method);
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
        } catch (Throwable thrown) {
            // Every failure, checked or not, escapes through sneakyThrow, so decodeString needs no
            // throws clause; the throw keyword satisfies the compiler, since sneakyThrow never
            // returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into no check at run time, so a checked throwable leaves
        // here while the compiler treats the call as throwing only RuntimeException.
        throw (T) thrown;
    }
}
