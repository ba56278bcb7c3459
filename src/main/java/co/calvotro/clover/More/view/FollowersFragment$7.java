/*
 * Handles the server reply to a followers request for FollowersFragment. If the fragment is still
 * attached, it calls access$3800 with false, hides the loading view, and passes the raw reply to
 * ApiResponse.process with a callback. On success, the callback reads a server time, an optional
 * flag and a JSON array of users. It appends valid ActivityUser entries to the fragment's user
 * list and reports the inserted range to the adapter. On error, it either schedules a delayed
 * requestFollowers retry, at most five in a row, or resets the retry count and hands the code and
 * message to the fragment.
 */
package co.calvotro.clover.More.view;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DecodeState;
import unnamed.RuntimeLinker;

class FollowersFragment$7 implements ApiCallback {
    /**
     * Byte table read by decodeName: after the first output byte, each entry is the step
     * subtracted from the running byte value.
     */
    public static final byte[] NAME_BYTES = {};
    public static final int NAME_BASE = 235;
    /**
     * Counters kept modulo 128 as the callbacks and the decoder run; their parity picks between
     * branches in onError, onSuccess, the flag handling and handleError.
     */
    private static int decodeFlow = 0;
    private static int decodeMirror = 1;
    private static int flowState = 0;
    private static int flowMirror = 1;
    /**
     * XORed with a fixed constant to form the mask applied to every value returned by the first
     * reflective helper in decodeString.
     */
    private static long decodeKey = 1967476418876427408L;

    /**
     * The callbacks read and update this fragment's user list, adapter, handler and retry count.
     */
    final FollowersFragment fragment;
    final String requestArgument;

    FollowersFragment$7(FollowersFragment fragment, String requestArgument) {
        this.fragment = fragment;
        this.requestArgument = requestArgument;
    }

