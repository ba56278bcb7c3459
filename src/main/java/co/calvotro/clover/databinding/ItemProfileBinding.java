/*
 * Holds the root RelativeLayout of a profile row and five of its child views, all assigned once in
 * the private constructor; getRoot returns the same object as getRootLayout, typed as View.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemProfileBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView avatar;
    @NonNull
    public final View divider;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final TextView timestamp;
    @NonNull
    public final AppCompatTextView titleText;

    @Override
    @NonNull
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * The parameters come in the order divider, avatar, titleText, subtitleText, timestamp, which
     * differs from the field declaration order, so the two AppCompatTextView arguments must not be
     * swapped.
     */
    private ItemProfileBinding(@NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull TextView textView) {
        this.rootLayout = relativeLayout;
        this.divider = view;
        this.avatar = appCompatImageView;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.timestamp = textView;
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        return this.rootLayout;
    }
}
