/*
 * Callback that, once its operation completes, passes the activity captured at construction to
 * HomeActivity.callOnConnected.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Interfaces.BaseCallback;

class HomeActivity$28 implements BaseCallback {
    final HomeActivity activity;

    HomeActivity$28(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        HomeActivity.callOnConnected(this.activity);
    }
}
