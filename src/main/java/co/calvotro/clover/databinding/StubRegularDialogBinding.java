/*
 * Holds the five child views of the stub_regular_dialog layout (two buttons, an edit field, body
 * text and title text) under a ConstraintLayout root. Instances come from inflate, which inflates
 * and can attach the layout, or from bind, which looks up each child by id. When a child is
 * missing, bind throws with a message built from decodeString's output plus that view's resource
 * name. decodeString runs packed int pairs through key-driven rounds, calling helper methods
 * fetched by reflection and cached in ReflectionCache.cache. Every public method steps shared
 * static counters kept within 0 to 127, and in getRoot and getRootLayout their parity picks a
 * branch.
 */
package co.calvotro.clover.databinding;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.BlockState;
import unnamed.ReflectionCache;

/**
 * Every field is final and is set only by the private constructor, so callers obtain instances
 * through inflate or bind.
 */
public final class StubRegularDialogBinding implements ViewBinding {
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;
    public final AppCompatEditText editText;
    public final AppCompatTextView bodyText;
    public final AppCompatTextView titleText;
    /**
     * Root view passed to bind after being cast to ConstraintLayout; it is exposed only through
     * getRoot and getRootLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Source words for the key schedule in decodeString, each passed through a reflected helper
     * before use; it must hold at least 18 entries, because every block reads keyCopy[16] and
     * keyCopy[17].
     */
    private static int[] keyWords = new int[]{};
    // Counters that only drive the branch conditions below
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Byte source for decodeText; with lengthSeed 0 that method returns before it ever indexes
     * this array.
     */
    public static final byte[] emptyBytes = new byte[]{};
    public static final int seed = 35;

    @Override
    public final View getRoot() {
        // Shared counter step: with stateA 0, step is 95 and stateB becomes 95; 95 is odd, so the
        // ternary yields 73, which differs from 83, and the first branch runs.
        int step = stateA + 95;
        stateB = step % 128;
        ConstraintLayout layout;
        if ((step % 2 == 0 ? 83 : 73) != 83) {
            layout = getRootLayout();
        } else {
            layout = getRootLayout();
            int length = ((Object[]) null).length;
        }
        // Feeds stateB back into stateA, and the modulo keeps stateA within 0 to 127 across calls.
        int nextStep = stateB + 11;
        stateA = nextStep % 128;
        int parity = nextStep % 2;
        return layout;
    }

