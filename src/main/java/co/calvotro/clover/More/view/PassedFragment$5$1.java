/*
 * Handles the parsed API reply for the passed-users list, reaching the fragment through
 * this$1.this$0. On success, parseResponse resets the retry count and empties the fragment's user
 * list. It then sets the adapter's base time and the end-reached flag, refills the list with valid
 * ActivityUser entries, and refreshes the adapter and the empty view. On failure, handleFailure
 * does one of three things: for code 2102 it posts a delayed retry of loadData; for most other
 * codes it shows an error; for 7001, and for 7002 or 4438 depending on a counter, it parses the
 * reply the same way and also sets a response flag. Every JSON key is produced at run time by
 * decode, which calls cipher methods found by reflection and cached in ReflectionCache.
 */
package co.calvotro.clover.More.view;

import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CharCipher;
import unnamed.ReflectionCache;

class PassedFragment$5$1 implements ApiResponseCallback {
    /**
     * Byte table read by buildMethodName at indexes from start + 5 upward; with the count values
     * used here it is never indexed.
     */
    public static final byte[] NAME_TABLE = {};
    public static final int NAME_SEED = 126;
    /**
     * Counter pairs updated modulo 128 on many calls, so each stays in 0..127; the parity of a
     * counter plus a constant picks between equivalent branches.
     */
    private static int decodeState = 0;
    private static int decodeShadow = 1;
    private static int branchState = 0;
    private static int branchShadow = 1;
    /**
     * Key passed to every per-character cipher call; XORed with a constant, it also seeds
     * CharCipher.prepare.
     */
    private static long cipherKey = 6324255524214002214L;
    /**
     * Enclosing callback; its this$0 field is the PassedFragment whose list, adapter and flags are
     * updated.
     */
    final PassedFragment$5 this$1;

