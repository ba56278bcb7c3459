/*
 * Receives a raw API response and drops it while the activity's isActive reports true; otherwise
 * it clears the read-requested flag and has ApiResponse parse the response into a
 * HomeActivity$34$1 callback.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class HomeActivity$34 implements ApiCallback
{
    final HomeActivity activity;

    HomeActivity$34(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response)
    {
        if (this.activity.isActive())
        {
            return;
        }
        HomeActivity.setReadRequested(activity, false);
        ApiResponse.parse(activity, response, new HomeActivity$34$1(this));
    }
}
