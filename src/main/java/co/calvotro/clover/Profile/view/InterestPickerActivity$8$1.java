/*
 * Handles the server's answer to saving the full selection. On success, the session user's
 * interests are rebuilt from the activity's selected interests, each id followed by a
 * one-character separator from decodeString, with the trailing separator removed. An empty
 * selection stores an empty string. On failure it shows an error dialog; the busy state was
 * already cleared by the enclosing callback. The static counters are shared and rewritten on every
 * call, and their parity selects between equivalent branches.
 */
package co.calvotro.clover.Profile.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.Interest;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;
import java.util.Iterator;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

class InterestPickerActivity$8$1 implements ApiResponseCallback {
    /**
     * decodeText starts here, but with zero seeds it returns before reading any element.
     */
    public static final byte[] ENCODED_BYTES = {};
    public static final int ENCODED_SEED;
    private static int pendingState;
    private static int lastState;
    private static int counterA;
    private static int counterB;
    /**
     * Passed as the second argument to the per-character helper in decodeString.
     */
    private static int secretKey;
    /**
     * The enclosing callback; its activity field supplies the selected interests and the dialog
     * context.
     */
    final InterestPickerActivity$8 this$0;

    static {
        ENCODED_SEED = 127;
        pendingState = 0;
        lastState = 1;
        counterA = 0;
        counterB = 1;
        secretKey = 1932100804;
    }

    InterestPickerActivity$8$1(InterestPickerActivity$8 callback) {
        this$0 = callback;
    }

    @Override
    public void onFailure(Object obj, int i, String str) {
        // Both branches call showError with the same arguments.
        int a = counterB + 123;
        counterA = a % 128;
        if (a % 2 == 0) {
            showError((Void) obj, i, str);
        } else {
            showError((Void) obj, i, str);
            int b = 70 / 0;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The counters are updated before and after the work; neither update changes which work
        // runs.
        int a = counterB + 83;
        counterA = a % 128;
        submitInterestList((Void) obj);
        int b = counterA + 121;
        counterB = b % 128;
    }

    /**
     * Replaces the session interests with the current selection, joined by a separator.
     */
    public void submitInterestList(Void flavorFreeResponse) {
        int b = counterB + 1;
        counterA = b % 128;
        if (b % 2 != 0) {
            boolean empty = InterestPickerActivity.getSelectedInterests(this$0.activity).isEmpty();
            Object obj = null;
            obj.hashCode();
            if (empty) {
                SessionHelper.getSessionUser().setInterests("");
                return;
            }
        } else if (InterestPickerActivity.getSelectedInterests(this$0.activity).isEmpty()) {
            SessionHelper.getSessionUser().setInterests("");
            return;
        }
        StringBuilder goodInterests = new StringBuilder();
        Iterator<Interest> interestIterator = InterestPickerActivity.getSelectedInterests(this$0.activity).iterator();
        int i = counterA + 49;
        counterB = i % 128;
        while (interestIterator.hasNext()) {
            int i3 = counterA + 91;
            counterB = i3 % 128;
            Interest interest = interestIterator.next();
            goodInterests.append(interest.id);
            Object[] decoded = new Object[1];
            // The small view constants shifted right are 0, so this gives length 1, shift 1 and
            // offset 60. The rotation and reversal leave the single character unchanged, so the
            // separator is one character.
            decodeString((ViewConfiguration.getTouchSlop() >> 8) + 1, new char[]{'\0'}, true,
                    1 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    (KeyEvent.getMaxKeyCode() >> 16) + 60, decoded);
            goodInterests.append(((String) decoded[0]).intern());
        }
        // Removes exactly one character, which is the trailing separator only because it is one
        // character long: ids 3 and 7 with separator s give "3s7s" and then "3s7".
        goodInterests.deleteCharAt(goodInterests.length() - 1);
        SessionHelper.getSessionUser().setInterests(goodInterests.toString());
    }

    /**
     * Only shows the dialog; busy state is not touched here, because InterestPickerActivity$8
     * clears it before dispatching.
     */
    public void showError(Void flavorFreeResponse, int status, String _errorMsg) {
        int a = counterA + 89;
        counterB = a % 128;
        GlobalDialogs.getInstance().showErrorDialog(this$0.activity, status, _errorMsg, true);
        int b = counterA + 99;
        counterB = b % 128;
    }

    // Decodes the encoded chars into result[0] using reflectively loaded helpers
    private static void decodeString(int length, char[] chars, boolean reverse, int shift, int offset, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                // Counter updates inside the loop are the only difference from the copy in
                // InterestPickerActivity$7$1; the decoding steps are the same.
                int a = pendingState + 91;
                lastState = a % 128;
                state.current = chars[state.index];
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char c = decoded[position];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = secretKey;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methodCache.get(1741952746);
                    if (method == null) {
                        int classIndex = TextUtils.indexOf("", '0', 0) + 1740;
                        char classKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 1012);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 61))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(1741952746, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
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
                    // Both argument slots get the same state object. The loop has no increment of
                    // its own, so it depends on this call advancing state.index.
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1215437583);
                    if (method == null) {
                        int classIndex = 1539 - ImageFormat.getBitsPerPixel(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class helperClass = (Class) ReflectionCache.loadClass(classIndex,
                                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                        + 30485), View.resolveSizeAndState(0, 0, 0) + 1);
                        Object[] name = new Object[1];
                        decodeText((byte) 0, (byte) 0, (byte) 0, name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1215437583, method);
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
            // Rotation left by shift, as in the other handler; shift greater than length would
            // make arraycopy throw.
            if (shift > 0) {
                int b = lastState + 99;
                pendingState = b % 128;
                state.second = shift;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.second, state.second);
                System.arraycopy(copy, state.second, decoded, 0, length - state.second);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(1215437583);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(1540
                                            - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 30486),
                                    -16777215 - Color.rgb(0, 0, 0));
                            Object[] name = new Object[1];
                            decodeText((byte) 0, (byte) 0, (byte) 0, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(1215437583, method);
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
                decoded = reversed;
            }
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Any Throwable is rethrown as is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from ENCODED_BYTES into result[0]
    private static void decodeText(byte indexSeed, byte valueSeed, int lengthSeed, Object[] result) {
        // With seeds 0, index is 3, length is 1 and value is 104; the first pass writes value and
        // returns before source is read.
        int index = 3 - indexSeed * 4;
        int length = 1 - lengthSeed * 2;
        byte[] source = ENCODED_BYTES;
        int value = valueSeed * 2 + 104;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        // Unlike the other handler, deltas here are subtracted from the running value, and index
        // is advanced before each write.
        if (source == null) {
            value = -value + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            bytes[position] = (byte) value;
            if (position == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            // Each further byte is the previous value minus the next source byte, truncated to a
            // byte when stored.
            value = -source[index] + value;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
