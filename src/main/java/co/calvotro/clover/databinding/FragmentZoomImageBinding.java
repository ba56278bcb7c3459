/*
 * Holds non-null references to a RelativeLayout root, an inner RelativeLayout, a close button and
 * a TouchImageView, each assigned once by the private constructor.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.TouchImageView;

public final class FragmentZoomImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TouchImageView zoomImageView;

  /**
   * Returns the RelativeLayout root as a View for ViewBinding by delegating to getRootLayout.
   */
  @NonNull
  @Override
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * Takes the root first, then the content layout, close button and image view. It is private, so
   * only this class can construct it.
   */
  private FragmentZoomImageBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout contentLayout, @NonNull ImageButton closeButton,
      @NonNull TouchImageView zoomImageView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.zoomImageView = zoomImageView;
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootLayout;
  }
}
