/*
 * Loads the next page of featured users when the horizontal list is scrolled to its end.
 */
package co.calvotro.clover.NotificationCenter;

import androidx.recyclerview.widget.RecyclerView;

class FeatureUserScrollListener extends RecyclerView.OnScrollListener {
    final NotificationCenterFragment fragment;

    FeatureUserScrollListener(NotificationCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Loading needs a rightward scroll that can go no further and favedYouRequested unset. The
        // last loaded user's pointer selects the next page, and a null or blank pointer loads
        // nothing.
        if (dx > 0) {
            if (!recyclerView.canScrollHorizontally(dx) && !fragment.favedYouRequested) {
                String pointer = fragment.featuredUsers.get(fragment.featuredUsers.size() - 1).getPointer();
                if (pointer != null && !pointer.trim().isEmpty()) {
                    NotificationCenterFragment.loadFeatureUsers(fragment, pointer);
                }
            }
        }
    }
}
