/*
 * Stand-in for com.baoyz.widget.RefreshDrawable (the PullRefreshLayout library, a modified fork, which Maven Central
 * does not serve). Written from its caller customviews/PullRefreshDrawable, which subclasses it; its members keep
 * the names that subclass uses. A PullRefreshLayout draws it above its content and drives it with these members.
 */
package com.baoyz.widget;

import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class RefreshDrawable extends Drawable implements Animatable {

    /** The layout that shows this drawable. */
    protected PullRefreshLayout ॱ;

    public RefreshDrawable(PullRefreshLayout layout) {
        ॱ = layout;
    }

    /** How far the content is pulled: 0 (not at all) to 1 (far enough to refresh). */
    public abstract void ˎ(float percent);

    /** The colors to draw with. */
    public abstract void ˎ(int[] colorSchemeColors);

    /** The content moved by offset pixels. */
    public abstract void ˊ(int offset);

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
