package co.calvotro.clover.NotificationCenter.Stream.view;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.customviews.GlobalDialogs;

class StreamMenuFragment$8$1 implements ApiResponseCallback<Void> {
    final StreamMenuFragment$8 this$1;

    StreamMenuFragment$8$1(StreamMenuFragment$8 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onSuccess(Void result) {
    }

    @Override
    public void onError(Void result, int code, String message) {
        GlobalDialogs.getInstance().showErrorDialog(StreamMenuFragment.contextForDeleteError(this.this$1.this$0), code, message, true);
    }
}
