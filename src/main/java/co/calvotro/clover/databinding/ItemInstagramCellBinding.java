/*
 * Holds the two image views of a photo cell, the root and a photo view, and exposes the root as
 * the binding's root through getRootImage.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemInstagramCellBinding implements ViewBinding {
    private final AppCompatImageView rootImage;
    public final AppCompatImageView photo;

    @Override
    public final View getRoot() {
        return getRootImage();
    }

    /**
     * Both parameters share one type, so argument order alone decides which view becomes the root.
     */
    private ItemInstagramCellBinding(AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        this.rootImage = appCompatImageView;
        this.photo = appCompatImageView2;
    }

    public final AppCompatImageView getRootImage() {
        return this.rootImage;
    }
}
