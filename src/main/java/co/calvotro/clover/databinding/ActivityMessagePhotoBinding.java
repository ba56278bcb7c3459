/*
 * Holds typed references to a screen with a back ImageButton, an overlay AppCompatImageView, a
 * TouchImageView, a CloverProgressBar and a content RelativeLayout under a RelativeLayout root,
 * each set once by the private constructor.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.TouchImageView;

public final class ActivityMessagePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatImageView overlayImage;

  /**
   * Typed as TouchImageView rather than a plain image view, so its own members are reachable
   * without a cast.
   */
  @NonNull
  public final TouchImageView photoView;

  @NonNull
  public final CloverProgressBar progressBar;

  @NonNull
  public final RelativeLayout contentLayout;

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object as getRootLayout.
    return getRootLayout();
  }

  /**
   * Private; stores each argument as given.
   */
  private ActivityMessagePhotoBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageButton backButton, @NonNull AppCompatImageView overlayImage,
      @NonNull TouchImageView photoView, @NonNull CloverProgressBar progressBar,
      @NonNull RelativeLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.overlayImage = overlayImage;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootLayout;
  }
}