    /**
     * Stores the views exactly as bind found them, with no null checks, because bind calls this
     * only after all five lookups succeed.
     */
    private StubRegularDialogBinding(ConstraintLayout rootView, AppCompatButton negativeButton,
            AppCompatButton positiveButton, AppCompatEditText editText, AppCompatTextView bodyText,
            AppCompatTextView titleText) {
        this.rootLayout = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.editText = editText;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    /**
     * Returns the same object as getRoot but typed as ConstraintLayout; with stateA 0, step is
     * 101, which is odd, so the ternary yields 4 and the first branch runs.
     */
    public final ConstraintLayout getRootLayout() {
        int step = stateA + 101;
        stateB = step % 128;
        ConstraintLayout layout;
        if ((step % 2 == 0 ? 64 : 4) != 64) {
            layout = this.rootLayout;
        } else {
            layout = this.rootLayout;
            ((Object) null).hashCode();
        }
        return layout;
    }

    public static StubRegularDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the layout's own root
        // rather than parent; attaching is done by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.stub_regular_dialog, parent, false);
        if (attachToParent) {
            int attachStep = stateB + 63;
            stateA = attachStep % 128;
            int attachParity = attachStep % 2;
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing child still throws even though the view
        // was already added to parent.
        StubRegularDialogBinding stubRegularDialogBinding = bind(root);
        int step = stateA + 103;
        stateB = step % 128;
        int parity = step % 2;
        return stubRegularDialogBinding;
    }

    /**
     * Looks the children up in a fixed order (negative button, positive button, edit text, body,
     * title) and stops at the first one missing; when control falls through to the throw, id holds
     * that missing view's id.
     */
    public static StubRegularDialogBinding bind(View rootView) {
        int id = R.id.btn_negative;
        AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, R.id.btn_negative);
        if (negativeButton != null) {
            int firstStep = stateB + 87;
            stateA = firstStep % 128;
            int firstParity = firstStep % 2;
            AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, R.id.btn_positive);
            if (positiveButton != null) {
                AppCompatEditText editText = ViewBindings.findChildViewById(rootView, R.id.edit_text);
                if (editText != null) {
                    int secondStep = stateB + 115;
                    stateA = secondStep % 128;
                    int secondParity = secondStep % 2;
                    AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, R.id.tv_body);
                    if (bodyText != null) {
                        int thirdStep = stateA + 9;
                        stateB = thirdStep % 128;
                        int thirdParity = thirdStep % 2;
                        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (titleText != null) {
                            // rootView is cast here, so bind needs the root itself to be a
                            // ConstraintLayout, or a ClassCastException is thrown.
                            return new StubRegularDialogBinding((ConstraintLayout) rootView, negativeButton, positiveButton, editText, bodyText, titleText);
                        }
                        id = R.id.tv_title;
                    } else {
                        id = R.id.tv_body;
                    }
                } else {
                    id = R.id.edit_text;
                }
            } else {
                id = R.id.btn_positive;
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which becomes
        // the tail of the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        Object[] result = new Object[1];
        // decodeString returns its text through result[0], which is read back as a String and used
        // as the front of the message.
        decodeString(new int[]{}, 31 - ExpandableListView.getPackedPositionGroup(0L), result);
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Decodes packed int pairs with a 16-round Feistel cipher; helper methods are resolved by reflection.
    private static void decodeString(int[] seeds, int charCount, Object[] result) {
        // Any failure inside, including exceptions raised by reflected helpers, reaches the outer
        // catch and is rethrown unchanged through rethrow, so checked exceptions escape without
        // being declared.
        try {
            BlockState state = new BlockState();
            char[] block = new char[4];
            char[] chars = new char[seeds.length * 2];
            // First pass: each key word goes through a single-int reflected helper, and keys is
            // replaced by the array of transformed values.
            int[] keys = keyWords;
            if (keys != null) {
                int length = keys.length;
                int[] decodedKeys = new int[length];
                for (int i = 0; i < length; i++) {
                    int value;
                    try {
                        Object[] args = {keys[i]};
                        // The helper Method is looked up once, stored under key 343352785 and
                        // taken from the cache on every later call.
                        Object method = ReflectionCache.cache.get(343352785);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(1634
                                    - ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (Gravity.getAbsoluteGravity(0, 0) + 60460),
                                    64 - KeyEvent.keyCodeFromString(""))).getMethod("", int.class);
                            ReflectionCache.cache.put(343352785, method);
                        }
                        // The null receiver marks a static call; invoke wraps what the helper
                        // throws, so the catch rethrows the cause to surface the helper's own
                        // exception.
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decodedKeys[i] = value;
                }
                keys = decodedKeys;
            }
            // keyCopy is sized from the first pass, while the second pass repeats the same
            // transform on keyWords; arraycopy then fills keyCopy from that second result, and the
            // rounds read keyCopy.
            int length = keys.length;
            int[] keyCopy = new int[length];
            int[] sourceKeys = keyWords;
            if (sourceKeys != null) {
                int sourceLength = sourceKeys.length;
                int[] decodedSource = new int[sourceLength];
                for (int i = 0; i < sourceLength; i++) {
                    int loopStep = sequenceA + 105;
                    sequenceB = loopStep % 128;
                    int loopParity = loopStep % 2;
                    int value;
                    try {
                        Object[] args = {sourceKeys[i]};
                        Object method = ReflectionCache.cache.get(343352785);
                        if (method == null) {
                            int classId = (android.os.Process.myPid() >> 22) + 1634;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(classId,
                                    (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 60460),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 64))
                                    .getMethod("", int.class);
                            ReflectionCache.cache.put(343352785, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decodedSource[i] = value;
                }
                sourceKeys = decodedSource;
            }
            System.arraycopy(sourceKeys, 0, keyCopy, 0, length);
            // state.index points at the current pair in seeds, so seeds needs an even length
            // because each block reads index + 1; nothing else in this loop changes state.index,
            // so progress rests on the reflected call that receives state at the end of each
            // block.
            state.index = 0;
            int startStep = sequenceB + 105;
            sequenceA = startStep % 128;
            int startParity = startStep % 2;
            while (state.index < seeds.length) {
                // Each int splits into a high and a low 16-bit char, and the chars are rejoined
                // into 32-bit halves: the pair (0x00010002, 0x00030004) gives block 1, 2, 3, 4,
                // left 0x00010002 and right 0x00030004.
                block[0] = (char) (seeds[state.index] >> 16);
                block[1] = (char) seeds[state.index];
                block[2] = (char) (seeds[state.index + 1] >> 16);
                block[3] = (char) seeds[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // mixKeys runs on keyCopy once before the rounds and again after each block's
                // output is formed.
                BlockState.mixKeys(keyCopy);
                int blockStep = sequenceB + 117;
                sequenceA = blockStep % 128;
                int blockParity = blockStep % 2;
                int roundIndex = 0;
                while (roundIndex < 16) {
                    int roundStep = sequenceA + 113;
                    sequenceB = roundStep % 128;
                    // The parity of roundStep picks the round body; this body ORs the key word
                    // into left, and after it roundIndex gains 49 and is at least 49, so the round
                    // loop ends.
                    if (roundStep % 2 == 0) {
                        state.left |= keyCopy[roundIndex];
                        int mixed = BlockState.roundFunction(state.left);
                        int value;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            // Four-argument helper (Object, int, Object, Object) found by a name
                            // from decodeText and cached under 172641193; it receives state three
                            // times and the roundFunction result.
                            Object method = ReflectionCache.cache.get(172641193);
                            if (method == null) {
                                int classId = (android.os.Process.myTid() >> 22) + 632;
                                float friction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) ReflectionCache.loadClass(classId,
                                        (char) ((friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 3787),
                                        (android.os.Process.myTid() >> 22) + 44);
                                Object[] name = new Object[1];
                                decodeText((byte) 0, (byte) 0, (byte) 0, name);
                                method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.cache.put(172641193, method);
                            }
                            // The helper's int result becomes the new right half once left has
                            // taken the old right, which is the Feistel-style swap of the halves.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        state.left = state.right;
                        state.right = value;
                        roundIndex += 49;
                        continue;
                    }
                    // Usual round body: XOR the round's key word into left, run roundFunction,
                    // pass the result to the helper, then swap the halves and go on to the next of
                    // 16 rounds.
                    state.left = state.left ^ keyCopy[roundIndex];
                    int mixed = BlockState.roundFunction(state.left);
                    int value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.cache.get(172641193);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(632
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) (3788 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                    44 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            Object[] name = new Object[1];
                            decodeText((byte) 0, (byte) 0, (byte) 0, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.cache.put(172641193, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    state.left = state.right;
                    state.right = value;
                    roundIndex++;
                }
                // After the rounds, the halves are swapped back and whitened, keyCopy[16] into
                // right and keyCopy[17] into left, and then split into four chars.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= keyCopy[16];
                state.left ^= keyCopy[17];
                int leftHalf = state.left;
                int rightHalf = state.right;
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                BlockState.mixKeys(keyCopy);
                // The four output chars go into chars starting at state.index * 2; chars was sized
                // seeds.length * 2 so it can hold them.
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // After each block, a two-argument helper is called with state in both places
                    // and cached under -1149249803; its return value is ignored.
                    Object method = ReflectionCache.cache.get(-1149249803);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(1346
                                - Gravity.getAbsoluteGravity(0, 0), (char) (52502 - TextUtils.getTrimmedLength("")),
                                43 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        Object[] name = new Object[1];
                        decodeText((byte) 0, (byte) 0, (byte) 1, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(-1149249803, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Only the first charCount chars become the string, so charCount must not exceed
            // seeds.length * 2.
            result[0] = new String(chars, 0, charCount);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Builds lengthSeed * 2 + 1 bytes: the first is valueSeed * 3 + 103, and each later byte
     * subtracts the next entry of emptyBytes, read from index 4 - offsetSeed * 2 onward. With
     * lengthSeed 0, length is 1 and last is 0, so the loop writes one byte and returns.
     */
    private static void decodeText(byte lengthSeed, short offsetSeed, short valueSeed, Object[] result) {
        byte[] source = StubRegularDialogBinding.emptyBytes;
        int length = lengthSeed * 2 + 1;
        int value = valueSeed * 3 + 103;
        int offset = 3 - offsetSeed * 2;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            value = offset + -last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // new String(bytes, 0) uses 0 as the high byte, so each char equals its byte read
                // as unsigned.
                result[0] = new String(bytes, 0);
                return;
            }
            offset++;
            byte delta = source[offset];
            position++;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as an unchecked type at the call site, so a
        // checked throwable passes the compiler; the RuntimeException return type exists only so
        // callers can write throw rethrow(th), and the method never returns.
        throw (T) thrown;
    }
}
