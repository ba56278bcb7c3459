/*
 * Holds the views of a stream list item: a RelativeLayout root with a divider, icon and thumbnail
 * images, and title, subtitle and time texts.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Toto je trieda auto-generovaná triedou ViewBinding s informáciami o
 * rozložení item_stream.xml.
 */
public final class ItemStreamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * A plain View, so only View-level members are reachable without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments go icon then thumbnail, and title, subtitle, time, unlike the field order;
   * same-typed pairs swapped by mistake would compile and bind the wrong views.
   */
  private ItemStreamBinding(@NonNull RelativeLayout rootLayout, @NonNull View divider,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView timeText) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.iconImage = iconImage;
    this.thumbnail = thumbnail;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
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
