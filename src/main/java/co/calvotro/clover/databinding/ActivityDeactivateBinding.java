/*
 * Holds final references to the deactivate screen's views under a ConstraintLayout root: six radio
 * buttons with their group, a title, a cancel text, an image button, a custom button, a scroll
 * view and an included progress layout. The private constructor sets each field once, and getRoot
 * returns the root through getLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class ActivityDeactivateBinding implements ViewBinding {
  @NonNull
  public final CloverButton cloverButton;

  @NonNull
  public final ImageButton imageButton;

  /**
   * A binding for the included progress layout rather than a bare view, so its own children are
   * reached through it.
   */
  @NonNull
  public final LayoutProgressBinding progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  @NonNull
  public final RadioButton optionFour;

  @NonNull
  public final RadioButton optionFive;

  @NonNull
  public final RadioButton optionSix;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores each argument unchanged and checks none against null despite the annotations, so the
   * caller must supply every view.
   */
  private ActivityDeactivateBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CloverButton cloverButton,
      @NonNull ImageButton imageButton,
      @NonNull LayoutProgressBinding progress,
      @NonNull NestedScrollView scrollView,
      @NonNull RadioButton optionOne,
      @NonNull RadioButton optionTwo,
      @NonNull RadioButton optionThree,
      @NonNull RadioButton optionFour,
      @NonNull RadioButton optionFive,
      @NonNull RadioButton optionSix,
      @NonNull RadioGroup optionGroup,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView cancel) {
    this.rootView = rootView;
    this.cloverButton = cloverButton;
    this.imageButton = imageButton;
    this.progress = progress;
    this.scrollView = scrollView;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.optionGroup = optionGroup;
    this.titleText = titleText;
    this.cancel = cancel;
  }

  /**
   * Delegates so that getRoot and getLayout always return the same object.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getLayout();
  }

  @NonNull
  public ConstraintLayout getLayout() {
    return rootView;
  }

}
