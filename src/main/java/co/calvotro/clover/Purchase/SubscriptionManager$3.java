/*
 * Handles the answer to a SKU details query sent by SubscriptionManager.querySkuDetails. A zero
 * response code resets the manager's setupAttempts counter and reports success. Any other code
 * posts the same query again on a Handler, with a delay that grows with each attempt, up to five
 * times. After that, the counter is reset and the error goes to the response listener. It is also
 * posted to the server through logBillingFailure, and the billing connection is closed.
 */
package co.calvotro.clover.Purchase;

import android.os.Handler;

import co.calvotro.clover.Utilities.LogHelper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import codec.KeyRound;

class SubscriptionManager$3 implements SkuDetailsResponseListener {
    private static char maskChar = '\0';
    private static long maskLong = 0L;
    private static int maskInt = -905213011;
    /**
     * Kept so that a retry can resend exactly the same request.
     */
    final List requestedSkus;
    final SubscriptionManager.BillingResponseListener responseListener;
    final SubscriptionManager this$0;

    SubscriptionManager$3(SubscriptionManager manager, SubscriptionManager.BillingResponseListener listener, List skus) {
        this$0 = manager;
        responseListener = listener;
        requestedSkus = skus;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList)
    {
        int responseCode = billingResult.getResponseCode();
        decodeString(new char[]{}, 0, new char[]{}, '\u7caf', new char[]{}).intern();
        decodeString(new char[]{}, 0, new char[]{}, '\u57fe', new char[]{}).intern();
        LogHelper.debug();
        switch(responseCode) {
            case 0:
                this$0.setupAttempts = 0;
                responseListener.onSkuSuccess();
                break;
            default:
                // The delay is 100 ms times the attempt number, so attempts 1 to 5 wait 100, 200,
                // 300, 400 and 500 ms.
                if(this$0.setupAttempts < 5) {
                    this$0.setupAttempts++;
                    new Handler().postDelayed(new SubscriptionManager$3$1(this), 100L*this$0.setupAttempts);
                    break;
                }

                this$0.setupAttempts = 0;
                responseListener.onSkuError(responseCode, decodeString(new char[]{}, 0, new char[]{}, '\u68ae', new char[]{}).intern() + String.valueOf(responseCode));
                SubscriptionManager.logBillingFailure(this$0, responseCode, decodeString(new char[]{}, 0, new char[]{}, '\0', new char[]{}).intern());
                this$0.disconnect();
                break;
        }
    }

    // Decodes an obfuscated string constant
    private static String decodeString(char[] data, int shift, char[] counterSeed, char keyXor, char[] keySeed) {
        char[] key = keySeed.clone();
        char[] counter = counterSeed.clone();
        key[0] ^= keyXor;
        counter[2] += (char) shift;
        int length = data.length;
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            KeyRound.next(key, counter, index);
            result[index] = (char) (int) (data[index] ^ key[(index + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
            index++;
        }
        return new String(result);
    }
}
