/*
 * Callback for the add-interest request: it drops the reply if the activity is finishing,
 * otherwise it passes the raw reply to ApiResponse.handleResponse with an
 * InterestPickerActivity$7$1 that applies it to the session.
 */
package co.calvotro.clover.Profile.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

import java.util.ArrayList;

class InterestPickerActivity$7 implements ApiCallback {
    final InterestPickerActivity this$0;
    final ArrayList interests;

    InterestPickerActivity$7(InterestPickerActivity activity, ArrayList arraylist) {
        this$0 = activity;
        interests = arraylist;
    }

    @Override
    public void onResponse(String response) {
        if (this$0.isFinishing()) {
            return;
        }
        ApiResponse.handleResponse(this$0, response, new InterestPickerActivity$7$1(this));
    }
}
