/*
 * Binds the views of the item_live_stream_vip_ladder layout to typed fields, the way a generated
 * view binding does. inflate builds the view tree and hands it to bind, which looks up each child
 * by id in a fixed order and passes all of them to the private constructor. If a child is missing,
 * bind builds an error message with decodeString and throws. decodeString resolves helper methods
 * by reflection, caches them in ReflectionCache, and may call decodeName to build their names from
 * scrambleTable. Every public method also steps the shared static counters, and their parity picks
 * between alternative branches.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

/**
 * Holds one immutable reference per child view of the inflated layout, plus its ConstraintLayout
 * root.
 */
public final class ItemLiveStreamVipLadderBinding implements ViewBinding {

    /**
     * Set in the static initializer; decodeString masks it with 5 to get the first byte passed to
     * decodeName.
     */
    public static final int keyOffset;

    /**
     * Byte table that method names are built from.
     */
    public static final byte[] scrambleTable = {};

    /**
     * Counters stepped inside decodeString; their parity picks between branches.
     */
    private static int cursorA = 0;

    private static int cursorB = 1;

    /**
     * Counters stepped on each public call; their parity picks between branches.
     */
    private static int stateA = 0;


    private static int stateB = 1;
    /**
     * Chooses the byte-array path of decodeString; nothing in this class reassigns it, so that
     * path runs while the field keeps its initial value.
     */
    private static boolean isEncoded = true;
    /**
     * When this is false, decodeString reads from the int array; when true, it falls through to
     * the char array path.
     */
    private static boolean useAltPath = true;
    
    /**
     * Character table that decoded strings are looked up in.
     */
    private static char[] charTable = new char[]{};
    /**
     * decodeString passes this to a reflectively found method, and the int it returns is the key
     * subtracted from each decoded character.
     */
    private static int seed = 434479540;
    static {
        keyOffset = 243;
    }

    /**
     * Root of the bound layout; getRoot and getRootLayout both return this exact instance.
     */
    private final ConstraintLayout rootView;

    /**
     * The remaining public fields are final and are set once by the constructor from the views
     * bind found, so none of them is null after a successful bind.
     */
    public final AppCompatImageView ivProfile;

    public final AppCompatImageView ivProfileFrame;

    public final AppCompatImageView ivProfileGems;

    public final AppCompatImageView ivProfileVip;

    public final AppCompatImageView ivTip;

    public final View lineVerticalDivider;

    public final AppCompatTextView tvProfile;

    public final AppCompatTextView tvProfileGems;

    public final AppCompatTextView tvRank;

    public final View viewBackgroundHighlight;

    public final View viewGuidelineHeight;

    public final View viewGuidelinePhotoBottom;

    public final View viewGuidelinePhotoTop;

    public final View viewTip;

    public final View viewUnderline;

    /**
     * Private, so instances come only from bind, which first checks that every argument is
     * non-null.
     */
    private ItemLiveStreamVipLadderBinding(ConstraintLayout rootView, AppCompatImageView ivProfile,
            AppCompatImageView ivProfileFrame, AppCompatImageView ivProfileGems,
            AppCompatImageView ivProfileVip, AppCompatImageView ivTip, View lineVerticalDivider,
            AppCompatTextView tvProfile, AppCompatTextView tvProfileGems, AppCompatTextView tvRank,
            View viewBackgroundHighlight, View viewGuidelineHeight, View viewGuidelinePhotoBottom,
            View viewGuidelinePhotoTop, View viewTip, View viewUnderline) {
        this.rootView = rootView;
        this.ivProfile = ivProfile;
        this.ivProfileFrame = ivProfileFrame;
        this.ivProfileGems = ivProfileGems;
        this.ivProfileVip = ivProfileVip;
        this.ivTip = ivTip;
        this.lineVerticalDivider = lineVerticalDivider;
        this.tvProfile = tvProfile;
        this.tvProfileGems = tvProfileGems;
        this.tvRank = tvRank;
        this.viewBackgroundHighlight = viewBackgroundHighlight;
        this.viewGuidelineHeight = viewGuidelineHeight;
        this.viewGuidelinePhotoBottom = viewGuidelinePhotoBottom;
        this.viewGuidelinePhotoTop = viewGuidelinePhotoTop;
        this.viewTip = viewTip;
        this.viewUnderline = viewUnderline;
    }

