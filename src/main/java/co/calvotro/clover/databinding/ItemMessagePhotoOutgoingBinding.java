/*
 * Holds references to the views of an outgoing photo message row: mask, photo, bubble, retry and
 * status images, a constraint Group, a CloverProgressBar, time text and a plain View spacer. The
 * private constructor sets each reference once. getRoot and getLayout both return that one
 * ConstraintLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverProgressBar;

public final class ItemMessagePhotoOutgoingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView maskImage;

    @NonNull
    public final AppCompatImageView photoImage;

    @NonNull
    public final AppCompatImageView bubbleImage;

    /**
     * This Group's visibility overrides that of each view it references. A visibility change made
     * on a referenced view alone may therefore not stick.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView retryImage;

    @NonNull
    public final CloverProgressBar progressBar;

    @NonNull
    public final AppCompatImageView statusImage;

    @NonNull
    public final TextView timeText;

    /**
     * This is typed as a plain View, so only base View methods are available on it without a cast.
     */
    @NonNull
    public final View spacer;

    /**
     * The mask, photo and bubble images are consecutive AppCompatImageView arguments, as are retry
     * and status around the other types. Swapping any two of them compiles but binds the wrong
     * view, so keep the order matched to the parameter list.
     */
    private ItemMessagePhotoOutgoingBinding(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView maskImage,
            @NonNull AppCompatImageView photoImage, @NonNull AppCompatImageView bubbleImage,
            @NonNull Group group,
            @NonNull AppCompatImageView retryImage, @NonNull CloverProgressBar progressBar,
            @NonNull AppCompatImageView statusImage, @NonNull TextView timeText,
            @NonNull View spacer) {
        this.rootView = rootView;
        this.maskImage = maskImage;
        this.photoImage = photoImage;
        this.bubbleImage = bubbleImage;
        this.group = group;
        this.retryImage = retryImage;
        this.progressBar = progressBar;
        this.statusImage = statusImage;
        this.timeText = timeText;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The same rootView as getRoot, typed as ConstraintLayout to avoid a cast at call sites.
     */
    @NonNull
    public ConstraintLayout getLayout() {
        return rootView;
    }
}
