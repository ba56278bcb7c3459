package co.calvotro.clover.Activity;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.ModelClasses.BankItem;
import co.calvotro.clover.Profile.SessionHelper;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONObject;

// Once the session check answers, hands each purchase the store still holds to the server again,
// with the bank item whose product it bought.
class HomeActivity$29$1$1$1 implements ApiResponseCallback<JSONObject> {
    final HomeActivity$29$1$1 this$3;

    HomeActivity$29$1$1$1(HomeActivity$29$1$1 outer) {
        this.this$3 = outer;
    }

    @Override
    public void onSuccess(JSONObject data) {
        HomeActivity activity = this.this$3.this$2.this$1.activity;
        // Nothing is resent until the bank list has loaded; the session data passed in is not
        // read.
        if (SessionHelper.getBanks() == null || this.this$3.val$purchases == null) {
            return;
        }
        List<BankItem> bankItems = SessionHelper.getBanks().getBankItems();
        for (Object value : this.this$3.val$purchases) {
            Purchase purchase = (Purchase) value;
            for (BankItem bankItem : bankItems) {
                // Only each purchase's first product is matched. The first bank item with that id
                // wins, and a purchase with no match is skipped.
                if (purchase.getProducts().get(0).equals(bankItem.getProductId())) {
                    HomeActivity.callHandleBankPurchase(activity, bankItem, purchase, true);
                    break;
                }
            }
        }
    }
}
