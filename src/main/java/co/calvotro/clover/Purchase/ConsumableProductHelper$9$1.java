package co.calvotro.clover.Purchase;

import android.os.Handler;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.AppEvent;

class ConsumableProductHelper$9$1 implements ApiResponseCallback {
    private static char[] decodeTable = new char[]{};
    private static long decodeSeed = 7210930796452260988L;
    final ConsumableProductHelper$9 outer;

    ConsumableProductHelper$9$1(ConsumableProductHelper$9 callback) {
        this.outer = callback;
    }

    @Override
    public void onError(Object result, int code, String message) {
        this.handleError((Void) result, code, message);
    }

    @Override
    public void onSuccess(Object result) {
        this.trackSuccess((Void) result);
    }

    public void trackSuccess(Void result) {
        AnalyticTracker.trackEvent(ConsumableProductHelper.access$7000(this.outer.helper), decodeString('\u0000', 0, 8).intern());
        ConsumableProductHelper.access$6900(this.outer.helper, 0);
    }

    public void handleError(Void result, int code, String message) {
        // Codes 7000 and 7012 are retried up to five times with a growing delay
        if ((code == 7000 || code == 7012) && ConsumableProductHelper.access$7300(this.outer.helper) < 5) {
            ConsumableProductHelper.access$5800(this.outer.helper);
            (new Handler()).postDelayed(new ConsumableProductHelper$9$1$1(this), 100L * ConsumableProductHelper.access$7300(this.outer.helper));
        } else {
            ConsumableProductHelper.access$8000(this.outer.helper, this.outer.purchase, code, message);
            AppEvent.reportError(code);
            ConsumableProductHelper.access$6900(this.outer.helper, 0);
        }
    }

    // Decodes an obfuscated string literal from the table
    private static String decodeString(char key, int offset, int length) {
        char[] chars = new char[length];

        for(int index = 0; index < length; ++index) {
            chars[index] = (char)(int)((decodeTable[offset + index] ^ (long)index * decodeSeed ^ (long)key) & 65535L);
        }

        return new String(chars);
    }
}
