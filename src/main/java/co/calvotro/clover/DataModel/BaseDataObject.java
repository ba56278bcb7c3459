/*
 * Wraps Utilities conversions (int to text, clock duration, object to int, long or double) in
 * public methods that also step two shared static counters, whose parity picks which branch runs.
 * Each method reads one counter and writes the other, so earlier calls shape the branch a later
 * call takes. describeDouble gets a text prefix from decodeString, which remaps the static char
 * table, derives a key and builds characters from an index array through reflectively loaded
 * methods. decodeMethodName supplies the names passed to getMethod, and every throwable leaving a
 * method goes through rethrow.
 */
package co.calvotro.clover.DataModel;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.DynamicLoader;

public abstract class BaseDataObject {
    // Source bytes for building reflective method names
    public static final byte[] NAME_TABLE = {};
    /**
     * Only its lowest bit is used: 71 & 1 is 1, which becomes the base argument to
     * decodeMethodName when resolving the method that is invoked with the cursor.
     */
    public static final int KEY_SEED = 71;
    // Counters that drive the branching inside decodeString
    private static int decodePrimaryCounter = 0;
    /**
     * Each update adds a constant and takes % 128, so both decode counters stay in 0..127.
     */
    private static int decodeSecondaryCounter = 1;
    // Counters that drive the branching inside the conversion methods
    private static int primaryCounter;
    /**
     * Every write takes % 128, so values stay in 0..127, and their parity is what each public
     * method branches on.
     */
    private static int secondaryCounter;
    /**
     * Private and assigned only in the static initializer, so decodeString always takes its
     * byte-index path.
     */
    private static boolean useByteInput;
    private static boolean useCharInput;
    /**
     * Holds one element, and decodeString remaps it into a local array, so the remapping repeats
     * on every call.
     */
    private static char[] charTable;
    /**
     * Passed as the seed to the reflectively loaded method that yields the key in decodeString.
     */
    private static int init;

    static {
        primaryCounter = 0;
        secondaryCounter = 1;
        useByteInput = true;
        useCharInput = true;
        charTable = new char[]{'\ua110'};
        init = 434479420;
    }

