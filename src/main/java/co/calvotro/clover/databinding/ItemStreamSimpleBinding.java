/*
 * Holds the views of a simple stream row: a RelativeLayout root with an icon, a title and a
 * subtitle.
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
 * item_stream_simple.xml.
 */
public final class ItemStreamSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * A plain TextView, while titleText is an AppCompatTextView, so the two are not interchangeable
   * where the subclass type is required.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Takes the title before the subtitle; their differing types mean swapping them would fail to
   * compile.
   */
  private ItemStreamSimpleBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText,
      @NonNull TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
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
