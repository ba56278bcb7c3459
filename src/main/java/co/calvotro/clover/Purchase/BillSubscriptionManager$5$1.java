/*
 * Handles one purchase-history response for the enclosing listener and reports the outcome to its
 * callback. A nonzero response code builds a message with decode, forwards it with the
 * BillingResult to BillSubscriptionManager.forwardBillingResult, and then calls deliverResultCode.
 * A zero code gives the callback, through deliverResult, either null for a missing or empty list
 * or the list itself. decode derives a symbol grid and width through Method objects cached in
 * ReflectionCache, whose names come from decodeName, and then maps character pairs through that
 * grid. The static cursors are shared step counters updated along both paths.
 */
package co.calvotro.clover.Purchase;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.android.billingclient.api.BillingResult;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.CipherState;
import unnamed.ReflectionCache;

/**
 * Each instance carries one purchase-history response into run(); the static fields are shared by
 * every instance and by the static helpers.
 */
class BillSubscriptionManager$5$1 implements Runnable {
    /**
     * Source array read by decodeName; with the arguments passed in this class, that loop returns
     * before reading it.
     */
    public static final byte[] emptyBytes = {};
    public static final int SEED;
    /**
     * Step counters: each step adds a constant to one cursor and stores the sum modulo 128 in its
     * partner, so stored values stay within 0..127.
     */
    private static int cursorA;
    private static int cursorB;
    private static int runCursorA;
    private static int runCursorB;
    /**
     * Passed through the cached converter method in decode to obtain the grid width.
     */
    private static char sentinel;
    /**
     * Symbol grid whose cells are addressed as col * width + row; decode works on a converted copy
     * and leaves this array unchanged.
     */
    private static char[] table;

    /**
     * Captured enclosing listener; its this$0 is the manager and its val$callback receives the
     * outcome.
     */
    final BillSubscriptionManager$5 this$1;
    final BillingResult val$billingResult;
    final List val$purchaseHistory;

    static {
        SEED = 194;
        cursorA = 0;
        cursorB = 1;
        runCursorA = 0;
        runCursorB = 1;
        sentinel = '\uaa83';
        table = new char[]{};
    }

    BillSubscriptionManager$5$1(BillSubscriptionManager$5 outer, BillingResult billingResult, List list) {
        this.this$1 = outer;
        this.val$billingResult = billingResult;
        this.val$purchaseHistory = list;
    }

    @Override
    public void run() {
        // Play Billing uses 0 for success (BillingResponseCode.OK); any other code takes the error
        // path below and returns early.
        int responseCode = this.val$billingResult.getResponseCode();
        if (responseCode != 0) {
            // Advances the shared counter; e.g. runCursorA 0 gives step 117, which is stored in
            // runCursorB as 117.
            int step = runCursorA + 117;
            runCursorB = step % 128;
            int parity = step % 2;
            BillSubscriptionManager manager = this.this$1.this$0;
            BillingResult billingResult = this.val$billingResult;
            // Converting zero quarter-seconds yields 0.0, so the sign term is 0 and length is 25.
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 25;
            // A positive friction gives a key of 30, and a zero friction gives 29.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte key = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 29);
            char[] encoded = {};
            Object[] decoded = new Object[1];
            // decode fills decoded[0] with a String of length characters; the cast below relies on
            // that.
            decode(length, key, encoded, decoded);
            // The interned message goes with the original result to the manager before the
            // callback is told.
            BillSubscriptionManager.forwardBillingResult(manager, billingResult, ((String) decoded[0]).intern());
            // The callback gets the list, the raw code and an empty string; returning here keeps
            // the success branch from also reporting.
            this.this$1.val$callback.deliverResultCode(this.val$purchaseHistory, responseCode, "");
            return;
        }
        // Success path: a null list skips straight to reporting null at the end of run.
        List purchases = this.val$purchaseHistory;
        if (purchases != null) {
            // Same counter step as above, now feeding runCursorA; which branch runs depends on the
            // step's parity.
            int step = runCursorB + 113;
            runCursorA = step % 128;
            if (step % 2 != 0) {
                boolean empty = purchases.isEmpty();
                int trap = 63 / 0;
                if (empty) {
                    this.this$1.val$callback.deliverResult(null);
                    return;
                }
            } else if (purchases.isEmpty()) {
                this.this$1.val$callback.deliverResult(null);
                return;
            }
            int next = runCursorA + 77;
            runCursorB = next % 128;
            boolean evenStep = next % 2 == 0;
            // Non-empty history: the callback receives the original list object that the listener
            // was given.
            BankManager.BillingCallback billingCallback = this.this$1.val$callback;
            if (!evenStep) {
                billingCallback.deliverResult(this.val$purchaseHistory);
                return;
            }
            billingCallback.deliverResult(this.val$purchaseHistory);
            int trap = ((Object[]) null).length;
            return;
        }
        this.this$1.val$callback.deliverResult(null);
    }

