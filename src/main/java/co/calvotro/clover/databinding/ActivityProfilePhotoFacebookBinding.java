/*
 * Holds the widgets of a layout with a continue button, a close button, a message, a list, and a
 * nested progress binding. The constructor stores each reference once. getRoot returns the same
 * ConstraintLayout as getRootLayout, and the list needs an adapter from its caller before it shows
 * rows.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;

public final class ActivityProfilePhotoFacebookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CloverButton continueButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final RecyclerView friendList;

    @NonNull
    public final TextView messageText;

    /**
     * progressLayout is a LayoutProgressBinding, not a View. The progress widgets themselves live
     * on that nested object.
     */
    @NonNull
    public final LayoutProgressBinding progressLayout;

    /**
     * Each parameter here has a distinct type, so the compiler catches a misplaced argument.
     */
    private ActivityProfilePhotoFacebookBinding(@NonNull ConstraintLayout rootView,
            @NonNull CloverButton continueButton, @NonNull ImageButton closeButton,
            @NonNull LayoutProgressBinding progressLayout, @NonNull RecyclerView friendList,
            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.closeButton = closeButton;
        this.friendList = friendList;
        this.messageText = messageText;
        this.progressLayout = progressLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }
}
