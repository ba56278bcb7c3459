/*
 * Holds the root RelativeLayout of a personal details row together with its icon and title views,
 * each set once in the private constructor; getRoot returns the same object as getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemPersonalDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView title;

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    private ItemPersonalDetailsBinding(@NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootLayout = relativeLayout;
        this.icon = appCompatImageView;
        this.title = appCompatTextView;
    }

    /**
     * The return type is the concrete RelativeLayout, whereas getRoot returns it as a plain View.
     */
    @NonNull
    public final RelativeLayout getRootLayout() {
        return this.rootLayout;
    }
}
