/*
 * Binds a moderator action menu: inflate inflates the layout detached, attaches it to the parent
 * if asked, and passes the root to bind. bind finds the item container and five action text views
 * by id and builds the binding, or else throws a NullPointerException whose message ends with the
 * first missing id's resource name. That message's prefix comes from decodeString, which maps
 * alphabet characters and a key through reflectively found methods and then picks characters
 * through an index table. decodeMethodName supplies method names for those lookups. Static
 * counters, kept modulo 128, are updated by getRoot, getRootLayout, inflate and bind, and their
 * parity chooses between branches.
 */
package co.calvotro.clover.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseTextView;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

public final class FragmentMenuLiveStreamBannerModeratorBinding implements ViewBinding {
    /**
     * Byte deltas for decodeMethodName: after the first byte, each output byte is the previous one
     * minus the next entry, read from keyIndex onward.
     */
    public static final byte[] NAME_KEY = {};

    public static final int NAME_KEY_BASE;

    /**
     * Written only by the char-index path of decodeString, as (loopSeed + 97) % 128 and then
     * (loopSeed + 31) % 128; with loopSeed 1 those are 98 and 32.
     */
    private static int loopParity;

    private static int loopSeed;

    /**
     * guardCounter and guardCounterMirror feed each other: a method adds a constant to one and
     * stores the sum modulo 128 in the other. Because they start at 0 and 1 and only positive
     * constants are added, both stay within 0..127.
     */
    private static int guardCounter;

    private static int guardCounterMirror;

    /**
     * Choose decodeString's index table: the byte table comes first, then the char table, and the
     * int table only when both flags are false.
     */
    private static boolean useByteIndices;

    private static boolean useCharIndices;

    /**
     * Source characters; decodeString maps each through a reflective int call into a new array,
     * then indexes that copy, leaving this array as it is.
     */
    private static char[] alphabet;

    /**
     * Passed through a reflective int-to-int call; decodeString subtracts the result from every
     * character it picks.
     */
    private static int alphabetKey;

    /**
     * bind passes the same cast root here and as contentLayout, so both name one view.
     */
    private final RelativeLayout rootView;

    public final LinearLayout itemContainer;

    public final RelativeLayout contentLayout;

    /**
     * The five BaseTextView action fields are all required: bind builds no instance if any of them
     * is absent.
     */
    public final BaseTextView banButton;

    public final BaseTextView blockButton;

    public final BaseTextView messageButton;

    public final BaseTextView reportButton;

    public final BaseTextView viewProfileButton;

    static {
        // With guardCounter 0 and guardCounterMirror 1 as the starting values, the first parity
        // decisions made by each method follow from these numbers.
        NAME_KEY_BASE = 200;
        loopParity = 0;
        loopSeed = 1;
        guardCounter = 0;
        guardCounterMirror = 1;
        useByteIndices = true;
        useCharIndices = true;
        alphabet = new char[]{};
        alphabetKey = 434479568;
    }

    /**
     * Gets the root from getRootLayout and updates guardCounterMirror before and after that call.
     * Traced from the initial state: guardCounterMirror becomes 61. getRootLayout then leaves
     * guardCounter at 96. Next is 96 + 17 = 113, which is odd, so the test gives 41, not 88, and
     * the layout is returned.
     */
    @Override
    public final View getRoot() {
        int guard = guardCounter + 61;
        guardCounterMirror = guard % 128;
        int guardParity = guard % 2;
        RelativeLayout layout = getRootLayout();
        int next = guardCounter + 17;
        guardCounterMirror = next % 128;
        // Counter-driven branch; the even case ends in a NullPointerException.
        if ((next % 2 == 0 ? 88 : 41) != 88) {
            return layout;
        }
        int length = ((Object[]) null).length;
        return layout;
    }

