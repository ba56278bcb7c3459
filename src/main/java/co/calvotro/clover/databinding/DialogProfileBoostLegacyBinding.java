/*
 * Carries the same five widget fields as DialogProfileBoostFreeBinding, with the same constructor
 * order, but under a RelativeLayout root instead of a ConstraintLayout. Each reference is final
 * and set once in the private constructor.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class DialogProfileBoostLegacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CloverButton button;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * actionText is passed last but assigned right after button; assignment is by name, so the order
   * of these statements does not matter.
   */
  private DialogProfileBoostLegacyBinding(@NonNull RelativeLayout rootLayout,
      @NonNull CloverButton button, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView actionText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.actionText = actionText;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * Code that needs RelativeLayout-specific calls uses this getter. Code written against the
   * ConstraintLayout-rooted variant cannot reuse its root type here.
   */
  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootLayout;
  }
}
