/*
 * Receives the billing outcome for one matched boost item and its purchase. On success the
 * purchase is reported to the server through sendBoostPurchase. On failure, loading state is
 * cleared, the purchase flow is marked finished and the billing error is shown, in that order.
 */
package co.calvotro.clover.NotificationCenter;

import android.view.View;

import co.calvotro.clover.ModelClasses.BoostItem;
import co.calvotro.clover.Purchase.ConsumableManager;

import com.android.billingclient.api.Purchase;

class BoostPurchaseResponseListener implements ConsumableManager.BillingResponseListener {
    final NotificationCenterFragment fragment;
    final BoostItem item;
    final Purchase purchase;

    BoostPurchaseResponseListener(NotificationCenterFragment fragment, BoostItem item, Purchase purchase) {
        this.fragment = fragment;
        this.item = item;
        this.purchase = purchase;
    }

    @Override
    public void onResponseSuccess() {
        NotificationCenterFragment.sendBoostPurchase(fragment, item, purchase);
    }

    @Override
    public void onResponseError(int errorCode, String errorMessage) {
        fragment.featureUserLoading = false;
        fragment.featureProgressBar.setVisibility(View.GONE);

        NotificationCenterFragment.onPurchaseFinished(fragment);

        NotificationCenterFragment.showBillingError(fragment, errorCode, errorMessage);
    }
}
