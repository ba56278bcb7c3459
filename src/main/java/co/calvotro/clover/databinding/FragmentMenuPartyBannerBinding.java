/*
 * Binds the party-banner menu layout to typed fields. inflate inflates the layout unattached,
 * optionally adds it to the parent, then hands the root to bind. bind looks up each required child
 * by id in a fixed order and returns a binding holding them, or throws a NullPointerException
 * whose message ends with the first missing id's resource name. The static stateA/stateB and
 * sCounterOne/sCounterTwo values are bumped modulo 128 on many calls and pick between branches.
 * decode and decodeName turn the static char and byte arrays into strings through reflectively
 * found methods cached in ReflectionLoader.methodCache.
 */
package co.calvotro.clover.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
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

import unnamed.CipherState;
import unnamed.ReflectionLoader;

public final class FragmentMenuPartyBannerBinding implements ViewBinding {
    /**
     * Byte deltas that decodeName adds one by one to a start value to build a method name.
     */
    public static final byte[] NAME_DATA = {};
    public static final int MAGIC;
    /**
     * Updated only inside decode, each time to a value in 0..127.
     */
    private static int sCounterOne;
    private static int sCounterTwo;
    // Rolling counters that only steer the opaque branches below.
    private static int stateA;
    private static int stateB;
    /**
     * Mapped through the cached reflective char method in decode to give the row width used in
     * every row * width + column index.
     */
    private static char keyChar;
    /**
     * The table decode maps char by char and then indexes by row and column; when it is null the
     * mapping step is skipped.
     */
    private static char[] keyTable;
    /**
     * The same object as menuPartyBanner, because bind passes the root view for both.
     */
    private final RelativeLayout rootView;

    public final LinearLayout itemContainer;

    public final BaseTextView menuBan;

    public final BaseTextView menuBlock;

    /**
     * Not looked up by id: bind stores the root view here.
     */
    public final RelativeLayout menuPartyBanner;

    public final BaseTextView menuMessage;

    public final BaseTextView menuReport;

    public final BaseTextView menuViewProfile;

