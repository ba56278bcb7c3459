/*
 * Keeps references to a one-button dialog layout rooted in a RelativeLayout, with an icon, title,
 * message and footer. The fields are final and filled once by the private constructor.
 * getRootLayout returns the RelativeLayout so callers can use its own API, while getRoot returns
 * it as a View.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class DialogMaterialSubMessageOneBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CloverButton button;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The button comes third here, between title and message. With three AppCompatTextView
   * parameters, a misordered title, message or footer compiles silently.
   */
  private DialogMaterialSubMessageOneBtnBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText,
      @NonNull CloverButton button, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView footerText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootLayout;
  }
}
