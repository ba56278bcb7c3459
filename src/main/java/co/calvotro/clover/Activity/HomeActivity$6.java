/*
 * Handles a click on the home screen. If the account state reports either its primary or its
 * secondary confirmation, it shows a choice dialog through GlobalDialogs, with a title, message
 * and button label that decodeChars builds at run time. If both are unset, it calls
 * setTabsVisible(true), which fades a view out and refreshes the UI. decodeChars looks up helper
 * methods by reflection, keeps them in DynamicLoader.methodCache under integer keys, and gets
 * their names from decodeKeyBytes. Several static counters are stepped modulo 128 on each call,
 * and the parity of a step picks a branch in setTabsVisible and in decodeChars.
 */
package co.calvotro.clover.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.customviews.GlobalDialogs;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.DynamicLoader;

class HomeActivity$6 extends ClickListener {
    /**
     * Source of the signed deltas that decodeKeyBytes subtracts one by one, starting at index 4 -
     * offsetSeed * 3.
     */
    public static final byte[] keyBytes = {};
    public static final int keyBase = 71;
    /**
     * These four counters are shared by every instance and every call; each is overwritten with
     * (another counter + constant) % 128, so they stay in 0..127.
     */
    private static int decodePredicateValue = 0;
    private static int decodePredicateSeed = 1;
    private static int predicateSeed = 0;
    private static int predicateValue = 1;
    /**
     * decodeChars never uses this directly: it is first passed through the reflective method
     * cached under 1380883970, and the char that comes back is the grid width key.
     */
    private static char cipherKey = '\uaa82';
    /**
     * Grid read row by row as row * key + column; decodeChars maps a copy of it char by char
     * before use and never writes the mapped chars back here.
     */
    private static char[] cipherAlphabet = new char[]{};

    /**
     * Outer activity; every UI action in this listener goes through it or its static accessors.
     */
    final HomeActivity homeActivity;

