/*
 * Opens the comment filters menu as an overlay fragment for the activity's current mixer id,
 * hiding the list first.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.R;

class MixerDetailActivity$9 extends ClickListener {
    final MixerDetailActivity activity;

    MixerDetailActivity$9(final MixerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelayClick(View view) {
        activity.recyclerView.hide();

        final MixerCommentFiltersMenuFragment mixerCommentFiltersMenuFragment = new MixerCommentFiltersMenuFragment();
        mixerCommentFiltersMenuFragment.mixerId = activity.mixerId;
        // Added rather than replaced and put on the back stack, so back pops only the menu and the
        // detail screen remains.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.root_container, mixerCommentFiltersMenuFragment, "Mixers/Details/Filter/Menu").addToBackStack((String)null).commit();
    }
}
