/*
 * Holds non-null references to the views of a ConstraintLayout screen: two image buttons, an
 * image, and a title and subtitle text. Each is set once by the private constructor, and the root
 * is reached through getRootLayout or getRoot.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentWhatsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Returns the ConstraintLayout root as a View for the ViewBinding contract by delegating to
   * getRootLayout.
   */
  @NonNull
  @Override
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * Private, so only this class can create instances. The parameters follow the field order, with
   * the root first.
   */
  private FragmentWhatsNewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageButton firstButton, @NonNull ImageButton secondButton,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
