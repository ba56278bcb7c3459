/*
 * Wraps one FragmentTransaction at a time over a single container. begin or beginAndHideAll opens
 * it, the show, add, hide and remove calls queue operations and return this for chaining, and
 * commit submits it. Each begin replaces the held transaction, so operations queued before it are
 * never committed through this helper. Any queueing call before the first begin fails because the
 * transaction is still null. Fragments are keyed by their BasicFragment tag, and the touch-disable
 * flag of the custom root layouts follows visibility.
 */
package co.calvotro.clover.Fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.calvotro.clover.customviews.BaseConstraintLayout;
import co.calvotro.clover.customviews.BaseCoordinatorLayout;
import co.calvotro.clover.customviews.BaseRelativeLayout;

import java.util.List;

public class FragmentTransactionHelper {
    private FragmentManager fragmentManager;
    private int containerId;
    private FragmentTransaction transaction;

    public FragmentTransactionHelper(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public FragmentTransactionHelper begin() {
        transaction = fragmentManager.beginTransaction();
        return this;
    }

    /**
     * Example: beginAndHideAll().showFragment(home).commit() hides every fragment and then shows
     * home; operations run in order, so for home the later show wins.
     */
    public FragmentTransactionHelper beginAndHideAll() {
        transaction = fragmentManager.beginTransaction();
        return hideAll();
    }

    public FragmentTransactionHelper showOrAddFragment(BasicFragment fragment, boolean shouldAdd) {
        if (fragment == null) {
            return this;
        }

        String tag = fragment.getFragmentTag();
        if (shouldAdd) {
            // With shouldAdd, any fragment already under the tag is removed and the given instance
            // is added in its place.
            Fragment preExistingFragment = fragmentManager.findFragmentByTag(tag);
            if (preExistingFragment != null) {
                transaction.remove(preExistingFragment);
            }
            transaction.add(containerId, fragment, tag);
        } else {
            // Without shouldAdd, the fragment found by tag is shown even when it is a different
            // instance from the argument; the argument is added only when nothing holds the tag.
            Fragment existingFragment = fragmentManager.findFragmentByTag(tag);
            if (existingFragment != null) {
                transaction.show(existingFragment);
                // Only the first matching root type is updated; a root of any other type keeps its
                // touch setting.
                View fragmentView = existingFragment.getView();
                if (fragmentView instanceof BaseRelativeLayout) {
                    ((BaseRelativeLayout) fragmentView).setShouldDisableTouch(false);
                } else if (fragmentView instanceof BaseConstraintLayout) {
                    ((BaseConstraintLayout) fragmentView).setShouldDisableTouch(false);
                } else if (fragmentView instanceof BaseCoordinatorLayout) {
                    ((BaseCoordinatorLayout) fragmentView).setShouldDisableTouch(false);
                }
            } else {
                transaction.add(containerId, fragment, tag);
            }
        }
        return this;
    }

    public FragmentTransactionHelper showFragment(BasicFragment fragment) {
        return showOrAddFragment(fragment, false);
    }

    public FragmentTransactionHelper hideAll() {
        // getFragments lists only fragments already in the manager, so fragments added earlier in
        // this same uncommitted transaction are not hidden.
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                View fragmentView = fragment.getView();
                if (fragmentView instanceof BaseRelativeLayout) {
                    ((BaseRelativeLayout) fragmentView).setShouldDisableTouch(true);
                } else if (fragmentView instanceof BaseConstraintLayout) {
                    ((BaseConstraintLayout) fragmentView).setShouldDisableTouch(true);
                } else if (fragmentView instanceof BaseCoordinatorLayout) {
                    ((BaseCoordinatorLayout) fragmentView).setShouldDisableTouch(true);
                }
                transaction.hide(fragment);
            }
        }
        return this;
    }

    public FragmentTransactionHelper addFragment(BasicFragment fragment, boolean addToBackStack) {
        if (fragment != null) {
            String tag = fragment.getFragmentTag();
            transaction.add(containerId, fragment, tag);
            if (addToBackStack) {
                // The back-stack entry is named with the fragment tag.
                transaction.addToBackStack(tag);
            }
        }
        return this;
    }

    public FragmentTransactionHelper removeFragment(Fragment fragment) {
        if (fragment != null) {
            transaction.remove(fragment);
        }
        return this;
    }

    public void commit() {
        try {
            // Exceptions from commit, such as IllegalStateException after the host saved its
            // state, are printed and not rethrown, so the caller cannot tell that the commit
            // failed.
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
