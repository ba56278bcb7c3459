/*
 * Holds typed references to the home screen's views, including two nested bindings for error and
 * progress content, and exposes the RelativeLayout root through both getRoot and getRootLayout.
 * The constructor is private and only stores the given references, so instances are made from
 * inside the class, and every field is final and set exactly once.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.GradientView;

import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * type.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final GradientView gradientView;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * A nested binding object rather than a plain view, so its typed views are reached through it
     * instead of being copied into fields here.
     */
    @NonNull
    public final LayoutErrorBinding errorBinding;

    @NonNull
    public final RelativeLayout overlayLayout;

    /**
     * Like errorBinding, held as a whole binding so its views stay typed and grouped.
     */
    @NonNull
    public final LayoutProgressBinding progressBinding;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatImageView topIcon;

    @NonNull
    public final AppCompatImageView bottomIcon;

    @NonNull
    public final AppCompatImageView cancelIcon;

    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final BubbleTextView bubbleText;

    @NonNull
    public final BaseTextView baseText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    private ActivityHomeBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView backImage,
            @NonNull GradientView gradientView,
            @NonNull RelativeLayout contentLayout,
            @NonNull LayoutErrorBinding errorBinding,
            @NonNull RelativeLayout overlayLayout,
            @NonNull LayoutProgressBinding progressBinding,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull AppCompatImageView topIcon,
            @NonNull AppCompatImageView bottomIcon,
            @NonNull AppCompatImageView cancelIcon,
            @NonNull ConstraintLayout contentRoot,
            @NonNull TabLayout tabLayout,
            @NonNull View divider,
            @NonNull BubbleTextView bubbleText,
            @NonNull BaseTextView baseText,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {

        this.rootView = rootView;
        this.backImage = backImage;
        this.gradientView = gradientView;
        this.contentLayout = contentLayout;
        this.errorBinding = errorBinding;
        this.overlayLayout = overlayLayout;
        this.progressBinding = progressBinding;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.cancelIcon = cancelIcon;
        this.contentRoot = contentRoot;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.bubbleText = bubbleText;
        this.baseText = baseText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the same instance as getRoot, typed as RelativeLayout so callers need no cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    /**
     * Required by ViewBinding; returns the stored root unchanged.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
