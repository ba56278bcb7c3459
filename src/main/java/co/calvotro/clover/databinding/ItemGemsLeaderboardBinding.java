/*
 * Binds one leaderboard row. inflate creates the row view, bind finds each of its fourteen child
 * views by id and wraps them, and getRoot returns the row's ConstraintLayout. bind checks the
 * children one at a time in a fixed order and stops at the first absent one. It then throws a
 * NullPointerException whose message is a prefix built by decodeString followed by that id's
 * resource name. decodeString resolves two helper methods by reflection through ClassResolver and
 * caches them, with decodeMethodName supplying one method name, while the methods also advance
 * shared static counters whose parity picks between two paths.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverView;
import co.calvotro.clover.customviews.TopCropImageView;

import java.lang.reflect.Method;

import unnamed.CharCursor;
import unnamed.ClassResolver;

/**
 * Instances are built only through bind, so every public view field is non-null once an instance
 * exists.
 */
public final class ItemGemsLeaderboardBinding implements ViewBinding {
    /**
     * Byte source for decodeMethodName, where each byte after the first is added to a running
     * value.
     */
    public static final byte[] encodedData = {};
    public static final int seedByte = '\u0099';
    /**
     * stateA and stateB are rolled only inside decodeString, and counterA and counterB are rolled
     * by getRoot, getRootLayout, inflate and bind. notifyCode is passed as the second argument of
     * the reflected per-character transform.
     */
    private static int stateA; private static int stateB; private static int counterA; private static int counterB; private static int notifyCode;
    private final ConstraintLayout rootLayout;
    public final CloverButton followButton;
    public final Guideline guideline;
    public final TopCropImageView profileImage;
    public final AppCompatImageView profileBadge;
    public final AppCompatImageView profileFrame;
    public final View divider;
    public final BubbleTextView liveText;
    public final AppCompatTextView profileText;
    public final AppCompatTextView profileInfo;
    public final BubbleTextView profileStats;
    public final AppCompatTextView rankText;
    public final View followView;
    public final CloverView profileStatsView;
    public final View underlineView;

    static {
        // Every later update sets one counter to the other plus a constant, modulo 128, so all
        // four stay in 0..127.
        stateA = 0;
        stateB = 1;
        counterB = 0;
        counterA = 1;
        notifyCode = 1932100824;
    }