    /**
     * Builds a string of length chars from encoded and writes it to out[0]; key is subtracted from
     * characters that are not mapped through the grid. The symbol table and width come from a
     * reflective converter, pairs of characters are then mapped through the grid, and every result
     * character is finally XORed with a fixed mask. Any throwable, checked or not, leaves through
     * rethrow.
     */
    private static void decode(int length, byte key, char[] encoded, Object[] out) {
        try {
            // Holds the current pair position, its two characters and the grid coordinates shared
            // with the reflective helpers.
            CipherState cipherState = new CipherState();
            char[] symbols = table;
            if (symbols != null) {
                int step = cursorA + 9;
                cursorB = step % 128;
                int parity = step % 2;
                int symbolCount = symbols.length;
                char[] converted = new char[symbolCount];
                // Each symbol passes through the cached int-to-Character method, giving a
                // converted grid of the same length.
                for (int index = 0; index < symbolCount; index++) {
                    char symbol = symbols[index];
                    char convertedSymbol;
                    try {
                        Object[] args = {(int) symbol};
                        // Looks up the converter by integer key; on a miss it loads the class
                        // through ReflectionCache, builds the method name with decodeName and
                        // caches the result, so later symbols and calls reuse one Method.
                        Object method = ReflectionCache.methods.get(1380883970);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 1261,
                                    (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 8618),
                                    1 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(zero, zero, zero, name);
                            method = target.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(1380883970, method);
                        }
                        convertedSymbol = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Reflection wraps the callee's exception; unwrapping the cause lets the
                        // underlying error propagate, and a wrapper without a cause is rethrown as
                        // is.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    converted[index] = convertedSymbol;
                }
                symbols = converted;
            }
            // The same converter turns the sentinel into the grid width used by all the index
            // arithmetic below.
            char seed = sentinel;
            char width;
            try {
                Object[] args = {(int) seed};
                Object method = ReflectionCache.methods.get(1380883970);
                if (method == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int classId = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1259;
                    char classKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 8618);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Class target = (Class) ReflectionCache.loadClass(classId, classKey,
                            1 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                    byte zero = (byte) 0;
                    Object[] name = new Object[1];
                    decodeName(zero, zero, zero, name);
                    method = target.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(1380883970, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            char[] result = new char[length];
            int pairEnd;
            // Odd length: the last character has no partner, so it is only shifted by key; e.g.
            // length 25 gives pairEnd 24 and result[24] = encoded[24] - key.
            if (length % 2 == 0) {
                pairEnd = length;
            } else {
                pairEnd = length - 1;
                result[pairEnd] = (char) (encoded[pairEnd] - key);
            }
            // Pairs are processed only when at least one full pair exists; position steps through
            // 0, 2, 4 and so on up to pairEnd.
            if (pairEnd > 1) {
                int step = cursorA + 93;
                cursorB = step % 128;
                int parity = step % 2;
                cipherState.position = 0;
                while (cipherState.position < pairEnd) {
                    int loopStep = cursorA + 93;
                    cursorB = loopStep % 128;
                    decodePair:
                    {
                        // A pair of identical characters is not looked up in the grid; both are
                        // shifted by key and the loop moves on.
                        if (loopStep % 2 == 0) {
                            cipherState.first = encoded[cipherState.position];
                            cipherState.symbol = encoded[cipherState.position >>> 1];
                            if (cipherState.first == cipherState.symbol) {
                                result[cipherState.position] = (char) (cipherState.first - key);
                                result[cipherState.position + 1] = (char) (cipherState.symbol - key);
                                break decodePair;
                            }
                        } else {
                            cipherState.first = encoded[cipherState.position];
                            cipherState.symbol = encoded[cipherState.position + 1];
                            if (cipherState.first == cipherState.symbol) {
                                result[cipherState.position] = (char) (cipherState.first - key);
                                result[cipherState.position + 1] = (char) (cipherState.symbol - key);
                                break decodePair;
                            }
                        }
                        // rowA, rowB, colA and colB are read below but never assigned in this
                        // method; they hold whatever state CipherState and the reflective calls
                        // leave there.
                        int rowIndex;
                        try {
                            Object[] args = new Object[13];
                            args[12] = cipherState;
                            args[11] = (int) width;
                            args[10] = cipherState;
                            args[9] = cipherState;
                            args[8] = (int) width;
                            args[7] = cipherState;
                            args[6] = cipherState;
                            args[5] = (int) width;
                            args[4] = cipherState;
                            args[3] = cipherState;
                            args[2] = (int) width;
                            args[1] = cipherState;
                            args[0] = cipherState;
                            // The 13-argument helper receives the state and width and returns a
                            // row value compared against rowA; it is cached under its own key,
                            // like the converter.
                            Object method = ReflectionCache.methods.get(1756549893);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class target = (Class) ReflectionCache.loadClass(1543
                                        - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        (char) (ImageFormat.getBitsPerPixel(0) + 49389),
                                        39 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName((byte) 8, zero, zero, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                ReflectionCache.methods.put(1756549893, method);
                            }
                            rowIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // Row match: the first output cell comes from a second reflective helper
                        // and the second from colB * width + rowA; e.g. width 5, colB 2 and rowA 3
                        // give index 13.
                        if (rowIndex == cipherState.rowA) {
                            int branchStep = cursorA + 29;
                            cursorB = branchStep % 128;
                            int branchParity = branchStep % 2;
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = cipherState;
                                args[9] = (int) width;
                                args[8] = cipherState;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = cipherState;
                                args[4] = cipherState;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = cipherState;
                                args[0] = cipherState;
                                Object method = ReflectionCache.methods.get(1281391569);
                                if (method == null) {
                                    int classId = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1543;
                                    char classKey = (char) (49388 - Color.argb(0, 0, 0, 0));
                                    float value = TypedValue.complexToFloat(0);
                                    Class target = (Class) ReflectionCache.loadClass(classId, classKey,
                                            39 - (value > 0.0F ? 1 : value == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName((byte) 7, zero, zero, name);
                                    method = target.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            int.class, Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methods.put(1281391569, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            int secondIndex = cipherState.colB * width + cipherState.rowA;
                            result[cipherState.position] = symbols[firstIndex];
                            result[cipherState.position + 1] = symbols[secondIndex];
                        } else if (cipherState.colA == cipherState.colB) {
                            int branchStep = cursorA + 65;
                            cursorB = branchStep % 128;
                            int branchParity = branchStep % 2;
                            cipherState.rowB = (cipherState.rowB + width - 1) % width;
                            cipherState.rowA = (cipherState.rowA + width - 1) % width;
                            int firstIndex = cipherState.colA * width + cipherState.rowB;
                            int secondIndex = cipherState.colB * width + cipherState.rowA;
                            result[cipherState.position] = symbols[firstIndex];
                            result[cipherState.position + 1] = symbols[secondIndex];
                        } else {
                            int firstIndex = cipherState.colA * width + cipherState.rowA;
                            int secondIndex = cipherState.colB * width + cipherState.rowB;
                            result[cipherState.position] = symbols[firstIndex];
                            result[cipherState.position + 1] = symbols[secondIndex];
                        }
                    }
                    // Moves to the next pair; pairEnd is even, so position lands exactly on it and
                    // the loop ends there.
                    cipherState.position += 2;
                }
            }
            int finalStep = cursorA + 51;
            cursorB = finalStep % 128;
            int finalParity = finalStep % 2;
            // The mask is applied to every character, including the odd trailing one and the
            // key-shifted pairs, so it is the last transform.
            for (int index = 0; index < length; index++) {
                result[index] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Sends any throwable out unchanged, without the method having to declare checked
            // exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes a name into out[0]: length is 1 - 3 * lengthArg and the first byte is seed + 65;
     * later bytes add successive source bytes to the running value, starting at offset 4 - 3 *
     * offsetArg. Every call here passes lengthArg 0, which gives a one-byte name.
     */
    private static void decodeName(int seed, int lengthArg, byte offsetArg, Object[] out) {
        int value = seed + 65;
        int length = 1 - lengthArg * 3;
        int offset = 4 - offsetArg * 3;
        byte[] source = emptyBytes;
        byte[] bytes = new byte[length];
        int index = 0;
        // A null source shifts the start value by length and the offset by one before the loop.
        if (source == null) {
            value += length;
            offset++;
        }
        // The first byte is stored before any source read, so a length of 1 returns without
        // touching source.
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == length) {
                // The high-byte constructor with 0 maps each byte to the char with that unsigned
                // value.
                out[0] = new String(bytes, 0);
                return;
            }
            value = source[offset] + value;
            index = next;
            offset++;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure removes the cast to T, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...) to end the path.
        throw (T) thrown;
    }
}
