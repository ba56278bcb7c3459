/*
 * Holds the widgets of a success layout: done and share CloverButtons, four text views, and a
 * ConstraintLayout Group. The constructor assigns each field once, and getRoot and getRootLayout
 * return the same ConstraintLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class ActivityProfileValidationSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CloverButton doneButton;

    @NonNull
    public final CloverButton shareButton;

    @NonNull
    public final TextView detailText;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility applies that
     * visibility to every view it references, so hiding contentGroup hides those views together.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView footerText;

    /**
     * doneButton and shareButton share a type and are adjacent, so they can be swapped without a
     * compile error. titleText, an AppCompatTextView, would also fit any of the three TextView
     * slots that follow it.
     */
    private ActivityProfileValidationSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull CloverButton doneButton, @NonNull CloverButton shareButton,
            @NonNull AppCompatTextView titleText, @NonNull TextView detailText,
            @NonNull TextView messageText, @NonNull TextView footerText,
            @NonNull Group contentGroup) {
        this.rootView = rootView;
        this.doneButton = doneButton;
        this.shareButton = shareButton;
        this.detailText = detailText;
        this.contentGroup = contentGroup;
        this.messageText = messageText;
        this.titleText = titleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This returns the same rootView as getRootLayout, so the two getters cannot disagree.
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
