/*
 * Once its operation completes, asks the activity's consumable billing manager for product
 * details, using a product id decoded at run time from the static encodedChars table. Decoding
 * runs two passes: the first turns each char from the offset onward into a long through two
 * reflected methods cached in ReflectionCache.methods, with the index and decodeKey as inputs, and
 * the second narrows each long to a char. Member names for the lookups come from decodeName, and
 * static step counters shared by all instances are advanced modulo 128.
 */
package co.calvotro.clover.Profile.view;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.Purchase.BillConsumableManager;

import java.lang.reflect.Method;

import unnamed.IndexCursor;
import unnamed.ReflectionCache;

class ProfileEditDetailsActivity$25 implements BaseCallback {
    public static final byte[] NAME_DATA = {};
    public static final int NAME_BASE;
    // Step counters used by the string decoder
    private static int decodeStep;
    private static int decodeStepNext;
    // Step counters used by the callback method
    private static int callStep;
    private static int callStepNext;
    /**
     * Source table for decodeString; it must hold at least offset + length chars.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged to the second reflected step for every char.
     */
    private static long decodeKey;
    final ProfileEditDetailsActivity this$0;

    static {
        NAME_BASE = 134;
        decodeStep = 0;
        decodeStepNext = 1;
        callStep = 0;
        callStepNext = 1;
        encodedChars = new char[]{};
        decodeKey = 6569945832213275147L;
    }