    /**
     * Both branches get the text from Utilities.toStringFromInt, and the counters only choose
     * which branch runs. From the initial primaryCounter of 0, step is 95, which is odd, so the
     * else branch runs and secondaryCounter becomes 95.
     */
    public String toStringFromInt(int value) {
        int step = primaryCounter + 95;
        secondaryCounter = step % 128;
        String result;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                result = Utilities.toStringFromInt(value);
            } catch (Exception e) {
                throw e;
            }
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = Utilities.toStringFromInt(value);
        }
        // With primaryCounter still 0, nextStep is 115, which is odd, so the ternary gives 9 and
        // the method returns at the final line.
        int nextStep = primaryCounter + 115;
        secondaryCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 32 : 9) != 9) {
            try {
                int unused = 22 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Reads secondaryCounter and writes primaryCounter. From the initial value 1, step is 62 and
     * primaryCounter becomes 62, and the even step makes the ternary 1, so the else branch calls
     * Utilities.formatClockDuration.
     */
    public String formatDuration(long duration) {
        try {
            int counter;
            Exception error;
            try {
                counter = secondaryCounter;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            int step = counter + 61;
            int next = step % 128;
            try {
                primaryCounter = next;
            } catch (Exception e) {
                error = e;
                throw error;
            }
            String result;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                try {
                    result = Utilities.formatClockDuration(duration);
                } catch (Exception e) {
                    error = e;
                    throw error;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                result = Utilities.formatClockDuration(duration);
            }
            // Continuing the trace, (62 + 103) % 128 sets secondaryCounter to 37.
            int nextStep = primaryCounter + 103;
            secondaryCounter = nextStep % 128;
            int parity = nextStep % 2;
            return result;
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged, checked ones included, even though the method
            // declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Color.blue(0) is the low byte of color 0, which is 0, so offset is 127. Then -127 + 127
     * selects index 0, the only slot of charTable.
     */
    public String describeDouble(double value) {
        byte[] indices = {-127};
        int offset = Color.blue(0) + 127;
        Object[] out = new Object[1];
        decodeString(null, null, indices, offset, out);
        // The decoded prefix is interned and the number appended in its Double.toString form, so
        // 2.5 yields the prefix followed by "2.5".
        String prefix = ((String) out[0]).intern();
        String result = new StringBuilder(prefix).append(value).toString();
        // From primaryCounter 0, step is 69 and odd, so the ternary gives 0 and the result is
        // returned at once.
        int step = primaryCounter + 69;
        secondaryCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            int unused = 33 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * From the initial secondaryCounter of 1, step is 46 and primaryCounter becomes 46. The even
     * step makes the ternary 1, so the first branch returns Utilities.toInt(object).
     */
    public int toIntFromObject(Object object) {
        int step = secondaryCounter + 45;
        primaryCounter = step % 128;
        int result;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            result = Utilities.toInt(object);
        } else {
            try {
                result = Utilities.toInt(object);
            } catch (Exception e) {
                throw e;
            }
            try {
                int unused = 22 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public double toDoubleFromObject(Object object) {
        int step = secondaryCounter + 65;
        primaryCounter = step % 128;
        int parity = step % 2;
        double result = Utilities.toDouble(object);
        int nextStep = primaryCounter + 71;
        secondaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * From secondaryCounter 1, step is 104 and even, so the else branch runs. Then nextStep is
     * 199, secondaryCounter becomes 71, and since 199 is odd the ternary gives 20 and the method
     * returns at once.
     */
    public long toLongFromObject(Object object) {
        int step = secondaryCounter + 103;
        primaryCounter = step % 128;
        long result;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            result = Utilities.toLongFromObject(object);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                result = Utilities.toLongFromObject(object);
            } catch (Exception e) {
                throw e;
            }
        }
        int nextStep = primaryCounter + 95;
        secondaryCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 72 : 20) != 72) {
            return result;
        }
        try {
            int unused = 14 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string from the char table using the given indices and stores it in out[0]
    private static void decodeString(int[] intIndices, char[] charIndices, byte[] byteIndices, int offset, Object[] out) {
        try {
            // The cursor carries length and index through the loops and is handed to the
            // reflectively invoked method as both arguments.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            if ((table != null ? 1 : 0) != 0) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int index = 0; index < length; index++) {
                    char ch = table[index];
                    char decodedChar;
                    try {
                        Object[] args = {(int) ch};
                        // The Method is resolved through DynamicLoader.loadClass and getMethod
                        // only when the cache lacks the entry for this fixed key. It is then
                        // stored, so later calls reuse it.
                        Object method = DynamicLoader.cache.get(-1773083432);
                        if (method == null) {
                            // KeyEvent.getMaxKeyCode() is far below 65536, so the shift gives 0
                            // and classId is 1995. A non-negative thread time makes the char
                            // argument 1 - 1 = 0, and makeMeasureSpec(0, 0) is 0, so the last
                            // argument is 28.
                            int classId = 1995 - (KeyEvent.getMaxKeyCode() >> 16);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ((Class) DynamicLoader.loadClass(classId,
                                    (char) (1
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 28)).getMethod("", int.class);
                            DynamicLoader.cache.put(-1773083432, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the callee's exception in an
                        // InvocationTargetException, so the cause is thrown to surface the real
                        // error. Throwables without a cause go out as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = decodedChar;
                }
                // Only the local reference changes; charTable keeps its original contents.
                table = mapped;
            }
            // The key comes from passing init to a second cached reflective method and is applied
            // to every looked-up table char.
            int seed = init;
            int key;
            try {
                Object[] args = {seed};
                Object method = DynamicLoader.cache.get(-1180936822);
                if (method == null) {
                    int classId = View.resolveSize(0, 0) + 884;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    Class loaded = (Class) DynamicLoader.loadClass(classId,
                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 41);
                    // With all three arguments 0, decodeMethodName builds a one-byte name and
                    // never reads NAME_TABLE.
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] nameOut = new Object[1];
                    decodeMethodName(first, second, (byte) second, nameOut);
                    method = loaded.getMethod((String) nameOut[0], int.class);
                    DynamicLoader.cache.put(-1180936822, method);
                }
                key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (useByteInput) {
                int step = decodePrimaryCounter + 71;
                decodeSecondaryCounter = step % 128;
                char[] decoded;
                // The counter parity sets the starting index. From decodePrimaryCounter 0, step is
                // 71 and odd, so decoding starts at index 0.
                if (step % 2 == 0) {
                    cursor.length = byteIndices.length;
                    decoded = new char[cursor.length];
                    cursor.index = 1;
                } else {
                    cursor.length = byteIndices.length;
                    decoded = new char[cursor.length];
                    cursor.index = 0;
                }
                // The loop body never increments cursor.index itself, so moving forward depends on
                // the invoked method that receives the cursor.
                while (true) {
                    int branch;
                    try {
                        branch = cursor.index < cursor.length ? 95 : 74;
                    } catch (Exception e) {
                        throw e;
                    }
                    if (branch != 74) {
                        int innerStep = decodeSecondaryCounter + 101;
                        decodePrimaryCounter = innerStep % 128;
                        // An odd step multiplies the table char by key. An even step subtracts key
                        // and reads byteIndices from the end, so output order is reversed. On the
                        // first pass, 71 + 101 = 172 is even, so the subtracting branch runs.
                        if (innerStep % 2 != 0) {
                            decoded[cursor.index] = (char) (table[byteIndices[(cursor.length << 0) % cursor.index] + offset] * key);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = DynamicLoader.cache.get(1090187998);
                                if (method == null) {
                                    Class loaded = (Class) DynamicLoader.loadClass(Color.alpha(0) + 1582,
                                            (char) (13367 - Color.alpha(0)), 1 - View.getDefaultSize(0, 0));
                                    // 71 & 1 gives 1 and second gives 0, so the call is
                                    // decodeMethodName(1, 0, 0), which yields a one-byte name.
                                    byte first = (byte) (KEY_SEED & 1);
                                    byte second = (byte) (first - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(first, second, (byte) second, nameOut);
                                    method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                    DynamicLoader.cache.put(1090187998, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } else {
                            decoded[cursor.index] = (char) (table[byteIndices[cursor.length - 1 - cursor.index] + offset] - key);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Object method = DynamicLoader.cache.get(1090187998);
                                if (method == null) {
                                    int classId = 1582 - View.MeasureSpec.getSize(0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class loaded = (Class) DynamicLoader.loadClass(classId,
                                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13366),
                                            1 - (ViewConfiguration.getTouchSlop() >> 8));
                                    byte first = (byte) (KEY_SEED & 1);
                                    byte second = (byte) (first - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(first, second, (byte) second, nameOut);
                                    method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                    DynamicLoader.cache.put(1090187998, method);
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
                        int afterStep = decodePrimaryCounter + 67;
                        decodeSecondaryCounter = afterStep % 128;
                        int afterParity = afterStep % 2;
                        continue;
                    }
                    // Reached once cursor.index is no longer below cursor.length; the string built
                    // from the decoded chars goes into out[0].
                    String result = new String(decoded);
                    int endStep = decodePrimaryCounter + 33;
                    decodeSecondaryCounter = endStep % 128;
                    int endParity = endStep % 2;
                    out[0] = result;
                    return;
                }
            }
            Exception error;
            // The int path reads intIndices back to front and subtracts offset instead of adding
            // it, moving the index with a plain increment.
            if (!useCharInput) {
                int length = intIndices.length;
                try {
                    cursor.length = length;
                } catch (Exception e) {
                    error = e;
                    throw error;
                }
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while ((cursor.index < cursor.length ? 84 : 22) == 84) {
                    decoded[cursor.index] = (char) (table[intIndices[cursor.length - 1 - cursor.index] - offset] - key);
                    cursor.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // The char path also reads its indices in reverse and subtracts offset. As in the byte
            // path, the index moves only through the invoked method.
            cursor.length = charIndices.length;
            char[] decoded = new char[cursor.length];
            cursor.index = 0;
            while (true) {
                int branch;
                try {
                    branch = cursor.index < cursor.length ? 0 : 1;
                } catch (Exception e) {
                    error = e;
                    break;
                }
                if (branch != 1) {
                    int innerStep = decodeSecondaryCounter + 9;
                    decodePrimaryCounter = innerStep % 128;
                    int innerParity = innerStep % 2;
                    decoded[cursor.index] = (char) (table[charIndices[cursor.length - 1 - cursor.index] - offset] - key);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = DynamicLoader.cache.get(1090187998);
                        if (method == null) {
                            int classId = View.combineMeasuredStates(0, 0) + 1582;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class loaded = (Class) DynamicLoader.loadClass(classId,
                                    (char) (13368 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1);
                            byte first = (byte) (KEY_SEED & 1);
                            byte second = (byte) (first - 1);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(first, second, (byte) second, nameOut);
                            method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                            DynamicLoader.cache.put(1090187998, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                String result = new String(decoded);
                int endStep = decodeSecondaryCounter + 125;
                decodePrimaryCounter = endStep % 128;
                if (endStep % 2 != 0) {
                    try {
                        ((Object) null).hashCode();
                        out[0] = result;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                out[0] = result;
                return;
            }
            // Reached only when evaluating the loop condition threw and the inner catch broke out
            // of the loop.
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from NAME_TABLE and stores it in out[0]
    private static void decodeMethodName(byte base, byte start, short count, Object[] out) {
        // The first byte is base + 113, the table is read from start * 2 + 4, and the length is
        // count * 3 + 1. Each further byte subtracts the next table entry from the previous value.
        // With count 0 the length is 1, so the method returns after one byte without touching the
        // table.
        int value = base + 113;
        int position = start * 2 + 4;
        int length = count * 3 + 1;
        byte[] table = NAME_TABLE;
        byte[] bytes = new byte[length];
        int index = -1;
        int last = length - 1;
        if (table == null) {
            int next = position;
            next++;
            value = -position + last;
            index = -1;
            position = next;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The two-argument byte constructor uses 0 as the high byte, so each char is the
                // byte's unsigned value, 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value = -delta + value;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original throwable is thrown unchanged.
     * The RuntimeException return type lets callers write throw rethrow(t) so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
