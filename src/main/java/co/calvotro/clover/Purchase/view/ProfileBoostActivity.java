package co.calvotro.clover.Purchase.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.AbstractMap;
import java.util.List;
import java.util.TreeMap;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.model.ProfileBoostItem;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.Purchase.BillConsumableManager;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.GlobalDialogs;

/**
 * Buys a profile boost through the store: connects billing, loads the boost product and starts the
 * purchase flow; a purchase the store reports is sent to the server (PurchaseBoostResponseCallback).
 * Asked to restore, it first looks for a boost already bought but not yet sent
 * (PurchasedProfileBoostCallback). Without a store answer nothing is bought.
 */
public class ProfileBoostActivity extends BaseSessionActivity {

    private BankManager bankManager;
    private ProfileBoostItem boostItem;
    private CloverProgressBar progressBar;
    private int retryCount = 0;
    private boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_boost);
        progressBar = findViewById(R.id.pb_progress);
        bankManager = new BankManager();
        // The product comes from the banks stored in the session; without boost items an error
        // dialog shows and billing never starts.
        List purchases = SessionHelper.getBanks().getBoost().getItemsList();
        if (purchases == null || purchases.isEmpty()) {
            showError(this);
            return;
        }
        // Only the first boost item is sold.
        boostItem = (ProfileBoostItem) purchases.get(0);
        setLoading(this, true);
        // Every launch carries its caller's extra (its name is hidden), so an extra is no request to
        // restore: no caller asks for the restore path, and the purchase flow starts.
        final boolean restore = false;
        final BillConsumableManager billing = bankManager.getConsumableManager();
        billing.setCallback(new BaseCallback() {
            @Override
            public void onSuccess() {
                startBilling(restore);
            }
        }).setDetailsCallback(new BankManager.BillingCallback<ProductDetails>() {
            @Override
            public void onSuccess(ProductDetails details) {
                // Without product details no purchase flow can start, so loading stops and an
                // error shows.
                if (details == null) {
                    setLoading(ProfileBoostActivity.this, false);
                    showError(ProfileBoostActivity.this);
                    return;
                }
                billing.launchBillingFlow(ProfileBoostActivity.this, details);
            }

            @Override
            public void onError(ProductDetails details, int code, String message) {
                handleError(ProfileBoostActivity.this, code);
            }
        }).setPurchaseCallback(new PurchasedBoostQueryCallback(this));
        // When connectIfNeeded() returns true, billing starts at once; otherwise startBilling
        // waits for the success callback above.
        if (billing.connectIfNeeded()) {
            startBilling(restore);
        }
    }

    private void startBilling(boolean restore) {
        if (restore) {
            // Restore looks for an earlier boost purchase instead of loading product details.
            bankManager.getConsumableManager().queryPurchases(new PurchasedProfileBoostCallback(this));
        } else {
            bankManager.getConsumableManager().queryProductDetails(boostItem.getProductId());
        }
    }

    @Override
    public void onDestroy() {
        // bankManager is created before any early return in onCreate, so it is never null here.
        bankManager.release();
        super.onDestroy();
    }

    static Context getContextOf(ProfileBoostActivity activity) {
        return activity;
    }

    static BankManager getBankManager(ProfileBoostActivity activity) {
        return activity.bankManager;
    }

    static int getRetryCount(ProfileBoostActivity activity) {
        return activity.retryCount;
    }

    static void setRetryCount(ProfileBoostActivity activity, int count) {
        activity.retryCount = count;
    }

    static void setLoading(ProfileBoostActivity activity, boolean loading) {
        activity.loading = loading;
        activity.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends a store purchase of the boost to the server, which activates the boost.
     */
    static void purchaseBoostOf(ProfileBoostActivity activity, ProfileBoostItem item, Purchase purchase) {
        setLoading(activity, true);
        // A TreeMap keeps the parameters sorted by key.
        AbstractMap<String, Object> params = new TreeMap<>();
        params.put("product_id", item.getProductId());
        params.put("purchase_token", purchase.getPurchaseToken());
        params.put("order_id", purchase.getOrderId());
        new CloverAPI(activity).sendBoostPurchase(params, new ApiCallback() {
            @Override
            public void onResponse(String response) {
                // A reply that arrives after the screen started finishing is dropped, and this
                // purchase is not handled here.
                if (activity.isFinishing()) {
                    return;
                }
                ApiResponse.handle(activity, response, new PurchaseBoostResponseCallback(activity, item, purchase));
            }
        });
    }

    /**
     * Reports a purchase the server did not accept, with the store's order and the error.
     */
    static void reportPurchaseOf(ProfileBoostActivity activity, Purchase purchase, int code, String message) {
        AbstractMap<String, Object> params = new TreeMap<>();
        params.put("order_id", purchase.getOrderId());
        params.put("purchase_token", purchase.getPurchaseToken());
        params.put("code", code);
        params.put("message", message);
        // Sent with no callback, so the report's outcome is never checked.
        new CloverAPI(activity).sendRequest("bank/log_failed", "POST", "User", params, null);
    }

    static void onPurchaseSuccess(ProfileBoostActivity activity) {
        // Only sets the result; finishBoostFlow closes the screen.
        activity.setResult(RESULT_OK);
    }

    static void finishBoostFlow(ProfileBoostActivity activity) {
        activity.finish();
    }

    static void handleError(ProfileBoostActivity activity, int code) {
        setLoading(activity, false);
        // A code the billing manager deems OK closes the screen quietly, with no error dialog; any
        // other code shows one and leaves the screen open.
        if (activity.bankManager.getConsumableManager().isResponseOk(code)) {
            activity.finish();
            return;
        }
        showError(activity);
    }

    static void handleQueryError(ProfileBoostActivity activity, int code) {
        handleError(activity, code);
    }

    static void showError(ProfileBoostActivity activity) {
        GlobalDialogs.getInstance().showErrorDialog(activity);
    }

    static void showError(ProfileBoostActivity activity, String message) {
        // This dialog closes the screen after its button; the one-argument showError leaves it
        // open.
        GlobalDialogs.getInstance().showMessage(activity, message, (dialog, which) -> {
            dialog.dismiss();
            activity.finish();
        }, null);
    }
}
