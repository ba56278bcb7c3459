/*
 * Click listener that runs onClicked only while a shared flag is set. Each accepted click clears
 * the flag and posts a reset after delayMillis.
 */
package co.calvotro.clover.Interfaces;

import android.view.View;

//Prevent the rampant clicking of buttons
public abstract class ClickListener implements View.OnClickListener {

  /**
   * Static, so one accepted click blocks every ClickListener instance until the reset runs, not
   * only the one clicked.
   */
  private static boolean enabled = true;

  private long delayMillis = 600;

  private static final Runnable resetRunnable = new Runnable() {
    @Override public void run() {
      setEnabled(true);
    }
  };

  @Override public final void onClick(View v) {
    if (enabled) {
      enabled = false;
      v.postDelayed(resetRunnable, delayMillis);
      onClicked(v);
    }
  }

  public void setDelayMillis(long delayMillis) {
    this.delayMillis = delayMillis;
  }

  static void setEnabled(boolean enabled) {
    ClickListener.enabled = enabled;
  }

  public void onClicked(View v) {
    onDelayClick(v);
  }

  // the name some listeners implement
  public void onDelayClick(View v) {
  }
}
