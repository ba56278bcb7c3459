/*
 * Receives a callback result as a Bundle and, ignoring its contents, builds a name with decode and
 * hands it, interned, with the activity's callback to HomeActivity.access$4000. decode uses one
 * cursor for two passes. The first turns each charTable entry from offset onward into a long
 * through two static methods found by reflection, mixing in the position, longKey and a seed. The
 * second narrows each long to a char. Each reflected method is cached in MethodCache.cache under a
 * fixed key and named by decodeName, and in handleBundle the parity of a counter step chooses the
 * arguments given to decode.
 */
package co.calvotro.clover.Activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.BaseParamCallback;

import java.lang.reflect.Method;

import unnamed.DecodeIndex;
import unnamed.MethodCache;

class HomeActivity$17 implements BaseParamCallback {
    /**
     * decodeName subtracts its entries one per output byte after the first, so a name of length
     * one never reads it.
     */
    public static final byte[] NAME_BYTES = {};
    public static final int NAME_SEED;
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int callCounter;
    private static int callCounterNext;
    /**
     * decode reads entries offset through offset + length - 1, so the table needs at least offset
     * + length entries or indexing fails.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the four-argument combining method for every
     * element.
     */
    private static long longKey;
    final HomeActivity activity;

    static {
        NAME_SEED = 172;
        decodeCounter = 0;
        decodeCounterNext = 1;
        callCounter = 0;
        callCounterNext = 1;
        charTable = new char[]{};
        longKey = 8064775844372696903L;
    }

