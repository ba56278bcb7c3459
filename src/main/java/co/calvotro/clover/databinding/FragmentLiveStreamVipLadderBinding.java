/*
 * Binds the views of the fragment_live_stream_vip_ladder layout to typed fields, so a fragment can
 * reach them without repeated id lookups. inflate builds the view tree and hands it to bind, which
 * looks up each child by id in a fixed order and passes all of them to the private constructor. If
 * any child is absent, bind leaves its lookup chain and throws a NullPointerException whose
 * message joins a string built by decodeString with the missing view's resource name. decodeString
 * turns a char array into text through reflectively resolved methods cached in ReflectionCache,
 * and takes a method name from decodeStringTable.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseConstraintLayout;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;
import co.calvotro.clover.customviews.CloverView;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

/**
 * Holds one final reference per view of the layout; instances come only from bind, because the
 * constructor is private and bind checks every view before calling it.
 */
@SuppressWarnings("ALL")
public final class FragmentLiveStreamVipLadderBinding implements ViewBinding {
    /**
     * Backing field for getRoot; bind passes the same root object here as it passes to layout.
     */
    @NonNull
    private final BaseConstraintLayout rootLayout;

    /**
     * The root of the inflated layout, exposed as a public field; it is the same instance that
     * getRoot returns.
     */
    @NonNull
    public final BaseConstraintLayout layout;

    @NonNull
    public final Guideline guidelineEndGoToMe;

    @NonNull
    public final Guideline guidelineEndGoToTop;

    @NonNull
    public final Guideline guidelineStartGoToMe;

    @NonNull
    public final Guideline guidelineStartGoToTop;

    @NonNull
    public final ImageButton closeButton;

    /**
     * Binding for the included layout_error view, built by LayoutErrorBinding.bind from the child
     * bind found, so its own views are reached through this object.
     */
    @NonNull
    public final LayoutErrorBinding layoutErrorBinding;

    /**
     * Binding for the included layout_progress view, built the same way from the child with id
     * layout_progress.
     */
    @NonNull
    public final LayoutProgressBinding layoutProgressBinding;

    /**
     * Progress bar found under id pb_paging_down; pagingUpBar below comes from pb_paging_up.
     */
    @NonNull
    public final CloverProgressBar pagingDownBar;

    @NonNull
    public final CloverProgressBar pagingUpBar;

    @NonNull
    public final CloverPullRefreshLayout pullRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvFaq;

    @NonNull
    public final AppCompatTextView tvGoToMe;

    @NonNull
    public final AppCompatTextView tvGoToTop;

    @NonNull
    public final AppCompatTextView tvGoToTopOption1;

    @NonNull
    public final AppCompatTextView tvHeader;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewBlocker;

    @NonNull
    public final CloverView viewGoToMe;

    @NonNull
    public final CloverView viewGoToTop;

    @NonNull
    public final CloverView viewGoToTopOption1;

    /**
     * Stores each view that bind has already found; no argument is checked here, so a binding is
     * only as complete as bind's null checks make it.
     */
    private FragmentLiveStreamVipLadderBinding(@NonNull BaseConstraintLayout rootView, @NonNull BaseConstraintLayout layout,
                                               @NonNull Guideline guidelineEndGoToMe, @NonNull Guideline guidelineEndGoToTop,
                                               @NonNull Guideline guidelineStartGoToMe, @NonNull Guideline guidelineStartGoToTop,
                                               @NonNull ImageButton closeButton, @NonNull LayoutErrorBinding layoutErrorBinding,
                                               @NonNull LayoutProgressBinding layoutProgressBinding, @NonNull CloverProgressBar pagingDownBar,
                                               @NonNull CloverProgressBar pagingUpBar, @NonNull CloverPullRefreshLayout pullRefreshLayout,
                                               @NonNull RecyclerView recyclerView, @NonNull TextView tvFaq,
                                               @NonNull AppCompatTextView tvGoToMe, @NonNull AppCompatTextView tvGoToTop,
                                               @NonNull AppCompatTextView tvGoToTopOption1, @NonNull AppCompatTextView tvHeader,
                                               @NonNull AppCompatTextView tvTitle, @NonNull View viewBlocker,
                                               @NonNull CloverView viewGoToMe, @NonNull CloverView viewGoToTop,
                                               @NonNull CloverView viewGoToTopOption1) {
        this.rootLayout = rootView;
        this.layout = layout;
        this.guidelineEndGoToMe = guidelineEndGoToMe;
        this.guidelineEndGoToTop = guidelineEndGoToTop;
        this.guidelineStartGoToMe = guidelineStartGoToMe;
        this.guidelineStartGoToTop = guidelineStartGoToTop;
        this.closeButton = closeButton;
        this.layoutErrorBinding = layoutErrorBinding;
        this.layoutProgressBinding = layoutProgressBinding;
        this.pagingDownBar = pagingDownBar;
        this.pagingUpBar = pagingUpBar;
        this.pullRefreshLayout = pullRefreshLayout;
        this.recyclerView = recyclerView;
        this.tvFaq = tvFaq;
        this.tvGoToMe = tvGoToMe;
        this.tvGoToTop = tvGoToTop;
        this.tvGoToTopOption1 = tvGoToTopOption1;
        this.tvHeader = tvHeader;
        this.tvTitle = tvTitle;
        this.viewBlocker = viewBlocker;
        this.viewGoToMe = viewGoToMe;
        this.viewGoToTop = viewGoToTop;
        this.viewGoToTopOption1 = viewGoToTopOption1;
    }

