/*
 * Keeps fixed references to a dialog's ConstraintLayout root and its button, icon, inner content
 * layout and message text, all set once in the private constructor. getRoot returns the root as a
 * plain View for ViewBinding users, while getRootLayout keeps the ConstraintLayout type.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class DialogFindFriendsExplainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CloverButton button;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * rootLayout and contentLayout are both ConstraintLayout, so passing them in swapped order
   * compiles but puts the wrong view in the root field.
   */
  private DialogFindFriendsExplainerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CloverButton button, @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView messageText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.messageText = messageText;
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
