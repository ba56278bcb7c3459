/*
 * Holds typed references to the Instagram gallery screen's back button, title, list, progress bar
 * and content container under a ConstraintLayout root, which both getRoot and getRootLayout
 * return.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverProgressBar;

public final class ActivityInstagramGalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final CloverProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow a different order than the field declarations, with contentLayout after
     * recyclerView; each has a distinct type, so a misplaced argument fails to compile rather than
     * binding the wrong view.
     */
    private ActivityInstagramGalleryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton backButton,
            @NonNull CloverProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView titleText) {

        this.rootView = rootView;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    /**
     * Same instance as getRoot, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
