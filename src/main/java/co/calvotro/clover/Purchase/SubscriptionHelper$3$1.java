/*
 * Parses the bank items response into Banks, validates it and looks for the item whose id equals
 * the purchase's first product; that item and the purchase are passed to subscribe. Which checks
 * run depends on the pricing version. Invalid data or an API error clears setupStarted and
 * disconnects billing.
 */
package co.calvotro.clover.Purchase;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.Utilities.GlobalSettings.Banks;

import java.util.Iterator;

import org.json.JSONObject;

class SubscriptionHelper$3$1 implements ApiResponseCallback {
    final SubscriptionHelper$3 outer;

    SubscriptionHelper$3$1(SubscriptionHelper$3 outer) {
        this.outer = outer;
    }

    @Override
    public void onError(Object errorData, int errorCode, String errorMessage) {
        this.handleFailure((JSONObject) errorData, errorCode, errorMessage);
    }

    @Override
    public void onSuccess(Object o) {
        this.handleBanks((JSONObject) o);
    }

    public void handleBanks(JSONObject object) {
        boolean dataValid;
        Banks banks = new Banks(object);
        // Example: pricingVersion 3 checks only the items; any other value needs isProductValid
        // and then areItemsValid to pass, and skips the item check when the product check fails.
        if (banks.pricingVersion == 3) {
            dataValid = banks.areItemsValid();
        } else {
            dataValid = banks.isProductValid();
            if (dataValid) {
                dataValid = banks.areItemsValid();
            }
        }
        if (dataValid) {
            // Find the related item for the purchase
            Iterator<BankItem> it = banks.items.iterator();
            while (it.hasNext()) {
                BankItem i = it.next();
                String itemId = i.getId();
                // A null id never matches, and only the first matching item is used.
                if (itemId != null && itemId.equals(this.outer.purchase.getProducts().get(0))) {
                    SubscriptionHelper.subscribe(this.outer.helper, i, this.outer.purchase);
                    return;
                }
            }
            // When no item matches, the method returns here and leaves setupStarted and the
            // billing connection as they are.
            return;
        }
        this.outer.helper.setupStarted = false;
        SubscriptionHelper.disconnectBilling(this.outer.helper);
    }

    public void handleFailure(JSONObject errorJson, int errorCode, String errorMessage) {
        this.outer.helper.setupStarted = false;
        SubscriptionHelper.disconnectBilling(this.outer.helper);
    }
}
