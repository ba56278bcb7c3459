/*
 * Builds a share link for the viewed profile and opens the system share flow with it. onClicked
 * reads a URL template from DeviceSettings and swaps one placeholder for the profile's share id
 * and another for its share name. It then formats the link, records a share stat and hands the
 * text to the host activity's share call. decrypt turns each placeholder's char array into a
 * String, working one character at a time through reflected methods cached in MethodCache.
 * decodeName builds the names of those methods. Any exception on the share path is printed and
 * logged, and the click then ends quietly.
 */
package co.calvotro.clover.Profile.view;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Utilities.Analytic.CloverStat;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Utilities;

import java.lang.reflect.Method;

import unnamed.MethodCache;
import unnamed.StringCipher;

class OthersProfileActivity$7 extends ClickListener {
    /**
     * Byte table that decodeName steps through; decrypt also reads entries from it to seed
     * decodeName.
     */
    public static final byte[] emptyBytes = {};
    /**
     * decrypt subtracts 5 from this to get decodeName's length seed, so with 5 the seed is 0 and
     * the built name is 1 byte long.
     */
    public static final int nameBase;
    /**
     * These four counters are static, so every instance of this listener shares them; each update
     * keeps them in 0..127 through % 128.
     */
    private static int opNext;
    private static int opCounter;
    private static int tempIndex;
    private static int tempIndexNext;
    /**
     * Used two ways in decrypt: XORed with a constant as the key for StringCipher.prepare, and
     * passed unchanged as the third argument of each per-character call.
     */
    private static long keyValue;
    /**
     * Source of the profile user (share id and share name) and of the host activity used to start
     * sharing.
     */
    final OthersProfileActivity activity;

    static {
        nameBase = 5;
        opNext = 0;
        opCounter = 1;
        tempIndex = 0;
        tempIndexNext = 1;
        keyValue = 7199173178355022255L;
    }

