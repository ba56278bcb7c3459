/*
 * Handles one product-details response once it is posted as a Runnable through
 * BillConsumableManager.runOnMainThread, and turns it into callbacks on the manager's details
 * callback. A non-zero response code first passes the result and a string built by decode to
 * handleResult, then reports onError with the first product or null and the debug message. Code
 * zero replaces the manager's stored product list with the new products and reports onSuccess with
 * the first one or null. decode builds its string from encodedChars through methods found by
 * reflection and cached in ReflectionCache, and buildName produces those method names from
 * STRING_BYTES.
 */
package co.calvotro.clover.Purchase;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.MediaBrowserCompat;
import unnamed.ReflectionCache;

class BillConsumableManager$3$1 implements Runnable {
    /**
     * Byte table read by buildName, where each name byte after the first adds the next entry here
     * to a running total.
     */
    final public static byte[] STRING_BYTES = new byte[]{};

    final public static int STRING_BASE = 126;

    /**
     * decodeState and decodeStep are advanced by fixed amounts modulo 128, so they stay in 0..127,
     * and the parity of each new value picks between two paths; they are static, so every instance
     * and call shares them.
     */
    private static int decodeState = 0;
    private static int decodeStep = 1;
    /**
     * run advances these two the same way and uses their parity to choose between branches.
     */
    private static int runState = 0;
    private static int runStep = 1;
    /**
     * Source characters for decode; each one is mapped through a reflective call before a slice of
     * the result is taken.
     */
    private static char[] encodedChars = new char[]{};

    /**
     * Enclosing listener, whose this$0 is the manager that every callback and list below is
     * fetched from.
     */
    final BillConsumableManager$3 this$1;
    final BillingResult val$billingResult;
    final List val$productDetails;

    /**
     * Stores the listener and the response so run can read them after the post; the fields are
     * final, so they are set once here.
     */
    BillConsumableManager$3$1(BillConsumableManager$3 listener, BillingResult billingResult, List productDetails) {
        try {
            this.this$1 = listener;
            this.val$billingResult = billingResult;
            this.val$productDetails = productDetails;
            return;
        } catch (Exception exception) {
            throw exception;
        }
    }

