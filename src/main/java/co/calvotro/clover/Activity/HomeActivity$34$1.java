/*
 * Handles the parsed JSON result of an API request. On success it gives the JSON to
 * DeviceSettings, reads up to two preference flags whose keys decodeString builds at run time, and
 * opens the primary or the secondary screen on the outer activity. decodeString reads one of three
 * input arrays back to front through a character table; static switches choose which array is
 * read, and static methods looked up through MethodCache transform the values. decodeName builds
 * those methods' names from NAME_TABLE. The static counter pairs flowIndex/flowSeed and
 * decodeIndex/decodeSeed are shared by every instance and are stepped modulo 128.
 */
package co.calvotro.clover.Activity;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.Utilities.DeviceSettings;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.DecodeCursor;
import unnamed.MethodCache;

    /**
     * Callback for the parsed response; HomeActivity$34.onResponse creates it with a back
     * reference to itself.
     */
    class HomeActivity$34$1 implements ApiResponseCallback
    {
        /**
         * Difference table for decodeName: reading starts at offset*2+4, and each byte read is
         * added to a running value.
         */
        public static final byte[] NAME_TABLE = {};
        public static final int NAME_SEED;
        /**
         * Rewritten modulo 128 inside decodeString, so both stay in 0..127; the parity of their
         * sums picks between branches.
         */
        private static int decodeIndex;
        private static int decodeSeed;
        /**
         * Stepped the same way by onError, onSuccess, applyResponse and handleError; being static,
         * they are shared by all instances.
         */
        private static int flowIndex;
        private static int flowSeed;
        /**
         * Checked first in decodeString; while it is true the byte array is decoded and the char
         * and int arrays are ignored.
         */
        private static boolean useByteInput;
        /**
         * Consulted only when useByteInput is false.
         */
        private static boolean useCharInput;
        /**
         * Lookup table; decodeString builds a mapped copy of it on each call and leaves this array
         * unchanged.
         */
        private static char[] alphabet;
        /**
         * Passed through a reflective int method; decodeString subtracts that method's result from
         * every looked-up character.
         */
        private static int alphabetKey;
        /**
         * Enclosing callback; applyResponse uses outer.activity when it opens a screen.
         */
        final HomeActivity$34 outer;

        static {
            NAME_SEED = 250;
            decodeIndex = 0;
            decodeSeed = 1;
            flowIndex = 0;
            flowSeed = 1;
            useByteInput = true;
            useCharInput = true;
            alphabet = new char[]{};
            alphabetKey = 434479418;
        }

        HomeActivity$34$1(HomeActivity$34 parent)
        {
            this.outer = parent;
        }

        @Override
        public void onError(Object obj, int i, String str)
        {
            // Example: with flowIndex 20 the sum is 135, so flowSeed becomes 7.
            int i1 = flowIndex + 115;
            flowSeed = i1 % 128;
            int i2 = i1 % 2;
            // The cast runs before handleError, so a result that is not a JSONObject throws
            // ClassCastException here.
            handleError((JSONObject) obj, i, str);
            int i3 = flowSeed + 95;
            flowIndex = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public void onSuccess(Object obj)
        {
            int i = flowSeed + 69;
            flowIndex = i % 128;
            int i1 = i % 2;
            // Same cast as in onError; a result of another type throws before any setting is
            // applied.
            applyResponse((JSONObject) obj);
            int i3 = flowSeed + 79;
            flowIndex = i3 % 128;
            int i2 = i3 % 2 != 0 ? 38 : 17;
            if (i2 != 38) {
                return;
            }
            ((Object) null).hashCode();
        }

        public void applyResponse(JSONObject jSONObject)
        {
            // Runs before either flag is read.
            DeviceSettings.getInstance().applyConfig(jSONObject);
            PreferencesManager manager = PreferencesManager.getInstance();
            byte[] bArr = {};
            int i = 0;
            // The offset is built from a library call's result; decodeString uses it to shift each
            // input value before the table lookup.
            int i1 = 127 - TextUtils.indexOf("", "", 0, 0);
            Object[] objArr = new Object[1];
            // decodeString has no return value and writes the key to objArr[0]; the key is
            // interned and used as the preference name.
            decodeString(null, null, bArr, i1, objArr);
            // When this flag is set, the primary screen opens and the method returns, so the
            // second flag is never read and the secondary screen cannot also open.
            if (manager.getFlag(((String) objArr[0]).intern())) {
                int i2 = flowSeed + 53;
                flowIndex = i2 % 128;
                int i3 = i2 % 2 != 0 ? 1 : i;
                HomeActivity.openPrimaryScreen(outer.activity);
                if (i3 != 1) {
                    return;
                }
                int length = ((Object[]) null).length;
                return;
            }
            // Reached only when the first flag is false; the second key is decoded from its own
            // array and offset.
            PreferencesManager manager2 = PreferencesManager.getInstance();
            byte[] bArr2 = {};
            int i2 = 126 - android.os.Process.getGidForName("");
            Object[] objArr2 = new Object[1];
            decodeString(null, null, bArr2, i2, objArr2);
            // Both branches open the secondary screen; if neither flag is set, no screen opens.
            if (manager2.getFlag(((String) objArr2[0]).intern())) {
                int i3 = flowSeed + 73;
                flowIndex = i3 % 128;
                if ((i3 % 2 != 0 ? 1 : i) != 1) {
                    HomeActivity.openSecondaryScreen(outer.activity);
                } else {
                    HomeActivity.openSecondaryScreen(outer.activity);
                    int length = ((Object[]) null).length;
                }
            }
        }

        // Builds a string from one of the index arrays through the shifted character table.
        private static void decodeString(int[] ints, char[] chars, byte[] bytes, int offset, Object[] out)
        {
            // Any Throwable, checked or not, is rethrown through sneakyThrow at the end, so
            // reflection failures leave without a throws clause.
            try {
                // Holds the length and the read position; the byte and char loops never advance
                // cursor.index themselves and depend on the reflective call that receives the
                // cursor.
                DecodeCursor cursor = new DecodeCursor();
                char[] table = alphabet;
                // When alphabet is null the mapping step is skipped and table stays null.
                if ((table != null ? 0 : 1) != 1) {
                    int i2 = decodeSeed + 53;
                    decodeIndex = i2 % 128;
                    // Both branches allocate the same copy; the parity only steps the counters.
                    int i4 = i2 % 2 != 0 ? 59 : 41;
                    int length;
                    char[] mapped;
                    if (i4 != 59) {
                        length = table.length;
                        mapped = new char[length];
                    } else {
                        length = table.length;
                        mapped = new char[length];
                    }
                    // Each table character goes through the cached int method, and its result
                    // fills the matching slot of mapped.
                    for (int i5 = 0; i5 < length; i5++) {
                        char c = table[i5];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The method is looked up through loadClass only when the cache holds
                            // nothing under this fixed key; later calls reuse the stored Method.
                            Object method = MethodCache.cache.get(-1773083432);
                            if (method == null) {
                                int classId = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1995;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) MethodCache.loadClass(classId,
                                        (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                        (android.os.Process.myTid() >> 22) + 28)).getMethod("", int.class);
                                MethodCache.cache.put(-1773083432, method);
                            }
                            // Method.invoke wraps exceptions from the target in
                            // InvocationTargetException; the catch below unwraps them.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // The target's own exception, when there is one, is rethrown instead
                            // of the reflection wrapper.
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        mapped[i5] = charValue;
                    }
                    table = mapped;
                }
                // The key is converted once per call, and the result intValue is subtracted from
                // every character that is looked up.
                int key = alphabetKey;
                int intValue;
                try {
                    Object[] args = {key};
                    Object method = MethodCache.cache.get(-1180936822);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class cls = (Class) MethodCache.loadClass((degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1) + 884, (char) KeyEvent.keyCodeFromString(""),
                                42 - TextUtils.indexOf("", "", 0, 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        Object[] name = new Object[1];
                        // The reflective method's name comes from decodeName and is not a literal.
                        decodeName(b, b1, (byte) (b1 - 1), name);
                        method = cls.getMethod((String) name[0], int.class);
                        MethodCache.cache.put(-1180936822, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The byte array takes priority over the char and int arrays.
                if (useByteInput) {
                    int i1 = decodeIndex + 71;
                    decodeSeed = i1 % 128;
                    char[] result;
                    // Both branches set the cursor up in the same way.
                    if ((i1 % 2 == 0 ? 2 : 39) != 2) {
                        cursor.length = bytes.length;
                        result = new char[cursor.length];
                        cursor.index = 0;
                    } else {
                        cursor.length = bytes.length;
                        result = new char[cursor.length];
                        cursor.index = 0;
                    }
                    while (cursor.index < cursor.length) {
                        int i2 = decodeSeed + 77;
                        decodeIndex = i2 % 128;
                        // An odd sum takes the shifted variant and continues; an even sum falls
                        // through to the subtracting form. For example, decodeSeed 3 gives 80,
                        // which is even.
                        if (i2 % 2 != 0) {
                            result[cursor.index] = (char) (table[bytes[cursor.length + 0 - cursor.index] << offset] >>> intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = MethodCache.cache.get(1090187998);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class cls = (Class) MethodCache.loadClass(1583
                                            - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                            (char) (13367 - TextUtils.indexOf("", "", 0, 0)),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 1);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) b1, name);
                                    method = cls.getMethod((String) name[0], Object.class, Object.class);
                                    MethodCache.cache.put(1090187998, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Skips the subtracting form below, so each pass writes exactly
                                // one character.
                                continue;
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                        }
                        // Input is read back to front: with length 3, index 0 reads bytes[2] and
                        // index 2 reads bytes[0]. The byte plus offset selects a table entry, then
                        // intValue is subtracted and the result is cut to a char.
                        result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodCache.cache.get(1090187998);
                            if (method == null) {
                                Class cls = (Class) MethodCache.loadClass(AndroidCharacter.getMirror('0')
                                        + 1534, (char) (13367 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                        1 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.cache.put(1090187998, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    // The method returns nothing, so the string is handed back through out[0].
                    out[0] = new String(result);
                    return;
                }
                // Same reverse read as the byte path, except that offset is subtracted from each
                // input value instead of added.
                if (useCharInput) {
                    cursor.length = chars.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    // Runs while cursor.index < cursor.length; the condition is written as a 0/1
                    // flag.
                    while ((cursor.index < cursor.length ? 0 : 1) != 1) {
                        int i1 = decodeIndex + 21;
                        decodeSeed = i1 % 128;
                        int i2 = i1 % 2;
                        result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodCache.cache.get(1090187998);
                            if (method == null) {
                                Class cls = (Class) MethodCache.loadClass(1582
                                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (char) (13366 - ExpandableListView.getPackedPositionChild(0L)),
                                        -16777215 - Color.rgb(0, 0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = cls.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.cache.put(1090187998, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Reached when both switches are false; unlike the other paths, this loop advances
                // cursor.index itself.
                cursor.length = ints.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                int i1 = decodeSeed + 117;
                decodeIndex = i1 % 128;
                int i2 = i1 % 2;
                while (cursor.index < cursor.length) {
                    // Example: ints {a, b} with length 2 writes table[b - offset] - intValue
                    // first, then table[a - offset] - intValue.
                    result[cursor.index] = (char) (table[ints[cursor.length - 1 - cursor.index] - offset] - intValue);
                    cursor.index++;
                }
                out[0] = new String(result);
            } catch (Throwable th) {
                // Rethrows the original Throwable unchanged and unwrapped.
                throw sneakyThrow(th);
            }
        }

        // Builds a reflective member name from the delta table.
        private static void decodeName(short start, short shift, int offset, Object[] out)
        {
            // The read position starts at offset*2+4, so offset 0 begins at index 4.
            int pos = offset * 2 + 4;
            // Each step below zero in start adds two bytes to the name: start 0 gives 1 byte and
            // start -2 gives 5.
            int size = 1 - start * 2;
            byte[] table = NAME_TABLE;
            // The first byte is 114 minus shift; each later byte adds the next table difference to
            // the previous value.
            int value = 114 - shift;
            byte[] result = new byte[size];
            int index;
            if (table == null) {
                pos++;
                value = size + value;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                // The loop stops once size bytes are written, so with size 1 the table is never
                // read.
                int next = index + 1;
                result[index] = (byte) value;
                if (next == size) {
                    // The hibyte String constructor turns each byte into a char in 0..255 with a
                    // zero high byte.
                    out[0] = new String(result, 0);
                    return;
                }
                byte delta = table[pos];
                pos++;
                value += delta;
                index = next;
            }
        }

        /**
         * Adds 65 to flowSeed and stores the sum modulo 128 in flowIndex; the JSON, code and
         * message arguments are not read.
         */
        public void handleError(JSONObject jSONObject, int i, String str)
        {
            int i2 = flowSeed + 65;
            flowIndex = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 0) {
                int length = ((Object[]) null).length;
            }
        }

        /**
         * The cast to T is erased, so the original Throwable is thrown without being declared; the
         * return type lets callers write throw sneakyThrow(th).
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }
