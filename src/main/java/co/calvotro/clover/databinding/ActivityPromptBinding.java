/*
 * Binds a layout whose root is a ConstraintLayout and holds one required image button. The
 * one-argument inflate delegates to the three-argument form, which inflates
 * R.layout.activity_prompt and passes the view to bind. bind looks up R.id.ib_close and builds the
 * binding. If that child is absent, bind builds a message with decode plus the id's resource name
 * and throws NullPointerException. decode transforms chars in pairs through reflectively found
 * static methods that are cached in ReflectionCache, and decodeString supplies their names. The
 * static counters are shared by every method here and carry no data into the results.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.IconCompatParcelizer;
import unnamed.ReflectionCache;

public final class ActivityPromptBinding implements ViewBinding {
    /**
     * Byte table that decodeString reads as successive differences, subtracting one entry per step
     * from a running value.
     */
    public static final byte[] encodedData = {};
    public static final int key = 172;
    /**
     * slot and step are advanced only inside decode; sequence and nextSequence are shared by the
     * binding methods, each of which stores a sum modulo 128 into one of them and uses that sum's
     * parity to choose a branch.
     */
    private static int slot = 0;
    private static int step = 1;
    private static int sequence = 0;
    private static int nextSequence = 1;
    /**
     * Constants mixed into every round of decode: maskTwo and maskFour feed the update of a pair's
     * second char, and maskThree and maskOne feed the update of its first char.
     */
    private static char maskOne = '\ufcd9';
    private static char maskTwo = '\uccd7';
    private static char maskThree = '\u7d41';
    private static char maskFour = '\u5007';
    /**
     * Top-level view of the inflated layout, handed out typed by getRootLayout and as a plain View
     * by getRoot.
     */
    private final ConstraintLayout root;
    /**
     * Child found under R.id.ib_close; bind throws instead of constructing a binding when it is
     * missing, so this field is set from a successful lookup.
     */
    public final ImageButton closeButton;

    /**
     * Meets the ViewBinding contract by returning the same object as getRootLayout, widened to
     * View.
     */
    @Override
    public final View getRoot() {
        int counter = sequence + 75;
        nextSequence = counter % 128;
        ConstraintLayout layout;
        if ((counter % 2 == 0 ? 71 : 10) != 71) {
            layout = getRootLayout();
        } else {
            layout = getRootLayout();
            int length = ((Object[]) null).length;
        }
        int next = nextSequence + 125;
        sequence = next % 128;
        int parity = next % 2;
        return layout;
    }

    /**
     * Private, so instances come only from bind, which has already found the button.
     */
    private ActivityPromptBinding(ConstraintLayout constraintLayout, ImageButton imageButton) {
        this.root = constraintLayout;
        this.closeButton = imageButton;
    }

    /**
     * Returns the stored root as its concrete ConstraintLayout type, for callers that need
     * layout-specific methods.
     */
    public final ConstraintLayout getRootLayout() {
        int counter = sequence + 123;
        nextSequence = counter % 128;
        int parity = counter % 2;
        ConstraintLayout constraintLayout = this.root;
        int next = sequence + 115;
        nextSequence = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            ((Object) null).hashCode();
            return constraintLayout;
        }
        return constraintLayout;
    }

    /**
     * Inflates with no parent and no attachment by delegating to the three-argument form; both
     * branches make the same call.
     */
    public static ActivityPromptBinding inflate(LayoutInflater layoutInflater) {
        int counter = nextSequence + 87;
        sequence = counter % 128;
        ActivityPromptBinding inflate;
        if ((counter % 2 != 0 ? 31 : 19) != 19) {
            inflate = inflate(layoutInflater, null, false);
        } else {
            inflate = inflate(layoutInflater, null, false);
        }
        int next = sequence + 31;
        nextSequence = next % 128;
        if ((next % 2 == 0 ? 83 : 26) != 26) {
            int quotient = 80 / 0;
            return inflate;
        }
        return inflate;
    }

    /**
     * Inflates with attachToRoot false and, only when z is true, adds the view to viewGroup
     * itself, so viewGroup must be non-null whenever z is true. The result goes through bind, so
     * the required child is always checked.
     */
    public static ActivityPromptBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int counter = nextSequence + 41;
        sequence = counter % 128;
        int parity = counter % 2;
        // Passing viewGroup as root still lets the inflater build layout params for it, even
        // though nothing is attached at this step.
        View inflate = layoutInflater.inflate(R.layout.activity_prompt, viewGroup, false);
        if ((z ? 80 : 27) != 27) {
            viewGroup.addView(inflate);
        }
        ActivityPromptBinding bind = bind(inflate);
        int next = nextSequence + 117;
        sequence = next % 128;
        int nextParity = next % 2;
        return bind;
    }

    /**
     * Wraps an already inflated view by searching its children for R.id.ib_close and pairing the
     * result with the view itself. The view is cast to ConstraintLayout, so it must be one. A
     * missing button leaves the labeled block and goes to the exception path below.
     */
    public static ActivityPromptBinding bind(View view) {
        int counter = nextSequence + 119;
        sequence = counter % 128;
        // Labeled block: break found skips construction and falls through to the code that throws
        // after the block.
        found: {
            ImageButton imageButton;
            if ((counter % 2 != 0 ? 27 : 20) != 27) {
                imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_close);
                if (imageButton == null) {
                    break found;
                }
            } else {
                imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_close);
                ((Object) null).hashCode();
                if (imageButton == null) {
                    break found;
                }
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            ActivityPromptBinding activityPromptBinding = new ActivityPromptBinding(constraintLayout, imageButton);
            int next = sequence + 73;
            nextSequence = next % 128;
            int parity = next % 2;
            return activityPromptBinding;
        }
        // Error path: the thrown message is decoded text with the full resource name of the
        // missing id appended.
        String resourceName = view.getResources().getResourceName(R.id.ib_close);
        char[] encoded = {};
        // Evaluates to 31, because Color.red(0) takes bits 16 to 23 of 0, which are 0; decode
        // keeps this many chars of its output.
        int length = 31 - Color.red(0);
        Object[] result = new Object[1];
        decode(encoded, length, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Transforms source two chars at a time and stores the first length chars of the result in
     * destination[0]. Each pair goes through 16 rounds, and in each round both halves are replaced
     * by values from a static four-int method found by reflection. A second reflective method is
     * then called with the position holder. Any failure is rethrown unchecked through sneakyThrow.
     */
    private static void decode(char[] source, int length, Object[] destination) {
        try {
            // Holds the read index in its ICustomTabsCallback field; the loop only reads it, and
            // the object is handed to the reflective call after each pair.
            IconCompatParcelizer position = new IconCompatParcelizer();
            char[] output = new char[source.length];
            position.ICustomTabsCallback = 0;
            char[] pair = new char[2];
            // Loops while the index lies inside source; each pass reads the char at the index and
            // the one after it.
            while ((position.ICustomTabsCallback < source.length ? 66 : 53) != 53) {
                int counter = step + 97;
                slot = counter % 128;
                int parity = counter % 2;
                pair[0] = source[position.ICustomTabsCallback];
                pair[1] = source[position.ICustomTabsCallback + 1];
                // sum starts from this constant for each pair and drops by 40503 after every
                // round.
                int sum = 58224;
                int round = 0;
                // 16 rounds per character pair, each half mixed by a reflectively looked-up method
                while ((round < 16 ? 72 : 41) != 41) {
                    char second = pair[1];
                    // Addition binds tighter than ^, so this is (pair[0] + sum) xor ((pair[0] <<
                    // 4) + the low 16 bits of maskTwo xor the long constant), the char cast
                    // keeping those 16 bits.
                    int mixed = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (maskTwo ^ 0x91cc56f5ae6b9a0bL);
                    int shifted = pair[0] >>> 5;
                    char keyChar = maskFour;
                    char value;
                    try {
                        // Arguments are the current second char, the mixed value, the shifted
                        // value and the key char, matching the four int parameters of the method
                        // looked up below.
                        Object[] args = new Object[4];
                        args[3] = (int) keyChar;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) second;
                        // The Method is looked up once and cached under this integer key; both
                        // halves of a round use the same key, so whichever runs first fills the
                        // cache for the other.
                        Object method = ReflectionCache.cache.get(87103898);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.findClass((ViewConfiguration.getEdgeSlop()
                                    >> 16) + 1085, (char) KeyEvent.getDeadChar(0, 0),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 50);
                            byte seed = (byte) 0;
                            byte count = (byte) seed;
                            Object[] name = new Object[1];
                            // Count 0 makes decodeString return a one-char name.
                            decodeString(seed, count, (byte) count, name);
                            method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(87103898, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The second char is replaced first, and its new value immediately feeds the
                    // update of the first char below.
                    pair[1] = value;
                    char first = pair[0];
                    int mixedSecond = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (maskThree ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedSecond = pair[1] >>> 5;
                    char keyCharSecond = maskOne;
                    char valueSecond;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyCharSecond;
                        args[2] = shiftedSecond;
                        args[1] = mixedSecond;
                        args[0] = (int) first;
                        Object method = ReflectionCache.cache.get(87103898);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.findClass(1085
                                    - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    KeyEvent.getDeadChar(0, 0) + 49);
                            byte seed = (byte) 0;
                            byte count = (byte) seed;
                            Object[] name = new Object[1];
                            decodeString(seed, count, (byte) count, name);
                            method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(87103898, method);
                        }
                        valueSecond = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = valueSecond;
                    sum -= 40503;
                    round++;
                    int loopCounter = step + 1;
                    slot = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                }
                // After 16 rounds the pair is written back at the same index it was read from.
                output[position.ICustomTabsCallback] = pair[0];
                output[position.ICustomTabsCallback + 1] = pair[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = position;
                    args[0] = position;
                    // A second cached method under its own key receives the position holder as
                    // both of its Object parameters.
                    Object method = ReflectionCache.cache.get(-371574924);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class type = (Class) ReflectionCache.findClass(1590
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) (View.resolveSizeAndState(0, 0, 0) + 203),
                                1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte seed = (byte) 1;
                        byte count = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        // Seed 1 with count 0 gives a one-char name built from a different
                        // starting value than the one used for the four-int method.
                        decodeString(seed, count, (byte) count, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(-371574924, method);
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
            // Only the first length chars of output become the result string.
            destination[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of count * 3 + 1 bytes. The first byte is 122 - seed * 55, and each later
     * byte is the previous one minus encodedData[index], with index starting at offset * 4 + 4.
     * With count 0, as in every call here, the loop stores only the first byte and returns before
     * reading encodedData.
     */
    private static void decodeString(byte seed, byte count, byte offset, Object[] destination) {
        int index = offset * 4 + 4;
        byte[] data = encodedData;
        int start = 122 - seed * 55;
        int size = count * 3 + 1;
        byte[] bytes = new byte[size];
        int position = -1;
        int last = size - 1;
        int current;
        if (data == null) {
            position = -1;
            current = -last + index++;
        } else {
            current = start;
        }
        while (true) {
            position++;
            bytes[position] = (byte) current;
            if (position == last) {
                // The hibyte constructor makes each char from one byte with a high byte of 0, so
                // the string has exactly one char per byte.
                destination[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[index];
            index++;
            current = -delta + current;
        }
    }

    /**
     * The cast to the type variable T is unchecked and erased, so any Throwable, checked or not,
     * is thrown without a throws clause. The RuntimeException return type only lets callers write
     * throw sneakyThrow(e); the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
