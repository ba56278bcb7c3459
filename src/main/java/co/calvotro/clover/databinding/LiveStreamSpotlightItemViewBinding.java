/*
 * Holds the views of the live stream spotlight item layout and builds them from an inflated view.
 * inflate inflates the layout without attaching it, optionally adds it to the parent, and hands
 * the new view to bind. bind looks up nine children by id in a fixed order, and at the first one
 * missing it throws a NullPointerException whose message is a decoded prefix followed by that
 * view's resource name. The prefix comes from decodeString, which rewrites each character through
 * two helper methods found by reflection and cached in MethodLoader.methodCache. Most methods also
 * step the shared static counters flowIndex and flowState, always modulo 128.
 */
package co.calvotro.clover.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BubbleTextView;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.MethodLoader;

public final class LiveStreamSpotlightItemViewBinding implements ViewBinding {
    public final Barrier barrier;
    /**
     * Returned by getRoot through getRootLayout; bind passes the same inflated root here and to
     * layout.
     */
    private final ConstraintLayout rootView;
    /**
     * bind fills this with the root view itself, so it is the same object as rootView.
     */
    public final ConstraintLayout layout;
    public final AppCompatImageView profileBadge;
    public final AppCompatImageView profileFrame;
    public final AppCompatImageView spotlight;
    public final View mainView;
    public final View spaceEnd;
    public final AppCompatTextView followers;
    public final AppCompatTextView profile;
    public final BubbleTextView viewed;

    public static final byte[] NAME_DELTAS = {};
    public static final int NAME_SEED;
    /**
     * decodeIndex and decodeState are stepped only inside decodeString, while flowIndex and
     * flowState are stepped by the binding methods; every update keeps them in the range 0 to 127.
     */
    private static int decodeIndex;
    private static int decodeState;
    private static int flowIndex;
    private static int flowState;
    /**
     * decodeString uses this value directly as a helper argument, and also XORs it with a constant
     * before passing it to CipherState.prepare.
     */
    private static long decodeKey;

    static {
        NAME_SEED = 80;
        decodeIndex = 0;
        decodeState = 1;
        flowIndex = 0;
        flowState = 1;
        decodeKey = -7595046908619928955L;
    }

    @Override
    public final View getRoot() {
        // flowState becomes flowIndex plus 35, modulo 128, so from the initial flowIndex of 0 it
        // becomes 35.
        int next = flowIndex + 35;
        flowState = next % 128;
        ConstraintLayout rootLayout;
        if (next % 2 != 0) {
            // The root comes from getRootLayout, which also steps the counters.
            rootLayout = getRootLayout();
        } else {
            rootLayout = getRootLayout();
            ((Object) null).hashCode();
        }
        int after = flowIndex + 101;
        flowState = after % 128;
        if (after % 2 != 0) {
            return rootLayout;
        }
        int trap = 20 / 0;
        return rootLayout;
    }

    private LiveStreamSpotlightItemViewBinding(ConstraintLayout constraintLayout, Barrier barrier, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, View view, View view2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, BubbleTextView bubbleTextView) {
        this.rootView = constraintLayout;
        this.barrier = barrier;
        this.layout = constraintLayout2;
        this.profileBadge = appCompatImageView;
        this.profileFrame = appCompatImageView2;
        this.spotlight = appCompatImageView3;
        this.mainView = view;
        this.spaceEnd = view2;
        this.followers = appCompatTextView;
        this.profile = appCompatTextView2;
        this.viewed = bubbleTextView;
    }

    public final ConstraintLayout getRootLayout() {
        // flowIndex becomes flowState plus 89, modulo 128; with the initial flowState of 1 that
        // gives 90.
        int next = flowState + 89;
        flowIndex = next % 128;
        ConstraintLayout rootLayout;
        if (next % 2 != 0) {
            // Both branches return the same rootView field, so the result does not depend on the
            // parity.
            rootLayout = this.rootView;
            int length = ((Object[]) null).length;
        } else {
            rootLayout = this.rootView;
        }
        int after = flowIndex + 65;
        flowState = after % 128;
        int parity = after % 2;
        return rootLayout;
    }

