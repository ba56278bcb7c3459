/*
 * Holds typed references to the views of a battle win/lose layout whose root is a
 * ConstraintLayout, and instances come only from bind. bind looks up each child id in a fixed
 * order, and if any lookup fails it throws NullPointerException. The message is a prefix produced
 * by decodeString plus the resource name of the first id that was not found. decodeString builds
 * its text by passing characters through static methods found by reflection, cached in
 * ReflectionCache.cache under integer keys, whose names come from decodeName. The four static
 * counters are shared mutable state that bind, decodeString, getRoot and getRootLayout rewrite on
 * each call, each kept in 0..127 by % 128.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CloverButton;

import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Method;

import unnamed.MediaBrowserCompat;
import unnamed.ReflectionCache;

public final class ViewBattleWinLoseBinding implements ViewBinding {
    /**
     * Byte table read by decodeName as a running sum, starting from index start + 5.
     */
    public static final byte[] encodedBytes = {};

    public static final int encodingSeed = 170;

    /**
     * decodeCounter and decodeState are rewritten only inside decodeString.
     */
    private static int decodeCounter = 0;

    private static int decodeState = 1;

    /**
     * callCounter and callState are rewritten by bind, getRoot and getRootLayout, so their values
     * depend on how many of those calls came before.
     */
    private static int callCounter = 0;

    private static int callState = 1;

    /**
     * Source characters for decodeString; each one is passed through a reflected one-int method
     * before the params slice is taken.
     */
    private static char[] encodedChars = {};

    public final AppCompatImageView ivProfile;

    public final AppCompatImageView ivProfileWinIcon;

    /**
     * Returned by getRootLayout and getRoot; bind passes the same root object for this and for
     * container.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Same object as rootLayout, because bind passes the cast root view for both constructor
     * arguments.
     */
    public final ConstraintLayout container;

    public final AppCompatTextView tvProfileName;

    public final AppCompatTextView tvProfileNameWins;

    /**
     * Bound from R.id.tv_profile_total_wins but typed as CloverButton, so the layout must declare
     * a CloverButton under that id or the cast in bind fails.
     */
    public final CloverButton tvProfileTotalWins;

    public final AppCompatImageView viewProfile;

    public final ShapeableImageView viewProfileWinsBg;

    /**
     * Private, so bind is the only way to create an instance; it stores each argument unchanged,
     * in the order root, ivProfile, ivProfileWinIcon, container, the two text views, the button,
     * viewProfile and the background.
     */
    private ViewBattleWinLoseBinding(ConstraintLayout paramConstraintLayout, AppCompatImageView paramAppCompatImageView, AppCompatImageView paramAppCompatImageView1, ConstraintLayout paramConstraintLayout1, AppCompatTextView paramAppCompatTextView1, AppCompatTextView paramAppCompatTextView2, CloverButton paramCloverButton, AppCompatImageView paramAppCompatImageView2, ShapeableImageView paramShapeableImageView) {
        this.rootLayout = paramConstraintLayout;
        this.ivProfile = paramAppCompatImageView;
        this.ivProfileWinIcon = paramAppCompatImageView1;
        this.container = paramConstraintLayout1;
        this.tvProfileName = paramAppCompatTextView1;
        this.tvProfileNameWins = paramAppCompatTextView2;
        this.tvProfileTotalWins = paramCloverButton;
        this.viewProfile = paramAppCompatImageView2;
        this.viewProfileWinsBg = paramShapeableImageView;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById on paramView, and the nested ifs stop at the
     * first id that is not found. missingId starts at R.id.iv_profile, so a missing first view
     * falls straight to the throw. For example, if tv_profile_name is found but
     * tv_profile_name_wins is not, missingId becomes R.id.tv_profile_name_wins.
     */
    public static ViewBattleWinLoseBinding bind(View paramView) {
        int missingId = R.id.iv_profile;
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(paramView, R.id.iv_profile);
        if (appCompatImageView2 != null) {
            int step = callState + 125;
            callCounter = step % 128;
            AppCompatImageView appCompatImageView1 = (AppCompatImageView) ViewBindings.findChildViewById(paramView, R.id.iv_profile_win_icon);
            if (appCompatImageView1 != null) {
                step = callCounter + 67;
                callState = step % 128;
                // paramView must itself be a ConstraintLayout, or this cast throws
                // ClassCastException. The cast runs only after the first two lookups succeed.
                ConstraintLayout constraintLayout = (ConstraintLayout) paramView;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(paramView, R.id.tv_profile_name);
                if (appCompatTextView2 != null) {
                    AppCompatTextView appCompatTextView1 = (AppCompatTextView) ViewBindings.findChildViewById(paramView, R.id.tv_profile_name_wins);
                    if (appCompatTextView1 != null) {
                        CloverButton cloverButton = (CloverButton) ViewBindings.findChildViewById(paramView, R.id.tv_profile_total_wins);
                        if (cloverButton != null) {
                            step = callState + 105;
                            callCounter = step % 128;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(paramView, R.id.view_profile);
                            if (appCompatImageView != null) {
                                step = callState + 29;
                                callCounter = step % 128;
                                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(paramView, R.id.view_profile_wins_bg);
                                if (step % 2 != 0) {
                                    // Always throws NullPointerException
                                    int length = ((Object[]) null).length;
                                }
                                if (shapeableImageView != null) {
                                    // The root is passed twice, once as rootLayout and once as
                                    // container.
                                    return new ViewBattleWinLoseBinding(constraintLayout, appCompatImageView2, appCompatImageView1, constraintLayout, appCompatTextView2, appCompatTextView1, cloverButton, appCompatImageView, shapeableImageView);
                                }
                                missingId = R.id.view_profile_wins_bg;
                            } else {
                                missingId = R.id.view_profile;
                            }
                        } else {
                            missingId = R.id.tv_profile_total_wins;
                        }
                    } else {
                        missingId = R.id.tv_profile_name_wins;
                    }
                } else {
                    missingId = R.id.tv_profile_name;
                }
            } else {
                missingId = R.id.iv_profile_win_icon;
            }
        }
        // getResourceName returns the "package:type/entry" form, which is appended after the
        // prefix.
        String resourceName = paramView.getResources().getResourceName(missingId);
        byte[] flags = {};
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(flags, false, params, out);
        // The prefix is read back from out[0], interned, and then joined with the resource name.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded string from encodedChars into out[0]
    private static void decodeString(byte[] flags, boolean reverse, int[] params, Object[] out) {
        // The whole body sits inside one try, so any Throwable raised here leaves through
        // sneakyThrow unchecked. This includes checked causes unwrapped from the reflective calls.
        try {
            // Used only as a holder for its int field a, the loop position. The same object is
            // handed to the reflected method at the end of each flag step, which lets that method
            // move the position.
            MediaBrowserCompat index = new MediaBrowserCompat();
            // The params layout is [0] start offset into the mapped chars, [1] output length, [2]
            // amount subtracted from every char at the end, and [3] left-rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = encodedChars;
            // A null encodedChars skips the mapping and leaves chars null, so the arraycopy below
            // would then throw.
            if (chars != null) {
                int step = decodeCounter + 91;
                decodeState = step % 128;
                int count = chars.length;
                char[] mapped = new char[count];
                for (int i = 0; i < count; i++) {
                    char c = chars[i];
                    char value;
                    try {
                        Object[] args = {(int) c};
                        // The Method is looked up only when the cache has no entry for this key.
                        // After the first successful call every character reuses the cached
                        // Method.
                        Object method = ReflectionCache.cache.get(135092870);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long uptimeMillis1 = SystemClock.uptimeMillis();
                            // The class comes from ReflectionCache.loadClass with three arguments
                            // computed from runtime values, and the method name comes from
                            // decodeName. Only a static method taking one int is accepted by
                            // getMethod here.
                            Class type = (Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) + 194,
                                    (char) (14458 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1)),
                                    Gravity.getAbsoluteGravity(0, 0) + 45);
                            byte b = (byte) -1;
                            byte b1 = (byte) encodedBytes.length;
                            Object[] name = new Object[1];
                            decodeName(b, (byte) (b + 1), b1, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(135092870, method);
                        }
                        // The null receiver means a static method is invoked, and its boxed
                        // Character result is unboxed into the mapped array.
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i] = value;
                }
                chars = mapped;
            }
            char[] result = new char[length];
            // Takes chars[offset .. offset + length). The arraycopy throws if that range runs past
            // the array.
            System.arraycopy(chars, offset, result, 0, length);
            // With flags present, each position is rewritten by a reflected two-int method called
            // as (current, previous). flags[i] == 1 selects the method cached under 1421996385 and
            // any other value selects the one under 244049620. flags must have at least length
            // entries.
            if (flags != null) {
                char[] decoded = new char[length];
                index.a = 0;
                // previous starts at '\0' and then holds the last output char, so each output
                // depends on the output before it.
                char previous = '\0';
                while (index.a < length) {
                    if (flags[index.a] == 1) {
                        int step = decodeCounter + 83;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            int position = index.a;
                            char current = result[index.a];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1421996385);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0)
                                            + 1542, (char) View.MeasureSpec.getMode(0),
                                            1 - View.resolveSizeAndState(0, 0, 0));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 1);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 + 3), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.cache.put(1421996385, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[position] = value;
                            // Always throws ArithmeticException
                            int quotient = 44 / 0;
                        } else {
                            int position = index.a;
                            char current = result[index.a];
                            char value;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(1421996385);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class type = (Class) ReflectionCache.loadClass(1543
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) TextUtils.getOffsetAfter("", 0),
                                            1 - ExpandableListView.getPackedPositionGroup(0L));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 1);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 + 3), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.cache.put(1421996385, method);
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[position] = value;
                        }
                    } else {
                        int position = index.a;
                        char current = result[index.a];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.cache.get(244049620);
                            if (method == null) {
                                int classId = 843 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) ReflectionCache.loadClass(classId,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 32905),
                                        1 - Color.argb(0, 0, 0, 0));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) (b1 + 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.cache.put(244049620, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[position] = value;
                    }
                    // The freshly written output char becomes the second argument for the next
                    // position.
                    previous = decoded[index.a];
                    // This loop has no increment of its own, so it advances and ends only through
                    // this reflected call, which receives the index holder as both arguments.
                    try {
                        Object[] args = new Object[2];
                        args[1] = index;
                        args[0] = index;
                        Object method = ReflectionCache.cache.get(-1200895906);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class type = (Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L
                                    ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 759,
                                    (char) (-1 - MotionEvent.axisFromString("")), AndroidCharacter.getMirror('0') - 6);
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            // Unlike the character methods, this one is looked up with two Object
                            // parameters so that it can take the holder itself.
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(-1200895906, method);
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
                // From here on the flagged output replaces the plain slice.
                result = decoded;
            }
            // Rotates left by rotation, and rotation must not exceed length or split goes negative
            // and arraycopy throws. Example: length 5, rotation 2 turns "abcde" into "cdeab",
            // since "cde" moves to the front and "ab" to the end.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            }
            // Reverses in place order, so reversed[i] = result[length - 1 - i]; for example
            // "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                index.a = 0;
                while (index.a < length) {
                    reversed[index.a] = result[length - index.a - 1];
                    index.a++;
                    int step = decodeState + 107;
                    decodeCounter = step % 128;
                }
                result = reversed;
            }
            if (shift > 0) {
                index.a = 0;
                int step = decodeCounter + 65;
                decodeState = step % 128;
                while (index.a < length) {
                    // Subtracts params[2], the same value as shift, from every char, so a shift of
                    // 1 turns 'b' into 'a'.
                    result[index.a] = (char) (result[index.a] - params[2]);
                    index.a++;
                }
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a string from encodedBytes into out[0]
    private static void decodeName(short start, byte count, short base, Object[] out) {
        // Produces count * 3 + 1 bytes; for example count 2 gives 7.
        int length = count * 3 + 1;
        // position is advanced before each read, so the first table entry used is start + 5.
        int position = start + 4;
        byte[] bytes = encodedBytes;
        // The first byte is 121 - base, and each later byte adds the next table entry to the
        // running value, truncated to a byte when stored.
        int value = 121 - base;
        byte[] result = new byte[length];
        int i;
        // With a null table the starting value becomes position + length instead of 121 - base.
        if (bytes == null) {
            value = position + length;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            int next = i + 1;
            result[i] = (byte) value;
            if (next == length) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte b into the char (b &
                // 0xff), so every char lies in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += bytes[position];
            i = next;
        }
    }

    /**
     * Returns the root layout via getRootLayout, so the result is the same object as container.
     */
    @Override
    public final View getRoot() {
        int step = callState + 103;
        callCounter = step % 128;
        ConstraintLayout constraintLayout = getRootLayout();
        step = callCounter + 83;
        callState = step % 128;
        if (step % 2 != 0) {
            return constraintLayout;
        }
        // Always throws NullPointerException
        int length = ((Object[]) null).length;
        return constraintLayout;
    }

    /**
     * Returns rootLayout, after updating the shared call counters.
     */
    public final ConstraintLayout getRootLayout() {
        int step = callState + 29;
        callCounter = step % 128;
        ConstraintLayout layout = rootLayout;
        step = callState + 111;
        callCounter = step % 128;
        if (step % 2 != 0) {
            // Always throws ArithmeticException
            int quotient = 29 / 0;
        }
        return layout;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and erased, so the original throwable is
        // rethrown unchanged without a throws clause. The RuntimeException return type lets
        // callers write throw sneakyThrow(...) to satisfy flow analysis.
        throw (T) thrown;
    }
}
