/*
 * Holds references to an incoming photo message row: the photo image, a CloverProgressBar and the
 * time text. All three, plus the ConstraintLayout root, are set once in the private constructor
 * and never change.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverProgressBar;

public final class ItemMessagePhotoIncomingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView photoImage;

    @NonNull
    public final CloverProgressBar progressBar;

    @NonNull
    public final TextView timeText;

    private ItemMessagePhotoIncomingBinding(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView photoImage,
            @NonNull CloverProgressBar progressBar, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.photoImage = photoImage;
        this.progressBar = progressBar;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the root typed as ConstraintLayout instead of View.
     */
    @NonNull
    public ConstraintLayout getLayout() {
        return rootView;
    }
}
