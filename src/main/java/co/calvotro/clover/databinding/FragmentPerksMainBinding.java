/*
 * Holds typed references to a screen with a title, icon, subtitle, action label and footer inside
 * a RelativeLayout root. Each field is set once by the private constructor, and getRoot hands the
 * root to ViewBinding users.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("ConstantConditions")
public final class FragmentPerksMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Stores each reference as given; no view is looked up or checked here.
   */
  private FragmentPerksMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleView,
      @NonNull AppCompatImageView iconView, @NonNull TextView subtitleView,
      @NonNull TextView actionView, @NonNull RelativeLayout footerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.footerLayout = footerLayout;
  }

  /**
   * Delegates to getRootLayout, so the interface method and the typed accessor return one and the
   * same root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootView;
  }
}
