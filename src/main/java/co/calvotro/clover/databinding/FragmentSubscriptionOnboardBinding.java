/*
 * Holds direct references to the views of a subscription onboarding screen: images, a scroll area
 * of the app's own scroll view type, title texts, numbered labels, dividers and four plan layouts.
 * Each reference is a final field set once by the private constructor, which stores each argument
 * unchanged. The root ConstraintLayout alone is private and is reached through getRoot, which
 * delegates to rootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseNestedScrollView;

/**
 * Implements ViewBinding, so generic code can get the top view through getRoot without knowing
 * this class's fields.
 */
public final class FragmentSubscriptionOnboardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button getStartedButton;

  public final ConstraintLayout headerLayout;

  /**
   * A Guideline is a ConstraintLayout helper that other children can be constrained to; it is not
   * drawn itself.
   */
  public final Guideline guideline;

  public final ImageButton closeButton;

  public final ImageView heroImage;

  public final ImageView logoImage;

  /**
   * Typed as BaseNestedScrollView rather than the library NestedScrollView used by
   * FragmentSubscriptionBinding, so code written against one scrollView field type does not
   * compile against the other without a change.
   */
  public final BaseNestedScrollView scrollView;

  public final ConstraintLayout featuresLayout;

  /**
   * Unlike the numbered labels, subtitleText and titleText are AppCompatTextView, so callers can
   * use that class's extra methods without a cast.
   */
  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  /**
   * The twenty-eight labels share one type, so two of them swapped in the constructor call would
   * compile and bind the wrong views.
   */
  public final TextView labelOneText;

  public final TextView labelTwoText;

  public final TextView labelThreeText;

  public final TextView labelFourText;

  public final TextView labelFiveText;

  public final TextView labelSixText;

  public final TextView labelSevenText;

  public final TextView labelEightText;

  public final TextView labelNineText;

  public final TextView labelTenText;

  public final TextView labelElevenText;

  public final TextView labelTwelveText;

  public final TextView labelThirteenText;

  public final TextView labelFourteenText;

  public final TextView labelFifteenText;

  public final TextView labelSixteenText;

  public final TextView labelSeventeenText;

  public final TextView labelEighteenText;

  public final TextView labelNineteenText;

  public final TextView labelTwentyText;

  public final TextView labelTwentyOneText;

  public final TextView labelTwentyTwoText;

  public final TextView labelTwentyThreeText;

  public final TextView labelTwentyFourText;

  public final TextView labelTwentyFiveText;

  public final TextView labelTwentySixText;

  public final TextView labelTwentySevenText;

  public final TextView labelTwentyEightText;

  /**
   * Two dividers come before the first plan layout and one follows each plan, which gives six
   * dividers for four plans. FragmentSubscriptionBinding has five dividers that alternate with its
   * plans, so code shared between the two cannot assume matching divider numbers.
   */
  public final View dividerOneView;

  public final View dividerTwoView;

  public final ConstraintLayout planOneLayout;

  public final View dividerThreeView;

  public final ConstraintLayout planTwoLayout;

  public final View dividerFourView;

  public final ConstraintLayout planThreeLayout;

  public final View dividerFiveView;

  public final ConstraintLayout planFourLayout;

  public final View dividerSixView;

  /**
   * Takes every view by position, in field order. No argument is checked for null, so a null is
   * stored as it is and fails only when that field is first used.
   */
  private FragmentSubscriptionOnboardBinding(ConstraintLayout rootView,
      Button getStartedButton, ConstraintLayout headerLayout,
      Guideline guideline, ImageButton closeButton, ImageView heroImage,
      ImageView logoImage, BaseNestedScrollView scrollView,
      ConstraintLayout featuresLayout, AppCompatTextView subtitleText,
      AppCompatTextView titleText, TextView labelOneText, TextView labelTwoText,
      TextView labelThreeText, TextView labelFourText, TextView labelFiveText,
      TextView labelSixText, TextView labelSevenText, TextView labelEightText,
      TextView labelNineText, TextView labelTenText, TextView labelElevenText,
      TextView labelTwelveText, TextView labelThirteenText, TextView labelFourteenText,
      TextView labelFifteenText, TextView labelSixteenText, TextView labelSeventeenText,
      TextView labelEighteenText, TextView labelNineteenText, TextView labelTwentyText,
      TextView labelTwentyOneText, TextView labelTwentyTwoText, TextView labelTwentyThreeText,
      TextView labelTwentyFourText, TextView labelTwentyFiveText, TextView labelTwentySixText,
      TextView labelTwentySevenText, TextView labelTwentyEightText, View dividerOneView,
      View dividerTwoView, ConstraintLayout planOneLayout, View dividerThreeView,
      ConstraintLayout planTwoLayout, View dividerFourView, ConstraintLayout planThreeLayout,
      View dividerFiveView, ConstraintLayout planFourLayout, View dividerSixView) {
    // Each final field is assigned exactly once, as the language requires, in the same order as
    // the parameters.
    this.rootView = rootView;
    this.getStartedButton = getStartedButton;
    this.headerLayout = headerLayout;
    this.guideline = guideline;
    this.closeButton = closeButton;
    this.heroImage = heroImage;
    this.logoImage = logoImage;
    this.scrollView = scrollView;
    this.featuresLayout = featuresLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.labelThreeText = labelThreeText;
    this.labelFourText = labelFourText;
    this.labelFiveText = labelFiveText;
    this.labelSixText = labelSixText;
    this.labelSevenText = labelSevenText;
    this.labelEightText = labelEightText;
    this.labelNineText = labelNineText;
    this.labelTenText = labelTenText;
    this.labelElevenText = labelElevenText;
    this.labelTwelveText = labelTwelveText;
    this.labelThirteenText = labelThirteenText;
    this.labelFourteenText = labelFourteenText;
    this.labelFifteenText = labelFifteenText;
    this.labelSixteenText = labelSixteenText;
    this.labelSeventeenText = labelSeventeenText;
    this.labelEighteenText = labelEighteenText;
    this.labelNineteenText = labelNineteenText;
    this.labelTwentyText = labelTwentyText;
    this.labelTwentyOneText = labelTwentyOneText;
    this.labelTwentyTwoText = labelTwentyTwoText;
    this.labelTwentyThreeText = labelTwentyThreeText;
    this.labelTwentyFourText = labelTwentyFourText;
    this.labelTwentyFiveText = labelTwentyFiveText;
    this.labelTwentySixText = labelTwentySixText;
    this.labelTwentySevenText = labelTwentySevenText;
    this.labelTwentyEightText = labelTwentyEightText;
    // These assignments keep the two leading dividers ahead of planOneLayout, so the numbering of
    // dividerThreeView onward is shifted by one compared with the plan numbering.
    this.dividerOneView = dividerOneView;
    this.dividerTwoView = dividerTwoView;
    this.planOneLayout = planOneLayout;
    this.dividerThreeView = dividerThreeView;
    this.planTwoLayout = planTwoLayout;
    this.dividerFourView = dividerFourView;
    this.planThreeLayout = planThreeLayout;
    this.dividerFiveView = dividerFiveView;
    this.planFourLayout = planFourLayout;
    this.dividerSixView = dividerSixView;
  }

  @Override
  public final View getRoot() {
    // Delegates to rootLayout so both accessors return the same object, typed as View here for the
    // ViewBinding contract.
    return rootLayout();
  }

  public final ConstraintLayout rootLayout() {
    // Returns the stored root with no check, so it is null only if the constructor received null.
    return rootView;
  }
}
