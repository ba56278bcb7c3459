/*
 * Handles the outcome of a purchase acknowledgement. run reads the response code and debug message
 * from the BillingResult. On a nonzero code it forwards the result with a label built by
 * decryptString, reports the code and message to BillSubscriptionManager, and, if a callback
 * exists, sends it the purchase, the code and a message ending in the code. On code zero, with a
 * callback present, it clears the manager's busy flag and calls onPurchaseFailed. decryptString
 * remaps charTable through methods found by reflection and cached in ReflectionCache.methodCache,
 * and decryptChunk builds those method names from keyBytes.
 */
package co.calvotro.clover.Purchase;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.lang.reflect.Method;

import unnamed.MediaBrowserCompat;
import unnamed.ReflectionCache;

/**
 * Runnable that keeps the listener and the result, so run can reach the manager, the callback and
 * the purchase through owner.
 */
class BillSubscriptionManager$6$1 implements Runnable {

    public static final byte[] keyBytes = {};
    public static final int keyOffset = 145;
    /**
     * These four counters move by fixed steps modulo 128, so each stays in 0..127; being static,
     * they are shared by every instance and by both helper methods.
     */
    private static int indexA = 0;
    private static int indexB = 1;
    private static int runIndexA = 0;
    private static int runIndexB = 1;
    /**
     * Source characters for decryptString; a call remaps the whole table, when it is not null,
     * before taking its slice.
     */
    private static char[] charTable = new char[]{};

    final BillSubscriptionManager$6 owner;
    final BillingResult billingResult;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void run() {
        // The step is taken modulo 128 before it is stored, so runIndexA stays in range however
        // large runIndexB is.
        int step = runIndexB + 99;
        runIndexA = step % 128;
        int responseCode = this.billingResult.getResponseCode();
        String debugMessage = this.billingResult.getDebugMessage();
        // counter-based branch; the counter always holds an even value here
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        // A null or blank message becomes empty text, so reportResult gets that instead of null or
        // whitespace.
        if (debugMessage == null || debugMessage.trim().isEmpty()) {
            int next = runIndexA + 85;
            runIndexB = next % 128;
            debugMessage = "";
        }
        // Any nonzero code takes the reporting path; zero only notifies, and only when a callback
        // was supplied.
        if (responseCode != 0) {
            Object[] labelOut = new Object[1];
            decryptString(new byte[]{}, false, new int[]{}, labelOut);
            // The label is interned and passed with the result to forwardBillingResult before
            // reportResult runs.
            BillSubscriptionManager.forwardBillingResult(this.owner.outer, this.billingResult, ((String) labelOut[0]).intern());
            BillSubscriptionManager.reportResult(this.owner.outer, responseCode, debugMessage);
            // With no callback, the nonzero path still forwards and reports, but notifies nothing
            // else.
            if (this.owner.callback != null) {
                BankManager.BillingCallback billingCallback = this.owner.callback;
                Purchase purchase = this.owner.purchase;
                Object[] messageOut = new Object[1];
                decryptString(new byte[]{}, true, new int[]{}, messageOut);
                String message = ((String) messageOut[0]).intern();
                // The built prefix is followed by the decimal code, so code 7 gives the prefix
                // then "7".
                billingCallback.onPurchaseResult(purchase, responseCode, new StringBuilder(message).append(String.valueOf(responseCode)).toString());
            }
        } else if (this.owner.callback != null) {
            // The busy flag is cleared before the callback runs, and only when a callback exists.
            BillSubscriptionManager.setBusy(this.owner.outer, false);
            this.owner.callback.onPurchaseFailed(this.owner.purchase);
        }
    }

    BillSubscriptionManager$6$1(BillSubscriptionManager$6 billSubscriptionManager$6, BillingResult billingResult) {
        this.owner = billSubscriptionManager$6;
        this.billingResult = billingResult;
    }

