/*
 * Builds a fixed set of string constants when the class loads, each from one call to one of two
 * decoders whose output is interned. Both decoders map a static character table through a method
 * found by reflection and kept in ReflectionCache.cache under an integer key, so the lookup runs
 * once and later calls reuse it. decodeChars picks characters by index and subtracts a key value
 * fetched by another reflected call, while decodeWithShift copies a slice, chains each character
 * with the previous output, then may rotate, reverse and shift it. decodeName produces the method
 * names used for those lookups. The counters sIndexA and sIndexB are shared statics that loop
 * steps rewrite, so their values, and the branches that depend on their parity, follow from the
 * order in which the static initializer calls the decoders.
 */
package co.calvotro.clover.E;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;

import unnamed.DecodeCursor;
import unnamed.ReflectionCache;
import unnamed.ShiftCursor;

/**
 * Holds the decoded constants as static finals, set once in the static initializer; the mutable
 * statics are the tables, switches and counters the decoders read and update.
 */
public class Values {
    /**
     * Source characters for decodeWithShift, set by initTables; each call maps a fresh copy, so
     * this array itself is never changed by decoding.
     */
    private static char[] shiftTable;
    /**
     * When true, decodeChars takes its byte-index branch and returns from it, so the int and char
     * index branches are not reached.
     */
    private static boolean useByteIndices;
    /**
     * Consulted only when useByteIndices is false: false selects the int-index branch of
     * decodeChars, true the char-index branch.
     */
    private static boolean useCharIndices;
    /**
     * Source characters for decodeChars, set by initTables and mapped per call into a local copy.
     */
    private static char[] charTable;
    /**
     * Passed as the single int argument to a reflected method; that method's Integer result is the
     * keyValue subtracted from decoded characters.
     */
    private static int charKey;
    /**
     * Key bytes that decodeName adds up; its length also sets the starting byte for one
     * method-name lookup in decodeWithShift.
     */
    public static final byte[] EMPTY_KEY = {};
    public static final int KEY_SEED;
    /**
     * Shared counter kept in 0..127 by the % 128 updates; only its parity steers branch choices in
     * the decoders.
     */
    private static int sIndexA;
    private static int sIndexB;
    /**
     * Set to (sInitSeed + 81) % 128 at the end of the static initializer.
     */
    private static int sInitResult;
    private static int sInitSeed;
    /**
     * Each VALUE_n is final, so Java requires it to be assigned exactly once, which the static
     * initializer does from one decoder result.
     */
    public static final String VALUE_1;
    public static final String VALUE_2;
    public static final String VALUE_3;
    public static final String VALUE_4;
    public static final String VALUE_5;
    public static final String VALUE_6;
    public static final String VALUE_7;
    public static final String VALUE_8;
    public static final String VALUE_9;
    public static final String VALUE_10;
    public static final String VALUE_11;
    public static final String VALUE_12;
    public static final String VALUE_13;
    public static final String VALUE_14;
    public static final String VALUE_15;
    public static final String VALUE_16;
    public static final String VALUE_17;
    public static final String VALUE_18;
    public static final String VALUE_19;
    public static final String VALUE_20;
    public static final String VALUE_21;
    public static final String VALUE_22;
    public static final String VALUE_23;
    public static final String VALUE_24;
    /**
     * Two interned strings, filled from the array built near the end of the static initializer.
     */
    public static final String[] VALUE_ARRAY;
    /**
     * Arrays.asList wraps the six-element array, so the list has a fixed size: set works, add and
     * remove throw UnsupportedOperationException.
     */
    public static final Collection<String> VALUE_LIST;
    /**
     * A fixed-size list of two interned strings, built like VALUE_LIST.
     */
    public static final Collection<String> SHORT_VALUE_LIST;
    // The address bug reports go to (SupportReportBugActivity): it is among the hidden strings, so
    // nothing readable sets it.
    public static String reportRecipient;

