/*
 * Handles the parsed JSON result of a home request made by HomeActivity. On success it clears the
 * activity's home-requested flag and loads Party data from the response when a field, whose name
 * is rebuilt at runtime, is present and non-null. On error it reacts to two specific result codes.
 * Names come from the two static notify helpers. The char variant pushes each entry of
 * encodedChars through methods that are looked up by reflection and cached in
 * ReflectionCache.methods under fixed integer keys. It calls the byte variant, which builds
 * strings from nameTable, to get those method names. The static counters are shared by all
 * instances.
 */
package co.calvotro.clover.Activity;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Foreground;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.GlobalDialogs;
import co.calvotro.clover.party.Party;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.IndexHolder;
import unnamed.ReflectionCache;

class HomeActivity$23$1 implements ApiResponseCallback {
    /**
     * Source for the byte variant of notify, which reads it from position start + 5 onward as
     * deltas added to a running value.
     */
    public static final byte[] nameTable = {};
    public static final int nameTableSize;
    /**
     * Counters are stepped by fixed amounts and reduced % 128; they start at 0 or 1 and only ever
     * receive non-negative sums, so each stays within 0..127.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int stateIndex;
    private static int baseIndex;
    /**
     * Read by the char variant of notify at offset + index; each entry becomes exactly one output
     * char at the same position.
     */
    private static char[] encodedChars;
    /**
     * Passed as the third argument of the second reflective transform, alongside the char's
     * position and the per-call key.
     */
    private static long longKey;
    /**
     * Enclosing network callback; its activity field is the HomeActivity whose state this class
     * updates.
     */
    final HomeActivity$23 outer;

    static {
        nameTableSize = 174;
        decodeCounter = 0;
        decodeState = 1;
        stateIndex = 0;
        baseIndex = 1;
        encodedChars = new char[]{};
        longKey = 6852016497090901587L;
    }

    HomeActivity$23$1(HomeActivity$23 callback) {
        outer = callback;
    }