    /**
     * Returns the root field. The counter steps change no result. For example, with stateA at 0,
     * s1 is 29, stateB becomes 29, s3 is 92 and stateA becomes 92.
     */
    public final ConstraintLayout getRootLayout() {
        int s1 = stateA + 29;
        int r1 = s1 % 128;
        stateB = r1;
        int s2 = s1 % 2;
        ConstraintLayout layout = this.rootView;
        int s3 = r1 + 63;
        stateA = s3 % 128;
        int s4 = s3 % 2;
        return layout;
    }

    /**
     * Satisfies the ViewBinding contract by delegating to getRootLayout, so both methods return
     * the same object.
     */
    @Override
    public final View getRoot() {
        // This step reads stateB and writes stateA. getRootLayout then overwrites both counters
        // again before the final step.
        int s1 = stateB + 27;
        int r1 = s1 % 128;
        stateA = r1;
        int s2 = s1 % 2;
        ConstraintLayout layout = getRootLayout();
        int s3 = stateA + 11;
        stateB = s3 % 128;
        int s4 = s3 % 2;
        return layout;
    }

    /**
     * Inflates the layout, attaches it to the parent if asked, and then binds it. The parity of
     * stateB + 41 picks one of two branches.
     */
    public static ItemLiveStreamVipLadderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View view;
        int s1 = stateB + 41;
        int r1 = s1 % 128;
        stateA = r1;
        // The test is true when s1 is odd, and then inflate is called with attachToParent fixed at
        // true.
        if ((s1 % 2 != 0 ? 0 : 1) != 1) {
            view = inflater.inflate(R.layout.item_live_stream_vip_ladder, parent, true);
            if (attachToParent) {
                int s5 = stateB + 89;
                int r5 = s5 % 128;
                stateA = r5;
                if ((s5 % 2 != 0 ? '\b' : '@') != '@') {
                    parent.addView(view);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                } else {
                    parent.addView(view);
                }
                int s6 = stateA + 87;
                stateB = s6 % 128;
                int s7 = s6 % 2;
            }
        } else {
            // The view is inflated detached from the parent, so the parent is still used for
            // layout params, and it is added only if the caller asks for it below.
            view = inflater.inflate(R.layout.item_live_stream_vip_ladder, parent, false);
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            if (attachToParent) {
                int s5 = stateB + 89;
                int r5 = s5 % 128;
                stateA = r5;
                if ((s5 % 2 != 0 ? '\b' : '@') != '@') {
                    parent.addView(view);
                    try {
                        int length2 = ((Object[]) null).length;
                    } catch (Throwable throwable2) {
                        throw throwable2;
                    }
                } else {
                    parent.addView(view);
                }
                int s6 = stateA + 87;
                stateB = s6 % 128;
                int s7 = s6 % 2;
            }
        }
        // Binding runs after any attachment. If the layout lacks a required child, bind throws
        // from here.
        ItemLiveStreamVipLadderBinding binding = bind(view);
        int s5 = stateA + 3;
        stateB = s5 % 128;
        int s6 = s5 % 2;
        return binding;
    }

    /**
     * Looks up each required child under view in a fixed order and stops at the first one that is
     * missing. The labeled block missingView lets every failure set id and jump straight to the
     * error report. Only when all fifteen lookups succeed does it return a new binding. The root
     * is cast to ConstraintLayout, so passing any other root type fails with a ClassCastException
     * instead of the null-view message.
     */
    public static ItemLiveStreamVipLadderBinding bind(View view) {
        int id;
        // findChildViewById searches only below view, so the root's own id is never matched here.
        AppCompatImageView iv_profile = ViewBindings.findChildViewById(view, R.id.iv_profile);
        // Every path out of this block either returns a binding or leaves id set to the first
        // missing child's resource id.
        missingView: {
            if (iv_profile != null) {
                // Each lookup nests inside the previous success, and its else arm, further down,
                // records that view's id.
                AppCompatImageView ivProfileFrame = ViewBindings.findChildViewById(view, R.id.iv_profile_frame);
                if (ivProfileFrame != null) {
                    int s1 = stateA + 29;
                    stateB = s1 % 128;
                    int r1 = s1 % 2;
                    AppCompatImageView ivProfileGems = ViewBindings.findChildViewById(view, R.id.iv_profile_gems);
                    if (ivProfileGems != null) {
                        AppCompatImageView ivProfileVip = ViewBindings.findChildViewById(view, R.id.iv_profile_vip);
                        if (ivProfileVip != null) {
                            int s2 = stateA + 3;
                            stateB = s2 % 128;
                            AppCompatImageView ivTip;
                            // The parity of stateA + 3 picks the branch. Both branches look up
                            // iv_tip and break with its id when it is null.
                            if ((s2 % 2 == 0 ? 'C' : 29) != 'C') {
                                ivTip = ViewBindings.findChildViewById(view, R.id.iv_tip);
                                if ((ivTip != null ? 28 : 50) != 28) {
                                    id = R.id.iv_tip;
                                    break missingView;
                                }
                            } else {
                                ivTip = ViewBindings.findChildViewById(view, R.id.iv_tip);
                                int found;
                                try {
                                    ((Object) null).hashCode();
                                    found = ivTip != null ? 88 : 84;
                                } catch (Throwable throwable) {
                                    throw throwable;
                                }
                                if (found != 88) {
                                    id = R.id.iv_tip;
                                    break missingView;
                                }
                            }
                            int s3 = stateA + 15;
                            stateB = s3 % 128;
                            int r3 = s3 % 2;
                            // These lookups keep the same order as the layout fields. A maintainer
                            // who reorders them changes which id gets reported when several views
                            // are missing.
                            View line_vertical_divider = ViewBindings.findChildViewById(view, R.id.line_vertical_divider);
                            if (line_vertical_divider != null) {
                                AppCompatTextView tv_profile = ViewBindings.findChildViewById(view, R.id.tv_profile);
                                if (tv_profile != null) {
                                    int s4 = stateB + 31;
                                    stateA = s4 % 128;
                                    int r4 = s4 % 2;
                                    AppCompatTextView tv_profile_gems = ViewBindings.findChildViewById(view, R.id.tv_profile_gems);
                                    if (tv_profile_gems != null) {
                                        AppCompatTextView tv_rank;
                                        int s5 = stateA + 113;
                                        stateB = s5 % 128;
                                        if ((s5 % 2 == 0 ? '8' : 'd') != 'd') {
                                            tv_rank = ViewBindings.findChildViewById(view, R.id.tv_rank);
                                            int found;
                                            try {
                                                int length = ((Object[]) null).length;
                                                found = tv_rank != null ? 1 : 0;
                                            } catch (Throwable throwable) {
                                                throw throwable;
                                            }
                                            if (found == 0) {
                                                id = R.id.tv_rank;
                                                break missingView;
                                            }
                                        } else {
                                            tv_rank = ViewBindings.findChildViewById(view, R.id.tv_rank);
                                            if (tv_rank == null) {
                                                id = R.id.tv_rank;
                                                break missingView;
                                            }
                                        }
                                        int s6 = stateA + 121;
                                        stateB = s6 % 128;
                                        View view_background_highlight;
                                        if ((s6 % 2 == 0 ? 'J' : '7') != 'J') {
                                            view_background_highlight = ViewBindings.findChildViewById(view, R.id.view_background_highlight);
                                            if (view_background_highlight == null) {
                                                id = R.id.view_background_highlight;
                                                break missingView;
                                            }
                                        } else {
                                            view_background_highlight = ViewBindings.findChildViewById(view, R.id.view_background_highlight);
                                            try {
                                                ((Object) null).hashCode();
                                            } catch (Throwable throwable) {
                                                throw throwable;
                                            }
                                            if (view_background_highlight == null) {
                                                id = R.id.view_background_highlight;
                                                break missingView;
                                            }
                                        }
                                        View view_guideline_height = ViewBindings.findChildViewById(view, R.id.view_guideline_height);
                                        if (view_guideline_height != null) {
                                            View view_guideline_photo_bottom = ViewBindings.findChildViewById(view, R.id.view_guideline_photo_bottom);
                                            if (view_guideline_photo_bottom != null) {
                                                View view_guideline_photo_top;
                                                int s7 = stateA + 49;
                                                stateB = s7 % 128;
                                                if (s7 % 2 == 0) {
                                                    view_guideline_photo_top = ViewBindings.findChildViewById(view, R.id.view_guideline_photo_top);
                                                    try {
                                                        int length = ((Object[]) null).length;
                                                    } catch (Throwable throwable) {
                                                        throw throwable;
                                                    }
                                                    if (view_guideline_photo_top == null) {
                                                        id = R.id.view_guideline_photo_top;
                                                        break missingView;
                                                    }
                                                } else {
                                                    view_guideline_photo_top = ViewBindings.findChildViewById(view, R.id.view_guideline_photo_top);
                                                    if (view_guideline_photo_top == null) {
                                                        id = R.id.view_guideline_photo_top;
                                                        break missingView;
                                                    }
                                                }
                                                View view_tip;
                                                int s8 = stateA + 79;
                                                stateB = s8 % 128;
                                                if (s8 % 2 == 0) {
                                                    view_tip = ViewBindings.findChildViewById(view, R.id.view_tip);
                                                    try {
                                                        ((Object) null).hashCode();
                                                    } catch (Throwable throwable) {
                                                        throw throwable;
                                                    }
                                                    if (view_tip == null) {
                                                        id = R.id.view_tip;
                                                        break missingView;
                                                    }
                                                } else {
                                                    view_tip = ViewBindings.findChildViewById(view, R.id.view_tip);
                                                    if (view_tip == null) {
                                                        id = R.id.view_tip;
                                                        break missingView;
                                                    }
                                                }
                                                View view_underline = ViewBindings.findChildViewById(view, R.id.view_underline);
                                                if (view_underline != null) {
                                                    // Reached only when every lookup above returned a
                                                    // view. The argument order must match the
                                                    // constructor's parameter order exactly.
                                                    return new ItemLiveStreamVipLadderBinding((ConstraintLayout) view, iv_profile, ivProfileFrame, ivProfileGems, ivProfileVip, ivTip, line_vertical_divider, tv_profile, tv_profile_gems, tv_rank, view_background_highlight, view_guideline_height, view_guideline_photo_bottom, view_guideline_photo_top, view_tip, view_underline);
                                                }
                                                // The else arms from here outward give the id of the
                                                // outer lookups that failed. Each one is paired with
                                                // the if whose lookup returned null.
                                                id = R.id.view_underline;
                                            } else {
                                                id = R.id.view_guideline_photo_bottom;
                                            }
                                        } else {
                                            id = R.id.view_guideline_height;
                                        }
                                    } else {
                                        id = R.id.tv_profile_gems;
                                    }
                                } else {
                                    id = R.id.tv_profile;
                                }
                            } else {
                                id = R.id.line_vertical_divider;
                            }
                        } else {
                            id = R.id.iv_profile_vip;
                        }
                    } else {
                        id = R.id.iv_profile_gems;
                    }
                } else {
                    id = R.id.iv_profile_frame;
                }
            } else {
                // iv_profile is checked first, so a layout missing everything reports iv_profile.
                id = R.id.iv_profile;
            }
        }
        // Report the first missing view by its resource name
        String resourceName = view.getResources().getResourceName(id);
        byte[] key = {};
        // The shift and subtraction derive the table offset for decodeString from a framework
        // constant at run time, not from a literal.
        int c1 = ViewConfiguration.getFadingEdgeLength() >> 16;
        int offset = 127 - c1;
        Object[] slots = new Object[1];
        // Only the byte-array argument is given. The two null arrays are read only on paths that
        // isEncoded being true skips. The result comes back in slots[0].
        decodeString(null, null, key, offset, slots);
        // intern returns the canonical pooled copy of the decoded prefix.
        String message = ((String) slots[0]).intern();
        // The exception message is the decoded prefix followed by the full resource name of the
        // missing view, such as package:id/name.
        throw new NullPointerException(message.concat(resourceName));
    }

    /**
     * Throws any Throwable without declaring it. The unchecked cast to T lets checked exceptions
     * pass through a method with no throws clause. Callers write throw rethrow(e) only to satisfy
     * the compiler, because it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thr) throws T {
        throw (T) thr;
    }


    /**
     * Decodes an obfuscated string into store[0].
     */
    private static void decodeString(int[] indices, char[] chars, byte[] bytes, int offset, Object[] store) {
        // Any failure in here, including an unwrapped reflective cause, is rethrown unchanged
        // through rethrow instead of being wrapped.
        try {
            DecodeState f = new DecodeState();
            // Copies charTable into a new array through a per-character mapping. The local array
            // is replaced, so the static charTable itself is never changed.
            char[] versionArraySt = charTable;
            // A null table skips the mapping, and the raw reference is used as it is.
            if ((versionArraySt != null ? 1 : 0) != 0) {
                int length1 = versionArraySt.length;
                char[] versionArrayWr = new char[length1];
                for (int s1 = 0; (s1 < length1 ? 1 : 0) != 0; s1++) {
                    char minorVersion = versionArraySt[s1];
                    char charValue;
                    try {
                        Object[] tArgs = {(int) minorVersion};
                        // Each reflected Method is cached in ReflectionCache.methods under a fixed
                        // int key, so lookupClass and getMethod run only on the first call.
                        Object tMethod = ReflectionCache.methods.get(-1773083432);
                        if (tMethod == null) {
                            tMethod = ((Class<?>) ReflectionCache.lookupClass(ExpandableListView.getPackedPositionGroup(0L)
                                    + 1995, (char) View.getDefaultSize(0, 0), 28 - (android.os.Process.myPid() >> 22)))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(-1773083432, tMethod);
                        }
                        // The mapping method is static, so invoke gets null as its receiver. Its
                        // boxed Character result is unboxed into the copy.
                        charValue = (Character) ((Method) tMethod).invoke(null, tArgs);
                    } catch (Throwable th1) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException. Rethrowing getCause surfaces the real error,
                        // and the wrapper is rethrown only when it has no cause.
                        Throwable cause = th1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th1;
                    }
                    versionArrayWr[s1] = charValue;
                }
                versionArraySt = versionArrayWr;
            }
            // The key is computed fresh on every call from seed and is not cached. Only the Method
            // that produces it is cached.
            int seedValue = seed;
            int key;
            try {
                Object[] tArgs = {seedValue};
                Object tMethod = ReflectionCache.methods.get(-1180936822);
                if (tMethod == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class<?> tClass = (Class<?>) ReflectionCache.lookupClass(885
                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getTouchSlop() >> 8), 42 - View.combineMeasuredStates(0, 0));
                    byte b = (byte) (keyOffset & 5);
                    byte b1 = (byte) (b - 1);
                    Object[] names = new Object[1];
                    decodeName(b, b1, (byte) (b1 - 1), names);
                    tMethod = tClass.getMethod((String) names[0], int.class);
                    ReflectionCache.methods.put(-1180936822, tMethod);
                }
                // The key must be an Integer, or the unboxing cast throws ClassCastException,
                // which rethrow then propagates.
                key = (Integer) ((Method) tMethod).invoke(null, tArgs);
            } catch (Throwable th2) {
                Throwable cause = th2.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th2;
            }
            // Byte-array path: it decodes bytes into one char per input byte and stores the
            // result.
            if (isEncoded) {
                int length = bytes.length;
                f.length = length;
                char[] chars3 = new char[f.length];
                f.index = 0;
                // Nothing else in this loop advances f.index. Each pass relies on the reflective
                // call taking f twice to move it forward, and without that the loop would not end.
                while (f.index < f.length) {
                    // This parity counter is shared across calls and threads, so which branch form
                    // runs on a given pass depends on earlier calls.
                    int s3 = cursorA + 109;
                    cursorB = s3 % 128;
                    if (s3 % 2 == 0) {
                        chars3[f.index] = (char) (versionArraySt[bytes[f.length * 1 - f.index] >> offset] / key);
                        try {
                            Object[] tArgs = {f, f};
                            Object tMethod = ReflectionCache.methods.get(1090187998);
                            if (tMethod == null) {
                                Class<?> tClass = (Class<?>) ReflectionCache.lookupClass((ViewConfiguration.getKeyRepeatTimeout()
                                        >> 16) + 1582, (char) (TextUtils.indexOf("", '0') + 13368), 1 - Color.red(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] names = new Object[1];
                                decodeName(b, b1, (byte) (b1 - 1), names);
                                tMethod = tClass.getMethod((String) names[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1090187998, tMethod);
                            }
                            ((Method) tMethod).invoke(null, tArgs);
                            continue;
                        } catch (Throwable th3) {
                            Throwable cause = th3.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th3;
                        }
                    }
                    // Input is read from the end, index length - 1 - i, so output position 0 takes
                    // the last input byte. For a 3-byte input, output 0 reads bytes[2] and output
                    // 2 reads bytes[0]. The byte plus offset must fall inside the table, or an
                    // ArrayIndexOutOfBoundsException escapes through rethrow.
                    chars3[f.index] = (char) (versionArraySt[bytes[f.length - 1 - f.index] + offset] - key);
                    try {
                        Object[] tArgs = {f, f};
                        Object tMethod = ReflectionCache.methods.get(1090187998);
                        if (tMethod == null) {
                            int start = TextUtils.lastIndexOf("", '0', 0) + 1583;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class<?> tClass = (Class<?>) ReflectionCache.lookupClass(start,
                                    (char) (13368 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                    View.getDefaultSize(0, 0) + 1);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] names = new Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), names);
                            tMethod = tClass.getMethod((String) names[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, tMethod);
                        }
                        ((Method) tMethod).invoke(null, tArgs);
                    } catch (Throwable th4) {
                        Throwable cause = th4.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th4;
                    }
                }
                // The decoded characters become the result, and this path returns without reaching
                // the other two.
                store[0] = new String(chars3);
                return;
            }
            // The test is true only when useAltPath is false, and then the int array is decoded.
            if ((useAltPath ? 48 : 6) != 48) {
                // Here indices must be non-null. The null passed from bind is never read, because
                // that call returns earlier on the byte path.
                f.length = indices.length;
                char[] newChars = new char[f.length];
                f.index = 0;
                while (true) {
                    if ((f.index < f.length ? 5 : 46) == 46) {
                        store[0] = new String(newChars);
                        return;
                    }
                    int s1 = cursorA + 7;
                    cursorB = s1 % 128;
                    int next;
                    if (s1 % 2 == 0) {
                        newChars[f.index] = (char) (versionArraySt[indices[f.length * 1 >>> f.index] - offset] % key);
                        next = f.index - 0;
                    } else {
                        // Same reversed reading as the byte path, but the offset is subtracted
                        // from the index and the index is advanced directly here instead of by
                        // reflection.
                        newChars[f.index] = (char) (versionArraySt[indices[f.length - 1 - f.index] - offset] - key);
                        next = f.index + 1;
                    }
                    f.index = next;
                }
            }
            // Char-array path, used when isEncoded is false and useAltPath is true. This step sets
            // cursorA, which the loop's parity test reads next.
            int s2 = cursorB + 101;
            cursorA = s2 % 128;
            int ii = s2 % 2;
            // chars must be non-null on this path, or reading its length throws.
            f.length = chars.length;
            char[] cArray = new char[f.length];
            f.index = 0;
            while (f.index < f.length) {
                int s3 = cursorA + 107;
                cursorB = s3 % 128;
                if (s3 % 2 == 0) {
                    cArray[f.index] = (char) (versionArraySt[chars[f.length / 1 / f.index] % offset] / key);
                    try {
                        Object[] tArgs = {f, f};
                        Object tMethod = ReflectionCache.methods.get(1090187998);
                        if (tMethod == null) {
                            int start = View.MeasureSpec.getMode(0) + 1582;
                            char c = (char) (13366 - TextUtils.indexOf("", '0', 0));
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class<?> tClass = (Class<?>) ReflectionCache.lookupClass(start, c,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] names = new Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), names);
                            tMethod = tClass.getMethod((String) names[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, tMethod);
                        }
                        ((Method) tMethod).invoke(null, tArgs);
                        continue;
                    } catch (Throwable th5) {
                        Throwable cause = th5.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th5;
                    }
                }
                // It reads chars from the end, subtracts offset to index the table and subtracts
                // the key. As on the byte path, the reflective call that follows is what advances
                // f.index.
                cArray[f.index] = (char) (versionArraySt[chars[f.length - 1 - f.index] - offset] - key);
                try {
                    Object[] tArgs = {f, f};
                    Object tMethod = ReflectionCache.methods.get(1090187998);
                    if (tMethod == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        Class<?> tClass = (Class<?>) ReflectionCache.lookupClass(1582
                                - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                (char) (13366 - ExpandableListView.getPackedPositionChild(0L)),
                                TextUtils.getOffsetAfter("", 0) + 1);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] names = new Object[1];
                        decodeName(b, b1, (byte) (b1 - 1), names);
                        tMethod = tClass.getMethod((String) names[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1090187998, tMethod);
                    }
                    ((Method) tMethod).invoke(null, tArgs);
                } catch (Throwable th6) {
                    Throwable cause = th6.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th6;
                }
            }
            // The result is returned only through store[0], so callers must pass an array with at
            // least one slot.
            store[0] = new String(cArray);
        } catch (Throwable e) {
            // The generic call hides checked exceptions from the compiler, so decodeString needs
            // no throws clause.
            throw rethrow(e);
        }
    }


    /**
     * Builds a name from scrambleTable into results[0].
     */
    private static void decodeName(short base, int count, byte start, Object[] results) {
        // Starts the running byte value at 114 minus base. Each later byte is the previous value
        // minus one scrambleTable entry.
        int value = 114 - base;
        // Reading starts at start + 5, because position is incremented before each read.
        int position = start + 4;
        byte[] table = scrambleTable;
        // The output length is count * 4 + 1. For example, count 2 gives 9 bytes, written from one
        // initial value and eight table reads.
        int size = count * 4 + 1;
        byte[] out = new byte[size];
        int written = 0;
        // Only a null table shifts the starting value down by size.
        if (table == null) {
            value += -size;
        }

        // Writes the current value first and then checks for the end, so exactly size bytes are
        // written and size - 1 table entries are read.
        while (true) {
            int next = written + 1;
            out[written] = (byte) value;
            if (next == size) {
                break;
            }

            position++;
            // Subtraction wraps in int, and the cast to byte when storing keeps only the low 8
            // bits.
            value += -table[position];
            written = next;
        }

        // The hibyte constructor String(byte[], int) with 0 makes each char the unsigned value of
        // one byte, so non-ASCII bytes map to chars 128 to 255.
        results[0] = new String(out, 0);
    }
}
