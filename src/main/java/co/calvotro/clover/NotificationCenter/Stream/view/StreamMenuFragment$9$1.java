package co.calvotro.clover.NotificationCenter.Stream.view;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.Global;

class StreamMenuFragment$9$1 implements ApiResponseCallback<Void> {
    final StreamMenuFragment$9 this$1;

    StreamMenuFragment$9$1(StreamMenuFragment$9 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onSuccess(Void result) {
        Global.getInstance().removeBlockedUser(StreamMenuFragment.getUser(this.this$1.this$0).getUserId());
    }

    @Override
    public void onError(Void result, int errorSubCode, String errorMessage) {
        StreamMenuFragment.getUser(this.this$1.this$0).setBlocked(true);
        StreamMenuFragment.showError(this.this$1.this$0, errorSubCode, errorMessage);
    }
}
