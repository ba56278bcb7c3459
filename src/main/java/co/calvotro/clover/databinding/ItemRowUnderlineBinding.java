package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Toto je trieda auto-generovaná triedou ViewBinding s informáciami o
 * rozložení item_row_underline.xml.
 */
public final class ItemRowUnderlineBinding implements ViewBinding {
  @NonNull
  private final View underline;

  private ItemRowUnderlineBinding(@NonNull View underline) {
    this.underline = underline;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return underline;
  }
}
