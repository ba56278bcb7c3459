/*
 * Holds the root ConstraintLayout and two AppCompatImageView children of a single grid cell
 * layout.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GridviewSingleCellBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final AppCompatImageView imageView;

  public final AppCompatImageView thumbnailView;

  @Override
  public final View getRoot() {
    // getRoot and getRootLayout return the same instance; the narrower return type lets callers
    // use ConstraintLayout methods without a cast.
    return getRootLayout();
  }

  private GridviewSingleCellBinding(ConstraintLayout rootLayout,
      AppCompatImageView imageView, AppCompatImageView thumbnailView) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.thumbnailView = thumbnailView;
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
