package co.calvotro.clover.Profile.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.ApiResponse;

import com.android.billingclient.api.Purchase;

class ProfileEditDetailsActivity$22 implements ApiCallback {
    final /* synthetic */ ProfileEditDetailsActivity this$0;
    final /* synthetic */ Purchase val$purchase;

    ProfileEditDetailsActivity$22(ProfileEditDetailsActivity this$0, Purchase purchase) {
        this.this$0 = this$0;
        this.val$purchase = purchase;
    }

    @Override
    public void onFailure(String response) {
        ProfileEditDetailsActivity.access$4700(this.this$0, false);
        ApiResponse.handleFailure(this.this$0, response, new ProfileEditDetailsActivity$22$1(this));
    }
}
