/*
 * Wraps the widgets of a dialog layout with a ConstraintLayout root: a button, one image view, and
 * title and body texts. The private constructor stores each reference once in a final field, and
 * getRoot returns the same root that getRootLayout does.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class DialogNewLiveStreamWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CloverButton button;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The image is passed second, after the button, and titleText comes before bodyText. Both texts
   * are AppCompatTextView, so only their order keeps them apart.
   */
  private DialogNewLiveStreamWelcomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CloverButton button, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView bodyText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.bodyText = bodyText;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
