/*
 * Applies the parsed login response to the LoginActivity held by the enclosing callback. A
 * successful reply becomes a saved session, two values are copied from a nested JSON object into
 * Keys, and the user is sent to sign-in details, the paywall or home. An invalid session or any
 * exception resets loading and session state and shows an error, and a failed call shows an API
 * error dialog. Strings used as JSON field names and as the home message are built at run time by
 * decryptString, which maps charTable entries through helper methods found by reflection and
 * cached in ReflectionCache. The static counters are updated on every call and choose between
 * branches.
 */
package co.calvotro.clover.Paywall.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.ModelClasses.SessionObject;
import co.calvotro.clover.Paywall.PaywallHelper;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.IndexHolder;
import unnamed.ReflectionCache;

class LoginActivity$17$1 implements ApiResponseCallback {

    // counters that drive the opaque branches of the string decoder
    private static int step = 1;

    private static int scratch = 0;

    // counters that drive the opaque branches of the callbacks
    private static int stateB = 1;

    /**
     * Passed unchanged as the third argument to the per-character helper in decryptString.
     */
    private static long key = 8825006648788763246L;

    /**
     * Byte table from which decodeMethodName adds successive entries to a running byte value.
     */
    public static final byte[]
            data = {
    };

    /**
     * Shares the running counters with stateB; each entry point updates one of them from the
     * other.
     */
    private static int stateA;

    /**
     * Source characters for decryptString, read from index offset onward, one per output
     * character.
     */
    private static char[]
            charTable = {
    };

    public static final int modulus = 184;

    /**
     * Hands the result to handleResponse as a JSONObject; a reply of another type throws
     * ClassCastException here, outside handleResponse's catch.
     */
    @Override
    public void onSuccess(Object obj) {
        int counter = stateB + 117;
        // With the starting stateB of 1, counter is 118, so stateA becomes 118 and the even branch
        // runs.
        stateA = counter % 128;
        if (counter % 2 == 0) {
            handleResponse((JSONObject) obj);
        } else {
            handleResponse((JSONObject) obj);
            int crash = 81 / 0;
        }
        int counterEnd = stateA + 123;
        stateB = counterEnd % 128;
    }

    /**
     * Delegates to showError; the payload must be a JSONObject or null for the cast to succeed.
     */
    @Override
    public void onFailure(Object obj, int i, String str) {
        int counter = stateB + 13;
        stateA = counter % 128;
        showError((JSONObject) obj, i, str);
        int counterEnd = stateB + 113;
        stateA = counterEnd % 128;
    }


    /**
     * Enclosing callback whose activity field is the LoginActivity that every helper call here
     * acts on.
     */
    final LoginActivity$17 outer;

    LoginActivity$17$1
            (LoginActivity$17 outerCallback) {

        outer = outerCallback;
    }

