/*
 * Collects the widgets of a photo-editing layout, including two nested bindings for error and
 * progress sections and a RecyclerView for the photo list. The constructor stores them once, and
 * the two root getters both yield the same ConstraintLayout. The nested bindings' own widgets are
 * reached through errorLayout and progressLayout, not through fields here.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityProfilePhotoEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final AppCompatImageButton editButton;

    /**
     * This field holds a LayoutErrorBinding object, not a View, so its widgets are reached through
     * that object's own fields.
     */
    @NonNull
    public final LayoutErrorBinding errorLayout;

    @NonNull
    public final ImageButton saveButton;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView logoImage;

    /**
     * A RecyclerView displays nothing until an adapter and a layout manager are set on it, and
     * this binding sets neither.
     */
    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final LayoutProgressBinding progressLayout;

    /**
     * backButton and saveButton share the ImageButton type, and editButton, an
     * AppCompatImageButton, is also an ImageButton. So any of the three can land in another's slot
     * without a compile error.
     */
    private ActivityProfilePhotoEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton, @NonNull AppCompatImageView logoImage,
            @NonNull ImageButton saveButton, @NonNull AppCompatImageButton editButton,
            @NonNull LayoutErrorBinding errorLayout, @NonNull LayoutProgressBinding progressLayout,
            @NonNull RecyclerView photoList, @NonNull TextView emptyText,
            @NonNull View divider) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.emptyText = emptyText;
        this.editButton = editButton;
        this.errorLayout = errorLayout;
        this.saveButton = saveButton;
        this.divider = divider;
        this.logoImage = logoImage;
        this.photoList = photoList;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
