/*
 * Queues show, add, remove and hide operations for fragments on a FragmentTransaction the caller
 * supplies, and toggles touch on the fragments' base layouts to match visibility. The public
 * transaction field is not set by the constructor, so it must be assigned, for example from
 * fragmentManager.beginTransaction(), before either method is called. Committing stays with the
 * caller. Both methods return this, so a typical chain hides all fragments first and then shows or
 * adds one.
 */
package co.calvotro.clover.Utilities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import co.calvotro.clover.customviews.BaseConstraintLayout;
import co.calvotro.clover.customviews.BaseCoordinatorLayout;
import co.calvotro.clover.customviews.BaseRelativeLayout;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.R;

import java.util.List;

/**
 * This class has the methods that will be used for making fragment transactions
 */
public class FragmentTransactionHelper {
    public FragmentManager fragmentManager;
    private int containerId;
    public FragmentTransaction transaction;

    /**
     * Requires a FragmentManager.
     */
    public FragmentTransactionHelper(FragmentManager fragmentManagerArg) {
        fragmentManager = fragmentManagerArg;
        // Every add goes into this fixed home container id.
        containerId = R.id.home_fragment_container;
    }
    public final FragmentTransactionHelper showOrAddFragment(BasicFragment fragmentArg, final boolean shouldReplaceFragment) {

        // A null fragment leaves the transaction unchanged.
        if (null != fragmentArg) {
            String fragmentTag = fragmentArg.fragmentTag;
            // Replace mode removes any fragment with the same tag and adds the given instance, so
            // the previous instance is discarded even if it was only hidden.
            if (shouldReplaceFragment) {
                Fragment prevFragment = fragmentManager.findFragmentByTag(fragmentTag);

                // Remove the previous fragment, if it exists.
                if (null != prevFragment) {
                    transaction.remove(prevFragment);
                }

                // Add the new fragment.
                transaction.add(containerId, fragmentArg, fragmentTag);

            } else {
                // Show mode reuses an existing fragment with the tag, showing it and turning touch
                // back on for its layout, and fragmentArg is then ignored. fragmentArg is added
                // only when no fragment has the tag.
                Fragment fragmentShown = fragmentManager.findFragmentByTag(fragmentTag);
                if (null != fragmentShown) {
                    transaction.show(fragmentShown);

                    View view = fragmentShown.getView();
                    if (view instanceof BaseRelativeLayout) {
                        ((BaseRelativeLayout) view).setShouldDisableTouch(false);
                    } else if (view instanceof BaseConstraintLayout) {
                        ((BaseConstraintLayout) view).setShouldDisableTouch(false);
                    } else if (view instanceof BaseCoordinatorLayout) {
                        ((BaseCoordinatorLayout) view).setShouldDisableTouch(false);
                    }
                } else {
                    transaction.add(containerId, fragmentArg, fragmentTag);
                }
            }
        }
        return this;
    }
    public final FragmentTransactionHelper hideAllFragments() {

        List<Fragment> allFragments = fragmentManager.getFragments();

        if (null != allFragments && !allFragments.isEmpty()) {
            for (Fragment fragment : allFragments) {

                // Touch is disabled on the view at once, while the hide only happens when the
                // caller commits, so touches are blocked during the transition.
                View view = fragment.getView();
                if (view instanceof BaseRelativeLayout) {
                    ((BaseRelativeLayout) view).setShouldDisableTouch(true);
                } else if (view instanceof BaseConstraintLayout) {
                    ((BaseConstraintLayout) view).setShouldDisableTouch(true);
                } else if (view instanceof BaseCoordinatorLayout) {
                    ((BaseCoordinatorLayout) view).setShouldDisableTouch(true);
                }

                transaction.hide(fragment);
            }
        }
        return this;
    }
}
