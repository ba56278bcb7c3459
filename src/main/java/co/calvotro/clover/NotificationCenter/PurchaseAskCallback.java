/*
 * Receives the server reply to a boost purchase report and acts only while the fragment is still
 * attached. It passes the reply to void-response handling by PurchaseResponseCallback, which
 * reaches the item and purchase through this object for tracking and retries.
 */
package co.calvotro.clover.NotificationCenter;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.ModelClasses.BoostItem;
import co.calvotro.clover.Utilities.ApiResponse;

import com.android.billingclient.api.Purchase;

class PurchaseAskCallback implements ApiAskCallback {
    final NotificationCenterFragment fragment;
    final BoostItem item;
    final Purchase purchase;

    PurchaseAskCallback(NotificationCenterFragment fragment, BoostItem item, Purchase purchase) {
        this.fragment = fragment;
        this.item = item;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(String response) {
        if (fragment.isAdded()) {
            ApiResponse.handleVoidResponse(fragment.activity, response,
                    new PurchaseResponseCallback(this));
        }
    }
}
