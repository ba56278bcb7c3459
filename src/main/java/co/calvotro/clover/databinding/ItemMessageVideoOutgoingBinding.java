/*
 * Holds references to an outgoing video message row: bubble, retry, status, mask, play, tail and
 * thumbnail images, a constraint Group and the time text. The private constructor sets each field
 * once and nothing reassigns it. getRoot and getLayout return the same ConstraintLayout root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ItemMessageVideoOutgoingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bubbleImage;

    @NonNull
    public final AppCompatImageView retryImage;

    @NonNull
    public final AppCompatImageView statusImage;

    /**
     * The Group's visibility is pushed onto every view it references, so a direct visibility
     * change on one of them can be undone by the group.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView maskImage;

    @NonNull
    public final AppCompatImageView playImage;

    @NonNull
    public final AppCompatImageView tailImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final AppCompatImageView thumbnailImage;

    /**
     * Seven of the nine child arguments are AppCompatImageView, including the mask, play and tail
     * run after the Group and the thumbnail last, after the time text. Only position distinguishes
     * them, so any reordering compiles while binding the wrong views.
     */
    private ItemMessageVideoOutgoingBinding(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bubbleImage,
            @NonNull AppCompatImageView retryImage, @NonNull AppCompatImageView statusImage,
            @NonNull Group group,
            @NonNull AppCompatImageView maskImage, @NonNull AppCompatImageView playImage,
            @NonNull AppCompatImageView tailImage, @NonNull TextView timeText,
            @NonNull AppCompatImageView thumbnailImage) {
        this.rootView = rootView;
        this.bubbleImage = bubbleImage;
        this.retryImage = retryImage;
        this.statusImage = statusImage;
        this.group = group;
        this.maskImage = maskImage;
        this.playImage = playImage;
        this.tailImage = tailImage;
        this.timeText = timeText;
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns rootView typed as ConstraintLayout, the same instance getRoot gives as a View.
     */
    @NonNull
    public ConstraintLayout getLayout() {
        return rootView;
    }
}
