/*
 * Builds a discover-feed model from a JSON object, holding an enabled flag, a list of ProfileUser
 * entries and an integer limit. The constructor reads each value under a JSON key that is never
 * written literally. Each key is rebuilt at run time by decodeString from a slice of encodedChars.
 * decodeString turns each character through helper methods found by reflection and cached in
 * ReflectionCache.methods, whose names come from decodeMethodName walking NAME_DATA. The enabled
 * flag is copied into the SessionHelper singleton as soon as it is read. Throwables from the
 * reflective path leave unchecked through rethrow.
 */
package co.calvotro.clover.ModelClasses;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

public class DiscoverObject {
    // Data used to rebuild the names of the reflectively called decode helpers.
    public static final byte[] NAME_DATA = {};
    /**
     * Assigned once in the static initializer.
     */
    public static final int NAME_DATA_SEED;
    /**
     * decodeCounter and decodeCounterMod are shared across all calls and instances and feed each
     * other. Each pass adds a constant and reduces modulo 128, and the parity of the sum picks
     * which branch of decodeString runs.
     */
    private static int decodeCounter;
    private static int decodeCounterMod;
    /**
     * branchCounter and branchCounterMod play the same role for the constructor, alternating
     * through +N modulo 128 updates.
     */
    private static int branchCounter;
    private static int branchCounterMod;
    /**
     * Source characters for decodeString, which reads one char per output character starting from
     * a caller-supplied offset.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the per-character decode helper for every position
     * of every string.
     */
    private static long decodeKey;
    /**
     * Stays false unless the JSON carries a non-null value under the decoded enabled key.
     */
    private boolean enabled = false;
    /**
     * Receives only users whose isValid() returns true, in array order.
     */
    private List<ProfileUser> users = new ArrayList<>();
    /**
     * Stays 0 when the JSON is null, empty or has a null or missing limit entry.
     */
    private int limit = 0;

    static {
        NAME_DATA_SEED = 151;
        decodeCounter = 0;
        decodeCounterMod = 1;
        branchCounter = 0;
        branchCounterMod = 1;
        encodedChars = new char[]{};
        decodeKey = 9001350387073783598L;
    }

    /**
     * Reached only through this() in the JSON constructor.
     */
    private DiscoverObject() {}

