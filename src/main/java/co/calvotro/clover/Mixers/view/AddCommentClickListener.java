/*
 * Opens the add-comment menu over the mixer detail screen when tapped, unless comments are
 * loading, refreshing or paging, or a header or pinned post is on screen. The menu fragment is
 * added to the root container and pushed onto the back stack under the same tag it is added with.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.R;

class AddCommentClickListener extends ClickListener {
    final MixerDetailActivity activity;
    
    AddCommentClickListener(MixerDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDelayClick(View view) {
        // Any of these flags means the list is mid-load or mid-jump, so the tap is ignored and no
        // menu opens.
        if (activity.loadingComments || activity.loadingScrollUp || activity.refreshing || activity.loadingMore || activity.commentAdapter.hasHeader || activity.commentAdapter.isPinned) {
            return;
        }
        
        activity.recyclerView.stopScroll();
        
        MixerAddCommentMenuFragment menuFragment = new MixerAddCommentMenuFragment();
        menuFragment.menuBackground = activity.mixerId;
        activity.getSupportFragmentManager().beginTransaction()
            .add(R.id.root_container, menuFragment, "Mixers/Details/Add")
            .addToBackStack("Mixers/Details/Add")
            .commit();
    }
}
