package co.calvotro.clover.MS.Network;

import co.calvotro.clover.Interfaces.ApiResponseCallback;

/** Hands the read response of a CloverAPI$3 request on to its callback. */
class CloverAPI$3$1 implements ApiResponseCallback {
    final CloverAPI$3 this$0;

    CloverAPI$3$1(CloverAPI$3 outer) {
        this.this$0 = outer;
    }

    @Override
    public void onSuccess(Object data) {
        // A null callback drops the response without an error.
        if (this.this$0.val$callback != null) {
            this.this$0.val$callback.onSuccess(data);
        }
    }

    @Override
    public void onError(Object data, int requestCode, String message) {
        if (this.this$0.val$callback != null) {
            this.this$0.val$callback.onError(data, requestCode, message);
        }
    }
}
