/*
 * Reads integer video metadata such as width, height and duration from a URI's path through
 * MediaMetadataRetriever, and checks whether a video fits the device screen and a duration limit.
 * fitsScreen reads three values in one pass through readMetadataInts, and readDuration reads one
 * through readMetadataInt. Both fall back to caller-given defaults when a key is absent. On class
 * load the static initializer calls initTables and then decodeString twice to build two interned
 * string constants; decodeString invokes helper methods that it looks up once by reflection and
 * caches. Static counters are rewritten modulo 128 as methods run, and their parity picks some
 * branches.
 */
package co.calvotro.clover.Utilities.VideoEditTools;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Utilities.CloverApp;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;

public class MediaHelper {
    /**
     * Source bytes for decodeBytes, which subtracts them one at a time from a running value; a
     * length of 0 never reaches them.
     */
    public static final byte[] scrambleBytes = {};
    public static final int scrambleSeed;
    /**
     * Passed, with each position and key1, to the second reflected helper in decodeString; set by
     * initTables.
     */
    private static long decodeKey;
    /**
     * Input to decodeString, indexed from its offset argument, so offset plus length must stay
     * within this array; set by initTables.
     */
    private static char[] encodedChars;
    private static int bitCursor;
    private static int bitBase;
    /**
     * stepCount and stepIndex are each rewritten from the other plus a constant, modulo 128, so
     * they stay in 0..127; fitsScreen and readMetadataInts branch on their parity.
     */
    private static int stepCount;
    private static int stepIndex;
    /**
     * Filled once in the static initializer from decodeString output and interned, so equal
     * strings share one instance.
     */
    public static final String decodedString1;
    public static final String decodedString2;

    static {
        scrambleSeed = 176;
        bitCursor = 0;
        bitBase = 1;
        stepCount = 0;
        stepIndex = 1;
        // Must run first, because decodeString reads encodedChars and decodeKey, which this call
        // sets.
        initTables();
        // View.resolveSize(0, 0) with an unspecified measure spec returns 0, so the key comes from
        // the constant alone.
        char key1 = (char) (2674 - View.resolveSize(0, 0));
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The comparison folds the thread time into -1, 0 or 1, which is added to 8 to give the
        // length.
        int length1 = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 8;
        int offset1 = Color.argb(0, 0, 0, 0);
        Object[] output1 = new Object[1];
        decodeString(key1, length1, offset1, output1);
        // decodeString always stores a String in output[0] or throws, and this cast relies on
        // that.
        decodedString1 = ((String) output1[0]).intern();
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        char key2 = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        int length2 = 15 - TextUtils.indexOf("", "");
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and offset2 is 9.
        int offset2 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 9;
        Object[] output2 = new Object[1];
        decodeString(key2, length2, offset2, output2);
        decodedString2 = ((String) output2[0]).intern();
        int i15 = stepCount + 51;
        stepIndex = i15 % 128;
        if (i15 % 2 == 0) {
            int quotient = 64 / 0;
        }
    }

    /**
     * Checks the video's width and height against the screen size and its duration against a limit.
     */
    public static boolean fitsScreen(Uri uri) {
        // keys and defaults are parallel arrays, so metadata holds width, height and duration in
        // that order, each 0 when missing.
        int[] metadata = readMetadataInts(uri, new int[]{MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, MediaMetadataRetriever.METADATA_KEY_DURATION}, new int[]{0, 0, 0});
        DisplayMetrics displayMetrics = CloverApp.getInstance().getAppContext().getResources().getDisplayMetrics();
        boolean z = false;
        // Pairing the longer side with the longer side makes the check independent of orientation:
        // a 1920x1080 video on a 1080x2340 screen gives 1920 <= 2340 and 1080 <= 1080, so it
        // passes.
        int max = Math.max(metadata[0], metadata[1]);
        int min = Math.min(metadata[0], metadata[1]);
        int max2 = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        int min2 = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
        if (max <= max2) {
            int i = stepCount + 47;
            stepIndex = i % 128;
            int i2 = i % 2;
            if (min <= min2) {
                int i3 = stepCount + 81;
                stepIndex = i3 % 128;
                // Duration is in milliseconds, as MediaMetadataRetriever reports it. The limit is
                // 27686 when stepCount + 81 is even and 15999 otherwise. A missing duration
                // defaults to 0 and passes.
                if (i3 % 2 == 0 ? metadata[2] <= 27686 : metadata[2] <= 15999) {
                    int i4 = stepIndex + 99;
                    stepCount = i4 % 128;
                    int i5 = i4 % 2;
                    z = true;
                }
            }
        }
        return z;
    }

