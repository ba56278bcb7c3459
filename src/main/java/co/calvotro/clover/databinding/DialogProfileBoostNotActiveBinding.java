/*
 * Binds a dialog layout with a ConstraintLayout root to a button, an icon image, an overlay image,
 * a CloverView frame, title and message texts, and five plain View dividers. All twelve references
 * are final and set only by the private constructor, so a binding keeps pointing at the same views
 * for its lifetime.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverView;

public final class DialogProfileBoostNotActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CloverButton button;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * overlayImage shares the AppCompatImageView type with iconImage and is passed right after it,
   * so the two can be swapped without a compile error.
   */
  @NonNull
  public final AppCompatImageView overlayImage;

  @NonNull
  public final CloverView frameView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The five divider parameters are all View and come last. Their order is the only thing that
   * decides which divider each field receives.
   */
  private DialogProfileBoostNotActiveBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CloverButton button, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatImageView overlayImage, @NonNull CloverView frameView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.overlayImage = overlayImage;
    this.frameView = frameView;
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
