/*
 * Completion callback set on MixerDetailMenuFragment by MixerDetailFragment$9. It hides the button
 * spinner and redraws this screen, and when a mixer item comes back it passes that item to the
 * list fragment tagged Mixers.
 */
package co.calvotro.clover.Mixers.view;

import androidx.appcompat.app.AppCompatActivity;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.ModelClasses.MixerItem;

class MixerDetailFragment$9$2 implements BaseParamCallback {
    final MixerDetailFragment$9 parent;

    MixerDetailFragment$9$2(MixerDetailFragment$9 parent) {
        this.parent = parent;
    }

    public final void onResult(Object obj) {
        MixerItem mixerItem = (MixerItem) obj;
        this.parent.fragment.buttonProgress.setVisibility(8);
        this.parent.fragment.updateMixerViews();
        MixerFragment fragment = (MixerFragment) ((AppCompatActivity) this.parent.fragment.activity).getSupportFragmentManager().findFragmentByTag("Mixers");
        // The list fragment is updated only when it is found, attached and the result is not null;
        // a null result still redraws this screen.
        if (!(fragment == null || !fragment.isAdded() || mixerItem == null)) {
            fragment.updateMixer(mixerItem);
        }
    }
}
