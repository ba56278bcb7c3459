/*
 * Holds direct references to the views of a discovery zoom image layout, including a RecyclerView
 * and the zoom and close images. The private constructor stores each view in a final field, and
 * getRoot returns the ConstraintLayout root through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Discovery Zoom Image Fragment Binding.
 */
public final class FragmentDiscoveryZoomImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View backgroundView;

  public final RelativeLayout zoomContainer;

  public final AppCompatImageView zoomImage;

  public final AppCompatImageView closeImage;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * Stores every argument as given without checking it, so a null view fails only where its field
   * is later used.
   */
  private FragmentDiscoveryZoomImageBinding(ConstraintLayout rootView, View backgroundView,
      RelativeLayout zoomContainer, AppCompatImageView zoomImage, AppCompatImageView closeImage,
      RecyclerView recyclerView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.zoomContainer = zoomContainer;
    this.zoomImage = zoomImage;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    // Delegates to getRootLayout, so both accessors always return the same root object.
    return getRootLayout();
  }

  /**
   * Returns the root typed as ConstraintLayout, for callers that need layout-specific methods
   * without a cast.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }
}
