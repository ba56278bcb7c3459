/*
 * Holds a root ConstraintLayout and four child views: a CardView, an image view, a
 * CloverProgressBar and a text view. They are assigned once in the private constructor and exposed
 * as public final fields, and getRoot returns the root through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverProgressBar;

public final class ItemMessageGifIncomingBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  private ItemMessageGifIncomingBinding(ConstraintLayout rootLayout
  , CardView card
  , AppCompatImageView gifImage
  , CloverProgressBar progressBar
  , TextView captionText ) {
    this.rootLayout = rootLayout;
    this. card = card;
    this. gifImage = gifImage;
    this. progressBar = progressBar;
    this. captionText = captionText;
  }

  @Override
  public final View getRoot() {
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * CardView is a FrameLayout that draws rounded corners and elevation behind its content.
   */
  public final CardView card;

  public final AppCompatImageView gifImage;

  public final CloverProgressBar progressBar;

  public final TextView captionText;

}
