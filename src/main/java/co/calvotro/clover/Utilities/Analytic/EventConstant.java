/*
 * Produces thirty-two public string constants, decoded0 through decoded31, once while the class
 * initializes, by running each through one of two decoders. decodeLookup builds a string from a
 * slice of the encodedChars table mixed with a char key, and decryptString unpacks a char array
 * with a long key and seed and then unmixes it in place. Both decoders do their per-character work
 * through static methods found by reflection, cached in ReflectionCache.methodCache and named by
 * strings that decodeBytes builds from the encodedBytes table. The static block must set the
 * counters and call initKeys before the first decode, because both decoders read those fields on
 * their first step. The counters decodeCounter and decodeStep are shared by both decoders, and
 * their parity picks which branch each loop iteration takes.
 */
package co.calvotro.clover.Utilities.Analytic;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import unnamed.CipherCursor;
import unnamed.LookupCursor;
import unnamed.ReflectionCache;

/**
 * Holds event name constants that are decoded once when the class is loaded.
 */
public class EventConstant {
    /**
     * Long seed passed as the third argument to the per-character mixing call in decodeLookup; it
     * is set by initKeys, so initKeys must run before any decodeLookup call.
     */
    private static long keySeedA;
    /**
     * Character table that decodeLookup reads, starting at each constant's offset. It is assigned
     * only in initKeys and stays null until then, so reading it earlier would throw
     * NullPointerException.
     */
    private static char[] encodedChars;
    /**
     * Long key used by decryptString in two ways: it is XORed with a fixed mask for unpack, and
     * passed unchanged to the per-character call.
     */
    private static long keySeedB;
    /**
     * Delta table read by decodeBytes. This initializer sits above the static block, so Java
     * assigns it first, and the block's decodeBytes calls see the array.
     */
    public static final byte[] encodedBytes = {};
    public static final int encodedBytesKey;
    /**
     * Together with decodeStep, this forms a pair of counters kept in 0..127 by the % 128 updates.
     * Each update reads one counter and writes the other, and the parity of the sum chooses the
     * branch a decoder loop takes.
     */
    private static int decodeCounter;
    private static int decodeStep;
    /**
     * initStep and initCounter are touched only by the closing update at the end of the static
     * block.
     */
    private static int initStep;
    private static int initCounter;
    /**
     * Each decoded field is assigned exactly once in the static block below, in index order, from
     * either decodeLookup or decryptString.
     */
    public static final String decoded0;
    public static final String decoded1;
    public static final String decoded2;
    public static final String decoded3;
    public static final String decoded4;
    public static final String decoded5;
    public static final String decoded6;
    public static final String decoded7;
    public static final String decoded8;
    public static final String decoded9;
    public static final String decoded10;
    public static final String decoded11;
    public static final String decoded12;
    public static final String decoded13;
    public static final String decoded14;
    public static final String decoded15;
    public static final String decoded16;
    public static final String decoded17;
    public static final String decoded18;
    public static final String decoded19;
    public static final String decoded20;
    public static final String decoded21;
    public static final String decoded22;
    public static final String decoded23;
    public static final String decoded24;
    public static final String decoded25;
    public static final String decoded26;
    public static final String decoded27;
    public static final String decoded28;
    public static final String decoded29;
    public static final String decoded30;
    public static final String decoded31;

