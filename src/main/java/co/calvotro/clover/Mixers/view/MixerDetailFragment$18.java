/*
 * Click handler for the scroll-up control. With a highlighted post, it scrolls to that post when
 * the post is among the loaded comments. If the post is not loaded, it sets pending action 2 and
 * requests comments around the post's id, with the reply handled by MixerDetailFragment$24. With
 * nothing highlighted, it scrolls to the top, marks the first page and reloads. Every click hides
 * the control and clears hasBanner first.
 */
package co.calvotro.clover.Mixers.view;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.ModelClasses.MixerPost;
import co.calvotro.clover.Utilities.CloverAPI;

class MixerDetailFragment$18 extends ClickListener {
    final MixerDetailFragment owner;

    MixerDetailFragment$18(MixerDetailFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.setScrollUpVisible(false);
        this.owner.commentsRecyclerView.stopScroll();
        this.owner.hasBanner = false;
        MixerPost post = this.owner.commentAdapter.highlightedPost;
        // An id that is blank after trimming means nothing is highlighted, which leads to the
        // scroll-to-top path at the end.
        if (!post.getId().trim().isEmpty()) {
            int commentsSize = this.owner.comments.size();
            boolean hasScrolled = false;
            for (int i = 0; i < commentsSize; i++) {
                if (((MixerPost) this.owner.comments.get(i)).getId().equals(post.getId())) {
                    this.owner.layoutManager.pendingHighlight = true;
                    this.owner.commentAdapter.highlightedPosition = i;
                    // distance is how many rows the first visible row lies below the target. For
                    // example, first visible 12 and i = 5 gives 7, which is within the limit of
                    // 20, so only the smooth scroll runs.
                    int distance = this.owner.layoutManager.findFirstVisibleItemPosition() - i;
                    // Far targets: jump close first so the smooth scroll stays short
                    if (Math.abs(distance) > 20) {
                        if (distance > 0) {
                            this.owner.commentsRecyclerView.scrollToPosition(i - 20);
                            RecyclerView recyclerView = this.owner.commentsRecyclerView;
                            if (!recyclerView.isLayoutSuppressed() && recyclerView.getLayoutManager() != null) {
                                recyclerView.smoothScrollToPosition(i);
                            }
                        } else {
                            this.owner.commentsRecyclerView.scrollToPosition(i + 20);
                            RecyclerView recyclerView = this.owner.commentsRecyclerView;
                            if (!recyclerView.isLayoutSuppressed() && recyclerView.getLayoutManager() != null) {
                                recyclerView.smoothScrollToPosition(i);
                            }
                        }
                    } else {
                        RecyclerView recyclerView = this.owner.commentsRecyclerView;
                        if (!recyclerView.isLayoutSuppressed() && recyclerView.getLayoutManager() != null) {
                            recyclerView.smoothScrollToPosition(i);
                        }
                    }
                    // The loop stops at the first matching id. hasScrolled records that the post
                    // was found among the loaded comments.
                    hasScrolled = true;
                    break;
                }
            }
            if (!hasScrolled) {
                // Pending action 2 is the value the scroll listener's idle handler treats as
                // rebind-and-jump to the highlighted post.
                this.owner.commentAdapter.pendingAction = 2;
                MixerDetailFragment fragment = this.owner;
                String id = post.getId();
                // isSubmitting acts as a guard, so clicking again during the fetch sends no second
                // request. While the request runs, the progress indicator takes the control's
                // place.
                if (!fragment.isSubmitting) {
                    fragment.isSubmitting = true;
                    fragment.hasBanner = false;
                    fragment.scrollUpProgress.setVisibility(View.VISIBLE);
                    fragment.setScrollUpVisible(false);
                    // An active filter is reset and the loaded comments are cleared, so the
                    // request goes out with filter 0 and a null filter value.
                    if (fragment.commentFilter != 0) {
                        fragment.filterValue = null;
                        fragment.filterButton.setVisibility(View.VISIBLE);
                        fragment.filterBar.setVisibility(View.GONE);
                        fragment.filterLabel.setText("");
                        fragment.commentFilter = 0;
                        fragment.comments.clear();
                    }
                    // Only the mixer id, filter, filter value, highlighted id and requestExtra are
                    // passed. The other three arguments are null.
                    new CloverAPI(fragment.activity).fetchMixerComments(fragment.mixerId, null, null, fragment.commentFilter, fragment.filterValue, null, id, fragment.requestExtra, new MixerDetailFragment$24(fragment));
                    return;
                }
            }
            return;
        }
        // When the list is past row 19, it first jumps to row 19, so the smooth scroll to 0 covers
        // at most about 20 rows.
        if (this.owner.layoutManager.findFirstVisibleItemPosition() > 19) {
            this.owner.commentsRecyclerView.scrollToPosition(19);
        }
        RecyclerView recyclerView = this.owner.commentsRecyclerView;
        if (!recyclerView.isLayoutSuppressed() && recyclerView.getLayoutManager() != null) {
            recyclerView.smoothScrollToPosition(0);
        }
        // After the scroll starts, the fragment is marked as on its first page and refreshing, and
        // comments are reloaded in refresh mode.
        this.owner.isFirstPage = true;
        this.owner.isRefreshing = true;
        this.owner.updateBannerExpanded();
        this.owner.loadComments();
    }
}
