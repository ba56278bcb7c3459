/*
 * Binds a screen made of a back button, three text views and a separator view under a root
 * ConstraintLayout. The private constructor stores each reference once in a final field.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityAccountNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final View separator;

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * The three AppCompatTextView parameters share one type, so passing them in the wrong order
   * still compiles but wires firstText, secondText and thirdText to the wrong views.
   */
  private ActivityAccountNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.separator = separator;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

}
