/*
 * BaseCallback whose only action on completion is to call HomeActivity.callOnConnectionFailed on
 * the activity it was built with.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.Interfaces.BaseCallback;

class HomeActivity$31 implements BaseCallback {
    final HomeActivity activity;

    HomeActivity$31(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        HomeActivity.callOnConnectionFailed(this.activity);
    }
}
