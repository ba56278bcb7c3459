/*
 * Receives a billing result for a purchase and routes it: success goes to handlePurchase, which
 * forwards the purchase to the activity's access$4300 only when its first product id equals a
 * string decoded at run time, and failure sends the response code to the activity's showStatus.
 * Decoding runs each char pair through 16 rounds whose round function is fetched by reflection and
 * cached in ReflectionCache.methods, with the member name built by decodeName. Static step
 * counters shared by all instances are advanced modulo 128 on each call, and some branches depend
 * on their parity.
 */
package co.calvotro.clover.Profile.view;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import co.calvotro.clover.Purchase.BankManager;

import com.android.billingclient.api.Purchase;

import java.lang.reflect.Method;

import unnamed.PairIndexCursor;
import unnamed.ReflectionCache;

class ProfileEditDetailsActivity$23 implements BankManager.BillingCallback {
    public static final byte[] NAME_DATA = {};
    public static final int NAME_BASE;
    // Step counters used by the string decoder
    private static int decodeStep;
    private static int decodeStepNext;
    // Step counters used by the callback methods
    private static int callStep;
    private static int callStepNext;
    // Key words of the pair cipher
    private static char secondRoundKey;
    private static char firstAddKey;
    private static char secondAddKey;
    private static char firstRoundKey;
    /**
     * Activity that every callback forwards to; set once in the constructor.
     */
    final ProfileEditDetailsActivity this$0;

    static {
        NAME_BASE = 140;
        decodeStep = 0;
        decodeStepNext = 1;
        callStep = 0;
        callStepNext = 1;
        secondRoundKey = '\uebf6';
        firstAddKey = '\u7719';
        secondAddKey = '\ucd4e';
        firstRoundKey = '\u5bf0';
    }