    public DiscoverObject(JSONObject json) {
        this();
        // A null argument leaves every field at its default, and SessionHelper is not touched.
        if (json != null) {
            // An empty object returns before any key is decoded, after advancing the branch
            // counter. Starting from 0, branchCounterMod becomes 17.
            if (json.length() <= 0) {
                int counter = branchCounter + 17;
                branchCounterMod = counter % 128;
                int parity = counter % 2;
                return;
            }
            // Key, length and offset for the first decoded name come from platform calls plus
            // fixed addends. decodeString writes its result into result[0].
            char key = (char) (android.os.Process.myTid() >> 22);
            int length = TextUtils.getOffsetAfter("", 0) + 27;
            int offset = KeyEvent.normalizeMetaState(0);
            Object[] result = new Object[1];
            decodeString(key, length, offset, result);
            // JSONObject.isNull is true both for a missing key and for JSONObject.NULL, so the
            // flag is read only when a real value is present.
            if (!json.isNull(((String) result[0]).intern())) {
                char enabledKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                int enabledLength = View.combineMeasuredStates(0, 0) + 27;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The nested conditional is the signum of elapsedRealtime, giving -1, 0 or 1. The
                // offset is 1 minus that sign.
                int enabledOffset = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                Object[] enabledName = new Object[1];
                decodeString(enabledKey, enabledLength, enabledOffset, enabledName);
                // The key tested above and the key read here come from two separate decodeString
                // calls with different arguments. Utilities.toBoolean converts whatever opt
                // returns.
                enabled = Utilities.toBoolean(json.opt(((String) enabledName[0]).intern()));
                // Publishes the parsed flag so session-wide code sees the same value the model
                // holds.
                SessionHelper.getInstance().setDiscoverEnabled(enabled);
            }
            users.clear();
            char usersKey = (char) (27198 - TextUtils.lastIndexOf("", '0'));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int usersLength = 7 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int usersOffset = Gravity.getAbsoluteGravity(0, 0) + 27;
            Object[] usersName = new Object[1];
            decodeString(usersKey, usersLength, usersOffset, usersName);
            // optJSONObject returns null when the key is missing or its value is not an object. In
            // that case the labelled block is skipped and user parsing is bypassed.
            JSONObject usersObject = json.optJSONObject(((String) usersName[0]).intern());
            // The label lets a missing array jump straight to limit parsing, so the limit is still
            // read when no users are present.
            parseUsers: {
                if (usersObject != null) {
                    // Counter parity picks which argument set decodes the array key. With
                    // branchCounterMod 17, 17+109=126 is even, so the first branch runs and
                    // branchCounter becomes 126.
                    int counter = branchCounterMod + 109;
                    branchCounter = counter % 128;
                    JSONArray array;
                    if (counter % 2 == 0) {
                        char arrayKey = (char) TextUtils.indexOf("", "", 1, 0);
                        int arrayLength = 3 << View.MeasureSpec.getMode(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // The divisor is the sign of the scroll friction compared with 2.0, so it
                        // is 1, 0 or -1. A value exactly equal to 2.0 would divide by zero.
                        int arrayOffset = 32 / (scrollFriction > 2.0F ? 1 : scrollFriction == 2.0F ? 0 : -1);
                        Object[] arrayName = new Object[1];
                        decodeString(arrayKey, arrayLength, arrayOffset, arrayName);
                        array = usersObject.optJSONArray(((String) arrayName[0]).intern());
                        if (array == null) {
                            break parseUsers;
                        }
                    } else {
                        char arrayKey = (char) TextUtils.indexOf("", "", 0, 0);
                        int arrayLength = 5 - View.MeasureSpec.getMode(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // The offset is 35 minus the sign of the scroll friction compared with
                        // 0.0.
                        int arrayOffset = 35 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        Object[] arrayName = new Object[1];
                        decodeString(arrayKey, arrayLength, arrayOffset, arrayName);
                        array = usersObject.optJSONArray(((String) arrayName[0]).intern());
                        if (array == null) {
                            break parseUsers;
                        }
                    }
                    // The length is taken once before the loop. A zero-length array adds no users.
                    int count = array.length();
                    int loopCounter = branchCounterMod + 79;
                    branchCounter = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                    for (int index = 0; index < count; index++) {
                        // optJSONObject returns null for elements that are not objects, and that
                        // null is handed to ProfileUser as is. isValid then decides whether the
                        // entry is kept.
                        ProfileUser user = new ProfileUser(array.optJSONObject(index));
                        if (user.isValid()) {
                            users.add(user);
                        }
                    }
                }
            }
            // The key checked for null and the key read below are decoded from different argument
            // sets, in the same pattern as the enabled flag.
            char limitKey = (char) (View.MeasureSpec.getSize(0) + 31372);
            int limitLength = 11 - TextUtils.indexOf("", '0');
            int limitOffset = (ViewConfiguration.getTouchSlop() >> 8) + 39;
            Object[] limitName = new Object[1];
            decodeString(limitKey, limitLength, limitOffset, limitName);
            if (!json.isNull(((String) limitName[0]).intern())) {
                char valueKey = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 31372);
                int valueLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 12;
                int valueOffset = ExpandableListView.getPackedPositionChild(0L) + 40;
                Object[] valueName = new Object[1];
                decodeString(valueKey, valueLength, valueOffset, valueName);
                // Utilities.toInt converts the raw value. The counter update that follows only
                // changes shared state and does not affect limit.
                limit = Utilities.toInt(json.opt(((String) valueName[0]).intern()));
                int counter = branchCounterMod + 27;
                branchCounter = counter % 128;
                int parity = counter % 2;
            }
        }
    }

    // Decodes a string of the given length from encodedChars through reflectively loaded helpers.
    private static void decodeString(char key, int length, int offset, Object[] out) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            // One long slot per output character, indexed by cursor.position before it advances.
            long[] values = new long[length];
            cursor.position = 0;
            while (cursor.position < length) {
                // The branch is taken when counter is odd, since 77 is chosen only for even sums.
                // From decodeCounter 0, 0+125=125 is odd, so this first block runs.
                int counter = decodeCounter + 125;
                decodeCounterMod = counter % 128;
                if ((counter % 2 == 0 ? 77 : 63) != 77) {
                    int index = cursor.position;
                    // Reads the source char at offset plus the current position.
                    char encoded = encodedChars[offset + cursor.position];
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        // Method lookup cache keyed by a fixed int id. On the first miss the owner
                        // class is loaded, the name is rebuilt and getMethod resolves it by
                        // parameter types before it is stored, so later calls skip reflection
                        // setup.
                        Object method = ReflectionCache.methods.get(-400040601);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((android.os.Process.myTid()
                                    >> 22) + 718, (char) TextUtils.indexOf("", ""), Color.rgb(0, 0, 0) + 16777258);
                            byte nameKey = (byte) (NAME_DATA[3] - 1);
                            byte nameLength = (byte) nameKey;
                            Object[] name = new Object[1];
                            decodeMethodName(nameKey, nameLength, (byte) nameLength, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-400040601, method);
                        }
                        // Static helper taking the char code as an int and returning a boxed Long.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps a helper's own exception in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception, while reflection failures with no cause are rethrown as they
                        // are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long position = cursor.position;
                    long keyValue = decodeKey;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        // Arguments are filled in reverse order to match the parameter list (long
                        // mixed, long position, long decodeKey, int key).
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = ReflectionCache.methods.get(-1399445463);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 1539, (char) ExpandableListView.getPackedPositionType(0L),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 1);
                            byte nameKey = (byte) (NAME_DATA[3] - 1);
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 53, nameKey, (byte) nameKey, name);
                            method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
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
                    // Stores the result before the cursor moves, so index holds the position read
                    // at the start of this pass.
                    values[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        // The same cursor object is passed twice. This helper is what advances
                        // cursor.position for the next pass.
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(-961145294);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(Drawable.resolveOpacity(0, 0)
                                    + 1586, (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 48117),
                                    1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte nameKey = (byte) (NAME_DATA[3] - 1);
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 51, nameKey, (byte) nameKey, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Skips the second block, which does the same three steps for even counter
                        // values.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int index = cursor.position;
                // Here the source index is offset shifted right by the current position, unlike
                // the offset plus position used above.
                char encoded = encodedChars[offset >>> cursor.position];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methods.get(-400040601);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(718
                                - KeyEvent.keyCodeFromString(""), (char) (ViewConfiguration.getTapTimeout() >> 16),
                                Color.alpha(0) + 42);
                        byte nameKey = (byte) (NAME_DATA[3] - 1);
                        byte nameLength = (byte) nameKey;
                        Object[] name = new Object[1];
                        decodeMethodName(nameKey, nameLength, (byte) nameLength, name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-400040601, method);
                    }
                    // The same cache id as above, so whichever block resolves the helper first
                    // serves both blocks.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = cursor.position;
                long keyValue = decodeKey;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = mixed;
                    Object method = ReflectionCache.methods.get(-1399445463);
                    if (method == null) {
                        // MotionEvent.axisFromString returns -1 for an unknown label, so this id
                        // is 1538 - (-1) = 1539, the same id used in the first block.
                        int classId = 1538 - MotionEvent.axisFromString("");
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class owner = (Class) ReflectionCache.loadClass(classId,
                                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte nameKey = (byte) (NAME_DATA[3] - 1);
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 53, nameKey, (byte) nameKey, name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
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
                // As in the first block, the value lands at the position captured before the
                // advance.
                values[index] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methods.get(-961145294);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(1586
                                - (ViewConfiguration.getLongPressTimeout() >> 16), (char) (48117 - Color.red(0)),
                                -(byte) KeyEvent.getModifierMetaStateMask());
                        byte nameKey = (byte) (NAME_DATA[3] - 1);
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 51, nameKey, (byte) nameKey, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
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
            // Second phase: reset the cursor and convert each stored long to a char, keeping only
            // its low 16 bits.
            char[] chars = new char[length];
            cursor.position = 0;
            while (true) {
                if (cursor.position < length) {
                    // Seeded from decodeCounterMod as left by the first phase. Odd sums take the
                    // first branch.
                    int counter = decodeCounterMod + 99;
                    decodeCounter = counter % 128;
                    if (counter % 2 != 0) {
                        chars[cursor.position] = (char) (int) values[cursor.position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.methods.get(-961145294);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class owner = (Class) ReflectionCache.loadClass(1587
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) (48117 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        1 - KeyEvent.normalizeMetaState(0));
                                byte nameKey = (byte) (NAME_DATA[3] - 1);
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 51, nameKey, (byte) nameKey, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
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
                        ((Object) null).hashCode();
                        // Re-enters the loop with the position already advanced by the helper
                        // call.
                        continue;
                    }
                    chars[cursor.position] = (char) (int) values[cursor.position];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methods.get(-961145294);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(1586
                                    - View.getDefaultSize(0, 0), (char) (48116 - android.os.Process.getGidForName("")),
                                    Color.alpha(0) + 1);
                            byte nameKey = (byte) (NAME_DATA[3] - 1);
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 51, nameKey, (byte) nameKey, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Loops until the helper has moved cursor.position to length. Control then
                        // falls to the String construction below.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The returned String is handed back through the one-element array, and callers
                // intern it before using it as a JSON key.
                out[0] = new String(chars);
                return;
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, is rethrown from this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Rebuilds a helper method name from NAME_DATA.
    private static void decodeMethodName(int seedOffset, byte lengthParam, short dataOffset, Object[] out) {
        int length = lengthParam * 3 + 1;
        int value = 119 - seedOffset;
        int index = dataOffset * 2 + 4;
        byte[] data = NAME_DATA;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int pos;
        // When data is null the start value becomes last minus value and index skips one slot.
        // Otherwise pos just starts at 0.
        if (data == null) {
            value = -value + last;
            pos = 0;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            // Write first, then test, so exactly last+1 bytes are filled.
            bytes[pos] = (byte) value;
            if (pos == last) {
                // String(byte[], int hibyte) builds each char as hibyte<<8 joined with the
                // unsigned byte. With hibyte 0, every byte maps to a char from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            pos++;
            // Subtraction is done in int and narrowed only when stored, so intermediate values may
            // leave the byte range and wrap.
            value = -data[index] + value;
            index++;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
