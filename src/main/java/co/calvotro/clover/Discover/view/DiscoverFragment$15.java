/*
 * Handles a click on the Discover screen by marking the fragment busy and sending a one-entry
 * request through CloverAPI, whose key is built at run time by decodeString and mapped to 0. The
 * reply goes to DiscoverFragment$15$1, which shows the discover view. decodeString shifts each
 * input char by an offset, passes it through a reflected two-int transform keyed by charKey, and
 * moves a shared DecodeState through a second reflected helper; then it may rotate and reverse the
 * result. Each reflected Method is looked up once and kept in the static
 * ReflectionCache.methodCache under a fixed integer key, so later calls skip the lookup.
 */
package co.calvotro.clover.Discover.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.MS.Network.CloverAPI;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.TreeMap;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

class DiscoverFragment$15 implements View.OnClickListener {

    /**
     * Source of the step bytes that decodeMethodName adds to its running value; with a one-byte
     * name the loop returns before any byte is read.
     */
    public static final byte[] ENCODED_BYTES = {};
    public static final int ENCODED_SEED = 134;
    /**
     * The two counter pairs only feed each other modulo 128; the only decision they drive is the
     * even check in onClick.
     */
    private static int decodeCount = 0;
    private static int decodeToggle = 1;
    private static int clickCount = 0;
    private static int clickToggle = 1;
    /**
     * Passed as the second int argument of the reflected char transform, alongside each shifted
     * char code.
     */
    private static int charKey = 1932100756;
    /**
     * The enclosing fragment, used for the busy flag, the API context and the callback's return
     * path.
     */
    final /* synthetic */ DiscoverFragment fragment;

    DiscoverFragment$15(DiscoverFragment fragment) {
        try {
            this.fragment = fragment;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onClick(View view) {
        // The fragment is set busy before the request starts; the callback does not clear this
        // flag itself.
        DiscoverFragment.setBusy(this.fragment, true);
        Map params = new TreeMap();
        // For any pressed-state duration under 65536 ms the shift gives 0, so length is 27; the
        // fling shift below likewise leaves offset at 170 for velocities under 65536.
        int length = 27 - (ViewConfiguration.getPressedStateDuration() >> 16);
        char[] encoded = {};
        int rotation = ImageFormat.getBitsPerPixel(0) + 19;
        int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 170;
        Object[] result = new Object[1];
        // decodeString returns nothing and writes its string into result[0], so the caller casts
        // it out afterwards.
        decodeString(length, encoded, false, rotation, offset, result);
        params.put(((String) result[0]).intern(), Integer.valueOf(0));
        // A new CloverAPI is made on each click from the fragment's API context, and the callback
        // keeps this listener so it can reach the fragment later.
        new CloverAPI(DiscoverFragment.getApiContext(this.fragment)).request(params, new DiscoverFragment$15$1(this));
        // Nothing in this class assigns clickToggle, so it stays 1: next is 118, clickCount
        // becomes 118, and the even check returns here.
        int next = clickToggle + 117;
        clickCount = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int forcedFailure = 73 / 0;
    }

    // Builds a string from encoded chars; each char is transformed and the index advanced through reflected helpers.
    private static void decodeString(int length, char[] encoded, boolean reverse, int rotation, int offset, Object[] result) {
        // Any throwable, including the unwrapped causes below, goes through rethrow, so callers
        // receive the original exception without a checked declaration.
        try {
            // One DecodeState is shared with the reflected helpers: index drives both loops, value
            // holds the current input char, and rotation the shift amount.
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            // The loop never increments state.index itself; it ends only because the second
            // reflected helper, given the state, changes the index.
            while (state.index < length) {
                state.value = encoded[state.index];
                // The char cast wraps the sum modulo 65536, so a large offset plus char code rolls
                // over rather than failing.
                decoded[state.index] = (char) (offset + state.value);
                int position = state.index;
                char current = decoded[position];
                int key = charKey;
                char transformed;
                try {
                    // Argument order matches getMethod(int, int): the char code comes first and
                    // charKey second.
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methodCache.get(1741952746);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        // The three-way comparison turns the minimum volume into -1, 0 or 1, so
                        // the class index passed to loadClass lies between 1738 and 1740.
                        method = ((Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1) + 1739,
                                (char) (1012 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                View.resolveSizeAndState(0, 0, 0) + 62)).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(1741952746, method);
                    }
                    // The method is static, so the receiver is null, and the boxed Character
                    // result is unboxed into the decoded slot.
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // This helper sits under its own cache key, and the reverse loop below uses
                    // the same key, so whichever loop runs first stores the Method for both.
                    Object method = ReflectionCache.methodCache.get(1215437583);
                    if (method == null) {
                        int classIndex = 1588 - AndroidCharacter.getMirror('0');
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) ReflectionCache.loadClass(classIndex,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 30484),
                                1 - ExpandableListView.getPackedPositionType(0L));
                        byte zero = 0;
                        Object[] name = new Object[1];
                        // All-zero arguments make decodeMethodName build a one-character name from
                        // its starting value of 104.
                        decodeMethodName(zero, zero, zero, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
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
            }
            // Rotates left by rotation places: for length 5, rotation 2 and "abcde", copy[0..1]
            // goes to the end and copy[2..4] to the front, giving "cdeab". A rotation larger than
            // length makes arraycopy throw.
            if (rotation > 0) {
                int next = decodeCount + 43;
                decodeToggle = next % 128;
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
            }
            // Reversal builds a fresh array, so reading from decoded is never disturbed by writes;
            // the index again moves only through the reflected helper.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(1215437583);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(1539
                                    - ImageFormat.getBitsPerPixel(0), (char) (30485 - Color.blue(0)),
                                    -TextUtils.lastIndexOf("", '0', 0));
                            byte zero = 0;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zero, zero, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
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
                    int next = decodeToggle + 19;
                    decodeCount = next % 128;
                }
                decoded = reversed;
            }
            result[0] = new String(decoded);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Decodes the name of a reflected helper method from ENCODED_BYTES.
    private static void decodeMethodName(int count, byte step, byte start, Object[] result) {
        byte[] source = ENCODED_BYTES;
        // With all three arguments 0, value is 104, position is 4 and size is 1; a positive count
        // gives a negative size and the array allocation throws.
        int value = 104 - start * 2;
        int position = 4 - step * 2;
        int size = 1 - count * 2;
        byte[] bytes = new byte[size];
        int index;
        // When there is no source the start value becomes position plus size and reading begins
        // one place later; with a source, value and position stay as computed.
        if (source == null) {
            value = position + size;
            index = 0;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            // A byte is written before the end check, so the first byte is always the start value
            // and only later bytes add source[position].
            bytes[index] = (byte) value;
            if (nextIndex == size) {
                // The high-byte String constructor with hibyte 0 makes each char equal to its
                // unsigned byte value.
                result[0] = new String(bytes, 0);
                return;
            }
            value += source[position];
            index = nextIndex;
            position++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the real throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
