/*
 * Start callback set on MixerDetailMenuFragment by MixerDetailFragment$9; when called, it blanks
 * the button text and makes the button spinner visible.
 */
package co.calvotro.clover.Mixers.view;

import co.calvotro.clover.Interfaces.BaseCallback;

class MixerDetailFragment$9$1 implements BaseCallback {
    final MixerDetailFragment$9 parent;

    MixerDetailFragment$9$1(MixerDetailFragment$9 parent) {
        this.parent = parent;
    }

    public final void onCall() {
        this.parent.fragment.buttonText.setText("");
        this.parent.fragment.buttonProgress.setVisibility(0);
    }
}
