/*
 * Holds references to an outgoing sticker message row: bubble, retry, status and sticker images, a
 * constraint Group and the time text. All fields are final and set only in the private
 * constructor. The root ConstraintLayout is returned by both getRoot and getLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ItemMessageStickerOutgoingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bubbleImage;

    @NonNull
    public final AppCompatImageView retryImage;

    @NonNull
    public final AppCompatImageView statusImage;

    /**
     * The Group imposes its visibility on each view it references, overriding direct visibility
     * changes on those views when it is updated.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView stickerImage;

    @NonNull
    public final TextView timeText;

    /**
     * The bubble, retry and status images come first as three consecutive AppCompatImageView
     * arguments, with the sticker image after the Group. Only their position tells them apart, so
     * a swap compiles but binds the wrong view.
     */
    private ItemMessageStickerOutgoingBinding(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bubbleImage,
            @NonNull AppCompatImageView retryImage, @NonNull AppCompatImageView statusImage,
            @NonNull Group group,
            @NonNull AppCompatImageView stickerImage, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.bubbleImage = bubbleImage;
        this.retryImage = retryImage;
        this.statusImage = statusImage;
        this.group = group;
        this.stickerImage = stickerImage;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Gives callers the root typed as ConstraintLayout without casting getRoot's result.
     */
    @NonNull
    public ConstraintLayout getLayout() {
        return rootView;
    }
}