    HomeActivity$6(HomeActivity homeActivity) {
        super();
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClicked(View view) {
        int step = predicateSeed + 31;
        predicateValue = step % 128;
        int parity = step % 2;
        try {
            // The dialog is shown when either confirmation is set; only when both are unset does
            // control fall through to setTabsVisible(true) and return without a dialog.
            if (!HomeActivity.access$5400(homeActivity).getAccountState().isPrimaryConfirmed()) {
                int step2 = predicateValue + 97;
                predicateSeed = step2 % 128;
                int parity2 = step2 % 2;
                if (!HomeActivity.access$5400(homeActivity).getAccountState().isSecondaryConfirmed()) {
                    setTabsVisible(true);
                    return;
                }
            }
            GlobalDialogs dialogs = GlobalDialogs.getInstance();
            Context context = homeActivity.activityContext;
            // The first listener is passed before the button label in showChoiceDialog and the
            // second after it, so swapping them swaps the dialog's actions.
            HomeActivity$6$1 confirmListener = new HomeActivity$6$1(this);
            HomeActivity$6$2 cancelListener = new HomeActivity$6$2(this);
            // View.getDefaultSize(0, 0) returns 0 for an unspecified measure spec, so the length
            // is 15; the shift is 106 while the pressed-state duration stays below 65536.
            int titleLength = 15 - View.getDefaultSize(0, 0);
            byte titleShift = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 106);
            char[] titleChars = {};
            Object[] titleOut = new Object[1];
            decodeChars(titleLength, titleShift, titleChars, titleOut);
            String title = ((String) titleOut[0]).intern();
            // ExpandableListView.getPackedPositionType(0L) is the group type 0, giving length 3;
            // the shift is 80 while the minimum fling velocity is below 65536.
            int messageLength = 3 - ExpandableListView.getPackedPositionType(0L);
            byte messageShift = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 80);
            char[] messageChars = {};
            Object[] messageOut = new Object[1];
            decodeChars(messageLength, messageShift, messageChars, messageOut);
            String message = ((String) messageOut[0]).intern();
            // The long-press timeout shifted right by 16 is 0 for any timeout below 65536 ms,
            // leaving a length of 6.
            int labelLength = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
            byte labelShift = (byte) (112 - android.os.Process.getGidForName(""));
            char[] labelChars = {};
            Object[] labelOut = new Object[1];
            decodeChars(labelLength, labelShift, labelChars, labelOut);
            dialogs.showChoiceDialog(context, title, message, confirmListener, ((String) labelOut[0]).intern(),
                    cancelListener);
        } catch (Exception e) {
            // Any failure while building or showing the dialog is logged and reported, then
            // progress is hidden and the UI refreshed, so the screen is not left in a busy state.
            e.printStackTrace();
            BugReport.report(e);
            HomeActivity.hideProgress(homeActivity);
            homeActivity.updateUi();
        }
    }

    public void setTabsVisible(boolean visible) {
        int step = predicateValue + 67;
        predicateSeed = step % 128;
        int parity = step % 2;
        // Processing is cleared before either branch, so it is off even while the fade animation
        // is still running.
        HomeActivity.setProcessing(homeActivity, false);
        if (visible) {
            // Fades the view to alpha 0 over 500 ms; the refresh work runs only in the end action,
            // after the fade completes.
            HomeActivity.access$6200(homeActivity).animate().alpha(0.0F).setDuration(500L).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // When the activity is closing, only the UI refresh runs; progress hiding and
                    // the delayed post are skipped.
                    if (homeActivity.isClosing()) {
                        homeActivity.updateUi();
                        return;
                    }
                    HomeActivity.hideProgress(homeActivity);
                    homeActivity.updateUi();
                    // The delayed runnable is posted only when a tab layout exists and the tab at
                    // index 1 is selected.
                    if (HomeActivity.getTabLayout(homeActivity) != null
                            && HomeActivity.getTabLayout(homeActivity).getSelectedTabPosition() == 1) {
                        HomeActivity.getHandler(homeActivity)
                                .postDelayed(HomeActivity.access$3700(homeActivity), 2000L);
                    }
                }
            }).start();
            return;
        }
        // With visible false there is no animation: progress is hidden and the UI refreshed at
        // once.
        HomeActivity.hideProgress(homeActivity);
        homeActivity.updateUi();
        TabLayout layout = HomeActivity.getTabLayout(homeActivity);
        if (layout != null) {
            int step2 = predicateValue + 35;
            predicateSeed = step2 % 128;
            int parity2 = step2 % 2;
            // Both parity branches below post the same runnable with the same 2000 ms delay.
            if (HomeActivity.getTabLayout(homeActivity).getSelectedTabPosition() == 1) {
                int step3 = predicateSeed + 87;
                predicateValue = step3 % 128;
                if (step3 % 2 == 0) {
                    HomeActivity.getHandler(homeActivity).postDelayed(HomeActivity.access$3700(homeActivity), 2000L);
                    int trap = 51 / 0;
                } else {
                    HomeActivity.getHandler(homeActivity).postDelayed(HomeActivity.access$3700(homeActivity), 2000L);
                }
            }
        }
    }

    // Digraph substitution over the alphabet grid, followed by an XOR mask.
    private static void decodeChars(int length, byte shift, char[] input, Object[] out) {
        // The order of steps is: map the alphabet, map the key, handle a trailing odd character,
        // substitute pairs, then XOR-mask every char.
        try {
            // Holds the pair index, the two input chars and their rows and columns; the reflective
            // calls receive it, and the row and column fields read later are not set anywhere in
            // this method.
            CipherState state = new CipherState();
            char[] alphabet = cipherAlphabet;
            // A null alphabet skips the per-character mapping and is used as it is.
            if (alphabet != null) {
                int alphabetLength = alphabet.length;
                char[] mapped = new char[alphabetLength];
                int position = 0;
                while (position < alphabetLength) {
                    int step = decodePredicateSeed + 23;
                    decodePredicateValue = step % 128;
                    int parity = step % 2;
                    char source = alphabet[position];
                    char mappedChar;
                    try {
                        Object[] args = {(int) source};
                        // Each reflective helper is resolved once per cache key and reused; this
                        // key is shared with the key lookup below, so whichever runs first fills
                        // the cache.
                        Object method = DynamicLoader.methodCache.get(1380883970);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // With a positive elapsed CPU time and a drawing-cache limit below
                            // 2^24, this resolves with 1260, 8618 and 1, the same arguments as the
                            // lookup at the key step.
                            Class loaded = (Class) DynamicLoader.resolveClass((elapsedCpuTime < 0L ? -1
                                    : elapsedCpuTime == 0L ? 0 : 1) + 1259,
                                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8618),
                                    KeyEvent.normalizeMetaState(0) + 1);
                            byte zero = (byte) 0;
                            Object[] nameOut = new Object[1];
                            decodeKeyBytes(zero, zero, zero, nameOut);
                            method = loaded.getMethod((String) nameOut[0], int.class);
                            DynamicLoader.methodCache.put(1380883970, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    mapped[position] = mappedChar;
                    position++;
                }
                alphabet = mapped;
            }
            char key;
            try {
                Object[] args = {(int) cipherKey};
                Object method = DynamicLoader.methodCache.get(1380883970);
                if (method == null) {
                    // TextUtils.lastIndexOf and indexOf on an empty string both return -1, giving
                    // 1260 and 8618; Color.green(0) is 0, giving 1.
                    Class loaded = (Class) DynamicLoader.resolveClass(1259 - TextUtils.lastIndexOf("", '0', 0),
                            (char) (8617 - TextUtils.indexOf("", '0', 0)), 1 - Color.green(0));
                    byte zero = (byte) 0;
                    Object[] nameOut = new Object[1];
                    decodeKeyBytes(zero, zero, zero, nameOut);
                    method = loaded.getMethod((String) nameOut[0], int.class);
                    DynamicLoader.methodCache.put(1380883970, method);
                }
                // key is used both as the grid width in row * key + column and as the modulus for
                // column shifts.
                key = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            char[] result = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                int step = decodePredicateSeed + 7;
                decodePredicateValue = step % 128;
                if (step % 2 != 0) {
                    pairedLength = length + 126;
                    result[pairedLength] = (char) (input[pairedLength] + shift);
                } else {
                    // An odd length leaves its last character out of the pairs, e.g. length 15
                    // pairs indices 0..13 and unshifts index 14 here.
                    pairedLength = length - 1;
                    result[pairedLength] = (char) (input[pairedLength] - shift);
                }
            } else {
                // An even length is processed entirely in pairs.
                pairedLength = length;
            }
            // Lengths 0 and 1 skip pair substitution; the loop reads input[index + 1], so
            // pairedLength must be even.
            if (pairedLength > 1) {
                int step = decodePredicateSeed + 121;
                decodePredicateValue = step % 128;
                int parity = step % 2;
                state.index = 0;
                while (state.index < pairedLength) {
                    state.firstChar = input[state.index];
                    state.secondChar = input[state.index + 1];
                    // A pair of identical chars is not looked up in the grid; both are only
                    // unshifted.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (char) (state.firstChar - shift);
                        result[state.index + 1] = (char) (state.secondChar - shift);
                    } else {
                        int firstColumn;
                        try {
                            Object[] args = {state, state, (int) key, state, state, (int) key, state, state,
                                    (int) key, state, state, (int) key, state};
                            // The int this helper returns is compared with state.secondColumn to
                            // choose among the three grid cases.
                            Object method = DynamicLoader.methodCache.get(1756549893);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.resolveClass(Gravity.getAbsoluteGravity(0,
                                        0) + 1543, (char) (49388 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 39);
                                byte zero = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeKeyBytes(zero, (byte) (zero | 8), zero, nameOut);
                                method = loaded.getMethod((String) nameOut[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                DynamicLoader.methodCache.put(1756549893, method);
                            }
                            firstColumn = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        // Same-column case: the first index comes from a second reflective helper
                        // and the second is computed directly, e.g. key 5, row 2, column 3 gives
                        // 13.
                        if (firstColumn == state.secondColumn) {
                            int step2 = decodePredicateValue + 115;
                            decodePredicateSeed = step2 % 128;
                            int parity2 = step2 % 2;
                            int firstIndex;
                            try {
                                Object[] args = {state, state, (int) key, (int) key, state, state, (int) key,
                                        (int) key, state, (int) key, state};
                                Object method = DynamicLoader.methodCache.get(1281391569);
                                if (method == null) {
                                    int classSeed = 1542 - MotionEvent.axisFromString("");
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class loaded = (Class) DynamicLoader.resolveClass(classSeed,
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 49387),
                                            39 - KeyEvent.keyCodeFromString(""));
                                    byte zero = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeKeyBytes(zero, (byte) (zero | 7), zero, nameOut);
                                    method = loaded.getMethod((String) nameOut[0], Object.class, Object.class,
                                            int.class, int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class);
                                    DynamicLoader.methodCache.put(1281391569, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            int secondIndex = state.secondRow * key + state.secondColumn;
                            result[state.index] = alphabet[firstIndex];
                            result[state.index + 1] = alphabet[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            // Same-row case: each column moves one step left with wraparound;
                            // adding key - 1 keeps the value non-negative, e.g. column 0 with key
                            // 5 becomes 4.
                            state.firstColumn = (state.firstColumn + key - 1) % key;
                            state.secondColumn = (state.secondColumn + key - 1) % key;
                            int firstIndex = state.firstRow * key + state.firstColumn;
                            int secondIndex = state.secondRow * key + state.secondColumn;
                            result[state.index] = alphabet[firstIndex];
                            result[state.index + 1] = alphabet[secondIndex];
                        } else {
                            // Rectangle case: the two columns are swapped, e.g. key 5 with cells
                            // (1,3) and (2,0) yields indices 5 and 13.
                            int firstIndex = state.firstRow * key + state.secondColumn;
                            int secondIndex = state.secondRow * key + state.firstColumn;
                            result[state.index] = alphabet[firstIndex];
                            result[state.index + 1] = alphabet[secondIndex];
                        }
                    }
                    // Advances by one pair; since pairedLength is even, the index lands exactly on
                    // it.
                    state.index += 2;
                }
            }
            for (int position = 0; position < length; position++) {
                // The mask covers all length chars, including the trailing odd one, and is applied
                // after substitution, so the two steps cannot be reordered.
                result[position] ^= 0x359a;
            }
            // The method returns void, so the decoded String is handed back through out[0].
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves as an unchecked throw without being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    private static void decodeKeyBytes(short offsetSeed, byte valueSeed, short lengthSeed, Object[] out) {
        // The output always has an odd length, 2 * lengthSeed + 1, and its first byte is valueSeed
        // + 65.
        int length = lengthSeed * 2 + 1;
        byte[] source = keyBytes;
        int value = valueSeed + 65;
        int position = 4 - offsetSeed * 3;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (source == null) {
            value = position + -last;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            // The loop stops right after writing index last, so source is read exactly last times.
            if (index == last) {
                // The deprecated String(byte[], int) constructor with high byte 0 turns each byte
                // b into the char b & 0xff.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            position++;
            index = next;
            value += -delta;
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked throwable escapes without being
        // declared; the RuntimeException return type lets callers write throw rethrowUnchecked(t).
        throw (T) thrown;
    }
}
