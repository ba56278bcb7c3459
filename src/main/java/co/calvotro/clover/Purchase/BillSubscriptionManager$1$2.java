/*
 * Runs after the billing service disconnects. Each run either adds one to the manager's retry
 * count and calls connect() again, or, once the count reaches 5, resets it to 0 and reports an
 * error to the manager's callback. The error text comes from decodeString, which builds a string
 * from the static encodedChars table. It passes chars through static methods that are loaded
 * reflectively through ClassResolver and cached in ClassResolver.methodCache under fixed integer
 * keys. The names of those methods come from decodeName, which works over NAME_BYTES.
 */
package co.calvotro.clover.Purchase;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import unnamed.ClassResolver;
import unnamed.MediaBrowserCompat;

class BillSubscriptionManager$1$2 implements Runnable {

    /**
     * Deltas read by decodeName. Its length is also the name size used for the lookup that
     * advances the position.
     */
    public static final byte[] NAME_BYTES = new byte[0];
    public static final int NAME_SEED = 180;
    private static int decodeSeed = 0;
    private static int decodeState = 1;
    /**
     * Source table for decodeString. Every entry is mapped through a one-argument reflective
     * method before any slicing.
     */
    private static char[] encodedChars = {};
    private static int runState = 1;
    private static int runSeed = 0;
    /**
     * The enclosing listener. this$1.this$0 reaches the manager whose retry count, callback and
     * connect() are used.
     */
    final BillSubscriptionManager$1 this$1;

    BillSubscriptionManager$1$2(BillSubscriptionManager$1 outer) {
        try {
            this.this$1 = outer;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Writes a string into out[0]. params[0] to params[3] hold offset, length, shift and rotation.
     * Steps run in a fixed order: map every table char, take the slice, mix it when flags is
     * non-null, rotate it left, reverse it when asked, then lower each char by shift. Any
     * throwable leaves through sneakyThrow, without wrapping.
     */
    private static void decodeString(byte[] flags, boolean reverse, int[] params, Object[] out) {
        try {
            // Holds the shared loop position for the reflective helpers.
            MediaBrowserCompat position = new MediaBrowserCompat();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source;
            Exception error;
            try {
                source = encodedChars;
            } catch (Exception e) {
                error = e;
                throw error;
            }

            // Mapping happens before the slice, so the slice reads the mapped chars and not the
            // raw table.
            if (source != null) {
                int sourceLength = source.length;
                char[] decoded = new char[sourceLength];
                for (int i = 0; i < sourceLength; i++) {
                    char value = source[i];
                    char result;
                    try {
                        Object[] args = new Object[]{(int) value};
                        // The Method is cached under a fixed key. loadClass, decodeName and
                        // getMethod run only on a cache miss, and later calls reuse the cached
                        // Method.
                        Object method = ClassResolver.methodCache.get(135092870);
                        if (method == null) {
                            Class type = (Class) ClassResolver.loadClass(195 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) (Color.red(0) + 14457), 45 - KeyEvent.normalizeMetaState(0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], int.class);
                            ClassResolver.methodCache.put(135092870, method);
                        }

                        // The receiver is null because the target is static. The boxed int goes in
                        // and a Character comes back, which is then unboxed.
                        result = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw t;
                    }

                    decoded[i] = result;
                }
                source = decoded;
            }

            char[] chars = new char[length];
            // Takes length chars from offset onward. For example, offset 3 and length 4 copy
            // source[3] to source[6].
            System.arraycopy(source, offset, chars, 0, length);
            // The ternary is 82 only when flags is non-null, so a null flags array skips the
            // mixing pass entirely.
            if ((flags != null ? 82 : 90) != 90) {
                int seed = decodeSeed + 21;
                decodeState = seed % 128;
                char[] mixed;
                char previous;
                if ((seed % 2 == 0 ? 8 : 63) != 8) {
                    mixed = new char[length];
                    previous = '\0';
                    position.a = 0;
                } else {
                    mixed = new char[length];
                    position.a = 0;
                    previous = '\0';
                }

                // Each output char depends on its input char and on the output char before it, so
                // the order matters. The first char pairs with '\0'. flags[i] is read for each i
                // below length.
                while (position.a < length) {
                    int current;
                    try {
                        current = position.a;
                    } catch (Exception e) {
                        throw e;
                    }

                    // A flag of exactly 1 picks the method cached under 1421996385. Any other
                    // value picks the one under 244049620. Both are called with (char, previous).
                    if (flags[current] == 1) {
                        int target = position.a;
                        char value = chars[position.a];
                        char result;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) value;
                            Object method = ClassResolver.methodCache.get(1421996385);
                            if (method == null) {
                                int classId = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1542;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class type = (Class) ClassResolver.loadClass(classId,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                        1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second + 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ClassResolver.methodCache.put(1421996385, method);
                            }

                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }

                            throw t;
                        }

                        mixed[target] = result;
                    } else {
                        int target = position.a;
                        char value = chars[position.a];
                        char result;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) value;
                            Object method = ClassResolver.methodCache.get(244049620);
                            if (method == null) {
                                Class type = (Class) ClassResolver.loadClass(843 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 32906),
                                        (android.os.Process.myTid() >> 22) + 1);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second + 3), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ClassResolver.methodCache.put(244049620, method);
                            }

                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }

