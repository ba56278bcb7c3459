/*
 * Keeps the app's credentials and the keys it signs requests with. It builds fixed keys at run
 * time by passing encoded char data through decodeString or decodeChars, and it reads and writes
 * the user's tokens through APIAuthorization with the application context. It also offers a base64
 * XOR encoder and decoder. The static block fills six string constants by decoding before any
 * method can run. The decoders find their helper methods by reflection once and keep them in
 * ReflectionCache.methodCache under int keys. buildKeyString supplies the XOR key that
 * buildPrefix, buildSuffix, buildFooter and readEncrypted decode against, and the alias methods at
 * the end forward to these builders and to the store.
 */
package co.calvotro.clover.C;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Utilities.CloverApp;

import java.lang.reflect.Method;

import unnamed.CharCipherState;
import unnamed.DecodeState;
import unnamed.ReflectionCache;

/**
 * Every member is static and the class keeps no instance state, so callers use it only through its
 * static methods.
 */
public class Keys {

    /**
     * saltA, maskA, maskChar and maskB are set only by initMasks. They are read only in
     * decodeString and decodeChars, and each one is XORed with a fixed constant before use.
     */
    private static int saltA;
    private static long maskA;
    private static char maskChar;
    private static long maskB;

    /**
     * Read only by unpackString, which adds successive entries to a running byte value, so the
     * length of this array limits how long a built name can be.
     */
    public static final byte[] keyBytes = {
    };

    public static final int seedValue = 0x42;

    // Rolling counters; their parity picks the branch taken in the decoders and accessors
    private static int decodeSeed;
    /**
     * Every update is taken modulo 128, so each counter stays within 0..127, and the parity a
     * method sees depends on which methods ran before it. The counters are plain statics with no
     * synchronization, so calls from several threads interleave their updates.
     */
    private static int decodeStep;
    private static int branchSeed;
    private static int branchStep;

    /**
     * Each constant is the interned output of one decoder call in the static block, so equal
     * results share one String instance.
     */
    static final String prefixValue;
    static final String labelValue;
    static final String separatorValue;
    static final String footerValue;
    static final String authTokenName;
    static final String suffixValue;

    static {
        // The counters are reset before anything reads them, and initMasks runs before the first
        // decode because both decoders read the mask fields, which would otherwise still be zero.
        decodeSeed = 0;
        decodeStep = 1;
        branchSeed = 0;
        branchStep = 1;
        initMasks();
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The sign comparison yields -1, 0 or 1 and is added to the base. A zero complex value
        // gives a fraction of 0.0, so the key passed on is 2789.
        int complexToFraction = (complexToFraction1 > 0.0F ? 1 : (complexToFraction1 == 0.0F ? 0 : -1)) + 2789;

        String[] obj = new String[1];
        decodeString(new char[] {}, complexToFraction, obj);
        String intern = obj[0].intern();
        prefixValue = intern;

        // The shift leaves 0 for any velocity below 65536, so the key is then 8663. The same
        // pattern of a small platform value shifted right and added to a base recurs throughout
        // the class.
        int i = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8663;
        String[] obj2 = new String[1];
        decodeString(new char[] {}, i, obj2);
        String intern2 = obj2[0].intern();
        labelValue = intern2;

        // With a velocity below 65536 the seed char is 6. The offset is 1322759827 as long as the
        // edge slop is below 65536.
        char separatorChar = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6);
        int i1 = 1322759827 - (ViewConfiguration.getEdgeSlop() >> 16);
        String[] obj3 = new String[1];
        decodeChars(separatorChar, new char[]{}, new char[]{}, new char[]{}, i1, obj3);
        String intern3 = obj3[0].intern();
        separatorValue = intern3;

        int i2 = 60899 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        String[] obj4 = new String[1];
        decodeString(new char[] {}, i2, obj4);
        String intern4 = obj4[0].intern();
        footerValue = intern4;

        // A cache size below 2^24 shifts to 0, giving the key 18539.
        int i3 = 18539 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        String[] obj5 = new String[1];
        decodeString(new char[] {}, i3, obj5);
        String intern5 = obj5[0].intern();
        authTokenName = intern5;

