/*
 * Holds the RelativeLayout root and a VideoView of one screen, both final and set by the private
 * constructor.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMessageVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final VideoView videoView;

  @Override
  @NonNull
  public final View getRoot() {
    // Delegates to getRootLayout, so both methods return the same root object.
    return getRootLayout();
  }

  private ActivityMessageVideoBinding(@NonNull RelativeLayout rootLayout,
      @NonNull VideoView videoView) {
    this.rootLayout = rootLayout;
    this.videoView = videoView;
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootLayout;
  }
}
