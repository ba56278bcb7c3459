/*
 * Holds final references to one dialog layout's widgets under a RelativeLayout root: a button, an
 * icon, and title, message and footer texts. The private constructor sets each field once. Callers
 * read the public fields, and getRoot serves code that works with any ViewBinding.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class DialogFavoriteFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CloverButton button;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The message text comes before the icon and title here, unlike the field order. messageText and
   * titleText share the TextView type, so swapping those two arguments still compiles.
   */
  private DialogFavoriteFirstBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView messageText,
      @NonNull AppCompatImageView iconImage, @NonNull TextView titleText,
      @NonNull CloverButton button, @NonNull AppCompatTextView footerText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
    this.footerText = footerText;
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
