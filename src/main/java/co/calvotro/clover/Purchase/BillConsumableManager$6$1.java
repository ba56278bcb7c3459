package co.calvotro.clover.Purchase;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.android.billingclient.api.BillingResult;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.DynamicLoader;

/**
 * Handles one consume response, run as the task handed to BillConsumableManager.runOnMainThread.
 * On success it clears the manager's pending flag and retry count and calls onSuccess. Response
 * code 6 is retried after 300 ms until the manager's retry count reaches five. Any other failure,
 * or a code 6 once retries run out, reports the result with a decoded message, calls onError and
 * disconnects. The captured parent supplies the manager, callback and purchase. Message text comes
 * from decodeString, which runs int pairs through sixteen key-mixing rounds using methods found by
 * reflection and cached in DynamicLoader.methodCache, with decodeName building those methods'
 * names.
 */
class BillConsumableManager$6$1 implements Runnable
{
    /**
     * Byte deltas that decodeName adds up into method names; entry 3 also supplies the seed for
     * both name lookups in decodeString.
     */
    public static final byte[] NAME_TABLE = {};
    public static final int NAME_SEED;
    // Obfuscation counters; the branches that depend on them never dereference null in practice
    private static int cipherCounter;
    private static int cipherParity;
    private static int runCounter;
    private static int runParity;
    /**
     * Source of the round keys: decodeString passes each entry through a reflectively loaded
     * int-to-int method, and the results feed the sixteen rounds (entries 0 to 15) and the two
     * final XORs (entries 16 and 17).
     */
    private static int[] keySchedule;

    static {
        NAME_SEED = 212;
        cipherCounter = 0;
        cipherParity = 1;
        runCounter = 0;
        runParity = 1;
        keySchedule = new int[] {};
    }

    /**
     * Gives access to the manager (this$0), the optional callback and the purchase being consumed.
     */
    final BillConsumableManager$6 parent;
    final BillingResult result;
    
    BillConsumableManager$6$1(final BillConsumableManager$6 parent, final BillingResult result) {
        this.parent = parent;
        this.result = result;
    }
    
