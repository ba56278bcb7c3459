/*
 * Implements the billing update callbacks with empty bodies, so purchase updates and update errors
 * sent to this listener have no effect.
 */
package co.calvotro.clover.NotificationCenter;

import co.calvotro.clover.Purchase.ConsumableManager;

import com.android.billingclient.api.Purchase;

class BoostUpdateListener implements ConsumableManager.BillingUpdateListener {
    final NotificationCenterFragment fragment;

    BoostUpdateListener(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPurchaseUpdated(Purchase purchase) {

    }

    @Override
    public void onUpdateError(int errorCode, String errorMessage) {

    }
}
