package co.calvotro.clover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for one row of the live stream top 100 list (layout live_stream_top100_item_view). It
 * holds direct references to the row's child views; every field is final and set once, in the
 * constructor.
 */
public final class LiveStreamTop100ItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout gemsLayout;

  @NonNull
  public final ShapeableImageView imageView;

  private LiveStreamTop100ItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout gemsLayout,
      @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.gemsLayout = gemsLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamTop100ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the row itself comes back for bind(). With true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.live_stream_top100_item_view, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id. A missing child throws a NullPointerException that names the id's
   * resource.
   */
  @NonNull
  public static LiveStreamTop100ItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so the exception after this block names the first
    // child that was not found.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gems_layout;
      ConstraintLayout gemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (gemsLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root throws
      // ClassCastException here.
      return new LiveStreamTop100ItemViewBinding((ConstraintLayout) rootView, frameLayout,
          gemsLayout, imageView);
    }
    throw new NullPointerException(rootView.getResources().getResourceName(id));
  }
}
