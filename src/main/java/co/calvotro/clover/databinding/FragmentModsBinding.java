/*
 * Binds the fragment_mods layout's child views to typed fields so callers can reach them without
 * their own id lookups. inflate creates the view tree and then calls bind, which finds each
 * required child by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The message prefix for that
 * exception comes from decode, which builds a string from keyChars through per-character steps.
 * Those steps are static methods loaded by reflection through DynamicLoader and kept in its
 * methodCache, and their names are built by buildName from dataBytes. Four static counters are
 * shared by every instance and rewritten on each call to getRoot, getLayout, inflate, bind and
 * decode.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseConstraintLayout;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;

import java.lang.reflect.Method;

import unnamed.DynamicLoader;
import unnamed.MediaBrowserCompat;

public final class FragmentModsBinding implements ViewBinding {
    /**
     * Read only by decode, where it is masked with 3 to pick the base byte for one buildName call
     * (109 & 3 = 1).
     */
    public static final int seed;
    /**
     * Source characters for decode; when it is null, decode skips the per-character mapping pass
     * and copies straight from it.
     */
    private static char[] keyChars;
    /**
     * Table read by buildName as successive amounts to subtract, and its length also seeds the
     * base for decode's first reflective lookup.
     */
    public static final byte[] dataBytes = {};
    /**
     * indexA and indexB are updated in turns (each is the other plus a constant, mod 128), so both
     * stay in 0..127; only their parity is used to pick between branches.
     */
    private static int indexA;
    private static int indexB;
    /**
     * Same scheme as indexA and indexB, but used only inside decode.
     */
    private static int stateIndexA;
    private static int stateIndexB;
    /**
     * The inflated top-level view; bind passes the same object for both root and layout.
     */
    private final BaseConstraintLayout root;
    public final BaseConstraintLayout layout;
    public final ImageButton closeButton;
    public final LayoutErrorBinding layoutError;
    public final LayoutProgressBinding layoutProgress;
    public final CloverProgressBar pbPaging;
    public final CloverPullRefreshLayout pullRefreshLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvTitle;

    static {
        // Counters start at 0 and 1 so the first additions give known parities.
        seed = 109;
        stateIndexA = 0;
        stateIndexB = 1;
        indexA = 0;
        indexB = 1;
        keyChars = new char[]{};
    }

    /**
     * Delegates to getLayout, so the returned view is always this.root; the parity tests only
     * decide which branch runs and advance the shared counters.
     */
    @Override
    public final View getRoot() {
        // Writes indexB from indexA, and the later step writes indexA from indexB, keeping the two
        // counters chained.
        int counter = indexA + 25;
        indexB = counter % 128;
        BaseConstraintLayout rootView;
        if ((counter % 2 == 0 ? 10 : 18) != 18) {
            rootView = getLayout();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            rootView = getLayout();
        }
        int next = indexB + 93;
        indexA = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return rootView;
        }
        try {
            int length = ((Object[]) null).length;
            return rootView;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the same root view that getRoot exposes; both branches read this.root, so the result
     * does not depend on counter parity.
     */
    public final BaseConstraintLayout getLayout() {
        int counter = indexB + 17;
        indexA = counter % 128;
        BaseConstraintLayout baseConstraintLayout;
        if ((counter % 2 != 0 ? 1 : 0) != 0) {
            baseConstraintLayout = this.root;
            try {
                int n = 81 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            baseConstraintLayout = this.root;
        }
        int next = indexB + 91;
        indexA = next % 128;
        int parity = next % 2;
        return baseConstraintLayout;
    }

    /**
     * Private, so bind is the only way to create an instance, and it does so only after every
     * required child has been found.
     */
    private FragmentModsBinding(BaseConstraintLayout root, BaseConstraintLayout layout, ImageButton closeButton,
            LayoutErrorBinding layoutError, LayoutProgressBinding layoutProgress, CloverProgressBar pbPaging,
            CloverPullRefreshLayout pullRefreshLayout, RecyclerView recyclerView, AppCompatTextView tvTitle) {
        this.root = root;
        this.layout = layout;
        this.closeButton = closeButton;
        this.layoutError = layoutError;
        this.layoutProgress = layoutProgress;
        this.pbPaging = pbPaging;
        this.pullRefreshLayout = pullRefreshLayout;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    /**
     * Always inflates with attach set to false so the child gets layout params from viewGroup
     * without being added, then adds it by hand only when attachToParent is true; viewGroup must
     * be non-null in that case because addView is called on it.
     */
    public static FragmentModsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int counter = indexB + 51;
        indexA = counter % 128;
        int parity = counter % 2;
        int zero = 0;
        View view;
        if ((parity != 0 ? 0 : 1) != 1) {
            view = layoutInflater.inflate(R.layout.fragment_mods, viewGroup, false);
            // Worked case: attachToParent true makes the test value 0, so the view is added; false
            // makes it 95, so the add is skipped. The other branch reaches the same outcome
            // through a 1/0 test.
            if ((!attachToParent ? 95 : zero) == 0) {
                viewGroup.addView(view);
            }
        } else {
            view = layoutInflater.inflate(R.layout.fragment_mods, viewGroup, false);
            if ((attachToParent ? 1 : zero) == 1) {
                viewGroup.addView(view);
            }
        }
        // The inflated root must be a BaseConstraintLayout, because bind casts it before looking
        // up children.
        FragmentModsBinding bind = bind(view);
        int next = indexB + 41;
        indexA = next % 128;
        int nextParity = next % 2;
        return bind;
    }

    /**
     * Looks up children in the order ib_close, layout_error, layout_progress, pb_paging,
     * pull_refresh_layout, recycler_view, tv_title; the first one missing sets missingId and
     * leaves the labeled block, so only that id appears in the error.
     */
    public static FragmentModsBinding bind(View view) {
        BaseConstraintLayout baseConstraintLayout = (BaseConstraintLayout) view;
        // Preset to ib_close so that when the close button is missing, the lookup block is skipped
        // and the error already names the right id.
        int missingId = R.id.ib_close;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_close);
        lookup: {
            if (imageButton != null) {
                View errorView = ViewBindings.findChildViewById(view, R.id.layout_error);
                // 37 marks a found view and 26 a missing one, so the test is simply errorView !=
                // null.
                if ((errorView != null ? 37 : 26) == 37) {
                    // The included error and progress layouts get their own bindings, built from
                    // the child view that was found.
                    LayoutErrorBinding bind = LayoutErrorBinding.bind(errorView);
                    View progressView = ViewBindings.findChildViewById(view, R.id.layout_progress);
                    if (progressView != null) {
                        LayoutProgressBinding bind2 = LayoutProgressBinding.bind(progressView);
                        CloverProgressBar cloverProgressBar = (CloverProgressBar) ViewBindings.findChildViewById(view,
                                R.id.pb_paging);
                        // Only the 33 result, meaning the progress bar was found, continues the
                        // lookup.
                        if ((cloverProgressBar != null ? 33 : 17) == 33) {
                            CloverPullRefreshLayout cloverPullRefreshLayout =
                                    (CloverPullRefreshLayout) ViewBindings.findChildViewById(view,
                                    R.id.pull_refresh_layout);
                            // 36 marks a missing pull-refresh layout, so this branch runs only
                            // when it was found.
                            if ((cloverPullRefreshLayout != null ? 60 : 36) != 36) {
                                // Counter parity picks between two branches that look up
                                // recycler_view in the same way.
                                int counter = indexB + 35;
                                indexA = counter % 128;
                                RecyclerView recyclerView;
                                if (counter % 2 != 0) {
                                    recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                                            R.id.recycler_view);
                                    try {
                                        int n2 = 90 / 0;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                    if (recyclerView == null) {
                                        missingId = R.id.recycler_view;
                                        // Jumps past the whole nested chain to the error report,
                                        // with missingId set to recycler_view.
                                        break lookup;
                                    }
                                } else {
                                    recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                                            R.id.recycler_view);
                                    if (recyclerView == null) {
                                        missingId = R.id.recycler_view;
                                        break lookup;
                                    }
                                }
                                AppCompatTextView appCompatTextView =
                                        (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (appCompatTextView != null) {
                                    // The root view is passed twice, filling both the private root
                                    // and the public layout field.
                                    FragmentModsBinding fragmentModsBinding = new FragmentModsBinding(
                                            baseConstraintLayout, baseConstraintLayout, imageButton, bind, bind2,
                                            cloverProgressBar, cloverPullRefreshLayout, recyclerView,
                                            appCompatTextView);
                                    // Advances indexB after a successful bind; both paths return
                                    // the same binding.
                                    int next = indexA + 69;
                                    indexB = next % 128;
                                    if (next % 2 == 0) {
                                        try {
                                            int n3 = 17 / 0;
                                            return fragmentModsBinding;
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                    }
                                    return fragmentModsBinding;
                                }
                                // Reached only when every other child was found but tv_title was
                                // not.
                                missingId = R.id.tv_title;
                            } else {
                                missingId = R.id.pull_refresh_layout;
                            }
                        } else {
                            missingId = R.id.pb_paging;
                        }
                    } else {
                        missingId = R.id.layout_progress;
                    }
                } else {
                    missingId = R.id.layout_error;
                }
            }
        }
        // A required child view is missing: report it by resource name
        String resourceName = view.getResources().getResourceName(missingId);
        // decode fills result[0] with the message prefix; reverse is true here, so its reversal
        // pass runs.
        byte[] mask = {};
        int[] params = {};
        Object[] result = new Object[1];
        decode(mask, true, params, result);
        // The interned prefix is joined with the full resource name, for example of the form
        // package:id/name.
        String message = ((String) result[0]).intern().concat(resourceName);
        // A missing view is reported as a NullPointerException, not as an inflation error.
        throw new NullPointerException(message);
    }

    // Builds a string from keyChars, transforming characters through reflectively loaded methods
    private static void decode(byte[] mask, boolean reverse, int[] params, Object[] result) {
        try {
            // Holds the loop index in its field a, shared by the mask pass, the reversal and the
            // shift, and passed to a reflective step method.
            MediaBrowserCompat position = new MediaBrowserCompat();
            // params gives the start offset into the source, the output length, the amount to
            // subtract from each character and the rotation count, in that order.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = keyChars;
            if ((source != null ? 38 : 92) != 92) {
                int counter = stateIndexB + 95;
                stateIndexA = counter % 128;
                int sourceLength;
                char[] mapped;
                int index;
                // An even counter maps from index 0; an odd one starts at 1, leaving mapped[0] as
                // the zero char.
                if ((counter % 2 != 0 ? 1 : 0) != 1) {
                    sourceLength = source.length;
                    mapped = new char[sourceLength];
                    index = 0;
                } else {
                    sourceLength = source.length;
                    mapped = new char[sourceLength];
                    index = 1;
                }
                for (; index < sourceLength; index++) {
                    char ch = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) ch};
                        // Each reflective method is found once per int key. On a miss, the class
                        // comes from DynamicLoader.loadClass, the method name from buildName, and
                        // the Method is cached so later characters skip the lookup.
                        Object method = DynamicLoader.methodCache.get(135092870);
                        if (method == null) {
                            int classIndex = View.MeasureSpec.getMode(0) + 195;
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class loadedClass = (Class) DynamicLoader.loadClass(classIndex,
                                    (char) (14458
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                    44 - TextUtils.indexOf("", '0', 0, 0));
                            byte base = (byte) dataBytes.length;
                            byte offset = (byte) (base - 5);
                            Object[] name = new Object[1];
                            buildName(base, offset, (byte) (offset + 1), name);
                            method = loadedClass.getMethod((String) name[0], int.class);
                            DynamicLoader.methodCache.put(135092870, method);
                        }
                        // A static method is invoked, so the receiver is null; the boxed Character
                        // result is unboxed into the mapped array.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Unwraps the InvocationTargetException so callers see the exception the
                        // invoked method threw.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                }
                source = mapped;
            }
            char[] buffer = new char[length];
            int maskState;
            Exception error;
            try {
                // Copies the window from start to start plus length; an out-of-range window throws
                // here and is rethrown unchanged through rethrow.
                System.arraycopy(source, start, buffer, 0, length);
                // 24 means a mask was supplied, and only then does the chained per-character pass
                // run.
                maskState = mask != null ? 24 : 69;
            } catch (Exception caught) {
                error = caught;
                throw error;
            }
            if (maskState == 24) {
                // Output of the mask pass; each character is computed from the current buffer
                // character and the previous output character, so each result depends on all the
                // ones before it.
                char[] decoded = new char[length];
                char previous;
                try {
                    position.a = 0;
                    previous = '\0';
                } catch (Exception caught) {
                    throw caught;
                }
                // The loop body never increments position.a itself, so it ends only when the
                // position-advancing method invoked at the bottom moves position.a up to length.
                while (true) {
                    if ((position.a < length ? 1 : 0) == 0) {
                        buffer = decoded;
                        break;
                    }
                    int counter = stateIndexA + 53;
                    stateIndexB = counter % 128;
                    stored: {
                        unflagged: {
                            if (counter % 2 == 0) {
                                // A mask byte of 1 selects the transform cached under 1421996385;
                                // any other value falls through to the one under 244049620.
                                if (mask[position.a] != 1) {
                                    break unflagged;
                                }
                            } else {
                                byte flag;
                                try {
                                    flag = mask[position.a];
                                } catch (Exception caught) {
                                    error = caught;
                                    throw error;
                                }
                                if (flag != 1) {
                                    break unflagged;
                                }
                            }
                            int index = position.a;
                            char current = buffer[position.a];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // Arguments are (current, previous), matching the two int
                                // parameters given to getMethod.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = DynamicLoader.methodCache.get(1421996385);
                                if (method == null) {
                                    Class loadedClass = (Class) DynamicLoader.loadClass(Drawable.resolveOpacity(0,
                                            0) + 1542, (char) (Color.rgb(0, 0, 0) + 16777216),
                                            1 - View.combineMeasuredStates(0, 0));
                                    byte base = (byte) 3;
                                    byte offset = (byte) (base - 4);
                                    Object[] name = new Object[1];
                                    buildName(base, offset, (byte) (offset + 1), name);
                                    method = loadedClass.getMethod((String) name[0], int.class, int.class);
                                    DynamicLoader.methodCache.put(1421996385, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                Throwable cause = caught.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw caught;
                            }
                            // Leaves the labeled block so the unflagged transform below is skipped
                            // for this character.
                            decoded[index] = charValue;
                            break stored;
                        }
                        int index = position.a;
                        char current = buffer[position.a];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = DynamicLoader.methodCache.get(244049620);
                            if (method == null) {
                                int classIndex = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 843;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class loadedClass = (Class) DynamicLoader.loadClass(classIndex,
                                        (char) ((threadTime < -1L ? -1
                                        : threadTime == -1L ? 0 : 1) + 32905),
                                        elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                // Uses seed & 3 as the base and its negation as the start index
                                // for buildName.
                                byte base = (byte) (seed & 3);
                                byte offset = (byte) -base;
                                Object[] name = new Object[1];
                                buildName(base, offset, (byte) (offset + 1), name);
                                method = loadedClass.getMethod((String) name[0], int.class, int.class);
                                DynamicLoader.methodCache.put(244049620, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        decoded[index] = charValue;
                    }
                    int current;
                    try {
                        current = position.a;
                    } catch (Exception caught) {
                        error = caught;
                        throw error;
                    }
                    // Carries this output character into the next iteration as the previous value.
                    previous = decoded[current];
                    try {
                        Object[] args = new Object[2];
                        // The same position object fills both Object parameters; this call is what
                        // advances the shared index.
                        args[1] = position;
                        args[0] = position;
                        Object method = DynamicLoader.methodCache.get(-1200895906);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class loadedClass = (Class) DynamicLoader.loadClass((maxVolume > 0.0F ? 1
                                    : maxVolume == 0.0F ? 0 : -1) + 759,
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), Color.alpha(0) + 42);
                            byte base = (byte) 0;
                            byte offset = (byte) (base - 1);
                            Object[] name = new Object[1];
                            buildName(base, offset, (byte) (offset + 1), name);
                            method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                            DynamicLoader.methodCache.put(-1200895906, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        try {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        } catch (Exception nested) {
                            error = nested;
                            throw error;
                        }
                    }
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab",
            // since copy[0..1] moves to the end and copy[2..4] to the front. A rotation larger
            // than length makes split negative and arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(buffer, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, buffer, split, rotation);
                System.arraycopy(copy, rotation, buffer, 0, split);
            }
            // Reverses in place of the buffer, reversed[i] = buffer[length-1-i]; for example
            // "cdeab" becomes "baedc".
            if ((reverse ? 26 : 13) == 26) {
                char[] reversed = new char[length];
                int next = 0;
                while (true) {
                    position.a = next;
                    if (position.a >= length) {
                        break;
                    }
                    reversed[position.a] = buffer[length - position.a - 1];
                    next = position.a + 1;
                }
                buffer = reversed;
            }
            // Subtracts params[2] from every character, wrapping through the char cast; for
            // example 'd' (100) with shift 3 becomes 'a' (97).
            if ((shift > 0 ? 43 : 4) != 4) {
                int next = 0;
                while (true) {
                    position.a = next;
                    if ((position.a < length ? 55 : 52) == 52) {
                        break;
                    }
                    buffer[position.a] = (char) (buffer[position.a] - params[2]);
                    next = position.a + 1;
                }
            }
            // The caller reads the decoded string from result[0], the only output slot.
            result[0] = new String(buffer);
        } catch (Throwable thrown) {
            // Lets checked Throwables, including unwrapped reflection causes, leave a method that
            // declares none.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from dataBytes
    private static void buildName(byte base, byte start, byte half, Object[] result) {
        // Produces 2*half+1 bytes: the first is 121 minus base, and each later one subtracts the
        // next entry of data, starting at index start+5 because offset is incremented before each
        // read.
        byte[] data = dataBytes;
        int size = half * 2 + 1;
        int value = 121 - base;
        int offset = start + 4;
        byte[] name = new byte[size];
        int index;
        if (data == null) {
            value += -size;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            offset++;
            name[index] = (byte) value;
            if (++index == size) {
                // The hibyte constructor maps each byte to a char whose high byte is 0, so bytes
                // are read as unsigned values 0..255.
                result[0] = new String(name, 0);
                return;
            }
            value += -data[offset];
        }
    }

    /**
     * Generic throw that the compiler treats as unchecked; callers write "throw rethrow(t)" so
     * flow analysis sees the method end, though it always throws t itself.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
