/*
 * Runs after a purchase query returns and reports its outcome to the stored billing callback: a
 * zero response code sends the purchase list (or null when there is none) to onSuccess, and any
 * other code goes to the manager's handleResult and then to onError. The message for handleResult
 * is built by decodeString, which maps a byte table through a key character table and a
 * reflectively resolved integer key. Methods it reaches by reflection are looked up once and
 * cached in ReflectionCache under fixed integer ids. The static counters rotorA/rotorB and
 * stateA/stateB are shared by all calls; each step writes one from the other modulo 128, and the
 * parity of the sum picks a branch.
 */
package co.calvotro.clover.Purchase;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.android.billingclient.api.BillingResult;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

/**
 * Holds a query's result and purchase list so they can be handled later inside run, on whatever
 * thread the manager posts it to.
 */
class BillConsumableManager$4$1 implements Runnable {

    final BillingResult result;
    final List purchases;
    /**
     * Enclosing listener, which supplies both the manager and the callback.
     */
    final BillConsumableManager$4 outer;

    @Override
    public void run() {
        // The counter step picks the path. For example, with stateB = 1 the sum is 84, so stateA
        // becomes 84; 84 is even, so branch is 57 and the else path runs.
        int k9 = stateB + 83;
        stateA = k9 % 128;
        int branch = k9 % 2 != 0 ? 35 : 57;
        int responseCode;
        // A nonzero response code breaks out of this block to the error handling below it; falling
        // through ends in one of the two success returns.
        failure: {
            if (branch != 57) {
                responseCode = this.result.getResponseCode();
                // always throws ArithmeticException
                int trap = 37 / 0;
                int failed = responseCode != 0 ? 1 : 0;
                if (failed == 1) {
                    break failure;
                }
            } else {
                responseCode = this.result.getResponseCode();
                // Play Billing uses response code 0 for OK, so any other value is treated as a
                // failure.
                if ((responseCode != 0 ? 1 : 0) == 1) {
                    break failure;
                }
            }
            List list = this.purchases;
            // A non-empty list is passed on as is, while a null or empty list is reported as null,
            // so callers only have to check for null.
            if (list != null && !list.isEmpty()) {
                outer.callback.onSuccess(this.purchases);
                return;
            }
            outer.callback.onSuccess(null);
            return;
        }
        int k10 = stateA + 31;
        stateB = k10 % 128;
        int unused = k10 % 2;
        BillConsumableManager manager = outer.manager;
        BillingResult billingResult = this.result;
        // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0 and keyOffset comes
        // out as 127.
        byte[] encoded = {};
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int keyOffset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 127;
        Object[] decoded = new Object[1];
        // Both char and int tables are null here, so this call depends on the flagA branch, which
        // reads only the byte table.
        decodeString(null, null, encoded, keyOffset, decoded);
        BillConsumableManager.handleResult(manager, billingResult, ((String) decoded[0]).intern());
        // Fired after handleResult, with the original list (possibly null) and code and an empty
        // message.
        outer.callback.onError(this.purchases, responseCode, "");
        int k11 = stateB + 11;
        stateA = k11 % 128;
        if (k11 % 2 != 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Captures the listener, result and list; run reads these and nothing else from its caller.
     */
    BillConsumableManager$4$1(BillConsumableManager$4 bConsumableMgrListener, BillingResult result2, List purchases2) {
        this.outer = bConsumableMgrListener;
        this.result = result2;
        this.purchases = purchases2;
    }

    /**
     * Builds a string of 1 - 2*messageLen bytes. The first byte is 114 - keyTemplate, and each
     * later byte subtracts the next keyMaterial byte from the running value. With messageLen 0, as
     * in every call here, only one byte is written and keyMaterial is never read.
     */
    private static void buildKeyName(short keyTemplate, short extraTemplate, int messageLen, Object[] out) {
        int messageIndex = 3 - extraTemplate * 4;
        byte[] keyMaterial = emptyBytes;
        int decodedLen = 1 - messageLen * 2;
        int current = 114 - keyTemplate;
        byte[] decodedMessage = new byte[decodedLen];
        int lastIndex = decodedLen - 1;
        int destIndex;
        if (keyMaterial == null) {
            current = messageIndex + -lastIndex;
            destIndex = 0;
        } else {
            destIndex = 0;
        }
        while (true) {
            messageIndex++;
            decodedMessage[destIndex] = (byte) current;
            if (destIndex == lastIndex) {
                // The hibyte constructor with 0 maps each byte to a char from 0 to 255 instead of
                // using a charset.
                out[0] = new String(decodedMessage, 0);
                return;
            }
            byte b = keyMaterial[messageIndex];
            destIndex++;
            // The running value carries over from byte to byte, so each output byte depends on
            // every key byte read before it.
            current += -b;
        }
    }

    /**
     * Decodes one of three tables into out[0]. The byte table kl is used when flagA is set, the
     * char table kb when flagB is set, and the int table sizeEntries otherwise. Each entry is
     * offset by keyOffset, looked up in the mapped key chars, and reduced by the reflected key k.
     * Every failure is rethrown unchanged as an unchecked throwable.
     */
    private static void decodeString(int[] sizeEntries, char[] kb, byte[] kl, int keyOffset, Object[] out) {
        try {
            DecodeState parcel = new DecodeState();
            // keyChars is an empty, non-null array, so the mapping loop runs over zero elements.
            char[] kx = keyChars;
            if (kx != null) {
                int i13 = rotorA + 61;
                rotorB = i13 % 128;
                int unused = i13 % 2;
                int length = kx.length;
                char[] mapped = new char[length];
                for (int j = 0; (j < length ? 65 : 10) != 10; j++) {
                    char c = kx[j];
                    char charValue;
                    try {
                        Object[] objArr = {(int) c};
                        // The reflected int-to-Character method is resolved only on a cache miss;
                        // later calls reuse the cached Method.
                        Object obj = ReflectionCache.methods.get(-1773083432);
                        if (obj == null) {
                            obj = ((Class) ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1995,
                                    (char) View.getDefaultSize(0, 0), Color.green(0) + 28)).getMethod("", int.class);
                            ReflectionCache.methods.put(-1773083432, obj);
                        }
                        charValue = (Character) ((Method) obj).invoke(null, objArr);
                    } catch (Throwable th) {
                        // Reflective invoke wraps exceptions in InvocationTargetException.
                        // Rethrowing the cause makes the underlying exception reach the caller
                        // instead.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    mapped[j] = charValue;
                }
                kx = mapped;
            }
            int ki = keyValue;
            int k;
            try {
                Object[] objArr2 = {ki};
                Object obj2 = ReflectionCache.methods.get(-1180936822);
                if (obj2 == null) {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int classId = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 884;
                    char classKey = (char) KeyEvent.keyCodeFromString("");
                    double degrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class cls2 = (Class) ReflectionCache.loadClass(classId, classKey,
                            42 - (degrees2 > 0.0 ? 1 : degrees2 == 0.0 ? 0 : -1));
                    // keyMask & 7 is 129 & 7 = 1, so b is 1 and b2 is 0.
                    byte b = (byte) (keyMask & 7);
                    byte b2 = (byte) (b - 1);
                    Object[] name = new Object[1];
                    buildKeyName(b, b2, (byte) b2, name);
                    obj2 = cls2.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-1180936822, obj2);
                }
                k = (Integer) ((Method) obj2).invoke(null, objArr2);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // flagA starts true and nothing in this file changes it, so the byte-table branch is
            // the one taken.
            if ((flagA ? 0 : 1) != 1) {
                int i10 = rotorA + 39;
                rotorB = i10 % 128;
                char[] decoded;
                // The start index depends on the parity of the counter: 0 on one path and 1 on the
                // other.
                if ((i10 % 2 == 0 ? 85 : 5) != 85) {
                    parcel.size = kl.length;
                    decoded = new char[parcel.size];
                    parcel.rawValue = 0;
                } else {
                    parcel.size = kl.length;
                    decoded = new char[parcel.size];
                    parcel.rawValue = 1;
                }
                while (parcel.rawValue < parcel.size) {
                    // Reads kl from the end, so the output is the input reversed through the key
                    // table. For example, with size 3, position 0 reads kl[2] + keyOffset.
                    decoded[parcel.rawValue] = (char) (kx[kl[parcel.size - 1 - parcel.rawValue] + keyOffset] - k);
                    try {
                        Object[] objArr3 = new Object[2];
                        objArr3[1] = parcel;
                        objArr3[0] = parcel;
                        Object obj3 = ReflectionCache.methods.get(1090187998);
                        if (obj3 == null) {
                            Class cls4 = (Class) ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop() >> 8) + 1582,
                                    (char) (ImageFormat.getBitsPerPixel(0) + 13368),
                                    1 - TextUtils.indexOf("", "", 0));
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] name = new Object[1];
                            buildKeyName(b, b2, (byte) b2, name);
                            obj3 = cls4.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, obj3);
                        }
                        ((Method) obj3).invoke(null, objArr3);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // Advances the shared counters once per character; only the stored value
                    // matters.
                    int i12 = rotorA + 121;
                    rotorB = i12 % 128;
                    int unused = i12 % 2;
                }
                out[0] = new String(decoded);
                return;
            }
            // Char-table path. Like the byte path, it leaves advancing rawValue to the reflected
            // call.
            if (flagB) {
                parcel.size = kb.length;
                char[] decoded = new char[parcel.size];
                parcel.rawValue = 0;
                while (parcel.rawValue < parcel.size) {
                    int i11 = rotorA + 31;
                    rotorB = i11 % 128;
                    if (i11 % 2 == 0) {
                        decoded[parcel.rawValue] = (char) (kx[kb[(parcel.size - 0) % parcel.rawValue] * keyOffset] % k);
                        try {
                            Object[] objArr3 = new Object[2];
                            objArr3[1] = parcel;
                            objArr3[0] = parcel;
                            Object obj3 = ReflectionCache.methods.get(1090187998);
                            if (obj3 == null) {
                                Class cls4 = (Class) ReflectionCache.loadClass(1582
                                        - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        (char) ((ViewConfiguration.getTouchSlop() >> 8) + 13367),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1);
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                Object[] name = new Object[1];
                                buildKeyName(b, b2, (byte) b2, name);
                                obj3 = cls4.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1090187998, obj3);
                            }
                            ((Method) obj3).invoke(null, objArr3);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        continue;
                    }
                    // Odd counter path: the same reversed lookup as the byte table, but keyOffset
                    // is subtracted from each entry instead of added.
                    decoded[parcel.rawValue] = (char) (kx[kb[parcel.size - 1 - parcel.rawValue] - keyOffset] - k);
                    try {
                        Object[] objArr3 = new Object[2];
                        objArr3[1] = parcel;
                        objArr3[0] = parcel;
                        Object obj3 = ReflectionCache.methods.get(1090187998);
                        if (obj3 == null) {
                            Class cls4 = (Class) ReflectionCache.loadClass(1581
                                    - TextUtils.lastIndexOf("", '0', 0),
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 13367),
                                    -ImageFormat.getBitsPerPixel(0));
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            Object[] name = new Object[1];
                            buildKeyName(b, b2, (byte) b2, name);
                            obj3 = cls4.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1090187998, obj3);
                        }
                        ((Method) obj3).invoke(null, objArr3);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                out[0] = new String(decoded);
                return;
            }
            // Int-table path. Here rawValue is advanced directly, with no reflected call.
            parcel.size = sizeEntries.length;
            char[] decoded = new char[parcel.size];
            parcel.rawValue = 0;
            while (parcel.rawValue < parcel.size) {
                int i14 = rotorB + 61;
                rotorA = i14 % 128;
                int next;
                if (i14 % 2 != 0) {
                    decoded[parcel.rawValue] = (char) (kx[sizeEntries[parcel.size * 0 - parcel.rawValue] % keyOffset] + k);
                    next = parcel.rawValue >>> 1;
                } else {
                    // Even counter path: the same reversed lookup, and the index moves forward by
                    // one.
                    decoded[parcel.rawValue] = (char) (kx[sizeEntries[parcel.size - 1 - parcel.rawValue] - keyOffset] - k);
                    next = parcel.rawValue + 1;
                }
                parcel.rawValue = next;
            }
            out[0] = new String(decoded);
        } catch (Throwable th) {
            // Passes any throwable through as is, including checked ones, without declaring them.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Shared counters. They are read and written on each call and kept in the range 0 to 127.
     */
    private static int rotorA = 0;
    private static int rotorB = 1;
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Branch selectors for decodeString; the shown code only reads them.
     */
    private static boolean flagA = true;
    private static boolean flagB = true;

    private static char[] keyChars = new char[]{};
    private static int keyValue = 434479600;
    public static final byte[] emptyBytes = {};
    /**
     * Only its low three bits are used, giving 1.
     */
    public static final int keyMask = 129;

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged. The RuntimeException
     * return type lets callers write throw so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
