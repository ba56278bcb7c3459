/*
 * Stops the comment list, then shows the comment filter menu fragment for this mixer over the root
 * container, under the same tag the filter button uses. The unnamed back-stack entry lets a back
 * press remove the menu again.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.R;

class FilterMenuClickListener extends ClickListener {
    final MixerDetailActivity activity;
    
    FilterMenuClickListener(MixerDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDelayClick(View v) {
        activity.recyclerView.stopScroll();
        
        MixerCommentFiltersMenuFragment menuFragment = new MixerCommentFiltersMenuFragment();
        menuFragment.mixerId = activity.mixerId;
        activity.getSupportFragmentManager().beginTransaction()
            .add(R.id.root_container, menuFragment, "Mixers/Details/Filter/Menu")
            .addToBackStack(null)
            .commit();
    }
}
