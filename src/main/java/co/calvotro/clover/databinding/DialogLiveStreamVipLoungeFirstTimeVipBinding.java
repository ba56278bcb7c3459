/*
 * Exposes every widget of a larger dialog layout under a ConstraintLayout root: one button, five
 * images, twelve text views, three plain View dividers and a CloverView frame. The private
 * constructor takes all twenty-three references in the same order the fields are declared and
 * stores each one once. Nothing else in the class changes state, so a binding always points at the
 * views it was built with.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverView;

public final class DialogLiveStreamVipLoungeFirstTimeVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CloverButton button;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView crownImage;

  @NonNull
  public final AppCompatImageView sparkleImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * The numbered bodyText fields do not form a simple run. In both field and parameter order,
   * detailText sits between bodyText2 and bodyText3, and noteText sits between bodyText7 and
   * bodyText8.
   */
  @NonNull
  public final AppCompatTextView bodyText1;

  @NonNull
  public final AppCompatTextView bodyText2;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatTextView bodyText3;

  @NonNull
  public final AppCompatTextView bodyText4;

  @NonNull
  public final AppCompatTextView bodyText5;

  @NonNull
  public final AppCompatTextView bodyText6;

  @NonNull
  public final AppCompatTextView bodyText7;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final AppCompatTextView bodyText8;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final View footerDivider;

  /**
   * frameView is the only CloverView in this binding. Its behaviour comes from that custom class,
   * not from this binding.
   */
  @NonNull
  public final CloverView frameView;

  /**
   * With twelve AppCompatTextView parameters and five AppCompatImageView parameters, type checking
   * will not catch a shifted argument. Because parameters and fields follow the same order here,
   * comparing this list with the field list is a quick way to verify a call.
   */
  private DialogLiveStreamVipLoungeFirstTimeVipBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CloverButton button, @NonNull AppCompatImageView headerImage,
      @NonNull AppCompatImageView badgeImage, @NonNull AppCompatImageView backgroundImage,
      @NonNull AppCompatImageView crownImage, @NonNull AppCompatImageView sparkleImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView bodyText1, @NonNull AppCompatTextView bodyText2,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView bodyText3,
      @NonNull AppCompatTextView bodyText4, @NonNull AppCompatTextView bodyText5,
      @NonNull AppCompatTextView bodyText6, @NonNull AppCompatTextView bodyText7,
      @NonNull AppCompatTextView noteText, @NonNull AppCompatTextView bodyText8,
      @NonNull View topDivider, @NonNull View divider, @NonNull View footerDivider,
      @NonNull CloverView frameView) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.headerImage = headerImage;
    this.badgeImage = badgeImage;
    this.backgroundImage = backgroundImage;
    this.crownImage = crownImage;
    this.sparkleImage = sparkleImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText1 = bodyText1;
    this.bodyText2 = bodyText2;
    this.detailText = detailText;
    this.bodyText3 = bodyText3;
    this.bodyText4 = bodyText4;
    this.bodyText5 = bodyText5;
    this.bodyText6 = bodyText6;
    this.bodyText7 = bodyText7;
    this.noteText = noteText;
    this.bodyText8 = bodyText8;
    this.topDivider = topDivider;
    this.divider = divider;
    this.footerDivider = footerDivider;
    this.frameView = frameView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * Gives callers the ConstraintLayout type without casting the result of getRoot.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }
}