    ProfileEditDetailsActivity$23(ProfileEditDetailsActivity thisref) {
        try {
            this.this$0 = thisref;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onError(Object h, int i, String s) {
        // Steps the shared counter modulo 128, e.g. callStep 0 gives callStepNext 123.
        int i1 = callStep + 123;
        ProfileEditDetailsActivity$23.callStepNext = i1 % 128;
        int i2 = i1 % 2;
        // The billing layer passes the purchase as Object, so it is cast back here; any other type
        // throws ClassCastException.
        reportError((Purchase) h, i, s);
        int current;
        try {
            current = ProfileEditDetailsActivity$23.callStepNext;
        } catch (Exception e) {
            throw e;
        }
        // The parity of this sum decides whether the method returns at once, e.g. callStepNext 123
        // gives 146, which is even, so it returns.
        int i3 = current + 23;
        int i4 = i3 % 128;
        try {
            callStep = i4;
        } catch (Exception e) {
            throw e;
        }
        if ((i3 % 2 != 0 ? 64 : 62) != 64) {
            return;
        }
        try {
            int i5 = 89 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onSuccess(Object h) {
        int i = callStep + 97;
        callStepNext = i % 128;
        int i1 = i % 2;
        handlePurchase((Purchase) h);
        int i2 = callStep + 81;
        callStepNext = i2 % 128;
        int i3 = i2 % 2;
    }

    public void handlePurchase(Purchase purchase) {
        // The parity of callStepNext + 47 picks one of two branches; both compare the first
        // product id with a decoded string and return on a mismatch, differing only in how the
        // decode length is computed.
        int i = callStepNext + 47;
        callStep = i % 128;
        int i1 = i % 2 != 0 ? 55 : 38;
        int i2 = 1;
        if (i1 != 55) {
            // get(0) requires the purchase to list at least one product, otherwise
            // IndexOutOfBoundsException is thrown.
            String s = (String) purchase.getProducts().get(0);
            char[] cs = {};
            // The decode length is 28 whenever the window touch slop is below 256, since the shift
            // then yields 0.
            int i3 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 28;
            Object[] os = new Object[1];
            decodeString(cs, i3, os);
            if ((s.equals(((String) os[0]).intern()) ? 0 : i2) != 0) {
                return;
            }
        } else {
            String s = (String) purchase.getProducts().get(0);
            char[] cs = {};
            int i3 = 65 - (ViewConfiguration.getWindowTouchSlop() << 11);
            Object[] os = new Object[1];
            decodeString(cs, i3, os);
            if (!s.equals(((String) os[0]).intern())) {
                return;
            }
        }
        int i3 = callStepNext + 87;
        callStep = i3 % 128;
        int i4 = i3 % 2;
        // Reached only when the product id matched.
        ProfileEditDetailsActivity.access$4300(this.this$0, purchase);
    }

    public void reportError(Purchase purchase, int responseCode, String debugMessage) {
        int i1 = callStepNext + 43;
        callStep = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 0) {
            ProfileEditDetailsActivity.showStatus(this.this$0, responseCode);
            try {
                int i2 = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            ProfileEditDetailsActivity.showStatus(this.this$0, responseCode);
        }
        int i2 = callStepNext + 79;
        callStep = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i3 = 28 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes char pairs with 16 rounds; the round function is looked up reflectively
    private static void decodeString(char[] encoded, int length, Object[] out) {
        // Precondition: encoded holds whole pairs, since each step reads index and index + 1, and
        // length must not exceed encoded.length or the String constructor throws. Any failure,
        // including a checked exception from a reflected call, leaves through rethrow unchanged.
        try {
            PairIndexCursor cursor = new PairIndexCursor();
            char[] decoded = new char[encoded.length];
            cursor.index = 0;
            char[] pair = new char[2];
            while ((cursor.index < encoded.length ? 77 : 94) != 94) {
                pair[0] = encoded[cursor.index];
                pair[1] = encoded[cursor.index + 1];
                // Round offset: starts at 58224 and drops by 40503 after each round, e.g. 17721
                // after the first and -22782 after the second.
                int i1 = 58224;
                for (int i2 = 0; (i2 < 16 ? 0 : 1) != 1; i2++) {
                    int i3 = decodeStep + 67;
                    decodeStepNext = i3 % 128;
                    int i4 = i3 % 2;
                    char c = pair[1];
                    // Since + binds tighter than ^, this is (pair[0] + i1) ^ ((pair[0] << 4) +
                    // key).
                    int i5 = pair[0] + i1 ^ (pair[0] << 4) + (char) (int) (firstAddKey ^ 0x91cc56f5ae6b9a0bL);
                    int i6 = pair[0] >>> 5;
                    char c1 = firstRoundKey;
                    char charValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) c1;
                        args[2] = i6;
                        args[1] = i5;
                        args[0] = (int) c;
                        // The round function is looked up once and cached under a fixed key that
                        // both half-rounds share, so whichever runs first fills the cache.
                        Object o = ReflectionCache.methods.get(87103898);
                        if (o == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // complexToFloat(0) is 0, so the first argument is 1085, and
                            // makeMeasureSpec(0, 0) is 0, so the last is 49.
                            Class c2 = (Class) ReflectionCache.loadClass(1085
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                    49 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) (b1 + 1), name);
                            o = c2.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, o);
                        }
                        // The reflected method returns a boxed Character, which becomes the new
                        // pair[1] before the second half-round reads it.
                        charValue = (Character) ((Method) o).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps a target's exception in InvocationTargetException;
                        // throwing the cause surfaces the original exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[1] = charValue;
                    char c2 = pair[0];
                    // Second half-round: same shape, now mixing the updated pair[1] with the
                    // second add key to change pair[0].
                    int i7 = pair[1] + i1 ^ (pair[1] << 4) + (char) (int) (secondAddKey ^ 0x91cc56f5ae6b9a0bL);
                    int i8 = pair[1] >>> 5;
                    char c3 = secondRoundKey;
                    char charValue1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) c3;
                        args[2] = i8;
                        args[1] = i7;
                        args[0] = (int) c2;
                        Object o = ReflectionCache.methods.get(87103898);
                        if (o == null) {
                            Class c4 = (Class) ReflectionCache.loadClass(Color.blue(0) + 1085,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16), 49 - View.MeasureSpec.getSize(0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) (b1 + 1), name);
                            o = c4.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(87103898, o);
                        }
                        charValue1 = (Character) ((Method) o).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    pair[0] = charValue1;
                    i1 -= 40503;
                }
                // After all 16 rounds the pair is written back at the positions it was read from.
                decoded[cursor.index] = pair[0];
                decoded[cursor.index + 1] = pair[1];
                // Advances the cursor through a reflective call
                try {
                    // The cursor goes in as both arguments of a cached two-Object method; the loop
                    // depends on that call to move cursor.index forward, since nothing else here
                    // changes it.
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object o = ReflectionCache.methods.get(-371574924);
                    if (o == null) {
                        float length1 = PointF.length(0.0F, 0.0F);
                        Class c = (Class) ReflectionCache.loadClass(1590
                                - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
                                (char) (View.resolveSizeAndState(0, 0, 0) + 203),
                                (ViewConfiguration.getTouchSlop() >> 8) + 1);
                        byte b = (byte) 1;
                        byte b1 = (byte) -b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) (b1 + 1), name);
                        o = c.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-371574924, o);
                    }
                    ((Method) o).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars form the result; any later decoded chars are dropped.
            String s = new String(decoded, 0, length);
            int i1 = decodeStep + 55;
            decodeStepNext = i1 % 128;
            int i2 = i1 % 2;
            out[0] = s;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective member name from NAME_DATA
    private static void decodeName(byte b, byte b1, byte b2, Object[] out) {
        // Output is 1 - 2 * b2 bytes long; the first byte is 122 - 55 * b and each later byte adds
        // the NAME_DATA entry after index b1 + 4 to the previous one. With b2 0, as in every call
        // here, the loop returns before reading NAME_DATA.
        int i = 1 - b2 * 2;
        int i1 = 122 - b * 55;
        byte[] bs = NAME_DATA;
        int i2 = b1 + 4;
        byte[] bs1 = new byte[i];
        int i3 = -1;
        int i4 = i - 1;
        if (bs == null) {
            i1 = i2 + i4;
            i3 = -1;
        }
        while (true) {
            i3++;
            bs1[i3] = (byte) i1;
            if (i3 == i4) {
                // new String(bytes, 0) makes each char from one byte as its low 8 bits, with high
                // byte 0.
                out[0] = new String(bs1, 0);
                return;
            }
            i2++;
            i1 += bs[i2];
        }
    }

    /**
     * The generic cast lets a checked Throwable leave a method that declares none; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
