/*
 * Handles a result callback for HomeActivity by reading a type code and related values from the
 * activity's extras bundle and, depending on the type and which keys are present, starting a
 * conversation, profile or photo-like screen. Every extra key is kept as an encoded char array and
 * turned into a String at run time by decode. decode runs each pair of chars through 16 rounds
 * using methods loaded by reflection and cached in ReflectiveLoader.methodCache, and it resolves
 * those methods' names with decodeMethodName. Static counters are stepped modulo 128 along both
 * paths and are shared by every instance.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.NotificationCenter.Messages.ConversationActivity;
import co.calvotro.clover.NotificationCenter.NotificationCenterFragment;
import co.calvotro.clover.NotificationCenter.Stream.view.StreamPhotoLikeActivity;
import co.calvotro.clover.Profile.view.OthersProfileActivity;

import java.lang.reflect.Method;

import unnamed.DecodeCursor;
import unnamed.ReflectiveLoader;

/**
 * Callback bound to one HomeActivity. onResult(Object) forwards to onResult(Bundle), which does
 * all the routing.
 */
class HomeActivity$13 implements BaseParamCallback {
    /**
     * Byte table that decodeMethodName reads deltas from. It is final and non-null, so
     * decodeMethodName always takes its non-null branch.
     */
    public static final byte[] NAME_TABLE = {};
    public static final int NAME_SEED;
    /**
     * The cipher and callback counters are static, so all instances share them. Each update takes
     * a value modulo 128, so stored values stay in the range 0 to 127 as long as the inputs are
     * non-negative.
     */
    private static int cipherCounter;
    private static int cipherShadow;
    private static int callbackCounter;
    private static int callbackShadow;
    /**
     * Round keys passed as the fourth argument to the reflected round method, and mix keys folded
     * into each half's mixed value. These are static and shared.
     */
    private static char roundKey2;
    private static char mixKey1;
    private static char mixKey2;
    private static char roundKey1;
    /**
     * Activity this callback reads extras from and starts screens on. It is set once by the
     * constructor.
     */
    final HomeActivity this$0;

    static {
        NAME_SEED = 236;
        cipherCounter = 0;
        cipherShadow = 1;
        callbackCounter = 0;
        callbackShadow = 1;
        roundKey2 = '\u5385';
        mixKey1 = '\uea25';
        mixKey2 = '\u881a';
        roundKey1 = '\u319c';
    }

    HomeActivity$13(HomeActivity homeActivity) {
        this.this$0 = homeActivity;
    }