    PassedFragment$5$1(PassedFragment$5 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onFailure(Object t, int code, String message) {
        int entry = branchState + 75;
        branchShadow = entry % 128;
        handleFailure((JSONObject) t, code, message);
        int exit = branchState + 125;
        branchShadow = exit % 128;
        if (exit % 2 == 0) {
            int crash = 10 / 0;
        }
    }

    @Override
    public void onSuccess(Object t) {
        int i = 68;
        int next = branchState + 111;
        branchShadow = next % 128;
        if (next % 2 == 0) {
            i = 59;
        }
        parseResponse((JSONObject) t);
        if (i != 68) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Chooses between retry, error display and treating the reply as data, based only on code;
     * response is read only on the data path and must then be non-null.
     */
    public void handleFailure(JSONObject response, int code, String message) {
        // Code 2102 adds one to the retry count and waits count * 500 ms, so the third 2102 in a
        // row waits 1500 ms. Any other code and parseResponse reset the count to 0, so the delay
        // grows only across consecutive 2102 replies.
        if (code == 2102) {
            PassedFragment.setRetryCount(this.this$1.this$0, PassedFragment.getRetryCount(this.this$1.this$0) + 1);
            // The no-argument Handler binds to the calling thread's Looper, so this callback must
            // run on a Looper thread, normally the main thread.
            new Handler().postDelayed(new PassedFragment$5$1$1(this), ((long) PassedFragment.getRetryCount(this.this$1.this$0)) * 500);
            return;
        }
        PassedFragment.setRetryCount(this.this$1.this$0, 0);
        if (code != 7001) {
            int i;
            int next = branchState + 95;
            branchShadow = next % 128;
            // The parity of branchState + 95 selects which second code is accepted as data. For
            // example, a branchState of 0 gives 95, which is odd, so i is 44 and 7002 is accepted
            // while 4438 becomes an error.
            if (next % 2 == 0) {
                i = 71;
            } else {
                i = 44;
            }
            if (i == 44) {
                if (code != 7002) {
                    // Error codes show the error layout and a dialog, then return without touching
                    // the list or the adapter.
                    this.this$1.this$0.showErrorLayout();
                    PassedFragment.showErrorDialogFor(this.this$1.this$0, code, message);
                    return;
                }
            } else if (code != 4438) {
                this.this$1.this$0.showErrorLayout();
                PassedFragment.showErrorDialogFor(this.this$1.this$0, code, message);
                return;
            }
        }
        // Cleared before refilling, so entries from an earlier reply are not kept or duplicated.
        PassedFragment.getUserList(this.this$1.this$0).clear();
        // The default base time is the current Unix time in seconds; it is used when the reply has
        // no value under this key.
        long lastSeen = System.currentTimeMillis() / 1000;
        Object[] lastSeenKey = new Object[1];
        decode(new char[0], TextUtils.getOffsetAfter("", 0) + 1, lastSeenKey);
        // JSONObject.isNull is true both for a missing key and for JSON null, so either case keeps
        // the default time. Presence is tested with one decoded key, and the value is read with a
        // second decode call.
        if (!response.isNull(((String) lastSeenKey[0]).intern())) {
            Object[] valueKey = new Object[1];
            decode(new char[0], 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16), valueKey);
            lastSeen = Utilities.toLong(response.opt(((String) valueKey[0]).intern()));
        }
        PassedFragment.getAdapter(this.this$1.this$0).setBaseTime(lastSeen);

        Object[] endKey = new Object[1];
        decode(new char[0], -TextUtils.indexOf("", '0', 0, 0), endKey);
        // Only when this field is present is the end flag written: a value of exactly 1 gives true
        // and any other value gives false. A missing field leaves the fragment's previous flag as
        // it was.
        if (!response.isNull(((String) endKey[0]).intern())) {
            PassedFragment fragment = this.this$1.this$0;
            int endReached;
            Object[] valueKey = new Object[1];
            decode(new char[0], 1 - TextUtils.getOffsetBefore("", 0), valueKey);
            if (Utilities.toInt(response.opt(((String) valueKey[0]).intern())) == 1) {
                // 29 and 76 only stand in for true and false and are compared just below.
                endReached = 29;
            } else {
                endReached = 76;
            }
            if (endReached != 29) {
                PassedFragment.setEndReached(fragment, false);
            } else {
                int branch = branchState + 15;
                branchShadow = branch % 128;
                PassedFragment.setEndReached(fragment, true);
            }
        }

        Object[] flagKey = new Object[1];
        decode(new char[0], TextUtils.getOffsetAfter("", 0) + 1, flagKey);
        // The response flag follows the same rule: present and equal to 1 gives true, present and
        // anything else gives false, absent leaves it unchanged. parseResponse never reads this
        // flag.
        if (!response.isNull(((String) flagKey[0]).intern())) {
            PassedFragment fragment = this.this$1.this$0;
            Object[] valueKey = new Object[1];
            decode(new char[0], -ExpandableListView.getPackedPositionChild(0L), valueKey);
            PassedFragment.setResponseFlag(fragment,
                    (Utilities.toInt(response.opt(((String) valueKey[0]).intern())) == 1 ? 63 : 4) == 63);
        }

        Object[] usersKey = new Object[1];
        decode(new char[0], 1 - (ViewConfiguration.getTapTimeout() >> 16), usersKey);
        // optJSONArray returns null when the key is missing or not an array; the list then stays
        // empty, but the adapter and empty view are still refreshed.
        JSONArray userArray = response.optJSONArray(((String) usersKey[0]).intern());
        if (userArray != null) {
            int len = userArray.length();
            for (int k = 0; k < len; k++) {
                // Users are added in array order, and only those whose isValid returns true are
                // kept.
                BaseUser user = new ActivityUser(userArray.optJSONObject(k));
                if (user.isValid()) {
                    int branch = branchState + 75;
                    branchShadow = branch % 128;
                    if (branch % 2 == 0) {
                        PassedFragment.getUserList(this.this$1.this$0).add(user);
                        ((Object) null).hashCode();
                    } else {
                        PassedFragment.getUserList(this.this$1.this$0).add(user);
                    }
                }
            }
        }
        // Notified once, after all adds, so the adapter redraws a single time; updateEmptyView
        // then sees the final list size.
        PassedFragment.getAdapter(this.this$1.this$0).notifyDataSetChanged();
        PassedFragment.updateEmptyView(this.this$1.this$0);
    }

    /**
     * Success path. It resets the retry counter so a later 2102 starts again at 500 ms, then fills
     * the base time, end flag and user list by the same rules as handleFailure.
     */
    public void parseResponse(JSONObject response) {
        long lastSeen;
        PassedFragment.setRetryCount(this.this$1.this$0, 0);
        PassedFragment.getUserList(this.this$1.this$0).clear();
        lastSeen = System.currentTimeMillis() / 1000;
        Object[] lastSeenKey = new Object[1];
        decode(new char[0], 1 - TextUtils.getTrimmedLength(""), lastSeenKey);
        if (!response.isNull(((String) lastSeenKey[0]).intern())) {
            int next = branchShadow + 121;
            branchState = next % 128;
            Object[] valueKey = new Object[1];
            decode(new char[0], (ViewConfiguration.getTouchSlop() >> 8) + 1, valueKey);
            lastSeen = Utilities.toLong(response.opt(((String) valueKey[0]).intern()));
        }
        PassedFragment.getAdapter(this.this$1.this$0).setBaseTime(lastSeen);

        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] endKey = new Object[1];
        // The count argument is 1 for any non-negative thread time, since only values of -1 or
        // below give 0 or -1.
        decode(new char[0], threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1, endKey);
        if (!response.isNull(((String) endKey[0]).intern())) {
            int next = branchShadow + 83;
            branchState = next % 128;
            PassedFragment fragment = this.this$1.this$0;
            long uptime = SystemClock.elapsedRealtime();
            Object[] valueKey = new Object[1];
            // elapsedRealtime is positive while the device is running, so this count is 1.
            decode(new char[0], uptime < 0L ? -1 : uptime == 0L ? 0 : 1, valueKey);
            boolean endReached;
            // Only an exact 1 sets the end flag to true; every other value, 0 included, sets
            // false.
            if (Utilities.toInt(response.opt(((String) valueKey[0]).intern())) != 1) {
                int branch = branchState + 13;
                branchShadow = branch % 128;
                endReached = false;
            } else {
                endReached = true;
            }
            PassedFragment.setEndReached(fragment, endReached);
        }

        Object[] usersKey = new Object[1];
        decode(new char[0], -TextUtils.lastIndexOf("", '0', 0, 0), usersKey);
        JSONArray userArray = response.optJSONArray(((String) usersKey[0]).intern());
        if (userArray != null) {
            int next = branchState + 27;
            branchShadow = next % 128;
            int len = userArray.length();
            if (next % 2 == 0) {
                int crash = 11 / 0;
            }
            for (int k = 0; k < len; k++) {
                BaseUser user = new ActivityUser(userArray.optJSONObject(k));
                if (user.isValid()) {
                    int branch = branchShadow + 75;
                    branchState = branch % 128;
                    if (branch % 2 != 0) {
                        PassedFragment.getUserList(this.this$1.this$0).add(user);
                        int length = ((Object[]) null).length;
                    } else {
                        PassedFragment.getUserList(this.this$1.this$0).add(user);
                    }
                }
            }
        }
        PassedFragment.getAdapter(this.this$1.this$0).notifyDataSetChanged();
        PassedFragment.updateEmptyView(this.this$1.this$0);
    }

