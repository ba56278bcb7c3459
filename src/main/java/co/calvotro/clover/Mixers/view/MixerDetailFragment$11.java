/*
 * Opens the comment filter menu, in the same way as the handler in MixerDetailFragment$10. It
 * stops the comment list's scroll, hands the owner's mixerId to a new
 * MixerCommentFiltersMenuFragment, and adds that menu over the home container as a back-stack
 * entry tagged "Mixers/Details/Filter/Menu".
 */
package co.calvotro.clover.Mixers.view;

import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.R;

class MixerDetailFragment$11 extends ClickListener {
    final MixerDetailFragment owner;

    MixerDetailFragment$11(MixerDetailFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // Stops any scroll still running before the menu appears, so the list does not move
        // underneath it.
        this.owner.commentsRecyclerView.stopScroll();
        MixerCommentFiltersMenuFragment filtersFragment = new MixerCommentFiltersMenuFragment();
        filtersFragment.mixerId = this.owner.mixerId;
        ((AppCompatActivity) this.owner.activity).getSupportFragmentManager().beginTransaction().add(R.id.home_container, filtersFragment, "Mixers/Details/Filter/Menu").addToBackStack(null).commit();
    }
}
