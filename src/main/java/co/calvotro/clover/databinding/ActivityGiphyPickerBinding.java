/*
 * Wraps the views of the Giphy picker layout in typed, non-null fields. inflate inflates the
 * layout without attaching it, adds the root to the parent only when asked, and hands the root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when every
 * view is found. At the first missing id, bind asks decode for a message prefix and throws a
 * NullPointerException naming that resource. decode, advance and decodeName share
 * ClassResolver.methodCache, so each reflective method is resolved once per cache key and then
 * reused.
 */
package co.calvotro.clover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverProgressBar;

import java.lang.reflect.Method;

import unnamed.ClassResolver;
import unnamed.DecodeState;

// region Giphy Picker binding
public final class ActivityGiphyPickerBinding implements ViewBinding {
    /**
     * Read only by decodeName, and only after its first byte is written; with the seeds passed
     * here the count is 1, so this array is never indexed.
     */
    public static final byte[] NAME_DATA = {};

    /**
     * XORed with a fixed constant in decode to form the mask applied to every value; it is not
     * final, so the mask follows whatever value the field holds at that moment.
     */
    private static long decodeMask = 4236480624717785376L;

    /**
     * Returned by both getRoot and getRootLayout; bind fills it by casting the view it was given,
     * so the layout root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final AppCompatEditText etGiphySearch;

    @NonNull
    public final RecyclerView giphyRecyclerView;

    @NonNull
    public final AppCompatImageView ivCancelButton;

    @NonNull
    public final ImageButton ivCloseButton;

    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides all the views it
     * references together.
     */
    @NonNull
    public final Group loadingSpinner;

    @NonNull
    public final CloverProgressBar spinner;

    @NonNull
    public final AppCompatImageView titleImg;

    @NonNull
    public final TextView tvNoGiphyFound;

