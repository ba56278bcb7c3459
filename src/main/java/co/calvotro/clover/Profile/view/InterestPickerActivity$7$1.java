/*
 * Handles the server's answer to a request that adds one interest. On success, the first id in the
 * enclosing callback's list is appended to the session user's stored interests, after a separator
 * built by decodeString. If the session holds no interests, the id is stored alone. The list then
 * goes to the activity and its busy state is cleared. On failure it resets activity state and
 * shows an error dialog. All methods share the static counters, and their parity picks between
 * equivalent branches.
 */
package co.calvotro.clover.Profile.view;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.Interest;
import co.calvotro.clover.ModelClasses.SessionUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

class InterestPickerActivity$7$1 implements ApiResponseCallback {
    /**
     * decodeText starts its walk here, but with all-zero seeds it returns before reading any
     * element, so the empty array is never indexed.
     */
    public static final byte[] ENCODED_BYTES = {};
    public static final int ENCODED_SEED;
    /**
     * Static counters shared by every instance and method; each update is taken modulo 128, so
     * each value stays within 0 to 127.
     */
    private static int pendingState;
    private static int lastState;
    private static int rotateIndex;
    private static int seedState;
    /**
     * Passed as the second argument to the per-character helper in decodeString.
     */
    private static int secretKey;
    /**
     * The enclosing callback; it gives access to the activity (this$1.this$0) and to the interests
     * list.
     */
    final InterestPickerActivity$7 this$1;

    static {
        ENCODED_SEED = 40;
        pendingState = 0;
        lastState = 1;
        rotateIndex = 0;
        seedState = 1;
        secretKey = 1932100692;
    }

    InterestPickerActivity$7$1(InterestPickerActivity$7 callback) {
        this$1 = callback;
    }

