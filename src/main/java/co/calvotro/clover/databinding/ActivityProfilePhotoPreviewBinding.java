/*
 * Holds the widgets of a photo preview layout: a back button, an edit icon, the photo image, a
 * title and done text, a divider, and a nested progress binding. The private constructor assigns
 * them once, and both root getters return the single ConstraintLayout root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityProfilePhotoPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final AppCompatImageView editIcon;

    @NonNull
    public final TextView doneText;

    @NonNull
    public final View divider;

    @NonNull
    public final LayoutProgressBinding progressLayout;

    /**
     * The binding only holds the image view. Loading a picture into it is left to whoever uses the
     * binding.
     */
    @NonNull
    public final AppCompatImageView photoImage;

    @NonNull
    public final TextView titleText;

    /**
     * editIcon and photoImage are both AppCompatImageView, and doneText and titleText are both
     * TextView. Swapping either pair compiles but mixes up which widget each field refers to.
     */
    private ActivityProfilePhotoPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton, @NonNull AppCompatImageView editIcon,
            @NonNull AppCompatImageView photoImage, @NonNull LayoutProgressBinding progressLayout,
            @NonNull TextView doneText, @NonNull TextView titleText,
            @NonNull View divider) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.editIcon = editIcon;
        this.doneText = doneText;
        this.divider = divider;
        this.progressLayout = progressLayout;
        this.photoImage = photoImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This returns the stored root via getRootLayout, the same instance on every call, since
        // rootView is final.
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
