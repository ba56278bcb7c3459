/*
 * Text watcher on the search field that drives the search as the query changes. Each change
 * scrolls the results to the top and drops any pending searchRunnable. An empty query clears the
 * items, the cache and searchHasMore and hides the spinner. A non-empty query shows the spinner
 * and schedules the search.
 */
package co.calvotro.clover.Mixers.view;

import android.text.Editable;
import android.text.TextWatcher;

class MixerFragment$22 implements TextWatcher {
    final MixerFragment fragment;

    MixerFragment$22(MixerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.fragment.searchRecyclerView.scrollToPosition(0);
        // Removing every pending callback first means only the last keystroke's runnable survives,
        // e.g. typing "abc" quickly starts one search, not three.
        this.fragment.searchHandler.removeCallbacksAndMessages(null);
        String query = s.toString();
        if (query.isEmpty()) {
            this.fragment.searchItems.clear();
            this.fragment.searchCache.clear();
            this.fragment.searchHasMore = false;
            this.fragment.searchAdapter.notifyDataSetChanged();
            this.fragment.searchProgressBar.setVisibility(4);
        } else {
            this.fragment.searchProgressBar.setVisibility(0);
            // Debounce: the search runs after typing pauses
            this.fragment.searchHandler.postDelayed(this.fragment.searchRunnable, 200);
        }
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so a hidden cancel button still keeps its
        // space in the layout.
        this.fragment.searchCancelButton.setVisibility(query.isEmpty() ? 4 : 0);
    }
}