    /**
     * Casts the untyped result to Bundle and forwards it, so any non-Bundle argument fails with
     * ClassCastException. The counter steps around the call change only the static callback
     * counters.
     */
    @Override
    public void onResult(Object obj) {
        int step = callbackShadow + 91;
        callbackCounter = step % 128;
        int parity = step % 2;
        onResult((Bundle) obj);
        int nextStep = callbackShadow + 91;
        callbackCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Routing uses the activity's own extras, fetched again at each step through
     * HomeActivity.getExtrasBundle, and never the bundle argument. applyType always runs first.
     * After that only types 0, 1 and 2 can start a screen, and each one starts a screen only if
     * its decoded key is present.
     */
    public void onResult(Bundle bundle) {
        Bundle extras = HomeActivity.getExtrasBundle(this.this$0);
        char[] typeKeyChars = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The key length is 10 minus the sign of the elapsed CPU time. For example, a positive CPU
        // time gives 10 - 1 = 9.
        int typeKeyLength = 10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] typeKeyOut = new Object[1];
        decode(typeKeyChars, typeKeyLength, typeKeyOut);
        // Bundle.getInt returns 0 when the key is absent, so a missing type takes the type 0
        // branch.
        int type = extras.getInt(((String) typeKeyOut[0]).intern());
        // The type is applied to the activity before any branch runs, so this happens even when no
        // screen ends up being started.
        this.this$0.applyType(type);
        if (type == 0) {
            Bundle conversationExtras = HomeActivity.getExtrasBundle(this.this$0);
            char[] containsKeyChars = {};
            // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so the length
            // is 14 + 1 = 15.
            int containsKeyLength = 14 - TextUtils.lastIndexOf("", '0', 0);
            Object[] containsKeyOut = new Object[1];
            decode(containsKeyChars, containsKeyLength, containsKeyOut);
            if (conversationExtras.containsKey(((String) containsKeyOut[0]).intern())) {
                Intent intent = new Intent(this.this$0, ConversationActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the
                // activities above it are closed rather than a new copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                char[] extraKeyChars = {};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int extraKeyLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11;
                Object[] extraKeyOut = new Object[1];
                decode(extraKeyChars, extraKeyLength, extraKeyOut);
                // The whole extras bundle is nested under a single key, so the target screen
                // receives every value HomeActivity was given.
                intent.putExtra(((String) extraKeyOut[0]).intern(), HomeActivity.getExtrasBundle(this.this$0));
                this.this$0.startActivity(intent);
            }
        } else if (type == 1) {
            Bundle profileExtras = HomeActivity.getExtrasBundle(this.this$0);
            char[] containsKeyChars = {};
            // A packed position of 0 is not a child position, so getPackedPositionChild returns -1
            // and the length is 7.
            int containsKeyLength = ExpandableListView.getPackedPositionChild(0L) + 8;
            Object[] containsKeyOut = new Object[1];
            decode(containsKeyChars, containsKeyLength, containsKeyOut);
            if (profileExtras.containsKey(((String) containsKeyOut[0]).intern())) {
                Intent intent = new Intent(this.this$0, OthersProfileActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                char[] extraKeyChars = {};
                int extraKeyLength = Gravity.getAbsoluteGravity(0, 0) + 11;
                Object[] extraKeyOut = new Object[1];
                decode(extraKeyChars, extraKeyLength, extraKeyOut);
                intent.putExtra(((String) extraKeyOut[0]).intern(), HomeActivity.getExtrasBundle(this.this$0));
                this.this$0.startActivity(intent);
                // The notification tab is marked pending only after a profile screen has actually
                // been started for type 1.
                NotificationCenterFragment.Tab.setPending(true);
                return;
            }
        } else {
            // This counter step runs for every type other than 0 and 1, including types that start
            // nothing.
            int typeStep = callbackCounter + 7;
            callbackShadow = typeStep % 128;
            int typeParity = typeStep % 2;
            if (type == 2) {
                Bundle streamExtras = HomeActivity.getExtrasBundle(this.this$0);
                char[] containsKeyChars = {};
                // MeasureSpec.getMode(0) is 0, giving a length of 9.
                int containsKeyLength = View.MeasureSpec.getMode(0) + 9;
                Object[] containsKeyOut = new Object[1];
                decode(containsKeyChars, containsKeyLength, containsKeyOut);
                if (streamExtras.containsKey(((String) containsKeyOut[0]).intern())) {
                    int streamStep = callbackCounter + 35;
                    callbackShadow = streamStep % 128;
                    int streamParity = streamStep % 2;
                    Bundle idExtras = HomeActivity.getExtrasBundle(this.this$0);
                    char[] idKeyChars = {};
                    // For any thread id below 2^22 the shift yields 0, so the length is 9.
                    int idKeyLength = 9 - (android.os.Process.myTid() >> 22);
                    Object[] idKeyOut = new Object[1];
                    decode(idKeyChars, idKeyLength, idKeyOut);
                    // An absent id comes back as "" rather than null, so the later putExtra always
                    // stores a non-null id.
                    String string = idExtras.getString(((String) idKeyOut[0]).intern(), "");
                    Bundle subtypeExtras = HomeActivity.getExtrasBundle(this.this$0);
                    char[] subtypeKeyChars = {};
                    int subtypeKeyLength = MotionEvent.axisFromString("") + 12;
                    Object[] subtypeKeyOut = new Object[1];
                    decode(subtypeKeyChars, subtypeKeyLength, subtypeKeyOut);
                    int subtype = subtypeExtras.getInt(((String) subtypeKeyOut[0]).intern());
                    // For type 2 the tab is marked pending before the subtype is checked, so it is
                    // set even when the subtype is not 5 and no screen starts.
                    NotificationCenterFragment.Tab.setPending(true);
                    // Only subtype 5 opens the photo-like screen. Any other subtype for a type 2
                    // result with this key falls through and the method ends.
                    if (subtype == 5) {
                        Bundle secondIdExtras = HomeActivity.getExtrasBundle(this.this$0);
                        char[] secondIdKeyChars = {};
                        int secondIdKeyLength = 14 - android.os.Process.getGidForName("");
                        Object[] secondIdKeyOut = new Object[1];
                        decode(secondIdKeyChars, secondIdKeyLength, secondIdKeyOut);
                        String string2 = secondIdExtras.getString(((String) secondIdKeyOut[0]).intern());
                        Intent intent = new Intent(this.this$0, StreamPhotoLikeActivity.class);
                        char[] firstExtraChars = {};
                        int firstExtraLength = TextUtils.indexOf("", '0') + 10;
                        Object[] firstExtraOut = new Object[1];
                        decode(firstExtraChars, firstExtraLength, firstExtraOut);
                        intent.putExtra(((String) firstExtraOut[0]).intern(), string);
                        char[] secondExtraChars = {};
                        // makeMeasureSpec(0, 0) is 0, giving a length of 15.
                        int secondExtraLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 15;
                        Object[] secondExtraOut = new Object[1];
                        decode(secondExtraChars, secondExtraLength, secondExtraOut);
                        intent.putExtra(((String) secondExtraOut[0]).intern(), string2);
                        this.this$0.startActivity(intent);
                        int startStep = callbackShadow + 73;
                        callbackCounter = startStep % 128;
                        int startParity = startStep % 2;
                        return;
                    }
                } else {
                    // A type 2 result without the stream key falls back to the profile route,
                    // which is checked against a separately decoded key.
                    Bundle profileExtras = HomeActivity.getExtrasBundle(this.this$0);
                    char[] profileKeyChars = {};
                    // The shift by 8 is 0 for any touch slop below 256, giving a length of 7.
                    int profileKeyLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 7;
                    Object[] profileKeyOut = new Object[1];
                    decode(profileKeyChars, profileKeyLength, profileKeyOut);
                    if (profileExtras.containsKey(((String) profileKeyOut[0]).intern())) {
                        Intent intent = new Intent(this.this$0, OthersProfileActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        char[] extraKeyChars = {};
                        // The shift by 16 is 0 for any pressed-state duration below 65536, giving
                        // a length of 11.
                        int extraKeyLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 11;
                        Object[] extraKeyOut = new Object[1];
                        decode(extraKeyChars, extraKeyLength, extraKeyOut);
                        intent.putExtra(((String) extraKeyOut[0]).intern(), HomeActivity.getExtrasBundle(this.this$0));
                        this.this$0.startActivity(intent);
                        return;
                    }
                }
            }
        }
    }

    // Decodes char pairs over 16 rounds through reflectively loaded methods; the result goes to out[0].
    private static void decode(char[] encoded, int length, Object[] out) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            // The output buffer is as long as the input, and length later selects how much of it
            // forms the string.
            char[] decoded = new char[encoded.length];
            cursor.index = 0;
            char[] pair = new char[2];
            int startStep = cipherCounter + 27;
            cipherShadow = startStep % 128;
            int startParity = startStep % 2;
            // Each pass reads index and index + 1, so an odd-length input would go past the end of
            // the array on its last pair.
            while (cursor.index < encoded.length) {
                pair[0] = encoded[cursor.index];
                pair[1] = encoded[cursor.index + 1];
                // The round sum restarts at 58224 for every pair and drops by 40503 each round.
                // After round one it is 17721, after round two it is -22782, and int arithmetic
                // lets it keep going negative.
                int sum = 58224;
                int pairStep = cipherShadow + 105;
                cipherCounter = pairStep % 128;
                int pairParity = pairStep % 2;
                int round = 0;
                // Each round updates the high char from the low one and then the low char from the
                // new high one. The order matters because the second half reads the value pair[1]
                // has just been given.
                while (round < 16) {
                    int roundStep = cipherShadow + 109;
                    cipherCounter = roundStep % 128;
                    int roundParity = roundStep % 2;
                    char high = pair[1];
                    // Addition binds tighter than XOR, so this is (low + sum) XOR ((low << 4) +
                    // key). The cast to char keeps only the low 16 bits of the XORed key.
                    int mixedLow = pair[0] + sum ^ (pair[0] << 4) + (char) (int) (mixKey1 ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedLow = pair[0] >>> 5;
                    char firstKey = roundKey1;
                    char newHigh;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) firstKey;
                        args[2] = shiftedLow;
                        args[1] = mixedLow;
                        args[0] = (int) high;
                        // Once the method is cached under this key, later rounds skip class
                        // loading and name decoding.
                        Object method = ReflectiveLoader.methodCache.get(87103898);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class loaded = (Class) ReflectiveLoader.loadClass(1085
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 50);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            // All three seeds are zero, so decodeMethodName builds a one-byte name
                            // without reading the table.
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            method = loaded.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                            ReflectiveLoader.methodCache.put(87103898, method);
                        }
                        // The reflected method is static, so invoke gets a null receiver. Its
                        // boxed Character result becomes the new half.
                        newHigh = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps failures from the called method. The cause is rethrown
                        // when present so that the underlying error propagates instead of the
                        // wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = newHigh;
                    char low = pair[0];
                    int mixedHigh = pair[1] + sum ^ (pair[1] << 4) + (char) (int) (mixKey2 ^ 0x91cc56f5ae6b9a0bL);
                    int shiftedHigh = pair[1] >>> 5;
                    char secondKey = roundKey2;
                    char newLow;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = shiftedHigh;
                        args[1] = mixedHigh;
                        args[0] = (int) low;
                        // This half uses the same cache key as the first half, so after the first
                        // half has run, the lookup always finds the method already stored.
                        Object method = ReflectiveLoader.methodCache.get(87103898);
                        if (method == null) {
                            Class loaded = (Class) ReflectiveLoader.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                    + 1086, (char) (-1 - android.os.Process.getGidForName("")),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 49);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            method = loaded.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                            ReflectiveLoader.methodCache.put(87103898, method);
                        }
                        newLow = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = newLow;
                    // Stepping the sum here makes every round use a different sum, and the first
                    // round of each pair always uses 58224.
                    sum -= 40503;
                    round++;
                    int endStep = cipherShadow + 77;
                    cipherCounter = endStep % 128;
                    int endParity = endStep % 2;
                }
                // The decoded pair is stored at the same offsets it was read from, so the output
                // keeps the input's layout.
                decoded[cursor.index] = pair[0];
                decoded[cursor.index + 1] = pair[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // The loop body never assigns cursor.index itself. Whether the outer loop
                    // ends, and which pair is read next, depends on this reflected call receiving
                    // the cursor.
                    Object method = ReflectiveLoader.methodCache.get(-371574924);
                    if (method == null) {
                        int classId = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1590;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class loaded = (Class) ReflectiveLoader.loadClass(classId,
                                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 203),
                                1 - View.resolveSizeAndState(0, 0, 0));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] nameOut = new Object[1];
                        // The seeds here are 0, 1 and 0, so the name differs from the round
                        // method's name in its starting value but is still one byte long.
                        decodeMethodName(zero, one, (byte) (one - 1), nameOut);
                        method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectiveLoader.methodCache.put(-371574924, method);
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
            // length must lie between 0 and the input array's length, otherwise the String
            // constructor throws.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Every failure, including checked ones, leaves through sneakyThrow unchanged, so
            // callers of decode see the original throwable type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a name of 1 - 2 * sizeSeed bytes. It starts from 122 - 55 * valueSeed and adds
     * successive NAME_TABLE deltas beginning at index 4 - 2 * indexSeed. For example, seeds (0, 0,
     * 0) give size 1 and index 4, and seeds (0, 1, 0) give a start value of 67.
     */
    private static void decodeMethodName(short indexSeed, short valueSeed, short sizeSeed, Object[] out) {
        int tableIndex = 4 - indexSeed * 2;
        int value = 122 - valueSeed * 55;
        int size = 1 - sizeSeed * 2;
        byte[] table = NAME_TABLE;
        byte[] bytes = new byte[size];
        int last = size - 1;
        int position;
        if (table == null) {
            position = 0;
            value = tableIndex + value;
            tableIndex++;
        } else {
            position = 0;
        }
        // The first byte is written before any table access. When size is 1, position equals last
        // right away and the method returns without reading NAME_TABLE.
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The high-byte constructor with 0 maps each byte b to the char (b & 0xff), so
                // each byte becomes one char.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[tableIndex];
            // Each later byte is the previous value plus the next delta. Byte casts wrap values
            // outside -128 to 127.
            position++;
            value += delta;
            tableIndex++;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without being
     * declared. The RuntimeException return type only lets a caller write "throw sneakyThrow(x)".
     * The method itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
