package co.calvotro.clover.Activity;

import co.calvotro.clover.Interfaces.BaseParamCallback;

// Hears each new location from HomeActivity's LocationHelper and keeps the time it came.
class HomeActivity$8 implements BaseParamCallback {
    final HomeActivity this$0;

    HomeActivity$8(HomeActivity homeActivity) {
        this.this$0 = homeActivity;
    }

    @Override
    public void onResult(Object location) {
        // The location itself is ignored; only its arrival time in milliseconds is kept.
        HomeActivity.setTimestamp(this$0, System.currentTimeMillis());
    }
}
