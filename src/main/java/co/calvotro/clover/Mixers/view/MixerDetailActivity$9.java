package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.R;

/**
 * Opens the comment filter menu as an overlay on the mixer detail screen.
 */
class MixerDetailActivity$9 extends ClickListener {
    final MixerDetailActivity this$0;

    MixerDetailActivity$9(final MixerDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onDelayClick(View view) {
        this$0.recyclerView.hide();

        final MixerCommentFiltersMenuFragment mixerCommentFiltersMenuFragment = new MixerCommentFiltersMenuFragment();
        mixerCommentFiltersMenuFragment.mixerId = this$0.mixerId;
        // Pushed on the back stack with its own tag, so Back closes only the filter menu.
        this$0.getSupportFragmentManager().beginTransaction().add(R.id.root_container, mixerCommentFiltersMenuFragment, "Mixers/Details/Filter/Menu").addToBackStack((String)null).commit();
    }
}
