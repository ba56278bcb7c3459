/*
 * Holds typed references to the views of one screen under a ConstraintLayout root: three
 * CloverButtons, five AppCompatImageViews, a NestedScrollView, five AppCompatTextViews and a plain
 * View named divider. Every field is final and set once by the private constructor, so each view
 * has a field, a constructor parameter and an assignment that must stay in step.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CloverButton primaryButton;

  @NonNull
  public final CloverButton secondaryButton;

  @NonNull
  public final CloverButton tertiaryButton;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatImageView middleImage;

  @NonNull
  public final AppCompatImageView bottomImage;

  @NonNull
  public final AppCompatImageView footerImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView linkText;

  /**
   * Declared as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @Override
  @NonNull
  public final View getRoot() {
    // Returns getRootLayout(), so the ViewBinding root is the same ConstraintLayout that the typed
    // getter exposes.
    return getRootLayout();
  }

  /**
   * Private, so construction happens only within this class; each NonNull argument is stored
   * unchanged, and rootLayout stays private behind getRootLayout.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CloverButton primaryButton, @NonNull CloverButton secondaryButton,
      @NonNull CloverButton tertiaryButton, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatImageView topImage, @NonNull AppCompatImageView middleImage,
      @NonNull AppCompatImageView bottomImage, @NonNull AppCompatImageView footerImage,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView linkText,
      @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.logoImage = logoImage;
    this.topImage = topImage;
    this.middleImage = middleImage;
    this.bottomImage = bottomImage;
    this.footerImage = footerImage;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.cancelText = cancelText;
    this.linkText = linkText;
    this.divider = divider;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
