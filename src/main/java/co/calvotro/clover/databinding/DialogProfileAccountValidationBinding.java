/*
 * Holds final references to a compact dialog layout: a ConstraintLayout root with a button, an
 * icon and a single message text, all assigned once in the private constructor. getRoot and
 * getRootLayout return the same root object, with getRoot typed as View for the ViewBinding
 * interface.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class DialogProfileAccountValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CloverButton button;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  private DialogProfileAccountValidationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CloverButton button, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView messageText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Delegating keeps both getters tied to the single rootLayout field.
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