    // Decodes an obfuscated string from the character table; the result is stored in out[0].
    private static void decryptString(byte[] flags, boolean reverse, int[] params, Object[] out) {
        try {
            MediaBrowserCompat cursor = new MediaBrowserCompat();
            // params needs at least four entries (offset, length, shift, rotation); a shorter
            // array throws ArrayIndexOutOfBoundsException, which the outer catch passes on
            // unchanged.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                int index = 0;
                while (index < tableLength) {
                    char original = table[index];
                    char decoded;
                    try {
                        Object[] args = {(int) original};
                        // The method is looked up once under its numeric key and then reused for
                        // later characters and later calls.
                        Object method = ReflectionCache.methodCache.get(135092870);
                        if (method == null) {
                            int classId = (KeyEvent.getMaxKeyCode() >> 16) + 195;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class holder = (Class) ReflectionCache.loadClass(classId,
                                    (char) (14457 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)),
                                    45 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte keyLength = (byte) keyBytes.length;
                            Object[] nameOut = new Object[1];
                            decryptChunk((byte) 0, keyLength, (byte) (keyLength - 4), nameOut);
                            method = holder.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methodCache.put(135092870, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable invocationError) {
                        // Reflection wraps the target's exception in InvocationTargetException, so
                        // the cause is thrown to bring back the original error.
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    }
                    decodedTable[index] = decoded;
                    index++;
                }
                table = decodedTable;
            }
            char[] work = new char[length];
            // Takes length chars starting at offset; an offset plus length past the table's end
            // throws.
            System.arraycopy(table, offset, work, 0, length);
            // When flags is given, each char goes through one of two cached two-int methods,
            // chosen by whether flags[i] is 1. Each call takes the current char and the previous
            // output char, and flags needs at least length entries.
            if (flags != null) {
                char[] mixed = new char[length];
                cursor.a = 0;
                int counter = indexB + 87;
                indexA = counter % 128;
                // The first char is paired with '\0' because nothing has been output before it.
                char previous = '\0';
                while (cursor.a < length) {
                    int position = cursor.a;
                    char current = work[cursor.a];
                    char result;
                    if (flags[position] == 1) {
                        try {
                            Object[] args = {(int) current, (int) previous};
                            Object method = ReflectionCache.methodCache.get(1421996385);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int classId = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1541;
                                char classKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class holder = (Class) ReflectionCache.loadClass(classId, classKey,
                                        elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                byte start = (byte) 0;
                                byte size = (byte) (start + 3);
                                Object[] nameOut = new Object[1];
                                decryptChunk(start, size, (byte) (size - 3), nameOut);
                                method = holder.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methodCache.put(1421996385, method);
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable invocationError) {
                            Throwable cause = invocationError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw invocationError;
                        }
                        mixed[position] = result;
                    } else {
                        try {
                            Object[] args = {(int) current, (int) previous};
                            Object method = ReflectionCache.methodCache.get(244049620);
                            if (method == null) {
                                int classId = 843 - TextUtils.indexOf("", "", 0);
                                char classKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 32906);
                                float complex = TypedValue.complexToFloat(0);
                                Class holder = (Class) ReflectionCache.loadClass(classId, classKey,
                                        1 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1));
                                byte start = (byte) 0;
                                byte size = (byte) (start + 1);
                                Object[] nameOut = new Object[1];
                                decryptChunk(start, size, (byte) (size - 1), nameOut);
                                method = holder.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methodCache.put(244049620, method);
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable invocationError) {
                            Throwable cause = invocationError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw invocationError;
                        }
                        mixed[position] = result;
                    }
                    // Passing the char just produced to the next step links each output to the one
                    // before it.
                    previous = mixed[cursor.a];
                    try {
                        // cursor.a is not incremented anywhere else in this loop, so the loop only
                        // moves forward through this call.
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.methodCache.get(-1200895906);
                        if (method == null) {
                            int classId = Color.rgb(0, 0, 0) + 16777976;
                            char classKey = (char) (-1 - MotionEvent.axisFromString(""));
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class holder = (Class) ReflectionCache.loadClass(classId, classKey,
                                    43 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte start = (byte) 0;
                            byte size = (byte) start;
                            Object[] nameOut = new Object[1];
                            decryptChunk(start, size, (byte) size, nameOut);
                            method = holder.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1200895906, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable invocationError) {
                        Throwable cause = invocationError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invocationError;
                    }
                    int next = indexA + 89;
                    indexB = next % 128;
                }
                work = mixed;
            }
            // Left rotation by rotation places: with length 5 and rotation 2, split is 3, so
            // copy[0..1] goes to work[3..4] and copy[2..4] goes to work[0..2], and "abcde" becomes
            // "cdeab". A rotation above length makes split negative and throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(work, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, work, split, rotation);
                System.arraycopy(copy, rotation, work, 0, split);
                int next = indexA + 105;
                indexB = next % 128;
            }
            if (reverse) {
                char[] reversed = new char[length];
                int nextPosition = 0;
                while (true) {
                    cursor.a = nextPosition;
                    if (cursor.a >= length) {
                        break;
                    }
                    int next = indexA + 91;
                    indexB = next % 128;
                    if (next % 2 == 0) {
                        reversed[cursor.a] = work[(length << cursor.a) - 1];
                        nextPosition = cursor.a;
                    } else {
                        // Mirror index: with length 4, position 0 reads index 3 and position 3
                        // reads index 0.
                        reversed[cursor.a] = work[length - cursor.a - 1];
                        nextPosition = cursor.a + 1;
                    }
                }
                work = reversed;
            }
            if (shift > 0) {
                cursor.a = 0;
                while (cursor.a < length) {
                    work[cursor.a] = (char) (work[cursor.a] - params[2]);
                    cursor.a++;
                }
            }
            out[0] = new String(work);
        } catch (Throwable error) {
            // rethrow lets any Throwable, checked or not, leave a method that has no throws
            // clause.
            throw rethrow(error);
        }
    }

    // Builds a short string from the key bytes; the result is stored in out[0].
    private static void decryptChunk(byte sizeSeed, int valueSeed, byte indexSeed, Object[] out) {
        // sizeSeed 0 gives one byte; sizeSeed 1 gives -1 and throws NegativeArraySizeException.
        int size = 1 - sizeSeed * 2;
        int value = 121 - valueSeed;
        byte[] key = keyBytes;
        // The key is read from index indexSeed*2+4, so indexSeed 0 starts at key[4].
        int keyIndex = indexSeed * 2 + 4;
        byte[] result = new byte[size];
        int last = size - 1;
        int position = 0;
        if (key == null) {
            value += keyIndex;
            keyIndex++;
        }
        // The first byte is the starting value. Each later byte adds the next key byte to the
        // running total, so the output is a series of running sums cut down to a byte.
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // This constructor puts each byte in the low half of a char, with the high byte
                // set to 0.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value = key[keyIndex] + value;
            keyIndex++;
        }
    }

    /**
     * The unchecked cast to the inferred T makes the compiler treat the throw as unchecked. The
     * RuntimeException return type lets callers write throw rethrow(e) so the flow ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
