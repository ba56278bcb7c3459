/*
 * Holds typed references to a root ConstraintLayout and seven child views, including a Group. All
 * are assigned once in the private constructor and exposed as public final fields, and getRoot
 * simply delegates to getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ItemMessageAudioIncomingBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  private ItemMessageAudioIncomingBinding(ConstraintLayout rootLayout
      , View content
      , ImageButton playButton
      , Group group2
      , View indicator
      , View progress
      , TextView durationText
      , View timeBar ) {
    this.rootLayout = rootLayout;
    this.content = content;
    this.playButton = playButton;
    this.group2 = group2;
    this.indicator = indicator;
    this.progress = progress;
    this.durationText = durationText;
    this.timeBar = timeBar;
  }

  @Override
  public final View getRoot() {
    // Returns the same instance as getRootLayout, typed as View to meet the ViewBinding contract.
    return getRootLayout();
  }

  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  public final View content;

  public final ImageButton playButton;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references.
   */
  public final Group group2;

  public final View indicator;

  public final View progress;

  public final TextView durationText;

  public final View timeBar;

}
