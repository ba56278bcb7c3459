/*
 * Scroll listener on the mixer list that keeps each tab's scroll state current and loads more
 * items at the bottom. When scrolling stops, it writes the layout manager state to the selected
 * tab's field. On a downward scroll that can go no further, it takes the pointer from the last
 * item of that tab's list and asks the fragment for the next page.
 */
package co.calvotro.clover.Mixers.view;

import androidx.recyclerview.widget.RecyclerView;

class MixerFragment$9 extends RecyclerView.OnScrollListener {
    final MixerFragment fragment;

    MixerFragment$9(MixerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 0 is SCROLL_STATE_IDLE, so the state is saved once each scroll settles rather than on
        // every frame.
        if (newState == 0) {
            if (this.fragment.tabLayout.getSelectedTabPosition() == 0) {
                this.fragment.exploreScrollState = this.fragment.layoutManager.onSaveInstanceState();
            } else if (this.fragment.tabLayout.getSelectedTabPosition() == 1) {
                this.fragment.suggestedScrollState = this.fragment.layoutManager.onSaveInstanceState();
            } else if (this.fragment.tabLayout.getSelectedTabPosition() == 2) {
                this.fragment.attendingScrollState = this.fragment.layoutManager.onSaveInstanceState();
            }
        }
    }

    // Loads the next page of the current tab once the list reaches its end
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy > 0 limits paging to downward scrolls, and canScrollVertically(1) is false only once
        // the bottom edge is reached.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            if (this.fragment.tabLayout.getSelectedTabPosition() == 0) {
                // Tab 0 pages only while keywordSearchLoading and suggestedPending are both false,
                // so reaching the bottom again while these are set starts no second request.
                if (!this.fragment.keywordSearchLoading && !this.fragment.suggestedPending) {
                    // get(size - 1) expects exploreItems to hold at least one item whenever the
                    // list can be scrolled on this tab.
                    String pointer = this.fragment.exploreItems.get(this.fragment.exploreItems.size() - 1).getPointer();
                    // A null or blank pointer on the last item means no next-page request is made.
                    if (pointer != null && !pointer.trim().isEmpty()) {
                        this.fragment.loadMoreExploreMixers(pointer);
                    }
                }
            } else if (this.fragment.tabLayout.getSelectedTabPosition() == 1) {
                if (!this.fragment.locationSearchLoading && !this.fragment.attendingPending) {
                    String pointer2 = this.fragment.suggestedItems.get(this.fragment.suggestedItems.size() - 1).getPointer();
                    if (pointer2 != null && !pointer2.trim().isEmpty()) {
                        this.fragment.loadMoreSuggestedMixers(pointer2);
                    }
                }
            } else if (this.fragment.tabLayout.getSelectedTabPosition() == 2 && !this.fragment.attendingSearchLoading && !this.fragment.explorePending) {
                String pointer3 = this.fragment.attendingItems.get(this.fragment.attendingItems.size() - 1).getPointer();
                if (pointer3 != null && !pointer3.trim().isEmpty()) {
                    this.fragment.loadMoreAttendingMixers(pointer3);
                }
            }
        }
    }
}
