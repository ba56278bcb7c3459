/*
 * Handles the outcome of a login API request for LoginActivity. On success the JSON payload
 * becomes a SessionObject; a valid one is saved, two string fields from a nested object are stored
 * in Keys, and the user is routed to a next screen based on session state. Errors, invalid
 * sessions and exceptions reset the activity's login state and show a message. The JSON field
 * names are built at run time by decrypt, which calls helper methods found by reflection and
 * cached in RuntimeResolver.methodCache. The static counters are stepped on most paths, and their
 * parity chooses between some branches.
 */
package co.calvotro.clover.Paywall.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.ModelClasses.SessionObject;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.CipherState;
import unnamed.RuntimeResolver;

class LoginActivity$11$1 implements ApiResponseCallback {
    /**
     * Bytes that decodeName subtracts, one by one, from a running value; it reads them only when
     * asked for a name longer than one byte.
     */
    public static final byte[] encodedData = {};
    public static final int seed;
    /**
     * Each counter pair is stepped by adding a constant and reducing modulo 128, so values stay in
     * 0..127; only the parity of the sum is ever tested.
     */
    private static int decryptCounterA;
    private static int decryptCounterB;
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Source round keys for decrypt. Each entry passes through a reflectively resolved int-to-int
     * method before use, and any non-empty input block reads indices 0 through 17.
     */
    private static int[] keySchedule;
    /**
     * Enclosing response callback; its activity field is the LoginActivity that every UI change
     * here targets.
     */
    final LoginActivity$11 parent;

    static {
        seed = 178;
        decryptCounterA = 0;
        decryptCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        keySchedule = new int[]{};
    }

    LoginActivity$11$1(LoginActivity$11 parent) {
        this.parent = parent;
    }

