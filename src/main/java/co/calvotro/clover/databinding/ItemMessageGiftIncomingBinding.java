/*
 * Holds a root ConstraintLayout and thirteen child views as public final fields, each assigned
 * once in the private constructor. getRoot and getRootLayout return the same root. Two Barrier
 * fields and one Group are layout helpers rather than visible content. background and messageText
 * use the app's own GradientView and BubbleTextView types.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.GradientView;

public final class ItemMessageGiftIncomingBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  private ItemMessageGiftIncomingBinding(ConstraintLayout rootLayout
      , GradientView background
      , Barrier barrierStart
      , AppCompatImageView lockIcon
      , AppCompatImageView avatarImage
      , Barrier barrierEnd
      , AppCompatImageView imageView2
      , AppCompatImageView sparkleIcon
      , AppCompatImageView coinIcon
      , Group giftGroup
      , AppCompatImageView closeIcon
      , AppCompatTextView titleText
      , BubbleTextView messageText
      , TextView timeText ) {
    this.rootLayout = rootLayout;
    this.background = background;
    this.barrierStart = barrierStart;
    this.lockIcon = lockIcon;
    this.avatarImage = avatarImage;
    this.barrierEnd = barrierEnd;
    this.imageView2 = imageView2;
    this.sparkleIcon = sparkleIcon;
    this.coinIcon = coinIcon;
    this.giftGroup = giftGroup;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @Override
  public final View getRoot() {
    // Returns the same ConstraintLayout as getRootLayout, typed as View for ViewBinding.
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  public final GradientView background;

  /**
   * A Barrier sits at the outermost edge of the views it references on its configured side, so
   * views constrained to it follow the widest of them.
   */
  public final Barrier barrierStart;

  public final AppCompatImageView lockIcon;

  public final AppCompatImageView avatarImage;

  /**
   * A second Barrier, so views can be constrained against a different side or set of references
   * than barrierStart.
   */
  public final Barrier barrierEnd;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView sparkleIcon;

  public final AppCompatImageView coinIcon;

  /**
   * Visibility set on this Group applies to all views it references, letting them be toggled with
   * one call.
   */
  public final Group giftGroup;

  public final AppCompatImageView closeIcon;

  public final AppCompatTextView titleText;

  public final BubbleTextView messageText;

  public final TextView timeText;

}
