/*
 * Binds the gift-category item layout to typed fields: the root ConstraintLayout and its
 * CloverButton child. inflate inflates the layout without attaching it, adds it to the parent when
 * asked, then passes the view to bind, which looks up the button by id and builds the binding. If
 * the button is missing, bind builds an error message from decodeString's output plus the resource
 * name and throws NullPointerException. decodeString runs a 16-round block loop whose round and
 * per-block steps are methods found by reflection, cached in ReflectionCache.methods and named
 * through decodeName. Every method also updates the static counters stateA/stateB or slotA/slotB,
 * whose parity picks branches.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverButton;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.ReflectionCache;

public final class LiveStreamGiftCategoriesItemViewBinding implements ViewBinding {
    public final CloverButton categoryItem;
    /**
     * Built only through bind, which passes the same ConstraintLayout for both rootLayout and
     * rootView, so the two fields hold one instance.
     */
    private final ConstraintLayout rootLayout;
    public final ConstraintLayout rootView;
    public static final int blockSize = 144;
    // Call counters that drive the generated branching.
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * When non-null, each word is run through a reflected int-to-Integer method before use.
     * decodeString reads this array twice: once for the key length and once for the values copied
     * into the round key.
     */
    private static int[] keyWords = {};
    private static int slotA = 0;
    private static int slotB = 1;
    /**
     * decodeName reads this table starting at a position derived from its offset seed, but only
     * when the requested name is longer than one byte.
     */
    public static final byte[] lookupBytes = {};

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The counter updates around the call do not touch the returned value; the root comes from
        // getLayout.
        int i = stateA + 105;
        stateB = i % 128;
        int i2 = i % 2;
        ConstraintLayout layout = getLayout();
        int i3 = stateA + 121;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return layout;
    }

    /**
     * Private, so bind is the only way to get an instance; the view lookup and type checks happen
     * there first.
     */
    private LiveStreamGiftCategoriesItemViewBinding(ConstraintLayout rootLayout, CloverButton categoryItem, ConstraintLayout rootView) {
        this.rootLayout = rootLayout;
        this.categoryItem = categoryItem;
        this.rootView = rootView;
    }

    public final ConstraintLayout getLayout() {
        int i = stateA + 23;
        stateB = i % 128;
        int i2 = i % 2;
        // The layout stored by the constructor; the counter arithmetic around it does not change
        // what is returned.
        ConstraintLayout layout = this.rootLayout;
        int i3 = stateA + 53;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            return layout;
        }
        int i4 = 11 / 0;
        return layout;
    }

    public static LiveStreamGiftCategoriesItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = stateB + 55;
        stateA = i % 128;
        int i1 = i % 2;
        // attachToParent is passed as false so the inflater does not attach the view itself, while
        // the parent still supplies layout params; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.live_stream_gift_categories_item_view, parent, false);
        if (attachToParent) {
            int i3 = stateA + 35;
            stateB = i3 % 128;
            if (i3 % 2 != 0) {
                parent.addView(root);
            } else {
                parent.addView(root);
                int i2 = 82 / 0;
            }
            int i4 = stateB + 23;
            stateA = i4 % 128;
            int i5 = i4 % 2;
        }
        // The id lookup in bind runs whether or not the view was added to the parent.
        return bind(root);
    }

    public static LiveStreamGiftCategoriesItemViewBinding bind(View rootView) {
        int i = stateA + 123;
        stateB = i % 128;
        int i1 = i % 2;
        // findChildViewById searches the descendants of rootView for category_item and yields null
        // when none exists.
        CloverButton categoryItem = (CloverButton) ViewBindings.findChildViewById(rootView, R.id.category_item);
        if (categoryItem != null) {
            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type makes it throw ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            LiveStreamGiftCategoriesItemViewBinding binding = new LiveStreamGiftCategoriesItemViewBinding(constraintLayout, categoryItem, constraintLayout);
            int i2 = stateA + 13;
            stateB = i2 % 128;
            int i3 = i2 % 2;
            return binding;
        }
        // getResourceName gives the full package:type/entry name of the missing id, which is
        // appended to the decoded message.
        String resourceName = rootView.getResources().getResourceName(R.id.category_item);
        int[] encoded = {};
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The comparison maps the packed position to -1, 0 or 1 by its sign, so the requested text
        // length is 31, 32 or 33 characters.
        int textLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 32;
        Object[] objArr = new Object[1];
        // decodeString returns nothing and writes its result into objArr[0], which is read and
        // interned on the next line.
        decodeString(encoded, textLength, objArr);
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /** Decrypts packed character data with a 16-round Feistel network keyed by {@link #keyWords}. */
    private static void decodeString(int[] data, int length, Object[] out) {
        // Every Throwable in the body, checked or not, reaches the outer catch and is rethrown
        // unchanged through rethrow.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Two chars are reserved per input int. Blocks are read as pairs of ints (index and
            // index+1), and each pair fills four chars.
            char[] chars = new char[data.length * 2];
            int[] key = keyWords;
            if (key != null) {
                int c1 = slotA + 65;
                slotB = c1 % 128;
                int c2 = c1 % 2;
                int wordCount = key.length;
                int[] decodedKey = new int[wordCount];
                for (int j = 0; j < wordCount; j++) {
                    int c3 = slotA + 9;
                    slotB = c3 % 128;
                    int c4 = c3 % 2;
                    int word = key[j];
                    int intValue;
                    try {
                        Object[] args = {word};
                        // Resolves the word decoder once and caches it.
                        Object method = ReflectionCache.methods.get(343352785);
                        if (method == null) {
                            int classId = TextUtils.indexOf("", '0', 0) + 1635;
                            char classKey = (char) (KeyEvent.normalizeMetaState(0) + 60460);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(classId, classKey,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 63))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(343352785, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    decodedKey[j] = intValue;
                }
                key = decodedKey;
            }
            // Only the length of this first decoded copy is used: it sizes roundKey.
            int keyLength = key.length;
            int[] roundKey = new int[keyLength];
            // The same keyWords are decoded a second time, and these values are the ones copied
            // into roundKey. Because both copies come from one array, the lengths match for the
            // arraycopy below.
            int[] sourceKey = keyWords;
            if (sourceKey != null) {
                int sourceLength = sourceKey.length;
                int[] decodedSource = new int[sourceLength];
                for (int j = 0; j < sourceLength; j++) {
                    int word = sourceKey[j];
                    int intValue;
                    try {
                        Object[] args = {word};
                        Object method = ReflectionCache.methods.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0)
                                    + 1634, (char) (Color.argb(0, 0, 0, 0) + 60460),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 64))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(343352785, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    decodedSource[j] = intValue;
                }
                int c5 = slotB + 33;
                slotA = c5 % 128;
                int c6 = c5 % 2;
                sourceKey = decodedSource;
            }
            System.arraycopy(sourceKey, 0, roundKey, 0, keyLength);
            // After this reset, nothing in this method changes state.index, so the while loop's
            // progress depends on the reflected per-block call at the end, which receives state.
            state.index = 0;
            while (state.index < data.length) {
                int c7 = slotA + 111;
                slotB = c7 % 128;
                int c8 = c7 % 2;
                // Each pair of ints is split into four 16-bit chars and joined back into two
                // 32-bit halves. For example, data[i]=0x00010002 gives block[0]=0x0001 and
                // block[1]=0x0002, and because chars are unsigned, (0x0001<<16)+0x0002 rebuilds
                // left=0x00010002.
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // reverseKey runs on roundKey once here and once more after the block's output is
                // computed, bracketing each block's use of the key.
                CipherState.reverseKey(roundKey);
                int round = 0;
                // Each round mixes left with roundKey[round], passes the result through
                // roundFunction and the reflected call to get the new right half, and moves the
                // old right into left. Over 16 rounds this reads roundKey[0] to roundKey[15].
                while (round < 16) {
                    int c9 = slotA + 29;
                    slotB = c9 % 128;
                    // On even parity the round ANDs instead of XORing, and round jumps by 23.
                    // Starting from round 0 this reaches 23, which is past 16, so the loop ends
                    // after that single round.
                    if (c9 % 2 == 0) {
                        state.left &= roundKey[round];
                        int mixed = CipherState.roundFunction(state.left);
                        int intValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(172641193);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                        "") + 632, (char) (android.os.Process.getGidForName("") + 3789),
                                        44 - KeyEvent.getDeadChar(0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                // With seeds 0, 0, 0, decodeName computes a length of 1, so the
                                // name is a single byte and lookupBytes is not read.
                                decodeName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], Object.class, int.class, Object.class,
                                        Object.class);
                                ReflectionCache.methods.put(172641193, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        state.left = state.right;
                        state.right = intValue;
                        round += 23;
                        continue;
                    }
                    state.left ^= roundKey[round];
                    int mixed = CipherState.roundFunction(state.left);
                    int intValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(172641193);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                    >> 16) + 632, (char) (3788 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                    44 - View.resolveSizeAndState(0, 0, 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(172641193, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    state.left = state.right;
                    state.right = intValue;
                    round++;
                }
                // Swaps the halves back after the last round, then mixes in roundKey[16] and
                // roundKey[17]. The decoded key therefore needs at least 18 words.
                int previousLeft = state.left;
                state.left = state.right;
                state.right = previousLeft;
                state.right ^= roundKey[16];
                state.left ^= roundKey[17];
                int finalLeft = state.left;
                int finalRight = state.right;
                // The unsigned shift >>> keeps the high chars free of sign bits when the halves
                // are split back into four 16-bit values.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.reverseKey(roundKey);
                // The four chars go to positions index*2 through index*2+3, matching the
                // two-chars-per-int layout of the output buffer.
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(-1149249803);
                    if (method == null) {
                        float length2 = PointF.length(0.0F, 0.0F);
                        Class owner = (Class) ReflectionCache.loadClass(1346
                                - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1),
                                (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 52502),
                                43 - TextUtils.getCapsMode("", 0, 0));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        // Seeds 0, 1, 0 give length 1, value 106 and position 4, so this name is
                        // also a single byte built without reading the table.
                        decodeName(first, second, (byte) (second - 1), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1149249803, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Only the first length chars become the result. length must not exceed data.length*2,
            // or the String constructor throws IndexOutOfBoundsException.
            out[0] = new String(chars, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Builds a short name from the {@link #lookupBytes} table. */
    private static void decodeName(short lengthSeed, byte valueSeed, short offsetSeed, Object[] out) {
        // The result length is 1 - 3*lengthSeed, the first byte is 3*valueSeed + 103, and the
        // table position starts at 4 - 3*offsetSeed. With all-zero seeds these come to 1, 103 and
        // 4.
        int length = 1 - lengthSeed * 3;
        int value = valueSeed * 3 + 103;
        int position = 4 - offsetSeed * 3;
        byte[] source = lookupBytes;
        byte[] result = new byte[length];
        int count;
        if (source == null) {
            position++;
            count = 0;
            value = -length + value;
        } else {
            count = 0;
        }
        // Stores the current value, then, if more bytes are needed, subtracts the next table byte
        // to get the following value and moves one position on.
        while (true) {
            result[count] = (byte) value;
            if (++count == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into a
                // char whose high 8 bits are zero.
                out[0] = new String(result, 0);
                return;
            }
            byte next = source[position];
            position++;
            value = -next + value;
        }
    }

    /**
     * Type erasure turns the cast to T into a no-op, so any Throwable, including checked ones, is
     * thrown without being declared. The RuntimeException return type lets callers write throw
     * rethrow(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
