/*
 * Holds a root ConstraintLayout and thirteen child views as public final fields, each assigned
 * exactly once in the private constructor. getRoot and getRootLayout return the same root. Two
 * Group fields let callers change the visibility of several referenced views at once. progressBar
 * uses the app's own CloverProgressBar type rather than a platform widget.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverProgressBar;

public final class ItemMessageAudioOutgoingBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  private ItemMessageAudioOutgoingBinding(ConstraintLayout rootLayout
      , AppCompatImageView statusIcon
      , View bubble
      , AppCompatImageView playIcon
      , AppCompatImageView pauseIcon
      , Group retryGroup
      , CloverProgressBar progressBar
      , ImageButton playButton
      , Group progressGroup
      , View waveform
      , AppCompatImageView closeIcon
      , View spacer
      , TextView durationText
      , View footer ) {
    this.rootLayout = rootLayout;
    this.statusIcon = statusIcon;
    this.bubble = bubble;
    this.playIcon = playIcon;
    this.pauseIcon = pauseIcon;
    this.retryGroup = retryGroup;
    this.progressBar = progressBar;
    this.playButton = playButton;
    this.progressGroup = progressGroup;
    this.waveform = waveform;
    this.closeIcon = closeIcon;
    this.spacer = spacer;
    this.durationText = durationText;
    this.footer = footer;
  }

  @Override
  public final View getRoot() {
    // Returns the same ConstraintLayout as getRootLayout, typed as View to satisfy ViewBinding.
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  public final AppCompatImageView statusIcon;

  public final View bubble;

  public final AppCompatImageView playIcon;

  public final AppCompatImageView pauseIcon;

  /**
   * Visibility set on this Group is applied to every view the layout lists as its member.
   */
  public final Group retryGroup;

  public final CloverProgressBar progressBar;

  public final ImageButton playButton;

  /**
   * A second Group, separate from retryGroup, so the two sets of views can be shown or hidden
   * independently.
   */
  public final Group progressGroup;

  public final View waveform;

  public final AppCompatImageView closeIcon;

  public final View spacer;

  public final TextView durationText;

  public final View footer;

}
