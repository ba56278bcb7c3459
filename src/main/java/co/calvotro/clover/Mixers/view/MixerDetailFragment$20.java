/*
 * Click handler that passes straight to the owner's returnToMixers and keeps no state of its own
 * beyond the owning fragment.
 */
package co.calvotro.clover.Mixers.view;

import android.view.View;

import co.calvotro.clover.Interfaces.ClickListener;

class MixerDetailFragment$20 extends ClickListener {
    final MixerDetailFragment owner;

    MixerDetailFragment$20(MixerDetailFragment fragment) {
        super();
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        this.owner.returnToMixers();
    }
}