    static {
        KEY_SEED = 98;
        sIndexA = 0;
        // Kept as a local so the final parity check in this block can read it.
        int oddFlag = 1;
        sIndexB = 1;
        sInitResult = 0;
        sInitSeed = 1;
        // Must run before the first decoder call, because both decoders read charTable,
        // shiftTable, charKey and the two switches that initTables sets.
        initTables();
        // Each decoder writes its string into slot 0 of a fresh one-element array, which is then
        // cast and interned; a new array per call keeps a previous result from being read by
        // mistake.
        Object[] out = new Object[1];
        // The fourth argument is the offset decodeChars adds to each looked-up index; here it is a
        // platform call on fixed arguments plus 128.
        decodeChars(null, null, new byte[]{}, TextUtils.indexOf("", '0') + 128, out);
        VALUE_1 = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(null, null, new byte[]{}, 127 - (ViewConfiguration.getLongPressTimeout() >> 16), out);
        VALUE_2 = ((String) out[0]).intern();
        out = new Object[1];
        // The flag array chooses, per character, which of two reflected mixing methods
        // decodeWithShift uses; true asks for the result to be reversed.
        decodeWithShift(new byte[]{1, 0, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 0, 0, 0},
                new int[]{}, true, out);
        VALUE_3 = ((String) out[0]).intern();
        out = new Object[1];
        decodeWithShift(new byte[]{}, new int[]{}, false, out);
        VALUE_4 = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(null, null, new byte[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, out);
        VALUE_5 = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(null, null, new byte[]{}, ExpandableListView.getPackedPositionType(0L) + 127, out);
        VALUE_6 = ((String) out[0]).intern();
        out = new Object[1];
        decodeWithShift(new byte[]{}, new int[]{}, false, out);
        VALUE_7 = ((String) out[0]).intern();
        out = new Object[1];
        decodeWithShift(new byte[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 0, 0, 0},
                new int[]{}, true, out);
        VALUE_8 = ((String) out[0]).intern();
        out = new Object[1];
        decodeWithShift(new byte[]{1, 1, 1, 1, 1, 0}, new int[]{}, true, out);
        VALUE_9 = ((String) out[0]).intern();
        // Only the sign of the timeout is used: it becomes -1, 0 or 1 and is subtracted from 128
        // to form the offset.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        out = new Object[1];
        decodeChars(null, null, new byte[]{},
                128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), out);
        VALUE_10 = ((String) out[0]).intern();
        out = new Object[1];
        decodeWithShift(new byte[]{}, new int[]{}, true, out);
        VALUE_11 = ((String) out[0]).intern();
        out = new Object[1];
        decodeWithShift(new byte[]{}, new int[]{}, false, out);
        VALUE_12 = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(null, null, new byte[]{}, View.MeasureSpec.getMode(0) + 127, out);
        VALUE_13 = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(null, null, new byte[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, out);
        VALUE_14 = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(null, null, new byte[]{}, 127 - View.getDefaultSize(0, 0), out);
        VALUE_15 = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(null, null, new byte[]{}, TextUtils.lastIndexOf("", '0') + 128, out);
        VALUE_16 = ((String) out[0]).intern();
        out = new Object[1];
        decodeWithShift(new byte[]{0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 0, 0, 0, 0,
                0, 0, 1, 1, 0, 1}, new int[]{}, false, out);
        VALUE_17 = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(null, null, new byte[]{}, 127 - KeyEvent.getDeadChar(0, 0), out);
        VALUE_18 = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(null, null, new byte[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, out);
        VALUE_19 = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(null, null, new byte[]{}, 127 - KeyEvent.normalizeMetaState(0), out);
        VALUE_20 = ((String) out[0]).intern();
        // As with the timeout above, the sign of elapsedRealtime, as -1, 0 or 1, is added to 126.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        out = new Object[1];
        decodeChars(null, null, new byte[]{},
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126, out);
        VALUE_21 = ((String) out[0]).intern();
        out = new Object[1];
        decodeWithShift(new byte[]{0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 0, 1, 1, 0, 0, 0},
                new int[]{}, false, out);
        VALUE_22 = ((String) out[0]).intern();
        // The float result is turned into -1, 0 or 1 by its sign before being added to 127.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        out = new Object[1];
        decodeChars(null, null, new byte[]{},
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127, out);
        VALUE_23 = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(null, null, new byte[]{}, TextUtils.getOffsetBefore("", 0) + 127, out);
        VALUE_24 = ((String) out[0]).intern();
        // Built in a local array first because VALUE_ARRAY is final and must receive the filled
        // array in one assignment.
        String[] pair = new String[2];
        out = new Object[1];
        decodeChars(null, null, new byte[]{}, 126 - ImageFormat.getBitsPerPixel(0), out);
        pair[0] = ((String) out[0]).intern();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        out = new Object[1];
        decodeChars(null, null, new byte[]{},
                126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), out);
        pair[1] = ((String) out[0]).intern();
        VALUE_ARRAY = pair;
        // The six strings are decoded in list order, alternating between both decoders.
        String[] list = new String[6];
        out = new Object[1];
        decodeChars(null, null, new byte[]{}, 127 - (ViewConfiguration.getTouchSlop() >> 8), out);
        list[0] = ((String) out[0]).intern();
        out = new Object[1];
        decodeWithShift(new byte[]{}, new int[]{}, true, out);
        list[1] = ((String) out[0]).intern();
        out = new Object[1];
        decodeWithShift(new byte[]{0, 1, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1}, new int[]{}, false, out);
        list[2] = ((String) out[0]).intern();
        out = new Object[1];
        decodeChars(null, null, new byte[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 127, out);
        list[3] = ((String) out[0]).intern();
        out = new Object[1];
        decodeWithShift(new byte[]{1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 1}, new int[]{}, false, out);
        list[4] = ((String) out[0]).intern();
        out = new Object[1];
        decodeWithShift(new byte[]{}, new int[]{}, true, out);
        list[5] = ((String) out[0]).intern();
        // The returned list is backed by this array, so it keeps the decoded order.
        VALUE_LIST = Arrays.asList(list);
        String[] shortList = new String[2];
        out = new Object[1];
        decodeChars(null, null, new byte[]{}, ImageFormat.getBitsPerPixel(0) + 128, out);
        shortList[0] = ((String) out[0]).intern();
        out = new Object[1];
        decodeWithShift(new byte[]{}, new int[]{}, true, out);
        shortList[1] = ((String) out[0]).intern();
        SHORT_VALUE_LIST = Arrays.asList(shortList);
        // sInitSeed is still 1 here, so step is 82 and sInitResult becomes 82; since 82 is even,
        // the test below yields 0 and its body is skipped.
        int step = sInitSeed + 81;
        sInitResult = step % 128;
        if ((step % 2 == 0 ? 0 : oddFlag) != 0) {
            int failure = 51 / 0;
        }
    }

    /**
     * Sets the decoder tables, key and switches; calling it again resets them to the same values,
     * and since the decoders copy the tables before mapping, earlier decoding does not alter them.
     */
    static void initTables() {
        useByteIndices = true;
        useCharIndices = true;
        charTable = new char[]{};
        charKey = 434479146;
        shiftTable = new char[]{};
    }

    /**
     * Throws any Throwable without declaring it: the cast to T is unchecked and erased, so a
     * checked exception passes through as is, and callers write throw rethrow(x) only to satisfy
     * the compiler, since no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Writes one decoded string into result[0]: maps charTable through a reflected method, fetches
     * keyValue by another, then reads characters by byte, int or char indices depending on
     * useByteIndices and useCharIndices; offset shifts each index into the mapped table.
     */
    private static void decodeChars(int[] intIndices, char[] charIndices, byte[] byteIndices, int offset,
            Object[] result) {
        try {
            // The cursor holds index and length for the decoding loops; a reflected helper takes
            // it as both arguments and advances index, so loops using that helper never increment
            // it directly.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            // A null table skips mapping and is used as is.
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                int index = 0;
                // Maps each table character through a reflected char-returning method; which of
                // two branches runs depends on the parity of sIndexB + 25, and both store their
                // result at the same position.
                while (index < length) {
                    int step = sIndexB + 25;
                    sIndexA = step % 128;
                    if (step % 2 != 0) {
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            // Looked up once per key and stored in ReflectionCache.cache, so later
                            // calls skip class loading and getMethod.
                            Object method = ReflectionCache.cache.get(-1773083432);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass((packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1) + 1995,
                                        (char) View.resolveSizeAndState(0, 0, 0),
                                        28 - (android.os.Process.myPid() >> 22))).getMethod("", int.class);
                                ReflectionCache.cache.put(-1773083432, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps an exception thrown by the called method in
                            // InvocationTargetException; throwing getCause() surfaces that
                            // original exception, while a failure with no cause, such as a missing
                            // method, is thrown unchanged.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = mappedChar;
                        index >>>= 1;
                    } else {
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.cache.get(-1773083432);
                            if (method == null) {
                                // Computes the class arguments differently from the other branch
                                // but stores the method under the same cache key, so whichever
                                // branch fills the cache first decides the method both use.
                                method = ((Class) ReflectionCache.loadClass(1995
                                        - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (char) TextUtils.getOffsetAfter("", 0), Color.green(0) + 28))
                                        .getMethod("", int.class);
                                ReflectionCache.cache.put(-1773083432, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = mappedChar;
                        index++;
                    }
                    int after = sIndexB + 107;
                    sIndexA = after % 128;
                    int parity = after % 2;
                }
                // Only the local copy is replaced, so charTable keeps its unmapped characters and
                // every call maps them again.
                table = mapped;
            }
            // charKey is handed to a reflected method cached under its own key; its Integer
            // result, unboxed, is the keyValue used in every branch below.
            int key = charKey;
            int keyValue;
            try {
                Object[] args = {key};
                Object method = ReflectionCache.cache.get(-1180936822);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass(883
                            - (byte) KeyEvent.getModifierMetaStateMask(),
                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 42);
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    // With lengthFactor 0, decodeName builds a one-character name and never reads
                    // its key array.
                    decodeName((byte) 8, zero, (byte) zero, name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionCache.cache.put(-1180936822, method);
                }
                keyValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Byte-index branch; the decoded string's length equals byteIndices.length, so an
            // empty array gives an empty string.
            if (useByteIndices) {
                cursor.length = byteIndices.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int step = sIndexA + 115;
                    sIndexB = step % 128;
                    // The parity of sIndexA + 115 picks one of two ways to compute the character;
                    // both then advance the cursor through the same cached helper.
                    if (step % 2 == 0) {
                        decoded[cursor.index] = (char) (table[byteIndices[(cursor.length << 0) * cursor.index] * offset]
                                % keyValue);
                        // The reflected helper advances cursor.index.
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = ReflectionCache.cache.get(1090187998);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(1582
                                        - TextUtils.getTrimmedLength(""),
                                        (char) (13366 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        Drawable.resolveOpacity(0, 0) + 1);
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName((byte) 7, zero, (byte) zero, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(1090187998, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Skips the odd-path assignment below so it cannot overwrite this
                            // character or call the advancer a second time.
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Reads indices from the end: with length 3, position 0 uses byteIndices[2],
                    // position 2 uses byteIndices[0]; the index plus offset selects a mapped table
                    // character, and keyValue is subtracted.
                    decoded[cursor.index] = (char) (table[byteIndices[cursor.length - 1 - cursor.index] + offset]
                            - keyValue);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.cache.get(1090187998);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            // Fills the same cache entry as the even path above; once one path has
                            // run, the other reuses its method.
                            Class type = (Class) ReflectionCache.loadClass(1583
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (View.combineMeasuredStates(0, 0) + 13367),
                                    -TextUtils.lastIndexOf("", '0'));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName((byte) 7, zero, (byte) zero, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(1090187998, method);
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
                String text = new String(decoded);
                int step = sIndexB + 3;
                sIndexA = step % 128;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                    result[0] = text;
                    return;
                }
                result[0] = text;
                return;
            }
            // Int-index branch, reached only when both switches are false.
            if (!useCharIndices) {
                cursor.length = intIndices.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int step = sIndexB + 41;
                    sIndexA = step % 128;
                    if (step % 2 == 0) {
                        decoded[cursor.index] = (char) (table[intIndices[cursor.length - 1 - cursor.index] - offset]
                                - keyValue);
                    } else {
                        decoded[cursor.index] = (char) (table[intIndices[(cursor.length << 1) / cursor.index] << offset]
                                >>> keyValue);
                    }
                    // This branch advances the cursor itself instead of through the reflected
                    // helper.
                    cursor.index++;
                    int after = sIndexA + 77;
                    sIndexB = after % 128;
                    int parity = after % 2;
                }
                result[0] = new String(decoded);
                return;
            }
            // Char-index branch; the parity of sIndexA + 45 decides whether decoding starts at
            // position 0 or 1, and starting at 1 leaves decoded[0] as '\0'.
            int step = sIndexA + 45;
            sIndexB = step % 128;
            char[] decoded;
            if (step % 2 == 0) {
                cursor.length = charIndices.length;
                decoded = new char[cursor.length];
                cursor.index = 1;
            } else {
                cursor.length = charIndices.length;
                decoded = new char[cursor.length];
                cursor.index = 0;
            }
            // Same reverse-order rule as the byte branch: charIndices read from the end, minus
            // offset selects the table character, minus keyValue gives the output.
            while (cursor.index < cursor.length) {
                decoded[cursor.index] = (char) (table[charIndices[cursor.length - 1 - cursor.index] - offset]
                        - keyValue);
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.cache.get(1090187998);
                    if (method == null) {
                        int classId = KeyEvent.normalizeMetaState(0) + 1582;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class type = (Class) ReflectionCache.loadClass(classId,
                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 13367),
                                1 - View.combineMeasuredStates(0, 0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName((byte) 7, zero, (byte) zero, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(1090187998, method);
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
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Any failure inside the decoder leaves it unchanged, checked or not, through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes a string into result[0] from a slice of the mapped shiftTable; indices supplies
     * start, count, a shift and a rotation, flags (when not null) chooses a mixing method per
     * character, and mixing, rotation, reversal and shift are applied in that order.
     */
    private static void decodeWithShift(byte[] flags, int[] indices, boolean reverse, Object[] result) {
        try {
            ShiftCursor cursor = new ShiftCursor();
            // indices needs at least four entries; the shift read here is applied again later as
            // indices[2].
            int start = indices[0];
            int count = indices[1];
            int keyShift = indices[2];
            int rotation = indices[3];
            char[] table = shiftTable;
            // Same per-character mapping as in decodeChars, through a different reflected method
            // cached under its own key, and again only the local copy changes.
            if (table != null) {
                int step = sIndexB + 111;
                sIndexA = step % 128;
                int parity = step % 2;
                int length = table.length;
                char[] mapped = new char[length];
                for (int index = 0; index < length; index++) {
                    char original = table[index];
                    char mappedChar;
                    try {
                        Object[] args = {(int) original};
                        Object method = ReflectionCache.cache.get(135092870);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(195
                                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) (View.resolveSize(0, 0) + 14457),
                                    45 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            // The name arguments derive from EMPTY_KEY's length: nameFactor is
                            // four less than nameStart, and the same value is passed for both
                            // factor parameters.
                            byte nameStart = (byte) EMPTY_KEY.length;
                            byte nameFactor = (byte) (nameStart - 4);
                            Object[] name = new Object[1];
                            decodeName(nameStart, nameFactor, (byte) nameFactor, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.cache.put(135092870, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = mappedChar;
                }
                table = mapped;
            }
            // Copies count characters starting at start; System.arraycopy throws
            // IndexOutOfBoundsException if start + count exceeds the table length or either is
            // negative.
            char[] chars = new char[count];
            System.arraycopy(table, start, chars, 0, count);
            // A null flags array skips mixing; otherwise it must have at least count entries.
            if (flags != null) {
                char[] mixed = new char[count];
                cursor.index = 0;
                // The first character is mixed with '\0' because nothing precedes it.
                char previous = '\0';
                while (cursor.index < count) {
                    int step = sIndexB + 35;
                    sIndexA = step % 128;
                    int parity = step % 2;
                    // A flag other than 1 selects the method cached under 244049620, a flag of 1
                    // the one under 1421996385; both take the current character and the previous
                    // output as ints.
                    if (flags[cursor.index] != 1) {
                        int position = cursor.index;
                        char current = chars[cursor.index];
                        char mixedChar;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.cache.get(244049620);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass(843
                                        - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        (char) (32906
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                                        1 - View.resolveSize(0, 0));
                                byte nameStart = (byte) 1;
                                byte nameFactor = (byte) (nameStart - 1);
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameFactor, (byte) nameFactor, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.cache.put(244049620, method);
                            }
                            mixedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[position] = mixedChar;
                    } else {
                        int position = cursor.index;
                        char current = chars[cursor.index];
                        char mixedChar;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.cache.get(1421996385);
                            if (method == null) {
                                int classId = 1541 - TextUtils.indexOf("", '0', 0, 0);
                                char classKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass(classId, classKey,
                                        1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte nameStart = (byte) 3;
                                byte nameFactor = (byte) (nameStart - 3);
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameFactor, (byte) nameFactor, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.cache.put(1421996385, method);
                            }
                            mixedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[position] = mixedChar;
                    }
                    // The previous value is the mixed output, not the input, so each result
                    // depends on every earlier one and the order of steps matters.
                    previous = mixed[cursor.index];
                    // The reflected helper advances cursor.index.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.cache.get(-1200895906);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class type = (Class) ReflectionCache.loadClass(761
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    - 1), TextUtils.lastIndexOf("", '0', 0, 0) + 43);
                            byte nameStart = (byte) 0;
                            byte nameFactor = (byte) nameStart;
                            Object[] name = new Object[1];
                            decodeName(nameStart, nameFactor, (byte) nameFactor, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.cache.put(-1200895906, method);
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
                chars = mixed;
            }
            // Rotates left by rotation: with count 5 and rotation 2, "abcde" becomes "cdeab",
            // since copy[2..5) goes to the front and copy[0..2) to the end.
            if (rotation > 0) {
                int step = sIndexA + 107;
                sIndexB = step % 128;
                int parity = step % 2;
                char[] copy = new char[count];
                System.arraycopy(chars, 0, copy, 0, count);
                int split = count - rotation;
                // Needs rotation no greater than count, or split turns negative and arraycopy
                // throws.
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Runs after rotation, so "cdeab" from the example above becomes "baedc".
            if (reverse) {
                char[] reversed = new char[count];
                for (cursor.index = 0; cursor.index < count; cursor.index++) {
                    reversed[cursor.index] = chars[count - cursor.index - 1];
                }
                chars = reversed;
            }
            // Subtracts the shift from each character; with shift 3, a character of value 70
            // becomes 67.
            if (keyShift > 0) {
                cursor.index = 0;
                int step = sIndexB + 69;
                sIndexA = step % 128;
                int parity = step % 2;
                while (cursor.index < count) {
                    int inner = sIndexA + 37;
                    sIndexB = inner % 128;
                    int innerParity = inner % 2;
                    chars[cursor.index] = (char) (chars[cursor.index] - indices[2]);
                    cursor.index++;
                }
            }
            // The String constructor copies chars, so the local arrays can be dropped.
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name as running sums over EMPTY_KEY.
    private static void decodeName(short first, short lengthFactor, short offsetFactor, Object[] result) {
        // The first byte is 121 - first; the name has lengthFactor * 4 + 1 bytes, so lengthFactor
        // 0 yields one byte and the loop returns before touching the key.
        int value = 121 - first;
        byte[] key = EMPTY_KEY;
        int length = lengthFactor * 4 + 1;
        // The key is read from position 3 - offsetFactor * 4 onward, incremented before each read,
        // so offsetFactor 0 starts reading at key[4].
        int position = 3 - offsetFactor * 4;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int index;
        // With a null key the starting value also gains the initial position.
        if (key == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // This String constructor takes a high byte for each char; with 0, each byte b
                // becomes the char b & 0xFF, in the range 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            index++;
            // Each byte adds the next key byte to a running sum; the byte cast on store keeps only
            // the low 8 bits.
            value = key[position] + value;
        }
    }
}
