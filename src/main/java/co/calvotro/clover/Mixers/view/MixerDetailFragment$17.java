/*
 * Click handler for adding a comment. It does nothing while comments are loading, submitting,
 * refreshing or paging down, or while the adapter has deferred work or is repositioning. Otherwise
 * it stops scrolling and adds a MixerAddCommentMenuFragment for the mixer over the home container.
 */
package co.calvotro.clover.Mixers.view;

import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.R;

class MixerDetailFragment$17 extends ClickListener {
    final MixerDetailFragment owner;

    MixerDetailFragment$17(MixerDetailFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!this.owner.isLoadingComments && !this.owner.isSubmitting && !this.owner.isRefreshing && !this.owner.isPagingDown && !this.owner.commentAdapter.hasPendingAction && !this.owner.commentAdapter.isRepositioning) {
            this.owner.commentsRecyclerView.stopScroll();
            MixerAddCommentMenuFragment addCommentMenuFragment = new MixerAddCommentMenuFragment();
            // The back-stack entry uses the tag string "Mixers/Details/Add" as its name, so
            // FragmentManager can pop it by that name.
            addCommentMenuFragment.mixerId = this.owner.mixerId;
            ((AppCompatActivity) this.owner.activity).getSupportFragmentManager().beginTransaction().add(R.id.home_container, addCommentMenuFragment, "Mixers/Details/Add").addToBackStack("Mixers/Details/Add").commit();
        }
    }
}
