/*
 * Holds the widgets of a cropping layout built around a CropImageView from the canhub cropper
 * library. Five text actions, a divider, and a nested progress binding surround it. The
 * constructor stores each reference once, and getRoot and getRootLayout return the same
 * ConstraintLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.canhub.cropper.CropImageView;

public final class ActivityProfilePhotosCropBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final AppCompatTextView flipText;

    /**
     * The CropImageView comes from the third-party cropper library. Image loading and cropping go
     * through that view's own API, not through this binding.
     */
    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final View divider;

    @NonNull
    public final LayoutProgressBinding progressLayout;

    @NonNull
    public final AppCompatTextView resetText;

    @NonNull
    public final AppCompatTextView rotateText;

    @NonNull
    public final AppCompatTextView saveText;

    /**
     * Five AppCompatTextView parameters follow each other (cancel, flip, reset, rotate, save), and
     * divider takes any View. Passing them in the wrong order still compiles but wires each action
     * field to the wrong text item.
     */
    private ActivityProfilePhotosCropBinding(@NonNull ConstraintLayout rootView,
            @NonNull CropImageView cropImageView, @NonNull LayoutProgressBinding progressLayout,
            @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView flipText,
            @NonNull AppCompatTextView resetText, @NonNull AppCompatTextView rotateText,
            @NonNull AppCompatTextView saveText, @NonNull View divider) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.flipText = flipText;
        this.cropImageView = cropImageView;
        this.divider = divider;
        this.progressLayout = progressLayout;
        this.resetText = resetText;
        this.rotateText = rotateText;
        this.saveText = saveText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // getRoot and getRootLayout both hand back the same final rootView object.
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
