/*
 * Handles the settings fetch result. On success it clears the request-done flag, resets the
 * activity's mode counter to 0, saves the JSON into the shared device settings and shows the
 * fragments. On error it retries with a growing delay; once the counter reaches 5 it resets and
 * shows the fragments without saving anything.
 */
package co.calvotro.clover.Purchase.view;

import android.os.Handler;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.DeviceSettings;

import org.json.JSONObject;

class SubscriptionActivity$3$1 implements ApiResponseCallback {
    final /* synthetic */ SubscriptionActivitySettingsCallback this$1;

    SubscriptionActivity$3$1(SubscriptionActivitySettingsCallback subscriptionActivity$3) {
        this.this$1 = subscriptionActivity$3;
    }

    @Override
    public void onError(Object responseError, int code, String message) {
        handleError((JSONObject) responseError, code, message);
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        SubscriptionActivity.setRequestDone(this.this$1.activity, false);
        SubscriptionActivity.setMode(this.this$1.activity, 0);
        DeviceSettings.getInstance().save(response);
        SubscriptionActivity.showFragmentsFor(this.this$1.activity);
    }

    public void handleError(JSONObject response, int code, String message) {
        // The mode counter doubles as the retry count. Successive errors raise it from 0 to 5,
        // scheduling retries after 100, 200, 300, 400 and 500 ms. A sixth error in a row stops
        // retrying.
        if (SubscriptionActivity.getMode(this.this$1.activity) < 5) {
            SubscriptionActivity.setMode(this.this$1.activity, SubscriptionActivity.getMode(this.this$1.activity) + 1);
            new Handler().postDelayed(new SubscriptionActivity$3$1$1(this), 100 * ((long) SubscriptionActivity.getMode(this.this$1.activity)));
            return;
        }
        SubscriptionActivity.setRequestDone(this.this$1.activity, false);
        SubscriptionActivity.setMode(this.this$1.activity, 0);
        SubscriptionActivity.showFragmentsFor(this.this$1.activity);
    }
}
