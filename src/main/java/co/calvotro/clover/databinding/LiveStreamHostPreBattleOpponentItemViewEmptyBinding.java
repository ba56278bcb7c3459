/*
 * Binds the empty-state item layout for the pre-battle opponent list: inflate inflates the layout
 * and hands its root to bind, which looks up the tv_empty text view and wraps both views in an
 * instance exposed through getRoot and the public tvEmpty field. If that text view is missing,
 * bind builds a message by passing a character array through decode, whose per-character helpers
 * are resolved reflectively, and throws NullPointerException with the missing resource name
 * appended. The public methods and rootLayout also advance the shared static counters stepA and
 * stepB, and in getRoot, inflate and bind the parity of the sum chooses which branch runs.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.AudioAttributesImplApi21Parcelizer;
import unnamed.ReflectiveLoader;

public final class LiveStreamHostPreBattleOpponentItemViewEmptyBinding implements ViewBinding {
    /**
     * Byte source read by buildMethodName after its first byte; a name longer than one byte reads
     * entries starting at offset plus five.
     */
    public static final byte[] buffer = {};
    /**
     * Its lowest bit becomes the base passed to buildMethodName for the first reflective lookup in
     * decode; for 247 that bit is 1.
     */
    public static final int methodNameSeed;
    /**
     * Advanced once per decode iteration, each kept in 0..127 by the modulo.
     */
    private static int decodeStepA;
    private static int decodeStepB;
    /**
     * Each use adds a constant and stores the sum modulo 128, so the values stay in 0..127.
     */
    private static int stepA;
    private static int stepB;
    /**
     * XORed with a constant to seed the character array in decode, and passed unchanged as the
     * third argument of every per-character call.
     */
    private static long cipherKey;

    private final ConstraintLayout root;

    public final AppCompatTextView tvEmpty;

    static {
        methodNameSeed = 247;
        decodeStepA = 0;
        decodeStepB = 1;
        stepA = 0;
        stepB = 1;
        cipherKey = 1057518698071746273L;
    }

    private LiveStreamHostPreBattleOpponentItemViewEmptyBinding(ConstraintLayout root,
            AppCompatTextView tvEmpty) {
        this.root = root;
        this.tvEmpty = tvEmpty;
    }

    /**
     * Starting from stepA 0, step is 37 so stepB becomes 37, then nextStep is 150 and stepA
     * becomes 22.
     */
    public final ConstraintLayout rootLayout() {
        int step = stepA + 37;
        stepB = step % 128;
        int parity = step % 2;
        ConstraintLayout root = this.root;
        int nextStep = stepB + 113;
        stepA = nextStep % 128;
        int nextParity = nextStep % 2;
        return root;
    }

    @Override
    public final View getRoot() {
        int step = stepA + 19;
        stepB = step % 128;
        ConstraintLayout layout;
        // With the initial stepA of 0, step is 19, which is odd, so the expression yields 63 and
        // the else branch fetches the root through rootLayout.
        if ((step % 2 == 0 ? 10 : 63) != 63) {
            layout = rootLayout();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                layout = rootLayout();
            } catch (Exception e) {
                throw e;
            }
        }
        return layout;
    }

    public static LiveStreamHostPreBattleOpponentItemViewEmptyBinding inflate(
            LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int step = stepB + 9;
        stepA = step % 128;
        int parity = step % 2;
        // Always inflated detached, so attaching happens explicitly below and only when
        // attachToParent is true; parent must then be non-null.
        View root = inflater.inflate(R.layout.live_stream_host_pre_battle_opponent_item_view_empty, parent, false);
        if (attachToParent) {
            int attachStep = stepA + 1;
            stepB = attachStep % 128;
            int attachParity = attachStep % 2 == 0 ? 0 : 1;
            parent.addView(root);
            if (attachParity != 1) {
                try {
                    int trap = 95 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        LiveStreamHostPreBattleOpponentItemViewEmptyBinding binding = bind(root);
        int nextStep = stepA + 55;
        stepB = nextStep % 128;
        // An odd nextStep yields 55 and returns the binding directly.
        if ((nextStep % 2 == 0 ? 59 : 55) != 59) {
            return binding;
        }
        try {
            int length = ((Object[]) null).length;
            return binding;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static LiveStreamHostPreBattleOpponentItemViewEmptyBinding bind(View rootView) {
        int step = stepB + 53;
        stepA = step % 128;
        int id;
        missingId:
        {
            // The root must be a ConstraintLayout holding a child with this id; a missing child
            // jumps past the constructor to the error path after the labelled block, and a root of
            // another type fails the cast below with ClassCastException.
            id = R.id.tv_empty;
            AppCompatTextView tvEmpty;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                tvEmpty = ViewBindings.findChildViewById(rootView, id);
                if (tvEmpty == null) {
                    break missingId;
                }
            } else {
                tvEmpty = ViewBindings.findChildViewById(rootView, id);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (tvEmpty == null) {
                    break missingId;
                }
            }

            LiveStreamHostPreBattleOpponentItemViewEmptyBinding binding =
                    new LiveStreamHostPreBattleOpponentItemViewEmptyBinding((ConstraintLayout) rootView,
                    tvEmpty);
            int nextStep = stepA + 11;
            stepB = nextStep % 128;
            int nextParity = nextStep % 2;
            return binding;
        }
        // Resource name of the missing id, appended to the decoded message so the exception names
        // which view was absent.
        String name = rootView.getResources().getResourceName(id);
        char[] encoded = {};
        // Color.rgb(0, 0, 0) returns opaque black, 0xFF000000, which equals -16777216, so offset
        // is 0.
        int offset = -16777216 - Color.rgb(0, 0, 0);
        Object[] out = new Object[1];
        decode(encoded, offset, out);
        throw new NullPointerException(((String) out[0]).intern().concat(name));
    }

    // Decodes an obfuscated message; each character is transformed by a reflectively resolved helper.
    private static void decode(char[] encoded, int offset, Object[] out) {
        // Any failure, including a cause unwrapped from a reflective call, leaves through
        // sneakyThrow without being wrapped.
        try {
            AudioAttributesImplApi21Parcelizer parcelizer = new AudioAttributesImplApi21Parcelizer();
            // The first four characters of the returned array serve as a key and are dropped from
            // the result, which is why the index starts at 4.
            char[] chars = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(cipherKey
                    ^ 0x440c0a7f3e4f22c7L, encoded, offset);
            parcelizer.ICustomTabsCallback = 4;
            while (true) {
                // The index is not incremented in this method; the loop ends only once
                // parcelizer.ICustomTabsCallback is no longer below chars.length, and then the
                // characters from index 4 on form the string.
                if ((parcelizer.ICustomTabsCallback < chars.length ? 1 : 0) != 1) {
                    out[0] = new String(chars, 4, chars.length - 4);
                    return;
                }
                int step = decodeStepA + 7;
                decodeStepB = step % 128;
                int stepParity = step % 2;
                try {
                    parcelizer.a = parcelizer.ICustomTabsCallback - 4;
                    int target = parcelizer.ICustomTabsCallback;
                    // Each character is XORed with one of the first four, cycling by index modulo
                    // 4; for index 9 that is chars[1].
                    long mixed = chars[parcelizer.ICustomTabsCallback] ^ chars[parcelizer.ICustomTabsCallback % 4];
                    long position = parcelizer.a;
                    long key = cipherKey;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        // Resolved methods are cached under a fixed integer key; only when the
                        // cache returns none is the class loaded and the method looked up by name,
                        // and the result is stored for later iterations.
                        Object method = ReflectiveLoader.methodCache.get(-1889512434);
                        if (method == null) {
                            int classId = 1260 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            char classKey = (char) (8618 - (android.os.Process.myPid() >> 22));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class decoderClass = (Class) ReflectiveLoader.loadClass(classId, classKey,
                                    zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            byte nameBase = (byte) (methodNameSeed & 1);
                            byte nameOffset = (byte) -nameBase;
                            Object[] nameOut = new Object[1];
                            buildMethodName(nameBase, nameOffset, (byte) (nameOffset + 1), nameOut);
                            // The method must be public and take three long parameters; it is
                            // invoked statically with the mixed value, the position after the
                            // four-character prefix and cipherKey, and its result is cast to
                            // Character.
                            method = decoderClass.getMethod((String) nameOut[0], long.class, long.class, long.class);
                            ReflectiveLoader.methodCache.put(-1889512434, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is rethrown when present to
                        // surface the original error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    chars[target] = charValue;
                    try {
                        Object[] args = new Object[2];
                        // The same instance is passed as both arguments to the second cached
                        // method, invoked once per character after the write-back.
                        args[1] = parcelizer;
                        args[0] = parcelizer;
                        Object method = ReflectiveLoader.methodCache.get(2100891592);
                        if (method == null) {
                            Class advanceClass = (Class) ReflectiveLoader.loadClass(803
                                    - View.MeasureSpec.getMode(0),
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    TextUtils.indexOf("", "", 0, 0) + 40);
                            byte nameBase = (byte) 0;
                            byte nameOffset = (byte) (nameBase - 1);
                            Object[] nameOut = new Object[1];
                            buildMethodName(nameBase, nameOffset, (byte) (nameOffset + 1), nameOut);
                            method = advanceClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectiveLoader.methodCache.put(2100891592, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Exception e) {
                    throw e;
                }
                int nextStep = decodeStepB + 49;
                decodeStepA = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the bytes in buffer.
    private static void buildMethodName(short base, int offset, int lengthSeed, Object[] out) {
        // Length is 1 minus twice lengthSeed; both callers pass lengthSeed 0, giving a one-byte
        // result, so the loop stores the first value and returns without reading source.
        int value = base * 4 + 112;
        int length = 1 - lengthSeed * 2;
        int index = offset + 4;
        byte[] source = buffer;
        byte[] result = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            value = -value + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each later byte is the previous value minus the next source byte, truncated to a
            // byte.
            result[position] = (byte) value;
            if (position == last) {
                // This constructor uses 0 as the high byte of every char, so each byte maps to the
                // character with the same unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte next = source[index];
            position++;
            value = -next + value;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked after erasure, so checked throwables
        // propagate without a throws clause; the RuntimeException return type lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
