/*
 * Finishes the boost purchase report. Success logs a Complete analytics event, clears loading
 * state, runs the purchase-finished and purchase-complete hooks and re-runs the eligibility check.
 */
package co.calvotro.clover.NotificationCenter;

import android.os.Handler;
import android.view.View;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;

class PurchaseResponseCallback implements ApiResponseCallback {
    final PurchaseAskCallback askCallback;

    PurchaseResponseCallback(PurchaseAskCallback askCallback) {
        this.askCallback = askCallback;
    }

    @Override
    public void onSuccess(Object response) {
        AnalyticTracker.trackEvent(askCallback.fragment.activity, askCallback.item, "Complete");

        askCallback.fragment.featureUserLoading = false;
        askCallback.fragment.featureProgressBar.setVisibility(View.GONE);

        NotificationCenterFragment.onPurchaseFinished(askCallback.fragment);

        NotificationCenterFragment.onPurchaseComplete(askCallback.fragment);

        askCallback.fragment.checkCanFeatureUser();
    }

    @Override
    public void onError(Object response, int errorCode, String errorMessage) {
        // Retry these two errors up to five times with a growing delay
        if ((errorCode == 7000 ||
                errorCode == 7012) &&
                askCallback.fragment.retryCount < 5) {
            // retryCount lives on the fragment and is not reset here. Counts 0 to 4 get a retry,
            // so after five retries the next failure falls through to the error path.
            askCallback.fragment.retryCount += 1;

            // The delay grows by 100 ms per attempt: 100 ms for the first retry, up to 500 ms for
            // the fifth.
            new Handler().postDelayed(new PurchaseRetryRunnable(this), askCallback.fragment.retryCount * 100);
        } else {
            // Any other code, or running out of retries, ends the flow like success but shows the
            // purchase error instead of rechecking.
            askCallback.fragment.featureUserLoading = false;
            askCallback.fragment.featureProgressBar.setVisibility(View.GONE);

            NotificationCenterFragment.onPurchaseFinished(askCallback.fragment);

            NotificationCenterFragment.onPurchaseComplete(askCallback.fragment);

            NotificationCenterFragment.showPurchaseError(askCallback.fragment, askCallback.purchase, errorCode, errorMessage);
        }
    }
}