    @Override
    public void run() {
        // Code 0 is the Play Billing OK code; every other value goes to a failure branch.
        final int responseCode = this.result.getResponseCode();
        final String debugMessage = this.result.getDebugMessage();
        if (responseCode != 0) {
            boolean isError;
            // Code 6 (ERROR in the billing library's codes) is the only failure retried; every
            // other failure code is reported at once.
            if (responseCode == 6) {
                isError = true;
            }
            else {
                isError = false;
            }
            if (isError) {
                // Retry the consume after a short delay, at most five times
                if (BillConsumableManager.getRetryCount(this.parent.this$0) < 5) {
                    // The retry count lives on the manager, so it counts attempts across the
                    // runnables posted for this consume; the new runnable receives this object and
                    // so reaches the same parent and result.
                    final BillConsumableManager manager = this.parent.this$0;
                    BillConsumableManager.setRetryCount(manager, BillConsumableManager.getRetryCount(manager) + 1);
                    BillConsumableManager.getBackgroundHandler(this.parent.this$0).postDelayed(new BillConsumableManager$6$1$1(this), 300L);
                }
                else {
                    // Retries are used up: the count is reset so a later consume starts from zero,
                    // then the same report-and-disconnect path as a non-retryable code follows.
                    BillConsumableManager.setRetryCount(this.parent.this$0, 0);
                    // decodeString fills decoded[0] with the message passed to handleResult; its
                    // second argument is how many decoded chars are kept.
                    final Object[] decoded = new Object[1];
                    decodeString(new int[] {}, TextUtils.indexOf("", "") + 17, decoded);
                    BillConsumableManager.handleResult(this.parent.this$0, this.result, ((String) decoded[0]).intern());
                    BillConsumableManager.dispatchErrorReport(this.parent.this$0, responseCode, debugMessage);
                    final BankManager.BillingCallback callback = this.parent.val$callback;
                    // The callback is optional; without one, the result is still reported and the
                    // connection still closed.
                    boolean hasCallback = true;
                    if (callback == null) {
                        hasCallback = false;
                    }
                    if (hasCallback) {
                        this.parent.val$callback.onError(this.parent.val$purchase, responseCode, debugMessage);
                    }
                    // Only the failure paths disconnect; the success branch leaves the connection
                    // open.
                    this.parent.this$0.disconnect();
                }
            }
            else {
                final Object[] decoded = new Object[1];
                final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                // Same message decoding as the exhausted-retry path, with the char count computed
                // from the packed list position instead of a literal.
                decodeString(new int[] {}, 16 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), decoded);
                BillConsumableManager.handleResult(this.parent.this$0, this.result, ((String) decoded[0]).intern());
                BillConsumableManager.dispatchErrorReport(this.parent.this$0, responseCode, debugMessage);
                if (this.parent.val$callback != null) {
                    final int step = runParity + 91;
                    runCounter = step % 128;
                    this.parent.val$callback.onError(this.parent.val$purchase, responseCode, debugMessage);
                }
                this.parent.this$0.disconnect();
                final int step = runParity + 39;
                runCounter = step % 128;
            }
        }
        else {
            // Both flags are reset before onSuccess runs, so the callback already sees no pending
            // consume and a zero retry count.
            BillConsumableManager.setPending(this.parent.this$0, false);
            BillConsumableManager.setRetryCount(this.parent.this$0, 0);
            if (this.parent.val$callback != null) {
                final int step = runCounter + 79;
                runParity = step % 128;
                this.parent.val$callback.onSuccess(this.parent.val$purchase);
                if (step % 2 == 0) {
                    final int length = ((Object[]) null).length;
                }
            }
            final int step = runParity + 47;
            runCounter = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
            }
        }
    }
    
    // Decodes an encrypted string block by block and stores the first "length" chars in out[0]
    private static void decodeString(final int[] data, final int length, final Object[] out) {
        // Every failure, including those from reflective calls, ends in sneakyThrow, so a checked
        // exception leaves this method unwrapped even though none is declared.
        try {
            final CipherState state = new CipherState();
            final char[] block = new char[4];
            // Each int holds two chars, so the buffer has room for data.length * 2 chars; length
            // must not exceed that or the String constructor at the end throws.
            final char[] decoded = new char[data.length * 2];
            // First pass over keySchedule: each entry goes through the cached int-to-int method,
            // and these results are used only for their count, which sizes roundKeys.
            int[] keys = keySchedule;
            if (keys != null) {
                final int step = cipherCounter + 75;
                cipherParity = step % 128;
                final int count = keys.length;
                final int[] transformed = new int[count];
                for (int k = 0; k < count; k++) {
                    final int innerStep = cipherParity + 5;
                    cipherCounter = innerStep % 128;
                    final int key = keys[k];
                    int value;
                    try {
                        final Object[] args = {key};
                        // Lookups are cached in DynamicLoader.methodCache under a fixed int key,
                        // so the class is loaded and the method resolved only on the first miss.
                        Object method = DynamicLoader.methodCache.get(343352785);
                        if (method == null) {
                            final int classId = TextUtils.getOffsetBefore("", 0) + 1634;
                            final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) DynamicLoader.loadClass(classId,
                                    (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 60459),
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 63))
                                    .getMethod("", int.class);
                            DynamicLoader.methodCache.put(343352785, method);
                        }
                        // The null receiver means the target is a static method; its Integer
                        // result is unboxed.
                        value = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e) {
                        // Reflection wraps the target's exception in an InvocationTargetException;
                        // rethrowing getCause() surfaces the original, and a Throwable without a
                        // cause is rethrown as is.
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[k] = value;
                }
                keys = transformed;
            }
            final int keyCount = keys.length;
            final int[] roundKeys = new int[keyCount];
            // Second pass repeats the same per-entry transform; these results, not the first
            // pass's, become the round keys.
            int[] source = keySchedule;
            if (source != null) {
                final int step = cipherParity + 59;
                cipherCounter = step % 128;
                final int sourceCount = source.length;
                final int[] transformed = new int[sourceCount];
                for (int k = 0; k < sourceCount; k++) {
                    final int key = source[k];
                    int value;
                    try {
                        final Object[] args = {key};
                        Object method = DynamicLoader.methodCache.get(343352785);
                        if (method == null) {
                            final float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) DynamicLoader.loadClass((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1634,
                                    (char) (60460 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                    64 - TextUtils.getCapsMode("", 0, 0))).getMethod("", int.class);
                            DynamicLoader.methodCache.put(343352785, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[k] = value;
                }
                source = transformed;
            }
            // Both passes start from keySchedule, so they have the same length and the copy fills
            // roundKeys exactly.
            System.arraycopy(source, 0, roundKeys, 0, keyCount);
            state.index = 0;
            final int startStep = cipherCounter + 77;
            cipherParity = startStep % 128;
            // Each pass reads data[index] and data[index + 1], so data needs an even length.
            // Nothing here changes state.index; state is passed only to the reflectively invoked
            // methods, so the loop ends only if one of them moves it forward.
            while (state.index < data.length) {
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                // Each 32-bit half is rebuilt from two 16-bit chars, e.g. 0x1234 and 0xABCD give
                // 0x1234ABCD.
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // swapKeys brackets each block: once before the rounds and once after the output
                // chars are formed.
                CipherState.swapKeys(roundKeys);
                // In each round left is XORed with roundKeys[round], passed through roundFunction
                // and the reflective mixer, and the halves then shift, with the mixer's result as
                // the new right half.
                for (int round = 0; round < 16; round++) {
                    final int roundStep = cipherParity + 3;
                    cipherCounter = roundStep % 128;
                    state.left ^= roundKeys[round];
                    final int mixed = CipherState.roundFunction(state.left);
                    int value;
                    try {
                        final Object[] args = {state, mixed, state, state};
                        Object method = DynamicLoader.methodCache.get(172641193);
                        if (method == null) {
                            final int classId = ExpandableListView.getPackedPositionType(0L) + 632;
                            final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            final Class cls = (Class) DynamicLoader.loadClass(classId,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3787),
                                    44 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            // The method name is built by decodeName from NAME_TABLE rather than
                            // written as text.
                            final byte first = (byte) (NAME_TABLE[3] - 1);
                            final byte second = first;
                            final Object[] name = new Object[1];
                            decodeName(first, second, second, name);
                            method = cls.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            DynamicLoader.methodCache.put(172641193, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = value;
                }
                // Undoes the last round's shift of halves, then XORs in roundKeys[16] and
                // roundKeys[17].
                final int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                // Unsigned shifts split each half back into two chars in order, written to decoded
                // at index * 2 through index * 2 + 3.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.swapKeys(roundKeys);
                decoded[state.index * 2] = block[0];
                decoded[state.index * 2 + 1] = block[1];
                decoded[state.index * 2 + 2] = block[2];
                decoded[state.index * 2 + 3] = block[3];
                // Called after every block with state as both arguments; its return value is
                // ignored.
                try {
                    final Object[] args = {state, state};
                    Object method = DynamicLoader.methodCache.get(-1149249803);
                    if (method == null) {
                        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        final Class cls = (Class) DynamicLoader.loadClass(1346
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) (52502 - View.resolveSize(0, 0)), 43 - (android.os.Process.myPid() >> 22));
                        final byte first = NAME_TABLE[3];
                        final byte second = (byte) (first - 1);
                        final Object[] name = new Object[1];
                        decodeName(first, second, second, name);
                        method = cls.getMethod((String) name[0], Object.class, Object.class);
                        DynamicLoader.methodCache.put(-1149249803, method);
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable e) {
                    final Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Keeps only the first length chars; the rest of the buffer is dropped.
            final String text = new String(decoded, 0, length);
            final int endStep = cipherCounter + 9;
            cipherParity = endStep % 128;
            out[0] = text;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    // Builds a reflective method name from the byte table and stores it in out[0]
    private static void decodeName(final byte seed, final short count, final short offset, final Object[] out) {
        // The first byte is seed * 3 + 103 and each later byte adds the next NAME_TABLE delta,
        // starting at index 4 - offset * 4; e.g. count 2 and offset 1 give a 7-byte name built
        // from the deltas at indexes 0 to 5.
        int value = seed * 3 + 103;
        final byte[] table = NAME_TABLE;
        int position = 4 - offset * 4;
        final int size = count * 3 + 1;
        final byte[] bytes = new byte[size];
        int index = 0;
        if (table == null) {
            value = size + position;
            position++;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (++index == size) {
                // With 0 as the high byte, each byte maps to the char of its unsigned value, so
                // byte -1 becomes U+00FF.
                out[0] = new String(bytes, 0);
                return;
            }
            final byte delta = table[position];
            position++;
            value += delta;
        }
    }
    
    /**
     * Erasure makes the cast to T unchecked, so the original Throwable is thrown without wrapping;
     * the RuntimeException return type only lets callers write throw sneakyThrow(...), as it never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
