/*
 * Keeps the root view of a crop layout together with its image view, crop overlay and progress bar
 * as final references fixed at construction, and getRoot hands the root back as a plain View.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverProgressBar;

import com.canhub.cropper.CropOverlayView;

public final class CropImageViewBinding implements ViewBinding {
    private final View rootView;

    public final AppCompatImageView imageView;

    public final CropOverlayView overlayView;

    public final CloverProgressBar progressBar;

    /**
     * Parameters come as overlay, progress bar, then image view, which differs from the field
     * declaration order, so callers must match this order.
     */
    private CropImageViewBinding(View rootView, CropOverlayView overlayView,
                                 CloverProgressBar progressBar,
                                 AppCompatImageView imageView) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
