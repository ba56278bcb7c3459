/*
 * Handles the server's reply to a request made after a boost item purchase. On success it records
 * an item analytics event and resets helper state through access$6600, access$6700 and
 * access$6800. On error codes 7000 or 7012 it bumps the access$6200 counter through access$5700
 * and posts a ConsumableProductHelper$5$1$1 runnable while that counter is below 5. Any other
 * error, or the same codes once the counter reaches 5, goes to access$8000 with the purchase, code
 * and message, then to AppEvent.reportError.
 */
package co.calvotro.clover.Purchase;

import android.os.Handler;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.AppEvent;

import cipher.StringCipher;

class ConsumableProductHelper$5$1 implements ApiResponseCallback {
    private static long decodeKey = -4353167982250333741L;
    final ConsumableProductHelper$5 outer;

    ConsumableProductHelper$5$1(ConsumableProductHelper$5 callback) {
        this.outer = callback;
    }

    @Override
    public void onError(Object result, int code, String message) {
        // The cast only succeeds for null, since Void has no instances.
        this.handleError((Void) result, code, message);
    }

    @Override
    public void onSuccess(Object result) {
        this.trackSuccess((Void) result);
    }

    public void trackSuccess(Void result) {
        AnalyticTracker.trackItemEvent(ConsumableProductHelper.access$7000(this.outer.helper), this.outer.item, decodeString(new char[]{}).intern());
        // Success passes false to access$6800 as well; the error path leaves it alone.
        ConsumableProductHelper.access$6600(this.outer.helper, false);
        ConsumableProductHelper.access$6700(this.outer.helper, 0);
        ConsumableProductHelper.access$6800(this.outer.helper, false);
    }

    public void handleError(Void result, int code, String message) {
        // Codes 7000 and 7012 are retried up to five times with a growing delay
        if (code == 7000 || code == 7012) {
            if (ConsumableProductHelper.access$6200(this.outer.helper) < 5) {
                // Handler() binds to the calling thread's Looper. The delay is 100 ms times the
                // counter as read after access$5700, so a counter of 3 gives 300 ms.
                ConsumableProductHelper.access$5700(this.outer.helper);
                (new Handler()).postDelayed(new ConsumableProductHelper$5$1$1(this), 100L * ConsumableProductHelper.access$6200(this.outer.helper));
                // Returning here skips the failure reporting and reset below while a retry is
                // still pending.
                return;
            }
        }

        ConsumableProductHelper.access$8000(this.outer.helper, this.outer.purchase, code, message);
        AppEvent.reportError(code);
        ConsumableProductHelper.access$6600(this.outer.helper, false);
        ConsumableProductHelper.access$6700(this.outer.helper, 0);
    }

    // Decodes an obfuscated string literal; the first four chars are the key
    private static String decodeString(char[] encoded) {
        long key = decodeKey;
        char[] chars = StringCipher.decode(key, encoded);

        for(int index = 4; index < chars.length; ++index) {
            int keyIndex = index % 4;
            // Each character from index 4 is XORed with one of the first four characters in turn
            // and with (index - 4) times the key.
            chars[index] = (char)(int)((long)chars[index] ^ (long)chars[keyIndex] ^ (long)(index - 4) * key);
        }

        return new String(chars, 4, chars.length - 4);
    }
}
