package co.calvotro.clover.NotificationCenter.Stream.view;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class StreamMenuFragment$8 implements ApiCallback {
    final StreamMenuFragment this$0;

    StreamMenuFragment$8(StreamMenuFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onResponse(String response) {
        if (this.this$0.isAdded()) {
            ApiResponse.handle(StreamMenuFragment.contextD(this.this$0), response, new StreamMenuFragment$8$1(this));
        }
    }
}
