/*
 * Holds the root CropImageView and a second CropImageView reference, both set once in the private
 * constructor; getRoot returns the root typed as CropImageView, so callers need no cast.
 */
package co.calvotro.clover.databinding;

import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;

public final class CropImageActivityBinding implements ViewBinding {
    private final CropImageView rootView;

    public final CropImageView secondCropView;

    private CropImageActivityBinding(CropImageView rootView, CropImageView secondCropView) {
        this.rootView = rootView;
        this.secondCropView = secondCropView;
    }

    @Override
    public final CropImageView getRoot() {
        return rootView;
    }
}
