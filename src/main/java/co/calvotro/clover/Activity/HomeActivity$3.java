/*
 * Handles the system back action for HomeActivity by choosing, from the selected tab and the
 * fragment back stack, whether to pop one fragment, show a lounge fragment again, hide a report
 * menu, show a new MoreFragment, or move the task to the background. The entry names and fragment
 * tags it compares against are built at runtime by decodeXor and decodeShift, each writing its
 * result into slot 0 of an Object array the caller supplies. Both decoders fetch per-character
 * transform methods through RuntimeResolver and keep each Method in RuntimeResolver.methodCache
 * under a fixed int key, so the class lookup and name building run only on a cache miss. The
 * static counters are rewritten as a side effect of nearly every step and are shared by all calls.
 * Failures inside the decoders leave through sneakyThrow as unchecked throws.
 */
package co.calvotro.clover.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.calvotro.clover.Fragments.ReportMenuFragment;
import co.calvotro.clover.More.view.LiveStreamVIPLoungeFragment;
import co.calvotro.clover.More.view.MoreFragment;

import java.lang.reflect.Method;
import java.util.Iterator;

import unnamed.RuntimeResolver;
import unnamed.ShiftDecoderState;
import unnamed.XorDecoderState;

/**
 * Back-press callback bound to one HomeActivity; the flag passed to the constructor decides
 * whether the dispatcher routes back presses to handleOnBackPressed at all.
 */
class HomeActivity$3 extends OnBackPressedCallback {
    /**
     * Byte source for decodeName, which reads it as a run of deltas subtracted one after another
     * from a starting value.
     */
    public static final byte[] NAME_TABLE = {};
    /**
     * Masked with 5 and with 0xf to give the first argument decodeName receives from decodeXor and
     * decodeShift respectively.
     */
    public static final int NAME_SEED;
    // Rolling counters that select between equivalent branches in the decoders.
    private static int decodeIndex;
    private static int decodeSeed;
    // Rolling counters that select between equivalent branches in handleOnBackPressed.
    private static int flowIndex;
    private static int flowSeed;
    /**
     * Shared key: decodeXor passes it, XORed with a fixed mask, to XorDecoderState.prepare and
     * also passes it unchanged to its first per-character transform.
     */
    private static long xorKey;
    /**
     * Passed as the second int argument to decodeShift's per-character transform for every
     * character.
     */
    private static int shiftKey;
    /**
     * Outer activity; supplies the fragment manager, the tab layout, the resumed check, the
     * fragment helper and moveTaskToBack.
     */
    final HomeActivity this$0;

    static {
        // With this seed, 35 & 5 is 1 and 35 & 0xf is 3, the two seeds that reach decodeName.
        NAME_SEED = 35;
        decodeIndex = 0;
        decodeSeed = 1;
        flowIndex = 0;
        flowSeed = 1;
        // Both keys are fixed once at class load and read by every decode call on any instance.
        xorKey = -8367375269640852116L;
        shiftKey = 1932100806;
    }

    /**
     * isEnabled goes to OnBackPressedCallback, so the dispatcher skips this callback while it is
     * disabled.
     */
    HomeActivity$3(HomeActivity homeActivity, boolean isEnabled) {
        super(isEnabled);
        this.this$0 = homeActivity;
    }

