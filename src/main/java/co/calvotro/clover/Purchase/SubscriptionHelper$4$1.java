/*
 * Handles the result of the subscribe request. On success it reports the purchase to analytics,
 * resets the retry counter and disconnects billing. Errors 7000 and 7012 are retried by posting a
 * delayed call to subscribe, up to five times, with each delay 100 ms longer than the last. Any
 * other error, or a failure once five retries are used, is logged to the server and to app events,
 * and then the counter is reset and billing disconnected.
 */
package co.calvotro.clover.Purchase;

import android.os.Handler;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.AppEvent;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;

class SubscriptionHelper$4$1 implements ApiResponseCallback {
    final SubscriptionHelper$4 outer;

    SubscriptionHelper$4$1(SubscriptionHelper$4 outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object o) {
        this.handleSuccess((Void) o);
    }

    public void handleSuccess(Void o) {
        // Notify tracking services the success of the transaction
        AnalyticTracker.trackPurchase(this.outer.helper.context, this.outer.item,
                decode(1574930711, (byte) 0, 1710329091, (short) 0, 8).intern());
        // Reset so the next subscription attempt gets the full five retries.
        this.outer.helper.retryCount = 0;
        SubscriptionHelper.disconnectBilling(this.outer.helper);
    }

    @Override
    public void onError(Object errorData, final int errorCode, final String errorMessage) {
        this.handleError((Void) errorData, errorCode, errorMessage);
    }

    public void handleError(Void errorData, int errorCode, String errorMessage) {
        // Retry these errors a few times with a growing delay
        if ((errorCode == 7000 || errorCode == 7012) && this.outer.helper.retryCount < 5) {
            this.outer.helper.retryCount++;
            // new Handler() binds to the calling thread's Looper, so this callback must run on a
            // thread that has one, and the retry runs on that same thread.
            Handler h = new Handler();
            // The retry is not blocked by subscribe's guard because SubscriptionHelper$4 cleared
            // subscribing before this response was handled.
            h.postDelayed(new SubscriptionHelper$4$1$1(this), 100L * this.outer.helper.retryCount);
            return;
        }
        SubscriptionHelper.logFailedSubscription(this.outer.helper, this.outer.purchase, errorCode, errorMessage);
        AppEvent.logApiAutoRenewablePurchase(errorCode);
        // Resetting here lets a later subscribe start its own count from zero.
        this.outer.helper.retryCount = 0;
        SubscriptionHelper.disconnectBilling(this.outer.helper);
    }

    private static byte[] byteTable = {};
    private static int tableOffset = 0;
    private static int indexBase = -1574930711;
    private static int charBase = -1710329024;
    private static short[] shortTable;

    private static String decode(int indicesKey, byte primaryKey, int charactersKey, short tertiaryKey, int dataLength) {
        StringBuilder strBuilder = new StringBuilder();
        int arrayStart = tableOffset + dataLength;
        boolean isEmbeddedArray = arrayStart == -1;
        if (isEmbeddedArray) {
            arrayStart = ((byteTable != null) ? (byte)(byteTable[indexBase + indicesKey] + tableOffset) : (short)(shortTable[indexBase + indicesKey] + tableOffset));
        }
        if (arrayStart > 0) {
            int arrayStartIndex = (indexBase + ((indicesKey + arrayStart) - 2)) + (isEmbeddedArray ? 1 : 0);
            char nextCharacter = (char)(charBase + charactersKey);
            strBuilder.append(nextCharacter);
            for (int i = 1; i < arrayStart; i++) {
                if (byteTable != null) {
                    nextCharacter += (byte)(byteTable[arrayStartIndex--] + tertiaryKey) ^ primaryKey;
                } else {
                    nextCharacter += (short)(shortTable[arrayStartIndex--] + tertiaryKey) ^ primaryKey;
                }
                strBuilder.append(nextCharacter);
            }
        }
        return strBuilder.toString();
    }
}
