/*
 * Holds a RelativeLayout root and the child views of the profile-me menu layout as final fields.
 * They are set once by the private constructor, and getRoot returns the root through
 * getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.customviews.BaseTextView;

public final class FragmentMenuProfileMeBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LinearLayout contentLayout;

    public final RelativeLayout secondaryLayout;

    public final RelativeLayout bodyLayout;

    public final BaseTextView title;

    public final RelativeLayout footerLayout;

    public final AppCompatTextView subtitle;

    public final TextView label;

    /**
     * Gives back the same RelativeLayout as getRootLayout, typed as View for the ViewBinding
     * contract.
     */
    @Override
    public final View getRoot() {
        return getRootLayout();
    }

    /**
     * Stores each argument unchecked, so each field holds exactly the reference passed in.
     */
    private FragmentMenuProfileMeBinding(RelativeLayout rootView, LinearLayout contentLayout, RelativeLayout secondaryLayout, RelativeLayout bodyLayout, BaseTextView title, RelativeLayout footerLayout, AppCompatTextView subtitle, TextView label) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.secondaryLayout = secondaryLayout;
        this.bodyLayout = bodyLayout;
        this.title = title;
        this.footerLayout = footerLayout;
        this.subtitle = subtitle;
        this.label = label;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
