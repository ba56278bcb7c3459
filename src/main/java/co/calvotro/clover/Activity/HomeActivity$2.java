/*
 * Handles an API response for HomeActivity. A success checks PaywallHelper.routeIfSignedIn and, if
 * it returns false, calls the activity's cancel and reset helpers. An error either shows an error
 * dialog or, for a fixed set of codes, clears the session and starts PaywallActivity in a fresh
 * task. JSON field names and the intent extra key are built at runtime by decodeString.
 * decodeString runs each character through two static helper methods that it looks up by
 * reflection through DynamicLoader and caches in DynamicLoader.methodCache, using names from
 * decodeMethodName. Static counters shared by every instance are advanced on each call.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.DecodeState;
import unnamed.DynamicLoader;

class HomeActivity$2 implements ApiResponseCallback {
    /**
     * Byte table that decodeMethodName adds to its running byte value for each name byte after the
     * first.
     */
    public static final byte[] NAME_BYTES = {};
    /**
     * Its low bit becomes the seed byte passed to decodeMethodName when resolving the
     * per-character helper.
     */
    public static final int NAME_SEED;
    private static int sequence;
    private static int sequenceSeed;
    /**
     * counterA and counterB are reassigned modulo 128 by the callback methods, so they stay in
     * 0..127 and are shared by all instances across calls.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Feeds the masks that decodeString XORs into each character value returned by the helper.
     */
    private static long xorKey;
    /**
     * Owning activity; its context is used for dialogs, clearing the session and starting the
     * paywall.
     */
    final HomeActivity this$0;

    static {
        NAME_SEED = 55;
        sequence = 0;
        sequenceSeed = 1;
        counterA = 0;
        counterB = 1;
        xorKey = -3650064360593258116L;
    }

    HomeActivity$2(HomeActivity activity) {
        super();
        this.this$0 = activity;
    }

    /**
     * Casts the response to JSONObject, so a response of any other type fails with
     * ClassCastException before handleErrorCode runs.
     */
    @Override
    public void onError(Object response, int errorCode, String error) {
        int step = counterB + 43;
        counterA = step % 128;
        int parity = step % 2;
        this.handleErrorCode((JSONObject) response, errorCode, error);
        try {
            int next = counterA + 17;
            counterB = next % 128;
            int nextParity = next % 2;
            return;
        }
        catch (Exception exceptionObj) {
            throw exceptionObj;
        }
    }

    /**
     * Passes the body to handleSessionExpired, which chooses between the paywall helper's routing
     * and resetting the activity.
     */
    @Override
    public void onSuccess(Object res) {
        int step = counterA + 81;
        counterB = step % 128;
        int marker = step % 2 == 0 ? 58 : 59;
        this.handleSessionExpired((JSONObject) res);
        if (marker == 58) {
            try {
                int trap = 4 / 0;
            }
            catch (Throwable e) {
                throw e;
            }
        }

        int next = counterB + 99;
        counterA = next % 128;
        if ((next % 2 != 0 ? 66 : 25) != 66) {
            return;
        }

        try {
            int trap = 92 / 0;
            return;
        }
        catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns at once when PaywallHelper.routeIfSignedIn returns true. Otherwise it calls
     * HomeActivity.cancel with false and then invokeResetState, in that order. The JSON argument
     * is never read.
     */
    public void handleSessionExpired(JSONObject object) {
        int step = counterA + 35;
        counterB = step % 128;
        int parity = step % 2;
        if (PaywallHelper.routeIfSignedIn(this$0.context)) {
            int next = counterA + 77;
            counterB = next % 128;
            int nextParity = next % 2;
            return;
        }

        HomeActivity.cancel(this$0, false);
        HomeActivity.invokeResetState(this$0);
        int next = counterA + 45;
        counterB = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((Object) null).hashCode();
                return;
            }
            catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Splits error codes into two outcomes: most hide the loading indicator and show a dialog,
     * while a fixed set clears the session and opens the paywall.
     */
    public void handleErrorCode(JSONObject object, int errorCode, String error) {
        int step = counterB + 119;
        counterA = step % 128;
        // Which of 5868 or 4017 joins the paywall set depends on the parity of counterB + 119: odd
        // tests 5868, even tests 4017. Example: with an odd step, code 500 passes every test below
        // and reaches the dialog.
        if ((step % 2 != 0 ? 0 : 1) != 1 ? (errorCode != 5868 ? 1 : 0) == 1 : errorCode != 4017) {
            int step2 = counterA + 123;
            counterB = step2 % 128;
            int parity2 = step2 % 2;
            // Codes 4402, 4403, 4315, 4302, 4314 and 4004 fall out of this chain to the paywall
            // path below.
            if (errorCode != 4402 && (errorCode != 4403 ? 2 : 19) == 2 && errorCode != 4315) {
                int step3 = counterB + 63;
                counterA = step3 % 128;
                int parity3 = step3 % 2;
                if (errorCode != 4302) {
                    int step4 = counterA + 105;
                    counterB = step4 % 128;
                    int parity4 = step4 % 2;
                    if (errorCode != 4314 && (errorCode != 4004 ? 1 : 0) != 0) {
                        HomeActivity.hideLoading(this$0);
                        // Returning here leaves the session untouched for ordinary errors.
                        GlobalDialogs.getInstance().showError(this$0.context, errorCode, error, true);
                        return;
                    }
                }
            }
        }

        // The remaining codes send the user to the paywall
        char[] encoded = {};
        // indexOf on an empty string finds nothing and returns -1, so the key is 9587.
        int key = TextUtils.indexOf("", '0', 0) + 9588;
        Object[] decoded = new Object[1];
        // decodeString writes the String into decoded[0], which is then interned and used as the
        // JSON field name.
        decodeString(encoded, key, decoded);
        JSONObject details = object.optJSONObject(((String) decoded[0]).intern());
        boolean passError;
        // Both a missing details object and a JSON null in the flag field leave passError false,
        // so the error text is not forwarded.
        if ((details != null ? 1 : 0) != 0) {
            char[] encoded1 = {};
            int key1 = 12097 - View.getDefaultSize(0, 0);
            Object[] decoded1 = new Object[1];
            decodeString(encoded1, key1, decoded1);
            if ((!details.isNull(((String) decoded1[0]).intern()) ? 0 : 69) != 69) {
                char[] encoded2 = {};
                int key2 = Color.blue(0) + 12097;
                Object[] decoded2 = new Object[1];
                decodeString(encoded2, key2, decoded2);
                // The flag field is read as a raw value and converted with Utilities.toBoolean.
                passError = Utilities.toBoolean(details.opt(((String) decoded2[0]).intern()));
            }
            else {
                passError = false;
            }
        }
        else {
            passError = false;
        }

        // SessionHelper.clearSession runs before the paywall intent is built and started.
        SessionHelper.clearSession(this$0.context);
        // 268468224 is 0x10008000, FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK,
        // so the paywall starts in a cleared task and Back does not return to HomeActivity.
        Intent intent = new Intent(this$0.context, PaywallActivity.class).setFlags(268468224);
        if (passError) {
            char[] encoded1 = {};
            float minVolume = AudioTrack.getMinVolume();
            // getMinVolume returns 0.0, so the sign term is 0 and the key is 16963.
            int key1 = 16963 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] decoded1 = new Object[1];
            decodeString(encoded1, key1, decoded1);
            intent.putExtra(((String) decoded1[0]).intern(), error);
        }

        this$0.context.startActivity(intent);
    }

    // Decodes an obfuscated string through reflectively loaded helper methods
    private static void decodeString(char[] encoded, int key, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            // The loop never increments state.index itself, so it can only finish if the second
            // helper moves the index forward.
            while ((state.index < encoded.length ? 85 : 12) != 12) {
                int step = sequenceSeed + 125;
                sequence = step % 128;
                if ((step % 2 != 0 ? 0 : 1) != 1) {
                    int position = state.index;
                    char current = encoded[state.index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        // On a cache miss, loads the class through DynamicLoader using arguments
                        // computed from platform calls, then looks up a method with parameters
                        // (int, Object, Object).
                        Object method = DynamicLoader.methodCache.get(-1988969826);
                        if (method == null) {
                            int classId = Drawable.resolveOpacity(0, 0) + 1305;
                            char classKey = (char) (20249 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class loaded = (Class) DynamicLoader.loadClass(classId, classKey,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40);
                            byte low = (byte) (NAME_SEED & 1);
                            byte high = (byte) (low - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(low, high, (byte) high, name);
                            method = loaded.getMethod((String) name[0], int.class, Object.class, Object.class);
                            DynamicLoader.methodCache.put(-1988969826, method);
                        }
                        // The helper is static, so the receiver is null; its result is unboxed
                        // from Long.
                        value = (Long) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e) {
                        // Reflection wraps a helper's failure in InvocationTargetException;
                        // rethrowing the cause surfaces the helper's own exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Division binds tighter than XOR, and xorKey divided by the larger-magnitude
                    // divisor is 0, so the stored value equals the helper's result.
                    decoded[position] = value ^ xorKey / -6601806165147542636L;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = DynamicLoader.methodCache.get(2057350650);
                        if (method == null) {
                            Class loaded = (Class) DynamicLoader.loadClass(ExpandableListView.getPackedPositionGroup(0L)
                                    + 1346, (char) (52502 - TextUtils.getTrimmedLength("")),
                                    KeyEvent.keyCodeFromString("") + 43);
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            Object[] name = new Object[1];
                            decodeMethodName(low, high, (byte) high, name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            DynamicLoader.methodCache.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Skips the path below, so each character is handled once per iteration.
                        continue;
                    }
                    catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int position = state.index;
                char current = encoded[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = DynamicLoader.methodCache.get(-1988969826);
                    if (method == null) {
                        float origin = PointF.length(0.0F, 0.0F);
                        Class loaded = (Class) DynamicLoader.loadClass(1305
                                - (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1), (char) (Color.alpha(0) + 20249),
                                TextUtils.indexOf("", "", 0) + 41);
                        byte low = (byte) (NAME_SEED & 1);
                        byte high = (byte) (low - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(low, high, (byte) high, name);
                        method = loaded.getMethod((String) name[0], int.class, Object.class, Object.class);
                        DynamicLoader.methodCache.put(-1988969826, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                }
                catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Here the mask is xorKey XORed with a second constant.
                decoded[position] = value ^ (xorKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = DynamicLoader.methodCache.get(2057350650);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class loaded = (Class) DynamicLoader.loadClass(1346
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 52502),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 43);
                        byte low = (byte) 0;
                        byte high = (byte) low;
                        Object[] name = new Object[1];
                        decodeMethodName(low, high, (byte) high, name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        DynamicLoader.methodCache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Second pass: each long is narrowed to its low 16 bits to form a char, and the same
            // helper steps state.index forward each time.
            char[] chars = new char[length];
            state.index = 0;
            int step = sequenceSeed + 45;
            sequence = step % 128;
            int parity = step % 2;
            while (true) {
                if ((state.index < encoded.length ? 0 : 1) != 0) {
                    // The method is void, so the String is handed back through result[0].
                    result[0] = new String(chars);
                    return;
                }
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = DynamicLoader.methodCache.get(2057350650);
                    if (method == null) {
                        int classId = 1346 - TextUtils.getOffsetAfter("", 0);
                        char classKey = (char) (52501 - ImageFormat.getBitsPerPixel(0));
                        float minVolume = AudioTrack.getMinVolume();
                        Class loaded = (Class) DynamicLoader.loadClass(classId, classKey,
                                43 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte low = (byte) 0;
                        byte high = (byte) low;
                        Object[] name = new Object[1];
                        decodeMethodName(low, high, (byte) high, name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        DynamicLoader.methodCache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        }
        catch (Throwable thrown) {
            // Checked throwables from reflection leave here without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds the name of a reflectively invoked helper method
    private static void decodeMethodName(byte seed, int offsetSeed, byte lengthSeed, Object[] result) {
        byte[] table = NAME_BYTES;
        int value = 111 - seed * 3;
        int length = 1 - lengthSeed * 2;
        int offset = 3 - offsetSeed * 3;
        byte[] name = new byte[length];
        int last = length - 1;
        int position;
        // With no table, the start value is raised by the final index instead.
        if (table == null) {
            value += last;
            position = 0;
        }
        else {
            position = 0;
        }
        while (true) {
            name[position] = (byte) value;
            offset++;
            if (position == last) {
                // The hibyte constructor gives each char a high byte of 0, so each byte becomes
                // one char from 0 to 255.
                result[0] = new String(name, 0);
                return;
            }
            position++;
            value += table[offset];
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