    // Decodes an encrypted string constant and stores the result in output[0].
    private static void decode(char[] data, int count, Object[] output) {
        // CharCipher.prepare builds the working array. The character at each position p from 4
        // onward is XORed with chars[p % 4] and sent, together with offset p - 4 and cipherKey, to
        // a reflected static method that returns the decoded character.
        try {
            CharCipher cipher = new CharCipher();
            char[] chars = CharCipher.prepare(PassedFragment$5$1.cipherKey ^ 0x440c0a7f3e4f22c7L, data, count);
            // Starts at 4 because positions 0 to 3 serve only as the XOR block and are left out of
            // the result.
            cipher.position = 4;
            while (cipher.position < chars.length) {
                int next = decodeState + 83;
                decodeShadow = next % 128;
                cipher.offset = cipher.position - 4;
                int index = cipher.position;
                long mixed = chars[cipher.position] ^ chars[cipher.position % 4];
                long offset = cipher.offset;
                long key = PassedFragment$5$1.cipherKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // Reflected methods are cached in ReflectionCache.methods under a fixed int
                    // id, so the class load and getMethod lookup happen only on the first call.
                    Object method = ReflectionCache.methods.get(-1889512434);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(1260
                                - TextUtils.getOffsetBefore("", 0),
                                (char) (8618 - (ViewConfiguration.getTapTimeout() >> 16)),
                                -TextUtils.lastIndexOf("", '0'));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        buildMethodName(first, second, (byte) (second - 1), name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1889512434, method);
                    }
                    // Invoked with a null receiver, so the target must be a static method taking
                    // three longs and returning a Character.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps the exception thrown inside the invoked method, so callers see its
                    // original type instead of the reflection wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = cipher;
                    args[0] = cipher;
                    // Nothing else in the loop changes cipher.position, so the loop relies on this
                    // second reflected call, which is given the cipher object twice, to move it
                    // forward.
                    Object method = ReflectionCache.methods.get(2100891592);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1
                                : scrollFriction == 0.0F ? 0 : -1) + 802, (char) (AndroidCharacter.getMirror('0') - 48),
                                TextUtils.lastIndexOf("", '0', 0) + 41);
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        buildMethodName(first, second, (byte) (second - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(2100891592, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int after = decodeShadow + 123;
                decodeState = after % 128;
            }
            // The resulting string skips the four block characters, so its length is chars.length
            // - 4.
            output[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, is passed on unchanged through rethrow instead of
            // being wrapped.
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a reflective method name from NAME_TABLE and stores it in output[0].
    private static void buildMethodName(int base, short count, int start, Object[] output) {
        // The first byte is 116 - base * 4. Each later byte is the previous value minus
        // table[cursor], with cursor starting at start + 5. The output is count * 4 + 1 bytes
        // long, so with count 0 it is a single byte and the table is never read.
        int value = 116 - base * 4;
        int cursor = start + 4;
        byte[] table = NAME_TABLE;
        int size = count * 4 + 1;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int i;
        if (table == null) {
            value = -value + cursor;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            cursor++;
            bytes[i] = (byte) value;
            if (i == last) {
                // This String constructor makes each char from the byte's low 8 bits with a high
                // byte of 0.
                output[0] = new String(bytes, 0);
                return;
            }
            i++;
            value = -table[cursor] + value;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(e) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
