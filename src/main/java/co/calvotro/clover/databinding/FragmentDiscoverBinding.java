/*
 * Holds direct references to the views of a discovery screen so a fragment can use them without
 * searching the view tree. The private constructor is the only way to build an instance, and it
 * stores each view or nested binding it receives in a final field. getRoot satisfies ViewBinding
 * by going through getRootLayout, which returns the stored root with its concrete
 * BaseRelativeLayout type. Nothing here changes after construction, so every field keeps the
 * object it was given for the life of the binding.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseRelativeLayout;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverView;

/**
 * Discovery Screens Fragment Binding.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; kept private and reached only through getRoot or getRootLayout,
   * which both return this same object.
   */
  private final BaseRelativeLayout rootView;

  public final CarouselCircleButton backButton;

  public final AppCompatImageView iconImage;

  public final CloverButton primaryButton;

  public final CloverButton secondaryButton;

  public final CloverButton tertiaryButton;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout footerLayout;

  public final RelativeLayout topLayout;

  public final RelativeLayout middleLayout;

  public final RelativeLayout bottomLayout;

  public final View overlayView;

  /**
   * Typed as BaseRelativeLayout like the root, but held as a separate public field from the
   * private rootView.
   */
  public final BaseRelativeLayout mainLayout;

  public final ImageButton leftButton;

  public final ImageButton rightButton;

  public final CarouselCircleButton closeButton;

  /**
   * The four numbered circle buttons share the CarouselCircleButton type with backButton and
   * closeButton; the binding gives them no role beyond their index.
   */
  public final CarouselCircleButton circleButton1;

  public final CarouselCircleButton circleButton2;

  public final CarouselCircleButton circleButton3;

  public final AppCompatImageView iconView1;

  public final AppCompatImageView iconView2;

  public final AppCompatImageView iconView3;

  public final CarouselCircleButton circleButton4;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * The eleven numbered text views differ only by index; the binding treats them all alike.
   */
  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final AppCompatTextView textView4;

  public final AppCompatTextView textView5;

  public final AppCompatTextView textView6;

  public final AppCompatTextView textView7;

  public final AppCompatTextView textView8;

  public final AppCompatTextView textView9;

  public final AppCompatTextView textView10;

  public final AppCompatTextView textView11;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final CloverView cloverView;

  /**
   * Nested binding for an included layout; that layout's root and children are reached through
   * this object, not through fields of this class.
   */
  public final ViewProgressBinding progressBinding;

  /**
   * Second nested binding, held the same way as progressBinding, so its own views come from
   * tapRetryBinding rather than from this class.
   */
  public final ViewTapRetryBinding tapRetryBinding;

  public final View spacer;

  /**
   * Each argument is stored as given, with no null check, so a null passed here only fails later,
   * as a NullPointerException where the field is first used.
   */
  private FragmentDiscoverBinding(BaseRelativeLayout rootView, CarouselCircleButton backButton,
      AppCompatImageView iconImage, CloverButton primaryButton, CloverButton secondaryButton,
      CloverButton tertiaryButton, ConstraintLayout contentLayout,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout, RelativeLayout topLayout,
      RelativeLayout middleLayout, RelativeLayout bottomLayout, View overlayView,
      BaseRelativeLayout mainLayout, ImageButton leftButton, ImageButton rightButton,
      CarouselCircleButton closeButton, CarouselCircleButton circleButton1,
      CarouselCircleButton circleButton2, CarouselCircleButton circleButton3,
      AppCompatImageView iconView1, AppCompatImageView iconView2, AppCompatImageView iconView3,
      CarouselCircleButton circleButton4, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView textView1, AppCompatTextView textView2,
      AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5,
      AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8,
      AppCompatTextView textView9, AppCompatTextView textView10, AppCompatTextView textView11,
      View divider1, View divider2, View divider3,
      CloverView cloverView, ViewProgressBinding progressBinding,
      ViewTapRetryBinding tapRetryBinding, View spacer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.iconImage = iconImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.overlayView = overlayView;
    this.mainLayout = mainLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.closeButton = closeButton;
    this.circleButton1 = circleButton1;
    this.circleButton2 = circleButton2;
    this.circleButton3 = circleButton3;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.circleButton4 = circleButton4;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.cloverView = cloverView;
    this.progressBinding = progressBinding;
    this.tapRetryBinding = tapRetryBinding;
    this.spacer = spacer;
  }

  /**
   * Delegates to getRootLayout, so the plain View returned here and the typed root are always the
   * same object.
   */
  @Override
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * Callers that need the BaseRelativeLayout type use this method to avoid casting the result of
   * getRoot.
   */
  public final BaseRelativeLayout getRootLayout() {
    return rootView;
  }
}
