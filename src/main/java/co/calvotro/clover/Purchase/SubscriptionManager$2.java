/*
 * Listens for the result of a billing client connection started by
 * SubscriptionManager.startConnection, and reports success, retries, or reports an error. When the
 * connection is lost, it calls startConnection again and counts the attempt in the manager's
 * shared retryCount. After five retries it gives up and sends an error to the setup listener. When
 * setup finishes, the counter is reset. A zero response code is passed on as success. Any other
 * code is passed on as an error, then logged as a failure and followed by a disconnect.
 */
package co.calvotro.clover.Purchase;

import co.calvotro.clover.Utilities.LogHelper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

class SubscriptionManager$2 implements BillingClientStateListener
{
    final SubscriptionManager.BillingSetupListener setupListener;
    final SubscriptionManager.BillingUpdateListener updateListener;
    /**
     * Outer manager; this listener reads and writes its retryCount and calls its startConnection
     * and disconnect.
     */
    final SubscriptionManager this$0;
    
    SubscriptionManager$2(SubscriptionManager this$0, 
                          SubscriptionManager.BillingSetupListener paramBillingSetupListener,
                          SubscriptionManager.BillingUpdateListener paramBillingUpdateListener)
    {
        this.this$0 = this$0;
        setupListener = paramBillingSetupListener;
        updateListener = paramBillingUpdateListener;
    }
    
    @Override
    public void onBillingServiceDisconnected()
    {
        decodeString('\u9cea', 53, 22).intern();
        LogHelper.debug();
        // retryCount values 0 to 4 each trigger a retry, so five retries are made; the fifth
        // leaves it at 5, and the next disconnect resets it to 0 and reports code -1 instead.
        if (this$0.retryCount < 5) {
            this$0.retryCount++;
            this$0.startConnection(setupListener, updateListener);
            return;
        }
        this$0.retryCount = 0;
        setupListener.onSetupError((-1), decodeString('\0', 17, 14).intern() + "-1");
    }
    
    @Override
    public void onBillingSetupFinished(BillingResult billingResult)
    {
        int responseCode = billingResult.getResponseCode();
        try {
            decodeString('\ua0c8', 0, 17).intern();
            LogHelper.trace();
            // Resetting here gives a later disconnect a fresh series of five retries.
            this$0.retryCount = 0;
        } catch (Exception e) {
            throw e;
        }

        switch (responseCode) {
            case 0:
                setupListener.onSetupFinished();
                break;
            default:
                setupListener.onSetupError(responseCode, decodeString('\0', 17, 14).intern() + String.valueOf(responseCode));
                // A code of -1 skips the failure log, but the connection is still closed.
                if (responseCode != -1) {
                    SubscriptionManager.logBillingFailure(this$0, responseCode, decodeString('\u4a3b', 31, 22).intern());
                }
                this$0.disconnect();
                break;
        }
    }

    // Decodes an obfuscated string constant
    private static String decodeString(char secondKeyValue, int offset, int length){

        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            result[index] = ((char) (((long)index * keyLong ^ (int) secondKeyValue) ^ keyChars[offset + index]));
            index += 1;
        }

        String decodedString = new String(result);
        return decodedString;
    }

    private static long keyLong = 7882040238844623497L;
    private static char[] keyChars = new char[]{};
}
