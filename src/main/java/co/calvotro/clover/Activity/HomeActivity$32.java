/*
 * Reacts to a load of existing purchases for HomeActivity. A failure, or a null or empty list,
 * clears the activity's callbacks. Otherwise it walks the boost items from SessionHelper in order
 * and looks for a purchase whose first product id equals the item's SKU. The first match is sent
 * to HomeActivity.invokeSubmitProfileBoost and the search stops. If nothing matches, nothing is
 * done. onSuccess and onError only cast their arguments and forward them.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.model.ProfileBoostItem;
import co.calvotro.clover.Purchase.BankManager;

import com.android.billingclient.api.Purchase;

import java.util.List;

class HomeActivity$32 implements BankManager.BillingCallback {
    final HomeActivity activity;

    HomeActivity$32(HomeActivity activity) {
        this.activity = activity;
    }

    public void onPurchasesFailed(List<Purchase> purchases, int responseCode, String debugInfo) {
        HomeActivity.callClearCallbacks(this.activity);
    }

    public void onPurchasesLoaded(List<Purchase> purchases) {
        if (purchases == null || purchases.isEmpty()) {
            HomeActivity.callClearCallbacks(this.activity);
            return;
        }
        // Boost items form the outer loop, so item order, not purchase order, decides which match
        // wins.
        for (ProfileBoostItem boostItem : SessionHelper.getBanks().getBoost().getItemsList()) {
            for (Purchase purchase : purchases) {
                // Only the first product of each purchase is compared.
                if (((String) purchase.getProducts().get(0)).equals(boostItem.getSku())) {
                    HomeActivity.invokeSubmitProfileBoost(this.activity, boostItem, purchase);
                    return;
                }
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        onPurchasesLoaded((List) obj);
    }

    @Override
    public void onError(Object obj, int i, String str) {
        onPurchasesFailed((List) obj, i, str);
    }
}
