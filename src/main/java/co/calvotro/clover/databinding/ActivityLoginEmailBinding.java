/*
 * Holds typed references to a form under a ConstraintLayout root: a submit Button, two
 * BaseEditText inputs, four AppCompatImageViews, four text views and a View divider. Each field is
 * final and assigned once by the private constructor; rootLayout alone is private and is reached
 * through getRootLayout or getRoot.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseEditText;

public final class ActivityLoginEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final BaseEditText emailInput;

  @NonNull
  public final BaseEditText passwordInput;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final AppCompatImageView passwordIcon;

  @NonNull
  public final AppCompatImageView clearEmailIcon;

  @NonNull
  public final AppCompatImageView clearPasswordIcon;

  @NonNull
  public final TextView forgotText;

  /**
   * The only AppCompatTextView here; forgotText, errorText and signupText are plain TextView
   * fields.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView signupText;

  /**
   * Declared as a plain View, so only base View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @Override
  @NonNull
  public final View getRoot() {
    // Delegates to getRootLayout and returns that ConstraintLayout widened to View.
    return getRootLayout();
  }

  /**
   * Parameter order follows field order; each NonNull argument is stored unchanged.
   */
  private ActivityLoginEmailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button submitButton, @NonNull BaseEditText emailInput,
      @NonNull BaseEditText passwordInput, @NonNull AppCompatImageView emailIcon,
      @NonNull AppCompatImageView passwordIcon, @NonNull AppCompatImageView clearEmailIcon,
      @NonNull AppCompatImageView clearPasswordIcon, @NonNull TextView forgotText,
      @NonNull AppCompatTextView titleText, @NonNull TextView errorText,
      @NonNull TextView signupText, @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.emailIcon = emailIcon;
    this.passwordIcon = passwordIcon;
    this.clearEmailIcon = clearEmailIcon;
    this.clearPasswordIcon = clearPasswordIcon;
    this.forgotText = forgotText;
    this.titleText = titleText;
    this.errorText = errorText;
    this.signupText = signupText;
    this.divider = divider;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
