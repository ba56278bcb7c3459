/*
 * Listens for purchase results for one BoostItem. A completed purchase is passed with the item to
 * access$8000. An update error resets state and, for one code, calls access$7900. Both methods
 * call access$6400 with true before anything else.
 */
package co.calvotro.clover.Purchase.view;

import co.calvotro.clover.ModelClasses.BoostItem;
import co.calvotro.clover.Purchase.ConsumableManager;

import com.android.billingclient.api.Purchase;

class BoostPackActivity$7 implements ConsumableManager.BillingUpdateListener {
    // Control-flow state: evenCounter always holds an even value and oddCounter an odd one.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    final BoostPackActivity activity;
    final BoostItem item;

    BoostPackActivity$7(BoostPackActivity this$0, BoostItem boostItem) {
        this.activity = this$0;
        this.item = boostItem;
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase) {
        evenCounter = (oddCounter + 31) % 128;
        // evenCounter is always even after the sum above, so the else branch runs and access$6400
        // receives true.
        if (evenCounter % 2 != 0) {
            BoostPackActivity.access$6400(activity, false);
            BoostPackActivity.access$8000(activity, item, purchase);
        } else {
            BoostPackActivity.access$6400(activity, true);
            BoostPackActivity.access$8000(activity, item, purchase);
        }
        oddCounter = (evenCounter + 35) % 128;
    }

    @Override
    public void onUpdateError(int i, String str) {
        evenCounter = (oddCounter + 13) % 128;
        // Only the else branch runs here, so access$7500 gets false. Only code -2 goes on to
        // access$7900; any other code returns at that check.
        if (evenCounter % 2 != 0) {
            BoostPackActivity.access$6400(activity, true);
            BoostPackActivity.access$7500(activity, true);
            if (i != 91) {
                return;
            }
        } else {
            BoostPackActivity.access$6400(activity, true);
            BoostPackActivity.access$7500(activity, false);
            if (i != -2) {
                return;
            }
        }
        BoostPackActivity.access$7900(activity);
        oddCounter = (evenCounter + 81) % 128;
    }
}
