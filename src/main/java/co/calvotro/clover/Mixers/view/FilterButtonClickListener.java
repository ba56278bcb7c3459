/*
 * Opens the comment filter menu for the current mixer. Any list scroll is stopped first. The menu
 * fragment, carrying the mixer id, is then added over the root container with an unnamed
 * back-stack entry, so a back press removes it.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.R;

class FilterButtonClickListener extends ClickListener {
    final MixerDetailActivity activity;
    
    FilterButtonClickListener(MixerDetailActivity activity) {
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