    /**
     * Runs on each back press while enabled. With a non-empty back stack it acts only when the
     * activity is resumed, then scans the entries in a way chosen by the selected tab; with an
     * empty stack it tries the report menu and, on tab 4, the MoreFragment path; each path that
     * finds nothing to do ends in moveTaskToBack.
     */
    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackPressed() {
        // flowIndex is updated before anything else, and the parity of the sum picks which arm
        // below runs.
        int counter = flowSeed + 121;
        flowIndex = counter % 128;
        moveToBack: {
            FragmentManager fragmentManager;
            int tabPosition;
            noBackStack: {
                int backStackEntryCount;
                // Both arms read the same three values: the fragment manager, the selected tab
                // index and the number of back-stack entries.
                if (counter % 2 != 0) {
                    fragmentManager = this$0.getSupportFragmentManager();
                    tabPosition = HomeActivity.getTabLayout(this$0).getSelectedTabPosition();
                    backStackEntryCount = fragmentManager.getBackStackEntryCount();
                    int length = ((Object[]) null).length;
                    // An empty back stack skips every per-tab scan and goes straight to the
                    // report-menu handling after the noBackStack block.
                    if (backStackEntryCount <= 0) {
                        break noBackStack;
                    }
                } else {
                    fragmentManager = this$0.getSupportFragmentManager();
                    tabPosition = HomeActivity.getTabLayout(this$0).getSelectedTabPosition();
                    backStackEntryCount = fragmentManager.getBackStackEntryCount();
                    if (backStackEntryCount <= 0) {
                        break noBackStack;
                    }
                }
                // With entries present but the activity not resumed, the method returns without
                // popping or moving, so this back press has no visible effect.
                if (!HomeActivity.isResumedState(this$0)) {
                    int step = flowIndex + 35;
                    flowSeed = step % 128;
                    return;
                }
                // Tabs 0 to 4 each get their own scan; any other index, such as 5 or -1, reaches
                // the moveToBack exit.
                if (tabPosition != 0) {
                    int step = flowIndex + 35;
                    flowSeed = step % 128;
                    if (tabPosition != 1) {
                        if (tabPosition != 2) {
                            int step2 = flowIndex + 13;
                            flowSeed = step2 % 128;
                            if (tabPosition != 3) {
                                if (tabPosition == 4) {
                                    // Tab 4: named entries that do not contain the decoded
                                    // fragment are skipped; the first entry that is unnamed or
                                    // matches decides the outcome.
                                    int index = 0;
                                    while (index < backStackEntryCount) {
                                        String name = fragmentManager.getBackStackEntryAt(index).getName();
                                        if (name != null) {
                                            int check = flowIndex + 65;
                                            flowSeed = check % 128;
                                            // The two arms differ only in how the length of 1 for
                                            // decodeXor is computed; both skip the entry when its
                                            // name lacks the decoded text.
                                            if (check % 2 == 0) {
                                                char[] encoded = {};
                                                int length = 1 >>> KeyEvent.getDeadChar(1, 0);
                                                Object[] decoded = new Object[1];
                                                decodeXor(encoded, length, decoded);
                                                if (!name.contains(((String) decoded[0]).intern())) {
                                                    index++;
                                                    continue;
                                                }
                                            } else {
                                                char[] encoded = {};
                                                int length = KeyEvent.getDeadChar(0, 0) + 1;
                                                Object[] decoded = new Object[1];
                                                decodeXor(encoded, length, decoded);
                                                if (!name.contains(((String) decoded[0]).intern())) {
                                                    index++;
                                                    continue;
                                                }
                                            }
                                        }
                                        // Reached only for an unnamed entry or a name that passed
                                        // the contains test above.
                                        if (name != null) {
                                            char[] encoded = {};
                                            int length = 1 - Drawable.resolveOpacity(0, 0);
                                            Object[] decoded = new Object[1];
                                            decodeXor(encoded, length, decoded);
                                            // The name is compared with three exact decoded
                                            // strings in turn; equality with any of them jumps to
                                            // the lounge-restoring pop below.
                                            if (!name.equals(((String) decoded[0]).intern())) {
                                                char[] encoded2 = {};
                                                int length2 = -TextUtils.lastIndexOf("", '0', 0, 0);
                                                Object[] decoded2 = new Object[1];
                                                decodeXor(encoded2, length2, decoded2);
                                                if (!name.equals(((String) decoded2[0]).intern())) {
                                                    int length3 = 23 - TextUtils.getOffsetAfter("", 0);
                                                    int offset = KeyEvent.normalizeMetaState(0) + 109;
                                                    char[] encoded3 = {};
                                                    int rotation = 10 - KeyEvent.keyCodeFromString("");
                                                    Object[] decoded3 = new Object[1];
                                                    decodeShift(length3, true, offset, encoded3, rotation, decoded3);
                                                    if (!name.equals(((String) decoded3[0]).intern())) {
                                                        // A name that contains the fragment but equals none
                                                        // of the three exact strings gets a plain pop with
                                                        // no further work.
                                                        fragmentManager.popBackStack();
                                                        return;
                                                    }
                                                }
                                            }
                                            // Pops first, then looks the lounge fragment up by its
                                            // decoded tag; if none is attached, the method returns
                                            // after the pop alone.
                                            fragmentManager.popBackStack();
                                            char[] tagChars = {};
                                            int tagLength = Color.rgb(0, 0, 0) + 16777217;
                                            Object[] tag = new Object[1];
                                            decodeXor(tagChars, tagLength, tag);
                                            LiveStreamVIPLoungeFragment fragment = (LiveStreamVIPLoungeFragment) fragmentManager.findFragmentByTag(((String) tag[0])
                                                    .intern());
                                            if (fragment != null) {
                                                // Shows the lounge fragment in a new transaction;
                                                // the refresh is repeated only when isRefreshing()
                                                // reports true at that moment.
                                                this$0.getSupportFragmentManager().beginTransaction().show(fragment).commit();
                                                if (fragment.isRefreshing()) {
                                                    fragment.refresh();
                                                }
                                                return;
                                            }
                                            return;
                                        }
                                        // An unnamed entry on tab 4 is popped without any lookup.
                                        fragmentManager.popBackStack();
                                        return;
                                    }
                                }
                                // Tab 4 with no unnamed or matching entry, or a tab index outside
                                // 0 to 4, falls through to moveTaskToBack.
                                break moveToBack;
                            }
                            // Tab 3: the first entry that is unnamed or whose name contains the
                            // decoded text causes one pop; if none does, the task moves to the
                            // back.
                            int index = 0;
                            while (index < backStackEntryCount) {
                                String name = fragmentManager.getBackStackEntryAt(index).getName();
                                if (name != null) {
                                    // Only the counters are updated here; the result does not
                                    // affect the match below.
                                    int check = flowSeed + 55;
                                    flowIndex = check % 128;
                                    char[] encoded = {};
                                    int length = -TextUtils.indexOf("", '0');
                                    Object[] decoded = new Object[1];
                                    decodeXor(encoded, length, decoded);
                                    if (!name.contains(((String) decoded[0]).intern())) {
                                        index++;
                                        continue;
                                    }
                                }
                                fragmentManager.popBackStack();
                                return;
                            }
                            break moveToBack;
                        }
                        // Tab 2: same rule as tab 3, but the text to find comes from decodeShift
                        // with reversal on.
                        int index = 0;
                        while (index < backStackEntryCount) {
                            String name = fragmentManager.getBackStackEntryAt(index).getName();
                            if (name != null) {
                                int length = TextUtils.getCapsMode("", 0, 0) + 11;
                                int offset = 118 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                char[] encoded = {};
                                int rotation = TextUtils.indexOf("", "", 0) + 4;
                                Object[] decoded = new Object[1];
                                decodeShift(length, true, offset, encoded, rotation, decoded);
                                if (!name.contains(((String) decoded[0]).intern())) {
                                    index++;
                                    continue;
                                }
                            }
                            fragmentManager.popBackStack();
                            return;
                        }
                        break moveToBack;
                    }
                    // Tab 1: an unnamed entry pops at once; otherwise the name is tested against a
                    // decodeShift result and the first match pops.
                    for (int index = 0; index < backStackEntryCount; index++) {
                        int check = flowIndex + 37;
                        flowSeed = check % 128;
                        String name;
                        // Both arms fetch the same entry name; the choice rests on the parity of
                        // flowIndex + 37.
                        if (check % 2 == 0) {
                            name = fragmentManager.getBackStackEntryAt(index).getName();
                            ((Object) null).hashCode();
                            if (name == null) {
                                fragmentManager.popBackStack();
                                return;
                            }
                        } else {
                            name = fragmentManager.getBackStackEntryAt(index).getName();
                            if (name == null) {
                                fragmentManager.popBackStack();
                                return;
                            }
                        }
                        int length = 5 - (ViewConfiguration.getScrollBarSize() >> 8);
                        int offset = 123 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        char[] encoded = {};
                        int rotation = TextUtils.indexOf("", '0', 0, 0) + 3;
                        Object[] decoded = new Object[1];
                        decodeShift(length, true, offset, encoded, rotation, decoded);
                        // popBackStack removes the top entry, not the matching one, so a match
                        // anywhere in the stack pops only the most recent entry.
                        if (name.contains(((String) decoded[0]).intern())) {
                            fragmentManager.popBackStack();
                            return;
                        }
                        // Counters only; reached when this entry neither is unnamed nor matches.
                        int next = flowIndex + 95;
                        flowSeed = next % 128;
                    }
                    break moveToBack;
                }
                // Tab 0: the loop exits through break, to the pop at the end, on an unnamed or
                // matching entry; running past the last index instead moves the task to the back.
                int index = 0;
                while (true) {
                    if (index >= backStackEntryCount) {
                        break moveToBack;
                    }
                    String name = fragmentManager.getBackStackEntryAt(index).getName();
                    if (name == null) {
                        break;
                    }
                    int check = flowIndex + 85;
                    flowSeed = check % 128;
                    // The parity of flowIndex + 85 selects which set of framework expressions
                    // computes the decodeShift arguments; either way a match leaves the loop to
                    // pop.
                    if (check % 2 == 0) {
                        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 100) * 3;
                        int offset = 62 >> View.MeasureSpec.getMode(0);
                        char[] encoded = {};
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int rotation = 4 >> (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        Object[] decoded = new Object[1];
                        decodeShift(length, true, offset, encoded, rotation, decoded);
                        if (name.contains(((String) decoded[0]).intern())) {
                            break;
                        }
                    } else {
                        int length = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        int offset = 118 - View.MeasureSpec.getMode(0);
                        char[] encoded = {};
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int rotation = 3 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        Object[] decoded = new Object[1];
                        decodeShift(length, true, offset, encoded, rotation, decoded);
                        if (name.contains(((String) decoded[0]).intern())) {
                            break;
                        }
                    }
                    index++;
                }
                // Single pop for the tab 0 match; again the top entry is removed regardless of
                // which index matched.
                fragmentManager.popBackStack();
                return;
            }
            // Empty-back-stack path: the decoded tag, built without reversal, names the
            // ReportMenuFragment to look for.
            int length = TextUtils.getTrimmedLength("") + 11;
            int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 116;
            char[] encoded = {};
            int rotation = 9 - TextUtils.indexOf("", "", 0);
            Object[] decoded = new Object[1];
            decodeShift(length, false, offset, encoded, rotation, decoded);
            ReportMenuFragment reportFragment = (ReportMenuFragment) fragmentManager.findFragmentByTag(((String) decoded[0])
                    .intern());
            // An attached report fragment takes priority: its menu is hidden through its own item
            // and menu containers, and the back press ends there.
            if (reportFragment != null) {
                reportFragment.hideMenu(reportFragment.itemContainer, reportFragment.menuContainer);
                return;
            }
            // Only tab 4 gets a second chance before moving to the back; every other tab goes
            // straight to moveTaskToBack.
            if (tabPosition == 4) {
                Iterator<Fragment> iterator = this$0.getSupportFragmentManager().getFragments().iterator();
                while (iterator.hasNext()) {
                    // Counters only; they advance once for each fragment examined.
                    int check = flowSeed + 55;
                    flowIndex = check % 128;
                    Fragment fragment = iterator.next();
                    String tag = fragment.getTag();
                    if (tag != null) {
                        int tagLength = (byte) KeyEvent.getModifierMetaStateMask() + 6;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int tagOffset = 109 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        char[] tagChars = {};
                        int tagRotation = -TextUtils.indexOf("", '0');
                        Object[] prefix = new Object[1];
                        decodeShift(tagLength, false, tagOffset, tagChars, tagRotation, prefix);
                        // The first attached fragment whose tag starts with the decoded prefix
                        // triggers a transaction from createFragmentHelper that shows a new
                        // MoreFragment, and the method returns; untagged fragments are passed
                        // over.
                        if (tag.startsWith(((String) prefix[0]).intern())) {
                            this$0.createFragmentHelper().beginAndHideAll().showFragment(new MoreFragment()).commit();
                            return;
                        }
                    }
                }
            }
        }
        // Shared exit for every path with nothing to pop or hide; true lets the task go to the
        // back even when this activity is not at its root, and the activity is not finished.
        this$0.moveTaskToBack(true);
    }

