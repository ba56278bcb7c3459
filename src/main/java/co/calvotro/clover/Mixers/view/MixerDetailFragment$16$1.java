/*
 * Delayed task posted by the comment list's scroll listener when a drag starts. When it runs, it
 * shows the owner's scroll-up control only if the list is still below its top.
 */
package co.calvotro.clover.Mixers.view;

import androidx.recyclerview.widget.RecyclerView;

class MixerDetailFragment$16$1 implements Runnable {
    final MixerDetailFragment$16 scrollListener;
    final RecyclerView recyclerView;

    MixerDetailFragment$16$1(MixerDetailFragment$16 scrollListener, RecyclerView recyclerView) {
        this.scrollListener = scrollListener;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        // The offset is read when the task runs, not when it was posted, so a drag that ends back
        // at the top leaves the control hidden.
        if (this.recyclerView.computeVerticalScrollOffset() > 0) {
            this.scrollListener.owner.setScrollUpVisible(true);
        }
    }
}
