/*
 * Deletes the activity context's cache directory and everything in it when run. Any Throwable is
 * printed and swallowed, so a failure does not propagate from run.
 */
package co.calvotro.clover.Activity;

import org.apache.commons.io.FileUtils;

class HomeActivity$25
  implements Runnable
{
  final HomeActivity activity;

  HomeActivity$25(HomeActivity paramHomeActivity)
  {
    activity = paramHomeActivity;
  }

  @Override
  public void run()
  {
    try
    {
      FileUtils.deleteDirectory(this.activity.context.getCacheDir());
      return;
    }
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
    }
  }
}
