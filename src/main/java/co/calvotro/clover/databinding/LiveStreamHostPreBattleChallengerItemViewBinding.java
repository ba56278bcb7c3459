/*
 * Binds the views of one challenger row layout (accept button and progress bar, decline icon and
 * view, profile image, three info texts, background) to typed fields. inflate inflates the layout
 * and passes the root to bind, which looks up each child by id and either constructs the binding
 * or throws a NullPointerException naming the first missing id. That message's prefix comes from
 * decodeText, which transforms characters through methods fetched by reflection and cached in
 * ReflectionCache, and from buildKeyString, which supplies one of those method names. Static
 * counters shared by every method are advanced modulo 128 on each call, and their parity picks
 * between alternate branches.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverView;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

/**
 * Instances are only created by bind, through the private constructor, after every child lookup
 * has succeeded.
 */
public final class LiveStreamHostPreBattleChallengerItemViewBinding implements ViewBinding {
    /**
     * Byte table that buildKeyString reads from, stepping forward from index 4 - 2s.
     */
    public static final byte[] keyBytes = {};
    public static final int keyBase;
    /**
     * decodeState and decodeCounter are advanced only inside decodeText; each update keeps them in
     * 0..127 by taking the sum modulo 128.
     */
    private static int decodeState;
    private static int decodeCounter;
    /**
     * flowState and flowCounter are advanced by getRoot, getRootLayout, inflate and bind, so the
     * branch each of these takes depends on how often the others have run.
     */
    private static int flowState;
    private static int flowCounter;
    /**
     * Passed unchanged as the second argument of the per-character reflective call in decodeText.
     */
    private static int charKey;

    /**
     * Root of the inflated layout; bind casts the view it receives to ConstraintLayout to fill
     * this, so a root of any other type fails there with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public view field is assigned once in the constructor and is never null, because bind
     * throws before constructing whenever any lookup returns null.
     */
    public final CloverButton acceptButton;

    public final AppCompatImageView declineIcon;

    public final AppCompatImageView profileImage;

    public final CloverProgressBar acceptProgress;

    public final BaseTextView profileName;

    public final BaseTextView profileInfo;

    public final BaseTextView profileInfoBattle;

    public final BaseTextView profileInfoBattleType;

    public final CloverView backgroundView;

    public final CloverView declineView;

    static {
        // Counters start at 0 and 1, so the first parity checks are predictable: inflate's first
        // sum is 1 + 107 = 108, which is even.
        keyBase = 252;
        decodeState = 0;
        decodeCounter = 1;
        flowState = 0;
        flowCounter = 1;
        charKey = 1932100749;
    }

    /**
     * Delegates to getRootLayout, advancing the flow counters before and after the call; the catch
     * only rethrows what it receives.
     */
    @Override
    public final View getRoot() {
        int i = flowCounter + 105;
        flowState = i % 128;
        int i1 = i % 2;
        try {
            ConstraintLayout layout = getRootLayout();
            int i2 = flowState + 73;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            return layout;
        } catch (Exception e) {
            throw e;
        }
    }