    @Override
    public void onResponse(String str) {
        // Without this check the callbacks would touch views and the adapter of a fragment that
        // has already been removed.
        if (this.fragment.isAdded()) {
            FollowersFragment.access$3800(this.fragment, false);
            FollowersFragment.getLoadingView(this.fragment).setVisibility(View.GONE);
            // The object returned by access$3700 is the same one whose requestFollowers is called
            // on a retry.
            ApiResponse.process(FollowersFragment.access$3700(this.fragment), str, new ApiResponseCallback() {
                @Override
                public void onError(Object obj, int i, String str) {
                    // Either branch passes the error object to handleError with its code and
                    // message; an obj that is not a JSONObject throws ClassCastException here.
                    int counter = flowState + 67;
                    flowMirror = counter % 128;
                    if ((counter % 2 == 0 ? 1 : 0) != 1) {
                        handleError((JSONObject) obj, i, str);
                    } else {
                        handleError((JSONObject) obj, i, str);
                        int unused = 68 / 0;
                    }
                    int next = flowState + 103;
                    flowMirror = next % 128;
                    int parity = next % 2;
                }

                @Override
                public void onSuccess(Object obj) {
                    // Either branch hands the reply to parseUsers; an obj that is not a JSONObject
                    // throws ClassCastException.
                    int counter = flowMirror + 15;
                    flowState = counter % 128;
                    if ((counter % 2 != 0 ? 43 : 6) != 43) {
                        parseUsers((JSONObject) obj);
                    } else {
                        parseUsers((JSONObject) obj);
                        int nullLength = ((Object[]) null).length;
                    }
                    int next = flowState + 25;
                    flowMirror = next % 128;
                    if ((next % 2 == 0 ? 0 : 1) != 0) {
                        return;
                    }
                    int nullLength = ((Object[]) null).length;
                }

                // The keys of all three fields read here come from decodeString. To change a key,
                // edit the key array and seed that produce it, not a string literal.
                public void parseUsers(JSONObject jSONObject) {
                    // Defaults to the device clock and is replaced only when the reply has a
                    // non-null value under the decoded time key.
                    long currentTimeMillis = System.currentTimeMillis();
                    char[] timeKey = {'\ud770', '\ub12c'};
                    int index = 0;
                    // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so
                    // the seed is 26203. The value lookup below gets 26203 as well, because any
                    // scroll bar fade duration under 65536 ms shifts to 0.
                    int timeSeed = 26202 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] timeName = new Object[1];
                    decodeString(timeKey, timeSeed, timeName);
                    if (!jSONObject.isNull(((String) timeName[0]).intern())) {
                        char[] timeValueKey = {'\ud770', '\ub12c'};
                        int timeValueSeed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 26203;
                        Object[] timeValueName = new Object[1];
                        decodeString(timeValueKey, timeValueSeed, timeValueName);
                        currentTimeMillis = Utilities.toLongValue(jSONObject.opt(((String) timeValueName[0]).intern()));
                    }
                    // The adapter receives a time even when the reply had none, so it has a
                    // reference time before any rows are inserted.
                    FollowersFragment.getAdapter(fragment).setCurrentTime(currentTimeMillis);
                    char[] flagKey = {};
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // complexToFraction of 0 is 0, so the seed is 61211. The value lookup below
                    // also gets 61211, because lastIndexOf returns -1.
                    int flagSeed = 61211 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    Object[] flagName = new Object[1];
                    decodeString(flagKey, flagSeed, flagName);
                    if (!jSONObject.isNull(((String) flagName[0]).intern())) {
                        FollowersFragment followersFragment = fragment;
                        char[] flagValueKey = {};
                        int flagValueSeed = TextUtils.lastIndexOf("", '0', 0) + 61212;
                        Object[] flagValueName = new Object[1];
                        decodeString(flagValueKey, flagValueSeed, flagValueName);
                        boolean enabled;
                        // A value of 1 turns the flag on; the result is passed to access$3900.
                        if (Utilities.toInt(jSONObject.opt(((String) flagValueName[0]).intern())) != 1) {
                            int counter = flowState + 19;
                            flowMirror = counter % 128;
                            if ((counter % 2 == 0 ? 60 : 0) != 60) {
                                enabled = false;
                            } else {
                                enabled = true;
                            }
                        } else {
                            enabled = true;
                        }
                        FollowersFragment.access$3900(followersFragment, enabled);
                    }
                    // The size is taken before appending so the inserted range can be reported.
                    // For example, 20 existing users and 5 valid new ones give
                    // notifyItemRangeInserted(20, 5).
                    int size = FollowersFragment.getUserList(fragment).size();
                    char[] listKey = {};
                    int listSeed = 19840 - TextUtils.indexOf("", '0', 0, 0);
                    Object[] listName = new Object[1];
                    decodeString(listKey, listSeed, listName);
                    JSONArray optJSONArray = jSONObject.optJSONArray(((String) listName[0]).intern());
                    // optJSONArray returns null when the field is missing or is not an array; the
                    // list then stays as it was and no notification is sent.
                    if ((optJSONArray != null ? 2 : 50) == 2) {
                        int length = optJSONArray.length();
                        for (; index < length; index++) {
                            BaseUser activityUser = new ActivityUser(optJSONArray.optJSONObject(index));
                            // Entries that fail isValid are dropped, so the number added can be
                            // smaller than the array length.
                            if (activityUser.isValid()) {
                                FollowersFragment.getUserList(fragment).add(activityUser);
                            }
                        }
                    }
                    int added = FollowersFragment.getUserList(fragment).size() - size;
                    // The adapter is notified only when at least one user was appended. An empty
                    // array or all-invalid entries cause no adapter call.
                    if (added > 0) {
                        int counter = flowState + 49;
                        flowMirror = counter % 128;
                        int parity = counter % 2;
                        FollowersFragment.getAdapter(fragment).notifyItemRangeInserted(size, added);
                    }
                }

                public void handleError(JSONObject obj, int i, String str) {
                    int counter = flowState + 37;
                    flowMirror = counter % 128;
                    // Retries only for one error code, 2102 when flowState+37 is odd and 906 when
                    // it is even, and only while fewer than five retries have run.
                    if (((counter % 2 == 0 ? 0 : 1) != 0 ? (i == 2102 ? 81 : 5) == 81 : i == 906)
                            && FollowersFragment.getRetryCount(fragment) < 5) {
                        FollowersFragment followersFragment = fragment;
                        // The count is incremented before the delay is computed, so the delay
                        // grows linearly: 500 ms for the first retry, 1000 ms for the second, up
                        // to 2500 ms for the fifth.
                        FollowersFragment.setRetryCount(followersFragment,
                                FollowersFragment.getRetryCount(followersFragment) + 1);
                        // The retry is posted on the fragment's handler and later calls
                        // requestFollowers on the object from access$3700.
                        FollowersFragment.getHandler(fragment).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FollowersFragment.access$3700(fragment).requestFollowers();
                            }
                        }, FollowersFragment.getRetryCount(fragment) * 500L);
                        int next = flowMirror + 29;
                        flowState = next % 128;
                        if (next % 2 != 0) {
                            int unused = 46 / 0;
                            return;
                        }
                        return;
                    }
                    // Reached for any other error code or once five retries have run. Resetting
                    // the count to 0 gives a later request its own five retries before access$4000
                    // receives the code and message.
                    FollowersFragment.access$3800(fragment, false);
                    FollowersFragment.setRetryCount(fragment, 0);
                    FollowersFragment.access$4000(fragment, i, str);
                }
            });
        }
    }

    // Decodes an obfuscated string through helper methods resolved by reflection.
    private static void decodeString(char[] encoded, int seed, Object[] out) {
        // Two passes share one DecodeState. The first stores a masked helper result for each char,
        // and the second narrows each stored value to a char. The loop bodies never change
        // state.index themselves, so both loops depend on the second helper to advance it.
        try {
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            while (state.index < encoded.length) {
                int index = state.index;
                char ch = encoded[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) ch;
                    // Each Method is resolved once per cache key and stored in
                    // RuntimeLinker.methodCache, so later calls skip class resolution and name
                    // building. Both passes share key 2057350650.
                    Object method = RuntimeLinker.methodCache.get(-1988969826);
                    if (method == null) {
                        Class cls = (Class) RuntimeLinker.resolveClass(TextUtils.getTrimmedLength("")
                                + 1305, (char) (Color.alpha(0) + 20249), TextUtils.indexOf("", '0') + 42);
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                        RuntimeLinker.methodCache.put(-1988969826, method);
                    }
                    // Invoke wraps the helper's exceptions in InvocationTargetException; the catch
                    // rethrows the cause so callers see the helper's own exception.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                values[index] = value ^ (decodeKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = RuntimeLinker.methodCache.get(2057350650);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // With the platform timeouts positive and under 65536 ms, these arguments
                        // evaluate to 1346, 52502 and 43, the same values the second pass
                        // computes.
                        Class cls = (Class) RuntimeLinker.resolveClass(1347
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                (char) (52502 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                TextUtils.getOffsetBefore("", 0) + 43);
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        RuntimeLinker.methodCache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                // The (char) cast keeps only the low 16 bits of each stored value.
                chars[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = RuntimeLinker.methodCache.get(2057350650);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class cls = (Class) RuntimeLinker.resolveClass((currentThreadTimeMillis
                                < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1345,
                                (char) (52502 - KeyEvent.keyCodeFromString("")),
                                43 - KeyEvent.getDeadChar(0, 0));
                        byte first = (byte) 0;
                        byte second = first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        RuntimeLinker.methodCache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int counter = decodeMirror + 83;
                decodeFlow = counter % 128;
                int parity = counter % 2;
            }
            String result = new String(chars);
            int counter = decodeFlow + 125;
            decodeMirror = counter % 128;
            int parity = counter % 2;
            // The string is returned through out[0] because the method itself returns nothing.
            out[0] = result;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked Throwables from the reflective calls leave a method that
            // declares none; it always throws, so this line never returns.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a reflective method name from NAME_BYTES.
    private static void decodeName(short start, byte count, short base, Object[] out) {
        byte[] source = NAME_BYTES;
        // The output holds count*2+1 bytes. The first byte is 111 - base*3, and each later byte is
        // the previous byte minus the next NAME_BYTES entry, read from index start*3+4 onward. For
        // example, count 0 yields one byte and reads no entry.
        int length = count * 2 + 1;
        int first = 111 - base * 3;
        int current = start * 3 + 4;
        byte[] result = new byte[length];
        build: {
            int step;
            int written;
            int position;
            if (source == null) {
                step = length;
                written = 0;
                position = current;
            } else {
                int slot = 0;
                written = slot + 1;
                result[slot] = (byte) first;
                if (written == length) {
                    break build;
                }
                step = source[current];
                position = current;
                current = first;
            }
            while (true) {
                position++;
                int slot = written;
                current += -step;
                written = slot + 1;
                result[slot] = (byte) current;
                if (written == length) {
                    break;
                }
                step = source[position];
            }
        }
        // This String constructor takes each byte as the low half of a char with a zero high byte.
        out[0] = new String(result, 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original Throwable is thrown unchanged,
        // without being wrapped.
        throw (T) thrown;
    }
}