    public static LiveStreamSpotlightItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int next = flowIndex + 5;
        flowState = next % 128;
        int parity = next % 2;
        // Inflating with attachToParent false makes inflate return the new item view, not the
        // parent, so bind searches the right hierarchy.
        View viewInflate = layoutInflater.inflate(R.layout.live_stream_spotlight_item_view, viewGroup, false);
        // When z is true the view is added to viewGroup by hand, so viewGroup must then be
        // non-null; when z is false viewGroup only supplies layout parameters.
        if (z) {
            int attachNext = flowIndex + 59;
            flowState = attachNext % 128;
            int attachParity = attachNext % 2;
            viewGroup.addView(viewInflate);
        }
        LiveStreamSpotlightItemViewBinding binding = bind(viewInflate);
        int after = flowIndex + 59;
        flowState = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    public static LiveStreamSpotlightItemViewBinding bind(View view) {
        // Starts as the barrier id so that a failed first lookup still names the right view in the
        // exception.
        int missingId = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
        if (barrier != null) {
            // The inflated root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException before any other check.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_badge);
            if (appCompatImageView != null) {
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_frame);
                if (appCompatImageView2 != null) {
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_spotlight);
                    if (appCompatImageView3 != null) {
                        // main_view and space_end are bound as plain View, so any widget type with
                        // those ids is accepted.
                        View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.main_view);
                        if (viewFindChildViewById != null) {
                            View viewFindChildViewById2 = ViewBindings.findChildViewById(view, R.id.space_end);
                            if (viewFindChildViewById2 != null) {
                                int followersNext = flowIndex + 111;
                                flowState = followersNext % 128;
                                int followersParity = followersNext % 2;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_followers);
                                if (appCompatTextView != null) {
                                    int profileNext = flowIndex + 5;
                                    flowState = profileNext % 128;
                                    int profileParity = profileNext % 2;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_profile);
                                    if (appCompatTextView2 != null) {
                                        BubbleTextView bubbleTextView = (BubbleTextView) ViewBindings.findChildViewById(view, R.id.tv_viewed);
                                        if (bubbleTextView != null) {
                                            // All nine lookups succeeded, so the binding is built
                                            // with the root passed both as rootView and as layout.
                                            LiveStreamSpotlightItemViewBinding liveStreamSpotlightItemViewBinding = new LiveStreamSpotlightItemViewBinding(constraintLayout, barrier, constraintLayout, appCompatImageView, appCompatImageView2, appCompatImageView3, viewFindChildViewById, viewFindChildViewById2, appCompatTextView, appCompatTextView2, bubbleTextView);
                                            int resultNext = flowState + 25;
                                            flowIndex = resultNext % 128;
                                            int resultParity = resultNext % 2;
                                            return liveStreamSpotlightItemViewBinding;
                                        }
                                        // Each else branch records the id whose lookup returned
                                        // null, and control falls through to the throw below.
                                        missingId = R.id.tv_viewed;
                                    } else {
                                        missingId = R.id.tv_profile;
                                    }
                                } else {
                                    missingId = R.id.tv_followers;
                                }
                            } else {
                                missingId = R.id.space_end;
                            }
                        } else {
                            missingId = R.id.main_view;
                        }
                    } else {
                        missingId = R.id.iv_spotlight;
                    }
                } else {
                    missingId = R.id.iv_profile_frame;
                }
            } else {
                missingId = R.id.iv_profile_badge;
            }
        }
        // getResourceName throws Resources.NotFoundException if the id is not known to these
        // resources.
        String resourceName = view.getResources().getResourceName(missingId);
        char[] encoded = {};
        int trimmedLength = TextUtils.getTrimmedLength("");
        Object[] decoded = new Object[1];
        decodeString(encoded, trimmedLength, decoded);
        // The decoded prefix is interned and the full resource name of the missing view is
        // appended to it.
        String strConcat = ((String) decoded[0]).intern().concat(resourceName);
        // A missing view is reported by throwing, never by returning null, so callers always get a
        // complete binding or an exception.
        throw new NullPointerException(strConcat);
    }

    // Decodes an obfuscated string into result[0], using reflectively loaded helper methods.
    private static void decodeString(char[] encoded, int offset, Object[] result) {
        try {
            CipherState state = new CipherState();
            // prepare yields the working array; its first four characters act as a repeating key
            // and are not part of the result.
            char[] chars = CipherState.prepare(decodeKey ^ 0x440c0a7f3e4f22c7L, encoded, offset);
            // Decoding starts after the four key characters.
            state.index = 4;
            while (true) {
                // The loop ends only when state.index reaches the array length, and nothing in
                // this method increments it, so it moves only if the second helper changes it.
                if (state.index >= chars.length) {
                    // The result skips the four key characters, so an array of length 10 gives a
                    // string of 6.
                    String str = new String(chars, 4, chars.length - 4);
                    int doneNext = decodeIndex + 111;
                    decodeState = doneNext % 128;
                    int doneParity = doneNext % 2;
                    result[0] = str;
                    return;
                }
                int loopNext = decodeState + 101;
                decodeIndex = loopNext % 128;
                int loopParity = loopNext % 2;
                // state.offset is the position within the decoded text, 0 for the first character
                // after the key.
                state.offset = state.index - 4;
                int position = state.index;
                // Each character is XORed with the key character at index % 4; at index 6 that is
                // chars[2].
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long stateOffset = state.offset;
                long key = decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = stateOffset;
                    args[0] = mixed;
                    // The helper is resolved once and then reused from the shared cache under this
                    // integer key.
                    Object method = MethodLoader.methodCache.get(-1889512434);
                    if (method == null) {
                        Class helperClass = (Class) MethodLoader.loadClass(ExpandableListView.getPackedPositionChild(0L)
                                + 1261, (char) ((android.os.Process.myPid() >> 22) + 8618),
                                ExpandableListView.getPackedPositionType(0L) + 1);
                        byte zero = (byte) 0;
                        byte length = (byte) zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, length, (byte) (length + 1), name);
                        // The helper is looked up by its decoded name with three long parameters,
                        // matching the boxed Long arguments in args.
                        method = helperClass.getMethod((String) name[0], long.class, long.class, long.class);
                        MethodLoader.methodCache.put(-1889512434, method);
                    }
                    // The helper is static, so it is invoked with a null receiver, and its
                    // Character result replaces the character at the saved position.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause lets the helper's own exception reach the caller.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // A second cached helper takes the same CipherState object as both arguments
                    // and is the only call in the loop that can update it.
                    Object method = MethodLoader.methodCache.get(2100891592);
                    if (method == null) {
                        Class helperClass = (Class) MethodLoader.loadClass((ViewConfiguration.getPressedStateDuration()
                                >> 16) + 803, (char) Drawable.resolveOpacity(0, 0),
                                40 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte zero = (byte) 0;
                        byte length = (byte) zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, length, (byte) length, name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        MethodLoader.methodCache.put(2100891592, method);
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
        } catch (Throwable undeclared) {
            // Every failure, checked or not, is rethrown unchanged through sneakyThrow, so
            // decodeString needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from NAME_DELTAS into result[0].
    private static void decodeMethodName(byte start, int length, int base, Object[] result) {
        // start selects where reading NAME_DELTAS begins, base sets the first byte and length sets
        // the size as length * 4 + 1.
        int index = start * 3 + 4;
        int current = base * 4 + 112;
        // With length 0 the size is 1, so the loop writes the first byte and returns without
        // reading NAME_DELTAS.
        int size = length * 4 + 1;
        byte[] deltas = NAME_DELTAS;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        if (deltas == null) {
            position = 0;
            current = index++ + last;
        } else {
            position = 0;
        }
        while (true) {
            // Each byte is the running sum of the first value and the deltas read so far,
            // truncated to 8 bits.
            bytes[position] = (byte) current;
            if (position == last) {
                // This String constructor uses 0 as the high byte of each char, so every byte maps
                // to one character from 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = deltas[index];
            index++;
            // Deltas are added one after another, so each byte depends on all the deltas before
            // it.
            current += delta;
        }
    }

    /**
     * Because T is erased, the cast is unchecked and any Throwable, checked ones included, is
     * thrown without being declared; the RuntimeException return type lets callers write throw
     * sneakyThrow(e) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