                            throw t;
                        }

                        mixed[target] = result;
                    }

                    // Chains the char just written into the next step's call.
                    previous = mixed[position.a];

                    // Advances the shared position through the reflective helper.
                    try {
                        Object[] args = new Object[2];
                        args[1] = position;
                        args[0] = position;
                        Object method = ClassResolver.methodCache.get(-1200895906);
                        if (method == null) {
                            float distance = PointF.length(0.0F, 0.0F);
                            int classId = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 760;
                            char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) ClassResolver.loadClass(classId, key,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 41);
                            byte first = (byte) 0;
                            // The name size for this lookup is NAME_BYTES.length, unlike the
                            // constants used by the other lookups.
                            byte size = (byte) NAME_BYTES.length;
                            Object[] name = new Object[1];
                            decodeName(first, (byte) first, size, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ClassResolver.methodCache.put(-1200895906, method);
                        }

                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw t;
                    }
                }

                chars = mixed;
            }

            // Rotates left by rotation. For length 5 and rotation 2, split is 3, so "abcde"
            // becomes "cdeab": copy[0..1] move to the end and copy[2..4] move to the front. A
            // rotation above length gives a negative split, and arraycopy then throws
            // IndexOutOfBoundsException.
            if ((rotation > 0 ? 1 : 0) != 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }

            // Builds a new array in reverse order. For example, "cdeab" becomes "baedc".
            if (reverse) {
                int seed = decodeSeed + 125;
                decodeState = seed % 128;
                int parity = seed % 2;
                char[] reversed = new char[length];
                int next = 0;

                while (true) {
                    position.a = next;
                    if (position.a >= length) {
                        break;
                    }

                    try {
                        int step = decodeState + 121;
                        decodeSeed = step % 128;
                        int stepParity = step % 2;
                    } catch (Exception e) {
                        error = e;
                        throw error;
                    }

                    reversed[position.a] = chars[length - position.a - 1];
                    next = position.a + 1;
                }

                chars = reversed;
            }

            // Subtracts params[2], which is the same value as shift, from every char. For example,
            // a shift of 3 turns 'd' into 'a'. A shift of zero or less leaves the chars as they
            // are.
            if ((shift > 0 ? 87 : 54) != 54) {
                try {
                    position.a = 0;
                } catch (Exception e) {
                    error = e;
                    throw error;
                }

                while (position.a < length) {
                    chars[position.a] = (char) (chars[position.a] - params[2]);
                    position.a++;
                }
            }

            out[0] = new String(chars);
        } catch (Throwable t) {
            // Lets checked exceptions from reflection escape even though this method declares no
            // throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a string of size*2+1 chars in out[0]. The first byte is base+117, and each later byte
     * is the previous byte minus the next NAME_BYTES entry, read from index offset*4+4. For
     * example, offset 0 and size 1 give value, value-src[4], value-src[4]-src[5]. If NAME_BYTES is
     * null, the start value becomes length minus the start index, and reading begins one entry
     * later.
     */
    private static void decodeName(int offset, int size, int base, Object[] out) {
        int length = size * 2 + 1;
        int value = base + 117;
        int index = offset * 4 + 4;
        byte[] source = NAME_BYTES;
        byte[] result = new byte[length];
        int position;
        if (source == null) {
            int next = index;
            next++;
            position = 0;
            value = -index + length;
            index = next;
        } else {
            position = 0;
        }

        while (true) {
            result[position] = (byte) value;
            if (++position == length) {
                // The hibyte-0 String constructor turns each byte b into the char (b & 0xff),
                // giving chars 0 to 255.
                out[0] = new String(result, 0);
                return;
            }

            byte delta = source[index];
            index++;
            value = -delta + value;
        }
    }

    /**
     * The cast to the inferred T is unchecked under erasure, so any Throwable is thrown as it is.
     * The RuntimeException return type lets callers write "throw sneakyThrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void run() {
        int step = runSeed + 23;
        runState = step % 128;
        step %= 2;
        boolean exhausted;
        // With a threshold of 5, counts 0 to 4 each trigger a reconnect. Starting from 0, five
        // reconnects happen before a sixth run reports the error.
        if (BillSubscriptionManager.getRetryCount(this.this$1.this$0) >= 5) {
            exhausted = true;
        } else {
            exhausted = false;
        }

        // Retries the connection until the limit is reached, then reports the failure.
        if (exhausted == true) {
            // Resets before reporting, so a later disconnect starts a fresh round of five
            // attempts.
            BillSubscriptionManager.setRetryCount(this.this$1.this$0, 0);
            // With no callback set, the failure is only recorded by the reset, and nothing is
            // reported.
            if (BillSubscriptionManager.access$3700(this.this$1.this$0) != null) {
                BankManager.BillingCallback callback = BillSubscriptionManager.access$3700(this.this$1.this$0);
                byte[] flags = new byte[0];
                int[] params = new int[0];
                Object[] out = new Object[1];
                decodeString(flags, false, params, out);
                // Passes the code -1 and also appends -1 to the interned message, so the text ends
                // in "-1".
                callback.onError(null, -1, ((String) out[0]).intern() + -1);
            }
        } else {
            step = runSeed + 91;
            runState = step % 128;
            step %= 2;

            BillSubscriptionManager manager = this.this$1.this$0;
            // Counts the attempt before connect() runs, so the stored count already includes this
            // attempt.
            BillSubscriptionManager.setRetryCount(manager, BillSubscriptionManager.getRetryCount(manager) + 1);
            this.this$1.this$0.connect();
            step = runSeed + 11;
            runState = step % 128;
            step %= 2;
        }

    }
}