    @Override
    public void onFailure(Object obj, int i, String str) {
        // Only updates the shared counters; the real work is delegated to showError.
        int a = rotateIndex + 77;
        seedState = a % 128;
        // The cast to Void succeeds only when obj is null, because Void has no usable instances;
        // any other object throws ClassCastException.
        showError((Void) obj, i, str);
        int a2 = rotateIndex + 79;
        seedState = a2 % 128;
        if (a2 % 2 == 0) {
            int b = 50 / 0;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The sum's parity picks the branch; both branches call submitInterests with the same
        // argument.
        int a = seedState + 25;
        rotateIndex = a % 128;
        if (a % 2 != 0) {
            submitInterests((Void) obj);
            Object obj2 = null;
            obj2.hashCode();
        } else {
            submitInterests((Void) obj);
        }
    }

    /**
     * Merges the newly added interest into the session user's interests string, then notifies the
     * activity and clears its busy flags.
     */
    public void submitInterests(Void flavorFreeResponse) {
        int a = seedState + 9;
        rotateIndex = a % 128;
        String sessionInterests;
        boolean hasInterests;
        if (a % 2 != 0) {
            sessionInterests = SessionHelper.getSessionUser().getInterests();
            int b = 55 / 0;
            hasInterests = sessionInterests != null;
        } else {
            sessionInterests = SessionHelper.getSessionUser().getInterests();
            hasInterests = sessionInterests != null;
        }
        // Null and blank are handled alike: a whitespace-only string also falls through to the
        // replace-only path below.
        if (hasInterests) {
            if (!sessionInterests.trim().isEmpty()) {
                SessionUser user = SessionHelper.getSessionUser();
                // The builder starts with the existing string, so older ids keep their order and
                // the new id is appended at the end.
                StringBuilder builder = new StringBuilder().append(sessionInterests);
                Object[] decoded = new Object[1];
                // getOffsetBefore("", 0) is 0, and the small view constants shifted right by 16
                // are 0. That gives length 1, shift 1 and offset 172, so the separator is a single
                // character.
                decodeString(1 - TextUtils.getOffsetBefore("", 0), new char[]{'\0'}, true,
                        1 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        172 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), decoded);
                // Only element 0 of the list is used; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                user.setInterests(builder.append(((String) decoded[0]).intern())
                        .append(((Interest) this$1.interests.get(0)).id).toString());
                // Same three notifications as the fallback path below; the return keeps them from
                // running twice.
                InterestPickerActivity.access$3900(this$1.this$0, this$1.interests);
                InterestPickerActivity.setBusy(this$1.this$0, false);
                InterestPickerActivity.access$3700(this$1.this$0, false);
                return;
            }
        }
        // No interests stored in the session yet: store only the new one
        SessionHelper.getSessionUser().setInterests(((Interest) this$1.interests.get(0)).id);
        // Keeps the shared counters advancing on the fallback path as well.
        int a2 = rotateIndex + 105;
        seedState = a2 % 128;
        InterestPickerActivity.access$3900(this$1.this$0, this$1.interests);
        InterestPickerActivity.setBusy(this$1.this$0, false);
        InterestPickerActivity.access$3700(this$1.this$0, false);
    }

    /**
     * Sets the busy flag from the counter parity. On the first failure, onFailure has set
     * seedState to 77, so a is 110, which is even, and busy becomes false. Then access$3700 is
     * called and the error dialog gets status and message.
     */
    public void showError(Void flavorFreeResponse, int status, String _errorMsg) {
        int a = seedState + 33;
        rotateIndex = a % 128;
        if (a % 2 != 0) {
            InterestPickerActivity.setBusy(this$1.this$0, true);
        } else {
            InterestPickerActivity.setBusy(this$1.this$0, false);
        }
        InterestPickerActivity.access$3700(this$1.this$0, false);
        GlobalDialogs.getInstance().showErrorDialog(this$1.this$0, status, _errorMsg, true);
        int b = seedState + 67;
        rotateIndex = b % 128;
    }

    // Decodes the encoded chars into result[0] using reflectively loaded helpers
    private static void decodeString(int length, char[] chars, boolean reverse, int shift, int offset, Object[] result) {
        try {
            // The state object carries the loop index and current character; both reflective
            // helpers receive it.
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = chars[state.index];
                // Each input character is shifted by offset before being passed through the keyed
                // helper.
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char c = decoded[position];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = secretKey;
                    args[0] = (int) c;
                    // The Method is looked up once per integer key and then cached, so later
                    // characters and calls skip the class load and getMethod.
                    Object method = ReflectionCache.methodCache.get(1741952746);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L) + 1739,
                                (char) (1012 - (android.os.Process.myPid() >> 22)),
                                62 - View.getDefaultSize(0, 0))).getMethod("", int.class, int.class);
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
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(1215437583);
                    if (method == null) {
                        int classIndex = 1540 - View.resolveSizeAndState(0, 0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class helperClass = (Class) ReflectionCache.loadClass(classIndex,
                                (char) (30485 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                1 - View.resolveSize(0, 0));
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
                int b = lastState + 79;
                pendingState = b % 128;
            }
            // Rotates left by shift: for "abcd" with shift 1, copy[0] goes to the end and
            // copy[1..3] to the front, giving "bcda". With length 1 and shift 1 nothing changes,
            // and shift must not exceed length or arraycopy throws.
            if (shift > 0) {
                state.second = shift;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.second, state.second);
                System.arraycopy(copy, state.second, decoded, 0, length - state.second);
            }
            // Reverses the characters; the same state helper is again relied on to advance the
            // index.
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
                            Class helperClass = (Class) ReflectionCache.loadClass(1540 - View.MeasureSpec.getSize(0),
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 30485),
                                    TextUtils.indexOf("", "") + 1);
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
            String text = new String(decoded);
            int c = lastState + 77;
            pendingState = c % 128;
            if (c % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
            result[0] = text;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is rethrown unchanged through sneakyThrow rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a string from ENCODED_BYTES into result[0]
    private static void decodeText(byte valueSeed, short lengthSeed, int indexSeed, Object[] result) {
        // With all seeds 0, index is 4, value is 104 and length is 1. The first loop pass writes
        // value and returns, so source is never read.
        int index = 4 - indexSeed * 4;
        int value = valueSeed * 3 + 104;
        int length = 1 - lengthSeed * 4;
        byte[] source = ENCODED_BYTES;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (source == null) {
            index++;
            value += last;
            position = 0;
        } else {
            position = 0;
        }
        // Writes the running value, stops at the last slot, and otherwise adds the next byte from
        // source as a delta.
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The hibyte constructor gives each char a high byte of 0, so each byte maps to
                // one char in the range 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[index];
            index++;
            value += delta;
            position = next;
        }
    }

    /**
     * The unchecked cast to T lets checked exceptions escape without a throws clause; the return
     * type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