    /**
     * Private, so bind is the only builder, and it calls this only after every required child was
     * found.
     */
    private FragmentMenuPartyBannerBinding(RelativeLayout rootView, LinearLayout itemContainer, BaseTextView menuBan, BaseTextView menuBlock, RelativeLayout menuPartyBanner, BaseTextView menuMessage, BaseTextView menuReport, BaseTextView menuViewProfile) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.menuBan = menuBan;
        this.menuBlock = menuBlock;
        this.menuPartyBanner = menuPartyBanner;
        this.menuMessage = menuMessage;
        this.menuReport = menuReport;
        this.menuViewProfile = menuViewProfile;
    }

    /**
     * Returns rootView unchanged; the two updates keep stateA and stateB in 0..127 through the
     * modulo.
     */
    public final RelativeLayout getRootLayout() {
        int next = stateB + 101;
        stateA = next % 128;
        RelativeLayout relativeLayout = this.rootView;
        next = stateA + 81;
        stateB = next % 128;
        return relativeLayout;
    }

    /**
     * The layout is always inflated with attach set to false so bind receives the layout root
     * itself, and adding to viewGroup is done here instead; viewGroup must be non-null when
     * attachToParent is true.
     */
    public static FragmentMenuPartyBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_menu_party_banner, viewGroup, false);
        // True exactly when attachToParent is true, since only then is '\'' picked over '\b'.
        if ((attachToParent ? '\'' : '\b') != '\b') {
            int next = stateA + 77;
            stateB = next % 128;
            boolean odd = next % 2 != 0;
            // Adds the view once; because the inflate call did not attach, there is no double add.
            viewGroup.addView(inflate);
            if (!odd) {
                try {
                    Object obj = null;
                    obj.hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // A missing child makes bind throw after the view may already have been added to
        // viewGroup.
        FragmentMenuPartyBannerBinding bind = bind(inflate);
        int next = stateA + 9;
        stateB = next % 128;
        if (next % 2 == 0) {
            try {
                int quotient = 56 / 0;
                return bind;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bind;
    }

    /**
     * Children are checked in the order item_container, menu_ban, menu_block, menu_message,
     * menu_report, menu_view_profile; the first one not found stops the search and its id goes
     * into the error message.
     */
    public static FragmentMenuPartyBannerBinding bind(View view) {
        int next = stateA + 19;
        stateB = next % 128;
        // Starts at item_container so the error path already names it when that first lookup fails
        // and nothing else is assigned.
        int missingId = R.id.item_container;
        LinearLayout itemContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.item_container);
        // break lookup skips every remaining lookup and goes straight to building the error
        // message with missingId set.
        lookup:
        {
            if (itemContainer != null) {
                next = stateB + 75;
                stateA = next % 128;
                BaseTextView menuBan;
                // Both branches look up menu_ban in the same way; which runs depends on the parity
                // of stateB + 75, e.g. stateB of 1 gives 76, which is even, so the else branch
                // runs.
                if (next % 2 != 0) {
                    menuBan = (BaseTextView) ViewBindings.findChildViewById(view, R.id.menu_ban);
                    try {
                        int quotient = 59 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (menuBan == null) {
                        missingId = R.id.menu_ban;
                        break lookup;
                    }
                } else {
                    menuBan = (BaseTextView) ViewBindings.findChildViewById(view, R.id.menu_ban);
                    if (menuBan == null) {
                        missingId = R.id.menu_ban;
                        break lookup;
                    }
                }
                BaseTextView menuBlock = (BaseTextView) ViewBindings.findChildViewById(view, R.id.menu_block);
                if (menuBlock != null) {
                    next = stateA + 59;
                    stateB = next % 128;
                    // The root must be a RelativeLayout; any other view type throws
                    // ClassCastException here, before the later lookups.
                    RelativeLayout rootView = (RelativeLayout) view;
                    BaseTextView menuMessage = (BaseTextView) ViewBindings.findChildViewById(view, R.id.menu_message);
                    if (menuMessage != null) {
                        BaseTextView menuReport = (BaseTextView) ViewBindings.findChildViewById(view, R.id.menu_report);
                        if (menuReport != null) {
                            next = stateA + 123;
                            stateB = next % 128;
                            BaseTextView menuViewProfile;
                            if (next % 2 == 0) {
                                menuViewProfile = (BaseTextView) ViewBindings.findChildViewById(view, R.id.menu_view_profile);
                                try {
                                    Object obj = null;
                                    obj.hashCode();
                                } catch (Throwable e) {
                                    throw e;
                                }
                            } else {
                                menuViewProfile = (BaseTextView) ViewBindings.findChildViewById(view, R.id.menu_view_profile);
                            }
                            if (menuViewProfile != null) {
                                // rootView is passed twice, once as the root and once as
                                // menuPartyBanner.
                                return new FragmentMenuPartyBannerBinding(rootView, itemContainer, menuBan, menuBlock, rootView, menuMessage, menuReport, menuViewProfile);
                            }
                            missingId = R.id.menu_view_profile;
                        } else {
                            missingId = R.id.menu_report;
                        }
                    } else {
                        missingId = R.id.menu_message;
                    }
                } else {
                    missingId = R.id.menu_block;
                }
            }
        }
        // getResourceName gives the package:type/entry form of the missing id, which is appended
        // to the decoded message prefix.
        String resourceName = view.getResources().getResourceName(missingId);
        // For a thread priority in the usual -20..19 range, priority + 20 is 0..39, and shifting
        // it right by 6 gives 0, so the length comes to 31.
        int messageLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 31;
        // When the maximum drawing cache size is below 2^24, the shift by 24 yields 0 and shift is
        // 49.
        byte shift = (byte) (49 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        char[] encoded = {};
        Object[] decoded = new Object[1];
        // decode writes its String into decoded[0], the only way it returns a result.
        decode(messageLength, shift, encoded, decoded);
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    static {
        // Static setup runs before any method here, so stateA/stateB start at 0 and 1 and the
        // counters, key char and table are set before decode or bind reads them.
        MAGIC = 233;
        sCounterOne = 0;
        sCounterTwo = 1;
        stateA = 0;
        stateB = 1;
        keyChar = '\uaa82';
        keyTable = new char[]{};
    }

    /**
     * Both branches get the root through getRootLayout; the branch taken only depends on the
     * parity of stateB + 111.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int next = stateB + 111;
        stateA = next % 128;
        RelativeLayout relativeLayout;
        if (next % 2 == 0) {
            relativeLayout = getRootLayout();
        } else {
            relativeLayout = getRootLayout();
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        next = stateA + 79;
        stateB = next % 128;
        if (next % 2 != 0) {
            return relativeLayout;
        }
        try {
            int quotient = 57 / 0;
            return relativeLayout;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string pairwise through a key table and stores it in result[0].
    private static void decode(int length, byte shift, char[] input, Object[] result) {
        try {
            // Passed to the reflective helpers below. The row and column fields read later are
            // never assigned in this method, so their values come from those calls.
            CipherState state = new CipherState();
            char[] table = keyTable;
            // Each table char is run through the cached int-to-char method, and the mapped copy
            // then replaces table for all lookups below.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char value = table[index];
                    char mapped;
                    try {
                        Object[] args = {(int) value};
                        // Cached under a fixed key, so loadClass and getMethod only run on a cache
                        // miss; the key lookup at the width step uses the same key and so the same
                        // method.
                        Object method = ReflectionLoader.methodCache.get(1380883970);
                        if (method == null) {
                            int classIndex = 1260 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class loaded = (Class) ReflectionLoader.loadClass(classIndex,
                                    (char) (8617 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                    scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            // Every decodeName call here passes 0 as sizeSeed, so the name is one
                            // byte long and NAME_DATA is never indexed.
                            decodeName(zero, zeroCopy, (byte) (zeroCopy | 8), name);
                            method = loaded.getMethod((String) name[0], int.class);
                            ReflectionLoader.methodCache.put(1380883970, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps the helper's own exception in an
                        // InvocationTargetException; throwing the cause passes the original
                        // exception on, and without a cause the reflection error itself is thrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = mapped;
                }
                int next = sCounterTwo + 69;
                sCounterOne = next % 128;
                table = decodedTable;
            }
            // The key char goes through the same mapping as the table, and the result is the width
            // used as the row length in every index.
            char key = keyChar;
            char width;
            try {
                Object[] args = {(int) key};
                Object method = ReflectionLoader.methodCache.get(1380883970);
                if (method == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    // With a minimum volume of 0.0, an empty-string indexOf of -1 and a
                    // lastIndexOf of -1, this loads with 1260, the char 8618 and 1.
                    Class loaded = (Class) ReflectionLoader.loadClass((minVolume > 0.0F ? 1
                            : minVolume == 0.0F ? 0 : -1) + 1260, (char) (TextUtils.indexOf("", '0') + 8619),
                            -TextUtils.lastIndexOf("", '0', 0, 0));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] name = new Object[1];
                    decodeName(zero, zeroCopy, (byte) (zeroCopy | 8), name);
                    method = loaded.getMethod((String) name[0], int.class);
                    ReflectionLoader.methodCache.put(1380883970, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // For an odd length the last char is decoded alone by subtracting shift, and the rest
            // is handled in pairs; e.g. length 31 gives pairLength 30, and output[30] = input[30]
            // - shift.
            char[] output = new char[length];
            int pairLength;
            if (length % 2 == 0) {
                pairLength = length;
            } else {
                int next = sCounterTwo + 9;
                sCounterOne = next % 128;
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - shift);
            }
            if (pairLength > 1) {
                state.index = 0;
                // Walks the input two chars at a time through state.index, so pairLength must be
                // even, which the step above ensures.
                while (state.index < pairLength) {
                    state.firstChar = input[state.index];
                    state.secondChar = input[state.index + 1];
                    // A pair of equal chars is not looked up in the table; each char is just
                    // lowered by shift.
                    if (state.firstChar == state.secondChar) {
                        int next = sCounterTwo + 83;
                        sCounterOne = next % 128;
                        output[state.index] = (char) (state.firstChar - shift);
                        output[state.index + 1] = (char) (state.secondChar - shift);
                        next = sCounterTwo + 83;
                        sCounterOne = next % 128;
                    } else {
                        int column;
                        try {
                            // The helper works out a column from state and width; comparing it
                            // with secondColumn chooses among the same-column, same-row and
                            // rectangle cases below.
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
                                    (int) width, state, state, (int) width, state};
                            Object method = ReflectionLoader.methodCache.get(1756549893);
                            if (method == null) {
                                Class loaded = (Class) ReflectionLoader.loadClass(1543
                                        - KeyEvent.normalizeMetaState(0),
                                        (char) (49387 - TextUtils.indexOf("", '0', 0, 0)),
                                        39 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionLoader.methodCache.put(1756549893, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Same-column case: the first index comes from a second reflective helper,
                        // and the second is secondRow * width + secondColumn, e.g. width 5, row 2,
                        // column 3 gives 13.
                        if (column == state.secondColumn) {
                            int next = sCounterOne + 59;
                            sCounterTwo = next % 128;
                            int firstIndex;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
                                        (int) width, state, (int) width, state};
                                Object method = ReflectionLoader.methodCache.get(1281391569);
                                if (method == null) {
                                    int classIndex = 1543 - Color.argb(0, 0, 0, 0);
                                    char classKey = (char) (49388 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class loaded = (Class) ReflectionLoader.loadClass(classIndex, classKey,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                    method = loaded.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionLoader.methodCache.put(1281391569, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            output[state.index] = table[firstIndex];
                            output[state.index + 1] = table[secondIndex];
                            next = sCounterTwo + 27;
                            sCounterOne = next % 128;
                        } else if (state.firstRow == state.secondRow) {
                            int next = sCounterOne + 49;
                            sCounterTwo = next % 128;
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            output[state.index] = table[firstIndex];
                            output[state.index + 1] = table[secondIndex];
                            next = sCounterOne + 75;
                            sCounterTwo = next % 128;
                        } else {
                            // Otherwise each char keeps its own row and takes the other's column,
                            // the opposite corners of their rectangle; e.g. width 5 with first
                            // (row 1, column 0) and second (row 3, column 4) gives indices 9 and
                            // 15.
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            output[state.index] = table[firstIndex];
                            output[state.index + 1] = table[secondIndex];
                        }
                    }
                    state.index += 2;
                }
            }
            // The XOR runs over all of output after the pairing, including the odd last char.
            for (int index = 0; index < length; index++) {
                output[index] ^= 0x359a;
            }
            result[0] = new String(output);
        } catch (Throwable e) {
            // Uses rethrow so that checked exceptions unwrapped from the reflective calls pass out
            // unchanged without a throws clause.
            throw rethrow(e);
        }
    }

    // Builds a reflective method name from NAME_DATA and stores it in result[0].
    private static void decodeName(int sizeSeed, int offsetSeed, byte valueSeed, Object[] result) {
        // position goes up before each byte is written and is read after index grows, so the first
        // delta read is data[4 - 2 * offsetSeed]; size is 4 * sizeSeed + 1 and the first byte is
        // 73 - valueSeed.
        int position = 3 - offsetSeed * 2;
        int size = sizeSeed * 4 + 1;
        int value = 73 - valueSeed;
        byte[] data = NAME_DATA;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        // Only a null NAME_DATA raises the start value by last; index starts at 0 either way.
        if (data == null) {
            index = 0;
            value = last + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            // Returns right after writing the byte at last, so exactly size bytes are written and
            // size - 1 deltas are read; for size 1 no delta is read.
            if (index == last) {
                // This constructor makes each char from a high byte of 0 and the unsigned byte
                // value.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += data[position];
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