    /**
     * The response is cast to JSONObject, so callers must pass a JSONObject or null; any other
     * type fails with ClassCastException before handleResponse runs.
     */
    @Override
    public void onError(Object response, int code, String message) {
        int i1 = baseIndex + 37;
        stateIndex = i1 % 128;
        handleResponse((JSONObject) response, code, message);
        int i3 = baseIndex + 69;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onSuccess(Object response) {
        int i = baseIndex + 3;
        stateIndex = i % 128;
        boolean odd = i % 2 != 0;
        // Same cast rule as onError: a response that is not a JSONObject throws here, before any
        // parsing.
        processResponse((JSONObject) response);
        if (odd) {
            ((Object) null).hashCode();
        }
        int i1 = stateIndex + 33;
        baseIndex = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    public void processResponse(JSONObject response) {
        // Cleared before the null check, so the home-requested flag is reset even when the
        // response is null and nothing else happens.
        HomeActivity.setHomeRequested(outer.activity, false);
        if (response == null) {
            return;
        }
        // The name of the field to test is rebuilt by the char variant of notify; length is 6
        // minus the sign of the nanoseconds since boot, so it is 5 whenever that clock is
        // positive.
        char key = (char) (TextUtils.indexOf("", "", 0, 0) + 39390);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int length = 6 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int offset = TextUtils.getCapsMode("", 0, 0);
        Object[] args = new Object[1];
        notify(key, length, offset, args);
        // JSONObject.isNull is true when the key is absent or maps to JSONObject.NULL, so Party
        // only loads from a response carrying a real value for that field.
        if (!response.isNull(((String) args[0]).intern())) {
            int i1 = baseIndex + 23;
            stateIndex = i1 % 128;
            Party.INSTANCE.loadFromJson(response);
        }
        int i1 = stateIndex + 69;
        baseIndex = i1 % 128;
        if (i1 % 2 == 0) {
            int unused = ((Object[]) null).length;
        }
    }

    /**
     * Only two codes change anything: 4327 re-enables sync and restarts the session, and 6209
     * shows a dialog; every other code just returns.
     */
    public void handleResponse(JSONObject response, int code, String message) {
        int i = baseIndex + 63;
        stateIndex = i % 128;
        if (code != 4327) {
            // The dialog appears only while Foreground reports the app resumed, so a 6209 received
            // in the background is dropped without retry.
            if (code == 6209 && Foreground.getInstance().isResumed()) {
                GlobalDialogs.getInstance().showDialog(outer.activity.context, code, message, true);
                int i1 = baseIndex + 115;
                stateIndex = i1 % 128;
            }
            return;
        }
        // For 4327 the stored session is reset before HomeActivity.refreshSession runs, and
        // Utilities.notify is called last with the activity's context.
        DeviceSettings.getInstance().setSyncEnabled(true);
        SessionHelper.getInstance().resetSession();
        HomeActivity.refreshSession(outer.activity);
        Utilities.notify(outer.activity.context);
    }

    // Rebuilds a string from the encoded char table through reflectively resolved transforms.
    private static void notify(char key, int length, int offset, Object[] out) {
        try {
            // The loop position lives in an IndexHolder rather than a local, so the reflective
            // step at the end of each pass can receive it as an argument.
            IndexHolder reader = new IndexHolder();
            long[] values = new long[length];
            reader.index = 0;
            while (reader.index < length) {
                int i = decodeCounter + 29;
                decodeState = i % 128;
                int position = reader.index;
                // Requires offset + length to be within encodedChars.
                char encoded = encodedChars[offset + reader.index];
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    // On a cache miss the class is loaded through ReflectionCache.loadClass and
                    // the method name is rebuilt by the byte variant of notify (the byte arguments
                    // select that overload); later passes reuse the cached Method.
                    Object method = ReflectionCache.methods.get(-400040601);
                    if (method == null) {
                        int classId = Color.argb(0, 0, 0, 0) + 718;
                        char classKey = (char) KeyEvent.normalizeMetaState(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class clazz = (Class) ReflectionCache.loadClass(classId, classKey,
                                42 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        notify(b, b1, (byte) (b1 & 0x35), name);
                        method = clazz.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-400040601, method);
                    }
                    // Invoked as a static method (null receiver), and its boxed Long result is
                    // unboxed into mapped.
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the target's own
                    // exception, and anything without a cause is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = reader.index;
                long keyValue = longKey;
                long decoded;
                try {
                    // Argument order is (mapped value, position, longKey, key), matching the long,
                    // long, long, int signature looked up below.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = index;
                    args[0] = mapped;
                    Object method = ReflectionCache.methods.get(-1399445463);
                    if (method == null) {
                        int classId = 1539 - Color.argb(0, 0, 0, 0);
                        char classKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class clazz = (Class) ReflectionCache.loadClass(classId, classKey,
                                globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        notify(b, b1, (byte) (b1 + 1), name);
                        method = clazz.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(-1399445463, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Written at the position captured before the reflective calls, because the index
                // holder is handed to reflective code afterwards.
                values[position] = decoded;
                // Nothing else in this loop changes reader.index, so the loop's progress depends
                // on this call, which receives the holder as both arguments.
                try {
                    Object[] args = new Object[2];
                    args[1] = reader;
                    args[0] = reader;
                    Object method = ReflectionCache.methods.get(-961145294);
                    if (method == null) {
                        Class clazz = (Class) ReflectionCache.loadClass(1586
                                - View.resolveSizeAndState(0, 0, 0),
                                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 48117),
                                View.MeasureSpec.getMode(0) + 1);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        notify(b, b1, (byte) (b1 + 3), name);
                        method = clazz.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-961145294, method);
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
            // Second pass: each long is narrowed to char, keeping its low 16 bits, and the same
            // reflective step is applied to the holder between chars.
            char[] chars = new char[length];
            reader.index = 0;
            int i2 = decodeCounter + 9;
            decodeState = i2 % 128;
            while (reader.index < length) {
                int i4 = decodeState + 69;
                decodeCounter = i4 % 128;
                if (i4 % 2 != 0) {
                    chars[reader.index] = (char) (int) values[reader.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = reader;
                        args[0] = reader;
                        Object method = ReflectionCache.methods.get(-961145294);
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.loadClass(1586
                                    - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (char) (TextUtils.getOffsetBefore("", 0) + 48117),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 1);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            Object[] name = new Object[1];
                            notify(b, b1, (byte) (b1 + 3), name);
                            method = clazz.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int unused = ((Object[]) null).length;
                    continue;
                }
                chars[reader.index] = (char) (int) values[reader.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = reader;
                    args[0] = reader;
                    Object method = ReflectionCache.methods.get(-961145294);
                    if (method == null) {
                        int classId = 1586 - (ViewConfiguration.getEdgeSlop() >> 16);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class clazz = (Class) ReflectionCache.loadClass(classId,
                                (char) (48117
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                                1 - TextUtils.getCapsMode("", 0, 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        notify(b, b1, (byte) (b1 + 3), name);
                        method = clazz.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-961145294, method);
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
            // The rebuilt string goes back through out[0] because the method itself returns
            // nothing.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Exceptions from the reflective calls, checked ones included, are rethrown unchanged
            // via sneakyThrow, so this method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a name string from the byte table by running sums starting at the given offset.
    private static void notify(int count, short start, byte base, Object[] out) {
        int position = start + 4;
        // size is 1 - 3 * count, so a count of 0 gives a one-byte result, and the loop returns
        // right after writing that byte without reading the table.
        int size = 1 - count * 3;
        byte[] table = nameTable;
        // The first output byte is base + 66; each later byte adds the next table entry to the
        // previous value, wrapping when cast to byte.
        int value = base + 66;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int i = 0;
        if (table == null) {
            value = last + position;
        }
        while (true) {
            bytes[i] = (byte) value;
            position++;
            if (i == last) {
                // String(byte[], int) uses the int as the high byte of every char; with 0, each
                // byte b becomes the char b & 0xFF.
                out[0] = new String(bytes, 0);
                return;
            }
            i++;
            value = table[position] + value;
        }
    }

    /**
     * The cast to T is erased, so the Throwable is thrown unchanged while the compiler treats it
     * as unchecked; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
