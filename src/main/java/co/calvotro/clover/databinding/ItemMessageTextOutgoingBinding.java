/*
 * Holds references to an outgoing text message row: bubble, retry, status and tail images, a
 * constraint Group, the message BubbleTextView and the time text. The private constructor sets
 * every field once. getRoot and getLayout both return the single ConstraintLayout root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BubbleTextView;

public final class ItemMessageTextOutgoingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bubbleImage;

    @NonNull
    public final AppCompatImageView retryImage;

    @NonNull
    public final AppCompatImageView statusImage;

    /**
     * As a ConstraintLayout Group, it overrides the visibility of each view it references whenever
     * its own visibility is applied.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView tailImage;

    @NonNull
    public final BubbleTextView messageText;

    @NonNull
    public final TextView timeText;

    /**
     * Bubble, retry and status are three consecutive AppCompatImageView arguments, and tail is a
     * fourth after the Group. Their order is checked only by position, so a mix-up compiles and
     * binds the wrong images.
     */
    private ItemMessageTextOutgoingBinding(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bubbleImage,
            @NonNull AppCompatImageView retryImage, @NonNull AppCompatImageView statusImage,
            @NonNull Group group,
            @NonNull AppCompatImageView tailImage, @NonNull BubbleTextView messageText,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.bubbleImage = bubbleImage;
        this.retryImage = retryImage;
        this.statusImage = statusImage;
        this.group = group;
        this.tailImage = tailImage;
        this.messageText = messageText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout for layout-specific calls.
     */
    @NonNull
    public ConstraintLayout getLayout() {
        return rootView;
    }
}
