/*
 * Holds the views of the empty stream placeholder: a RelativeLayout root with one text view.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Toto je trieda auto-generovaná triedou ViewBinding s informáciami o
 * item_stream_empty.xml.
 */
public final class ItemStreamEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Private, so instances come from inside this class; both references are final and marked
   * non-null.
   */
  private ItemStreamEmptyBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView emptyText) {
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns the same RelativeLayout as getRootLayout, typed as a plain View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }
}
