/*
 * Binds the three child views of a moderator row layout in a live-stream chat. inflate inflates
 * the layout detached, optionally adds it to the parent, and passes the root to bind, which looks
 * up each child by id and wraps them with the root ConstraintLayout in an immutable holder. When a
 * child is missing, bind builds its error text with decodeString, which maps each char through
 * reflectively loaded methods cached in ReflectionCache and may rotate and reverse the result,
 * then appends the resource name. The static counters are rewritten by most methods and only
 * choose between branches; they hold no view state and are shared by all instances without
 * synchronization.
 */
package co.calvotro.clover.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

public final class LiveStreamChatModeratorItemBinding implements ViewBinding {
    public static final byte[] encodedBytes = {};
    public static final int decodeBase;
    /**
     * decodeCounter and decodeCounterMirror are updated in turn inside decodeString: one is read,
     * a constant is added, and the sum modulo 128 is stored in the other, so both stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeCounterMirror;
    /**
     * keyMask and keySeed follow the same pattern across getRoot, getRootView, inflate and bind,
     * and their parity decides which branch a method takes.
     */
    private static int keyMask;
    private static int keySeed;
    /**
     * Passed as the second argument to the per-character method that decodeString invokes through
     * reflection.
     */
    private static int decodeKey;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivMod;
    @NonNull
    public final AppCompatImageView ivModProfile;
    @NonNull
    public final BaseTextView tvModProfile;

    static {
        decodeBase = 192;
        decodeCounter = 0;
        decodeCounterMirror = 1;
        keyMask = 0;
        keySeed = 1;
        decodeKey = 1932100684;
    }

    /**
     * Returns the same root as getRootView. With the initial keySeed of 1, step is 54, which is
     * even, so the ternary yields 61 and the first branch runs.
     */
    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int step = keySeed + 53;
        keyMask = step % 128;
        ConstraintLayout rootView;
        if ((step % 2 != 0 ? 58 : 61) != 58) {
            rootView = getRootView();
        } else {
            rootView = getRootView();
            try {
                int trap = 32 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return rootView;
    }

    /**
     * Private, so instances come only from bind, after it has checked that every child view is
     * non-null.
     */
    private LiveStreamChatModeratorItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivMod, @NonNull AppCompatImageView ivModProfile, @NonNull BaseTextView tvModProfile) {
        this.rootView = rootView;
        this.ivMod = ivMod;
        this.ivModProfile = ivModProfile;
        this.tvModProfile = tvModProfile;
    }

    @NonNull
    public final ConstraintLayout getRootView() {
        // Returns the stored root unchanged. As an example, with keyMask 54 step2 is 59, which is
        // odd, so the ternary yields 54 and the method returns at once.
        int step = keyMask + 125;
        keySeed = step % 128;
        int parity = step % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int step2 = keyMask + 5;
        keySeed = step2 % 128;
        if ((step2 % 2 == 0 ? 25 : 54) != 25) {
            return constraintLayout;
        }
        try {
            int length = ((Object[]) null).length;
            return constraintLayout;
        } catch (Throwable e) {
            throw e;
        }
    }

    @NonNull
    public static LiveStreamChatModeratorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int step = keyMask + 119;
        keySeed = step % 128;
        int parity = step % 2;
        // Always inflates with attachToParent false so that attaching is done explicitly below.
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View view = inflater.inflate(R.layout.live_stream_chat_moderator_item, parent, false);
        if ((attachToParent ? 1 : 0) == 1) {
            int step2 = keyMask + 69;
            keySeed = step2 % 128;
            if ((step2 % 2 == 0 ? 92 : 43) != 92) {
                parent.addView(view);
            } else {
                parent.addView(view);
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Called after any attach, so bind sees the same view either way. It throws instead of
        // returning null when a child id is absent.
        LiveStreamChatModeratorItemBinding binding = bind(view);
        int step2 = keySeed + 21;
        keyMask = step2 % 128;
        // Only the parity of keySeed plus 21 picks the branch; the binding returned is the same
        // object in both.
        if (step2 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return binding;
            } catch (Throwable e) {
                throw e;
            }
        }
        return binding;
    }

