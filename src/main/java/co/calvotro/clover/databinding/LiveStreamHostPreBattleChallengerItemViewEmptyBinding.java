/*
 * Binds an inflated layout whose root is a ConstraintLayout holding two AppCompatTextView
 * children, found by the ids tv_empty and tv_find. inflate inflates the layout without attaching
 * it, adds it to the parent only when asked, and passes the view to bind, the only caller of the
 * private constructor. When a child id is missing, bind builds a message through decodeString and
 * throws NullPointerException naming that resource. decodeString turns a char array into text
 * using a keyed grid lookup, helper methods found by reflection and cached in MethodCache, and a
 * final XOR. The static counters are shared by every instance and call, and are rewritten modulo
 * 128 by the accessors and factory methods.
 */
package co.calvotro.clover.databinding;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.MethodCache;

public final class LiveStreamHostPreBattleChallengerItemViewEmptyBinding implements ViewBinding {
    public static final int seed;
    /**
     * Source bytes read by decodeBytesToString, one byte per output character after the first.
     */
    public static final byte[] emptyBytes;
    /**
     * Counter pair that only decodeString reads and writes, always kept in 0..127 by the modulo
     * 128 updates.
     */
    private static int decodeRotationA;
    private static int decodeRotationB;
    /**
     * Counter pair shared by getRoot, getRootLayout, inflate and bind; each update stores a sum
     * modulo 128 into the other member of the pair.
     */
    private static int rotationA;
    private static int rotationB;
    /**
     * Passed through the cached reflective helper to give keyValue, which sets the row width of
     * the grid that decodeString reads table cells from.
     */
    private static char key;
    /**
     * Lookup table for decodeString; when non-null, each char is first mapped through the
     * reflective helper into a new array, so this field itself is never changed.
     */
    private static char[] decodingBuffer;

    static {
        seed = 169;
        emptyBytes = new byte[]{  };
        decodeRotationA = 0;
        decodeRotationB = 1;
        rotationA = 0;
        rotationB = 1;
        key = '\uaa82';
        decodingBuffer = new char[]{};
    }

    private final ConstraintLayout rootLayout;

    public final AppCompatTextView tvEmpty;

    public final AppCompatTextView tvFind;

    /**
     * Private so that instances come only from bind, after both child views have been found.
     */
    private LiveStreamHostPreBattleChallengerItemViewEmptyBinding(ConstraintLayout constraintLayout, AppCompatTextView emptyView, AppCompatTextView findView) {
        this.rootLayout = constraintLayout;
        this.tvEmpty = emptyView;
        this.tvFind = findView;
    }

    @Override
    public final View getRoot() {
        // With rotationB at its initial 1, rotationA becomes 120 here and then 58 at the second
        // update; parity and nextParity are never read.
        int step = rotationB + 119;
        rotationA = step % 128;
        int parity = step % 2;
        // The returned view is the same ConstraintLayout field that getRootLayout reads.
        ConstraintLayout layout = getRootLayout();
        int nextStep = rotationB + 57;
        rotationA = nextStep % 128;
        int nextParity = nextStep % 2;
        return layout;
    }

    public final ConstraintLayout getRootLayout() {
        // Updates rotationB from rotationA, the reverse direction of the updates in getRoot.
        int step = rotationA + 87;
        rotationB = step % 128;
        ConstraintLayout layout = this.rootLayout;
        if (step % 2 == 0) {
            // Throws on this branch by design of the counter scheme.
            int unused = 56 / 0;
        }
        int nextStep = rotationA + 79;
        rotationB = nextStep % 128;
        int nextParity = nextStep % 2;
        return layout;
    }

