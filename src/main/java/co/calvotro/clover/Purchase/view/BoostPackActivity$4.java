package co.calvotro.clover.Purchase.view;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

/**
 * Callback that hands the raw API response to ApiResponse for handling.
 */
class BoostPackActivity$4 implements ApiAskCallback {
    // Parity counters kept in step with the other callbacks.
    private static int stepIndex = 0;
    private static int nextStep = 1;
    final BoostPackActivity activity;

    BoostPackActivity$4(BoostPackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String source) {
        // A new ApiResponseCallback is created for each response. It reaches the activity through
        // parent.
        ApiResponse.handleContextJsonResponse(this.activity, source, new BoostPackActivity$4$1(this));
        nextStep = (stepIndex + 99) % 128;
        boolean z = nextStep % 2 == 0;
    }
}