    private LiveStreamHostPreBattleChallengerItemViewBinding(ConstraintLayout rootView,
            CloverButton acceptButton, AppCompatImageView declineIcon,
            AppCompatImageView profileImage, CloverProgressBar acceptProgress,
            BaseTextView profileName, BaseTextView profileInfo,
            BaseTextView profileInfoBattle, BaseTextView profileInfoBattleType,
            CloverView backgroundView, CloverView declineView) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.declineIcon = declineIcon;
        this.profileImage = profileImage;
        this.acceptProgress = acceptProgress;
        this.profileName = profileName;
        this.profileInfo = profileInfo;
        this.profileInfoBattle = profileInfoBattle;
        this.profileInfoBattleType = profileInfoBattleType;
        this.backgroundView = backgroundView;
        this.declineView = declineView;
    }

    /**
     * Returns the stored root; with flowCounter still at its starting value 1, the second sum is 1
     * + 39 = 40, which is even, so the plain return at the end is taken.
     */
    public final ConstraintLayout getRootLayout() {
        int i = flowCounter + 85;
        flowState = i % 128;
        int i1 = i % 2;
        ConstraintLayout layout;
        try {
            layout = rootView;
        } catch (Exception e) {
            throw e;
        }
        int i2 = flowCounter + 39;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 74 : 99) != 99) {
            try {
                int length = ((Object[]) null).length;
                return layout;
            } catch (Throwable e) {
                throw e;
            }
        }
        return layout;
    }

    /**
     * Chooses between two inflate calls by the parity of flowCounter + 107. From the starting
     * value 1 the sum is 108, even, so the layout is inflated unattached; when attachToParent is
     * false that view is bound and returned, otherwise it is added to parent by hand first.
     */
    public static LiveStreamHostPreBattleChallengerItemViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int i = flowCounter + 107;
        flowState = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        View view;
        if ((i1 != 0 ? 0 : 1) != 1) {
            view = inflater.inflate(R.layout.live_stream_host_pre_battle_challenger_item_view, parent, true);
            if ((attachToParent ? 70 : 25) != 70) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.live_stream_host_pre_battle_challenger_item_view, parent, false);
            if ((!attachToParent ? 1 : i2) != 0) {
                return bind(view);
            }
        }
        // Reached only when attachToParent is true, so parent must be non-null on this path.
        parent.addView(view);
        int i3 = flowState + 51;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return bind(view);
    }

    /**
     * Looks up the ten children in a fixed order: button, decline icon, profile image, progress
     * bar, name, info, battle info, battle type, background, decline view. Each null result
     * records that view's id and leaves the labelled block, so only the first missing id is
     * reported.
     */
    public static LiveStreamHostPreBattleChallengerItemViewBinding bind(View rootView) {
        int i = flowCounter + 41;
        flowState = i % 128;
        int i1 = i % 2;
        // Default id covers the one miss without an else branch: a null declineView falls out of
        // the block still holding this value.
        int id = R.id.view_decline;
        missing: {
            CloverButton button;
            if (i1 != 0) {
                button = (CloverButton) ViewBindings.findChildViewById(rootView, R.id.btn_accept);
                try {
                    int i3 = 40 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (button == null) {
                    id = R.id.btn_accept;
                    break missing;
                }
            } else {
                button = (CloverButton) ViewBindings.findChildViewById(rootView, R.id.btn_accept);
                if (button == null) {
                    id = R.id.btn_accept;
                    break missing;
                }
            }
            AppCompatImageView declineIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                    R.id.iv_decline);
            if (declineIcon != null) {
                int i3 = flowState + 67;
                flowCounter = i3 % 128;
                int i4 = i3 % 2;
                AppCompatImageView profileImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                        R.id.iv_profile);
                if (profileImage != null) {
                    CloverProgressBar progressBar = (CloverProgressBar) ViewBindings.findChildViewById(rootView,
                            R.id.pb_accept);
                    if (progressBar != null) {
                        BaseTextView profileName = (BaseTextView) ViewBindings.findChildViewById(rootView,
                                R.id.tv_profile);
                        if (profileName != null) {
                            int i5 = flowState + 95;
                            flowCounter = i5 % 128;
                            BaseTextView profileInfo;
                            if ((i5 % 2 == 0 ? 69 : 87) != 69) {
                                profileInfo = (BaseTextView) ViewBindings.findChildViewById(rootView,
                                        R.id.tv_profile_info);
                                if (profileInfo == null) {
                                    id = R.id.tv_profile_info;
                                    break missing;
                                }
                            } else {
                                profileInfo = (BaseTextView) ViewBindings.findChildViewById(rootView,
                                        R.id.tv_profile_info);
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (profileInfo == null) {
                                    id = R.id.tv_profile_info;
                                    break missing;
                                }
                            }
                            BaseTextView profileInfoBattle = (BaseTextView) ViewBindings.findChildViewById(rootView,
                                    R.id.tv_profile_info_battle);
                            if (profileInfoBattle != null) {
                                BaseTextView profileInfoBattleType = (BaseTextView) ViewBindings.findChildViewById(
                                        rootView, R.id.tv_profile_info_battle_type);
                                if ((profileInfoBattleType != null ? 6 : 59) != 59) {
                                    CloverView backgroundView = (CloverView) ViewBindings.findChildViewById(rootView,
                                            R.id.view_background);
                                    if (backgroundView != null) {
                                        int i6 = flowCounter + 105;
                                        flowState = i6 % 128;
                                        int i7 = i6 % 2;
                                        CloverView declineView = (CloverView) ViewBindings.findChildViewById(rootView,
                                                R.id.view_decline);
                                        if (declineView != null) {
                                            // The root passed in must be the layout's
                                            // ConstraintLayout; the ten children go to the
                                            // constructor in lookup order.
                                            ConstraintLayout layout = (ConstraintLayout) rootView;
                                            return new LiveStreamHostPreBattleChallengerItemViewBinding(layout,
                                                    button, declineIcon, profileImage, progressBar, profileName,
                                                    profileInfo, profileInfoBattle, profileInfoBattleType,
                                                    backgroundView, declineView);
                                        }
                                    } else {
                                        id = R.id.view_background;
                                    }
                                } else {
                                    id = R.id.tv_profile_info_battle_type;
                                }
                            } else {
                                id = R.id.tv_profile_info_battle;
                            }
                        } else {
                            id = R.id.tv_profile;
                        }
                    } else {
                        id = R.id.pb_accept;
                    }
                } else {
                    id = R.id.iv_profile;
                }
            } else {
                id = R.id.iv_decline;
            }
        }
        // Reached only after a failed lookup; getResourceName turns the recorded id into its full
        // resource name, which is appended to the decoded prefix.
        String resourceName = rootView.getResources().getResourceName(id);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // length is 32 minus the sign of the process CPU time, so 31 for any positive time;
        // rotation is the sign of the global action key timeout, so 1 when it is positive.
        int length = 32 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        char[] encoded = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int rotation = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
        // The edge slop shifted right by 16 is 0 for any slop below 65536, leaving offset at 180.
        int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 180;
        Object[] result;
        // out and result name the same one-element array, which decodeText fills with the decoded
        // string.
        Object[] out = result = new Object[1];
        decodeText(length, encoded, true, rotation, offset, result);
        // The decoded text is interned, then the missing view's resource name is appended to form
        // the exception message.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated char array into a string, stored in out[0].
    private static void decodeText(int length, char[] encoded, boolean reverse, int rotation, int offset,
            Object[] out) {
        try {
            // The cursor carries the current index, the current char and the rotation shift
            // between this method and the reflected helpers that receive it.
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = new char[length];
            cursor.index = 0;
            int i2 = decodeState + 9;
            decodeCounter = i2 % 128;
            int i3 = i2 % 2;
            // The loop has no increment of its own; it relies on the second reflected call, which
            // receives the cursor, to move cursor.index forward.
            while (cursor.index < length) {
                cursor.current = encoded[cursor.index];
                // Each encoded char is shifted up by offset; the sum and charKey are then passed
                // to the cached method, whose Character result replaces it.
                chars[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char c = chars[position];
                int key = charKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // The Method is looked up by reflection only on a cache miss and stored under
                    // the same int key, so later characters and later calls reuse it.
                    Object o = ReflectionCache.methods.get(1741952746);
                    if (o == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        o = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L ? -1
                                : elapsedRealtime == 0L ? 0 : 1) + 1738, (char) (-16776204 - Color.rgb(0, 0, 0)),
                                ImageFormat.getBitsPerPixel(0) + 63)).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1741952746, o);
                    }
                    charValue = (Character) ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective invoke wraps the callee's exception; rethrowing the cause
                    // surfaces the original one, and the throwable itself is rethrown when it has
                    // no cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object o = ReflectionCache.methods.get(1215437583);
                    // This key is shared with both branches of the reversal loop below, so
                    // whichever lookup runs first fills the cache for the others.
                    if (o == null) {
                        Class cls = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0)
                                + 1541, (char) (30485 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                TextUtils.indexOf("", "", 0) + 1);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        // All three callers pass zero for every argument, so buildKeyString yields
                        // a one-byte name here.
                        buildKeyString(b, b1, (byte) b1, name);
                        o = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(1215437583, o);
                    }
                    ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i6 = decodeCounter + 57;
                decodeState = i6 % 128;
                int i7 = i6 % 2;
            }
            // Rotates left by rotation positions: the first shift chars move to the end and the
            // rest move to the front, so with length 5 and shift 1, abcde becomes bcdea.
            if (rotation > 0) {
                int i4 = decodeCounter + 95;
                decodeState = i4 % 128;
                int i5 = i4 % 2;
                cursor.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
            }
            // Reversal runs only when reverse is true; bind always passes true.
            if ((reverse ? 43 : 99) == 43) {
                char[] reversed = new char[length];
                try {
                    cursor.index = 0;
                } catch (Exception e) {
                    throw e;
                }
                while (cursor.index < length) {
                    int i4 = decodeState + 81;
                    decodeCounter = i4 % 128;
                    // The parity of decodeState + 81 picks the branch for each position.
                    if ((i4 % 2 == 0 ? 0 : 1) != 0) {
                        // Each position takes its mirror char from the far end, so for length 3
                        // the order abc becomes cba.
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object o = ReflectionCache.methods.get(1215437583);
                            if (o == null) {
                                int i5 = -16775676 - Color.rgb(0, 0, 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class cls = (Class) ReflectionCache.loadClass(i5,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 30484),
                                        1 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                buildKeyString(b, b1, (byte) b1, name);
                                o = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1215437583, o);
                            }
                            ((Method) o).invoke(null, args);
                            // Skips the second write so this position is not overwritten after the
                            // cursor call.
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    reversed[cursor.index] = chars[cursor.index * length % 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object o = ReflectionCache.methods.get(1215437583);
                        if (o == null) {
                            Class cls = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 1540,
                                    (char) (30485 - Gravity.getAbsoluteGravity(0, 0)), Color.rgb(0, 0, 0) + 16777217);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            buildKeyString(b, b1, (byte) b1, name);
                            o = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1215437583, o);
                        }
                        ((Method) o).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The reversed array replaces chars before the string is built.
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Routes every throwable, checked ones included, through sneakyThrow so this method
            // need not declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from keyBytes, stored in out[0].
    private static void buildKeyString(short s, int n, byte b, Object[] out) {
        // Produces size = 4n + 1 bytes: the first is 104 - 2b, and each later byte subtracts the
        // next keyBytes value from the running value, reading from index 4 - 2s onward.
        int size = n * 4 + 1;
        byte[] source = keyBytes;
        int value = 104 - b * 2;
        int sourceIndex = 4 - s * 2;
        byte[] bytes = new byte[size];
        int last = size - 1;
        done: {
            int step;
            int written;
            int readIndex;
            if (source == null) {
                step = last;
                written = 0;
                readIndex = sourceIndex;
            } else {
                int pos = 0;
                bytes[pos] = (byte) value;
                written = pos + 1;
                // With n = 0 the size is 1, so after the first byte is written the method leaves
                // the block and the loop never runs.
                if (pos == last) {
                    break done;
                }
                step = source[sourceIndex];
                readIndex = sourceIndex;
                // sourceIndex is reused from here on as the running value that each step is
                // subtracted from.
                sourceIndex = value;
            }
            while (true) {
                readIndex++;
                int pos = written;
                sourceIndex += -step;
                // Only the low eight bits of the running value are kept when it is stored as a
                // byte.
                bytes[pos] = (byte) sourceIndex;
                written = pos + 1;
                if (pos == last) {
                    break;
                }
                step = source[readIndex];
            }
        }
        // String(byte[], int) uses its second argument as the high byte of every char, so each
        // byte becomes one char whose high byte is 0.
        out[0] = new String(bytes, 0);
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, be thrown from a method
     * that does not declare it; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...), since the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
