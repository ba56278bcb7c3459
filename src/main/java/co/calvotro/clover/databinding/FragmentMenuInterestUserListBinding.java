/*
 * Keeps direct references to the views of a menu list layout: a private RelativeLayout root, a
 * LinearLayout container, header and content layouts, and four text views. BaseTextView types hold
 * the title, first and second texts; AppCompatTextView types hold the third and fourth. getRoot,
 * required by ViewBinding, forwards to getRootLayout, which returns the stored root unchanged.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;

public final class FragmentMenuInterestUserListBinding implements ViewBinding {
    /**
     * Exposed only through getRootLayout, or through getRoot, which returns it as a plain View.
     */
    private final RelativeLayout rootView;

    public final LinearLayout container;

    public final BaseTextView titleText;

    public final RelativeLayout headerLayout;

    public final RelativeLayout contentLayout;

    public final BaseTextView firstText;

    public final BaseTextView secondText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView fourthText;

    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Private, so instances come only from code in this class; unlike the leaderboard binding,
     * titleText comes before the layouts here, so callers must pass arguments in exactly this
     * order.
     */
    private FragmentMenuInterestUserListBinding(RelativeLayout rootView, LinearLayout container, BaseTextView titleText, RelativeLayout headerLayout, RelativeLayout contentLayout, BaseTextView firstText, BaseTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public final RelativeLayout getRootLayout() {
        return rootView;
    }
}
