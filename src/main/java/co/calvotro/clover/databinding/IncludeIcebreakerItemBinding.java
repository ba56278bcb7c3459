/*
 * Wraps one BubbleTextView as the root of a view binding: bind casts the given view and stores it
 * as both the root and the text field, and getRoot and getView hand it back. When bind gets no
 * view, it throws a NullPointerException whose message is built at run time by decodeString.
 * decodeString gets its helper methods through reflection and caches them in MethodCache.methods
 * under fixed integer keys; decodeName builds their names from DECODE_TABLE. The static counters
 * are shared by all methods and are advanced modulo 128 as they run.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BubbleTextView;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.MethodCache;

public final class IncludeIcebreakerItemBinding implements ViewBinding {
    /**
     * Root view returned by getView and getRoot.
     */
    private final BubbleTextView view;
    /**
     * Holds the same instance as view when the binding comes from bind.
     */
    public final BubbleTextView text;
    /**
     * Read by decodeName, which adds the bytes after its starting index one by one to build a
     * name.
     */
    public static final byte[] DECODE_TABLE = {};
    public static final int DECODE_SEED;
    // Opaque counters updated on every call; they do not affect the results.
    private static int decodeCounterA;
    private static int decodeCounterB;
    private static int callCounterA;
    private static int callCounterB;
    /**
     * Mapped through the cached char-to-char method to give the width of the alphabet grid used by
     * decodeString.
     */
    private static char cipherKey;
    /**
     * Each char is mapped through the same cached method before use; a grid cell is found at index
     * row * width + column.
     */
    private static char[] cipherAlphabet;

    static {
        DECODE_SEED = 189;
        decodeCounterA = 0;
        decodeCounterB = 1;
        callCounterA = 0;
        callCounterB = 1;
        cipherKey = '\uaa84';
        cipherAlphabet = new char[]{};
    }

    @Override
    public final View getRoot() {
        // The counter update runs before and after the lookup; the returned view comes from
        // getView.
        int before = callCounterB + 19;
        callCounterA = before % 128;
        int unusedParity = before % 2;
        BubbleTextView root = getView();
        int after = callCounterB + 49;
        callCounterA = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return root;
            } catch (Throwable e) {
                throw e;
            }
        }
        return root;
    }

    /**
     * Private, so instances are created only through bind.
     */
    private IncludeIcebreakerItemBinding(BubbleTextView view, BubbleTextView text) {
        this.view = view;
        this.text = text;
    }

    /**
     * Returns the stored root view; the outer catch passes any throwable on unchanged through
     * rethrow, so checked exceptions need no throws clause.
     */
    public final BubbleTextView getView() {
        try {
            int counter;
            Exception e;
            try {
                counter = IncludeIcebreakerItemBinding.callCounterA;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int next = counter + 89;
            int wrapped = next % 128;
            int even;
            try {
                callCounterB = wrapped;
                even = next % 2 == 0 ? 1 : 0;
            } catch (Exception caught) {
                throw caught;
            }
            BubbleTextView root;
            if (even != 0) {
                root = view;
                try {
                    ((Object) null).hashCode();
                } catch (Throwable caught) {
                    throw caught;
                }
            } else {
                try {
                    root = view;
                } catch (Exception caught) {
                    e = caught;
                    throw e;
                }
            }
            int after = IncludeIcebreakerItemBinding.callCounterA + 75;
            callCounterB = after % 128;
            int unusedParity = after % 2;
            return root;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Casts the given view to BubbleTextView, so a view of another type fails with
     * ClassCastException before any binding is built.
     */
    public static IncludeIcebreakerItemBinding bind(View view) {
        int next = callCounterA + 15;
        callCounterB = next % 128;
        check: {
            // The counter parity picks a branch, but both branches end in the same null check on
            // view.
            if ((next % 2 == 0 ? 68 : 11) != 68) {
                if (view == null) {
                    break check;
                }
            } else {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (view == null) {
                    break check;
                }
            }
            BubbleTextView root = (BubbleTextView) view;
            // The same view is passed twice, so binding.text == binding.getRoot().
            IncludeIcebreakerItemBinding binding = new IncludeIcebreakerItemBinding(root, root);
            int after = callCounterB + 75;
            callCounterA = after % 128;
            int unusedParity = after % 2;
            return binding;
        }
        // The view is missing: throw with the decoded message.
        int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 8;
        byte offset = (byte) (ExpandableListView.getPackedPositionChild(0L) + 126);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(length, offset, encoded, result);
        // decodeString leaves its result in result[0]; intern returns the canonical pooled
        // instance of the message.
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string with a digraph substitution over the decoded alphabet grid.
    private static void decodeString(int length, byte offset, char[] encoded, Object[] result) {
        try {
            CipherState state = new CipherState();
            char[] alphabet;
            Exception e;
            try {
                alphabet = cipherAlphabet;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            if (alphabet != null) {
                int size = alphabet.length;
                char[] decodedAlphabet = new char[size];
                int index = 0;
                while (index < size) {
                    char c = alphabet[index];
                    char decoded;
                    try {
                        Object[] args = {(int) c};
                        // Cache lookup by a fixed key; on a miss the class comes from
                        // MethodCache.loadClass and the name from decodeName, and the method is
                        // stored so later calls skip the lookup.
                        Object method = MethodCache.methods.get(1380883970);
                        if (method == null) {
                            Class type = (Class) MethodCache.loadClass((ViewConfiguration.getTouchSlop()
                                    >> 8) + 1260, (char) (8618 - KeyEvent.keyCodeFromString("")), Color.red(0) + 1);
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(zero, (byte) (zero | 8), zero, name);
                            method = type.getMethod((String) name[0], int.class);
                            MethodCache.methods.put(1380883970, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        // Method.invoke wraps the helper's own exception in
                        // InvocationTargetException, and getCause unwraps it so the original
                        // exception propagates.
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                    decodedAlphabet[index] = decoded;
                    index++;
                    int next = decodeCounterA + 15;
                    decodeCounterB = next % 128;
                    int unusedParity = next % 2;
                }
                // The decoded copy replaces the local alphabet only; cipherAlphabet itself is left
                // untouched.
                alphabet = decodedAlphabet;
            }
            char key = IncludeIcebreakerItemBinding.cipherKey;
            char width;
            try {
                Object[] args = {(int) key};
                // Uses the same cache key as the alphabet loop, so the method resolved there is
                // reused here.
                Object method = MethodCache.methods.get(1380883970);
                if (method == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class type = (Class) MethodCache.loadClass((globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1) + 1259,
                            (char) (8619 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            Color.rgb(0, 0, 0) + 16777217);
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(zero, (byte) (zero | 8), zero, name);
                    method = type.getMethod((String) name[0], int.class);
                    MethodCache.methods.put(1380883970, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable caught) {
                Throwable cause = caught.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw caught;
            }
            // With an odd length the last char has no partner and is only shifted. For length 5,
            // pairLength is 4 and output[4] = encoded[4] - offset.
            char[] output = new char[length];
            int pairLength;
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (encoded[pairLength] - offset);
            } else {
                pairLength = length;
            }
            Exception failure;
            // Pair decoding runs only when there are at least two chars to pair.
            if ((pairLength > 1 ? 1 : 0) == 1) {
                state.index = 0;
                while ((state.index < pairLength ? 98 : 11) == 98) {
                    int next = decodeCounterB + 79;
                    decodeCounterA = next % 128;
                    int unusedParity = next % 2;
                    state.first = encoded[state.index];
                    state.second = encoded[state.index + 1];
                    // Two identical chars cannot be placed as a pair on the grid, so each is only
                    // shifted by offset.
                    if (state.first == state.second) {
                        output[state.index] = (char) (state.first - offset);
                        output[state.index + 1] = (char) (state.second - offset);
                    } else {
                        int column;
                        try {
                            // The slots must follow the parameter order given to getMethod below:
                            // state goes in the Object slots and width in the int slots. state is
                            // passed by reference, so the call can update the row and column
                            // fields that the branches below read.
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) width;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) width;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) width;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) width;
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodCache.methods.get(1756549893);
                            if (method == null) {
                                Class type = (Class) MethodCache.loadClass(1543 - Color.green(0),
                                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 49388),
                                        39 - TextUtils.indexOf("", "", 0));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, same, (byte) same, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class);
                                MethodCache.methods.put(1756549893, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        // When the returned column equals the second char's column, a second
                        // reflected call gives the grid index of the first output char.
                        if (column == state.secondColumn) {
                            int step = decodeCounterA + 65;
                            decodeCounterB = step % 128;
                            int stepParity = step % 2;
                            int shiftedIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) width;
                                args[8] = state;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.methods.get(1281391569);
                                if (method == null) {
                                    int classId = 1543 - Gravity.getAbsoluteGravity(0, 0);
                                    char classKey = (char) (49387 - TextUtils.indexOf("", '0'));
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class type = (Class) MethodCache.loadClass(classId, classKey,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 38);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    Object[] name = new Object[1];
                                    decodeName(zero, one, (byte) (one - 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class, int.class,
                                            Object.class);
                                    MethodCache.methods.put(1281391569, method);
                                }
                                shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                try {
                                    Throwable cause = caught.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw caught;
                                } catch (Exception rethrown) {
                                    e = rethrown;
                                    throw e;
                                }
                            }
                            int secondRow;
                            try {
                                secondRow = state.secondRow;
                            } catch (Exception caught) {
                                failure = caught;
                                throw failure;
                            }
                            // Row-major index: with width 5, row 2 and column 3 give 2 * 5 + 3 =
                            // 13.
                            int secondIndex = secondRow * width + state.secondColumn;
                            output[state.index] = alphabet[shiftedIndex];
                            output[state.index + 1] = alphabet[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            // On a shared row both columns move one step left and wrap around.
                            // With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and column 3
                            // becomes 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1)
                                    % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            output[state.index] = alphabet[firstIndex];
                            output[state.index + 1] = alphabet[secondIndex];
                        } else {
                            // Otherwise each char keeps its own row and takes the other char's
                            // column. With width 5, cells (1,0) and (3,4) give indexes 1 * 5 + 4 =
                            // 9 and 3 * 5 + 0 = 15.
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            output[state.index] = alphabet[firstIndex];
                            output[state.index + 1] = alphabet[secondIndex];
                        }
                    }
                    // Moves on to the next pair; the loop ends once index reaches pairLength, so
                    // an odd tail char is never read here.
                    state.index += 2;
                }
            }
            int position = 0;
            while (true) {
                if (position >= length) {
                    result[0] = new String(output);
                    return;
                }
                try {
                    int step = decodeCounterA + 101;
                    decodeCounterB = step % 128;
                    int stepParity = step % 2;
                } catch (Exception caught) {
                    failure = caught;
                    break;
                }
                // Runs over every position, including shifted pairs and the odd tail. XOR with the
                // same constant is its own inverse.
                output[position] ^= 0x359a;
                position++;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a short name from the running sums of DECODE_TABLE.
    private static void decodeName(byte indexSeed, byte valueSeed, byte lengthSeed, Object[] result) {
        int size = lengthSeed * 2 + 1;
        int tableIndex = 3 - indexSeed * 2;
        int value = 73 - valueSeed;
        byte[] table = DECODE_TABLE;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        if (table == null) {
            value = tableIndex + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor makes each char from the high byte 0
                // and the low eight bits of the matching byte.
                result[0] = new String(bytes, 0);
                return;
            }
            tableIndex++;
            byte delta = table[tableIndex];
            position++;
            value = delta + value;
        }
    }

    /**
     * T is erased at run time, so the cast does not check the type and any throwable, checked or
     * not, leaves unchanged. The RuntimeException return type lets callers write throw rethrow(x)
     * to satisfy the compiler; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
