/*
 * Binds a discover item whose root is itself an AppCompatImageView; getRoot returns it through
 * getRootView.
 */
package co.calvotro.clover.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemDiscoverBinding implements ViewBinding {
    public final AppCompatImageView image;
    private final AppCompatImageView rootView;

    @Override
    public final View getRoot() {
        return getRootView();
    }

    /**
     * Root and image are separate parameters, so nothing here requires them to be the same view.
     */
    private ItemDiscoverBinding(AppCompatImageView rootImageView, AppCompatImageView imageView) {
        this.rootView = rootImageView;
        this.image = imageView;
    }

    public final AppCompatImageView getRootView() {
        return rootView;
    }

}