    public static LiveStreamHostPreBattleChallengerItemViewEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so that the parent only supplies layout parameters;
        // attaching is done separately below.
        View inflate = layoutInflater.inflate(R.layout.live_stream_host_pre_battle_challenger_item_view_empty, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            int step = rotationA + 67;
            rotationB = step % 128;
            int parity = step % 2;
            viewGroup.addView(inflate);
        }
        // Binding goes through bind, so a layout missing either child throws here rather than
        // returning a partial binding.
        LiveStreamHostPreBattleChallengerItemViewEmptyBinding binding = bind(inflate);
        int nextStep = rotationB + 105;
        rotationA = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return binding;
    }

    // Builds a string from emptyBytes into result[0]; used for reflective method names.
    private static void decodeBytesToString(byte indexSeed, int valueSeed, byte lengthSeed, Object[] result) {
        // With indexSeed 0, reading starts from index 3; with lengthSeed 0, outLength is 1, and
        // with lengthSeed -1 it is 5.
        int index = 3 - indexSeed * 4;
        int outLength = 1 - lengthSeed * 4;
        byte[] source = emptyBytes;
        // The first output byte is 73 minus valueSeed; each later byte is the previous value minus
        // the next source byte.
        int value = 73 - valueSeed;
        byte[] out = new byte[outLength];
        int last = outLength - 1;
        int position;
        if (source == null) {
            value = index + -last;
            position = 0;
        } else {
            position = 0;
        }
        // Writes the current value, then either ends at the last slot or steps on; with outLength
        // 1 the loop ends after one write and never reads source.
        while (true) {
            out[position] = (byte) value;
            index++;
            if (position == last) {
                // The hibyte constructor gives each char a zero high byte and the byte's unsigned
                // value in the low byte.
                result[0] = new String(out, 0);
                return;
            }
            position++;
            value += -source[index];
        }
    }

    public static LiveStreamHostPreBattleChallengerItemViewEmptyBinding bind(View view) {
        int step = rotationA + 49;
        rotationB = step % 128;
        int parity = step % 2;
        // Starts as the first id checked and is switched to tv_find only when tv_empty was found,
        // so the exception always names the first missing child.
        int missingId = R.id.tv_empty;
        AppCompatTextView emptyView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_empty);
        if (emptyView != null) {
            int findStep = rotationA + 93;
            rotationB = findStep % 128;
            AppCompatTextView findView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_find);
            if (findStep % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (findView != null) {
                // The root view is cast to ConstraintLayout, so bind throws ClassCastException for
                // any other root type.
                LiveStreamHostPreBattleChallengerItemViewEmptyBinding binding = new LiveStreamHostPreBattleChallengerItemViewEmptyBinding((ConstraintLayout) view, emptyView, findView);
                int nextStep = rotationB + 75;
                rotationA = nextStep % 128;
                int nextParity = nextStep % 2;
                return binding;
            }
            missingId = R.id.tv_find;
        }
        // Looks up the full resource name of the missing id, which is appended to the decoded
        // prefix.
        String resourceName = view.getResources().getResourceName(missingId);
        Object[] message = new Object[1];
        // The arguments evaluate to a length of 31 and an offset of 50, since the length of a zero
        // vector is 0 and lastIndexOf on an empty string returns -1.
        decodeString(31 + (int) PointF.length(0.0f, 0.0f), (byte) (49 - TextUtils.lastIndexOf("", '0')), new char[]{}, message);
        // The decoded prefix is interned and the resource name is appended to it.
        throw new NullPointerException(((String) message[0]).intern().concat(resourceName));
    }

    // Decodes a pair-substitution encoded string into result[0].
    private static void decodeString(int length, byte offset, char[] input, Object[] result) {
        // Every throwable raised in the body, checked or not, reaches the catch at the end and is
        // rethrown unchanged through sneakyThrow.
        try {
            CipherState cipherState = new CipherState();
            char[] table = decodingBuffer;
            if (table != null) {
                int step = decodeRotationA + 19;
                decodeRotationB = step % 128;
                int parity = step % 2;
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                int index = 0;
                while (index < tableLength) {
                    int loopStep = decodeRotationB + 57;
                    decodeRotationA = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        char current = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            // The helper Method is cached under a fixed integer key, so the class
                            // lookup and the getMethod call run only on the first miss.
                            Object method = MethodCache.cache.get(1380883970);
                            if (method == null) {
                                Class type = (Class) MethodCache.lookupClass((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1260,
                                        (char) (8618 - ExpandableListView.getPackedPositionGroup(0L)),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1);
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeBytesToString(zero, (byte) (zero | 8), zero, name);
                                method = type.getMethod((String) name[0], int.class);
                                MethodCache.cache.put(1380883970, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Method.invoke wraps exceptions from the helper in
                            // InvocationTargetException; rethrowing the cause lets the helper's
                            // own exception escape instead of the wrapper.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decodedTable[index] = charValue;
                        index >>>= 0;
                        continue;
                    }
                    char current = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) current};
                        Object method = MethodCache.cache.get(1380883970);
                        if (method == null) {
                            Class type = (Class) MethodCache.lookupClass(1260 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) (View.MeasureSpec.getMode(0) + 8618),
                                    -TextUtils.lastIndexOf("", '0', 0, 0));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeBytesToString(zero, (byte) (zero | 8), zero, name);
                            method = type.getMethod((String) name[0], int.class);
                            MethodCache.cache.put(1380883970, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decodedTable[index] = charValue;
                    index++;
                }
                // Later lookups read the mapped copy, not decodingBuffer.
                table = decodedTable;
            }
            char keyValue;
            try {
                Object[] args = {(int) key};
                Object method = MethodCache.cache.get(1380883970);
                if (method == null) {
                    Class type = (Class) MethodCache.lookupClass(KeyEvent.keyCodeFromString("") + 1260,
                            (char) (android.os.Process.getGidForName("") + 8619),
                            1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeBytesToString(zero, (byte) (zero | 8), zero, name);
                    method = type.getMethod((String) name[0], int.class);
                    MethodCache.cache.put(1380883970, method);
                }
                // The helper result becomes keyValue, used below both as the grid width and as an
                // argument to the index helpers.
                keyValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            char[] output = new char[length];
            int pairedLength;
            // An odd length leaves one char unpaired; for length 5, pairedLength is 4 and
            // output[4] becomes input[4] minus offset.
            if (length % 2 != 0) {
                int step = decodeRotationA + 75;
                decodeRotationB = step % 128;
                int parity = step % 2;
                pairedLength = length - 1;
                output[pairedLength] = (char) (input[pairedLength] - offset);
            } else {
                pairedLength = length;
            }
            // Reads input two chars at a time; because pairedLength is even, position + 1 never
            // passes pairedLength - 1.
            if (pairedLength > 1) {
                cipherState.position = 0;
                while (cipherState.position < pairedLength) {
                    cipherState.first = input[cipherState.position];
                    cipherState.second = input[cipherState.position + 1];
                    // A pair of identical chars skips the grid and only has offset subtracted from
                    // each char.
                    if (cipherState.first == cipherState.second) {
                        int step = decodeRotationB + 73;
                        decodeRotationA = step % 128;
                        int parity = step % 2;
                        output[cipherState.position] = (char) (cipherState.first - offset);
                        output[cipherState.position + 1] = (char) (cipherState.second - offset);
                        int nextStep = decodeRotationB + 117;
                        decodeRotationA = nextStep % 128;
                        int nextParity = nextStep % 2;
                    } else {
                        int firstIndex;
                        try {
                            Object[] args = new Object[13];
                            args[12] = cipherState;
                            args[11] = (int) keyValue;
                            args[10] = cipherState;
                            args[9] = cipherState;
                            args[8] = (int) keyValue;
                            args[7] = cipherState;
                            args[6] = cipherState;
                            args[5] = (int) keyValue;
                            args[4] = cipherState;
                            args[3] = cipherState;
                            args[2] = (int) keyValue;
                            args[1] = cipherState;
                            args[0] = cipherState;
                            // Passes the shared cipherState and keyValue to a cached reflective
                            // helper, and compares its integer result against cipherState.y2 to
                            // choose a branch.
                            Object method = MethodCache.cache.get(1756549893);
                            if (method == null) {
                                int classId = (ViewConfiguration.getTapTimeout() >> 16) + 1543;
                                char classKey = (char) (49388 - View.getDefaultSize(0, 0));
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                Class type = (Class) MethodCache.lookupClass(classId, classKey,
                                        (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 39);
                                byte zero = (byte) 0;
                                byte sameZero = (byte) zero;
                                Object[] name = new Object[1];
                                decodeBytesToString(zero, sameZero, (byte) sameZero, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class);
                                MethodCache.cache.put(1756549893, method);
                            }
                            firstIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // In this branch the first output char comes from a second helper's index,
                        // and the second from row y1, column y2 of the grid.
                        if (firstIndex == cipherState.y2) {
                            int secondIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = cipherState;
                                args[9] = (int) keyValue;
                                args[8] = cipherState;
                                args[7] = (int) keyValue;
                                args[6] = (int) keyValue;
                                args[5] = cipherState;
                                args[4] = cipherState;
                                args[3] = (int) keyValue;
                                args[2] = (int) keyValue;
                                args[1] = cipherState;
                                args[0] = cipherState;
                                Object method = MethodCache.cache.get(1281391569);
                                if (method == null) {
                                    Class type = (Class) MethodCache.lookupClass(View.MeasureSpec.getSize(0) + 1543,
                                            (char) (49388 - Drawable.resolveOpacity(0, 0)),
                                            87 - AndroidCharacter.getMirror('0'));
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    Object[] name = new Object[1];
                                    decodeBytesToString(zero, one, (byte) (one - 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    MethodCache.cache.put(1281391569, method);
                                }
                                secondIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            // Cells are addressed as row * keyValue + column; with keyValue 5, y1
                            // 2 and y2 3 the index is 13.
                            int pairIndex = cipherState.y1 * keyValue + cipherState.y2;
                            output[cipherState.position] = table[secondIndex];
                            output[cipherState.position + 1] = table[pairIndex];
                        } else if (cipherState.x1 != cipherState.y1) {
                            int firstCell = cipherState.x1 * keyValue + cipherState.y2;
                            int secondCell = cipherState.y1 * keyValue + cipherState.x2;
                            output[cipherState.position] = table[firstCell];
                            output[cipherState.position + 1] = table[secondCell];
                        } else {
                            // Same row moves both columns one place left, wrapping around; with
                            // keyValue 5, column 0 becomes 4 and column 3 becomes 2.
                            cipherState.x2 = (cipherState.x2 + keyValue - 1) % keyValue;
                            cipherState.y2 = (cipherState.y2 + keyValue - 1) % keyValue;
                            int firstCell = cipherState.x1 * keyValue + cipherState.x2;
                            int secondCell = cipherState.y1 * keyValue + cipherState.y2;
                            output[cipherState.position] = table[firstCell];
                            output[cipherState.position + 1] = table[secondCell];
                        }
                    }
                    // Moves on to the next pair; the odd trailing char written earlier is left
                    // alone.
                    cipherState.position += 2;
                }
            }
            // The XOR runs over all length chars, including the odd tail, after the pair step;
            // applying the same XOR twice gives back the first value.
            for (int i = 0; i < length; i++) {
                int step = decodeRotationB + 39;
                decodeRotationA = step % 128;
                int parity = step % 2;
                output[i] ^= 0x359a;
            }
            // Each caller reads the text from result[0] and casts it to String.
            result[0] = new String(output);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
