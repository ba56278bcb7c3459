/*
 * Holds references to an incoming sticker message row: the sticker image, the time text and the
 * ConstraintLayout root. The private constructor sets each reference once and nothing changes it
 * afterwards.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMessageStickerIncomingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView stickerImage;

    @NonNull
    public final TextView timeText;

    /**
     * Argument types all differ, so the compiler enforces their order. No null checks are made.
     */
    private ItemMessageStickerIncomingBinding(
            @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView stickerImage,
            @NonNull TextView timeText) {
        this.rootView = rootView;
        this.stickerImage = stickerImage;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns rootView as a ConstraintLayout, the same object getRoot returns.
     */
    @NonNull
    public ConstraintLayout getLayout() {
        return rootView;
    }
}
