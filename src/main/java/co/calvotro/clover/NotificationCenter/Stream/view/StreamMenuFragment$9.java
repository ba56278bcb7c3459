package co.calvotro.clover.NotificationCenter.Stream.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class StreamMenuFragment$9 implements ApiCallback {
    final StreamMenuFragment this$0;

    StreamMenuFragment$9(StreamMenuFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onResponse(String response) {
        ApiResponse.handle(StreamMenuFragment.contextB(this.this$0), response, new StreamMenuFragment$9$1(this));
    }
}