    @Override
    public final View getRoot() {
        // The counters are rolled on every call; their parity picks between the paths below.
        int step = counterB + 11;
        // For example, counterB 0 gives step 11 and stores 11 in counterA.
        counterA = step % 128;
        int parity = step % 2;
        ConstraintLayout layout;
        try {
            layout = getRootLayout();
        } catch (Exception e) {
            throw e;
        }
        // An odd nextStep takes the plain return at the end; with counterB 0, nextStep is 75,
        // which is odd.
        int nextStep = counterB + 75;
        counterA = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 18 / 0;
                return layout;
            } catch (Throwable e) {
                throw e;
            }
        }
        return layout;
    }

    /**
     * The only caller is bind, which passes each child only after checking that it is non-null.
     */
    private ItemGemsLeaderboardBinding(ConstraintLayout constraintLayout, CloverButton cloverButton, Guideline guideline2, TopCropImageView topCropImageView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View view, BubbleTextView bubbleTextView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, BubbleTextView bubbleTextView2, AppCompatTextView appCompatTextView3, View view2, CloverView cloverView, View view3) {
        this.rootLayout = constraintLayout;
        this.followButton = cloverButton;
        this.guideline = guideline2;
        this.profileImage = topCropImageView;
        this.profileBadge = appCompatImageView;
        this.profileFrame = appCompatImageView2;
        this.divider = view;
        this.liveText = bubbleTextView;
        this.profileText = appCompatTextView;
        this.profileInfo = appCompatTextView2;
        this.profileStats = bubbleTextView2;
        this.rankText = appCompatTextView3;
        this.followView = view2;
        this.profileStatsView = cloverView;
        this.underlineView = view3;
    }

    /**
     * Returns the stored root while rolling counterB from counterA; e.g. counterA 1 gives step 36,
     * stores 36 in counterB and, being even, takes the else branch.
     */
    public final ConstraintLayout getRootLayout() {
        int step = counterA + 35;
        counterB = step % 128;
        ConstraintLayout constraintLayout;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            constraintLayout = this.rootLayout;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            constraintLayout = this.rootLayout;
        }
        return constraintLayout;
    }

    /**
     * Inflates R.layout.item_gems_leaderboard and binds the result, with attachToParent deciding
     * whether the row is added to viewGroup.
     */
    public static ItemGemsLeaderboardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int step = counterA + 85;
        counterB = step % 128;
        int parity = step % 2;
        int notAttached = 1;
        View view;
        if (parity != 0) {
            view = layoutInflater.inflate(R.layout.item_gems_leaderboard, viewGroup, true);
            if ((attachToParent ? 0 : notAttached) == 0) {
                viewGroup.addView(view);
            }
        } else {
            // Inflating with attachToRoot false lets viewGroup supply layout parameters without
            // adding the row to it.
            view = layoutInflater.inflate(R.layout.item_gems_leaderboard, viewGroup, false);
            // The ternary is 0 exactly when attachToParent is true, so the row is added only on
            // request.
            if ((attachToParent ? 0 : notAttached) == 0) {
                viewGroup.addView(view);
            }
        }
        // bind throws if any expected child is absent, so a returned binding always holds every
        // view.
        ItemGemsLeaderboardBinding binding = bind(view);
        int nextStep = counterB + 107;
        counterA = nextStep % 128;
        int nextParity = nextStep % 2;
        return binding;
    }

    /**
     * Each lookup runs only after the one before it succeeded. The else branches, read from inner
     * to outer, record the id of the first view that came back null, and the only exit past the
     * lookup block throws with that id.
     */
    public static ItemGemsLeaderboardBinding bind(View view) {
        CloverButton cloverButton = (CloverButton) ViewBindings.findChildViewById(view, R.id.btn_follow);
        // Stays as the frame id when the frame lookup breaks out of the block below.
        int missingId = R.id.iv_profile_frame;
        lookup: {
            // These ternary comparisons are plain null checks; this one, for example, is true only
            // when cloverButton is non-null.
            if ((cloverButton != null ? 0 : 1) != 1) {
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
                if ((guideline != null ? 91 : 1) == 91) {
                    TopCropImageView profileImage = (TopCropImageView) ViewBindings.findChildViewById(view, R.id.iv_profile);
                    if ((profileImage != null ? 64 : 75) == 64) {
                        AppCompatImageView profileBadge = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                R.id.iv_profile_badge);
                        if (profileBadge != null) {
                            int badgeStep = counterB + 85;
                            counterA = badgeStep % 128;
                            AppCompatImageView profileFrame;
                            if ((badgeStep % 2 == 0 ? 1 : 0) != 0) {
                                profileFrame = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_frame);
                                try {
                                    int trap = ((Object[]) null).length;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (profileFrame == null) {
                                    break lookup;
                                }
                            } else {
                                profileFrame = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_frame);
                                if (profileFrame == null) {
                                    break lookup;
                                }
                            }
                            View divider = ViewBindings.findChildViewById(view, R.id.line_vertical_divider);
                            if (divider != null) {
                                BubbleTextView liveText = (BubbleTextView) ViewBindings.findChildViewById(view,
                                        R.id.tv_live);
                                if ((liveText != null ? 0 : 1) == 0) {
                                    int liveStep = counterB + 87;
                                    counterA = liveStep % 128;
                                    int liveParity = liveStep % 2;
                                    AppCompatTextView profileText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                            R.id.tv_profile);
                                    if ((profileText != null ? 42 : 67) == 42) {
                                        AppCompatTextView profileInfo = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                R.id.tv_profile_info);
                                        if (profileInfo != null) {
                                            BubbleTextView profileStats = (BubbleTextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_profile_stats);
                                            if (profileStats != null) {
                                                AppCompatTextView rankText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_rank);
                                                if (rankText != null) {
                                                    View followView = ViewBindings.findChildViewById(view, R.id.view_follow);
                                                    if ((followView != null ? 18 : 82) != 82) {
                                                        CloverView profileStatsView = (CloverView) ViewBindings.findChildViewById(view,
                                                                R.id.view_profile_stats);
                                                        if (profileStatsView != null) {
                                                            // A null underline leaves only underlineLookup, and
                                                            // missingId is then set to the underline id just
                                                            // after it.
                                                            int statsStep = counterB + 83;
                                                            counterA = statsStep % 128;
                                                            underlineLookup: {
                                                                View underlineView;
                                                                if (statsStep % 2 == 0) {
                                                                    underlineView = ViewBindings.findChildViewById(view,
                                                                            R.id.view_underline);
                                                                    try {
                                                                        int trap = ((Object[]) null).length;
                                                                    } catch (Throwable e) {
                                                                        throw e;
                                                                    }
                                                                    if (underlineView == null) {
                                                                        break underlineLookup;
                                                                    }
                                                                } else {
                                                                    underlineView = ViewBindings.findChildViewById(view,
                                                                            R.id.view_underline);
                                                                    if (underlineView == null) {
                                                                        break underlineLookup;
                                                                    }
                                                                }
                                                                // The cast needs the layout root to be a
                                                                // ConstraintLayout; any other type fails here with
                                                                // ClassCastException.
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                return new ItemGemsLeaderboardBinding(constraintLayout, cloverButton,
                                                                        guideline, profileImage, profileBadge, profileFrame, divider, liveText,
                                                                        profileText, profileInfo, profileStats, rankText, followView, profileStatsView,
                                                                        underlineView);
                                                            }
                                                            missingId = R.id.view_underline;
                                                        } else {
                                                            missingId = R.id.view_profile_stats;
                                                        }
                                                    } else {
                                                        missingId = R.id.view_follow;
                                                    }
                                                } else {
                                                    missingId = R.id.tv_rank;
                                                }
                                            } else {
                                                missingId = R.id.tv_profile_stats;
                                            }
                                        } else {
                                            missingId = R.id.tv_profile_info;
                                        }
                                    } else {
                                        missingId = R.id.tv_profile;
                                    }
                                } else {
                                    missingId = R.id.tv_live;
                                }
                            } else {
                                missingId = R.id.line_vertical_divider;
                            }
                        } else {
                            missingId = R.id.iv_profile_badge;
                        }
                    } else {
                        missingId = R.id.iv_profile;
                    }
                } else {
                    missingId = R.id.guideline;
                }
            } else {
                missingId = R.id.btn_follow;
            }
        }
        // Turns the failing id into its full package:type/entry resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // These arguments mix fixed numbers with platform calls on constant inputs, and
        // decodeString turns them into the message prefix in result[0].
        int length = TextUtils.indexOf("", "", 0, 0) + 31;
        char[] source = {};
        int rotation = 30 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int offset = Color.red(0) + 103;
        Object[] result = new Object[1];
        decodeString(length, source, false, rotation, offset, result);
        // The decoded prefix is interned and the resource name appended, so the message names
        // exactly which child view is missing.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the characters of source into out[0].
    private static void decodeString(int length, char[] source, boolean reverse, int rotation, int offset, Object[] out) {
        // Every failure, including checked ones from reflection, is routed to sneakyThrow at the
        // end, so callers get the original throwable without a throws clause.
        try {
            CharCursor cursor = new CharCursor();
            // Output buffer of the requested length; each pass of the main loop fills
            // decoded[cursor.index] from source[cursor.index].
            char[] decoded = new char[length];
            cursor.index = 0;
            // Rolls stateA from stateB once per call; e.g. stateB 1 gives step 74 and stateA 74.
            int step = stateB + 73;
            stateA = step % 128;
            int parity = step % 2;
            while (true) {
                // The 44/98 ternary is a bounds test: decoding continues while cursor.index <
                // length, and the finishing steps run once it reaches length. Nothing here changes
                // cursor.index inside the loop, so ending the loop depends on the reflected call
                // that receives the cursor.
                if ((cursor.index < length ? 44 : 98) != 44) {
                    // Rotates the buffer left by rotation through a copy, moving copy[rotation..]
                    // to the front and copy[0..rotation) to the end. For example, length 5 and
                    // rotation 2 turn abcde into cdeab, while a rotation larger than length makes
                    // arraycopy throw.
                    if (rotation > 0) {
                        try {
                            cursor.second = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(decoded, 0, copy, 0, length);
                            System.arraycopy(copy, 0, decoded, length - cursor.second, cursor.second);
                            System.arraycopy(copy, cursor.second, decoded, 0, length - cursor.second);
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                    // When reverse is set, a new buffer is filled back to front with reversed[i] =
                    // decoded[length - i - 1], so abc becomes cba, and it then replaces decoded.
                    if ((reverse ? 1 : 0) != 0) {
                        char[] reversed = new char[length];
                        cursor.index = 0;
                        while (cursor.index < length) {
                            int reverseStep = stateA + 21;
                            stateB = reverseStep % 128;
                            if ((reverseStep % 2 == 0 ? 33 : 81) != 81) {
                                reversed[cursor.index] = decoded[length / cursor.index * 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object advance = ClassResolver.methodCache.get(1215437583);
                                    if (advance == null) {
                                        Class resolved = (Class) ClassResolver.read(1540
                                                - ExpandableListView.getPackedPositionGroup(0L),
                                                (char) (30484 - TextUtils.lastIndexOf("", '0', 0)),
                                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                        advance = resolved.getMethod((String) name[0], Object.class, Object.class);
                                        ClassResolver.methodCache.put(1215437583, advance);
                                    }
                                    ((Method) advance).invoke(null, args);
                                    continue;
                                } catch (Throwable e) {
                                    // Method.invoke wraps the target's exceptions in
                                    // InvocationTargetException, so the cause is rethrown to
                                    // surface the target's own exception; anything without a cause
                                    // is rethrown as is.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                            reversed[cursor.index] = decoded[length - cursor.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object advance = ClassResolver.methodCache.get(1215437583);
                                if (advance == null) {
                                    Class resolved = (Class) ClassResolver.read(1540
                                            - TextUtils.getOffsetBefore("", 0),
                                            (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 30485),
                                            -TextUtils.indexOf("", '0', 0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                    advance = resolved.getMethod((String) name[0], Object.class, Object.class);
                                    ClassResolver.methodCache.put(1215437583, advance);
                                }
                                ((Method) advance).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        decoded = reversed;
                    }
                    // Reached only after the whole buffer is filled, rotated and optionally
                    // reversed; the string goes into out[0] because the method returns void.
                    out[0] = new String(decoded);
                    return;
                }
                // Each character is first shifted by offset, e.g. offset 10 and source value 5
                // give 15, then passed with notifyCode to the reflected transform, whose result
                // overwrites it.
                cursor.current = source[cursor.index];
                decoded[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char ch = decoded[position];
                int key = notifyCode;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) ch;
                    // The transform is cached under its own key; its class comes from
                    // ClassResolver.read and its method takes two int parameters.
                    Object transform = ClassResolver.methodCache.get(1741952746);
                    if (transform == null) {
                        int classId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1739;
                        float maxVolume = AudioTrack.getMaxVolume();
                        transform = ((Class) ClassResolver.read(classId,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1011),
                                TextUtils.getOffsetBefore("", 0) + 62)).getMethod("", int.class, int.class);
                        ClassResolver.methodCache.put(1741952746, transform);
                    }
                    // The result is cast to Character and unboxed, so any other return type fails
                    // with ClassCastException and a null return fails on unboxing.
                    charValue = (Character) ((Method) transform).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // The advance method is resolved once and cached under key 1215437583, the
                    // same key used at the other two lookup sites. Whichever site runs first fills
                    // the cache for all of them, so later characters and calls skip
                    // ClassResolver.read and getMethod.
                    Object advance = ClassResolver.methodCache.get(1215437583);
                    if (advance == null) {
                        int classId = 1540 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class resolved = (Class) ClassResolver.read(classId,
                                (char) (30485
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                                1 - TextUtils.getCapsMode("", 0, 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                        advance = resolved.getMethod((String) name[0], Object.class, Object.class);
                        ClassResolver.methodCache.put(1215437583, advance);
                    }
                    ((Method) advance).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from encodedData into out[0].
    private static void decodeMethodName(short start, int size, int base, Object[] out) {
        // Length, start index and first value are linear in the three arguments; e.g. size 0 gives
        // length 1, so the loop stores one value and returns before reading data.
        int length = 1 - size * 2;
        int position = 3 - start * 2;
        int value = 104 - base * 4;
        byte[] data = encodedData;
        byte[] bytes = new byte[length];
        int written;
        // With no data array, the start index is folded into the first value; otherwise the first
        // byte is value alone.
        if (data == null) {
            value = position + value;
            written = 0;
        } else {
            written = 0;
        }
        // Each further byte is the running sum of the previous value and the next data byte, cut
        // to 8 bits when stored.
        while (true) {
            bytes[written] = (byte) value;
            if (++written == length) {
                // The hibyte form of the String constructor with hibyte 0 maps each byte b to the
                // char (b & 0xff), so every char lies in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += data[position];
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, escape without a throws clause.
     * The RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
