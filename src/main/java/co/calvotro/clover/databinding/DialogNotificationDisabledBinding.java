/*
 * Binds a dialog layout with a ConstraintLayout root to its button, icon, and title, message and
 * footer texts. Every field is final and set once by the private constructor, and getRoot exposes
 * the root through the ViewBinding interface.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class DialogNotificationDisabledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CloverButton button;

  /**
   * footerText and titleText are typed as plain TextView, while messageText is an
   * AppCompatTextView, so only the message field exposes the AppCompat subclass API.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  private DialogNotificationDisabledBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CloverButton button, @NonNull AppCompatImageView iconImage,
      @NonNull TextView titleText, @NonNull AppCompatTextView messageText,
      @NonNull TextView footerText) {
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
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
