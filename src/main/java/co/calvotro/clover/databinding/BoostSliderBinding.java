/*
 * Holds typed references to the two image views and six text views of the boost slider layout so
 * callers need not look each one up. inflate adds the layout to a non-null parent and then calls
 * bind on that parent, and bind resolves each child by id in a fixed order, stopping at the first
 * one not found. Error messages for a null parent or a missing view are built by decrypt, which
 * turns a char array into a String through reflective helpers cached in ReflectionCache under
 * fixed integer keys. The static counters are shared by all methods and change on each call, so
 * their values depend on call history.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public final class BoostSliderBinding implements ViewBinding {
    /**
     * Byte table read by decryptMethodName; every call in this class passes count 0, so that
     * method returns before indexing it.
     */
    public static final byte[] emptyBytes = {};
    /**
     * Used in decrypt as mask & 0xe, which is 8 (11111000 AND 00001110 leaves only 00001000), the
     * seed for the second method name.
     */
    public static final int mask = 248;
    // Counters that only feed the parity checks in the string decoder
    private static int counterA;
    private static int counterB;
    // Counters that only feed the parity checks in getRoot, inflate and bind
    private static int tickA;
    private static int tickB;
    /**
     * Seed char that decrypt maps through the cached int-to-char helper to get the grid width.
     */
    private static char key;
    /**
     * Alphabet that decrypt maps char by char through a reflective helper before use; the static
     * block sets it to an empty array.
     */
    private static char[] encodedChars;

    /**
     * Top view of the layout, returned by getRoot; bind receives it and searches its descendants.
     */
    private final View rootView;

    /**
     * Each public view field is non-null after construction, because bind only calls the
     * constructor once every id lookup has succeeded.
     */
    public final AppCompatImageView barView;

    public final AppCompatImageView boostIconView;

    public final AppCompatTextView nitroView;

    public final AppCompatTextView nitroArrowView;

    public final AppCompatTextView regView;

    public final AppCompatTextView regArrowView;

    public final AppCompatTextView ultraView;

    public final AppCompatTextView ultraArrowView;

    static {
        counterA = 0;
        counterB = 1;
        tickA = 0;
        tickB = 1;
        key = (char) 43650;
        encodedChars = new char[]{};
    }

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     */
    private BoostSliderBinding(View rootView, AppCompatImageView barView,
                               AppCompatImageView boostIconView,
                               AppCompatTextView nitroView,
                               AppCompatTextView nitroArrowView,
                               AppCompatTextView regView,
                               AppCompatTextView regArrowView,
                               AppCompatTextView ultraView,
                               AppCompatTextView ultraArrowView) {
        this.rootView = rootView;
        this.barView = barView;
        this.boostIconView = boostIconView;
        this.nitroView = nitroView;
        this.nitroArrowView = nitroArrowView;
        this.regView = regView;
        this.regArrowView = regArrowView;
        this.ultraView = ultraView;
        this.ultraArrowView = ultraArrowView;
    }

    @Override
    public final View getRoot() {
        int step = tickB + 3;
        tickA = step % 128;
        View root = rootView;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return root;
    }

    /**
     * The two-argument LayoutInflater.inflate attaches the new layout to parent, so bind runs on
     * parent itself and finds the children there.
     */
    public static BoostSliderBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent) {
        // A null parent cannot host the layout, so that branch throws a NullPointerException with
        // a decoded message instead of inflating.
        if (parent != null) {
            int step = tickA + 67;
            tickB = step % 128;
            inflater.inflate(R.layout.boost_slider, parent);
            BoostSliderBinding binding = bind(parent);
            step = tickA + 29;
            tickB = step % 128;
            return binding;
        } else {
            Object[] message = new Object[1];
            decrypt(6 + View.MeasureSpec.getMode(0),
                    (byte) (50 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                    new char[]{}, message);
            throw new NullPointerException(((String) message[0]).intern());
        }
    }

    /**
     * Looks up each child with ViewBindings.findChildViewById; id always holds the last id tried,
     * so on failure the labelled block is left and that id names the missing view in the
     * exception.
     */
    public static BoostSliderBinding bind(View rootView) {
        int id;
        // Breaking out of this block means a view was not found; reaching its end returns the
        // finished binding.
        missingId: {
            id = R.id.bar;
            AppCompatImageView barView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (barView == null) {
                break missingId;
            }

            id = R.id.boost_icon;
            AppCompatImageView boostIconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (boostIconView == null) {
                break missingId;
            }

            id = R.id.tv_nitro;
            AppCompatTextView nitroView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nitroView == null) {
                break missingId;
            }

            int step = tickA + 75;
            tickB = step % 128;
            id = R.id.tv_nitro_arrow;
            AppCompatTextView nitroArrowView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nitroArrowView == null) {
                break missingId;
            }

            step = tickB + 121;
            tickA = step % 128;
            id = R.id.tv_reg;
            AppCompatTextView regView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (step % 2 != 0) {
                ((Object) null).hashCode();
            }
            if (regView == null) {
                break missingId;
            }

            id = R.id.tv_reg_arrow;
            AppCompatTextView regArrowView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (regArrowView == null) {
                break missingId;
            }

            step = tickB + 55;
            tickA = step % 128;
            id = R.id.tv_ultra;
            AppCompatTextView ultraView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (ultraView == null) {
                break missingId;
            }

            id = R.id.tv_ultra_arrow;
            AppCompatTextView ultraArrowView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (ultraArrowView == null) {
                break missingId;
            }

            return new BoostSliderBinding(rootView, barView, boostIconView, nitroView,
                    nitroArrowView, regView, regArrowView, ultraView, ultraArrowView);
        }
        // getResourceName turns the missing id into its full name of the form package:id/name,
        // which is appended to the decoded message prefix.
        String resourceName = rootView.getResources().getResourceName(id);
        Object[] message = new Object[1];
        // Both platform calls return 0 for these zero arguments, so the requested length is 31 and
        // the shift is 29.
        decrypt(31 + Gravity.getAbsoluteGravity(0, 0),
                (byte) (29 - Drawable.resolveOpacity(0, 0)),
                new char[]{}, message);
        throw new NullPointerException(((String) message[0]).intern().concat(resourceName));
    }

    /**
     * Builds a String of length chars from input and writes it to output[0], since Java has no out
     * parameters. The last char of an odd length is only shifted by delta; the rest are handled
     * two at a time, where an equal pair is shifted by delta and other pairs are read from
     * alphabet as a grid width columns wide. A final pass applies masks, and any throwable leaves
     * through rethrow unchanged.
     */
    private static void decrypt(int length, byte delta, char[] input, Object[] output) {
        try {
            // CipherState carries the position, the pair being read and the rows and columns that
            // the code reads after each helper call; it is passed to the helpers as several
            // arguments.
            CipherState state = new CipherState();
            char[] alphabet = encodedChars;
            // Each alphabet char goes through a static int-to-char method found by reflection; the
            // Method is cached under key 1380883970, so later calls skip the class load and name
            // lookup.
            if (alphabet != null) {
                int step = counterB + 115;
                counterA = step % 128;
                int alphabetLength = alphabet.length;
                char[] decodedAlphabet = new char[alphabetLength];
                for (int i = 0; i < alphabetLength; i++) {
                    char encoded = alphabet[i];
                    char decoded;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionCache.cache.get(1380883970);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(Color.alpha(0) + 1260,
                                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8618),
                                    1 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decryptMethodName(zero, zero, zero, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(1380883970, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedAlphabet[i] = decoded;
                }
                alphabet = decodedAlphabet;
            }

            // The same cached method maps key to width, the column count per alphabet row used in
            // the index formulas below.
            char seed = key;
            char width;
            try {
                Object[] args = {(int) seed};
                Object method = ReflectionCache.cache.get(1380883970);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass(1260
                                    - ExpandableListView.getPackedPositionGroup(0L),
                            (char) ((ViewConfiguration.getTouchSlop() >> 8) + 8618),
                            ExpandableListView.getPackedPositionType(0L) + 1);
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decryptMethodName(zero, zero, zero, name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionCache.cache.put(1380883970, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            char[] result = new char[length];
            int pairLength;
            // An odd length leaves the last char without a partner, so it is only shifted by delta
            // and kept out of the pair loop; length 7 gives pairLength 6 and result[6] = input[6]
            // - delta.
            if (length % 2 != 0) {
                pairLength = length - 1;
                result[pairLength] = (char) (input[pairLength] - delta);
            } else {
                pairLength = length;
            }

            // Fewer than two paired chars leaves nothing to look up, so the loop is skipped.
            if (pairLength > 1) {
                state.position = 0;
                while (state.position < pairLength) {
                    int step = counterA + 91;
                    counterB = step % 128;
                    // Leaving this block early skips the alphabet lookup; that happens when both
                    // chars of a pair are equal.
                    pair: {
                        if (step % 2 == 0) {
                            state.current = input[state.position];
                            state.symbol = input[state.position - 1];
                            if (state.current == state.symbol) {
                                result[state.position] = (char) (state.current - delta);
                                result[state.position + 1] = (char) (state.symbol - delta);
                                break pair;
                            }
                        } else {
                            state.current = input[state.position];
                            state.symbol = input[state.position + 1];
                            // Two equal chars are each only shifted by delta, so 'd','d' with
                            // delta 2 become 'b','b'.
                            if (state.current == state.symbol) {
                                result[state.position] = (char) (state.current - delta);
                                result[state.position + 1] = (char) (state.symbol - delta);
                                break pair;
                            }
                        }

                        int column;
                        try {
                            // state and width are repeated to fill the 13-parameter signature of
                            // this helper; its Integer result is compared with colB below.
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state};
                            Object method = ReflectionCache.cache.get(1756549893);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(1543
                                                - TextUtils.getTrimmedLength(""),
                                        (char) (49387 - ImageFormat.getBitsPerPixel(0)),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 39);
                                byte methodSeed = (byte) (mask & 0xe);
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decryptMethodName(methodSeed, zero, zero, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.cache.put(1756549893, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        // When the helper's result equals colB, a second helper gives the first
                        // index and the second comes from rowB and colB; width 5, rowB 2 and colB
                        // 3 give index 13.
                        if (column == state.colB) {
                            int firstIndex;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                        (int) width, state, (int) width, state};
                                Object method = ReflectionCache.cache.get(1281391569);
                                if (method == null) {
                                    int classSeed = 1543 - TextUtils.getOffsetBefore("", 0);
                                    char classKey = (char) (49387 - MotionEvent.axisFromString(""));
                                    Class type = (Class) ReflectionCache.loadClass(classSeed, classKey,
                                            40 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decryptMethodName((byte) 7, zero, zero, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.cache.put(1281391569, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.rowB * width + state.colB;
                            result[state.position] = alphabet[firstIndex];
                            result[state.position + 1] = alphabet[secondIndex];
                            int counterStep = counterA + 15;
                            counterB = counterStep % 128;
                        } else if (state.rowA != state.rowB) {
                            int firstIndex = state.rowA * width + state.colB;
                            int secondIndex = state.rowB * width + state.colA;
                            result[state.position] = alphabet[firstIndex];
                            result[state.position + 1] = alphabet[secondIndex];
                        } else {
                            int counterStep = counterB + 73;
                            counterA = counterStep % 128;
                            // Both columns move one to the left with wrap-around; adding width - 1
                            // instead of subtracting 1 keeps the modulo non-negative, so column 0
                            // with width 5 becomes 4.
                            state.colA = (state.colA + width - 1) % width;
                            state.colB = (state.colB + width - 1) % width;
                            int firstIndex = state.rowA * width + state.colA;
                            int secondIndex = state.rowB * width + state.colB;
                            result[state.position] = alphabet[firstIndex];
                            result[state.position + 1] = alphabet[secondIndex];
                        }
                    }
                    // Each pass consumes two chars, which is why the loop bound pairLength is
                    // always even.
                    state.position += 2;
                }
            }

            // Counter parity picks, per step, between an AND with 0x4c77 that jumps 78 places and
            // an XOR with 0x359a that moves to the next char.
            for (int i = 0; i < length; ) {
                int step = counterB + 11;
                counterA = step % 128;
                if (step % 2 != 0) {
                    result[i] &= 0x4c77;
                    i += 78;
                } else {
                    result[i] ^= 0x359a;
                    i++;
                }
            }
            // new String(char[]) copies result, so output[0] does not share the array.
            output[0] = new String(result);
        } catch (Throwable e) {
            // rethrow lets checked throwables from reflection leave a method that declares none.
            throw rethrow(e);
        }
    }

    /**
     * Builds count * 2 + 1 bytes into output[0]: the first byte is seed + 65 and each later byte
     * subtracts the next table entry from the previous value, with offset choosing the starting
     * table index as 4 - offset * 3.
     */
    private static void decryptMethodName(int seed, byte offset, int count, Object[] output) {
        int index = 4 - offset * 3;
        int size = count * 2 + 1;
        int value = seed + 65;
        byte[] table = emptyBytes;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int i = 0;
        if (table == null) {
            value = -value + index++;
        }
        while (true) {
            bytes[i] = (byte) value;
            if (i == last) {
                // new String(bytes, 0) uses the hibyte constructor, so each byte becomes a char
                // whose high byte is 0.
                output[0] = new String(bytes, 0);
                return;
            }
            byte next = table[index];
            i++;
            index++;
            value = -next + value;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(e) and satisfy the
        // compiler.
        throw (T) thrown;
    }
}