    /**
     * Any exception inside the try, including a missing field or a failing save, ends in the same
     * reset and generic error as an invalid session, and is also printed and reported.
     */
    public void handleResponse(JSONObject json) {
        try {
            SessionObject session = new SessionObject(json);
            // On an invalid session the loading and login flags are cleared and the session is
            // reset, so the screen can be used to try again.
            if (!session.isValid()) {
                LoginActivity.setLoading(outer.activity, false);
                LoginActivity.resetSessionFor(outer.activity);
                LoginActivity.setSnapLoginInProgress(outer.activity, false);
                LoginActivity.displayError(outer.activity, "An unknown error has occurred.\nPlease try again later.");
                return;
            }
            // Loading and the in-progress flag are cleared before saving, so a later failure is
            // handled by the catch, which also resets the session.
            LoginActivity.setLoading(outer.activity, false);
            LoginActivity.setSnapLoginInProgress(outer.activity, false);
            SessionHelper.saveSession(session);
            // The platform calls here return fixed values for these arguments, so this asks
            // decryptString for 4 characters starting at charTable index 0.
            char objectKeyChar = (char) View.resolveSize(0, 0);
            int objectKeyLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 4;
            float minVolume = AudioTrack.getMinVolume();
            int objectKeyOffset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
            Object[] objectKey = new Object[1];
            decryptString(objectKeyChar, objectKeyLength, objectKeyOffset, objectKey);
            // optJSONObject returns null when the field is absent or not an object; the getString
            // call below then throws, and the catch handles it.
            JSONObject keysJson = json.optJSONObject(((String) objectKey[0]).intern());
            char firstKeyChar = (char) View.getDefaultSize(0, 0);
            int firstKeyLength = (byte) KeyEvent.getModifierMetaStateMask() + 11;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int firstKeyOffset = 5 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] firstKey = new Object[1];
            decryptString(firstKeyChar, firstKeyLength, firstKeyOffset, firstKey);
            // getString throws JSONException when the field is missing, which also leads to the
            // catch, so the keys are set only if both fields exist.
            Keys.setPrimaryKey(keysJson.getString(((String) firstKey[0]).intern()));
            char secondKeyChar = (char) (Color.blue(0) + 49707);
            int secondKeyLength = 11 - View.MeasureSpec.getMode(0);
            int secondKeyOffset = ExpandableListView.getPackedPositionChild(0L) + 15;
            Object[] secondKey = new Object[1];
            decryptString(secondKeyChar, secondKeyLength, secondKeyOffset, secondKey);
            Keys.setSecondaryKey(keysJson.getString(((String) secondKey[0]).intern()));
            // needsWelcomeSteps is checked twice: first to log analytics event 3, then to choose
            // the route below.
            if (SessionHelper.needsWelcomeSteps()) {
                AnalyticTracker.trackEvent(LoginActivity.activityContext(outer.activity), 3);
            }
            if (SessionHelper.needsWelcomeSteps()) {
                // The token is set to the default search key before the sign-in detail screen
                // opens.
                SessionHelper.setToken(SessionHelper.getDefaultSearchKey());
                PaywallHelper.openSignInDetail(LoginActivity.loginContext(outer.activity), 3);
            } else if (SessionHelper.useCustomPaywall()) {
                PaywallHelper.openPaywall(LoginActivity.hostContext(outer.activity));
                int counter = stateB + 43;
                stateA = counter % 128;
            } else {
                // Both parity branches show a decoded message and open home; they differ only in
                // the platform calls used to build decryptString's arguments.
                int counter = stateA + 75;
                stateB = counter % 128;
                if (counter % 2 == 0) {
                    Context context = LoginActivity.ownerContext(outer.activity);
                    char c = (char) (56452 - Gravity.getAbsoluteGravity(1, 1));
                    int i = 72 << android.os.Process.myPid() / 66;
                    int k = 16 >>> ImageFormat.getBitsPerPixel(1);
                    Object[] message = new Object[1];
                    decryptString(c, i, k, message);
                    Utilities.showMessage(context, ((String) message[0]).intern());
                    PaywallHelper.openHome(context);
                    return;
                }
                Context context = LoginActivity.ownerContext(outer.activity);
                char c = (char) (Gravity.getAbsoluteGravity(0, 0) + 56452);
                int i = (android.os.Process.myPid() >> 22) + 22;
                int k = ImageFormat.getBitsPerPixel(0) + 26;
                Object[] message = new Object[1];
                decryptString(c, i, k, message);
                Utilities.showMessage(context, ((String) message[0]).intern());
                PaywallHelper.openHome(context);
            }
        } catch (Exception e) {
            LoginActivity.setLoading(outer.activity, false);
            LoginActivity.resetSessionFor(outer.activity);
            LoginActivity.setSnapLoginInProgress(outer.activity, false);
            LoginActivity.displayError(outer.activity, "An unknown error has occurred.\nPlease try again later.");
            e.printStackTrace();
            BugReport.report(e);
        }
    }

    /**
     * Resets loading, session and the in-progress flag, then shows the API error dialog with the
     * given code and message; the JSON payload is not read. Exceptions are rethrown unchanged, so
     * the counter update after the try runs only when no exception is thrown.
     */
    public void showError
            (JSONObject json, int code, String message) {

        int counter = stateA + 39;
        stateB = counter % 128;
        try {
            LoginActivity.setLoading(outer.activity, false);
            LoginActivity.resetSessionFor(outer.activity);
            LoginActivity.setSnapLoginInProgress(outer.activity, false);
            GlobalDialogs.getInstance().showApiError(LoginActivity.viewContext(outer.activity), code, message, true);
        } catch (Exception e) {
            throw e;
        }
        int counterEnd = stateA + 113;
        stateB = counterEnd % 128;
    }

    /**
     * Builds a string whose first byte is shift + 66 and whose later bytes each add data[pos] to
     * the previous one, pos starting at start + 5. The output size is 1 - 2 * length, so with
     * length 0, as every call here passes, one byte is written and the loop breaks before it reads
     * table.
     */
    private static void decodeMethodName(short length, byte start, byte shift, Object[] args) {
        int pos = start + 4;
        byte[] table = data;
        int val = shift + 66;
        int size = 1 - length * 2;
        byte[] out = new byte[size];
        int last = size - 1;
        int idx = 0;
        // With a null table the first byte also gains start + 4.
        if (table == null) {
            idx = 0;
            val = pos + val;
        }
        while (true) {
            pos++;
            out[idx] = (byte) val;
            if (idx == last) break;
            idx++;
            val = table[pos] + val;
        }
        // The String(byte[], int) constructor with high byte 0 turns each byte into the char with
        // its unsigned value.
        args[0] = new String(out, 0);
    }

    /**
     * In the first pass, each of seed characters, charTable[offset + i], is mapped by one
     * reflective helper. The mapped value, its index, key and len are then combined by a second
     * helper, and a third helper advances reader.index. The second pass narrows each result to a
     * char. offset + seed must not exceed charTable's length, or the array read throws; every
     * Throwable leaves through sneakyThrow unchanged.
     */
    private static void decryptString(char len, int seed, int offset, Object[] out) {
        try {
            IndexHolder reader = new IndexHolder();
            long[] encoded = new long[seed];
            reader.index = 0;

            while (reader.index < seed) {
                int position = reader.index;
                char tableChar = LoginActivity$17$1.charTable[offset + reader.index];
                long mapped;
                // the helper methods are resolved by reflection once and cached
                try {
                    Object[] mapArgs = {(int) tableChar};
                    // Each helper Method is cached under a fixed int; only on a cache miss is its
                    // class loaded through ReflectionCache.loadClass and the method looked up by a
                    // name from decodeMethodName.
                    Object method = ReflectionCache.methodCache.get(-400040601);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int classId = 719 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        char classKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                42 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(zero, minusOne, (byte) (minusOne & 0x35), methodName);
                        method = owner.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methodCache.put(-400040601, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, mapArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the helper's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The index is read before the advance helper runs, so the decode and the store
                // below use the current position.
                long index = reader.index;
                long currentKey = LoginActivity$17$1.key;
                long decoded;
                try {
                    Object[] decodeArgs = new Object[4];
                    decodeArgs[3] = (int) len;
                    decodeArgs[2] = currentKey;
                    decodeArgs[1] = index;
                    decodeArgs[0] = mapped;
                    Object method = ReflectionCache.methodCache.get(-1399445463);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(1538
                                - MotionEvent.axisFromString(""), (char) Color.red(0),
                                -16777215 - Color.rgb(0, 0, 0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(zero, minusOne, (byte) (minusOne + 1), methodName);
                        method = owner.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-1399445463, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, decodeArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                encoded[position] = decoded;
                try {
                    // The advance helper receives reader in both slots; the loop ends only because
                    // this call raises reader.index.
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = reader;
                    advanceArgs[0] = reader;
                    Object method = ReflectionCache.methodCache.get(-961145294);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0,
                                0) + 1586, (char) (48116 - ImageFormat.getBitsPerPixel(0)),
                                1 - TextUtils.indexOf("", ""));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(zero, minusOne, (byte) (minusOne + 3), methodName);
                        method = owner.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            char[] decoded2 = new char[seed];

            // The shared index is reset so the second pass walks the same positions from 0.
            reader.index = 0;

            while (reader.index < seed) {
                // Both parity branches copy the same element and advance the index through the
                // same cached helper.
                int counter = step + 67;
                scratch = counter % 128;
                if (counter % 2 != 0) {
                    // The cast keeps only the low 16 bits of each long.
                    decoded2[reader.index] = (char) encoded[reader.index];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = reader;
                        advanceArgs[0] = reader;
                        Object method = ReflectionCache.methodCache.get(-961145294);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(1587
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (48117 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    1 - (android.os.Process.myPid() >> 22));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] methodName = new Object[1];
                            decodeMethodName(zero, minusOne, (byte) (minusOne + 3), methodName);
                            method = owner.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int i = ((Object[]) null).length;
                } else {
                    decoded2[reader.index] = (char) encoded[reader.index];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = reader;
                        advanceArgs[0] = reader;
                        Object method = ReflectionCache.methodCache.get(-961145294);
                        if (method == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.loadClass(View.combineMeasuredStates(0,
                                    0) + 1586, (char) (48116 - MotionEvent.axisFromString("")),
                                    1 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] methodName = new Object[1];
                            decodeMethodName(zero, minusOne, (byte) (minusOne + 3), methodName);
                            method = owner.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int counterEnd = step + 19;
                scratch = counterEnd % 128;
            }

            // The result goes back through out[0]; callers cast it to String and intern it.
            out[0] = new String(decoded2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable propagates as-is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
