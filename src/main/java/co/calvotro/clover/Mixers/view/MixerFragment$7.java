/*
 * Tab listener for a mixer list that shows three item lists through one RecyclerView and adapter.
 * Tabs 0, 1 and 2 own exploreItems, suggestedItems and attendingItems, each with its own scroll
 * state. Leaving a tab saves the layout manager state. Selecting a tab copies its items into
 * currentItems, restores its scroll state and reloads it when its Tab stale flag is set and a user
 * is logged in. TabLayout reports the old tab as unselected before the new one as selected, so the
 * saved state belongs to the tab being left.
 */
package co.calvotro.clover.Mixers.view;

import com.google.android.material.tabs.TabLayout;

import co.calvotro.clover.Profile.SessionHelper;

class MixerFragment$7 implements TabLayout.OnTabSelectedListener {
    final MixerFragment fragment;

    MixerFragment$7(MixerFragment fragment) {
        this.fragment = fragment;
    }

    // Shows the items and scroll state kept for the newly chosen tab
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Stopping the scroll first keeps a fling from the old tab from moving the list after the
        // items are swapped.
        this.fragment.recyclerView.stopScroll();
        // The refresh and paging spinners from the previous tab are cleared before the new tab
        // decides whether to show its own.
        this.fragment.pullRefreshLayout.setRefreshing(false);
        this.fragment.pagingProgressBar.setVisibility(8);
        boolean isLoggedIn = SessionHelper.isLoggedIn();
        this.fragment.trackCurrentTab();
        switch (tab.getPosition()) {
            case 0:
                this.fragment.pullRefreshLayout.setEnabled(isLoggedIn);
                // While explore is loading, currentItems is not touched;
                // MixerFragment.access$11100 is called instead.
                if (this.fragment.exploreLoading) {
                    MixerFragment.access$11100(this.fragment);
                } else {
                    this.fragment.currentItems.clear();
                    this.fragment.currentItems.addAll(this.fragment.exploreItems);
                    this.fragment.mixerAdapter.notifyDataSetChanged();
                    this.fragment.layoutManager.onRestoreInstanceState(this.fragment.exploreScrollState);
                    MixerFragment.access$10700(this.fragment);
                    // The paging spinner comes back when keywordSearchLoading is set, the same
                    // flag MixerFragment$9 checks before paging tab 0.
                    if (this.fragment.keywordSearchLoading) {
                        this.fragment.pagingProgressBar.setVisibility(0);
                    }
                    // Stale items are shown first and then reloaded, so the old list stays visible
                    // until loadExploreMixers replaces it.
                    if (isLoggedIn && MixerFragment.Tab.exploreStale) {
                        this.fragment.loadExploreMixers();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                boolean enabled;
                String interests = SessionHelper.getCurrentUser().getInterests();
                // Pull-to-refresh on tab 1 needs both a session and non-blank interests, e.g.
                // interests of "  " disable it.
                if (isLoggedIn && !(interests == null || interests.trim().isEmpty())) {
                    enabled = true;
                } else {
                    enabled = false;
                }
                this.fragment.pullRefreshLayout.setEnabled(enabled);
                // Same order as tab 0: a running load goes to access$11100; otherwise the stored
                // suggested items and scroll state are shown and reloaded if stale.
                if (this.fragment.suggestedLoading) {
                    MixerFragment.access$11100(this.fragment);
                    return;
                }
                this.fragment.currentItems.clear();
                this.fragment.currentItems.addAll(this.fragment.suggestedItems);
                this.fragment.mixerAdapter.notifyDataSetChanged();
                this.fragment.layoutManager.onRestoreInstanceState(this.fragment.suggestedScrollState);
                MixerFragment.access$10700(this.fragment);
                if (this.fragment.locationSearchLoading) {
                    this.fragment.pagingProgressBar.setVisibility(0);
                }
                if (isLoggedIn && MixerFragment.Tab.suggestedStale) {
                    this.fragment.loadSuggestedMixers();
                    return;
                }
                return;
            case 2:
                this.fragment.pullRefreshLayout.setEnabled(isLoggedIn);
                // Attending follows the same pattern, with attendingSearchLoading controlling the
                // paging spinner and attendingStale controlling the reload.
                if (this.fragment.attendingLoading) {
                    MixerFragment.access$11100(this.fragment);
                    return;
                } else {
                    this.fragment.currentItems.clear();
                    this.fragment.currentItems.addAll(this.fragment.attendingItems);
                    this.fragment.mixerAdapter.notifyDataSetChanged();
                    this.fragment.layoutManager.onRestoreInstanceState(this.fragment.attendingScrollState);
                    MixerFragment.access$10700(this.fragment);
                    if (this.fragment.attendingSearchLoading) {
                        this.fragment.pagingProgressBar.setVisibility(0);
                    }
                    if (isLoggedIn && MixerFragment.Tab.attendingStale) {
                        this.fragment.loadAttendingMixers();
                        return;
                    }
                    return;
                }
            default:
                return;
        }
    }

    // Saves the scroll state of the tab being left
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        this.fragment.recyclerView.stopScroll();
        switch (tab.getPosition()) {
            case 0:
                this.fragment.exploreScrollState = this.fragment.layoutManager.onSaveInstanceState();
                return;
            case 1:
                this.fragment.suggestedScrollState = this.fragment.layoutManager.onSaveInstanceState();
                return;
            case 2:
                this.fragment.attendingScrollState = this.fragment.layoutManager.onSaveInstanceState();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
