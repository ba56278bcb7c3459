/*
 * Runs when an API call answers: it turns off the activity's notify visibility, then hands the raw
 * response to ApiResponse.handleVoidResponse with a nested callback that can reach the captured
 * purchase through this object.
 */
package co.calvotro.clover.Profile.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

import com.android.billingclient.api.Purchase;

class ProfileEditDetailsActivity$22 implements ApiCallback {
    final /* synthetic */ ProfileEditDetailsActivity this$0;
    final /* synthetic */ Purchase val$purchase;
    final ProfileEditDetailsActivity outerActivity;
    final Purchase capturedValue;

    ProfileEditDetailsActivity$22(ProfileEditDetailsActivity this$0, Purchase purchase) {
        this.this$0 = this$0;
        this.val$purchase = purchase;
        this.outerActivity = this$0;
        this.capturedValue = purchase;
    }

    @Override
    public void onResponse(String response) {
        // Visibility is reset before the response is handled, whatever the response holds.
        ProfileEditDetailsActivity.callUpdateNotifyVisibility(this.this$0, false);
        ApiResponse.handleVoidResponse(this.this$0, response, new ProfileEditDetailsActivity$22$1(this));
    }
}
