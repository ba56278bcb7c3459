/*
 * Holds direct references to the views of a subscription screen so callers can reach them without
 * looking each one up again. Every reference is a final field set once by the private constructor,
 * which stores each argument unchanged, so the set of views is fixed for the life of the object.
 * Callers read the public fields directly and reach the top container through getRoot or
 * rootLayout, which both return the same ConstraintLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, whose one method getRoot lets generic code get the top view without
 * knowing any of this class's fields.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * The root is the only private view here; every other view is a public field, and the root is
   * reached only through rootLayout and getRoot.
   */
  private final ConstraintLayout rootView;

  public final Button subscribeButton;

  public final LinearLayout buttonContainer;

  public final ConstraintLayout headerLayout;

  public final ImageButton backButton;

  public final NestedScrollView scrollView;

  /**
   * Being a RecyclerView, plansRecycler shows no items until a caller attaches an adapter and a
   * layout manager, and this class sets neither.
   */
  public final RecyclerView plansRecycler;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView titleText;

  /**
   * The twenty-eight labels from labelOneText to labelTwentyEightText share one type, so the
   * compiler cannot catch two of them passed to the constructor in swapped positions.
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
   * In field order, dividers and plan layouts alternate, starting and ending with a divider: five
   * dividers around four plan layouts.
   */
  public final View dividerOneView;

  public final ConstraintLayout planOneLayout;

  public final View dividerTwoView;

  public final ConstraintLayout planTwoLayout;

  public final View dividerThreeView;

  public final ConstraintLayout planThreeLayout;

  public final View dividerFourView;

  public final ConstraintLayout planFourLayout;

  public final View dividerFiveView;

  /**
   * Takes every view by position, in the same order as the fields. With dozens of parameters of
   * one type, a reordered argument still compiles but binds the wrong view. No argument is checked
   * for null, so a null is stored as it is and fails only when a caller first uses that field.
   */
  private FragmentSubscriptionBinding(ConstraintLayout rootView,
      Button subscribeButton, LinearLayout buttonContainer,
      ConstraintLayout headerLayout, ImageButton backButton,
      NestedScrollView scrollView, RecyclerView plansRecycler,
      ConstraintLayout contentLayout, AppCompatTextView titleText,
      TextView labelOneText, TextView labelTwoText, TextView labelThreeText,
      TextView labelFourText, TextView labelFiveText, TextView labelSixText,
      TextView labelSevenText, TextView labelEightText, TextView labelNineText,
      TextView labelTenText, TextView labelElevenText, TextView labelTwelveText,
      TextView labelThirteenText, TextView labelFourteenText, TextView labelFifteenText,
      TextView labelSixteenText, TextView labelSeventeenText, TextView labelEighteenText,
      TextView labelNineteenText, TextView labelTwentyText, TextView labelTwentyOneText,
      TextView labelTwentyTwoText, TextView labelTwentyThreeText, TextView labelTwentyFourText,
      TextView labelTwentyFiveText, TextView labelTwentySixText, TextView labelTwentySevenText,
      TextView labelTwentyEightText, View dividerOneView, ConstraintLayout planOneLayout,
      View dividerTwoView, ConstraintLayout planTwoLayout, View dividerThreeView,
      ConstraintLayout planThreeLayout, View dividerFourView, ConstraintLayout planFourLayout,
      View dividerFiveView) {
    // Assignments map the parameter list one to one, and each final field must be assigned exactly
    // once here or the class does not compile.
    this.rootView = rootView;
    this.subscribeButton = subscribeButton;
    this.buttonContainer = buttonContainer;
    this.headerLayout = headerLayout;
    this.backButton = backButton;
    this.scrollView = scrollView;
    this.plansRecycler = plansRecycler;
    this.contentLayout = contentLayout;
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
    // These assignments keep the alternating divider and plan order of the parameter list, ending
    // with dividerFiveView.
    this.dividerOneView = dividerOneView;
    this.planOneLayout = planOneLayout;
    this.dividerTwoView = dividerTwoView;
    this.planTwoLayout = planTwoLayout;
    this.dividerThreeView = dividerThreeView;
    this.planThreeLayout = planThreeLayout;
    this.dividerFourView = dividerFourView;
    this.planFourLayout = planFourLayout;
    this.dividerFiveView = dividerFiveView;
  }

  @Override
  public final View getRoot() {
    // Delegates to rootLayout so both accessors return the same object. getRoot is typed as View
    // to meet the ViewBinding contract, and rootLayout keeps the ConstraintLayout type for callers
    // that need its layout methods.
    return rootLayout();
  }

  public final ConstraintLayout rootLayout() {
    // Returns the stored root with no check; it is null only if the constructor was given null.
    return rootView;
  }
}
