/*
 * Handles the server's answer to a boost purchase confirmation. onSuccess leads to
 * onPurchaseConfirmed, which records the purchase with AnalyticTracker, resets state, sets
 * RESULT_OK and calls access$7200. onError leads to onPurchaseFailed, which either schedules a
 * retry or gives up and reports the failure. Retry state lives in the activity: it is read through
 * access$6600, and access$5900 is called before each retry.
 */
package co.calvotro.clover.Purchase.view;

import android.os.Handler;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.AppEvent;

class BoostPackActivity$9$1 implements ApiResponseCallback {
    // Control-flow state: evenCounter always holds an even value and oddCounter an odd one.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    final BoostPackActivity$9 this$0;

    BoostPackActivity$9$1(BoostPackActivity$9 this$1) {
        this.this$0 = this$1;
    }

    @Override
    public void onError(Object o, int i, String str) {
        oddCounter = (evenCounter + 101) % 128;
        if (oddCounter % 2 == 0) {
            onPurchaseFailed((Void) o, i, str);
            int unreachable = 19 / 0;
        } else {
            onPurchaseFailed((Void) o, i, str);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        oddCounter = (evenCounter + 119) % 128;
        onPurchaseConfirmed((Void) obj);
        oddCounter = (evenCounter + 3) % 128;
        if (oddCounter % 2 == 0) {
            int unreachable = 17 / 0;
        }
    }

    public void onPurchaseConfirmed(Void result) {
        evenCounter = (oddCounter + 97) % 128;
        AnalyticTracker.trackBoostPurchase(this$0.activity, this$0.item, BoostPackActivity.access$6100(this$0.activity));
        BoostPackActivity.access$6500(this$0.activity, false);
        // access$6200 is passed 0, the same value the failure path passes.
        BoostPackActivity.access$6200(this$0.activity, 0);
        BoostPackActivity.access$7500(this$0.activity, false);
        // -1 is Activity.RESULT_OK, so the caller sees the purchase as successful.
        this$0.activity.setResult(-1);
        BoostPackActivity.access$7200(this$0.activity);
        oddCounter = (evenCounter + 3) % 128;
    }

    public void onPurchaseFailed(Void result, int code, String msg) {
        oddCounter = (evenCounter + 109) % 128;
        boolean retry;
        // With oddCounter always odd, the else branch runs, so code 7000 is retryable; the next
        // check likewise makes 7012 retryable, and any other code is final.
        if (oddCounter % 2 == 0) {
            retry = code == 21202;
        } else {
            retry = code == 7000;
        }
        if (!retry) {
            evenCounter = (oddCounter + 23) % 128;
            if (evenCounter % 2 != 0) {
                retry = code == 1291;
            } else {
                retry = code == 7012;
            }
        }
        // Retryable codes are confirmed again with a growing delay, at most five times.
        if (retry && BoostPackActivity.access$6600(this$0.activity) < 5) {
            BoostPackActivity.access$5900(this$0.activity);
            // The delay is 100 ms times the value access$6600 gives after access$5900 runs; a
            // value of 3 gives 300 ms. The no-argument Handler posts to the calling thread's
            // looper.
            new Handler().postDelayed(new BoostPackActivity$9$1$1(this),
                    100L * BoostPackActivity.access$6600(this$0.activity));
            oddCounter = (evenCounter + 35) % 128;
            return;
        }
        // Final failure: report it with the purchase, log the code, then make the same reset calls
        // as the success path before showing the message through access$7700.
        BoostPackActivity.access$8200(this$0.activity, this$0.purchase, code, msg);
        AppEvent.logApiConsumablePurchase(code);
        BoostPackActivity.access$6500(this$0.activity, false);
        BoostPackActivity.access$6200(this$0.activity, 0);
        BoostPackActivity.access$7500(this$0.activity, false);
        BoostPackActivity.access$7700(this$0.activity, code, msg);
    }
}
