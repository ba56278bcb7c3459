/*
 * Handles the boost request's result. onSuccess hands the JSON to applySettings and onError hands
 * it to retryFetch; a retry posts BoostPackActivity$4$1$1, which calls access$6900. Every method
 * shares the static counters. stepIndex only ever gets even values, so nextStep stays odd and each
 * parity check resolves the same way on every call.
 */
package co.calvotro.clover.Purchase.view;

import android.os.Handler;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.DeviceSettings;

import org.json.JSONObject;

/**
 * Callback that saves the response in DeviceSettings on success and retries
 * the request with a growing delay on error.
 */
class BoostPackActivity$4$1 implements ApiResponseCallback {
    // Parity counters that choose between the branches below.
    private static int stepIndex = 0;
    private static int nextStep = 1;
    final BoostPackActivity$4 parent;

    BoostPackActivity$4$1(BoostPackActivity$4 parent) {
        this.parent = parent;
    }

    @Override
    public void onError(Object response, int statusCode, String message) {
        // The first call gives 109, odd, so the else branch runs retryFetch.
        nextStep = (stepIndex + 109) % 128;
        if (nextStep % 2 == 0) {
            retryFetch((JSONObject) response, statusCode, message);
            ((BoostPackActivity$4$1) null).hashCode(); // throws NullPointerException
        } else {
            retryFetch((JSONObject) response, statusCode, message);
        }
        stepIndex = (nextStep + 109) % 128;
        if (stepIndex % 2 != 0) {
            ((BoostPackActivity$4$1) null).hashCode(); // throws NullPointerException
        }
    }

    @Override
    public void onSuccess(Object response) {
        stepIndex = (nextStep + 19) % 128;
        boolean z = stepIndex % 2 != 0;
        applySettings((JSONObject) response);
        stepIndex = (nextStep + 57) % 128;
        int i = stepIndex % 2;
    }

    public void applySettings(JSONObject json) {
        stepIndex = (nextStep + 27) % 128;
        // Because nextStep is odd, stepIndex is even (the first call gives (1 + 27) % 128 = 28),
        // so access$6800 always receives false.
        if ((stepIndex % 2 != 0 ? 'W' : 18) != 18) {
            BoostPackActivity.access$6800(this.parent.activity, true);
        } else {
            BoostPackActivity.access$6800(this.parent.activity, false);
        }
        BoostPackActivity.access$6700(this.parent.activity, 0);
        // The response is saved after access$6700 gets 0 and before access$7400 runs.
        DeviceSettings.getInstance().save(json);
        BoostPackActivity.access$7400(this.parent.activity);
    }

    public void retryFetch(JSONObject data, int statusCode, String message) {
        stepIndex = (nextStep + 89) % 128;
        boolean canRetry;
        if (stepIndex % 2 == 0) {
            // With stepIndex even, this limit of 5 is the one used; the branch with a limit of 2
            // is not reached.
            canRetry = BoostPackActivity.access$5700(this.parent.activity) < 5;
        } else {
            canRetry = BoostPackActivity.access$5700(this.parent.activity) < 2;
        }
        if (canRetry) {
            BoostPackActivity.access$7000(this.parent.activity);
            // The delay is read after access$7000 runs, at 100 ms per unit of access$5700: a value
            // of 3 gives 300 ms. new Handler() posts to the calling thread's Looper.
            new Handler().postDelayed(new BoostPackActivity$4$1$1(this), 100L * BoostPackActivity.access$5700(this.parent.activity));
            stepIndex = (nextStep + 97) % 128;
            if (stepIndex % 2 == 0) {
            }
        } else {
            // Once access$5700 is 5 or more, no retry is scheduled: access$6700 gets 0 and
            // access$7400 runs.
            BoostPackActivity.access$6700(this.parent.activity, 0);
            BoostPackActivity.access$7400(this.parent.activity);
        }
    }
}
