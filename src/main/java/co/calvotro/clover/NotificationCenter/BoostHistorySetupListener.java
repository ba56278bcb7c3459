/*
 * Runs once the billing connection is set up: it reads the store's purchase history and hands the
 * first boost purchase it finds to the fragment to be consumed. Every other outcome clears the
 * fragment's featureUserLoading flag and hides its progress bar. The hand-off path leaves both for
 * the later steps.
 */
package co.calvotro.clover.NotificationCenter;

import android.view.View;

import co.calvotro.clover.Purchase.ConsumableManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.List;

class BoostHistorySetupListener implements ConsumableManager.BillingSetupListener {
    final NotificationCenterFragment fragment;

    BoostHistorySetupListener(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSetupFinished() {
        fragment.consumableManager.queryPurchaseHistory(new ConsumableManager.BillingHistoryListener() {
            @Override
            public void onHistoryLoaded(List<Purchase> history) {
                if (history != null) {
                    for (Purchase purchase : history) {
                        // Only the first product id of each purchase is checked, and any id
                        // containing the text boost matches, so boost_5 would count.
                        if (purchase.getProducts().get(0).contains("boost")) {
                            NotificationCenterFragment.consumeBoostPurchase(fragment, purchase);
                            // Returning here means later boost purchases in the list are not
                            // examined in this pass.
                            return;
                        }
                    }
                }
                // No boost purchase left in the history
                fragment.featureUserLoading = false;
                fragment.featureProgressBar.setVisibility(View.GONE);
                NotificationCenterFragment.onBoostChecked(fragment);

                // Only this path closes the billing connection. The history-error and setup-error
                // paths leave it as is.
                fragment.consumableManager.endConnection();
            }

            @Override
            public void onHistoryError(int errorCode) {
                fragment.featureUserLoading = false;
                fragment.featureProgressBar.setVisibility(View.GONE);
                NotificationCenterFragment.onNoBoostItems(fragment);
            }
        });
    }

    @Override
    public void onSetupError(int errorCode, String errorMessage) {
        fragment.featureUserLoading = false;
        fragment.featureProgressBar.setVisibility(View.GONE);
        // Billing being unavailable gets its own handler. Every other setup error code and message
        // goes to the generic billing error display.
        if (errorCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            NotificationCenterFragment.onBillingUnavailable(fragment);
        } else {
            NotificationCenterFragment.showBillingError(fragment, errorCode, errorMessage);
        }
    }
}
