/*
 * Handles a single product details response, run as a task that DetailsListener creates. A
 * non-zero response code forwards the result and a decoded reason string to the manager, then
 * reports an error through the details callback. A zero code replaces the manager's stored product
 * list with the new products and reports the first product, or null, as loaded. The reason string
 * comes from decodeString, which finds helper methods by reflection, caches them in
 * ReflectionLoader.cache and builds their names with decodeBytes. Both decoders write their result
 * into a one-element array that the caller supplies.
 */
package co.calvotro.clover.Purchase;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.DecodeState;
import unnamed.ReflectionLoader;

class DetailsTask implements Runnable  {
    public static final int seed = 197;
    public static final byte[] encodedBytes = new byte[]{};
    /**
     * Combined by XOR with a second constant, then applied to every long that the per-character
     * helper in decodeString returns.
     */
    private static long longKey = 8355183984847294027L;
    /**
     * decodeString updates cursorA and cursorB with % 128, so both stay in 0..127.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * run writes these with % 128, and their values never change which callback run invokes.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    final BillingResult billingResult;
    final DetailsListener listener;
    /**
     * Raw list from the billing response. It may be null or empty, and its elements are cast to
     * ProductDetails when passed to the callback.
     */
    final List products;
    DetailsTask(DetailsListener listener, BillingResult billingResult, List products) {
        this.listener = listener;
        this.billingResult = billingResult;
        this.products = products;
    }

    @Override
    public void run() {
        // Code 0 is the success case, handled in the else branch; every other code takes the error
        // path.
        int responseCode = this.billingResult.getResponseCode();
        String debugMessage = this.billingResult.getDebugMessage();
        // A null or whitespace-only debug message becomes the empty string, so callbacks never
        // receive null for it.
        if (debugMessage == null || debugMessage.trim().isEmpty()) {
            debugMessage = "";
        }
        if(responseCode != 0) {
            BillSubscriptionManager manager = this.listener.owner;
            // The key comes from a constant and a framework call on a fixed argument, so the same
            // reason string is produced each time.
            int key = 19138 - ExpandableListView.getPackedPositionChild(0L);
            Object[] decoded = new Object[1];
            decodeString(new char[]{}, key, decoded);
            // intern returns the canonical pooled instance of the decoded text.
            String reason = ((String)decoded[0]).intern();
            // The manager receives the failed result before the details callback is notified.
            BillSubscriptionManager.forwardBillingResult(manager, this.billingResult, reason);
            // When products are present only the first is reported; otherwise the error carries a
            // null product. The callback is looked up again for each use and skipped when absent.
            if(this.products != null && !this.products.isEmpty()) {
                if(BillSubscriptionManager.getDetailsCallback(this.listener.owner) != null) {
                    BillSubscriptionManager.getDetailsCallback(this.listener.owner).onProductDetailsError((ProductDetails)this.products.get(0), responseCode, debugMessage);
                }
            } else if(BillSubscriptionManager.getDetailsCallback(this.listener.owner) != null) {
                BillSubscriptionManager.getDetailsCallback(this.listener.owner).onProductDetailsError((ProductDetails)null, responseCode, debugMessage);
            }
        } else {
            // The list is cleared before refilling, so it holds only this response's products and
            // stays empty when the response has none.
            BillSubscriptionManager.getProductDetailsList(this.listener.owner).clear();
            if(this.products != null) {
                int step = stateA + 41;
                stateB = step % 128;
                // A non-null but empty list falls through to the null-product report below, just
                // as a null list does.
                if(!this.products.isEmpty()) {
                    step = stateB + 33;
                    stateA = step % 128;
                    BillSubscriptionManager.getProductDetailsList(this.listener.owner).addAll(this.products);
                    if(BillSubscriptionManager.getDetailsCallback(this.listener.owner) != null) {
                        step = stateB + 19;
                        stateA = step % 128;
                        BillSubscriptionManager.getDetailsCallback(this.listener.owner).onProductDetailsLoaded((ProductDetails)this.products.get(0));
                    }
                    // Returning skips the null report below, so a successful response with
                    // products produces one loaded call, not two.
                    return;
                }
            }
            if(BillSubscriptionManager.getDetailsCallback(this.listener.owner) != null) {
                BillSubscriptionManager.getDetailsCallback(this.listener.owner).onProductDetailsLoaded((ProductDetails)null);
            }
        }

    }