    @NonNull
    public static LiveStreamChatModeratorItemBinding bind(@NonNull View rootView) {
        // Starts as iv_mod so that a failed first lookup is reported under that id. Lookups run in
        // the order iv_mod, iv_mod_profile, tv_mod_profile, and each later failure overwrites
        // missingId, so the first missing child is the one named.
        int missingId = R.id.iv_mod;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mod);
        if ((appCompatImageView != null ? 0 : 1) != 1) {
            int step = keySeed + 91;
            keyMask = step % 128;
            int parity = step % 2;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mod_profile);
            if ((appCompatImageView2 != null ? 83 : 48) == 83) {
                int step2 = keySeed + 93;
                keyMask = step2 % 128;
                int parity2 = step2 % 2;
                BaseTextView baseTextView = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_mod_profile);
                if (baseTextView != null) {
                    // Assumes the layout's root element is a ConstraintLayout; any other root type
                    // raises a ClassCastException here.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    return new LiveStreamChatModeratorItemBinding(constraintLayout, appCompatImageView, appCompatImageView2, baseTextView);
                }
                missingId = R.id.tv_mod_profile;
            } else {
                missingId = R.id.iv_mod_profile;
            }
        }
        // Resolves the missing id to its full resource name, which forms the end of the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        int length = TextUtils.lastIndexOf("", '0', 0, 0) + 32;
        char[] encoded = {};
        int shift = (ViewConfiguration.getFadingEdgeLength() >> 16) + 5;
        float minVolume = AudioTrack.getMinVolume();
        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 243;
        Object[] out;
        // message and out alias the same one-element array, so decodeString's write to out[0] is
        // read back through message[0].
        Object[] message = out = new Object[1];
        decodeString(length, encoded, false, shift, offset, out);
        // The decoded prefix is followed by the resource name and thrown as a
        // NullPointerException, so callers never get a partial binding.
        String s = ((String) message[0]).intern().concat(resourceName);
        throw new NullPointerException(s);
    }

    // Decodes an obfuscated character array and stores the resulting string in out[0]
    private static void decodeString(int length, char[] encoded, boolean reverse, int shift, int offset, Object[] out) {
        // Every Throwable, including checked ones raised by reflection, ends at the outer catch
        // and leaves through rethrowUnchecked, so the method needs no throws clause.
        try {
            // DecodeState carries index, current and shift between this loop and the reflective
            // helpers. The loop never increments state.index itself; progress depends on the
            // method invoked with state as its arguments.
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            Exception failure;
            try {
                state.index = 0;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            while (true) {
                decode: {
                    try {
                        // When every position has been filled, break decode leaves the labeled
                        // block and falls through to the rotation and reversal steps.
                        if (state.index >= length) {
                            break decode;
                        }
                        int step = decodeCounter + 87;
                        decodeCounterMirror = step % 128;
                        int parity = step % 2;
                    } catch (Exception caught) {
                        failure = caught;
                        break;
                    }
                    state.current = encoded[state.index];
                    // Each char is first moved by offset, then replaced by the value the cached
                    // method returns for the pair of that char and decodeKey.
                    chars[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char value = chars[position];
                    int key = decodeKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) value;
                        // Methods are kept in ReflectionCache.methods under a fixed integer key,
                        // so a later call reuses the Method stored by an earlier one instead of
                        // loading the class again.
                        Object method = ReflectionCache.methods.get(1741952746);
                        if (method == null) {
                            int classId = TextUtils.indexOf("", "") + 1739;
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.loadClass(classId,
                                    (char) (1013 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 62)).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(1741952746, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        // Method.invoke wraps a target's exception in InvocationTargetException;
                        // taking getCause rethrows the original exception, and the wrapper is
                        // rethrown only when it has no cause.
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                    chars[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1215437583);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass(1540
                                    - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (30485 - TextUtils.indexOf("", "", 0)),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                            // The method name comes from decodeBytes, and the method is looked up
                            // with two Object parameters to match the state, state argument pair.
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1215437583, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        Throwable cause = caught.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw caught;
                    }
                }
                // Rotate the decoded characters left by the shift amount
                if ((shift > 0 ? 68 : 35) != 35) {
                    state.shift = shift;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                    System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                }
                // Runs only when reverse is true; bind passes false, so that call skips it.
                // reversed[i] takes chars[length - 1 - i], and as above state.index is advanced
                // only through the reflective call.
                if ((reverse ? 0 : 1) != 1) {
                    int step = decodeCounter + 67;
                    decodeCounterMirror = step % 128;
                    int parity = step % 2;
                    char[] reversed = new char[length];
                    state.index = 0;
                    int step2 = decodeCounter + 45;
                    decodeCounterMirror = step2 % 128;
                    int parity2 = step2 % 2;
                    while (true) {
                        if (state.index >= length) {
                            int step3 = decodeCounterMirror + 105;
                            decodeCounter = step3 % 128;
                            int parity3 = step3 % 2;
                            chars = reversed;
                            break;
                        }
                        int step3 = decodeCounter + 25;
                        decodeCounterMirror = step3 % 128;
                        int parity3 = step3 % 2;
                        try {
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1215437583);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass(1539
                                            - TextUtils.indexOf("", '0', 0),
                                            (char) ((android.os.Process.myTid() >> 22) + 30485),
                                            1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1215437583, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            }
                        } catch (Exception caught) {
                            failure = caught;
                            throw failure;
                        }
                    }
                }
                // The finished string goes to out[0]; the parity of decodeCounterMirror plus 123
                // only chooses which of the two paths stores it.
                String s = new String(chars);
                int step = decodeCounterMirror + 123;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    try {
                        int trap = 68 / 0;
                        out[0] = s;
                        return;
                    } catch (Throwable caught) {
                        throw caught;
                    }
                }
                out[0] = s;
                return;
            }
            // Reached only when the try around the bounds check caught an exception, set failure
            // and broke out of the while loop.
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a string from encodedBytes and stores it in out[0]
    private static void decodeBytes(int start, byte half, short pos, Object[] out) {
        // Produces size = half * 2 + 1 bytes as a running sum: the first byte is 104 - start * 4,
        // and each later byte adds the next entry of data, starting at index 4 - pos * 3. For
        // example half 2 gives size 5 and reads four consecutive entries. A null data would add
        // size to the first value and start one index later.
        byte[] data = encodedBytes;
        int value = 104 - start * 4;
        int size = half * 2 + 1;
        int position = 4 - pos * 3;
        byte[] result = new byte[size];
        int index;
        if (data == null) {
            value += size;
            index = 0;
            position++;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == size) {
                // The String(byte[], int) constructor sets each char's high byte to the given
                // value, here 0, so each byte maps directly to one char.
                out[0] = new String(result, 0);
                return;
            }
            value += data[position];
            index = next;
            position++;
        }
    }

    /**
     * The cast to the type variable T is erased at run time, so any Throwable, checked or not, is
     * thrown without being declared. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(...) so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
