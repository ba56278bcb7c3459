/*
 * Holds direct references to the views of a discovery menu layout. The private constructor stores
 * each view in a final field, and getRoot reaches the root through getRootLayout, which keeps its
 * RelativeLayout type.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;

/**
 * Discovery Menu Fragment Binding.
 */
public final class FragmentDiscoveryMenuBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout menuLayout;

  public final RelativeLayout menuContainer;

  public final BaseTextView titleText;

  public final AppCompatTextView label;

  public final BaseTextView subtitleText;

  public final BaseTextView descriptionText;

  public final AppCompatTextView actionText;

  /**
   * Stores each argument as given without null checks, so a missing view shows up only where its
   * field is first used.
   */
  private FragmentDiscoveryMenuBinding(RelativeLayout rootView, LinearLayout menuLayout,
      RelativeLayout menuContainer, BaseTextView titleText, AppCompatTextView label,
      BaseTextView subtitleText, BaseTextView descriptionText, AppCompatTextView actionText) {
    this.rootView = rootView;
    this.menuLayout = menuLayout;
    this.menuContainer = menuContainer;
    this.titleText = titleText;
    this.label = label;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
  }

  /**
   * Satisfies ViewBinding by returning the same object as getRootLayout.
   */
  @Override
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * Returns the root typed as RelativeLayout, so callers need no cast.
   */
  public final RelativeLayout getRootLayout() {
    return rootView;
  }
}
