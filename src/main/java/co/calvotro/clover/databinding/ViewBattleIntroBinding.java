/*
 * Holds eleven child views (four images, title and body text, two buttons, an inner
 * ConstraintLayout and two CloverView instances) under a ConstraintLayout root. Every field is
 * final; all are public except the root, which callers reach through getRoot as a View or through
 * getRootLayout as a ConstraintLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.CloverView;

public final class ViewBattleIntroBinding implements ViewBinding {
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView crownImage;
    public final AppCompatImageView frameImage;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final Button startButton;
    public final AppCompatTextView bodyText;
    public final Button skipButton;
    /**
     * A second ConstraintLayout, separate from the root field; the constructor receives it as the
     * parameter named layout.
     */
    public final ConstraintLayout contentLayout;
    public final CloverView leftClover;
    public final CloverView rightClover;
    private final ConstraintLayout rootLayout;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Arguments are positional and several share a type, so swapping two AppCompatImageView,
     * AppCompatTextView or Button arguments would still compile and silently mislabel the views.
     */
    private ViewBattleIntroBinding(ConstraintLayout rootView, AppCompatImageView avatarImage,
            AppCompatImageView crownImage, AppCompatImageView frameImage, AppCompatImageView iconImage,
            AppCompatTextView titleText, Button startButton,
            AppCompatTextView bodyText, Button skipButton,
            ConstraintLayout layout, CloverView leftClover, CloverView rightClover) {
        this.rootLayout = rootView;
        this.avatarImage = avatarImage;
        this.crownImage = crownImage;
        this.frameImage = frameImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.startButton = startButton;
        this.bodyText = bodyText;
        this.skipButton = skipButton;
        this.contentLayout = layout;
        this.leftClover = leftClover;
        this.rightClover = rightClover;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }
}
