/*
 * Holds the views of one interests row (a checkbox, icon, toggle button, title text and plain
 * separator view) inside a FrameLayout that getRoot returns through getLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class InterestsSingleRowBinding implements ViewBinding {
    public final CheckBox checkBox;
    public final AppCompatImageView icon;
    private final FrameLayout layout;
    public final View separator;
    public final ToggleButton toggle;
    public final AppCompatTextView title;

    @Override
    public final View getRoot() {
        return getLayout();
    }

    /**
     * Parameter order differs from field order: the toggle comes fourth and the title fifth,
     * before the separator, so callers must pass the views in this sequence; the constructor is
     * private.
     */
    private InterestsSingleRowBinding(FrameLayout frameLayout, CheckBox checkBox, AppCompatImageView appCompatImageView, ToggleButton toggleButton, AppCompatTextView appCompatTextView, View view) {
        this.layout = frameLayout;
        this.checkBox = checkBox;
        this.icon = appCompatImageView;
        this.toggle = toggleButton;
        this.title = appCompatTextView;
        this.separator = view;
    }

    public final FrameLayout getLayout() {
        return layout;
    }

}
