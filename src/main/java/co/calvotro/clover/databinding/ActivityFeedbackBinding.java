/*
 * Exposes a feedback form layout as a ViewBinding, keeping a typed reference to its input field,
 * close button and three text views. getRoot returns the root ConstraintLayout through
 * getRootLayout. All fields are final and set once in the private constructor.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseEditText;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A BaseEditText from the app's custom views rather than a platform EditText, so its behaviour
   * comes from that class.
   */
  @NonNull
  public final BaseEditText feedbackInput;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final AppCompatTextView hintText;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseEditText feedbackInput, @NonNull ImageButton closeButton,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView submitText,
      @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.feedbackInput = feedbackInput;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.submitText = submitText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }
}
