/*
 * Handles an API reply for FavoritesActivity. On success it reads an update time, a more-pages
 * flag and a user array from the JSON reply, appends the valid users to the activity's list and
 * tells the adapter which range was inserted. On failure it passes the code and message back to
 * the activity. Each JSON key is built at run time by decryptString, which runs character pairs
 * through sixteen rounds using methods found by reflection and cached in
 * DynamicLoader.methodCache. The static counters are shared by every instance and call.
 */
package co.calvotro.clover.More.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DecryptState;
import unnamed.DynamicLoader;

class FavoritesActivity$7$1 implements ApiResponseCallback {

    final FavoritesActivity$7 outer;

    FavoritesActivity$7$1(FavoritesActivity$7 favoritesActivity$7) {
        try {
            this.outer = favoritesActivity$7;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onSuccess(Object response) {
        int next = flagA + 27;
        flagB = next % 128;
        // The reply must be a JSONObject; any other type fails the cast with a ClassCastException.
        parseUsers((JSONObject) response);
        int next2 = flagB + 113;
        flagA = next2 % 128;
        if (next2 % 2 != 0) {
            // Counter-driven trap: fails whenever the sum is odd
            int ignored = 9 / 0;
        }
    }

    @Override
    public void onFailure(Object response, int code, String message) {
        int next = flagA + 99;
        flagB = next % 128;
        if (next % 2 == 0) {
            handleFailure((JSONObject) response, code, message);
            // Counter-driven trap: always throws a NullPointerException
            ((Object) null).hashCode();
        } else {
            JSONObject jSONObject = (JSONObject) response;
            handleFailure(jSONObject, code, message);
        }
        int next2 = flagA + 105;
        flagB = next2 % 128;
        if (next2 % 2 == 0) {
            int ignored = 21 / 0;
        }
    }

    public void parseUsers(final JSONObject response) {
        // Defaults to the current time, and is replaced only when the reply holds that key with a
        // non-null value, since isNull is true for both a missing key and a JSON null.
        long updateTimeMillis = System.currentTimeMillis();

        Object[] timeCheckKey = new Object[1];
        decryptString(new char[]{'\u23f3', '\ubf71'}, 2 - View.resolveSize(0, 0), timeCheckKey);
        if ((response.isNull(((String) timeCheckKey[0]).intern())) != true) {
            Object[] timeKey = new Object[1];
            decryptString(new char[]{'\u23f3', '\ubf71'}, 2 - Color.blue(0), timeKey);
            updateTimeMillis = Utilities.toLongValue(response.opt(((String) timeKey[0]).intern()));
        }

        // The update time is set before the user list changes, so the adapter already has it when
        // the insert notification arrives.
        FavoritesActivity.getAdapter(outer.activity).setLastUpdated(updateTimeMillis);

        Object[] flagCheckKey = new Object[1];
        decryptString(new char[]{}, 12 - KeyEvent.keyCodeFromString(""), flagCheckKey);
        // When the key is absent or null, setHasMore is not called and the activity keeps its
        // previous flag.
        if ((response.isNull(((String) flagCheckKey[0]).intern())) != true) {
            FavoritesActivity activity = outer.activity;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] flagKey = new Object[1];
            decryptString(new char[]{}, 13 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), flagKey);
            FavoritesActivity.setHasMore(activity,
                    Utilities.toInt(response.opt(((String) flagKey[0]).intern())) == 1);
            int i3 = flagB + 97;
            flagA = i3 % 128;
        }

        // The size is taken before appending, so the difference after the loop counts only this
        // reply's users. For example, 20 existing users and a page with 5 valid entries out of 7
        // gives notifyItemRangeInserted(20, 5).
        final int oldSize = FavoritesActivity.getUsers(outer.activity).size();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] usersKey = new Object[1];
        decryptString(new char[]{}, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 6, usersKey);
        JSONArray usersJson = response.optJSONArray(((String) usersKey[0]).intern());

        // A missing or non-array value leaves the list unchanged, so insertCount is 0.
        if (usersJson != null) {
            for (int i = 0, len = usersJson.length(); i < len; i++) {
                final BaseUser user = new ActivityUser(usersJson.optJSONObject(i));

                // Entries that fail isValid are dropped without being counted.
                if ((user.isValid()) != true) continue;

                FavoritesActivity.getUsers(outer.activity).add(user);

                int i6 = flagA + 9;
                flagB = i6 % 128;
            }
        }

        final int insertCount = FavoritesActivity.getUsers(outer.activity).size() - oldSize;

        FavoritesActivity.getAdapter(outer.activity).setHeader(FavoritesActivity.getHeader(outer.activity));

