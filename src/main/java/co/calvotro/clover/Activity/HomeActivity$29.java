package co.calvotro.clover.Activity;

import co.calvotro.clover.Purchase.BankManager;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

class HomeActivity$29 implements BankManager.BillingCallback {
    final HomeActivity activity;

    HomeActivity$29(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object result, int code, String message) {
        onPurchaseFailed((List) result, code, message);
    }

    @Override
    public void onSuccess(Object result) {
        handlePurchases((List) result);
    }

    public void onPurchaseFailed(List<PurchaseHistoryRecord> records, int code, String message) {
        HomeActivity.access$5700(this.activity, false);
        HomeActivity.getPurchaseHelper(this.activity).getBankManager().release();
    }

    public void handlePurchases(List<PurchaseHistoryRecord> records) {
        HomeActivity.getPurchaseHelper(this.activity).getBankManager().queryPurchases(new HomeActivity$29$1(this));
    }
}
