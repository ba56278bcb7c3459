/*
 * Receives the raw reply to the boost pack request and calls access$5800 with false. It then lets
 * ApiResponse.handleContextJsonResponse parse the reply and report to a BoostPackActivity$5$1,
 * which fills the item list.
 */
package co.calvotro.clover.Purchase.view;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class BoostPackActivity$5 implements ApiAskCallback {
    // Control-flow state: evenCounter always holds an even value and oddCounter an odd one.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    final BoostPackActivity activity;

    BoostPackActivity$5(BoostPackActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public void onResponse(String str) {
        BoostPackActivity.access$5800(activity, false);
        ApiResponse.handleContextJsonResponse(activity, str, new BoostPackActivity$5$1(this));
        evenCounter = (oddCounter + 75) % 128;
        // evenCounter is always even here, so the if body never runs.
        if (evenCounter % 2 != 0) {
            int unreachable = ((Object[]) null).length;
        }
    }
}
