/*
 * Holds typed references to the location prompt banner's views, rooted at a RelativeLayout. The
 * constructor stores each view in a final field, and getRoot returns the same object as
 * getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverProgressBar;

public final class FragmentLocationPromptBannerBinding implements ViewBinding {
    /**
     * Private root, reached through getRootLayout or through the ViewBinding getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Private; each argument is marked non-null and is stored unchanged in the field of the same
     * name.
     */
    private FragmentLocationPromptBannerBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull RelativeLayout iconContainer,
            @NonNull AppCompatTextView subtitleText,
            @NonNull RelativeLayout buttonContainer,
            @NonNull CloverButton primaryButton,
            @NonNull CloverProgressBar progressBar,
            @NonNull RelativeLayout progressContainer,
            @NonNull AppCompatTextView statusText,
            @NonNull RelativeLayout secondaryContainer,
            @NonNull CloverButton secondaryButton
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconContainer = iconContainer;
        this.subtitleText = subtitleText;
        this.buttonContainer = buttonContainer;
        this.primaryButton = primaryButton;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.statusText = statusText;
        this.secondaryContainer = secondaryContainer;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Fulfills ViewBinding by returning the RelativeLayout root typed as a plain View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * The public fields are set once in the constructor and cannot be reassigned afterwards.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RelativeLayout iconContainer;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final RelativeLayout buttonContainer;

    /**
     * primaryButton and secondaryButton share the CloverButton type, so only the constructor's
     * argument order decides which view each field holds; swapping arguments would still compile.
     */
    @NonNull
    public final CloverButton primaryButton;

    @NonNull
    public final CloverProgressBar progressBar;

    /**
     * progressContainer, iconContainer, buttonContainer and secondaryContainer are all
     * RelativeLayout, so the same ordering caution applies to them.
     */
    @NonNull
    public final RelativeLayout progressContainer;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final RelativeLayout secondaryContainer;

    @NonNull
    public final CloverButton secondaryButton;
}
