/*
 * Holds typed references to the favorites sort options under a RelativeLayout root. The private
 * constructor fills final fields, and getRoot returns the root through getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMenuFavoritesSortBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Private; the five sort options are all TextView, so the constructor's argument order alone
     * decides which option each field points to, and a swap would still compile.
     */
    private FragmentMenuFavoritesSortBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout optionsContainer,
            @NonNull RelativeLayout headerContainer,
            @NonNull TextView sortNameOption,
            @NonNull TextView sortDateOption,
            @NonNull TextView sortPriceOption,
            @NonNull TextView sortRatingOption,
            @NonNull TextView sortDistanceOption
    ) {
        this.rootLayout = rootLayout;
        this.optionsContainer = optionsContainer;
        this.headerContainer = headerContainer;
        this.sortNameOption = sortNameOption;
        this.sortDateOption = sortDateOption;
        this.sortPriceOption = sortPriceOption;
        this.sortRatingOption = sortRatingOption;
        this.sortDistanceOption = sortDistanceOption;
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
     * optionsContainer is a LinearLayout and headerContainer a RelativeLayout; both are set once
     * and never reassigned.
     */
    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final RelativeLayout headerContainer;

    /**
     * Each sort option field is final and non-null, as declared, from construction onward.
     */
    @NonNull
    public final TextView sortNameOption;

    @NonNull
    public final TextView sortDateOption;

    @NonNull
    public final TextView sortPriceOption;

    @NonNull
    public final TextView sortRatingOption;

    @NonNull
    public final TextView sortDistanceOption;
}