    @NonNull
    public final TextView tvTapToRetry;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has succeeded;
     * that is what lets every field be marked non-null.
     */
    private ActivityGiphyPickerBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull AppCompatEditText etGiphySearch,
            @NonNull RecyclerView giphyRecyclerView, @NonNull AppCompatImageView ivCancelButton,
            @NonNull ImageButton ivCloseButton, @NonNull Group loadingSpinner,
            @NonNull CloverProgressBar spinner, @NonNull AppCompatImageView titleImg,
            @NonNull TextView tvNoGiphyFound, @NonNull TextView tvTapToRetry) {
        this.rootView = rootView;
        this.bg = bg;
        this.etGiphySearch = etGiphySearch;
        this.giphyRecyclerView = giphyRecyclerView;
        this.ivCancelButton = ivCancelButton;
        this.ivCloseButton = ivCloseButton;
        this.loadingSpinner = loadingSpinner;
        this.spinner = spinner;
        this.titleImg = titleImg;
        this.tvNoGiphyFound = tvNoGiphyFound;
        this.tvTapToRetry = tvTapToRetry;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Delegates so that both accessors return the same root instance.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityGiphyPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout parameters are not resolved against any parent
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiphyPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here so the inflater does not attach; the parent, when given, still
        // supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.activity_giphy_picker, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, or this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGiphyPickerBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it holds the id of the view that was not
        // found.
        int id;
        // Every break leaves the block and falls to the error path below; the only normal exit is
        // the return at its end.
        missingId:
        {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.etGiphySearch;
            AppCompatEditText etGiphySearch = ViewBindings.findChildViewById(rootView, id);
            if (etGiphySearch == null) {
                break missingId;
            }

            id = R.id.giphyRecyclerView;
            RecyclerView giphyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (giphyRecyclerView == null) {
                break missingId;
            }

            id = R.id.ivCancelButton;
            AppCompatImageView ivCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (ivCancelButton == null) {
                break missingId;
            }

            id = R.id.ivCloseButton;
            ImageButton ivCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseButton == null) {
                break missingId;
            }

            id = R.id.loadingSpinner;
            Group loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = R.id.spinner;
            CloverProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.title_img;
            AppCompatImageView titleImg = ViewBindings.findChildViewById(rootView, id);
            if (titleImg == null) {
                break missingId;
            }

            id = R.id.tvNoGiphyFound;
            TextView tvNoGiphyFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoGiphyFound == null) {
                break missingId;
            }

            id = R.id.tvTapToRetry;
            TextView tvTapToRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvTapToRetry == null) {
                break missingId;
            }

            // Views are passed in the constructor's parameter order; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivityGiphyPickerBinding((ConstraintLayout) rootView, bg, etGiphySearch,
                    giphyRecyclerView, ivCancelButton, ivCloseButton, loadingSpinner, spinner, titleImg,
                    tvNoGiphyFound, tvTapToRetry);
        }
        // getResourceName gives the full package:type/entry name of the missing id, which ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        Object[] decoded = new Object[1];
        // decode writes its result into decoded[0]; 27011 becomes the key stored on the shared
        // decode state.
        decode(new char[] {}, 27011, decoded);
        // The decoded text is interned and placed before the resource name, so the message always
        // ends with the missing view's name.
        throw new NullPointerException(((String) decoded[0]).intern().concat(missingId));
    }

    // Decodes an obfuscated string; the per-character steps are resolved reflectively.
    private static void decode(char[] encoded, int key, Object[] out) {
        try {
            // One state object is handed to every per-character call and to advance, carrying the
            // key and the current index between them.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            // Two passes: the first fills values from the reflective step, the second narrows each
            // value to a char.
            long[] values = new long[length];
            state.index = 0;
            // This method never increments state.index itself; the loop ends only because advance
            // moves it forward.
            while (state.index < encoded.length) {
                // Captured before the call, because state is passed to the reflective method and
                // could be changed by it; the value is stored at the position that was read.
                int index = state.index;
                char c = encoded[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // Fixed cache key for the per-character method; on a miss the class is
                    // resolved, the name built and the Method stored, so later calls skip the
                    // lookup.
                    Object method = ClassResolver.methodCache.get(-1988969826);
                    if (method == null) {
                        Class<?> type = (Class<?>) ClassResolver.resolveClass(1305, (char) 20249, 41);
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, 0, name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ClassResolver.methodCache.put(-1988969826, method);
                    }
                    // Invoked with a null receiver, so the resolved method must be static; its
                    // result is unboxed as a Long, and any other return type would throw
                    // ClassCastException.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps a thrown exception in InvocationTargetException, so any
                    // cause is rethrown in its place; an exception without a cause is rethrown as
                    // it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each value is XORed with the mask formed from decodeMask and the constant before
                // it is kept.
                values[index] = value ^ (decodeMask ^ 0xa461ac454a659b94L);
                advance(state);
            }
            char[] result = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                // The cast keeps only the low 16 bits of each value.
                result[state.index] = (char) (int) values[state.index];
                advance(state);
            }
            // The result is returned through the one-element out array rather than as a return
            // value.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Rethrows whatever was thrown, checked exceptions included, without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Moves the decode state on to the next character.
    private static void advance(DecodeState state) throws Throwable {
        try {
            Object[] args = new Object[2];
            args[1] = state;
            args[0] = state;
            // Separate cache key from decode's, for a two-argument static method; decodeName with
            // startSeed 1 supplies its name.
            Object method = ClassResolver.methodCache.get(2057350650);
            if (method == null) {
                Class<?> type = (Class<?>) ClassResolver.resolveClass(1346, (char) 52502, 43);
                Object[] name = new Object[1];
                decodeName((byte) 0, (byte) 0, 1, name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                ClassResolver.methodCache.put(2057350650, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Unwraps reflection failures the same way decode does, so callers see the underlying
            // exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    private static void decodeName(byte countSeed, byte offsetSeed, int startSeed, Object[] out) {
        // count is 1 - 4 * countSeed; both callers pass 0, giving a one-byte result.
        int count = 1 - countSeed * 4;
        byte[] data = NAME_DATA;
        int offset = 4 - offsetSeed * 3;
        // current starts at 108 + 3 * startSeed, which is 108 for decode's call and 111 for
        // advance's call.
        int current = startSeed * 3 + 108;
        byte[] result = new byte[count];
        int position;
        // A null data array shifts offset and current before the loop; NAME_DATA is final and
        // non-null, so only the else branch runs here.
        if (data == null) {
            offset++;
            position = 0;
            current = count + current;
        } else {
            position = 0;
        }
        while (true) {
            // Writes the current byte first and returns as soon as count bytes exist, so with
            // count 1 no byte of data is read; otherwise each next byte is added to the running
            // value.
            result[position] = (byte) current;
            if (++position == count) {
                // The (byte[], int) String constructor uses 0 as the high byte of every char, so
                // each byte maps to a char in the range 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte next = data[offset];
            offset++;
            current = next + current;
        }
    }

    /**
     * Casts to the erased type parameter, so the compiler treats the throw as unchecked and any
     * Throwable escapes unwrapped; it never returns, and the RuntimeException return type only
     * lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
// endregion
