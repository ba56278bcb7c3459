/*
 * Holds final references to a RelativeLayout root, a LinearLayout, footerLayout and unreadLayout
 * sections and three BaseTextView text fields of one layout. Each is set once in the private
 * constructor, and getRoot and getRootLayout return the same root object.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;

public final class FragmentMessageMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BaseTextView actionText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout unreadLayout;

  @NonNull
  public final BaseTextView subtitleText;

  @NonNull
  public final BaseTextView titleText;

  /**
   * Stores each argument in its same-named field; as they are final, none can be replaced after
   * construction.
   */
  private FragmentMessageMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull BaseTextView actionText,
      @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout unreadLayout,
      @NonNull BaseTextView subtitleText, @NonNull BaseTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
    this.footerLayout = footerLayout;
    this.unreadLayout = unreadLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }
}