        // Holds only when insertCount is positive, so an empty page sends no insert notification.
        if ((insertCount > 0 ? 'D' : 'P') != 'P') {
            FavoritesActivity.getAdapter(outer.activity).notifyItemRangeInserted(oldSize, insertCount);
        }
        // Runs after the adapter update whether or not any users were added.
        FavoritesActivity.access$3800(outer.activity);
    }

    /**
     * The response body is not read here; only the code and error text reach the activity.
     */
    public void handleFailure(JSONObject response, int code, String error) {
        int i2 = flagB + 19;
        flagA = i2 % 128;

        FavoritesActivity.access$3900(outer.activity, code, error);
        int i4 = flagA + 75;
        flagB = i4 % 128;
        if (i4 % 2 == 0) {
            int ignored = 94 / 0;
        }
    }

    // Decodes an obfuscated string two chars at a time; the round function and the
    // cursor advance are resolved reflectively and cached.
    private static void decryptString(char[] input, int length, Object[] out) {
        try {
            DecryptState state = new DecryptState();
            // Pairs are read at index and index + 1, so the input length must be even, or the
            // second read goes past the end.
            char[] output = new char[input.length];
            state.index = 0;
            char[] block = new char[2];
            int start = stateB + 45;
            stateA = start % 128;
            while (true) {
                // The loop ends once the cursor passes the input, and the result is the first
                // length characters of the output.
                if (state.index >= input.length) {
                    out[0] = new String(output, 0, length);
                    return;
                }
                int step = stateA + 85;
                stateB = step % 128;
                block[0] = input[state.index];
                block[1] = input[state.index + 1];
                // Starts at 58224 and drops by 40503 after each of the 16 rounds, wrapping as an
                // int.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    // Mixes the left char with the running sum and with a key char XORed against a
                    // long constant and cut to 16 bits. The reflected method then combines these
                    // values with the right char to give the new right char.
                    int mixed = block[0] + sum ^ (block[0] << 4) + (char) (int) (keyChar2 ^ 0x91cc56f5ae6b9a0bL);
                    int shifted = block[0] >>> 5;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyChar4;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // Both half-rounds share this cache key, so the class is loaded and the
                        // method looked up once, then reused on every later round.
                        Object method = DynamicLoader.methodCache.get(87103898);
                        if (method == null) {
                            int classId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1085;
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class type = (Class) DynamicLoader.loadClass(classId,
                                    (char) (1 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)),
                                    android.os.Process.getGidForName("") + 50);
                            byte seed = (byte) 0;
                            byte count = (byte) seed;
                            Object[] name = new Object[1];
                            buildString(seed, count, (byte) (count - 1), name);
                            method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            DynamicLoader.methodCache.put(87103898, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps the target's exceptions in InvocationTargetException;
                        // rethrowing the cause surfaces the original failure.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[1] = newRight;

                    char left = block[0];
                    // The second half-round uses the freshly updated right char to produce the new
                    // left char, so the order of the two halves matters.
                    int mixed2 = block[1] + sum ^ (block[1] << 4) + (char) (int) (keyChar3 ^ 0x91cc56f5ae6b9a0bL);
                    int shifted2 = block[1] >>> 5;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyChar1;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) left;
                        Object method = DynamicLoader.methodCache.get(87103898);
                        if (method == null) {
                            Class type = (Class) DynamicLoader.loadClass(TextUtils.indexOf("", "") + 1085,
                                    (char) TextUtils.getOffsetBefore("", 0), 49 - View.MeasureSpec.getMode(0));
                            byte seed = (byte) 0;
                            byte count = (byte) seed;
                            Object[] name = new Object[1];
                            buildString(seed, count, (byte) (count - 1), name);
                            method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            DynamicLoader.methodCache.put(87103898, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLeft;
                    sum -= 40503;
                }

                // The processed pair goes back to the same positions it was read from.
                output[state.index] = block[0];
                output[state.index + 1] = block[1];

                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // The cursor advance is done by a reflected method that receives the state
                    // object in both slots; the loop depends on it moving index forward.
                    Object method = DynamicLoader.methodCache.get(-371574924);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) DynamicLoader.loadClass((maxVolume > 0.0F ? 1
                                : maxVolume == 0.0F ? 0 : -1) + 1589,
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 204), -ImageFormat.getBitsPerPixel(0));
                        byte seed = (byte) 1;
                        byte count = (byte) (seed - 1);
                        Object[] name = new Object[1];
                        buildString(seed, count, (byte) (count - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        DynamicLoader.methodCache.put(-371574924, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int i4 = stateB + 67;
                stateA = i4 % 128;
            }
        } catch (Throwable t) {
            // Any checked throwable escapes through rethrow without being declared.
            throw rethrow(t);
        }
    }

    // Builds a string from keyBytes, used as the name of the reflected cipher method.
    private static void buildString(byte seed, short count, short start, Object[] out) {
        int i = start + 4;
        // With count 0, length is 1, so a single byte is written and the loop returns before
        // keyBytes is read.
        int length = count * 3 + 1;
        int value = 122 - seed * 55;
        byte[] bArr = keyBytes;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int pos = 0;
        if (bArr == null) {
            value = -value + last;
        }
        while (true) {
            bytes[pos] = (byte) value;
            i++;
            if (pos == last) {
                // This constructor uses 0 as the high byte of each char, so each byte becomes a
                // char with the same low 8 bits.
                out[0] = new String(bytes, 0);
                return;
            }
            pos++;
            value = -bArr[i] + value;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave undeclared; the RuntimeException
        // return type only lets callers write throw rethrow(t), and the method never returns
        // normally.
        throw (T) thrown;
    }

    /**
     * Read by buildString only when it walks past its first byte, which the calls shown never do.
     */
    public static final byte[] keyBytes = {};

    public static final int keyLength = 60;
    /**
     * These counters are only ever updated to a sum taken modulo 128 from non-negative values, so
     * they stay within 0 to 127.
     */
    private static int stateA = 0;

    private static int stateB = 1;
    private static int flagA = 0;

    private static int flagB = 1;
    /**
     * Key chars for the two half-rounds; each is XORed with the same long constant before use.
     */
    private static char keyChar2 = '\ubb2c';
    private static char keyChar3 = '\u0f68';
    private static char keyChar4 = '\ue25f';
    private static char keyChar1 = '\u88eb';
}