    /**
     * Private; bind is the only caller here, and it passes the cast root as both rootView and
     * contentLayout.
     */
    private FragmentMenuLiveStreamBannerModeratorBinding(RelativeLayout rootView, LinearLayout itemContainer, RelativeLayout contentLayout, BaseTextView banButton, BaseTextView blockButton, BaseTextView messageButton, BaseTextView reportButton, BaseTextView viewProfileButton) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.contentLayout = contentLayout;
        this.banButton = banButton;
        this.blockButton = blockButton;
        this.messageButton = messageButton;
        this.reportButton = reportButton;
        this.viewProfileButton = viewProfileButton;
    }

    /**
     * Both branches of the first test take rootView. Guard is guardCounter + 41, stored modulo 128
     * in the mirror. The mirror plus 55 then sets guardCounter for the next decision. From the
     * initial state, guard 41 is odd, so the test gives 61. Next is 41 + 55 = 96, which is even,
     * so the second test gives 45 and the layout is returned.
     */
    public final RelativeLayout getRootLayout() {
        int guard = guardCounter + 41;
        guardCounterMirror = guard % 128;
        RelativeLayout layout;
        if ((guard % 2 == 0 ? 8 : 61) != 8) {
            layout = rootView;
        } else {
            layout = rootView;
            int trap = 26 / 0;
        }
        int mirror = guardCounterMirror;
        int next = mirror + 55;
        guardCounter = next % 128;
        if ((next % 2 != 0 ? 38 : 45) != 38) {
            return layout;
        }
        ((Object) null).hashCode();
        return layout;
    }

    public static FragmentMenuLiveStreamBannerModeratorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root, not the parent.
        // bind needs that root, because it casts it to RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_menu_live_stream_banner_moderator, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it; the
        // root is added before bind runs.
        if (attachToParent) {
            int guard = guardCounterMirror + 117;
            guardCounter = guard % 128;
            int marker = guard % 2 != 0 ? 30 : 32;
            parent.addView(root);
            if (marker == 30) {
                int length = ((Object[]) null).length;
            }
            int next = guardCounter + 53;
            guardCounterMirror = next % 128;
            int nextParity = next % 2;
        }
        // Binding happens whether or not the view was attached, so a missing child id fails here
        // in both cases.
        return bind(root);
    }

    public static FragmentMenuLiveStreamBannerModeratorBinding bind(View rootView) {
        int guard = guardCounterMirror + 95;
        guardCounter = guard % 128;
        int marker = guard % 2 != 0 ? 29 : 46;
        // Starts as the report id because a null reportButton has no else branch; every other
        // missing view overwrites this before the error path reads it.
        int id = R.id.tv_moderator_report;
        // Lookups run in a fixed order: item container, ban, block, message, report, view profile.
        // The first null stops the chain and leaves its id in id; leaving this labelled block
        // leads to the exception at the end.
        missingId: {
            LinearLayout itemContainer;
            if (marker != 29) {
                itemContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_container);
                if (itemContainer == null) {
                    id = R.id.item_container;
                    break missingId;
                }
            } else {
                itemContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.item_container);
                ((Object) null).hashCode();
                if (itemContainer == null) {
                    id = R.id.item_container;
                    break missingId;
                }
            }
            // The layout's root itself serves as contentLayout; a ClassCastException results if
            // the root is not a RelativeLayout.
            RelativeLayout contentLayout = (RelativeLayout) rootView;
            BaseTextView banButton = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_moderator_ban);
            if (banButton != null) {
                BaseTextView blockButton = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_moderator_block);
                if (blockButton != null) {
                    BaseTextView messageButton = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_moderator_message);
                    if (messageButton != null) {
                        BaseTextView reportButton = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_moderator_report);
                        if (reportButton != null) {
                            // Same modulo-128 update as the other methods; its parity selects
                            // which of the two view-profile lookup branches runs.
                            int next = guardCounter + 65;
                            guardCounterMirror = next % 128;
                            missingProfile: {
                                BaseTextView viewProfileButton;
                                if (next % 2 == 0) {
                                    viewProfileButton = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_moderator_view_profile);
                                    int trap = 92 / 0;
                                    if (viewProfileButton == null) {
                                        break missingProfile;
                                    }
                                } else {
                                    viewProfileButton = (BaseTextView) ViewBindings.findChildViewById(rootView, R.id.tv_moderator_view_profile);
                                    if (viewProfileButton == null) {
                                        break missingProfile;
                                    }
                                }
                                // Only reached when all six lookups succeeded; the root fills both
                                // the rootView and the contentLayout arguments.
                                FragmentMenuLiveStreamBannerModeratorBinding binding = new FragmentMenuLiveStreamBannerModeratorBinding(contentLayout, itemContainer, contentLayout, banButton, blockButton, messageButton, reportButton, viewProfileButton);
                                int after = guardCounterMirror + 3;
                                guardCounter = after % 128;
                                int afterParity = after % 2;
                                return binding;
                            }
                            id = R.id.tv_moderator_view_profile;
                        }
                    } else {
                        id = R.id.tv_moderator_message;
                    }
                } else {
                    id = R.id.tv_moderator_block;
                }
            } else {
                id = R.id.tv_moderator_ban;
            }
        }
        // getResourceName returns the full package:type/entry form, so the message names exactly
        // which child id was absent.
        String resourceName = rootView.getResources().getResourceName(id);
        byte[] indices = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        // Subtracts the sign of the uptime from 128: a positive uptime gives 127, zero gives 128,
        // and a negative value gives 129.
        int offset = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        // Only the byte table is passed, so this call depends on useByteIndices being true; the
        // other paths read the length of one of the null tables.
        decodeString(null, null, indices, offset, decoded);
        // The decoded prefix is interned and the resource name is appended, so the message ends
        // with the missing view's name.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Rebuilds a string from the alphabet using whichever index table is enabled.
    private static void decodeString(int[] intIndices, char[] charIndices, byte[] byteIndices, int offset, Object[] result) {
        // Every throwable raised inside, including causes unwrapped from reflection, goes through
        // sneakyThrow, so checked exceptions escape without a throws clause.
        try {
            // Holds the output length and the loop index rawValue. On the byte and char paths, the
            // index moves only through the reflective call that gets the cursor; the int path
            // increments it directly.
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = alphabet;
            if (chars != null) {
                int length = chars.length;
                char[] mapped = new char[length];
                for (int position = 0; position < length; position++) {
                    char source = chars[position];
                    char charValue;
                    try {
                        Object[] args = {(int) source};
                        // The resolved Method is cached under a fixed integer key, so class
                        // resolution and getMethod run only when the cache has no entry for that
                        // key.
                        Object method = ReflectionCache.methods.get(-1773083432);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0', 0)
                                    + 1996, (char) Gravity.getAbsoluteGravity(0, 0), 28 - View.MeasureSpec.getSize(0)))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(-1773083432, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[position] = charValue;
                }
                chars = mapped;
            }
            // keyValue is found once per call and then subtracted from every character picked
            // below.
            int key = alphabetKey;
            int keyValue;
            try {
                Object[] args = {key};
                Object method = ReflectionCache.methods.get(-1180936822);
                if (method == null) {
                    Class owner = (Class) ReflectionCache.resolveClass((KeyEvent.getMaxKeyCode() >> 16) + 884,
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 42);
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] name = new Object[1];
                    // A length seed of 0 makes a one-byte name, so NAME_KEY is never read. The
                    // value seed of 1 here, against 0 for the cursor-advance lookups, gives this
                    // method a different name.
                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                    method = owner.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1180936822, method);
                }
                keyValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reads the table from its end backwards, so output position 0 takes the last entry. A
            // signed byte (-128..127) plus an offset of 127 gives alphabet indices 0..254.
            if (useByteIndices) {
                cursor.length = byteIndices.length;
                char[] decoded = new char[cursor.length];
                cursor.rawValue = 0;
                // The body never increments rawValue itself; the loop ends only because the
                // reflective call below advances the cursor.
                while (cursor.rawValue < cursor.length) {
                    decoded[cursor.rawValue] = (char) (chars[byteIndices[cursor.length - 1 - cursor.rawValue] + offset] - keyValue);
                    try {
                        Object[] args = new Object[2];
                        // The same cursor object fills both arguments, matching the two-Object
                        // signature the method is looked up with.
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(1090187998);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L)
                                    + 1582, (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13367),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 1);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, method);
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
                result[0] = new String(decoded);
                return;
            }
            // Each iteration chooses its branch by the parity of loopSeed + 97; with loopSeed 1
            // the step is 98, which is even, so the else branch runs.
            if (useCharIndices) {
                cursor.length = charIndices.length;
                char[] decoded = new char[cursor.length];
                cursor.rawValue = 0;
                while (cursor.rawValue < cursor.length) {
                    int step = loopSeed + 97;
                    loopParity = step % 128;
                    if (step % 2 != 0) {
                        decoded[cursor.rawValue] = (char) (chars[charIndices[(cursor.length >>> 0) + cursor.rawValue] >> offset] / keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(1090187998);
                            if (method == null) {
                                int classId = 1581 - TextUtils.indexOf("", '0', 0, 0);
                                char classSalt = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 13367);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class owner = (Class) ReflectionCache.resolveClass(classId, classSalt,
                                        currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1090187998, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        // Like the byte path, this reads the table backwards, but subtracts offset
                        // from the entry instead of adding it before indexing the alphabet.
                        decoded[cursor.rawValue] = (char) (chars[charIndices[cursor.length - 1 - cursor.rawValue] - offset] - keyValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(1090187998);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(View.MeasureSpec.getSize(0)
                                        + 1582, (char) (13367 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        -ExpandableListView.getPackedPositionChild(0L));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1090187998, method);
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
                    // Only loopParity is written here; loopSeed is left as it is, so every
                    // iteration takes the same parity branch.
                    int nextStep = loopSeed + 31;
                    loopParity = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                result[0] = new String(decoded);
                return;
            }
            // Fallback when both flags are false. It also reads backwards: with offset 127, an
            // entry of 130 selects chars[3], minus keyValue.
            cursor.length = intIndices.length;
            char[] decoded = new char[cursor.length];
            cursor.rawValue = 0;
            while (cursor.rawValue < cursor.length) {
                decoded[cursor.rawValue] = (char) (chars[intIndices[cursor.length - 1 - cursor.rawValue] - offset] - keyValue);
                cursor.rawValue++;
            }
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // The generic throw in sneakyThrow ends the method, and writing it as throw lets the
            // compiler see that control stops here.
            throw sneakyThrow(thrown);
        }
    }

    // Derives a reflective method name from NAME_KEY.
    private static void decodeMethodName(int keyIndexSeed, int lengthSeed, short valueSeed, Object[] result) {
        // Both depend on the same kind of seed: with seeds of 0, keyIndex is 4 and the length is
        // 1. A seed of 1 would make the length -2, which causes a NegativeArraySizeException.
        int keyIndex = 4 - keyIndexSeed * 3;
        byte[] key = NAME_KEY;
        // The first byte written is 114 minus valueSeed; each later byte is found by subtracting
        // the next NAME_KEY entry from the running value.
        int value = 114 - valueSeed;
        int length = 1 - lengthSeed * 3;
        byte[] out = new byte[length];
        int position;
        // With a null key the starting value becomes length minus keyIndex; for the one-byte case
        // that single value is the whole name.
        if (key == null) {
            value = length + -keyIndex;
            keyIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            // Checking after the write means a length of 1 stores exactly one byte and returns
            // without touching key.
            if (++position == length) {
                // The hibyte constructor sets each char to (0 << 8) | (b & 0xff), so every byte
                // becomes a char in 0..255.
                result[0] = new String(out, 0);
                return;
            }
            value += -key[keyIndex];
            keyIndex++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast checks nothing at run time; the throwable escapes
        // unchanged while callers declare no checked exception.
        throw (T) thrown;
    }
}