        // A measure spec of size 0 and mode 0 packs to 0, so the key is 63277.
        int i4 = View.MeasureSpec.makeMeasureSpec(0, 0) + 63277;
        String[] obj6 = new String[1];
        decodeString(new char[] {}, i4, obj6);
        String intern6 = obj6[0].intern();
        suffixValue = intern6;

        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getMaximumFlingVelocity();
        TypedValue.complexToFloat(0);
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        View.resolveSize(0, 0);
        KeyEvent.getModifierMetaStateMask();
        ViewConfiguration.getScrollBarSize();
        Drawable.resolveOpacity(0, 0);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        ViewConfiguration.getTapTimeout();
        Color.argb(0, 0, 0, 0);
        Gravity.getAbsoluteGravity(0, 0);
        android.os.Process.myPid();
        android.os.Process.getThreadPriority(0);
        ExpandableListView.getPackedPositionChild(0L);
        TextUtils.indexOf("", '0');
        ViewConfiguration.getWindowTouchSlop();
        ExpandableListView.getPackedPositionForChild(0, 0);
        // The decoders change only decodeSeed and decodeStep, so branchStep still holds 1 here and
        // branchSeed ends class initialization at 40. The first accessor's parity test starts from
        // these values.
        int i5 = branchStep + 39;
        branchSeed = i5 % 128;
    }

    /**
     * Decodes a fixed text with the char cipher, then XOR-decodes it against the key from
     * buildKeyString. buildCombinedKey puts the result first.
     */
    private static String buildPrefix() {
        int i = branchSeed + 123;
        branchStep = i % 128;
        // TextUtils.indexOf returns -1 when the char is absent, and it always is absent from an
        // empty string, so the seed char is 26394.
        char c = (char) (TextUtils.indexOf("", '0', 0) + 26395);
        // An empty needle is found at index 0, so the offset is 0.
        int indexOf = TextUtils.indexOf("", "", 0);
        String[] obj = new String[1];
        decodeChars(c, new char[]{}, new char[]{}, new char[]{}, indexOf, obj);
        // decodeXor returns "" for null, blank or undecodable input, so a failed step yields an
        // empty prefix rather than an exception.
        String s = decodeXor(obj[0].intern(), buildKeyString().toString());
        int i2 = branchStep + 47;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            return s;
        }
        int i3 = 11 / 0;
        return s;
    }

    /**
     * The counter's parity chooses one of two ways of computing the seed and offset for the char
     * cipher. The decoded text is then XOR-decoded against buildKeyString. getAppId returns this
     * value, and buildCombinedKey appends it last.
     */
    public static String buildSuffix() {
        int i = branchSeed + 93;
        branchStep = i % 128;
        String[] obj = new String[1];
        if (i % 2 == 0) {
            float length = PointF.length(0.0F, 1.0F);
            char c = (char) (53296 >> (length > 2.0F ? 1 : length == 2.0F ? 0 : -1));
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int i1 = convertQuartSecToDecDegrees > 1.0 ? 1 : convertQuartSecToDecDegrees == 1.0 ? 0 : -1;
            decodeChars(c, new char[]{}, new char[]{}, new char[]{}, i1, obj);
        } else {
            float length = PointF.length(0.0F, 0.0F);
            // A zero-length point compares equal to 0.0, so the seed is 53296.
            // convertQuartSecToDecDegrees(0) is 0.0, so the offset computed next is 0.
            char c = (char) (53296 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int i1 = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
            decodeChars(c, new char[]{}, new char[]{}, new char[]{}, i1, obj);
        }
        String s = obj[0].intern();
        // This is the same final step as in buildPrefix and buildFooter: the cipher output is
        // base64 text that only the buildKeyString key turns into the usable value.
        return decodeXor(s, buildKeyString().toString());
    }

    /**
     * Joins three parts in order: buildPrefix, a one-char text decoded with key 25439, and
     * buildSuffix. Each part advances the counters, so the parities seen inside buildSuffix depend
     * on buildPrefix having run first.
     */
    public static String buildCombinedKey() {
        StringBuilder builder = new StringBuilder().append(buildPrefix());
        // The empty needle is found at 0, leaving the key at 25439.
        int i = 25439 - TextUtils.indexOf("", "", 0);
        String[] obj = new String[1];
        decodeString(new char[]{'\u7d07'}, i, obj);
        // Nothing separates the parts beyond the one decoded char, and an empty part (for example
        // a failed decodeXor) just shortens the result.
        String s = builder.append(obj[0].intern()).append(buildSuffix()).toString();
        int i1 = branchSeed + 17;
        branchStep = i1 % 128;
        return s;
    }

    /**
     * Decodes a preference name and returns the value stored under it through readEncrypted, which
     * is "" when nothing is stored.
     */
    public static String buildSeparator() {
        int i = branchSeed + 51;
        branchStep = i % 128;
        // With no requested modes getCapsMode returns 0, so the seed char is 2949.
        char c = (char) (2949 - TextUtils.getCapsMode("", 0, 0));
        // Packed position 0L is a group position, for which getPackedPositionChild returns -1, so
        // the offset is 0.
        int i2 = ExpandableListView.getPackedPositionChild(0L) + 1;
        String[] obj = new String[1];
        decodeChars(c, new char[]{}, new char[]{}, new char[]{}, i2, obj);
        // The null raw array makes readEncrypted load the bytes itself under the decoded name.
        String s = readEncrypted(null, obj[0].intern());
        int i3 = branchStep + 107;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            return s;
        }
        int length = ((Object[]) null).length;
        return s;
    }

    /**
     * The counter's parity chooses between two decodeString keys. The decoded base64 text is then
     * XOR-decoded with buildKeyString. getApiSecret, getConsumerSecret, signingKey, secret,
     * getSignaturePrefix and clearSession all return this value.
     */
    public static String buildFooter() {
        int i = branchStep + 49;
        branchSeed = i % 128;
        String[] obj = new String[1];
        if (i % 2 != 0) {
            int pos = 7473 / (ViewConfiguration.getLongPressTimeout() + 106);
            decodeString(new char[]{}, pos, obj);
        } else {
            // With a long-press timeout below 65536 the shift is 0, so this key is 6947.
            int pos = 6947 - (ViewConfiguration.getLongPressTimeout() >> 16);
            decodeString(new char[]{}, pos, obj);
        }
        // An undecodable text gives "" here rather than throwing.
        String s = decodeXor(obj[0].intern(), buildKeyString().toString());
        int i3 = branchSeed + 39;
        branchStep = i3 % 128;
        if (i3 % 2 != 0) {
            return s;
        }
        ((Object) null).hashCode();
        return s;
    }

    /**
     * Returns a stored value as plain text, or "". The bytes are either the given raw array or,
     * when that is null, what Encryption.loadEncrypted finds under prefKey. They are decrypted to
     * a string and then XOR-decoded with buildKeyString. A non-null raw array leaves prefKey
     * unused, and no path returns null.
     */
    public static String readEncrypted(byte[] raw, String prefKey) {
        int i = branchStep + 17;
        branchSeed = i % 128;
        if (raw == null) {
            // The application context comes from CloverApp.getInstance(), so this needs the
            // application object to exist already.
            raw = Encryption.loadEncrypted(CloverApp.getInstance().getAppContext(), prefKey);
            // A missing or zero-length entry ends here, before any decryption is attempted.
            if (raw == null || raw.length <= 0) return "";
        }
        String decrypted = Encryption.decryptToString(
                CloverApp.getInstance().getAppContext(), raw);
        // A null or whitespace-only decryption is treated as no value.
        if (decrypted != null && !decrypted.trim().isEmpty()) {
            int i3 = branchSeed + 119;
            branchStep = i3 % 128;
            String result;
            if (i3 % 2 == 0) {
                result = decodeXor(decrypted, buildKeyString().toString());
                int i4 = 99 / 0;
                if (result == null) {
                    return "";
                }
            } else {
                result = decodeXor(decrypted, buildKeyString().toString());
                if (result == null) {
                    return "";
                }
            }
            // A decode that yields only whitespace also counts as no value, so the caller gets ""
            // instead.
            if (!result.trim().isEmpty()) {
                int i4 = branchSeed + 125;
                branchStep = i4 % 128;
                return result;
            }
        }
        return "";
    }

    /**
     * Builds the XOR key from six decoded parts, appended in a fixed order; three of them are
     * base64-encoded first. Each call returns a new builder, and any change to a part, its order
     * or the base64 flags gives a different key, under which values encoded before no longer
     * decode.
     */
    public static StringBuilder buildKeyString() {
        StringBuilder sb = new StringBuilder();
        // A fading-edge length below 65536 shifts to 0, so the seed char is 41.
        char c1 = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 41);
        int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        String[] obj = new String[1];
        decodeChars(c1, new char[]{}, new char[]{}, new char[]{}, minimumFlingVelocity, obj);
        String s = obj[0].intern();
        // Flag 0 is Base64.DEFAULT, which wraps lines and ends the output with a newline, so those
        // line breaks become part of the key's bytes.
        sb.append(Base64.encodeToString(s.getBytes(), 0));

        int i2 = 0;
        float maxVolume = AudioTrack.getMaxVolume();
        String[] obj2 = new String[1];
        // AudioTrack.getMaxVolume() is above zero, so the comparison adds 1 and the key is 5557.
        decodeString(new char[]{}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5556, obj2);
        String s2 = obj2[0].intern();
        sb.append(s2);

        // MeasureSpec.getMode(0) is 0, giving the seed char 50524.
        char c2 = (char) (View.MeasureSpec.getMode(0) + 50524);
        String[] obj3 = new String[1];
        int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout() >> 16;
        decodeChars(c2, new char[]{}, new char[]{}, new char[]{}, jumpTapTimeout, obj3);
        String s3 = obj3[0].intern();
        sb.append(Base64.encodeToString(s3.getBytes(), 0));

        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) returns 0.0, so the comparison gives 0 and the seed char
        // is 6293.
        char c3 = (char) (6293 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
        String[] obj4 = new String[1];
        decodeChars(c3, new char[]{}, new char[]{}, new char[]{},
                1454066869 - (ViewConfiguration.getPressedStateDuration() >> 16),
                obj4);
        String s4 = obj4[0].intern();
        sb.append(s4);

        // The byte cast keeps only the low eight bits of the mask, sign-extended, before 43272 is
        // added.
        int modifierKey = (byte) KeyEvent.getModifierMetaStateMask() + 43272;
        String[] obj6 = new String[1];
        decodeString(new char[]{}, modifierKey, obj6);
        String s6 = obj6[0].intern();
        sb.append(
                Base64.encodeToString(s6.getBytes(), 0)
        );

        char c7 = (char) (17858 - (ViewConfiguration.getTapTimeout() >> 16));
        String[] obj7 = new String[1];
        // Gravity.getAbsoluteGravity(0, 0) is 0, so the offset is 1191464892.
        decodeChars(c7, new char[]{}, new char[]{}, new char[]{}, 1191464892 - Gravity.getAbsoluteGravity(0, 0), obj7);
        String s7 = obj7[0].intern();
        sb.append(s7);

        int i7 = branchStep + 111;
        branchSeed = i7 % 128;
        if ((i7 % 2 != 0 ? 1 : i2) != 1) {
            return sb;
        }
        int length = ((Object[]) null).length;
        return sb;
    }

    // Decodes an obfuscated string through reflectively loaded helpers; the result goes to out[0]
    private static void decodeString(char[] chars, int key, Object[] out) {
        // Any throwable from the loop or from reflection goes out through sneakyThrow unchanged,
        // so callers see the helper's own exception without a checked declaration.
        try {
            // The state object carries the key and the running index into each helper call. It is
            // shared by both passes below.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            // Nothing in this method increments state.index; the loop depends on the second helper
            // to advance it, or it never ends.
            while (state.index < chars.length) {
                int index = state.index;
                char c = chars[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // Each helper is looked up once under its int key and then reused from
                    // ReflectionCache.methodCache, so later characters and later calls skip the
                    // class load and the name lookup.
                    Object method = ReflectionCache.methodCache.get(-1988969826);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                >> 24) + 1305, (char) (20249 - Color.green(0)), 41 - TextUtils.indexOf("", "", 0));
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] name = new Object[1];
                        unpackString(b, b1, (byte) (b1 | 0xa), name);
                        method = cls.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1988969826, method);
                    }
                    // The null receiver means the helper is called as a static method.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps an exception thrown inside the helper in an
                    // InvocationTargetException. Rethrowing its cause surfaces the helper's own
                    // exception, which the outer catch passes on.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each raw value is unmasked with maskA XOR a fixed constant, so initMasks must
                // already have run for the result to be right.
                values[index] = value ^ (maskA ^ 0xa461ac454a659b94L);
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(2057350650);
                    if (method == null) {
                        // resolveSizeAndState(0, 0, 0) is 0, and uptime is above zero, so the
                        // class arguments are 1346, 52502 and 43 when the long-press timeout is
                        // below 65536.
                        int classId = View.resolveSizeAndState(0, 0, 0) + 1346;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class cls = (Class) ReflectionCache.loadClass(classId,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 52501),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 43);
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] name = new Object[1];
                        unpackString(b, b1, (byte) (b1 | 0xd), name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i = decodeSeed + 79;
                decodeStep = i % 128;
            }
            // The second pass narrows each unmasked long to a char, keeping its low 16 bits.
            char[] decoded = new char[length];
            // The index is reset so the second pass starts over from the first character.
            state.index = 0;
            while (state.index < chars.length) {
                decoded[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = ReflectionCache.methodCache.get(2057350650);
                    if (method == null) {
                        // getBitsPerPixel(0) returns -1 for the unknown format, and Color.alpha(0)
                        // is 0. That gives 1346, 52502 and 43, the same arguments as the first
                        // site under the same cache key, so whichever site runs first fills the
                        // entry for both.
                        Class cls = (Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0)
                                + 1347, (char) (52502 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                43 - Color.alpha(0));
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] name = new Object[1];
                        unpackString(b, b1, (byte) (b1 | 0xd), name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(2057350650, method);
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
            // An empty input array gives an empty string without any helper being called.
            String s = new String(decoded);
            int i = decodeStep + 85;
            decodeSeed = i % 128;
            // The result goes into a one-element array that the caller reads as obj[0] and
            // interns.
            out[0] = s;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string with a table-driven char cipher; the result goes to out[0]
    private static void decodeChars(char seed, char[] mixTable, char[] keyTable, char[] data, int offset, Object[] out) {
        try {
            CharCipherState cipher = new CharCipherState();
            int keyLength = keyTable.length;
            char[] keys = new char[keyLength];
            int mixLength = mixTable.length;
            char[] mix = new char[mixLength];
            // Both tables are copied into new arrays, so the changes below never reach the
            // caller's arrays.
            System.arraycopy(keyTable, 0, keys, 0, keyLength);
            System.arraycopy(mixTable, 0, mix, 0, mixLength);
            // At least one key entry and three mix entries are needed here. Shorter arrays throw
            // ArrayIndexOutOfBoundsException, which reaches the caller through sneakyThrow.
            keys[0] ^= seed;
            mix[2] += (char) offset;
            int dataLength = data.length;
            char[] result = new char[dataLength];
            cipher.index = 0;
            // One output char is produced per input char. The helpers update cipher between steps,
            // and this method increments cipher.index.
            while (cipher.index < dataLength) {
                int i1 = decodeStep + 59;
                decodeSeed = i1 % 128;
                int first;
                try {
                    Object[] args = {cipher};
                    Object method = ReflectionCache.methodCache.get(-178979811);
                    if (method == null) {
                        // Thread ids below 4194304 shift to 0, giving the class id 1176.
                        int classId = (android.os.Process.myTid() >> 22) + 1176;
                        char classKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // Thread CPU time is never negative, so it compares above -1 and the third
                        // argument is 42.
                        Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                43 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] name = new Object[1];
                        unpackString(b, b1, (byte) (b1 + 1), name);
                        method = cls.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(-178979811, method);
                    }
                    // The two helpers return indices into the mix and key tables, so their values
                    // must stay within the lengths of the copied arrays.
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int second;
                try {
                    Object[] args = {cipher};
                    Object method = ReflectionCache.methodCache.get(1019122579);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(1135
                                - View.getDefaultSize(0, 0), (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                ExpandableListView.getPackedPositionGroup(0L) + 1);
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] name = new Object[1];
                        unpackString(b, b1, (byte) b1, name);
                        method = cls.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(1019122579, method);
                    }
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // keys is indexed by position modulo 4, so once the input reaches four chars the
                // key table needs at least four entries.
                int scaledKey = keys[cipher.index % 4] * 32718;
                char c1 = mix[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) c1;
                    args[1] = scaledKey;
                    args[0] = cipher;
                    Object method = ReflectionCache.methodCache.get(1892419394);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0)
                                + 1586, (char) (48117 - View.MeasureSpec.getSize(0)),
                                TextUtils.getOffsetAfter("", 0) + 1);
                        byte b = (byte) 0;
                        byte b1 = b;
                        Object[] name = new Object[1];
                        unpackString(b, b1, (byte) (b1 + 2), name);
                        // This helper takes the cipher state, the scaled key and the mix char. It
                        // returns nothing, and its effect is read back through cipher.value
                        // further on.
                        method = cls.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(1892419394, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int scaledKey2 = keys[second] * 32718;
                // mix is never handed to a helper, so this reads the same entry that c1 holds.
                char c2 = mix[first];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) c2;
                    args[0] = scaledKey2;
                    Object method = ReflectionCache.methodCache.get(554253936);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.loadClass((packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1) + 1842,
                                (char) (42937 - TextUtils.indexOf("", '0')), KeyEvent.normalizeMetaState(0) + 64))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(554253936, method);
                    }
                    // The result is written back into the mix table, so each step changes the
                    // table that later steps index.
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                mix[second] = mixed;
                // The key slot takes the value the third helper left in the cipher state, and the
                // output char below is derived from it.
                keys[second] = cipher.value;
                int index = cipher.index;
                char c3 = data[cipher.index];
                // The three mask terms are fixed once initMasks has run, so they XOR the same
                // constant into every char. Only keys[second] and the data char vary, and the cast
                // keeps the low 16 bits.
                result[index] = (char) (int) (keys[second] ^ c3 ^ (maskB ^ 0xfce342776011b88bL)
                        ^ (int) (saltA ^ 0xfce342776011b88bL)
                        ^ (char) (int) (maskChar ^ 0xfce342776011b88bL));
                // The index advances only here, which is what ends the loop.
                cipher.index++;
            }
            String s = new String(result);
            int i2 = decodeSeed + 51;
            decodeStep = i2 % 128;
            if (i2 % 2 == 0) {
                ((Object) null).hashCode();
            }
            out[0] = s;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called only from the static block, before any decoder runs. Calling it again rewrites the
     * same constants.
     */
    static void initMasks() {
        maskA = -4970435054161500491L;
        maskB = -224262475958077301L;
        maskChar = '\u0b97';
        saltA = 1611774091;
    }

    /**
     * Builds a 2 * halfLength + 1 byte string. The first byte is base + 98, and each later byte
     * adds the next entry of keyBytes to the one before. With halfLength 0 the result is that
     * single byte, and keyBytes is never read.
     */
    private static void unpackString(byte start, int halfLength, short base, Object[] out) {
        // With start 0 the position begins at 3, so the second byte is base + 98 + keyBytes[4] and
        // the third adds keyBytes[5].
        int pos = 3 - start * 4;
        byte[] bytes = Keys.keyBytes;
        int value = base + 98;
        int size = halfLength * 2 + 1;
        byte[] result = new byte[size];
        int index = -1;
        int last = size - 1;
        if (bytes == null) {
            value = last + pos;
            index = -1;
        }
        while (true) {
            index++;
            // Each byte keeps only the low eight bits of the running sum, so the sum may wrap.
            result[index] = (byte) value;
            pos++;
            if (index == last) {
                // The hibyte constructor maps each byte straight to a char in 0..255, with no
                // charset involved.
                out[0] = new String(result, 0);
                return;
            }
            // Reading past the end of keyBytes throws ArrayIndexOutOfBoundsException, so start and
            // halfLength must keep pos within the array.
            value += bytes[pos];
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the cast is unchecked and a
        // checked throwable is thrown as it is. Declaring the return type lets callers write throw
        // sneakyThrow(e) and have the compiler treat the path as ending.
        throw (T) thrown;
    }

    /**
     * Decodes the name of the session-token preference and returns its encrypted value through
     * readEncrypted, or "" when nothing is stored.
     */
    public static String readSessionToken() {
        int i = branchStep + 93;
        branchSeed = i % 128;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String[] obj = new String[1];
        // Elapsed realtime is above zero, so the key is 521.
        decodeString(new char[]{}, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 520, obj);
        String s = readEncrypted(null, obj[0].intern());
        int i3 = branchSeed + 5;
        branchStep = i3 % 128;
        return s;
    }

    /**
     * Both parity branches make the same putSessionToken call with the application context. The
     * token is not passed through encodeXor here.
     */
    public static void saveSessionToken(String token) {
        int i = branchStep + 5;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            APIAuthorization.putSessionToken(CloverApp.getInstance().getAppContext(), token);
            ((Object) null).hashCode();
        } else {
            APIAuthorization.putSessionToken(CloverApp.getInstance().getAppContext(), token);
        }
    }

    /**
     * Stores the user's secret, the value that readSecretToken and its aliases return.
     */
    public static void saveSecretToken(String secret) {
        int i = branchSeed + 93;
        branchStep = i % 128;
        if (i % 2 != 0) {
            APIAuthorization.putSecretToken(CloverApp.getInstance().getAppContext(), secret);
        } else {
            APIAuthorization.putSecretToken(CloverApp.getInstance().getAppContext(), secret);
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Writes the secondary slot that getAccessToken reads back. setPublicKey, setPrimaryKey and
     * setAccessKey all end here.
     */
    public static void storeSecondary(String value) {
        int i = branchStep + 75;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            APIAuthorization.putSecondaryToken(CloverApp.getInstance().getAppContext(), value);
            ((Object) null).hashCode();
        } else {
            APIAuthorization.putSecondaryToken(CloverApp.getInstance().getAppContext(), value);
        }
        int i1 = branchStep + 39;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    /**
     * Reads the slot that saveSecretToken writes. Both branches make the same getSecretToken call.
     */
    public static String readSecretToken() {
        int i = branchSeed + 19;
        branchStep = i % 128;
        String s;
        if (i % 2 == 0) {
            s = APIAuthorization.getSecretToken(CloverApp.getInstance().getAppContext());
            ((Object) null).hashCode();
        } else {
            s = APIAuthorization.getSecretToken(CloverApp.getInstance().getAppContext());
        }
        int i1 = branchSeed + 33;
        branchStep = i1 % 128;
        if (i1 % 2 != 0) {
            return s;
        }
        ((Object) null).hashCode();
        return s;
    }

    /**
     * Writes through putPrimaryValue. None of the alias setters below calls it.
     */
    public static void storePrimary(String value) {
        int i = branchStep + 27;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            APIAuthorization.putPrimaryValue(CloverApp.getInstance().getAppContext(), value);
            ((Object) null).hashCode();
        } else {
            APIAuthorization.putPrimaryValue(CloverApp.getInstance().getAppContext(), value);
        }
    }

    /**
     * Passes the value to putRawValue with the application context, unchanged.
     */
    public static void storeRaw(String raw) {
        int i = branchStep + 91;
        branchSeed = i % 128;
        APIAuthorization.putRawValue(CloverApp.getInstance().getAppContext(), raw);
        int i3 = branchSeed + 79;
        branchStep = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    /**
     * Reads through getPrimaryToken, a different call from the putPrimaryValue write in
     * storePrimary.
     */
    public static String readPrimaryToken() {
        int i = branchStep + 57;
        branchSeed = i % 128;
        String s = APIAuthorization.getPrimaryToken(CloverApp.getInstance().getAppContext());
        int i2 = branchStep + 43;
        branchSeed = i2 % 128;
        return s;
    }

    /**
     * Both branches read getCachedToken. getSessionId returns this value.
     */
    public static String readCachedToken() {
        int i = branchSeed + 119;
        branchStep = i % 128;
        String s;
        if (i % 2 == 0) {
            s = APIAuthorization.getCachedToken(CloverApp.getInstance().getAppContext());
            int i1 = 33 / 0;
        } else {
            s = APIAuthorization.getCachedToken(CloverApp.getInstance().getAppContext());
        }
        int i1 = branchStep + 107;
        branchSeed = i1 % 128;
        return s;
    }

    /**
     * Unlike the token accessors, this check takes no context.
     */
    public static boolean isPrimaryValid() {
        int i = branchSeed + 87;
        branchStep = i % 128;
        boolean valid;
        if (i % 2 == 0) {
            valid = APIAuthorization.isPrimaryValid();
            ((Object) null).hashCode();
        } else {
            valid = APIAuthorization.isPrimaryValid();
        }
        return valid;
    }

    /**
     * True only when both flags are set. isLoggedIn, isSignedIn, isSessionValid and isValid return
     * this value.
     */
    public static boolean isAuthorized() {
        int i = branchStep + 23;
        branchSeed = i % 128;
        boolean authorized = false;
        // The && short-circuits, so checkSecondary, and the counter updates inside it, run only
        // when the auth flag is true.
        if (checkAuthFlag() && checkSecondary()) {
            int i2 = branchSeed + 53;
            branchStep = i2 % 128;
            authorized = true;
        }
        int i3 = branchStep + 105;
        branchSeed = i3 % 128;
        return authorized;
    }

    /**
     * Returns getAuthFlag unchanged. The counter updates do not affect the result.
     */
    private static boolean checkAuthFlag() {
        int i = branchSeed + 83;
        branchStep = i % 128;
        boolean flag = APIAuthorization.getAuthFlag();
        int i2 = branchSeed + 65;
        branchStep = i2 % 128;
        return flag;
    }

    /**
     * Returns getSecondaryFlag, read the same way in both branches.
     */
    private static boolean checkSecondary() {
        int i = branchStep + 85;
        branchSeed = i % 128;
        boolean flag;
        if (i % 2 != 0) {
            flag = APIAuthorization.getSecondaryFlag();
            ((Object) null).hashCode();
        } else {
            flag = APIAuthorization.getSecondaryFlag();
        }
        int i1 = branchStep + 95;
        branchSeed = i1 % 128;
        if (i1 % 2 == 0) {
            return flag;
        }
        int i2 = 45 / 0;
        return flag;
    }

    /**
     * Returns hasSecondaryAuth. isEnabled forwards here.
     */
    public static boolean checkSecondaryAuth() {
        int i = branchSeed + 39;
        branchStep = i % 128;
        boolean flag;
        if (i % 2 == 0) {
            flag = APIAuthorization.hasSecondaryAuth();
            ((Object) null).hashCode();
        } else {
            flag = APIAuthorization.hasSecondaryAuth();
        }
        return flag;
    }

    /**
     * Requires four checks in order: configured, registered, verified and activated. Each && stops
     * at the first false, so later checks are not called.
     */
    public static boolean isFullyAuthorized() {
        if (APIAuthorization.isConfigured() && APIAuthorization.isRegistered()) {
            int i = branchSeed + 123;
            branchStep = i % 128;
            if (APIAuthorization.isVerified() && APIAuthorization.isActivated()) {
                return true;
            }
        }
        int i1 = branchStep + 91;
        branchSeed = i1 % 128;
        return false;
    }

    /**
     * Writes through putTokenOnly with the application context. No shown accessor reads it back.
     */
    public static void storeTokenOnly(String token) {
        int i = branchStep + 71;
        branchSeed = i % 128;
        APIAuthorization.putTokenOnly(CloverApp.getInstance().getAppContext(), token);
        int i2 = branchSeed + 119;
        branchStep = i2 % 128;
    }

    /**
     * Writes through putAuthToken with the application context.
     */
    public static void setAuthToken(String token) {
        int i = branchStep + 29;
        branchSeed = i % 128;
        CloverApp app = CloverApp.getInstance();
        APIAuthorization.putAuthToken(app.getAppContext(), token);
        int i2 = branchSeed + 117;
        branchStep = i2 % 128;
    }

    /**
     * Returns APIAuthorization.verifyAuth. isAllowed forwards here.
     */
    public static boolean verifyAuth() {
        int i = branchSeed + 7;
        branchStep = i % 128;
        boolean verified = APIAuthorization.verifyAuth();
        int i2 = branchStep + 105;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            int i4 = 68 / 0;
            return verified;
        }
        return verified;
    }

    /**
     * Moves a pending key pair into the store. With both parts present, the key goes to the
     * secondary slot and the secret to the secret slot. A missing key clears the primary value,
     * the auth state and both pending entries. A missing secret clears the primary value and the
     * auth state.
     */
    public static void refreshAll() {
        int i1 = branchSeed + 29;
        branchStep = i1 % 128;
        Context ctx;
        String pk;
        String pc;
        if (i1 % 2 == 0) {
            ctx = CloverApp.getInstance().getAppContext();
            pk = APIAuthorization.getPendingKey(ctx);
            pc = APIAuthorization.getPendingSecret(ctx);
            int length = ((Object[]) null).length;
            // The early return does its own clearing of the pending entries, because it skips the
            // clearing at the end.
            if (pk == null) {
                APIAuthorization.clearPrimary(ctx);
                APIAuthorization.clearAuth(ctx);
                APIAuthorization.clearPendingKey(ctx);
                APIAuthorization.clearPendingSecret(ctx);
                return;
            }
        } else {
            ctx = CloverApp.getInstance().getAppContext();
            pk = APIAuthorization.getPendingKey(ctx);
            pc = APIAuthorization.getPendingSecret(ctx);
            if (pk == null) {
                APIAuthorization.clearPrimary(ctx);
                APIAuthorization.clearAuth(ctx);
                APIAuthorization.clearPendingKey(ctx);
                APIAuthorization.clearPendingSecret(ctx);
                return;
            }
        }
        // For example, a pending key "a" with no secret clears the primary value and the auth
        // state and stores nothing, and then the pending pair is still cleared below.
        if (pc == null) {
            APIAuthorization.clearPrimary(ctx);
            APIAuthorization.clearAuth(ctx);
        } else {
            int i2 = branchStep + 1;
            branchSeed = i2 % 128;
            if (i2 % 2 == 0) {
                // The pending key lands in the slot that getAccessToken reads, and the pending
                // secret in the one readSecretToken reads.
                APIAuthorization.putSecondaryToken(ctx, pk);
                APIAuthorization.putSecretToken(ctx, pc);
            } else {
                APIAuthorization.putSecondaryToken(ctx, pk);
                APIAuthorization.putSecretToken(ctx, pc);
                ((Object) null).hashCode();
            }
            int i3 = branchStep + 49;
            branchSeed = i3 % 128;
        }
        // Every path that reaches this point consumes the pending pair, so a second call finds no
        // key and clears the stored state.
        APIAuthorization.clearPendingKey(ctx);
        APIAuthorization.clearPendingSecret(ctx);
    }

    /**
     * Calls prepareSession and then commitSession on the same context, in that order, in both
     * branches. init forwards here.
     */
    public static void refreshSession() {
        int i = branchStep + 97;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            Context ctx = CloverApp.getInstance().getAppContext();
            APIAuthorization.prepareSession(ctx);
            APIAuthorization.commitSession(ctx);
        } else {
            Context ctx = CloverApp.getInstance().getAppContext();
            APIAuthorization.prepareSession(ctx);
            APIAuthorization.commitSession(ctx);
            ((Object) null).hashCode();
        }
    }

    /**
     * Clears the auth state through APIAuthorization with the application context. clear and
     * clearKeys both call it.
     */
    public static void clearAuth() {
        int i = branchStep + 21;
        branchSeed = i % 128;
        APIAuthorization.clearAuth(CloverApp.getInstance().getAppContext());
        int i3 = branchSeed + 55;
        branchStep = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    /**
     * Reverses encodeXor: it decodes the base64 text and XORs each byte with the key bytes in
     * turn. It returns "" for null or blank data and for any exception, including bad base64, a
     * null key, or a key that is one byte long or empty.
     */
    public static String decodeXor(String data, String key) {
        if (data == null) return "";
        int i = branchStep + 109;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            if (data.trim().isEmpty()) return "";
        } else {
            boolean empty = data.trim().isEmpty();
            ((Object) null).hashCode();
            if (empty) return "";
        }
        try {
            // Base64.DEFAULT matches the flag encodeXor uses.
            byte[] enc = Base64.decode(data, Base64.DEFAULT);
            int elen = enc.length;
            // getBytes uses the platform default charset, so keys and data should encode the same
            // way on each device that reads a stored value.
            byte[] key2 = key.getBytes();
            int klen = key2.length;
            byte[] dec = new byte[elen];
            for (int pos = 0; pos < elen; pos++) {
                int i2 = branchSeed + 49;
                branchStep = i2 % 128;
                // The key cycles through its first klen - 1 bytes only. With the key "abc" the
                // bytes used are a, b, a, b and so on. A one-byte key makes the modulus zero and
                // throws ArithmeticException, which the catch turns into "".
                dec[pos] = (byte) (enc[pos] ^ key2[pos % (klen - 1)]);
            }
            // The decoded bytes are read back with the default charset.
            return new String(dec);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Encodes text for decodeXor to reverse. It returns "" for null or blank input and for any
     * exception during encoding.
     */
    public static String encodeXor(String plain, String key) {
        int i = branchStep + 69;
        branchSeed = i % 128;
        if (plain == null) return "";
        int i3 = branchStep + 123;
        branchSeed = i3 % 128;
        if (i3 % 2 != 0) {
            boolean empty = plain.trim().isEmpty();
            int length = ((Object[]) null).length;
            if (empty) return "";
        } else if (plain.trim().isEmpty()) {
            return "";
        }
        int i4 = branchSeed + 13;
        branchStep = i4 % 128;
        String encoded;
        try {
            byte[] data = plain.getBytes();
            int dlen = data.length;
            byte[] key2 = key.getBytes();
            int klen = key2.length;
            byte[] enc = new byte[dlen];
            int pos = 0;
            while (pos < dlen) {
                int i7 = branchSeed + 89;
                branchStep = i7 % 128;
                if (i7 % 2 == 0) {
                    enc[pos] = (byte) (data[pos] | key2[pos << (klen >>> 1)]);
                    pos += 42;
                    continue;
                }
                // This is the same key cycle as decodeXor, over the first klen - 1 key bytes, so
                // encoding and decoding with one key undo each other byte for byte.
                enc[pos] = (byte) (data[pos] ^ key2[pos % (klen - 1)]);
                pos++;
            }
            // Base64.DEFAULT wraps lines and ends the output with a newline.
            encoded = new String(Base64.encode(enc, Base64.DEFAULT));
        } catch (Exception e) {
            return "";
        }
        int i7 = branchStep + 35;
        branchSeed = i7 % 128;
        if (i7 % 2 == 0) {
            return encoded;
        }
        int i8 = 41 / 0;
        return encoded;
    }

    /**
     * Returns the in-memory value, which can be null when setStoredValue was never called or was
     * given null.
     */
    public static String getStoredValue() {
        int i = branchSeed + 119;
        branchStep = i % 128;
        String s = storedValue;
        int i2 = branchSeed + 83;
        branchStep = i2 % 128;
        if (i2 % 2 != 0) {
            return s;
        }
        int length = ((Object[]) null).length;
        return s;
    }

    /**
     * Held only in this static field and never written to storage, so it is lost when the process
     * ends.
     */
    private static String storedValue;

    /**
     * Null and "" both count as absent. A whitespace-only value counts as present.
     */
    public static boolean hasStoredValue() {
        String s = storedValue;
        boolean present = false;
        if (s != null && !s.isEmpty()) {
            int i = branchSeed + 1;
            branchStep = i % 128;
            present = true;
        } else {
            int i = branchSeed + 61;
            branchStep = i % 128;
        }
        return present;
    }

    /**
     * Replaces the held value with no check, so null or "" makes hasStoredValue false.
     */
    public static void setStoredValue(String value) {
        int i = branchStep + 79;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            storedValue = value;
        } else {
            storedValue = value;
            ((Object) null).hashCode();
        }
    }


    // ---------------------------------------------------------------- the names the callers use
    // Each hands on to the store and the key builders above.

    /** The user's API key pair from sign-in: the public key and the private key (the secret). */
    public static void setPublicKey(String value) {
        // Writes the secondary slot through storeSecondary, the slot that getAccessToken reads.
        storeSecondary(value);
    }

    public static void setPrimaryKey(String value) {
        // Writes the same secondary slot as setPublicKey, not the primary value that storePrimary
        // writes.
        storeSecondary(value);
    }

    public static void setAccessKey(String value) {
        storeSecondary(value);
    }

    /**
     * setPrivateKey, setSecondaryKey and setAccountKey all store into the slot that
     * readSecretToken reads.
     */
    public static void setPrivateKey(String value) {
        saveSecretToken(value);
    }

    public static void setSecondaryKey(String value) {
        saveSecretToken(value);
    }

    public static void setAccountKey(String value) {
        saveSecretToken(value);
    }

    /**
     * Reads the secondary slot that setPublicKey, setPrimaryKey, setAccessKey and refreshAll
     * write. getUserKey, getUserId and userId return this value.
     */
    public static String getAccessToken() {
        return APIAuthorization.getSecondaryToken(CloverApp.getInstance().getAppContext());
    }

    public static String getUserKey() {
        return getAccessToken();
    }

    /**
     * getUserSecret, getTokenSecret, sessionKey and getSignatureSuffix all return the stored user
     * secret.
     */
    public static String getUserSecret() {
        return readSecretToken();
    }

    public static String getTokenSecret() {
        return readSecretToken();
    }

    public static String secret() {
        // Returns buildFooter's value, not the stored user secret.
        return getConsumerSecret();
    }

    /** The session token a sign-in leaves (SessionHelper.setToken), where saveSessionToken writes it. */
    public static String getSessionId() {
        // Returns what getCachedToken gives, not the encrypted value that readSessionToken reads.
        return readCachedToken();
    }

    public static String sessionKey() {
        return getUserSecret();
    }

    /** The signed-in user's id on requests: the public key sign-in stores. */
    public static String getUserId() {
        return getUserKey();
    }

    public static String userId() {
        return getUserKey();
    }

    /** The app's own request credentials. */
    public static String getApiKey() {
        // getApiKey, apiKey, getAppKey and getSecretKey all rebuild the combined key on every
        // call.
        return buildCombinedKey();
    }

    public static String apiKey() {
        return buildCombinedKey();
    }

    public static String getAppKey() {
        return buildCombinedKey();
    }

    /**
     * Returns only the last of the three parts that buildCombinedKey joins.
     */
    public static String getAppId() {
        return buildSuffix();
    }

    /**
     * Decoded again on every call, and "" whenever the XOR step fails.
     */
    public static String getApiSecret() {
        return buildFooter();
    }

    public static String getConsumerSecret() {
        return buildFooter();
    }

    public static String signingKey() {
        return buildFooter();
    }

    /** The two ends of the signing key, as the REST client joins them around the device id. */
    public static String getSignaturePrefix() {
        return getConsumerSecret();
    }

    /**
     * The signing key's two ends are buildFooter's value and the stored user secret, so the suffix
     * is "" or null-dependent on what the store holds.
     */
    public static String getSignatureSuffix() {
        return getUserSecret();
    }

    /** The keys third-party services were given, from the encrypted store ("" when none). */
    public static String getGiphyKey() {
        // Each of these three reads a fixed preference name through readEncrypted.
        return readEncrypted(null, "giphy_key");
    }

    public static String getAppsFlyerKey() {
        return readEncrypted(null, "appsflyer_key");
    }

    public static String getSenderId() {
        return readEncrypted(null, "sender_id");
    }

    /** The device's Android id. */
    public static String getDeviceId() {
        // Settings.Secure.getString can return null, which is mapped to "" so callers always get a
        // string.
        String id = android.provider.Settings.Secure.getString(
                CloverApp.getInstance().getAppContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static String deviceId() {
        return getDeviceId();
    }

    public static String getDeviceKey() {
        return getDeviceId();
    }

    /** The keys that encrypt stored preferences. */
    public static StringBuilder getKey() {
        // Each call returns a new builder, so a caller that changes it does not affect the key
        // other callers get.
        return buildKeyString();
    }

    public static String getSecretKey() {
        return buildCombinedKey();
    }

    /**
     * encrypt and decrypt forward to encodeXor and decodeXor, with the same "" results for empty
     * or failing input.
     */
    public static String encrypt(String plain, String key) {
        return encodeXor(plain, key);
    }

    public static String decrypt(String data, String key) {
        return decodeXor(data, key);
    }

    public static void clear() {
        clearAuth();
    }

    /** Signing out drops the user's secret and the session token a sign-in left. */
    public static void clearKeys() {
        // Clears the auth state first and then the session token through clearSessionToken, both
        // with the application context.
        clearAuth();
        APIAuthorization.clearSessionToken(CloverApp.getInstance().getAppContext());
    }

    /** The app's part of the store's password. */
    public static String clearSession() {
        // Clears nothing. It returns buildFooter's decoded value, the same as getApiSecret.
        return buildFooter();
    }

    /**
     * Prepares and commits the session through refreshSession. It reads no keys.
     */
    public static void init() {
        refreshSession();
    }

    public static boolean isLoggedIn() {
        // isLoggedIn, isSignedIn, isSessionValid and isValid are the same check as isAuthorized.
        return isAuthorized();
    }

    public static boolean isSignedIn() {
        return isAuthorized();
    }

    public static boolean isSessionValid() {
        return isAuthorized();
    }

    public static boolean isValid() {
        return isAuthorized();
    }

    public static boolean isStored() {
        return hasStoredValue();
    }

    /**
     * True only when all four checks in isFullyAuthorized pass.
     */
    public static boolean isSetupComplete() {
        return isFullyAuthorized();
    }

    /**
     * The launcher checks the device and the session (device/login, device/register, device/settings)
     * unless a signed-in account has no device key pair; then it only logs the device in again.
     */
    public static boolean isSessionCheckEnabled() {
        // False only when the user is authorized but the primary value is not valid. Every other
        // combination enables the check.
        return !isAuthorized() || isPrimaryValid();
    }

    /** A device without its key pair makes one first; a retry then loads the device settings. */
    public static boolean useDeviceSettingsFlow() {
        // The direct inverse of isPrimaryValid.
        return !isPrimaryValid();
    }

    /** The paywall shows until the account is fully set up. */
    public static boolean isPaywallEnabled() {
        // The inverse of isFullyAuthorized, so it stays true while any of its four checks fails.
        return !isFullyAuthorized();
    }

    /**
     * Forwards to hasSecondaryAuth through checkSecondaryAuth.
     */
    public static boolean isEnabled() {
        return checkSecondaryAuth();
    }

    public static boolean isAllowed() {
        // Forwards to verifyAuth, which wraps APIAuthorization.verifyAuth.
        return verifyAuth();
    }
}