    /**
     * Returns the same BaseConstraintLayout that bind cast from its argument.
     */
    @Override
    @NonNull
    public BaseConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentLiveStreamVipLadderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root rather
        // than the parent; bind needs that root to cast it and search beneath it.
        View root = inflater.inflate(R.layout.fragment_live_stream_vip_ladder, parent, false);
        // Attaching is done by hand after inflation, so the view is added to parent only when the
        // caller asks for it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveStreamVipLadderBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a BaseConstraintLayout; any other root type
        // throws ClassCastException before any lookup.
        BaseConstraintLayout layout = (BaseConstraintLayout) rootView;
        // Holds the id of the lookup in progress, so that when the chain stops, id names the first
        // child that was not found.
        int id;
        // Each lookup runs only if every earlier one succeeded; a null at any level falls out of
        // this labelled block to the error path, and only full success returns from inside it.
        missingId: {
            id = R.id.guideline_end_go_to_me;
            // ViewBindings.findChildViewById searches the views beneath rootView for the id and
            // returns null when none matches, which is what the nested checks test.
            Guideline guidelineEndGoToMe = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEndGoToMe != null) {
                id = R.id.guideline_end_go_to_top;
                Guideline guidelineEndGoToTop = ViewBindings.findChildViewById(rootView, id);
                if (guidelineEndGoToTop != null) {
                    id = R.id.guideline_start_go_to_me;
                    Guideline guidelineStartGoToMe = ViewBindings.findChildViewById(rootView, id);
                    if (guidelineStartGoToMe != null) {
                        id = R.id.guideline_start_go_to_top;
                        Guideline guidelineStartGoToTop = ViewBindings.findChildViewById(rootView, id);
                        if (guidelineStartGoToTop != null) {
                            id = R.id.ib_close;
                            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
                            if (closeButton != null) {
                                id = R.id.layout_error;
                                View layoutError = ViewBindings.findChildViewById(rootView, id);
                                if (layoutError != null) {
                                    // The nested binding is built as soon as its root is found, so
                                    // a failure inside LayoutErrorBinding.bind surfaces before the
                                    // later lookups run.
                                    LayoutErrorBinding layoutErrorBinding = LayoutErrorBinding.bind(layoutError);
                                    id = R.id.layout_progress;
                                    View layoutProgress = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutProgress != null) {
                                        LayoutProgressBinding layoutProgressBinding = LayoutProgressBinding.bind(layoutProgress);
                                        id = R.id.pb_paging_down;
                                        CloverProgressBar pagingDownBar = ViewBindings.findChildViewById(rootView, id);
                                        if (pagingDownBar != null) {
                                            id = R.id.pb_paging_up;
                                            CloverProgressBar pagingUpBar = ViewBindings.findChildViewById(rootView, id);
                                            if (pagingUpBar != null) {
                                                id = R.id.pull_refresh_layout;
                                                CloverPullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (pullRefreshLayout != null) {
                                                    id = R.id.recycler_view;
                                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                    if (recyclerView != null) {
                                                        id = R.id.tv_faq;
                                                        TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvFaq != null) {
                                                            id = R.id.tv_go_to_me;
                                                            AppCompatTextView tvGoToMe = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvGoToMe != null) {
                                                                id = R.id.tv_go_to_top;
                                                                AppCompatTextView tvGoToTop = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvGoToTop != null) {
                                                                    id = R.id.tv_go_to_top_option1;
                                                                    AppCompatTextView tvGoToTopOption1 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvGoToTopOption1 != null) {
                                                                        id = R.id.tv_header;
                                                                        AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvHeader != null) {
                                                                            id = R.id.tv_title;
                                                                            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvTitle != null) {
                                                                                id = R.id.view_blocker;
                                                                                View viewBlocker = ViewBindings.findChildViewById(rootView, id);
                                                                                if (viewBlocker != null) {
                                                                                    id = R.id.view_go_to_me;
                                                                                    CloverView viewGoToMe = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (viewGoToMe != null) {
                                                                                        id = R.id.view_go_to_top;
                                                                                        CloverView viewGoToTop = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (viewGoToTop != null) {
                                                                                            id = R.id.view_go_to_top_option1;
                                                                                            CloverView viewGoToTopOption1 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (viewGoToTopOption1 != null) {
                                                                                                // Reached only when every lookup returned non-null;
                                                                                                // rootView is cast again and stored as the root,
                                                                                                // while layout carries the same object into the
                                                                                                // public field.
                                                                                                return new FragmentLiveStreamVipLadderBinding((BaseConstraintLayout) rootView,
                                                                                                        layout, guidelineEndGoToMe, guidelineEndGoToTop, guidelineStartGoToMe,
                                                                                                        guidelineStartGoToTop, closeButton, layoutErrorBinding, layoutProgressBinding,
                                                                                                        pagingDownBar, pagingUpBar, pullRefreshLayout, recyclerView, tvFaq,
                                                                                                        tvGoToMe, tvGoToTop, tvGoToTopOption1, tvHeader, tvTitle,
                                                                                                        viewBlocker, viewGoToMe, viewGoToTop, viewGoToTopOption1);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the failed lookup into its full resource name for the exception message;
        // Resources.getResourceName throws NotFoundException if the id is unknown.
        String resourceName = rootView.getResources().getResourceName(id);
        // The length, rotation and offset passed to decodeString are computed from platform calls
        // rather than written as literals, so their values depend on those calls at run time.
        int messageLength = -16777185 - Color.rgb(0, 0, 0);
        char[] encodedMessage = {};
        int rotation = 30 - (ViewConfiguration.getTapTimeout() >> 16);
        int offset = 274 - TextUtils.indexOf("", "");
        // decodeString writes its string into slot 0 of this one-element array instead of
        // returning it.
        Object[] decoded = new Object[1];
        decodeString(messageLength, encodedMessage, false, rotation, offset, decoded);
        // The decoded text is interned and the resource name appended, so the message ends with
        // the name of the view that could not be found.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }
    public static final int tableSize = 246;

    /**
     * Passed as the second int argument, alongside each shifted character, to the first
     * reflectively resolved method in decodeString.
     */
    private static final int decodeKey = 1932100707;

    /**
     * Byte source that decodeStringTable reads from position start * 3 + 4 onward.
     */
    public static final byte[] stringTable = new byte[] { };

    // Decodes an encoded string; each character is shifted by the offset and then transformed
    // through reflectively resolved methods, optionally rotated and reversed.
    private static void decodeString(int length, char[] encoded, boolean reverse, int rotation, int offset,
                                     Object[] result) {
        try {
            DecodeState state = new DecodeState();
            // Output buffer of the requested length; the loop fills it one index at a time,
            // reading encoded at the same index, so encoded must hold at least length characters.
            char[] chars = new char[length];
            state.index = 0;
            // The loop has no increment of its own; it ends only because the second reflective
            // call below moves state.index on.
            while (state.index < length) {
                state.current = encoded[state.index];
                // The first step adds offset to the raw character; the narrowing cast wraps the
                // sum into the 16-bit char range.
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char shifted = chars[position];
                int key = decodeKey;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // Resolved methods are cached in ReflectionCache.methods under a fixed integer
                    // key, so the class lookup and getMethod run only on the first miss and later
                    // characters reuse the Method.
                    Object method = ReflectionCache.methods.get(1741952746);
                    if (method == null) {
                        // Converting zero quarter-seconds yields zero degrees; the sign expression
                        // maps the result to -1, 0 or 1 and adds it to the first argument of
                        // resolveClass.
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.resolveClass((degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1) + 1739, (char) (Color.green(0) + 1012),
                                110 - AndroidCharacter.getMirror('0'))).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1741952746, method);
                    }
                    // The method is invoked statically with the shifted character and decodeKey,
                    // and its boxed Character result replaces the shifted value in chars.
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown when present to surface
                    // the target's own exception; otherwise the reflection error itself
                    // propagates.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = transformed;
                // The resolved method moves the state on to the next character
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1215437583);
                    if (method == null) {
                        // The owner class is resolved from arguments built out of platform calls;
                        // whichever of the two lookup sites runs first stores the Method under the
                        // shared key, and the other then reuses it.
                        Class owner = (Class) ReflectionCache.resolveClass(1540
                                - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) (android.os.Process.getGidForName("") + 30486),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 1);
                        byte zero = (byte) 0;
                        byte seed = (byte) zero;
                        Object[] name = new Object[1];
                        // The method name is not a literal; decodeStringTable builds it from
                        // stringTable into name[0].
                        decodeStringTable(zero, seed, (byte) seed, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1215437583, method);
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
            // Rotates left by rotation places: the first rotation characters move to the end. For
            // "abcde" with rotation 2, the copy at index 2 fills positions 0 to 2 with "cde" and
            // "ab" lands at positions 3 and 4, giving "cdeab". A rotation larger than length makes
            // arraycopy throw.
            if (rotation > 0) {
                state.second = rotation;
                // A full copy is taken first because both arraycopy calls write into chars while
                // reading from the pre-rotation characters.
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.second, state.second);
                System.arraycopy(copy, state.second, chars, 0, length - state.second);
            }
            // Reversal runs after rotation, so the rotated text is what gets reversed.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    // Writes the mirror position, so index 0 takes the last character and index
                    // length - 1 takes the first.
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // Same cache key as in the first loop; when that loop ran at least once,
                        // this lookup hits the cache and the resolution branch below is skipped.
                        Object method = ReflectionCache.methods.get(1215437583);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.resolveClass(1540
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) (30485 - ExpandableListView.getPackedPositionGroup(0L)),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 1);
                            byte zero = (byte) 0;
                            byte seed = (byte) zero;
                            Object[] name = new Object[1];
                            decodeStringTable(zero, seed, (byte) seed, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1215437583, method);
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
                // The reversed buffer replaces chars, so the String built below uses it.
                chars = reversed;
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // rethrowUnchecked lets any Throwable, checked ones included, leave this method
            // without a throws clause; the throw keyword only satisfies the compiler, since the
            // call never returns normally.
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a name from the byte table, each byte being a running difference from the seed
    private static void decodeStringTable(int length, short seed, byte start, Object[] result) {
        // The first output byte is 104 minus three times seed, and the buffer size is one minus
        // three times length, so the caller's arguments fix both the starting value and the result
        // size.
        int value = 104 - seed * 3;
        byte[] table = stringTable;
        int size = 1 - length * 3;
        int position = start * 3 + 4;
        byte[] bytes = new byte[size];
        int count;
        // With no table the start value is negated, the read position is added to it, and the
        // position is advanced once; with a table both start unchanged.
        if (table == null) {
            value = -value + position++;
            count = 0;
        } else {
            count = 0;
        }
        // Each pass stores the current value, then subtracts the next table byte to get the
        // following one; for a value of 50 and a table byte of 7 the next byte is 43. The loop
        // stops once size bytes are written.
        while (true) {
            int next = count + 1;
            bytes[count] = (byte) value;
            if (next == size) {
                // The String(byte[], int hibyte) constructor puts each byte in the low eight bits
                // of a char with a high byte of 0, so no charset decoding takes place.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value = -delta + value;
            count = next;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so the original Throwable is thrown unchanged
     * whatever its type, and callers need not declare checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