    /**
     * Returns the duration in milliseconds, or 0 when the source reports none; the counter updates
     * around the read do not change the result.
     */
    public static int readDuration(Uri uri) {
        int i = stepCount + 125;
        stepIndex = i % 128;
        int i2 = i % 2;
        int duration = readMetadataInt(uri, MediaMetadataRetriever.METADATA_KEY_DURATION, 0);
        int i3 = stepIndex + 81;
        stepCount = i3 % 128;
        int i4 = i3 % 2;
        return duration;
    }

    public static int readMetadataInt(Uri uri, int key, int defaultValue) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        // setDataSource takes a file path, so the URI must carry a readable local path; the call
        // throws if the source cannot be opened.
        mediaMetadataRetriever.setDataSource(uri.getPath());
        String extractMetadata = mediaMetadataRetriever.extractMetadata(key);
        // The value is already extracted, so a failure in release is only printed and the result
        // is still returned.
        try {
            mediaMetadataRetriever.release();
            int i3 = stepIndex + 49;
            stepCount = i3 % 128;
            int i4 = i3 % 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means the key is absent, so the caller's default is returned without parsing.
        if (extractMetadata == null) {
            int i5 = stepIndex + 121;
            stepCount = i5 % 128;
            int i6 = i5 % 2;
            return defaultValue;
        }
        // Integer.parseInt throws NumberFormatException if the value is not a plain decimal
        // integer.
        return Integer.parseInt(extractMetadata);
    }

    /**
     * One retriever serves all keys, so the source is opened only once. values[i] matches keys[i],
     * and defaults must be at least as long as keys.
     */
    public static int[] readMetadataInts(Uri uri, int[] keys, int[] defaults) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        int[] values = new int[keys.length];
        mediaMetadataRetriever.setDataSource(uri.getPath());
        int length = keys.length;
        int i = 0;
        while (i < length) {
            String extractMetadata = mediaMetadataRetriever.extractMetadata(keys[i]);
            int value;
            if (extractMetadata != null) {
                value = Integer.parseInt(extractMetadata);
            } else {
                int i2 = stepCount + 97;
                stepIndex = i2 % 128;
                if (i2 % 2 == 0) {
                    value = defaults[i];
                    ((Object) null).hashCode();
                } else {
                    value = defaults[i];
                }
            }
            values[i] = value;
            i++;
            int i4 = stepCount + 113;
            stepIndex = i4 % 128;
            int i5 = i4 % 2;
        }
        // Release runs after every key is read. Its exceptions are printed rather than thrown, so
        // the filled array is still returned.
        try {
            mediaMetadataRetriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return values;
    }

