/*
 * Holds direct references to the views of a profile screen whose root is a DiscoverScrollView, so
 * callers reach each child through a typed field instead of looking it up by ID. The private
 * constructor receives every view already resolved and stores each in a final field. getRoot meets
 * the ViewBinding contract by returning the same root that getRootScrollView exposes. No field is
 * reassigned after construction, so a binding stays tied to the one view hierarchy it was built
 * from.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.calvotro.clover.Discover.view.DiscoverScrollView;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.FlowLayout;

/**
 * The public fields are final view references, and their declaration order does not match the
 * constructor's parameter order, so a new view must be added as a field, as a constructor
 * parameter and as an assignment, each kept in step by name.
 */
public final class LayoutProfileScrollviewBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRootScrollView and getRoot, which both return this
     * same instance.
     */
    private final DiscoverScrollView rootScrollView;

    public final RecyclerView recyclerView;

    public final RelativeLayout topRelativeLayout;

    public final RelativeLayout middleRelativeLayout;

    public final RelativeLayout bottomRelativeLayout;

    public final RelativeLayout headerRelativeLayout;

    public final AppCompatImageView avatarImage;

    public final AppCompatImageView coverImage;

    public final AppCompatImageView badgeImage;

    public final AppCompatImageView iconImage;

    public final AppCompatImageView shareImage;

    /**
     * A DiscoverScrollView reference separate from the root field; the constructor stores whatever
     * it is passed, independently of rootView.
     */
    public final DiscoverScrollView scrollView;

    public final LinearLayout contentLayout;

    public final LinearLayout linearLayout;

    public final CloverButton actionButton;

    public final TextView infoText;

    public final TextView headerText;

    public final TextView descriptionText;

    public final TextView detailText;

    public final TextView statusText;

    public final TextView footerText;

    public final AppCompatImageView actionImage;

    public final RelativeLayout relativeLayout;

    public final AppCompatTextView nameText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final FlowLayout tagsFlowLayout;

    public final FlowLayout flowLayout;

    public final AppCompatTextView captionText;

    public final View firstDivider;

    public final View separatorView;

    public final View secondDivider;

    public final View thirdDivider;

    public final View fourthDivider;

    public final View fifthDivider;

    public final View sixthDivider;

    public final View seventhDivider;

    /**
     * Parameters are matched to fields by name rather than position, so swapping two arguments of
     * the same type, such as two RelativeLayouts or two Views, still compiles but binds the wrong
     * view. Being private, only code inside this class can create an instance.
     */
    private LayoutProfileScrollviewBinding(DiscoverScrollView rootView,
            RecyclerView recyclerView, LinearLayout linearLayout,
            FlowLayout flowLayout, RelativeLayout relativeLayout,
            RelativeLayout topRelativeLayout,
            RelativeLayout middleRelativeLayout,
            RelativeLayout bottomRelativeLayout,
            RelativeLayout headerRelativeLayout,
            FlowLayout tagsFlowLayout,
            TextView headerText, AppCompatImageView actionImage,
            AppCompatImageView avatarImage, AppCompatImageView coverImage,
            AppCompatImageView badgeImage, AppCompatImageView iconImage,
            AppCompatImageView shareImage, DiscoverScrollView scrollView,
            LinearLayout contentLayout,
            CloverButton actionButton, TextView infoText,
            TextView descriptionText, TextView detailText,
            TextView statusText, AppCompatTextView nameText,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView captionText, TextView footerText,
            View firstDivider, View separatorView, View secondDivider,
            View thirdDivider, View fourthDivider, View fifthDivider,
            View sixthDivider, View seventhDivider) {
        this.rootScrollView = rootView;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
        this.flowLayout = flowLayout;
        this.relativeLayout = relativeLayout;
        this.topRelativeLayout = topRelativeLayout;
        this.middleRelativeLayout = middleRelativeLayout;
        this.bottomRelativeLayout = bottomRelativeLayout;
        this.headerRelativeLayout = headerRelativeLayout;
        this.tagsFlowLayout = tagsFlowLayout;
        this.headerText = headerText;
        this.actionImage = actionImage;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.shareImage = shareImage;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.infoText = infoText;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.firstDivider = firstDivider;
        this.separatorView = separatorView;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
        this.sixthDivider = sixthDivider;
        this.seventhDivider = seventhDivider;
    }

    /**
     * Delegates to getRootScrollView, so both methods return the identical root object.
     */
    @Override
    public final View getRoot() {
        return getRootScrollView();
    }

    /**
     * Returns the root with its concrete DiscoverScrollView type, so callers can use its own
     * methods without casting the View returned by getRoot.
     */
    public final DiscoverScrollView getRootScrollView() {
        return rootScrollView;
    }
}
