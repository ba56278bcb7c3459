/*
 * Holds references to an incoming video message row: the thumbnail image, a CloverProgressBar, the
 * play image and the time text. All are final and set once by the private constructor. The
 * ConstraintLayout root is returned by getRoot and getLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverProgressBar;

public final class ItemMessageVideoIncomingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CloverProgressBar progressBar;

    @NonNull
    public final AppCompatImageView playImage;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    @NonNull
    public final TextView timeText;

    /**
     * The parameter order (thumbnail, progress bar, play, time) differs from the field declaration
     * order. The thumbnail and play arguments are both AppCompatImageView, so passing them swapped
     * compiles and binds each field to the other's view.
     */
    private ItemMessageVideoIncomingBinding(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView thumbnailImage,
            @NonNull CloverProgressBar progressBar, @NonNull AppCompatImageView playImage,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.playImage = playImage;
        this.thumbnailImage = thumbnailImage;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the root as a ConstraintLayout rather than a plain View.
     */
    @NonNull
    public ConstraintLayout getLayout() {
        return rootView;
    }
}