    /**
     * Builds a string from encodedChars through helper methods that are looked up by reflection and cached.
     */
    private static void decodeString(char key1, int length, int offset, Object[] output) {
        try {
            // Both loops use state.index as their position. Each iteration relies on the third
            // reflected helper, called with state twice, to move the index forward, since nothing
            // else in the loop changes it.
            DecodeCursor state = new DecodeCursor();
            long[] result = new long[length];
            state.index = 0;
            while (state.index < length) {
                int idx = state.index;
                // Each input char is read at offset + index, so the caller's offset selects a
                // slice of encodedChars.
                char c = encodedChars[offset + state.index];
                long v;
                try {
                    Object[] args = {(int) c};
                    // Each helper Method is looked up once per cache key and stored in
                    // ReflectionCache.methodCache, so later calls skip the class load and the name
                    // building.
                    Object method = ReflectionCache.methodCache.get(-400040601);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class owner = (Class) ReflectionCache.loadClass((elapsedRealtimeNanos < 0L
                                ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 717,
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.blue(0) + 42);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        // With a length of 0, decodeBytes builds a one-character name without
                        // reading scrambleBytes.
                        decodeBytes(zero, minusOne, (byte) (minusOne & 0x35), name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-400040601, method);
                    }
                    // Invoking with a null receiver requires a static method; the boxed Long
                    // result is unboxed into v.
                    v = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    // Reflection wraps a callee's exception in InvocationTargetException, so
                    // rethrowing getCause passes the callee's own exception up. A throwable
                    // without a cause is rethrown as is.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                long mixed;
                try {
                    long position = state.index;
                    long key = MediaHelper.decodeKey;
                    Object[] args = new Object[4];
                    args[3] = (int) key1;
                    args[2] = key;
                    args[1] = position;
                    // The arguments follow the helper's parameter order (long, long, long, int):
                    // the transformed char, its position, decodeKey and key1.
                    args[0] = v;
                    Object method = ReflectionCache.methodCache.get(-1399445463);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                >> 16) + 1539, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                1 - TextUtils.indexOf("", "", 0));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, minusOne, (byte) (minusOne + 1), name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-1399445463, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                result[idx] = mixed;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-961145294);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(TextUtils.getCapsMode("",
                                0, 0) + 1586, (char) (48117 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 1);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, minusOne, (byte) (minusOne + 3), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, method);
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
            // The second pass narrows each long to a char, keeping its low 16 bits; for example,
            // 65601 becomes 65.
            char[] chars = new char[length];
            // Resetting the index to 0 lets the same cursor helper walk the second pass.
            state.index = 0;
            while (state.index < length) {
                int i6 = bitBase + 89;
                bitCursor = i6 % 128;
                int i7 = i6 % 2;
                chars[state.index] = (char) ((int) result[state.index]);
                try {
                    Object[] args = {state, state};
                    // This uses the same cache key as the first loop, so the lookup normally hits
                    // the entry stored there.
                    Object method = ReflectionCache.methodCache.get(-961145294);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 1586,
                                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 48117),
                                -(byte) KeyEvent.getModifierMetaStateMask());
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        decodeBytes(zero, minusOne, (byte) (minusOne + 3), name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t3) {
                    Throwable cause = t3.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t3;
                }
            }
            String s = new String(chars);
            int i8 = bitBase + 9;
            bitCursor = i8 % 128;
            if (i8 % 2 != 0) {
                ((Object) null).hashCode();
                output[0] = s;
                return;
            }
            output[0] = s;
        } catch (Throwable t5) {
            // Any failure, including checked exceptions from reflection, leaves through
            // sneakyThrow unwrapped, so callers see the original throwable rather than a wrapper.
            throw sneakyThrow(t5);
        }
    }

    /**
     * Sets the tables that decodeString reads; the static initializer calls this before the first
     * decode.
     */
    static void initTables() {
        encodedChars = new char[]{};
        decodeKey = -7136218464434332113L;
    }

    /**
     * Builds length * 2 + 1 bytes. The first byte is input + 66, and each later byte subtracts the
     * next scrambleBytes entry. For a length of 0, offset -1 and input 0, size is 1 and value is
     * 66, so the loop writes that one byte and returns.
     */
    private static void decodeBytes(short length, byte offset, byte input, Object[] output) {
        byte[] buffer = scrambleBytes;
        int bufIndex = offset + 4;
        int size = length * 2 + 1;
        int value = input + 66;
        byte[] result = new byte[size];
        int written = 0;
        // When scrambleBytes is null, the start value is instead size - bufIndex.
        if (buffer == null) {
            value = size + -bufIndex;
        }
        while (true) {
            int next = written + 1;
            // bufIndex is advanced before any read, so reads start at offset + 5.
            bufIndex++;
            result[written] = (byte) value;
            if (next == size) {
                // The hibyte constructor maps each byte b to the char (b & 0xFF) with a zero high
                // byte.
                output[0] = new String(result, 0);
                return;
            }
            value += -buffer[bufIndex];
            written = next;
        }
    }

    /**
     * Erasure makes the cast to T unchecked at runtime, so any Throwable, checked or not, is
     * thrown unchanged. The RuntimeException return type lets callers write throw sneakyThrow(t),
     * though the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