    // Decodes a string by XOR-ing each char against a key resolved at runtime; the first four chars are a header.
    private static void decodeXor(char[] encoded, int length, Object[] out) {
        // Any throwable from the body, including causes unwrapped from reflective calls, is
        // rethrown unchanged through sneakyThrow.
        try {
            XorDecoderState state = new XorDecoderState();
            // The working buffer comes from XorDecoderState.prepare, which receives the key mixed
            // with a fixed 64-bit mask, the encoded chars and the requested length.
            char[] chars = XorDecoderState.prepare(HomeActivity$3.xorKey
                    ^ 0x440c0a7f3e4f22c7L, encoded, length);
            // The first four chars act as a repeating mask: each later char is XORed with
            // chars[index % 4], so index 9 mixes with chars[1] and gets position 5.
            state.index = 4;
            while (state.index < chars.length) {
                int step = decodeSeed + 99;
                decodeIndex = step % 128;
                state.position = state.index - 4;
                int target = state.index;
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long position = state.position;
                long key = HomeActivity$3.xorKey;
                char decodedChar;
                try {
                    Object[] args = {mixed, position, key};
                    // On a cache miss the class is resolved from three computed values, the method
                    // name comes from decodeName, and the (long, long, long) method is cached so
                    // later chars skip the lookup; it is invoked with a null receiver, so it must
                    // be static.
                    Object method = RuntimeResolver.methodCache.get(-1889512434);
                    if (method == null) {
                        int classId = Color.alpha(0) + 1260;
                        char classKey = (char) (View.resolveSizeAndState(0, 0, 0) + 8618);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class loaded = (Class) RuntimeResolver.loadClass(classId, classKey,
                                elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        decodeName(first, second, (byte) (second - 1), methodName);
                        method = loaded.getMethod((String) methodName[0], long.class, long.class, long.class);
                        RuntimeResolver.methodCache.put(-1889512434, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The transformed char overwrites its source slot, so later steps see decoded
                // values only past the header.
                chars[target] = decodedChar;
                try {
                    // Nothing else in this loop changes state.index, so the loop ends only because
                    // this call, given the state object as both arguments, advances it.
                    Object[] args = {state, state};
                    Object method = RuntimeResolver.methodCache.get(2100891592);
                    if (method == null) {
                        int classId = MotionEvent.axisFromString("") + 804;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class loaded = (Class) RuntimeResolver.loadClass(classId,
                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40);
                        // 35 & 5 gives a seed of 1; the second byte is 0, so decodeName builds a
                        // one-byte name.
                        byte first = (byte) (NAME_SEED & 5);
                        byte second = (byte) (first - 1);
                        Object[] methodName = new Object[1];
                        decodeName(first, second, (byte) (second - 1), methodName);
                        method = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                        RuntimeResolver.methodCache.put(2100891592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int next = decodeIndex + 123;
                decodeSeed = next % 128;
            }
            // The four header chars are dropped: a buffer of 10 chars yields a string of 6.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string by offsetting each char, transforming it at runtime, then optionally rotating and reversing.
    private static void decodeShift(int length, boolean reverse, int offset, char[] encoded, int rotation, Object[] out) {
        try {
            ShiftDecoderState state = new ShiftDecoderState();
            // Exactly length chars are produced, so encoded must hold at least length elements
            // because encoded[state.index] is read for each one.
            char[] chars = new char[length];
            state.index = 0;
            int counter = decodeSeed + 31;
            decodeIndex = counter % 128;
            while (state.index < length) {
                int step = decodeIndex + 63;
                decodeSeed = step % 128;
                state.current = encoded[state.index];
                // Each char is first offset by a fixed amount and then passed, with shiftKey, to
                // the reflective (int, int) transform.
                chars[state.index] = (char) (offset + state.current);
                int target = state.index;
                char value = chars[target];
                int key = HomeActivity$3.shiftKey;
                char decodedChar;
                try {
                    Object[] args = {(int) value, key};
                    Object method = RuntimeResolver.methodCache.get(1741952746);
                    if (method == null) {
                        // The class is resolved from computed arguments on the first call only;
                        // the Method is then kept under 1741952746 for every later char and call.
                        method = ((Class) RuntimeResolver.loadClass(ExpandableListView.getPackedPositionGroup(0L)
                                + 1739, (char) (KeyEvent.keyCodeFromString("") + 1012),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 62))
                                .getMethod("", int.class, int.class);
                        RuntimeResolver.methodCache.put(1741952746, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[target] = decodedChar;
                try {
                    // As in decodeXor, this call on the state object is the only thing in the loop
                    // that can advance state.index, so loop termination depends on it.
                    Object[] args = {state, state};
                    Object method = RuntimeResolver.methodCache.get(1215437583);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class loaded = (Class) RuntimeResolver.loadClass((elapsedRealtime < 0L ? -1
                                : elapsedRealtime == 0L ? 0 : 1) + 1539,
                                (char) (30484 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                -TextUtils.indexOf("", '0', 0, 0));
                        // 35 & 0xf gives 3 and the second byte is 0, so this name too is one byte
                        // long.
                        byte first = (byte) (NAME_SEED & 0xf);
                        byte second = (byte) (first - 3);
                        Object[] methodName = new Object[1];
                        decodeName(first, second, (byte) (second - 1), methodName);
                        method = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                        RuntimeResolver.methodCache.put(1215437583, method);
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
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab"; a
            // rotation larger than length makes the second arraycopy fail with a negative count.
            if (rotation > 0) {
                int step = decodeSeed + 35;
                decodeIndex = step % 128;
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
            }
            // The parity of decodeSeed + 23 decides whether the reversed copy starts filling at
            // index 0 or at index 1.
            if (reverse) {
                int step = decodeSeed + 23;
                decodeIndex = step % 128;
                char[] reversed;
                if (step % 2 == 0) {
                    reversed = new char[length];
                    state.index = 0;
                } else {
                    reversed = new char[length];
                    state.index = 1;
                }
                while (state.index < length) {
                    int inner = decodeSeed + 91;
                    decodeIndex = inner % 128;
                    if (inner % 2 != 0) {
                        reversed[state.index] = chars[length / state.index + 1];
                        try {
                            Object[] args = {state, state};
                            Object method = RuntimeResolver.methodCache.get(1215437583);
                            if (method == null) {
                                Class loaded = (Class) RuntimeResolver.loadClass((ViewConfiguration.getLongPressTimeout()
                                        >> 16) + 1540, (char) (KeyEvent.keyCodeFromString("") + 30485),
                                        1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                byte first = (byte) (NAME_SEED & 0xf);
                                byte second = (byte) (first - 3);
                                Object[] methodName = new Object[1];
                                decodeName(first, second, (byte) (second - 1), methodName);
                                method = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                                RuntimeResolver.methodCache.put(1215437583, method);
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
                        // Mirror copy: with length 4, slot 0 takes chars[3] and slot 3 takes
                        // chars[0].
                        reversed[state.index] = chars[length - state.index - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = RuntimeResolver.methodCache.get(1215437583);
                            if (method == null) {
                                Class loaded = (Class) RuntimeResolver.loadClass(TextUtils.getTrimmedLength("")
                                        + 1540, (char) (TextUtils.getOffsetBefore("", 0) + 30485),
                                        -TextUtils.lastIndexOf("", '0', 0, 0));
                                byte first = (byte) (NAME_SEED & 0xf);
                                byte second = (byte) (first - 3);
                                Object[] methodName = new Object[1];
                                decodeName(first, second, (byte) (second - 1), methodName);
                                method = loaded.getMethod((String) methodName[0], Object.class, Object.class);
                                RuntimeResolver.methodCache.put(1215437583, method);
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
                }
                // The reversed array replaces the buffer, so the returned string reflects rotation
                // first, then reversal.
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from NAME_TABLE.
    private static void decodeName(int seed, byte count, byte start, Object[] out) {
        // Starting byte and output length both come from the arguments: a count of 0 gives one
        // byte, and a count of -1 gives five.
        int value = 116 - seed * 4;
        int length = 1 - count * 4;
        byte[] table = NAME_TABLE;
        // position is incremented before each table read, so the first byte used is table[start +
        // 5].
        int position = start + 4;
        byte[] result = new byte[length];
        int index = 0;
        // Only when the table reference is null is the start value negated and offset by the
        // length.
        if (table == null) {
            value = -value + length;
        }
        while (true) {
            int next = index + 1;
            // Each output byte is written before the next table delta is subtracted, so a one-byte
            // result reads no table bytes at all.
            result[index] = (byte) value;
            if (next == length) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each byte becomes a char from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value = -table[position] + value;
            index = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked after erasure, so the original throwable escapes without
        // wrapping; the method never returns normally, and the RuntimeException return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
