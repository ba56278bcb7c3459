/*
 * Holds typed references to the views of one screen: a RelativeLayout root, a BaseEditText search
 * field, back and clear ImageButtons, a LinearLayout filter row, header and list RelativeLayouts,
 * and a RecyclerView. All fields are final and assigned once by the private constructor, so a
 * binding's views never change after it is created.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseEditText;

public final class ActivityInterestSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final BaseEditText searchInput;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Override
  @NonNull
  public final View getRoot() {
    // Delegates to getRootLayout, so the ViewBinding root and the typed getter return the same
    // RelativeLayout object.
    return getRootLayout();
  }

  /**
   * Private, so only code inside this class can create an instance; it stores each argument
   * unchanged.
   */
  private ActivityInterestSearchBinding(@NonNull RelativeLayout rootLayout,
      @NonNull BaseEditText searchInput, @NonNull ImageButton backButton,
      @NonNull ImageButton clearButton, @NonNull LinearLayout filterLayout,
      @NonNull RelativeLayout header, @NonNull RelativeLayout listLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.filterLayout = filterLayout;
    this.header = header;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootLayout;
  }
}
