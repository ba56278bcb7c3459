/*
 * Holds fixed references to a small dialog layout: a ConstraintLayout root, a button, an icon, and
 * title and body texts, each set once by the private constructor. getRoot returns the root widened
 * to View, which is what the ViewBinding interface requires.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class DialogLiveStreamWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CloverButton button;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * titleText and bodyText have the same type, so their relative order is the only thing tying
   * each argument to its field.
   */
  private DialogLiveStreamWelcomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CloverButton button, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView bodyText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.bodyText = bodyText;
    this.iconImage = iconImage;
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
