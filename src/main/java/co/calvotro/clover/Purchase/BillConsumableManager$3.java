/*
 * Receives Play Billing's product-details response and passes it, wrapped in a
 * BillConsumableManager$3$1 Runnable, to the manager's runOnMainThread.
 */
package co.calvotro.clover.Purchase;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

class BillConsumableManager$3 implements ProductDetailsResponseListener {
    final BillConsumableManager this$0;

    BillConsumableManager$3(BillConsumableManager manager) {
        this.this$0 = manager;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // No work happens here; both arguments go unchanged to the Runnable, which reads them in
        // run.
        BillConsumableManager.runOnMainThread(this.this$0, new BillConsumableManager$3$1(this, billingResult, productDetailsList));
    }
}
