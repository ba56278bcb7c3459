/*
 * Play Billing listener for a purchases query. It hands the result and list to the manager's
 * runOnMainThread, wrapped in BillConsumableManager$4$1, which reports them to the stored
 * callback.
 */
package co.calvotro.clover.Purchase;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class BillConsumableManager$4 implements PurchasesResponseListener {
    final BillConsumableManager manager;
    final BankManager.BillingCallback callback;

    BillConsumableManager$4(BillConsumableManager manager, BankManager.BillingCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, final List<Purchase> list) {
        // The list is captured as given, including null, and examined only later when the runnable
        // runs.
        BillConsumableManager.runOnMainThread(manager, new BillConsumableManager$4$1(this, result, list));
    }
}