    // Decodes an obfuscated string through reflectively loaded helper methods.
    private static void decodeString(char[] ch, int n, Object[] out) {
        // Each input char goes through two passes. The first pass turns it into a long through a
        // reflected helper and unmasks it with longKey; the second narrows each long back to a
        // char.
        try {
            DecodeState state = new DecodeState();
            // The key and the index live in one shared state object, and both helpers receive it.
            state.key = n;
            int length = ch.length;
            long[] decoded = new long[length];
            state.index = 0;
            int step = cursorB + 3;
            cursorA = step % 128;

            // This loop never increments state.index itself and relies on the second helper to
            // move it forward; an empty ch skips both loops and yields an empty string.
            while (state.index < ch.length) {
                int index = state.index;
                char c = ch[state.index];
                long value;
                try {
                    Object[] params = new Object[3];
                    params[2] = state;
                    params[1] = state;
                    params[0] = (int) c;
                    // Methods are cached under an int key, so the class lookup and name building
                    // run only on the first cache miss.
                    Object method = ReflectionLoader.cache.get(-1988969826);
                    if (method == null) {
                        Class type = (Class) ReflectionLoader.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                >> 16) + 1305, (char) ((android.os.Process.myPid() >> 22) + 20249),
                                (KeyEvent.getMaxKeyCode() >> 16) + 41);
                        Object[] name = new Object[1];
                        decodeBytes((byte) 0, (byte) 0, (byte) 0, name);
                        // The helper takes the char code plus the state object twice and returns a
                        // boxed Long.
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionLoader.cache.put(-1988969826, method);
                    }
                    value = (Long) ((Method) method).invoke(null, params);
                } catch (Throwable thrown) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing its cause lets callers see the original exception.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                decoded[index] = value ^ (longKey ^ 0xa461ac454a659b94L);
                try {
                    Object[] params = new Object[2];
                    params[1] = state;
                    params[0] = state;
                    // This is the same cached helper that the second loop uses, called only for
                    // its effect on the state.
                    Object method = ReflectionLoader.cache.get(2057350650);
                    if (method == null) {
                        Class type = (Class) ReflectionLoader.loadClass(Color.blue(0) + 1346,
                                (char) (52502 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                TextUtils.indexOf("", '0', 0, 0) + 44);
                        Object[] name = new Object[1];
                        decodeBytes((byte) 0, (byte) 1, (byte) 0, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionLoader.cache.put(2057350650, method);
                    }
                    ((Method) method).invoke(null, params);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }

            // The second pass resets the index and walks the unmasked longs in the same order as
            // the first pass.
            char[] result = new char[length];
            state.index = 0;
            while (state.index < ch.length) {
                step = cursorB + 33;
                cursorA = step % 128;
                // The parity of cursorB + 33 picks the branch; both branches store the same char
                // and call the same cached helper.
                if (step % 2 != 0) {
                    // Narrowing to char keeps only the low 16 bits of each unmasked long.
                    result[state.index] = (char) (int) decoded[state.index];
                    try {
                        Object[] params = new Object[2];
                        params[1] = state;
                        params[0] = state;
                        Object method = ReflectionLoader.cache.get(2057350650);
                        if (method == null) {
                            Class type = (Class) ReflectionLoader.loadClass(1346
                                    - Drawable.resolveOpacity(0, 0), (char) (52502 - Color.blue(0)),
                                    ImageFormat.getBitsPerPixel(0) + 44);
                            Object[] name = new Object[1];
                            decodeBytes((byte) 0, (byte) 1, (byte) 0, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionLoader.cache.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, params);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int trap = ((Object[]) null).length;
                } else {
                    result[state.index] = (char) (int) decoded[state.index];
                    try {
                        Object[] params = new Object[2];
                        params[1] = state;
                        params[0] = state;
                        Object method = ReflectionLoader.cache.get(2057350650);
                        if (method == null) {
                            int classIndex = TextUtils.indexOf("", '0', 0) + 1347;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectionLoader.loadClass(classIndex,
                                    (char) (52502 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                                    43 - TextUtils.getOffsetBefore("", 0));
                            Object[] name = new Object[1];
                            decodeBytes((byte) 0, (byte) 1, (byte) 0, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionLoader.cache.put(2057350650, method);
                        }
                        ((Method) method).invoke(null, params);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                // cursorB is advanced from cursorA on each iteration, which changes the parity
                // tested above.
                step = cursorA + 123;
                cursorB = step % 128;
            }

            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Checked throwables leave through rethrow without being wrapped or declared.
            throw rethrow(thrown);
        }
    }

    // Builds a short string from encodedBytes, starting at the given offsets.
    private static void decodeBytes(int key, int offset, byte length, Object[] out) {
        // The bytes form a running sum: the first value is derived from offset, and each later
        // byte adds the next entry of encodedBytes, read from index key * 2 + 4 onward.
        int keyOffset = offset * 3 + 108;
        int keyLength = key * 2 + 4;
        byte[] buffer = DetailsTask.encodedBytes;
        int resultIndex = 0;
        // The output holds length * 4 + 1 bytes, so a length of 0 yields a single byte and returns
        // before any entry of encodedBytes is read.
        byte[] result = new byte[length * 4 + 1];
        if (buffer == null) {
            keyOffset = result.length + keyLength++;
        }
        do {
            // Storing into a byte keeps only the low 8 bits of the running sum.
            result[resultIndex] = (byte)keyOffset;
            if (++resultIndex == result.length) {
                // The hibyte constructor with 0 maps each byte to a char in 0..255 without using
                // any charset.
                out[0] = new String(result, 0);
                return;
            }
            keyOffset += buffer[keyLength];
            ++keyLength;
        } while (true);
    }

    /**
     * The unchecked cast to T is erased, so any Throwable escapes without a checked-exception
     * declaration. The RuntimeException return type lets callers write throw rethrow(x), so the
     * compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
