/*
 * Holds fixed references to the views of a photo-management screen: a close button, add and info
 * icons, a photo list, a content container, three text views, and nested bindings for error and
 * progress sub-layouts. All fields are final and set once in the constructor. The root
 * ConstraintLayout stays private and is reached only through getRoot or getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityMoreProfileEditManagePhotosBinding implements ViewBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  /**
   * A nested binding object, not a View; its views are reached through its own fields.
   */
  @NonNull
  public final LayoutErrorBinding errorLayout;

  @NonNull
  public final LayoutProgressBinding progressLayout;

  @NonNull
  public final RecyclerView photosRecyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  private ActivityMoreProfileEditManagePhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull AppCompatImageView addIcon,
      @NonNull AppCompatImageView infoIcon, @NonNull LayoutErrorBinding errorLayout,
      @NonNull LayoutProgressBinding progressLayout, @NonNull RecyclerView photosRecyclerView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView countText) {
    // Each argument is stored unchanged; @NonNull is only an annotation, so nothing here rejects a
    // null.
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.addIcon = addIcon;
    this.infoIcon = infoIcon;
    this.errorLayout = errorLayout;
    this.progressLayout = progressLayout;
    this.photosRecyclerView = photosRecyclerView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, widened to View to satisfy the ViewBinding
    // interface.
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }
}
