/*
 * Result handler for the stream-item delete that deleteItem starts after removing the row locally;
 * success needs no more work, and an error shows an error dialog with its code and message.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.customviews.GlobalDialogs;

class StreamMenuFragment$8$1 implements ApiResponseCallback<Void> {
    final StreamMenuFragment$8 outer;

    StreamMenuFragment$8$1(StreamMenuFragment$8 outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(Void result) {
    }

    @Override
    public void onError(Void result, int code, String message) {
        GlobalDialogs.getInstance().showErrorDialog(StreamMenuFragment.contextForDeleteError(this.outer.fragment), code, message, true);
    }
}
