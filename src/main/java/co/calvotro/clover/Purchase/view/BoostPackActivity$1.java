package co.calvotro.clover.Purchase.view;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.Utilities;

import org.json.JSONObject;

/**
 * Response callback that refreshes the boost items on success and shows a
 * connection error on failure.
 */
class BoostPackActivity$1 implements ApiResponseCallback {
    // Parity counters that choose between the branches below.
    private static int stepIndex = 0;
    private static int nextStep = 1;
    final BoostPackActivity activity;

    BoostPackActivity$1(BoostPackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Object response, int statusCode, String message) {
        // The counters are static, so every instance shares them. Starting from nextStep 1, this
        // gives stepIndex (1 + 99) % 128 = 100, which is even, so the second branch runs.
        BoostPackActivity$1.stepIndex = (BoostPackActivity$1.nextStep + 99) % 128;
        if (BoostPackActivity$1.stepIndex % 2 != 0) {
            handleFailure((JSONObject) response, statusCode, message);
            int i = 70 / 0; // throws ArithmeticException
        } else {
            handleFailure((JSONObject) response, statusCode, message);
        }
    }

    @Override
    public void onSuccess(Object response) {
        // The counter is reduced modulo 128, so it stays in 0..127. With stepIndex 0 it becomes 1,
        // which is odd.
        BoostPackActivity$1.nextStep = (BoostPackActivity$1.stepIndex + 1) % 128;
        if (BoostPackActivity$1.nextStep % 2 == 0) {
            handleResponse((JSONObject) response);
            int i2 = 24 / 0; // throws ArithmeticException
        } else {
            handleResponse((JSONObject) response);
        }
        // This result is only reduced to a parity. Nothing in this class reads it afterwards.
        BoostPackActivity$1.nextStep = (BoostPackActivity$1.stepIndex + 83) % 128;
        int i = BoostPackActivity$1.nextStep % 2;
    }

    /**
     * Handles a successful response by refreshing the boost items.
     */
    public void handleResponse(JSONObject response) {
        // Adding 67 to stepIndex 0 gives 67, which is odd, so z is false.
        BoostPackActivity$1.nextStep = (BoostPackActivity$1.stepIndex + 67) % 128;
        boolean z = BoostPackActivity$1.nextStep % 2 == 0;
        // This call runs on every path, whatever the parities are.
        BoostPackActivity.access$7400(activity);
        BoostPackActivity$1.stepIndex = (BoostPackActivity$1.nextStep + 61) % 128;
        if (BoostPackActivity$1.stepIndex % 2 != 0) {
            ((BoostPackActivity$1) null).hashCode(); // throws NullPointerException
        }
    }

    /**
     * Handles a failed response by showing a connection error.
     */
    public void handleFailure(JSONObject response, int statusCode, String message) {
        // handleFailure always calls showConnectionError once. The response, status code and
        // message are not read.
        BoostPackActivity$1.stepIndex = (BoostPackActivity$1.nextStep + 93) % 128;
        boolean z = BoostPackActivity$1.stepIndex % 2 != 0;
        // This passes the activity as the context for the error display.
        Utilities.showConnectionError(activity);
        BoostPackActivity$1.nextStep = (BoostPackActivity$1.stepIndex + 29) % 128;
        if (BoostPackActivity$1.nextStep % 2 == 0) {
            int i = 30 / 0; // throws ArithmeticException
        }
    }
}
