/*
 * Handles the result of an asynchronous SKU details query and applies the retry policy around it.
 * A response code of 0 resets the manager's shared attempt counter and reports success to the
 * listener. Any other code does one of two things. It can schedule a ConsumableManager$3$1 that
 * repeats the same query after a growing delay. Once the counter reaches 5, it instead resets the
 * counter, reports the error, posts the failure to the backend and closes the billing connection.
 * The counter lives on the manager, so it spans the whole chain of retries for one query.
 */
package co.calvotro.clover.Purchase;

import android.os.Handler;

import co.calvotro.clover.Utilities.LogHelper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class ConsumableManager$3 implements SkuDetailsResponseListener {
    /**
     * Subtracted from every char that decodeScrambled builds, after the offset i has been added.
     */
    private static int decodeMask = 176;
    private static int decodeIndexAlt = 1;
    private static int decodeIndex = 0;
    final /* synthetic */ ConsumableManager outer;
    /**
     * The captured listener and SKU list are read by ConsumableManager$3$1 through outer, so each
     * retry repeats exactly this query.
     */
    final /* synthetic */ ConsumableManager.BillingResponseListener val$listener;
    final /* synthetic */ List val$skus;

    ConsumableManager$3(ConsumableManager consumableManager, ConsumableManager.BillingResponseListener billingResponseListener, List list) {
        this.outer = consumableManager;
        this.val$listener = billingResponseListener;
        this.val$skus = list;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        int i = billingResult.getResponseCode();
        int i1 = 0;
        int i2 = decodeIndexAlt + 55;
        decodeIndex = i2 % 128;
        if (i2 % 2 != 0) {
        }
        decodeScrambled(272, 14, false, new char[]{}, 3).intern();
        decodeScrambled(266, 18, true, new char[]{}, 18).intern();
        LogHelper.traceCaller();
        switch (i) {
            case 0:
                {
                    // Resetting the counter to 0 gives the next query chain a full five retries.
                    ConsumableManager.access$6100(this.outer, 0);
                    this.val$listener.onResponseSuccess();
                    int i4 = decodeIndex + 13;
                    decodeIndexAlt = i4 % 128;
                    if (i4 % 2 == 0) {
                    }
                    return;
                }
            default:
                {
                    // access$5800 reads attemptCount. On the first failure the count is 0,
                    // access$4200 raises it to 1, and the retry waits 100 ms. On the fifth failure
                    // it goes from 4 to 5 and the retry waits 500 ms. A sixth failure sees 5 and
                    // falls through to the give-up branch.
                    if (ConsumableManager.access$5800(this.outer) < 5) {
                        ConsumableManager.access$4200(this.outer);
                        // new Handler() binds to the Looper of the thread delivering this
                        // callback. The delay reads the count after the increment, so it is 100 ms
                        // times the new count.
                        new Handler().postDelayed(new ConsumableManager$3$1(this),
                                100L * ConsumableManager.access$5800(this.outer));
                    } else {
                        // The counter is cleared before reporting, so a later query starts again
                        // from zero even though this chain failed.
                        ConsumableManager.access$6100(this.outer, 0);
                        this.val$listener.onResponseError(i, decodeScrambled(256, 14, true, new char[]{}, 2).intern() + String.valueOf(i));
                        // access$6200 posts the code and a message to the backend failure log and
                        // records an app event. This happens before the connection is closed.
                        ConsumableManager.access$6200(this.outer, i,
                                decodeScrambled(280, 20, false, new char[]{}, 9).intern());
                        // billingClient keeps the closed client, so connect has to run again
                        // before any further query.
                        this.outer.endConnection();
                        int i4 = decodeIndexAlt + 47;
                        decodeIndex = i4 % 128;
                        switch (i4 % 2 == 0 ? 1 : i1) {
                            case 1:
                                break;
                            default:
                                try {
                                    int i5 = 38 / 0;
                                    break;
                                } catch (Throwable e) {
                                    throw e;
                                }
                        }
                    }
                    return;
                }
        }
    }

    // Decodes an encrypted string constant: shifts each char, rotates the result and optionally reverses it.
    private static String decodeScrambled(int i, int i1, boolean z, char[] cs, int i2) {
        // Anything thrown in the body is passed through rethrow by the outer catch, so it leaves
        // the method unchanged.
        try {
            int i3 = 0;
            int i4;
            Exception e;
            try {
                i4 = decodeIndexAlt;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i5 = i4 + 41;
            int i6 = i5 % 128;
            Exception e1;
            try {
                decodeIndex = i6;
            } catch (Exception e2) {
                e1 = e2;
                throw e1;
            }
            char[] cs1;
            int i7;
            if (i5 % 2 != 0) {
                cs1 = new char[i1];
                i7 = 0;
            } else {
                cs1 = new char[i1];
                i7 = 0;
            }
            while (true) {
                switch (i7 < i1 ? 0 : 1) {
                    case 0:
                        {
                            int i8;
                            try {
                                int i9 = decodeIndex + 39;
                                decodeIndexAlt = i9 % 128;
                                i8 = i9 % 2 == 0 ? 66 : 31;
                            } catch (Exception e2) {
                                e = e2;
                                throw e;
                            }
                            switch (i8) {
                                case 66:
                                    cs1[i7] = (char) (i << cs[i7]);
                                    cs1[i7] -= decodeMask;
                                    i7 += 62;
                                    continue;
                                default:
                                    // On this path each output char is cs[k] + i - decodeMask, cut
                                    // to 16 bits by the char cast. For example, with i = 300, a
                                    // char of 65 becomes 65 + 300 - 176 = 189.
                                    cs1[i7] = (char) (cs[i7] + i);
                                    cs1[i7] -= decodeMask;
                                    i7++;
                                    continue;
                            }
                        }
                    default:
                        {
                            // Rotates left by i2, moving the first i2 chars to the end. For length
                            // 5 and i2 = 2, abcde becomes cdeab. i2 must not exceed i1, or
                            // System.arraycopy gets a negative length and throws.
                            if (i2 > 0) {
                                int i8;
                                try {
                                    i8 = decodeIndex;
                                } catch (Exception e2) {
                                    e = e2;
                                    throw e;
                                }
                                int i9 = i8 + 115;
                                int i10 = i9 % 128;
                                try {
                                    decodeIndexAlt = i10;
                                    int i11 = i9 % 2;
                                } catch (Exception e2) {
                                    e1 = e2;
                                    throw e1;
                                }
                                // The snapshot is needed because the two moves write into cs1 and
                                // would otherwise overwrite chars before reading them.
                                char[] cs2 = new char[i1];
                                System.arraycopy(cs1, 0, cs2, 0, i1);
                                System.arraycopy(cs2, 0, cs1, i1 - i2, i2);
                                System.arraycopy(cs2, i2, cs1, 0, i1 - i2);
                            }
                            char[] cs2;
                            // With z set, the rotated text is reversed, so cdeab becomes baedc.
                            // Otherwise the rotated array is returned as it is.
                            if (z) {
                                int i8 = decodeIndexAlt + 27;
                                decodeIndex = i8 % 128;
                                if (i8 % 2 != 0) {
                                }
                                cs2 = new char[i1];
                                for (; i3 < i1; i3++) {
                                    cs2[i3] = cs1[i1 - i3 - 1];
                                }
                            } else {
                                cs2 = cs1;
                            }
                            return new String(cs2);
                        }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given throwable unchanged. The cast to T is erased at runtime, so checked
     * exceptions escape without being declared, and the RuntimeException return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