    HomeActivity$17(HomeActivity activity) {
        try {
            this.activity = activity;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onResult(Object result) {
        // The cast means a non-Bundle result raises ClassCastException before handleBundle runs.
        int step = callCounterNext + 53;
        callCounter = step % 128;
        int parity = step % 2;
        handleBundle((Bundle) result);
        int nextStep = callCounter + 101;
        callCounterNext = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void handleBundle(Bundle bundle) {
        // An even step takes the first branch and an odd step the second. The branches differ only
        // in the seed, length and offset passed to decode.
        int step = callCounter + 59;
        callCounterNext = step % 128;
        HomeActivity homeActivity;
        Object name;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            homeActivity = activity;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            char seed = (char) (15175 / (packedPosition < 1L ? -1 : packedPosition == 1L ? 0 : 1));
            int length = 107 / ExpandableListView.getPackedPositionChild(1L);
            int offset = ViewConfiguration.getKeyRepeatTimeout() * 94;
            Object[] out = new Object[1];
            decode(seed, length, offset, out);
            name = out[0];
        } else {
            homeActivity = activity;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            char seed = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 4849);
            // getPackedPositionChild(0L) is -1 because 0L is a group position, so length is 15.
            int length = 14 - ExpandableListView.getPackedPositionChild(0L);
            // The key repeat timeout shifted right by 16 is 0 for any timeout below 65536.
            int offset = ViewConfiguration.getKeyRepeatTimeout() >> 16;
            Object[] out = new Object[1];
            decode(seed, length, offset, out);
            name = out[0];
        }
        // Both branches meet here. access$4000 receives the interned name and the activity's
        // callback.
        HomeActivity.access$4000(homeActivity, ((String) name).intern(), HomeActivity.getCallback(homeActivity));
    }

    // Decodes an encoded string through reflectively resolved helpers and stores it in out[0].
    private static void decode(char seed, int length, int offset, Object[] out) {
        // Any Throwable, including the target's unwrapped exceptions, leaves through sneakyThrow
        // at the bottom.
        try {
            // cursor.index drives both passes. The reflected two-argument helper receives the
            // cursor twice and is the only code that advances it.
            DecodeIndex cursor = new DecodeIndex();
            long[] values = new long[length];
            cursor.index = 0;
            int counter;
            Exception error;
            try {
                counter = decodeCounter;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int step = counter + 99;
            int next = step % 128;
            try {
                decodeCounterNext = next;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int parity = step % 2;
            // First pass: fills values until cursor.index reaches length. The second pass then
            // starts inside this loop and returns from it.
            while (true) {
                int state;
                try {
                    state = cursor.index < length ? 76 : 49;
                } catch (Exception e) {
                    error = e;
                    break;
                }
                if (state != 76) {
                    char[] decoded = new char[length];
                    cursor.index = 0;
                    while (true) {
                        // The second pass keeps the low 16 bits of each long as a char and returns
                        // once every slot has been copied.
                        if ((cursor.index < length ? 0 : 1) != 0) {
                            out[0] = new String(decoded);
                            return;
                        }
                        decoded[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodCache.cache.get(-961145294);
                            if (method == null) {
                                int classId = 1586 - TextUtils.getCapsMode("", 0, 0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class type = (Class) MethodCache.resolveClass(classId,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 48116),
                                        scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                byte nameSeed = (byte) 0;
                                byte nameLength = (byte) nameSeed;
                                Object[] nameOut = new Object[1];
                                decodeName(nameSeed, nameLength, (byte) (nameLength + 2), nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                                MethodCache.cache.put(-961145294, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int copyStep = decodeCounter + 105;
                        decodeCounterNext = copyStep % 128;
                        int copyParity = copyStep % 2;
                    }
                }
                int loopStep = decodeCounterNext + 85;
                decodeCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                // slot is read before the helper advances the cursor, so each value lands at the
                // position it was computed for.
                int slot = cursor.index;
                // offset shifts the window into charTable. For example, offset 0 and length 15
                // read entries 0 to 14.
                char encodedChar = HomeActivity$17.charTable[offset + cursor.index];
                long charValue;
                try {
                    // The table char is widened to int and turned into a long by a reflected
                    // static method.
                    Object[] args = {(int) encodedChar};
                    Object method = MethodCache.cache.get(-400040601);
                    if (method == null) {
                        int classId = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 718;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) MethodCache.resolveClass(classId,
                                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                TextUtils.getTrimmedLength("") + 42);
                        byte nameSeed = (byte) 0;
                        byte nameLength = (byte) nameSeed;
                        Object[] nameOut = new Object[1];
                        decodeName(nameSeed, nameLength, (byte) (nameLength | 0x35), nameOut);
                        method = type.getMethod((String) nameOut[0], int.class);
                        MethodCache.cache.put(-400040601, method);
                    }
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = cursor.index;
                long tableKey = HomeActivity$17.longKey;
                long decodedValue;
                try {
                    // Arguments are charValue, position, longKey and seed, in the long, long,
                    // long, int order given to getMethod below.
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = tableKey;
                    args[1] = position;
                    args[0] = charValue;
                    Object method = MethodCache.cache.get(-1399445463);
                    if (method == null) {
                        Class type = (Class) MethodCache.resolveClass(TextUtils.getTrimmedLength("")
                                + 1539, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                1 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte nameSeed = (byte) 0;
                        byte nameLength = (byte) nameSeed;
                        Object[] nameOut = new Object[1];
                        decodeName(nameSeed, nameLength, (byte) nameLength, nameOut);
                        method = type.getMethod((String) nameOut[0], long.class, long.class, long.class, int.class);
                        MethodCache.cache.put(-1399445463, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[slot] = decodedValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = MethodCache.cache.get(-961145294);
                    if (method == null) {
                        Class type = (Class) MethodCache.resolveClass((ViewConfiguration.getLongPressTimeout()
                                >> 16) + 1586, (char) (48117 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                AndroidCharacter.getMirror('0') - 47);
                        byte nameSeed = (byte) 0;
                        byte nameLength = (byte) nameSeed;
                        Object[] nameOut = new Object[1];
                        decodeName(nameSeed, nameLength, (byte) (nameLength + 2), nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                        MethodCache.cache.put(-961145294, method);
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
            // Reached only when the cursor comparison above throws. The saved exception then goes
            // out through sneakyThrow.
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from NAME_BYTES and stores it in out[0].
    private static void decodeName(short seed, int length, int start, Object[] out) {
        byte[] source = NAME_BYTES;
        // value starts at start + 66, and each later byte subtracts the next NAME_BYTES entry from
        // it.
        int value = start + 66;
        // size is 1 - 3*length, so length 0 gives one byte, written on the first pass, after which
        // the loop returns without touching NAME_BYTES.
        int size = 1 - length * 3;
        // position starts at 4 - 3*seed and is read before being incremented, so the first delta
        // comes from NAME_BYTES[4 - 3*seed].
        int position = 4 - seed * 3;
        byte[] result = new byte[size];
        int index = -1;
        int last = size - 1;
        // A null source moves the read position on by one and recomputes the starting value from
        // last.
        if (source == null) {
            position++;
            value = last + -value;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            if (index == last) {
                // With hibyte 0, each byte becomes the char whose high eight bits are 0 and whose
                // low eight bits are the byte.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value += -delta;
        }
    }

    /**
     * The generic cast lets checked throwables escape undeclared, and the return type lets callers
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
