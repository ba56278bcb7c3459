/*
 * Passes each result string to ApiResponse.fetchJson along with a new HomeActivity$24$1, whose
 * onSuccess then rebuilds the global tag list.
 */
package co.calvotro.clover.Activity;

import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;

class HomeActivity$24
  implements ApiCallback
{
  final HomeActivity activity;

  HomeActivity$24(HomeActivity paramHomeActivity)
  {
    activity = paramHomeActivity;
  }

  @Override
  public void onResult(String paramString)
  {
    ApiResponse.fetchJson(paramString, new HomeActivity$24$1(this));
  }
}
