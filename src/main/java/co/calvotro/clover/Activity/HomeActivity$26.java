/*
 * Receives a Boolean through the ValueCallback interface and ignores it; the stored activity
 * reference is not read.
 */
package co.calvotro.clover.Activity;

import android.webkit.ValueCallback;

class HomeActivity$26
  implements ValueCallback<Boolean>
{
  final HomeActivity activity;

  HomeActivity$26(HomeActivity paramHomeActivity)
  {
    activity = paramHomeActivity;
  }

  @Override
  public void onReceiveValue(Boolean paramBoolean) {}
}
