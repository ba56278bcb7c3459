/*
 * Holds the views of a profile row with a menu: a RelativeLayout root with an avatar, a menu view
 * and icon, and name, subtitle and time texts.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Toto je trieda auto-generovaná triedou ViewBinding s informáciami o
 * rozložení item_profile_with_menu.xml.
 */
public final class ItemProfileWithMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView avatar;

  /**
   * Typed as a plain View, so callers must cast it for anything widget-specific.
   */
  @NonNull
  public final View menuView;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView timeText;

  /**
   * Parameter order differs from field order, with menuView before avatar; the two image views and
   * the two AppCompatTextViews share types, so swapping either pair would still compile.
   */
  private ItemProfileWithMenuBinding(@NonNull RelativeLayout rootLayout,
      @NonNull View menuView, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatImageView menuIcon, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.menuView = menuView;
    this.menuIcon = menuIcon;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns the same RelativeLayout as getRootLayout, typed as a plain View to satisfy
   * ViewBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }
}
