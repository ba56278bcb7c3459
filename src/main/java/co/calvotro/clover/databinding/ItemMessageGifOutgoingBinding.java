/*
 * Holds a root ConstraintLayout and nine child views as public final fields, each set once in the
 * private constructor. getRoot and getRootLayout return the same root. Most children are
 * AppCompatImageViews. There is also a CardView, a CloverProgressBar, a text view and one Group
 * that controls several referenced views together.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverProgressBar;

public final class ItemMessageGifOutgoingBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  private ItemMessageGifOutgoingBinding(ConstraintLayout rootLayout
  , CardView card
  , AppCompatImageView thumbnailImage
  , AppCompatImageView playIcon
  , CloverProgressBar progressBar
  , AppCompatImageView errorIcon
  , AppCompatImageView cancelIcon
  , Group overlayGroup
  , AppCompatImageView retryIcon
  , TextView durationText ) {
    this.rootLayout = rootLayout;
    this. card = card;
    this. thumbnailImage = thumbnailImage;
    this. playIcon = playIcon;
    this. progressBar = progressBar;
    this. errorIcon = errorIcon;
    this. cancelIcon = cancelIcon;
    this. overlayGroup = overlayGroup;
    this. retryIcon = retryIcon;
    this. durationText = durationText;
  }

  @Override
  public final View getRoot() {
    // Delegates to getRootLayout so both accessors always return the same instance.
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  public final CardView card;

  public final AppCompatImageView thumbnailImage;

  public final AppCompatImageView playIcon;

  public final CloverProgressBar progressBar;

  public final AppCompatImageView errorIcon;

  public final AppCompatImageView cancelIcon;

  /**
   * Visibility or elevation set on this Group is applied to each view it references in the layout.
   */
  public final Group overlayGroup;

  public final AppCompatImageView retryIcon;

  public final TextView durationText;

}