    /**
     * Resets the login UI and shows the server's error code and message through showErrorDialog.
     */
    @Override // co.calvotro.clover.Interfaces.ApiResponseCallback
    public void onError(Object jSONObject, int i, String str) {
        int i2 = flowCounterA + 41;
        flowCounterB = i2 % 128;
        int i3 = i2 % 2;
        // The payload must be a JSONObject; anything else throws ClassCastException before any UI
        // reset happens.
        showErrorDialog((JSONObject) jSONObject, i, str);
        int i4 = flowCounterB + 29;
        flowCounterA = i4 % 128;
        if (i4 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Both parity branches call handleSuccess. From the initial state, flowCounterB 1 gives 6,
     * which is even, so the first branch runs.
     */
    @Override // co.calvotro.clover.Interfaces.ApiResponseCallback
    public void onSuccess(Object jSONObject) {
        int i = flowCounterB + 5;
        flowCounterA = i % 128;
        if (i % 2 == 0) {
            handleSuccess((JSONObject) jSONObject);
            return;
        }
        handleSuccess((JSONObject) jSONObject);
        Object obj = null;
        obj.hashCode();
    }

    /**
     * A valid session is saved and routed onward. An invalid session, or any exception thrown
     * while parsing or reading keys, ends in the same reset-and-message path.
     */
    public void handleSuccess(JSONObject jSONObject) {
        try {
            SessionObject sessionObject = new SessionObject(jSONObject);
            if (sessionObject.isValid()) {
                // Loading and the Facebook-login flag are cleared before saving, so each routing
                // return below leaves the activity out of its loading state.
                LoginActivity.setFacebookLoginInProgress(this.parent.activity, false);
                LoginActivity.setLoading(this.parent.activity, false);
                SessionHelper.saveSession(sessionObject);
                int[] iArr = {-643140075, 1554102941};
                // Color.alpha(0) is 0, so decrypt is asked for a 4-character string; the interned
                // result names the nested object to read.
                int alpha = Color.alpha(0) + 4;
                Object[] objArr = new Object[1];
                decrypt(iArr, alpha, objArr);
                // optJSONObject returns null when the field is missing, and the getString below
                // then throws a NullPointerException, which the catch handles.
                JSONObject keysObject = jSONObject.optJSONObject(((String) objArr[0]).intern());
                int[] iArr2 = {};
                // Shifting the timeout right by 16 gives 0 while it is below 65536 ms, so the
                // requested length is 10.
                int doubleTapTimeout = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10;
                Object[] objArr2 = new Object[1];
                decrypt(iArr2, doubleTapTimeout, objArr2);
                // getString throws JSONException when the field is missing or null, which also
                // lands in the catch below.
                Keys.setPrimaryKey(keysObject.getString(((String) objArr2[0]).intern()));
                int[] iArr3 = {};
                // Packed position 0 has group 0, so the requested length is 11.
                int packedPositionGroup = 11 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] objArr3 = new Object[1];
                decrypt(iArr3, packedPositionGroup, objArr3);
                Keys.setSecondaryKey(keysObject.getString(((String) objArr3[0]).intern()));
                // Order matters: welcome steps are checked before profile completeness, so a
                // session needing both goes to the welcome flow.
                if (SessionHelper.needsWelcomeSteps()) {
                    int i = flowCounterA + 25;
                    flowCounterB = i % 128;
                    int i2 = i % 2;
                    AnalyticTracker.trackEvent(LoginActivity.activityContext(this.parent.activity), 2);
                    SessionHelper.setToken(SessionHelper.getDefaultSearchKey());
                    PaywallHelper.openSignInDetail(LoginActivity.hostContext(this.parent.activity), 2);
                    return;
                }
                // An incomplete profile goes home without setting the token.
                if (!SessionHelper.isProfileComplete()) {
                    PaywallHelper.openHome(LoginActivity.ownerContext(this.parent.activity));
                    return;
                }
                SessionHelper.setToken(SessionHelper.getDefaultSearchKey());
                int i3 = flowCounterB + 91;
                flowCounterA = i3 % 128;
                // The parity of the step picks the screen code: with flowCounterB at 1 the sum is
                // 92, which is even, so code 2 is used; an odd sum gives 5.
                if (i3 % 2 == 0) {
                    PaywallHelper.openSignInDetail(LoginActivity.loginContext(this.parent.activity), 2);
                    return;
                }
                PaywallHelper.openSignInDetail(LoginActivity.loginContext(this.parent.activity), 5);
                return;
            }
            // Unlike the valid path, this path also clears the stored session through
            // resetSessionFor.
            int i4 = flowCounterA + 63;
            flowCounterB = i4 % 128;
            int i5 = i4 % 2;
            LoginActivity.setFacebookLoginInProgress(this.parent.activity, false);
            LoginActivity.resetSessionFor(this.parent.activity);
            LoginActivity.setLoading(this.parent.activity, false);
            LoginActivity loginActivity = this.parent.activity;
            LoginActivity loginActivity2 = this.parent.activity;
            LoginActivity.displayError(loginActivity, "An unknown error has occurred.\nPlease try again later.");
        } catch (Exception e) {
            LoginActivity.setFacebookLoginInProgress(this.parent.activity, false);
            LoginActivity.resetSessionFor(this.parent.activity);
            LoginActivity.setLoading(this.parent.activity, false);
            LoginActivity loginActivity3 = this.parent.activity;
            LoginActivity loginActivity4 = this.parent.activity;
            LoginActivity.displayError(loginActivity3, "An unknown error has occurred.\nPlease try again later.");
            e.printStackTrace();
            BugReport.report(e);
            return;
        }
        int i6 = flowCounterA + 103;
        flowCounterB = i6 % 128;
        if (i6 % 2 == 0) {
            Object[] nothing = null;
            int length = nothing.length;
        }
    }

    /**
     * Clears the Facebook-login flag, the session and the loading state before showing the API
     * error, so the dialog appears over a reset screen.
     */
    public void showErrorDialog(JSONObject jSONObject, int i, String str) {
        int i2 = flowCounterB + 39;
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        LoginActivity.setFacebookLoginInProgress(this.parent.activity, false);
        LoginActivity.resetSessionFor(this.parent.activity);
        LoginActivity.setLoading(this.parent.activity, false);
        GlobalDialogs.getInstance().showApiError(LoginActivity.screenContext(this.parent.activity), i, str, true);
        int i4 = flowCounterA + 19;
        flowCounterB = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    // Block cipher over pairs of ints, with round keys and round helpers resolved reflectively.
    private static void decrypt(int[] data, int length, Object[] out) {
        // Output holds two chars per input int; out[0] receives only the first length chars of it.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            int[] keys = keySchedule;
            // This first resolved copy only fixes keyCount, the size of roundKeys.
            if (keys != null) {
                int step = decryptCounterB + 43;
                decryptCounterA = step % 128;
                int count = keys.length;
                int[] resolvedKeys = new int[count];
                for (int i = 0; i < count; i++) {
                    int key = keys[i];
                    int resolved;
                    try {
                        Object[] args = {key};
                        // The resolved Method is cached under an int id, so loadClass and
                        // getMethod run only on the first lookup for that id.
                        Object method = RuntimeResolver.methodCache.get(343352785);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) RuntimeResolver.loadClass((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 1635,
                                    (char) ((android.os.Process.myTid() >> 22) + 60460),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 64))
                                    .getMethod("", int.class);
                            RuntimeResolver.methodCache.put(343352785, method);
                        }
                        resolved = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the target's exception in InvocationTargetException;
                        // rethrowing its cause surfaces the original exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resolvedKeys[i] = resolved;
                }
                keys = resolvedKeys;
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            // The keys are resolved a second time, and this copy is what fills roundKeys.
            int[] sourceKeys = keySchedule;
            if (sourceKeys != null) {
                int count = sourceKeys.length;
                int[] resolvedKeys = new int[count];
                for (int i = 0; i < count; i++) {
                    int key = sourceKeys[i];
                    int resolved;
                    try {
                        Object[] args = {key};
                        Object method = RuntimeResolver.methodCache.get(343352785);
                        if (method == null) {
                            method = ((Class) RuntimeResolver.loadClass(ExpandableListView.getPackedPositionGroup(0L)
                                    + 1634, (char) (Drawable.resolveOpacity(0, 0) + 60460),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 64)).getMethod("", int.class);
                            RuntimeResolver.methodCache.put(343352785, method);
                        }
                        resolved = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    resolvedKeys[i] = resolved;
                    int step = decryptCounterA + 109;
                    decryptCounterB = step % 128;
                    int parity = step % 2;
                }
                int step = decryptCounterA + 97;
                decryptCounterB = step % 128;
                int parity = step % 2;
                sourceKeys = resolvedKeys;
            }
            // Copies keyCount entries, the length of the first resolved array.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
            state.index = 0;
            // Each pass reads data[state.index] and data[state.index + 1] and writes four chars
            // starting at state.index * 2; the reflective call at the end of the loop moves
            // state.index.
            while (state.index < data.length) {
                // Each int is split into high and low 16-bit halves and then rebuilt; for example
                // 0x12345678 gives halves 0x1234 and 0x5678, and left becomes 0x12345678 again.
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // roundKeys goes through swapKeys both before the rounds and after the output
                // halves are taken.
                CipherState.swapKeys(roundKeys);
                // Sixteen Feistel-style rounds: key-mix the left half, run the round function,
                // combine it through the reflective call, then move the halves.
                for (int round = 0; round < 16; round++) {
                    state.left ^= roundKeys[round];
                    int mixed = CipherState.round(state.left);
                    int result;
                    try {
                        Object[] args = {state, mixed, state, state};
                        Object method = RuntimeResolver.methodCache.get(172641193);
                        if (method == null) {
                            Class type = (Class) RuntimeResolver.loadClass(Color.argb(0, 0, 0, 0) + 632,
                                    (char) (TextUtils.indexOf("", '0') + 3789),
                                    43 - TextUtils.indexOf("", '0', 0, 0));
                            byte zero = (byte) 0;
                            byte offset = zero;
                            Object[] nameHolder = new Object[1];
                            decodeName(zero, offset, (byte) (offset + 1), nameHolder);
                            method = type.getMethod((String) nameHolder[0], Object.class, int.class, Object.class, Object.class);
                            RuntimeResolver.methodCache.put(172641193, method);
                        }
                        result = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = result;
                }
                // The halves are swapped back after the last round, then whitened with keys 16 and
                // 17.
                int left = state.left;
                state.left = state.right;
                state.right = left;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                // The unsigned shift keeps the top half from picking up sign bits.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.swapKeys(roundKeys);
                chars[state.index * 2] = block[0];
                chars[state.index * 2 + 1] = block[1];
                chars[state.index * 2 + 2] = block[2];
                chars[state.index * 2 + 3] = block[3];
                // Advances the state to the next block.
                try {
                    Object[] args = {state, state};
                    Object method = RuntimeResolver.methodCache.get(-1149249803);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) RuntimeResolver.loadClass((scrollFriction > 0.0F ? 1
                                : scrollFriction == 0.0F ? 0 : -1) + 1345,
                                (char) (52502 - ExpandableListView.getPackedPositionType(0L)),
                                43 - TextUtils.getOffsetBefore("", 0));
                        byte zero = (byte) 0;
                        byte offset = zero;
                        Object[] nameHolder = new Object[1];
                        decodeName(zero, offset, (byte) offset, nameHolder);
                        method = type.getMethod((String) nameHolder[0], Object.class, Object.class);
                        RuntimeResolver.methodCache.put(-1149249803, method);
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
            // The caller's length trims the output, which may be shorter than the decoded chars.
            out[0] = new String(chars, 0, length);
        } catch (Throwable thrown) {
            // Lets checked throwables from reflection escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string byte by byte from a start value, subtracting the next encodedData byte for
     * each further byte. With lengthSeed 0 the size is 1, so it writes one byte and returns before
     * reading encodedData.
     */
    private static void decodeName(short lengthSeed, byte offsetSeed, int valueSeed, Object[] out) {
        int position = offsetSeed * 3 + 4;
        int size = 1 - lengthSeed * 4;
        int value = 106 - valueSeed * 3;
        byte[] data = encodedData;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int index;
        if (data == null) {
            int next = position;
            next++;
            index = 0;
            value = -position + value;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // This String constructor uses 0 as the high byte, so each byte becomes a char
                // whose value is the byte masked to 8 bits.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = data[position];
            position++;
            value = -delta + value;
        }
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable is thrown unchanged; the
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
