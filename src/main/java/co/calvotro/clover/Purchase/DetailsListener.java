/*
 * Receives a product details response from the billing library and hands it, together with its
 * owning manager, to BillSubscriptionManager.runTask as a new DetailsTask.
 */
package co.calvotro.clover.Purchase;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

class DetailsListener implements ProductDetailsResponseListener {
    /**
     * The manager whose stored product list and details callback the task reads and updates.
     */
    final BillSubscriptionManager owner;

    DetailsListener(BillSubscriptionManager manager) {
        this.owner = manager;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetails) {
        BillSubscriptionManager.runTask(this.owner, new DetailsTask(this, result, productDetails));
    }
}