    @Override
    public void run() {
        // In Play Billing a response code of 0 means OK, so any other value takes the error path
        // below.
        int responseCode = this.val$billingResult.getResponseCode();
        String message = this.val$billingResult.getDebugMessage();
        // A null or whitespace-only debug message becomes "", so the callbacks never receive null
        // as the message.
        if ((message != null ? 87 : 45) != 45) {
            int n = runStep + 87;
            runState = n % 128;
            if (n % 2 != 0) {
                boolean empty = message.trim().isEmpty();
                try {
                    ((Object) null).hashCode();
                } catch (Throwable throwable) {
                    throw throwable;
                }
                if (empty) {
                    message = "";
                }
            } else if (message.trim().isEmpty()) {
                message = "";
            }
        } else {
            message = "";
        }
        int none = 0;
        // Error path: handleResult runs first, then at most one onError call.
        if (responseCode != 0) {
            BillConsumableManager manager = this.this$1.this$0;
            BillingResult result = this.val$billingResult;
            byte[] flags = {};
            int[] params = {};
            Object[] out = new Object[1];
            // decode returns nothing and writes its string into out[0], which is interned before
            // being passed on.
            decode(flags, false, params, out);
            // handleResult receives the manager, the original result and the decoded string before
            // any callback is invoked.
            BillConsumableManager.handleResult(manager, result, ((String) out[0]).intern());
            List list = this.val$productDetails;
            // With products present the error names the first product; a null or empty list
            // reports null instead.
            if (list != null && !list.isEmpty()) {
                int n = runState + 49;
                runStep = n % 128;
                if (n % 2 == 0) {
                    // Both parity branches test the same thing: without a registered callback
                    // nothing more happens.
                    BankManager.BillingCallback callback = BillConsumableManager.getDetailsCallback(this.this$1.this$0);
                    int marker;
                    try {
                        ((Object) null).hashCode();
                        marker = callback != null ? 61 : 52;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                    if (marker != 61) {
                        return;
                    }
                } else if (BillConsumableManager.getDetailsCallback(this.this$1.this$0) == null) {
                    return;
                }
                // Only the first product is reported; any further entries are ignored.
                BillConsumableManager.getDetailsCallback(this.this$1.this$0)
                        .onError((ProductDetails) this.val$productDetails.get(0), responseCode, message);
                return;
            }
            // No products: onError is still sent with a null product when a callback is
            // registered.
            if (BillConsumableManager.getDetailsCallback(this.this$1.this$0) != null) {
                BillConsumableManager.getDetailsCallback(this.this$1.this$0).onError(null, responseCode, message);
                return;
            }
        } else {
            // Success path: the stored list is cleared first, so a response with no products
            // leaves it empty rather than holding the previous products.
            BillConsumableManager.getProductDetailsList(this.this$1.this$0).clear();
            List list = this.val$productDetails;
            // A non-null, non-empty list is copied into the stored list and its first entry goes
            // to onSuccess.
            if ((list != null ? 56 : 54) != 54 && !list.isEmpty()) {
                int n = runStep + 79;
                runState = n % 128;
                int parity = n % 2;
                BillConsumableManager.getProductDetailsList(this.this$1.this$0).addAll(this.val$productDetails);
                if (BillConsumableManager.getDetailsCallback(this.this$1.this$0) != null) {
                    BillConsumableManager.getDetailsCallback(this.this$1.this$0)
                            .onSuccess((ProductDetails) this.val$productDetails.get(0));
                    return;
                }
            } else if (BillConsumableManager.getDetailsCallback(this.this$1.this$0) != null) {
                int n = runState + 121;
                runStep = n % 128;
                if ((n % 2 != 0 ? 1 : none) != 1) {
                    BillConsumableManager.getDetailsCallback(this.this$1.this$0).onSuccess(null);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                } else {
                    BillConsumableManager.getDetailsCallback(this.this$1.this$0).onSuccess(null);
                }
            }
        }
    }

    // Builds a string from the encoded character table using offset, length, shift and rotation from params.
    private static void decode(byte[] flags, boolean reverse, int[] params, Object[] out) {
        // Any Throwable, checked or not, is passed to rethrow, so the method needs no throws
        // clause.
        try {
            // Only the field cursor.a is used, as the loop index in the passes below.
            MediaBrowserCompat cursor = new MediaBrowserCompat();
            // params needs at least four entries, and offset plus length must fit within
            // encodedChars, or arraycopy below throws.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            // The whole table is mapped one character at a time into a new array; encodedChars
            // itself is left unchanged.
            if (source != null) {
                int sourceLength = source.length;
                char[] decoded = new char[sourceLength];
                int step = decodeState + 23;
                decodeStep = step % 128;
                int parity = step % 2;
                for (int index = 0; index < sourceLength; index++) {
                    char value = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) value};
                        // The Method is looked up under a fixed key; on a miss the class is
                        // loaded, the name comes from buildName, the one-int method is resolved
                        // and stored, so later characters reuse it.
                        Object method = ReflectionCache.methodCache.get(135092870);
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 195,
                                    (char) ((KeyEvent.getMaxKeyCode() >> 16) + 14457),
                                    44 - TextUtils.lastIndexOf("", '0'));
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            buildName(b, b1, (byte) b1, name);
                            method = clazz.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(135092870, method);
                        }
                        // The method is invoked with a null receiver, and its boxed result is
                        // unboxed to a char.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        // Method.invoke wraps exceptions thrown by the called method in
                        // InvocationTargetException; throwing the cause surfaces the original
                        // exception.
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    decoded[index] = charValue;
                }
                source = decoded;
            }
            char[] chars = new char[length];
            // Takes the slice, for example offset 2 with length 3 copies source[2], source[3] and
            // source[4] into chars[0..2].
            System.arraycopy(source, offset, chars, 0, length);
            // When flags is given, each output character combines the current character with the
            // previous output character; flags needs at least length entries.
            if ((flags != null ? 1 : 0) == 1) {
                int step = decodeStep + 1;
                decodeState = step % 128;
                int parity = step % 2;
                char[] mixed = new char[length];
                cursor.a = 0;
                char previous = '\0';
                while (true) {
                    if ((cursor.a < length ? 10 : 60) != 10) {
                        chars = mixed;
                        break;
                    }
                    int loopStep = decodeStep + 105;
                    decodeState = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // A flag of 1 selects the method cached under 1421996385; any other value
                    // selects the one under 244049620.
                    if (flags[cursor.a] == 1) {
                        int flagStep = decodeState + 61;
                        decodeStep = flagStep % 128;
                        if ((flagStep % 2 == 0 ? 1 : 0) != 0) {
                            int slot = cursor.a;
                            char current = chars[cursor.a];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(1421996385);
                                if (method == null) {
                                    // Same lookup-or-load as the other branch; the method takes
                                    // the current and previous characters as two ints.
                                    Class clazz = (Class) ReflectionCache.loadClass(1541
                                            - ImageFormat.getBitsPerPixel(0),
                                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            View.resolveSizeAndState(0, 0, 0) + 1);
                                    byte b = (byte) -1;
                                    byte b1 = (byte) -b;
                                    Object[] name = new Object[1];
                                    buildName(b, b1, (byte) (b1 - 1), name);
                                    method = clazz.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(1421996385, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            mixed[slot] = charValue;
                            try {
                                int quotient = 73 / 0;
                            } catch (Throwable throwable) {
                                throw throwable;
                            }
                        } else {
                            int slot = cursor.a;
                            char current = chars[cursor.a];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(1421996385);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class clazz = (Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1
                                            : uptimeMillis == 0L ? 0 : 1) + 1541,
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            Color.blue(0) + 1);
                                    byte b = (byte) -1;
                                    byte b1 = (byte) -b;
                                    Object[] name = new Object[1];
                                    buildName(b, b1, (byte) (b1 - 1), name);
                                    method = clazz.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(1421996385, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            }
                            mixed[slot] = charValue;
                        }
                    } else {
                        int slot = cursor.a;
                        char current = chars[cursor.a];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            // Unflagged positions use a different two-int method, resolved and
                            // cached the same way.
                            Object method = ReflectionCache.methodCache.get(244049620);
                            if (method == null) {
                                Class clazz = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                        >> 16) + 843, (char) (32905 - TextUtils.indexOf("", '0')), 1 - Color.blue(0));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 4);
                                Object[] name = new Object[1];
                                buildName(b, b1, (byte) (b1 - 3), name);
                                method = clazz.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(244049620, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                        mixed[slot] = charValue;
                    }
                    // Chains the positions: the next character is combined with this output, while
                    // the first position uses '\0'.
                    previous = mixed[cursor.a];
                    // cursor is passed as both arguments; nothing else in this loop changes
                    // cursor.a, so the loop ends only when this call moves it to length.
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = ReflectionCache.methodCache.get(-1200895906);
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0)
                                    + 761, (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                    42 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte b = (byte) STRING_BYTES.length;
                            Object[] name = new Object[1];
                            buildName((byte) -1, b, (byte) (b - 4), name);
                            method = clazz.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1200895906, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, split is 3, copy[0..1] lands
            // at chars[3..4] and copy[2..4] at chars[0..2], so "abcde" becomes "cdeab".
            if (rotation > 0) {
                int step = decodeState + 71;
                decodeStep = step % 128;
                int parity = step % 2;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reverses the array in place of chars, for example "cdeab" becomes "baedc".
            if (reverse) {
                int step = decodeStep + 21;
                decodeState = step % 128;
                char[] reversed;
                int index;
                if (step % 2 != 0) {
                    reversed = new char[length];
                    index = 0;
                } else {
                    index = 0;
                    reversed = new char[length];
                }
                while (true) {
                    cursor.a = index;
                    if ((cursor.a < length ? 47 : 95) != 47) {
                        chars = reversed;
                        break;
                    }
                    reversed[cursor.a] = chars[length - cursor.a - 1];
                    index = cursor.a + 1;
                }
            }
            if (shift > 0) {
                cursor.a = 0;
                while ((cursor.a < length ? 0 : 1) != 1) {
                    chars[cursor.a] = (char) (chars[cursor.a] - params[2]);
                    cursor.a++;
                }
            }
            // The result is written to out[0] because the method returns void.
            String result = new String(chars);
            int step = decodeState + 125;
            decodeStep = step % 128;
            if ((step % 2 == 0 ? 52 : 46) != 46) {
                try {
                    ((Object) null).hashCode();
                    out[0] = result;
                    return;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            out[0] = result;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds a string of count * 2 + 1 bytes: the first is seed + 117 (plus start + 4 when the
     * table is null), and each later byte adds the next STRING_BYTES entry, starting at index
     * start + 5, to the running value. For example, count 2 gives 5 bytes and reads entries start
     * + 5 through start + 8, while count 0 gives one byte and reads nothing. The String(byte[], 0)
     * constructor maps each byte b to the char b & 0xff.
     */
    private static void buildName(short start, byte seed, int count, Object[] out) {
        byte[] bytes = STRING_BYTES;
        int size = count * 2 + 1;
        int position = start + 4;
        int value = seed + 117;
        byte[] result = new byte[size];
        int index;
        if (bytes == null) {
            value = position + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == size) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += bytes[position];
            index = next;
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked ones included, leaves here undeclared;
     * the RuntimeException return type lets callers write throw rethrow(...), so the compiler
     * treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