    ProfileEditDetailsActivity$25(ProfileEditDetailsActivity thisref) {
        try {
            this.this$0 = thisref;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onComplete() {
        // Steps the shared counter modulo 128, e.g. callStep 0 gives callStepNext 45.
        int i = callStep + 45;
        callStepNext = i % 128;
        int i1 = i % 2;
        // Any exception is rethrown unchanged, so the counter update after this block runs only on
        // success.
        try {
            BillConsumableManager manager = ProfileEditDetailsActivity.getBillingManager(this.this$0).getConsumableManager();
            // Color.green(0) is 0, so the char passed on to the second reflected step is 0.
            char c = (char) Color.green(0);
            // Length is 28 while the max key code is below 65536, and the offset is 0 for any
            // thread id below 2^22.
            int i2 = (KeyEvent.getMaxKeyCode() >> 16) + 28;
            int i3 = android.os.Process.myTid() >> 22;
            Object[] os = new Object[1];
            decodeString(c, i2, i3, os);
            manager.queryProductDetails(((String) os[0]).intern());
        } catch (Exception e) {
            throw e;
        }
        int i2 = callStepNext + 45;
        callStep = i2 % 128;
        int i3 = i2 % 2;
    }

    // Decodes encodedChars from the given offset; the per-char steps are looked up reflectively
    private static void decodeString(char c, int length, int offset, Object[] out) {
        // A length of 0 yields an empty result with no reflected call; failures from the reflected
        // calls leave through rethrow unchanged.
        try {
            IndexCursor cursor = new IndexCursor();
            // Holds one long per output char between the two passes.
            long[] ls = new long[length];
            cursor.index = 0;
            while ((cursor.index < length ? 72 : 9) != 9) {
                int index;
                char[] chars;
                Exception e;
                try {
                    // The slot is captured before the reflected calls, so it stays fixed even
                    // though a reflected method moves the cursor later in the iteration.
                    index = cursor.index;
                    chars = ProfileEditDetailsActivity$25.encodedChars;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int position;
                Exception e1;
                try {
                    position = cursor.index;
                } catch (Exception e2) {
                    e1 = e2;
                    throw e1;
                }
                char c1 = chars[offset + position];
                long longValue;
                try {
                    // First step: the raw char, widened to int, goes to a cached one-int method
                    // that returns a boxed Long.
                    Object[] args = {(int) c1};
                    Object o = ReflectionCache.methods.get(-400040601);
                    if (o == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // These platform values only pick arguments for loading the class, and run
                        // only on the first cache miss.
                        Class c2 = (Class) ReflectionCache.loadClass((packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1) + 718,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                42 - Color.alpha(0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) b1, name);
                        o = c2.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-400040601, o);
                    }
                    longValue = (Long) ((Method) o).invoke(null, args);
                } catch (Throwable e2) {
                    // The cause of an InvocationTargetException is rethrown so callers see the
                    // target's own exception.
                    try {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    } catch (Exception e3) {
                        e = e3;
                        throw e;
                    }
                }
                int current;
                try {
                    current = cursor.index;
                } catch (Exception e2) {
                    e1 = e2;
                    throw e1;
                }
                // Second step passes, in order, the first result, the position as a long,
                // decodeKey and the char argument c.
                long l = current;
                long keyValue = ProfileEditDetailsActivity$25.decodeKey;
                long longValue1;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) c;
                    args[2] = keyValue;
                    args[1] = l;
                    args[0] = longValue;
                    Object o = ReflectionCache.methods.get(-1399445463);
                    if (o == null) {
                        int i2 = 1539 - Color.blue(0);
                        // Only the sign of the elapsed time feeds the class lookup, and the found
                        // method is cached, so this runs once.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class c2 = (Class) ReflectionCache.loadClass(i2,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                1 - (ViewConfiguration.getTapTimeout() >> 16));
                        byte b = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName((byte) 53, b, (byte) b, name);
                        o = c2.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(-1399445463, o);
                    }
                    longValue1 = (Long) ((Method) o).invoke(null, args);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                ls[index] = longValue1;
                // Advances the cursor through a reflective call
                try {
                    // The cursor goes in as both arguments of a cached two-Object method, which
                    // must advance cursor.index for the loop to end.
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    Object o = ReflectionCache.methods.get(-961145294);
                    if (o == null) {
                        Class c2 = (Class) ReflectionCache.loadClass(1586
                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) (48117 - Color.argb(0, 0, 0, 0)), 1 - TextUtils.getCapsMode("", 0, 0));
                        byte b = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName((byte) 51, b, (byte) b, name);
                        o = c2.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-961145294, o);
                    }
                    ((Method) o).invoke(null, args);
                } catch (Throwable e2) {
                    Throwable cause = e2.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e2;
                }
                int i2 = decodeStep + 29;
                decodeStepNext = i2 % 128;
                int i3 = i2 % 2;
            }
            // Second pass: each long becomes one char, in index order.
            char[] cs = new char[length];
            cursor.index = 0;
            while ((cursor.index < length ? 0 : 1) != 1) {
                int i2 = decodeStepNext + 51;
                decodeStep = i2 % 128;
                int i3 = i2 % 2;
                // The cast keeps only the low 16 bits, e.g. 65601 becomes 65.
                cs[cursor.index] = (char) (int) ls[cursor.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = cursor;
                    args[0] = cursor;
                    // Same cache key as the advance in the first pass, so the method found there
                    // is reused; the class arguments below are computed only on a miss.
                    Object o = ReflectionCache.methods.get(-961145294);
                    if (o == null) {
                        int i4 = 1586 - KeyEvent.getDeadChar(0, 0);
                        char c1 = (char) (48117 - View.resolveSize(0, 0));
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class c2 = (Class) ReflectionCache.loadClass(i4, c1,
                                -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte b = (byte) 0;
                        Object[] name = new Object[1];
                        decodeName((byte) 51, b, (byte) b, name);
                        o = c2.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-961145294, o);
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
            out[0] = new String(cs);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective member name from NAME_DATA
    private static void decodeName(int i, short s, byte b, Object[] out) {
        // Output is 1 - 2 * s bytes long; the first byte is 119 - i and each later byte subtracts
        // the NAME_DATA entry after index 3 - 4 * b. With s 0 in every call here, the loop returns
        // before reading NAME_DATA and only i sets the byte.
        int i1 = 119 - i;
        byte[] bs = NAME_DATA;
        int i2 = 3 - b * 4;
        int i3 = 1 - s * 2;
        byte[] bs1 = new byte[i3];
        int i4 = -1;
        int i5 = i3 - 1;
        if (bs == null) {
            i1 = -i5 + i2;
            i4 = -1;
        }
        while (true) {
            i4++;
            bs1[i4] = (byte) i1;
            i2++;
            if (i4 == i5) {
                // new String(bytes, 0) maps each byte to a char with high byte 0.
                out[0] = new String(bs1, 0);
                return;
            }
            i1 = -bs[i2] + i1;
        }
    }

    /**
     * Lets a checked Throwable leave a method that declares none; the return type only allows
     * callers to write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
