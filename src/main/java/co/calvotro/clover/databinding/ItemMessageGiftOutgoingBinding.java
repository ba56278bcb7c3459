/*
 * Holds fixed references to the views of an outgoing gift message row, so a caller can update the
 * gift image, icon, bubble, retry and status images, message text and time without looking views
 * up by id. The private constructor sets every reference once, and nothing reassigns them
 * afterwards. Both getRoot and getLayout return the same ConstraintLayout instance.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.WrapWidthMultiLineTextView;

public final class ItemMessageGiftOutgoingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView giftImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView bubbleImage;

    @NonNull
    public final AppCompatImageView retryImage;

    /**
     * This is a ConstraintLayout Group. It applies its own visibility to every view it references,
     * so setting one of those views' visibility directly can be overridden when the group's
     * visibility changes.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView statusImage;

    @NonNull
    public final WrapWidthMultiLineTextView messageText;

    @NonNull
    public final TextView timeText;

    private ItemMessageGiftOutgoingBinding(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView giftImage,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView bubbleImage,
            @NonNull AppCompatImageView retryImage, @NonNull Group group,
            @NonNull AppCompatImageView statusImage,
            @NonNull WrapWidthMultiLineTextView messageText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.giftImage = giftImage;
        this.iconImage = iconImage;
        this.bubbleImage = bubbleImage;
        this.retryImage = retryImage;
        this.group = group;
        this.statusImage = statusImage;
        this.messageText = messageText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout, so callers can use
     * layout-specific methods without casting.
     */
    @NonNull
    public ConstraintLayout getLayout() {
        return rootView;
    }
}
