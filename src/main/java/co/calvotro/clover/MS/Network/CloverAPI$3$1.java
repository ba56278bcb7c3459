package co.calvotro.clover.MS.Network;

import co.calvotro.clover.Interfaces.ApiResponseCallback;

/** Hands the read response of a CloverAPI$3 request on to its callback. */
class CloverAPI$3$1 implements ApiResponseCallback {
    final CloverAPI$3 outer;

    CloverAPI$3$1(CloverAPI$3 outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object data) {
        // A null callback on the outer request drops the reply; neither success nor error is
        // passed on.
        if (this.outer.callback != null) {
            this.outer.callback.onSuccess(data);
        }
    }

    @Override
    public void onError(Object data, int requestCode, String message) {
        if (this.outer.callback != null) {
            this.outer.callback.onError(data, requestCode, message);
        }
    }
}