    static {
        // The counters and seeds are set before any decoding, because both decoders read them on
        // their first step.
        encodedBytesKey = 110;
        decodeCounter = 0;
        decodeStep = 1;
        initStep = 0;
        initCounter = 1;
        // Must come before the first decodeLookup or decryptString call, since it assigns
        // encodedChars and both long seeds.
        initKeys();
        // Each decodeLookup constant takes three inputs computed from framework calls: a char key,
        // a length giving how many characters the result has, and an offset giving where in
        // encodedChars it starts.
        char key0 = (char) KeyEvent.getDeadChar(0, 0);
        int length0 = 9 - ImageFormat.getBitsPerPixel(0);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is -16777216, so offset0
        // works out to 0 and this constant starts at the head of the table.
        int offset0 = -16777216 - Color.rgb(0, 0, 0);
        Object[] out0 = new Object[1];
        decodeLookup(key0, length0, offset0, out0);
        // Interning returns the pooled canonical instance, so the constant is reference-equal to
        // any identical string literal elsewhere in the program.
        decoded0 = ((String) out0[0]).intern();
        // decryptString constants instead take a char array and an int seed; the seed is combined
        // with the class key when the array is unpacked.
        char[] data1 = {};
        int seed1 = ViewConfiguration.getJumpTapTimeout() >> 16;
        Object[] out1 = new Object[1];
        decryptString(data1, seed1, out1);
        decoded1 = ((String) out1[0]).intern();
        char key2 = (char) Gravity.getAbsoluteGravity(0, 0);
        int length2 = (ViewConfiguration.getTouchSlop() >> 8) + 10;
        // Color.green(0) is 0, so this constant also starts at the head of the table.
        int offset2 = Color.green(0);
        Object[] out2 = new Object[1];
        decodeLookup(key2, length2, offset2, out2);
        decoded2 = ((String) out2[0]).intern();
        char key3 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 43892);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The nested ternary is a sign function that yields -1, 0 or 1; the same pattern recurs
        // below for other long, float and double values.
        int length3 = 13 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int offset3 = AndroidCharacter.getMirror('0') - 38;
        Object[] out3 = new Object[1];
        decodeLookup(key3, length3, offset3, out3);
        decoded3 = ((String) out3[0]).intern();
        char[] data4 = {};
        int seed4 = TextUtils.getOffsetAfter("", 0);
        Object[] out4 = new Object[1];
        decryptString(data4, seed4, out4);
        decoded4 = ((String) out4[0]).intern();
        char[] data5 = {};
        // Color.alpha(0) is 0, so the seed here is 0.
        int seed5 = Color.alpha(0);
        Object[] out5 = new Object[1];
        decryptString(data5, seed5, out5);
        decoded5 = ((String) out5[0]).intern();
        char[] data6 = {};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int seed6 = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        Object[] out6 = new Object[1];
        decryptString(data6, seed6, out6);
        decoded6 = ((String) out6[0]).intern();
        char[] data7 = {};
        int seed7 = -1 - MotionEvent.axisFromString("");
        Object[] out7 = new Object[1];
        decryptString(data7, seed7, out7);
        decoded7 = ((String) out7[0]).intern();
        char key8 = (char) (43892 - (ViewConfiguration.getPressedStateDuration() >> 16));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int length8 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 11;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int offset8 = 9 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] out8 = new Object[1];
        decodeLookup(key8, length8, offset8, out8);
        decoded8 = ((String) out8[0]).intern();
        char[] data9 = {};
        int seed9 = TextUtils.getCapsMode("", 0, 0);
        Object[] out9 = new Object[1];
        decryptString(data9, seed9, out9);
        decoded9 = ((String) out9[0]).intern();
        char[] data10 = {};
        int seed10 = ViewConfiguration.getLongPressTimeout() >> 16;
        Object[] out10 = new Object[1];
        decryptString(data10, seed10, out10);
        decoded10 = ((String) out10[0]).intern();
        char key11 = (char) (android.os.Process.myTid() >> 22);
        int length11 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 10;
        int offset11 = Color.alpha(0);
        Object[] out11 = new Object[1];
        decodeLookup(key11, length11, offset11, out11);
        decoded11 = ((String) out11[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        char key12 = (char) (43892 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        int length12 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12;
        int offset12 = ExpandableListView.getPackedPositionGroup(0L) + 10;
        Object[] out12 = new Object[1];
        decodeLookup(key12, length12, offset12, out12);
        decoded12 = ((String) out12[0]).intern();
        char[] data13 = {};
        int seed13 = KeyEvent.normalizeMetaState(0);
        Object[] out13 = new Object[1];
        decryptString(data13, seed13, out13);
        decoded13 = ((String) out13[0]).intern();
        char[] data14 = {};
        // TextUtils.indexOf returns -1 when the char is not found in the empty string, so the
        // added 1 makes the seed 0.
        int seed14 = TextUtils.indexOf("", '0', 0, 0) + 1;
        Object[] out14 = new Object[1];
        decryptString(data14, seed14, out14);
        decoded14 = ((String) out14[0]).intern();
        char[] data15 = {};
        int seed15 = TextUtils.getOffsetAfter("", 0);
        Object[] out15 = new Object[1];
        decryptString(data15, seed15, out15);
        decoded15 = ((String) out15[0]).intern();
        char[] data16 = {};
        int seed16 = ViewConfiguration.getKeyRepeatDelay() >> 16;
        Object[] out16 = new Object[1];
        decryptString(data16, seed16, out16);
        decoded16 = ((String) out16[0]).intern();
        char key17 = (char) (40935 - View.MeasureSpec.makeMeasureSpec(0, 0));
        int length17 = 16 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int offset17 = 22 - TextUtils.indexOf("", "", 0);
        Object[] out17 = new Object[1];
        decodeLookup(key17, length17, offset17, out17);
        decoded17 = ((String) out17[0]).intern();
        char key18 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 60540);
        // With indexOf returning -1 on the empty string, length18 is 2 - (-1) = 3.
        int length18 = 2 - TextUtils.indexOf("", '0', 0, 0);
        int offset18 = TextUtils.lastIndexOf("", '0', 0) + 39;
        Object[] out18 = new Object[1];
        decodeLookup(key18, length18, offset18, out18);
        decoded18 = ((String) out18[0]).intern();
        char key19 = (char) (android.os.Process.myPid() >> 22);
        int length19 = 4 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int offset19 = (ViewConfiguration.getScrollBarSize() >> 8) + 41;
        Object[] out19 = new Object[1];
        decodeLookup(key19, length19, offset19, out19);
        decoded19 = ((String) out19[0]).intern();
        char key20 = (char) (60540 - View.MeasureSpec.getMode(0));
        int length20 = 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int offset20 = View.MeasureSpec.getSize(0) + 38;
        Object[] out20 = new Object[1];
        decodeLookup(key20, length20, offset20, out20);
        decoded20 = ((String) out20[0]).intern();
        char[] data21 = {};
        int seed21 = TextUtils.indexOf("", '0', 0, 0) + 1;
        Object[] out21 = new Object[1];
        decryptString(data21, seed21, out21);
        decoded21 = ((String) out21[0]).intern();
        char[] data22 = {};
        int seed22 = View.MeasureSpec.getMode(0);
        Object[] out22 = new Object[1];
        decryptString(data22, seed22, out22);
        decoded22 = ((String) out22[0]).intern();
        char key23 = (char) View.combineMeasuredStates(0, 0);
        // String-backed TextUtils.indexOf finds no '0' in the empty string and returns -1, so
        // length23 is -1 + 6 = 5.
        int length23 = TextUtils.indexOf("", '0') + 6;
        int offset23 = 44 - TextUtils.indexOf("", '0', 0);
        Object[] out23 = new Object[1];
        decodeLookup(key23, length23, offset23, out23);
        decoded23 = ((String) out23[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char key24 = (char) (60541 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int length24 = 2 - MotionEvent.axisFromString("");
        int offset24 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 38;
        Object[] out24 = new Object[1];
        decodeLookup(key24, length24, offset24, out24);
        decoded24 = ((String) out24[0]).intern();
        char key25 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        // As above, indexOf yields -1, so length25 is 9 - (-1) = 10.
        int length25 = 9 - TextUtils.indexOf("", '0');
        float laterScrollFriction = ViewConfiguration.getScrollFriction();
        int offset25 = 51 - (laterScrollFriction > 0.0F ? 1 : laterScrollFriction == 0.0F ? 0 : -1);
        Object[] out25 = new Object[1];
        decodeLookup(key25, length25, offset25, out25);
        decoded25 = ((String) out25[0]).intern();
        char key26 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int length26 = TextUtils.indexOf("", "", 0, 0) + 12;
        int offset26 = 60 - TextUtils.getOffsetBefore("", 0);
        Object[] out26 = new Object[1];
        decodeLookup(key26, length26, offset26, out26);
        decoded26 = ((String) out26[0]).intern();
        char key27 = (char) (41420 - Color.green(0));
        int length27 = 14 - KeyEvent.keyCodeFromString("");
        int offset27 = 120 - AndroidCharacter.getMirror('0');
        Object[] out27 = new Object[1];
        decodeLookup(key27, length27, offset27, out27);
        decoded27 = ((String) out27[0]).intern();
        char[] data28 = {};
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int seed28 = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
        Object[] out28 = new Object[1];
        decryptString(data28, seed28, out28);
        decoded28 = ((String) out28[0]).intern();
        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        char key29 = (char) (49938 - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1));
        int length29 = AndroidCharacter.getMirror('0') - 34;
        int offset29 = ExpandableListView.getPackedPositionChild(0L) + 87;
        Object[] out29 = new Object[1];
        decodeLookup(key29, length29, offset29, out29);
        decoded29 = ((String) out29[0]).intern();
        long laterThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char key30 = (char) (43893 - (laterThreadTimeMillis < -1L ? -1 : laterThreadTimeMillis == -1L ? 0 : 1));
        int length30 = 12 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int offset30 = Color.red(0) + 10;
        Object[] out30 = new Object[1];
        decodeLookup(key30, length30, offset30, out30);
        decoded30 = ((String) out30[0]).intern();
        char[] data31 = {};
        int seed31 = Drawable.resolveOpacity(0, 0);
        Object[] out31 = new Object[1];
        decryptString(data31, seed31, out31);
        decoded31 = ((String) out31[0]).intern();
        // The closing counter update writes initCounter from initStep; by this point every decoded
        // field has been assigned.
        int step = initStep + 23;
        initCounter = step % 128;
        if ((step % 2 == 0 ? 99 : 73) != 73) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Decodes {@code length} characters from the lookup table starting at {@code offset},
     * mixing each with {@code key}, and stores the resulting string in {@code out[0]}.
     */
    private static void decodeLookup(char key, int length, int offset, Object[] out) {
        try {
            // The cursor's index is the loop position. The cursor is also the only value handed to
            // the reflective advance call below, which gets it as both arguments.
            LookupCursor cursor = new LookupCursor();
            // The first pass stores one long per output character, and the second pass narrows
            // them to chars. A negative length throws NegativeArraySizeException here.
            long[] values = new long[length];
            cursor.index = 0;
            int step = decodeStep + 47;
            decodeCounter = step % 128;
            int parity = step % 2;
            // After the reset above, the loop body itself never assigns cursor.index. The loop
            // ends only if the call cached under -961145294 moves the index, which is why every
            // iteration ends with that call.
            while (cursor.index < length) {
                int loopStep = decodeCounter + 109;
                decodeStep = loopStep % 128;
                // Both branches perform the same three reflective steps: map, mix and advance.
                // They differ in how they index encodedChars and in the framework-derived
                // arguments used to resolve the target class on a cache miss.
                if (loopStep % 2 == 0) {
                    int position = cursor.index;
                    char encoded = encodedChars[offset >> cursor.index];
                    long mapped;
                    try {
                        Object[] args = {(int) encoded};
                        // Lookup-or-resolve pattern. On a cache miss, the class is resolved, the
                        // method name is built by decodeBytes and looked up with getMethod, and
                        // the method is stored, so later iterations and later constants skip
                        // resolution.
                        Object method = ReflectionCache.methodCache.get(-400040601);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class target = (Class) ReflectionCache.resolveClass(719
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) TextUtils.indexOf("", ""), 42 - Color.argb(0, 0, 0, 0));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeBytes(zero, (byte) (zero | 0x35), zero, name);
                            // getMethod finds only public methods, and the invocation below passes
                            // null as the receiver, so the target must be static or invoke throws
                            // NullPointerException.
                            method = target.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-400040601, method);
                        }
                        // The result is cast to Long, so the target must return a long. Any other
                        // type throws ClassCastException, which reaches the outer catch.
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the target's
                        // own failure, and an exception without a cause is rethrown as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long cursorIndex = cursor.index;
                    long seed = keySeedA;
                    long decoded;
                    try {
                        // The array order is what counts, not the fill order: mapped value,
                        // character index widened to long, keySeedA, then the key widened to int.
                        // This matches the (long, long, long, int) signature looked up below.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = cursorIndex;
                        args[0] = mapped;
                        Object method = ReflectionCache.methodCache.get(-1399445463);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.resolveClass(1539
                                    - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (char) (-1 - android.os.Process.getGidForName("")),
                                    1 - KeyEvent.keyCodeFromString(""));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                            method = target.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methodCache.put(-1399445463, method);
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The write uses position, captured before the advance call, so moving the
                    // index cannot shift where this value lands.
                    values[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(-961145294);
                        if (method == null) {
                            int classId = 1586 - Color.green(0);
                            char classKey = (char) (android.os.Process.getGidForName("") + 48118);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class target = (Class) ReflectionCache.resolveClass(classId, classKey,
                                    uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            byte zero = (byte) 0;
                            byte two = (byte) (zero + 2);
                            Object[] name = new Object[1];
                            decodeBytes(zero, two, (byte) (two - 2), name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Skips the second branch, which repeats the same steps for the other
                        // parity.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int position = cursor.index;
                // offset + index selects consecutive entries, so offset 10 with length 12 reads
                // entries 10 through 21. offset + length beyond encodedChars.length throws
                // ArrayIndexOutOfBoundsException.
                char encoded = encodedChars[offset + cursor.index];
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(-400040601);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.resolveClass(718
                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) KeyEvent.keyCodeFromString(""), Color.red(0) + 42);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, (byte) (zero | 0x35), zero, name);
                        method = target.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-400040601, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Same mixing call as in the first branch, again with the current index and
                // keySeedA.
                long cursorIndex = cursor.index;
                long seed = keySeedA;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = cursorIndex;
                    args[0] = mapped;
                    Object method = ReflectionCache.methodCache.get(-1399445463);
                    if (method == null) {
                        int classId = View.combineMeasuredStates(0, 0) + 1539;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class target = (Class) ReflectionCache.resolveClass(classId,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                                1 - TextUtils.indexOf("", "", 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                        method = target.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-1399445463, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // As in the first branch, the write goes to the index captured before the advance.
                values[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(-961145294);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.resolveClass(1585
                                - ImageFormat.getBitsPerPixel(0),
                                (char) (48117 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1);
                        byte zero = (byte) 0;
                        byte two = (byte) (zero + 2);
                        Object[] name = new Object[1];
                        decodeBytes(zero, two, (byte) (two - 2), name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, method);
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
            // The second pass narrows each long to its low 16 bits as a char; for example, 0x10041
            // becomes 0x0041.
            char[] chars = new char[length];
            try {
                // Resets the index so the second pass starts at the first stored value.
                cursor.index = 0;
            } catch (Exception e) {
                throw e;
            }
            while (true) {
                // Once the index reaches length, the collected chars become out[0]. A length of 0
                // skips the first loop and returns an empty string here on the first check.
                if ((cursor.index < length ? 80 : 86) != 80) {
                    out[0] = new String(chars);
                    return;
                }
                int loopStep = decodeStep + 17;
                decodeCounter = loopStep % 128;
                // Both branches write the same char and advance the cursor the same way; only the
                // class-resolution arguments on a cache miss differ.
                if ((loopStep % 2 != 0 ? 0 : 1) != 0) {
                    chars[cursor.index] = (char) (int) values[cursor.index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(-961145294);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            float maxVolume = AudioTrack.getMaxVolume();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class target = (Class) ReflectionCache.resolveClass(1587
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (48118 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                    globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            byte zero = (byte) 0;
                            byte two = (byte) (zero + 2);
                            Object[] name = new Object[1];
                            decodeBytes(zero, two, (byte) (two - 2), name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-961145294, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Skips the duplicate write in the other branch.
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Same narrowing write as the branch above, for the other parity.
                chars[cursor.index] = (char) (int) values[cursor.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object method = ReflectionCache.methodCache.get(-961145294);
                    if (method == null) {
                        int classId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1586;
                        char classKey = (char) (TextUtils.indexOf("", '0', 0) + 48118);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class target = (Class) ReflectionCache.resolveClass(classId, classKey,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1);
                        byte zero = (byte) 0;
                        byte two = (byte) (zero + 2);
                        Object[] name = new Object[1];
                        decodeBytes(zero, two, (byte) (two - 2), name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    int probe = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // Every failure, including causes unwrapped from reflective calls, leaves through
            // rethrow unchanged, even though this method declares nothing. Thrown from the static
            // block, a non-Error becomes ExceptionInInitializerError, and later uses of the class
            // see NoClassDefFoundError.
            throw rethrow(thrown);
        }
    }

    /**
     * Decrypts {@code data} with the class key and {@code seed}; the first four
     * characters of the unpacked buffer act as the rolling key and are dropped.
     */
    private static void decryptString(char[] data, int seed, Object[] out) {
        try {
            CipherCursor cursor = new CipherCursor();
            // unpack gets keySeedB XORed with a fixed mask, plus the data and the seed, and
            // returns the working buffer. Its first four chars are the key, so a buffer of exactly
            // 4 yields an empty string, and a shorter one makes the final new String call throw.
            char[] chars = CipherCursor.unpack(keySeedB
                    ^ 0x440c0a7f3e4f22c7L, data, seed);
            // Starts after the four key chars; they are read here but not decoded.
            cursor.index = 4;
            // As in decodeLookup, the body does not move cursor.index itself, so the loop ends
            // only when the call cached under 2100891592 advances it.
            while ((cursor.index < chars.length ? 1 : 0) != 0) {
                // The counter update alternates with decodeLookup's, so both decoders share one
                // running sequence.
                int loopStep = decodeCounter + 95;
                decodeStep = loopStep % 128;
                int parity = loopStep % 2;
                // cursor.offset is the position inside the payload: index 4 gives 0 and index 9
                // gives 5.
                cursor.offset = cursor.index - 4;
                int position = cursor.index;
                // Each payload char is XORed with the key char at index % 4, so index 4 uses
                // chars[0], index 5 uses chars[1], and index 8 wraps back to chars[0].
                long mixed = chars[cursor.index] ^ chars[cursor.index % 4];
                long offset = cursor.offset;
                long seedKey = keySeedB;
                char decoded;
                try {
                    // Ordered as mixed value, payload offset, then keySeedB, matching the (long,
                    // long, long) signature; the target must return a char, because the result is
                    // cast to Character.
                    Object[] args = new Object[3];
                    args[2] = seedKey;
                    args[1] = offset;
                    args[0] = mixed;
                    Object method = ReflectionCache.methodCache.get(-1889512434);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.resolveClass(TextUtils.getCapsMode("", 0, 0)
                                + 1260, (char) (8618 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                1 - (ViewConfiguration.getTouchSlop() >> 8));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, (byte) (zero | 0x32), zero, name);
                        method = target.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(-1889512434, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Written in place at the current index, which starts at 4, so the decoded text
                // builds up after the key chars.
                chars[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // Advance call with its own cache key and target class, separate from the one
                    // decodeLookup uses.
                    Object method = ReflectionCache.methodCache.get(2100891592);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int classId = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 803;
                        char classKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        float minVolume = AudioTrack.getMinVolume();
                        Class target = (Class) ReflectionCache.resolveClass(classId, classKey,
                                40 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, (byte) (zero | 0x2e), zero, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(2100891592, method);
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
            // Drops the four key chars: a 10-char buffer yields a 6-char result.
            String result = new String(chars, 4, chars.length - 4);
            // This final counter update sets decodeStep, which the next decodeLookup reads for its
            // first branch choice.
            int step = decodeCounter + 107;
            decodeStep = step % 128;
            if ((step % 2 == 0 ? 51 : 45) != 51) {
                out[0] = result;
                return;
            }
            try {
                int quotient = 67 / 0;
                out[0] = result;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // Same propagation as in decodeLookup: the failure is rethrown unchanged and, during
            // class initialization, surfaces as ExceptionInInitializerError.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the character table and both long seeds. The static block calls it before the first
     * decode, and calling it again assigns the same values.
     */
    static void initKeys() {
        encodedChars = new char[]{};
        keySeedA = 887914185723808280L;
        keySeedB = 6377208429675465671L;
    }

    /**
     * Builds a short string from the delta-encoded byte table; used for reflective method names.
     */
    private static void decodeBytes(short start, int base, byte size, Object[] out) {
        // start also sets the table position: start 0 gives index 3, and each written byte moves
        // the index on by one before the next delta is read.
        int index = 3 - start * 2;
        byte[] source = encodedBytes;
        // The first output byte is base + 66; callers vary base, for example with zero | 0x35, to
        // pick different names.
        int value = base + 66;
        // The byte count is 1 - 4 * size, so size 0 gives one byte and size -1 gives five; a
        // positive size makes the count negative, and the allocation throws.
        int count = 1 - size * 4;
        byte[] result = new byte[count];
        int written;
        // With a null table, the loop reads no delta only when the count is 1; a larger count
        // would throw NullPointerException at the first read.
        if (source == null) {
            written = 0;
            value = -index + value;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            // The byte cast keeps only the low eight bits of the running int value.
            result[written] = (byte) value;
            index++;
            // The count check comes after the write and before the table read, so with a count of
            // 1 the table is never touched and the name comes from base alone.
            if (next == count) {
                // The String(byte[], int hibyte) constructor makes each char (hibyte << 8) | (b &
                // 0xFF); with hibyte 0, each byte becomes the char with the same unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[index];
            written = next;
            // Each later byte is the previous value minus the next delta; for example, a previous
            // value of 100 and a delta of 3 give 97.
            value = -delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(e) and satisfy the
        // compiler that the method ends there.
        throw (T) thrown;
    }
}
