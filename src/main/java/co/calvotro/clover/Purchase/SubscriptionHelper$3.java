/*
 * Callback for the bank items request, keeping the helper and purchase it was created with. On any
 * response it clears requestSent, so requestBankItems can send again, then passes the body to the
 * JSON response handler with SubscriptionHelper$3$1 for the outcome.
 */
package co.calvotro.clover.Purchase;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

import com.android.billingclient.api.Purchase;

class SubscriptionHelper$3 implements ApiAskCallback {
    final SubscriptionHelper helper;
    final Purchase purchase;

    SubscriptionHelper$3(SubscriptionHelper helper, Purchase purchase) {
        this.helper = helper;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(String body) {
        this.helper.requestSent = false;

        // Handle the bank items response
        ApiResponse.handleContextJsonResponse(this.helper.context, body, new SubscriptionHelper$3$1(this));
    }
}
