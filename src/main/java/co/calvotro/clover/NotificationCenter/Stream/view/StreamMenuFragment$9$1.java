/*
 * Result handler for the unblock request from toggleBlock, which cleared the user's blocked flag
 * before sending: success drops the user's id from the Global blocked list, and an error sets the
 * flag back to true and shows the error.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Utilities.Global;

class StreamMenuFragment$9$1 implements ApiResponseCallback<Void> {
    final StreamMenuFragment$9 outer;

    StreamMenuFragment$9$1(StreamMenuFragment$9 outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Void result) {
        Global.getInstance().removeBlockedUser(StreamMenuFragment.getUser(this.outer.fragment).getUserId());
    }

    @Override
    public void onError(Void result, int errorSubCode, String errorMessage) {
        StreamMenuFragment.getUser(this.outer.fragment).setBlocked(true);
        StreamMenuFragment.showError(this.outer.fragment, errorSubCode, errorMessage);
    }
}