    OthersProfileActivity$7(OthersProfileActivity activity) {
        try {
            this.activity = activity;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onClicked(View view) {
        // Example: with tempIndexNext at its initial 1, state is 92 and tempIndex becomes 92.
        int state = tempIndexNext + 91;
        tempIndex = state % 128;
        int parity = state % 2;
        int zero;
        try {
            // If the template is null, the replace call below throws, and the exception ends up in
            // the catch block, which logs it.
            String template = DeviceSettings.getInstance().getShareUrlTemplate();
            char[] encrypted = new char[15];
            zero = 0;
            encrypted[0] = '\ub234';
            encrypted[1] = '\u7b1f';
            encrypted[2] = '\u0891';
            encrypted[3] = '\ub208';
            encrypted[4] = '\ud72e';
            encrypted[5] = '\ua002';
            encrypted[6] = '\ube32';
            encrypted[7] = '\u4573';
            encrypted[8] = '\udfe6';
            encrypted[9] = '\u3248';
            encrypted[10] = '\u2c8f';
            encrypted[11] = '\u2897';
            encrypted[12] = '\u6919';
            encrypted[13] = '\ucdd2';
            encrypted[14] = '\u9abf';
            int mode = ViewConfiguration.getScrollDefaultDelay() >> 16;
            Object[] result = new Object[1];
            // decrypt writes the decoded placeholder text into result[0]; String.replace then
            // swaps every occurrence of that text.
            decrypt(encrypted, mode, result);
            // A null share id makes String.replace throw a NullPointerException, which is caught
            // and logged below.
            String withId = template.replace(((String) result[0]).intern(),
                    OthersProfileActivity.getProfileUser(this.activity).getShareId());
            ProfileUser user = OthersProfileActivity.getProfileUser(this.activity);
            char[] encryptedName = {};
            int nameMode = ViewConfiguration.getMinimumFlingVelocity() >> 16;
            Object[] nameResult = new Object[1];
            decrypt(encryptedName, nameMode, nameResult);
            // formatUrl runs only after both placeholders have been substituted.
            String url_share = Utilities.formatUrl(withId.replace(((String) nameResult[0]).intern(),
                    user.getShareName()));
            // The stat is recorded before shareText runs, so a share call that throws still counts
            // as one tracked share.
            CloverStat.trackShareMessage();
            Utilities.shareText(OthersProfileActivity.getHostActivity(this.activity), url_share);
        } catch (Exception e) {
            e.printStackTrace();
            BugReport.logException(e);
            return;
        }
        // This counter step runs only after a successful share.
        int next = tempIndex + 113;
        tempIndexNext = next % 128;
        if ((next % 2 != 0 ? 42 : zero) != 42) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decrypts an obfuscated string and stores it in out[0].
    private static void decrypt(char[] data, int mode, Object[] out) {
        // prepare returns a working array whose first four chars act as a running key. From index
        // 4 onward, each char is replaced by the result of a reflected static method. A second
        // reflected call then receives the cipher object. Nothing else in the loop changes
        // cipher.index, so the loop ends only because that second call advances it.
        try {
            StringCipher cipher = new StringCipher();
            char[] chars = StringCipher.prepare(keyValue
                    ^ 0x440c0a7f3e4f22c7L, data, mode);
            cipher.index = 4;
            int step = opNext + 5;
            opCounter = step % 128;
            int stepParity = step % 2;
            while ((cipher.index < chars.length ? 1 : 0) != 0) {
                int loopStep = opNext + 65;
                opCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                cipher.offset = cipher.index - 4;
                int position = cipher.index;
                // The current char is XORed with one of the first four chars, cycling through
                // them; for example index 6 pairs with chars[2].
                long mixed = chars[cipher.index] ^ chars[cipher.index % 4];
                long offset = cipher.offset;
                long key = keyValue;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // Each reflected method is looked up once by its int key and then served from
                    // MethodCache. OthersProfileActivity$8 uses the same keys, so whichever class
                    // resolves a method first fills the shared entry.
                    Object method = MethodCache.methods.get(-1889512434);
                    if (method == null) {
                        // View.getDefaultSize(0, 0) returns 0, PointF.length(0, 0) returns 0 and
                        // TextUtils.getOffsetBefore("", 0) returns 0, so loadClass receives 1260,
                        // 8618 and 1.
                        int classIndex = View.getDefaultSize(0, 0) + 1260;
                        float length = PointF.length(0.0F, 0.0F);
                        Class type = (Class) MethodCache.loadClass(classIndex,
                                (char) (8618 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                                1 - TextUtils.getOffsetBefore("", 0));
                        byte lengthSeed = (byte) (nameBase - 5);
                        byte indexSeed = (byte) -emptyBytes[2];
                        byte valueSeed = (byte) emptyBytes[2];
                        Object[] name = new Object[1];
                        decodeName(lengthSeed, indexSeed, valueSeed, name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class);
                        MethodCache.methods.put(-1889512434, method);
                    }
                    // The method is static, so it is invoked with a null receiver, and its boxed
                    // result is unboxed as a Character.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // A reflective call wraps the target's exception in InvocationTargetException;
                    // rethrowing the cause makes the real exception reach the outer catch.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The char is written to the position saved before the calls, because the second
                // call may move cipher.index.
                chars[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = cipher;
                    args[0] = cipher;
                    Object method = MethodCache.methods.get(2100891592);
                    if (method == null) {
                        Class type = (Class) MethodCache.loadClass(803
                                - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                                40 - (KeyEvent.getMaxKeyCode() >> 16));
                        byte lengthSeed = (byte) (nameBase - 5);
                        byte indexSeed = (byte) -emptyBytes[2];
                        Object[] name = new Object[1];
                        decodeName(lengthSeed, indexSeed, (byte) (indexSeed + 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        MethodCache.methods.put(2100891592, method);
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
            // The result leaves out the four leading key chars; for example, a working array of 19
            // chars yields a 15-char String.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, including a checked one, leave decrypt without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    // Builds a reflected method name from the byte table and stores it in out[0].
    private static void decodeName(short lengthSeed, int indexSeed, short valueSeed, Object[] out) {
        // The first output byte is 4 * valueSeed + 112, and each later byte subtracts table[index]
        // from the previous one. The output is 3 * lengthSeed + 1 bytes long.
        int value = valueSeed * 4 + 112;
        int size = lengthSeed * 3 + 1;
        int index = indexSeed + 4;
        byte[] table = emptyBytes;
        byte[] bytes = new byte[size];
        int position = -1;
        int last = size - 1;
        if (table == null) {
            position = -1;
            value = -last + value;
        }
        while (true) {
            position++;
            index++;
            bytes[position] = (byte) value;
            // With lengthSeed 0 the array holds a single byte, so the loop returns on its first
            // pass without reading table.
            if (position == last) {
                // This deprecated constructor takes 0 as the high byte, so each byte becomes the
                // char with that byte's unsigned value (0..255).
                out[0] = new String(bytes, 0);
                return;
            }
            value = -table[index] + value;
        }
    }

    /**
     * The unchecked generic cast is erased, so the original Throwable is thrown as it is. The
     * RuntimeException return type lets callers write throw rethrow(x) to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
