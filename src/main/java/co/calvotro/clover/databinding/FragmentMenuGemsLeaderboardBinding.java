/*
 * Holds fixed references to the views of one menu layout, so callers can use them without looking
 * each one up again. The root is a private RelativeLayout. The public final fields hold the
 * container, header and content layouts, a RowTextView, a BaseTextView title and two
 * AppCompatTextView texts. getRoot satisfies ViewBinding by forwarding to getRootLayout, which
 * returns the stored root.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.RowTextView;

public final class FragmentMenuGemsLeaderboardBinding implements ViewBinding {
    /**
     * Reached only through getRootLayout, or through getRoot, which returns the same object typed
     * as View.
     */
    private final RelativeLayout rootView;

    public final LinearLayout container;

    public final RelativeLayout contentLayout;

    public final RelativeLayout headerLayout;

    public final RowTextView rowTextView;

    public final BaseTextView titleText;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Private, so only code inside this class can create an instance; each argument goes unchanged
     * into its final field, and no reference can change after construction.
     */
    private FragmentMenuGemsLeaderboardBinding(RelativeLayout rootView, LinearLayout container, RelativeLayout contentLayout, RelativeLayout headerLayout, RowTextView rowTextView, BaseTextView titleText, AppCompatTextView firstText, AppCompatTextView secondText) {
        this.rootView = rootView;
        this.container = container;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.rowTextView = rowTextView;
        this.titleText = titleText;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public final RelativeLayout getRootLayout() {
        return rootView;
    }
}
